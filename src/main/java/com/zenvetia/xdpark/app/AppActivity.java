package com.zenvetia.xdpark.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BaseActivity;
import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.xdpark.model.UserBean;
import com.zenvetia.xdpark.widget.StateView;
import com.zenvetia.xdpark.ui.activity.gloableactivity.WebViewActivity;

import app.parking.AppState;

import databinding.ViewToolbarBinding;
import databinding.ViewToolbarBjBinding;

import dialog.MessageDialog;

import util.PreferenceUtils;

/**
 * Base of the app's screens: the title bar, the session, the loading and tip dialogs, and the
 * hooks the screens share.
 */
public abstract class AppActivity extends BaseActivity {
  private static final String KEY_MOBILE = "mobilenum";
  private ProgressDialog loadingDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initClickViews();
    initObserver();
  }

  /** Sets the title bar with its title and a back arrow that closes the screen. */
  protected void initToolbar(ViewToolbarBinding toolbar, String title) {
    toolbar.toolbar.setTitle(title);
    setSupportActionBar(toolbar.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(hasBackButton());
  }

  /** The same for a title bar whose title is its own text view. */
  protected void initToolbar(ViewToolbarBjBinding toolbar, String title) {
    toolbar.title.setText(title);
    setSupportActionBar(toolbar.toolbar);
    getSupportActionBar().setDisplayShowTitleEnabled(false);
    getSupportActionBar().setDisplayHomeAsUpEnabled(hasBackButton());
  }

  /** Whether the title bar shows the back arrow. */
  public boolean hasBackButton() {
    return true;
  }

  /** Registers the screen's clickable views, after its views and listeners are set up. */
  public void initClickViews() {
  }

  /** Starts watching the screen's data, after its views are set up. */
  public void initObserver() {
  }

  /** Whether the screen hides the status bar. */
  public boolean isFullScreen() {
    return false;
  }

  /** Whether the screen offers pull-to-refresh. */
  public boolean isRefreshEnabled() {
    return false;
  }

  /** The screen's error page asks to load again. */
  public void onRetry() {
  }

  /** Frees what the screen holds, when it is destroyed. */
  public void releaseResources() {
  }

  /** The screen asks for the location permission (the main screen explains why first). */
  public void requestLocationPermission() {
  }

  /** The signed-in user's mobile number, or "" when nobody is signed in. */
  public String getMobileNum() {
    return PreferenceUtils.getString(KEY_MOBILE, "");
  }

  /** The skin the user chose (ThemeHelper): the preference "skin", "default" until one is chosen. */
  public String getSkinPath() {
    return PreferenceUtils.getString("skin", "default");
  }

  protected void saveMobileNum(String mobileNum) {
    PreferenceUtils.putString(KEY_MOBILE, mobileNum);
  }

  /** The signed-in user (named so as not to clash with Context.getUser). */
  public UserBean getUserBean() {
    return XdParkApp.getInstance().getWalletPresenter().getUser();
  }

  /** Opens the web page url with its title. */
  public void openWeb(String title, String url) {
    Intent intent = new Intent(this, WebViewActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("url", url);
    startActivity(intent);
  }

  public void showLoading(String message) {
    if (loadingDialog == null) {
      loadingDialog = new ProgressDialog(this);
    }
    loadingDialog.setMessage(message);
    loadingDialog.show();
  }

  /** What a list shows when it has no rows: the picture and the message. */
  public StateView createEmptyView(String message, int imageRes) {
    return new StateView(this, imageRes, message);
  }

  /** What a list shows when loading failed; a tap on it retries. */
  public StateView createErrorView(View.OnClickListener retry) {
    StateView view = new StateView(this, R.drawable.ic_tip_warn, "加载失败，点击重试");
    view.setOnClickListener(retry);
    return view;
  }

  public void dismissLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  /** A tip that closes by itself: type 1 for a success, any other for a warning. */
  public void showToast(int type, String message) {
    new MessageDialog(this).setIcon(type == 1 ? R.drawable.ic_tip_success : R.drawable.ic_tip_warn)
        .setMessage(message).show();
  }

  /** A refused request ("-1"): shows the server's reason and ends the session. */
  public void handleLoginExpired(BaseDto dto) {
    getBaseHelper().showToast(dto.getMessage());
    saveMobileNum("");
    PreferenceUtils.putBoolean("logined", false);
    AppState.logined = false;
    XdParkApp.getInstance().getWalletPresenter().saveUser(null);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    releaseResources();
  }
}
