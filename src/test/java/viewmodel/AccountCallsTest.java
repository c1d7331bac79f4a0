package viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.xdpark.net.bean.LogDataResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import app.result.CancellationResult;
import parkserver.ParkServer;
import testsupport.TestServer;

/** The server's rules for signing in and closing an account, through the app's view models. */
@RunWith(RobolectricTestRunner.class)
public class AccountCallsTest {
  private final UserViewModel users = new UserViewModel(RuntimeEnvironment.getApplication());
  private final AppealCancellationViewModel account = new AppealCancellationViewModel(RuntimeEnvironment.getApplication());
  private ParkServer server;

  @Before
  public void setUp() throws Exception {
    server = TestServer.start();
  }

  private static Map<String, Object> params(String... pairs) {
    Map<String, Object> params = new HashMap<>();
    for (int i = 0; i < pairs.length; i += 2) {
      params.put(pairs[i], pairs[i + 1]);
    }
    return params;
  }

  private BaseDto<Object> login(String mobile, String type, String pin, String password, String imei) {
    return TestServer.await(users.login(params("mobilenum", mobile, "login_type", type, "pin", pin,
        "account_pwd", password, "imei", imei)));
  }

  private static String reason(BaseDto<Object> dto) {
    assertEquals("-1", dto.getStatusCode());
    return ((CancellationResult) dto.getData()).getMessage();
  }

  @Test
  public void anSmsCodeIsIssuedToAKnownNumberAndSignsInOnce() {
    assertEquals("该手机号未注册", reason(TestServer.await(users.requestVerifyCode(params("mobilenum", "13900000000", "type", "1")))));
    assertEquals("0", TestServer.await(users.requestVerifyCode(params("mobilenum", "13800000002", "type", "1"))).getStatusCode());
    String code = server.verifyCode("13800000002");
    assertEquals(6, code.length());
    String wrong = code.equals("000000") ? "111111" : "000000";
    assertEquals("验证码错误", reason(login("13800000002", "1", wrong, "", "")));

    BaseDto<Object> signedIn = login("13800000002", "1", code, "", "");
    assertEquals("0", signedIn.getStatusCode());
    LogDataResponse session = (LogDataResponse) signedIn.getData();
    assertEquals("0", session.getCanvirtual());
    assertNotEquals("", session.getSession_key());
    assertNull(server.verifyCode("13800000002"));
    assertEquals("验证码错误", reason(login("13800000002", "1", code, "", "")));
  }

  @Test
  public void aPasswordMustMatchAndAFingerprintCountsOnlyOnItsDevice() {
    assertEquals("密码错误", reason(login("13800000001", "2", "", "654321", "")));
    assertEquals("密码错误", reason(login("13800000002", "2", "", "", "")));
    assertEquals("0", login("13800000001", "2", "", "123456", "").getStatusCode());

    assertEquals("该设备未开启指纹登录", reason(login("13800000001", "3", "", "", "phone-a")));
    TestServer.await(account.updateLoginConfig(params("mobilenum", "13800000001", "equipmentid", "phone-a", "login_fingerprint", "1")));
    assertEquals("0", login("13800000001", "3", "", "", "phone-a").getStatusCode());
    assertEquals("该设备未开启指纹登录", reason(login("13800000001", "3", "", "", "phone-b")));
    TestServer.await(account.setFingerprintLogin(params("mobilenum", "13800000001", "fingerprintlogin", "0")));
    assertEquals("该设备未开启指纹登录", reason(login("13800000001", "3", "", "", "phone-a")));
  }

  @Test
  public void anAccountClosesOnlyWithoutMoneyOrUnpaidParking() {
    assertEquals("钱包仍有余额，请先申请退款", reason(TestServer.await(account.cancelAccount(params("mobilenum", "13800000001")))));
    assertEquals("存在未缴费的停车记录，请先缴费", reason(TestServer.await(account.cancelAccount(params("mobilenum", "13800000002")))));
    assertEquals("0", TestServer.await(account.cancelAccount(params("mobilenum", "13800000003"))).getStatusCode());
    assertEquals("该手机号未注册", reason(TestServer.await(account.queryLoginWay(params("mobilenum", "13800000003")))));
  }
}
