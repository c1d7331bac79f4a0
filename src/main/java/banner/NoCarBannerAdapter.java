/*
 * Fills the shared tip layout with a no-network message and hides the add button, so the card
 * offers no action; the data item is not read.
 */
package banner;

import android.view.View;
import android.widget.TextView;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.database.model.VehicleInfo;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/** The card shown in place of the vehicles while there is no network. */
public class NoCarBannerAdapter extends BaseBannerAdapter<VehicleInfo> {
  @Override
  public int getLayoutId(int viewType) {
    return R.layout.home_card_tip;
  }

  @Override
  protected void bindData(BaseViewHolder<VehicleInfo> holder, VehicleInfo data, int position, int pageSize) {
    ((TextView) holder.itemView.findViewById(R.id.tv_card_tip)).setText("网络不可用，请检查网络设置");
    // Hiding the button keeps the layout shared with EmptyBannerAdapter from offering the add
    // action here.
    holder.itemView.findViewById(R.id.tv_card_add).setVisibility(View.GONE);
  }
}
