/*
 * Resolves all of its views from a single root in the constructor and keeps them in public final
 * fields for screen code to read.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenvetia.chuyunting.R;

public abstract class FragmentMyLayoutBinding extends ViewDataBinding {
  public final View statusBarView;
  /**
   * swipe_refresh must be an androidx SwipeRefreshLayout for this typed assignment to succeed.
   */
  public final SwipeRefreshLayout swipeRefresh;
  public final ImageView ivHeader;
  public final TextView tvPhoneNumber;
  public final TextView tvBalanceValue;
  public final TextView tvNormalWallet;
  public final TextView tvActivityWallet;
  public final TextView tvGocz;
  /**
   * rlCoupon and rlMonthCard are typed RelativeLayout, so the rl_coupon and rl_month_card views
   * must be RelativeLayouts or subclasses of it.
   */
  public final RelativeLayout rlCoupon;
  public final RelativeLayout rlMonthCard;
  public final TextView tvBangding;
  public final TextView tvFapiao;
  public final TextView tvRecord;
  public final TextView tvYijianFankui;
  public final TextView tvHelp;
  public final TextView tvAboutUs;
  public final TextView tvSetting;

  protected FragmentMyLayoutBinding(View root) {
    super(root);
    // Each field takes whatever findViewById returns. An id missing from the inflated layout
    // therefore leaves that field null instead of failing here, while a view of the wrong class
    // fails with ClassCastException at the assignment.
    statusBarView = root.findViewById(R.id.status_bar_view);
    swipeRefresh = root.findViewById(R.id.swipe_refresh);
    ivHeader = root.findViewById(R.id.iv_header);
    tvPhoneNumber = root.findViewById(R.id.tv_phone_number);
    tvBalanceValue = root.findViewById(R.id.tv_balance_value);
    tvNormalWallet = root.findViewById(R.id.tv_normal_wallet);
    tvActivityWallet = root.findViewById(R.id.tv_activity_wallet);
    tvGocz = root.findViewById(R.id.tv_gocz);
    rlCoupon = root.findViewById(R.id.rl_coupon);
    rlMonthCard = root.findViewById(R.id.rl_month_card);
    tvBangding = root.findViewById(R.id.tv_bangding);
    tvFapiao = root.findViewById(R.id.tv_fapiao);
    tvRecord = root.findViewById(R.id.tv_record);
    tvYijianFankui = root.findViewById(R.id.tv_yijian_fankui);
    tvHelp = root.findViewById(R.id.tv_help);
    tvAboutUs = root.findViewById(R.id.tv_about_us);
    tvSetting = root.findViewById(R.id.tv_setting);
  }
}
