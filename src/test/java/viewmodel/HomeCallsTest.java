package viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zenvetia.xdpark.database.model.VehicleInfo;
import com.zenvetia.xdpark.model.GetActivityResponse;
import com.zenvetia.xdpark.net.bean.GetParkpotBusinessFeeResponse;
import com.zenvetia.xdpark.net.bean.GetRoadCalculateFee;
import com.zenvetia.xdpark.net.bean.VehicleListResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import testsupport.TestServer;
import util.DateUtils;

/** The home tab's server calls: stays, fees and auto-pay of the vehicles, and joining a promotion. */
@RunWith(RobolectricTestRunner.class)
public class HomeCallsTest {
  private final AppealCancellationViewModel viewModel = new AppealCancellationViewModel(RuntimeEnvironment.getApplication());
  private final Map<String, Object> params = new HashMap<>();

  @Before
  public void setUp() throws Exception {
    TestServer.start();
    params.put("mobilenum", "13800000001");
  }

  private VehicleListResponse vehicles() {
    return (VehicleListResponse) TestServer.await(viewModel.getVehicleList(params)).getData();
  }

  @Test
  public void feesFollowFromTheEntryTimeAtTheLotsRate() {
    VehicleListResponse list = vehicles();
    assertEquals(1, list.getUnpay_num_parkpot());
    assertEquals(2, list.getUnpay_num_roadside());
    assertEquals(2, list.getRepaycount_warn());
    VehicleInfo road = list.getList().get(0);
    assertEquals("1", road.getPark_type());
    // parked 95 minutes ago (data.json) at roadside point P1: 200 fen for the first hour begun, 200 for the next
    assertEquals(95, road.getHolding_time());
    assertEquals(95, DateUtils.minutesSince(road.getPark_time_str()));
    assertEquals(400, road.getPayment_total());

    params.put("uuid", "V1");
    GetRoadCalculateFee fee = (GetRoadCalculateFee) TestServer.await(viewModel.getRoadCalculateFee(params)).getData();
    assertEquals(400, fee.getPaymenttotal());
    assertNull(TestServer.await(viewModel.getParkpotBusinessFee(params)).getData());

    params.put("uuid", "V2");
    GetParkpotBusinessFeeResponse lot = (GetParkpotBusinessFeeResponse) TestServer.await(viewModel.getParkpotBusinessFee(params)).getData();
    assertEquals(500, lot.getPayment());
    assertEquals(100, lot.getPay_preferential());
    // 130 minutes in lot P2: 500 for the first hour, 300 for each of the two begun after it
    assertEquals(1100, lot.getPayment_total());
  }

  @Test
  public void autoPayIsKeptPerPlateAndAPromotionIsJoinedOnce() {
    params.put("plate_no", "浙A12345");
    params.put("is_auto_pay", "1");
    assertEquals("0", TestServer.await(viewModel.updateAutoPay(params)).getStatusCode());
    assertEquals("1", vehicles().getList().get(0).getIs_auto_pay());

    params.put("activity_type", "0");
    GetActivityResponse activity = (GetActivityResponse) TestServer.await(viewModel.getActivityInfo(params)).getData();
    assertEquals("1", activity.getIs_join());
    params.put("activityid", String.valueOf(activity.getActivityid()));
    assertEquals("0", TestServer.await(viewModel.joinActivity(params)).getStatusCode());
    assertEquals("1", TestServer.await(viewModel.joinActivity(params)).getStatusCode());
    assertEquals("0", ((GetActivityResponse) TestServer.await(viewModel.getActivityInfo(params)).getData()).getIs_join());
  }
}
