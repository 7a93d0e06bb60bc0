/*
 * Holds rating image lookups and the daysUntilOld threshold, which defaults to 0.
 */
package com.cybero.apps.network.config.data;

import java.util.HashMap;

public class UtilsConfig
{
    public HashMap<String,String> tvRatings = new HashMap<String,String>();
    public int daysUntilOld;
}
