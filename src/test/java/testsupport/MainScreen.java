package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.onestravel.one.navigation.androidx.OneBottomNavigationBar;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.ui.activity.gloableactivity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Opens the main screen as the launcher does, for a user the server knows, and shows one of its
 * five tabs (0 home, 1 orders, 2 map, 3 news, 4 profile).
 */
public final class MainScreen {
  private MainScreen() {
  }

  public static MainActivity open(String mobile) throws Exception {
    TestServer.start();
    TestServer.signIn(mobile);
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return main;
  }

  /** Taps the tab in the bottom bar and returns its page. */
  public static <F extends Fragment> F show(MainActivity main, int tab) {
    ((OneBottomNavigationBar) main.findViewById(R.id.one_bottom_layout)).setSelected(tab, tab);
    shadowOf(Looper.getMainLooper()).idle();
    ViewPager pager = main.findViewById(R.id.vp_home_pager);
    return (F) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
  }
}
