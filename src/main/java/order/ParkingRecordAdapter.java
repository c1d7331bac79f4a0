/*
 * Shows each parking record in the platform's two-line list row. The first line holds place name
 * and plate; the second holds the entry time and the fee, formatted by
 * CollectionUtils.formatAmount, followed by a unit suffix.
 */
package order;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.xdpark.model.ParkingRecord;

import base.BaseRecyclerAdapter;
import util.CollectionUtils;

/**
 * The rows of an order page: a stay's place and plate, then its time and fee.
 */
public class ParkingRecordAdapter extends BaseRecyclerAdapter<ParkingRecord, RecyclerView.ViewHolder> {

  public ParkingRecordAdapter(Context context) {
    super(context);
  }

  @Override
  public int getLayoutId() {
    // simple_list_item_2 provides the text1 and text2 views that the bind looks up.
    return android.R.layout.simple_list_item_2;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(View view) {
    return new RecyclerView.ViewHolder(view) {
    };
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // A null field prints as "null" through string concatenation rather than throwing.
    ParkingRecord record = dataList.get(position);
    ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(record.getParkpotname() + " " + record.getPlate_no());
    ((TextView) holder.itemView.findViewById(android.R.id.text2))
        .setText(record.getIn_time() + " " + CollectionUtils.formatAmount(record.getFee()) + "元");
  }
}
