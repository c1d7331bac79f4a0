/*
 * Robolectric tests for the monthly records screen that 包月记录 opens. The screen shows a zone and a
 * plate, each picked from a dialog list, with one records page per tab in a ViewPager. list()
 * reaches a page's RecyclerView through its MonthlyPagerAdapter fragment, records() reads the park
 * point of every row, and pick() chooses an item from the dialog that a label opens.
 */
package com.zenvetia.xdpark.ui.activity.roadmonthly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.TestServer.until;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.ui.activity.gloableactivity.PreViewPictureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import adapter.MonthlyPagerAdapter;
import testsupport.MainScreen;
import testsupport.Views;

@RunWith(RobolectricTestRunner.class)
public class RoadMonthlyRecordActivityTest {
  /** The records screen as 包月记录 on the home tab's 路内包月 opens it. */
  private RoadMonthlyRecordActivity open(String mobile) throws Exception {
    RoadMonthlyHomeActivity home = MainScreen.openMenu(MainScreen.open(mobile), "路内包月");
    // The zone loads asynchronously; waiting for its text means the records screen opens for a set
    // zone.
    until(() -> ((TextView) home.findViewById(R.id.tv_zone)).getText().length() > 0);
    home.findViewById(R.id.tv_record).performClick();
    return Robolectric.buildActivity(RoadMonthlyRecordActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
  }

  private static RecyclerView list(RoadMonthlyRecordActivity activity, int page) {
    ViewPager pager = activity.findViewById(R.id.vp_monthly);
    return ((MonthlyPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.rv_monthly_record);
  }

  /** The park point of each record the page lists. */
  private static String records(RoadMonthlyRecordActivity activity, int page) {
    RecyclerView list = list(activity, page);
    StringBuilder names = new StringBuilder();
    // Unlike the search list, these rows have no header, so reading starts at row 0.
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      names.append(((TextView) Views.row(list, i).findViewById(R.id.tv_record_parkpot)).getText()).append(';');
    }
    return names.toString();
  }

  private static void pick(View label, int position) {
    label.performClick();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
    // Idling the main looper lets the reload that the pick starts run before the caller checks the
    // labels.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void showsZoneAndVehiclesPicksThemSwitchesTabsAndPreviewsAProductPicture() throws Exception {
    RoadMonthlyRecordActivity activity = open("13800000001");
    TextView plate = activity.findViewById(R.id.tv_monthly_hphm);
    TextView zone = activity.findViewById(R.id.tv_monthly_record_group_id);
    until(() -> "浙A12345".equals(plate.getText().toString()));
    assertEquals("东区收费区", zone.getText().toString());
    until(() -> records(activity, 0).equals("人民路东段;") && records(activity, 1).equals("人民路西段;"));

    // Picking zone 1 empties page 0; picking the second plate in that zone then lists one record.
    pick(zone, 1);
    assertEquals("西区收费区", zone.getText().toString());
    until(() -> records(activity, 0).isEmpty());
    pick(plate, 1);
    assertEquals("浙AD12345", plate.getText().toString());
    until(() -> records(activity, 0).equals("人民路北段;"));

    // Tapping a record opens a popup of products, and the picture beside 西区月卡 opens the preview
    // with its single image URL.
    Views.row(list(activity, 0), 0).performClick();
    View products = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    until(() -> Views.withText(products, "西区月卡") != null);
    ((View) Views.withText(products, "西区月卡").getParent()).findViewById(R.id.iv_product_picture).performClick();
    Intent preview = shadowOf(activity).getNextStartedActivity();
    assertEquals(PreViewPictureActivity.class.getName(), preview.getComponent().getClassName());
    ArrayList<String> urls = preview.getStringArrayListExtra("urls");
    assertEquals(1, urls.size());
    assertEquals(true, urls.get(0).endsWith("/img/M3.png"));

    TabLayout tabs = activity.findViewById(R.id.tab_monthly);
    // Switching to tab 1 shows the first zone and plate again, with page 1's record as at the
    // start.
    tabs.getTabAt(1).select();
    assertEquals(1, ((ViewPager) activity.findViewById(R.id.vp_monthly)).getCurrentItem());
    assertEquals("东区收费区", zone.getText().toString());
    assertEquals("浙A12345", plate.getText().toString());
    assertEquals("人民路西段;", records(activity, 1));
  }

  @Test
  public void withoutVehiclesThePlatePickerTellsSo() throws Exception {
    RoadMonthlyRecordActivity activity = open("13800000002");
    TextView plate = activity.findViewById(R.id.tv_monthly_hphm);
    // For a user with no bound vehicles the plate label is hidden, yet clicking it still brings up
    // the dialog that says so.
    until(() -> plate.getVisibility() == View.GONE);
    plate.performClick();
    assertNotNull(Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "暂未获取到绑定车辆，请重新刷新"));
  }
}
