package com.cybero.stubs.backend;

import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The HTTPS side of the stub backend, for the hosts whose URLs the app fixes in its code instead of
 * reading them from the config (GetMarathonScheduleService, LocationService, the Auditude manifest
 * host). The test JVM maps those names to this machine with {@code -Djdk.net.hosts.file=stubs/hosts}
 * (surefire's argLine); this answers them on port 443 with a certificate made at start by the JDK's
 * keytool, and makes the JVM trust it ({@code javax.net.ssl.trustStore}, read when the app's OkHttp
 * client is built).
 */
final class Tls
{
    static final int PORT = 443;
    static final List<String> HOSTS = List.of("schedule.example", "geo.example", "manifest.auditude.com");

    private static final String PASSWORD = "stub-backend";
    private static Path s_keyStore;

    private Tls() {}

    /** An HTTPS server on the loopback interface, port 443; null (with a warning) when that port can't be had. */
    static HttpsServer start(HttpHandler handler, Executor executor)
    {
        HttpsServer server;
        try {
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(context()));
            server.setExecutor(executor);
            server.createContext("/", handler);
            server.start();
        }
        catch (IOException e) {
            System.err.println("stub backend: no HTTPS on port " + PORT + " (" + e + "): " + HOSTS + " are not answered");
            return null;
        }
        try {
            warmUp();
        }
        catch (IOException e) {
            // outside the tests' JVM settings (stubs/hosts) the names do not lead here
            System.err.println("stub backend: HTTPS to " + HOSTS.get(0) + " failed: " + e);
        }
        return server;
    }

    /**
     * One request to itself with an OkHttp client as the app builds it, so the JVM's TLS set-up
     * (classes, providers, first handshake; seconds on a busy machine) is done before the app's first
     * request: the start command sees the app settle as fast as over plain HTTP.
     */
    private static void warmUp() throws IOException
    {
        OkHttpClient client = new OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build();
        client.newCall(new Request.Builder().url("https://" + HOSTS.get(0) + "/").head().build()).execute().close();
        client.dispatcher().executorService().shutdown();
        client.connectionPool().evictAll();
    }

    private static synchronized SSLContext context() throws IOException
    {
        try {
            // The JVM reads its trust store once, and each Robolectric sandbox loads this class anew:
            // a key store made earlier in this JVM is used again.
            String made = System.getProperty("javax.net.ssl.trustStore");
            if (s_keyStore == null && made != null && made.contains("stub-backend-tls")) s_keyStore = Paths.get(made);
            if (s_keyStore == null) {
                s_keyStore = generate();
                System.setProperty("javax.net.ssl.trustStore", s_keyStore.toString());
                System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(s_keyStore)) {
                keys.load(in, PASSWORD.toCharArray());
            }
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, PASSWORD.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        }
        catch (IOException e) {
            throw e;
        }
        catch (Exception e) {
            // key store and TLS set-up: the JDK has them all
            throw new IOException(e);
        }
    }

    /** A key pair and self-signed certificate for the hosts, in a PKCS12 file of a temporary directory. */
    private static Path generate() throws IOException, InterruptedException
    {
        Path dir = Files.createTempDirectory("stub-backend-tls");
        Path file = dir.resolve("keystore.p12");
        // deleted at exit in the reverse order: the file, then its directory
        dir.toFile().deleteOnExit();
        file.toFile().deleteOnExit();
        String san = "SAN=" + String.join(",", HOSTS.stream().map(host -> "dns:" + host).toList());
        Process keytool = new ProcessBuilder(
                Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-alias", "stub-backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=" + HOSTS.get(0), "-ext", san,
                "-storetype", "PKCS12", "-keystore", file.toString(), "-storepass", PASSWORD, "-keypass", PASSWORD)
                .redirectErrorStream(true).start();
        String output = new String(keytool.getInputStream().readAllBytes());
        if (!keytool.waitFor(60, TimeUnit.SECONDS) || keytool.exitValue() != 0) {
            throw new IOException("keytool failed: " + output);
        }
        return file;
    }
}
