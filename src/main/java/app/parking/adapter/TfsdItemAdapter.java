/*
 * Shows each TfsdItem of dataList as one grid cell, with its name in one text view and its value
 * in the other, and reports a tap on the cell to the item-click listener with TAG_VIEW, the
 * position and the item.
 */
package app.parking.adapter;

import android.content.Context;
import android.view.View;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.model.TfsdItem;

import base.BaseRecyclerAdapter;
import base.ViewHolder;
import databinding.ItemGridTfsdBinding;

public class TfsdItemAdapter extends BaseRecyclerAdapter<TfsdItem, ViewHolder<ItemGridTfsdBinding>> {
    public static final int TAG_VIEW = 0;
    public TfsdItemAdapter(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_grid_tfsd;
    }
    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder<>(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder<ItemGridTfsdBinding> holder, final int position) {
        // The click listener below captures this position and item, so a tap reports the cell as
        // it was last bound.
        final TfsdItem item = dataList.get(position);
        holder.getBinding().tvTfsdtype.setText(item.getTfsdName());
        holder.getBinding().tvTfsdtime.setText(item.getTfsdValue());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when tapped, so taps before one is set are ignored.
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(position, item, TAG_VIEW, holder);
                }
            }
        });
    }
}
