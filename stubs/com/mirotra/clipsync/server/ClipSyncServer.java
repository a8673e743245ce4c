/*
 * Stand-in for the app's own backend server, which can't be had. A small HTTP server on 127.0.0.1
 * (JDK HttpServer + Gson, JVM only) serving the paths of com.mirotra.clipsync.api:
 *   POST user/register   UserInfo -> TrialInfo (first registration of a uid fixes the trial; later
 *                        ones answer the same and add new devices)
 *   POST clip            ClipItem, stored for its uid (primary)
 *   POST clip/backup     ClipItem, stored for its uid (backup)
 *   POST pay/order?uid=  -> PayOrder (fresh id, price, QR link, expiry in minutes)
 *   GET  pay/check?uid=&order_id=  -> PayResult, always unpaid (billing stand-in)
 * Everything is kept in memory. Point the app at it with -Dclipsync.api.url=<url()>.
 */
package com.mirotra.clipsync.server;

import com.google.gson.Gson;
import com.mirotra.clipsync.model.ClipItem;
import com.mirotra.clipsync.model.Device;
import com.mirotra.clipsync.model.PayOrder;
import com.mirotra.clipsync.model.PayResult;
import com.mirotra.clipsync.model.TrialInfo;
import com.mirotra.clipsync.model.UserInfo;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Each handler first calls expect, which answers 404 unless the path matches exactly and 405 for
 * any other method. register and storeClip then read the body with Gson; an empty or unparsable
 * body becomes null and, like a missing id, gets 400. createOrder and checkOrder read the decoded
 * query instead. Every reply ends in send, which writes JSON or an empty body and closes the
 * exchange. The JDK server routes by longest prefix, so clip/backup reaches its own context, while
 * other paths under clip end in 404. Handlers that change the maps, and the user and clips
 * accessors, lock the server instance; user returns the stored object, clips a copy.
 */
public final class ClipSyncServer {
    public static final long TRIAL_LENGTH = 7L * 24 * 60 * 60 * 1000;
    public static final double PRICE = 12.0;
    public static final int ORDER_EXPIRY_MINUTES = 30;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, UserInfo> users = new HashMap<>();
    private final Map<String, TrialInfo> trials = new HashMap<>();
    private final Map<String, List<ClipItem>> clips = new HashMap<>();
    private final Map<String, List<ClipItem>> backupClips = new HashMap<>();
    private final Map<String, List<PayOrder>> orders = new HashMap<>();

    private ClipSyncServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/user/register", this::register);
        server.createContext("/clip", ex -> storeClip(ex, "/clip", clips));
        server.createContext("/clip/backup", ex -> storeClip(ex, "/clip/backup", backupClips));
        server.createContext("/pay/order", this::createOrder);
        server.createContext("/pay/check", this::checkOrder);
        server.start();
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static ClipSyncServer start(int port) throws IOException {
        return new ClipSyncServer(port);
    }

    public static void main(String[] args) throws IOException {
        ClipSyncServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base URL with a trailing slash, as the API client wants it. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The user as registered, with every device it registered from; null if unknown. */
    public synchronized UserInfo user(String uid) {
        return users.get(uid);
    }

    /** Clips uploaded for uid on the primary path, oldest first. */
    public synchronized List<ClipItem> clips(String uid) {
        return copy(clips.get(uid));
    }

    private static <T> List<T> copy(List<T> list) {
        return list == null ? Collections.<T>emptyList() : new ArrayList<>(list);
    }

    private synchronized void register(HttpExchange ex) throws IOException {
        if (!expect(ex, "POST", "/user/register")) return;
        UserInfo user = read(ex, UserInfo.class);
        if (user == null || user.userId == null) {
            send(ex, 400, null);
            return;
        }
        TrialInfo trial = trials.get(user.userId);
        if (trial == null) {
            trial = new TrialInfo();
            trial.initTimestamp = System.currentTimeMillis();
            trial.tryOutLength = TRIAL_LENGTH;
            trials.put(user.userId, trial);
            if (user.devices == null) user.devices = new ArrayList<>();
            users.put(user.userId, user);
        } else if (user.devices != null) {
            List<Device> known = users.get(user.userId).devices;
            for (Device device : user.devices) {
                if (!containsToken(known, device.token)) known.add(device);
            }
        }
        send(ex, 200, trial);
    }

    private static boolean containsToken(List<Device> devices, String token) {
        for (Device device : devices) {
            if (token == null ? device.token == null : token.equals(device.token)) return true;
        }
        return false;
    }

    private synchronized void storeClip(HttpExchange ex, String path, Map<String, List<ClipItem>> store)
            throws IOException {
        if (!expect(ex, "POST", path)) return;
        ClipItem clip = read(ex, ClipItem.class);
        if (clip == null || clip.uid == null) {
            send(ex, 400, null);
            return;
        }
        List<ClipItem> list = store.get(clip.uid);
        if (list == null) store.put(clip.uid, list = new ArrayList<>());
        list.add(clip);
        send(ex, 204, null);
    }

    private synchronized void createOrder(HttpExchange ex) throws IOException {
        if (!expect(ex, "POST", "/pay/order")) return;
        String uid = query(ex).get("uid");
        if (uid == null) {
            send(ex, 400, null);
            return;
        }
        PayOrder order = new PayOrder();
        order.orderId = UUID.randomUUID().toString();
        order.qrCode = url() + "pay/qr/" + order.orderId;
        order.price = PRICE;
        order.timeExpress = ORDER_EXPIRY_MINUTES;
        List<PayOrder> list = orders.get(uid);
        if (list == null) orders.put(uid, list = new ArrayList<>());
        list.add(order);
        send(ex, 200, order);
    }

    private void checkOrder(HttpExchange ex) throws IOException {
        if (!expect(ex, "GET", "/pay/check")) return;
        PayResult result = new PayResult();
        result.orderId = query(ex).get("order_id");
        result.success = false;
        send(ex, 200, result);
    }

    /** Answers 404 or 405 and returns false unless the request is method on exactly path. */
    private boolean expect(HttpExchange ex, String method, String path) throws IOException {
        if (!ex.getRequestURI().getPath().equals(path)) {
            send(ex, 404, null);
            return false;
        }
        if (!ex.getRequestMethod().equals(method)) {
            send(ex, 405, null);
            return false;
        }
        return true;
    }

    private <T> T read(HttpExchange ex, Class<T> type) {
        try {
            return gson.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                    URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    private void send(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        if (body != null) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        ex.close();
    }
}
