/*
 * Looks up the appeal-cancel screen's toolbar and cancel button by id on the root. findViewById
 * gives null for any id the layout lacks.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

public abstract class ActivityAppealcancelLayoutBinding extends ViewDataBinding {
  public final ViewToolbarBinding toolbar;
  public final Button butCancellation;

  protected ActivityAppealcancelLayoutBinding(View root) {
    super(root);
    toolbar = new ViewToolbarBindingImpl(null, new View[]{root.findViewById(R.id.toolbar)});
    butCancellation = root.findViewById(R.id.but_cancellation);
  }
}
