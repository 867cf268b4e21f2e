// Stand-in for the web APIs the app calls, which can't be reached here: a small HTTP server on this
// machine's loopback that answers their paths in the JSON shape the app reads, working the answers
// out from the request and the data files in stubs/server/data:
//   /ip/ipNew?ip=&key=            juhe IP lookup: ip.tsv ranges -> Country, Province, City, Isp
//   /mobile/get?phone=&key=       juhe phone-number lookup: mobile.tsv prefixes -> province, city, company
//   /toutiao/index?page=&page_size=&key=   juhe news: news.tsv items, paged (pages count from 1)
//   /toutiao/article?id=, /toutiao/img/<file>   the news items' pages and thumbnails
//   /cdn/<host>/<path>            the speed test's CDN files and favicons: cdn.tsv gives the size, the body
//                                 is that many made-up bytes sent at LINK_BYTES_PER_SECOND, as over a link
//                                 (so a download takes measurable time); HEAD answers the headers only
//   /mac2vendor?mac=              the app's MAC-vendor lookup: oui.tsv, the first three bytes -> manuf,
//                                 comment, vendorinfo; 404 with no body for an unknown maker or no MAC
//   /kodoimport.darwin.2022-02-28-22-52-40.tar.gz   信号增强's download-test file: 1,000,000 bytes
// Errors as juhe answers them: a resultcode other than "200" with its reason.
// Run: java stubs/server/StandInServer.java [port [data dir]]   (JDK 11+, from the project root);
// the app reaches it through util.UrlConst (system property xxy.api.base). Tests start it on port 0.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInServer {
    /** 1 MB/s = 8 Mbps, the speed at which /cdn/ files go out. */
    static final long LINK_BYTES_PER_SECOND = 1_000_000;

    private final File dataDir;
    private final HttpServer http;

    public StandInServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        List<String[]> ips = read("ip.tsv");
        List<String[]> phones = read("mobile.tsv");
        List<String[]> news = read("news.tsv");
        Map<String, Long> cdn = new HashMap<>();
        for (String[] row : read("cdn.tsv")) cdn.put(row[0], Long.parseLong(row[1]));
        List<String[]> ouis = read("oui.tsv");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/ip/ipNew", ex -> json(ex, ip(query(ex), ips)));
        http.createContext("/mobile/get", ex -> json(ex, mobile(query(ex), phones)));
        http.createContext("/toutiao/index", ex -> json(ex, news(query(ex), news, "http://" + ex.getRequestHeaders().getFirst("Host"))));
        http.createContext("/toutiao/article", ex -> article(ex, news));
        http.createContext("/toutiao/img/", ex -> {
            File file = new File(new File(dataDir, "img"), new File(ex.getRequestURI().getPath()).getName());
            send(ex, file.isFile() ? 200 : 404, "image/png", file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
        });
        http.createContext("/cdn/", ex -> cdn(ex, cdn.get(ex.getRequestURI().getPath().substring("/cdn/".length()))));
        http.createContext("/mac2vendor", ex -> {
            String[] o = vendor(query(ex).get("mac"), ouis);
            if (o == null) send(ex, 404, "application/json; charset=utf-8", new byte[0]);
            else json(ex, map("manuf", o[1], "comment", o[2], "vendorinfo", o[3]));
        });
        http.createContext("/kodoimport.darwin.2022-02-28-22-52-40.tar.gz", ex -> {
            byte[] file = new byte[1_000_000];
            new java.util.Random(file.length).nextBytes(file);
            send(ex, 200, "application/gzip", file);
        });
        http.start();
    }

    /** http://127.0.0.1:port, the value for UrlConst.apiBase. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dir = new File(args.length > 1 ? args[1] : "stubs/server/data");
        System.out.println("stand-in server at " + new StandInServer(dir, port).baseUrl());
    }

    private static Map<String, Object> ip(Map<String, String> q, List<String[]> ranges) {
        if (q.get("key").isEmpty()) return error("101", "错误的请求KEY", 10001);
        long ip = ipValue(q.get("ip"));
        if (ip < 0) return error("201", "IP地址格式错误", 201301);
        for (String[] r : ranges) {
            if (ipValue(r[0]) <= ip && ip <= ipValue(r[1])) {
                return ok(map("Country", r[2], "Province", r[3], "City", r[4], "Isp", r[5]));
            }
        }
        return error("202", "查询不到结果", 201302);
    }

    private static long ipValue(String ip) {
        String[] parts = ip.trim().split("\\.", -1);
        if (parts.length != 4) return -1;
        long value = 0;
        for (String part : parts) {
            if (!part.matches("\\d{1,3}") || Integer.parseInt(part) > 255) return -1;
            value = value * 256 + Integer.parseInt(part);
        }
        return value;
    }

    private static Map<String, Object> mobile(Map<String, String> q, List<String[]> prefixes) {
        if (q.get("key").isEmpty()) return error("101", "错误的请求KEY", 10001);
        String phone = q.get("phone");
        if (!phone.matches("1\\d{10}")) return error("201", "错误的手机号码", 201102);
        for (String[] p : prefixes) {
            if (phone.startsWith(p[0])) {
                return ok(map("province", p[1], "city", p[2], "company", p[3], "areacode", p[4], "zip", p[5], "card", p[6]));
            }
        }
        return error("202", "查询不到结果", 201103);
    }

    /** The row of the MAC's first three bytes (written with ':', '-', '.' or nothing between), or null. */
    private static String[] vendor(String mac, List<String[]> ouis) {
        String hex = mac.replaceAll("[:.-]", "").toUpperCase();
        if (!hex.matches("[0-9A-F]{12}")) return null;
        for (String[] o : ouis) {
            if (o[0].replace(":", "").equals(hex.substring(0, 6))) return o;
        }
        return null;
    }

    private static Map<String, Object> news(Map<String, String> q, List<String[]> items, String base) {
        if (q.get("key").isEmpty()) return map("reason", "错误的请求KEY", "result", null, "error_code", 10001);
        int page = Math.max(1, number(q.get("page"), 1));
        int size = Math.min(30, Math.max(1, number(q.get("page_size"), 30)));
        List<Object> data = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            String[] n = items.get(i);
            String[] pics = n[4].split(" ");
            data.add(map("uniquekey", String.valueOf(i + 1), "title", n[0], "date", n[1], "category", n[2],
                    "author_name", n[3], "url", base + "/toutiao/article?id=" + (i + 1),
                    "thumbnail_pic_s", base + "/toutiao/img/" + pics[0],
                    "thumbnail_pic_s02", pics.length > 1 ? base + "/toutiao/img/" + pics[1] : null,
                    "thumbnail_pic_s03", pics.length > 2 ? base + "/toutiao/img/" + pics[2] : null,
                    "is_content", "1"));
        }
        Map<String, Object> result = map("stat", "1", "data", data, "page", String.valueOf(page), "pageSize", String.valueOf(size));
        return map("reason", "success!", "result", result, "error_code", 0);
    }

    private static void article(HttpExchange ex, List<String[]> items) throws IOException {
        int id = number(query(ex).get("id"), 0);
        if (id < 1 || id > items.size()) {
            send(ex, 404, "text/html; charset=utf-8", new byte[0]);
            return;
        }
        String[] n = items.get(id - 1);
        String html = "<html><head><meta charset=\"utf-8\"><title>" + n[0] + "</title></head><body><h1>" + n[0]
                + "</h1><p>" + n[3] + " " + n[1] + "</p></body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static void cdn(HttpExchange ex, Long size) throws IOException {
        if (size == null || ex.getRequestMethod().equals("HEAD")) {
            send(ex, size == null ? 404 : 200, "application/octet-stream", new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, size);
        // The chunk is never filled, so every /cdn/ body is all zero bytes of the listed size
        // rather than the real file's content; only the length and the pacing match.
        byte[] chunk = new byte[8192];
        long start = System.nanoTime();
        try (OutputStream os = ex.getResponseBody()) {
            for (long sent = 0; sent < size; ) {
                int n = (int) Math.min(chunk.length, size - sent);
                os.write(chunk, 0, n);
                sent += n;
                long wait = start + sent * 1_000_000_000L / LINK_BYTES_PER_SECOND - System.nanoTime();
                if (wait > 0) Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static int number(String s, int otherwise) {
        return s.matches("-?\\d{1,9}") ? Integer.parseInt(s) : otherwise;
    }

    private static Map<String, Object> ok(Map<String, Object> result) {
        return map("resultcode", "200", "reason", "查询成功", "result", result, "error_code", 0);
    }

    private static Map<String, Object> error(String resultcode, String reason, int errorCode) {
        return map("resultcode", resultcode, "reason", reason, "result", null, "error_code", errorCode);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    /** The query's parameters, decoded; a missing one reads as "". */
    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<String, String>() {
            @Override
            public String get(Object key) {
                return getOrDefault(key, "");
            }
        };
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            try {
                q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (IllegalArgumentException | java.io.UnsupportedEncodingException e) {
                // a malformed pair is left out, as if it was not sent
            }
        }
        return q;
    }

    private List<String[]> read(String name) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(new File(dataDir, name).toPath(), StandardCharsets.UTF_8)) {
            if (!line.isEmpty() && !line.startsWith("#")) rows.add(line.split("\t", -1));
        }
        return rows;
    }

    private static void json(HttpExchange ex, Object value) throws IOException {
        StringBuilder out = new StringBuilder();
        write(out, value);
        send(ex, 200, "application/json; charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void write(StringBuilder out, Object value) {
        if (value instanceof Map) {
            out.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.append(sep);
                write(out, e.getKey());
                out.append(':');
                write(out, e.getValue());
                sep = ",";
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            String sep = "";
            for (Object item : (List<?>) value) {
                out.append(sep);
                write(out, item);
                sep = ",";
            }
            out.append(']');
        } else if (value instanceof String) {
            out.append('"');
            for (char c : ((String) value).toCharArray()) {
                if (c == '"' || c == '\\') out.append('\\').append(c);
                else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                else out.append(c);
            }
            out.append('"');
        } else {
            out.append(value);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
