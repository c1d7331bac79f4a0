/*
 * Binds the edit-menu screen. The view under R.id.toolbar is wrapped in a
 * ViewToolbarBjBindingImpl, and the list is the rv_edit recycler.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.chuyunting.R;

public abstract class ActivityEditMenuBinding extends ViewDataBinding {
  public final ViewToolbarBjBinding toolbarJb;
  public final RecyclerView rvEdit;

  protected ActivityEditMenuBinding(View root) {
    super(root);
    toolbarJb = new ViewToolbarBjBindingImpl(null, new View[]{root.findViewById(R.id.toolbar)});
    rvEdit = root.findViewById(R.id.rv_edit);
  }
}
