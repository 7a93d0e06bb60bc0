/*
 * Converts the JSON response of GetShowQuery to and from its Kotlin model classes using Apollo
 * Kotlin adapters, with one nested adapter object per model type. Reading starts at Data, which
 * passes the "show" object to Show. Show sends each known key to a scalar adapter, an enum adapter
 * or another adapter in this object, wrapping each one with obj(), nullable() and list() to match
 * the field's shape. Collection, Node, Link, LiveShow and Marathon each read __typename, rewind,
 * and pass the same object to a fragment adapter, which needs their callers to use obj(true).
 * Writing mirrors reading and emits keys in RESPONSE_NAMES order.
 */
package com.cybero.graphql.video.adapter

import com.cybero.graphql.video.GetShowQuery
import com.cybero.graphql.video.fragment.LinearAiringNodeImpl_ResponseAdapter
import com.cybero.graphql.video.fragment.LiveShowNodeImpl_ResponseAdapter
import com.cybero.graphql.video.fragment.ShowLinkNodeImpl_ResponseAdapter
import com.cybero.graphql.video.fragment.VideoCollectionNodeImpl_ResponseAdapter
import com.cybero.graphql.video.fragment.VideoNodeImpl_ResponseAdapter
import com.cybero.graphql.video.type.SeasonOrder
import com.cybero.graphql.video.type.adapter.SeasonOrder_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "IncorrectFormatting",
    "ClassName", "REDUNDANT_PROJECTION")
/**
 * Holds no mutable state. Each nested object keeps only an immutable name list, and all per-call
 * state lives in local variables and the reader or writer passed in.
 */
public object GetShowQuery_ResponseAdapter {
  public object Data : Adapter<GetShowQuery.Data> {
    /**
     * A name's position here is the index selectName returns, and the when branches in fromJson
     * depend on it. Adding or reordering a name without moving its branch would store values in
     * the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "show"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetShowQuery.Data {
      var _show: GetShowQuery.Show? = null
      // Keys are read until selectName gives an index outside the list. That index falls into else
      // and ends the loop, so any key that never shows up leaves its variable null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) reads the object straight from the stream because Show never rewinds.
          // nullable() lets {"show": null}, or a response with no "show" key at all, build Data
          // with show = null.
          0 -> _show = Show.obj(false).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetShowQuery.Data(
        show = _show
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetShowQuery.Data
    ) {
      // Only name/value pairs are written here. The surrounding object must already have been
      // opened by the caller, since this method never calls beginObject or endObject.
      writer.name("show")
      Show.obj(false).nullable().toJson(writer, customScalarAdapters, value.show)
    }
  }

  /**
   * Of the seventeen keys, only slug and title map to non-null properties. Every other field stays
   * null when its key is missing or its JSON value is null.
   */
  public object Show : Adapter<GetShowQuery.Show> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "collectionID",
      "collection",
      "headline",
      "hero",
      "includeClips",
      "linear",
      "listPoster",
      "links",
      "liveShow",
      "marathon",
      "scarlettID",
      "seasonOrder",
      "slug",
      "theme",
      "title",
      "tuneIn",
      "tvRating"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetShowQuery.Show {
      // Every local starts as null so that a missing key can be told apart from a read value. The
      // two required keys are checked only when the Show is built at the end.
      var _collectionID: String? = null
      var _collection: GetShowQuery.Collection? = null
      var _headline: GetShowQuery.Headline? = null
      var _hero: GetShowQuery.Hero? = null
      var _includeClips: Boolean? = null
      var _linear: GetShowQuery.Linear? = null
      var _listPoster: String? = null
      var _links: List<GetShowQuery.Link?>? = null
      var _liveShow: GetShowQuery.LiveShow? = null
      var _marathon: GetShowQuery.Marathon? = null
      var _scarlettID: Int? = null
      var _seasonOrder: SeasonOrder? = null
      var _slug: String? = null
      var _theme: GetShowQuery.Theme? = null
      var _title: String? = null
      var _tuneIn: String? = null
      var _tvRating: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _collectionID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Buffering is needed because Collection.fromJson calls reader.rewind after reading
          // __typename. Changing this to obj(false) would leave nothing to rewind to.
          1 -> _collection = Collection.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          2 -> _headline = Headline.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _hero = Hero.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          4 -> _includeClips = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> _linear = Linear.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          6 -> _listPoster = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // There are two layers of nullability. A JSON null gives a null list, while null array
          // entries stay as null elements. For example, [null, {...}] yields a two-element list
          // whose first item is null. Each entry is buffered so that Link can rewind.
          7 -> _links = Link.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          // Both liveShow and marathon are buffered for the same reason as collection: their
          // adapters rewind to hand the object to a fragment adapter.
          8 -> _liveShow = LiveShow.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          9 -> _marathon = Marathon.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          10 -> _scarlettID = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Decoding into SeasonOrder is delegated to the enum adapter from the type.adapter
          // package. nullable() passes a JSON null through as null.
          11 -> _seasonOrder = SeasonOrder_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // Unlike the other string fields, slug and title use the non-null StringAdapter,
          // matching their non-null model properties.
          12 -> _slug = StringAdapter.fromJson(reader, customScalarAdapters)
          13 -> _theme = Theme.obj(false).nullable().fromJson(reader,
              customScalarAdapters)
          14 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
          15 -> _tuneIn = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          16 -> _tvRating = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If slug or title never appeared, the !! here throws a NullPointerException and the whole
      // parse fails instead of returning a partial Show. Example: {"title":"x"} leaves the loop
      // with _slug still null and throws at slug = _slug!!.
      return GetShowQuery.Show(
        collectionID = _collectionID,
        collection = _collection,
        headline = _headline,
        hero = _hero,
        includeClips = _includeClips,
        linear = _linear,
        listPoster = _listPoster,
        links = _links,
        liveShow = _liveShow,
        marathon = _marathon,
        scarlettID = _scarlettID,
        seasonOrder = _seasonOrder,
        slug = _slug!!,
        theme = _theme,
        title = _title!!,
        tuneIn = _tuneIn,
        tvRating = _tvRating
      )
    }

    /**
     * Every field is written, nulls included, in the same order as RESPONSE_NAMES. Null values go
     * through the nullable adapters as JSON nulls and are not skipped.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetShowQuery.Show
    ) {
      writer.name("collectionID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.collectionID)
      writer.name("collection")
      Collection.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.collection)
      writer.name("headline")
      Headline.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.headline)
      writer.name("hero")
      Hero.obj(false).nullable().toJson(writer, customScalarAdapters, value.hero)
      writer.name("includeClips")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.includeClips)
      writer.name("linear")
      Linear.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.linear)
      writer.name("listPoster")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.listPoster)
      writer.name("links")
      // The same wrapper chain as in fromJson is used, so a list written here reads back through
      // the matching branch with its null entries in the same positions.
      Link.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.links)
      writer.name("liveShow")
      LiveShow.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.liveShow)
      writer.name("marathon")
      Marathon.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.marathon)
      writer.name("scarlettID")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.scarlettID)
      writer.name("seasonOrder")
      SeasonOrder_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.seasonOrder)
      writer.name("slug")
      StringAdapter.toJson(writer, customScalarAdapters, value.slug)
      writer.name("theme")
      Theme.obj(false).nullable().toJson(writer, customScalarAdapters, value.theme)
      writer.name("title")
      StringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("tuneIn")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tuneIn)
      writer.name("tvRating")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tvRating)
    }
  }

  /**
   * Reads only __typename itself and leaves the rest of the same JSON object to the
   * VideoCollectionNode fragment adapter.
   */
  public object Collection : Adapter<GetShowQuery.Collection> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetShowQuery.Collection {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // __typename uses the non-null StringAdapter, and the loop stops at the first key not in
          // the one-element list.
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the buffered reader back to the start of the current object, so the fragment adapter
      // sees every key, including those this loop passed over. This works only because Show wraps
      // this adapter with obj(true).
      reader.rewind()
      val videoCollectionNode = VideoCollectionNodeImpl_ResponseAdapter.VideoCollectionNode.fromJson(
          reader, customScalarAdapters)
      // A missing __typename makes !! throw here, after the fragment adapter has already read the
      // object.
      return GetShowQuery.Collection(
        __typename = __typename!!,
        videoCollectionNode = videoCollectionNode
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetShowQuery.Collection
    ) {
      // __typename is written first, then the fragment adapter writes its own fields into the same
      // open object. The output is one flat object rather than a nested one.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VideoCollectionNodeImpl_ResponseAdapter.VideoCollectionNode.toJson(writer,
          customScalarAdapters, value.videoCollectionNode)
    }
  }

  /**
   * No key here is required, so an empty object {} gives a Headline with all four fields null.
   */
  public object Headline : Adapter<GetShowQuery.Headline> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "text",
      "link",
      "launchDate",
      "expirationDate"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetShowQuery.Headline {
      var _text: String? = null
      var _link: String? = null
      var _launchDate: Any? = null
      var _expirationDate: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _link = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // launchDate and expirationDate go through NullableAnyAdapter, so they stay untyped Any?
          // values in whatever form the reader produced. Callers must interpret them as dates
          // themselves.
          2 -> _launchDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          3 -> _expirationDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetShowQuery.Headline(
        text = _text,
        link = _link,
        launchDate = _launchDate,
        expirationDate = _expirationDate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetShowQuery.Headline
    ) {
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
      writer.name("link")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.link)
      writer.name("launchDate")
      // NullableAnyAdapter writes back whatever value the model holds, so a date read as a string
      // is written back as the same string.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.launchDate)
      writer.name("expirationDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expirationDate)
    }
  }

  /**
   * All five image and callout fields are optional strings. An empty object gives a Hero with
   * every field null, and unknown keys are not stored.
   */
  public object Hero : Adapter<GetShowQuery.Hero> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "imageAlignment",
      "imageURL",
      "marathonCallout",
      "marathonImageURL",
      "mobileImageURL"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetShowQuery.Hero {
      var _imageAlignment: String? = null
      var _imageURL: String? = null
      var _marathonCallout: String? = null
      var _marathonImageURL: String? = null
      var _mobileImageURL: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _imageAlignment = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _imageURL = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _marathonCallout = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> _marathonImageURL = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> _mobileImageURL = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetShowQuery.Hero(
        imageAlignment = _imageAlignment,
        imageURL = _imageURL,
        marathonCallout = _marathonCallout,
        marathonImageURL = _marathonImageURL,
        mobileImageURL = _mobileImageURL
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetShowQuery.Hero
    ) {
      writer.name("imageAlignment")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageAlignment)
      writer.name("imageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.imageURL)
      writer.name("marathonCallout")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.marathonCallout)
      writer.name("marathonImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.marathonImageURL)
      writer.name("mobileImageURL")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mobileImageURL)
    }
  }

  /**
   * Wraps the nullable list of airing nodes. Each element is parsed by the Node adapter below.
   */
  public object Linear : Adapter<GetShowQuery.Linear> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "nodes"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetShowQuery.Linear {
      var _nodes: List<GetShowQuery.Node?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list and each of its entries can be null. obj(true) buffers each element because
          // Node.fromJson rewinds before handing it to the airing fragment adapter.
          0 -> _nodes = Node.obj(true).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return GetShowQuery.Linear(
        nodes = _nodes
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetShowQuery.Linear
    ) {
      writer.name("nodes")
      Node.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.nodes)
    }
  }

  /**
   * Follows the same typename-then-rewind pattern as Collection, but delegates the rest of the
   * object to the LinearAiringNode fragment adapter.
   */
  public object Node : Adapter<GetShowQuery.Node> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetShowQuery.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Like Collection, this rewind depends on the element having been buffered by the obj(true)
      // in Linear.
      reader.rewind()
      val linearAiringNode = LinearAiringNodeImpl_ResponseAdapter.LinearAiringNode.fromJson(
          reader, customScalarAdapters)
      // The returned Node pairs the typename string with the fragment model parsed from the same
      // JSON object.
      return GetShowQuery.Node(
        __typename = __typename!!,
        linearAiringNode = linearAiringNode
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetShowQuery.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename inside the element object that the list and obj
      // wrappers opened.
      LinearAiringNodeImpl_ResponseAdapter.LinearAiringNode.toJson(writer, customScalarAdapters,
          value.linearAiringNode)
    }
  }

  /**
   * Reads __typename and then parses the same link object with the ShowLinkNode fragment adapter.
   * It relies on the buffering set up in Show's links branch.
   */
  public object Link : Adapter<GetShowQuery.Link> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetShowQuery.Link {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of the buffered link object so that ShowLinkNode reads it from its
      // first key.
      reader.rewind()
      val showLinkNode = ShowLinkNodeImpl_ResponseAdapter.ShowLinkNode.fromJson(reader,
          customScalarAdapters)
      return GetShowQuery.Link(
        __typename = __typename!!,
        showLinkNode = showLinkNode
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetShowQuery.Link
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ShowLinkNodeImpl_ResponseAdapter.ShowLinkNode.toJson(writer, customScalarAdapters,
          value.showLinkNode)
    }
  }

  /**
   * Same pattern as Link, with the LiveShowNode fragment adapter parsing the object after
   * __typename has been captured.
   */
  public object LiveShow : Adapter<GetShowQuery.LiveShow> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetShowQuery.LiveShow {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Requires the obj(true) used for liveShow in Show; an unbuffered reader could not go back
      // to the start of the object.
      reader.rewind()
      val liveShowNode = LiveShowNodeImpl_ResponseAdapter.LiveShowNode.fromJson(reader,
          customScalarAdapters)
      return GetShowQuery.LiveShow(
        __typename = __typename!!,
        liveShowNode = liveShowNode
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetShowQuery.LiveShow
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      LiveShowNodeImpl_ResponseAdapter.LiveShowNode.toJson(writer, customScalarAdapters,
          value.liveShowNode)
    }
  }

  /**
   * Same pattern again, with the VideoNode fragment adapter reading the marathon object after
   * __typename.
   */
  public object Marathon : Adapter<GetShowQuery.Marathon> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetShowQuery.Marathon {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without the obj(true) on marathon in Show, this rewind would have no buffered object to
      // return to.
      reader.rewind()
      val videoNode = VideoNodeImpl_ResponseAdapter.VideoNode.fromJson(reader,
          customScalarAdapters)
      // A missing __typename throws at the !! even if VideoNode read its fields successfully.
      return GetShowQuery.Marathon(
        __typename = __typename!!,
        videoNode = videoNode
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetShowQuery.Marathon
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VideoNodeImpl_ResponseAdapter.VideoNode.toJson(writer, customScalarAdapters,
          value.videoNode)
    }
  }

  /**
   * Holds the show's colour and background image strings, all optional. Example: {"textColor":"x"}
   * gives a Theme with only textColor set and the other three fields null.
   */
  public object Theme : Adapter<GetShowQuery.Theme> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "backgroundColor",
      "mobileAccentColor",
      "textColor",
      "tvAppBackgroundImage"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetShowQuery.Theme {
      var _backgroundColor: String? = null
      var _mobileAccentColor: String? = null
      var _textColor: String? = null
      var _tvAppBackgroundImage: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _backgroundColor = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _mobileAccentColor = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          2 -> _textColor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _tvAppBackgroundImage = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // The Theme is always built, even when the JSON object had none of the four keys.
      return GetShowQuery.Theme(
        backgroundColor = _backgroundColor,
        mobileAccentColor = _mobileAccentColor,
        textColor = _textColor,
        tvAppBackgroundImage = _tvAppBackgroundImage
      )
    }

    /**
     * Null fields are written as JSON nulls, so a Theme read from {} writes back all four keys
     * with null values instead of an empty object.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetShowQuery.Theme
    ) {
      writer.name("backgroundColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
      writer.name("mobileAccentColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mobileAccentColor)
      writer.name("textColor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.textColor)
      writer.name("tvAppBackgroundImage")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tvAppBackgroundImage)
    }
  }
}
