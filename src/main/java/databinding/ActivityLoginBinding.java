/*
 * Gathers the login screen's views into final public fields: phone entry, the agreement checkbox
 * and links, verification code entry, a password field with a visibility toggle, the editYqm
 * field, and the buttons and text links around them. Each field is filled by one findViewById call
 * on the root during construction. The references therefore stay fixed for the binding's life, and
 * a view missing from the inflated layout leaves its field null. The toolbar is the only nested
 * binding.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final ViewToolbarBinding toolbar;
  public final HorizontalScrollView horScrollview;
  public final LinearLayout llLoginView;
  public final LinearLayout llInputMobileNum;
  public final EditText editPhoneNumber;
  public final ImageView ivPhoneClear;
  public final Button btNext;
  public final LinearLayout llUserAgree;
  public final CheckBox cbLogin;
  public final TextView tvUserAgree;
  public final TextView tvPrivacyPolicy;
  public final TextView tvVarianttype;
  public final LinearLayout llChoosePayWay;
  public final LinearLayout llVercode;
  public final EditText editVerificationCode;
  public final ImageView ivVcodeClear;
  public final TextView tvSendVerify;
  public final LinearLayout llPassword;
  public final EditText editPassword;
  public final ImageView ivPwClear;
  public final LinearLayout llPasswordlook;
  public final ImageView ivPasswordlook;
  public final EditText editYqm;
  public final ImageView ivYqmClear;
  public final Button btLoginWay;
  /**
   * Declared as plain View, so whatever widget carries this id is accepted without a cast failure.
   */
  public final View lineView;
  public final TextView tvVfycode;
  public final TextView tvChangeWay;
  public final TextView tvRegisterAccount;
  public final TextView tvForgetpw;

  /**
   * The lookups do not depend on each other, so their order carries no meaning. Each one searches
   * the whole hierarchy under root, so an id repeated in the layout yields just one of its views.
   */
  protected ActivityLoginBinding(View root) {
    super(root);
    // The toolbar binding is built first, from a null first argument and an array holding only the
    // toolbar view.
    toolbar = new ViewToolbarBindingImpl(null, new View[]{root.findViewById(R.id.toolbar)});
    horScrollview = root.findViewById(R.id.hor_scrollview);
    llLoginView = root.findViewById(R.id.ll_login_view);
    llInputMobileNum = root.findViewById(R.id.ll_input_mobile_num);
    // The type comes from the field. If the layout puts some other widget under one of these
    // EditText, Button, CheckBox or ImageView ids, the constructor throws ClassCastException
    // instead of returning a half-built binding.
    editPhoneNumber = root.findViewById(R.id.edit_phone_number);
    ivPhoneClear = root.findViewById(R.id.iv_phone_clear);
    btNext = root.findViewById(R.id.bt_next);
    llUserAgree = root.findViewById(R.id.ll_user_agree);
    cbLogin = root.findViewById(R.id.cb_login);
    tvUserAgree = root.findViewById(R.id.tv_user_agree);
    tvPrivacyPolicy = root.findViewById(R.id.tv_privacy_policy);
    tvVarianttype = root.findViewById(R.id.tv_varianttype);
    llChoosePayWay = root.findViewById(R.id.ll_choose_pay_way);
    llVercode = root.findViewById(R.id.ll_vercode);
    editVerificationCode = root.findViewById(R.id.edit_verification_code);
    ivVcodeClear = root.findViewById(R.id.iv_vcode_clear);
    tvSendVerify = root.findViewById(R.id.tv_send_verify);
    llPassword = root.findViewById(R.id.ll_password);
    editPassword = root.findViewById(R.id.edit_password);
    ivPwClear = root.findViewById(R.id.iv_pw_clear);
    llPasswordlook = root.findViewById(R.id.ll_passwordlook);
    ivPasswordlook = root.findViewById(R.id.iv_passwordlook);
    editYqm = root.findViewById(R.id.edit_yqm);
    ivYqmClear = root.findViewById(R.id.iv_yqm_clear);
    btLoginWay = root.findViewById(R.id.bt_login_way);
    // Like lineView's declaration, this lookup needs no particular widget class.
    lineView = root.findViewById(R.id.line_view);
    tvVfycode = root.findViewById(R.id.tv_vfycode);
    tvChangeWay = root.findViewById(R.id.tv_change_way);
    tvRegisterAccount = root.findViewById(R.id.tv_register_account);
    tvForgetpw = root.findViewById(R.id.tv_forgetpw);
  }
}
