/*
 * A thin request layer for the account, login, home, news, parking and payment screens. Every
 * method passes a call name, the screen's parameter map and the expected reply type to the
 * inherited request and returns its LiveData. List replies use a TypeToken so that the element
 * type survives erasure. Only uploadCrashLog builds its own map before the call, and no method
 * keeps state between calls.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.google.gson.reflect.TypeToken;
import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.model.GetActivityResponse;
import com.zenvetia.xdpark.model.GetActivityWindowListResponse;
import com.zenvetia.xdpark.model.GroupBean;
import com.zenvetia.xdpark.model.NewInfo;
import com.zenvetia.xdpark.model.ParkingRecord;
import com.zenvetia.xdpark.model.ProductListItem;
import com.zenvetia.xdpark.model.RoadMonthlyRecord;
import com.zenvetia.xdpark.net.bean.BalanceRefundDataResponse;
import com.zenvetia.xdpark.net.bean.CategoryItemResponse;
import com.zenvetia.xdpark.net.bean.GetFirstPageIconResponse;
import com.zenvetia.xdpark.net.bean.GetParkpointListResponse;
import com.zenvetia.xdpark.net.bean.GetParkpotBusinessFeeResponse;
import com.zenvetia.xdpark.net.bean.GetPayStatueResponse;
import com.zenvetia.xdpark.net.bean.GetRoadCalculateFee;
import com.zenvetia.xdpark.net.bean.IndexListResponse;
import com.zenvetia.xdpark.net.bean.LoginWayResponse;
import com.zenvetia.xdpark.net.bean.NewListInfoResponse;
import com.zenvetia.xdpark.net.bean.ParkPotInfoListResponse;
import com.zenvetia.xdpark.net.bean.PayResponse;
import com.zenvetia.xdpark.net.bean.VehicleListResponse;
import com.zenvetia.xdpark.net.bean.VersionInfoResponse;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server calls of the account, login-way and home screens. Each posts its map to the call of
 * the same name.
 */
public class AppealCancellationViewModel extends BasePresenter {

  /**
   * Holds no fields, so each call depends only on the map it is given.
   */
  public AppealCancellationViewModel(Application application) {
  }

  /** Records what the user did with an article: is_good "1"/"0" (like, unlike), is_read, is_share. */
  public LiveData<BaseDto<Object>> recordNewsAction(Map<String, Object> params) {
    // No model type is given, so the reply is read as a plain Object.
    return request("recordNewsAction", params, Object.class);
  }

  /** An article's counts and whether it is liked. */
  public LiveData<BaseDto<Object>> getNewsInfo(Map<String, Object> params) {
    // The counts come back typed as NewInfo.
    return request("getNewsInfo", params, NewInfo.class);
  }

  /** Closes the user's account (mobilenum); refused while money or unpaid parking is left. */
  public LiveData<BaseDto<Object>> cancelAccount(Map<String, Object> params) {
    // A refusal comes back in the reply like any other result; nothing here checks money or
    // parking.
    return request("cancelAccount", params, Object.class);
  }

  /** The promotion of a type (activity_type; "0" the one to join) and whether the user may join it. */
  public LiveData<BaseDto<Object>> getActivityInfo(Map<String, Object> params) {
    // Uses GetActivityResponse, as getRechargeActivityInfo does, so both replies read the same
    // fields.
    return request("getActivityInfo", params, GetActivityResponse.class);
  }

  /** The promotions shown in a floating window. */
  public LiveData<BaseDto<Object>> getActivityWindowList(Map<String, Object> params) {
    return request("getActivityWindowList", params, GetActivityWindowListResponse.class);
  }

  /** The news categories. */
  public LiveData<BaseDto<Object>> getCategoryList(Map<String, Object> params) {
    return request("getCategoryList", params, CategoryItemResponse.class);
  }

  /** The charge zones (GroupBean); a parking lot's (parkpotid) zone comes first. */
  public LiveData<BaseDto<Object>> getGroupList(Map<String, Object> params) {
    // The anonymous TypeToken subclass records ArrayList<GroupBean>, which a Class object can't
    // express.
    return request("getGroupList", params, new TypeToken<ArrayList<GroupBean>>() {
    }.getType());
  }

  /** The home menus, in the user's order. */
  public LiveData<BaseDto<Object>> getFirstPageIcon(Map<String, Object> params) {
    return request("getFirstPageIcon", params, GetFirstPageIconResponse.class);
  }

  /** The carousel slides of a district (area_code), for a module and a theme. */
  public LiveData<BaseDto<Object>> getIndexList(Map<String, Object> params) {
    return request("getIndexList", params, IndexListResponse.class);
  }

  /** The user's monthly passes in a charge zone for a plate: state "1" running, "2" ended. */
  public LiveData<BaseDto<Object>> getMonthlyRecordList(Map<String, Object> params) {
    // The reply is a List<RoadMonthlyRecord>; the state values match what the monthly pages'
    // getState returns.
    return request("getMonthlyRecordList", params, new TypeToken<List<RoadMonthlyRecord>>() {
    }.getType());
  }

  /** The news of a category (catid) or a theme (themeid; "-1" the hot list); all without either. */
  public LiveData<BaseDto<Object>> getNewsList(Map<String, Object> params) {
    return request("getNewsList", params, NewListInfoResponse.class);
  }

  /** The user's stays: of a kind (type "1" roadside, "2" parking lot), paid (is_pay "1") or not. */
  public LiveData<BaseDto<Object>> getParkingRecords(Map<String, Object> params) {
    // The reply is a List<ParkingRecord>, kept by a TypeToken.
    return request("getParkingRecords", params, new TypeToken<List<ParkingRecord>>() {
    }.getType());
  }

  /** The fee now of a vehicle's (uuid) stay in a parking lot. */
  public LiveData<BaseDto<Object>> getParkpotBusinessFee(Map<String, Object> params) {
    // Lot stays and roadside stays use separate calls and reply types, so pick the one that fits
    // the stay.
    return request("getParkpotBusinessFee", params, GetParkpotBusinessFeeResponse.class);
  }

  /** The monthly products of a charge zone. */
  public LiveData<BaseDto<Object>> getProductList(Map<String, Object> params) {
    // The reply is a List<ProductListItem>, kept by a TypeToken.
    return request("getProductList", params, new TypeToken<List<ProductListItem>>() {
    }.getType());
  }

  /** The fee now of a vehicle's (uuid) stay at the roadside. */
  public LiveData<BaseDto<Object>> getRoadCalculateFee(Map<String, Object> params) {
    return request("getRoadCalculateFee", params, GetRoadCalculateFee.class);
  }

  /** The user's vehicles, their stays and fees, and the unpaid stays. */
  public LiveData<BaseDto<Object>> getVehicleList(Map<String, Object> params) {
    // The reply is typed as VehicleListResponse.
    return request("getVehicleList", params, VehicleListResponse.class);
  }

  /** The newer release than current_version, or no data when it is the newest. */
  public LiveData<BaseDto<Object>> getVersionInfo(Map<String, Object> params) {
    // An app that is already current gets a reply without data, so callers must treat missing data
    // as meaning no update.
    return request("getVersionInfo", params, VersionInfoResponse.class);
  }

  public LiveData<BaseDto<Object>> joinActivity(Map<String, Object> params) {
    // No model type is given, so the reply is read as a plain Object.
    return request("joinActivity", params, Object.class);
  }

  public LiveData<BaseDto<Object>> createPayOrder(Map<String, Object> params) {
    // The reply is typed as PayResponse.
    return request("createPayOrder", params, PayResponse.class);
  }

  public LiveData<BaseDto<Object>> getPayStatus(Map<String, Object> params) {
    // The reply is typed as GetPayStatueResponse.
    return request("getPayStatus", params, GetPayStatueResponse.class);
  }

  public LiveData<BaseDto<Object>> getRechargeActivityInfo(Map<String, Object> params) {
    // Uses the same reply type as getActivityInfo.
    return request("getRechargeActivityInfo", params, GetActivityResponse.class);
  }

  public LiveData<BaseDto<Object>> getParkPotList(Map<String, Object> params) {
    // The reply is typed as ParkPotInfoListResponse; lot lists from several calls can be joined
    // with ParkListUtil.merge.
    return request("getParkPotList", params, ParkPotInfoListResponse.class);
  }

  public LiveData<BaseDto<Object>> queryLoginWay(Map<String, Object> params) {
    // The reply is typed as LoginWayResponse.
    return request("queryLoginWay", params, LoginWayResponse.class);
  }

  /** The park points of a charge zone whose name holds the typed text. */
  public LiveData<BaseDto<Object>> searchParkpoints(Map<String, Object> params) {
    // The reply is typed as GetParkpointListResponse.
    return request("searchParkpoints", params, GetParkpointListResponse.class);
  }

  public LiveData<BaseDto<Object>> refundBalance(Map<String, Object> params) {
    // The reply is typed as BalanceRefundDataResponse.
    return request("refundBalance", params, BalanceRefundDataResponse.class);
  }

  /** Fingerprint login of the user (mobilenum) on ("1") or off ("0") on every device (fingerprintlogin). */
  public LiveData<BaseDto<Object>> setFingerprintLogin(Map<String, Object> params) {
    // No model type is given, so the reply is read as a plain Object.
    return request("setFingerprintLogin", params, Object.class);
  }

  /** The order of the menus (app_menuids: their ids, home menus first). */
  public LiveData<BaseDto<Object>> updateAppMenus(Map<String, Object> params) {
    // The reply is read as a plain Object; the order sent is the order of the ids in app_menuids.
    return request("updateAppMenus", params, Object.class);
  }

  /** Turns auto-pay on ("1") or off ("0") for a vehicle (plate_no). */
  public LiveData<BaseDto<Object>> updateAutoPay(Map<String, Object> params) {
    // The reply is read as a plain Object.
    return request("updateAutoPay", params, Object.class);
  }

  public LiveData<BaseDto<Object>> updateLoginConfig(Map<String, Object> params) {
    // No model type is given, so the reply is read as a plain Object.
    return request("updateLoginConfig", params, Object.class);
  }

  /** Sends a crash log: the file's name and text go with the parameters. */
  public LiveData<BaseDto<Object>> uploadCrashLog(Map<String, Object> params, File file) {
    // Copies params so the caller's map stays unchanged; filename and content replace any keys of
    // the same name.
    Map<String, Object> form = new HashMap<>(params);
    form.put("filename", file.getName());
    try {
      // Reads the whole file into memory and decodes it as UTF-8.
      form.put("content", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    } catch (IOException e) {
      // A failed read is thrown unchecked, so no upload goes out without the log text.
      throw new UncheckedIOException(e);
    }
    return request("uploadCrashLog", form, Object.class);
  }
}
