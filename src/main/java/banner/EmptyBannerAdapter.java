/*
 * Shows a single tip card while no vehicle is bound. It reuses the home tip layout with a fixed
 * message and sends taps on its add button to the listener.
 */
package banner;

import android.content.Context;
import android.widget.TextView;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.database.model.VehicleInfo;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

/** The card shown while the user has no vehicle: its add button goes to the listener. */
public class EmptyBannerAdapter extends BaseBannerAdapter<VehicleInfo> {
  private OnAddCarListener onAddCarListener;

  public EmptyBannerAdapter(Context context) {
  }

  public void setOnAddCarListener(OnAddCarListener listener) {
    onAddCarListener = listener;
  }

  @Override
  public int getLayoutId(int viewType) {
    return R.layout.home_card_tip;
  }

  @Override
  protected void bindData(BaseViewHolder<VehicleInfo> holder, VehicleInfo data, int position, int pageSize) {
    ((TextView) holder.itemView.findViewById(R.id.tv_card_tip)).setText("您还没有绑定车辆");
    // The listener is called without a null check, so it must be set before the card can be
    // tapped.
    holder.itemView.findViewById(R.id.tv_card_add).setOnClickListener(v -> onAddCarListener.onAddCar());
  }

  public interface OnAddCarListener {
    void onAddCar();
  }
}
