// Stand-in for the Baidu map SDK search (com.baidu.lbsyun:BaiduMapSDK_Search, native, not usable on the JVM):
// place search, in a city or near a point. The places come from the server stand-in's data (its
// "searchPoi" call at AppConfig.getBaseUrl()); the answer reaches the listener on the main thread.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.parking.AppConfig;

public class PoiSearch {
  private final Handler main = new Handler(Looper.getMainLooper());
  private OnGetPoiSearchResultListener listener;

  public static PoiSearch newInstance() {
    return new PoiSearch();
  }

  public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
    this.listener = listener;
  }

  public boolean searchInCity(PoiCitySearchOption option) {
    return search("keyword=" + encode(option.keyword) + "&city=" + encode(option.city));
  }

  public boolean searchNearby(PoiNearbySearchOption option) {
    return search("keyword=" + encode(option.keyword) + "&latitude=" + option.location.latitude
        + "&longitude=" + option.location.longitude + "&radius=" + option.radius);
  }

  private boolean search(String form) {
    new Thread(() -> {
      PoiResult result = find(form);
      main.post(() -> {
        if (listener != null) {
          listener.onGetPoiResult(result);
        }
      });
    }).start();
    // Always true here, even when the request then fails.
    return true;
  }

  public void destroy() {
    listener = null;
  }

  private static String encode(String text) {
    // A null keyword or city is sent as empty here, while the real search throws
    // IllegalArgumentException for such an option.
    return URLEncoder.encode(text == null ? "" : text, StandardCharsets.UTF_8);
  }

  private static PoiResult find(String form) {
    PoiResult result = new PoiResult();
    try {
      HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.getBaseUrl() + "/searchPoi").openConnection();
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      try (OutputStream out = connection.getOutputStream()) {
        out.write(form.getBytes(StandardCharsets.UTF_8));
      }
      JsonObject answer;
      try (InputStream in = connection.getInputStream()) {
        answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
      }
      result.pois = new ArrayList<>();
      // All places the server sends come in one result, while the real search pages them, ten per
      // page by default.
      for (JsonElement element : answer.getAsJsonArray("data")) {
        JsonObject place = element.getAsJsonObject();
        PoiInfo poi = new PoiInfo();
        poi.uid = place.get("uid").getAsString();
        poi.name = place.get("name").getAsString();
        poi.address = place.get("address").getAsString();
        poi.location = new LatLng(place.get("latitude").getAsDouble(), place.get("longitude").getAsDouble());
        result.pois.add(poi);
      }
      result.error = result.pois.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
    } catch (Exception e) {
      // Every failure, including a malformed answer or a missing field, becomes NETWORK_ERROR
      // here.
      result.error = SearchResult.ERRORNO.NETWORK_ERROR;
    }
    return result;
  }
}
