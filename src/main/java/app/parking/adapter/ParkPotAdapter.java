/*
 * Binds each ParkPotInfo in dataList to one row of a parking-lot list: name, charger count,
 * shared-space status, occupancy level, monthly-pass label, lot type with fee rule, address and
 * distance. The mode field selects a full row (mode -1, the default) or a compact one that hides
 * the type label and position area and skips the occupancy, pass and type logic. Taps on the row,
 * navigation area, share icon and look-more link go to the item-click listener with one of the TAG
 * constants. Binding a roadside lot also refreshes the shared AppState.Roadside_vip flag from
 * preferences.
 */
package app.parking.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.database.model.ParkPotInfo;

import base.BaseRecyclerAdapter;
import base.ViewHolder;
import app.parking.AppState;
import map.MapHelper;
import util.CollectionUtils;
import util.PreferenceUtils;

import databinding.ItemMapPlaygroundListBinding;

public class ParkPotAdapter extends BaseRecyclerAdapter<ParkPotInfo, ViewHolder<ItemMapPlaygroundListBinding>> {
    /**
     * Passed to onItemClick to tell which part of a row was tapped: whole row, navigation area,
     * look-more link or share icon.
     */
    public static final int TAG_VIEW = 0;
    public static final int TAG_NAVI = 1;
    public static final int TAG_MORE = 2;
    public static final int TAG_SHARE = 3;
    private final boolean showExtra;
    /**
     * -1 shows the full row; any other value set through setMode gives the compact row.
     */
    private int mode;
    public Context mContext;

    public ParkPotAdapter(Context context) {
        super(context);
        showExtra = false;
        mode = -1;
    }

    /**
     * Only rows bound afterwards read the new value; rows already on screen keep their look until
     * rebound.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_map_playground_list;
    }

    @Override
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder<>(view);
    }

    /**
     * Click listeners are set again on every bind and capture this position and park, so a tap
     * reports the values of the latest bind.
     */
    @Override
    public void onBindViewHolder(ViewHolder<ItemMapPlaygroundListBinding> holder, final int position) {
        final ParkPotInfo park = dataList.get(position);
        // Names over 13 characters keep their first 13 and gain "...", so a 15-character name
        // shows 13 characters plus the ellipsis; null names are set as they are.
        if (park.getParkpotname() != null && park.getParkpotname().length() > 13) {
            holder.getBinding().tvPlaygroundName.setText(park.getParkpotname().substring(0, 13) + "...");
        } else {
            holder.getBinding().tvPlaygroundName.setText(park.getParkpotname());
        }
        // An empty charger count shows "0"; otherwise the value is shown through string
        // concatenation.
        if (CollectionUtils.isEmpty(park.getCharge_totalcount())) {
            holder.getBinding().tvChargeNum.setText("0");
        } else {
            holder.getBinding().tvChargeNum.setText(park.getCharge_totalcount() + "");
        }
        holder.getBinding().tvShareParkpotCount.setText(park.getFreeShareNum() != null ? park.getFreeShareNum() : "0");
        // Is_share "1" shows the share icon and share-count row; any other value, null included,
        // hides both.
        if (park.getIs_share() != null && park.getIs_share().equals("1")) {//可以共享图标显示
            holder.getBinding().ivShareStatus.setImageResource(R.drawable.o3);
            holder.getBinding().ivShareStatus.setVisibility(View.VISIBLE);
            holder.getBinding().llShareParkPot.setVisibility(View.VISIBLE);
            // With no free shared spaces (count null or "0") the icon switches to the o4 image,
            // set after o3 so it wins.
            if (park.getFreeShareNum() == null || (park.getFreeShareNum() != null && park.getFreeShareNum().equals("0"))) {//没有共享车位了
                holder.getBinding().ivShareStatus.setImageResource(R.drawable.o4);
            }
        } else {//不能共享图标关闭
            holder.getBinding().ivShareStatus.setVisibility(View.GONE);
            holder.getBinding().llShareParkPot.setVisibility(View.GONE);
        }

        //首页显示类型图片
        ImageView iv_parking_type = holder.getBinding().ivParkingType;
        // Only row 0 shows the type image and the look-more link; every other row hides both.
        if (position == 0) {
            iv_parking_type.setVisibility(View.VISIBLE);
            holder.getBinding().tvLookMore.setVisibility(View.VISIBLE);
        } else {
            iv_parking_type.setVisibility(View.GONE);
            holder.getBinding().tvLookMore.setVisibility(View.GONE);
        }
        // The compact row makes the position area INVISIBLE, so it keeps its space, while the type
        // label is GONE.
        if (mode != -1) {
            holder.getBinding().tvParkType.setVisibility(View.GONE);
            holder.getBinding().linearPlaygroundPosition.setVisibility(View.INVISIBLE);
        } else {
            // Classify "10" shows a no-data status and hides the occupancy text and free count; it
            // still reaches the switch below and gets the default label.
            if (park.getParkpotclassify().equals("10")) {
                holder.getBinding().ivPlaygroundSitStatus.setImageResource(R.drawable.od);
                holder.getBinding().tvPlaygroundCwzt.setText("车位暂无数据");
                holder.getBinding().tvPlaygroundSitStatus.setVisibility(View.GONE);
                holder.getBinding().tvPlaygroundFreecount.setVisibility(View.GONE);
            } else {
                float rate;
                // A lot with zero total spaces is treated as full: rate 100 falls in the last band
                // and shows the tight status, without asking MapHelper for a rate.
                if (park.getTotalparklotcount() == 0) {
                    rate = 100;//如果总车位为0,则车位占比为100
                } else {
                    rate = MapHelper.getOccupancyRate(park);
                }
                holder.getBinding().tvPlaygroundSitStatus.setVisibility(View.VISIBLE);
                holder.getBinding().tvPlaygroundFreecount.setVisibility(View.VISIBLE);
                holder.getBinding().tvPlaygroundFreecount.setText(park.getFreecount()+ "");
                // Bands are 0 to 70 ample, above 70 up to 90 few, and above 90 up to 100 tight;
                // for example 85 shows few. A rate outside 0..100 matches no band, so the status
                // image and text stay as the holder last had them.
                if (rate >= 0 && rate <= 70) {
                    holder.getBinding().ivPlaygroundSitStatus.setImageResource(R.drawable.t5);
                    holder.getBinding().tvPlaygroundCwzt.setText("车位充足");
                } else if (rate > 70 && rate <= 90) {
                    holder.getBinding().ivPlaygroundSitStatus.setImageResource(R.drawable.t8);
                    holder.getBinding().tvPlaygroundCwzt.setText("车位少量");
                } else if (rate > 90 && rate <= 100) {
                    holder.getBinding().ivPlaygroundSitStatus.setImageResource(R.drawable.t7);
                    holder.getBinding().tvPlaygroundCwzt.setText("车位紧张");
                }
            }

            if (park.getParkpotclassify().equals("01")){
                // Re-reads the preference on each roadside-lot bind and stores it in the shared
                // AppState field, with "0" when unset.
                AppState.Roadside_vip = PreferenceUtils.getString("roadside_vip", "0");
                // Roadside lots need both the global flag and the lot's can_vip to be "1"; other
                // lots below need only can_vip.
                if (AppState.Roadside_vip.equals("1") && !CollectionUtils.isEmpty(park.getCan_vip()) && park.getCan_vip().equals("1")){
                    holder.getBinding().tvRoadMonthly.setText("路内包月");
                    holder.getBinding().tvRoadMonthly.setVisibility(View.VISIBLE);
                }else{
                    holder.getBinding().tvRoadMonthly.setVisibility(View.GONE);
                }
            }else{
                if (!CollectionUtils.isEmpty(park.getCan_vip()) && park.getCan_vip().equals("1")){
                    holder.getBinding().tvRoadMonthly.setText("停车场包月");
                    holder.getBinding().tvRoadMonthly.setVisibility(View.VISIBLE);
                }else{
                    holder.getBinding().tvRoadMonthly.setVisibility(View.GONE);
                }
            }

            // Codes "01" to "07" and "09" have their own labels; only "01" uses the on-street fee
            // rule, and any other code, such as "08" or "10", gets the generic closed-lot label.
            switch (park.getParkpotclassify()) {
                case "01":
                    holder.getBinding().tvParkType.setText("路侧停车场");
                    holder.getBinding().tvPlaygroundSfbz.setText("按路内停车场收费标准收取");
                    break;
                case "02":
                    holder.getBinding().tvParkType.setText("广场式停车场");
                    holder.getBinding().tvPlaygroundSfbz.setText("按封闭停车场收费标准收取");
                    break;
                case "03":
                    holder.getBinding().tvParkType.setText("地下停车场");
                    holder.getBinding().tvPlaygroundSfbz.setText("按封闭停车场收费标准收取");
                    break;
                case "04":
                    holder.getBinding().tvParkType.setText("室内立体停车场");
                    holder.getBinding().tvPlaygroundSfbz.setText("按封闭停车场收费标准收取");
                    break;
                case "05":
                    holder.getBinding().tvParkType.setText("升降式停车库");
                    holder.getBinding().tvPlaygroundSfbz.setText("按封闭停车场收费标准收取");
                    break;
                case "06":
                    holder.getBinding().tvParkType.setText("地上停车场");
                    holder.getBinding().tvPlaygroundSfbz.setText("按封闭停车场收费标准收取");
                    break;
                case "07":
                    holder.getBinding().tvParkType.setText("单层停车场");
                    holder.getBinding().tvPlaygroundSfbz.setText("按封闭停车场收费标准收取");
                    break;
                case "09":
                    holder.getBinding().tvParkType.setText("其他停车场");
                    holder.getBinding().tvPlaygroundSfbz.setText("按封闭停车场收费标准收取");
                    break;
                default:
                    holder.getBinding().tvParkType.setText("封闭停车场");
                    holder.getBinding().tvPlaygroundSfbz.setText("按封闭停车场收费标准收取");
                    break;
            }
        }
        holder.getBinding().tvTotalCount.setText("" + park.getTotalparklotcount());
        // A null or empty address shows a placeholder text.
        holder.getBinding().tvPlaygroundDesc.setText(park.getAddress() != null && !park.getAddress().equals("") ? park.getAddress() : "暂无地址");
        holder.getBinding().tvPlaygroundDesc.setEms(20);
        holder.getBinding().tvLaunchNavi.setText(CollectionUtils.formatDistance(park.getDistance()));
        // The listener is looked up at tap time, so one set after binding still receives taps;
        // with none set, taps do nothing.
        holder.getBinding().llLaunchNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(position, park, TAG_NAVI, holder);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(position, park, TAG_VIEW, holder);
                }
            }
        });
        holder.getBinding().ivShareStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports TAG_SHARE only in the state that shows the o3 icon: sharing on and a
                // free count that is neither null nor "0".
                if (park.getIs_share() != null && park.getIs_share().equals("1")) {
                    if (park.getFreeShareNum() == null || (park.getFreeShareNum() != null && park.getFreeShareNum().equals("0"))) {//没有分享车位

                    } else {
                        if (getOnItemClickListener() != null) {
                            getOnItemClickListener().onItemClick(position, park, TAG_SHARE, holder);
                        }
                    }
                }
            }
        });
        holder.getBinding().tvLookMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(position, park, TAG_MORE, holder);
                }
            }
        });
    }
}
