/*
 * Looks up the error screen's three buttons by id on the root. There is no toolbar, and any id
 * missing from the layout leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

public abstract class ActivityErrorLayoutBinding extends ViewDataBinding {
  public final Button butErrorApp;
  public final Button butCloseApp;
  public final Button butRestartApp;

  protected ActivityErrorLayoutBinding(View root) {
    super(root);
    butErrorApp = root.findViewById(R.id.but_error_app);
    butCloseApp = root.findViewById(R.id.but_close_app);
    butRestartApp = root.findViewById(R.id.but_restart_app);
  }
}
