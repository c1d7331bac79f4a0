package testsupport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.xdpark.app.XdParkApp;
import com.zenvetia.xdpark.model.UserBean;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.parking.AppState;
import parkserver.ParkServer;
import util.JsonUtil;
import util.PreferenceUtils;
import viewmodel.AppealCancellationViewModel;
import viewmodel.UserViewModel;

/**
 * Starts the server stand-in (once per test JVM), puts its state back for each test (and takes
 * the screens an earlier test left open off the event bus), waits for answers, and signs a user
 * in as the login screen does (the session, the user's data and the login ways).
 */
public final class TestServer {
  private TestServer() {
  }

  public static ParkServer start() throws Exception {
    ParkServer server = ParkServer.start();
    server.reset();
    // Screens an earlier test opened are never destroyed and stay on the app-wide bus, where an
    // event this test posts would reach them too: they leave it.
    Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
    subscribers.setAccessible(true);
    // The keys are copied first because unregister removes entries from this same map while it is
    // being walked.
    for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
      if (subscriber instanceof Activity || subscriber instanceof Fragment) {
        EventBus.getDefault().unregister(subscriber);
      }
    }
    return server;
  }

  /** Runs the main looper until the condition holds; fails after 5 s. */
  public static void until(BooleanSupplier condition) {
    // The deadline is 5000 ms of wall-clock time from now. The condition is tested before the
    // deadline, so a condition that already holds returns at once.
    long deadline = System.currentTimeMillis() + 5000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > deadline) {
        throw new AssertionError("timed out waiting");
      }
      // Runs queued main-looper work, then sleeps 5 ms so background threads can post their
      // answers.
      shadowOf(Looper.getMainLooper()).idle();
      try {
        Thread.sleep(5);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }

  /** The answer a view-model call delivers on the main thread. */
  public static BaseDto<Object> await(LiveData<BaseDto<Object>> call) {
    Object[] answer = new Object[1];
    // The observer is never removed. Only a non-null value ends the wait, so a null delivery keeps
    // it waiting.
    call.observeForever(dto -> answer[0] = dto);
    until(() -> answer[0] != null);
    return (BaseDto<Object>) answer[0];
  }

  /** Stores the session of a user the server knows, with the user's data from the server. */
  public static UserBean signIn(String mobile) {
    PreferenceUtils.putString("mobilenum", mobile);
    PreferenceUtils.putBoolean("logined", true);
    // Sets the in-memory flag alongside the stored one.
    AppState.logined = true;
    Map<String, Object> params = new HashMap<>();
    params.put("mobilenum", mobile);
    BaseDto<Object> answer = await(new UserViewModel(RuntimeEnvironment.getApplication()).getUserInfo(params));
    // Fails the test unless the server answers with status "0".
    assertEquals("0", answer.getStatusCode());
    UserBean user = (UserBean) answer.getData();
    XdParkApp.getInstance().getWalletPresenter().saveUser(user);
    // The login ways are stored as JSON under one key per number, for example
    // loginWay_13800000001.
    PreferenceUtils.putString("loginWay_" + mobile, JsonUtil.toJson(
        await(new AppealCancellationViewModel(RuntimeEnvironment.getApplication()).queryLoginWay(params)).getData()));
    return user;
  }
}
