/*
 * Binds each bound vehicle into a home banner card. A park_state of "1" decides whether the stay,
 * the fee due and the refresh and pay buttons appear. Every tap goes to the listener, which is
 * called without a check and so must be set before the cards can be tapped. The auto-pay state
 * lives in the icon's selected flag, and both drawables are handed to the listener so it can flip
 * the icon itself.
 */
package banner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.database.model.VehicleInfo;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import util.CollectionUtils;

/**
 * A card per vehicle: its plate and auto-pay switch; while it is parked, where and for how long,
 * the fee still due, and the refresh and pay buttons. Taps go to the listener.
 */
public class VehicleBannerAdapter extends BaseBannerAdapter<VehicleInfo> {
  private final Context context;
  private VehicleBannerListener listener;

  public VehicleBannerAdapter(Context context) {
    this.context = context;
  }

  public void setListener(VehicleBannerListener listener) {
    this.listener = listener;
  }

  @Override
  public int getLayoutId(int viewType) {
    return R.layout.item_card_view_parking;
  }

  @Override
  protected void bindData(BaseViewHolder<VehicleInfo> holder, VehicleInfo info, int position, int pageSize) {
    View card = holder.itemView;
    boolean parked = "1".equals(info.getPark_state());
    // The stay is in minutes and is split below into hours and minutes; for example, 135 shows
    // 2小时15分钟.
    int minutes = info.getHolding_time();
    ((TextView) card.findViewById(R.id.tv_plate_no)).setText(info.getPlate_no());
    ((TextView) card.findViewById(R.id.tv_park_state)).setText(parked
        ? info.getParkpotname() + " 已停" + minutes / 60 + "小时" + minutes % 60 + "分钟" : "未停车");
    ((TextView) card.findViewById(R.id.tv_park_fee)).setText(parked ? "待缴 "
        + CollectionUtils.formatAmount(info.getPayment_total() - info.getPayment() - info.getPay_preferential()) + " 元" : "");
    Drawable on = ContextCompat.getDrawable(context, R.drawable.autopay_on);
    Drawable off = ContextCompat.getDrawable(context, R.drawable.rx);
    ImageView autoPay = card.findViewById(R.id.iv_auto_pay);
    autoPay.setSelected("1".equals(info.getIs_auto_pay()));
    // The state is recorded by the selected flag rather than the drawable, so onAutoPayClick can
    // read isSelected to learn the current setting.
    autoPay.setBackground(autoPay.isSelected() ? on : off);
    autoPay.setOnClickListener(v -> listener.onAutoPayClick(info, autoPay, on, off));
    View refresh = card.findViewById(R.id.tv_refresh_fee);
    View pay = card.findViewById(R.id.tv_pay_fee);
    refresh.setVisibility(parked ? View.VISIBLE : View.GONE);
    pay.setVisibility(parked ? View.VISIBLE : View.GONE);
    // This button always reports refreshType 0.
    refresh.setOnClickListener(v -> listener.onRefreshClick(info, 0));
    pay.setOnClickListener(v -> {
      // A park_type of "2" goes to the parking-lot payment; any other value, null included, goes
      // to the roadside payment.
      if ("2".equals(info.getPark_type())) {
        listener.onParkpotPay(info);
      } else {
        listener.onRoadPay(info);
      }
    });
    card.setOnClickListener(v -> listener.onItemSelected(info, position));
  }

  public interface VehicleBannerListener {
    void onAutoPayClick(VehicleInfo info, ImageView payIcon, Drawable payOnIcon, Drawable payOffIcon);

    void onItemSelected(VehicleInfo info, int position);

    void onRefreshClick(VehicleInfo info, int refreshType);

    void onParkpotPay(VehicleInfo info);

    void onRoadPay(VehicleInfo info);
  }
}
