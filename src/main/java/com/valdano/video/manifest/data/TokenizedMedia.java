/*
 * A Media extended with a MediaToken and a tokenized URL; the copying constructor reuses Media's
 * copy and leaves both new fields null.
 */
package com.valdano.video.manifest.data;

import com.jalsator.dependencies.adobe.pass.common.data.MediaToken;

public class TokenizedMedia extends Media
{
    public TokenizedMedia() { }

    public TokenizedMedia(Media source)
    {
        super(source);
    }

    public MediaToken token;

    public String tokenizedUrl;
}
