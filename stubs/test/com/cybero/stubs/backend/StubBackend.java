package com.cybero.stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Clock;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the servers the app talks to (test scope only; not part of the app).
 *
 * <p>One HTTP server on the loopback interface answers the config the app loads from
 * {@code R.string.app_config_url} ({@code http://localhost:18080/config.json}) and every URL that
 * config names: the REST services, media manifests, CDN tokens, HLS playlists and segments, legal
 * pages, images, and the two GraphQL endpoints (video services and search). Every answer is computed
 * from the files of {@code stubs/data} (and the clock). The same paths are answered over HTTPS on port
 * 443 for the hosts whose URLs the app fixes in its code (see {@link Tls}).
 *
 * <pre>
 * StubBackend backend = StubBackend.start(18080);
 * backend.setMinVersion(StubBackend.HIGH_MIN_VERSION);   // config asks for a forced update
 * backend.fail(StubBackend.CONFIG, true);                 // config URL answers 503
 * backend.stop();
 * </pre>
 *
 * <p>Paths (endpoint names for {@link #fail} in brackets):
 * <pre>
 * GET  /config.json[?minversion=N]                   [config]        ConfigService
 * GET  /api/navigation                               [navigation]    streams.navigation, GetNavItemsService
 * GET  /api/streams/marathons                        [marathons]     streams.marathons, GetStreamsService
 * GET  /api/streams/archives                         [archives]      streams.archives, GetStreamsService
 * GET  /api/schedule/marathons/{vod2liveID}          [marathon-schedule] GetMarathonScheduleService (its URL is
 *                                                                    fixed in the app: HTTPS, see Tls)
 * GET  /featured/manifest.json                       [featured]      video.featured, GetFeatureManifestService
 * GET  /comics/manifest.json                         [comics]        comics.manifest, ComicsService
 * GET  /schedule/current?instance=east|west          [current-show]  simulcast.current, GetCurrentShowService
 * GET  /tve/providers.json[?platform=android|firetv] [providers]     tve.auth.nativesdk.providers.config
 * GET  /tve/sp/callback/{provider id}                [providers]     a provider's callbackUrl
 * GET  /tve/sp/config/{requestor}                    [providers]     tve.auth.nativesdk.service (the AccessEnabler
 *                                                                    stand-in: the MVPDs enabled for android)
 * GET  /geo/location                                 [geo]           LocationService (country; fixed URL: HTTPS)
 * GET  /media/{mediaId}[/{platform}[/{drm}]]         [media]         video.playback.assets, GetMediaManifestService
 * GET|POST /cdn/token?path=..&mediaId=..             [cdn-token]     video.playback.token, GetCDNTokenService
 * GET  /hls/{mediaId}/master.m3u8[?hdnea=token]      [hls]           + {rendition}/index.m3u8, {rendition}/{n}.ts,
 *                                                                    captions.vtt
 * GET  /legal/{page}.html                            [legal]         legal.* info pages
 * POST /legal/privacy-center                         [privacy-center] legal.privacyCenter
 * GET  /images/{name}.png                            [images]        posters, icons, comics, logos, ratings
 * GET|POST /graphql                                  [graphql]       services.url (Apollo, persisted queries)
 * GET|POST /search/graphql                           [search]        search.path
 * POST /api/v3/data                                  [braze]         Braze's custom endpoint (res/values/braze.xml):
 *                                                                    taken and answered with an empty JSON object
 * </pre>
 *
 * <p>Start command (after {@code mvn -B -o -q test-compile}, with the test class path written by
 * {@code mvn -B -o -q dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=cp.txt}):
 * {@code java -cp target/test-classes:target/classes:$(cat cp.txt) com.cybero.stubs.backend.StubBackend [port] [--seconds N]}
 */
public final class StubBackend
{
    public static final int DEFAULT_PORT = 18080;

    /** System properties: port (start() and main), data directory, minversion of the served config. */
    public static final String PORT_PROPERTY = "stubs.backend.port";
    public static final String DATA_PROPERTY = "stubs.backend.data";
    public static final String MINVERSION_PROPERTY = "stubs.backend.minversion";

    /** A minversion above any version code the app has: the app must ask for an update. */
    public static final int HIGH_MIN_VERSION = 999999;

    /** Endpoint names, for {@link #fail(String, boolean)}. */
    public static final String CONFIG = "config";
    public static final String NAVIGATION = "navigation";
    public static final String MARATHONS = "marathons";
    public static final String ARCHIVES = "archives";
    public static final String MARATHON_SCHEDULE = "marathon-schedule";
    public static final String FEATURED = "featured";
    public static final String COMICS = "comics";
    public static final String CURRENT_SHOW = "current-show";
    public static final String PROVIDERS = "providers";
    public static final String GEO = "geo";
    public static final String MEDIA = "media";
    public static final String CDN_TOKEN = "cdn-token";
    public static final String HLS = "hls";
    public static final String LEGAL = "legal";
    public static final String PRIVACY_CENTER = "privacy-center";
    public static final String IMAGES = "images";
    public static final String GRAPHQL = "graphql";
    public static final String SEARCH = "search";
    public static final String AUDITUDE = "auditude";
    public static final String BRAZE = "braze";

    private final HttpServer m_server;
    private final HttpServer m_tls;
    private final ExecutorService m_executor;
    private final String m_baseUrl;
    private final Catalog m_catalog;
    private final RestApi m_rest;
    private final Hls m_hls;
    private final GraphQLApi m_graphql;
    private final Set<String> m_failing = ConcurrentHashMap.newKeySet();
    private final List<String> m_requests = Collections.synchronizedList(new ArrayList<>());
    private volatile Integer m_minVersion;
    private volatile Clock m_clock = Clock.systemUTC();

    private StubBackend(HttpServer server, Path dataDir)
    {
        m_server = server;
        m_baseUrl = "http://localhost:" + m_server.getAddress().getPort();
        m_catalog = new Catalog(dataDir, m_baseUrl);
        m_rest = new RestApi(m_catalog);
        m_hls = new Hls(m_catalog);
        m_graphql = new GraphQLApi(m_catalog);
        m_executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-backend");
            thread.setDaemon(true);
            return thread;
        });
        m_server.setExecutor(m_executor);
        m_server.createContext("/", this::handle);
        m_tls = Tls.start(this::handle, m_executor);
    }

    /*--------------------------------------------------------------------------------------------*/
    // API
    /*--------------------------------------------------------------------------------------------*/

    /** Port from the system property {@value #PORT_PROPERTY}, else {@value #DEFAULT_PORT}. */
    public static StubBackend start()
    {
        return start(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT));
    }

    /** Port 0 takes a free port (see {@link #getBaseUrl()}); the app's config URL expects 18080. */
    public static StubBackend start(int port)
    {
        return start(port, defaultDataDir());
    }

    public static StubBackend start(int port, Path dataDir)
    {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        }
        catch (IOException e) {
            throw new IllegalStateException("stub backend cannot listen on port " + port, e);
        }
        try {
            StubBackend backend = new StubBackend(server, dataDir);
            server.start();
            return backend;
        }
        catch (RuntimeException e) {
            // bad data: free the port again
            server.stop(0);
            throw e;
        }
    }

    public void stop()
    {
        m_server.stop(0);
        if (m_tls != null) m_tls.stop(0);
        m_executor.shutdownNow();
    }

    public int getPort()
    {
        return m_server.getAddress().getPort();
    }

    /** For example {@code http://localhost:18080}. */
    public String getBaseUrl()
    {
        return m_baseUrl;
    }

    /** The minversion of the served config; null serves the one of config.json (or of the system property). */
    public StubBackend setMinVersion(Integer value)
    {
        m_minVersion = value;
        return this;
    }

    /** Makes the named endpoint answer 503 (true) or normally again (false). */
    public StubBackend fail(String endpoint, boolean failing)
    {
        if (failing) m_failing.add(endpoint); else m_failing.remove(endpoint);
        return this;
    }

    /** Makes live playlists end after their current window (true) or slide on again (false). */
    public StubBackend endLive(boolean ended)
    {
        m_hls.liveEnded = ended;
        return this;
    }

    public StubBackend failConfig(boolean failing)
    {
        return fail(CONFIG, failing);
    }

    /** Ends every failure and the minversion override. */
    public StubBackend reset()
    {
        m_failing.clear();
        m_minVersion = null;
        return this;
    }

    /** The clock schedules, live playlists, dates and tokens are computed from. */
    public StubBackend setClock(Clock clock)
    {
        m_clock = clock;
        return this;
    }

    /** "METHOD path?query" of every request so far, oldest first. */
    public List<String> getRequests()
    {
        synchronized (m_requests) {
            return new ArrayList<>(m_requests);
        }
    }

    /**
     * Start command: {@code StubBackend [port] [--seconds N]}. Without --seconds it serves until the
     * process is stopped.
     */
    public static void main(String[] args) throws InterruptedException
    {
        int port = Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT);
        long seconds = -1;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--seconds") && i + 1 < args.length) seconds = Long.parseLong(args[++i]);
            else port = Integer.parseInt(args[i]);
        }
        StubBackend backend = start(port);
        System.out.println("stub backend: " + backend.getBaseUrl() + "/config.json (data " + defaultDataDir().toAbsolutePath() + ")");
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            backend.stop();
            stopped.countDown();
        }));
        if (seconds >= 0) {
            stopped.await(seconds, TimeUnit.SECONDS);
            backend.stop();
            System.out.println("stub backend: stopped");
        }
        else {
            stopped.await();
        }
    }

    /*--------------------------------------------------------------------------------------------*/
    // ROUTING
    /*--------------------------------------------------------------------------------------------*/

    private void handle(HttpExchange exchange) throws IOException
    {
        try (exchange) {
            URI uri = exchange.getRequestURI();
            String method = exchange.getRequestMethod();
            m_requests.add(method + " " + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));

            Response response;
            try {
                response = respond(exchange, uri, method);
            }
            catch (RuntimeException error) {
                // A broken handler answers 500 rather than leaving the client waiting.
                error.printStackTrace();
                response = Response.text(500, "stub backend: " + error);
            }

            exchange.getResponseHeaders().set("Content-Type", response.contentType);
            exchange.getResponseHeaders().set("Cache-Control", "no-cache");
            byte[] body = method.equals("HEAD") ? new byte[0] : response.body;
            exchange.sendResponseHeaders(response.status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        }
    }

    private Response respond(HttpExchange exchange, URI uri, String method) throws IOException
    {
        String path = uri.getPath();
        Request request = new Request(method, path, parseQuery(uri.getRawQuery()),
                exchange.getRequestHeaders().getFirst("app-id"), readBody(exchange), m_clock.instant());
        String endpoint = endpointOf(path);

        if (endpoint == null) return Response.text(404, "stub backend: nothing at " + path);
        if (m_failing.contains(endpoint)) return Response.text(503, "stub backend: " + endpoint + " is switched to fail");
        return dispatch(endpoint, request);
    }

    /**
     * The ad server's stand-in; it inserts no ads. A variant request (/auditude/variant/ASSET/URL.json,
     * URL in URL-safe Base64) names its master (/auditude/master/URL.m3u8): the content's master
     * playlist whose renditions are its own absolute /auditude/rendition/URL.m3u8 (the content's
     * playlist with absolute segment URLs); a rendition's ad tracking (.json) has no content (204).
     */
    private Response auditude(Request request)
    {
        String name = request.path.substring(request.path.lastIndexOf('/') + 1);
        String encoded = name.substring(0, name.lastIndexOf('.'));
        String self = "https://" + Tls.HOSTS.get(2) + "/auditude/";
        if (request.path.startsWith("/auditude/variant/")) {
            com.google.gson.JsonObject answer = new com.google.gson.JsonObject();
            answer.addProperty("Master-M3U8", self + "master/" + encoded + ".m3u8");
            return Response.json(answer);
        }
        if (name.endsWith(".json")) return new Response(204, "application/json", new byte[0]);
        boolean master = request.path.startsWith("/auditude/master/");
        URI content = URI.create(new String(java.util.Base64.getUrlDecoder().decode(encoded), StandardCharsets.UTF_8));
        String endpoint = endpointOf(content.getPath());
        if (endpoint == null) return Response.text(404, "stub backend: nothing at " + content);
        Response playlist = dispatch(endpoint, new Request("GET", content.getPath(), parseQuery(content.getRawQuery()), null, new byte[0], request.now));
        if (playlist.status != 200) return playlist;
        StringBuilder text = new StringBuilder();
        for (String line : new String(playlist.body, StandardCharsets.UTF_8).split("\n")) {
            if (line.isEmpty() || line.startsWith("#")) text.append(line);
            else if (!master) text.append(content.resolve(line));
            else text.append(self).append("rendition/").append(java.util.Base64.getUrlEncoder().encodeToString(
                    content.resolve(line).toString().getBytes(StandardCharsets.UTF_8))).append(".m3u8");
            text.append('\n');
        }
        return new Response(200, playlist.contentType, text.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String endpointOf(String path)
    {
        if (path.equals("/config.json")) return CONFIG;
        if (path.equals("/api/navigation")) return NAVIGATION;
        if (path.equals("/api/streams/marathons")) return MARATHONS;
        if (path.equals("/api/streams/archives")) return ARCHIVES;
        if (path.startsWith("/api/schedule/marathons/")) return MARATHON_SCHEDULE;
        if (path.equals("/featured/manifest.json")) return FEATURED;
        if (path.equals("/comics/manifest.json")) return COMICS;
        if (path.equals("/schedule/current")) return CURRENT_SHOW;
        if (path.equals("/tve/providers.json") || path.startsWith("/tve/sp/callback/")
                || path.startsWith("/tve/sp/config/")) return PROVIDERS;
        if (path.equals("/geo/location")) return GEO;
        if (path.startsWith("/media/")) return MEDIA;
        if (path.equals("/cdn/token")) return CDN_TOKEN;
        if (path.startsWith("/hls/")) return HLS;
        if (path.equals("/legal/privacy-center")) return PRIVACY_CENTER;
        if (path.startsWith("/legal/")) return LEGAL;
        if (path.startsWith("/images/")) return IMAGES;
        if (path.equals("/graphql")) return GRAPHQL;
        if (path.equals("/search/graphql")) return SEARCH;
        if (path.startsWith("/auditude/")) return AUDITUDE;
        if (path.equals("/api/v3/data")) return BRAZE;
        return null;
    }

    private Response dispatch(String endpoint, Request request)
    {
        switch (endpoint) {
            case CONFIG: return m_rest.config(request, minVersion(request));
            case NAVIGATION: return m_rest.navigation(request);
            case MARATHONS: return m_rest.streams(request, false);
            case ARCHIVES: return m_rest.streams(request, true);
            case MARATHON_SCHEDULE: return m_rest.marathonSchedule(request);
            case FEATURED: return m_rest.featured(request);
            case COMICS: return m_rest.comics(request);
            case CURRENT_SHOW: return m_rest.currentShow(request);
            case PROVIDERS: return m_rest.providers(request);
            case GEO: return m_rest.geo(request);
            case MEDIA: return m_rest.media(request);
            case CDN_TOKEN: return m_rest.cdnToken(request);
            case HLS: return m_hls.handle(request);
            case PRIVACY_CENTER: return m_rest.privacyCenter(request);
            case LEGAL: return m_rest.legal(request);
            case IMAGES: return m_rest.image(request);
            case GRAPHQL: return m_graphql.video(request);
            case SEARCH: return m_graphql.search(request);
            case AUDITUDE: return auditude(request);
            case BRAZE: return Response.json(new com.google.gson.JsonObject());
            default: return Response.text(404, "stub backend: no endpoint " + endpoint);
        }
    }

    /** Query parameter, then the API override, then the system property; null keeps config.json's. */
    private Integer minVersion(Request request)
    {
        String query = request.param("minversion");
        if (query != null) return Integer.valueOf(query);
        if (m_minVersion != null) return m_minVersion;
        return Integer.getInteger(MINVERSION_PROPERTY);
    }

    private static Path defaultDataDir()
    {
        String property = System.getProperty(DATA_PROPERTY);
        if (property != null) return Paths.get(property);
        // Maven runs with the project directory as working directory; look upwards for stubs/data.
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            Path candidate = dir.resolve("stubs").resolve("data");
            if (Files.isDirectory(candidate)) return candidate;
            dir = dir.getParent();
        }
        return Paths.get("stubs", "data");
    }

    private static Map<String, String> parseQuery(String rawQuery)
    {
        Map<String, String> params = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) return params;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException
    {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }
}
