/*
 * Outcomes that VersionManager.check can return for an installed build.
 */
package com.jalsator.manifest.version;

public enum VersionState 
{
    CURRENT,
    UPDATE_AVAILABLE,
    UPDATE_REQUIRED,
    UPDATE_SKIPPED
}
