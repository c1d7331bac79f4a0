/*
 * Provides a common Activity base that builds its screen from a data-binding layout, optionally
 * wrapped in a swipe-back container over a dimming shadow, then runs a fixed setup order in
 * onCreate: view models, both initData hooks, initView, initListener and finally the immersion
 * bar. Click, bundle, keyboard, handler and popup calls are passed to helper classes with this
 * activity as owner. Activities launched through startActivityWithCallback report back to
 * per-launch callbacks kept in a SparseArray keyed by request code. Key events reach resumed
 * BaseFragment children first, and the lifecycle methods drive a lazily created BaseHelper and
 * BusHolder registration.
 */
package com.zenvetia.lib_common.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import action.ActivityAction;
import action.ActivityHelper;
import action.BundleAction;
import action.BundleHelper;
import action.ClickAction;
import action.HandlerAction;
import action.HandlerHelper;
import action.KeyboardAction;
import helper.KeyboardHelper;

import app.bus.BusHolder;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zenvetia.lib_common.R;
import com.zenvetia.lib_common.widget.PopupView;
import com.zenvetia.lib_common.widget.SwipeBackLayout;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import statusbar.StatusBarHelper;

import ui.BaseHelper;
import ui.BaseHelperFactory;
import ui.BaseView;
import ui.BaseViewHelper;

import util.DpUtil;
import util.LogUtils;

import viewmodel.ViewModelHelper;

/**
 * @desc: 基类Acivity, 所有的Activity都要继承
 */
public abstract class BaseActivity<Z extends ViewDataBinding>
    extends AppCompatActivity implements BaseView, SwipeBackLayout.OnSwipeBackListener, ActivityAction, ClickAction, HandlerAction, BundleAction, KeyboardAction {
  /**
   * Result code kept apart from the platform's RESULT_OK (-1) and RESULT_CANCELED (0).
   */
  public static final int RESULT_ERROR = -2;

  /**
   * May be null until first requested, so read it through getBaseHelper(), which creates it on
   * demand.
   */
  protected BaseHelper baseHelper;

  // 滑动退回
  private boolean swipeBackEnabled;
  /**
   * Both views are created only by createContentLayout, so they stay null when swipe-back is
   * disabled.
   */
  private ImageView shadowView;
  private SwipeBackLayout swipeBackLayout;

  // 右上角图标资源、文字、文字颜色
  private int menuIconRes;
  /**
   * A menuIconRes of 0 means no icon; a menuTextColor of 0 selects the plain menu title instead of
   * a coloured custom text view in onPrepareOptionsMenu.
   */
  private String menuTitle;
  private int menuTextColor;

  /**
   * Read once in onCreate from isHomeAsUpEnabled(), so later changes to that answer are not seen
   * by onOptionsItemSelected.
   */
  private boolean finishOnHome;

  public ImmersionBar mImmersionBar;

  protected String className;

  /**
   * Null when getLayoutId() is not positive, and set back to null in onDestroy.
   */
  protected Z binding;

  /**
   * Created on the first startActivityWithCallback call; each entry is removed once its result has
   * been delivered.
   */
  private SparseArray<ActivityResultCallback> activityResultCallbacks;

  public interface ActivityResultCallback {
    void onResult(int resultCode, Intent intent);
  }

  /**
   * Only used when swipe-back is enabled. The shadow is added first so it lies beneath the swipe
   * layout.
   */
  private View createContentLayout() {
    RelativeLayout contentLayout = new RelativeLayout(this);
    // Registering the listener here is what makes onSwipeProgress fire, and that is the only place
    // shadowView is faded.
    swipeBackLayout = new SwipeBackLayout(this);
    swipeBackLayout.setOnSwipeBackListener(this);
    shadowView = new ImageView(this);
    shadowView.setBackgroundColor(getResources().getColor(R.color.black_p50));
    contentLayout.addView(shadowView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    contentLayout.addView(swipeBackLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    return contentLayout;
  }

  /**
   * For each of three private InputMethodManager fields read by reflection, a field holding a View
   * of the given context is set to null so the manager no longer references that activity. The
   * loop returns at the first View that belongs to a different context, leaving the remaining
   * fields untouched. Any reflection failure, such as a field absent on the running platform, is
   * caught and printed per field before the next name is tried.
   */
  @SuppressLint("PrivateApi")
  @SuppressWarnings({
          "unused", "JavaReflectionMemberAccess"
  })
  public static void fixInputMethodLeak(Context context) {
    if (context == null) {
      return;
    }
    InputMethodManager imm =
            (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm == null) {
      return;
    }
    String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
    Field f;
    Object obj_get;
    for (String param : arr) {
      try {
        f = imm.getClass().getDeclaredField(param);
        if (!f.isAccessible()) {
          f.setAccessible(true);
        }
        obj_get = f.get(imm);
        if (obj_get != null && obj_get instanceof View) {
          View v_get = (View) obj_get;
          if (v_get.getContext() != context) { // 持有的不是要销毁的context，直接返回
            return;
          }
          f.set(imm, null); // 置空，破坏掉path to gc节点
        }
      } catch (Throwable t) {
        t.printStackTrace();
      }
    }
  }

  /**
   * Default off; a subclass returning true gets getImmersionBar().init() as the last step of
   * onCreate.
   */
  protected boolean isImmersionEnabled() {
    return false;
  }

  /**
   * Called only once, by getImmersionBar(), when mImmersionBar is still null.
   */
  protected ImmersionBar createImmersionBar() {
    return ImmersionBar.with(this).statusBarDarkFont(isStatusBarDarkFont());
  }

  protected boolean isStatusBarDarkFont() {
    // 默认为 true
    return true;
  }

  /**
   * helper.ActivityHelper is written out in full because action.ActivityHelper is imported under
   * the same simple name.
   */
  @Override public void RxViewClick(View view) {
    helper.ActivityHelper.rxViewClick(this, view);
  }

  @Override public void onClick(View view) {
    helper.ActivityHelper.onClick(this, view);
  }

  public void setOnClickIds(int... ids) {
    helper.ActivityHelper.setOnClickIds(this, ids);
  }

  public void setOnClickViews(View... views) {
    helper.ActivityHelper.setOnClickViews(this, views);
  }

  public void setOnLongClickIds(int... ids) {
    helper.ActivityHelper.setOnLongClickIds(this, ids);
  }

  public void setOnLongClickViews(View... views) {
    helper.ActivityHelper.setOnLongClickViews(this, views);
  }
  /**
   * Reflects the latest intent because onNewIntent calls setIntent; null when the intent carries
   * no extras.
   */
  @Override public Bundle getBundle() {
    return getIntent().getExtras();
  }

  public String getStringArg(String key) {
    return BundleHelper.getString(this, key);
  }

  public int getIntValue(String key, int defaultValue) {
    return BundleHelper.getInt(this, key, defaultValue);
  }

  public Serializable getSerializableArg(String key) {
    return BundleHelper.getSerializable(this, key);
  }

  public ArrayList getListArg(String key) {
    return BundleHelper.getList(this, key);
  }

  /**
   * A tap on empty space of the content view hides the keyboard of whichever view has focus.
   */
  private void onRootClick(View view) {
    hideKeyboard(getCurrentFocus());
  }

  /**
   * Installed by onCreate only when getLayoutId() is positive; override to drop the
   * tap-to-hide-keyboard behaviour.
   */
  protected void setRootClickListener() {
    getContentView().setOnClickListener(v -> onRootClick(v));
  }

  public boolean isHomeAsUpEnabled() {
    return BaseViewHelper.isHomeAsUpEnabled(this);
  }

  public void unregisterBus() {
    HandlerHelper.release(this);
  }

  /**
   * Receives either the non-empty list from getViewModels() or a one-element list holding the
   * default view model.
   */
  protected void onViewModelsReady(List<BasePresenter> list) {

  }

  public ImmersionBar getImmersionBar() {
    if (mImmersionBar == null) {
      mImmersionBar = createImmersionBar();
    }
    return mImmersionBar;
  }

  /**
   * Denials run the callback's default onDenied first and then onPermissionDenied with the "never"
   * flag unchanged; grants go straight to onPermissionGranted with the "all" flag.
   */
  public void requestPermissions(String[] permissions) {
    XXPermissions.with(this).permission(permissions).request(new OnPermissionCallback() {
      @Override
      public void onDenied(List<String> list, boolean never) {
        OnPermissionCallback.super.onDenied(list, never);
        onPermissionDenied(list, never);
      }

      @Override
      public void onGranted(List<String> list, boolean all) {
        onPermissionGranted(list, all);
      }
    });
  }

  /**
   * When true, onStart registers this activity with BusHolder; onDestroy unregisters it whatever
   * this returns.
   */
  public boolean isEventBusEnabled() {
    return false;
  }

  public Z getBinding() {
    return binding;
  }

  /**
   * DataBindingUtil.setContentView already installs the layout; onCreate then calls setContentView
   * again, either with the same root or with the swipe container that holds it.
   */
  public Z createBinding() {
    return DataBindingUtil.setContentView(this, getLayoutId());
  }
  public Activity getActivity() {
    return ActivityHelper.getActivity(this);
  }

  protected List<BasePresenter> getViewModels() {
    return null;
  }

  /**
   * A null or empty list from getViewModels() falls back to createDefaultViewModel(); if that is
   * also null, onViewModelsReady is never called.
   */
  public void initViewModels() {
    List<BasePresenter> viewModelList = getViewModels();
    if (viewModelList != null && viewModelList.size() > 0) {

      onViewModelsReady(viewModelList);
    } else {
      BasePresenter viewModel = createDefaultViewModel();
      if (viewModel != null) {
        List<BasePresenter> list = new ArrayList<>();
        list.add(viewModel);

        onViewModelsReady(list);
      }
    }
  }

  protected abstract BasePresenter createDefaultViewModel();

  /**
   * The factory returns the supplied instance whatever class is asked for; the model
   * ViewModelHelper returns is then attached to this activity.
   */
  public <T extends BasePresenter> T createViewModel(Class<T> modelClass,
                                       T viewModel) {
    T model = ViewModelHelper.ofActivity(this, modelClass, new ViewModelProvider.Factory() {
      @NonNull @Override
      public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) viewModel;
      }
    });
    model.attach(this);
    return model;
  }

  /**
   * Each resumed BaseFragment is offered the event in list order, and the first that returns true
   * consumes it; otherwise normal dispatch runs.
   */
  @Override public boolean dispatchKeyEvent(KeyEvent event) {
    for (final Fragment fragment : getSupportFragmentManager().getFragments()) {
      if (fragment instanceof BaseFragment && fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
        if (((BaseFragment) fragment).dispatchKeyEvent(event)) {
          return true;
        }
      }
    }
    return super.dispatchKeyEvent(event);
  }

  @Override
  public void onSwipeProgress(float fractionScreen, float fractionAnchor) {
    // Shadow opacity falls as the swipe advances: fractionAnchor 0 gives alpha 1, 0.5 gives 0.5,
    // and 1 leaves it fully transparent.
    shadowView.setAlpha(1 - fractionAnchor);
  }

  @Override
  public void finish() {
    super.finish();
    hideKeyboard(getCurrentFocus());
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public Resources getResources() {
    // Any font scale from system settings is reset to 1.0, so a user setting of 1.3 still draws
    // text at layout size; the configuration is written only when the scale differs.
    Resources resources = super.getResources();
    if (resources != null) {
      Configuration config = resources.getConfiguration();
      if (config != null && config.fontScale != 1.0f) {
        config.fontScale = 1.0f; // 设置回默认值
        resources.updateConfiguration(config, resources.getDisplayMetrics());
      }
    }
    return resources;
  }

  public ViewGroup getContentView() {
    return findViewById(android.R.id.content);
  }

  public void hideKeyboard(View view) {
    KeyboardHelper.hideKeyboard(this, view);
  }

  /**
   * Unlike the other keyboard methods this uses the EditText's own context and window token, so
   * the view must be non-null and attached to a window.
   */
  public void hideSoftInput(EditText editText) {
    InputMethodManager inputMethodManager =
            (InputMethodManager) editText.getContext().getSystemService(INPUT_METHOD_SERVICE);
    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
  }

  public void toggleSoftInput(View view) {
    KeyboardHelper.toggleSoftInput(this, view);
  }

  public void showKeyboard(View view) {
    KeyboardHelper.showKeyboard(this, view);
  }

  /**
   * Handler and posts are keyed on this activity in HandlerHelper and released by unregisterBus()
   * in onDestroy.
   */
  public Handler getMainHandler() {
    return HandlerHelper.getHandler(this);
  }

  @Override
  public boolean post(Runnable runnable, long uptimeMillis) {
    return HandlerHelper.post(this, runnable, uptimeMillis);
  }

  public boolean postDelayed(Runnable runnable, long delayMillis) {
    return HandlerHelper.postDelayed(this, runnable, delayMillis);
  }

  public void showPopup(PopupView popupView, int gravity, PopupView.Listener listener) {
    ActivityHelper.showPopup(this, popupView, gravity, listener);
  }

  protected BaseHelper getBaseHelper() {
    if (this.baseHelper == null) {
      this.baseHelper = BaseHelperFactory.create(this);
    }
    return this.baseHelper;
  }

  /**
   * Every launch that takes a request code, including startActivityWithCallback, hides the
   * keyboard first.
   */
  @Override
  public void startActivityForResult(Intent intent, int requestCode, Bundle bundle) {

    hideKeyboard(getCurrentFocus());
    super.startActivityForResult(intent, requestCode, bundle);
  }

  public void startActivityWithCallback(Intent intent, Bundle bundle,
                                        ActivityResultCallback callback) {
    if (activityResultCallbacks == null) {
      activityResultCallbacks = new SparseArray<>(1);
    }

    Random random = new Random();

    // nextInt(65536) yields 0 to 65535, keeping the request code within 16 bits.
    int requestCode = random.nextInt((int) Math.pow(2, 16));

    activityResultCallbacks.put(requestCode, callback);
    startActivityForResult(intent, requestCode, bundle);
  }

  public void startActivityForResultCallback(Intent intent, ActivityResultCallback callback) {
    startActivityWithCallback(intent, null, callback);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A request code with a registered callback is handled only there and removed; any other
    // result goes on to the superclass.
    if (activityResultCallbacks != null) {
      ActivityResultCallback callback = activityResultCallbacks.get(requestCode);
      if (callback != null) {
        callback.onResult(resultCode, data);
        activityResultCallbacks.remove(requestCode);
        return;
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  protected void startTargetActivity(Class<? extends Activity> targetActivity, Intent intent) {
    intent.setClass(this, targetActivity);
    startActivity(intent);
  }

  /**
   * Finishes the passed activity, which need not be this one, right after starting the target.
   */
  protected void startTargetActivityAndFinish(Class<? extends Activity> targetActivity,
                                              Intent intent,
                                              Activity activity) {
    intent.setClass(this, targetActivity);
    startActivity(intent);
    activity.finish();
  }

  /**
   * These values are read when the options menu is created and prepared.
   */
  protected void setMenuTitle(String menuTitle, int menuTextColor){
    this.menuTitle = menuTitle;
    this.menuTextColor = menuTextColor;
  }

  protected void setMenuItem(String menuTitle, int menuIconRes, int menuTextColor) {
    this.menuTitle = menuTitle;
    this.menuIconRes = menuIconRes;
    this.menuTextColor = menuTextColor;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    try {
      // Any exception from fixing portrait orientation is ignored so creation continues.
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } catch (Exception ex) {

    }
    // A launcher MAIN intent arriving at an activity that is not the task root finishes it at
    // once, so tapping the app icon again does not stack a second copy; the early return skips
    // every later setup step.
    if (!isTaskRoot()) {
      Intent intent = getIntent();
      String action = intent.getAction();
      if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
              action != null && action.equals(Intent.ACTION_MAIN)) {
        finish();
        return;
      }
    }
    // Used as the log tag in onLowMemory.
    className = getClass().getSimpleName();
    swipeBackEnabled = isSwipeBackEnabled();
    finishOnHome = isHomeAsUpEnabled();
    if (getLayoutId() > 0) {
      this.binding = createBinding();
      if (this.binding != null) {
        if (this.swipeBackEnabled) {
          setContentView(createContentLayout());
          swipeBackLayout.addView(binding.getRoot());
        } else {
          setContentView(this.binding.getRoot());
        }
      }
      setRootClickListener();
    }
    StatusBarHelper.setColor(this, this.getResources().getColor(R.color.white), true);
    StatusBarHelper.fitContainer(getWindow(), androidx.appcompat.R.id.action_bar_container);
    // View models are set up before initData so data and view initialisation can rely on them;
    // initData(Bundle) runs before initData().
    initViewModels();
    initData(savedInstanceState);
    initData();
    initView();
    initListener();

    if (isImmersionEnabled()) {
      getImmersionBar().init(); // 所有子类都将继承这些相同的属性
    }
  }

  @Override protected void onStart() {
    super.onStart();
    // Registration only happens here, so the bus sees the activity from its first start onward.
    if (isEventBusEnabled()) {
      BusHolder.getInstance().register(this);
    }
  }

  @Override protected void onResume() {
    super.onResume();
    getBaseHelper().resume();
  }

  @Override protected void onPause() {
    super.onPause();
    getBaseHelper().pause();
  }

  @Override protected void onStop() {
    super.onStop();
  }

  @Override protected void onDestroy() {
    // The input-method fields are cleared, bus and BaseHelper released and the binding dropped
    // after super.onDestroy, then handler posts are released last.
    super.onDestroy();
    fixInputMethodLeak(this);
    BusHolder.getInstance().unregister(this);
    getBaseHelper().destory();
    if (this.binding != null) {
      this.binding = null;
    }
    unregisterBus();
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replacing the stored intent keeps getIntent() and getBundle() in step with the newest
    // launch.
    setIntent(intent);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // The single-item menu is inflated only when an icon or a non-empty title is set; returning
    // true still lets the menu show.
    if (menuIconRes != 0 || TextUtils.isEmpty(menuTitle) == false) {
      getMenuInflater().inflate(R.menu.menu_activity_base_top_bar, menu);
    }
    return true;
  }

  @Override public boolean onPrepareOptionsMenu(Menu menu) {
    if (menuIconRes != 0) {
      menu.findItem(R.id.menu_1).setIcon(menuIconRes);
    }

    // A title with no colour uses the normal item title, and clicks arrive through
    // onOptionsItemSelected.
    if (TextUtils.isEmpty(menuTitle) == false && menuTextColor == 0) {
      menu.findItem(R.id.menu_1).setTitle(menuTitle);
    }

    // A coloured title is drawn by a custom action view, for example red 14sp text with 15dp right
    // padding; an action view does not trigger onOptionsItemSelected, so its own listener calls
    // onSave.
    if (TextUtils.isEmpty(menuTitle) == false && menuTextColor != 0) {
      TextView textView = new TextView(this);
      textView.setTextColor(menuTextColor);
      textView.setText(menuTitle);
      textView.setTextSize(14);
      textView.setId(0);
      textView.setPadding(0, 0, DpUtil.dp2px(this, 15), 0);
      menu.findItem(R.id.menu_1).setActionView(textView);
      textView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onSave();
        }
      });
    }
    return super.onPrepareOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Home runs onHomeClick and then finishes only when finishOnHome was set; every item is
    // reported as handled by returning true.
    if (item.getItemId() == android.R.id.home) {
      onHomeClick();
      if (finishOnHome) {
        finish();
      }
    } else if (item.getItemId() == R.id.menu_1) {
      onSave();
    }
    return true;
  }

  @Override public void onLowMemory() {
    LogUtils.log(className, "系统内存不足，请释放一些资源...");
    super.onLowMemory();
  }

  @Override public void onTrimMemory(int level) {
    super.onTrimMemory(level);
    // TRIM_MEMORY_UI_HIDDEN and every higher level, including the background levels, release
    // SQLite's spare memory.
    if (level >= TRIM_MEMORY_UI_HIDDEN) {
      SQLiteDatabase.releaseMemory();
    }
  }
}
