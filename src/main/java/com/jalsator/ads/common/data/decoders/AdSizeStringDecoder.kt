package com.jalsator.ads.common.data.decoders

import com.jalsator.ads.common.data.AdSize
import com.jalsator.ads.common.utils.AdUtil
import com.jalsator.net.IObjectDecoder

import java.util.ArrayList

/**
 * Decodes a size list such as "320x50,300x250". A value that is not a string gives an empty list.
 */
class AdSizeStringDecoder : IObjectDecoder<ArrayList<AdSize>> {
    override fun decode(p_input: Any?): ArrayList<AdSize> {
        return AdUtil.createSizesFromString(p_input as? String)
    }
}
