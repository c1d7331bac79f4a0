/*
 * Binds a monthly payment page: the amount and countdown labels, four selectable payment rows
 * (balance, wx, ali, nh), and a CheckBox for each row. All are looked up once from the root and
 * held in final fields. Each row and its CheckBox are separate fields, so code that keeps one
 * choice selected has to update the four checkboxes itself.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

public abstract class ActivityMonthlyPaypageBinding extends ViewDataBinding {
  public final ViewToolbarBinding toolbar;
  public final TextView tvPayAmount;
  public final TextView tvCountDown;
  public final View rlBalance;
  public final View rlWxPayWay;
  public final View rlAliPayWay;
  public final View rlNhPayWay;
  /**
   * Declared as View despite its tv prefix, so callers must cast it before calling TextView
   * methods such as setText.
   */
  public final View tvPayAmountFinally;
  public final TextView tvPayBalance;
  public final TextView tvPayBalanceValue;
  public final TextView tvPayWxpay;
  public final CheckBox cbMonthlyBalancePay;
  public final CheckBox cbMonthlyWxpay;
  public final CheckBox cbMonthlyAlipay;
  public final CheckBox cbMonthlyNhpay;

  protected ActivityMonthlyPaypageBinding(View root) {
    super(root);
    toolbar = new ViewToolbarBindingImpl(null, new View[]{root.findViewById(R.id.toolbar)});
    tvPayAmount = root.findViewById(R.id.tv_pay_amount);
    tvCountDown = root.findViewById(R.id.tv_count_down);
    // The four rl* rows are plain Views, so any container class under these ids is accepted.
    rlBalance = root.findViewById(R.id.rl_balance);
    rlWxPayWay = root.findViewById(R.id.rl_wx_pay_way);
    rlAliPayWay = root.findViewById(R.id.rl_ali_pay_way);
    rlNhPayWay = root.findViewById(R.id.rl_nh_pay_way);
    tvPayAmountFinally = root.findViewById(R.id.tv_pay_amount_finally);
    tvPayBalance = root.findViewById(R.id.tv_pay_balance);
    tvPayBalanceValue = root.findViewById(R.id.tv_pay_balance_value);
    tvPayWxpay = root.findViewById(R.id.tv_pay_wxpay);
    // These four CheckBox lookups throw ClassCastException if the layout puts another widget under
    // their ids.
    cbMonthlyBalancePay = root.findViewById(R.id.cb_monthly_balance_pay);
    cbMonthlyWxpay = root.findViewById(R.id.cb_monthly_wxpay);
    cbMonthlyAlipay = root.findViewById(R.id.cb_monthly_alipay);
    cbMonthlyNhpay = root.findViewById(R.id.cb_monthly_nhpay);
  }
}
