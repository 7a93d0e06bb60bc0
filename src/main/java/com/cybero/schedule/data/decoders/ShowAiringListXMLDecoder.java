/*
 * Parses an "allShowings" XML document into Airing objects, one per "show" element, using the same
 * register-then-parse flow. The dates carry no year, so the listener adds one from the current
 * clock before parsing.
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
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.xml.sax.Attributes;

public class ShowAiringListXMLDecoder implements IStringDecoder {
	
	// Shared
	protected ArrayList<Airing> m_data;
	protected Element m_node;
	
	// Local
	protected SimpleDateFormat m_dateDecoder;
	
	public ShowAiringListXMLDecoder() {
		// Pattern: full month name, day, year, 12-hour time and AM/PM marker. Locale.US keeps
		// English month names parseable whatever the device locale.
		m_dateDecoder = new SimpleDateFormat("MMMMM dd yyyy hh:mm a", Locale.US);
	}
	
	public ArrayList<Airing> decode(Element p_node) {
		m_data = new ArrayList<Airing>();
		
		if (p_node != m_node) {
			m_node = p_node;
			p_node.setStartElementListener(new StartElementListener() {
				
				public void start(Attributes attributes) {
					Airing data = new Airing();
					
					Calendar now = GregorianCalendar.getInstance();
					
					try {
						String date = attributes.getValue("", "date") + " ";
						
						// January airings listed after January belong to the next year
						date += (now.get(Calendar.MONTH) > 0 && date.toLowerCase().contains("january")) ? (now.get(Calendar.YEAR) + 1) : now.get(Calendar.YEAR);
						
						// The time must match "hh:mm a", for example "08:30 PM". Anything else
						// throws, and the airing is skipped.
						date += " " + attributes.getValue("", "time");

						data.startTime = m_dateDecoder.parse(date);
					} catch (Exception error) {
						// Without a valid start time the airing cannot be placed, so it is skipped
						return;
					}
					
					data.episodeID = attributes.getValue("", "episodeId");
					data.tvRating = attributes.getValue("", "rating");
					// This feed fills only these three fields, and the title comes from the
					// "episode" attribute. showID and episodeTitle stay null.
					data.showTitle = attributes.getValue("", "episode");

					m_data.add(data);
				}
				
			});
		}
		
		return m_data;
	}
	
	public Object decode(String p_input) {
		ArrayList<Airing> data = new ArrayList<Airing>();
		
		try {
			RootElement root = new RootElement("allShowings");

			// Registers through this same instance, so the list returned here is the one the parse
			// below fills.
			data = decode(root.getChild("show"));
			
            Xml.parse(p_input, root.getContentHandler());
		} catch (Exception error) {
			throw new RuntimeException(error.getMessage());
		}
			
		return data;
	}

}
