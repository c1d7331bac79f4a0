/*
 * Looks up a status bar view, a title, a TabLayout and a ViewPager under one root, once, in the
 * constructor, and keeps them as final fields.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenvetia.chuyunting.R;

public abstract class FragmentParkorderLayoutBinding extends ViewDataBinding {
  public final View statusBarView;
  public final TextView title;
  public final TabLayout tabLayout;
  public final ViewPager viewPager;

  protected FragmentParkorderLayoutBinding(View root) {
    super(root);
    statusBarView = root.findViewById(R.id.status_bar_view);
    title = root.findViewById(R.id.title);
    // tab_layout must be a Material TabLayout and view_pager an androidx ViewPager, or these
    // assignments throw ClassCastException.
    tabLayout = root.findViewById(R.id.tab_layout);
    viewPager = root.findViewById(R.id.view_pager);
  }
}
