package com.cybero.streams.data.decoders

import com.cybero.graphql.video.fragment.LiveShowContactInfoNode
import com.cybero.streams.data.LiveShowContactInfo

class LiveShowContactInfoDecoder {
    fun decode(p_value: LiveShowContactInfoNode): LiveShowContactInfo {
        return LiveShowContactInfo(
            email = p_value.email,
            skype = p_value.skype,
            telephone = p_value.telephone
        )
    }
}
