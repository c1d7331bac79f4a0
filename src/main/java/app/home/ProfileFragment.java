/*
 * Shows the user's profile page: nickname or masked phone number, wallet balances, avatar and
 * links to other screens. initData builds the invoice URL, reads the stored user from
 * WalletPresenter and attaches this fragment as its WalletView, so onUserInfoChanged can redraw
 * later. refreshVehicleData runs from initImmersionBar, onFirstShow and onVisibleAgain. It reads
 * vehicles from VehicleCache, loads them from the server only when the cache is empty, then always
 * requests user info. A successful user-info response is saved through the repository and redrawn.
 * Pull-to-refresh repeats only the user-info request, and stopRefreshing ends the spinner for both
 * requests.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;
import com.zenvetia.xdpark.app.BaseFragment;
import com.zenvetia.xdpark.app.XdParkApp;
import com.zenvetia.xdpark.database.model.VehicleInfo;
import com.zenvetia.xdpark.model.UserBean;
import com.zenvetia.xdpark.net.bean.VehicleListResponse;
import com.zenvetia.xdpark.ui.activity.bill.BillActivity;
import com.zenvetia.xdpark.ui.activity.car.CarManagerActivity;
import com.zenvetia.xdpark.ui.activity.coupon.ParkingTicketActivity;
import com.zenvetia.xdpark.ui.activity.gloableactivity.AboutActivity;
import com.zenvetia.xdpark.ui.activity.gloableactivity.MyMonthlyCardActivity;
import com.zenvetia.xdpark.ui.activity.gloableactivity.SettingActivity;
import com.zenvetia.xdpark.ui.activity.gloableactivity.UserProfileActivity;
import com.zenvetia.xdpark.ui.activity.myfeedback.MyFeedBackActivity;
import com.zenvetia.xdpark.ui.activity.payactivity.RechargeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cache.VehicleCache;
import app.parking.AppConfig;
import app.parking.AppState;
import app.parking.AreaTable;
import databinding.FragmentMyLayoutBinding;
import image.ImageConfig;
import image.ImageLoader;
import session.WalletPresenter;
import util.CollectionUtils;
import viewmodel.AppealCancellationViewModel;
import viewmodel.UserViewModel;

public class ProfileFragment extends BaseFragment implements WalletPresenter.WalletView {

    private FragmentMyLayoutBinding binding;
    /**
     * Filled from the cache, or from the server response when the cache is empty.
     */
    private ArrayList<VehicleInfo> vehicles = new ArrayList<>();
    /**
     * Set to true only when the cache returned at least one vehicle; reset on each
     * refreshVehicleData.
     */
    private boolean hasVehicles = false;
    private UserViewModel userPresenter;
    private AppealCancellationViewModel vehiclePresenter;
    private UserBean user;
    private String mobileNumber;
    private String invoiceUrl;
    private WalletPresenter userRepository;


    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }

    @Override
    public void onPermissionDenied(List<String> permissions, boolean never) {

    }

    @Override
    public void onPermissionGranted(List<String> permissions, boolean all) {

    }

    @Override
    protected BasePresenter createDefaultViewModel() {
        // Returns null because this fragment supplies its view models through getViewModels
        // instead.
        return null;
    }

    @Override
    protected List<BasePresenter> getViewModels() {
        // Creates both view models, keeps them in fields for loadUserInfo and loadVehicles, and
        // returns them as a list.
        final List<BasePresenter> presenters = new ArrayList<>();
        userPresenter = createViewModel(UserViewModel.class, new UserViewModel(getApp()));
        vehiclePresenter = createViewModel(AppealCancellationViewModel.class, new AppealCancellationViewModel(getApp()));

        presenters.add(userPresenter);
        presenters.add(vehiclePresenter);
        return presenters;
    }

    @Override
    public void initView() {
        binding = (FragmentMyLayoutBinding) getBinding();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);

        // This call and the ones in onFirstShow and onVisibleAgain each start a new cache read and
        // user-info request.
        refreshVehicleData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_layout;
    }

    @Override
    public void initData() {
        // The mobile number is used as the token in the invoice URL and as "mobilenum" in both
        // requests.
        mobileNumber = getMobileNum();
        // A new CollectionUtils.getUrlSuffix() value is added as "rtrt" each time the URL is built.
        invoiceUrl = AppConfig.INVOICE_URL + "?token=" + mobileNumber + "&rtrt=" + CollectionUtils.getUrlSuffix() + "&deviceId=Android#/";
        userRepository = XdParkApp.getInstance().getWalletPresenter();
        user = userRepository.getUser();
        // Once attached, the repository can call onUserInfoChanged; onDestroy removes the
        // listener.
        userRepository.attachView(this);
        // With no stored user nothing is drawn until a fetch or a callback supplies one.
        if (user != null) {
            showUserInfo(user);
        }
    }

    @Override
    public void onUserInfoChanged(UserBean userInfo) {
        // 过滤掉空数据，无数据时不做操作
        if (userInfo == null) {
            return;
        }
        // 接收到新的用户信息后，直接刷新UI
        showUserInfo(userInfo);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull-to-refresh requests user info only, not vehicles.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadUserInfo();
            }
        });
        // Taps on these views are dispatched to RxViewClick.
        setOnClickViews(binding.tvGocz, binding.rlCoupon, binding.rlMonthCard,
                binding.tvBangding, binding.tvFapiao, binding.tvRecord,
                binding.tvYijianFankui, binding.tvHelp, binding.tvAboutUs, binding.tvSetting,
                binding.ivHeader);
    }

    @Override
    protected void onFirstShow() {
        super.onFirstShow();
        // 加载用户信息
        refreshVehicleData();
    }

    @Override
    protected void onVisibleAgain() {
        super.onVisibleAgain();
        refreshVehicleData();
    }

    /**
     * 刷新用户信息
     */
    private void loadUserInfo() {
        Map<String, Object> param = new HashMap<>();
        param.put("mobilenum", mobileNumber);
        // LiveData observed with this fragment as lifecycle owner, so results arrive only while it
        // is active.
        userPresenter.getUserInfo(param).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                // Stopped before the status check, so the spinner ends for every status code.
                stopRefreshing();
                // "0" is success, "-1" is handed to the host activity as expired login, and "1" is
                // ignored.
                if (baseDto.getStatusCode().equals("0")) {
                    // 同步更新本地用户信息
                    userRepository.saveUser((UserBean) baseDto.getData());
                    if (getActivity() instanceof AppActivity) {
                        user = ((AppActivity) getActivity()).getUserBean();
                        if (user != null) {
                            showUserInfo(user);
                        }
                    }
                } else if (baseDto.getStatusCode().equals("-1")) {
                    if (getActivity() instanceof AppActivity) {
                        ((AppActivity) getActivity()).handleLoginExpired(baseDto);
                    }
                } else if (baseDto.getStatusCode().equals("1")) {

                }
            }
        });
    }

    private void openMonthlyCard() {
        String areaCode = AreaTable.AREA_CODES[AreaTable.findAreaIndex(AppState.mLocDistrict)];
        startTargetActivity(MyMonthlyCardActivity.class, new Intent());
    }



    @Override
    public void RxViewClick(View view) {
        super.RxViewClick(view);
        // Matches the tapped view by identity against the bound views; each branch opens one
        // screen or action.
        if (view == binding.tvGocz) {
            // 充值
            startTargetActivity(RechargeActivity.class, new Intent());
        } else if (view == binding.rlCoupon) {
            // 停车券
            ParkingTicketActivity.start(getBaseActivity(), 0, "1", 0);
        } else if (view == binding.rlMonthCard) {
            // 月卡
            openMonthlyCard();
        } else if (view == binding.tvBangding) {
            // 绑定车牌，跳转车辆管理Activity
            startTargetActivity(CarManagerActivity.class, new Intent());
        } else if (view == binding.tvFapiao) {
            // 电子发票
            showToast(3, "此功能暂未开放!");
        } else if (view == binding.tvRecord) {
            startTargetActivity(BillActivity.class, new Intent());
        } else if (view == binding.tvYijianFankui) {
            startTargetActivity(MyFeedBackActivity.class, new Intent());
        } else if (view == binding.tvHelp) {
            // 帮助
            openWeb("使用帮助", AppConfig.DEFAULT_HELP + "?&rtrt=" + CollectionUtils.getUrlSuffix());
        } else if (view == binding.tvAboutUs) {
            startTargetActivity(AboutActivity.class, new Intent());
        } else if (view == binding.tvSetting) {
            startTargetActivity(SettingActivity.class, new Intent());
        } else if (view == binding.ivHeader) {
            // 个人资料
            startTargetActivity(UserProfileActivity.class, new Intent());
        }
    }

    /**
     * 刷新用户信息显示
     */
    private void showUserInfo(UserBean user) {
        // A non-empty nickname is shown at size 20. Otherwise the mobile number is masked at size
        // 26 to the first 3 and last 4 characters, e.g. "12345678901" becomes "123****8901".
        if (user.getNickname() != null && !user.getNickname().isEmpty()) {
            binding.tvPhoneNumber.setTextSize(20);
            binding.tvPhoneNumber.setText(user.getNickname());
        } else {
            binding.tvPhoneNumber.setTextSize(26);
            binding.tvPhoneNumber.setText(CollectionUtils.left(user.getMobilenum(), 3) + "****" + CollectionUtils.right(user.getMobilenum(), 4));
        }

        // A zero balance is shown as the literal "0.00"; any other value goes through
        // formatAmount.
        if (user.getSys_balance() == 0) {
            binding.tvBalanceValue.setText("0.00");
        } else {
            binding.tvBalanceValue.setText(CollectionUtils.formatAmount(user.getSys_balance()));
        }
        // The unfixed balance is labelled as the normal wallet, and the fixed balance as the
        // activity wallet.
        binding.tvNormalWallet.setText("普通钱包 " + CollectionUtils.formatAmount(user.getSys_balance_unfixed()));
        binding.tvActivityWallet.setText("活动钱包 " + CollectionUtils.formatAmount(user.getSys_balance_fixed()));
        // The avatar loads only when a path exists; R.drawable.q3 is passed for both image
        // options.
        if (!CollectionUtils.isEmpty(user.getHead_mimg_path())) {
            ImageLoader.getInstance().load(binding.ivHeader, user.getHead_mimg_path(),
                    new ImageConfig.Options(R.drawable.q3, R.drawable.q3)
            );
        }
    }

    /**
     * Does nothing unless the spinner is showing; setRefreshing(false) is posted to the view's
     * queue rather than called directly.
     */
    private void stopRefreshing() {
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.post(new Runnable() {
                @Override
                public void run() {
                    binding.swipeRefresh.setRefreshing(false);
                }
            });
        }
    }

    /**
     * 读取车辆缓存，无缓存时从服务端加载，并刷新用户信息
     */
    private void refreshVehicleData() {
        // 加载车辆信息
        hasVehicles = false;
        vehicles = VehicleCache.VehicleCacheStore.load(getContext());
        // A null or empty cache triggers the server load; user info is requested in both cases.
        if (vehicles == null || vehicles.size() == 0) {
            loadVehicles();
        } else {
            hasVehicles = true;
        }
        loadUserInfo();
    }

    /**
     * 获取用户名下车辆信息
     */
    private void loadVehicles() {
        Map<String, Object> param = new HashMap<>();
        param.put("mobilenum", mobileNumber);
        param.put("clientid", AppState.clientId);
        vehiclePresenter.getVehicleList(param).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                String code = baseDto.getStatusCode();
                // Only "0" and "-99" stop the spinner; "-1" is handed to the activity, and other
                // codes leave the spinner running.
                if (code.equals("0")) {
                    stopRefreshing();
                    VehicleListResponse rsp = (VehicleListResponse) baseDto.getData();
                    if (rsp != null) {
                        int cacheVehicleCount = VehicleCache.VehicleCacheStore.getCount(getContext());
                        // 清除已有的车辆缓存
                        if (cacheVehicleCount > 0) {
                            // Old entries are cleared so the server list replaces the cache
                            // instead of adding to it.
                            VehicleCache.clear(getContext());
                        }
                        // With a total of 0 the cache stays empty after the clear.
                        if (rsp.getTotal() > 0) {
                            // 存入本地缓存
                            if (vehicles == null) {
                                vehicles = new ArrayList<>();
                            }
                            vehicles.addAll(rsp.getList());
                            VehicleCache.VehicleCacheStore.saveAll(getContext(), rsp.getList());
                        }
                    }
                } else if (code.equals("-1")) {
                    if (getActivity() instanceof AppActivity) {
                        ((AppActivity) getActivity()).handleLoginExpired(baseDto);
                    }
                } else if (code.equals("-99")) {
                    stopRefreshing();
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because userRepository is assigned only in initData; both setListener(null) and
        // removeListener(this) are called to detach this fragment.
        if (userRepository != null) {
            userRepository.setListener(null);
            userRepository.removeListener(this);
        }
    }

}
