package com.cybero.stubs.xml;

import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Stand-in for the device's SAX parser under Robolectric (test scope; registered for every run in
 * src/test/resources/robolectric.properties): android.util.Xml.parse(String, ContentHandler) runs
 * Android's Expat reader, whose native half Robolectric does not have. This parses the same text
 * with the JDK's namespace-aware SAX parser and reports to the same handler.
 */
@Implements(Xml.class)
public class ShadowXml
{
    @Implementation
    protected static void parse(String xml, ContentHandler contentHandler) throws SAXException
    {
        try
        {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XMLReader reader = factory.newSAXParser().getXMLReader();
            reader.setContentHandler(contentHandler);
            reader.parse(new InputSource(new StringReader(xml)));
        }
        catch (IOException | ParserConfigurationException e)
        {
            throw new AssertionError(e);
        }
    }
}
