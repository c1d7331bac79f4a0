/*
 * Holds the toolbar of a layout that has several root views; only the first root is searched.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

public abstract class ViewToolbarBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  protected ViewToolbarBinding(View[] roots) {
    super(roots);
    // The toolbar must sit under roots[0], and an empty array throws
    // ArrayIndexOutOfBoundsException.
    toolbar = roots[0].findViewById(R.id.toolbar);
  }
}
