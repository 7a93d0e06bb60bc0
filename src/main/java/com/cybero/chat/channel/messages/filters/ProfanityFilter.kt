/*
 * Masks configured words in text regardless of case. Setting config compiles all words into one
 * alternation regex. Filtering then replaces each match with a random configured replacement, or
 * with "*" when none is configured.
 */
package com.cybero.chat.channel.messages.filters

import com.cybero.chat.config.data.ProfanityConfig

import java.util.regex.Pattern

import kotlin.math.floor

class ProfanityFilter(p_config: ProfanityConfig? = ProfanityConfig()): IFilter
{
	private var pattern: Pattern? = null

	var config: ProfanityConfig? = null
		set(value)
		{
			field = value
			pattern = null

			// With no words, or with null words, pattern stays null and filter returns the input
			// unchanged.
			if (value?.words?.size == 0) return

			field?.words?.let {
				// Words are joined raw, so regex characters in a word act as syntax, for example
				// ["foo","bar"] gives (?i)foo|bar.
				pattern = Pattern.compile("(?i)${it.joinToString("|")}")
			}
		}

	// Runs the setter so the pattern is compiled at construction.
	init
	{
		config = p_config
	}

	override fun filter(p_input: String): String
	{
		var output = p_input

		pattern?.let {
			val matcher = it.matcher(p_input)

			while (matcher.find())
			{
				val match = matcher.group()
				// replace is case-sensitive and swaps every copy of this exact match text for one
				// replacement chosen once.
				output = output.replace(match, getReplacement())
			}
		}

		return output
	}

	private fun getReplacement(): String
	{
		config?.replacements?.let {
			// Yields an index from 0 to size-1, and an empty list gives index 0, which getOrNull
			// turns into the "*" fallback.
			it.getOrNull(floor(Math.random() * it.size).toInt())?.let { replacement ->
				return replacement
			}
		}

		return "*"
	}
}
