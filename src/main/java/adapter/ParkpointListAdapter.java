/*
 * Binds park points from the base adapter's dataList into rows of item_parkpot_layout through the
 * row's generated binding, setting name and address.
 */
package adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.model.ParkpointInfo;

import base.BaseRecyclerAdapter;
import base.ViewHolder;
import databinding.ItemParkpotLayoutBinding;

/**
 * The park points found by a search: name and address; a tap on a row reports its point.
 */
public class ParkpointListAdapter extends BaseRecyclerAdapter<ParkpointInfo, ViewHolder<ItemParkpotLayoutBinding>> {

  public ParkpointListAdapter(Context context) {
    super(context);
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_parkpot_layout;
  }

  @Override
  public ViewHolder<ItemParkpotLayoutBinding> createViewHolder(View view) {
    // Wraps the row view in the shared ViewHolder, whose getBinding gives the row's binding.
    return new ViewHolder<>(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder<ItemParkpotLayoutBinding> holder, int position) {
    ParkpointInfo point = dataList.get(position);
    holder.getBinding().tvParkpotName.setText(point.getParkpotname());
    holder.getBinding().tvParkpotAddress.setText(point.getAddress());
    // Hands the row, its position, the point, type 0 and the holder to the base class's
    // reportClicks on every bind.
    reportClicks(holder.itemView, position, point, 0, holder);
  }
}
