package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.TextureMapView;
import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.parking.AppState;
import testsupport.TestServer;

@RunWith(RobolectricTestRunner.class)
public class ParkMapFragmentTest {
  private static final String FIX = "30.598604,114.311754,武汉市,218,江岸区,沿江大道188号";

  /** A plain host screen for the tab, as the main screen hosts it. */
  public static class Host extends AppActivity {
    @Override
    protected BasePresenter createDefaultViewModel() {
      return null;
    }

    @Override
    public int getLayoutId() {
      return 0;
    }

    @Override
    public void initView() {
    }
  }

  private View root;

  @Before
  public void startServer() throws Exception {
    TestServer.start();
    System.setProperty(LocationClient.FIX_PROPERTY, FIX);
    // The last fix is static, so it would outlive the previous test's app.
    AppState.mLocation = null;
  }

  @After
  public void clearFix() {
    System.clearProperty(LocationClient.FIX_PROPERTY);
  }

  private ParkMapFragment open() {
    Host host = Robolectric.buildActivity(Host.class).setup().get();
    ParkMapFragment fragment = ParkMapFragment.newInstance();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    root = fragment.getView();
    return fragment;
  }

  /** Each shown row's name and distance. */
  private List<String> rows() {
    RecyclerView list = root.findViewById(R.id.recycler_map_playground);
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 2000);
    List<String> rows = new ArrayList<>();
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      rows.add(text(row, R.id.tv_playground_name) + " " + text(row, R.id.tv_launch_navi));
    }
    return rows;
  }

  private static String text(View parent, int id) {
    return ((TextView) parent.findViewById(id)).getText().toString();
  }

  private void waitForRows(int count) {
    TestServer.until(() -> rows().size() == count);
  }

  @Test
  public void aFixListsTheNearbyLotsNearestFirstWithTheirDistance() {
    open();
    waitForRows(4);
    assertEquals(Arrays.asList("沿江大道路内停车点 276m", "江滩地下停车场 691m", "黎黄陂路广场停车场 1.3km",
        "中山大道路内停车点 1.6km"), rows());
    MapStatus status = ((TextureMapView) root.findViewById(R.id.map)).getMap().getMapStatus();
    assertEquals(30.598604, status.target.latitude, 1e-9);
    assertEquals(114.311754, status.target.longitude, 1e-9);
  }

  @Test
  public void aFilterTabNarrowsTheList() {
    open();
    waitForRows(4);
    root.findViewById(R.id.ll_parkpot).performClick();
    waitForRows(2);
    assertEquals(Arrays.asList("沿江大道路内停车点 276m", "中山大道路内停车点 1.6km"), rows());
    assertTrue(root.findViewById(R.id.tv_parkpot).isSelected());
    root.findViewById(R.id.ll_parkpoint).performClick();
    TestServer.until(() -> rows().get(0).startsWith("江滩"));
    assertEquals(Arrays.asList("江滩地下停车场 691m", "黎黄陂路广场停车场 1.3km"), rows());
  }

  @Test
  public void aRowOpensItsLotsDetailAndBackLeavesIt() {
    ParkMapFragment fragment = open();
    waitForRows(4);
    RecyclerView list = root.findViewById(R.id.recycler_map_playground);
    list.getChildAt(1).performClick();
    View detail = root.findViewById(R.id.relative_info);
    assertEquals(View.VISIBLE, root.findViewById(R.id.include_result_info).getVisibility());
    assertEquals(View.GONE, root.findViewById(R.id.include_result_list).getVisibility());
    assertEquals("江滩地下停车场", text(detail, R.id.tv_playground_name));
    assertEquals("地下停车场", text(detail, R.id.tv_park_type));
    assertEquals("首小时5元，之后每小时3元", text(detail, R.id.tv_park_sfbz));
    assertEquals(Arrays.asList("24小时", "充电桩", "可预约"), cells(detail, R.id.rv_parkbz));
    assertEquals(Arrays.asList("工作日 00:00-24:00", "周末 00:00-24:00", "节假日 08:00-22:00"), cells(detail, R.id.rv_tfsd));

    root.findViewById(R.id.linear_map_left_return_withe).performClick();
    assertEquals(View.VISIBLE, root.findViewById(R.id.include_result_list).getVisibility());
    assertEquals(View.GONE, root.findViewById(R.id.include_result_info).getVisibility());

    list.getChildAt(0).performClick();
    assertEquals("沿江大道路内停车点", text(detail, R.id.tv_playground_name));
    assertEquals(View.GONE, detail.findViewById(R.id.rv_parkbz).getVisibility());
    assertEquals(Arrays.asList("工作日 07:00-20:00"), cells(detail, R.id.rv_tfsd));
    assertTrue(fragment.handleBackPressed());
    assertEquals(View.VISIBLE, root.findViewById(R.id.include_result_list).getVisibility());
    assertFalse(fragment.handleBackPressed());
  }

  @Test
  public void aSearchWithoutLocationLeavesTheNextFixFreeToSearch() {
    System.clearProperty(LocationClient.FIX_PROPERTY);
    open();
    root.findViewById(R.id.ll_all).performClick();
    System.setProperty(LocationClient.FIX_PROPERTY, FIX);
    root.findViewById(R.id.iv_map_location).performClick();
    waitForRows(4);
  }

  /** The texts of a grid's cells, a cell's texts joined by a space. */
  private static List<String> cells(View parent, int id) {
    RecyclerView grid = parent.findViewById(id);
    grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
    grid.layout(0, 0, 480, 400);
    List<String> cells = new ArrayList<>();
    for (int i = 0; i < grid.getChildCount(); i++) {
      View cell = grid.getChildAt(i);
      cells.add(cell instanceof TextView ? ((TextView) cell).getText().toString()
          : text(cell, R.id.tv_tfsdtype) + " " + text(cell, R.id.tv_tfsdtime));
    }
    return cells;
  }
}
