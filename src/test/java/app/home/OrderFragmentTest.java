/*
 * Opens the orders tab, page 1 of MainActivity, and checks its three tabs. The two payment tabs
 * carry unpaid counts from TestServer, only the selected tab's R.id.ro view is visible, and the
 * history page lists one stay. updateTabBadge rewrites a tab's title. A Subscriber registered on
 * BusHolder before the tab opens records each event with code 306. The test waits for two such
 * events before reading the titles.
 */
package app.home;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zenvetia.chuyunting.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.bus.BusHolder;
import app.bus.EventMessage;
import databinding.FragmentParkorderLayoutBinding;
import testsupport.MainScreen;
import testsupport.TestServer;
import testsupport.Views;

@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {
  private final Subscriber subscriber = new Subscriber();

  /**
   * Unregistering keeps this subscriber from receiving events posted by later tests.
   */
  @After
  public void unregister() {
    BusHolder.getInstance().unregister(subscriber);
  }

  private static String title(TabLayout tabs, int i) {
    return ((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.ah_)).getText().toString();
  }

  private static int mark(TabLayout tabs, int i) {
    return tabs.getTabAt(i).getCustomView().findViewById(R.id.ro).getVisibility();
  }

  @Test
  public void showsThreePagesWithUnpaidCountsAndSwitches() throws Exception {
    BusHolder.getInstance().register(subscriber);
    OrderFragment fragment = MainScreen.show(MainScreen.open("13800000001"), 1);
    FragmentParkorderLayoutBinding binding = (FragmentParkorderLayoutBinding) fragment.getBinding();
    TabLayout tabs = binding.tabLayout;
    assertEquals(3, tabs.getTabCount());
    Views.layout(fragment.getView());
    TestServer.until(() -> subscriber.codes.size() == 2);
    assertEquals("路内缴费(2)", title(tabs, 0));
    assertEquals("停车场缴费(1)", title(tabs, 1));
    assertEquals("历史停车记录", title(tabs, 2));
    assertEquals(List.of(306, 306), subscriber.codes);
    assertEquals(View.VISIBLE, mark(tabs, 0));

    tabs.getTabAt(2).select();
    assertEquals(2, binding.viewPager.getCurrentItem());
    assertEquals(View.VISIBLE, mark(tabs, 2));
    assertEquals(View.INVISIBLE, mark(tabs, 0));
    Views.layout(fragment.getView());
    RecyclerView history = (RecyclerView) ((FragmentPagerAdapter) binding.viewPager.getAdapter()).getItem(2).getView();
    TestServer.until(() -> history.getAdapter().getItemCount() == 1);
    assertEquals("汉口火车站停车场 浙A12345",
        ((TextView) Views.row(history, 0).findViewById(android.R.id.text1)).getText().toString());

    // Counts above 99 show as 99+, as 150 does here, and a count of 0 drops the parentheses. The
    // second argument picks the tab: "2" is the lot tab at index 1, and "1" is the roadside tab at
    // index 0.
    fragment.updateTabBadge(150, "2");
    assertEquals("停车场缴费(99+)", title(tabs, 1));
    fragment.updateTabBadge(0, "1");
    assertEquals("路内缴费", title(tabs, 0));
  }

  public static class Subscriber {
    final List<Integer> codes = new ArrayList<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage<?> message) {
      if (message.getCode() == 306) {
        codes.add(message.getCode());
      }
    }
  }
}
