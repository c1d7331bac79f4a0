/*
 * Base for the app's screens on top of lib_common's BaseActivity; onCreate runs the initClickViews
 * and initObserver hooks, which subclasses override. The session lives in preferences (mobile
 * number, pin, session key) and in XdParkApp's WalletPresenter. checkVersion fills the release
 * fields that showUpdateDialog reads, and it always ends with onLoginResult(1). A single
 * ProgressDialog, made on first use, serves showLoading, dismissLoading and setLoadingCancelable.
 */
package com.zenvetia.xdpark.app;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.igexin.sdk.PushManager;
import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BaseActivity;
import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.xdpark.getui.DemoIntentService;
import com.zenvetia.xdpark.getui.DemoPushSerivce;
import com.zenvetia.xdpark.model.UserBean;
import com.zenvetia.xdpark.net.bean.VersionInfoResponse;
import com.zenvetia.xdpark.widget.StateView;
import com.zenvetia.xdpark.ui.activity.gloableactivity.LoginActivity;
import com.zenvetia.xdpark.ui.activity.gloableactivity.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import app.dialog.ConfirmDialog;
import app.parking.AppState;

import databinding.ViewToolbarBinding;
import databinding.ViewToolbarBjBinding;

import dialog.MessageDialog;

import util.PreferenceUtils;

import viewmodel.AppealCancellationViewModel;

/**
 * Base of the app's screens: the title bar, the session, the loading and tip dialogs, and the
 * hooks the screens share.
 */
public abstract class AppActivity extends BaseActivity<ViewDataBinding> {
  /**
   * DemoIntentService reads this same key directly to build each user's unread count, so the two
   * must stay equal.
   */
  private static final String KEY_MOBILE = "mobilenum";
  /**
   * Created by the first showLoading and kept for the life of the screen.
   */
  private ProgressDialog loadingDialog;
  /** The newer release the last version check found: its address, size, oldest served and version. */
  protected String downloadUrl;
  protected String fileSize;
  protected String perVersion;
  protected String version;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Both hooks run after the base class's onCreate has returned, in this order.
    initClickViews();
    initObserver();
  }

  /** Switches to a skin ("redskin", "greenskin", "grayskin" or "default"), kept in the preference "skin". */
  public void changeSkin(String skin) {
    // Only stores the choice; nothing here redraws the screen, and getSkinPath reads it back.
    PreferenceUtils.putString("skin", skin);
  }

  /**
   * Asks the server for a newer release and offers it (showUpdateDialog); then the login goes on
   * (onLoginResult(1)).
   */
  protected void checkVersion(int type) {
    Map<String, Object> params = new HashMap<>();
    params.put("current_version", AppState.version);
    // A new view model is made on every call, and the observer follows this screen's lifecycle.
    new AppealCancellationViewModel(getApplication()).getVersionInfo(params).observe(this, dto -> {
      dismissLoading();
      // Only a reply with status "0" and data fills the fields and shows the dialog; any other
      // reply leaves the earlier values in place.
      if (dto.getStatusCode().equals("0") && dto.getData() != null) {
        VersionInfoResponse info = (VersionInfoResponse) dto.getData();
        version = info.getVersion();
        downloadUrl = info.getUrl();
        fileSize = info.getFilesize();
        perVersion = info.getPerversion();
        showUpdateDialog(type, false);
      }
      // Runs on every reply, whether or not a release was offered.
      onLoginResult(1);
    });
  }

  /** Starts the push client and keeps its client id once it has one. */
  public void initPushClient() {
    PushManager.getInstance().initialize(this, DemoPushSerivce.class);
    PushManager.getInstance().registerPushIntentService(getApplicationContext(), DemoIntentService.class);
    // The id may not exist yet right after initialize; then AppState.clientId keeps its previous
    // value.
    String clientId = PushManager.getInstance().getClientid(this);
    if (clientId != null && !clientId.isEmpty()) {
      AppState.clientId = clientId;
    }
  }

  /** Sets the title bar with its title and a back arrow that closes the screen. */
  protected void initToolbar(ViewToolbarBinding toolbar, String title) {
    // A subclass that overrides hasBackButton changes the arrow here.
    initToolbar(toolbar, hasBackButton(), false, 0, title);
  }

  /** The same; back shows the back arrow, and right the right-hand icon. */
  protected void initToolbar(ViewToolbarBinding toolbar, boolean back, boolean right, int rightIcon, String title) {
    toolbar.toolbar.setTitle(title);
    // The title is set before the toolbar becomes the action bar, and getSupportActionBar is used
    // only after this call.
    setSupportActionBar(toolbar.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(back);
    if (right) {
      // The icon is passed to the base class's setMenuItem.
      setMenuItem(null, rightIcon, 0);
    }
  }

  /** The same for a title bar whose title is its own text view. */
  protected void initToolbar(ViewToolbarBjBinding toolbar, String title) {
    toolbar.title.setText(title);
    setSupportActionBar(toolbar.toolbar);
    // Hides the action bar's own title, so only the text view shows one.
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

  /** Whether the screen hides the system navigation. */
  public boolean isNavigationHidden() {
    return false;
  }

  /** Whether the screen offers pull-to-refresh. */
  public boolean isRefreshEnabled() {
    return false;
  }

  /** Whether the screen shows a title bar. */
  public boolean isTitleBarEnabled() {
    return true;
  }

  /** The login went through (1), after the version check. */
  protected void onLoginResult(int code) {
  }

  /** A request failed on the network. */
  public void onNetworkError() {
  }

  /** The user accepted the privacy policy; the share service needs nothing more. */
  public void onPolicyGranted() {
  }

  /** Pull-to-refresh asks to load again. */
  public void onRefresh() {
  }

  /** Pull-to-refresh was let go. */
  public void onRelease() {
  }

  /** The screen's error page asks to load again. */
  public void onRetry() {
  }

  /** The skin changed. */
  public void onSkinChanged() {
  }

  /** Frees what the screen holds, when it is destroyed. */
  public void releaseResources() {
  }

  /** The screen asks for the location permission (the main screen explains why first). */
  public void requestLocationPermission() {
  }

  /** The signed-in user's mobile number, or "" when nobody is signed in. */
  public String getMobileNum() {
    // Returns "" after handleLoginExpired has cleared the number, as well as before any number is
    // stored.
    return PreferenceUtils.getString(KEY_MOBILE, "");
  }

  /** The skin the user chose (ThemeHelper): the preference "skin", "default" until one is chosen. */
  public String getSkinPath() {
    return PreferenceUtils.getString("skin", "default");
  }

  protected void saveMobileNum(String mobileNum) {
    PreferenceUtils.putString(KEY_MOBILE, mobileNum);
  }

  /** Keeps the SMS code the user signed in with ("" for another way). */
  protected void savePin(String pin) {
    PreferenceUtils.putString("pin", pin);
  }

  /** Keeps the session key, which XdParkApp's key provider reads back. */
  protected void saveSessionKey(String key) {
    // KEY_SESSION is package-visible, so this class and KeyProvider share the same key.
    PreferenceUtils.putString(KeyProvider.KEY_SESSION, key);
  }

  /** The signed-in user (named so as not to clash with Context.getUser). */
  public UserBean getUserBean() {
    // Can be null after handleLoginExpired, which saves null as the user.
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
    // One dialog per screen; later calls only change its message and show it again.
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
    // Uses the same warning picture as showToast.
    StateView view = new StateView(this, R.drawable.hz, "加载失败，点击重试");
    view.setOnClickListener(retry);
    return view;
  }

  public void dismissLoading() {
    // Does nothing if showLoading was never called.
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  public void setLoadingCancelable(boolean cancelable) {
    // Has no effect before the first showLoading, because the dialog does not exist yet.
    if (loadingDialog != null) {
      loadingDialog.setCancelable(cancelable);
    }
  }

  /** Changes the title bar's title. */
  protected void setToolbarTitle(ViewToolbarBinding toolbar, String title) {
    toolbar.toolbar.setTitle(title);
  }

  /** A tip that closes by itself: type 1 for a success, any other for a warning. */
  public void showToast(int type, String message) {
    new MessageDialog(this).setIcon(type == 1 ? R.drawable.hy : R.drawable.hz)
        .setMessage(message).show();
  }

  /** Offers the newer release found last: the update opens its download address. */
  public void showUpdateDialog(int type, boolean force) {
    // Reads version, fileSize and downloadUrl at call time, so it expects checkVersion to have
    // filled them; force passes false to setCancelable. The address is parsed only when the user
    // taps the update.
    new ConfirmDialog(this).setTitle("发现新版本 " + version).setMessage("安装包大小：" + fileSize)
        .setConfirmText("立即更新").setCancelText("以后再说").setCancelable(!force)
        .setListener(dialog -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)))).show();
  }

  /** A refused request ("-1"): shows the server's reason, ends the session and opens the login screen. */
  public void handleLoginExpired(BaseDto dto) {
    // The server's message is shown before the session is torn down.
    getBaseHelper().showToast(dto.getMessage());
    saveMobileNum("");
    // The flag is cleared both in preferences and in AppState, so reads in this process and after
    // a restart agree.
    PreferenceUtils.putBoolean("logined", false);
    AppState.logined = false;
    XdParkApp.getInstance().getWalletPresenter().saveUser(null);
    // SINGLE_TOP reuses a login screen already on top instead of stacking another; the pin and the
    // session key stay stored.
    startTargetActivity(LoginActivity.class, new Intent().addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Runs after the base class has finished its own destruction.
    releaseResources();
  }
}
