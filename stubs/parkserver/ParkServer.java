// Stand-in for the app's own server, which can't be had: a small HTTP server on this machine
// (127.0.0.1) built on the JDK's com.sun.net.httpserver. Its state lives in memory, seeded from
// stubs/parkserver/data.json; each call answers {statusCode, message, data} computed from the
// request's form fields and that state. Only the calls the app makes are served.
package parkserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class ParkServer {
  /** The property the app reads its server's address from (app.parking.AppConfig). */
  private static final String SERVER_PROPERTY = "xdpark.server";
  private static final String DATA_FILE = "stubs/parkserver/data.json";
  private static ParkServer running;

  private final HttpServer http;
  private final Map<String, Function<Map<String, String>, JsonObject>> calls = new HashMap<>();
  private JsonObject state;

  private ParkServer(int port) throws IOException {
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.createContext("/", this::handle);
    calls.put("getParkPotList", this::getParkPotList);
    calls.put("getUserInfo", this::getUserInfo);
    calls.put("queryLoginWay", this::queryLoginWay);
    calls.put("searchPoi", this::searchPoi);
    calls.put("updateLoginConfig", this::updateLoginConfig);
    reset();
    http.start();
  }

  /**
   * Starts the server once, on a free port, and points the app at it through the system property.
   * Later calls return the running server.
   */
  public static synchronized ParkServer start() throws IOException {
    if (running == null) {
      running = new ParkServer(0);
      System.setProperty(SERVER_PROPERTY, "http://127.0.0.1:" + running.http.getAddress().getPort());
    }
    return running;
  }

  /** Serves on the port of the address the app uses by default, until the process ends. */
  public static void main(String[] args) throws IOException {
    running = new ParkServer(8089);
    System.out.println("server stand-in on http://127.0.0.1:8089");
  }

  /** Puts the state back to the data file's. */
  public synchronized void reset() {
    try {
      state = JsonParser.parseString(Files.readString(Paths.get(DATA_FILE))).getAsJsonObject();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  private void handle(HttpExchange exchange) throws IOException {
    Map<String, String> params = new HashMap<>();
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    for (String field : body.split("&")) {
      int eq = field.indexOf('=');
      if (eq > 0) {
        params.put(URLDecoder.decode(field.substring(0, eq), StandardCharsets.UTF_8),
            URLDecoder.decode(field.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    Function<Map<String, String>, JsonObject> call = calls.get(exchange.getRequestURI().getPath().substring(1));
    JsonObject answer;
    synchronized (this) {
      answer = call == null ? error("unknown call") : call.apply(params);
    }
    byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  // ---- answers

  private static JsonObject answer(String status, String message, JsonElement data) {
    JsonObject answer = new JsonObject();
    answer.addProperty("statusCode", status);
    answer.addProperty("message", message);
    answer.add("data", data == null ? JsonNull.INSTANCE : data);
    return answer;
  }

  private static JsonObject ok(JsonElement data) {
    return answer("0", "", data);
  }

  /** A refused request ("-1"); its data carries the reason. */
  private static JsonObject refuse(String message) {
    JsonObject reason = new JsonObject();
    reason.addProperty("message", message);
    return answer("-1", message, reason);
  }

  /** Any other error ("1"). */
  private static JsonObject error(String message) {
    return answer("1", message, null);
  }

  // ---- state

  /** The user with this mobile number, or null. */
  private JsonObject user(String mobile) {
    for (JsonElement user : state.getAsJsonArray("users")) {
      if (user.getAsJsonObject().get("mobilenum").getAsString().equals(mobile)) {
        return user.getAsJsonObject();
      }
    }
    return null;
  }

  /** What the app is told of a user: the record without its secrets, with the total balance. */
  private static JsonObject userInfo(JsonObject user) {
    JsonObject info = user.deepCopy();
    info.remove("password");
    info.remove("fingerprintDevices");
    info.addProperty("sys_balance", user.get("sys_balance_fixed").getAsInt() + user.get("sys_balance_unfixed").getAsInt());
    return info;
  }

  private static boolean hasFingerprint(JsonObject user, String device) {
    for (JsonElement known : user.getAsJsonArray("fingerprintDevices")) {
      if (known.getAsString().equals(device)) {
        return true;
      }
    }
    return false;
  }

  /** Metres between two points (great circle, as the map SDK's DistanceUtil measures). */
  private static double distance(double lat1, double lng1, double lat2, double lng2) {
    double h = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
        * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
    return 2 * 6378137.0 * Math.asin(Math.min(1, Math.sqrt(h)));
  }

  // ---- calls, by name

  /**
   * The parking lots within "distance" metres of the point, nearest first, each with its distance.
   * parkpot_type 1 or 4: roadside lots ("01") only; 2 or 5: the other lots only; else all.
   */
  private JsonObject getParkPotList(Map<String, String> p) {
    double latitude = Double.parseDouble(p.get("latitude"));
    double longitude = Double.parseDouble(p.get("longitude"));
    int radius = Integer.parseInt(p.get("distance"));
    String type = p.get("parkpot_type");
    List<JsonObject> found = new ArrayList<>();
    for (JsonElement element : state.getAsJsonArray("parkpots")) {
      JsonObject lot = element.getAsJsonObject();
      boolean roadside = lot.get("parkpotclassify").getAsString().equals("01");
      if (("1".equals(type) || "4".equals(type)) && !roadside || ("2".equals(type) || "5".equals(type)) && roadside) {
        continue;
      }
      double metres = distance(latitude, longitude, lot.get("baidula").getAsDouble(), lot.get("baidulo").getAsDouble());
      if (metres <= radius) {
        JsonObject near = lot.deepCopy();
        near.addProperty("distance", Math.round(metres));
        found.add(near);
      }
    }
    found.sort(Comparator.comparingInt(lot -> lot.get("distance").getAsInt()));
    JsonArray list = new JsonArray();
    found.forEach(list::add);
    JsonObject data = new JsonObject();
    data.add("list", list);
    return ok(data);
  }

  private JsonObject getUserInfo(Map<String, String> p) {
    JsonObject user = user(p.get("mobilenum"));
    return user == null ? refuse("登录已过期，请重新登录") : ok(userInfo(user));
  }

  /** Whether the user has a password, and whether fingerprint login is on for this device. */
  private JsonObject queryLoginWay(Map<String, String> p) {
    JsonObject user = user(p.get("mobilenum"));
    if (user == null) {
      return refuse("该手机号未注册");
    }
    JsonObject ways = new JsonObject();
    ways.addProperty("login_pwd", user.get("password").getAsString().isEmpty() ? "0" : "1");
    ways.addProperty("login_fingerprint", hasFingerprint(user, p.get("equipmentid")) ? "1" : "0");
    return ok(ways);
  }

  /**
   * The map SDK's place search (its stand-in asks here): the places whose name holds the keyword,
   * in the city when one is given.
   */
  private JsonObject searchPoi(Map<String, String> p) {
    String keyword = p.getOrDefault("keyword", "");
    String city = p.getOrDefault("city", "");
    JsonArray found = new JsonArray();
    for (JsonElement element : state.getAsJsonArray("places")) {
      JsonObject place = element.getAsJsonObject();
      if (!keyword.isEmpty() && place.get("name").getAsString().contains(keyword)
          && (city.isEmpty() || place.get("city").getAsString().equals(city))) {
        found.add(place);
      }
    }
    return ok(found);
  }

  /** Turns fingerprint login on ("1") or off ("0") for this user on this device. */
  private JsonObject updateLoginConfig(Map<String, String> p) {
    JsonObject user = user(p.get("mobilenum"));
    if (user == null) {
      return refuse("登录已过期，请重新登录");
    }
    String device = p.get("equipmentid");
    JsonArray devices = user.getAsJsonArray("fingerprintDevices");
    devices.remove(new JsonPrimitive(device));
    if ("1".equals(p.get("login_fingerprint"))) {
      devices.add(device);
    }
    return ok(null);
  }
}
