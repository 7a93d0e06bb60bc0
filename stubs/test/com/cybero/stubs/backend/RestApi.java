/*
 * Builds the JSON, HTML and PNG answers of the REST paths from the shared Catalog, using each
 * request's path, query parameters, body and clock instant. Many methods copy fields of catalog
 * objects (streams, videos, shows, comics, providers) into new objects under the key names the
 * app's decoders read, and data() wraps the lists in {"data": ...}. Catalog JSON that is served
 * whole (config, providers, geo) is deep-copied first, so per-request changes such as minversion
 * or the platform filter leave the catalog as it was. Unknown ids answer 404, and featured.json
 * entries that name nothing answer 500.
 */
package com.cybero.stubs.backend;

import static com.cybero.stubs.backend.Catalog.array;
import static com.cybero.stubs.backend.Catalog.bool;
import static com.cybero.stubs.backend.Catalog.integer;
import static com.cybero.stubs.backend.Catalog.iso;
import static com.cybero.stubs.backend.Catalog.object;
import static com.cybero.stubs.backend.Catalog.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The REST answers, in the shapes the app's decoders read (each method names the app class that
 * calls the URL and the decoder that reads the answer).
 */
final class RestApi
{
    private static final String[] PLATFORMS = { "phone", "tablet", "tv", "desktop" };
    private static final String[] DRMS = { "unprotected", "widevine" };

    private final Catalog m_catalog;

    RestApi(Catalog catalog)
    {
        m_catalog = catalog;
    }

    /*--------------------------------------------------------------------------------------------*/
    // CONFIG (ConfigService + ConfigDecoder)
    /*--------------------------------------------------------------------------------------------*/

    /**
     * config.json with the simulcast feeds of schedule.json (east, west: ID, scheduleId, timezone,
     * start, end) and, when given, another minversion.
     */
    Response config(Request request, Integer minVersion)
    {
        JsonObject config = m_catalog.config.deepCopy();
        if (minVersion != null) config.addProperty("minversion", minVersion);

        JsonObject simulcast = object(config, "simulcast");
        if (simulcast == null) config.add("simulcast", simulcast = new JsonObject());
        for (Map.Entry<String, JsonElement> feed : m_catalog.schedule.getAsJsonObject("feeds").entrySet()) {
            JsonObject block = feed.getValue().getAsJsonObject().deepCopy();
            block.addProperty("scheduleId", feed.getKey());
            simulcast.add(feed.getKey(), block);
        }
        return Response.json(config);
    }

    /*--------------------------------------------------------------------------------------------*/
    // STREAMS (GetNavItemsService + NavItemDecoder, GetStreamsService + StreamJSONDecoder)
    /*--------------------------------------------------------------------------------------------*/

    /** {"data": nav items}, by view_order, leaving out stream items whose stream does not exist. */
    Response navigation(Request request)
    {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : m_catalog.navigation) {
            JsonObject item = element.getAsJsonObject();
            if ("stream".equals(str(item, "type")) && m_catalog.stream(str(item, "stream_id")) == null) continue;
            items.add(item);
        }
        items.sort(Comparator.comparingInt(item -> integer(item, "view_order", 0)));
        JsonArray data = new JsonArray();
        items.forEach(data::add);
        return Response.json(data("data", data));
    }

    /** {"data": streams}: the marathons, or (archives) the streams marked archive. */
    Response streams(Request request, boolean archives)
    {
        JsonArray data = new JsonArray();
        for (JsonObject stream : m_catalog.streams()) {
            boolean wanted = archives ? bool(stream, "archive") : "MARATHON".equals(str(stream, "type"));
            if (!wanted) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", str(stream, "slug"));
            item.addProperty("title", str(stream, "title"));
            item.addProperty("description", str(stream, "description"));
            item.addProperty("poster", str(stream, "poster"));
            item.addProperty("list_poster", str(stream, "listPoster"));
            if (stream.has("chatID")) item.addProperty("chat", str(stream, "chatID"));
            if (stream.has("vod2liveID")) item.addProperty("vod_to_live_id", str(stream, "vod2liveID"));
            item.addProperty("videoID", Catalog.mediaIdOf(stream));
            item.addProperty("title_id", String.valueOf(integer(stream, "titleID", 0)));
            item.addProperty("rating", str(stream, "tvRating"));
            data.add(item);
        }
        return Response.json(data("data", data));
    }

    /**
     * GetMarathonScheduleService (+ MarathonAiringDecoder): {"data": airings} of the marathon with
     * this vod2liveID, from the episode on now; time in milliseconds, duration in seconds.
     */
    Response marathonSchedule(Request request)
    {
        String[] segments = request.segmentsAfter("/api/schedule/marathons/");
        JsonObject stream = segments.length == 1 ? m_catalog.streamByVod2Live(segments[0]) : null;
        if (stream == null) return Response.json(404, error("no marathon with vod2liveID " + String.join("/", segments)));

        JsonArray data = new JsonArray();
        int count = integer(m_catalog.schedule, "marathonAirings", 12);
        for (Catalog.Airing airing : m_catalog.marathonAirings(stream, request.now, count)) {
            JsonObject item = new JsonObject();
            item.addProperty("duration", airing.end.getEpochSecond() - airing.start.getEpochSecond());
            item.addProperty("episodeNumber", integer(airing.video, "episode", 0));
            item.addProperty("name", str(airing.video, "title"));
            item.addProperty("seriesId", str(airing.show, "collectionID"));
            item.addProperty("seriesName", str(airing.show, "title"));
            item.addProperty("season", integer(airing.video, "season", 0));
            item.addProperty("startTime", iso(airing.start));
            item.addProperty("time", airing.start.toEpochMilli());
            item.addProperty("title", str(airing.video, "title"));
            item.addProperty("titleId", String.valueOf(integer(airing.video, "titleID", 0)));
            data.add(item);
        }
        return Response.json(data("data", data));
    }

    /*--------------------------------------------------------------------------------------------*/
    // FEATURED (GetFeatureManifestService + FeatureManifestDecoder, FeaturedShow/VideoDecoder)
    /*--------------------------------------------------------------------------------------------*/

    /** {"data": {landing, nav, shows}}, each the video, stream or show featured.json names. */
    Response featured(Request request)
    {
        JsonObject manifest = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : m_catalog.featured.entrySet()) {
            JsonObject ref = entry.getValue().getAsJsonObject();
            JsonObject item = null;
            if (ref.has("show")) item = featuredShow(m_catalog.show(str(ref, "show")));
            else if (ref.has("stream")) item = featuredStream(m_catalog.stream(str(ref, "stream")));
            else if (ref.has("video")) item = featuredVideo(m_catalog.video(str(ref, "video")), request.now);
            if (item == null) return Response.json(500, error("featured.json: unknown item for " + entry.getKey()));
            manifest.add(entry.getKey(), item);
        }
        return Response.json(data("data", manifest));
    }

    private static JsonObject featuredShow(JsonObject show)
    {
        if (show == null) return null;
        JsonObject item = new JsonObject();
        item.addProperty("type", "show");
        item.addProperty("destination_id", str(show, "collectionID"));
        item.addProperty("poster", str(show, "poster"));
        item.addProperty("show_slug", str(show, "slug"));
        item.addProperty("title", str(show, "title"));
        return item;
    }

    private JsonObject featuredVideo(JsonObject video, Instant now)
    {
        if (video == null) return null;
        JsonObject show = m_catalog.show(str(video, "show"));
        JsonObject item = new JsonObject();
        item.addProperty("type", "video");
        item.addProperty("auth", bool(video, "auth"));
        item.addProperty("show_slug", str(video, "show"));
        item.addProperty("collection_title", str(show, "title"));
        item.addProperty("video_type", str(video, "type").toLowerCase(Locale.ROOT));
        item.addProperty("description", str(video, "description"));
        item.addProperty("video_id", str(video, "id"));
        item.addProperty("launch_date", Catalog.launchDate(video, now).getEpochSecond());
        item.addProperty("poster", str(video, "poster"));
        item.addProperty("video_slug", str(video, "slug"));
        item.addProperty("title", str(video, "title"));
        item.addProperty("title_id", String.valueOf(integer(video, "titleID", 0)));
        return item;
    }

    private JsonObject featuredStream(JsonObject stream)
    {
        if (stream == null) return null;
        JsonObject show = m_catalog.show(str(stream, "show"));
        JsonObject item = new JsonObject();
        item.addProperty("type", "video");
        item.addProperty("auth", bool(stream, "auth"));
        item.addProperty("show_slug", str(stream, "show"));
        item.addProperty("collection_title", show == null ? str(stream, "title") : str(show, "title"));
        item.addProperty("video_type", str(stream, "type").toLowerCase(Locale.ROOT));
        item.addProperty("description", str(stream, "description"));
        item.addProperty("video_id", str(stream, "slug"));
        item.addProperty("poster", str(stream, "poster"));
        item.addProperty("video_slug", str(stream, "slug"));
        item.addProperty("title", str(stream, "title"));
        item.addProperty("title_id", String.valueOf(integer(stream, "titleID", 0)));
        return item;
    }

    /*--------------------------------------------------------------------------------------------*/
    // COMICS (ComicsService + ComicsDecoder)
    /*--------------------------------------------------------------------------------------------*/

    /**
     * {"data": {"rows": [{"value": series}]}}. A strip has a mobile and a desktop image with the
     * size of its PNG; a strip without a mobile PNG gets an empty mobile url.
     */
    Response comics(Request request)
    {
        JsonArray rows = new JsonArray();
        for (JsonElement element : m_catalog.comics) {
            JsonObject series = element.getAsJsonObject();
            String id = str(series, "id");
            JsonObject value = new JsonObject();
            value.addProperty("type", "series");
            value.addProperty("id", id);
            value.addProperty("title", str(series, "title"));
            value.addProperty("archiveThumbnail", imageUrl(id + "-thumb"));
            value.addProperty("artist", str(series, "artist"));
            value.addProperty("artistName", str(series, "artistName"));
            value.addProperty("reverse", bool(series, "reverse"));
            if (series.has("platformsBlacklist")) value.add("platformsBlacklist", series.get("platformsBlacklist"));
            JsonArray strips = new JsonArray();
            for (int i = 1; i <= integer(series, "strips", 0); i++) {
                JsonObject strip = new JsonObject();
                strip.add("mobile", image(id + "-" + i));
                strip.add("desktop", image(id + "-" + i + "-desktop"));
                strips.add(strip);
            }
            value.add("comics", strips);
            JsonObject row = new JsonObject();
            row.add("value", value);
            rows.add(row);
        }
        return Response.json(data("data", data("rows", rows)));
    }

    private JsonObject image(String name)
    {
        int[] size = m_catalog.imageSize(name);
        JsonObject image = new JsonObject();
        image.addProperty("url", size == null ? "" : imageUrl(name));
        image.addProperty("width", size == null ? 0 : size[0]);
        image.addProperty("height", size == null ? 0 : size[1]);
        return image;
    }

    private String imageUrl(String name)
    {
        return m_catalog.baseUrl + "/images/" + name + ".png";
    }

    /*--------------------------------------------------------------------------------------------*/
    // CURRENT SHOW (GetCurrentShowService + valdano ShowDecoder)
    /*--------------------------------------------------------------------------------------------*/

    /**
     * The airing on now on the feed named by ?instance= (the scheduleId of simulcast.east/west);
     * timestamps in seconds. An unknown instance answers 404 with an empty object.
     */
    Response currentShow(Request request)
    {
        JsonObject feed = m_catalog.feed(request.param("instance"));
        if (feed == null) return Response.json(404, new JsonObject());
        Catalog.Airing airing = m_catalog.airingAt(ZoneId.of(str(feed, "timezone")), request.now);
        if (airing == null || airing.video == null) return Response.json(404, new JsonObject());

        JsonObject video = airing.video;
        JsonObject show = airing.show;
        long duration = airing.end.getEpochSecond() - airing.start.getEpochSecond();
        JsonObject item = new JsonObject();
        item.addProperty("show_id", str(video, "id"));
        item.addProperty("blackout_type", "none");
        item.addProperty("content_id", str(video, "mediaID"));
        item.addProperty("create_time", Catalog.launchDate(video, request.now).getEpochSecond());
        item.addProperty("episode_number", String.valueOf(integer(video, "episode", 0)));
        item.addProperty("franchise_id", str(show, "collectionID"));
        item.addProperty("franchise_name", str(show, "title"));
        item.addProperty("guide_timestamp", airing.start.getEpochSecond());
        item.addProperty("last_update", request.now.getEpochSecond());
        item.addProperty("live", show.has("liveShow") && m_catalog.isLiveNow(show, request.now));
        item.addProperty("scheduled_duration", duration);
        item.addProperty("scheduled_timestamp", airing.start.getEpochSecond());
        item.addProperty("serial", airing.start.getEpochSecond() / 60);
        item.addProperty("series_id", String.valueOf(integer(show, "titleID", 0)));
        item.addProperty("series_name", str(show, "title"));
        item.addProperty("show_duration", duration);
        item.addProperty("show_timestamp", airing.start.getEpochSecond());
        item.addProperty("status", "on_air");
        item.addProperty("summary", str(video, "description"));
        item.addProperty("summary_long", str(show, "description") + " " + str(video, "description"));
        item.addProperty("title", str(video, "title"));
        item.addProperty("title_id", String.valueOf(integer(video, "titleID", 0)));
        item.addProperty("tv_rating", str(video, "tvRating"));
        return Response.json(item);
    }

    /*--------------------------------------------------------------------------------------------*/
    // TV PROVIDERS (GetProviderManifestService + ProviderManifestDecoder, ProviderDecoder)
    /*--------------------------------------------------------------------------------------------*/

    /**
     * /tve/providers.json: the manifest of providers.json; with ?platform=android|firetv only the
     * providers enabled there. /tve/sp/callback/{id}: the page a provider sign-in returns to.
     * /tve/sp/config/{requestor}: {"mvpds": [{id, displayName}]}, the providers enabled for android.
     */
    Response providers(Request request)
    {
        if (request.path.startsWith("/tve/sp/config/")) {
            JsonArray mvpds = new JsonArray();
            for (JsonElement element : array(m_catalog.providers, "mvpd")) {
                JsonObject provider = element.getAsJsonObject();
                if (!bool(object(provider, "android"), "enabled")) continue;
                JsonObject mvpd = new JsonObject();
                mvpd.addProperty("id", str(provider, "id"));
                mvpd.addProperty("displayName", str(provider, "displayName"));
                mvpds.add(mvpd);
            }
            return Response.json(data("mvpds", mvpds));
        }
        if (request.path.startsWith("/tve/sp/callback/")) {
            String id = request.path.substring("/tve/sp/callback/".length());
            for (JsonElement element : array(m_catalog.providers, "mvpd")) {
                if (id.equals(str(element.getAsJsonObject(), "id"))) {
                    return Response.html(200, "<!DOCTYPE html><html><body><h1>Signed in with "
                            + escape(str(element.getAsJsonObject(), "displayName")) + "</h1></body></html>");
                }
            }
            return Response.html(404, "<!DOCTYPE html><html><body><h1>Unknown provider</h1></body></html>");
        }

        JsonObject manifest = m_catalog.providers.deepCopy();
        String platform = request.param("platform");
        if (platform != null && !platform.isEmpty()) {
            JsonArray enabled = new JsonArray();
            for (JsonElement element : array(manifest, "mvpd")) {
                if (bool(object(element.getAsJsonObject(), platform), "enabled")) enabled.add(element);
            }
            manifest.add("mvpd", enabled);
        }
        return Response.json(manifest);
    }

    /*--------------------------------------------------------------------------------------------*/
    // GEO (com.valdano.geo LocationService: the app reads Location.country)
    /*--------------------------------------------------------------------------------------------*/

    Response geo(Request request)
    {
        return Response.json(m_catalog.geo.deepCopy());
    }

    /*--------------------------------------------------------------------------------------------*/
    // MEDIA (GetMediaManifestService + GetMediaManifestDecoder, MediaManifestDecoder)
    /*--------------------------------------------------------------------------------------------*/

    /**
     * /media/{mediaId}[/{platform}[/{drm}]]: the media manifest of a video (vod) or a stream
     * (live): per platform (phone, tablet, tv, desktop) and DRM (unprotected, widevine) the HLS
     * master URL. Videos and streams that need sign-in carry playlistProtection, so the app signs
     * the URL with a CDN token. Errors: {"error": {"code": 1000|1010|1020, "error": text}}.
     */
    Response media(Request request)
    {
        String[] segments = request.segmentsAfter("/media/");
        if (segments.length == 0 || segments.length > 3) return Response.json(404, mediaError(1000, "no media id"));
        JsonObject item = m_catalog.media(segments[0]);
        if (item == null) return Response.json(404, mediaError(1000, "media " + segments[0] + " not found"));

        List<String> platforms = segments.length > 1 ? List.of(segments[1]) : List.of(PLATFORMS);
        List<String> drms = segments.length > 2 ? List.of(segments[2]) : List.of(DRMS);
        if (!List.of(PLATFORMS).containsAll(platforms)) return Response.json(404, mediaError(1010, "platform " + segments[1] + " not found"));
        if (!List.of(DRMS).containsAll(drms)) return Response.json(404, mediaError(1020, "drm " + segments[2] + " not found"));

        boolean stream = Catalog.isStream(item);
        String mediaId = Catalog.mediaIdOf(item);
        double runtime = stream ? 0 : integer(item, "duration", 0);
        JsonObject media = new JsonObject();
        for (String platform : platforms) {
            JsonObject byDrm = new JsonObject();
            for (String drm : drms) byDrm.add(drm, mediaEntry(item, mediaId, stream, runtime));
            media.add(platform, byDrm);
        }

        JsonObject manifest = new JsonObject();
        JsonArray airingIds = new JsonArray();
        if (stream) airingIds.add("airing-" + mediaId + "-" + request.now.getEpochSecond() / 3600);
        manifest.add("airingIds", airingIds);
        manifest.addProperty("lastUpdate", request.now.toEpochMilli());
        manifest.add("media", media);
        manifest.addProperty("mediaId", mediaId);
        manifest.addProperty("network", "network");
        manifest.addProperty("type", stream ? "live" : "vod");
        return Response.json(manifest);
    }

    private JsonObject mediaEntry(JsonObject item, String mediaId, boolean stream, double runtime)
    {
        String master = m_catalog.baseUrl + "/hls/" + mediaId + "/master.m3u8";
        JsonObject entry = new JsonObject();
        entry.addProperty("adType", stream ? "linear" : "EPISODE".equals(str(item, "type")) ? "c4" : "none");
        entry.addProperty("assetId", mediaId);
        JsonArray captions = new JsonArray();
        if (!stream) {
            JsonObject caption = new JsonObject();
            caption.addProperty("language", str(m_catalog.hls, "captionLanguage"));
            caption.addProperty("location", m_catalog.baseUrl + "/hls/" + mediaId + "/captions.vtt");
            caption.addProperty("type", "608");
            captions.add(caption);
        }
        entry.add("captions", captions);
        JsonArray segments = new JsonArray();
        if (!stream && "EPISODE".equals(str(item, "type"))) {
            // three acts with the ad breaks between them
            for (int i = 0; i < 3; i++) {
                JsonObject segment = new JsonObject();
                segment.addProperty("duration", runtime / 3);
                segment.addProperty("start", runtime / 3 * i);
                segment.addProperty("segmentIdx", i);
                segments.add(segment);
            }
        }
        entry.add("contentSegments", segments);
        entry.addProperty("isAVMUX", false);
        if (bool(item, "auth")) entry.addProperty("playlistProtection", "hdnea");
        entry.addProperty("secureUrl", "");
        entry.addProperty("totalRuntime", runtime);
        entry.addProperty("url", master);
        return entry;
    }

    private static JsonObject mediaError(int code, String text)
    {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("error", text);
        return data("error", error);
    }

    /*--------------------------------------------------------------------------------------------*/
    // CDN TOKEN (GetCDNTokenService with GetCDNTokenParams)
    /*--------------------------------------------------------------------------------------------*/

    /**
     * GET or POST /cdn/token with path (required), mediaId, profile, mvpd, deviceId, tokenType as
     * query, form or JSON fields: {"token": "exp=..~acl=..~hmac=.."}, valid for an hour for the
     * directory of path.
     */
    Response cdnToken(Request request)
    {
        String path = request.param("path");
        if (path == null || !path.startsWith("/")) return Response.json(400, error("path is required"));
        String mediaId = request.param("mediaId");
        if (mediaId != null && !mediaId.isEmpty() && m_catalog.media(mediaId) == null) {
            return Response.json(404, error("media " + mediaId + " not found"));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("token", CdnToken.sign(path, request.now));
        return Response.json(answer);
    }

    /*--------------------------------------------------------------------------------------------*/
    // LEGAL (info pages of legal.*, PrivacyCenterRequest of legal.privacyCenter)
    /*--------------------------------------------------------------------------------------------*/

    Response legal(Request request)
    {
        String page = request.path.substring("/legal/".length());
        String html = page.contains("/") ? null : m_catalog.readText("legal/" + page);
        return html == null ? Response.html(404, "<!DOCTYPE html><html><body><h1>Not found</h1></body></html>")
                : Response.html(200, html);
    }

    /** The privacy center page for the JSON request UIPrivacyCenter posts: lists what it was sent. */
    Response privacyCenter(Request request)
    {
        JsonObject body = request.bodyJson();
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Privacy Center</title></head><body><h1>Privacy Center</h1>");
        if (body == null || body.size() == 0) {
            html.append("<p>No request was received. Open the privacy center from the app settings.</p>");
        }
        else {
            html.append("<p>Your request was received with these details:</p><dl>");
            for (Map.Entry<String, JsonElement> field : body.entrySet()) {
                JsonElement value = field.getValue();
                html.append("<dt>").append(escape(field.getKey())).append("</dt><dd>")
                        .append(escape(value.isJsonPrimitive() ? value.getAsString() : value.toString())).append("</dd>");
            }
            html.append("</dl><p>You can ask to see or delete your data below.</p>");
        }
        html.append("<ul><li><a href=\"").append(m_catalog.baseUrl).append("/legal/privacy.html\">Privacy Policy</a></li></ul></body></html>");
        return Response.html(200, html.toString());
    }

    /*--------------------------------------------------------------------------------------------*/
    // IMAGES
    /*--------------------------------------------------------------------------------------------*/

    Response image(Request request)
    {
        String name = request.path.substring("/images/".length());
        byte[] png = name.contains("/") || !name.endsWith(".png") ? null : m_catalog.readBytes("images/" + name);
        return png == null ? Response.text(404, "no image " + name) : new Response(200, "image/png", png);
    }

    /*--------------------------------------------------------------------------------------------*/
    // HELPERS
    /*--------------------------------------------------------------------------------------------*/

    private static JsonObject data(String key, JsonElement value)
    {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static JsonObject error(String text)
    {
        JsonObject object = new JsonObject();
        object.addProperty("error", text);
        return object;
    }

    static String escape(String text)
    {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
