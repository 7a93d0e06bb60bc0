package com.jalsator.ads.common.constants;

/**
 * When an ad break plays relative to the content: before it, during it or after it.
 */
public enum AdTemporalType {
    PREROLL,
    MIDROLL,
    POSTROLL
}
