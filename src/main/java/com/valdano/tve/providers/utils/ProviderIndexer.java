/*
 * Implements Android's SectionIndexer over a provider list, grouping providers by the upper-cased
 * first letter of the display name and putting digit-led names under "#". The constructor builds
 * all three lookup arrays in one pass. The getters only index into those arrays.
 */
package com.valdano.tve.providers.utils;

import android.widget.SectionIndexer;

import com.jalsator.utils.NumericStringUtil;
import com.valdano.android.adobe.Provider;

import java.util.ArrayList;

public class ProviderIndexer implements SectionIndexer
{
    /**
     * Section labels in first-seen order.
     */
    protected String[] m_sectionsCache;

    /**
     * Row of each section's header, in a layout where every header takes its own row just before
     * its first provider.
     */
    protected Integer[] m_sectionPositionsCache;

    /**
     * Section index for each provider, indexed by the provider's place in the input list rather
     * than by row.
     */
    protected Integer[] m_positionSectionsCache;

    /**
     * Example: "Abc", "Acme", "Bravo" give sections [A, B], section positions [0, 3] and position
     * entries [0, 0, 1].
     */
    public ProviderIndexer(ArrayList<Provider> providers)
    {
        ArrayList<String> sections = new ArrayList<String>();
        ArrayList<Integer> sectionPositions = new ArrayList<Integer>();
        ArrayList<Integer> positionSections = new ArrayList<Integer>();

        int index = 0;
        // running row position, counting section headers as well as providers
        int position = 0;

        while (index < providers.size())
        {
            Provider provider = providers.get(index);
            String displayName = provider.getDisplayName();

            // Display names must be non-empty, since substring(0, 1) throws on an empty string.
            String key = displayName.substring(0, 1).toUpperCase();

            if ( NumericStringUtil.isNumeric(key) )
            {
                // All names that start with a digit share the single "#" section.
                key = "#";
            }

            // A key not seen before opens a section, and its header takes the current row, so
            // position moves one extra step.
            if (! sections.contains(key))
            {
                sectionPositions.add(Integer.valueOf(position));
                sections.add(key);

                position++;
            }

            // indexOf is a linear scan, but sections holds only one entry per distinct key.
            positionSections.add(Integer.valueOf(sections.indexOf(key)));

            index++;
            position++;
        }

        m_sectionsCache = sections.toArray(new String[0]);
        m_sectionPositionsCache = sectionPositions.toArray(new Integer[0]);
        m_positionSectionsCache = positionSections.toArray(new Integer[0]);
    }


    public int getPositionForSection(int section)
    {
        // An out-of-range section throws ArrayIndexOutOfBoundsException, because no clamping is
        // done.
        return m_sectionPositionsCache[section];
    }

    public int getSectionForPosition(int position)
    {
        return m_positionSectionsCache[position];
    }

    public Object[] getSections()
    {
        return m_sectionsCache;
    }
}
