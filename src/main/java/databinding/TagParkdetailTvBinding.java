/*
 * Holds the one TextView of a park-detail tag, found by id under the root view that a subclass
 * passes in.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

public abstract class TagParkdetailTvBinding extends ViewDataBinding {
  public final TextView tvParkbzName;

  protected TagParkdetailTvBinding(View root) {
    super(root);
    // A layout without this id leaves the field null.
    tvParkbzName = root.findViewById(R.id.tv_parkbz_name);
  }
}
