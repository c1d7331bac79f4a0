/*
 * Looks up the toolbar and the information RecyclerView under the given root once, at
 * construction, and keeps them in final public fields. The toolbar is wrapped in a nested binding
 * built from a one-element view array.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.chuyunting.R;

public abstract class ActivityInformationlistBinding extends ViewDataBinding {
  public final ViewToolbarBinding toolbar;
  public final RecyclerView rvInformation;

  protected ActivityInformationlistBinding(View root) {
    super(root);
    toolbar = new ViewToolbarBindingImpl(null, new View[]{root.findViewById(R.id.toolbar)});
    rvInformation = root.findViewById(R.id.rv_information);
  }
}
