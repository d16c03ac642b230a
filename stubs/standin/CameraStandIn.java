/*
 * Stand-in for the dash camera and the update server, which are not rebuilt here.
 *
 * One small HTTP server on 127.0.0.1 (ephemeral port) plays both. The app reaches it through the
 * JVM's HTTP proxy setting (useAsProxy), so requests arrive in absolute form and are served by path:
 * the camera's /cgi-bin/Config.cgi, /cammenu.xml, /cdv/cammenu.xml, its card files under /SD/...,
 * /cgi-bin/FWupload.cgi and /action/upload; the update server's /download_wifi_device/<brand>/...
 * Every answer is computed from the public state below and from the files under root:
 *   values          the camera's properties (menu values, FWversion, preview status, Wi-Fi, SD card)
 *   menus           the menus of cammenu.xml (id, title, item ids); each one's <sel> comes from values
 *   root/camera     the card: Normal, Event, Parking, Photo, each with F (front) and R (rear)
 *   root/uploads    what FWupload.cgi and action/upload received
 *   root/server     the update server's files (PathJson.json, config.json, packages, pages)
 * Replies use the camera's text form: "0\nOK\n" then key=value lines, or "<code>\nERROR\n" on failure
 * (703 unknown property, 709 failed, 718 no SD card, 723 protected file).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class CameraStandIn {
    static final String[] FOLDERS = {"Normal", "Event", "Parking", "Photo"};
    /** Menus of cammenu.xml: id, title, then the item ids; the three buttons have no items. */
    static final String[][] MENUS = {
            {"VideoRes", "VIDEO RESOLUTION", "1080P30", "1296P30", "720P30", "720P60", "2160P30"},
            {"LoopingVideo", "LOOPING VIDEO", "1MIN", "2MIN", "3MIN", "5MIN"},
            {"MTD", "MOTION DECETION", "OFF", "LOW", "MIDDLE", "HIGH"},
            {"GSensor", "GSENSOR", "OFF", "LEVEL0", "LEVEL2", "LEVEL4"},
            {"Volume", "VOLUME", "OFF", "VOLUME1", "VOLUME2", "VOLUME3", "VOLUME4", "VOLUME5"},
            {"Flicker", "FLICKER", "50HZ", "60HZ"},
            {"SyncTime", "SYNC TIME"}, {"SDFormat", "SD FORMAT"}, {"FactoryReset", "MENU RESET"}};
    static final String[] LANGS = {"CHS", "CHT", "EN", "VI", "RU"};

    public final File root, camera, uploads, server;
    /** Camera properties by full name, e.g. "Camera.Menu.FWversion"; "set" of X stores Camera.Menu.X. */
    public final Map<String, String> values = new ConcurrentSkipListMap<>();
    /** The menus cammenu.xml lists, MENUS to begin with; a test may add one the app has no labels for. */
    public final List<String[]> menus = new CopyOnWriteArrayList<>(MENUS);
    private long clockOffset; // camera clock minus this machine's clock, set by TimeSettings
    /** A new Wi-Fi name / key set by the app, taken into use by Net.WIFI_AP=reset (reactivate). */
    public final Map<String, String> pendingWifi = new ConcurrentSkipListMap<>();
    /** Bytes a second the card's files are sent at, like a slow Wi-Fi link; 0 sends them at once. */
    public volatile int cardBytesPerSecond;
    private HttpServer http;
    private ExecutorService pool;

    public CameraStandIn(File root) {
        this.root = root;
        camera = new File(root, "camera");
        uploads = new File(root, "uploads");
        server = new File(root, "server");
        values.putAll(defaults());
    }

    /** A connected camera with a card: brand,version,date,dvr rom,data rom,radar in FWversion. */
    static Map<String, String> defaults() {
        Map<String, String> v = new ConcurrentSkipListMap<>();
        v.put("Camera.Menu.FWversion", "DEMO_DV1,V1.0.3,2024-03-05,103,12,5");
        for (String[] m : MENUS) if (m.length > 2) v.put("Camera.Menu." + m[0], m[2]);
        v.put("Camera.Menu.EV", "EV0");
        v.put("Camera.Menu.SD0", "READY");
        v.put("Camera.Preview.MJPEG.status.record", "Standby");
        v.put("Camera.Preview.MJPEG.status.mute", "unmute");
        v.put("Camera.Preview.MJPEG.status.mode", "Videomode");
        v.put("Camera.Preview.RTSP.av", "4");
        v.put("Camera.Preview.Source.1.Camid", "front");
        v.put("Camera.Preview.Adas.Enable", "0");
        v.put("Net.WIFI_AP.SSID", "DVR-DEMO01");
        v.put("Net.WIFI_AP.CryptoKey", "12345678");
        v.put("Net.WIFI_STA.AP.Switch", "ENABLE");
        v.put("Net.WIFI_STA.AP.SSID", "PhoneHotspot");
        v.put("Net.WIFI_STA.AP.CryptoKey", "hotspot88");
        return v;
    }

    public void start() throws IOException {
        if (!camera.exists()) makeSampleFiles();
        uploads.mkdirs();
        serverFolder(brand());
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (Exception e) {
                try { send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)); }
                catch (Exception ignored) { }
            } finally {
                ex.close();
            }
        });
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /**
     * Points every HTTP client of this JVM at the stand-in, whatever host the URL names: the proxy
     * system properties, and a default ProxySelector that applies them to loopback hosts too (the
     * JDK's own selector always connects 127.x and localhost directly). https goes to the stand-in
     * as well, where it fails, so nothing leaves this machine. OkHttp copies the selector when a
     * client is built, so call this before the app makes its clients.
     */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "none.invalid");
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) { // read on each call: clients made once follow later stand-ins
                String host = System.getProperty("http.proxyHost"), port = System.getProperty("http.proxyPort");
                return List.of(host == null || port == null || !uri.getScheme().startsWith("http") ? Proxy.NO_PROXY
                        : new Proxy(Proxy.Type.HTTP, new InetSocketAddress(host, Integer.parseInt(port))));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
    }

    String brand() {
        return values.getOrDefault("Camera.Menu.FWversion", "DEMO_DV1").split(",")[0];
    }

    /** The camera's clock. */
    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    boolean cardReady() {
        return values.getOrDefault("Camera.Menu.SD0", "").toUpperCase().startsWith("READY");
    }

    // ---------------------------------------------------------------- requests

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        List<String[]> q = query(ex.getRequestURI().getRawQuery());
        if (path.equals("/cgi-bin/Config.cgi")) {
            text(ex, config(q));
        } else if (path.equals("/cammenu.xml") || path.equals("/cdv/cammenu.xml")) {
            send(ex, 200, "text/xml", menuXml().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/cgi-bin/FWupload.cgi") || path.equals("/action/upload")) {
            keepUploads(ex);
            text(ex, "0\nOK\n");
        } else if (path.startsWith("/SD/")) {
            sendFile(ex, new File(camera, path.substring(4)), cardBytesPerSecond);
        } else if (path.startsWith("/download_wifi_device/")) {
            serverFolder(path.split("/")[2]);
            sendFile(ex, new File(server, path.substring(1)));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    static List<String[]> query(String raw) {
        List<String[]> q = new ArrayList<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            q.add(new String[]{decode(k), decode(v)});
        }
        return q;
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    static String param(List<String[]> q, String key, String def) {
        for (String[] kv : q) if (kv[0].equals(key)) return kv[1];
        return def;
    }

    String config(List<String[]> q) throws IOException {
        String action = param(q, "action", "");
        String property = param(q, "property", "");
        switch (action) {
            case "get": {
                StringBuilder sb = new StringBuilder();
                for (String[] kv : q) if (kv[0].equals("property")) sb.append(get(kv[1]));
                return sb.toString();
            }
            case "set": { // the n-th property takes the n-th value
                List<String> props = new ArrayList<>(), vals = new ArrayList<>();
                for (String[] kv : q) {
                    if (kv[0].equals("property")) props.add(kv[1]);
                    if (kv[0].equals("value")) vals.add(kv[1]);
                }
                String reply = "0\nOK\n";
                for (int i = 0; i < props.size(); i++) {
                    String r = set(props.get(i), i < vals.size() ? vals.get(i) : "");
                    if (!r.startsWith("0\n")) reply = r;
                }
                return reply;
            }
            case "dir":
            case "reardir":
                return list(property, action.equals("dir") ? "F" : "R",
                        Integer.parseInt(param(q, "from", "0")), Integer.parseInt(param(q, "count", "20")));
            case "del":
                return delete(property);
            default:
                return "709\nERROR\n";
        }
    }

    /**
     * "0\nOK\n" and the property's line; "Name.*" answers every property under Name in one block.
     * Unknown: "703\nERROR\nName=\n", three lines like a known one, as multi-property readers step by 3.
     */
    String get(String property) {
        Map<String, String> all = new TreeMap<>(values); // plus the camera clock, read now
        String[] parts = new SimpleDateFormat("yyyy,M,d,H,m,s").format(new Date(now())).split(",");
        String[] names = {"year", "month", "day", "hour", "minute", "second"};
        for (int i = 0; i < 6; i++) all.put("Camera.Preview.MJPEG.TimeStamp." + names[i], parts[i]);
        StringBuilder sb = new StringBuilder();
        String prefix = property.endsWith("*") ? property.substring(0, property.length() - 1) : null;
        all.forEach((k, v) -> {
            if (prefix != null ? k.startsWith(prefix) : k.equals(property)) sb.append(k).append('=').append(v).append('\n');
        });
        if (sb.length() == 0) return "703\nERROR\n" + property + "=\n";
        return "0\nOK\n" + sb;
    }

    String set(String property, String value) throws IOException {
        String key = property.contains(".") ? property : "Camera.Menu." + property;
        switch (property) {
            case "SdFarmt":
                deleteTree(camera);
                for (String f : FOLDERS) { new File(camera, f + "/F").mkdirs(); new File(camera, f + "/R").mkdirs(); }
                return "0\nOK\n";
            case "FactoryReset": { // settings back to defaults; firmware and card stay
                String fw = values.get("Camera.Menu.FWversion"), sd = values.get("Camera.Menu.SD0");
                values.clear();
                values.putAll(defaults());
                if (fw != null) values.put("Camera.Menu.FWversion", fw);
                if (sd != null) values.put("Camera.Menu.SD0", sd);
                clockOffset = 0;
                return "0\nOK\n";
            }
            case "Exposure":
                key = "Camera.Menu.EV";
                break;
            case "TimeSettings": // yyyyMMddHHmmss, sets the camera clock
                try {
                    clockOffset = new SimpleDateFormat("yyyyMMddHHmmss").parse(value).getTime()
                            - System.currentTimeMillis();
                    return "0\nOK\n";
                } catch (Exception e) {
                    return "709\nERROR\n";
                }
            case "FindCamera": // the camera beeps
                return "0\nOK\n";
            case "Net.WIFI_AP.SSID":
            case "Net.WIFI_AP.CryptoKey":
                pendingWifi.put(property, value);
                return "0\nOK\n";
            case "Net.WIFI_AP": // reset: the Wi-Fi restarts with the pending name and key
                values.putAll(pendingWifi);
                pendingWifi.clear();
                return "0\nOK\n";
            case "Camera.Preview.Source.1.Camid": // refused without a second source
                if (!values.containsKey(property)) return "709\nERROR\n";
                break;
            case "Video":
                return video(value);
        }
        values.put(key, value);
        return "0\nOK\n";
    }

    /** Video=record toggles recording, Video=capture takes a photo, Video=mute/unmute sets the sound. */
    String video(String value) throws IOException {
        String cam = values.getOrDefault("Camera.Preview.Source.1.Camid", "front").equals("rear") ? "R" : "F";
        switch (value) {
            case "record": {
                if (!cardReady()) return "718\nERROR\n";
                boolean recording = "Recording".equals(values.get("Camera.Preview.MJPEG.status.record"));
                if (recording) writeVideo(new File(camera, "Normal/" + cam), now(), 4);
                values.put("Camera.Preview.MJPEG.status.record", recording ? "Standby" : "Recording");
                return "0\nOK\n";
            }
            case "capture":
                if (!cardReady()) return "718\nERROR\n";
                writePhoto(new File(camera, "Photo/" + cam), now());
                return "0\nOK\n";
            case "mute":
            case "unmute":
                values.put("Camera.Preview.MJPEG.status.mute", value);
                return "0\nOK\n";
            default:
                return "709\nERROR\n";
        }
    }

    /** The folder's files, newest first, paged with from/count, in the XML the lists parse. */
    String list(String folder, String cam, int from, int count) {
        if (!Arrays.asList(FOLDERS).contains(folder)) return "709\nERROR\n";
        File[] files = cardReady() ? new File(camera, folder + "/" + cam).listFiles(File::isFile) : null;
        if (files == null) files = new File[0];
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).thenComparing(File::getName).reversed());
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<" + folder + ">\n");
        for (int i = Math.max(0, from); i < Math.min(files.length, from + count); i++) {
            File f = files[i];
            String ext = f.getName().substring(f.getName().lastIndexOf('.') + 1).toLowerCase();
            boolean video = !ext.equals("jpg");
            sb.append("<file>\n<name>/SD/").append(folder).append('/').append(cam).append('/').append(f.getName())
                    .append("</name>\n<format time=\"").append(video ? seconds(f) : 0).append("\">")
                    .append(video ? "mp4" : "jpeg").append("</format>\n<size>").append(f.length())
                    .append("</size>\n<attr>").append(writable(f) ? "RW" : "RO").append("</attr>\n<time>")
                    .append(fmt.format(new Date(f.lastModified()))).append("</time>\n</file>\n");
        }
        return sb.append("</").append(folder).append(">\n").toString();
    }

    /** The stand-in's videos hold 1 KiB per second of recording. */
    static long seconds(File f) {
        return (f.length() + 1023) / 1024;
    }

    /** Read-only by its permission bits (this machine may run as root, where canWrite is always true). */
    static boolean writable(File f) {
        try {
            return Files.getPosixFilePermissions(f.toPath()).contains(PosixFilePermission.OWNER_WRITE);
        } catch (Exception e) {
            return f.canWrite();
        }
    }

    /** del of a listed name ("/SD/Normal/F/x.MP4"); 723 when it is read-only. */
    String delete(String name) {
        if (name.startsWith("/SD/")) name = name.substring(4);
        File f = new File(camera, name);
        if (name.contains("..") || !f.isFile()) return "709\nERROR\n";
        if (!writable(f)) return "723\nERROR\n";
        return f.delete() ? "0\nOK\n" : "709\nERROR\n";
    }

    String menuXml() {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<camera>\n");
        for (String[] m : menus) {
            sb.append("<menu id=\"").append(m[0]).append("\" title=\"").append(m[1]).append("\">\n");
            for (int i = 2; i < m.length; i++)
                sb.append("<item id=\"").append(m[i]).append("\">").append(m[i]).append("</item>\n");
            String sel = values.get("Camera.Menu." + m[0]);
            if (m.length > 2 && sel != null) sb.append("<sel>").append(sel).append("</sel>\n");
            sb.append("</menu>\n");
        }
        return sb.append("</camera>\n").toString();
    }

    /** Keeps every file part of a multipart upload; the last FWupload part ("...NNNend") joins them. */
    void keepUploads(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!bm.find()) return;
        byte[] delim = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
        while (pos >= 0) {
            int head = pos + delim.length - 2, headEnd = indexOf(body, "\r\n\r\n".getBytes(), head);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            Matcher fm = Pattern.compile("filename=\"([^\"]*)\"")
                    .matcher(new String(body, head, headEnd - head, StandardCharsets.UTF_8));
            if (fm.find()) {
                String name = new File(fm.group(1)).getName();
                Files.write(new File(uploads, name).toPath(), Arrays.copyOfRange(body, headEnd + 4, next));
                Matcher end = Pattern.compile("(.*)(\\d{3})end").matcher(name);
                if (end.matches()) joinParts(end.group(1), Integer.parseInt(end.group(2)));
            }
            pos = next + 2;
        }
    }

    void joinParts(String base, int last) throws IOException {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (int i = 0; i <= last; i++) {
            File part = new File(uploads, base + String.format("%03d", i) + (i == last ? "end" : ""));
            if (part.isFile()) all.write(Files.readAllBytes(part.toPath()));
        }
        Files.write(new File(uploads, base).toPath(), all.toByteArray());
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- replies

    static void text(HttpExchange ex, String body) throws IOException {
        send(ex, 200, "text/plain", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static void sendFile(HttpExchange ex, File f) throws IOException {
        sendFile(ex, f, 0);
    }

    /** The file, at most bytesPerSecond (in tenths of a second) when that is above 0. */
    static void sendFile(HttpExchange ex, File f, int bytesPerSecond) throws IOException {
        if (f.getPath().contains("..") || !f.isFile()) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(200, f.length() == 0 ? -1 : f.length());
        try (OutputStream out = ex.getResponseBody(); InputStream in = new FileInputStream(f)) {
            if (bytesPerSecond <= 0) {
                in.transferTo(out);
                return;
            }
            byte[] part = new byte[Math.max(1, bytesPerSecond / 10)];
            for (int len; (len = in.read(part)) > 0; ) {
                out.write(part, 0, len);
                out.flush();
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---------------------------------------------------------------- files

    /** A few small files in each folder, over two days, the oldest front Event file protected. */
    void makeSampleFiles() throws IOException {
        long base = LocalDateTime.of(2024, 3, 5, 9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (String folder : FOLDERS) {
            for (String cam : new String[]{"F", "R"}) {
                File dir = new File(camera, folder + "/" + cam);
                dir.mkdirs();
                int n = cam.equals("F") ? 3 : 2;
                for (int i = 0; i < n; i++) {
                    long t = base + i * 16 * 3600_000L + folder.length() * 60_000L;
                    File f = folder.equals("Photo") ? writePhoto(dir, t) : writeVideo(dir, t, 2 + i);
                    if (folder.equals("Event") && cam.equals("F") && i == 0) f.setWritable(false, false);
                }
            }
        }
    }

    static File writeVideo(File dir, long time, int seconds) throws IOException {
        File f = new File(dir, new SimpleDateFormat("yyyy_MMdd_HHmmss").format(new Date(time))
                + "_" + dir.getName() + ".MP4");
        byte[] data = new byte[seconds * 1024];
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 31 + time);
        dir.mkdirs();
        Files.write(f.toPath(), data);
        f.setLastModified(time);
        return f;
    }

    static File writePhoto(File dir, long time) throws IOException {
        File f = new File(dir, new SimpleDateFormat("yyyy_MMdd_HHmmss").format(new Date(time))
                + "_" + dir.getName() + ".JPG");
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, (int) (x * 4 << 16 | y * 5 << 8 | time & 0xff));
        dir.mkdirs();
        ImageIO.write(img, "jpg", f);
        f.setLastModified(time);
        return f;
    }

    static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteTree(c);
        f.delete();
    }

    /**
     * The update server's folder for a brand, made on first use: PathJson.json naming config.json
     * (on the same fake host, so it comes back through the proxy), config.json with every field the
     * app reads, the packages it names (newer than the camera's FWversion codes) and the web pages.
     */
    void serverFolder(String brand) throws IOException {
        File dir = new File(server, "download_wifi_device/" + brand);
        if (brand.contains("..") || dir.exists()) return;
        dir.mkdirs();
        String url = "http://downloads.example/download_wifi_device/" + brand + "/";
        String[] fw = (values.getOrDefault("Camera.Menu.FWversion", "") + ",,,,,").split(",");
        int rom = code(fw[3], 100) + 1, data = code(fw[4], 10) + 1, radar = code(fw[5], 1) + 1;
        StringBuilder c = new StringBuilder("{\n");
        c.append(" \"apkVersionCode\": 1220,\n \"apkVersionName\": \"1.2.2\",\n");
        c.append(" \"apkUrl\": \"").append(url).append("app.apk\",\n");
        c.append(" \"romUrl\": \"").append(url).append("rom").append(brand).append(rom).append(".bin\",\n");
        c.append(" \"dvrRomVersionCode\": \"").append(rom).append("\",\n \"dvrRomVersionName\": \"V").append(rom).append("\",\n");
        c.append(" \"dataUrl\": \"").append(url).append("data").append(brand).append(data).append(".bin\",\n");
        c.append(" \"dataRomVersionCode\": \"").append(data).append("\",\n \"dataVersionName\": \"D").append(data).append("\",\n");
        c.append(" \"radarVersionCode\": \"").append(radar).append('"');
        for (String type : fw.length > 6 && !fw[6].equals("0") ? new String[]{"", fw[6]} : new String[]{""}) { // radar type
            c.append(",\n \"radarUrl").append(type).append("\": \"").append(url).append("radar").append(brand).append(radar).append(".bin\"");
            c.append(",\n \"radarVersionName").append(type).append("\": \"R").append(radar).append('"');
        }
        for (String lang : LANGS) {
            c.append(",\n \"apkVersionContent_").append(lang).append("\": \"Stand-in release notes (").append(lang).append(")\"");
            for (String page : new String[]{"termsUrl", "privacyUrl", "helpUrl", "connectUrl"}) {
                String file = page.replace("Url", "_") + lang + ".html";
                c.append(",\n \"").append(page).append('_').append(lang).append("\": \"").append(url).append(file).append('"');
                write(new File(dir, file), "<html><body><h1>" + page + " " + lang + " (" + brand + ")</h1></body></html>\n");
            }
        }
        write(new File(dir, "config.json"), c.append("\n}\n").toString());
        write(new File(dir, "PathJson.json"), "{\"PathJson\": \"" + url + "config.json\"}\n");
        write(new File(dir, "app.apk"), "stand-in apk " + brand + "\n");
        for (String[] p : new String[][]{{"rom", "" + rom}, {"data", "" + data}, {"radar", "" + radar}}) {
            byte[] pkg = new byte[150 * 1024 + 77 * p[0].length()]; // more than one 99 KiB upload part
            for (int i = 0; i < pkg.length; i++) pkg[i] = (byte) (i ^ (i >> 8) ^ p[0].charAt(0));
            Files.write(new File(dir, p[0] + brand + p[1] + ".bin").toPath(), pkg);
        }
    }

    static int code(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static void write(File f, String s) throws IOException {
        Files.write(f.toPath(), s.getBytes(StandardCharsets.UTF_8));
    }
}
