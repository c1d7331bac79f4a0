/*
 * Looks up the home screen's views under one root and builds a nested
 * FragmentHomeContentMainBinding for the content panel it contains. Every lookup happens once, in
 * the constructor, and lands in a final field, so views added to the hierarchy later are never
 * picked up.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.chuyunting.R;

public abstract class FragmentHomeLayoutBinding extends ViewDataBinding {
  public final FragmentHomeContentMainBinding homeContentMain;
  public final View homeSpace;
  public final ImageView ivToolbarRightMsg;
  public final ImageView ivToolbarRightMsgcover;
  public final View llBottomTip;
  public final View llToolbar;
  public final ViewGroup panelLyt;
  public final ImageView parallax;
  public final SmartRefreshLayout refreshLayout;
  public final NestedScrollView scrollView;
  public final View statusBarView;
  public final TextView tvDwcity;
  public final TextView tvDwcitycover;

  protected FragmentHomeLayoutBinding(View root) {
    super(root);
    // The ll_home_content_main view is wrapped in a one-element array because the nested binding
    // reads roots[0]. If that id is missing, the lookup yields null and the nested constructor
    // throws NullPointerException on its first findViewById.
    homeContentMain = new FragmentHomeContentMainBindingImpl(null, new View[]{root.findViewById(R.id.ll_home_content_main)});
    homeSpace = root.findViewById(R.id.home_space);
    ivToolbarRightMsg = root.findViewById(R.id.iv_toolbar_right_msg);
    ivToolbarRightMsgcover = root.findViewById(R.id.iv_toolbar_right_msgcover);
    llBottomTip = root.findViewById(R.id.ll_bottom_tip);
    llToolbar = root.findViewById(R.id.ll_toolbar);
    panelLyt = root.findViewById(R.id.panel_lyt);
    parallax = root.findViewById(R.id.parallax);
    refreshLayout = root.findViewById(R.id.refresh_layout);
    scrollView = root.findViewById(R.id.scroll_view);
    statusBarView = root.findViewById(R.id.status_bar_view);
    tvDwcity = root.findViewById(R.id.tv_dwcity);
    tvDwcitycover = root.findViewById(R.id.tv_dwcitycover);
  }
}
