/*
 * Runs the home screen: a vehicle banner, an activity carousel, a grid of feature tiles and a news
 * list with inline video, under a parallax header that pull-to-refresh stretches and a toolbar
 * that scrolling fades in. initView builds the views and listeners, and onVisible starts location
 * and calls refreshAll to load vehicles and activity windows. Each network method observes a
 * LiveData from the view model and branches on the status code: "0" is success and "-1" goes to
 * the host activity's login-expired handler. A location result flows through onLocationReceived,
 * updateLocation and refreshData, which reload the menu, news and index data. The static
 * vehicleList is shared with the background parking-time task, and the static HomeHandler brings
 * banner rebuilds and video restores back to the main thread.
 */
package app.home;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.MenuAdapter;

import app.bus.BusHolder;
import app.bus.EventMessage;
import app.vehicle.VehicleNotifyTask;

import banner.CarouselAdapter;
import banner.EmptyBannerAdapter;
import banner.NoCarBannerAdapter;
import banner.VehicleBannerAdapter;

import app.base.DialogView;
import base.WeakRefHandler;

import cache.VehicleCache;

import com.baidu.mapapi.model.LatLng;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.gyf.immersionbar.ImmersionBar;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnMultiListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;
import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.lib_common.widget.CustomLinearLayoutManager;
import com.zenvetia.xdpark.app.AppActivity;
import com.zenvetia.xdpark.app.BaseFragment;
import com.zenvetia.xdpark.app.XdParkApp;
import com.zenvetia.xdpark.database.model.VehicleInfo;
import com.zenvetia.xdpark.model.CarouselInfo;
import com.zenvetia.xdpark.model.GetActivityResponse;
import com.zenvetia.xdpark.model.GetActivityWindowListResponse;
import com.zenvetia.xdpark.model.LocationBean;
import com.zenvetia.xdpark.model.MenuItem;
import com.zenvetia.xdpark.model.NewInfo;
import com.zenvetia.xdpark.model.ThemeItem;
import com.zenvetia.xdpark.model.UserBean;
import com.zenvetia.xdpark.net.bean.GetFirstPageIconResponse;
import com.zenvetia.xdpark.net.bean.GetParkpotBusinessFeeResponse;
import com.zenvetia.xdpark.net.bean.GetRoadCalculateFee;
import com.zenvetia.xdpark.net.bean.IndexListResponse;
import com.zenvetia.xdpark.net.bean.LoginWayResponse;
import com.zenvetia.xdpark.net.bean.NewListInfoResponse;
import com.zenvetia.xdpark.net.bean.VehicleListResponse;
import com.zenvetia.xdpark.receiver.ParkFeeBroadcastReceiver;
import com.zenvetia.xdpark.ui.activity.bill.BillActivity;
import com.zenvetia.xdpark.ui.activity.car.AddCarActivity;
import com.zenvetia.xdpark.ui.activity.car.CarManagerActivity;
import com.zenvetia.xdpark.ui.activity.car.PayParkingActivity;
import com.zenvetia.xdpark.ui.activity.car.PayTaxActivity;
import com.zenvetia.xdpark.ui.activity.coupon.ParkingTicketActivity;
import com.zenvetia.xdpark.ui.activity.gloableactivity.LoginManagerActivity;
import com.zenvetia.xdpark.ui.activity.gloableactivity.MainActivity;
import com.zenvetia.xdpark.ui.activity.gloableactivity.MenuEditActivity;
import com.zenvetia.xdpark.ui.activity.gloableactivity.NoticeActivity;
import com.zenvetia.xdpark.ui.activity.information.InformationDetailActivity;
import com.zenvetia.xdpark.ui.activity.monthlycar.MonthlyHomeActivity;
import com.zenvetia.xdpark.ui.activity.payactivity.RechargeActivity;
import com.zenvetia.xdpark.ui.activity.roadmonthly.RoadMonthlyHomeActivity;
import com.zenvetia.xdpark.widget.home.HomeBannerView;
import com.zenvetia.xdpark.widget.home.HomeBindCarView;

import app.parking.AppConfig;
import app.parking.AppState;
import app.parking.AreaTable;

import databinding.HomeBannerLayoutBinding;
import databinding.HomeBindcarLayoutBinding;
import databinding.FragmentHomeLayoutBinding;

import dialog.ActivityDialog;
import dialog.AreaPopupDialog;
import app.dialog.ConfirmDialog;
import dialog.DisableAutoPayDialog;
import dialog.EnableAutoPayDialog;
import dialog.AgreementDialog;

import helper.ListMerger;
import util.LogUtils;
import helper.MapNavigator;
import helper.ThemeHelper;

import image.ImageLoader;
import image.ImageOptions;

import listener.ItemClickListener;

import location.LocationHelper;

import map.MapHelper;

import menu.MenuStore;
import menu.OnMenuItemClickListener;

import news.NewsAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.CollectionUtils;
import util.DateUtils;
import util.DpUtil;
import util.JsonUtil;
import util.NetworkUtil;
import util.PhoneUtils;
import util.PreferenceUtils;
import util.ScreenUtil;

import viewmodel.AppealCancellationViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment implements LocationHelper.LocationCallback, OnMenuItemClickListener<MenuItem> {

    /**
     * Item id of the extra "add" tile that setupMenu appends. onItemClick sends it to
     * MenuEditActivity, and it is kept apart from the positive ids that method switches on.
     */
    public static final int ID_ADD_ITEM = -1;
    private int themeTextColor;
    private ImageView payIcon;
    private Drawable payOnDrawable;
    private Drawable payOffDrawable;
    /**
     * Holds the time-tick and time-changed actions, filled in initView. registerTimeReceiver pairs
     * it with parkFeeReceiver once vehicles are shown.
     */
    private IntentFilter timeFilter;
    private Drawable topBgDrawable;
    private Drawable defaultTopBgDrawable;
    /**
     * Set to the vehicle handed to the banner's parking-lot pay callback just before
     * openParkpotPayment runs.
     */
    private VehicleInfo parkpotVehicle;
    private Drawable topInfoDrawable;
    /**
     * Set to the vehicle handed to the banner's roadside pay callback just before openRoadPayment
     * runs.
     */
    private VehicleInfo roadVehicle;
    private Drawable defaultTopInfoDrawable;
    /**
     * Set by the banner's auto-pay click before either auto-pay dialog opens. updateAutoPay reads
     * its plate type and number, so it must be set before that request is sent.
     */
    private VehicleInfo selectedVehicle;
    private Drawable toolbarDrawable;
    private LocationBean location;
    private Drawable defaultToolbarDrawable;
    private ParkFeeBroadcastReceiver parkFeeReceiver;
    /**
     * Raw theme JSON from preferences. theme is parsed from it, and its non-zero themeid is sent
     * with the menu and index requests.
     */
    private String themeJson;
    /**
     * Placeholder shimmer over the menu grid. It is shown from initMenuHelper until the first
     * successful menu response hides it.
     */
    private RecyclerViewSkeletonScreen menuSkeletonScreen;
    private ThemeItem theme;
    /**
     * Parsed from the vehicle's is_auto_pay string. 0 opens the enable dialog and any other value
     * opens the disable dialog.
     */
    private int autoPayState;
    /**
     * Becomes 1 once the repay warning has been shown by this fragment instance, so an unchanged
     * count does not show it again.
     */
    private int warnShown;
    private int repayCount;
    /**
     * Stays 0 while the menu skeleton may be on screen and becomes -1 after the first successful
     * menu load hides it. refreshData checks it so the skeleton is not shown again over real
     * tiles.
     */
    private int menuState = 0;
    /**
     * Copy of the "refreshbanner" preference. initData resets it to 0 and the first
     * location-driven updateLocation sets it to 1.
     */
    private int refreshBannerFlag;
    private final int zeroStateA = 0;
    private final int zeroStateB = 0;
    /**
     * Half of the refresh header's drag offset, stored by onHeaderMoving. The scroll listener also
     * uses it to translate the parallax image.
     */
    private int scrollOffset = 0;
    /**
     * Page scroll position clamped to the range 0 to the 74 dp threshold. It drives the toolbar
     * alpha and is subtracted from scrollOffset for the parallax.
     */
    private int scrollY = 0;
    private boolean locationReady = false;
    /**
     * Set to true by onVisible after it calls refreshAll and back to false when a vehicle list
     * arrives. As a result, onVisible refreshes again on each later visibility unless a vehicle
     * request is still outstanding.
     */
    private boolean firstLoad;
    private final boolean zeroStateFlag = false;
    /**
     * Guards onLocationFailed so the stored-location fallback runs once. onLocationReceived clears
     * it again.
     */
    private boolean locationRequested;
    /**
     * Keeps registerTimeReceiver from registering the receiver twice. unregisterTimeReceiver
     * clears it.
     */
    private boolean receiverRegistered = false;
    /**
     * Time of the last onPause in milliseconds. onVisible refreshes again when more than 60000 ms
     * have passed since then, and 0 means no pause yet.
     */
    private Long lastPauseTime = 0L;
    private final String emptyHint = "";
    private final String emptySubHint = "";
    private String mobileNum;
    private String activityUrl;
    private double latitude;
    private double longitude;
    private FragmentHomeLayoutBinding binding;
    private String cityCode;
    private AppealCancellationViewModel viewModel;
    private String invoiceUrl;
    private MenuAdapter menuAdapter;
    private ActivityDialog popupDialog;
    private NewsAdapter newsAdapter;
    private int activityId;
    private CarouselAdapter carouselAdapter;
    private GetActivityResponse activityInfo;
    private VehicleBannerAdapter vehicleBannerAdapter;
    /**
     * Non-null only after showActivityFloat has built a float. Until then toggleFloat does
     * nothing.
     */
    private EasyFloat.Builder floatBuilder;
    private EmptyBannerAdapter emptyBannerAdapter;
    /**
     * View that the scroll listener watches. When it leaves the visible area the video shrinks to
     * a small window, and when it comes back the video is restored.
     */
    private View previewView;
    private NoCarBannerAdapter noCarBannerAdapter;
    /**
     * Set to true when the handler restores a small-window video to normal, and cleared when the
     * video is shrunk again. onAutoComplete releases the player only while it is false.
     */
    private boolean smallVideoPending = false;
    private HomeBannerLayoutBinding homeBannerBinding;
    private HomeBindcarLayoutBinding carBinding;
    /**
     * Replaced with a new list by setupMenu and passed to the adapter through setData. It does not
     * need to be the same list the adapter was built with.
     */
    private List<MenuItem> menuItems = new ArrayList<>();
    /**
     * Cleared and refilled only by loadNews, and only when the response has items.
     */
    private final List<NewInfo> newsList = new ArrayList<>();
    /**
     * Starts with one placeholder item so the carousel has a page before the index response
     * arrives.
     */
    private final List<CarouselInfo> carouselList = new ArrayList<>();
    /**
     * Holds one blank VehicleInfo, which serves as the single page of the offline and no-vehicle
     * banners.
     */
    private final List<VehicleInfo> bannerVehicles = new ArrayList<>();
    /**
     * Upper bound for the parallax image: scaleParallax refuses any width above twice the width
     * measured first.
     */
    private final float maxParallaxRatio = 2.0F;
    private final float minParallaxRatio = 0.0F;
    private CustomLinearLayoutManager layoutManager;
    private ConfirmDialog fingerprintDialog;
    private UserBean user;
    /**
     * Becomes true after the first successful vehicle list. The add-car prompt in loadVehicles can
     * therefore appear at most once per fragment instance.
     */
    public boolean isBindCarTag = false;
    public boolean isInitFingerDialog = false;
    /**
     * Skin lookup class and resources from loadSkinResources. ThemeHelper uses them in applySkin,
     * with the loadDefaultSkin values as fallbacks.
     */
    private Class skinClass;
    private Resources skinResources;
    /**
     * Width and height of the parallax image measured on the first header drag. scaleParallax and
     * animateParallax treat them as the size at rest.
     */
    private int parallaxWidth = 0;
    private int parallaxHeight = 0;
    private GSYVideoHelper videoHelper;
    private GSYVideoHelper.GSYVideoHelperBuilder videoOptionBuilder;
    private boolean parallaxDragging = false;
    /**
     * Set just before each updateBanner call and cleared at the end of it. loadVehicles and the
     * handler skip a rebuild while it is set.
     */
    private boolean bannerInitialized;
    /**
     * Set by pull-to-refresh so that a successful vehicle response goes on to call refreshData for
     * the menu, news and index.
     */
    private boolean refreshPending;
    /**
     * Unpaid-order counts from the vehicle list response. updateBanner posts their sum as event
     * 366 when it shows vehicles.
     */
    private int parkpotUnpayNum;
    private int roadsideUnpayNum;
    /**
     * Handler message codes. The first asks for a banner rebuild after the parking times were
     * recomputed, and the second asks for a small-window video to be restored inline.
     */
    public static final int MSG_WHAT_REFRESHVECHICLE = 8;
    public static final int MSG_WHAT_VIDEOPLAY = 100;
    public static final int JUMPACCOUNTSET = 99;
    /**
     * Static vehicle list shared by every instance. It is passed to the background
     * VehicleNotifyTask and to MonthlyHomeActivity and is cleared and refilled in place by
     * loadVehicles.
     */
    private static final ArrayList<VehicleInfo> vehicleList = new ArrayList<>();
    private int defaultTextColor;
    /**
     * Static so that the static updateParkingTimes can post to it. initData replaces it with a
     * handler bound to the current fragment.
     */
    public static HomeHandler mHandler;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Reads the user and creates the handler. It then runs the repay check with the stored count,
     * which equals the stored previous count, so only a first showing or a cleared flag can bring
     * up the warning here.
     */
    @Override
    public void initData() {
        user = getUser();
        mHandler = new HomeHandler(this);
        updateMessageIcon();
        checkRepayCount(PreferenceUtils.getInt("repaycountwarn", 0));
        locationRequested = false;
        if (user != null) {
            PreferenceUtils.putBoolean(mobileNum + "open_msg", user.getIs_msg_push() == 1);
        }
        // Resets the banner flag so that the first location result of this instance passes
        // onLocationReceived's check and reloads data.
        PreferenceUtils.putInt("refreshbanner", 0);
        themeJson = PreferenceUtils.getString("THEMEJSON");
        // theme may end up null when no theme JSON is stored; loadMenu, loadIndex and reloadData
        // check it before reading themeid.
        theme = JsonUtil.fromJson(themeJson, ThemeItem.class);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Registers the "see all" row and both message icons, the normal one and the one on the
        // overlay toolbar, for RxViewClick.
        View[] views = new View[3];
        views[0] = binding.homeContentMain.llRightCkqb;
        views[1] = binding.ivToolbarRightMsg;
        views[2] = binding.ivToolbarRightMsgcover;
        setOnClickViews(views);
    }

    @Override
    public void onListResult(List list, boolean isRefresh) {
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void RxViewClick(View v) {
        super.RxViewClick(v);
        // The "see all" row only posts event 10009 on the bus; the message icons open
        // NoticeActivity.
        if (v == binding.homeContentMain.llRightCkqb) {
            BusHolder.getInstance().post(new EventMessage<>(10009));
        } else if (v == binding.ivToolbarRightMsg || v == binding.ivToolbarRightMsgcover) {
            startTargetActivity(NoticeActivity.class, new Intent());
        }
    }

    @Override
    public void onSearchResult(List list, boolean isRefresh) {
    }

    @Override
    public void onLocationResult(LocationBean location) {
        onLocationReceived(location);
    }

    /**
     * Looks up each themed color and drawable in the loaded skin, falling back to the defaults
     * captured by loadDefaultSkin. It needs the banner bindings from initBannerViews and the skin
     * from loadSkinResources.
     */
    public void applySkin() {
        int textColor = ThemeHelper.resolveColor(getBaseActivity(), "skin_text_color", skinClass, skinResources, defaultTextColor).intValue();
        themeTextColor = textColor;
        binding.homeContentMain.tvGdmsg.setTextColor(textColor);

        // setColor on an unmutated drawable changes the state it shares with other drawables
        // loaded from the same resource. Only that sharing can carry the tint to the indicators
        // below, which receive the same resource id.
        GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(getBaseActivity(), R.drawable.av);
        drawable.setColor(themeTextColor);

        homeBannerBinding.indicatorAct.setSliderDrawable(R.drawable.aw, R.drawable.av);
        carBinding.indicatorViewHome.setSliderDrawable(R.drawable.aw, R.drawable.av);

        Drawable topBgDrawable = ThemeHelper.resolveDrawable(getBaseActivity(), "skin_home_top_bg_drawable", skinClass, skinResources, defaultTopBgDrawable);
        this.topBgDrawable = topBgDrawable;
        binding.parallax.setImageDrawable(topBgDrawable);
        Drawable infoDrawable = ThemeHelper.resolveDrawable(getBaseActivity(), "skin_home_info_top_drawable", skinClass, skinResources, defaultTopInfoDrawable);
        topInfoDrawable = infoDrawable;
        binding.homeContentMain.ivTopInfo.setImageDrawable(infoDrawable);
        Drawable toolbarDrawable = ThemeHelper.resolveDrawable(getBaseActivity(), "skin_home_bg_topa_drawable", skinClass, skinResources, defaultToolbarDrawable);
        this.toolbarDrawable = toolbarDrawable;
        binding.llToolbar.setBackground(toolbarDrawable);
    }

    /**
     * Runs only on Android M and above. It shows the fingerprint or face offer when the stored
     * login options have all three flags at "0", and otherwise requests activity type "0"
     * directly. The dialog's cancel and event 365 also end in loadActivity("0").
     */
    public void checkFingerprintLogin() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String loginWayJson = PreferenceUtils.getString("loginWay_" + mobileNum, "");
            if (loginWayJson == null || loginWayJson.isEmpty()) {
                loadActivity("0");
            } else {
                LoginWayResponse response = JsonUtil.fromJson(loginWayJson, LoginWayResponse.class);
                if (response.getLogin_fingerprint().equals("0") && response.getLogin_brushface().equals("0") && response.getLogin_pwd().equals("0")) {
                    showFingerprintDialog();
                } else {
                    loadActivity("0");
                }
            }
        }
    }

    /**
     * Starts the background parking-time task only if at least one vehicle has park_state "1". An
     * empty list does nothing.
     */
    private void checkParkingState() {
        boolean parking = false;
        if (vehicleList != null && vehicleList.size() != 0) {
            for (VehicleInfo vehicle : vehicleList) {
                if (vehicle.getPark_state().equals("1")) {
                    parking = true;
                }
            }
            if (parking) {
                updateParkingTimes();
            }
        }
    }

    /**
     * Shows the repay warning when count is positive and either this instance has not shown it,
     * the stored flag read into repayCount is 0, or count rose above the previously stored count.
     * For example, stored 2 and new 3 shows it, while stored 3, new 3 with both flags at 1 does
     * not. The count is stored every time.
     */
    private void checkRepayCount(int count) {
        int lastCount = PreferenceUtils.getInt("repaycountwarn", 0);
        if (count > 0) {
            repayCount = PreferenceUtils.getInt("", 0);
            if ((warnShown == 0 || repayCount == 0 || count > lastCount)
                    && (!getActivity().isFinishing() && !getActivity().isDestroyed())) {
                showRepayWarning();
                warnShown = 1;
                PreferenceUtils.putInt("", 1);
            }
        }
        PreferenceUtils.putInt("repaycountwarn", count);
    }

    /**
     * Creates the carousel adapter once, with clicks going to openCarousel. The banner auto-plays
     * every 2000 ms and starts from carouselList, which holds only the placeholder until loadIndex
     * replaces it.
     */
    private void initActivityBanner() {
        if (carouselAdapter == null) {
            carouselAdapter = new CarouselAdapter(getActivity(), 10, 1);
            carouselAdapter.setOnItemClickListener((position, info, holder) -> openCarousel(info));
        }
        homeBannerBinding.indicatorAct.setSliderDrawable(R.drawable.aw, R.drawable.av);
        homeBannerBinding.indicatorAct.setSliderGap(10);
        homeBannerBinding.bvActivities.setLifecycleRegistry(getLifecycle()).setAdapter(carouselAdapter).setAutoPlay(true).setInterval(2000).setPageStyle(8).setIndicatorView(homeBannerBinding.indicatorAct).create(carouselList);
    }

    /**
     * Creates the banner and bind-car views and inserts them into the fragment layout at fixed
     * child positions. The carousel height follows a 90:345 ratio of the screen width minus 32 dp;
     * at 1080 px wide and density 3 that is (1080 - 96) * 90 / 345 = 256 px with integer division.
     */
    private void initBannerViews() {
        HomeBannerView homeBannerView = new HomeBannerView(getBaseActivity());
        homeBannerBinding = homeBannerView.getBinding();
        HomeBindCarView homeBindCarView = new HomeBindCarView(getBaseActivity());
        carBinding = homeBindCarView.getBinding();
        int itemWidth = ScreenUtil.getScreenWidth(getBaseActivity()) - DpUtil.dp2px(getBaseActivity(), 32.0F);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) homeBannerBinding.bvActivities.getLayoutParams();
        params.height = itemWidth * 90 / 345;
        LinearLayout.LayoutParams spaceParams = (LinearLayout.LayoutParams) binding.homeSpace.getLayoutParams();

        binding.panelLyt.addView(homeBindCarView, 2);
        binding.homeContentMain.llHomeContentMain.addView(homeBannerView, 1);
        spaceParams.height = DpUtil.dp2px(getBaseActivity(), 25);
        binding.homeSpace.setLayoutParams(spaceParams);
        binding.homeSpace.requestLayout();
    }

    /**
     * Uses a 5-column grid and builds the adapter only once. refreshData calls it again, which
     * resets the layout manager and reloads the menu.
     */
    private void initMenu() {
        binding.homeContentMain.homeMenuRv.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        if (menuAdapter == null) {
            menuAdapter = new MenuAdapter(menuItems);
            menuAdapter.setOnMenuItemClickListener(this);
        }
        binding.homeContentMain.homeMenuRv.setAdapter(menuAdapter);
        loadMenu();
    }

    /**
     * Must run after initMenu because the skeleton wraps menuAdapter. It shows 6 placeholder cells
     * with a 700 ms shimmer.
     */
    private void initMenuHelper() {
        menuSkeletonScreen = Skeleton.bind(binding.homeContentMain.homeMenuRv).adapter(menuAdapter).load(R.layout.f2).duration(700).count(6).angle(10).color(R.color.i4).show();
    }

    /**
     * Turns off nested scrolling so the outer NestedScrollView scrolls the whole page while the
     * list measures its full height. initVideoHelper must run first because the helper and builder
     * are handed to the adapter here.
     */
    private void initNews() {
        layoutManager = new CustomLinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        binding.homeContentMain.rvBanner.setLayoutManager(layoutManager);
        binding.homeContentMain.rvBanner.setHasFixedSize(true);
        binding.homeContentMain.rvBanner.setNestedScrollingEnabled(false);

        newsAdapter = new NewsAdapter(getBaseActivity());
        newsAdapter.setOnItemClickListener(new ItemClickListener<NewInfo, RecyclerView.ViewHolder>() {
          @Override
          public void onItemClick(int position, NewInfo info, int action, RecyclerView.ViewHolder viewHolder) {
            super.onItemClick(position, info, action, viewHolder);
            // Only action 0 opens the news detail; other actions from the item are left to the
            // adapter.
            if (action == 0) {
                InformationDetailActivity.start(getBaseActivity(), info);
            }
          }
        });
        newsAdapter.setVideoHelper(videoHelper);
        newsAdapter.setVideoOptionBuilder(videoOptionBuilder);
        binding.homeContentMain.rvBanner.setAdapter(newsAdapter);
    }

    /**
     * Configures the shared list video player to cache while playing, hide the status bar in
     * fullscreen and skip orientation handling. The callbacks keep the host and the list in step
     * with fullscreen and playback state.
     */
    private void initVideoHelper() {
        videoHelper = new GSYVideoHelper(getBaseActivity());
        videoOptionBuilder = new GSYVideoHelper.GSYVideoHelperBuilder();
        videoOptionBuilder
                .setHideStatusBar(true)
                .setNeedLockFull(true)
                .setCacheWithPlay(true)
                .setShowFullAnimation(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setNeedOrientationUtils(false)
                .setFullHideStatusBar(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        ((MainActivity) getBaseActivity()).setBackInterceptEnabled(true);
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)videoHelper.getGsyVideoPlayer().getBackButton().getLayoutParams();
                        // Moves the fullscreen back button 10 dp down from the top edge.
                        lp.setMargins(0, DpUtil.dp2px(getBaseActivity(), 10.0F), 0, 0);
                        videoHelper.getGsyVideoPlayer().getBackButton().setLayoutParams(lp);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        ((MainActivity) getBaseActivity()).setBackInterceptEnabled(false);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        Debuger.printfLog("Duration " + videoHelper.getGsyVideoPlayer().getDuration() + " CurrentPosition " + videoHelper.getGsyVideoPlayer().getCurrentPositionWhenPlaying());
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // When a list video finishes, the player is released and the rows are
                        // redrawn, unless it is a video that was just restored from the small
                        // window.
                        if (videoHelper.getPlayPosition() >= 0) {
                            videoHelper.getPlayPosition();
                            if (!smallVideoPending) {
                                videoHelper.releaseVideoPlayer();
                                if (newsAdapter != null) {
                                    newsAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
        videoHelper.setGsyVideoOptionBuilder(videoOptionBuilder);
        videoHelper.getGsyVideoPlayer().setNeedAutoAdaptation(true);
    }

    /**
     * Falls back to the last LocationBean stored in preferences so the screen can still load data
     * for a district. If nothing is stored the parsed value may be null, and onLocationReceived
     * then skips its updates.
     */
    @Override
    public void onLocationFailed() {
        locationReady = true;
        if (!locationRequested) {
            locationRequested = true;
            stopLocation();
            onLocationReceived(JsonUtil.fromJson(PreferenceUtils.getString("LocationBean", ""), LocationBean.class));
        }
    }

    /**
     * Registers on the application context so the receiver is tied to the app and not to the view.
     * The flag prevents a second registration from repeated updateBanner calls.
     */
    private void registerTimeReceiver() {
        if (!receiverRegistered) {
            getActivity().getApplicationContext().registerReceiver(parkFeeReceiver, timeFilter);
        }
        receiverRegistered = true;
    }

    /**
     * Requests activity info for the given type. Type "0" shows the join dialog when is_join is
     * "1"; type "3" stores the info and shows the float when its activity id is non-zero and
     * clears it otherwise. In the shown callers only "0" is requested.
     */
    private void loadActivity(final String activityType) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobilenum", mobileNum);
        params.put("activity_type", activityType);

        viewModel.getActivityInfo(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> entity) {
                if (entity.getStatusCode().equals("0")) {
                    GetActivityResponse info = (GetActivityResponse) entity.getData();
                    if (activityType.equals("0")) {
                        if (!CollectionUtils.isEmpty(info.getIs_join()) && info.getIs_join().equals("1")) {
                            activityId = info.getActivityid();
                            showActivityDialog();
                        }
                    } else if (activityType.equals("3")) {
                        if (info.getActivityid() != 0) {
                            activityInfo = info;
                            showActivityPopup();
                        } else {
                            activityInfo = null;
                        }
                    }
                } else if (entity.getStatusCode().equals("-1")) {
                    if (getActivity() instanceof AppActivity) {
                        ((AppActivity) getActivity()).handleLoginExpired(entity);
                    }
                } else if (entity.getStatusCode().equals("-99")) {
                }
            }
        });
    }

    /**
     * Takes the first activity in the returned window list as the current one and shows the
     * floating entry if its id is non-zero. An empty or missing list clears activityInfo.
     */
    private void loadActivityWindowList() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobilenum", mobileNum);

        viewModel.getActivityWindowList(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> entity) {
                if (entity.getStatusCode().equals("0")) {
                    GetActivityWindowListResponse response = (GetActivityWindowListResponse) entity.getData();
                    if (response != null && !CollectionUtils.isEmpty(response.getList())) {
                        activityInfo = response.getList().get(0);
                        if (activityInfo.getActivityid() != 0) {
                            showActivityPopup();
                        }
                    } else {
                        activityInfo = null;
                    }
                } else if (entity.getStatusCode().equals("-1")) {
                    if (getActivity() instanceof AppActivity) {
                        ((AppActivity) getActivity()).handleLoginExpired(entity);
                    }
                } else if (entity.getStatusCode().equals("-99")) {
                }
            }
        });
    }

    /**
     * Loads the built-in color and drawables and keeps a second copy of each as the fallback that
     * applySkin passes to ThemeHelper.
     */
    private void loadDefaultSkin() {
        themeTextColor = ContextCompat.getColor(getBaseActivity(), R.color.c1);
        defaultTextColor = themeTextColor;
        topBgDrawable = ContextCompat.getDrawable(getBaseActivity(), R.drawable.ml);
        defaultTopBgDrawable = topBgDrawable;
        topInfoDrawable = ContextCompat.getDrawable(getBaseActivity(), R.drawable.mk);
        defaultTopInfoDrawable = topInfoDrawable;
        toolbarDrawable = ContextCompat.getDrawable(getBaseActivity(), R.drawable.mg);
        defaultToolbarDrawable = toolbarDrawable;
    }

    /**
     * Must run after ThemeHelper.loadSkin in reloadData so the class and resources come from the
     * newly loaded skin.
     */
    public void loadSkinResources() {
        skinClass = ThemeHelper.getSkinClass(getBaseActivity());
        skinResources = ThemeHelper.getSkinResources(getBaseActivity());
    }

    /**
     * Requests the home menu icons, with themeid only when a non-zero theme is set. A successful
     * non-empty response is split into home and more pages in MenuStore, and then setupMenu
     * rebuilds the grid.
     */
    private void loadMenu() {
        Map<String, Object> params = new HashMap<>();
        if (theme != null && theme.getThemeid() != 0) {
            params.put("themeid", theme.getThemeid());
        }
        viewModel.getFirstPageIcon(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> entity) {
                if (entity.getStatusCode().equals("0")) {
                    // Hides the skeleton only on the first success so later responses do not call
                    // hide again.
                    if (menuState != -1) {
                        menuSkeletonScreen.hide();
                        menuState = -1;
                    }
                    GetFirstPageIconResponse response = (GetFirstPageIconResponse) entity.getData();
                    if (response != null && response.getList() != null && response.getList().size() > 0) {
                        List<MenuItem> sorted = ListMerger.toMenuItems(response.getList());
                        List<MenuItem> page1;
                        List<MenuItem> page2;
                        // Up to 10 items all go on the home page. With more, the first 9 go home
                        // and the rest go to the more page; for example, 12 items become 9 home
                        // and 3 more.
                        if (sorted.size() <= 10) {
                            page1 = sorted.subList(0, sorted.size());
                            page2 = new ArrayList<>();
                        } else {
                            page1 = sorted.subList(0, 9);
                            page2 = sorted.subList(9, sorted.size());
                        }
                        MenuStore.setHomeMenus(page1);
                        MenuStore.setMoreMenus(page2);
                        setupMenu();
                    }
                } else if (entity.getStatusCode().equals("-1")) {
                    if (getActivity() instanceof AppActivity) {
                        ((AppActivity) getActivity()).handleLoginExpired(entity);
                    }
                } else if (entity.getStatusCode().equals("-99")) {
                }
            }
        });
    }

    /**
     * Always stops the refresh spinner first. The list is replaced only when the response has
     * items, so an empty response keeps the news already shown.
     */
    private void loadNews() {
        HashMap<String, Object> params = new HashMap<>();
        viewModel.getNewsList(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> entity) {
                dismissRefresh();
                if (entity.getStatusCode().equals("0")) {
                    NewListInfoResponse response = (NewListInfoResponse) entity.getData();
                    if (response != null && response.getList() != null && response.getList().size() > 0) {
                        newsList.clear();
                        newsList.addAll(response.getList());
                        newsAdapter.setData(newsList);
                    }
                } else if (entity.getStatusCode().equals("-1")) {
                    dismissRefresh();
                    if (getActivity() instanceof AppActivity) {
                        ((AppActivity) getActivity()).handleLoginExpired(entity);
                    }
                } else if (entity.getStatusCode().equals("-99")) {
                    dismissRefresh();
                }
            }
        });
    }

    private void loadIndex() {
        // Maps the current district to an area code through AreaTable, so AppState.mLocDistrict
        // must be set before this runs; refreshData and updateLocation both set it first.
        String areaCode = AreaTable.AREA_CODES[AreaTable.findAreaIndex(AppState.mLocDistrict)];
        Map<String, Object> params = new HashMap<>();
        params.put("mobilenum", mobileNum);
        params.put("carousel_mmodule", "app");
        params.put("area_code", areaCode);
        if (theme != null && theme.getThemeid() != 0) {
            params.put("themeid", theme.getThemeid());
        }
        viewModel.getIndexList(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> entity) {
                dismissRefresh();
                if (entity.getStatusCode().equals("0")) {
                    IndexListResponse response = (IndexListResponse) entity.getData();
                    if (response != null) {
                        // Config values are saved for any non-null response, even when its
                        // carousel list is empty.
                        saveIndexConfig(response);
                        if (response.getList() != null && response.getList().size() > 0) {
                            carouselList.clear();
                            carouselList.addAll(response.getList());
                            homeBannerBinding.bvActivities.create(response.getList());
                            // Posts the hot activity and hot info counts, using "0" when the
                            // server sends null or an empty string.
                            BusHolder.getInstance().post(new EventMessage<>(10025,
                                    (response.getHotAcNum() == null || response.getHotAcNum().isEmpty()) ? "0" : response.getHotAcNum()));
                            BusHolder.getInstance().post(new EventMessage<>(10026,
                                    (response.getHotInfoNum() == null || response.getHotInfoNum().isEmpty()) ? "0" : response.getHotInfoNum()));
                        }
                        // The area popup appears at most once while the AreaAcess preference is
                        // "0", and onLocationReceived resets that preference when the location
                        // triggers a reload. The flag is set to "1" before the type is checked, so
                        // a popup type other than "0" also uses it up.
                        if (PreferenceUtils.getString("AreaAcess", "0").equals("0")) {
                            if (response.getIs_pop().equals("1")) {
                                if (!AppState.mLocDistrict.equals(AppConfig.DEFAULT_CITY)) {
                                    if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
                                        PreferenceUtils.putString("AreaAcess", "1");
                                        if (response.getType().equals("0")) {
                                            showAreaPopup(response.getContext());
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (entity.getStatusCode().equals("-1")) {
                    if (getActivity() instanceof AppActivity) {
                        ((AppActivity) getActivity()).handleLoginExpired(entity);
                    }
                } else if (entity.getStatusCode().equals("1")) {
                } else if (entity.getStatusCode().equals("-99")) {
                }
            }
        });
    }

    /**
     * Loads the user's vehicles. On success it replaces the in-memory list and the local cache,
     * may prompt to add a car, rebuilds the banner and re-checks the repay count. dismissLoading
     * closes the spinner that the banner refresh click opens.
     */
    private void loadVehicles() {
        Map<String, Object> params = new HashMap<>();
        params.put("mobilenum", mobileNum);
        params.put("clientid", AppState.clientId);

        viewModel.getVehicleList(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> entity) {
                dismissLoading();
                if (entity.getStatusCode().equals("0")) {
                    dismissRefresh();
                    VehicleListResponse response = (VehicleListResponse) entity.getData();
                    if (response != null) {
                        parkpotUnpayNum = response.getUnpay_num_parkpot();
                        roadsideUnpayNum = response.getUnpay_num_roadside();
                        // The cache is emptied before the list is saved again, so it holds only
                        // vehicles from this response.
                        if (VehicleCache.VehicleCacheStore.getCount(getBaseActivity()).intValue() > 0) {
                            VehicleCache.clear(getBaseActivity());
                        }
                        if (vehicleList != null) {
                            vehicleList.clear();
                        }
                        // Prompts to add a car only on the first load of this instance with an
                        // empty list. It also skips the case where all three login flags are "0",
                        // which is when checkFingerprintLogin shows its own dialog, so the two
                        // prompts do not stack.
                        if (!isBindCarTag && response.getList() != null && response.getList().size() <= 0) {
                            String loginWayJson = PreferenceUtils.getString("loginWay_" + mobileNum, "");
                            LoginWayResponse loginWay = JsonUtil.fromJson(loginWayJson, LoginWayResponse.class);
                            if (loginWay == null || (!loginWay.getLogin_fingerprint().equals("0") || !loginWay.getLogin_brushface().equals("0") || !loginWay.getLogin_pwd().equals("0"))) {
                                showAddCarDialog();
                            }
                        }
                        isBindCarTag = true;
                        // The list is filled only when the server reports a positive total, so
                        // total 0 leaves both the list and the cache empty.
                        if (response.getTotal() > 0) {
                            vehicleList.addAll(response.getList());
                            VehicleCache.VehicleCacheStore.saveAll(getBaseActivity(), response.getList());
                        }
                        if (!bannerInitialized) {
                            bannerInitialized = true;
                            updateBanner();
                        }
                        checkRepayCount(response.getRepaycount_warn());
                        firstLoad = false;
                    }
                    // After a pull-to-refresh the vehicle response triggers the rest of the
                    // reload, so the menu, news and index reload after the vehicles.
                    if (refreshPending) {
                        locationReady = false;
                        refreshData();
                        refreshPending = false;
                    }
                } else if (entity.getStatusCode().equals("-1")) {
                    if (getActivity() instanceof AppActivity) {
                        ((AppActivity) getActivity()).handleLoginExpired(entity);
                    }
                } else if (entity.getStatusCode().equals("-99")) {
                    dismissRefresh();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_layout;
    }

    /**
     * Sticky delivery on the main thread means EventBus also hands over the last posted sticky
     * event of each type when this fragment registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage msg) {
        if (msg != null) {
            handleEvent(msg);
        }
    }

    /**
     * Builds the activity page URL by appending the activity id and a phone parameter to the
     * third-party URL, then opens it titled with the activity name.
     */
    private void openActivityUrl() {
        if (activityInfo != null) {
            if (activityInfo.getThird_url().contains("?")) {
                activityUrl = activityInfo.getThird_url() + "" + activityInfo.getActivityid() + "&phone=" + getMobileNum();
            } else {
                activityUrl = activityInfo.getThird_url() + "" + activityInfo.getActivityid() + "&phone=" + getMobileNum();
            }
            openWeb(activityInfo.getActivityname(), activityUrl);
        }
    }

    /**
     * Checks the redirect URL for marker substrings in order, so the first match wins. The two
     * referral variants add the stored mobile number, one to a fixed referral URL and one as a
     * phonenum query.
     */
    private void openCarousel(CarouselInfo info) {
        if (info.getRedirect_url() != null && !info.getRedirect_url().isEmpty()) {
            if (info.getRedirect_url().contains("defined-activityid")) {
            } else if (info.getRedirect_url().contains("feesRule")) {
                openWeb("", info.getRedirect_url());
            } else if (info.getRedirect_url().contains("defined-referral")) {
                String phoneNum = PreferenceUtils.getString("MOBILE", "");
                openWeb("", AppConfig.REFERRAL_URL + phoneNum);
            } else if (info.getRedirect_url().contains("referralCode")) {
                String phoneNum = PreferenceUtils.getString("MOBILE", "");
                openWeb("", info.getRedirect_url() + "?phonenum=" + phoneNum);
            } else {
                openWeb("", info.getRedirect_url());
            }
        }
    }

    /**
     * Re-reads the stored district before mapping it to an area code, because the monthly screen
     * is opened with that code and the full vehicle list.
     */
    public void openMonthlyHome() {
        if (vehicleList == null || vehicleList.size() == 0) {
            showNoVehicleDialog();
        } else {
            AppState.mLocDistrict = PreferenceUtils.getString("locDistrict", AppConfig.DEFAULT_CITY);
            String areaCode = AreaTable.AREA_CODES[AreaTable.findAreaIndex(AppState.mLocDistrict)];
            MonthlyHomeActivity.start(getBaseActivity(), vehicleList, areaCode);
        }
    }

    /**
     * Asks for the parking-lot fee of one vehicle and writes the amounts onto that VehicleInfo. It
     * then either shows a no-fee toast or opens PayParkingActivity with the amount due.
     */
    private void openParkpotPayment(VehicleInfo vehicle) {
        showLoading("正在获取停车场停车费用...");
        Map<String, Object> params = new HashMap<>();
        params.put("mobilenum", mobileNum);
        params.put("uuid", vehicle.getUuid());

        viewModel.getParkpotBusinessFee(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> entity) {
                dismissLoading();
                if (entity.getStatusCode().equals("0")) {
                    GetParkpotBusinessFeeResponse response = (GetParkpotBusinessFeeResponse) entity.getData();
                    if (response != null && vehicle != null) {
                        vehicle.setPayment(response.getPayment());
                        vehicle.setPay_preferential(response.getPay_preferential());
                        boolean changed = false;
                        // changed records whether the server total differs from the total the
                        // vehicle already held, and is passed on to the pay screen.
                        if (vehicle.getPayment_total() != response.getPayment_total()) {
                            vehicle.setPayment_total(response.getPayment_total());
                            changed = true;
                        } else {
                            changed = false;
                        }
                        vehicle.setService_type(response.getService_type() != null && response.getService_type().equals("2") ? "2" : "1");
                        int balance;
                        // For service type "2" the amount due is the server's trade total fee and
                        // the trade number and time are kept. Otherwise it is total minus paid
                        // minus discount; for example, 1000 - (300 + 200) = 500.
                        if (response.getService_type() != null && response.getService_type().equals("2")) {
                            vehicle.setOut_trade_no(response.getOut_trade_no());
                            vehicle.setOut_trade_time(response.getOut_trade_time());
                            vehicle.setOut_trade_totalfee(response.getOut_trade_totalfee());
                            balance = response.getOut_trade_totalfee();
                        } else {
                            balance = vehicle.getPayment_total() - (vehicle.getPayment() + vehicle.getPay_preferential());
                        }
                        // A zero or negative amount due means nothing is owed, so the pay screen
                        // is not opened.
                        if (balance <= 0) {
                            showToast(3, "没有产生停车费!");
                        } else {
                            PayParkingActivity.start(getBaseActivity(), vehicle.getPlate_no(), vehicle.getPlate_type(), 1,
                                    balance, null, DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"),
                                    vehicle, changed, 2, false, 0);
                        }
                    } else {
                        showToast(3, "没有可用的费率!");
                    }
                } else if (entity.getStatusCode().equals("-1")) {
                    if (getActivity() instanceof AppActivity) {
                        ((AppActivity) getActivity()).handleLoginExpired(entity);
                    }
                } else if (entity.getStatusCode().equals("-99")) {
                }
            }
        });
    }

    public void openPrivacyPage() {
        openWeb("", AppConfig.DEFAULT_JBBYPRIVACY_JB);
    }

    /**
     * Same flow as openParkpotPayment for roadside parking. The amount due is always total minus
     * paid minus discount, and the pay screen also receives the fee's activity id.
     */
    private void openRoadPayment(VehicleInfo vehicle) {
        showLoading("正在获取路内停车费用...");
        Map<String, Object> params = new HashMap<>();
        params.put("mobilenum", mobileNum);
        params.put("uuid", vehicle.getUuid());

        viewModel.getRoadCalculateFee(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> entity) {
                dismissLoading();
                if (entity.getStatusCode().equals("0")) {
                    GetRoadCalculateFee fee = (GetRoadCalculateFee) entity.getData();
                    if (fee != null) {
                        vehicle.setPayment(fee.getPayment());
                        vehicle.setPay_preferential(fee.getPaypreferential());
                        boolean changed = false;
                        if (vehicle.getPayment_total() != fee.getPaymenttotal()) {
                            vehicle.setPayment_total(fee.getPaymenttotal());
                            changed = true;
                        } else {
                            changed = false;
                        }
                        // For example, a total of 800 with 500 paid and 100 discounted leaves 200
                        // due; an amount of 0 or less ends in the no-fee toast.
                        int payable = vehicle.getPayment_total() - (vehicle.getPayment() + vehicle.getPay_preferential());
                        if (payable <= 0) {
                            showToast(3, "没有产生停车费用!");
                        } else {
                            PayParkingActivity.start(getBaseActivity(), vehicle.getPlate_no(), vehicle.getPlate_type(), 1, payable,
                                    null, DateUtils.formatNow("yyyy-MM-dd HH:mm:ss"),
                                    vehicle, changed, 1, false, fee.getActivityid());
                        }
                    } else {
                        showToast(3, "没有可用的费率!");
                    }
                } else if (entity.getStatusCode().equals("-1")) {
                    if (getActivity() instanceof AppActivity) {
                        ((AppActivity) getActivity()).handleLoginExpired(entity);
                    }
                } else if (entity.getStatusCode().equals("-99")) {
                }
            }
        });
    }

    /**
     * Finishes the refresh only while it is running, so loaders can call this on every response.
     */
    private void dismissRefresh() {
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
    }

    /**
     * Vehicles are loaded first; when refreshPending is set their success handler goes on to call
     * refreshData.
     */
    private void refreshAll() {
        loadVehicles();
        loadActivityWindowList();
    }

    /**
     * Shows the menu skeleton again only before the first menu success, then reloads the menu and
     * news. The district is read from preferences before loadIndex because loadIndex maps it to an
     * area code.
     */
    private void refreshData() {
        if (menuState != -1) {
            menuSkeletonScreen.show();
        }
        initMenu();
        loadNews();
        AppState.mLocDistrict = PreferenceUtils.getString("locDistrict", AppConfig.DEFAULT_CITY);
        locationReady = false;
        loadIndex();
    }

    /**
     * Runs only inside an AppActivity because the skin path comes from it. The skin is loaded and
     * applied first, and the theme is re-read before loadIndex and loadMenu so their themeid
     * matches the new theme.
     */
    public void reloadData() {
        if (getActivity() instanceof AppActivity) {
            loadDefaultSkin();
            ThemeHelper.loadSkin(getBaseActivity(), ((AppActivity) getActivity()).getSkinPath());
            loadSkinResources();
            applySkin();
            checkParkingState();
            themeJson = PreferenceUtils.getString("THEMEJSON");
            theme = JsonUtil.fromJson(themeJson, ThemeItem.class);
            loadIndex();
            loadMenu();
        }
    }

    @Override
    protected BasePresenter createDefaultViewModel() {
        // Keeps a typed reference to the created view model, which every request method in this
        // class uses.
        viewModel = createViewModel(AppealCancellationViewModel.class, new AppealCancellationViewModel(getBaseActivity().getApplication()));
        return viewModel;
    }

    /**
     * Mirrors index config into AppState and preferences. The local plate prefix and its flag are
     * overwritten only when the server sends non-empty values.
     */
    public void saveIndexConfig(IndexListResponse response) {
        AppState.Is_Charge = response.getIs_charge();
        if (!CollectionUtils.isEmpty(response.getLocal_palte_no())) {
            AppConfig.START_CARNUM = response.getLocal_palte_no();
        }
        if (!CollectionUtils.isEmpty(response.getIs_local_palte_no())) {
            PreferenceUtils.putString("is_local_palte_no", response.getIs_local_palte_no());
        }
        PreferenceUtils.putInt("is_charge", AppState.Is_Charge);
        AppState.Optunitid = response.getOptunitid();
        PreferenceUtils.putInt("optunitid", AppState.Optunitid);
        AppState.Optunit_name = response.getOptunit_name();
        PreferenceUtils.putString("optunit_name", AppState.Optunit_name);
        AppState.Roadside_vip = response.getRoadside_vip();
        PreferenceUtils.putString("roadside_vip", AppState.Roadside_vip);
    }

    /**
     * Widens the header image by offset and keeps its aspect ratio, using a negative left margin
     * of half the growth to keep it centered. For example, 1000x400 with offset 200 becomes
     * 1200x480 at margin -100. An offset of 1000 gives a ratio of exactly 2 and is allowed, while
     * 1001 is refused.
     */
    private void scaleParallax(float offset) {
        int originW = parallaxWidth;
        int originH = parallaxHeight;
        if ((float) ((originW + offset) / (originW * 1.0)) > maxParallaxRatio) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = binding.parallax.getLayoutParams();
        int newW = (int) (originW + offset);
        layoutParams.width = newW;
        int newH = (int) (originH * ((originW + offset) / originW));
        layoutParams.height = newH;
        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(-(newW - originW) / 2, 0, 0, 0);
        binding.parallax.setLayoutParams(layoutParams);
    }

    /**
     * Stores the view that the scroll listener checks for visibility.
     */
    public void setPreviewView(View previewView, int type) {
        this.previewView = previewView;
    }

    /**
     * Reuses one join dialog per fragment and skips showing it while the activity is finishing,
     * destroyed or already showing it.
     */
    private void showActivityDialog() {
        if (!getBaseActivity().isDestroyed() && !getBaseActivity().isFinishing()) {
            if (popupDialog == null) {
                popupDialog = new ActivityDialog(getBaseActivity());
                popupDialog.setListener(() -> joinActivity());
            }
            if (!popupDialog.isShowing()) {
                popupDialog.show();
            }
        }
    }

    /**
     * Dismisses any existing float first so only one exists, then shows a floating image on the
     * right edge of the current activity. Tapping the image opens the activity URL. Any exception
     * while building it is caught, and no float is shown.
     */
    public void showActivityFloat() {
        try {
            EasyFloat.dismiss();
            floatBuilder = EasyFloat.with(getActivity()).setLayout(R.layout.i7, new OnInvokeView() {
                @Override
                public void invoke(View view) {
                    view.findViewById(R.id.o7).setOnClickListener(v -> openActivityUrl());
                    ImageLoader.getInstance().load(view.findViewById(R.id.o7), activityInfo.getActivityimg(), ImageOptions.Builder.create().scaleType(ImageView.ScaleType.FIT_CENTER));
                }
            }).setShowPattern(ShowPattern.CURRENT_ACTIVITY).setAnimator(null).setSidePattern(SidePattern.RESULT_HORIZONTAL).setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 360);
            floatBuilder.show();
        } catch (Exception ignored) {
        }
    }

    private void showActivityPopup() {
        showActivityFloat();
    }

    /**
     * The confirm button opens AddCarActivity with mode 1.
     */
    private void showAddCarDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getBaseActivity());
        dialog.setIcon(R.drawable.rz);
        dialog.setCancelText("");
        dialog.setConfirmText("");
        dialog.setMessage(getString(R.string.gs));
        dialog.setListener(new ConfirmDialog.Listener() {
            @Override
            public void onConfirm(DialogView dialogView) {
                AddCarActivity.start(getBaseActivity(), 1);
            }
        });
        dialog.show();
    }

    /**
     * Shown when the monthly feature is chosen with no vehicles; its confirm also opens
     * AddCarActivity with mode 1.
     */
    private void showNoVehicleDialog() {
        ConfirmDialog dialog = new ConfirmDialog(getBaseActivity());
        dialog.setIcon(R.drawable.rz);
        dialog.setCancelText("");
        dialog.setConfirmText("");
        dialog.setMessage(getString(R.string.gt));
        dialog.setListener(new ConfirmDialog.Listener() {
            @Override
            public void onConfirm(DialogView dialogView) {
                AddCarActivity.start(getBaseActivity(), 1);
            }
        });
        dialog.show();
    }

    /**
     * Shows the agreement dialog while the stored first-use flag is 0, and that dialog's confirm
     * stores 1 and opens the monthly screen. With no vehicles it offers to add one instead.
     */
    private void handleMonthlyMenu() {
        if (PreferenceUtils.getInt("", 0) == 0) {
            showFirstUseDialog();
        } else if (vehicleList == null || vehicleList.size() == 0) {
            showNoVehicleDialog();
        } else {
            openMonthlyHome();
        }
    }

    /**
     * Sends the join request for the activityId captured by loadActivity, and the spinner closes
     * when any response arrives.
     */
    private void joinActivity() {
        showLoading("");
        Map<String, Object> params = new HashMap<>();
        params.put("mobilenum", mobileNum);
        params.put("activityid", "" + activityId);

        viewModel.joinActivity(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> entity) {
                dismissLoading();
                if (entity.getStatusCode().equals("0")) {
                    showToast(1, "");
                } else if (entity.getStatusCode().equals("-1")) {
                    if (getActivity() instanceof AppActivity) {
                        ((AppActivity) getActivity()).handleLoginExpired(entity);
                    }
                } else if (entity.getStatusCode().equals("-99")) {
                }
            }
        });
    }

    private void showAreaPopup(String content) {
        AreaPopupDialog dialog = new AreaPopupDialog(getBaseActivity());
        dialog.setContent(content);
        dialog.setConfirmText("");
        dialog.setListener(new AreaPopupDialog.Listener() {
            @Override
            public void onConfirm(DialogView dialogView) {
            }
        });
        dialog.show();
    }

    /**
     * Confirming shows a spinner and sends auto-pay 0 for selectedVehicle; cancelling leaves the
     * setting as it is.
     */
    private void showDisableAutoPayDialog() {
        DisableAutoPayDialog dialog = new DisableAutoPayDialog(getBaseActivity());
        dialog.setTitle("确定关闭自动支付功能？");
        dialog.setContent(getString(R.string.a5));
        dialog.setConfirmText("");
        dialog.setCancelText("");
        dialog.setListener(new DisableAutoPayDialog.Listener() {
            @Override
            public void onCancel(DialogView dialogView) {
            }

            @Override
            public void onConfirm(DialogView dialogView) {
                showLoading("");
                updateAutoPay(0);
            }
        });
        dialog.show();
    }

    /**
     * Confirming sends auto-pay 1 for selectedVehicle, and the recharge button opens
     * RechargeActivity.
     */
    private void showEnableAutoPayDialog() {
        EnableAutoPayDialog dialog = new EnableAutoPayDialog(getBaseActivity());
        dialog.setTitle("是否开启自动支付功能?");
        dialog.setCancelText("");
        dialog.setConfirmText("");
        dialog.setListener(new EnableAutoPayDialog.Listener() {
            @Override
            public void onCancel(DialogView dialogView) {
            }

            @Override
            public void onConfirm(DialogView dialogView) {
                showLoading("");
                updateAutoPay(1);
            }

            @Override
            public void onRecharge(DialogView dialogView) {
                EnableAutoPayDialog.Listener.super.onRecharge(dialogView);
                startTargetActivity(RechargeActivity.class, new Intent());
            }
        });
        dialog.show();
    }

    /**
     * Kept in a field so event 365 can close it. Cancelling continues with loadActivity("0"), and
     * confirming opens the login manager with "1".
     */
    private void showFingerprintDialog() {
        fingerprintDialog = new ConfirmDialog(getBaseActivity());
        fingerprintDialog.setTitle("开启指纹/刷脸登录");
        fingerprintDialog.setCancelText("");
        fingerprintDialog.setConfirmText("");
        fingerprintDialog.setMessage(getString(R.string.fh));
        fingerprintDialog.setListener(new ConfirmDialog.Listener() {
            @Override
            public void onCancel(DialogView dialogView) {
                ConfirmDialog.Listener.super.onCancel(dialogView);
                loadActivity("0");
            }

            @Override
            public void onConfirm(DialogView dialogView) {
                LoginManagerActivity.start(getBaseActivity(), "1");
            }
        });
        fingerprintDialog.show();
    }

    /**
     * Confirming stores the first-use flag as 1 before opening the monthly screen, so the dialog
     * is not shown again. The link opens the privacy page.
     */
    public void showFirstUseDialog() {
        AgreementDialog firstUseDialog = new AgreementDialog(getBaseActivity());
        firstUseDialog.setTitle("");
        firstUseDialog.setContent("");
        firstUseDialog.setCancelText("");
        firstUseDialog.setOnButtonClickListener(new AgreementDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                PreferenceUtils.putInt("", 1);
                openMonthlyHome();
            }

            @Override
            public void onCancel() {
            }
        });
        firstUseDialog.setOnLinkClickListener(new AgreementDialog.OnLinkClickListener() {
            @Override
            public void onLinkClick() {
                openPrivacyPage();
            }
        });
        firstUseDialog.show();
    }

    /**
     * The confirm button posts event 10010, the same event the tile with id 10 posts.
     */
    private void showRepayWarning() {
        ConfirmDialog dialog = new ConfirmDialog(getBaseActivity());
        dialog.setIcon(R.drawable.ro);
        dialog.setCancelText("");
        dialog.setConfirmText("");
        dialog.setMessage(getString(R.string.h1));
        dialog.setListener(new ConfirmDialog.Listener() {
            @Override
            public void onConfirm(DialogView dialogView) {
                BusHolder.getInstance().post(new EventMessage<>(10010));
            }
        });
        dialog.show();
    }

    /**
     * Dispatches bus events by numeric code; unknown codes are ignored.
     */
    protected void handleEvent(EventMessage event) {
        switch (event.getCode()) {
            case 266:
                updateMessageIcon();
                loadVehicles();
                break;
            case 306:
                updateMessageIcon();
                break;
            case 316:
                checkParkingState();
                break;
            case 10008:
                loadNews();
                break;
            case 10023:
                // Calls doFullBtnLogic only while the current player is fullscreen, so this event
                // takes the video out of fullscreen and never into it.
                if (videoHelper != null && videoHelper.getGsyVideoPlayer().getCurrentPlayer().isIfCurrentIsFullscreen()) {
                    videoHelper.doFullBtnLogic();
                }
                break;
            case 10295:
                reloadData();
                break;
            case 364:
                // Rebuilds the tile list from MenuStore before notifying, so the grid shows the
                // latest stored menus.
                setupMenu();
                menuAdapter.notifyDataSetChanged();
                break;
            case 365:
                if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
                    fingerprintDialog.dismiss();
                }
                loadActivity("0");
                break;
        }
    }

    /**
     * Routes a tile by item id. Most ids act only when menutype is "1" and return otherwise, while
     * ids 5, 8, 13, 14 and the add tile do not check it. Only the branches that pick an activity
     * class reach startTargetActivity at the end.
     */
    @Override
    public void onItemClick(View view, MenuItem menuItem, int position, int parentId) {
        Intent intent = new Intent();
        Class activityClass;
        if (menuItem.getItemId() == ID_ADD_ITEM) {
            activityClass = MenuEditActivity.class;
        } else if (menuItem.getItemId() == 1) {
            if (menuItem.getMenutype() == null || !menuItem.getMenutype().equals("1")) {
                return;
            }
            activityClass = RechargeActivity.class;
        } else if (menuItem.getItemId() == 2) {
            if (menuItem.getMenutype() != null && menuItem.getMenutype().equals("1")) {
                ParkingTicketActivity.start(getBaseActivity(), 0, "1", 0);
            }
            return;
        } else if (menuItem.getItemId() == 3) {
            if (menuItem.getMenutype() == null || !menuItem.getMenutype().equals("1")) {
                return;
            }
            activityClass = PayTaxActivity.class;
        } else if (menuItem.getItemId() == 4) {
            if (menuItem.getMenutype() != null && menuItem.getMenutype().equals("1")) {
                handleMonthlyMenu();
            }
            return;
        } else if (menuItem.getItemId() == 5) {
            activityClass = RoadMonthlyHomeActivity.class;
        } else if (menuItem.getItemId() == 6) {
            if (menuItem.getMenutype() == null || !menuItem.getMenutype().equals("1")) {
                return;
            }
            BusHolder.getInstance().post(new EventMessage<>(10032));
            return;
        } else if (menuItem.getItemId() == 7) {
            if (menuItem.getMenutype() == null || !menuItem.getMenutype().equals("1")) {
                return;
            }
            activityClass = BillActivity.class;
        } else if (menuItem.getItemId() == 8) {
            showToast(3, "此功能暂未开放!");
            return;
        } else if (menuItem.getItemId() == 9) {
            if (menuItem.getMenutype() == null || !menuItem.getMenutype().equals("1")) {
                return;
            }
            activityClass = CarManagerActivity.class;
        } else if (menuItem.getItemId() == 10) {
            if (menuItem.getMenutype() == null || !menuItem.getMenutype().equals("1")) {
                return;
            }
            BusHolder.getInstance().post(new EventMessage<>(10010));
            return;
        } else if (menuItem.getItemId() == 11) {
            if (menuItem.getMenutype() == null || !menuItem.getMenutype().equals("1")) {
                return;
            }
            openWeb("", AppConfig.DEFAULT_HELP + "" + CollectionUtils.getUrlSuffix());
            return;
        } else if (menuItem.getItemId() == 12) {
            if (menuItem.getMenutype() == null || !menuItem.getMenutype().equals("1")) {
                return;
            }
            openWeb("", AppConfig.DEFAULT_XXJF);
            return;
        } else if (menuItem.getItemId() == 13) {
            PhoneUtils.call(getBaseActivity(), "114");
            return;
        } else if (menuItem.getItemId() == 14) {
            PhoneUtils.call(getBaseActivity(), AppConfig.PHONENUM);
            return;
        } else {
            getBaseHelper().showToast("");
            return;
        }
        startTargetActivity(activityClass, intent);
    }

    /**
     * Sends the new auto-pay state for selectedVehicle. On success it updates the first vehicle
     * with the same plate, rewrites the cache from the whole list and changes the banner's pay
     * icon. The icon was handed over by the banner click, so that click must come first.
     */
    private void updateAutoPay(final int autoPayStatus) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobilenum", mobileNum);
        params.put("plate_type", selectedVehicle.getPlate_type());
        params.put("plate_no", selectedVehicle.getPlate_no());
        params.put("is_auto_pay", "" + autoPayStatus);

        viewModel.updateAutoPay(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> entity) {
                if (entity.getStatusCode().equals("0")) {
                    dismissLoading();
                    showToast(1, "");
                    int index = -1;
                    for (int i = 0; i < vehicleList.size(); i++) {
                        if (vehicleList.get(i).getPlate_no().equals(selectedVehicle.getPlate_no())) {
                            index = i;
                            break;
                        }
                    }
                    if (index != -1) {
                        vehicleList.get(index).setIs_auto_pay("" + autoPayStatus);
                    }
                    if (VehicleCache.VehicleCacheStore.getCount(getActivity()).intValue() > 0) {
                        VehicleCache.clear(getActivity());
                    }
                    VehicleCache.VehicleCacheStore.saveAll(getActivity(), vehicleList);
                    // Off sets a fixed drawable; on sets the drawable the banner adapter supplied
                    // and marks the icon selected.
                    if (autoPayStatus == 0) {
                        payIcon.setBackground(getDrawableRes(R.drawable.rx));
                    } else {
                        payIcon.setBackground(payOnDrawable);
                        payIcon.setSelected(true);
                    }
                } else if (entity.getStatusCode().equals("-1")) {
                    if (getActivity() instanceof AppActivity) {
                        ((AppActivity) getActivity()).handleLoginExpired(entity);
                    }
                } else if (entity.getStatusCode().equals("-99")) {
                }
            }
        });
    }

    /**
     * Setup order matters: the binding comes first and the default skin before any skin use. The
     * banner views must exist before the carousel is built, the video helper before the news list,
     * and the menu adapter before its skeleton.
     */
    @Override
    public void initView() {
        binding = (FragmentHomeLayoutBinding) getBinding();
        loadDefaultSkin();
        parkFeeReceiver = new ParkFeeBroadcastReceiver();
        timeFilter = new IntentFilter();
        timeFilter.addAction(Intent.ACTION_TIME_TICK);
        timeFilter.addAction(Intent.ACTION_TIME_CHANGED);
        PreferenceUtils.putInt("is_charge", 0);
        PreferenceUtils.putString("locDistrict", AppConfig.DEFAULT_CITY);
        initBannerViews();
        initVideoHelper();
        initMenu();
        initMenuHelper();
        // A placeholder item gives the carousel a page to show before the index response replaces
        // the list.
        CarouselInfo placeholder = new CarouselInfo();
        placeholder.setImg("1");
        carouselList.clear();
        carouselList.add(placeholder);
        initActivityBanner();
        initNews();
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnMultiListener(new OnMultiListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads vehicles and activity windows, and the vehicle
                // response then triggers the rest. All video playback is released because the list
                // is about to change.
                refreshPending = true;
                refreshAll();
                if (videoHelper != null) {
                    videoHelper.getGsyVideoPlayer().release();
                    videoHelper.releaseVideoPlayer();
                    GSYVideoManager.releaseAllVideos();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {
            }

            @Override
            @SuppressLint("RestrictedApi")
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
            }

            // On release the header image animates back to its original size.
            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
                parallaxDragging = false;
                animateParallax();
            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                LogUtils.d(className, "offset:" + offset);
                // The drag offset is halved, and only the part not taken up by page scroll, times
                // 0.6, widens the image. For example, an offset of 300 with scrollY 0 gives (150 -
                // 0) * 0.6 = 90 px.
                scrollOffset = offset / 2;
                LogUtils.d(className, "mOffset:" + scrollOffset);
                // Measures the at-rest size once, on the first drag, after layout has run.
                if (parallaxWidth <= 0 || parallaxHeight <= 0) {
                    parallaxWidth = binding.parallax.getMeasuredWidth();
                    parallaxHeight = binding.parallax.getMeasuredHeight();
                }
                int translateY = (int) ((scrollOffset - scrollY) * 0.6F);
                // A negative value means the page is scrolled further than the drag, so no scaling
                // happens.
                if (translateY < 0) {
                    return;
                }
                parallaxDragging = true;
                scaleParallax(translateY);
            }
        });
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;
            private final int threshold = DpUtil.dp2px(getContext(), 74.0F);

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int newScrollY, int oldScrollX, int oldScrollY) {
                LogUtils.d(className, "lastScrollY:" + lastScrollY);
                // Updates only while the previous position was below the 74 dp threshold. The
                // event that crosses it clamps to the threshold, so the alpha reaches exactly 1;
                // at density 3 the threshold is 222 px, and scrolling to 111 px gives alpha 0.5.
                if (lastScrollY < threshold) {
                    newScrollY = Math.min(threshold, newScrollY);
                    scrollY = newScrollY <= threshold ? newScrollY : threshold;
                    LogUtils.d(className, "mScrollY:" + scrollY);
                    binding.llToolbar.setAlpha(scrollY * 1.0f / threshold);
                    LogUtils.d(className, "Alpha:" + scrollY * 1.0f / threshold);
                    binding.parallax.setTranslationY(scrollOffset - scrollY);
                }
                lastScrollY = newScrollY;
                if (previewView != null) {
                    Rect scrollBounds = new Rect();
                    binding.scrollView.getHitRect(scrollBounds);
                    // the preview counts as gone when it is off screen or hidden under the toolbar
                    boolean isGone = false;
                    if (previewView.getGlobalVisibleRect(scrollBounds)) {
                        // The preview counts as visible only when its bottom is below the status
                        // bar plus 96 dp.
                        if (scrollBounds.bottom > ScreenUtil.getStatusBarHeight(getContext()) + DpUtil.dp2px(getContext(), 96.0F)) {
                            isGone = false;
                        } else {
                            isGone = true;
                        }
                    } else {
                        isGone = true;
                    }
                    // A hidden preview shrinks the playing video into a 150 dp square window. A
                    // visible preview asks the handler to restore a small video inline.
                    if (isGone) {
                        if (!videoHelper.isSmall()) {
                            smallVideoPending = false;
                            int smallSize = CommonUtil.dip2px(getBaseActivity(), 150.0F);
                            videoHelper.showSmallVideo(new Point(smallSize, smallSize), false, true);
                        }
                    } else {
                        mHandler.sendEmptyMessage(MSG_WHAT_VIDEOPLAY);
                    }
                }
            }
        });
        // The toolbar starts fully transparent and the scroll listener fades it in.
        binding.llToolbar.setAlpha(0.0F);
        mobileNum = getMobileNum();
        // The fingerprint check runs only while the isShowWarnPermDialog preference is false.
        if (!PreferenceUtils.getBoolean("isShowWarnPermDialog", false)) {
            checkFingerprintLogin();
            isInitFingerDialog = true;
        }
    }

    /**
     * Restarts location updates each time the fragment becomes visible. Offline it shows the
     * offline banner and skips all requests; online it refreshes when firstLoad is false, and
     * again after a pause longer than 60 seconds.
     */
    @Override
    public void onVisible() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
        if (XdParkApp.getInstance().getLocationHelper() == null) {
            XdParkApp.getInstance().initLocationHelper();
        }
        XdParkApp.getInstance().getLocationHelper().addCallback(this);
        XdParkApp.getInstance().getLocationHelper().startLocation(false);
        if (!NetworkUtil.isConnected(getActivity())) {
            updateBanner();
            return;
        }
        if (!firstLoad) {
            refreshAll();
            firstLoad = true;
        }
        if (lastPauseTime.longValue() != 0L && System.currentTimeMillis() - lastPauseTime > 60000L) {
            refreshAll();
        }
    }

    /**
     * Rebuilds the tile list from the stored home menus and appends the add tile only when
     * MenuStore holds any menus. The invoice URL is built only for an item whose id is 103.
     */
    private void setupMenu() {
        menuItems = new ArrayList<>();
        menuItems.addAll(MenuStore.getHomeMenus());
        if (!CollectionUtils.isEmpty(MenuStore.getAllMenus())) {
            menuItems.add(new MenuItem("", "add", ID_ADD_ITEM));
        }
        menuAdapter.setData(binding.homeContentMain.homeMenuRv, menuItems);
        for (MenuItem item : menuItems) {
            if (item.getItemId() == 6 || item.getItemId() != 103) {
                continue;
            }
            invoiceUrl = AppConfig.INVOICE_URL + "?token=" + mobileNum + "" + CollectionUtils.getUrlSuffix() + "&deviceId=Android#/";
        }
    }

    /**
     * 0 hides the activity float; any other value shows it again.
     */
    public void toggleFloat(int state) {
        if (floatBuilder == null) {
            return;
        }
        if (state == 0) {
            EasyFloat.hide();
        } else {
            EasyFloat.show();
        }
    }

    /**
     * Saves the last coordinates for a later start, releases location and video, and unregisters
     * the receiver. Handler messages are removed so that queued banner or video work does not run
     * after destroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        XdParkApp.getInstance().getLocationHelper().removeCallback(this);
        XdParkApp.getInstance().getLocationHelper().stop();
        unregisterTimeReceiver();
        LatLng location = AppState.mLocation;
        if (location != null) {
            PreferenceUtils.putString("lastLatitude", String.valueOf(location.latitude));
            PreferenceUtils.putString("lastLongitude", String.valueOf(AppState.mLocation.longitude));
        }
        LocationHelper.release(getActivity());
        GSYVideoManager.releaseAllVideos();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Stores the location in preferences, AppState and MapHelper. Data reloads only while cityCode
     * is empty and either the resolved district differs from the current one or this is the first
     * result since initData. For example, current "X", resolved "X" and flag 1 reload nothing.
     */
    public void onLocationReceived(LocationBean location) {
        locationReady = true;
        binding.llBottomTip.setVisibility(View.GONE);
        locationRequested = false;
        this.location = location;
        if (location != null) {
            PreferenceUtils.putString("city", location.getCity());
            longitude = this.location.getLongitude();
            latitude = this.location.getLatitude();
            refreshBannerFlag = PreferenceUtils.getInt("refreshbanner", 0);
            String district = this.location.getDistrict();
            AppState.mLocation = new LatLng(latitude, longitude);
            String address = this.location.getAddress();
            AppState.mLocAddress = address;
            MapHelper.saveLocation(address, this.location.getCity(), district, latitude, longitude, this.location.getCitycode());
            if ((cityCode == null || cityCode.isEmpty())
                    && (!MapHelper.resolveDistrict(district, latitude, longitude, cityCode).equals(AppState.mLocDistrict)
                    || refreshBannerFlag == 0)) {
                // Resetting AreaAcess lets loadIndex show the area popup again for the new
                // district.
                PreferenceUtils.putString("AreaAcess", "0");
                updateLocation(district, latitude, longitude);
                PreferenceUtils.putInt("refreshbanner", 1);
            }
        }
    }

    /**
     * Shows one of three banner modes: offline, the user's vehicles, or an add-car page. Switching
     * modes drops the other adapters so the right one is built the next time its mode is entered.
     * bannerInitialized is cleared at the end.
     */
    private void updateBanner() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (!NetworkUtil.isConnected(getBaseActivity())) {
                bannerVehicles.clear();
                bannerVehicles.add(new VehicleInfo());
                vehicleBannerAdapter = null;
                emptyBannerAdapter = null;
                if (noCarBannerAdapter == null) {
                    noCarBannerAdapter = new NoCarBannerAdapter();
                    carBinding.indicatorViewHome.setVisibility(View.INVISIBLE);
                    carBinding.bannerView.setLifecycleRegistry(getLifecycle()).setAdapter(noCarBannerAdapter).setAutoPlay(false).K(5).N(5).setPageStyle(8).L(8);
                }
                carBinding.bannerView.create(bannerVehicles);
            } else if (vehicleList != null && vehicleList.size() > 0) {
                carBinding.indicatorViewHome.setVisibility(View.VISIBLE);
                BusHolder.getInstance().post(new EventMessage<>(366, Integer.valueOf(parkpotUnpayNum + roadsideUnpayNum)));
                emptyBannerAdapter = null;
                noCarBannerAdapter = null;
                if (vehicleBannerAdapter == null) {
                    vehicleBannerAdapter = new VehicleBannerAdapter(getBaseActivity());
                    vehicleBannerAdapter.setListener(new VehicleBannerAdapter.VehicleBannerListener() {
                        @Override
                        public void onAutoPayClick(VehicleInfo info, ImageView payIcon, Drawable payOnIcon, Drawable payOffIcon) {
                            HomeFragment.this.payIcon = payIcon;
                            payOnDrawable = payOnIcon;
                            payOffDrawable = payOffIcon;
                            autoPayState = Integer.parseInt(info.getIs_auto_pay());
                            selectedVehicle = info;
                            if (autoPayState == 0) {
                                showEnableAutoPayDialog();
                            } else {
                                showDisableAutoPayDialog();
                            }
                        }

                        @Override
                        public void onItemSelected(VehicleInfo info, int flag) {
                        }

                        @Override
                        public void onRefreshClick(VehicleInfo info, int refreshType) {
                            showLoading("正在刷新停车费用，请稍候...");
                            loadVehicles();
                        }

                        @Override
                        public void onParkpotPay(VehicleInfo info) {
                            parkpotVehicle = info;
                            openParkpotPayment(info);
                        }

                        @Override
                        public void onRoadPay(VehicleInfo info) {
                            roadVehicle = info;
                            openRoadPayment(info);
                        }
                    });
                    GradientDrawable drawable = (GradientDrawable) ContextCompat.getDrawable(getBaseActivity(), R.drawable.av);
                    drawable.setColor(themeTextColor);
                    carBinding.indicatorViewHome.setSliderDrawable(R.drawable.aw, R.drawable.av);
                    carBinding.indicatorViewHome.setSliderGap(10);
                    carBinding.bannerView.setLifecycleRegistry(getLifecycle()).setAdapter(vehicleBannerAdapter).setAutoPlay(false).setInterval(2000).K(5).N(5).setPageStyle(8).setIndicatorView(carBinding.indicatorViewHome).L(8);
                }
                // Keeps the current page if it still exists. For example, page 2 stays with three
                // vehicles, but after shrinking to two the banner stays on the first page.
                int current = carBinding.bannerView.getCurrentItem();
                vehicleBannerAdapter.setData(vehicleList);
                carBinding.bannerView.create(vehicleList);
                if (current != 0 && current <= vehicleList.size() - 1) {
                    carBinding.bannerView.setCurrentItem(current, false);
                }
                // The time receiver is registered only when vehicles are shown.
                registerTimeReceiver();
            } else {
                bannerVehicles.clear();
                bannerVehicles.add(new VehicleInfo());
                vehicleBannerAdapter = null;
                noCarBannerAdapter = null;
                if (emptyBannerAdapter == null) {
                    emptyBannerAdapter = new EmptyBannerAdapter(getBaseActivity());
                    emptyBannerAdapter.setOnAddCarListener(() -> AddCarActivity.start(getBaseActivity(), 1));
                    carBinding.indicatorViewHome.setVisibility(View.INVISIBLE);
                    carBinding.bannerView.setLifecycleRegistry(getLifecycle()).setAdapter(emptyBannerAdapter).setAutoPlay(false).K(5).N(5).setPageStyle(8).L(8);
                }
                carBinding.bannerView.create(bannerVehicles);
            }
            bannerInitialized = false;
        }
    }

    /**
     * Resolves the district and shows it on both toolbar labels, the normal one and the overlay.
     * It then stores the district and runs refreshData, which reads it back from preferences.
     */
    private void updateLocation(String district, double lat, double lng) {
        String locDistrict = MapHelper.resolveDistrict(district, lat, lng, cityCode);
        AppState.mLocDistrict = locDistrict;
        binding.tvDwcity.setText(locDistrict);
        binding.tvDwcitycover.setText(AppState.mLocDistrict);
        PreferenceUtils.putString("locDistrict", AppState.mLocDistrict);
        refreshData();
    }

    /**
     * Starts a new background thread on each call. It recomputes holding minutes and seconds from
     * the park time of every parked vehicle in the shared list, then asks the handler for a banner
     * rebuild. A list holding a single null entry is skipped.
     */
    public static void updateParkingTimes() {
        new Thread(new VehicleNotifyTask(new VehicleNotifyTask.VehicleListener() {
            boolean parking = false;

            @Override
            public void onVehicleInfo(VehicleInfo vehicleInfo) {
            }

            @Override
            public void onVehicleInfoList(ArrayList<VehicleInfo> list) {
                if (list != null && !list.isEmpty() && (list.size() != 1 || list.get(0) != null)) {
                    for (VehicleInfo info : list) {
                        if (info.getPark_state().equals("1")) {
                            parking = true;
                            int holdingTime = DateUtils.minutesSince(info.getPark_time_str());
                            LogUtils.d("HomeFragment", "" + holdingTime);
                            info.setHolding_time(holdingTime);
                            info.setHolding_second(DateUtils.secondsSince(info.getPark_time_str()).intValue());
                        }
                    }
                    if (parking) {
                        // The listener object belongs to this call only; the flag is reset before
                        // the handler message is posted.
                        parking = false;
                        mHandler.sendMessage(mHandler.obtainMessage(MSG_WHAT_REFRESHVECHICLE));
                    }
                }
            }
        }, vehicleList)).start();
    }

    /**
     * Switches both message icons between the unread and read drawables, based on the unread count
     * for this user.
     */
    private void updateMessageIcon() {
        int count = VehicleCache.MessageCounter.countUnread(getBaseActivity(), MapNavigator.getMessageKey(getBaseActivity()), mobileNum).intValue();
        if (count > 0) {
            binding.ivToolbarRightMsg.setImageResource(R.drawable.rv);
            binding.ivToolbarRightMsgcover.setImageResource(R.drawable.rv);
        } else {
            binding.ivToolbarRightMsg.setImageResource(R.drawable.ru);
            binding.ivToolbarRightMsgcover.setImageResource(R.drawable.ru);
        }
    }

    /**
     * Clears the flag before unregistering. The platform's exception for a receiver that was never
     * registered is caught, so this is harmless to call from onDestroy.
     */
    private void unregisterTimeReceiver() {
        try {
            if (parkFeeReceiver != null) {
                receiverRegistered = false;
                getActivity().getApplicationContext().unregisterReceiver(parkFeeReceiver);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Records the pause time for onVisible, returns a small-window video to the list and releases
     * the player so nothing plays off screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        lastPauseTime = System.currentTimeMillis();
        if (videoHelper != null) {
            if (videoHelper.isSmall()) {
                videoHelper.smallVideoToNormal();
            }
            videoHelper.getGsyVideoPlayer().release();
            videoHelper.releaseVideoPlayer();
        }
    }

    /**
     * Redraws news rows and drops any player left attached from before the pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (newsAdapter != null) {
            newsAdapter.notifyDataSetChanged();
        }
        if (videoHelper != null) {
            videoHelper.releaseVideoPlayer();
        }
    }

    /**
     * Animates from the current extra width back to 0 at 0.4 ms per pixel, so 200 px takes 80 ms.
     * Each frame passes through scaleParallax, which enforces the 2x limit.
     */
    private void animateParallax() {
        final float offset = binding.parallax.getMeasuredWidth() - parallaxWidth;
        ValueAnimator animator = ObjectAnimator.ofFloat(offset, 0.0f).setDuration((long) (offset * 0.4f));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scaleParallax((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Holds the fragment through a weak reference and drops messages once the fragment has been
     * collected. Banner rebuilds still go through the bannerInitialized guard.
     */
    public static class HomeHandler extends WeakRefHandler<HomeFragment> {
        public HomeHandler(HomeFragment fragment) {
            super(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HomeFragment fragment = weakReference.get();
            if (fragment != null) {
                switch (msg.what) {
                    case MSG_WHAT_REFRESHVECHICLE:
                        if (!fragment.bannerInitialized) {
                            fragment.bannerInitialized = true;
                            fragment.updateBanner();
                        }
                        break;
                    // Marks the restore as pending before bringing the small video back inline, so
                    // onAutoComplete keeps the player instead of releasing it.
                    case MSG_WHAT_VIDEOPLAY:
                        if (fragment.videoHelper.isSmall()) {
                            fragment.smallVideoPending = true;
                            fragment.videoHelper.smallVideoToNormal();
                        }
                        break;
                }
            }
        }
    }
}
