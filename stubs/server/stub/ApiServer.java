// Stand-in for the app's web API server, which can't be had here. It serves, on this machine's
// loopback, the home feed in pages of ten from data/videos.tsv and the splash wallpapers in
// data/wallpapers. Start: java stubs/server/stub/ApiServer.java [port [data folder]]
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class ApiServer {

    private static final int PAGE_SIZE = 10;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/data");
        System.out.println("Serving " + data + " on http://localhost:" + start(port, data).getAddress().getPort() + "/");
    }

    /** Starts the server; port 0 takes a free one. */
    public static HttpServer start(int port, Path data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/API/index.php", exchange -> feed(exchange, data));
        server.createContext("/images/wallpaper/big/", exchange -> wallpaper(exchange, data));
        server.start();
        return server;
    }

    /** action=allVideos&page=N: the video count, page N of the videos and every wallpaper. */
    private static void feed(HttpExchange exchange, Path data) throws IOException {
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        String page = query.replaceAll(".*\\bpage=(\\d+).*", "$1");
        if (!query.contains("action=allVideos") || page.equals(query)) {
            send(exchange, 404, "text/plain", "Unknown request".getBytes());
            return;
        }
        List<String> videos = Files.readAllLines(data.resolve("videos.tsv")).stream()
                .filter(line -> !line.startsWith("#") && !line.isEmpty()).collect(Collectors.toList());
        int from = Math.max(0, (Integer.parseInt(page) - 1) * PAGE_SIZE);
        StringBuilder json = new StringBuilder("{\"Count\":" + videos.size() + ",\"allVideos\":[");
        for (int i = from; i < Math.min(videos.size(), from + PAGE_SIZE); i++) {
            String[] video = videos.get(i).split("\t");
            json.append(i > from ? "," : "").append("{\"vid_title\":").append(quote(video[0]))
                    .append(",\"player_content\":").append(quote(video[1])).append('}');
        }
        json.append("],\"splashWall\":[");
        String[] wallpapers = data.resolve("wallpapers").toFile().list();
        Arrays.sort(wallpapers);
        for (int i = 0; i < wallpapers.length; i++) {
            json.append(i > 0 ? "," : "").append("{\"wallpapers\":").append(quote(wallpapers[i])).append('}');
        }
        send(exchange, 200, "application/json", json.append("]}").toString().getBytes("UTF-8"));
    }

    private static void wallpaper(HttpExchange exchange, Path data) throws IOException {
        String name = new File(exchange.getRequestURI().getPath()).getName();
        Path file = data.resolve("wallpapers").resolve(name);
        if (Files.isRegularFile(file)) {
            send(exchange, 200, "image/png", Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", "No such wallpaper".getBytes());
        }
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
