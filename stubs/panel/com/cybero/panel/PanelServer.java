/*
 * Stand-in for the app's backend ("panel"), which cannot be had here. A small HTTP server on
 * 127.0.0.1 serving the nine form-url-encoded POST endpoints of com.cybero.app.data.ApiInterface
 * with the JSON shapes of data/callbacks and data/models. Answers come from its own data file
 * (stubs/panel/panel-data.json: users with passwords, setting, categories, servers, DNS list) and
 * from the request; tokens are issued at login and live in memory. It also listens on a second
 * loopback port that accepts and closes TCP connections: every share link it hands out points
 * there, so the app's delay test reaches something. It carries no proxy traffic.
 *
 * Start: PanelServer <port> [data file]   (port 0 takes a free one)
 */
package com.cybero.panel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class PanelServer {

    /** Default data file, relative to the project root; the class path root is tried next. */
    public static final String DATA_FILE = "stubs/panel/panel-data.json";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject data;
    private final HttpServer http;
    private final ServerSocket proxy;
    private final Map<String, JsonObject> tokens = new HashMap<>();

    /** An answer other than 200: its HTTP code and message. */
    private static final class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private PanelServer(int port, JsonObject data) throws IOException {
        this.data = data;
        InetAddress loopback = InetAddress.getLoopbackAddress();
        proxy = new ServerSocket(0, 50, loopback);
        Thread acceptor = new Thread(() -> {
            while (!proxy.isClosed()) {
                try (Socket ignored = proxy.accept()) {
                    // accepted and closed: enough for a TCP delay test
                } catch (IOException e) {
                    // closed by stop(), or a peer that went away
                }
            }
        }, "panel-proxy-port");
        acceptor.setDaemon(true);
        acceptor.start();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "panel-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts a panel with the default data file on port (0: a free port). */
    public static PanelServer start(int port) throws IOException {
        return start(port, null);
    }

    public static PanelServer start(int port, Path dataFile) throws IOException {
        return new PanelServer(port, loadData(dataFile));
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080;
        PanelServer panel = start(port, args.length > 1 ? Path.of(args[1]) : null);
        System.out.println("Panel stand-in at " + panel.baseUrl() + "  change-domain code: "
                + base64(panel.baseUrl()) + "  share links point at 127.0.0.1:" + panel.proxyPort());
        Thread.currentThread().join();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public int proxyPort() {
        return proxy.getLocalPort();
    }

    public void stop() {
        http.stop(0);
        try {
            proxy.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private static JsonObject loadData(Path file) throws IOException {
        if (file == null && System.getProperty("panel.data") != null) file = Path.of(System.getProperty("panel.data"));
        if (file == null && Files.exists(Path.of(DATA_FILE))) file = Path.of(DATA_FILE);
        if (file != null) return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        try (InputStream in = PanelServer.class.getResourceAsStream("/panel-data.json")) {
            if (in == null) throw new IOException("panel data not found: " + DATA_FILE);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        try {
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("img/")) {
                send(ex, 200, "image/png", image(path.substring(4)));
                return;
            }
            if (!"POST".equals(ex.getRequestMethod())) throw new Fail(405, "only POST is served");
            Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JsonObject answer;
            synchronized (this) {
                answer = answer(path, form);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Fail f) {
            JsonObject error = new JsonObject();
            error.addProperty("status", "error");
            error.addProperty("message", f.getMessage());
            send(ex, f.code, "application/json; charset=utf-8", GSON.toJson(error).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | GeneralSecurityException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            form.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    // ---- endpoints ----

    private JsonObject answer(String path, Map<String, String> form) throws Fail, GeneralSecurityException {
        JsonObject out = new JsonObject();
        switch (path) {
            case "splash" -> {
                String token = form.getOrDefault("token", "");
                out.add("auth_user", token.isEmpty() ? JsonNull.INSTANCE : userJson(user(form), token));
                out.add("setting", data.get("setting"));
                out.add("categories", categories());
                out.addProperty("info", base64(baseUrl()));
            }
            case "auth/login" -> {
                String username = form.getOrDefault("username", "").trim();
                String password = form.getOrDefault("password", "");
                if (username.isEmpty() || password.isEmpty()) throw new Fail(422, "Username and password are required");
                JsonObject user = find("users", "username", username);
                if (user == null || !password.equals(str(user, "password"))) {
                    throw new Fail(422, "Username or password is wrong");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, user);
                out.add("auth_user", userJson(user, token));
                out.addProperty("message", "Welcome " + (user.get("name").isJsonNull() ? username : str(user, "name")));
            }
            case "profile/update" -> {
                JsonObject user = user(form);
                String name = form.getOrDefault("name", "").trim();
                String mobile = form.getOrDefault("mobile", "").trim();
                if (name.isEmpty()) throw new Fail(422, "Name is required");
                if (!mobile.isEmpty() && !mobile.matches("\\+?[0-9]{7,15}")) {
                    throw new Fail(422, "Mobile number " + mobile + " is not valid");
                }
                user.addProperty("name", name);
                if (mobile.isEmpty()) user.add("mobile", JsonNull.INSTANCE);
                else user.addProperty("mobile", mobile);
                out.add("auth_user", userJson(user, form.get("token")));
                out.addProperty("message", "Profile of " + name + " saved");
            }
            case "off-code-check" -> {
                user(form);
                String code = form.getOrDefault("code", "").trim();
                if (code.isEmpty()) throw new Fail(422, "Code is required");
                // This panel sells nothing: every purchase code is unpaid.
                throw new Fail(422, "Code " + code + " is not paid");
            }
            case "connect" -> {
                JsonObject user = user(form);
                JsonObject server = server(form);
                if (!children(server).isEmpty()) throw new Fail(422, "Choose one server of " + str(server, "name"));
                if (expired(user)) throw new Fail(422, "Subscription of " + str(user, "username") + " has ended");
                out.addProperty("info", encrypt(data.get("aes_key").getAsString(), shareLink(server)));
            }
            case "connection-info" -> {
                JsonObject user = user(form);
                user.addProperty("last_server_id", server(form).get("id").getAsLong());
                out.add("auth_user", userJson(user, form.get("token")));
            }
            case "servers" -> {
                user(form);
                out.add("categories", categories());
                JsonArray dns = new JsonArray();
                sorted(data.getAsJsonArray("dns"), null).forEach(d -> {
                    JsonObject copy = d.deepCopy();
                    copy.addProperty("image", imageUrl(str(d, "image")));
                    dns.add(copy);
                });
                out.add("dns_list", dns);
            }
            case "profile/index" -> out.add("auth_user", userJson(user(form), form.get("token")));
            case "profile/logout" -> {
                JsonObject user = user(form);
                tokens.remove(form.get("token"));
                out.addProperty("message", "Goodbye " + str(user, "username"));
            }
            default -> throw new Fail(404, "No endpoint " + path);
        }
        return out;
    }

    /** The user of the request's token; none or an unknown one is a 421. */
    private JsonObject user(Map<String, String> form) throws Fail {
        JsonObject user = tokens.get(form.getOrDefault("token", ""));
        if (user == null) throw new Fail(421, "Token is not valid, log in again");
        return user;
    }

    private JsonObject server(Map<String, String> form) throws Fail {
        String id = form.getOrDefault("server_id", "").trim();
        JsonObject server = id.matches("-?[0-9]+") ? find("servers", "id", id) : null;
        if (server == null) throw new Fail(422, "Server " + id + " was not found");
        return server;
    }

    private JsonObject find(String list, String field, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    private static String str(JsonObject o, String field) {
        return o.get(field).getAsString();
    }

    private static boolean expired(JsonObject user) {
        BigDecimal used = new BigDecimal(str(user, "download_bytes")).add(new BigDecimal(str(user, "upload_bytes")));
        BigDecimal size = new BigDecimal(str(user, "last_sub_size"));
        return Integer.parseInt(str(user, "subscription_remaining_days")) <= 0 || used.compareTo(size) > 0;
    }

    private static JsonObject userJson(JsonObject user, String token) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("last_server_id");
        copy.addProperty("token", token);
        return copy;
    }

    private static List<JsonObject> sorted(JsonArray array, java.util.function.Predicate<JsonObject> keep) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> {
            if (keep == null || keep.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        });
        list.sort(Comparator.comparingInt(o -> o.get("sort").getAsInt()));
        return list;
    }

    private List<JsonObject> children(JsonObject parent) {
        long id = parent.get("id").getAsLong();
        return sorted(data.getAsJsonArray("servers"), s -> s.get("parent_id").getAsLong() == id);
    }

    /**
     * Categories in sort order, each with its top-level servers and their children (ServerModel fields only;
     * children is [] when there are none: the app's Room converter for it takes no null).
     */
    private JsonArray categories() {
        JsonArray out = new JsonArray();
        for (JsonObject category : sorted(data.getAsJsonArray("categories"), null)) {
            JsonObject c = category.deepCopy();
            JsonArray servers = new JsonArray();
            long id = c.get("id").getAsLong();
            for (JsonObject s : sorted(data.getAsJsonArray("servers"),
                    s -> s.get("category_id").getAsLong() == id && s.get("parent_id").getAsLong() == 0)) {
                JsonObject model = serverModel(s);
                List<JsonObject> children = children(s);
                if (!children.isEmpty()) {
                    JsonArray list = new JsonArray();
                    children.forEach(child -> list.add(serverModel(child)));
                    model.add("children", list);
                }
                servers.add(model);
            }
            c.add("servers", servers);
            out.add(c);
        }
        return out;
    }

    private JsonObject serverModel(JsonObject s) {
        JsonObject m = new JsonObject();
        for (String f : new String[]{"id", "parent_id", "category_id", "name", "description", "sort"}) m.add(f, s.get(f));
        m.addProperty("image", imageUrl(str(s, "image")));
        m.add("children", new JsonArray());
        return m;
    }

    private String imageUrl(String name) {
        return baseUrl() + "img/" + name + ".png";
    }

    /** The server's share link; its address is this panel's accepting port. */
    private String shareLink(JsonObject server) {
        String name = str(server, "name");
        String id = str(server, "uuid");
        String remarks = URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20");
        if (server.has("broken") && server.get("broken").getAsBoolean()) {
            // A server whose config is broken on the panel: the text is no share link of any scheme.
            return "config of " + name + " is missing";
        }
        String protocol = str(server, "protocol");
        if (protocol.equals("vmess")) {
            JsonObject v = new JsonObject();
            v.addProperty("v", "2");
            v.addProperty("ps", name);
            v.addProperty("add", "127.0.0.1");
            v.addProperty("port", String.valueOf(proxyPort()));
            v.addProperty("id", id);
            v.addProperty("aid", "0");
            v.addProperty("scy", "auto");
            v.addProperty("net", "tcp");
            v.addProperty("type", "none");
            v.addProperty("host", "");
            v.addProperty("path", "");
            v.addProperty("tls", "");
            return "vmess://" + base64(GSON.toJson(v));
        }
        return protocol + "://" + id + "@127.0.0.1:" + proxyPort() + "?type=tcp&security=none#" + remarks;
    }

    /** Same scheme as the app's Java_AES_Cipher: key = SHA-256(key string), Base64(IV + ciphertext). */
    static String encrypt(String key, String text) throws GeneralSecurityException {
        byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        byte[] iv = new byte[16];
        RANDOM.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
        byte[] sealed = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return Base64.getEncoder().encodeToString(out);
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** A round badge whose colour comes from the image name, for flags and DNS icons. */
    private static byte[] image(String file) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor((file.hashCode() & 0xff) / 255f, 0.6f, 0.85f));
        g.fillOval(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
