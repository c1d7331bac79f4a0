/*
 * Holds the about screen's views, looked up by id on the root. The toolbar is wrapped in its own
 * binding, built from the toolbar view.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  public final ViewToolbarBinding toolbar;
  public final TextView textViewVersion;
  public final TextView tvYydw;

  protected ActivityAboutBinding(View root) {
    super(root);
    toolbar = new ViewToolbarBindingImpl(null, new View[]{root.findViewById(R.id.toolbar)});
    textViewVersion = root.findViewById(R.id.text_view_version);
    tvYydw = root.findViewById(R.id.tv_yydw);
  }
}
