package com.jalsator.dependencies.comscore;

import java.util.HashMap;

/**
 * comScore settings: the app's name, the publisher (customer C2) ID and its secret, and the labels
 * sent with every measurement.
 */
public class ComscoreConfig
{
    public String appName;
    public String customerC2;
    public HashMap<String, String> persistantLabels = new HashMap<>();
    public String publisherSecret;
}
