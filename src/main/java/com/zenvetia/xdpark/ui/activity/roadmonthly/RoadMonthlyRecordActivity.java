/*
 * Shows a user's monthly-pass records in two tabs, each backed by a fragment that is filtered by a
 * chosen charge group and vehicle plate. initData reads the group and group list extras and
 * creates a static handler; initView builds the tabs and the product popup, then loads vehicles
 * from the local cache or, if it is empty, from the server. Picking a plate or a group in a
 * PickerDialog stores the choice in a field and posts message 1 or 2 to the handler, which updates
 * the header, passes the choice to the fragment of the current tab and refreshes only that
 * fragment. Fragments can read the current choices through the two getters, and showProductPopup
 * opens product details over the root layout.
 */
package com.zenvetia.xdpark.ui.activity.roadmonthly;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.parking.AppState;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BaseActivity;
import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;
import com.zenvetia.xdpark.database.model.VehicleInfo;
import com.zenvetia.xdpark.model.GroupBean;
import com.zenvetia.xdpark.model.ProductListItem;
import com.zenvetia.xdpark.net.bean.VehicleListResponse;
import com.zenvetia.xdpark.ui.activity.gloableactivity.PreViewPictureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import viewmodel.AppealCancellationViewModel;

import util.CollectionUtils;

import popup.ProductPopupWindow;

import picker.PickerDialog;

import record.MonthlyFragment;
import record.MonthlyGroupFragment;
import record.MonthlyPlateFragment;

import adapter.MonthlyPagerAdapter;

import cache.VehicleCache;

import databinding.ActivityRoadMonthlyRecordBinding;

import base.WeakRefHandler;

import helper.ActivityHelper;
import helper.KeyboardHelper;

/**
 * 包月记录
 */
public class RoadMonthlyRecordActivity extends AppActivity {
    /**
     * Static so picker callbacks can post to it; initData replaces it for each new activity, and
     * the handler itself reaches the activity only through a weak reference.
     */
    public static RecordHandler mHandler;
    private ActivityRoadMonthlyRecordBinding binding;
    private AppealCancellationViewModel viewModel;

    private GroupBean currentGroup;
    private ArrayList<GroupBean> groupList;
    private ArrayList<VehicleInfo> vehicles;
    private VehicleInfo currentVehicle;
    private final String[] titles = new String[2];
    private final List<Fragment> fragments = new ArrayList<>();
    private MonthlyPagerAdapter pagerAdapter;
    private ProductPopupWindow productPopup;
    private String mobileNum;
    private final String typeCode = "1";
    /**
     * 0 means the MonthlyGroupFragment tab, 1 the MonthlyPlateFragment tab; it decides which
     * fragment handler messages and refreshCurrentFragment touch.
     */
    private int currentTab = 0;

    private static class RecordHandler extends WeakRefHandler<RoadMonthlyRecordActivity> {

        public RecordHandler(RoadMonthlyRecordActivity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RoadMonthlyRecordActivity act = weakReference.get();
            // If the activity has already been collected, the message is dropped.
            if (act == null) {
                return;
            }
            switch (msg.what) {
                // Message 1 follows a plate pick and message 2 a group pick; in both cases the
                // field was set right before the message was sent, so it is non-null here.
                case 1:
                    act.binding.tvMonthlyHphm.setText(act.currentVehicle.getPlate_no());
                    MonthlyFragment fragment;
                    // The casts rely on the order fixed in initView: index 0 is the group
                    // fragment, index 1 the plate fragment; swapping that order would throw
                    // ClassCastException here.
                    if (act.currentTab == 0) {
                        fragment = (MonthlyFragment) act.fragments.get(0);
                        ((MonthlyGroupFragment) fragment).setVehicle(act.currentVehicle);
                    } else {
                        fragment = (MonthlyFragment) act.fragments.get(1);
                        ((MonthlyPlateFragment) fragment).setVehicle(act.currentVehicle);
                    }
                    act.refreshCurrentFragment();
                    break;
                case 2:

                    act.binding.tvMonthlyRecordGroupId.setText(act.currentGroup.getGroupname());
                    MonthlyFragment currentFragment;
                    if (act.currentTab == 0) {
                        currentFragment = (MonthlyFragment) act.fragments.get(0);
                        ((MonthlyGroupFragment) currentFragment).setGroup(act.currentGroup);
                    } else {
                        currentFragment = (MonthlyFragment) act.fragments.get(1);
                        ((MonthlyPlateFragment) currentFragment).setGroup(act.currentGroup);
                    }
                    act.refreshCurrentFragment();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Fetches the bound vehicles, rewrites the local vehicle cache, makes the first vehicle
     * current and reloads both tabs.
     */
    private void loadVehicles() {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("mobilenum", mobileNum);
        requestParams.put("clientid", AppState.clientId);
        viewModel.getVehicleList(requestParams).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                // Dismissed before checking the status so the loading dialog opened by initVehicle
                // closes on every outcome.
                dismissLoading();
                if (baseDto.getStatusCode().equals("0")) {
                    // 加载成功
                    VehicleListResponse result = (VehicleListResponse) baseDto.getData();
                    if (result != null) {
                        // The cache is cleared before saving, so it ends up holding just the
                        // server's latest list.
                        if (VehicleCache.VehicleCacheStore.getCount(RoadMonthlyRecordActivity.this).intValue() > 0) {
                            VehicleCache.clear(RoadMonthlyRecordActivity.this);
                        }
                        if (result.getTotal() > 0) {
                            // Assumes the response list is an ArrayList, since it is cast
                            // directly.
                            vehicles = (ArrayList<VehicleInfo>) result.getList();
                            VehicleCache.VehicleCacheStore.saveAll(RoadMonthlyRecordActivity.this, result.getList());
                        } else {
                            // With a total of 0 the in-memory list is emptied too, which makes the
                            // check below hide the plate header.
                            if (vehicles != null) {
                                vehicles.clear();
                            }
                            VehicleCache.clear(RoadMonthlyRecordActivity.this);
                        }
                        // Example: a total of 3 makes vehicle 0 current and shows its plate; a
                        // total of 0 clears currentVehicle and hides the plate view.
                        if (vehicles == null || vehicles.size() == 0) {
                            currentVehicle = null;
                            binding.tvMonthlyHphm.setVisibility(View.GONE);
                        } else {
                            currentVehicle = vehicles.get(0);
                            binding.tvMonthlyHphm.setText(currentVehicle.getPlate_no());
                            binding.tvMonthlyHphm.setVisibility(View.VISIBLE);
                        }
                        // Both tabs reload here with false, unlike refreshCurrentFragment, which
                        // reloads only the visible tab with true.
                        MonthlyGroupFragment fragment = (MonthlyGroupFragment) fragments.get(0);
                        fragment.refresh(false);
                        MonthlyPlateFragment fragment2 = (MonthlyPlateFragment) fragments.get(1);
                        fragment2.refresh(false);
                    }
                } else if (baseDto.getStatusCode().equals("-1")) {
                    handleLoginExpired(baseDto);
                } else if (baseDto.getStatusCode().equals("-99")) {
                    // 异常情况
                }
            }
        });
    }

    /**
     * Lists plates in the same order as vehicles, so the picked position indexes straight into
     * vehicles.
     */
    private void showPlateDialog() {
        if (CollectionUtils.isEmpty(vehicles)) {
            showToast(3, "暂未获取到绑定车辆，请重新刷新");
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < vehicles.size(); i++) {
            list.add(vehicles.get(i).getPlate_no());
        }
        PickerDialog.show(list, this, new PickerDialog.PickerDialogListener() {
            @Override
            public void onPicked(String data, int position) {
                currentVehicle = vehicles.get(position);
                mHandler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * Reads the cached vehicles first and goes to the server only when the cache is empty; with
     * cached vehicles, the first one becomes current and no request is made.
     */
    private void initVehicle() {
        vehicles = VehicleCache.VehicleCacheStore.load(RoadMonthlyRecordActivity.this);
        if (currentGroup != null) {
            binding.tvMonthlyRecordGroupId.setText(currentGroup.getGroupname());
        }
        binding.tvMonthlyHphm.setVisibility(View.VISIBLE);
        if (vehicles == null || vehicles.size() == 0) {
            // The loading dialog is closed in the observer of loadVehicles.
            showLoading("获取绑定车辆。。。");
            loadVehicles();
        } else {
            currentVehicle = vehicles.get(0);
            binding.tvMonthlyHphm.setText(currentVehicle.getPlate_no());
        }
    }

    private void initProductPopup() {

        productPopup = new ProductPopupWindow(this, this, 2);
        productPopup.setProductSelectListener(new ProductPopupWindow.ProductSelectListener() {
            @Override
            public void onItemSelected(ProductListItem item) {

            }

            // A tapped product image opens the preview screen with that single image at index 0.
            @Override
            public void onPictureClick(String imageUrl) {
                ArrayList<String> list = new ArrayList<>();
                list.add(imageUrl);
                PreViewPictureActivity.start(RoadMonthlyRecordActivity.this, list, 0);
            }
        });
        productPopup.show();
    }

    /**
     * The extra keys must match the ones initData reads.
     */
    public static void start(BaseActivity activity, GroupBean groupBean, ArrayList<GroupBean> groupList) {
        Intent intent = new Intent(activity, RoadMonthlyRecordActivity.class);
        intent.putExtra("currentGroupBean", groupBean);
        intent.putExtra("groupBeanArrayList", groupList);
        activity.startActivity(intent);
    }

    @Override
    public void initClickViews() {
        setOnLongClickViews(binding.tvMonthlyHphm, binding.tvMonthlyHphm, binding.tvMonthlyRecordGroupId);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void RxViewClick(View v) {
        super.RxViewClick(v);
        // The plate header opens the plate picker and the group header opens the group picker.
        if (v == binding.tvMonthlyHphm) {
            showPlateDialog();
        } else if (v == binding.tvMonthlyRecordGroupId) {
            showGroupDialog();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A new handler is bound to this instance, replacing whatever the static field held
        // before.
        mHandler = new RecordHandler(this);
        mobileNum = getMobileNum();
        currentGroup = (GroupBean) getSerializableArg("currentGroupBean");
        groupList = (ArrayList<GroupBean>) getSerializableArg("groupBeanArrayList");
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardHelper.hideKeyboard(this, view);
    }

    public void showGroupDialog() {
        ArrayList<String> list = new ArrayList<>();
        // Without a group list, only a toast is shown and no picker opens.
        if (groupList == null || groupList.size() <= 0) {
            showToast(3, "获取收费区信息异常");
            return;
        }
        for (GroupBean group : groupList) {
            list.add(group.getGroupname() + "");
        }
        PickerDialog.PickerDialogListener listener = new PickerDialog.PickerDialogListener() {
            @Override
            public void onPicked(String data, int position) {
                // The picker shows names in groupList order, so the position maps straight back to
                // the group.
                currentGroup = groupList.get(position);
                mHandler.sendEmptyMessage(2);
            }
        };
        PickerDialog.show(list, this, listener);
    }

    public GroupBean getCurrentGroup() {
        return this.currentGroup;
    }

    public VehicleInfo getCurrentVehicle() {
        return this.currentVehicle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_road_monthly_record;
    }

    @Override
    public void onClick(View v) {
        ActivityHelper.onClick(this, v);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are removed so none reach the handler after this screen is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected BasePresenter createDefaultViewModel() {
        viewModel = createViewModel(AppealCancellationViewModel.class,
                new AppealCancellationViewModel(getApplication()));
        return viewModel;
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardHelper.showKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardHelper.toggleSoftInput(this, view);
    }


    @Override
    public void initView() {
        binding = (ActivityRoadMonthlyRecordBinding) createBinding();
        initToolbar(binding.toolbar, "包月记录");
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // Sizes the placeholder view to the status bar height so content is not drawn under the
        // bar.
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
        initProductPopup();
        titles[0] = "进行中";
        titles[1] = "已完成";
        // The fragments are rebuilt on each call, while the adapter is created only once; it keeps
        // using this same final list object.
        fragments.clear();
        fragments.add(MonthlyGroupFragment.newInstance());
        fragments.add(MonthlyPlateFragment.newInstance());
        if (pagerAdapter == null) {
            pagerAdapter = new MonthlyPagerAdapter(getSupportFragmentManager(), fragments, titles, this);
        }
        binding.vpMonthly.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive, so loadVehicles can refresh both fragments even
        // when one is off screen.
        binding.vpMonthly.setOffscreenPageLimit(2);
        binding.tabMonthly.setupWithViewPager(binding.vpMonthly);
        binding.tabMonthly.setTabMode(TabLayout.MODE_FIXED);
        //给 Tabs 设置布局
        for (int i = 0; i < 2; i++) {
            TabLayout.Tab tab = binding.tabMonthly.getTabAt(i);
            tab.setCustomView(pagerAdapter.getTabView(i));
            // The first tab is styled as selected by hand because the listener below is attached
            // after setupWithViewPager has already selected it.
            if (i == 0) {
                TextView titleView = tab.getCustomView().findViewById(R.id.ah_);
                titleView.setSelected(true);
                ImageView tabBg = tab.getCustomView().findViewById(R.id.ro);
                tabBg.setVisibility(View.VISIBLE);
            }
        }

        //监听tab选择切换页面的事件
        binding.tabMonthly.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Updates currentTab and switches the page, then copies the fragment's own group name
            // and plate into the header; both fragment getters must return non-null values or this
            // throws.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView titleView = tab.getCustomView().findViewById(R.id.ah_);
                    titleView.setSelected(true);
                    ImageView tabBg = tab.getCustomView().findViewById(R.id.ro);
                    tabBg.setVisibility(View.VISIBLE);
                }
                MonthlyFragment fragment;
                currentTab = tab.getPosition();
                binding.vpMonthly.setCurrentItem(tab.getPosition());
                if (currentTab == 0) {
                    fragment = (MonthlyGroupFragment) fragments.get(0);
                    binding.tvMonthlyRecordGroupId.setText(fragment.getCurrentGroup().getGroupname());
                    binding.tvMonthlyHphm.setText(fragment.getCurrentVehicle().getPlate_no());
                } else {
                    fragment = (MonthlyPlateFragment) fragments.get(1);
                    binding.tvMonthlyRecordGroupId.setText(fragment.getCurrentGroup().getGroupname());
                    binding.tvMonthlyHphm.setText(fragment.getCurrentVehicle().getPlate_no());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Unlike onTabSelected this has no null check, so every tab needs the custom view
                // set in the loop above.
                TextView titleView = tab.getCustomView().findViewById(R.id.ah_);
                titleView.setSelected(false);
                ImageView tabBg = tab.getCustomView().findViewById(R.id.ro);
                tabBg.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Runs last because loadVehicles refreshes fragments 0 and 1, which only exist after the
        // list above is filled.
        initVehicle();
    }

    /**
     * Reloads only the visible tab, with true; called from the handler after a plate or group
     * pick.
     */
    public void refreshCurrentFragment() {
        if (currentTab == 0) {
            MonthlyGroupFragment fragment = (MonthlyGroupFragment) fragments.get(0);
            fragment.refresh(true);
        } else {
            MonthlyPlateFragment fragment = (MonthlyPlateFragment) fragments.get(1);
            fragment.refresh(true);
        }
    }

    public void showProductPopup(ProductListItem productListItem) {
        // Does nothing when the popup is missing or already open; the current group is passed
        // along with the product.
        if (productPopup != null && !productPopup.isShowing()) {
            productPopup.showAt(binding.activityRoadMonthlyRecordParent, productListItem, currentGroup);
        }
    }

    @Override
    public void initObserver() {
    }
}
