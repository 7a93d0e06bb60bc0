/*
 * Parses an XML document with root "allshows" into a list of Airing objects, one per "show"
 * element. decode(String) builds the SAX element tree, has decode(Element) attach a start listener
 * to "show", and only then runs the parse. The listener fills the list as elements stream past.
 */
package com.cybero.schedule.data.decoders;

import android.sax.Element;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import com.cybero.schedule.data.Airing;
import com.jalsator.net.IStringDecoder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.xml.sax.Attributes;

public class ScheduleBlockXMLDecoder implements IStringDecoder {
	
	// Shared
	protected ArrayList<Airing> m_data;
	/**
	 * Stores the element that already has the listener, so a repeat call with the same element
	 * does not attach another.
	 */
	protected Element m_node;
	
	// Local
	protected SimpleDateFormat m_dateDecoder;
	
	public ScheduleBlockXMLDecoder() {
		// kk is the hour from 1 to 24, matching the 24-hour "military" attribute.
		m_dateDecoder = new SimpleDateFormat("MM/dd/yyyy kk:mm");
	}
	
	public ArrayList<Airing> decode(Element p_node) {
		// Each call gets a new list. The listener appends to whichever list this field holds
		// during parsing, so the returned list stays empty until Xml.parse runs.
		m_data = new ArrayList<Airing>();
		
		if (p_node != m_node) {
			m_node = p_node;
			p_node.setStartElementListener(new StartElementListener() {
				
				public void start(Attributes attributes) {
					Airing data = new Airing();
					
					try {
						// Joins the two attributes with a space. A missing attribute becomes the
						// text "null" and fails to parse.
						data.startTime = m_dateDecoder.parse(attributes.getValue("", "date") + " " + attributes.getValue("", "military"));
					} catch (Exception error) {
						// An airing without a readable start time is not listed.
						return;
					}
					
					data.episodeID = attributes.getValue("", "episodeId");
					data.episodeTitle = attributes.getValue("", "episodeName");
					data.showID = attributes.getValue("", "showId");
					data.tvRating = attributes.getValue("", "rating");
					data.showTitle = attributes.getValue("", "title");
					
					m_data.add(data);
				}
				
			});
		}
		
		return m_data;
	}
	
	public Object decode(String p_input) {
		ArrayList<Airing> data = new ArrayList<Airing>();
		
		try {
			RootElement root = new RootElement("allshows");

			// Uses a new decoder instance, so each parse has its own list and listener.
			data = new ScheduleBlockXMLDecoder().decode(root.getChild("show"));
			
            Xml.parse(p_input, root.getContentHandler());
		} catch (Exception error) {
			throw new RuntimeException(error.getMessage());
		}
			
		return data;
	}

}
