package com.cybero.graphql.video.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * Every field is nullable. date and startTime are Datetime values, typed Any? because no Kotlin
 * type is mapped for that scalar.
 */
data class StreamAiringNode(
  val date: Any?,
  val description: String?,
  val duration: Double?,
  val isReplay: Boolean?,
  val label: String?,
  val startTime: Any?,
  val title: String?
) : Fragment.Data
