/*
 * Robolectric tests for the park point search that 停车点 on the 路内包月 home screen opens. The search
 * lists the zone's points, narrows them by typed text, returns the tapped point to home, and shows
 * an empty view when nothing matches. open() waits for the zone to appear before opening the
 * search, so the search starts for that zone.
 */
package com.zenvetia.xdpark.ui.activity.roadmonthly;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestServer.until;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.chuyunting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import testsupport.MainScreen;
import testsupport.Views;

@RunWith(RobolectricTestRunner.class)
public class RoadMonthlyParkSearchActivityTest {

  /** The names the list shows under its header. */
  private static String names(RecyclerView list) {
    StringBuilder names = new StringBuilder();
    // Row 0 is the list's header, so names start at row 1. Each name is followed by ';', so an
    // empty list gives an empty string.
    for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
      names.append(((TextView) Views.row(list, i).findViewById(R.id.tv_parkpot_name)).getText()).append(';');
    }
    return names.toString();
  }

  private RoadMonthlyHomeActivity home;
  private ShadowActivity.IntentForResult started;

  /** The search as 停车点 on the home tab's 路内包月 opens it, for the current zone. */
  private RoadMonthlyParkSearchActivity open() throws Exception {
    home = MainScreen.openMenu(MainScreen.open("13800000001"), "路内包月");
    until(() -> ((TextView) home.findViewById(R.id.tv_zone)).getText().length() > 0);
    home.findViewById(R.id.tv_parkpoint).performClick();
    started = shadowOf(home).getNextStartedActivityForResult();
    return Robolectric.buildActivity(RoadMonthlyParkSearchActivity.class, started.intent).setup().get();
  }

  @Test
  public void listsThePointsNamedLikeTheTextAndReturnsTheChosenOne() throws Exception {
    RoadMonthlyParkSearchActivity activity = open();
    RecyclerView list = ((XRecyclerContentLayout) activity.findViewById(R.id.rc_park_pot_search)).getRecyclerView();
    until(() -> names(list).equals("人民路东段;人民路西段;解放路;"));

    ((EditText) activity.findViewById(R.id.et_input_park_pot)).setText("人民");
    activity.findViewById(R.id.tv_park_pot_search).performClick();
    until(() -> names(list).equals("人民路东段;人民路西段;"));

    // Row 2 is the second point under the header, 人民路西段; tapping it finishes the search with that
    // point as the result.
    Views.row(list, 2).performClick();
    assertEquals(true, activity.isFinishing());
    shadowOf(home).receiveResult(started.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    assertEquals("人民路西段", ((TextView) home.findViewById(R.id.tv_parkpoint)).getText().toString());
  }

  @Test
  public void showsTheEmptyViewWhenNoPointIsNamedSo() throws Exception {
    RoadMonthlyParkSearchActivity activity = open();
    // the opening list's answer first, so that it can't land after the search's
    RecyclerView list = ((XRecyclerContentLayout) activity.findViewById(R.id.rc_park_pot_search)).getRecyclerView();
    until(() -> names(list).equals("人民路东段;人民路西段;解放路;"));
    // The empty view is found before searching, while it is still hidden, so the wait below can
    // watch its parent's visibility.
    View empty = Views.withText(activity.findViewById(R.id.rc_park_pot_search), "当前没有包月停车点~");
    ((EditText) activity.findViewById(R.id.et_input_park_pot)).setText("无此路");
    // Tapping the search icon is a second way to run the search, besides the search text tapped in
    // the first test.
    activity.findViewById(R.id.iv_park_pot_search).performClick();
    until(() -> ((View) empty.getParent()).getVisibility() == View.VISIBLE);
  }
}
