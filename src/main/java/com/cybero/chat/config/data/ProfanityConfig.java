/*
 * Holds profanity filter replacement strings and filtered words; both lists start empty, never
 * null.
 */
package com.cybero.chat.config.data;

import java.util.ArrayList;

/**
 * Container for profanity filter data
 *
 */
public class ProfanityConfig 
{
	public ArrayList<String> replacements = new ArrayList<String>();
	public ArrayList<String> words = new ArrayList<String>();
	
	public ProfanityConfig() 
	{
		
	}
}
