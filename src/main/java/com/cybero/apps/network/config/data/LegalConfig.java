package com.cybero.apps.network.config.data;

/**
 * The legal pages the settings show, each with the version the app asks the user to accept (the
 * accepted privacy and terms versions are compared with these at start), and the privacy center
 * address.
 */
public class LegalConfig
{
    public Document ads = new Document();
    public Document closedCaptions = new Document();
    public Document copyright = new Document();
    public Document faq = new Document();
    public Document privacy = new Document();
    public Document terms = new Document();
    public String privacyCenter;

    public static class Document
    {
        public String url;
        public int version;
    }
}
