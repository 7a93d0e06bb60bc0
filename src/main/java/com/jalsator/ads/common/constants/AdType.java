/*
 * Enumerates ad kinds: three roll positions, nonlinear, and UNKNOWN.
 */
package com.jalsator.ads.common.constants;

public enum AdType {
    MIDROLL,
    NONLINEAR,
    POSTROLL,
    PREROLL,
    UNKNOWN
}
