/*
 * Collects the three choices a road-monthly purchase needs and hands them to the pay screen.
 * initView loads the user's charge zones for the lot id on the intent, and then the products of
 * the chosen zone. The park point and the plate come back from their search screens through
 * listeners. Every choice re-checks whether buying is allowed, and buy passes everything to
 * MonthlyPayActivity. The fields hold the current choices and are shared by all these callbacks.
 */
package com.zenvetia.xdpark.ui.activity.roadmonthly;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;
import com.zenvetia.xdpark.database.model.ParkPotInfo;
import com.zenvetia.xdpark.model.GroupBean;
import com.zenvetia.xdpark.model.ParkpointInfo;
import com.zenvetia.xdpark.model.ParkpotVipProduct;
import com.zenvetia.xdpark.model.ProductListItem;
import com.zenvetia.xdpark.ui.activity.monthlycar.MonthlyPayActivity;
import com.zenvetia.xdpark.ui.activity.parkrecord.SearchCarActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import databinding.ActivityRoadMonthlyBinding;
import util.CollectionUtils;
import util.DateUtils;
import viewmodel.AppealCancellationViewModel;

/**
 * The road-monthly home screen: in the current charge zone (the map's lot's zone when its card
 * opens the screen, else the first), a park point, a plate and one of the zone's products are
 * bought on the pay screen; the zone's records are one tap away.
 */
public class RoadMonthlyHomeActivity extends AppActivity {
  private ActivityRoadMonthlyBinding binding;
  private AppealCancellationViewModel viewModel;
  /**
   * Every zone as loaded, kept so the record screen can be opened with the full list as well as
   * the current zone.
   */
  private ArrayList<GroupBean> zones;
  private GroupBean zone;
  private ParkpointInfo point;
  private String plateNo;
  private String plateType;
  private ProductListItem product;

  public static void start(Activity activity, ParkPotInfo park) {
    activity.startActivity(new Intent(activity, RoadMonthlyHomeActivity.class).putExtra("parkpotid", park.getParkpotid()));
  }

  @Override
  protected BasePresenter createDefaultViewModel() {
    viewModel = createViewModel(AppealCancellationViewModel.class,
        new AppealCancellationViewModel(getApplication()));
    return viewModel;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_road_monthly;
  }

  @Override
  public void initView() {
    binding = (ActivityRoadMonthlyBinding) getBinding();
    initToolbar(binding.toolbar, "路内包月");
    Map<String, Object> params = new HashMap<>();
    // The same map is reused for the product request, so that request sends the mobile number, the
    // lot id and the zone's group id together.
    params.put("mobilenum", getMobileNum());
    params.put("parkpotid", getStringArg("parkpotid"));
    viewModel.getGroupList(params).observe(this, dto -> {
      if ("0".equals(dto.getStatusCode())) {
        zones = (ArrayList<GroupBean>) dto.getData();
        // The first zone becomes the current one, so the list must hold at least one entry here.
        zone = zones.get(0);
        binding.tvZone.setText(zone.getGroupname());
        params.put("groupid", zone.getGroupid());
        // Products are fetched only once a zone is known, because their request needs the zone's
        // group id.
        viewModel.getProductList(params).observe(this, this::showProducts);
      } else if ("-1".equals(dto.getStatusCode())) {
        // Status "-1" goes to the base screen's login-expiry handling; any other status is
        // ignored.
        handleLoginExpired(dto);
      }
    });
  }

  /** The zone's products, one to pick. */
  private void showProducts(BaseDto<Object> dto) {
    if ("0".equals(dto.getStatusCode())) {
      // Adds one radio button per product to the group, after whatever the group already holds.
      for (ProductListItem item : (List<ProductListItem>) dto.getData()) {
        RadioButton button = new RadioButton(this);
        button.setText(item.getProduct_name() + "  ￥" + CollectionUtils.formatAmount(item.getPrice()));
        button.setOnClickListener(v -> {
          // A tap makes that product the current one. The radio group shows which button is
          // checked.
          product = item;
          updateBuyButton();
        });
        binding.rgProduct.addView(button);
      }
    } else if ("-1".equals(dto.getStatusCode())) {
      handleLoginExpired(dto);
    }
  }

  @Override
  public void initListener() {
    // The park-point search is limited to the current zone, and zone is null until the zone list
    // has arrived.
    binding.tvParkpoint.setOnClickListener(v -> RoadMonthlyParkSearchActivity.start(this, zone,
        new RoadMonthlyParkSearchActivity.ParkpointSelectListener() {
          @Override
          public void onSelect(ParkpointInfo parkpointInfo) {
            point = parkpointInfo;
            binding.tvParkpoint.setText(point.getParkpotname());
            updateBuyButton();
          }

          @Override
          public void onCancel() {
          }
        }));
    binding.tvPlate.setOnClickListener(v -> SearchCarActivity.start(this, new SearchCarActivity.PlateSelectListener() {
      @Override
      public void onConfirm(String plateNumber, String type) {
        plateNo = plateNumber;
        plateType = type;
        binding.tvPlate.setText(plateNumber);
        updateBuyButton();
      }

      @Override
      public void onCancel() {
      }
    }));
    binding.btnBuy.setOnClickListener(v -> buy());
    binding.tvRecord.setOnClickListener(v -> RoadMonthlyRecordActivity.start(this, zone, zones));
  }

  private void updateBuyButton() {
    // Buying is allowed only when a park point, a plate and a product have all been chosen.
    binding.btnBuy.setEnabled(point != null && plateNo != null && product != null);
  }

  /** Opens the pay screen for the product as a pass of the zone, from today for its days. */
  private void buy() {
    // The pass ends on today plus the product's days minus one, so today counts as the first day.
    // For example, a 30-day product bought today ends 29 days later.
    Calendar end = Calendar.getInstance();
    end.add(Calendar.DATE, product.getDays() - 1);
    // The start date is today's date in yyyy-MM-dd form. The zone's group id travels inside the
    // product model. The empty strings, "0" and null fill the pay screen's other parameters, and a
    // successful payment only shows a toast here.
    MonthlyPayActivity.start(this, point.getParkpotid(), point.getParkpotname(), plateNo, plateType,
        DateUtils.formatNow("yyyy-MM-dd"), DateUtils.formatDate(end.getTime(), "yyyy-MM-dd"), product.getPrice(),
        product.getDays(), "", "", "0", new ParkpotVipProduct(product.getProductid(), product.getProduct_name(), zone.getGroupid()),
        product.getUnit(), null, new MonthlyPayActivity.PayCallback() {
          @Override
          public void onSuccess() {
            showToast(1, "购买成功");
          }

          @Override
          public void onCancel() {
          }
        });
  }
}
