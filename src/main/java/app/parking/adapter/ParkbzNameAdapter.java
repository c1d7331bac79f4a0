/*
 * Shows each string of dataList as the text of one row and reports a tap on the row to the
 * item-click listener with TAG_VIEW, the row's position and its string.
 */
package app.parking.adapter;

import android.content.Context;
import android.view.View;

import com.zenvetia.chuyunting.R;

import base.BaseRecyclerAdapter;
import base.ViewHolder;
import databinding.TagParkdetailTvBinding;

public class ParkbzNameAdapter extends BaseRecyclerAdapter<String, ViewHolder<TagParkdetailTvBinding>> {
    /**
     * The only tag this adapter reports, since every tap is a whole-row tap.
     */
    public static final int TAG_VIEW = 0;
    public ParkbzNameAdapter(Context context) {
        super(context);
    }
    @Override
    public int getLayoutId() {
        return R.layout.tag_parkdetail_tv;
    }
    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder<>(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder<TagParkdetailTvBinding> holder, final int position) {
        final String item = dataList.get(position);
        holder.getBinding().tvParkbzName.setText(item);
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
