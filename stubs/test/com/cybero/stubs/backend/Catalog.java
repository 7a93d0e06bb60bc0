package com.cybero.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The data of stubs/data, loaded once with "${base}" replaced by the server's base URL, and what
 * is computed from it: video dates, the linear schedule, marathon loops, live-show airings and
 * search matching.
 */
final class Catalog
{
    /** Dates as the services write them, e.g. 2024-05-01T23:00:00.000Z. */
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    final String baseUrl;
    final Path dataDir;

    final JsonObject config;
    final JsonArray navigation;
    final JsonObject featured;
    final JsonArray comics;
    final JsonObject providers;
    final JsonObject geo;
    final JsonObject schedule;
    final JsonObject hls;

    private final Map<String, JsonObject> m_shows = new LinkedHashMap<>();
    private final Map<String, JsonObject> m_videos = new LinkedHashMap<>();
    private final Map<String, JsonObject> m_streams = new LinkedHashMap<>();

    Catalog(Path dataDir, String baseUrl)
    {
        this.baseUrl = baseUrl;
        this.dataDir = dataDir;

        config = readJson("config.json").getAsJsonObject();
        navigation = readJson("navigation.json").getAsJsonArray();
        featured = readJson("featured.json").getAsJsonObject();
        comics = readJson("comics.json").getAsJsonArray();
        providers = readJson("providers.json").getAsJsonObject();
        geo = readJson("geo.json").getAsJsonObject();
        schedule = readJson("schedule.json").getAsJsonObject();
        hls = readJson("hls.json").getAsJsonObject();

        for (JsonElement e : readJson("shows.json").getAsJsonArray()) m_shows.put(str(e.getAsJsonObject(), "slug"), e.getAsJsonObject());
        for (JsonElement e : readJson("videos.json").getAsJsonArray()) m_videos.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : readJson("streams.json").getAsJsonArray()) m_streams.put(str(e.getAsJsonObject(), "slug"), e.getAsJsonObject());
    }

    /*--------------------------------------------------------------------------------------------*/
    // FILES
    /*--------------------------------------------------------------------------------------------*/

    /** A text file of the data directory with "${base}" replaced; null when it does not exist. */
    String readText(String relative)
    {
        byte[] bytes = readBytes(relative);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8).replace("${base}", baseUrl);
    }

    /** Null when the file does not exist or the name leaves the data directory. */
    byte[] readBytes(String relative)
    {
        Path file = dataDir.resolve(relative).normalize();
        if (!file.startsWith(dataDir.normalize()) || !Files.isRegularFile(file)) return null;
        try {
            return Files.readAllBytes(file);
        }
        catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private JsonElement readJson(String relative)
    {
        String text = readText(relative);
        if (text == null) throw new IllegalStateException("stub backend: missing data file " + dataDir.resolve(relative));
        return JsonParser.parseString(text);
    }

    /** Width and height of a PNG of images/, or null when there is no such image. */
    int[] imageSize(String name)
    {
        byte[] png = readBytes("images/" + name + ".png");
        if (png == null || png.length < 24) return null;
        return new int[] { readInt(png, 16), readInt(png, 20) };
    }

    private static int readInt(byte[] b, int at)
    {
        return ((b[at] & 0xff) << 24) | ((b[at + 1] & 0xff) << 16) | ((b[at + 2] & 0xff) << 8) | (b[at + 3] & 0xff);
    }

    /*--------------------------------------------------------------------------------------------*/
    // LOOKUPS
    /*--------------------------------------------------------------------------------------------*/

    List<JsonObject> shows()
    {
        return new ArrayList<>(m_shows.values());
    }

    JsonObject show(String slug)
    {
        return slug == null ? null : m_shows.get(slug);
    }

    List<JsonObject> videos()
    {
        return new ArrayList<>(m_videos.values());
    }

    JsonObject video(String id)
    {
        return id == null ? null : m_videos.get(id);
    }

    List<JsonObject> streams()
    {
        return new ArrayList<>(m_streams.values());
    }

    JsonObject stream(String slug)
    {
        return slug == null ? null : m_streams.get(slug);
    }

    JsonObject streamByVod2Live(String vod2liveID)
    {
        for (JsonObject stream : m_streams.values()) {
            if (vod2liveID.equals(str(stream, "vod2liveID"))) return stream;
        }
        return null;
    }

    /** All videos of a show: episodes by season and number, then clips by launch (newest first). */
    List<JsonObject> videosOf(String showSlug)
    {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject video : m_videos.values()) {
            if (showSlug.equals(str(video, "show"))) list.add(video);
        }
        list.sort(Comparator.comparing((JsonObject v) -> "CLIP".equals(str(v, "type")) ? 1 : 0)
                .thenComparingInt(v -> integer(v, "season", 0))
                .thenComparingInt(v -> integer(v, "episode", 0))
                .thenComparingInt(v -> integer(v, "launchDaysAgo", 0)));
        return list;
    }

    List<JsonObject> episodesOf(String showSlug)
    {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject video : videosOf(showSlug)) {
            if ("EPISODE".equals(str(video, "type"))) list.add(video);
        }
        return list;
    }

    /**
     * A video by its mediaID (a clip also by its id, which the app asks clips' media by), or a stream
     * by its slug (a stream's media id); null when neither.
     */
    JsonObject media(String mediaId)
    {
        for (JsonObject video : m_videos.values()) {
            if (mediaId.equals(str(video, "mediaID"))) return video;
            if ("CLIP".equals(str(video, "type")) && mediaId.equals(str(video, "id"))) return video;
        }
        return m_streams.get(mediaId);
    }

    /** Entries of streams.json carry "platforms" (or a vod2liveID); videos carry neither. */
    static boolean isStream(JsonObject item)
    {
        return item.has("vod2liveID") || item.has("platforms");
    }

    /** The media id of a video (its mediaID) or of a stream (its slug). */
    static String mediaIdOf(JsonObject item)
    {
        return isStream(item) ? str(item, "slug") : str(item, "mediaID");
    }

    /*--------------------------------------------------------------------------------------------*/
    // VIDEO DATES
    /*--------------------------------------------------------------------------------------------*/

    /** Launch: midnight UTC of the current day less launchDaysAgo days. */
    static Instant launchDate(JsonObject video, Instant now)
    {
        return now.truncatedTo(ChronoUnit.DAYS).minus(integer(video, "launchDaysAgo", 0), ChronoUnit.DAYS);
    }

    /** Expiration: midnight UTC of the current day plus expiresInDays days; null when it never expires. */
    static Instant expirationDate(JsonObject video, Instant now)
    {
        if (!video.has("expiresInDays")) return null;
        return now.truncatedTo(ChronoUnit.DAYS).plus(integer(video, "expiresInDays", 0), ChronoUnit.DAYS);
    }

    /** Launched and not expired. */
    static boolean isAvailable(JsonObject video, Instant now)
    {
        Instant expiration = expirationDate(video, now);
        return !launchDate(video, now).isAfter(now) && (expiration == null || expiration.isAfter(now));
    }

    static String iso(Instant instant)
    {
        return instant == null ? null : ISO.format(instant);
    }

    /*--------------------------------------------------------------------------------------------*/
    // LINEAR SCHEDULE
    /*--------------------------------------------------------------------------------------------*/

    /** One airing: a video of a show from start to end. */
    static final class Airing
    {
        final Instant start;
        final Instant end;
        final JsonObject show;
        final JsonObject video;

        Airing(Instant start, Instant end, JsonObject show, JsonObject video)
        {
            this.start = start;
            this.end = end;
            this.show = show;
            this.video = video;
        }

        boolean contains(Instant instant)
        {
            return !start.isAfter(instant) && end.isAfter(instant);
        }
    }

    ZoneId scheduleZone()
    {
        return ZoneId.of(str(schedule, "timezone"));
    }

    private LocalTime dayStart()
    {
        return LocalTime.parse(str(schedule, "dayStart"));
    }

    /** The broadcast day (starting at dayStart in the zone) that holds the instant. */
    LocalDate broadcastDay(ZoneId zone, Instant instant)
    {
        ZonedDateTime local = instant.atZone(zone);
        LocalDate day = local.toLocalDate();
        return local.toLocalTime().isBefore(dayStart()) ? day.minusDays(1) : day;
    }

    Instant dayStartOf(ZoneId zone, LocalDate day)
    {
        return ZonedDateTime.of(day, dayStart(), zone).toInstant();
    }

    /**
     * The airings of one broadcast day of the lineup, in the given zone (the east feed uses the
     * schedule's zone, the west feed its own, so it airs the same lineup at the same local times).
     * Each lineup entry is cut into slots of slotMinutes; each slot airs an episode of the entry's
     * show, chosen from the date and slot so that a day never repeats the day before.
     */
    List<Airing> linearDay(ZoneId zone, LocalDate day)
    {
        List<Airing> airings = new ArrayList<>();
        int slotMinutes = integer(schedule, "slotMinutes", 30);
        int slot = 0;
        for (JsonElement element : schedule.getAsJsonArray("lineup")) {
            JsonObject entry = element.getAsJsonObject();
            LocalTime time = LocalTime.parse(str(entry, "start"));
            LocalDate date = time.isBefore(dayStart()) ? day.plusDays(1) : day;
            Instant start = ZonedDateTime.of(date, time, zone).toInstant();
            JsonObject show = show(str(entry, "show"));
            List<JsonObject> episodes = episodesOf(str(entry, "show"));
            int minutes = integer(entry, "minutes", slotMinutes);
            for (int offset = 0; offset < minutes; offset += slotMinutes, slot++) {
                Instant slotStart = start.plus(offset, ChronoUnit.MINUTES);
                Instant slotEnd = slotStart.plus(Math.min(slotMinutes, minutes - offset), ChronoUnit.MINUTES);
                JsonObject video = episodes.isEmpty() ? null
                        : episodes.get((int) Math.floorMod(day.toEpochDay() * 7 + slot, (long) episodes.size()));
                airings.add(new Airing(slotStart, slotEnd, show, video));
            }
        }
        airings.sort(Comparator.comparing(a -> a.start));
        return airings;
    }

    /** The airing on at the instant, or null. */
    Airing airingAt(ZoneId zone, Instant instant)
    {
        for (Airing airing : linearDay(zone, broadcastDay(zone, instant))) {
            if (airing.contains(instant)) return airing;
        }
        return null;
    }

    /** The next airings of a show (the one on now included) over the coming week. */
    List<Airing> nextAiringsOf(String showSlug, Instant now, int count)
    {
        List<Airing> list = new ArrayList<>();
        ZoneId zone = scheduleZone();
        LocalDate day = broadcastDay(zone, now);
        for (int d = 0; d < 7 && list.size() < count; d++) {
            for (Airing airing : linearDay(zone, day.plusDays(d))) {
                if (airing.end.isAfter(now) && airing.show != null && showSlug.equals(str(airing.show, "slug"))) {
                    list.add(airing);
                    if (list.size() == count) break;
                }
            }
        }
        return list;
    }

    /** The simulcast feed of schedule.json named by its scheduleId ("east", "west"); null when unknown. */
    JsonObject feed(String scheduleId)
    {
        JsonObject feeds = schedule.getAsJsonObject("feeds");
        return scheduleId == null || !feeds.has(scheduleId) ? null : feeds.getAsJsonObject(scheduleId);
    }

    /*--------------------------------------------------------------------------------------------*/
    // MARATHONS
    /*--------------------------------------------------------------------------------------------*/

    /**
     * A marathon loops the episodes of its show without end from marathonEpoch; gives the episode
     * on now and the ones after it.
     */
    List<Airing> marathonAirings(JsonObject stream, Instant now, int count)
    {
        List<Airing> airings = new ArrayList<>();
        JsonObject show = show(str(stream, "show"));
        List<JsonObject> episodes = show == null ? List.of() : episodesOf(str(show, "slug"));
        if (episodes.isEmpty()) return airings;

        long loopSeconds = 0;
        for (JsonObject episode : episodes) loopSeconds += integer(episode, "duration", 0);
        Instant epoch = Instant.parse(str(schedule, "marathonEpoch"));
        long intoLoop = Math.floorMod(Duration.between(epoch, now).getSeconds(), loopSeconds);
        Instant loopStart = now.truncatedTo(ChronoUnit.SECONDS).minusSeconds(intoLoop);

        Instant start = loopStart;
        int index = 0;
        while (airings.size() < count) {
            JsonObject episode = episodes.get(index % episodes.size());
            Instant end = start.plusSeconds(integer(episode, "duration", 0));
            if (end.isAfter(now)) airings.add(new Airing(start, end, show, episode));
            start = end;
            index++;
        }
        return airings;
    }

    /*--------------------------------------------------------------------------------------------*/
    // LIVE SHOW
    /*--------------------------------------------------------------------------------------------*/

    /** One airing of a live show: live on its days, replayed the night after. */
    static final class LiveAiring
    {
        final Instant start;
        final Instant end;
        final boolean replay;
        final String label;

        LiveAiring(Instant start, Instant end, boolean replay, String label)
        {
            this.start = start;
            this.end = end;
            this.replay = replay;
            this.label = label;
        }
    }

    /** The airings of a show's liveShow that end after from, over the given number of days. */
    List<LiveAiring> liveAirings(JsonObject show, Instant from, int days)
    {
        List<LiveAiring> list = new ArrayList<>();
        JsonObject liveShow = show == null ? null : show.getAsJsonObject("liveShow");
        if (liveShow == null) return list;
        JsonObject spec = liveShow.getAsJsonObject("airings");
        ZoneId zone = ZoneId.of(str(spec, "timezone"));
        List<DayOfWeek> weekdays = new ArrayList<>();
        for (JsonElement day : spec.getAsJsonArray("days")) weekdays.add(DayOfWeek.valueOf(day.getAsString().toUpperCase(Locale.ROOT)));
        int minutes = integer(spec, "minutes", 60);
        LocalDate first = from.atZone(zone).toLocalDate().minusDays(1);

        for (int d = 0; d <= days; d++) {
            LocalDate date = first.plusDays(d);
            if (!weekdays.contains(date.getDayOfWeek())) continue;
            Instant start = ZonedDateTime.of(date, LocalTime.parse(str(spec, "start")), zone).toInstant();
            list.add(new LiveAiring(start, start.plus(minutes, ChronoUnit.MINUTES), false, str(spec, "label")));
            if (spec.has("replayStart")) {
                Instant replay = ZonedDateTime.of(date.plusDays(1), LocalTime.parse(str(spec, "replayStart")), zone).toInstant();
                list.add(new LiveAiring(replay, replay.plus(minutes, ChronoUnit.MINUTES), true, str(spec, "replayLabel")));
            }
        }
        list.removeIf(airing -> !airing.end.isAfter(from) || airing.start.isAfter(from.plus(days, ChronoUnit.DAYS)));
        list.sort(Comparator.comparing(a -> a.start));
        return list;
    }

    /** The show whose liveShow has this slug, or null. */
    JsonObject showOfLiveShow(String liveShowSlug)
    {
        for (JsonObject show : m_shows.values()) {
            JsonObject liveShow = show.getAsJsonObject("liveShow");
            if (liveShow != null && liveShowSlug.equals(str(liveShow, "slug"))) return show;
        }
        return null;
    }

    boolean isLiveNow(JsonObject show, Instant now)
    {
        for (LiveAiring airing : liveAirings(show, now, 1)) {
            if (!airing.replay && !airing.start.isAfter(now) && airing.end.isAfter(now)) return true;
        }
        return false;
    }

    /*--------------------------------------------------------------------------------------------*/
    // SEARCH
    /*--------------------------------------------------------------------------------------------*/

    /**
     * Score of a text against a query: every word of the query must occur in the title or the
     * other texts (0 otherwise). A word in the title counts 3 (4 when a title word starts with it),
     * elsewhere 1; the whole query equal to the title adds 5.
     */
    static double score(String query, String title, String... others)
    {
        String[] words = query.toLowerCase(Locale.ROOT).split("[^\\p{Alnum}]+");
        String lowerTitle = title == null ? "" : title.toLowerCase(Locale.ROOT);
        StringBuilder rest = new StringBuilder();
        for (String other : others) if (other != null) rest.append(' ').append(other.toLowerCase(Locale.ROOT));

        double score = 0;
        int counted = 0;
        for (String word : words) {
            if (word.isEmpty()) continue;
            counted++;
            if (lowerTitle.contains(word)) {
                score += (" " + lowerTitle).matches("(?s).*[^\\p{Alnum}]" + java.util.regex.Pattern.quote(word) + ".*") ? 4 : 3;
            }
            else if (rest.indexOf(word) >= 0) {
                score += 1;
            }
            else {
                return 0;
            }
        }
        if (counted == 0) return 0;
        if (lowerTitle.equals(query.trim().toLowerCase(Locale.ROOT))) score += 5;
        return score;
    }

    /*--------------------------------------------------------------------------------------------*/
    // JSON HELPERS
    /*--------------------------------------------------------------------------------------------*/

    static String str(JsonObject object, String key)
    {
        if (object == null) return null;
        JsonElement element = object.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    static int integer(JsonObject object, String key, int fallback)
    {
        JsonElement element = object == null ? null : object.get(key);
        return element == null || element.isJsonNull() ? fallback : element.getAsInt();
    }

    static boolean bool(JsonObject object, String key)
    {
        JsonElement element = object == null ? null : object.get(key);
        return element != null && !element.isJsonNull() && element.getAsBoolean();
    }

    static JsonObject object(JsonObject object, String key)
    {
        JsonElement element = object == null ? null : object.get(key);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    static JsonArray array(JsonObject object, String key)
    {
        JsonElement element = object == null ? null : object.get(key);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }
}
