/*
 * Stand-in for the app's backend (remote config, node list, connect feedback, public IP lookup and
 * speed-test transfers), which can't be had: a small HTTP server on 127.0.0.1 that computes each
 * answer from the request and its data file stubs/backend/backend.json (read on every request).
 * JSON answers use the app's Entity envelope {"code":0,"message":"ok","result":...}; node fields
 * b05/b06/b07 are AES/ECB/PKCS5 + Base64 encrypted with the data file's key, as CryptoUtils.decrypt
 * reads them. Run: java backend.BackendServer [port] [data file] (from the project directory).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {
    /** Feedback forms (id, type, status) received since the last start, oldest first. */
    public static final List<Map<String, String>> feedbacks = Collections.synchronizedList(new ArrayList<>());

    private static final Gson GSON = new Gson();
    private static final int DEFAULT_DOWNLOAD = 1 << 20;

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final File dataFile;

    private BackendServer(int port, File dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public static BackendServer start(int port) throws IOException {
        return start(port, new File("stubs/backend/backend.json"));
    }

    public static BackendServer start(int port, File dataFile) throws IOException {
        feedbacks.clear();
        BackendServer backend = new BackendServer(port, dataFile);
        backend.server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8800;
        File data = new File(args.length > 1 ? args[1] : "stubs/backend/backend.json");
        start(port, data);
        System.out.println("backend on http://127.0.0.1:" + port + "/ (data " + data + ")");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if ("GET".equals(method) && "/config".equals(path)) {
                sendEntity(exchange, data().get("config"));
            } else if ("GET".equals(method) && "/nodes".equals(path)) {
                sendEntity(exchange, nodes(data()));
            } else if ("POST".equals(method) && "/feedback".equals(path)) {
                Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                if (!form.containsKey("id") || !form.containsKey("type") || !form.containsKey("status")) {
                    send(exchange, 400, "application/json", envelope(1, "id, type and status are required", null));
                    return;
                }
                feedbacks.add(form);
                sendEntity(exchange, GSON.toJsonTree(feedbacks.size()));
            } else if ("GET".equals(method) && "/ip".equals(path)) {
                String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
                send(exchange, 200, "application/json", GSON.toJson(ip).getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(method) && "/speed/download".equals(path)) {
                String size = parseForm(exchange.getRequestURI().getRawQuery()).get("size");
                int n = size == null ? DEFAULT_DOWNLOAD : Integer.parseInt(size);
                send(exchange, 200, "application/octet-stream", new byte[n]);
            } else if ("POST".equals(method) && "/speed/upload".equals(path)) {
                long n = exchange.getRequestBody().readAllBytes().length;
                sendEntity(exchange, GSON.toJsonTree(n));
            } else {
                send(exchange, 404, "application/json", envelope(404, "no such endpoint: " + method + " " + path, null));
            }
        } catch (Exception e) {
            send(exchange, 500, "application/json", envelope(500, String.valueOf(e.getMessage()), null));
        } finally {
            exchange.close();
        }
    }

    private JsonObject data() throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /** Maps each node of the data file to the app's VpnInfo fields, encrypting b05, b06 and b07. */
    private static JsonArray nodes(JsonObject data) throws Exception {
        byte[] key = data.get("key").getAsString().getBytes(StandardCharsets.UTF_8);
        JsonArray result = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("nodes")) {
            JsonObject node = element.getAsJsonObject();
            JsonObject info = new JsonObject();
            info.addProperty("b01", node.get("id").getAsInt());
            info.addProperty("b02", node.get("country").getAsString());
            info.addProperty("b03", node.get("city").getAsString());
            info.addProperty("b04", node.get("flag").getAsString());
            info.addProperty("b05", encrypt(key, node.get("gateway").getAsString()));
            info.addProperty("b06", encrypt(key, node.get("user").getAsString()));
            info.addProperty("b07", encrypt(key, node.get("password").getAsString()));
            info.addProperty("countryCode", node.get("countryCode").getAsString());
            info.addProperty("flag", node.get("flag").getAsString());
            result.add(info);
        }
        return result;
    }

    private static String encrypt(byte[] key, String plain) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> form = new HashMap<>();
        if (text == null || text.isEmpty()) return form;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static byte[] envelope(int code, String message, JsonElement result) {
        JsonObject entity = new JsonObject();
        entity.addProperty("code", code);
        entity.addProperty("message", message);
        entity.add("result", result);
        return GSON.toJson(entity).getBytes(StandardCharsets.UTF_8);
    }

    private static void sendEntity(HttpExchange exchange, JsonElement result) throws IOException {
        send(exchange, 200, "application/json", envelope(0, "ok", result));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
