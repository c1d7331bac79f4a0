/*
 * Looks up two TextViews, tv_tfsdtime and tv_tfsdtype, under the root; either field is null if its
 * id is absent.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

public abstract class ItemGridTfsdBinding extends ViewDataBinding {
  public final TextView tvTfsdtime;
  public final TextView tvTfsdtype;

  protected ItemGridTfsdBinding(View root) {
    super(root);
    tvTfsdtime = root.findViewById(R.id.tv_tfsdtime);
    tvTfsdtype = root.findViewById(R.id.tv_tfsdtype);
  }
}
