import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the app's sticker server (the real one is not reachable here). A plain file server over
 * one folder: GET /NAME answers with the folder's file NAME, 404 when there is none. JDK only:
 *
 *   java stubs/server/StickerServer.java FOLDER PORT      (PORT 0 picks a free port)
 *
 * and start the app with the system property app.base_url=http://localhost:PORT/ . The folder holds what
 * the app's ApiService asks for (app/api/ApiService.kt):
 *   config.json  the remote config: {"data_version": 1, "data_url": "packs.json", "show_ads_first": false,
 *                "ads_platform": "unity", "admob_interstitial_id": "", "limit_time": 120000,
 *                "has_telegram_sticker": false}
 *   packs.json   (the file data_url names) a list of packs: [{"id": "p1", "name": "Cats", "avatar": "p1/avatar.png",
 *                "total_size": 3, "datetime": 1700000000000, "is_animated": false, "is_locked": false,
 *                "is_new": true, "stickers": [{"emojis": "😺", "url": "p1/1.webp", "position": 0}, ...]}, ...]
 *   the avatar and sticker files at the paths packs.json names (relative to packs.json, or absolute URLs).
 * Raise data_version whenever packs.json changes: the app syncs only when it is newer than its own.
 */
public class StickerServer {
    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java StickerServer.java FOLDER PORT");
            System.exit(2);
        }
        Path root = Path.of(args[0]).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[1])), 0);
        server.createContext("/", exchange -> serve(root, exchange));
        server.start();
        System.out.println("Serving " + root + " on http://localhost:" + server.getAddress().getPort() + "/");
    }

    private static void serve(Path root, HttpExchange exchange) throws IOException {
        try (exchange) {
            String name = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8).substring(1);
            Path file = root.resolve(name).normalize();
            boolean found = file.startsWith(root) && Files.isRegularFile(file);
            System.out.println(exchange.getRequestMethod() + " /" + name + (found ? " 200" : " 404"));
            if (!found || !exchange.getRequestMethod().equals("GET")) {
                exchange.sendResponseHeaders(found ? 405 : 404, -1);
                return;
            }
            String type = Files.probeContentType(file);
            if (name.endsWith(".json")) {
                type = "application/json; charset=utf-8";
            } else if (name.endsWith(".webp")) {
                type = "image/webp";
            }
            exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
            exchange.sendResponseHeaders(200, Files.size(file));
            try (OutputStream body = exchange.getResponseBody()) {
                Files.copy(file, body);
            }
        }
    }
}
