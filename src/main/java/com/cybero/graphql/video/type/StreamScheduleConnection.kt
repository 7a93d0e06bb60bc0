package com.cybero.graphql.video.type

import com.apollographql.apollo3.api.ObjectType

class StreamScheduleConnection {
  companion object {
    /**
     * Descriptor for StreamScheduleConnection, the type of the "streamSchedule" and "schedule" fields.
     */
    val type: ObjectType = ObjectType(
      name = "StreamScheduleConnection",
      keyFields = emptyList(),
      implements = emptyList()
    )
  }
}
