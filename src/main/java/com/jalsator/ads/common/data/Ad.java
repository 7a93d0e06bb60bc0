package com.jalsator.ads.common.data;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * A display ad slot: the ad unit ID, the sizes it accepts and the targeting params sent with the
 * request.
 */
public class Ad
{
    public String ID;
    public Bundle params = new Bundle();
    public ArrayList<AdSize> sizes = new ArrayList<>();
}
