package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.ui.activity.gloableactivity.MainActivity;
import com.zenvetia.xdpark.ui.activity.map.ParkingSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.parking.AppState;
import testsupport.MainScreen;
import testsupport.TestServer;
import testsupport.Views;

@RunWith(RobolectricTestRunner.class)
public class ParkMapFragmentTest {
  private static final String FIX = "30.598604,114.311754,武汉市,218,江岸区,沿江大道188号";

  private MainActivity main;
  private ParkMapFragment fragment;
  private View root;

  @Before
  public void setFix() {
    System.setProperty(LocationClient.FIX_PROPERTY, FIX);
  }

  @After
  public void clearFix() {
    System.clearProperty(LocationClient.FIX_PROPERTY);
    AppState.mLocation = null;
    AppState.mLocAddress = null;
  }

  private void open() throws Exception {
    main = MainScreen.open("13800000001");
    fragment = MainScreen.show(main, 2);
    root = fragment.getView();
  }

  /** Each shown row's name and distance. */
  private List<String> rows() {
    RecyclerView list = root.findViewById(R.id.recycler_map_playground);
    Views.layout(list);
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

  private MapStatus status() {
    return ((TextureMapView) root.findViewById(R.id.map)).getMap().getMapStatus();
  }

  @Test
  public void aFixListsTheNearbyLotsNearestFirstAndFiltersNarrowThem() throws Exception {
    open();
    waitForRows(4);
    assertEquals(Arrays.asList("沿江大道路内停车点 276m", "江滩地下停车场 691m", "黎黄陂路广场停车场 1.3km",
        "中山大道路内停车点 1.6km"), rows());
    assertEquals(30.598604, status().target.latitude, 1e-9);
    assertEquals(114.311754, status().target.longitude, 1e-9);

    root.findViewById(R.id.ll_parkpot).performClick();
    waitForRows(2);
    assertEquals(Arrays.asList("沿江大道路内停车点 276m", "中山大道路内停车点 1.6km"), rows());
    assertTrue(root.findViewById(R.id.tv_parkpot).isSelected());
    root.findViewById(R.id.ll_parkpoint).performClick();
    TestServer.until(() -> rows().get(0).startsWith("江滩"));
    assertEquals(Arrays.asList("江滩地下停车场 691m", "黎黄陂路广场停车场 1.3km"), rows());
  }

  @Test
  public void aDestinationSearchRecentresAndListsTheLotsThere() throws Exception {
    open();
    waitForRows(4);
    root.findViewById(R.id.linear_map_search).performClick();
    Intent intent = shadowOf(main).getNextStartedActivity();
    ParkingSearchActivity search = Robolectric.buildActivity(ParkingSearchActivity.class, intent).setup().get();
    EditText field = search.findViewById(R.id.et_search);
    field.setText("汉口火车站");
    field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    ListView places = search.findViewById(R.id.lv_search_result);
    TestServer.until(() -> places.getCount() == 1);
    places.performItemClick(null, 0, 0);
    waitForRows(1);
    assertEquals(Arrays.asList("汉口火车站停车场 163m"), rows());
    assertEquals("汉口火车站", text(root, R.id.tv_map_search));
    assertEquals(30.6176, status().target.latitude, 1e-9);
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void aRowOrMarkerOpensItsLotsDetailAndBackLeavesIt() throws Exception {
    open();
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

    TextureMapView mapView = root.findViewById(R.id.map);
    BaiduMap map = mapView.getMap();
    tap(mapView, map.getProjection().toScreenLocation(new LatLng(30.6010, 114.3125)));
    assertEquals("沿江大道路内停车点", text(detail, R.id.tv_playground_name));
    assertEquals(View.GONE, detail.findViewById(R.id.rv_parkbz).getVisibility());
    assertEquals(Arrays.asList("工作日 07:00-20:00"), cells(detail, R.id.rv_tfsd));
    main.onBackPressed();
    assertEquals(View.VISIBLE, root.findViewById(R.id.include_result_list).getVisibility());
    assertFalse(fragment.handleBackPressed());
  }

  @Test
  public void theServiceAreaFilterListsAndMarksTheAreasNearTheMapAndNoneOnceMovedAway() throws Exception {
    open();
    waitForRows(4);
    root.findViewById(R.id.ll_service).performClick();
    TestServer.until(() -> root.findViewById(R.id.scroll_layout).getVisibility() == View.GONE);
    assertEquals("未找到结果", ShadowToast.getTextOfLatestToast());

    System.setProperty(LocationClient.FIX_PROPERTY, "30.6845,114.2770,武汉市,218,东西湖区,府河大道");
    root.findViewById(R.id.iv_map_location).performClick();
    waitForRows(2);
    assertEquals(Arrays.asList("府河服务区 338m", "汉口北服务区 1.7km"), rows());
    TextureMapView mapView = root.findViewById(R.id.map);
    tap(mapView, mapView.getMap().getProjection().toScreenLocation(new LatLng(30.6870, 114.2790)));
    View detail = root.findViewById(R.id.relative_info);
    assertEquals("府河服务区", text(detail, R.id.tv_playground_name));
    assertEquals("服务区", text(detail, R.id.tv_park_type));
    assertEquals("暂无", text(detail, R.id.tv_playground_freecount));

    main.onBackPressed();
    System.setProperty(LocationClient.FIX_PROPERTY, FIX);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    root.findViewById(R.id.iv_map_location).performClick();
    TestServer.until(() -> root.findViewById(R.id.scroll_layout).getVisibility() == View.GONE);
    root.findViewById(R.id.ll_all).performClick();
    waitForRows(4);
    assertEquals(Arrays.asList("沿江大道路内停车点 276m", "江滩地下停车场 691m", "黎黄陂路广场停车场 1.3km",
        "中山大道路内停车点 1.6km"), rows());
  }

  @Test
  public void aSearchWithoutLocationLeavesTheNextFixFreeToSearch() throws Exception {
    System.clearProperty(LocationClient.FIX_PROPERTY);
    open();
    root.findViewById(R.id.ll_all).performClick();
    System.setProperty(LocationClient.FIX_PROPERTY, FIX);
    root.findViewById(R.id.iv_map_location).performClick();
    waitForRows(4);
  }

  @Test
  public void trafficTheSheetADragAndATapOnTheMap() throws Exception {
    open();
    waitForRows(4);
    TextureMapView mapView = root.findViewById(R.id.map);
    root.findViewById(R.id.ll_traffic).performClick();
    assertTrue(mapView.getMap().isTrafficEnabled() && root.findViewById(R.id.ll_traffic).isSelected());
    root.findViewById(R.id.iv_look_more).performClick();
    assertEquals("路内+停车场", text(root, R.id.iv_map_title_center_top));
    assertEquals(View.VISIBLE, root.findViewById(R.id.relative_position).getVisibility());
    root.findViewById(R.id.iv_map_return_left_top).performClick();
    assertEquals(View.GONE, root.findViewById(R.id.relative_position).getVisibility());

    long now = SystemClock.uptimeMillis();
    for (int x = 100; x <= 1600; x += 50) {
      int action = x == 100 ? MotionEvent.ACTION_DOWN : x == 1600 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
      mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 100, 0));
    }
    TestServer.until(() -> rows().get(0).startsWith("中山"));
    assertEquals(Arrays.asList("中山大道路内停车点 995m", "黎黄陂路广场停车场 1.4km", "沿江大道路内停车点 1.6km",
        "江滩地下停车场 1.8km"), rows());
    ((RecyclerView) root.findViewById(R.id.recycler_map_playground)).getChildAt(0).performClick();
    tap(mapView, new Point(5, 5));
    assertEquals(View.VISIBLE, root.findViewById(R.id.include_result_list).getVisibility());
  }

  private static void tap(View view, Point at) {
    long now = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, at.x, at.y, 0));
  }

  /** The texts of a grid's cells, a cell's texts joined by a space. */
  private static List<String> cells(View parent, int id) {
    RecyclerView grid = parent.findViewById(id);
    Views.layout(grid);
    List<String> cells = new ArrayList<>();
    for (int i = 0; i < grid.getChildCount(); i++) {
      View cell = grid.getChildAt(i);
      cells.add(cell instanceof TextView ? ((TextView) cell).getText().toString()
          : text(cell, R.id.tv_tfsdtype) + " " + text(cell, R.id.tv_tfsdtime));
    }
    return cells;
  }
}
