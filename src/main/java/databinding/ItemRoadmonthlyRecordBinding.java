/*
 * Holds the record row's parkpot, product and date TextViews, found once by id under the root so
 * that an adapter can fill them directly.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

public abstract class ItemRoadmonthlyRecordBinding extends ViewDataBinding {
  public final TextView tvRecordParkpot;
  public final TextView tvRecordProduct;
  public final TextView tvRecordDate;

  protected ItemRoadmonthlyRecordBinding(View root) {
    super(root);
    tvRecordParkpot = root.findViewById(R.id.tv_record_parkpot);
    tvRecordProduct = root.findViewById(R.id.tv_record_product);
    // Any of these ids that is missing from the layout leaves its field null.
    tvRecordDate = root.findViewById(R.id.tv_record_date);
  }
}
