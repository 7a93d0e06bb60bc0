package com.cybero.stubs.backend;

import static com.cybero.stubs.backend.Catalog.integer;
import static com.cybero.stubs.backend.Catalog.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;

/**
 * HLS for every media id of the media manifests: a master playlist with the renditions of
 * hls.json, a media playlist per rendition (VOD: the video's whole duration, ending; live: a
 * window sliding with the clock) and MPEG-TS segments of silent AAC audio, made here.
 *
 * <pre>
 * /hls/{mediaId}/master.m3u8            (?hdnea= CDN token, required for protected media)
 * /hls/{mediaId}/{rendition}/index.m3u8
 * /hls/{mediaId}/{rendition}/{n}.ts
 * /hls/{mediaId}/captions.vtt
 * </pre>
 */
final class Hls
{
    /** AAC-LC mono at 32 kHz: 125 frames of 1024 samples make a segment of exactly 4 s. */
    static final int SAMPLE_RATE = 32000;
    static final int FRAMES_PER_SEGMENT = 125;
    static final long SEGMENT_MILLIS = FRAMES_PER_SEGMENT * 1024L * 1000 / SAMPLE_RATE;

    private static final int FRAMES_PER_PES = 5;
    private static final long TICKS_PER_FRAME = 1024L * 90000 / SAMPLE_RATE;
    private static final long PTS_OFFSET = 10 * 90000L;
    private static final int PMT_PID = 0x1000;
    private static final int AUDIO_PID = 0x0100;

    /** Header of a 4-byte raw AAC block, so 11 bytes: ADTS, no CRC, LC, 32 kHz (index 5), mono. */
    private static final byte[] SILENT_FRAME = {
            (byte) 0xFF, (byte) 0xF1, (byte) 0x54, (byte) 0x40, (byte) 0x01, (byte) 0x7F, (byte) 0xFC,
            // SCE, tag 0, global gain 0, long window, max_sfb 0, no tools, END: no spectral data
            0x00, 0x00, 0x00, 0x07
    };

    private static final DateTimeFormatter PROGRAM_DATE_TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).withZone(ZoneOffset.UTC);

    private final Catalog m_catalog;

    /** Live playlists end (EXT-X-ENDLIST) after their window: the broadcast is over. */
    volatile boolean liveEnded;

    Hls(Catalog catalog)
    {
        m_catalog = catalog;
    }

    Response handle(Request request)
    {
        String[] segments = request.segmentsAfter("/hls/");
        JsonObject item = segments.length >= 2 ? m_catalog.media(segments[0]) : null;
        if (item == null) return Response.text(404, "no media " + (segments.length > 0 ? segments[0] : ""));
        boolean live = Catalog.isStream(item);

        if (segments.length == 2 && segments[1].equals("master.m3u8")) {
            String token = request.param("hdnea");
            if (token != null ? !CdnToken.verify(token, request.path, request.now) : Catalog.bool(item, "auth")) {
                return Response.text(403, "CDN token missing, expired or not for " + request.path);
            }
            return playlist(master());
        }
        if (segments.length == 2 && segments[1].equals("captions.vtt")) {
            return new Response(200, "text/vtt; charset=utf-8", captions(item).getBytes(StandardCharsets.UTF_8));
        }
        // The rendition name only has to match an entry of hls.json. Every rendition then gets the
        // same playlist and the same segment bytes, unlike a real origin, whose renditions differ
        // in bitrate and resolution.
        if (segments.length == 3 && rendition(segments[1]) != null) {
            if (segments[2].equals("index.m3u8")) {
                return playlist(live ? livePlaylist(request.now) : vodPlaylist(item));
            }
            if (segments[2].endsWith(".ts")) {
                long number;
                try {
                    number = Long.parseLong(segments[2].substring(0, segments[2].length() - 3));
                }
                catch (NumberFormatException e) {
                    return Response.text(404, "no segment " + segments[2]);
                }
                if (!live && (number < 0 || number >= segmentCount(item))) return Response.text(404, "no segment " + number);
                if (live && number * SEGMENT_MILLIS > request.now.toEpochMilli()) return Response.text(404, "segment " + number + " is not out yet");
                // For live media the PTS is the segment's start in 90 kHz ticks since the epoch,
                // which segment masks to 33 bits. For VOD the PTS starts ten seconds in: segment 2
                // gives 900000 + 2 × 4000 × 90 = 1620000.
                long pts = live ? number * SEGMENT_MILLIS * 90 : PTS_OFFSET + number * SEGMENT_MILLIS * 90;
                return new Response(200, "video/mp2t", segment(pts));
            }
        }
        return Response.text(404, "nothing at " + request.path);
    }

    /*--------------------------------------------------------------------------------------------*/
    // PLAYLISTS
    /*--------------------------------------------------------------------------------------------*/

    private String master()
    {
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
        for (JsonElement element : m_catalog.hls.getAsJsonArray("renditions")) {
            JsonObject rendition = element.getAsJsonObject();
            m3u8.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(integer(rendition, "bandwidth", 0))
                    .append(",RESOLUTION=").append(str(rendition, "resolution")).append('\n')
                    .append(str(rendition, "name")).append("/index.m3u8\n");
        }
        return m3u8.toString();
    }

    private JsonObject rendition(String name)
    {
        for (JsonElement element : m_catalog.hls.getAsJsonArray("renditions")) {
            if (name.equals(str(element.getAsJsonObject(), "name"))) return element.getAsJsonObject();
        }
        return null;
    }

    private static long segmentCount(JsonObject video)
    {
        long millis = integer(video, "duration", 0) * 1000L;
        return Math.max(1, (millis + SEGMENT_MILLIS - 1) / SEGMENT_MILLIS);
    }

    private static String vodPlaylist(JsonObject video)
    {
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:")
                .append(SEGMENT_MILLIS / 1000).append("\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        long count = segmentCount(video);
        for (long n = 0; n < count; n++) {
            m3u8.append("#EXTINF:").append(seconds(SEGMENT_MILLIS)).append(",\n").append(n).append(".ts\n");
        }
        return m3u8.append("#EXT-X-ENDLIST\n").toString();
    }

    /** The last liveWindowSegments segments out by now; segment n covers [n, n+1) × 4 s since the epoch. */
    private String livePlaylist(Instant now)
    {
        int window = integer(m_catalog.hls, "liveWindowSegments", 5);
        long last = now.toEpochMilli() / SEGMENT_MILLIS - 1;
        long first = last - window + 1;
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:")
                .append(SEGMENT_MILLIS / 1000).append("\n#EXT-X-MEDIA-SEQUENCE:").append(first).append('\n')
                .append("#EXT-X-PROGRAM-DATE-TIME:").append(PROGRAM_DATE_TIME.format(Instant.ofEpochMilli(first * SEGMENT_MILLIS))).append('\n');
        for (long n = first; n <= last; n++) {
            m3u8.append("#EXTINF:").append(seconds(SEGMENT_MILLIS)).append(",\n").append(n).append(".ts\n");
        }
        return liveEnded ? m3u8.append("#EXT-X-ENDLIST\n").toString() : m3u8.toString();
    }

    private static String captions(JsonObject item)
    {
        StringBuilder vtt = new StringBuilder("WEBVTT\n\n");
        // The captions hold a single cue showing the title, at most 12 s long, rather than timed
        // text for the whole media.
        long millis = Math.min(integer(item, "duration", 0) * 1000L, 3 * SEGMENT_MILLIS);
        vtt.append(cueTime(0)).append(" --> ").append(cueTime(millis)).append('\n').append(str(item, "title")).append("\n\n");
        return vtt.toString();
    }

    private static String cueTime(long millis)
    {
        return String.format(Locale.US, "%02d:%02d:%02d.%03d", millis / 3600000, millis / 60000 % 60, millis / 1000 % 60, millis % 1000);
    }

    private static String seconds(long millis)
    {
        return String.format(Locale.US, "%.3f", millis / 1000.0);
    }

    private static Response playlist(String text)
    {
        return new Response(200, "application/vnd.apple.mpegurl", text.getBytes(StandardCharsets.UTF_8));
    }

    /*--------------------------------------------------------------------------------------------*/
    // MPEG-TS
    /*--------------------------------------------------------------------------------------------*/

    /** One segment: PAT, PMT, then PES packets of FRAMES_PER_PES silent frames from the given PTS. */
    static byte[] segment(long firstPts)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] counters = new int[0x2000];
        writePsi(out, 0, pat(), counters);
        writePsi(out, PMT_PID, pmt(), counters);
        for (int frame = 0; frame < FRAMES_PER_SEGMENT; frame += FRAMES_PER_PES) {
            long pts = (firstPts + frame * TICKS_PER_FRAME) & 0x1FFFFFFFFL;
            int frames = Math.min(FRAMES_PER_PES, FRAMES_PER_SEGMENT - frame);
            ByteArrayOutputStream pes = new ByteArrayOutputStream();
            int payload = frames * SILENT_FRAME.length;
            pes.write(0); pes.write(0); pes.write(1); pes.write(0xC0);
            int length = 3 + 5 + payload;
            pes.write(length >> 8); pes.write(length & 0xFF);
            pes.write(0x80); pes.write(0x80); pes.write(5);
            pes.write((int) (0x21 | ((pts >> 29) & 0x0E)));
            pes.write((int) ((pts >> 22) & 0xFF));
            pes.write((int) (0x01 | ((pts >> 14) & 0xFE)));
            pes.write((int) ((pts >> 7) & 0xFF));
            pes.write((int) (0x01 | ((pts << 1) & 0xFE)));
            for (int i = 0; i < frames; i++) pes.write(SILENT_FRAME, 0, SILENT_FRAME.length);
            writePes(out, pes.toByteArray(), Math.max(0, pts - 9000), counters);
        }
        return out.toByteArray();
    }

    private static byte[] pat()
    {
        return section(0x00, 0x0001, new byte[] { 0x00, 0x01, (byte) (0xE0 | (PMT_PID >> 8)), (byte) (PMT_PID & 0xFF) });
    }

    private static byte[] pmt()
    {
        return section(0x02, 0x0001, new byte[] {
                (byte) (0xE0 | (AUDIO_PID >> 8)), (byte) (AUDIO_PID & 0xFF), // PCR PID
                (byte) 0xF0, 0x00,                                           // no program info
                0x0F,                                                        // AAC in ADTS
                (byte) (0xE0 | (AUDIO_PID >> 8)), (byte) (AUDIO_PID & 0xFF),
                (byte) 0xF0, 0x00 });
    }

    /** A PSI section with syntax indicator, version 0, section 0 of 0 and its CRC. */
    private static byte[] section(int tableId, int idExtension, byte[] body)
    {
        int length = 5 + body.length + 4;
        byte[] section = new byte[3 + length];
        section[0] = (byte) tableId;
        section[1] = (byte) (0xB0 | (length >> 8));
        section[2] = (byte) (length & 0xFF);
        section[3] = (byte) (idExtension >> 8);
        section[4] = (byte) (idExtension & 0xFF);
        section[5] = (byte) 0xC1;
        section[6] = 0;
        section[7] = 0;
        System.arraycopy(body, 0, section, 8, body.length);
        int crc = crc32(section, section.length - 4);
        section[section.length - 4] = (byte) (crc >>> 24);
        section[section.length - 3] = (byte) (crc >>> 16);
        section[section.length - 2] = (byte) (crc >>> 8);
        section[section.length - 1] = (byte) crc;
        return section;
    }

    private static void writePsi(ByteArrayOutputStream out, int pid, byte[] section, int[] counters)
    {
        byte[] packet = new byte[188];
        Arrays.fill(packet, (byte) 0xFF);
        header(packet, pid, true, 0x1, counters);
        packet[4] = 0; // pointer field
        System.arraycopy(section, 0, packet, 5, section.length);
        out.write(packet, 0, 188);
    }

    /** Splits a PES into packets; the first carries the PCR, the last is padded by adaptation stuffing. */
    private static void writePes(ByteArrayOutputStream out, byte[] pes, long pcr, int[] counters)
    {
        int offset = 0;
        boolean first = true;
        while (offset < pes.length) {
            byte[] packet = new byte[188];
            int remaining = pes.length - offset;
            // bytes of the adaptation field, its length byte included: flags and PCR on the first packet
            int adaptation = first ? 8 : 0;
            if (remaining < 184 - adaptation) adaptation = 184 - remaining;
            int payload = 184 - adaptation;

            header(packet, AUDIO_PID, first, adaptation > 0 ? 0x3 : 0x1, counters);
            int at = 4;
            if (adaptation > 0) {
                packet[at++] = (byte) (adaptation - 1);
                if (adaptation > 1) {
                    packet[at++] = (byte) (first ? 0x10 : 0x00);
                    if (first) {
                        packet[at++] = (byte) (pcr >> 25);
                        packet[at++] = (byte) (pcr >> 17);
                        packet[at++] = (byte) (pcr >> 9);
                        packet[at++] = (byte) (pcr >> 1);
                        packet[at++] = (byte) (((pcr & 1) << 7) | 0x7E);
                        packet[at++] = 0;
                    }
                    while (at < 4 + adaptation) packet[at++] = (byte) 0xFF;
                }
            }
            System.arraycopy(pes, offset, packet, at, payload);
            offset += payload;
            first = false;
            out.write(packet, 0, 188);
        }
    }

    private static void header(byte[] packet, int pid, boolean unitStart, int adaptationControl, int[] counters)
    {
        packet[0] = 0x47;
        packet[1] = (byte) ((unitStart ? 0x40 : 0) | (pid >> 8));
        packet[2] = (byte) (pid & 0xFF);
        packet[3] = (byte) ((adaptationControl << 4) | (counters[pid] & 0x0F));
        counters[pid]++;
    }

    /** CRC-32/MPEG-2: polynomial 0x04C11DB7, initial all ones, no reflection, no final xor. */
    static int crc32(byte[] data, int length)
    {
        int crc = 0xFFFFFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= (data[i] & 0xFF) << 24;
            for (int bit = 0; bit < 8; bit++) crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        return crc;
    }
}
