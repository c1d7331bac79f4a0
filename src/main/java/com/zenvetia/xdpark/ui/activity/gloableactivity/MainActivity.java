/*
 * Hosts five bottom-tab fragments in a view pager and routes incoming signals to them: bus events,
 * notification intents and messages posted to the static MessageHandler switch tabs, update the
 * unread badge, or queue delayed notifications and confirm dialogs. Startup state (login flag,
 * session id, key, a pending crash log and a referral result) is read from preferences into
 * AppState. A polling update service runs from initView until onDestroy. Location permission is
 * asked for through an explanatory dialog, and a refusal is stored in preferences so later starts
 * skip it. The wallet presenter pushes user changes that refresh the drawer header.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.onestravel.one.navigation.androidx.OneBottomNavigationBar;

import com.hjq.permissions.XXPermissions;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;
import com.zenvetia.xdpark.app.XdParkApp;
import com.zenvetia.xdpark.database.model.MessageInfoItem;
import com.zenvetia.xdpark.model.ThemeItem;
import com.zenvetia.xdpark.model.UserBean;
import com.zenvetia.xdpark.net.bean.VersionInfoResponse;
import com.zenvetia.xdpark.service.UpdateService;

import app.adapter.DrawerAdapter;
import app.base.ActivityStack;
import app.base.DialogView;
import app.bus.BusHolder;
import app.bus.EventMessage;
import app.click.DoubleClickHelper;
import databinding.ActivityMainBinding;
import app.dialog.ConfirmDialog;
import dialog.MessageDialog;
import org.greenrobot.eventbus.Subscribe;
import kotlin.jvm.functions.Function2;
import helper.ActivityHelper;
import helper.KeyboardHelper;
import app.home.HomeFragment;
import app.home.InformationFragment;
import app.home.OrderFragment;
import app.home.ParkMapFragment;
import app.home.ProfileFragment;
import image.ImageConfig;
import image.ImageLoader;
import util.LogUtils;
import app.notify.NotificationHelper;
import app.parking.AppConfig;
import app.parking.AppState;
import app.result.CancellationResult;
import util.CollectionUtils;
import util.JsonUtil;
import app.util.PollingUtils;
import util.PreferenceUtils;
import viewmodel.AppealCancellationViewModel;
import session.WalletPresenter;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements WalletView so the wallet presenter taken from the application can push user and
 * balance changes to this screen.
 */
public class MainActivity extends AppActivity implements WalletPresenter.WalletView {
    /**
     * Set in initView; every view access goes through it, so nothing that touches views can work
     * before initView has run.
     */
    ActivityMainBinding binding;

    /**
     * Static so other code can post messages without holding the activity; each new instance
     * replaces it in initView, and onDestroy clears it only if it still belongs to the instance
     * being destroyed.
     */
    public static MessageHandler mHandler;
    private String invoiceUrl;// ?token=xxx
    /**
     * Index into fragments of the tab last chosen in the bottom bar, from 0 to 4.
     */
    private int selectedTab = 0;
    private ArrayList<Fragment> fragments;
    /**
     * Set only by the bottom-bar listener, so it stays null until a selection is reported.
     */
    private Fragment currentFragment;
    private DrawerAdapter drawerAdapter;
    private UserBean userBean;
    /**
     * Launching page name from the "frompage" argument; WelcomeActivity triggers a version check
     * and LoginActivity a theme reload.
     */
    private String fromPage;
    /**
     * Decides whether the permission request also asks for background location.
     */
    private boolean hasBackgroundLocation = false;
    private String[] permissions;
    private WalletPresenter walletPresenter;
    /**
     * Last unread count shown on tab 1, compared with each new count to decide whether event 276
     * is posted.
     */
    private int msgCount;
    private ThemeItem themeItem;
    public AppealCancellationViewModel requestViewModel;
    private String themeJson;
    /**
     * When true, back presses go to the bus as event 10023 instead of navigating or exiting.
     */
    private boolean backInterceptEnabled = false;

    /**
     * The canonical class name is the key under which PollingUtils schedules the service, and
     * stopUpdateService must pass the same key to cancel it.
     */
    private void startUpdateService() {
        PollingUtils.startPolling(this, AppConfig.CHECK_UPDATE_INTERVAL, UpdateService.class, UpdateService.class.getCanonicalName());
    }

    private void stopUpdateService() {
        PollingUtils.stopPolling(this, UpdateService.class, UpdateService.class.getCanonicalName());
    }

    /**
     * Returns early for a destroyed activity, because the image load and text update would touch
     * dead views. The number is masked to its first 3 and last 4 characters, e.g. 12345678901
     * becomes 123****8901.
     */
    private void showUserInfo(UserBean user) {
        if(isDestroyed()){
            return;
        }
        // Without a head image path, the header keeps whatever image it already shows.
        if (!CollectionUtils.isEmpty(user.getHead_mimg_path())) {
            ImageLoader.getInstance().load(binding.ivDrawHeader, user.getHead_mimg_path(), new ImageConfig.Options(R.drawable.q3, R.drawable.q3));
        }
        binding.tvPhoneNumber.setText(CollectionUtils.left(user.getMobilenum(), 3) + "****" +
                CollectionUtils.right(user.getMobilenum(), 4));
    }

    /**
     * Reads the saved theme JSON. Colours "1", "3" and "4" swap the bottom-bar menu and colour
     * list and apply a named skin; any other non-empty colour, or a missing or unparsable theme,
     * falls back to the "default" skin.
     */
    private void applyTheme() {
        themeJson = PreferenceUtils.getString("THEMEJSON");
        themeItem = JsonUtil.fromJson(themeJson, ThemeItem.class);
        if (themeItem != null) {
            // an empty colour or colour "2" keeps the current skin
            if (!CollectionUtils.isEmpty(themeItem.getTheme_color())) {
                String themeColor = themeItem.getTheme_color();
                switch (themeColor) {
                    case "1":
                        binding.oneBottomLayout.setMenu(R.menu.i);
                        binding.oneBottomLayout.setItemColorStateList(R.drawable.bx);
                        changeSkin("redskin");
                        break;
                    case "2":
                        break;
                    case "3":
                        binding.oneBottomLayout.setMenu(R.menu.h);
                        binding.oneBottomLayout.setItemColorStateList(R.drawable.bw);
                        changeSkin("greenskin");
                        break;
                    case "4":
                        binding.oneBottomLayout.setMenu(R.menu.g);
                        binding.oneBottomLayout.setItemColorStateList(R.drawable.bv);
                        changeSkin("grayskin");
                        break;
                    default:
                        changeSkin("default");
                }
            }
        } else {
            changeSkin("default");
        }
        // Selecting tab 0 after a possible setMenu puts the bar back on the first tab, whichever
        // branch ran. The sticky post lets subscribers that register later still receive event
        // 10295.
        binding.oneBottomLayout.setSelected(0, 0);
        BusHolder.getInstance().postSticky(new EventMessage<>(10295));
    }

    /**
     * Clears the flag set when the permission dialog opened. It then lets the home fragment offer
     * fingerprint login if it has not built that dialog yet; while currentFragment is null this
     * step does nothing.
     */
    private void onPermissionDialogDone() {
        PreferenceUtils.putBoolean("isShowWarnPermDialog", false);
        if (getCurrentFragment() instanceof HomeFragment && !((HomeFragment) getCurrentFragment()).isInitFingerDialog) {
            ((HomeFragment) getCurrentFragment()).checkFingerprintLogin();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // The order of additions fixes the tab indices used throughout this class: 0 home, 1
        // orders, 2 park map, 3 information, 4 profile.
        binding = (ActivityMainBinding) getBinding();
        fragments = new ArrayList<>();
        fragments.add(HomeFragment.newInstance());
        fragments.add(OrderFragment.newInstance());
        fragments.add(ParkMapFragment.newInstance());
        fragments.add(InformationFragment.newInstance());
        fragments.add(ProfileFragment.newInstance());
        binding.oneBottomLayout.attachViewPager(getSupportFragmentManager(),
                binding.vpHomePager, fragments);
        if (userBean != null) {
            showUserInfo(userBean);
        }
        // A new instance takes over the static handler, so posted messages reach the newest
        // activity.
        mHandler = new MessageHandler(this);
        startUpdateService();
        // Runs on every creation; a user who is not logged in is sent to LoginActivity from here.
        handleNotificationIntent(getIntent());
        // Only a "printer_tag" extra equal to "1" sends the fingerprint-login setting request.
        if (getIntent() != null && getIntent().getStringExtra("printer_tag")!=null){
            if (getIntent().getStringExtra("printer_tag").equals("1")){
                requestFingerprintLogin();
            }
        }
        setupDrawer();
        // Shows the location dialog at start unless a refusal has already been stored.
        requestLocationPermission();
        // The theme is reapplied here only when the launch came from the login page; otherwise it
        // changes through onSkinChanged.
        if (!CollectionUtils.isEmpty(fromPage) && fromPage.contains("LoginActivity")) {
            applyTheme();
        }
    }

    @Override
    public void initListener() {
        binding.oneBottomLayout.setOnItemSelectedListener(new Function2<OneBottomNavigationBar.Item, Integer, Boolean>() {
            @Override
            public Boolean invoke(OneBottomNavigationBar.Item selectItem, Integer index) {
                // Keeps selectedTab and currentFragment in step with the bar, then shows the home
                // fragment's float (1) on tab 0 and hides it (0) on the other tabs.
                selectedTab = index;
                currentFragment = fragments.get(selectedTab);
                // The cast relies on HomeFragment staying first in the fragments list.
                HomeFragment home = (HomeFragment) fragments.get(0);
                if (index == 0) {
                    home.toggleFloat(1);
                } else if (index == 1 || index == 2 || index == 3 || index == 4) {
                    home.toggleFloat(0);
                }
                return false;
            }
        });
        setOnClickIds(R.id.t_, R.id.th);
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    /**
     * Lets a screen take over back presses until it turns this off again.
     */
    public void setBackInterceptEnabled(boolean enabled) {
        backInterceptEnabled = enabled;
    }

    /**
     * msg.obj is cast before the switch, so every message must carry a MessageInfoItem or null.
     * Codes 10/11 and 16–19 also read its title and text; without an item, or once the activity is
     * gone, they show nothing.
     */
    public static class MessageHandler extends Handler {
        /**
         * A soft reference lets the activity be collected while messages are still queued;
         * handleMessage then skips the activity work.
         */
        private final SoftReference<MainActivity> activityRef;

        public MessageHandler(MainActivity activity) {
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MessageInfoItem obj = (MessageInfoItem) msg.obj;
            MainActivity activity = activityRef.get();
            super.handleMessage(msg);

            // Codes 10 and 11 post event 306 even when nothing was shown; codes 16 to 19 post
            // nothing themselves, because their dialog's cancel button posts it instead.
            switch (msg.what) {
                case 10:
                case 11:
                    if (activity != null && obj != null) {
                        activity.showDelayedNotification(msg.what, obj.getTitle(), obj.getText());
                    }
                    BusHolder.getInstance().post(new EventMessage<>(306));
                    break;
                case 16:
                case 17:
                case 18:
                case 19:
                    if (activity != null && obj != null) {
                        activity.showDelayedNotice(msg.what, obj.getTitle(), obj.getText(), "去缴费");
                    }
                    break;
                default:
                    BusHolder.getInstance().post(new EventMessage<>(306));
                    break;
            }
            super.handleMessage(msg);
        }
    }

    @Override
    protected BasePresenter createDefaultViewModel() {
        // Also keeps the view model in requestViewModel, which the fingerprint and crash-log
        // requests use, so they depend on this having been called first.
        return requestViewModel = createViewModel(AppealCancellationViewModel.class, new AppealCancellationViewModel(getApplication()));
    }

    /**
     * Sends the mobile number with fingerprintlogin set to "0" and observes the result for as long
     * as this activity's lifecycle lasts.
     */
    private void requestFingerprintLogin() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobilenum",getMobileNum());
        map.put("fingerprintlogin","0");
        requestViewModel.setFingerprintLogin(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> result) {
                if (result.getStatusCode().equals("0")){

                }else if (result.getStatusCode().equals("-1")){

                }else if (result.getStatusCode().equals("1")){
                }
            }
        });
    }

    /**
     * Skips a path whose file no longer exists. Status "0" clears the stored last_crash path so
     * the next start does not upload it again; status "-1" logs the server message and keeps the
     * path, so initData tries again on the next start.
     */
    public void uploadCrashLog(File file) {
        if (!file.exists()) return;
        Map<String, Object> map = new HashMap<>();
        requestViewModel.uploadCrashLog(map, file).observe(
                this, new Observer<BaseDto<Object>>() {
                    @Override
                    public void onChanged(BaseDto<Object> result) {
                        if (result.getStatusCode().equals("0")) {
                            PreferenceUtils.putString("last_crash","");
                        } else if (result.getStatusCode().equals("-1")) {
                            LogUtils.log("上传错误日志", ((CancellationResult) result.getData()).getMessage());
                        } else if (result.getStatusCode().equals("1")) {
                        }
                    }
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        PreferenceUtils.getBoolean("initAlready", false);
        // Reports privacy-policy consent to MobSDK; onPolicyGranted runs only on success, and a
        // failure is ignored.
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void aVoid) {
                onPolicyGranted();
            }

            @Override
            public void onFailure(Throwable throwable) {

            }
        });
        // The push client is set up only while no client id is held.
        if (AppState.clientId == null || AppState.clientId.isEmpty()) {
            initPushClient();
        }
        userBean = getUserBean();
        walletPresenter = XdParkApp.getInstance().getWalletPresenter();
        walletPresenter.attachView(this);
        // The login flag defaults to false and the session id to -1 when nothing is stored;
        // onNewIntent reloads these same three values.
        AppState.logined = PreferenceUtils.getBoolean("logined", false);
        AppState.sessionid = PreferenceUtils.getInt("sessionid", -1);
        AppState.key = XdParkApp.getInstance().getKeyProvider().getKey(this);

        fromPage = getStringArg("frompage");
        if (!CollectionUtils.isEmpty(fromPage) && fromPage.contains("WelcomeActivity")) {
            checkVersion(1);
        }
        // A non-empty last_crash path left by an earlier run triggers an upload.
        String lastCrash = PreferenceUtils.getString("last_crash", "");
        if (!lastCrash.isEmpty()) {
            uploadCrashLog(new File(lastCrash));
        }

        // For mobile number N and suffix S, the result is the invoice base URL followed by
        // ?token=N&rtrt=S&deviceId=Android#/.
        invoiceUrl = AppConfig.INVOICE_URL + "?token=" + getMobileNum() + "&rtrt=" + CollectionUtils.getUrlSuffix() + "&deviceId=Android#/";

        // Referral state "1" shows a success toast; "2" shows the stored error text as an error
        // toast, but only when that text is non-empty; any other value shows nothing.
        AppState.referral_state = PreferenceUtils.getString("referral_state", "");
        AppState.referral_errorinfo = PreferenceUtils.getString("referral_errorinfo", "");
        if (AppState.referral_state != null && !AppState.referral_state.isEmpty()) {
            if (AppState.referral_state.equals("1")) {
                showToast("已成功注册, 推荐人可获得推荐奖励!", false);
            } else if (AppState.referral_state.equals("2")) {
                if (AppState.referral_errorinfo != null && !AppState.referral_errorinfo.isEmpty()) {
                    showToast(AppState.referral_errorinfo, true);
                }
            }
        }
    }

    /**
     * An error shows its own icon; both variants close after 2000 ms.
     */
    private void showToast(String text, boolean isError) {
        (isError ? new MessageDialog(this).setIcon(R.drawable.hx) :
                new MessageDialog(this).setIcon(R.drawable.hz))
                .setMessage(text).setDuration(2000).show();
    }

    private void showDelayedNotification(int msgType, String title, String text) {
        // Waits 3000 ms on the main handler, then raises a system notification with the message's
        // title and text.
        getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new NotificationHelper().showNotification(MainActivity.this, title, text);
            }
        }, 3000);
    }

    private void showDelayedNotice(int msgType, String title, String text, String buttonText) {
        // Shows the confirm dialog after 1000 ms; msgType becomes the DialogRunnable code that
        // decides what confirm does.
        getMainHandler().postDelayed(new DialogRunnable(this, title, text, buttonText, msgType), 1000);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reloads only the login state that initData also reads.
        super.onNewIntent(intent);
        AppState.logined = PreferenceUtils.getBoolean("logined", false);
        AppState.sessionid = PreferenceUtils.getInt("sessionid", -1);
        AppState.key = XdParkApp.getInstance().getKeyProvider().getKey(this);
    }

    @Override
    public void onBackPressed() {
        // Order matters: an enabled intercept wins, then any ParkMapFragment that consumes the
        // press, then the double-press exit.
        if (backInterceptEnabled) {
            BusHolder.getInstance().post(new EventMessage<>(10023));
            return;
        }
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ParkMapFragment && ((ParkMapFragment) fragment).handleBackPressed()) {
                return;
            }
        }
        // the first press only shows a hint, a second press in time leaves
        if (!DoubleClickHelper.isOnDoubleClick()) {
            getBaseHelper().showToast(getString(R.string.gp));
            return;
        }
        // Sends the task to the background first, then finishes every activity on the stack 300 ms
        // later.
        moveTaskToBack(false);
        postDelayed(() -> finishAllActivities(), 300L);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() != R.id.t_) {
            view.getId();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the polling that initView started.
        stopUpdateService();
        Handler handler = MainActivity.mHandler;
        if (handler != null) {
            // Clears the static handler only if it still refers to this instance, so destroying an
            // older MainActivity does not wipe the handler of a newer one.
            if (mHandler.activityRef.get() == this) {
                handler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
        }
        if (walletPresenter != null) {
            // Detaches from the wallet presenter, which the application holds and which therefore
            // outlives this activity.
            walletPresenter.setListener(null);
            walletPresenter.removeListener(this);
        }
    }

    /**
     * Logged-out users get a hint and are sent to LoginActivity, whatever the intent holds. Type
     * "10" or "11" opens NoticeActivity with the same intent, "16" to "19" select tab 1, and a
     * missing, empty or other type does nothing.
     */
    public void handleNotificationIntent(Intent intent) {
        Intent toIntent = new Intent();
        Bundle bundle = new Bundle();
        if (!AppState.logined) {
            getBaseHelper().showToast("请先登录!");
            toIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startTargetActivity(LoginActivity.class, toIntent);
            return;
        }
        String type = intent.getStringExtra("type");
        if (type != null && !type.isEmpty()) {
            switch (type) {
                case "10":
                case "11":
                    startTargetActivity(NoticeActivity.class, intent);
                    break;
                case "16":
                case "17":
                case "18":
                case "19":
                    binding.oneBottomLayout.setSelected(1, 1);
                    break;
            }
        }
    }

    private static void finishAllActivities() {
        ActivityStack.getInstance().finishAllActivities();
    }

    /**
     * Delivered on the main thread because handling touches views; a null message is dropped
     * before handleEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage e) {
        if (e != null) {
            handleEvent(e);
        }
    }

    protected void handleEvent(EventMessage e) {
        switch (e.getCode()) {
            // Update event: copies the version data from the payload into the fields that
            // showUpdateDialog reads; a null payload is ignored.
            case 268:
                LogUtils.log(className, "UPDATE_VERSION");
                VersionInfoResponse info = (VersionInfoResponse) e.getPayload();
                if (info != null) {
                    version = info.getVersion();
                    downloadUrl = info.getUrl();
                    fileSize = info.getFilesize();
                    perVersion = info.getPerversion();
                    showUpdateDialog(1, false);
                }
                break;
            // The payload must be an Integer. Event 276 is posted only when the count differs from
            // the last one: 3 followed by 3 posts nothing, while 3 followed by 5 posts once. The
            // badge on tab 1 is refreshed every time.
            case 366:
                int recvMsgCount = (int) e.getPayload();
                if (recvMsgCount != msgCount) {
                    BusHolder.getInstance().post(new EventMessage<>(276));
                }
                binding.oneBottomLayout.setMsgCount(1, recvMsgCount);
                msgCount = recvMsgCount;
                break;
            // Codes 10010, 10032 and 10009 select tabs 1, 2 and 3.
            case 10010:
                binding.oneBottomLayout.setSelected(1, 1);
                break;
            case 10032:
                binding.oneBottomLayout.setSelected(2, 2);
                break;
            case 10009:
                binding.oneBottomLayout.setSelected(3, 3);
                break;
        }
    }

    @Override
    public boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Fills the adapter with 14 empty strings, giving 14 rows. Only row 0 (to tab 2) and row 4 (to
     * tab 1) switch tabs, and every click closes the drawer. The drawer is then locked closed, so
     * a swipe cannot open it.
     */
    private void setupDrawer() {
        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < 14; i++) {
            items.add("");
        }
        drawerAdapter = new DrawerAdapter(items, this);
        binding.rcDrawLayoutItem.setLayoutManager(new LinearLayoutManager(this));
        binding.rcDrawLayoutItem.setAdapter(drawerAdapter);
        drawerAdapter.setOnItemClickListener(new DrawerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (position == 0) {
                    binding.oneBottomLayout.setSelected(2, 2);
                } else if (position == 4) {
                    binding.oneBottomLayout.setSelected(1, 1);
                }
                binding.dlLayout.closeDrawers();
            }
        });
        binding.dlLayout.closeDrawers();
        binding.dlLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardHelper.showKeyboard(this, view);
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardHelper.hideKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardHelper.toggleSoftInput(this, view);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void RxViewClick(View view) {
        ActivityHelper.rxViewClick(this, view);
    }

    @Override
    public void onUserInfoChanged(UserBean userBean) {
        // Ignores a null user; otherwise refreshes the drawer header.
        if (userBean == null) return;
        showUserInfo(userBean);
    }

    @Override
    public void onBalanceChanged(int balance) {

    }

    @Override
    public void onSkinChanged() {
        // Reapplies the saved theme after the base skin change, which also returns the bar to tab
        // 0.
        super.onSkinChanged();
        applyTheme();
    }

    @Override
    public void onPermissionGranted(List<String> permissions, boolean isAll) {
        // A partial grant is stored as a refusal too, so requestLocationPermission will not ask
        // again on later starts.
        if (!isAll) {
            PreferenceUtils.putBoolean("locationPermissionRefuse", true);
        }
        onPermissionDialogDone();
    }

    @Override
    public void onPermissionDenied(List<String> permissions, boolean doNotAskAgain) {
        PreferenceUtils.putBoolean("locationPermissionRefuse", true);
        onPermissionDialogDone();
    }

    /**
     * Sets isShowWarnPermDialog while the dialog is up. Cancel ends the flow through
     * onPermissionDialogDone; confirm asks for coarse and fine location, plus background location
     * when hasBackgroundLocation is set.
     */
    private void showLocationPermissionDialog(String message) {
        PreferenceUtils.putBoolean("isShowWarnPermDialog", true);
        new ConfirmDialog(this)
                .setMessage(message)
                .setConfirmText("确认")
                .setListener(new ConfirmDialog.Listener() {
                    @Override
                    public void onCancel(DialogView dialog) {
                        onPermissionDialogDone();
                    }

                    @Override
                    public void onConfirm(DialogView dialog) {
                        if (hasBackgroundLocation) {
                            permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};
                        } else {
                            permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION};
                        }
                        requestPermissions(permissions);
                    }
                }).show();
    }

    /**
     * Returns at once if a refusal is stored. On API 23 and higher, the dialog is shown unless
     * both coarse and fine location are already granted; below API 23 nothing is asked.
     */
    public void requestLocationPermission() {
        //判断当前是否已经获取了所需权限
        boolean locationPermissionRefuse = PreferenceUtils.getBoolean("locationPermissionRefuse", false);
        if (locationPermissionRefuse) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //当前没有权限
            if ((!XXPermissions.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    && !XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION))
                    || !XXPermissions.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    || !XXPermissions.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                String message = "定位权限";
                message += ":用于第三方百度地图进行定位获取位置，推荐附近的停车点";
                showLocationPermissionDialog(message);
                return;
            }
        }
    }

}
