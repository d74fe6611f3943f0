package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-ins for the servers the app calls, run on this machine: an HttpServer on 127.0.0.1:80 and
 * an HttpsServer on 127.0.0.1:443 answer for every app host name (stubs/setup.sh makes the
 * certificate, trust store and hosts file in target/stubs). Verodata is a small working replacement
 * of the app's backend; User, Pay and VersionUp are plain stand-ins for sign-in, billing and the
 * update server. Paths under /stub/ serve the images, pages and files that their answers name.
 * Every request is logged to stdout and target/stubs/stubs.log.
 */
public final class Stubs {
    static final Path DIR = Paths.get("target/stubs");
    static final Path SEED = Paths.get("stubs/data");
    static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private static final char[] PASSWORD = "changeit".toCharArray();
    private static final Pattern IMAGE = Pattern.compile("/stub/img/(\\d+)x(\\d+)/([0-9A-Fa-f]{6})\\.png");
    private static PrintStream log;
    private static JsonObject data;
    private static long dataTime;

    private Stubs() {
    }

    /** Starts both servers once per JVM (Robolectric may load this class in several class loaders). */
    public static synchronized void start() {
        if (System.getProperties().putIfAbsent("stubs.started", "true") != null) {
            return;
        }
        try {
            Files.createDirectories(DIR.resolve("files"));
            Files.copy(SEED.resolve("stubs.json"), DIR.resolve("data.json"), StandardCopyOption.REPLACE_EXISTING);
            log = new PrintStream(new FileOutputStream(DIR.resolve("stubs.log").toFile(), true), true, "UTF-8");
            InetAddress loopback = InetAddress.getByName("127.0.0.1");
            HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 80), 0);
            HttpsServer https = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(serverContext()));
            for (HttpServer server : List.of(http, https)) {
                server.createContext("/", Stubs::serve);
                server.start();
            }
        } catch (Exception e) {
            System.getProperties().remove("stubs.started");
            throw new IllegalStateException("stubs did not start", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stubs: listening on 127.0.0.1:80 (http) and 127.0.0.1:443 (https)");
        Thread.currentThread().join();
    }

    /**
     * Under Robolectric Conscrypt is the first provider, and the JDK's HttpsServer fails unless
     * JSSE's one-time set-up runs without it; so the context is made with Conscrypt set aside.
     * Conscrypt's X25519 key generator refuses JSSE's parameters during handshakes, so JSSE keeps
     * to the NIST curves (read once, when JSSE first sets up its groups).
     */
    private static SSLContext serverContext() throws Exception {
        System.getProperties().putIfAbsent("jdk.tls.namedGroups", "secp256r1,secp384r1");
        Provider conscrypt = Security.getProvider("Conscrypt");
        if (conscrypt != null) {
            Security.removeProvider("Conscrypt");
        }
        try (InputStream in = Files.newInputStream(DIR.resolve("keystore.p12"))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, PASSWORD);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            context.createSSLEngine();
            return context;
        } finally {
            if (conscrypt != null) {
                Security.insertProviderAt(conscrypt, 1);
            }
        }
    }

    private static synchronized void serve(HttpExchange exchange) {
        try {
            Call c = new Call(exchange);
            String line = c.method + " " + c.header("Host") + " " + c.path + " "
                    + (c.params.isEmpty() ? c.body : c.params);
            System.out.println("stubs: " + line);
            log.println(now() + " " + line);
            if (!(Verodata.handle(c) || User.handle(c) || Pay.handle(c) || VersionUp.handle(c) || files(c))) {
                c.json(404, obj("code", 404, "msg", "no such path"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            log.println(e);
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (IOException ignored) {
                // the answer had already begun
            }
            exchange.close();
        }
    }

    /** Solid placeholder images named by size and colour, and files from target/stubs/files or stubs/data/files. */
    private static boolean files(Call c) throws IOException {
        Matcher m = IMAGE.matcher(c.path);
        if (m.matches()) {
            BufferedImage image = new BufferedImage(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), BufferedImage.TYPE_INT_RGB);
            int rgb = Integer.parseInt(m.group(3), 16);
            for (int y = 0; y < image.getHeight(); y++) {
                for (int x = 0; x < image.getWidth(); x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            c.send(200, "image/png", png.toByteArray());
            return true;
        }
        if (!c.path.startsWith("/stub/files/")) {
            return false;
        }
        Path name = Paths.get(c.path.substring("/stub/files/".length())).getFileName();
        for (Path file : List.of(DIR.resolve("files").resolve(name), SEED.resolve("files").resolve(name))) {
            if (Files.isRegularFile(file)) {
                String type = name.toString().endsWith(".html") ? "text/html; charset=utf-8" : "application/vnd.android.package-archive";
                c.send(200, type, Files.readAllBytes(file));
                return true;
            }
        }
        return false;
    }

    /** The data file, read again whenever it was changed on disk. */
    static JsonObject data() throws IOException {
        Path file = DIR.resolve("data.json");
        long time = Files.getLastModifiedTime(file).toMillis();
        if (data == null || time != dataTime) {
            data = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            dataTime = time;
        }
        return data;
    }

    static void save() throws IOException {
        Path file = DIR.resolve("data.json");
        // written whole, then moved over the old file, so a reader never sees half of it
        Path next = Files.writeString(DIR.resolve("data.json.next"), GSON.toJson(data));
        Files.move(next, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        dataTime = Files.getLastModifiedTime(file).toMillis();
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    static String now() {
        return time(LocalDateTime.now());
    }

    static String time(LocalDateTime time) {
        return time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** One request: its query and form fields, its body, and the ways to answer it. */
    static final class Call {
        final HttpExchange exchange;
        final String method;
        final String path;
        final String body;
        final Map<String, String> params = new LinkedHashMap<>();

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            body = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
            parse(exchange.getRequestURI().getRawQuery());
            String type = header("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(body);
            }
        }

        private void parse(String form) {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                params.put(URLDecoder.decode(key, UTF_8), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
            }
        }

        String param(String key) {
            return params.get(key);
        }

        String param(String key, String fallback) {
            String value = params.get(key);
            return value == null || value.isEmpty() ? fallback : value;
        }

        String header(String key) {
            return exchange.getRequestHeaders().getFirst(key);
        }

        /** Scheme and host the request came to, so the addresses in answers point back at this stub. */
        String base() {
            return (exchange instanceof HttpsExchange ? "https://" : "http://") + header("Host");
        }

        void send(int status, String type, byte[] bytes) throws IOException {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        }

        /** Sends JSON; strings starting with /stub/ become full addresses on this request's host. */
        void json(int status, JsonElement body) throws IOException {
            send(status, "application/json; charset=utf-8", GSON.toJson(expand(body)).getBytes(UTF_8));
        }

        /** The VERODATA answer form. */
        void ok(Object data) throws IOException {
            json(200, obj("code", 200, "msg", "success", "data", data));
        }

        void page(String title, String text) throws IOException {
            send(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>").getBytes(UTF_8));
        }

        private JsonElement expand(JsonElement e) {
            if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/stub/")) {
                return new JsonPrimitive(base() + e.getAsString());
            }
            if (e.isJsonArray()) {
                JsonArray copy = new JsonArray();
                e.getAsJsonArray().forEach(item -> copy.add(expand(item)));
                return copy;
            }
            if (e.isJsonObject()) {
                JsonObject copy = new JsonObject();
                e.getAsJsonObject().entrySet().forEach(entry -> copy.add(entry.getKey(), expand(entry.getValue())));
                return copy;
            }
            return e;
        }
    }
}
