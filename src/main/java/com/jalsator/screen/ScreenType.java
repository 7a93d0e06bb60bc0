package com.jalsator.screen;

public enum ScreenType
{
    PHONE,
    TABLET_SMALL,
    TABLET_LARGE,
    TV
}
