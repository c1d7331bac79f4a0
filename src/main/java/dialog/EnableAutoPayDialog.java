package dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.DialogView;
import app.dialog.ConfirmDialog;

/** Asks whether to turn auto-pay on; besides its buttons, a link to top up the balance first. */
public class EnableAutoPayDialog extends ConfirmDialog {
  private Listener listener;

  public EnableAutoPayDialog(Context context) {
    super(context);
  }

  /**
   * The listener is kept here as well as in ConfirmDialog: the parent drives the usual buttons,
   * while the recharge link needs onRecharge, which only this Listener has.
   */
  public void setListener(Listener listener) {
    this.listener = listener;
    super.setListener(listener);
  }

  /**
   * The hook gets the content column and the dialog, and appends the recharge link to that column.
   */
  @Override
  protected void addExtraViews(LinearLayout content, DialogView dialog) {
    TextView recharge = new TextView(content.getContext());
    recharge.setText("余额不足？去充值");
    recharge.setTextColor(0xFF1E88E5);
    recharge.setGravity(Gravity.CENTER);
    recharge.setPadding(0, 0, 0, 16);
    recharge.setOnClickListener(v -> {
      // The dialog closes first, then onRecharge runs without a null check, so setListener must
      // have been called before the link is tapped.
      dialog.dismiss();
      listener.onRecharge(dialog);
    });
    content.addView(recharge);
  }

  public interface Listener extends ConfirmDialog.Listener {
    default void onRecharge(DialogView dialog) {
    }
  }
}
