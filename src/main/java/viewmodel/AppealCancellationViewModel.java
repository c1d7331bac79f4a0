package viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.model.GetActivityResponse;
import com.zenvetia.xdpark.net.bean.BalanceRefundDataResponse;
import com.zenvetia.xdpark.net.bean.GetPayStatueResponse;
import com.zenvetia.xdpark.net.bean.LoginWayResponse;
import com.zenvetia.xdpark.net.bean.PayResponse;

import java.util.Map;

/**
 * The server calls of the account, login-way and home screens. Each posts its map to the call of
 * the same name.
 */
public class AppealCancellationViewModel extends BasePresenter {

  public AppealCancellationViewModel(Application application) {
  }

  public LiveData<BaseDto<Object>> createPayOrder(Map<String, Object> params) {
    return request("createPayOrder", params, PayResponse.class);
  }

  public LiveData<BaseDto<Object>> getPayStatus(Map<String, Object> params) {
    return request("getPayStatus", params, GetPayStatueResponse.class);
  }

  public LiveData<BaseDto<Object>> getRechargeActivityInfo(Map<String, Object> params) {
    return request("getRechargeActivityInfo", params, GetActivityResponse.class);
  }

  public LiveData<BaseDto<Object>> queryLoginWay(Map<String, Object> params) {
    return request("queryLoginWay", params, LoginWayResponse.class);
  }

  public LiveData<BaseDto<Object>> refundBalance(Map<String, Object> params) {
    return request("refundBalance", params, BalanceRefundDataResponse.class);
  }

  public LiveData<BaseDto<Object>> updateLoginConfig(Map<String, Object> params) {
    return request("updateLoginConfig", params, Object.class);
  }
}
