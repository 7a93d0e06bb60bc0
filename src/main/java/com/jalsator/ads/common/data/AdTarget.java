package com.jalsator.ads.common.data;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * A configured ad placement. Its ID and params may hold ${...} tokens that callers fill in on a
 * clone, so the configured template stays intact.
 */
public class AdTarget extends Ad implements Cloneable
{
    /**
     * The params bundle and sizes list are copied, so changing them on the clone leaves this
     * target as it was.
     */
    @Override
    public AdTarget clone()
    {
        AdTarget target = new AdTarget();

        target.ID = ID;
        target.params = params == null ? null : new Bundle(params);
        target.sizes = sizes == null ? null : new ArrayList<>(sizes);

        return target;
    }
}
