/*
 * Opens the information tab, page 3 of MainActivity, for account 13800000001. Checks that its
 * category tabs, the news list on each category page, the slide banner and the hot-list entry come
 * from TestServer data and open the right screens. Category pages are lists held by a
 * FragmentPagerAdapter. titles() reads every row of one page, so each check first runs
 * Views.layout and then waits for the rows to load.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.ui.activity.gloableactivity.MainActivity;
import com.zenvetia.xdpark.ui.activity.gloableactivity.WebViewActivity;
import com.zenvetia.xdpark.model.NewInfo;
import com.zenvetia.xdpark.ui.activity.information.InformationDetailActivity;
import com.zenvetia.xdpark.ui.activity.information.InformationThemeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.MainScreen;
import testsupport.TestServer;
import testsupport.Views;

@RunWith(RobolectricTestRunner.class)
public class InformationFragmentTest {

  /** The titles a category page lists. */
  private static List<String> titles(ViewPager pager, int page) {
    // Each row is a single TextView, so its text is the title.
    RecyclerView list = page(pager, page);
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      titles.add(((TextView) Views.row(list, i)).getText().toString());
    }
    return titles;
  }

  private static RecyclerView page(ViewPager pager, int page) {
    // The page fragment's root view is cast straight to RecyclerView, so each category page's root
    // must be its list.
    return (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
  }

  @Test
  public void showsCategoriesAndTheirNewsAndOpensSlidesAndTheHotList() throws Exception {
    MainActivity host = MainScreen.open("13800000001");
    InformationFragment fragment = MainScreen.show(host, 3);
    LinearLayout tabs = fragment.getView().findViewById(R.id.mRadioGroupContent_yc);
    ViewPager pager = fragment.getView().findViewById(R.id.vp_information);
    // The categories arrive asynchronously as tab views, so the wait counts the tab container's
    // children.
    TestServer.until(() -> tabs.getChildCount() == 3);
    assertEquals("交通政策", ((TextView) tabs.getChildAt(2).findViewById(R.id.tab_title)).getText().toString());
    assertEquals(3, pager.getAdapter().getCount());
    Views.layout(fragment.getView());
    TestServer.until(() -> titles(pager, 0).size() == 2);
    assertEquals(Arrays.asList("江滩停车场新增充电车位", "沿江大道夜间限时停车"), titles(pager, 0));
    // The first category, id "1", is current at start. Tapping the third tab below moves the pager
    // to page 2, selects that tab and makes "3" current.
    assertEquals("1", fragment.getCurrentCatId());

    tabs.getChildAt(2).performClick();
    assertEquals(2, pager.getCurrentItem());
    assertTrue(tabs.getChildAt(2).isSelected());
    assertEquals("3", fragment.getCurrentCatId());
    Views.layout(fragment.getView());
    TestServer.until(() -> titles(pager, 2).size() == 1);
    assertEquals(Arrays.asList("新能源车停车优惠政策"), titles(pager, 2));
    Views.row(page(pager, 2), 0).performClick();
    Intent article = shadowOf(host).getNextStartedActivity();
    assertEquals(InformationDetailActivity.class.getName(), article.getComponent().getClassName());
    assertEquals("新能源车停车优惠政策", ((NewInfo) article.getSerializableExtra("newinfo")).getTitle());

    // The banner's list sits two levels below bv_information: its first child, then that child's
    // first child.
    RecyclerView slides = (RecyclerView) ((ViewGroup) ((ViewGroup) fragment.getView().findViewById(R.id.bv_information))
        .getChildAt(0)).getChildAt(0);
    TestServer.until(() -> slides.getAdapter().getItemCount() == 2);
    Views.row(slides, 0).performClick();
    Intent web = shadowOf(host).getNextStartedActivity();
    assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
    assertEquals("收费明细", web.getStringExtra("title"));
    assertTrue(web.getStringExtra("url").endsWith("/feesRule?area=420102"));
    Views.row(slides, 1).performClick();
    // The second slide starts no screen here; it shows its install prompt as a toast instead.
    assertEquals("请先安装支付宝APP，再点击!", ShadowToast.getTextOfLatestToast());

    fragment.getView().findViewById(R.id.ll_hot_information).performClick();
    Intent hot = shadowOf(host).getNextStartedActivity();
    // The hot-list intent is turned into an InformationThemeListActivity so its action-bar title
    // and list can be read.
    InformationThemeListActivity list = Robolectric.buildActivity(InformationThemeListActivity.class, hot).setup().get();
    assertEquals("资讯热榜", list.getSupportActionBar().getTitle().toString());
    RecyclerView hotList = list.findViewById(R.id.rv_information);
    TestServer.until(() -> hotList.getAdapter().getItemCount() == 2);
    assertEquals("路内停车如何缴费", ((TextView) Views.row(hotList, 1)).getText().toString());
  }
}
