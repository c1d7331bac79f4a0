/*
 * Holds the toolbar, its title and its share icon for a layout with several root views. All three
 * are searched for only under roots[0].
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

public abstract class ViewToolbarBjBinding extends ViewDataBinding {
  public final Toolbar toolbar;
  public final TextView title;
  public final ImageView ivShareDetail;

  protected ViewToolbarBjBinding(View[] roots) {
    super(roots);
    toolbar = roots[0].findViewById(R.id.toolbar);
    title = roots[0].findViewById(R.id.title);
    // Views under the later roots are never searched, so any of these three that is not under
    // roots[0] stays null, and an empty array throws.
    ivShareDetail = roots[0].findViewById(R.id.iv_share_detail);
  }
}
