package viewmodel;

import static org.junit.Assert.assertEquals;

import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.xdpark.model.UserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.result.CancellationResult;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class RequestPathTest {
  private final UserViewModel viewModel = new UserViewModel(RuntimeEnvironment.getApplication());

  @Before
  public void setUp() throws Exception {
    TestServer.start();
  }

  @Test
  public void answersCarryTypedDataOrTheRefusalReason() {
    Map<String, Object> params = new HashMap<>();
    params.put("mobilenum", "13800000001");
    BaseDto<Object> ok = TestServer.await(viewModel.getUserInfo(params));
    assertEquals("0", ok.getStatusCode());
    assertEquals(2500, ((UserBean) ok.getData()).getSys_balance());

    // The test expects this number to be refused by the server.
    params.put("mobilenum", "13900000000");
    BaseDto<Object> refused = TestServer.await(viewModel.getUserInfo(params));
    assertEquals("-1", refused.getStatusCode());
    assertEquals("登录已过期，请重新登录", ((CancellationResult) refused.getData()).getMessage());
  }

  @Test
  public void anUnreachableServerGivesMinus99() {
    String address = System.getProperty("xdpark.server");
    // Port 1 on loopback takes no connection. The test relies on the view model reading this
    // property at call time, since it was built before the change.
    System.setProperty("xdpark.server", "http://127.0.0.1:1");
    try {
      Map<String, Object> params = new HashMap<>();
      params.put("mobilenum", "13800000001");
      assertEquals("-99", TestServer.await(viewModel.getUserInfo(params)).getStatusCode());
    } finally {
      System.setProperty("xdpark.server", address);
    }
  }
}
