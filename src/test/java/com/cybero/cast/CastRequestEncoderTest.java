/*
 * Checks the cast load request that CastRequestEncoder.encode makes from a CastRequest, which
 * pairs a start position, a ResolvedMediaManifest and a Video. Each test builds its own encoder
 * and sets its privacy and preroll flags where needed. It then reads back the MediaInfo, its
 * metadata and the custom data JSON. The video and manifest helpers give fixed inputs in which
 * only the video type, the media token and one optional caption change, so each assertion can be
 * traced to one of those inputs.
 */
package com.cybero.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Base64;

import com.cybero.videos.constants.VideoType;
import com.cybero.videos.data.Video;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.jalsator.dependencies.adobe.pass.common.data.MediaToken;
import com.valdano.video.manifest.constants.PlaybackType;
import com.valdano.video.manifest.data.Caption;
import com.valdano.video.manifest.data.ResolvedMediaManifest;
import com.valdano.video.manifest.data.TokenizedMedia;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;

/**
 * The cast load request CastRequestEncoder builds (through MediaCastEncoder) from a video and its
 * resolved media.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CastRequestEncoderTest
{
    /**
     * An episode with a token and a caption covers the fields that appear only when those inputs
     * are given, and the effect of both encoder flags.
     */
    @Test
    public void episodeIsBufferedWithShowTitleAndSignedInUser() throws Exception
    {
        // Privacy off and preroll disabled: the expected cs_ucfr value, ad string and
        // disablePrerollAd key below follow from these two calls.
        CastRequestEncoder encoder = new CastRequestEncoder();
        encoder.setPrivacyRequested(false);
        encoder.setDisablePreroll(true);

        MediaToken token = new MediaToken();
        token.userID = "user-1";
        token.mvpd = "lanternfly";
        // The token is stored Base64 encoded, so the assertion on adobeToken shows that the
        // encoder decodes it back to the plain text.
        token.serializedToken = Base64.encodeToString("<token/>".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);

        Video video = video(VideoType.EPISODE);
        // The 42000 ms start position comes back unchanged as the load request's current time.
        MediaLoadRequestData request = encoder.encode(new CastRequest(42000L, manifest(token, true), video));
        MediaInfo info = request.getMediaInfo();
        JSONObject data = info.getCustomData();

        assertEquals(42000L, request.getCurrentTime());
        assertTrue(request.getAutoplay());
        assertEquals("m-1", info.getContentId());
        // An EPISODE gives a buffered stream, while the STREAM test gets a live one.
        assertEquals(MediaInfo.STREAM_TYPE_BUFFERED, info.getStreamType());
        // For an episode the show title becomes the metadata title and the video's own title the
        // subtitle; the stream test shows the other layout.
        assertEquals("Robo Ranch", info.getMetadata().getString(MediaMetadata.KEY_TITLE));
        assertEquals("Plow Mode", info.getMetadata().getString(MediaMetadata.KEY_SUBTITLE));

        assertEquals("m-1", data.getString("mediaId"));
        assertEquals("episode", data.getJSONObject("contentMetadata").getString("videoType"));
        assertEquals("Robo Ranch", data.getJSONObject("contentMetadata").getString("franchise"));
        // This key is present because setDisablePreroll(true) was called; the stream test never
        // calls it and finds no such key.
        assertTrue(data.getBoolean("disablePrerollAd"));
        assertEquals("cea608", data.getJSONArray("captions").getJSONObject(0).getString("type"));
        // The token's user and provider go along, and the token itself decoded.
        assertEquals("user-1", data.getJSONObject("userData").getString("adobeHashId"));
        assertEquals("lanternfly", data.getJSONObject("userData").getString("mvpd"));
        assertEquals("<token/>", data.getString("adobeToken"));
        // No privacy request: comScore may use the data, and the ad string says so.
        assertEquals("1", data.getJSONObject("analytics").getJSONObject("comscore").getJSONObject("tags").getString("cs_ucfr"));
        assertEquals("1YNN", data.getJSONObject("ads").getJSONArray("kvp").getJSONArray(0).getString(1));
        // The video itself, for the app to read back from the receiver's status.
        assertEquals(video, new VideoDecoder().decode(info));
    }

    /**
     * Privacy on, no token and no captions are the opposite inputs to the episode test, so each
     * key asserted there is checked here in its absent or flipped form.
     */
    @Test
    public void streamIsLiveWithItsOwnTitleAndPrivacyRequested() throws Exception
    {
        CastRequestEncoder encoder = new CastRequestEncoder();
        encoder.setPrivacyRequested(true);

        // The start position is 0, and the manifest has neither a token nor a caption.
        MediaInfo info = encoder.encode(new CastRequest(0L, manifest(null, false), video(VideoType.STREAM))).getMediaInfo();
        JSONObject data = info.getCustomData();

        assertEquals(MediaInfo.STREAM_TYPE_LIVE, info.getStreamType());
        assertEquals("Plow Mode", info.getMetadata().getString(MediaMetadata.KEY_TITLE));
        // A stream puts the video's own title in the metadata title and leaves the subtitle unset.
        assertNull(info.getMetadata().getString(MediaMetadata.KEY_SUBTITLE));
        assertEquals("live", data.getJSONObject("contentMetadata").getString("videoType"));
        assertFalse(data.has("disablePrerollAd"));
        // With no token the encoder adds no adobeToken key, and userData is an empty object rather
        // than missing.
        assertFalse(data.has("adobeToken"));
        assertEquals(0, data.getJSONArray("captions").length());
        assertEquals(0, data.getJSONObject("userData").length());
        // cs_ucfr and the ad string both change with the privacy flag: 0 and 1YYN here, against 1
        // and 1YNN when privacy is not requested.
        assertEquals("0", data.getJSONObject("analytics").getJSONObject("comscore").getJSONObject("tags").getString("cs_ucfr"));
        assertEquals("1YYN", data.getJSONObject("ads").getJSONArray("kvp").getJSONArray(0).getString(1));
    }

    /**
     * With no setter calls, a CLIP is keyed in custom data by its video id v-1 while its content
     * id stays the media id m-1; the episode test has m-1 in both places.
     */
    @Test
    public void clipIsIdentifiedByItsIdAndPlayedByItsMediaId() throws Exception
    {
        MediaInfo info = new CastRequestEncoder().encode(new CastRequest(0L, manifest(null, false), video(VideoType.CLIP))).getMediaInfo();

        assertEquals("v-1", info.getCustomData().getString("mediaId"));
        assertEquals("m-1", info.getContentId());
    }

    /**
     * The video id is v-1 and the media id m-1, so a test can tell which of the two the encoder
     * used; only the type varies.
     */
    private static Video video(VideoType type)
    {
        return new Video(false, "c-1", "robo-ranch", "Robo Ranch", null, 660.0, 1, null, "v-1", null, null, "m-1",
                "https://images.example/poster.png", 1, "robo-ranch-s1e1", "Plow Mode", null, "TV-PG", type, 0L, 0);
    }

    /**
     * A null token and false leave the TokenizedMedia with no token and no captions; the
     * manifest's media id is m-1, the same as the video's.
     */
    private static ResolvedMediaManifest manifest(MediaToken token, boolean captions)
    {
        TokenizedMedia media = new TokenizedMedia();
        media.token = token;

        // One empty Caption is enough for a caption entry to appear; the episode test expects its
        // type to be cea608.
        if (captions) media.captions.add(new Caption());

        // The playback type is VOD even in the stream test, so the live stream type there comes
        // from the video's type and not from the manifest.
        return new ResolvedMediaManifest(new HashSet<>(), 0L, "m-1", media, "network", PlaybackType.VOD);
    }
}
