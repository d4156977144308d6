// Stand-in for the app's backend: an HTTPS server on 127.0.0.1:443 that answers the app's API calls
// from in-memory state (Store). Each area of the API is one class implementing Backend.Area in this
// package; start() finds and registers them all.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

    /** Answers one call; throw Call.NeedLogin (see Call.needUser) for 40001. */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    /** One area of the API; needs a public no-arg constructor. */
    public interface Area {
        void register(Backend backend);
    }

    private static Backend instance;

    private final Store db;
    private final Map<String, Handler> exact = new HashMap<>();
    private final Map<String, Handler> prefix = new HashMap<>();
    private final Map<String, Reply> failures = new java.util.concurrent.ConcurrentHashMap<>();
    private final java.util.Set<String> dropped = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private Backend(Store db) {
        this.db = db;
    }

    /** Starts the server once per JVM and returns it. */
    public static synchronized Backend start() {
        if (instance != null) {
            return instance;
        }
        try {
            Backend backend = new Backend(Store.load());
            backend.registerAreas();
            backend.listen();
            instance = backend;
            return backend;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    /** The running server's state, for areas and tests. */
    public static Store store() {
        return start().db;
    }

    /**
     * Registers a handler for a path: POST for "/api/..." calls (a GET there answers 40500), GET for
     * pages and pictures. A pattern ending in "{name}"
     * (e.g. "/api/app/circle/up/{id}") matches any path with that prefix; Call.param() gives the rest.
     */
    public void route(String pattern, Handler handler) {
        int brace = pattern.indexOf('{');
        if (brace >= 0) {
            prefix.put(pattern.substring(0, brace), handler);
        } else {
            exact.put(pattern, handler);
        }
    }

    /** For tests: the next call on this path answers this error code instead (a server fault). */
    public void failNext(String path, int code, String message) {
        failures.put(path, Reply.fail(code, message));
    }

    /** For tests: while on, calls on this path get no reply (the connection closes), as if the network were lost. */
    public void drop(String path, boolean on) {
        if (on) {
            dropped.add(path);
        } else {
            dropped.remove(path);
        }
    }

    /** The slice of a list for a 1-based page; empty past the end. */
    public static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(page - 1, 0) * size;
        if (size <= 0 || from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
    }

    /** {content: "[...]" (JSON text, "[]" past the end), totalPages: n} for a 1-based page. */
    public static JSONObject pageOf(List<?> list, int page, int size) {
        JSONObject wrap = new JSONObject();
        wrap.put("content", JSON.toJSONString(flat(page(list, page, size))));
        wrap.put("totalPages", size <= 0 ? 0 : (list.size() + size - 1) / size);
        return wrap;
    }

    /**
     * A copy with every nested object or array turned into its JSON text, at every level, for the
     * app's String properties that it parses again. A list is copied item by item.
     */
    public static Object flat(Object value) {
        if (value instanceof Map) {
            JSONObject copy = new JSONObject(true);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = e.getValue();
                copy.put(String.valueOf(e.getKey()), v instanceof Map || v instanceof List ? JSON.toJSONString(flat(v)) : v);
            }
            return copy;
        }
        if (value instanceof List) {
            JSONArray copy = new JSONArray();
            for (Object v : (List<?>) value) {
                copy.add(flat(v));
            }
            return copy;
        }
        return value;
    }

    private void registerAreas() throws Exception {
        // every top-level class of this package that implements Area
        File dir = new File(Backend.class.getResource("").toURI());
        for (String file : dir.list()) {
            if (!file.endsWith(".class") || file.contains("$")) {
                continue;
            }
            Class<?> cls = Class.forName("backend." + file.substring(0, file.length() - 6), true, Backend.class.getClassLoader());
            if (Area.class.isAssignableFrom(cls) && !cls.isInterface()) {
                ((Area) cls.getDeclaredConstructor().newInstance()).register(this);
            }
        }
    }

    private void listen() throws Exception {
        char[] password = System.getProperty("tls.password").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("tls.keystore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(keyStore, password);
        // "TLS" from the first provider: Conscrypt under Robolectric ("SunJSSE" fails there)
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);

        InetAddress loopback = InetAddress.getByAddress(new byte[] {127, 0, 0, 1});
        final HttpsServer server = HttpsServer.create(new InetSocketAddress(loopback, 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ctx));
        server.createContext("/", this::serve);
        // started from a daemon thread, so the server's own thread is a daemon and never keeps the JVM alive
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        starter.join();
        System.out.println("[backend] HTTPS on 127.0.0.1:443, SSLContext provider " + ctx.getProvider().getName());
    }

    private void serve(HttpExchange exchange) {
        if (dropped.contains(exchange.getRequestURI().getPath())) {
            exchange.close();
            return;
        }
        try {
            Reply reply;
            try {
                Call call = new Call(exchange, db);
                Reply failure = failures.remove(call.path());
                if (call.path().startsWith("/api/") && !call.method().equals("POST")) {
                    reply = Reply.fail(40500, "请用 POST: " + call.path());
                } else {
                    reply = failure != null ? failure : find(call).handle(call);
                }
            } catch (Call.NeedLogin e) {
                reply = Reply.login();
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.fail(50000, "服务器错误: " + e);
            }
            byte[] body = reply.bytes();
            exchange.getResponseHeaders().set("Content-Type", reply.contentType());
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    private Handler find(Call call) {
        String path = call.path();
        Handler handler = exact.get(path);
        String best = null;
        if (handler == null) {
            for (String p : prefix.keySet()) {
                if (path.startsWith(p) && (best == null || p.length() > best.length())) {
                    best = p;
                }
            }
        }
        if (best != null) {
            call.setParam(path.substring(best.length()));
            handler = prefix.get(best);
        }
        return handler != null ? handler : c -> Reply.fail(40400, "没有这个接口: " + c.path());
    }
}
