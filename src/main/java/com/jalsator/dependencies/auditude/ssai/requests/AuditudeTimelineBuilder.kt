/*
 * Collects content segments and ad breaks in call order and serializes them into one string, with
 * each entry ending in a semicolon.
 */
package com.jalsator.dependencies.auditude.ssai.requests

class AuditudeTimelineBuilder
{
    fun add(p_content: AuditudeContentSegment)
    {
        m_elements.add(p_content)
    }

    fun add(p_ad: AuditudeAdBreak)
    {
        m_elements.add(p_ad)
    }

    fun build() : String
    {
        var result = ""

        val limit = m_elements.size

        for(index in 0 until limit)
        {
            val item = m_elements[index]
            // Only the two typed add methods fill the list, so these branches cover every element.
            if (item is AuditudeAdBreak)
            {
                // A 30-second preroll with 2 ads gives "B,30.0,2,p;", because a Double prints with
                // a decimal point.
                result += ("B,${item.duration},${item.maxAdCount},${item.position.value};")
            }
            else if (item is AuditudeContentSegment)
            {
                result += ("C,${item.duration},${item.sectionCount};")
            }
        }

        return result
    }

    /* protected */

    protected val m_elements : ArrayList<Any> = ArrayList()
}
