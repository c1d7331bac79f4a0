package viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.net.bean.LoginWayResponse;
import com.zenvetia.xdpark.net.bean.ParkPotInfoListResponse;

import java.util.Map;

/**
 * The server calls of the account, login-way and home screens. Each posts its map to the call of
 * the same name.
 */
public class AppealCancellationViewModel extends BasePresenter {

  public AppealCancellationViewModel(Application application) {
  }

  public LiveData<BaseDto<Object>> getParkPotList(Map<String, Object> params) {
    return request("getParkPotList", params, ParkPotInfoListResponse.class);
  }

  public LiveData<BaseDto<Object>> queryLoginWay(Map<String, Object> params) {
    return request("queryLoginWay", params, LoginWayResponse.class);
  }

  public LiveData<BaseDto<Object>> updateLoginConfig(Map<String, Object> params) {
    return request("updateLoginConfig", params, Object.class);
  }
}
