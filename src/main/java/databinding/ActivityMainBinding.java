/*
 * Collects the main screen's drawer layout, home ViewPager, OneBottomNavigationBar and
 * drawer-header views from the root, once, into final fields. Unlike most screens here, it builds
 * no toolbar binding.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.onestravel.one.navigation.androidx.OneBottomNavigationBar;

import com.zenvetia.chuyunting.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final DrawerLayout dlLayout;
  public final ViewPager vpHomePager;
  public final OneBottomNavigationBar oneBottomLayout;
  public final ImageView ivDrawHeader;
  public final TextView tvPhoneNumber;
  public final RecyclerView rcDrawLayoutItem;

  /**
   * All six fields are direct lookups. A mismatched widget class under an id throws
   * ClassCastException, and a missing id leaves the field null.
   */
  protected ActivityMainBinding(View root) {
    super(root);
    dlLayout = root.findViewById(R.id.dl_layout);
    vpHomePager = root.findViewById(R.id.vp_home_pager);
    oneBottomLayout = root.findViewById(R.id.one_bottom_layout);
    ivDrawHeader = root.findViewById(R.id.iv_draw_header);
    tvPhoneNumber = root.findViewById(R.id.tv_phone_number);
    rcDrawLayoutItem = root.findViewById(R.id.rc_draw_layout_item);
  }
}
