// Stand-in for the app's own server, which can't be had: a small HTTP server on this machine
// (127.0.0.1) built on the JDK's com.sun.net.httpserver. Its state lives in memory, seeded from
// stubs/parkserver/data.json; each call answers {statusCode, message, data} computed from the
// request's form fields and that state. Only the calls the app makes are served.
package parkserver;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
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
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;

import app.parking.AppConfig;

public final class ParkServer {
  private static final String DATA_FILE = "stubs/parkserver/data.json";
  private static ParkServer running;

  private final HttpServer http;
  private final Random random = new Random();
  private final Map<String, Function<Map<String, String>, JsonObject>> calls = new HashMap<>();
  private JsonObject state;

  private ParkServer(int port) throws IOException {
    http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    http.createContext("/", this::handle);
    calls.put("recordNewsAction", signedIn(this::recordNewsAction));
    calls.put("getNewsInfo", this::getNewsInfo);
    calls.put("cancelAccount", signedIn(this::cancelAccount));
    calls.put("createPayOrder", signedIn(this::createPayOrder));
    calls.put("getActivityInfo", this::getActivityInfo);
    calls.put("getActivityWindowList", this::getActivityWindowList);
    calls.put("getCategoryList", this::getCategoryList);
    calls.put("getFirstPageIcon", this::getFirstPageIcon);
    calls.put("getGroupList", this::getGroupList);
    calls.put("getIndexList", this::getIndexList);
    calls.put("getMonthlyRecordList", signedIn(this::getMonthlyRecordList));
    calls.put("getNewsList", this::getNewsList);
    calls.put("getParkPotList", this::getParkPotList);
    calls.put("getParkingRecords", signedIn(this::getParkingRecords));
    calls.put("getParkpotBusinessFee", signedIn(this::getParkpotBusinessFee));
    calls.put("getPayStatus", this::getPayStatus);
    calls.put("getProductList", signedIn(this::getProductList));
    calls.put("getRechargeActivityInfo", this::getActivityInfo);
    calls.put("getRoadCalculateFee", signedIn(this::getRoadCalculateFee));
    calls.put("getUserInfo", signedIn(this::getUserInfo));
    calls.put("getVehicleList", signedIn(this::getVehicleList));
    calls.put("joinActivity", signedIn(this::joinActivity));
    calls.put("getVersionInfo", this::getVersionInfo);
    calls.put("login", this::login);
    calls.put("queryLoginWay", this::queryLoginWay);
    calls.put("refundBalance", signedIn(this::refundBalance));
    calls.put("requestVerifyCode", this::requestVerifyCode);
    calls.put("searchParkpoints", signedIn(this::searchParkpoints));
    calls.put("searchPoi", this::searchPoi);
    calls.put("setFingerprintLogin", signedIn(this::setFingerprintLogin));
    calls.put("updateAppMenus", this::updateAppMenus);
    calls.put("updateAutoPay", signedIn(this::updateAutoPay));
    calls.put("updateLoginConfig", signedIn(this::updateLoginConfig));
    calls.put("uploadCrashLog", this::uploadCrashLog);
    reset();
    http.start();
  }

  /**
   * Starts the server once, on the port of the app's default address when it is free (the pages
   * AppConfig builds at start point there), else on a free port, and points the app at it through
   * the system property. Later calls return the running server.
   */
  public static synchronized ParkServer start() throws IOException {
    if (running == null) {
      try {
        running = new ParkServer(URI.create(AppConfig.DEFAULT_SERVER).getPort());
      } catch (BindException e) {
        running = new ParkServer(0);
      }
      System.setProperty(AppConfig.SERVER_PROPERTY, "http://127.0.0.1:" + running.http.getAddress().getPort());
    }
    return running;
  }

  /** Serves on the port of the address the app uses by default, until the process ends. */
  public static void main(String[] args) throws IOException {
    running = new ParkServer(URI.create(AppConfig.DEFAULT_SERVER).getPort());
    System.out.println("server stand-in on " + AppConfig.DEFAULT_SERVER);
  }

  /**
   * Puts the state back to the data file's. A parked vehicle's entry time (park_time_str) is that
   * many minutes (parked_minutes) before now.
   */
  public synchronized void reset() {
    try {
      state = JsonParser.parseString(Files.readString(Paths.get(DATA_FILE))).getAsJsonObject();
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    for (JsonElement vehicle : state.getAsJsonArray("vehicles")) {
      JsonObject parked = vehicle.getAsJsonObject();
      if (parked.has("parked_minutes")) {
        parked.addProperty("park_time_str", LocalDateTime.now().minusMinutes(parked.remove("parked_minutes").getAsLong())
            .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
      }
    }
  }

  /** For tests: the newest order (a copy), or null. */
  public synchronized JsonObject lastOrder() {
    JsonArray orders = state.getAsJsonArray("orders");
    return orders.isEmpty() ? null : orders.get(orders.size() - 1).getAsJsonObject().deepCopy();
  }

  /** For tests: a copy of this part of the state (e.g. "news", "appMenus"). */
  public synchronized JsonElement snapshot(String name) {
    return state.get(name).deepCopy();
  }

  /** For tests, as the user's phone would show it: the SMS code last sent to this number, or null. */
  public synchronized String verifyCode(String mobile) {
    JsonElement code = state.getAsJsonObject("verifyCodes").get(mobile);
    return code == null ? null : code.getAsString();
  }

  /**
   * For tests, as the pay channel's notice would: the order is paid, a wallet recharge is credited
   * to the user's normal wallet, and a zone's pass becomes the user's record (passPaid).
   */
  public synchronized void markPaid(String lsh) {
    JsonObject order = find("orders", "lsh", lsh);
    order.addProperty("is_pay", "1");
    passPaid(order);
    if (order.has("total_fee")) {
      JsonObject user = user(order.get("mobilenum").getAsString());
      user.addProperty("sys_balance_unfixed", user.get("sys_balance_unfixed").getAsInt() + order.get("total_fee").getAsInt());
    }
  }

  /**
   * A paid pass of a charge zone (regionid) becomes the user's monthly record there, for its park
   * point, plate, product (ruleid) and dates.
   */
  private void passPaid(JsonObject order) {
    if (order.has("regionid")) {
      JsonObject record = new JsonObject();
      for (String field : new String[]{"mobilenum", "plate_no", "parkpotid", "valid_startdate", "valid_enddate"}) {
        record.add(field, order.get(field));
      }
      record.add("groupid", order.get("regionid"));
      record.add("productid", order.get("ruleid"));
      state.getAsJsonArray("monthlyRecords").add(record);
    }
  }

  /** The charge zones (groupid, groupname); the zone holding the parking lot parkpotid comes first. */
  private JsonObject getGroupList(Map<String, String> p) {
    List<JsonObject> zones = new ArrayList<>();
    for (JsonElement element : state.getAsJsonArray("zones")) {
      JsonObject zone = element.getAsJsonObject().deepCopy();
      boolean holdsLot = zone.remove("parkpots").getAsJsonArray().contains(new JsonPrimitive(p.getOrDefault("parkpotid", "")));
      zones.add(holdsLot ? 0 : zones.size(), zone);
    }
    JsonArray list = new JsonArray();
    zones.forEach(list::add);
    return ok(list);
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

  /** A call of a signed-in user (mobilenum): refused when the number is no user's, else answered for that user. */
  private Function<Map<String, String>, JsonObject> signedIn(BiFunction<JsonObject, Map<String, String>, JsonObject> call) {
    return p -> {
      JsonObject user = user(p.get("mobilenum"));
      return user == null ? refuse("登录已过期，请重新登录") : call.apply(user, p);
    };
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

  /** The record of this array whose field holds the value (the state's own, not a copy), or null. */
  private JsonObject find(String array, String field, String value) {
    for (JsonElement record : state.getAsJsonArray(array)) {
      if (record.getAsJsonObject().get(field).getAsString().equals(value)) {
        return record.getAsJsonObject();
      }
    }
    return null;
  }

  /** The user with this mobile number, or null. */
  private JsonObject user(String mobile) {
    return find("users", "mobilenum", mobile);
  }

  /** What the app is told of a user: the record without its secrets, with the total balance. */
  private static JsonObject userInfo(JsonObject user) {
    JsonObject info = user.deepCopy();
    info.remove("password");
    info.remove("fingerprintDevices");
    info.addProperty("sys_balance", user.get("sys_balance_fixed").getAsInt() + user.get("sys_balance_unfixed").getAsInt());
    return info;
  }

  /** Copies of the records of this array whose field holds the value. */
  private JsonArray where(String array, String field, String value) {
    return where(array, record -> record.get(field).getAsString().equals(value));
  }

  /** Copies of the records of this part of the state that are of no theme or of the request's (themeid). */
  private JsonArray themed(String array, Map<String, String> p) {
    return where(array, record -> !record.has("themeid") || record.get("themeid").getAsString().equals(p.get("themeid")));
  }

  /** Copies of the records of this array that pass the test. */
  private JsonArray where(String array, Predicate<JsonObject> test) {
    JsonArray found = new JsonArray();
    for (JsonElement record : state.getAsJsonArray(array)) {
      if (test.test(record.getAsJsonObject())) {
        found.add(record.getAsJsonObject().deepCopy());
      }
    }
    return found;
  }

  /** A product as the app sees it: its picture path made an address on this server. */
  private JsonObject product(JsonObject product) {
    product.addProperty("img_url", address(product.get("img_url").getAsString()));
    return product;
  }

  /** A path on this server made its address; an address stays as it is. */
  private String address(String path) {
    return path.contains(":") ? path : "http://127.0.0.1:" + http.getAddress().getPort() + "/" + path;
  }

  /**
   * The vehicle with its stay while it is parked: where (park_type "1" roadside, "2" parking lot),
   * for how many minutes since its entry time, and the fee (fen) at the lot's rate: first_fee for
   * the first hour begun, hour_fee for each further one.
   */
  private JsonObject withStay(JsonObject vehicle) {
    if (vehicle.get("park_state").getAsString().equals("1")) {
      JsonObject lot = find("parkpots", "parkpotid", vehicle.get("parkpotid").getAsString());
      long minutes = Duration.between(LocalDateTime.parse(vehicle.get("park_time_str").getAsString(),
          DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")), LocalDateTime.now()).toMinutes();
      long hours = (minutes + 59) / 60;
      vehicle.addProperty("holding_time", minutes);
      vehicle.addProperty("payment_total", hours == 0 ? 0 : lot.get("first_fee").getAsInt() + (hours - 1) * lot.get("hour_fee").getAsInt());
      vehicle.addProperty("park_type", lot.get("parkpotclassify").getAsString().equals("01") ? "1" : "2");
      vehicle.addProperty("parkpotname", lot.get("parkpotname").getAsString());
    }
    return vehicle;
  }

  /** The user's vehicle (uuid) with its stay, if it is parked at the roadside (roadside) or in a lot; else null. */
  private JsonObject stay(Map<String, String> p, boolean roadside) {
    for (JsonElement element : where("vehicles", "uuid", p.get("uuid"))) {
      JsonObject vehicle = withStay(element.getAsJsonObject());
      if (vehicle.get("mobilenum").getAsString().equals(p.get("mobilenum")) && vehicle.has("park_type")
          && vehicle.get("park_type").getAsString().equals(roadside ? "1" : "2")) {
        return vehicle;
      }
    }
    return null;
  }

  private static boolean hasFingerprint(JsonObject user, String device) {
    for (JsonElement known : user.getAsJsonArray("fingerprintDevices")) {
      if (known.getAsString().equals(device)) {
        return true;
      }
    }
    return false;
  }

  // ---- calls, by name

  /**
   * Records what a user did with an article: is_good "1" likes it and "0" takes the like back,
   * is_read "1" counts a read, is_share "1" a share.
   */
  private JsonObject recordNewsAction(JsonObject user, Map<String, String> p) {
    JsonObject news = find("news", "newsid", p.get("newsid"));
    if (news == null) {
      return error("资讯不存在");
    }
    JsonPrimitive mobile = new JsonPrimitive(p.get("mobilenum"));
    JsonArray likes = news.getAsJsonArray("good_users");
    if (p.containsKey("is_good")) {
      likes.remove(mobile);
      if ("1".equals(p.get("is_good"))) {
        likes.add(mobile);
      }
    }
    for (String count : new String[]{"read", "share"}) {
      if ("1".equals(p.get("is_" + count))) {
        news.addProperty(count + "_num", news.get(count + "_num").getAsInt() + 1);
      }
    }
    return ok(null);
  }

  /**
   * An article with its counts. The call names no user, so is_good tells whether anyone likes it
   * (the stand-in serves one device).
   */
  private JsonObject getNewsInfo(Map<String, String> p) {
    JsonObject news = find("news", "newsid", p.get("newsid"));
    if (news == null) {
      return error("资讯不存在");
    }
    JsonObject info = news.deepCopy();
    int likes = info.remove("good_users").getAsJsonArray().size();
    info.addProperty("good_num", likes);
    info.addProperty("is_good", likes > 0 ? "1" : "0");
    return ok(info);
  }

  /** Closes an account: refused while its wallets hold money or one of its stays is unpaid. */
  private JsonObject cancelAccount(JsonObject user, Map<String, String> p) {
    if (user.get("sys_balance_fixed").getAsInt() + user.get("sys_balance_unfixed").getAsInt() > 0) {
      return refuse("钱包仍有余额，请先申请退款");
    }
    for (JsonElement record : where("parkingRecords", "mobilenum", p.get("mobilenum"))) {
      if (record.getAsJsonObject().get("is_pay").getAsString().equals("0")) {
        return refuse("存在未缴费的停车记录，请先缴费");
      }
    }
    state.getAsJsonArray("users").remove(user);
    return ok(null);
  }

  /**
   * A new order: a wallet recharge (total_fee) or a monthly pass (payment, plate_no, ruleid, ...),
   * in fen. It stays unpaid until its pay channel reports, except a payment from the balance
   * (paymode "1"), which is taken at once, from the activity wallet first.
   */
  private JsonObject createPayOrder(JsonObject user, Map<String, String> p) {
    JsonArray orders = state.getAsJsonArray("orders");
    String lsh = String.format("P%08d", orders.size() + 1);
    int fee = Integer.parseInt(p.containsKey("payment") ? p.get("payment") : p.get("total_fee"));
    JsonObject order = new JsonObject();
    p.forEach(order::addProperty);
    order.addProperty("lsh", lsh);
    order.addProperty("is_pay", "0");
    if ("1".equals(p.get("paymode"))) {
      int fixed = user.get("sys_balance_fixed").getAsInt();
      int unfixed = user.get("sys_balance_unfixed").getAsInt();
      if (fixed + unfixed < fee) {
        return error("余额不足");
      }
      user.addProperty("sys_balance_fixed", Math.max(0, fixed - fee));
      user.addProperty("sys_balance_unfixed", unfixed - Math.max(0, fee - fixed));
      order.addProperty("is_pay", "1");
      passPaid(order);
    }
    orders.add(order);
    JsonObject pay = new JsonObject();
    pay.addProperty("lsh", lsh);
    pay.addProperty("body", "out_trade_no=" + lsh + "&total_amount=" + fee / 100.0);
    pay.addProperty("prepayid", "wx" + lsh);
    pay.addProperty("noncestr", lsh);
    pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
    pay.addProperty("token", "abc" + lsh);
    pay.addProperty("tn", "up" + lsh);
    return ok(pay);
  }

  /**
   * The promotion of this type (activityid 0 when there is none); is_join "1" while the user has
   * not joined it. Also the recharge screen's getRechargeActivityInfo.
   */
  private JsonObject getActivityInfo(Map<String, String> p) {
    JsonObject found = new JsonObject();
    found.addProperty("activityid", 0);
    for (JsonElement activity : where("activities", "activity_type", p.get("activity_type"))) {
      found = activity.getAsJsonObject();
      JsonArray joined = found.has("joined") ? found.remove("joined").getAsJsonArray() : new JsonArray();
      found.addProperty("is_join", joined.contains(new JsonPrimitive(p.get("mobilenum"))) ? "0" : "1");
    }
    return ok(found);
  }

  /** The promotions shown in a floating window (type "3"), their picture and page made addresses. */
  private JsonObject getActivityWindowList(Map<String, String> p) {
    JsonArray list = where("activities", "activity_type", "3");
    for (JsonElement element : list) {
      JsonObject activity = element.getAsJsonObject();
      activity.addProperty("activityimg", address(activity.get("activityimg").getAsString()));
      activity.addProperty("third_url", address(activity.get("third_url").getAsString()));
    }
    JsonObject data = new JsonObject();
    data.add("list", list);
    return ok(data);
  }

  /** The news categories, in their order. */
  private JsonObject getCategoryList(Map<String, String> p) {
    JsonObject data = new JsonObject();
    data.add("list", state.getAsJsonArray("newsCategories").deepCopy());
    return ok(data);
  }

  /**
   * The home menus in the app's order (appMenus), each as the menu list describes it for the theme
   * (a theme's own entry, listed after the default one, wins).
   */
  private JsonObject getFirstPageIcon(Map<String, String> p) {
    JsonArray list = new JsonArray();
    JsonArray menus = themed("menus", p);
    for (JsonElement id : state.getAsJsonArray("appMenus")) {
      JsonElement shown = null;
      for (JsonElement menu : menus) {
        shown = menu.getAsJsonObject().get("itemId").getAsString().equals(id.getAsString()) ? menu : shown;
      }
      list.add(shown);
    }
    JsonObject data = new JsonObject();
    data.add("list", list);
    return ok(data);
  }

  /**
   * The carousel slides of a module (carousel_mmodule) in a district (area_code), with the
   * district's notice and settings (areas; is_pop "0" without a record) and the counts of
   * promotions and hot news.
   */
  private JsonObject getIndexList(Map<String, String> p) {
    JsonArray list = new JsonArray();
    for (JsonElement element : themed("carousels", p)) {
      JsonObject slide = element.getAsJsonObject();
      if (slide.get("carousel_mmodule").getAsString().equals(p.get("carousel_mmodule"))
          && slide.get("area_code").getAsString().equals(p.get("area_code"))) {
        slide.addProperty("img", address(slide.get("img").getAsString()));
        slide.addProperty("redirect_url", address(slide.get("redirect_url").getAsString()));
        list.add(slide);
      }
    }
    JsonObject data = new JsonObject();
    data.addProperty("is_pop", "0");
    for (JsonElement area : where("areas", "area_code", p.get("area_code"))) {
      area.getAsJsonObject().entrySet().forEach(field -> data.add(field.getKey(), field.getValue()));
    }
    data.add("list", list);
    data.addProperty("hotAcNum", String.valueOf(state.getAsJsonArray("activities").size()));
    data.addProperty("hotInfoNum", String.valueOf(where("news", "is_hot", "1").size()));
    return ok(data);
  }

  /** The news of a category (catid), the hot news (themeid "-1"), or all of them. */
  private JsonObject getNewsList(Map<String, String> p) {
    JsonObject data = new JsonObject();
    data.add("list", p.containsKey("catid") ? where("news", "catid", p.get("catid"))
        : "-1".equals(p.get("themeid")) ? where("news", "is_hot", "1") : state.getAsJsonArray("news").deepCopy());
    return ok(data);
  }

  /** The user's stays, paid or not (is_pay), of one kind (type "1" roadside, "2" parking lot) if given. */
  private JsonObject getParkingRecords(JsonObject user, Map<String, String> p) {
    JsonArray list = new JsonArray();
    for (JsonElement element : where("parkingRecords", "mobilenum", p.get("mobilenum"))) {
      JsonObject record = element.getAsJsonObject();
      if (record.get("is_pay").getAsString().equals(p.get("is_pay"))
          && (!p.containsKey("type") || record.get("type").getAsString().equals(p.get("type")))) {
        list.add(record);
      }
    }
    return ok(list);
  }

  /** The fee now of the user's vehicle (uuid) parked in a lot; no data when it is not. */
  private JsonObject getParkpotBusinessFee(JsonObject user, Map<String, String> p) {
    JsonObject stay = stay(p, false);
    if (stay == null) {
      return ok(null);
    }
    JsonObject fee = new JsonObject();
    for (String field : new String[]{"payment", "pay_preferential", "payment_total"}) {
      fee.add(field, stay.get(field));
    }
    fee.add("service_type", find("parkpots", "parkpotid", stay.get("parkpotid").getAsString()).get("service_type"));
    return ok(fee);
  }

  private JsonObject getPayStatus(Map<String, String> p) {
    JsonObject order = find("orders", "lsh", p.get("lsh"));
    if (order == null || !order.get("mobilenum").getAsString().equals(p.get("mobilenum"))) {
      return error("订单不存在");
    }
    JsonObject status = new JsonObject();
    status.add("is_pay", order.get("is_pay"));
    return ok(status);
  }

  /** The fee now of the user's vehicle (uuid) parked at the roadside; no data when it is not. */
  private JsonObject getRoadCalculateFee(JsonObject user, Map<String, String> p) {
    JsonObject stay = stay(p, true);
    if (stay == null) {
      return ok(null);
    }
    JsonObject fee = new JsonObject();
    fee.add("payment", stay.get("payment"));
    fee.add("paypreferential", stay.get("pay_preferential"));
    fee.add("paymenttotal", stay.get("payment_total"));
    fee.add("activityid", find("parkpots", "parkpotid", stay.get("parkpotid").getAsString()).get("activityid"));
    return ok(fee);
  }

  /**
   * The user's monthly passes in a charge zone, for one plate when one is given. State "1" keeps
   * the passes still valid today, "2" those that have ended; each carries its product and park
   * point name.
   */
  private JsonObject getMonthlyRecordList(JsonObject user, Map<String, String> p) {
    String today = LocalDate.now().toString();
    String plate = p.getOrDefault("plate_no", "");
    JsonArray records = new JsonArray();
    for (JsonElement element : where("monthlyRecords", "mobilenum", p.get("mobilenum"))) {
      JsonObject record = element.getAsJsonObject();
      boolean running = record.get("valid_enddate").getAsString().compareTo(today) >= 0;
      if (record.get("groupid").getAsString().equals(p.get("groupid"))
          && (plate.isEmpty() || record.get("plate_no").getAsString().equals(plate))
          && running == "1".equals(p.get("state"))) {
        record.add("product", product(where("products", "productid", record.get("productid").getAsString()).get(0).getAsJsonObject()));
        record.add("parkpotname", find("parkpoints", "parkpotid", record.get("parkpotid").getAsString()).get("parkpotname"));
        records.add(record);
      }
    }
    return ok(records);
  }

  /** The monthly products of a charge zone. */
  private JsonObject getProductList(JsonObject user, Map<String, String> p) {
    JsonArray products = where("products", "groupid", p.get("groupid"));
    products.forEach(product -> product(product.getAsJsonObject()));
    return ok(products);
  }

  /**
   * The parking lots within "distance" metres of the point, nearest first, each with its distance.
   * parkpot_type 1 or 4: roadside lots ("01") only; 2 or 5: the other lots only; else all.
   */
  private JsonObject getParkPotList(Map<String, String> p) {
    LatLng point = new LatLng(Double.parseDouble(p.get("latitude")), Double.parseDouble(p.get("longitude")));
    int radius = Integer.parseInt(p.get("distance"));
    String type = p.get("parkpot_type");
    List<JsonObject> found = new ArrayList<>();
    for (JsonElement element : state.getAsJsonArray("parkpots")) {
      JsonObject lot = element.getAsJsonObject();
      boolean roadside = lot.get("parkpotclassify").getAsString().equals("01");
      if (("1".equals(type) || "4".equals(type)) && !roadside || ("2".equals(type) || "5".equals(type)) && roadside) {
        continue;
      }
      double metres = DistanceUtil.getDistance(point, new LatLng(lot.get("baidula").getAsDouble(), lot.get("baidulo").getAsDouble()));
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

  private JsonObject getUserInfo(JsonObject user, Map<String, String> p) {
    return ok(userInfo(user));
  }

  /**
   * The vehicles bound to the user, with their count and stays, and the user's unpaid stays by
   * kind; the roadside ones are the arrears to warn of.
   */
  private JsonObject getVehicleList(JsonObject user, Map<String, String> p) {
    JsonObject vehicles = new JsonObject();
    JsonArray list = where("vehicles", "mobilenum", p.get("mobilenum"));
    list.forEach(vehicle -> withStay(vehicle.getAsJsonObject()));
    vehicles.addProperty("total", list.size());
    vehicles.add("list", list);
    int roadside = 0;
    int lots = 0;
    for (JsonElement record : where("parkingRecords", "mobilenum", p.get("mobilenum"))) {
      if (record.getAsJsonObject().get("is_pay").getAsString().equals("0")) {
        if (record.getAsJsonObject().get("type").getAsString().equals("1")) {
          roadside++;
        } else {
          lots++;
        }
      }
    }
    vehicles.addProperty("unpay_num_parkpot", lots);
    vehicles.addProperty("unpay_num_roadside", roadside);
    vehicles.addProperty("repaycount_warn", roadside);
    return ok(vehicles);
  }

  /** The newest release when current_version is another one; no data when it is the newest. */
  private JsonObject getVersionInfo(Map<String, String> p) {
    JsonObject release = state.getAsJsonObject("release").deepCopy();
    if (release.get("version").getAsString().equals(p.get("current_version"))) {
      return ok(null);
    }
    release.addProperty("url", address(release.get("url").getAsString()));
    return ok(release);
  }

  /**
   * Signs a user in by login_type: "1" with the SMS code last sent to the number (used up once
   * right), "2" with the password, "3" on a device with fingerprint login on (imei). Opens a session.
   */
  private JsonObject login(Map<String, String> p) {
    String mobile = p.get("mobilenum");
    JsonObject user = user(mobile);
    if (user == null) {
      return refuse("该手机号未注册");
    }
    JsonObject codes = state.getAsJsonObject("verifyCodes");
    switch (String.valueOf(p.get("login_type"))) {
      case "1":
        if (!codes.has(mobile) || !codes.get(mobile).getAsString().equals(p.get("pin"))) {
          return refuse("验证码错误");
        }
        codes.remove(mobile);
        break;
      case "2":
        String password = user.get("password").getAsString();
        if (password.isEmpty() || !password.equals(p.get("account_pwd"))) {
          return refuse("密码错误");
        }
        break;
      case "3":
        if (!hasFingerprint(user, p.get("imei"))) {
          return refuse("该设备未开启指纹登录");
        }
        break;
      default:
        return error("未知的登录方式");
    }
    JsonObject session = new JsonObject();
    session.addProperty("mobilenum", mobile);
    session.addProperty("session_id", random.nextInt(1_000_000) + 1);
    session.addProperty("session_key", UUID.randomUUID().toString().replace("-", ""));
    session.add("canvirtual", user.get("canvirtual"));
    session.addProperty("server_time", LocalDateTime.now().toString());
    return ok(session);
  }

  /** The user joins the promotion (activityid), once. */
  private JsonObject joinActivity(JsonObject user, Map<String, String> p) {
    JsonObject activity = find("activities", "activityid", p.get("activityid"));
    if (activity == null || !activity.has("joined")) {
      return error("活动不存在");
    }
    JsonPrimitive mobile = new JsonPrimitive(p.get("mobilenum"));
    if (activity.getAsJsonArray("joined").contains(mobile)) {
      return error("您已参加该活动");
    }
    activity.getAsJsonArray("joined").add(mobile);
    return ok(null);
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
    ways.add("login_brushface", user.get("login_brushface"));
    return ok(ways);
  }

  /** Refunds the normal wallet (the activity wallet stays): state "1", or "0" with nothing to refund. */
  private JsonObject refundBalance(JsonObject user, Map<String, String> p) {
    JsonObject refund = new JsonObject();
    refund.addProperty("state", user.get("sys_balance_unfixed").getAsInt() > 0 ? "1" : "0");
    user.addProperty("sys_balance_unfixed", 0);
    return ok(refund);
  }

  /** Sends a new 6-digit SMS code to the number; a login code (type "1") only to a known user. */
  private JsonObject requestVerifyCode(Map<String, String> p) {
    if ("1".equals(p.get("type")) && user(p.get("mobilenum")) == null) {
      return refuse("该手机号未注册");
    }
    state.getAsJsonObject("verifyCodes").addProperty(p.get("mobilenum"), String.format("%06d", random.nextInt(1000000)));
    return ok(null);
  }

  /** The park points of the charge zone whose name holds the typed text (all for an empty one). */
  private JsonObject searchParkpoints(JsonObject user, Map<String, String> p) {
    JsonArray found = new JsonArray();
    for (JsonElement point : where("parkpoints", "groupid", p.get("groupid"))) {
      if (point.getAsJsonObject().get("parkpotname").getAsString().contains(p.getOrDefault("parkpoint_name", ""))) {
        found.add(point);
      }
    }
    JsonObject answer = new JsonObject();
    answer.add("list", found);
    return ok(answer);
  }

  /**
   * The map SDK's place search (its stand-in asks here): the places whose name holds the keyword,
   * in the city when one is given, within "radius" metres of latitude/longitude when that is given.
   */
  private JsonObject searchPoi(Map<String, String> p) {
    // Matching here is only a plain substring test on the names of the places seeded from the data
    // file, with every hit returned at once; Baidu's place search answers from Baidu's own place
    // data and returns results in pages.
    String keyword = p.getOrDefault("keyword", "");
    String city = p.getOrDefault("city", "");
    LatLng near = p.containsKey("radius") ? new LatLng(Double.parseDouble(p.get("latitude")), Double.parseDouble(p.get("longitude"))) : null;
    JsonArray found = new JsonArray();
    for (JsonElement element : state.getAsJsonArray("places")) {
      JsonObject place = element.getAsJsonObject();
      if (!keyword.isEmpty() && place.get("name").getAsString().contains(keyword)
          && (city.isEmpty() || place.get("city").getAsString().equals(city))
          && (near == null || DistanceUtil.getDistance(near, new LatLng(place.get("latitude").getAsDouble(),
              place.get("longitude").getAsDouble())) <= Integer.parseInt(p.get("radius")))) {
        found.add(place);
      }
    }
    return ok(found);
  }

  /** Fingerprint login of a user: "0" turns it off on every device; "1" keeps the devices set on. */
  private JsonObject setFingerprintLogin(JsonObject user, Map<String, String> p) {
    if ("0".equals(p.get("fingerprintlogin"))) {
      user.add("fingerprintDevices", new JsonArray());
    }
    return ok(null);
  }

  /**
   * Puts the app's menus in the order given (app_menuids: ids, comma-separated); those not named
   * follow in their old order. An unknown or repeated id is refused.
   */
  private JsonObject updateAppMenus(Map<String, String> p) {
    JsonArray menus = state.getAsJsonArray("appMenus");
    JsonArray order = new JsonArray();
    for (String id : p.getOrDefault("app_menuids", "").split(",")) {
      JsonPrimitive menu = id.matches("\\d+") ? new JsonPrimitive(Long.parseLong(id)) : null;
      if (menu == null || !menus.contains(menu) || order.contains(menu)) {
        return error("菜单有误");
      }
      order.add(menu);
    }
    for (JsonElement menu : menus) {
      if (!order.contains(menu)) {
        order.add(menu);
      }
    }
    state.add("appMenus", order);
    return ok(null);
  }

  /** Turns auto-pay on ("1") or off ("0") for the user's vehicle with this plate. */
  private JsonObject updateAutoPay(JsonObject user, Map<String, String> p) {
    for (JsonElement element : state.getAsJsonArray("vehicles")) {
      JsonObject vehicle = element.getAsJsonObject();
      if (vehicle.get("mobilenum").getAsString().equals(p.get("mobilenum"))
          && vehicle.get("plate_no").getAsString().equals(p.get("plate_no"))) {
        vehicle.addProperty("is_auto_pay", p.get("is_auto_pay"));
        return ok(null);
      }
    }
    return error("车辆不存在");
  }

  /** Turns fingerprint login on ("1") or off ("0") for this user on this device. */
  private JsonObject updateLoginConfig(JsonObject user, Map<String, String> p) {
    String device = p.get("equipmentid");
    JsonArray devices = user.getAsJsonArray("fingerprintDevices");
    devices.remove(new JsonPrimitive(device));
    if ("1".equals(p.get("login_fingerprint"))) {
      devices.add(device);
    }
    return ok(null);
  }

  /** Keeps a crash log (filename, content); an empty one is refused. */
  private JsonObject uploadCrashLog(Map<String, String> p) {
    if (p.getOrDefault("content", "").isEmpty()) {
      return error("日志为空");
    }
    JsonObject log = new JsonObject();
    p.forEach(log::addProperty);
    state.getAsJsonArray("crashLogs").add(log);
    return ok(null);
  }
}
