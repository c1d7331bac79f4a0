// Stand-in for OneBottomNavigationBar (cn.onestravel.one.navigation.androidx, not served), with the
// members the app calls: a row of tabs read from a menu resource (the attribute oneMenu or setMenu),
// each with a badge, that switches an attached ViewPager.
package cn.onestravel.one.navigation.androidx;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public class OneBottomNavigationBar extends LinearLayout {
  private final List<Item> items = new ArrayList<>();
  private ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
      new int[]{0xFF1E88E5, 0xFF888888});
  private Function2<Item, Integer, Boolean> listener;
  private ViewPager viewPager;
  private int selected = -1;

  public OneBottomNavigationBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    int attr = context.getResources().getIdentifier("oneMenu", "attr", context.getPackageName());
    int menu = context.obtainStyledAttributes(attrs, new int[]{attr}).getResourceId(0, 0);
    if (menu != 0) {
      setMenu(menu);
    }
  }

  /** The tabs, one per item of the menu resource. */
  public void setMenu(int menuRes) {
    Menu menu = new PopupMenu(getContext(), this).getMenu();
    new android.view.MenuInflater(getContext()).inflate(menuRes, menu);
    removeAllViews();
    items.clear();
    for (int i = 0; i < menu.size(); i++) {
      MenuItem menuItem = menu.getItem(i);
      Item item = new Item(menuItem.getTitle());
      int index = i;
      item.title.setOnClickListener(v -> select(index, true));
      FrameLayout tab = new FrameLayout(getContext());
      tab.addView(item.title);
      tab.addView(item.badge, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
      addView(tab, new LayoutParams(0, -1, 1));
      items.add(item);
    }
    applyColors();
    int current = selected;
    selected = -1;
    if (current >= 0 && current < items.size()) {
      select(current, false);
    }
  }

  /** The colours of the tab titles, a selector on the selected state. */
  public void setItemColorStateList(int res) {
    colors = ContextCompat.getColorStateList(getContext(), res);
    applyColors();
  }

  public void setSelected(int position, int vpPosition) {
    select(position, true);
    if (viewPager != null) {
      viewPager.setCurrentItem(vpPosition);
    }
  }

  /** The badge of a tab: the count, hidden at 0. */
  public void setMsgCount(int position, int count) {
    TextView badge = items.get(position).badge;
    badge.setText(String.valueOf(count));
    badge.setVisibility(count > 0 ? VISIBLE : GONE);
  }

  /** Told of each selection; answering false lets the bar switch the page. */
  public void setOnItemSelectedListener(Function2<Item, Integer, Boolean> listener) {
    this.listener = listener;
  }

  /**
   * The pager shows one fragment per tab, tells each through setUserVisibleHint whether it is
   * shown, and follows the tabs.
   */
  public void attachViewPager(FragmentManager fragmentManager, ViewPager viewPager, List<Fragment> fragments) {
    this.viewPager = viewPager;
    viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
      @Override
      public Fragment getItem(int position) {
        return fragments.get(position);
      }

      @Override
      public int getCount() {
        return fragments.size();
      }
    });
    viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        select(position, true);
      }
    });
  }

  private void select(int position, boolean notify) {
    if (position == selected) {
      return;
    }
    selected = position;
    for (int i = 0; i < items.size(); i++) {
      items.get(i).title.setSelected(i == position);
    }
    boolean consumed = notify && listener != null && listener.invoke(items.get(position), position);
    if (!consumed && viewPager != null) {
      viewPager.setCurrentItem(position);
    }
  }

  private void applyColors() {
    for (Item item : items) {
      item.title.setTextColor(colors);
    }
  }

  /** One tab, its title and its badge. */
  public class Item {
    final TextView title;
    final TextView badge;

    Item(CharSequence text) {
      title = new TextView(getContext());
      title.setText(text);
      title.setGravity(Gravity.CENTER);
      badge = new TextView(getContext());
      badge.setTextColor(0xFFFFFFFF);
      badge.setBackgroundColor(0xFFE53935);
      badge.setVisibility(GONE);
    }
  }
}
