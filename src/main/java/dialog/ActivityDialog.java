/*
 * Sets the fixed title, message and confirm text of the ConfirmDialog, and adapts a no-argument
 * join callback to ConfirmDialog's listener.
 */
package dialog;

import android.content.Context;

import app.dialog.ConfirmDialog;

/** Invites the user to the running promotion; joining goes to the listener. */
public class ActivityDialog extends ConfirmDialog {
  public ActivityDialog(Context context) {
    super(context);
    setTitle("活动邀请");
    setMessage("新的优惠活动正在进行，是否参加？");
    setConfirmText("立即参加");
  }

  public void setListener(OnJoinListener listener) {
    // The lambda takes one argument, so this call goes to the inherited setListener and not back
    // to this overload. A null listener fails only when the lambda runs.
    setListener(dialog -> listener.onJoin());
  }

  public interface OnJoinListener {
    void onJoin();
  }
}
