package viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.model.UserBean;

import java.util.Map;

/**
 * The server calls about the user: sign-in and the user's own data.
 */
public class UserViewModel extends BasePresenter {

  public UserViewModel(Application application) {
  }

  public LiveData<BaseDto<Object>> getUserInfo(Map<String, Object> params) {
    return request("getUserInfo", params, UserBean.class);
  }
}
