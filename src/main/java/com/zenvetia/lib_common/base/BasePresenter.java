/*
 * Gives screen view models a shared way to call the server. request returns LiveData at once and
 * fills it later from a worker thread. send posts the parameters as a URL-encoded form, parses the
 * JSON reply and turns every failure into a "-99" answer, so each request's LiveData receives
 * exactly one value. The attached BaseView and the dialog LiveData are for subclasses and screens;
 * nothing here writes dialogData.
 */
package com.zenvetia.lib_common.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.parking.AppConfig;
import app.result.CancellationResult;

import ui.BaseView;

import viewmodel.DialogItem;

/**
 * Base of the screens' view models. The screen that creates one attaches itself to it; each
 * server call goes through request.
 */
public class BasePresenter extends ViewModel {
  /**
   * A cached pool runs each request on a new or idle thread, so concurrent requests don't queue
   * behind each other. The pool is static and shared by every presenter.
   */
  private static final ExecutorService REQUESTS = Executors.newCachedThreadPool();
  private static final Gson GSON = new Gson();

  private final MutableLiveData<DialogItem> dialogData = new MutableLiveData<>();
  protected BaseView view;

  public void attach(BaseView view) {
    this.view = view;
  }

  public LiveData<DialogItem> getDialogData() {
    return dialogData;
  }

  /**
   * Posts the parameters as form fields to the server's address for this call, on a worker
   * thread. The answer's data is read as dataType on status "0" and as a CancellationResult on
   * "-1"; a server that can't be reached gives status "-99".
   */
  protected LiveData<BaseDto<Object>> request(String call, Map<String, ?> params, Type dataType) {
    MutableLiveData<BaseDto<Object>> answer = new MutableLiveData<>();
    // postValue hands the answer to the main thread, where observers may touch views.
    REQUESTS.execute(() -> answer.postValue(send(call, params, dataType)));
    return answer;
  }

  private static BaseDto<Object> send(String call, Map<String, ?> params, Type dataType) {
    try {
      // The call name is appended after a slash; for example, call "login" goes to the base URL
      // plus "/login".
      HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.getBaseUrl() + "/" + call).openConnection();
      connection.setRequestMethod("POST");
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
      try (OutputStream out = connection.getOutputStream()) {
        out.write(formOf(params).getBytes(StandardCharsets.UTF_8));
      }
      String body;
      // getInputStream throws IOException on HTTP error statuses, and that lands in the "-99"
      // branch.
      try (InputStream in = connection.getInputStream()) {
        body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      }
      JsonObject json = JsonParser.parseString(body).getAsJsonObject();
      // A reply without statusCode throws NullPointerException here. That is a RuntimeException,
      // so it also ends as "-99".
      String status = json.get("statusCode").getAsString();
      String message = json.has("message") ? json.get("message").getAsString() : "";
      JsonElement data = json.get("data");
      Object value = null;
      if (data != null && !data.isJsonNull()) {
        // On status "-1" the data is read as a CancellationResult whatever dataType was asked for.
        value = GSON.fromJson(data, "-1".equals(status) ? CancellationResult.class : dataType);
      }
      return new BaseDto<>(status, message, value);
    } catch (IOException | RuntimeException e) {
      // String.valueOf turns a null exception message into "null".
      return new BaseDto<>("-99", String.valueOf(e.getMessage()), null);
    }
  }

  private static String formOf(Map<String, ?> params) {
    StringBuilder form = new StringBuilder();
    for (Map.Entry<String, ?> field : params.entrySet()) {
      // The separator goes before every field but the first. For example, a map of a=1 and b="x y"
      // becomes "a=1&b=x+y", in the map's iteration order.
      if (form.length() > 0) {
        form.append('&');
      }
      form.append(URLEncoder.encode(field.getKey(), StandardCharsets.UTF_8)).append('=')
          .append(URLEncoder.encode(field.getValue() == null ? "" : field.getValue().toString(), StandardCharsets.UTF_8));
    }
    return form.toString();
  }
}
