/*
 * Receives WeChat's pay result from the intent the WeChat app sends, hands the intent to the SDK,
 * which calls onResp, and finishes right after. Which screen hears of the result depends on the
 * WXPAY_TYPE that the paying screen set before paying.
 */
package com.zenvetia.chuyunting.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenvetia.xdpark.ui.activity.monthlycar.MonthlyPayActivity;
import com.zenvetia.xdpark.ui.activity.payactivity.RechargeActivity;

import app.bus.BusHolder;
import app.bus.EventMessage;
import app.parking.AppConfig;

/**
 * WeChat's pay answer: the WeChat app opens this screen with it after a payment. It goes to the
 * screen that paid (AppConfig.WXPAY_TYPE: 3 the wallet, 6 a monthly pass) as the extra "resp"
 * when the payment went through, and to the pass screen also as event 359; then this one closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
    finish();
  }

  @Override
  public void onReq(BaseReq req) {
  }

  @Override
  public void onResp(BaseResp resp) {
    // Any other WXPAY_TYPE leaves payer null, so no screen is started.
    Class<?> payer = AppConfig.WXPAY_TYPE == 3 ? RechargeActivity.class
        : AppConfig.WXPAY_TYPE == 6 ? MonthlyPayActivity.class : null;
    if (AppConfig.WXPAY_TYPE == 6) {
      // This event is posted whatever errCode is, so the pass screen also hears of cancelled and
      // failed payments, unlike the extra below.
      BusHolder.getInstance().post(new EventMessage<>(359, resp));
    }
    if (payer != null && resp.errCode == BaseResp.ErrCode.ERR_OK) {
      // CLEAR_TOP with SINGLE_TOP brings back the existing paying screen and gives it this intent
      // through onNewIntent, instead of stacking a new screen. Because of the check above, "resp"
      // always carries ERR_OK's value.
      startActivity(new Intent(this, payer).putExtra("resp", String.valueOf(resp.errCode))
          .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
  }
}
