/*
 * Holds the product row's name, price and picture views, each looked up once by id under the root
 * view a subclass passes in, so adapters can fill them without searching again.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

public abstract class ItemRoadmonthlyProductBinding extends ViewDataBinding {
  public final TextView tvProductName;
  public final TextView tvProductPrice;
  public final ImageView ivProductPicture;

  protected ItemRoadmonthlyProductBinding(View root) {
    super(root);
    tvProductName = root.findViewById(R.id.tv_product_name);
    tvProductPrice = root.findViewById(R.id.tv_product_price);
    // The view with this id must be an ImageView, because the generic findViewById result is cast
    // when it is assigned.
    ivProductPicture = root.findViewById(R.id.iv_product_picture);
  }
}
