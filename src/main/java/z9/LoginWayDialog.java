/*
 * Builds a dialog with two stacked rows, one for password login and one for SMS-code login.
 * Tapping a row closes the dialog and then calls the matching LoginWayDialogListener method. Both
 * click handlers call the listener directly, so setListener must be called before the dialog can
 * be tapped.
 */
package z9;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.DialogView;
import util.DpUtil;

/**
 * Offers the other login ways after the fingerprints changed: password or SMS code.
 */
public class LoginWayDialog extends DialogView {
  private final TextView password;
  private final TextView verifyCode;
  private LoginWayDialogListener listener;

  public LoginWayDialog(Context context) {
    super(context);
    LinearLayout content = new LinearLayout(context);
    content.setOrientation(LinearLayout.VERTICAL);
    password = row(content, "密码登录");
    verifyCode = row(content, "短信验证登录");
    password.setOnClickListener(v -> {
      dismiss();
      listener.onPasswordMode();
    });
    verifyCode.setOnClickListener(v -> {
      dismiss();
      listener.onVerifyCodeMode();
    });
    setContentView(content);
  }

  public void setListener(LoginWayDialogListener listener) {
    this.listener = listener;
  }

  /**
   * GONE rather than INVISIBLE, so the vertical layout closes up and the SMS row moves to the top
   * with no gap.
   */
  public void hidePasswordOption() {
    password.setVisibility(View.GONE);
  }

  /**
   * Rows are appended in call order, which puts the password row above the SMS row; the 16 dp
   * padding is converted to pixels for the screen density on each call.
   */
  private TextView row(LinearLayout content, String text) {
    TextView row = new TextView(getContext());
    row.setText(text);
    row.setGravity(Gravity.CENTER);
    int padding = DpUtil.dp2px(getContext(), 16);
    row.setPadding(padding, padding, padding, padding);
    content.addView(row);
    return row;
  }

  public interface LoginWayDialogListener {
    void onPasswordMode();

    void onVerifyCodeMode();
  }
}
