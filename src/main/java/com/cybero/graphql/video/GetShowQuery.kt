/*
 * Describes a GraphQL query that fetches a single show by its slug, built on the Apollo Kotlin
 * runtime. A GetShowQuery instance carries the slug variable, which serializeVariables hands to
 * the variables adapter, while adapter() turns the response JSON into Data and its nested Show
 * classes. Classes that pair a __typename with a fragment object hold the fields chosen by a named
 * fragment in the operation text. rootField exposes the selection tree rooted at the schema's
 * Query type, and the companion supplies the text, name and id that the overrides return.
 */
package com.cybero.graphql.video

import com.cybero.graphql.video.adapter.GetShowQuery_ResponseAdapter
import com.cybero.graphql.video.adapter.GetShowQuery_VariablesAdapter
import com.cybero.graphql.video.fragment.LinearAiringNode
import com.cybero.graphql.video.fragment.LiveShowNode
import com.cybero.graphql.video.fragment.ShowLinkNode
import com.cybero.graphql.video.fragment.VideoCollectionNode
import com.cybero.graphql.video.fragment.VideoNode
import com.cybero.graphql.video.selections.GetShowQuerySelections
import com.cybero.graphql.video.type.SeasonOrder
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * The slug property is the only query variable and maps to the non-null $slug argument declared in
 * the operation text.
 */
data class GetShowQuery(
  val slug: String,
) : Query<GetShowQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  /**
   * Delegates to the variables adapter and passes the whole query instance, so the slug is read
   * from this object rather than passed separately.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    GetShowQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * obj() wraps the Data adapter so that it reads and writes its value as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetShowQuery_ResponseAdapter.Data.obj()

  /**
   * The type is fully qualified because the simple name Query already refers to the imported
   * Apollo interface that this class implements.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = com.cybero.graphql.video.type.Query.type
  )
      .selections(
          selections = GetShowQuerySelections.root,
      )
      .build()

  /**
   * The show field is nullable, so callers must handle a response that has no show.
   */
  data class Data(
    val show: Show?,
  ) : Query.Data

  /**
   * Only slug and title are non-null; every other field may be absent and must be null-checked.
   */
  data class Show(
    val collectionID: String?,
    val collection: Collection?,
    val headline: Headline?,
    val hero: Hero?,
    val includeClips: Boolean?,
    val linear: Linear?,
    val listPoster: String?,
    val links: List<Link?>?,
    val liveShow: LiveShow?,
    val marathon: Marathon?,
    val scarlettID: Int?,
    val seasonOrder: SeasonOrder?,
    val slug: String,
    val theme: Theme?,
    val title: String,
    val tuneIn: String?,
    val tvRating: String?,
  )

  /**
   * Each wrapper of this shape keeps the __typename from the response next to the fragment object
   * that holds the selected fields.
   */
  data class Collection(
    val __typename: String,
    val videoCollectionNode: VideoCollectionNode,
  )

  /**
   * The two date fields are typed Any?, so callers must inspect or cast their runtime value before
   * use.
   */
  data class Headline(
    val text: String?,
    val link: String?,
    val launchDate: Any?,
    val expirationDate: Any?,
  )

  data class Hero(
    val imageAlignment: String?,
    val imageURL: String?,
    val marathonCallout: String?,
    val marathonImageURL: String?,
    val mobileImageURL: String?,
  )

  /**
   * The operation requests linear(first: 1), so nodes is asked for at most one airing.
   */
  data class Linear(
    val nodes: List<Node?>?,
  )

  data class Node(
    val __typename: String,
    val linearAiringNode: LinearAiringNode,
  )

  data class Link(
    val __typename: String,
    val showLinkNode: ShowLinkNode,
  )

  data class LiveShow(
    val __typename: String,
    val liveShowNode: LiveShowNode,
  )

  data class Marathon(
    val __typename: String,
    val videoNode: VideoNode,
  )

  data class Theme(
    val backgroundColor: String?,
    val mobileAccentColor: String?,
    val textColor: String?,
    val tvAppBackgroundImage: String?,
  )

  companion object {
    /**
     * id() returns this constant.
     */
    const val OPERATION_ID: String =
        "1875f736179dd6824fecd4ad4479a4c3cc47398b630463a977cc8cbe5bb13896"

    /**
     * The ${'$'} sequence yields a literal dollar sign inside the Kotlin string. Some fragments
     * are reached only through other fragments: VideoCollectionNode spreads SeasonNode, and
     * LiveShowNode spreads StreamNode and the contact and link nodes. The nested lists ask for up
     * to 1000 videos per season and 200 collection videos.
     */
    const val OPERATION_DOCUMENT: String =
        "query GetShow(${'$'}slug: String!) { show(slug: ${'$'}slug) { collectionID collection { __typename ...VideoCollectionNode } headline { text link launchDate expirationDate } hero { imageAlignment imageURL marathonCallout marathonImageURL mobileImageURL } includeClips linear(first: 1) { nodes { __typename ...LinearAiringNode } } listPoster links { __typename ...ShowLinkNode } liveShow { __typename ...LiveShowNode } marathon { __typename ...VideoNode } scarlettID seasonOrder slug theme { backgroundColor mobileAccentColor textColor tvAppBackgroundImage } title tuneIn tvRating } }  fragment VideoNode on Video { id auth collectionID collectionSlug collectionTitle description duration episodeNumber expirationDate launchDate mediaID poster seasonNumber slug title titleID tvRating type }  fragment SeasonNode on Season { name number videos(sort: [\"episodeNumber\",\"launchDate:desc\"], first: 1000) { nodes { __typename ...VideoNode } } }  fragment VideoCollectionNode on VideoCollection { id description poster seasons(types: [CLIP,EPISODE], liveOnly: true) { nodes { __typename ...SeasonNode } } videos(first: 200, platforms: [ONLINE_EXCLUSIVE], sort: [\"launchDate:desc\"]) { nodes { __typename ...VideoNode } } slug title tvRating }  fragment LinearAiringNode on LinearAiring { description endTime episodeNumber firstAiring seasonNumber seriesScarlettID seriesTitle seriesTitleID startTime title titleID tvRating }  fragment ShowLinkNode on ShowLink { url title type }  fragment LiveShowContactInfoNode on LiveShowContactInfo { email skype telephone }  fragment LiveShowLinkNode on LiveShowLink { url title }  fragment StreamAiringNode on StreamAiring { date description duration isReplay label startTime title }  fragment StreamNode on Stream { chatID description listPoster poster slug title video { __typename ...VideoNode } }  fragment LiveShowNode on LiveShow { archive { __typename ...VideoCollectionNode } contactInfo { __typename ...LiveShowContactInfoNode } blurb description isLive links { __typename ...LiveShowLinkNode } logo pip { __typename ...VideoNode } poster slug schedule { nodes { __typename ...StreamAiringNode } } stream { __typename ...StreamNode } title }"

    /**
     * Matches the operation name in the query GetShow header of the document text.
     */
    const val OPERATION_NAME: String = "GetShow"
  }
}
