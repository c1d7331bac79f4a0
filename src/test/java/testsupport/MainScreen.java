package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import cn.onestravel.one.navigation.androidx.OneBottomNavigationBar;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.ui.activity.gloableactivity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.bus.BusHolder;

/**
 * Opens the main screen as the launcher does, for a user the server knows, and shows one of its
 * five tabs (0 home, 1 orders, 2 map, 3 news, 4 profile).
 */
public final class MainScreen {
  /** The screen open() opened last, until closeLeftover takes it off the event bus. */
  private static ActivityController<MainActivity> opened;

  private MainScreen() {
  }

  public static MainActivity open(String mobile) throws Exception {
    TestServer.start();
    TestServer.signIn(mobile);
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    opened = Robolectric.buildActivity(MainActivity.class, launch).setup();
    MainActivity main = opened.get();
    shadowOf(Looper.getMainLooper()).idle();
    return main;
  }

  /**
   * Takes the screen an earlier test opened (and left open) and its tabs off the app-wide event bus,
   * which is static and outlives a test; else they would answer the next test's events.
   */
  static void closeLeftover() {
    if (opened != null) {
      unregister(opened.get().getSupportFragmentManager());
      BusHolder.getInstance().unregister(opened.get());
      opened = null;
    }
  }

  private static void unregister(FragmentManager fragments) {
    for (Fragment fragment : fragments.getFragments()) {
      BusHolder.getInstance().unregister(fragment);
      unregister(fragment.getChildFragmentManager());
    }
  }

  /** Taps the tab in the bottom bar and returns its page. */
  public static <F extends Fragment> F show(MainActivity main, int tab) {
    ((OneBottomNavigationBar) main.findViewById(R.id.one_bottom_layout)).setSelected(tab, tab);
    shadowOf(Looper.getMainLooper()).idle();
    ViewPager pager = main.findViewById(R.id.vp_home_pager);
    return (F) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
  }
}
