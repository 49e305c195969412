// Stand-in for the app's API server (the real one cannot be had), for runs and tests on this machine.
// Data lives in memory; uploaded files are copied to target/standin-server/.
package server;

import com.google.gson.*;
import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.*;
import fi.iki.elonen.NanoHTTPD.Response.Status;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;

public final class StandInServer {
    private static final Path STUB_DIR = Paths.get("stubs", "server");
    private static final Path DATA_DIR = Paths.get("target", "standin-server");
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Set<String> TOKEN_ROUTES = Set.of("POST /api/user/uploadProfilePic",
            "GET /api/user/status", "POST /api/user/locationSync", "POST /api/trip/add");
    private static final Set<String> FILE_PARTS = Set.of("profilePic", "tripFile", "postData");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonArray stations;
    private final Set<String> verifiedPhones;
    private final Map<String, Driver> driversByPhone = new HashMap<>();
    private final Map<String, Driver> driversByToken = new HashMap<>();
    private final NanoHTTPD http;

    private static final class Driver {
        final JsonObject profile = new JsonObject();
        final List<JsonObject> locations = new ArrayList<>();
        final List<JsonObject> trips = new ArrayList<>();
        String token, stationId, stationName, selfie, profilePic;
    }

    private static final class ApiError extends Exception {
        final Status status;
        ApiError(Status status, String message) {
            super(message);
            this.status = status;
        }
    }

    private StandInServer(int port) throws IOException {
        stations = new JsonParser().parse(Files.readString(STUB_DIR.resolve("stations.json"))).getAsJsonArray();
        verifiedPhones = Files.readAllLines(STUB_DIR.resolve("verified-phones.txt")).stream()
                .map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toSet());
        http = new NanoHTTPD("127.0.0.1", port) {
            @Override
            public Response serve(IHTTPSession session) {
                return handle(session);
            }
        };
    }

    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        Files.createDirectories(DATA_DIR);
        server.http.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        return server;
    }

    public void stop() {
        http.stop();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        start(port);
        System.out.println("Stand-in API server on http://127.0.0.1:" + port + "/api/");
        Thread.currentThread().join();
    }

    private Response handle(IHTTPSession session) {
        try {
            Map<String, String> headers = session.getHeaders();
            String type = headers.getOrDefault("content-type", "");
            if (type.startsWith("multipart/") && !type.contains("charset")) {
                headers.put("content-type", type + "; charset=UTF-8");  // else text parts are read as US-ASCII
            }
            Map<String, String> files = new HashMap<>();
            if (session.getMethod() == Method.POST) {
                session.parseBody(files);  // must come before the parameters are read
            }
            Map<String, String> params = new HashMap<>();
            session.getParameters().forEach((k, v) -> params.put(k, v.isEmpty() || v.get(0) == null ? "" : v.get(0)));
            // NanoHTTPD 2.3.1 saves every part having a Content-Type (text parts too) as a temp file,
            // deleted after the reply (an empty part gets no file, ""): turn text parts back into
            // parameters, copy real files in here.
            for (String key : new ArrayList<>(files.keySet())) {
                if (!FILE_PARTS.contains(key)) {
                    String temp = files.remove(key);
                    params.put(key, temp.isEmpty() ? "" : new String(Files.readAllBytes(Paths.get(temp)), StandardCharsets.UTF_8));
                }
            }
            String route = session.getMethod() + " " + session.getUri().replaceAll("/+$", "");
            synchronized (this) {
                return reply(Status.OK, route(route, headers.get("accesstoken"), params, files));
            }
        } catch (ApiError e) {
            return error(e.status, e.getMessage());
        } catch (ResponseException e) {
            return error(e.getStatus(), e.getMessage());
        } catch (IOException | RuntimeException e) {
            return error(Status.INTERNAL_ERROR, "Server error: " + e);
        }
    }

    private JsonObject route(String route, String token, Map<String, String> p, Map<String, String> files)
            throws ApiError, IOException {
        if (route.equals("POST /api/user/login")) {
            return login(p, files);
        } else if (route.equals("GET /api/station/list")) {
            return message("Stations found", stations);
        } else if (!TOKEN_ROUTES.contains(route)) {
            throw new ApiError(Status.NOT_FOUND, "No such endpoint: " + route);
        }
        Driver driver = token == null ? null : driversByToken.get(token.trim());
        if (driver == null) {
            throw new ApiError(Status.UNAUTHORIZED, token == null ? "Access token is missing" : "Access token is not valid");
        }
        switch (route) {
            case "POST /api/user/uploadProfilePic" -> {
                String type = p.getOrDefault("type", "").replaceAll("[^A-Za-z0-9]", "");
                driver.profilePic = keepFile(driver, type.isEmpty() ? "profile" : "profile-" + type, p, files, "profilePic");
                return message("Profile picture uploaded for " + driver.profile.get("name").getAsString(), null);
            }
            case "GET /api/user/status" -> {
                JsonObject result = new JsonObject();
                result.addProperty("isCheckUser", !driver.locations.isEmpty()
                        && driver.locations.get(driver.locations.size() - 1).get("isCheckIn").getAsBoolean());
                return message("User status", result);
            }
            case "POST /api/user/locationSync" -> {
                List<JsonObject> records = parseLocations(p.get("location"));
                driver.locations.addAll(records);
                return message(records.size() + " location(s) synced", null);
            }
            default -> {
                JsonObject trip = new JsonObject();
                for (String key : List.of("startLocation", "endLocation", "startTime", "endTime", "distance")) {
                    trip.addProperty(key, p.getOrDefault(key, ""));
                }
                trip.addProperty("file", keepFile(driver, "trip", p, files, "tripFile"));
                driver.trips.add(trip);
                String distance = trip.get("distance").getAsString();
                return message("Trip added: " + (distance.isBlank() ? "0" : distance) + " km", null);
            }
        }
    }

    private JsonObject login(Map<String, String> p, Map<String, String> files) throws ApiError, IOException {
        String name = p.getOrDefault("name", "").trim();
        String phone = p.getOrDefault("phoneNumber", "").trim();
        if (name.isEmpty() || phone.isEmpty()) {
            throw new ApiError(Status.BAD_REQUEST, "name and phoneNumber are required");
        }
        Driver driver = driversByPhone.get(phone);
        String now = now();
        if (driver == null) {
            driver = new Driver();
            driver.profile.addProperty("_id", "d" + (driversByPhone.size() + 1));
            driversByPhone.put(phone, driver);
        }
        JsonObject user = driver.profile;
        user.addProperty("name", name);
        user.addProperty("phoneNumber", phone);
        user.addProperty("deviceToken", p.getOrDefault("deviceToken", ""));
        user.addProperty("deviceID", p.getOrDefault("deviceID", ""));
        String platform = p.getOrDefault("platform", "").trim();
        user.addProperty("platform", platform.matches("\\d{1,9}") ? Integer.parseInt(platform) : 0);
        if (!user.has("created")) {
            user.addProperty("created", now);
        }
        boolean verified = verifiedPhones.contains(phone);
        user.addProperty("isVerfied", verified);
        JsonArray geo = new JsonArray();
        geo.add(p.getOrDefault("lat", ""));
        geo.add(p.getOrDefault("long", ""));
        user.add("geoLocation", geo);
        user.addProperty("locationUpdateTime", now);
        driver.stationId = p.get("stationId");
        driver.stationName = p.get("stationName");
        if (files.containsKey("profilePic")) {
            driver.selfie = keepFile(driver, "selfie", p, files, "profilePic");
        }
        driversByToken.remove(driver.token);
        driver.token = UUID.randomUUID().toString();
        driversByToken.put(driver.token, driver);
        JsonObject body = new JsonObject();
        body.addProperty("accessToken", driver.token);
        body.addProperty("message", verified ? "Login successful" : "Login successful, phone number verification is pending");
        body.add("userProfile", user);
        return body;
    }

    private static List<JsonObject> parseLocations(String raw) throws ApiError {
        if (raw == null || raw.isBlank()) {
            throw new ApiError(Status.BAD_REQUEST, "location is required");
        }
        try {
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement element : new JsonParser().parse(raw).getAsJsonArray()) {
                JsonObject in = element.getAsJsonObject();
                JsonObject record = new JsonObject();
                record.addProperty("lat", in.get("lat").getAsString());
                record.addProperty("long", in.get("long").getAsString());
                record.addProperty("isCheckIn", in.has("isCheckIn") && in.get("isCheckIn").getAsBoolean());
                record.addProperty("isCheckOut", in.has("isCheckOut") && in.get("isCheckOut").getAsBoolean());
                record.addProperty("locationTime", in.has("locationTime") ? in.get("locationTime").getAsString() : "");
                records.add(record);
            }
            return records;
        } catch (RuntimeException e) {
            throw new ApiError(Status.BAD_REQUEST, "location must be a JSON array of {lat, long, isCheckIn, isCheckOut, locationTime}");
        }
    }

    private String keepFile(Driver driver, String kind, Map<String, String> p, Map<String, String> files, String part)
            throws ApiError, IOException {
        String temp = files.get(part);
        if (temp == null) {
            throw new ApiError(Status.BAD_REQUEST, "File part " + part + " is required");
        }
        String original = p.getOrDefault(part, "");
        String ext = original.matches(".*\\.[A-Za-z0-9]{1,8}") ? original.substring(original.lastIndexOf('.')) : ".bin";
        Path target = DATA_DIR.resolve(driver.profile.get("_id").getAsString() + "-" + kind + "-" + UUID.randomUUID() + ext);
        Files.copy(Paths.get(temp), target, StandardCopyOption.REPLACE_EXISTING);
        return target.toString();
    }

    private static String now() {
        return ISO.format(Instant.now());
    }

    private static JsonObject message(String text, JsonElement result) {
        JsonObject body = new JsonObject();
        body.addProperty("message", text);
        if (result != null) {
            body.add("result", result);
        }
        return body;
    }

    private Response reply(Response.IStatus status, JsonObject body) {
        return NanoHTTPD.newFixedLengthResponse(status, "application/json", gson.toJson(body));
    }

    private Response error(Response.IStatus status, String text) {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", status.getRequestStatus());
        error.addProperty("responseMessage", text);
        JsonObject body = new JsonObject();
        body.addProperty("statusCode", status.getRequestStatus());
        body.add("error", error);
        return reply(status, body);
    }
}
