package com.cybero.graphql.video.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Every field is nullable. endTime, firstAiring and startTime are Datetime values, typed Any?
 * because no Kotlin type is mapped for that scalar.
 */
data class LinearAiringNode(
  val description: String?,
  val endTime: Any?,
  val episodeNumber: Int?,
  val firstAiring: Any?,
  val seasonNumber: Int?,
  val seriesScarlettID: Int?,
  val seriesTitle: String?,
  val seriesTitleID: Int?,
  val startTime: Any?,
  val title: String?,
  val titleID: Int?,
  val tvRating: String?
) : Fragment.Data
