/*
 * Builds the section tables that an Android list uses to jump between providers grouped by the
 * first letter of their display name, with names starting with a digit grouped under "#". All
 * three tables are filled once in the constructor, and the SectionIndexer methods only read them.
 */
package com.valdano.tve;

import android.widget.SectionIndexer;

import com.jalsator.utils.StringUtil;
import com.valdano.android.adobe.Provider;

import java.util.ArrayList;

public class ProviderIndexer implements SectionIndexer
{
	protected Integer[] m_positionSectionsCache;
	protected Integer[] m_sectionPositionsCache;
	protected String[] 	m_sectionsCache;
	
	public ProviderIndexer(ArrayList<Provider> p_providers)
	{
		ArrayList<String> sections = new ArrayList<String>();
		ArrayList<Integer> sectionPositions = new ArrayList<Integer>();
		ArrayList<Integer> positionSections = new ArrayList<Integer>();
		
		// each new section takes a position of its own before its first provider
		int position = 0;
		for (int i = 0; i < p_providers.size(); i++)
		{
			Provider obj = p_providers.get(i);
			// An empty display name makes substring throw here. The letter is upper-cased so that
			// "a" and "A" share a section.
			String section = obj.getDisplayName().substring(0,1).toUpperCase();
			
			if (StringUtil.isNumeric(section)) 
			{
				section = "#";
			}
			
			// Sections keep the order in which letters are first met, so an unsorted list gives
			// unsorted sections.
			if (!sections.contains(section))
			{
				sectionPositions.add(position);
				sections.add(section);
				position++;
			}
			
			// This table is indexed by provider, not by the position that counts section headers.
			// For the names "Acme", "Apex" and "Bell" this gives [0, 0, 1], while the section
			// starts are [0, 3].
			positionSections.add(sections.indexOf(section));
			position++;
		}
		
		m_sectionsCache 		= sections.toArray(new String[0]);
		m_sectionPositionsCache = sectionPositions.toArray(new Integer[0]);
		m_positionSectionsCache = positionSections.toArray(new Integer[0]);
	}
	
	@Override
	public int getPositionForSection(int p_index)
	{
		// Indices outside the tables throw ArrayIndexOutOfBoundsException rather than being
		// clamped.
		return m_sectionPositionsCache[p_index];
	}

	@Override
	public int getSectionForPosition(int p_index)
	{
		return m_positionSectionsCache[p_index];
	}
	
	@Override
	public Object[] getSections()
	{
		return m_sectionsCache;
	}
}
