/*
 * Binds monthly pass records from the base adapter's dataList into rows of
 * item_roadmonthly_record: park point name, product name and validity period.
 */
package adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.model.RoadMonthlyRecord;

import base.BaseRecyclerAdapter;
import base.ViewHolder;
import databinding.ItemRoadmonthlyRecordBinding;

/**
 * Monthly passes: park point, product and validity; a tap on a row reports its record.
 */
public class RoadMonthlyRecordAdapter extends BaseRecyclerAdapter<RoadMonthlyRecord, ViewHolder<ItemRoadmonthlyRecordBinding>> {

  public RoadMonthlyRecordAdapter(Context context) {
    super(context);
  }

  @Override
  public int getLayoutId() {
    return R.layout.item_roadmonthly_record;
  }

  @Override
  public ViewHolder<ItemRoadmonthlyRecordBinding> createViewHolder(View view) {
    return new ViewHolder<>(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder<ItemRoadmonthlyRecordBinding> holder, int position) {
    RoadMonthlyRecord record = dataList.get(position);
    holder.getBinding().tvRecordParkpot.setText(record.getParkpotname());
    // Reads the name from the record's product, so each record needs a product.
    holder.getBinding().tvRecordProduct.setText(record.getProduct().getProduct_name());
    // Joins start and end with 至: a start S and an end E show as "S 至 E".
    holder.getBinding().tvRecordDate.setText(record.getValid_startdate() + " 至 " + record.getValid_enddate());
    // Reports taps with type 0, the record and its position, as ParkpointListAdapter does.
    reportClicks(holder.itemView, position, record, 0, holder);
  }
}
