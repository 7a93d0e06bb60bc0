package com.cybero.stubs.backend;

import static com.cybero.stubs.backend.Catalog.array;
import static com.cybero.stubs.backend.Catalog.bool;
import static com.cybero.stubs.backend.Catalog.integer;
import static com.cybero.stubs.backend.Catalog.iso;
import static com.cybero.stubs.backend.Catalog.object;
import static com.cybero.stubs.backend.Catalog.str;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import graphql.GraphQL;
import graphql.GraphQLContext;
import graphql.execution.CoercedVariables;
import graphql.language.StringValue;
import graphql.language.Value;
import graphql.schema.Coercing;
import graphql.schema.DataFetcher;
import graphql.schema.DataFetchingEnvironment;
import graphql.schema.GraphQLScalarType;
import graphql.schema.GraphQLSchema;
import graphql.schema.idl.RuntimeWiring;
import graphql.schema.idl.SchemaGenerator;
import graphql.schema.idl.SchemaParser;
import graphql.schema.idl.TypeDefinitionRegistry;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The two GraphQL endpoints: services.url (schema/video.graphqls) and search.path
 * (schema/search.graphqls), run by graphql-java with data fetchers over the catalog.
 *
 * <p>Requests come as Apollo sends them: GET with query, operationName, variables and extensions as
 * query parameters, or POST with the same as a JSON body. Automatic persisted queries are
 * answered: a request with only a sha256Hash that was not seen yet gets the PersistedQueryNotFound
 * error, and a request that brings the document stores it under its hash.
 */
final class GraphQLApi
{
    private static final Gson READER = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    private final Catalog m_catalog;
    private final GraphQL m_video;
    private final GraphQL m_search;
    private final Map<String, String> m_videoDocuments = new ConcurrentHashMap<>();
    private final Map<String, String> m_searchDocuments = new ConcurrentHashMap<>();

    GraphQLApi(Catalog catalog)
    {
        m_catalog = catalog;
        m_video = GraphQL.newGraphQL(schema("schema/video.graphqls", videoWiring())).build();
        m_search = GraphQL.newGraphQL(schema("schema/search.graphqls", searchWiring())).build();
    }

    Response video(Request request)
    {
        return execute(m_video, m_videoDocuments, request);
    }

    Response search(Request request)
    {
        return execute(m_search, m_searchDocuments, request);
    }

    /*--------------------------------------------------------------------------------------------*/
    // TRANSPORT
    /*--------------------------------------------------------------------------------------------*/

    private Response execute(GraphQL graphql, Map<String, String> documents, Request request)
    {
        Map<String, Object> fields = new LinkedHashMap<>();
        if (request.method.equals("POST")) {
            JsonObject body = request.bodyJson();
            if (body == null) return Response.json(400, errors("the POST body is not a JSON object"));
            for (Map.Entry<String, JsonElement> field : body.entrySet()) fields.put(field.getKey(), READER.fromJson(field.getValue(), Object.class));
        }
        else {
            fields.putAll(request.query);
        }

        String query = fields.get("query") instanceof String ? (String) fields.get("query") : null;
        String operationName = fields.get("operationName") instanceof String ? (String) fields.get("operationName") : null;
        Map<String, Object> variables = jsonMap(fields.get("variables"));
        Map<String, Object> extensions = jsonMap(fields.get("extensions"));
        Object persisted = extensions.get("persistedQuery");
        String hash = persisted instanceof Map ? (String) ((Map<?, ?>) persisted).get("sha256Hash") : null;

        if (query == null || query.isEmpty()) {
            if (hash == null) return Response.json(400, errors("no query"));
            query = documents.get(hash);
            if (query == null) {
                Map<String, Object> error = new LinkedHashMap<>();
                error.put("message", "PersistedQueryNotFound");
                error.put("extensions", Map.of("code", "PERSISTED_QUERY_NOT_FOUND"));
                return Response.json(200, Map.of("errors", List.of(error)));
            }
        }
        else if (hash != null) {
            // The document is stored under the hash the client sent, and that hash is never
            // recomputed from the query here, unlike Apollo Server, which hashes the query with
            // SHA-256 and rejects a request whose sha256Hash does not match.
            documents.put(hash, query);
        }

        ExecutionInput input = ExecutionInput.newExecutionInput()
                .query(query)
                .operationName(operationName)
                .variables(variables)
                .graphQLContext(Map.of("now", request.now))
                .build();
        ExecutionResult result = graphql.execute(input);
        return Response.json(200, result.toSpecification());
    }

    /** A JSON object given as a map (POST) or as JSON text (GET); empty when absent. */
    private static Map<String, Object> jsonMap(Object value)
    {
        if (value instanceof Map) {
            @SuppressWarnings("unchecked") Map<String, Object> map = (Map<String, Object>) value;
            return map;
        }
        if (value instanceof String && !((String) value).isEmpty()) {
            Map<String, Object> map = READER.fromJson((String) value, new TypeToken<Map<String, Object>>() {}.getType());
            if (map != null) return map;
        }
        return new LinkedHashMap<>();
    }

    private static Map<String, Object> errors(String message)
    {
        return Map.of("errors", List.of(Map.of("message", message)));
    }

    private GraphQLSchema schema(String file, RuntimeWiring wiring)
    {
        TypeDefinitionRegistry types = new SchemaParser().parse(m_catalog.readText(file));
        return new SchemaGenerator().makeExecutableSchema(types, wiring);
    }

    private static Instant now(DataFetchingEnvironment env)
    {
        GraphQLContext context = env.getGraphQlContext();
        return context.get("now");
    }

    /*--------------------------------------------------------------------------------------------*/
    // VIDEO SCHEMA
    /*--------------------------------------------------------------------------------------------*/

    private RuntimeWiring videoWiring()
    {
        DataFetcher<Object> streamVideo = env -> streamVideo(m_catalog.stream((String) source(env).get("_stream")));

        return RuntimeWiring.newRuntimeWiring()
                .scalar(datetime())
                .type("Query", type -> type
                        .dataFetcher("shows", env -> {
                            List<Object> nodes = new ArrayList<>();
                            m_catalog.shows().stream()
                                    .sorted(Comparator.comparing(show -> str(show, "title")))
                                    .forEach(show -> nodes.add(show(show, now(env))));
                            return Map.of("nodes", nodes);
                        })
                        .dataFetcher("show", env -> {
                            JsonObject show = m_catalog.show(env.getArgument("slug"));
                            return show == null ? null : show(show, now(env));
                        })
                        .dataFetcher("video", env -> {
                            String id = env.getArgument("id");
                            JsonObject video = m_catalog.video(id);
                            if (video != null) return video(video, now(env));
                            JsonObject stream = m_catalog.stream(id);
                            return stream == null ? null : streamVideo(stream);
                        })
                        .dataFetcher("stream", env -> stream(env.getArgument("slug"), null))
                        .dataFetcher("liveStream", env -> stream(env.getArgument("slug"), "LIVE"))
                        .dataFetcher("marathon", env -> stream(env.getArgument("slug"), "MARATHON"))
                        .dataFetcher("simulcast", env -> stream(env.getArgument("slug"), "SIMULCAST"))
                        .dataFetcher("linear", env -> linear(now(env), env.getArgument("first")))
                        .dataFetcher("streamSchedule", env -> {
                            Integer days = env.getArgument("days");
                            List<Object> nodes = new ArrayList<>();
                            for (JsonObject show : m_catalog.shows()) {
                                nodes.addAll(streamAirings(show, now(env), days == null ? 7 : days));
                            }
                            return Map.of("nodes", nodes);
                        })
                        .dataFetcher("liveNotification", env -> liveNotification(now(env))))
                .type("Video", type -> type
                        .dataFetcher("collection", env -> collection(m_catalog.show((String) source(env).get("_show")))))
                .type("VideoCollection", type -> type
                        .dataFetcher("seasons", env -> seasons(source(env), env.getArgument("types"), env.getArgument("liveOnly"), now(env)))
                        .dataFetcher("videos", env -> collectionVideos(source(env), env.getArgument("first"),
                                env.getArgument("platforms"), env.getArgument("sort"), now(env))))
                .type("Season", type -> type
                        .dataFetcher("videos", env -> {
                            @SuppressWarnings("unchecked") List<Map<String, Object>> videos = (List<Map<String, Object>>) source(env).get("_videos");
                            return Map.of("nodes", sortAndLimit(videos, env.getArgument("sort"), env.getArgument("first")));
                        }))
                .type("Show", type -> type
                        .dataFetcher("collection", env -> collection(m_catalog.show((String) source(env).get("_show"))))
                        .dataFetcher("linear", env -> {
                            Integer first = env.getArgument("first");
                            List<Object> nodes = new ArrayList<>();
                            for (Catalog.Airing airing : m_catalog.nextAiringsOf((String) source(env).get("_show"), now(env), first == null ? 10 : first)) {
                                nodes.add(linearAiring(airing, now(env)));
                            }
                            return Map.of("nodes", nodes);
                        })
                        .dataFetcher("liveShow", env -> liveShow(m_catalog.show((String) source(env).get("_show")), now(env)))
                        .dataFetcher("marathon", env -> {
                            JsonObject show = m_catalog.show((String) source(env).get("_show"));
                            JsonObject stream = m_catalog.stream(str(show, "marathon"));
                            return stream == null ? null : streamVideo(stream);
                        }))
                .type("Stream", type -> type
                        .typeResolver(env -> env.getSchema().getObjectType((String) ((Map<?, ?>) env.getObject()).get("_type"))))
                .type("LiveStream", type -> type.dataFetcher("video", streamVideo))
                .type("Marathon", type -> type.dataFetcher("video", streamVideo))
                .type("Simulcast", type -> type.dataFetcher("video", streamVideo))
                .type("LiveShow", type -> type
                        .dataFetcher("archive", env -> collection(m_catalog.show((String) source(env).get("_show"))))
                        .dataFetcher("pip", env -> {
                            JsonObject video = m_catalog.video((String) source(env).get("_pip"));
                            return video == null ? null : video(video, now(env));
                        })
                        .dataFetcher("schedule", env -> Map.of("nodes",
                                streamAirings(m_catalog.show((String) source(env).get("_show")), now(env), 7)))
                        .dataFetcher("stream", env -> stream((String) source(env).get("_stream"), "LIVE")))
                .build();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> source(DataFetchingEnvironment env)
    {
        return (Map<String, Object>) env.getSource();
    }

    /** Datetime: ISO-8601 text, e.g. 2024-05-01T23:00:00.000Z. */
    private static GraphQLScalarType datetime()
    {
        return GraphQLScalarType.newScalar().name("Datetime").description("ISO-8601 date and time").coercing(new Coercing<Object, Object>() {
            @Override
            public Object serialize(Object value, GraphQLContext context, Locale locale)
            {
                return value instanceof Instant ? iso((Instant) value) : String.valueOf(value);
            }

            @Override
            public Object parseValue(Object input, GraphQLContext context, Locale locale)
            {
                return String.valueOf(input);
            }

            @Override
            public Object parseLiteral(Value<?> input, CoercedVariables variables, GraphQLContext context, Locale locale)
            {
                return input instanceof StringValue ? ((StringValue) input).getValue() : null;
            }
        }).build();
    }

    private Map<String, Object> show(JsonObject show, Instant now)
    {
        String slug = str(show, "slug");
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("_show", slug);
        map.put("collectionID", str(show, "collectionID"));
        JsonObject headline = object(show, "headline");
        if (headline != null) {
            Map<String, Object> h = new LinkedHashMap<>();
            h.put("text", str(headline, "text"));
            h.put("link", str(headline, "link"));
            Instant today = now.truncatedTo(ChronoUnit.DAYS);
            h.put("launchDate", iso(today.minus(integer(headline, "launchDaysAgo", 0), ChronoUnit.DAYS)));
            h.put("expirationDate", iso(today.plus(integer(headline, "expiresInDays", 0), ChronoUnit.DAYS)));
            map.put("headline", h);
        }
        else {
            map.put("headline", null);
        }
        JsonObject hero = object(show, "hero");
        JsonObject marathon = m_catalog.stream(str(show, "marathon"));
        Map<String, Object> h = new LinkedHashMap<>();
        h.put("imageAlignment", str(hero, "imageAlignment"));
        h.put("imageURL", imageUrl(str(hero, "image")));
        h.put("marathonCallout", str(hero, "marathonCallout"));
        h.put("marathonImageURL", marathon == null ? null : str(marathon, "poster"));
        h.put("mobileImageURL", imageUrl(str(hero, "image")));
        map.put("hero", h);
        map.put("includeClips", bool(show, "includeClips"));
        map.put("listPoster", str(show, "listPoster"));
        List<Object> links = new ArrayList<>();
        for (JsonElement element : array(show, "links")) {
            JsonObject link = element.getAsJsonObject();
            links.add(mapOf("url", str(link, "url"), "title", str(link, "title"), "type", str(link, "type")));
        }
        map.put("links", links);
        map.put("scarlettID", integer(show, "scarlettID", 0));
        map.put("seasonOrder", str(show, "seasonOrder"));
        map.put("slug", slug);
        JsonObject theme = object(show, "theme");
        map.put("theme", mapOf("backgroundColor", str(theme, "backgroundColor"), "mobileAccentColor", str(theme, "mobileAccentColor"),
                "textColor", str(theme, "textColor"), "tvAppBackgroundImage", str(show, "poster")));
        map.put("title", str(show, "title"));
        map.put("tuneIn", str(show, "tuneIn"));
        map.put("tvRating", str(show, "tvRating"));
        return map;
    }

    private Map<String, Object> collection(JsonObject show)
    {
        if (show == null) return null;
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("_show", str(show, "slug"));
        map.put("id", str(show, "collectionID"));
        map.put("description", str(show, "description"));
        map.put("poster", str(show, "poster"));
        map.put("slug", str(show, "slug"));
        map.put("title", str(show, "title"));
        map.put("tvRating", str(show, "tvRating"));
        return map;
    }

    private Map<String, Object> video(JsonObject video, Instant now)
    {
        JsonObject show = m_catalog.show(str(video, "show"));
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("_show", str(video, "show"));
        map.put("id", str(video, "id"));
        map.put("auth", bool(video, "auth"));
        map.put("collectionID", str(show, "collectionID"));
        map.put("collectionSlug", str(show, "slug"));
        map.put("collectionTitle", str(show, "title"));
        map.put("description", str(video, "description"));
        map.put("duration", (double) integer(video, "duration", 0));
        map.put("episodeNumber", video.has("episode") ? integer(video, "episode", 0) : null);
        map.put("expirationDate", iso(Catalog.expirationDate(video, now)));
        map.put("launchDate", iso(Catalog.launchDate(video, now)));
        map.put("mediaID", str(video, "mediaID"));
        map.put("poster", str(video, "poster"));
        map.put("seasonNumber", video.has("season") ? integer(video, "season", 0) : null);
        map.put("slug", str(video, "slug"));
        map.put("title", str(video, "title"));
        map.put("titleID", integer(video, "titleID", 0));
        map.put("tvRating", str(video, "tvRating"));
        map.put("type", str(video, "type"));
        return map;
    }

    /** The Video of a stream: type STREAM, id, slug and media id the stream's slug. */
    private Map<String, Object> streamVideo(JsonObject stream)
    {
        if (stream == null) return null;
        JsonObject show = m_catalog.show(str(stream, "show"));
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("_show", str(stream, "show"));
        map.put("id", str(stream, "slug"));
        map.put("auth", bool(stream, "auth"));
        map.put("collectionID", str(show, "collectionID"));
        map.put("collectionSlug", str(show, "slug"));
        map.put("collectionTitle", show == null ? str(stream, "title") : str(show, "title"));
        map.put("description", str(stream, "description"));
        map.put("duration", null);
        map.put("episodeNumber", null);
        map.put("expirationDate", null);
        map.put("launchDate", null);
        map.put("mediaID", Catalog.mediaIdOf(stream));
        map.put("poster", str(stream, "poster"));
        map.put("seasonNumber", null);
        map.put("slug", str(stream, "slug"));
        map.put("title", str(stream, "title"));
        map.put("titleID", integer(stream, "titleID", 0));
        map.put("tvRating", str(stream, "tvRating"));
        map.put("type", "STREAM");
        return map;
    }

    /** A stream by slug, of the given type (LIVE, MARATHON, SIMULCAST) or any type when null. */
    private Map<String, Object> stream(String slug, String type)
    {
        JsonObject stream = m_catalog.stream(slug);
        if (stream == null || (type != null && !type.equals(str(stream, "type")))) return null;
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("_type", typeName(str(stream, "type")));
        map.put("_stream", slug);
        map.put("chatID", str(stream, "chatID"));
        map.put("description", str(stream, "description"));
        map.put("listPoster", str(stream, "listPoster"));
        map.put("poster", str(stream, "poster"));
        map.put("slug", slug);
        map.put("title", str(stream, "title"));
        map.put("vod2liveID", str(stream, "vod2liveID"));
        return map;
    }

    private static String typeName(String streamType)
    {
        switch (streamType) {
            case "LIVE": return "LiveStream";
            case "SIMULCAST": return "Simulcast";
            default: return "Marathon";
        }
    }

    /**
     * The seasons of a collection with the videos of the given types (all when null); liveOnly
     * keeps the launched, unexpired ones. Clips without a season form season 0, "Clips".
     */
    private Map<String, Object> seasons(Map<String, Object> collection, List<Object> types, Boolean liveOnly, Instant now)
    {
        TreeMap<Integer, List<Map<String, Object>>> bySeason = new TreeMap<>();
        for (JsonObject video : m_catalog.videosOf((String) collection.get("_show"))) {
            if (types != null && !types.contains(str(video, "type"))) continue;
            if (Boolean.TRUE.equals(liveOnly) && !Catalog.isAvailable(video, now)) continue;
            bySeason.computeIfAbsent(integer(video, "season", 0), season -> new ArrayList<>()).add(video(video, now));
        }
        List<Object> nodes = new ArrayList<>();
        for (Map.Entry<Integer, List<Map<String, Object>>> season : bySeason.entrySet()) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("name", season.getKey() == 0 ? "Clips" : "Season " + season.getKey());
            map.put("number", season.getKey());
            map.put("_videos", season.getValue());
            nodes.add(map);
        }
        return Map.of("nodes", nodes);
    }

    /** The available videos of a collection; platforms ONLINE_EXCLUSIVE keeps the online-only ones, TV the others. */
    private Map<String, Object> collectionVideos(Map<String, Object> collection, Integer first, List<Object> platforms, List<Object> sort, Instant now)
    {
        List<Map<String, Object>> videos = new ArrayList<>();
        for (JsonObject video : m_catalog.videosOf((String) collection.get("_show"))) {
            if (!Catalog.isAvailable(video, now)) continue;
            String platform = bool(video, "onlineExclusive") ? "ONLINE_EXCLUSIVE" : "TV";
            if (platforms != null && !platforms.isEmpty() && !platforms.contains(platform)) continue;
            videos.add(video(video, now));
        }
        return Map.of("nodes", sortAndLimit(videos, sort, first));
    }

    /** Sorts by fields such as "episodeNumber" or "launchDate:desc" (nulls last), then keeps the first ones. */
    private static List<Map<String, Object>> sortAndLimit(List<Map<String, Object>> videos, List<Object> sort, Integer first)
    {
        List<Map<String, Object>> list = new ArrayList<>(videos);
        if (sort != null) {
            Comparator<Map<String, Object>> order = null;
            for (Object spec : sort) {
                String[] parts = String.valueOf(spec).split(":");
                String field = parts[0];
                boolean descending = parts.length > 1 && parts[1].equalsIgnoreCase("desc");
                Comparator<Map<String, Object>> next = (a, b) -> compareField(a.get(field), b.get(field), descending);
                order = order == null ? next : order.thenComparing(next);
            }
            if (order != null) list.sort(order);
        }
        return first == null || first >= list.size() ? list : list.subList(0, Math.max(0, first));
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static int compareField(Object a, Object b, boolean descending)
    {
        if (a == null || b == null) return a == null ? (b == null ? 0 : 1) : -1;
        int result = ((Comparable) a).compareTo(b);
        return descending ? -result : result;
    }

    /** linear(first: days): one block per broadcast day from the one on now. */
    private Map<String, Object> linear(Instant now, Integer days)
    {
        ZoneId zone = m_catalog.scheduleZone();
        LocalDate today = m_catalog.broadcastDay(zone, now);
        List<Object> blocks = new ArrayList<>();
        for (int d = 0; d < (days == null ? 1 : days); d++) {
            LocalDate day = today.plusDays(d);
            List<Object> airings = new ArrayList<>();
            for (Catalog.Airing airing : m_catalog.linearDay(zone, day)) airings.add(linearAiring(airing, now));
            blocks.add(mapOf("startTime", iso(m_catalog.dayStartOf(zone, day)), "endTime", iso(m_catalog.dayStartOf(zone, day.plusDays(1))),
                    "schedule", Map.of("nodes", airings)));
        }
        return Map.of("nodes", blocks);
    }

    private static Map<String, Object> linearAiring(Catalog.Airing airing, Instant now)
    {
        JsonObject video = airing.video;
        JsonObject show = airing.show;
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("description", video == null ? str(show, "description") : str(video, "description"));
        map.put("endTime", iso(airing.end));
        map.put("episodeNumber", video == null ? null : integer(video, "episode", 0));
        map.put("firstAiring", video == null ? null : iso(Catalog.launchDate(video, now)));
        map.put("seasonNumber", video == null ? null : integer(video, "season", 0));
        map.put("seriesScarlettID", integer(show, "scarlettID", 0));
        map.put("seriesTitle", str(show, "title"));
        map.put("seriesTitleID", integer(show, "titleID", 0));
        map.put("startTime", iso(airing.start));
        map.put("title", video == null ? str(show, "title") : str(video, "title"));
        map.put("titleID", video == null ? null : integer(video, "titleID", 0));
        map.put("tvRating", str(show, "tvRating"));
        return map;
    }

    private Map<String, Object> liveShow(JsonObject show, Instant now)
    {
        JsonObject liveShow = object(show, "liveShow");
        if (liveShow == null) return null;
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("_show", str(show, "slug"));
        map.put("_pip", str(liveShow, "pip"));
        map.put("_stream", str(liveShow, "stream"));
        JsonObject contact = object(liveShow, "contactInfo");
        map.put("contactInfo", mapOf("email", str(contact, "email"), "skype", str(contact, "skype"), "telephone", str(contact, "telephone")));
        map.put("blurb", str(liveShow, "blurb"));
        map.put("description", str(liveShow, "description"));
        map.put("isLive", m_catalog.isLiveNow(show, now));
        map.put("links", links(liveShow));
        map.put("logo", imageUrl(str(liveShow, "logo")));
        map.put("poster", imageUrl(str(liveShow, "poster")));
        map.put("slug", str(liveShow, "slug"));
        map.put("title", str(liveShow, "title"));
        return map;
    }

    private static List<Object> links(JsonObject owner)
    {
        List<Object> links = new ArrayList<>();
        for (JsonElement element : array(owner, "links")) {
            links.add(mapOf("url", str(element.getAsJsonObject(), "url"), "title", str(element.getAsJsonObject(), "title")));
        }
        return links;
    }

    private List<Object> streamAirings(JsonObject show, Instant now, int days)
    {
        List<Object> nodes = new ArrayList<>();
        JsonObject liveShow = object(show, "liveShow");
        for (Catalog.LiveAiring airing : m_catalog.liveAirings(show, now, days)) {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("date", iso(airing.start));
            map.put("description", str(liveShow, "description"));
            map.put("duration", (double) (airing.end.getEpochSecond() - airing.start.getEpochSecond()));
            map.put("isReplay", airing.replay);
            map.put("label", airing.label);
            map.put("startTime", iso(airing.start));
            map.put("title", str(liveShow, "title"));
            nodes.add(map);
        }
        return nodes;
    }

    /** The live show on now, else the next one to go live; null when no show has a live show. */
    private Map<String, Object> liveNotification(Instant now)
    {
        for (JsonObject show : m_catalog.shows()) {
            JsonObject liveShow = object(show, "liveShow");
            if (liveShow == null) continue;
            for (Catalog.LiveAiring airing : m_catalog.liveAirings(show, now, 7)) {
                if (airing.replay) continue;
                JsonObject contact = object(liveShow, "contactInfo");
                JsonObject pip = m_catalog.video(str(liveShow, "pip"));
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("date", iso(airing.start));
                map.put("description", str(liveShow, "description"));
                map.put("email", str(contact, "email"));
                map.put("isLive", !airing.start.isAfter(now));
                map.put("links", links(liveShow));
                map.put("liveShow", liveShow(show, now));
                map.put("pip", pip == null ? null : video(pip, now));
                map.put("startTime", iso(airing.start));
                map.put("telephone", str(contact, "telephone"));
                map.put("title", str(liveShow, "title"));
                map.put("video", streamVideo(m_catalog.stream(str(liveShow, "stream"))));
                return map;
            }
        }
        return null;
    }

    private String imageUrl(String name)
    {
        return name == null ? null : m_catalog.baseUrl + "/images/" + name + ".png";
    }

    /*--------------------------------------------------------------------------------------------*/
    // SEARCH SCHEMA
    /*--------------------------------------------------------------------------------------------*/

    private RuntimeWiring searchWiring()
    {
        return RuntimeWiring.newRuntimeWiring()
                .type("Query", type -> type
                        .dataFetcher("shows", env -> {
                            String query = env.getArgument("query");
                            List<Hit> hits = new ArrayList<>();
                            for (JsonObject show : m_catalog.shows()) {
                                double score = Catalog.score(query, str(show, "title"), str(show, "description"), str(show, "keywords"));
                                if (score > 0) {
                                    hits.add(new Hit(score, str(show, "title"), mapOf("title", str(show, "title"),
                                            "metaDescription", str(show, "description"),
                                            "collection", mapOf("poster", str(show, "poster"), "slug", str(show, "slug")))));
                                }
                            }
                            return connection(hits, env.getArgument("first"));
                        })
                        .dataFetcher("streams", env -> {
                            String query = env.getArgument("query");
                            List<Object> platforms = env.getArgument("platforms");
                            List<Object> types = env.getArgument("types");
                            List<Hit> hits = new ArrayList<>();
                            for (JsonObject stream : m_catalog.streams()) {
                                if (types != null && !types.contains(str(stream, "type"))) continue;
                                if (platforms != null && !platforms.isEmpty() && !intersects(array(stream, "platforms"), platforms)) continue;
                                JsonObject show = m_catalog.show(str(stream, "show"));
                                double score = Catalog.score(query, str(stream, "title"), str(stream, "description"), str(show, "title"), str(show, "keywords"));
                                if (score > 0) {
                                    hits.add(new Hit(score, str(stream, "title"), mapOf("title", str(stream, "title"),
                                            "description", str(stream, "description"), "poster", str(stream, "poster"),
                                            "slug", str(stream, "slug"), "stream", Catalog.mediaIdOf(stream))));
                                }
                            }
                            return connection(hits, env.getArgument("first"));
                        })
                        .dataFetcher("videos", env -> {
                            String query = env.getArgument("query");
                            List<Object> types = env.getArgument("types");
                            List<Hit> hits = new ArrayList<>();
                            for (JsonObject video : m_catalog.videos()) {
                                if (types != null && !types.contains(str(video, "type"))) continue;
                                if (!Catalog.isAvailable(video, now(env))) continue;
                                JsonObject show = m_catalog.show(str(video, "show"));
                                double score = Catalog.score(query, str(video, "title"), str(video, "description"), str(show, "title"), str(show, "keywords"));
                                if (score > 0) hits.add(new Hit(score, str(video, "title"), searchVideo(video, show, now(env))));
                            }
                            return connection(hits, env.getArgument("first"));
                        }))
                .build();
    }

    /** One search result: its score, a title to break ties, and the node. */
    private static final class Hit
    {
        final double score;
        final String title;
        final Map<String, Object> node;

        Hit(double score, String title, Map<String, Object> node)
        {
            this.score = score;
            this.title = title;
            this.node = node;
        }
    }

    /** {totalCount, edges: [{score, node}]}, best first; totalCount counts every match. */
    private static Map<String, Object> connection(List<Hit> hits, Integer first)
    {
        hits.sort(Comparator.comparingDouble((Hit hit) -> -hit.score).thenComparing(hit -> hit.title));
        List<Object> edges = new ArrayList<>();
        for (Hit hit : hits) {
            if (first != null && edges.size() >= first) break;
            edges.add(mapOf("score", hit.score, "node", hit.node));
        }
        return mapOf("totalCount", hits.size(), "edges", edges);
    }

    private static boolean intersects(JsonArray values, List<Object> wanted)
    {
        for (JsonElement value : values) if (wanted.contains(value.getAsString())) return true;
        return false;
    }

    private static Map<String, Object> searchVideo(JsonObject video, JsonObject show, Instant now)
    {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("_id", str(video, "id"));
        map.put("auth", bool(video, "auth"));
        map.put("collectionID", str(show, "collectionID"));
        map.put("collectionSlug", str(show, "slug"));
        map.put("collectionTitle", str(show, "title"));
        map.put("description", str(video, "description"));
        map.put("duration", (double) integer(video, "duration", 0));
        map.put("episodeNumber", video.has("episode") ? integer(video, "episode", 0) : null);
        map.put("expirationDate", iso(Catalog.expirationDate(video, now)));
        map.put("launchDate", iso(Catalog.launchDate(video, now)));
        map.put("mediaID", str(video, "mediaID"));
        map.put("poster", str(video, "poster"));
        map.put("seasonNumber", video.has("season") ? integer(video, "season", 0) : null);
        map.put("slug", str(video, "slug"));
        map.put("title", str(video, "title"));
        map.put("titleID", String.valueOf(integer(video, "titleID", 0)));
        map.put("tvRating", str(video, "tvRating"));
        map.put("type", str(video, "type"));
        return map;
    }

    /** A map of key, value pairs that keeps nulls and order (Map.of takes neither). */
    private static Map<String, Object> mapOf(Object... keysAndValues)
    {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }
}
