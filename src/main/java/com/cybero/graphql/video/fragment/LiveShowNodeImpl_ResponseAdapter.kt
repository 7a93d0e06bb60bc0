/*
 * Converts the JSON of a live show fragment to and from its LiveShowNode model using Apollo's
 * streaming JsonReader and JsonWriter. The outer LiveShowNode adapter walks the top-level keys. It
 * hands each nested object to a sibling adapter in this object, wrapped with obj, nullable and
 * list to match the field's shape. Every nested adapter except Schedule reads only __typename,
 * rewinds the buffered reader, and lets a separate fragment adapter parse the same object again
 * into a typed branch. Schedule instead unwraps a list of such Node objects. Writing follows
 * reading field by field, so keys are written in RESPONSE_NAMES order.
 */
package com.cybero.graphql.video.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Holds one adapter per object type in the fragment; callers start at LiveShowNode, which reaches
 * all the others through its nested fields.
 */
public object LiveShowNodeImpl_ResponseAdapter {
  public object LiveShowNode : Adapter<com.cybero.graphql.video.fragment.LiveShowNode> {
    /**
     * Each key's position in this list is the index that selectName returns and that the when
     * branches in fromJson match. Reordering or inserting a name means renumbering those branches;
     * for example, "slug" sits at index 9 and must stay paired with the non-null string read.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "archive",
      "contactInfo",
      "blurb",
      "description",
      "isLive",
      "links",
      "logo",
      "pip",
      "poster",
      "slug",
      "schedule",
      "stream",
      "title",
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.cybero.graphql.video.fragment.LiveShowNode {
      // Every field starts as null, so a key absent from the response leaves its field null. Only
      // slug and title are forced non-null when the model is built.
      var archive: com.cybero.graphql.video.fragment.LiveShowNode.Archive? = null
      var contactInfo: com.cybero.graphql.video.fragment.LiveShowNode.ContactInfo? = null
      var blurb: String? = null
      var description: String? = null
      var isLive: Boolean? = null
      var links: List<com.cybero.graphql.video.fragment.LiveShowNode.Link?>? = null
      var logo: String? = null
      var pip: com.cybero.graphql.video.fragment.LiveShowNode.Pip? = null
      var poster: String? = null
      var slug: String? = null
      var schedule: com.cybero.graphql.video.fragment.LiveShowNode.Schedule? = null
      var stream: com.cybero.graphql.video.fragment.LiveShowNode.Stream? = null
      var title: String? = null
      // Runs once per matched key of the current object; any result of selectName outside 0..12
      // falls into else and ends the loop.
      while (true) {
        // For example, the key "isLive" yields 4 and is read with the nullable boolean adapter,
        // while "title" yields 12 and is read as a required string.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the archive object so that Archive.fromJson can rewind over it, and
          // nullable turns a JSON null into a null archive without calling Archive.
          0 -> archive = Archive.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> contactInfo = ContactInfo.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> blurb = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> isLive = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Nulls are allowed at two levels. A JSON null here gives a null list, while [null,
          // {...}] gives a two-item list whose first entry is null. Each non-null entry is
          // buffered on its own so that Link can rewind.
          5 -> links = Link.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          6 -> logo = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> pip = Pip.obj(true).nullable().fromJson(reader, customScalarAdapters)
          8 -> poster = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // slug uses the non-null StringAdapter, which expects an actual string value; together
          // with slug!! below, the response must carry a slug.
          9 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
          // Schedule is wrapped with an unbuffered obj() because Schedule.fromJson never rewinds;
          // buffering happens one level down, for each of its Node entries.
          10 -> schedule = Schedule.obj().nullable().fromJson(reader, customScalarAdapters)
          11 -> stream = Stream.obj(true).nullable().fromJson(reader, customScalarAdapters)
          12 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // slug!! and title!! throw a NullPointerException if either key never appeared, so such a
      // response cannot produce a model.
      return com.cybero.graphql.video.fragment.LiveShowNode(
        archive = archive,
        contactInfo = contactInfo,
        blurb = blurb,
        description = description,
        isLive = isLive,
        links = links,
        logo = logo,
        pip = pip,
        poster = poster,
        slug = slug!!,
        schedule = schedule,
        stream = stream,
        title = title!!
      )
    }

    /**
     * Writes only names and values, not the surrounding braces. Each field uses the same wrapper
     * chain that fromJson reads it with, so a written object reads back through fromJson into the
     * same shape.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.cybero.graphql.video.fragment.LiveShowNode,
    ) {
      // For a null archive, the nullable wrapper writes a JSON null instead of calling
      // Archive.toJson.
      writer.name("archive")
      Archive.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.archive)
      writer.name("contactInfo")
      ContactInfo.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.contactInfo)
      writer.name("blurb")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.blurb)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("isLive")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLive)
      writer.name("links")
      Link.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.links)
      writer.name("logo")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.logo)
      writer.name("pip")
      Pip.obj(true).nullable().toJson(writer, customScalarAdapters, value.pip)
      writer.name("poster")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.poster)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("schedule")
      Schedule.obj().nullable().toJson(writer, customScalarAdapters, value.schedule)
      writer.name("stream")
      Stream.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.stream)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
  }

  /**
   * Reads an archive object in two passes, first its __typename and then, after rewinding, the
   * whole object through the video collection fragment adapter. Both results are stored together
   * in the model.
   */
  public object Archive : Adapter<com.cybero.graphql.video.fragment.LiveShowNode.Archive> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.cybero.graphql.video.fragment.LiveShowNode.Archive {
      var __typename: String? = null
      // Only __typename is picked out here; the rest of the object is left for the fragment
      // adapter that runs after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind goes back to the start of this object, and it depends on the buffered reader
      // created by obj(true) in the caller. Without it, the fragment adapter would not see the
      // fields again.
      reader.rewind()
      val _branch = VideoCollectionNodeImpl_ResponseAdapter.VideoCollectionNode.fromJson(reader,
          customScalarAdapters)
      // __typename!! throws if the object had no __typename, even when the fragment parse returned
      // a value.
      return com.cybero.graphql.video.fragment.LiveShowNode.Archive(
        __typename = __typename!!,
        videoCollectionNode = _branch
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.cybero.graphql.video.fragment.LiveShowNode.Archive,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writes the fragment's fields into the same object right after __typename, flattening the
      // branch back into one JSON object and reversing the split that fromJson made.
      VideoCollectionNodeImpl_ResponseAdapter.VideoCollectionNode.toJson(writer, customScalarAdapters, value.videoCollectionNode)}
  }

  /**
   * Uses the same typename-then-rewind pattern as Archive but hands the object to the contact info
   * fragment adapter. It relies on the obj(true) buffering applied in LiveShowNode.fromJson.
   */
  public object ContactInfo : Adapter<com.cybero.graphql.video.fragment.LiveShowNode.ContactInfo> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.cybero.graphql.video.fragment.LiveShowNode.ContactInfo {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind goes back only to the start of the contact info object, not to the start of the
      // enclosing live show.
      reader.rewind()
      val _branch = LiveShowContactInfoNodeImpl_ResponseAdapter.LiveShowContactInfoNode.fromJson(reader,
          customScalarAdapters)
      return com.cybero.graphql.video.fragment.LiveShowNode.ContactInfo(
        __typename = __typename!!,
        liveShowContactInfoNode = _branch
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.cybero.graphql.video.fragment.LiveShowNode.ContactInfo,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      LiveShowContactInfoNodeImpl_ResponseAdapter.LiveShowContactInfoNode.toJson(writer, customScalarAdapters, value.liveShowContactInfoNode)}
  }

  /**
   * Parses one element of the links list with the two-pass pattern. Each element is buffered
   * separately by the list's obj(true), so rewinding returns only to the start of that element.
   */
  public object Link : Adapter<com.cybero.graphql.video.fragment.LiveShowNode.Link> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.cybero.graphql.video.fragment.LiveShowNode.Link {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _branch = LiveShowLinkNodeImpl_ResponseAdapter.LiveShowLinkNode.fromJson(reader,
          customScalarAdapters)
      return com.cybero.graphql.video.fragment.LiveShowNode.Link(
        __typename = __typename!!,
        liveShowLinkNode = _branch
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.cybero.graphql.video.fragment.LiveShowNode.Link,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      LiveShowLinkNodeImpl_ResponseAdapter.LiveShowLinkNode.toJson(writer, customScalarAdapters, value.liveShowLinkNode)}
  }

  /**
   * Uses the same two-pass pattern as Archive, with the object handed to the video fragment
   * adapter and stored as videoNode.
   */
  public object Pip : Adapter<com.cybero.graphql.video.fragment.LiveShowNode.Pip> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.cybero.graphql.video.fragment.LiveShowNode.Pip {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _branch = VideoNodeImpl_ResponseAdapter.VideoNode.fromJson(reader, customScalarAdapters)
      return com.cybero.graphql.video.fragment.LiveShowNode.Pip(
        __typename = __typename!!,
        videoNode = _branch
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.cybero.graphql.video.fragment.LiveShowNode.Pip,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      VideoNodeImpl_ResponseAdapter.VideoNode.toJson(writer, customScalarAdapters, value.videoNode)}
  }

  /**
   * Unlike its siblings, reads no __typename and never rewinds. It only unwraps the nodes list,
   * which is why LiveShowNode can read it through an unbuffered obj().
   */
  public object Schedule : Adapter<com.cybero.graphql.video.fragment.LiveShowNode.Schedule> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "nodes",
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.cybero.graphql.video.fragment.LiveShowNode.Schedule {
      var nodes: List<com.cybero.graphql.video.fragment.LiveShowNode.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Has the same nullable-list-of-nullable-objects shape as links. A missing or null key
          // leaves nodes null, and each non-null element is buffered for Node's rewind.
          0 -> nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.cybero.graphql.video.fragment.LiveShowNode.Schedule(
        nodes = nodes
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.cybero.graphql.video.fragment.LiveShowNode.Schedule,
    ) {
      writer.name("nodes")
      // A null nodes value is written as JSON null; otherwise each element is written as its own
      // object, or as null for a null entry.
      Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)}
  }

  /**
   * Element adapter for Schedule.nodes: reads __typename, rewinds within the element, and hands
   * the same object to the stream airing fragment adapter.
   */
  public object Node : Adapter<com.cybero.graphql.video.fragment.LiveShowNode.Node> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.cybero.graphql.video.fragment.LiveShowNode.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // The stream airing fragment parses the element from its first key again, so any fields it
      // needs come from the same buffered copy.
      val _branch = StreamAiringNodeImpl_ResponseAdapter.StreamAiringNode.fromJson(reader, customScalarAdapters)
      return com.cybero.graphql.video.fragment.LiveShowNode.Node(
        __typename = __typename!!,
        streamAiringNode = _branch
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.cybero.graphql.video.fragment.LiveShowNode.Node,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      StreamAiringNodeImpl_ResponseAdapter.StreamAiringNode.toJson(writer, customScalarAdapters, value.streamAiringNode)}
  }

  /**
   * Uses the same two-pass pattern, delegating to the stream fragment adapter. Its result fills
   * the stream field of LiveShowNode.
   */
  public object Stream : Adapter<com.cybero.graphql.video.fragment.LiveShowNode.Stream> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): com.cybero.graphql.video.fragment.LiveShowNode.Stream {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _branch = StreamNodeImpl_ResponseAdapter.StreamNode.fromJson(reader, customScalarAdapters)
      return com.cybero.graphql.video.fragment.LiveShowNode.Stream(
        __typename = __typename!!,
        streamNode = _branch
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.cybero.graphql.video.fragment.LiveShowNode.Stream,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Adds the stream fragment's fields after __typename inside the object whose braces the obj
      // wrapper writes around this call.
      StreamNodeImpl_ResponseAdapter.StreamNode.toJson(writer, customScalarAdapters, value.streamNode)}
  }
}
