package com.zenvetia.xdpark.ui.activity.roadmonthly;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestServer.until;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.model.GroupBean;
import com.zenvetia.xdpark.model.ParkpointInfo;
import com.zenvetia.xdpark.ui.activity.gloableactivity.AboutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import testsupport.TestServer;
import testsupport.Views;
import util.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class RoadMonthlyParkSearchActivityTest {

  /** The names the list shows under its header. */
  private static String names(RecyclerView list) {
    StringBuilder names = new StringBuilder();
    for (int i = 1; i < list.getAdapter().getItemCount(); i++) {
      names.append(((TextView) Views.row(list, i).findViewById(R.id.tv_parkpot_name)).getText()).append(';');
    }
    return names.toString();
  }

  private AboutActivity caller;
  private final ParkpointInfo[] chosen = new ParkpointInfo[1];
  private ShadowActivity.IntentForResult started;

  private RoadMonthlyParkSearchActivity open() throws Exception {
    TestServer.start();
    TestServer.signIn("13800000001");
    caller = Robolectric.buildActivity(AboutActivity.class).setup().get();
    RoadMonthlyParkSearchActivity.start(caller, JsonUtil.fromJson("{groupid:'G1',groupname:'东区收费区'}", GroupBean.class),
        new RoadMonthlyParkSearchActivity.ParkpointSelectListener() {
          @Override
          public void onSelect(ParkpointInfo parkpointInfo) {
            chosen[0] = parkpointInfo;
          }

          @Override
          public void onCancel() {
          }
        });
    started = shadowOf(caller).getNextStartedActivityForResult();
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

    Views.row(list, 2).performClick();
    assertEquals(true, activity.isFinishing());
    shadowOf(caller).receiveResult(started.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
    assertEquals("P102", chosen[0].getParkpotid());
  }

  @Test
  public void showsTheEmptyViewWhenNoPointIsNamedSo() throws Exception {
    RoadMonthlyParkSearchActivity activity = open();
    View empty = Views.withText(activity.findViewById(R.id.rc_park_pot_search), "当前没有包月停车点~");
    ((EditText) activity.findViewById(R.id.et_input_park_pot)).setText("无此路");
    activity.findViewById(R.id.iv_park_pot_search).performClick();
    until(() -> ((View) empty.getParent()).getVisibility() == View.VISIBLE);
  }
}
