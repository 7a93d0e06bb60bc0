package com.cybero.graphql.search.fragment

import com.cybero.graphql.search.type.VideoType
import com.apollographql.apollo3.api.Fragment

/**
 * Basic info about a video
 */
data class VideoNode(
  val _id: String,
  val auth: Boolean,
  val collectionID: String,
  val collectionSlug: String,
  val collectionTitle: String,
  val description: String,
  val duration: Double,
  val episodeNumber: Int?,
  val expirationDate: String?,
  val launchDate: String?,
  val mediaID: String?,
  val poster: String,
  val seasonNumber: Int?,
  val slug: String,
  val title: String,
  val titleID: String,
  val tvRating: String,
  val type: VideoType
) : Fragment.Data
