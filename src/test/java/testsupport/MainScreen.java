/*
 * Drives MainActivity for Robolectric tests. open resets the test server, stores a signed-in
 * session, launches the app's launcher intent and drains the main looper. show switches the bottom
 * bar and returns that tab's fragment from the pager adapter. openMenu waits on the home tab's
 * list for a row with the given text, taps it, and builds the activity the tap started. show and
 * openMenu read views of the activity that open returned, so open comes first.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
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
    // Runs before the activity is built, so the session is already stored when the screen starts.
    TestServer.signIn(mobile);
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    // Runs the work that setup posted to the main looper before the screen is handed back.
    shadowOf(Looper.getMainLooper()).idle();
    return main;
  }

  /** Taps the tab in the bottom bar and returns its page. */
  public static <F extends Fragment> F show(MainActivity main, int tab) {
    ((OneBottomNavigationBar) main.findViewById(R.id.one_bottom_layout)).setSelected(tab, tab);
    // Lets the page switch and fragment work posted by the tap run before the pager is read.
    shadowOf(Looper.getMainLooper()).idle();
    ViewPager pager = main.findViewById(R.id.vp_home_pager);
    // Takes the fragment from the adapter at the same index as the tab, so tab and page positions
    // must match.
    return (F) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
  }

  /** Taps the home tab's menu of this name, once it shows, and opens the screen the tap starts. */
  public static <A extends Activity> A openMenu(MainActivity main, String name) throws Exception {
    RecyclerView menu = show(main, 0).getView().findViewById(R.id.home_menu_rv);
    // A one-element array lets the lambda below keep the row it finds.
    View[] item = new View[1];
    TestServer.until(() -> {
      // Stops at the first matching row. Each pass binds the rows afresh through Views.row, since
      // the list may fill only once queued main-looper work has run.
      for (int i = 0; item[0] == null && i < menu.getAdapter().getItemCount(); i++) {
        View row = Views.row(menu, i);
        item[0] = Views.withText(row, name) == null ? null : row;
      }
      return item[0] != null;
    });
    // Drops activities started earlier, so the next read gives the one this tap starts.
    shadowOf(main).clearNextStartedActivities();
    item[0].performClick();
    // This is null if the tap started no activity, and the next line then fails.
    Intent started = shadowOf(main).getNextStartedActivity();
    Class<? extends Activity> screen = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
    return (A) Robolectric.buildActivity(screen, started).setup().get();
  }
}
