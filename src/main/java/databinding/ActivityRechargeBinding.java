/*
 * Binds a recharge screen: the balance and wallet labels, six fixed recharge tiers (each a
 * container with a money label and a jf label), a free-amount EditText, the recharge button and
 * the wx/zfb payment indicators. Every view is found once under the root and kept in a final
 * field. No collection groups the numbered tiers, so code that highlights one tier or reads its
 * amount must address each numbered field by name.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

public abstract class ActivityRechargeBinding extends ViewDataBinding {
  public final ViewToolbarBinding toolbar;
  public final TextView tvBalanceValue;
  public final TextView tvNormalWallet;
  public final TextView tvActivityWallet;
  /**
   * Declared as View, like the tier containers, btnRecharge and tvWx, so any widget class under
   * these ids is accepted without a cast failure.
   */
  public final View ivRechargeFl;
  /**
   * The tiers run 1 to 6 with matching id suffixes. For example, tier 3 is llRecharge3 with
   * tvRechargeMoney3 and tvRechargeJf3, and adding a seventh tier means a new id and three new
   * fields.
   */
  public final View llRecharge1;
  public final TextView tvRechargeMoney1;
  public final TextView tvRechargeJf1;
  public final View llRecharge2;
  public final TextView tvRechargeMoney2;
  public final TextView tvRechargeJf2;
  public final View llRecharge3;
  public final TextView tvRechargeMoney3;
  public final TextView tvRechargeJf3;
  public final View llRecharge4;
  public final TextView tvRechargeMoney4;
  public final TextView tvRechargeJf4;
  public final View llRecharge5;
  public final TextView tvRechargeMoney5;
  public final TextView tvRechargeJf5;
  public final View llRecharge6;
  public final TextView tvRechargeMoney6;
  public final TextView tvRechargeJf6;
  public final EditText etRechargeMoney;
  public final TextView tvSelectMoney;
  public final View btnRecharge;
  /**
   * The four payment indicators are ImageView, which has no checked state of its own, so any
   * selected look must come from the image or from state kept elsewhere.
   */
  public final ImageView checkboxWx;
  public final ImageView checkboxZfb;
  public final ImageView checkboxWx2;
  public final ImageView checkboxZfb2;
  public final View tvWx;

  protected ActivityRechargeBinding(View root) {
    super(root);
    // The nested toolbar binding is built first, from a null first argument and a one-element
    // array holding the toolbar view.
    toolbar = new ViewToolbarBindingImpl(null, new View[]{root.findViewById(R.id.toolbar)});
    tvBalanceValue = root.findViewById(R.id.tv_balance_value);
    tvNormalWallet = root.findViewById(R.id.tv_normal_wallet);
    tvActivityWallet = root.findViewById(R.id.tv_activity_wallet);
    ivRechargeFl = root.findViewById(R.id.iv_recharge_fl);
    llRecharge1 = root.findViewById(R.id.ll_recharge1);
    tvRechargeMoney1 = root.findViewById(R.id.tv_recharge_money1);
    tvRechargeJf1 = root.findViewById(R.id.tv_recharge_jf1);
    llRecharge2 = root.findViewById(R.id.ll_recharge2);
    tvRechargeMoney2 = root.findViewById(R.id.tv_recharge_money2);
    tvRechargeJf2 = root.findViewById(R.id.tv_recharge_jf2);
    llRecharge3 = root.findViewById(R.id.ll_recharge3);
    tvRechargeMoney3 = root.findViewById(R.id.tv_recharge_money3);
    tvRechargeJf3 = root.findViewById(R.id.tv_recharge_jf3);
    llRecharge4 = root.findViewById(R.id.ll_recharge4);
    tvRechargeMoney4 = root.findViewById(R.id.tv_recharge_money4);
    tvRechargeJf4 = root.findViewById(R.id.tv_recharge_jf4);
    llRecharge5 = root.findViewById(R.id.ll_recharge5);
    tvRechargeMoney5 = root.findViewById(R.id.tv_recharge_money5);
    tvRechargeJf5 = root.findViewById(R.id.tv_recharge_jf5);
    llRecharge6 = root.findViewById(R.id.ll_recharge6);
    tvRechargeMoney6 = root.findViewById(R.id.tv_recharge_money6);
    tvRechargeJf6 = root.findViewById(R.id.tv_recharge_jf6);
    // The free-amount EditText is a separate lookup with no link to the tier fields. Clearing or
    // syncing it against a chosen tier is up to the calling code.
    etRechargeMoney = root.findViewById(R.id.et_recharge_money);
    tvSelectMoney = root.findViewById(R.id.tv_select_money);
    btnRecharge = root.findViewById(R.id.btn_recharge);
    checkboxWx = root.findViewById(R.id.checkbox_wx);
    checkboxZfb = root.findViewById(R.id.checkbox_zfb);
    checkboxWx2 = root.findViewById(R.id.checkbox_wx2);
    checkboxZfb2 = root.findViewById(R.id.checkbox_zfb2);
    tvWx = root.findViewById(R.id.tv_wx);
  }
}
