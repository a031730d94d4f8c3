// Stand-in for the weather API server, which cannot be reached here: a small server on 127.0.0.1
// that answers from a data file it is given. The file holds "locations" (each with its Latitude and
// Longitude), "currentconditions" and "forecasts" by location key; each answer is worked out from
// the request: the location nearest the asked position, the conditions of the key, and the first
// N days of the key's forecast. The icon archive holds a plain placeholder image for each icon
// number the data uses: a solid circle whose colour tells the icon's kind apart.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class WeatherServer implements HttpHandler {
    private static final Pattern SEARCH = Pattern.compile("/locations/v1/cities/geoposition/search\\.json");
    private static final Pattern CONDITIONS = Pattern.compile("/currentconditions/v1/([^/]+)\\.json");
    private static final Pattern FORECASTS = Pattern.compile("/forecasts/v1/daily/(\\d+)day/([^/]+)\\.json");
    private final JsonObject data;
    private final HttpServer server;

    private WeatherServer(File dataFile, int port) throws IOException {
        this.data = new JsonParser().parse(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
    }

    /**
     * Serves the data file at http://127.0.0.1:port/.
     */
    public static WeatherServer start(File dataFile, int port) throws IOException {
        WeatherServer weatherServer = new WeatherServer(dataFile, port);
        weatherServer.server.start();
        return weatherServer;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/weather_icons.zip")) {
            send(exchange, "application/zip", iconArchive());
            return;
        }
        JsonElement answer = null;
        Matcher matcher;
        if (SEARCH.matcher(path).matches()) {
            answer = nearestLocation(query(exchange, "q"));
        } else if ((matcher = CONDITIONS.matcher(path)).matches()) {
            answer = data.getAsJsonObject("currentconditions").get(matcher.group(1));
        } else if ((matcher = FORECASTS.matcher(path)).matches()) {
            answer = firstDays(data.getAsJsonObject("forecasts").getAsJsonObject(matcher.group(2)), Integer.parseInt(matcher.group(1)));
        }
        send(exchange, "application/json", answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /**
     * One PNG per icon number of the data ("WeatherIcon" of the conditions, "Icon" of the days).
     */
    private byte[] iconArchive() throws IOException {
        Set<Integer> numbers = new TreeSet<>();
        collectIcons(data, numbers);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int number : numbers) {
                BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
                Graphics2D graphics = image.createGraphics();
                graphics.setColor(kindColour(number));
                graphics.fillOval(4, 4, 56, 56);
                graphics.dispose();
                zip.putNextEntry(new ZipEntry(number + ".png"));
                ImageIO.write(image, "png", zip);
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static void collectIcons(JsonElement element, Set<Integer> numbers) {
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                collectIcons(item, numbers);
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if ((entry.getKey().equals("WeatherIcon") || entry.getKey().equals("Icon")) && entry.getValue().isJsonPrimitive()) {
                    numbers.add(entry.getValue().getAsInt());
                } else {
                    collectIcons(entry.getValue(), numbers);
                }
            }
        }
    }

    /**
     * The icon kinds by number: sun, cloud and fog, rain and storms, snow and ice, hot, cold and
     * wind, and night.
     */
    private static Color kindColour(int number) {
        if (number <= 5) {
            return new Color(0xFDD835);
        } else if (number <= 11) {
            return new Color(0x9E9E9E);
        } else if (number <= 18) {
            return new Color(0x1E88E5);
        } else if (number <= 29) {
            return new Color(0xE1F5FE);
        } else if (number <= 32) {
            return new Color(0xE53935);
        }
        return new Color(0x283593);
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return null;
    }

    /**
     * The location closest to "lat,lon", or null for a position that does not parse.
     */
    private JsonObject nearestLocation(String position) {
        String[] parts = position == null ? new String[0] : position.split(",");
        if (parts.length != 2) {
            return null;
        }
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(parts[0]);
            lon = Double.parseDouble(parts[1]);
        } catch (NumberFormatException e) {
            return null;
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonElement element : data.getAsJsonArray("locations")) {
            JsonObject location = element.getAsJsonObject();
            double dLat = location.get("Latitude").getAsDouble() - lat;
            double dLon = location.get("Longitude").getAsDouble() - lon;
            double distance = dLat * dLat + dLon * dLon;
            if (distance < best) {
                best = distance;
                nearest = location;
            }
        }
        return nearest;
    }

    private static JsonObject firstDays(JsonObject forecast, int days) {
        if (forecast == null) {
            return null;
        }
        JsonArray all = forecast.getAsJsonArray("DailyForecasts");
        JsonArray first = new JsonArray();
        for (int i = 0; i < Math.min(days, all.size()); i++) {
            first.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("DailyForecasts", first);
        return answer;
    }
}
