/*
 * Binds a login-management screen: a nested toolbar binding plus three views found once under the
 * root. settingRlUpdatepassword is typed only as View, so any widget class under its id is
 * accepted.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

public abstract class ActivityLoginManagerBinding extends ViewDataBinding {
  public final ViewToolbarBinding toolbar;
  public final ImageView ivFingerlogin;
  public final View settingRlUpdatepassword;
  public final TextView tvOperationPassWord;

  protected ActivityLoginManagerBinding(View root) {
    super(root);
    toolbar = new ViewToolbarBindingImpl(null, new View[]{root.findViewById(R.id.toolbar)});
    ivFingerlogin = root.findViewById(R.id.iv_fingerlogin);
    // No cast can fail here, unlike the ImageView and TextView lookups beside it.
    settingRlUpdatepassword = root.findViewById(R.id.setting_rl_updatepassword);
    tvOperationPassWord = root.findViewById(R.id.tv_operation_pass_word);
  }
}
