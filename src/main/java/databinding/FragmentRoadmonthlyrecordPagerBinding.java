/*
 * Holds the one RecyclerView found as rv_monthly_record under the root; the field is null when the
 * layout lacks that id.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.chuyunting.R;

public abstract class FragmentRoadmonthlyrecordPagerBinding extends ViewDataBinding {
  public final RecyclerView rvMonthlyRecord;

  protected FragmentRoadmonthlyrecordPagerBinding(View root) {
    super(root);
    rvMonthlyRecord = root.findViewById(R.id.rv_monthly_record);
  }
}
