/*
 * Turns the search operation's JSON data object into SearchQuery.Data and back. Data.fromJson
 * sends each top-level key to one of four nested adapters. Each of those takes __typename from its
 * object, rewinds, and hands the whole object to a fragment adapter for shows, streams or videos,
 * then pairs the two results in one model. toJson takes the same path in reverse, writing
 * __typename and then the fragment's fields side by side in one object. Only shows and marathons
 * are required; episodes and clips may be null.
 */
package com.cybero.graphql.search.adapter

import com.cybero.graphql.search.SearchQuery
import com.cybero.graphql.search.fragment.ShowsImpl_ResponseAdapter
import com.cybero.graphql.search.fragment.StreamsImpl_ResponseAdapter
import com.cybero.graphql.search.fragment.VideosImpl_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Each of the four connections is read in two passes: first its __typename, then, after a rewind,
 * its fragment over the same object. That is why every connection is read through obj(true).
 */
public object SearchQuery_ResponseAdapter {
  /**
   * Reads and writes the fields of the data object without opening or closing it, so the reader or
   * writer must already be inside that object.
   */
  public object Data : Adapter<SearchQuery.Data> {
    /**
     * The response keys are the aliases, so marathons, episodes and clips are listed under their
     * alias names rather than streams and videos.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
        "shows",
        "marathons",
        "episodes",
        "clips"
    )

    /**
     * selectName returns the index of the matched key in RESPONSE_NAMES, so a body of {"episodes":
     * null, "shows": {...}} sets index 2 to null and index 0 to a Shows; any result outside 0..3
     * ends the loop.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchQuery.Data {
      // Each slot starts null, so a key absent from the response stays null; a key that appears
      // twice overwrites its earlier value.
      var _shows: SearchQuery.Shows? = null
      var _marathons: SearchQuery.Marathons? = null
      var _episodes: SearchQuery.Episodes? = null
      var _clips: SearchQuery.Clips? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _shows = Shows.obj(true).fromJson(reader, customScalarAdapters)
          1 -> _marathons = Marathons.obj(true).fromJson(reader, customScalarAdapters)
          // Only episodes and clips go through nullable(), so only these two can come back as a
          // JSON null.
          2 -> _episodes = Episodes.obj(true).nullable().fromJson(reader, customScalarAdapters)
          3 -> _clips = Clips.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // shows and marathons are required, so a response without either throws here.
      return SearchQuery.Data(
        shows = _shows!!,
        marathons = _marathons!!,
        episodes = _episodes,
        clips = _clips
      )
    }

    /**
     * Writes all four names in a fixed order, so a null episodes or clips still appears as an
     * explicit JSON null rather than being left out.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SearchQuery.Data,
    ) {
      writer.name("shows")
      Shows.obj(true).toJson(writer, customScalarAdapters, value.shows)
      writer.name("marathons")
      Marathons.obj(true).toJson(writer, customScalarAdapters, value.marathons)
      writer.name("episodes")
      Episodes.obj(true).nullable().toJson(writer, customScalarAdapters, value.episodes)
      writer.name("clips")
      Clips.obj(true).nullable().toJson(writer, customScalarAdapters, value.clips)
    }
  }

  public object Shows : Adapter<SearchQuery.Shows> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchQuery.Shows {
      // A missing __typename leaves this null, so the !! in the return throws.
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only __typename is listed, so this first pass passes over every other key and leaves
          // it for the fragment adapter after the rewind.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Back to the start of the buffered object, so the fragment adapter sees every field.
      reader.rewind()
      val shows = ShowsImpl_ResponseAdapter.Shows.fromJson(reader, customScalarAdapters)
      return SearchQuery.Shows(
        __typename = __typename!!,
        shows = shows
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SearchQuery.Shows,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields go into the same object as __typename.
      ShowsImpl_ResponseAdapter.Shows.toJson(writer, customScalarAdapters, value.shows)
    }
  }

  /**
   * Same two-pass read as Shows, but the fragment is the streams one, stored as streams.
   */
  public object Marathons : Adapter<SearchQuery.Marathons> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchQuery.Marathons {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the streams adapter would start at the end of the object and find none
      // of its fields.
      reader.rewind()
      val streams = StreamsImpl_ResponseAdapter.Streams.fromJson(reader, customScalarAdapters)
      return SearchQuery.Marathons(
        __typename = __typename!!,
        streams = streams
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SearchQuery.Marathons,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StreamsImpl_ResponseAdapter.Streams.toJson(writer, customScalarAdapters, value.streams)
    }
  }

  /**
   * Same two-pass read as Shows, using the videos fragment for the episodes alias.
   */
  public object Episodes : Adapter<SearchQuery.Episodes> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchQuery.Episodes {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val videos = VideosImpl_ResponseAdapter.Videos.fromJson(reader, customScalarAdapters)
      return SearchQuery.Episodes(
        __typename = __typename!!,
        videos = videos
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SearchQuery.Episodes,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VideosImpl_ResponseAdapter.Videos.toJson(writer, customScalarAdapters, value.videos)
    }
  }

  /**
   * Same shape as Episodes, kept separate because the clips alias has its own model class.
   */
  public object Clips : Adapter<SearchQuery.Clips> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SearchQuery.Clips {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds for the videos adapter just as Episodes does; the two adapters differ only in the
      // model class they build.
      reader.rewind()
      val videos = VideosImpl_ResponseAdapter.Videos.fromJson(reader, customScalarAdapters)
      return SearchQuery.Clips(
        __typename = __typename!!,
        videos = videos
      )
    }

    /**
     * The fragment writes its fields directly after __typename, so each clips connection comes out
     * as one flat object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SearchQuery.Clips,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VideosImpl_ResponseAdapter.Videos.toJson(writer, customScalarAdapters, value.videos)
    }
  }
}
