/*
 * Converts StreamNode fragment data between JSON and the Kotlin data classes through Apollo's
 * Adapter interface. StreamNode.fromJson walks the object's keys, maps each to an index in
 * RESPONSE_NAMES, reads the value with a string adapter or with the Video adapter, and builds the
 * data class at the end. The Video adapter reads __typename, rewinds the reader, then has
 * VideoNodeImpl_ResponseAdapter.VideoNode read the same object again. toJson writes the keys in a
 * fixed order, and a video's fragment fields go into the same JSON object right after its
 * __typename.
 */
package com.cybero.graphql.video.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object StreamNodeImpl_ResponseAdapter {

    // This implementation depends on the order of the fields in {@code StreamNode.RESPONSE_NAMES} to ensure that fields
    // are mapped correctly. It is possible that this could break when the field statement of the related fragments is
    // being changed.
    object StreamNode : Adapter<com.cybero.graphql.video.fragment.StreamNode> {
        /**
         * Each name's position is the index selectName returns, so the when branches 0 to 6 must
         * keep this order; inserting a name shifts every later branch.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "chatID",
            "description",
            "listPoster",
            "poster",
            "slug",
            "title",
            "video"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.cybero.graphql.video.fragment.StreamNode {
            // Every field starts null, so a key missing from the JSON leaves it null; only slug
            // and title are later forced non-null.
            var chatID: String? = null
            var description: String? = null
            var listPoster: String? = null
            var poster: String? = null
            var slug: String? = null
            var title: String? = null
            var video: com.cybero.graphql.video.fragment.StreamNode.Video? = null

            while (true) {
                // selectName gives the matched name's position, for example "slug" gives 4 and is
                // read with StringAdapter; any other result ends the loop.
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> chatID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> listPoster = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> poster = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // slug and title use the non-null StringAdapter, unlike the four nullable
                    // strings above.
                    4 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) hands the Video adapter a buffered reader so its rewind works, and
                    // nullable() turns a JSON null into a null video.
                    6 -> video = Video.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // slug!! and title!! throw NullPointerException if either key never appeared.
            return com.cybero.graphql.video.fragment.StreamNode(
                chatID = chatID,
                description = description,
                listPoster = listPoster,
                poster = poster,
                slug = slug!!,
                title = title!!,
                video = video
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.cybero.graphql.video.fragment.StreamNode
        ) {
            // Every key is written, null values included, in the same order as RESPONSE_NAMES.
            writer.name("chatID")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.chatID)

            writer.name("description")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

            writer.name("listPoster")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.listPoster)

            writer.name("poster")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.poster)

            writer.name("slug")
            StringAdapter.toJson(writer, customScalarAdapters, value.slug)

            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)

            writer.name("video")
            // Same wrapping as in fromJson, so a null video is written as a JSON null.
            Video.obj(true).nullable().toJson(writer, customScalarAdapters, value.video)
        }
    }

    // This implementation depends on the order of the fields in {@code Video.RESPONSE_NAMES} to ensure that fields
    // are mapped correctly. It is possible that this could break when the field statement of the related fragments is
    // being changed.
    object Video : Adapter<com.cybero.graphql.video.fragment.StreamNode.Video> {
        /**
         * Only __typename is read here; the remaining keys are left to the VideoNode adapter.
         */
        val RESPONSE_NAMES: List<String> = listOf(
          "__typename"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.cybero.graphql.video.fragment.StreamNode.Video {
            var __typename: String? = null

            // Parse conditional data in two steps
            loop@while (true) {
                // First pass: stops as soon as selectName yields anything other than index 0.
                when(reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }
            // Moves the reader back to the start of the object so the VideoNode adapter also sees
            // keys that the first pass skipped or never reached.
            reader.rewind()

            val videoNode = VideoNodeImpl_ResponseAdapter.VideoNode.fromJson(reader, customScalarAdapters)

            // __typename!! throws if the object had no __typename.
            return com.cybero.graphql.video.fragment.StreamNode.Video(
                __typename = __typename!!,
                videoNode = videoNode
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.cybero.graphql.video.fragment.StreamNode.Video
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

            // The VideoNode fields are written into the same object after __typename, giving one
            // flat JSON object.
            VideoNodeImpl_ResponseAdapter.VideoNode.toJson(writer, customScalarAdapters, value.videoNode)
        }
    }
}
