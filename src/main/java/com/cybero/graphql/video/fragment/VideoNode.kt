package com.cybero.graphql.video.fragment

import com.cybero.graphql.video.type.VideoType
import com.apollographql.apollo3.api.Fragment

/**
 * Basic info about a video. Only id is non-null. expirationDate and launchDate are Datetime
 * values, typed Any? because no Kotlin type is mapped for that scalar.
 */
data class VideoNode(
  val id: String,
  val auth: Boolean?,
  val collectionID: String?,
  val collectionSlug: String?,
  val collectionTitle: String?,
  val description: String?,
  val duration: Double?,
  val episodeNumber: Int?,
  val expirationDate: Any?,
  val launchDate: Any?,
  val mediaID: String?,
  val poster: String?,
  val seasonNumber: Int?,
  val slug: String?,
  val title: String?,
  val titleID: Int?,
  val tvRating: String?,
  val type: VideoType?
) : Fragment.Data
