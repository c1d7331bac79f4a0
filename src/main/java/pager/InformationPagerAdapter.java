/*
 * Serves a fixed list of fragments, already built, to a view pager by position; the page count is
 * the list's size.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The news tab's pages, one per category.
 */
public class InformationPagerAdapter extends FragmentPagerAdapter {
  private final ArrayList<Fragment> fragments;

  public InformationPagerAdapter(FragmentManager manager, ArrayList<Fragment> fragments) {
    super(manager);
    // The list is held, not copied, so a change made elsewhere needs notifyDataSetChanged before
    // the pager shows it.
    this.fragments = fragments;
  }

  @Override
  public Fragment getItem(int position) {
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    return fragments.size();
  }
}
