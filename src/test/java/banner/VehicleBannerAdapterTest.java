package banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.database.model.VehicleInfo;
import com.zhpan.bannerview.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import util.JsonUtil;

@RunWith(RobolectricTestRunner.class)
public class VehicleBannerAdapterTest {
  private final List<String> calls = new ArrayList<>();

  private View card(String json) {
    VehicleBannerAdapter adapter = new VehicleBannerAdapter(RuntimeEnvironment.getApplication());
    adapter.setListener(new VehicleBannerAdapter.VehicleBannerListener() {
      @Override
      public void onAutoPayClick(VehicleInfo info, ImageView payIcon, Drawable payOnIcon, Drawable payOffIcon) {
        assertSame(payIcon.getBackground(), payIcon.isSelected() ? payOnIcon : payOffIcon);
        calls.add("autoPay " + info.getPlate_no());
      }

      @Override
      public void onItemSelected(VehicleInfo info, int flag) {
      }

      @Override
      public void onRefreshClick(VehicleInfo info, int refreshType) {
        calls.add("refresh");
      }

      @Override
      public void onParkpotPay(VehicleInfo info) {
        calls.add("parkpot");
      }

      @Override
      public void onRoadPay(VehicleInfo info) {
        calls.add("road");
      }
    });
    adapter.setData(Arrays.asList(JsonUtil.fromJson(json, VehicleInfo.class)));
    BaseViewHolder<VehicleInfo> holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
    adapter.onBindViewHolder(holder, 0);
    return holder.itemView;
  }

  private static String text(View card, int id) {
    return ((TextView) card.findViewById(id)).getText().toString();
  }

  @Test
  public void aParkedCarShowsItsStayAndFeeDueAndPaysByItsKind() {
    View card = card("{plate_no:'浙A12345',park_state:'1',park_type:'1',parkpotname:'沿江大道',holding_time:65,"
        + "payment_total:600,payment:200,pay_preferential:100,is_auto_pay:'1'}");
    assertEquals("浙A12345", text(card, R.id.tv_plate_no));
    assertEquals("沿江大道 已停1小时5分钟", text(card, R.id.tv_park_state));
    assertEquals("待缴 3.00 元", text(card, R.id.tv_park_fee));
    card.findViewById(R.id.iv_auto_pay).performClick();
    card.findViewById(R.id.tv_refresh_fee).performClick();
    card.findViewById(R.id.tv_pay_fee).performClick();
    card("{park_state:'1',park_type:'2',is_auto_pay:'0'}").findViewById(R.id.tv_pay_fee).performClick();
    assertEquals(Arrays.asList("autoPay 浙A12345", "refresh", "road", "parkpot"), calls);

    View idle = card("{plate_no:'浙AD12345',park_state:'0',is_auto_pay:'0'}");
    assertEquals("未停车", text(idle, R.id.tv_park_state));
    assertFalse(idle.findViewById(R.id.tv_pay_fee).isShown());
    assertFalse(idle.findViewById(R.id.iv_auto_pay).isSelected());
  }
}
