package raldelix.com.toilettracker.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's server, for runs and tests on this machine. It listens on 127.0.0.1 only
 * and keeps everything in memory while it runs.
 *
 * Every call is a POST under /api/v2/ with either a JSON body {"class", "method", "params"} or a
 * multipart body whose parts "class" and "method" pick the action, as the app's RestApiManager
 * sends them. Uploaded images are served back by GET under the app's two image paths, by the file
 * names that the toilet ("PoiImages") and review ("RankImages") answers carry.
 *
 * Start: java raldelix.com.toilettracker.server.ToiletServer PORT; from code: start(port) (0 picks
 * a free port, see getPort()) and stop().
 */
public class ToiletServer {

    static final String API_PATH = "/api/v2/";
    static final String IMAGES_PATH = "/wp-content/themes/betheme/documents/";
    static final String RANK_IMAGES_DIR = "rankimages/";
    static final String MSG_TOO_MANY = "You can't upload more than 10 images";
    static final String MSG_UNKNOWN_POI = "This POIId not matched in the database";
    static final int MAX_IMAGES = 10;

    /** Lookup lists answered by GetPoiMetaData, in English and Bangla; keys as the app's models map them. */
    private static final String SEED_METADATA = "{"
            + "\"Ownership\":["
            + "{\"OwnershipId\":1,\"OwnershipName\":\"Self\",\"OwnershipName_bn\":\"নিজ\"},"
            + "{\"OwnershipId\":2,\"OwnershipName\":\"City Corporation\",\"OwnershipName_bn\":\"সিটি কর্পোরেশন\"},"
            + "{\"OwnershipId\":3,\"OwnershipName\":\"Private\",\"OwnershipName_bn\":\"ব্যক্তিগত\"}],"
            + "\"AccessType\":["
            + "{\"AccessTypeId\":1,\"AccessTypeName\":\"Free\",\"AccessTypeName_bn\":\"বিনামূল্যে\"},"
            + "{\"AccessTypeId\":2,\"AccessTypeName\":\"Paid\",\"AccessTypeName_bn\":\"টাকার বিনিময়ে\"},"
            + "{\"AccessTypeId\":3,\"AccessTypeName\":\"Customers only\",\"AccessTypeName_bn\":\"শুধু গ্রাহকদের জন্য\"}],"
            + "\"Amenities\":["
            + "{\"AmenitityId\":1,\"AmenitityName\":\"Female Attendant\",\"AmenitityName_bn\":\"মহিলা পরিচারিকা\"},"
            + "{\"AmenitityId\":2,\"AmenitityName\":\"Soap\",\"AmenitityName_bn\":\"সাবান\"},"
            + "{\"AmenitityId\":3,\"AmenitityName\":\"Sanitary Napkin\",\"AmenitityName_bn\":\"স্যানিটারি ন্যাপকিন\"},"
            + "{\"AmenitityId\":4,\"AmenitityName\":\"Shower\",\"AmenitityName_bn\":\"গোসলের ব্যবস্থা\"},"
            + "{\"AmenitityId\":5,\"AmenitityName\":\"Locker\",\"AmenitityName_bn\":\"লকার\"},"
            + "{\"AmenitityId\":6,\"AmenitityName\":\"Baby Friendly\",\"AmenitityName_bn\":\"শিশুবান্ধব\"},"
            + "{\"AmenitityId\":7,\"AmenitityName\":\"Drinking Water\",\"AmenitityName_bn\":\"খাবার পানি\"},"
            + "{\"AmenitityId\":8,\"AmenitityName\":\"Disabled Access\",\"AmenitityName_bn\":\"প্রতিবন্ধীদের প্রবেশ সুবিধা\"}],"
            + "\"POIType\":["
            + "{\"POITypeId\":1,\"POITypeName\":\"Fuel Station\",\"POITypeName_bn\":\"ফুয়েল স্টেশন\"},"
            + "{\"POITypeId\":2,\"POITypeName\":\"Restaurant\",\"POITypeName_bn\":\"রেস্তোরাঁ\"},"
            + "{\"POITypeId\":3,\"POITypeName\":\"Mosque\",\"POITypeName_bn\":\"মসজিদ\"},"
            + "{\"POITypeId\":4,\"POITypeName\":\"Market\",\"POITypeName_bn\":\"মার্কেট\"},"
            + "{\"POITypeId\":5,\"POITypeName\":\"Community Toilet\",\"POITypeName_bn\":\"কমিউনিটি টয়লেট\"},"
            + "{\"POITypeId\":6,\"POITypeName\":\"Public Toilet\",\"POITypeName_bn\":\"গণশৌচাগার\"},"
            + "{\"POITypeId\":7,\"POITypeName\":\"Others\",\"POITypeName_bn\":\"অন্যান্য\"}],"
            + "\"Route\":["
            + "{\"AreaId\":1,\"AreaName\":\"Dhaka-Chattogram Highway\",\"AreaName_bn\":\"ঢাকা-চট্টগ্রাম মহাসড়ক\"},"
            + "{\"AreaId\":2,\"AreaName\":\"Dhaka-Mymensingh Highway\",\"AreaName_bn\":\"ঢাকা-ময়মনসিংহ মহাসড়ক\"},"
            + "{\"AreaId\":3,\"AreaName\":\"Dhaka City\",\"AreaName_bn\":\"ঢাকা শহর\"}]}";

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject metadata = new JsonParser().parse(SEED_METADATA).getAsJsonObject();
    /** Toilets as the app sent them, by POIId, plus the server's own "PoiDateTime". */
    private final Map<String, JsonObject> toilets = new LinkedHashMap<>();
    /** Reviews of each toilet, oldest first. */
    private final Map<String, List<JsonObject>> reviews = new HashMap<>();
    private final Map<Integer, JsonObject> reviewsById = new HashMap<>();
    /** Image names of each toilet, in upload order. */
    private final Map<String, List<String>> toiletImages = new HashMap<>();
    /** Image bytes by their path under IMAGES_PATH. */
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    /** Push tokens by mobile number. */
    private final Map<String, String> users = new HashMap<>();
    private int lastRankId = 0;
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        ToiletServer s = new ToiletServer();
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Toilet server stand-in: http://127.0.0.1:" + s.getPort() + API_PATH);
    }

    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(API_PATH, this::handleApi);
        server.createContext(IMAGES_PATH, this::handleImage);
        server.start();
    }

    public synchronized int getPort() {
        return server.getAddress().getPort();
    }

    /** Stops outside the lock: stop waits for the handler running, which may wait for the lock. */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = server;
            server = null;
        }
        if (running != null) running.stop(0);
    }

    private synchronized void handleImage(HttpExchange ex) throws IOException {
        byte[] data = files.get(ex.getRequestURI().getPath().substring(IMAGES_PATH.length()));
        if (!"GET".equals(ex.getRequestMethod()) || data == null) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String path = ex.getRequestURI().getPath().toLowerCase(Locale.US);
        send(ex, 200, path.endsWith(".png") ? "image/png" : path.endsWith(".webp") ? "image/webp" : "image/jpeg", data);
    }

    private synchronized void handleApi(HttpExchange ex) throws IOException {
        if (!"POST".equals(ex.getRequestMethod())) {
            reply(ex, 405, error("Only POST is served"));
            return;
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        try {
            if (type != null && type.startsWith("multipart/")) {
                Map<String, String> fields = new HashMap<>();
                Map<String, String> fileNames = new HashMap<>();
                Map<String, byte[]> fileData = new HashMap<>();
                parseMultipart(body, type, fields, fileNames, fileData);
                String call = fields.get("class") + "/" + fields.get("method");
                String fileName = fileNames.isEmpty() ? null : fileNames.values().iterator().next();
                byte[] data = fileData.isEmpty() ? null : fileData.values().iterator().next();
                if (call.equals("UploadImage/UploadToiletImage")) {
                    reply(ex, 200, uploadToiletImage(fields.get("POIId"), fileName, data));
                } else if (call.equals("UploadImage/UploadRankImage")) {
                    reply(ex, 200, uploadRankImage(fields.get("RankId"), fileName, data));
                } else {
                    reply(ex, 404, error("Unknown call " + call));
                }
                return;
            }
            JsonObject request = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            String call = str(request, "class") + "/" + str(request, "method");
            JsonElement params = request.get("params");
            switch (call) {
                case "POI_Info/GetNearestPOI":
                    reply(ex, 200, nearest(params.getAsJsonObject()));
                    break;
                case "POI_Info/AddPOI":
                    reply(ex, 200, addToilet(params.getAsJsonObject()));
                    break;
                case "AddPOIBatch/AddPOI":
                    JsonArray answers = new JsonArray();
                    for (JsonElement toilet : params.getAsJsonArray()) {
                        answers.add(addToilet(toilet.getAsJsonObject()));
                    }
                    reply(ex, 200, answers);
                    break;
                case "POIReview/SetPOIReview":
                    reply(ex, 200, addReview(params.getAsJsonObject()));
                    break;
                case "POIReview/GetPOIReviews":
                    JsonObject p = params.getAsJsonObject();
                    reply(ex, 200, newestReviews(str(p, "POIId"), num(p, "Offset", 0), num(p, "Limit", 0)));
                    break;
                case "POI_Meta_Data/GetPoiMetaData":
                    reply(ex, 200, metadata);
                    break;
                case "FeedBack/SetFeedBack":
                    reply(ex, 200, addFeedback(params.getAsJsonObject()));
                    break;
                case "FirebaseUser/AddFirebaseUser":
                    reply(ex, 200, addUser(params.getAsJsonObject()));
                    break;
                default:
                    reply(ex, 404, error("Unknown call " + call));
            }
        } catch (RuntimeException e) {
            // Malformed JSON, a missing params object or a value of the wrong type.
            reply(ex, 400, error("Bad request: " + e));
        }
    }

    private JsonArray nearest(JsonObject p) {
        double lat = p.get("pLat").getAsDouble();
        double lng = p.get("pLong").getAsDouble();
        double radius = p.has("pRadius") ? p.get("pRadius").getAsDouble() : 0;
        int limit = num(p, "pLimit", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject toilet : toilets.values()) {
            double km = distanceKm(lat, lng, toilet.get("POILat").getAsDouble(), toilet.get("POILong").getAsDouble());
            if (km > radius) continue;
            String id = str(toilet, "POIId");
            JsonObject out = toilet.deepCopy();
            out.addProperty("POIId", Long.parseLong(id));
            out.addProperty("Amenities", amenityNames(str(toilet, "Amenities")));
            List<JsonObject> all = reviews.getOrDefault(id, new ArrayList<>());
            double sum = 0;
            for (JsonObject r : all) sum += r.get("RankScore").getAsDouble();
            out.addProperty("TotalRank", all.size());
            out.addProperty("AvgRankScore", all.isEmpty() ? 0 : sum / all.size());
            out.add("LastComments", newestReviews(id, 0, limit));
            JsonArray images = gson.toJsonTree(toiletImages.getOrDefault(id, new ArrayList<>())).getAsJsonArray();
            out.add("PoiImages", images);
            out.add("PoiImagesLarge", images.deepCopy());
            out.addProperty("distance_in_km", km);
            found.add(out);
        }
        found.sort((a, b) -> Double.compare(a.get("distance_in_km").getAsDouble(), b.get("distance_in_km").getAsDouble()));
        return gson.toJsonTree(found).getAsJsonArray();
    }

    /** Great-circle distance on a sphere of the Earth's mean radius. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** "2,8" (the form's amenity ids) becomes "Soap,Disabled Access"; unknown ids are left out. */
    private String amenityNames(String ids) {
        StringBuilder names = new StringBuilder();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            for (JsonElement amenity : metadata.getAsJsonArray("Amenities")) {
                JsonObject a = amenity.getAsJsonObject();
                if (a.get("AmenitityId").getAsString().equals(id.trim())) {
                    if (names.length() > 0) names.append(',');
                    names.append(a.get("AmenitityName").getAsString());
                }
            }
        }
        return names.toString();
    }

    /** Adds a toilet or replaces the one with the same POIId (an edit), keeping its reviews and images. */
    private JsonObject addToilet(JsonObject toilet) {
        String id = str(toilet, "POIId");
        JsonObject answer;
        if (id == null || !id.matches("\\d{1,18}")) {
            answer = error("POIId must be a number");
        } else if (!toilet.has("POILat") || !toilet.has("POILong")) {
            answer = error("POILat and POILong are required");
        } else {
            JsonObject old = toilets.get(id);
            toilet.addProperty("PoiDateTime", old != null ? str(old, "PoiDateTime") : now());
            toilets.put(id, toilet);
            answer = success(old != null ? "Toilet updated" : "Toilet added");
        }
        answer.addProperty("POIId", id);
        return answer;
    }

    private JsonObject addReview(JsonObject p) {
        String poiId = str(p, "POIId");
        if (!toilets.containsKey(poiId)) return error(MSG_UNKNOWN_POI);
        int score = num(p, "RankScore", 0);
        if (score < 1 || score > 5) return error("RankScore must be from 1 to 5");
        JsonObject review = new JsonObject();
        review.addProperty("RankId", ++lastRankId);
        review.addProperty("POIId", poiId);
        review.addProperty("RankScore", score);
        review.addProperty("Comment", p.has("Comment") && !p.get("Comment").isJsonNull() ? p.get("Comment").getAsString() : "");
        review.addProperty("RankDateTime", now());
        review.addProperty("RankImages", "");
        review.addProperty("UserId", str(p, "UserId"));
        reviews.computeIfAbsent(poiId, k -> new ArrayList<>()).add(review);
        reviewsById.put(lastRankId, review);
        JsonObject answer = success("Review added");
        answer.addProperty("RankId", lastRankId);
        return answer;
    }

    /** Reviews of a toilet, newest first, skipping offset of them and giving at most limit. */
    private JsonArray newestReviews(String poiId, int offset, int limit) {
        JsonArray page = new JsonArray();
        List<JsonObject> all = reviews.getOrDefault(poiId, new ArrayList<>());
        for (int i = all.size() - 1 - Math.max(offset, 0); i >= 0 && page.size() < limit; i--) {
            page.add(all.get(i));
        }
        return page;
    }

    private JsonObject uploadToiletImage(String poiId, String fileName, byte[] data) {
        if (poiId == null || !toilets.containsKey(poiId)) return photoAnswer(false, MSG_UNKNOWN_POI, null);
        if (data == null) return photoAnswer(false, "No image received", null);
        List<String> names = toiletImages.computeIfAbsent(poiId, k -> new ArrayList<>());
        if (names.size() >= MAX_IMAGES) return photoAnswer(false, MSG_TOO_MANY, null);
        String name = "poi_" + poiId + "_" + (names.size() + 1) + extension(fileName);
        files.put(name, data);
        names.add(name);
        return photoAnswer(true, "Image uploaded", name);
    }

    private JsonObject uploadRankImage(String rankId, String fileName, byte[] data) {
        JsonObject review = rankId != null && rankId.matches("\\d{1,9}") ? reviewsById.get(Integer.parseInt(rankId)) : null;
        if (review == null) return photoAnswer(false, "This RankId not matched in the database", null);
        if (data == null) return photoAnswer(false, "No image received", null);
        String name = "rank_" + rankId + extension(fileName);
        files.put(RANK_IMAGES_DIR + name, data);
        review.addProperty("RankImages", name);
        return photoAnswer(true, "Image uploaded", name);
    }

    private static String extension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        String ext = dot < 0 ? "" : fileName.substring(dot).toLowerCase(Locale.US);
        return ext.matches("\\.[a-z0-9]{1,5}") ? ext : ".jpg";
    }

    private JsonObject addFeedback(JsonObject p) {
        JsonObject answer = new JsonObject();
        String message = str(p, "Message");
        boolean ok = message != null && !message.trim().isEmpty();
        if (ok) {
            p.addProperty("Received", now());
            feedback.add(p);
        }
        answer.addProperty("status", ok);
        return answer;
    }

    private JsonObject addUser(JsonObject p) {
        String mobile = str(p, "MobileNo");
        if (mobile == null || mobile.isEmpty()) return error("MobileNo is required");
        users.put(mobile, str(p, "FirebaseToken"));
        return success("User saved");
    }

    private static JsonObject success(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("msgType", "success");
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject error(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("msgType", "error");
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject photoAnswer(boolean success, String msg, String fileName) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("msg", msg);
        if (fileName != null) o.addProperty("FileName", fileName);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String key, int fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * Splits a multipart/form-data body: parts with a filename go to fileNames/fileData, the others
     * to fields as UTF-8 text, all by their part name.
     */
    static void parseMultipart(byte[] body, String contentType, Map<String, String> fields,
                               Map<String, String> fileNames, Map<String, byte[]> fileData) {
        String boundary = null;
        for (String param : contentType.split(";")) {
            param = param.trim();
            if (param.startsWith("boundary=")) boundary = param.substring(9).replace("\"", "");
        }
        if (boundary == null) throw new IllegalArgumentException("multipart body without boundary");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (name != null && fileName != null) {
                fileNames.put(name, fileName);
                fileData.put(name, content);
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    /** The quoted value of key="..." in a part's Content-Disposition header. */
    private static String headerParam(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private void reply(HttpExchange ex, int status, JsonElement json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
