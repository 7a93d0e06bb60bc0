/*
 * Reads a whole asset into a UTF-8 string, copying its stream in chunks.
 */
package com.jalsator.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Asset helpers.
 */
public final class AssetUtil
{
    private AssetUtil()
    {
    }

    /**
     * The whole asset at the path, read as UTF-8 text.
     */
    public static String getFileAsString(Context context, String path) throws IOException
    {
        // The stream closes even when a read throws, and the IOException still reaches the caller.
        try (InputStream input = context.getAssets().open(path)) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;

            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
            }

            // Decoding once after all chunks keeps multi-byte characters that straddle two
            // 8192-byte reads intact.
            return new String(output.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
