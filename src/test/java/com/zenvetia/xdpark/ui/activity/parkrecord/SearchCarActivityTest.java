/*
 * Robolectric tests for the car picker that 车牌 on the 路内包月 home screen opens for a result.
 * openHome opens the home screen before each test, and open() builds the picker from the intent
 * home started. confirm() hands the picker's result back to home, so that confirmed() can read the
 * plate and plateType that home then holds.
 */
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
import android.widget.TextView;

import com.wrbug.editspinner.EditSpinner;
import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.ui.activity.roadmonthly.RoadMonthlyHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.bus.BusHolder;
import app.parking.AppConfig;
import app.bus.EventMessage;
import testsupport.MainScreen;
import testsupport.Views;

@RunWith(RobolectricTestRunner.class)
public class SearchCarActivityTest {
  private RoadMonthlyHomeActivity home;
  private ShadowActivity.IntentForResult started;

  @Before
  public void openHome() throws Exception {
    home = MainScreen.openMenu(MainScreen.open("13800000001"), "路内包月");
    AppConfig.START_CARNUM = ""; // the home tab may have set the local prefix
  }

  /** The car picker as 车牌 on the home tab's 路内包月 opens it. */
  private SearchCarActivity open() {
    home.findViewById(R.id.tv_plate).performClick();
    started = shadowOf(home).getNextStartedActivityForResult();
    return Robolectric.buildActivity(SearchCarActivity.class, started.intent).setup().get();
  }

  /** The plate and type the home screen took. */
  private String confirmed() {
    // Joins the plate text and plateType with a space, so a plate and its type compare as one
    // string, such as a seven-character plate followed by 02.
    return ((TextView) home.findViewById(R.id.tv_plate)).getText() + " " + ReflectionHelpers.getField(home, "plateType");
  }

  /** Taps the button after the click throttle's pause, and hands any result to the caller. */
  private void confirm(SearchCarActivity activity) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    activity.findViewById(R.id.btn_check_input_search).performClick();
    // Only a picker that finished has a result; when the plate is refused the screen stays open
    // and home is left as it was.
    if (activity.isFinishing()) {
      shadowOf(home).receiveResult(started.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    }
  }

  @Test
  public void typesAPlateOnThePlateKeyboardAndReturnsIt() {
    SearchCarActivity activity = open();
    EditSpinner field = activity.findViewById(R.id.editSpinner1);
    View button = activity.findViewById(R.id.btn_check_input_search);
    // A touch down on the text field opens the plate keyboard popup, and the test then taps its
    // keys by their text.
    field.getEditText().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(popup.isShowing());
    View keyboard = popup.getContentView();
    for (String key : new String[]{"浙", "A", "1", "2", "3", "4"}) {
      Views.withText(keyboard.findViewById(R.id.plate_keys), key).performClick();
    }
    assertEquals("浙A1234", field.getText());
    // Six keys make a plate one character short, so the button is off; tapping it anyway gives the
    // 请输入完整车牌 toast and no result.
    assertFalse(button.isEnabled());
    confirm(activity);
    assertEquals("请输入完整车牌", ShadowToast.getTextOfLatestToast());

    Views.withText(keyboard.findViewById(R.id.plate_keys), "5").performClick();
    // The seventh key completes the plate and turns the button on.
    assertTrue(button.isEnabled());
    confirm(activity);
    assertEquals("浙A12345 02", confirmed());
  }

  @Test
  public void reloadsTheVehiclesOnEvent266AndPicksABoundPlateFromTheList() {
    // the home tab cached the vehicles; the event has the open picker load them again
    SearchCarActivity first = open();
    // The list's reference is kept so the wait below can see the event replace it with a new
    // object, not just change its contents.
    Object cached = ReflectionHelpers.getField(first, "vehicleList");
    BusHolder.getInstance().post(new EventMessage(266));
    until(() -> ReflectionHelpers.getField(first, "vehicleList") != cached);

    SearchCarActivity activity = open();
    ((EditSpinner) activity.findViewById(R.id.editSpinner1)).getChildAt(1).performClick();
    shadowOf(RuntimeEnvironment.getApplication()).getLatestListPopupWindow().getListView().performItemClick(null, 1, 1);
    assertEquals("浙AD12345", ((EditSpinner) activity.findViewById(R.id.editSpinner1)).getText());
    assertTrue(((RadioButton) activity.findViewById(R.id.rb_smallnew)).isChecked());
    assertFalse(((RadioButton) activity.findViewById(R.id.rb_small)).isChecked());
    confirm(activity);
    assertEquals("浙AD12345 52", confirmed());
  }
}
