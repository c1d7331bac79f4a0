/*
 * Passes the user's sign-in and profile calls to the inherited request, each with its reply type.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.model.UserBean;
import com.zenvetia.xdpark.net.bean.LogDataResponse;

import java.util.Map;

/**
 * The server calls about the user: sign-in and the user's own data.
 */
public class UserViewModel extends BasePresenter {

  /**
   * Holds no fields; each call depends only on its map.
   */
  public UserViewModel(Application application) {
  }

  public LiveData<BaseDto<Object>> getUserInfo(Map<String, Object> params) {
    // The reply is typed as UserBean, the type WalletPresenter stores.
    return request("getUserInfo", params, UserBean.class);
  }

  /** Signs in by login_type: "1" the SMS code (pin), "2" the password (account_pwd), "3" this device's fingerprint (imei). */
  public LiveData<BaseDto<Object>> login(Map<String, Object> params) {
    // The reply is typed as LogDataResponse for every login_type.
    return request("login", params, LogDataResponse.class);
  }

  /** Sends an SMS code to mobilenum. */
  public LiveData<BaseDto<Object>> requestVerifyCode(Map<String, Object> params) {
    // No model type is given, so the reply is read as a plain Object.
    return request("requestVerifyCode", params, Object.class);
  }
}
