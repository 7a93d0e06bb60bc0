package com.jalsator.screen;

/**
 * Kind of device screen, see ScreenUtil.getScreenType.
 */
public enum ScreenType
{
    PHONE,
    TABLET_SMALL,
    TABLET_LARGE,
    TV
}
