package com.zenvetia.xdpark.ui.activity.parkrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestServer.until;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.wrbug.editspinner.EditSpinner;
import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.ui.activity.gloableactivity.AboutActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.bus.BusHolder;
import app.parking.AppConfig;
import app.bus.EventMessage;
import cache.VehicleCache;
import testsupport.TestServer;
import testsupport.Views;

@RunWith(RobolectricTestRunner.class)
public class SearchCarActivityTest {
  private AboutActivity caller;
  private ShadowActivity.IntentForResult started;
  private final String[] confirmed = new String[2];

  @Before
  public void signIn() throws Exception {
    TestServer.start();
    TestServer.signIn("13800000001");
    AppConfig.START_CARNUM = ""; // the home tab of an earlier test may have set the local prefix
    caller = Robolectric.buildActivity(AboutActivity.class).setup().get();
  }

  private SearchCarActivity open() {
    SearchCarActivity.start(caller, new SearchCarActivity.PlateSelectListener() {
      @Override
      public void onConfirm(String plateNumber, String plateType) {
        confirmed[0] = plateNumber;
        confirmed[1] = plateType;
      }

      @Override
      public void onCancel() {
      }
    });
    started = shadowOf(caller).getNextStartedActivityForResult();
    return Robolectric.buildActivity(SearchCarActivity.class, started.intent).setup().get();
  }

  /** Taps the button after the click throttle's pause, and hands any result to the caller. */
  private void confirm(SearchCarActivity activity) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    activity.findViewById(R.id.btn_check_input_search).performClick();
    if (activity.isFinishing()) {
      shadowOf(caller).receiveResult(started.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    }
  }

  @Test
  public void typesAPlateOnThePlateKeyboardAndReturnsIt() {
    SearchCarActivity activity = open();
    EditSpinner field = activity.findViewById(R.id.editSpinner1);
    View button = activity.findViewById(R.id.btn_check_input_search);
    field.getEditText().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(popup.isShowing());
    View keyboard = popup.getContentView();
    for (String key : new String[]{"浙", "A", "1", "2", "3", "4"}) {
      Views.withText(keyboard.findViewById(R.id.plate_keys), key).performClick();
    }
    assertEquals("浙A1234", field.getText());
    assertFalse(button.isEnabled());
    confirm(activity);
    assertEquals("请输入完整车牌", ShadowToast.getTextOfLatestToast());

    Views.withText(keyboard.findViewById(R.id.plate_keys), "5").performClick();
    assertTrue(button.isEnabled());
    confirm(activity);
    assertEquals("浙A12345", confirmed[0]);
    assertEquals("02", confirmed[1]);
  }

  @Test
  public void reloadsTheVehiclesOnEvent266AndPicksABoundPlateFromTheList() {
    open();
    BusHolder.getInstance().post(new EventMessage(266));
    until(() -> VehicleCache.VehicleCacheStore.getCount(caller) == 2);

    SearchCarActivity activity = open();
    ((EditSpinner) activity.findViewById(R.id.editSpinner1)).getChildAt(1).performClick();
    shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView().performItemClick(null, 1, 1);
    assertEquals("浙AD12345", ((EditSpinner) activity.findViewById(R.id.editSpinner1)).getText());
    assertTrue(((RadioButton) activity.findViewById(R.id.rb_smallnew)).isChecked());
    assertFalse(((RadioButton) activity.findViewById(R.id.rb_small)).isChecked());
    confirm(activity);
    assertEquals("浙AD12345", confirmed[0]);
    assertEquals("52", confirmed[1]);
  }
}
