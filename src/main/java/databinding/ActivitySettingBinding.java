/*
 * Binds a settings screen to a nested toolbar binding and the cancellation TextView, both found
 * once under the root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  public final ViewToolbarBinding toolbar;
  public final TextView tvCancellation;

  /**
   * A missing tv_cancellation id leaves the field null, and a non-TextView under it throws
   * ClassCastException.
   */
  protected ActivitySettingBinding(View root) {
    super(root);
    toolbar = new ViewToolbarBindingImpl(null, new View[]{root.findViewById(R.id.toolbar)});
    tvCancellation = root.findViewById(R.id.tv_cancellation);
  }
}
