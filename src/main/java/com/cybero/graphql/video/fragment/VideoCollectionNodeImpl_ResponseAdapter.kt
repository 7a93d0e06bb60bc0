/*
 * Converts VideoCollectionNode to and from JSON. The top adapter reads the scalar fields directly
 * and hands the seasons and videos objects to Seasons and Videos. These read their nodes lists
 * through Node and Node1, which take __typename first, rewind the buffered entry and pass it whole
 * to the SeasonNode or VideoNode adapter. toJson retraces the same path, writing __typename and
 * then the fragment's fields into one object.
 */
package com.cybero.graphql.video.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Response adapters for the VideoCollectionNode fragment. Season nodes are re-read as SeasonNode
 * and video nodes as VideoNode, each after its __typename.
 */
object VideoCollectionNodeImpl_ResponseAdapter {
  object VideoCollectionNode : Adapter<com.cybero.graphql.video.fragment.VideoCollectionNode> {
    /**
     * Position in this list is the branch number in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "description",
        "poster",
        "seasons",
        "videos",
        "slug",
        "title",
        "tvRating"
    )

    /**
     * Requires the reader to be inside the collection object. Every field but id may be absent and
     * then stays null: {"id":"7"} yields a node with only id set.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.video.fragment.VideoCollectionNode {
      var id: String? = null
      var description: String? = null
      var poster: String? = null
      var seasons: com.cybero.graphql.video.fragment.VideoCollectionNode.Seasons? = null
      var videos: com.cybero.graphql.video.fragment.VideoCollectionNode.Videos? = null
      var slug: String? = null
      var title: String? = null
      var tvRating: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id goes through the non-null StringAdapter, unlike the nullable string fields around
          // it.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> poster = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // seasons and videos use obj() without buffering, because their own adapters never
          // rewind; only the list entries below are buffered.
          3 -> seasons = Seasons.obj().nullable().fromJson(reader, customScalarAdapters)
          4 -> videos = Videos.obj().nullable().fromJson(reader, customScalarAdapters)
          5 -> slug = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> tvRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is the only required field: a missing id makes the !! throw.
      return com.cybero.graphql.video.fragment.VideoCollectionNode(
        id = id!!,
        description = description,
        poster = poster,
        seasons = seasons,
        videos = videos,
        slug = slug,
        title = title,
        tvRating = tvRating
      )
    }

    /**
     * Writes the eight pairs in RESPONSE_NAMES order without opening the object, so the caller
     * must wrap them in beginObject/endObject.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.cybero.graphql.video.fragment.VideoCollectionNode) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("poster")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.poster)
      writer.name("seasons")
      Seasons.obj().nullable().toJson(writer, customScalarAdapters, value.seasons)
      writer.name("videos")
      Videos.obj().nullable().toJson(writer, customScalarAdapters, value.videos)
      writer.name("slug")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("tvRating")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tvRating)
    }
  }

  /**
   * Wraps the seasons list; the list and each of its entries may be null.
   */
  object Seasons : Adapter<com.cybero.graphql.video.fragment.VideoCollectionNode.Seasons> {
    val RESPONSE_NAMES: List<String> = listOf(
        "nodes"
    )

    /**
     * Only the nodes name is read, and the loop ends once selectName stops matching it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.video.fragment.VideoCollectionNode.Seasons {
      var nodes: List<com.cybero.graphql.video.fragment.VideoCollectionNode.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because Node.fromJson rewinds each season to read it again as a SeasonNode.
          0 -> nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.cybero.graphql.video.fragment.VideoCollectionNode.Seasons(
        nodes = nodes
      )
    }

    /**
     * Uses the same adapter chain as fromJson, so a null list or a null entry is written as null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.cybero.graphql.video.fragment.VideoCollectionNode.Seasons) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads one season entry, whose JSON holds __typename beside the SeasonNode fields.
   */
  object Node : Adapter<com.cybero.graphql.video.fragment.VideoCollectionNode.Node> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Makes two passes over one buffered object: the first keeps only __typename, and the second,
     * after rewind, gives SeasonNode its fields. For {"__typename":"X","number":2}, the result
     * pairs "X" with a SeasonNode whose number is 2.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.video.fragment.VideoCollectionNode.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // SeasonNode.fromJson reads the entry's fields itself and throws if number is missing.
      val seasonNode = SeasonNodeImpl_ResponseAdapter.SeasonNode.fromJson(reader, customScalarAdapters)
      // __typename!! throws when the entry has no __typename.
      return com.cybero.graphql.video.fragment.VideoCollectionNode.Node(
        __typename = __typename!!,
        seasonNode = seasonNode
      )
    }

    /**
     * __typename and the SeasonNode fields share one object, which the obj wrapper opens and
     * closes around this call.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.cybero.graphql.video.fragment.VideoCollectionNode.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      SeasonNodeImpl_ResponseAdapter.SeasonNode.toJson(writer, customScalarAdapters, value.seasonNode)
    }
  }

  /**
   * Wraps the videos list; as with Seasons, the list and its entries may be null.
   */
  object Videos : Adapter<com.cybero.graphql.video.fragment.VideoCollectionNode.Videos> {
    val RESPONSE_NAMES: List<String> = listOf(
        "nodes"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.video.fragment.VideoCollectionNode.Videos {
      var nodes: List<com.cybero.graphql.video.fragment.VideoCollectionNode.Node1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because Node1.fromJson rewinds each video to read it again as a VideoNode.
          0 -> nodes = Node1.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.cybero.graphql.video.fragment.VideoCollectionNode.Videos(
        nodes = nodes
      )
    }

    /**
     * Writes nodes through Node1, mirroring fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.cybero.graphql.video.fragment.VideoCollectionNode.Videos) {
      writer.name("nodes")
      Node1.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  /**
   * Reads one video entry, with __typename alongside the VideoNode fields, using the same two-pass
   * pattern Node uses for seasons.
   */
  object Node1 : Adapter<com.cybero.graphql.video.fragment.VideoCollectionNode.Node1> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.cybero.graphql.video.fragment.VideoCollectionNode.Node1 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The first pass has consumed the object up to where selectName stopped, so without this
      // rewind VideoNode would miss the fields already passed.
      reader.rewind()
      val videoNode = VideoNodeImpl_ResponseAdapter.VideoNode.fromJson(reader, customScalarAdapters)
      // __typename!! throws if the video entry lacks __typename.
      return com.cybero.graphql.video.fragment.VideoCollectionNode.Node1(
        __typename = __typename!!,
        videoNode = videoNode
      )
    }

    /**
     * Writes __typename, then the VideoNode fields flat into the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.cybero.graphql.video.fragment.VideoCollectionNode.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VideoNodeImpl_ResponseAdapter.VideoNode.toJson(writer, customScalarAdapters, value.videoNode)
    }
  }
}
