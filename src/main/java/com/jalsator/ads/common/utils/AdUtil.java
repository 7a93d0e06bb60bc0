package com.jalsator.ads.common.utils;

import com.jalsator.ads.common.data.AdSize;

import java.util.ArrayList;

public class AdUtil
{
    /**
     * Reads sizes written as "WIDTHxHEIGHT" and separated by commas, e.g. "320x50,300x250". A null
     * or empty string gives an empty list, and an entry that is not of that form is skipped.
     */
    public static ArrayList<AdSize> createSizesFromString(String sizes)
    {
        ArrayList<AdSize> list = new ArrayList<>();

        if (sizes == null)
            return list;

        for (String size : sizes.split(","))
        {
            String[] values = size.trim().toLowerCase().split("x");

            if (values.length == 2)
            {
                try
                {
                    list.add(new AdSize(Integer.parseInt(values[0].trim()), Integer.parseInt(values[1].trim())));
                }
                catch (NumberFormatException e)
                {
                }
            }
        }

        return list;
    }
}
