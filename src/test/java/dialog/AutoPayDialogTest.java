package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.DialogView;
import testsupport.Dialogs;

@RunWith(RobolectricTestRunner.class)
public class AutoPayDialogTest {
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private final List<String> calls = new ArrayList<>();

  private void enable() {
    EnableAutoPayDialog dialog = new EnableAutoPayDialog(activity);
    dialog.setConfirmText("开启");
    dialog.setListener(new EnableAutoPayDialog.Listener() {
      @Override
      public void onConfirm(DialogView dialog) {
        calls.add("on");
      }

      @Override
      public void onRecharge(DialogView dialog) {
        calls.add("recharge");
      }
    });
    dialog.show();
  }

  @Test
  public void theButtonsAndTheRechargeLinkCloseTheDialogAndTellTheListener() {
    enable();
    Dialogs.click("余额不足？去充值");
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    enable();
    Dialogs.click("开启");

    DisableAutoPayDialog off = new DisableAutoPayDialog(activity);
    off.setContent("关闭后需手动缴费");
    off.setListener(new DisableAutoPayDialog.Listener() {
      @Override
      public void onConfirm(DialogView dialog) {
        calls.add("off");
      }

      @Override
      public void onCancel(DialogView dialog) {
        calls.add("kept");
      }
    });
    off.show();
    Dialogs.click("取消");
    off.show();
    assertNotNull(Dialogs.find("关闭后需手动缴费"));
    Dialogs.click("确定");
    assertEquals(Arrays.asList("recharge", "on", "kept", "off"), calls);
  }
}
