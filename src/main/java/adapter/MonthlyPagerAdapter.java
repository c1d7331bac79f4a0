/*
 * Serves a fixed list of fragments as pager pages, with the title at the same index for each page
 * and a custom tab view built from that title.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenvetia.chuyunting.R;

import java.util.List;

/**
 * The pages of the monthly records, one fragment per tab, and the tabs' own views.
 */
public class MonthlyPagerAdapter extends FragmentPagerAdapter {
  private final List<Fragment> fragments;
  private final String[] titles;
  private final Context context;

  public MonthlyPagerAdapter(FragmentManager manager, List<Fragment> fragments, String[] titles, Context context) {
    super(manager);
    this.fragments = fragments;
    this.titles = titles;
    this.context = context;
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // titles must have at least as many entries as fragments, or a page past its end throws.
    return titles[position];
  }

  /** The tab's view: its title (R.id.ah_) above the mark of the selected tab (R.id.ro). */
  public View getTabView(int position) {
    // Inflated with no parent, so the layout params on the XML's root are not applied.
    View view = LayoutInflater.from(context).inflate(R.layout.item_monthly_tab, null);
    ((TextView) view.findViewById(R.id.ah_)).setText(titles[position]);
    return view;
  }
}
