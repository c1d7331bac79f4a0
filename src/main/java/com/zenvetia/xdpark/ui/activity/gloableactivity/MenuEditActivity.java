/*
 * Lets the user choose which service menus appear in the home section and opens each service when
 * its menu is tapped outside editing. initView loads the home and full menu lists from MenuStore
 * and wraps the full-list adapter inside the edit adapter, whose edit-state listener switches
 * between editing and finishing. Each add or remove updates MenuStore and both adapters together
 * and sets hasChanges. Finishing sends the ordered menu ids to the server once at least four home
 * items exist. The vehicle list loaded at start decides what the monthly-parking item opens, and
 * back or home navigation is held back by the homeReady, hasChanges and skipExitCheck flags.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;
import com.zenvetia.xdpark.database.model.VehicleInfo;
import com.zenvetia.xdpark.model.EditItem;
import com.zenvetia.xdpark.model.MenuItem;
import com.zenvetia.xdpark.model.UserBean;
import com.zenvetia.xdpark.net.bean.VehicleListResponse;
import com.zenvetia.xdpark.ui.activity.bill.BillActivity;
import com.zenvetia.xdpark.ui.activity.car.AddCarActivity;
import com.zenvetia.xdpark.ui.activity.car.CarManagerActivity;
import com.zenvetia.xdpark.ui.activity.car.PayTaxActivity;
import com.zenvetia.xdpark.ui.activity.coupon.ParkingTicketActivity;
import com.zenvetia.xdpark.ui.activity.monthlycar.MonthlyHomeActivity;
import com.zenvetia.xdpark.ui.activity.payactivity.RechargeActivity;
import com.zenvetia.xdpark.ui.activity.roadmonthly.RoadMonthlyHomeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import viewmodel.AppealCancellationViewModel;

import app.bus.BusHolder;
import app.bus.EventMessage;

import util.PhoneUtils;
import util.CollectionUtils;
import util.PreferenceUtils;

import app.parking.AppConfig;
import app.parking.AppState;
import app.parking.AreaTable;

import cache.VehicleCache;

import app.base.DialogView;

import menu.MenuStore;
import menu.OnMenuItemClickListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import databinding.ActivityEditMenuBinding;

import helper.ActivityHelper;
import helper.KeyboardHelper;

import adapter.AllMenuAdapter;
import adapter.MenuAdapter;
import adapter.MenuEditAdapter;

import viewholder.EditViewHolder;

import dialog.AgreementDialog;
import app.dialog.ConfirmDialog;

/**
 * Screen controller that also receives delete callbacks from the home-menu adapter through
 * onItemDelete.
 */
public class MenuEditActivity extends AppActivity implements MenuAdapter.OnItemDeleteListener {

    private ActivityEditMenuBinding binding;
    private AllMenuAdapter allAdapter;
    private MenuEditAdapter editAdapter;
    private List<EditItem> editItems;
    private List<MenuItem> homeMenus;
    private List<MenuItem> allMenus;
    /**
     * hasChanges is set by every add or remove. skipExitCheck becomes true on the first finished
     * edit and is never reset. isEditing tracks home edit mode. homeReady records whether the home
     * section holds enough items to leave.
     */
    private boolean hasChanges, skipExitCheck,  isEditing, homeReady;
    /**
     * Reused buffer: onEditDone clears it and refills it before building the id list.
     */
    private final List<MenuItem> selectedItems = new ArrayList<>();
    private String mobileNum;
    private UserBean user;
    /**
     * menuIdsRaw collects ids each followed by a comma, and menuIds is the same text without the
     * last comma.
     */
    private String menuIdsRaw = "", webUrl;
    private final String defaultText = "";
    private String menuIds = "";
    /**
     * Filled by loadVehicles and passed to MonthlyHomeActivity; an empty list sends the user to
     * the add-car dialog instead.
     */
    private final ArrayList<VehicleInfo> vehicles = new ArrayList<>();
    private AppealCancellationViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_menu;
    }

    @Override
    protected BasePresenter createDefaultViewModel() {
        return viewModel = createViewModel(
                AppealCancellationViewModel.class,
                new AppealCancellationViewModel(getApplication()));
    }

    @Override
    public void initView() {
        // The binding is assigned inside this call, so every later line in this method can use it.
        initToolbar((binding = (ActivityEditMenuBinding) getBinding()).toolbarJb, "全部功能菜单");
        binding.toolbarJb.ivShareDetail.setVisibility(View.GONE);
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ImmersionBar.setTitleBar(this, binding.toolbarJb.toolbar);
        webUrl = AppConfig.INVOICE_URL + "?token=" + getMobileNum() + "&rtrt=" +
                CollectionUtils.getUrlSuffix() + "&deviceId=Android#/";
        homeMenus = MenuStore.getHomeMenus();
        allMenus = MenuStore.getAllMenus();
        // At start the screen counts as ready only when MenuStore returns exactly nine home menus;
        // a null list counts as not ready.
        homeReady = homeMenus != null && homeMenus.size() == 9;
        editItems = new ArrayList<>();
        // The full list forms a single section under group "home_hd", the same group that
        // updateHomeMenuState and onEditDone count.
        editItems.add(new EditItem("home_hd", "全部服务", allMenus));
        allAdapter = new AllMenuAdapter(editItems);
        allAdapter.setOnItemClickListener(new AllMenuClickListener());
        // The add button only acts while its group is in edit mode; items whose isshow is "0" are
        // refused with a toast.
        allAdapter.setOnAddClickListener((v, section, index) -> {
            if (allAdapter != null && allAdapter.isGroupEditing(section.getGroup())) {
                if (section.getIsshow().equals("0")) {
                    getBaseHelper().showToast("此功能不支持在该区域内使用！");
                } else {
                    onAllMenuItemClick(section);
                }
            }
        });

        editAdapter = new MenuEditAdapter(allAdapter);
        editAdapter.setOnItemClickListener(new HomeMenuClickListener());
        editAdapter.setOnItemDeleteListener(this);
        editAdapter.addSection(new EditItem("favorite", "首页显示", homeMenus));
        // State 1 enters home editing and counts the current items. Any other state leaves editing
        // and sets skipExitCheck, so earlier drags or changes no longer block back navigation.
        // onEditDone then validates and submits.
        editAdapter.setOnEditStateChangeListener((section, homeAdapter, state) -> {
            if (state == 1) {
                binding.toolbarJb.title.setText("编辑首页菜单");
                updateHomeMenuState(homeAdapter);
                isEditing = true;
            } else {
                skipExitCheck = true;
                isEditing = false;
                binding.toolbarJb.title.setText("全部功能菜单");
                onEditDone(section, homeAdapter);
            }
        });

        binding.rvEdit.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        binding.rvEdit.setAdapter(editAdapter);
        // Vehicles are fetched when the screen opens so the monthly-parking item can decide
        // between the add-car prompt and the monthly screen.
        loadVehicles();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mobileNum = getMobileNum();
        user = getUserBean();
    }

    /**
     * Moves an item from its group into the home section: MenuStore first, then both adapters,
     * then the add limit is recounted. The isshow check is repeated here because
     * AllMenuClickListener calls this without checking it.
     */
    private void onAllMenuItemClick(MenuItem section) {
        if (section.getIsshow().equals("0")) {
            getBaseHelper().showToast("此功能不支持在该区域内使用！");
            return;
        }
        MenuStore.addHomeMenu(section);
        MenuStore.removeGroupMenu(section.getGroup(), section);
        addHomeItem(section);
        updateHomeMenuState(editAdapter.getHomeAdapter());
    }

    /**
     * Counts home items whose group is "home_hd". Four or more disables adding from that group and
     * sets homeReady; fewer enables it and clears homeReady. For example, 3 items enable the add
     * buttons, and adding a fourth disables them. A null adapter leaves both untouched.
     */
    private void updateHomeMenuState(MenuAdapter homeAdapter) {
        List<MenuItem> items = new ArrayList<>();
        if (homeAdapter != null) {
            if (homeAdapter.getItemCount() > 0) {
                for (MenuItem sections : homeAdapter.getData()) {
                    if (sections.getGroup().equals("home_hd")) {
                        items.add(sections);
                    }
                }
                if (items.size() >= 4) {
                    allAdapter.setAddEnabled("home_hd", false);
                    homeReady = true;
                } else {
                    allAdapter.setAddEnabled("home_hd", true);
                    homeReady = false;
                }
            } else {
                allAdapter.setAddEnabled("home_hd", true);
                homeReady = false;
            }
        }
    }

    /**
     * Only status "0" with a non-null body replaces the data: the cache is cleared if it holds any
     * entries, then the list is emptied and refilled, and it is saved only when total is above
     * zero. A total of 0 therefore leaves both the list and the cache empty. Status "-1" goes to
     * handleLoginExpired, and "-99" is ignored.
     */
    private void loadVehicles() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobilenum", mobileNum);
        map.put("clientid", AppState.clientId);
        // The observer is bound to this activity's lifecycle, and each call registers one on the
        // LiveData returned for that request.
        viewModel.getVehicleList(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> dtos) {
                if (dtos.getStatusCode().equals("0")) {
                    VehicleListResponse response = (VehicleListResponse) dtos.getData();
                    if (response != null) {
                        if (VehicleCache.VehicleCacheStore.getCount(MenuEditActivity.this) > 0) {
                            VehicleCache.clear(MenuEditActivity.this);
                        }
                        if (vehicles != null) {
                            vehicles.clear();
                        }
                        if (response.getTotal() > 0) {
                            vehicles.addAll(response.getList());
                            VehicleCache.VehicleCacheStore.saveAll(MenuEditActivity.this,
                                    response.getList());
                        }
                    }
                } else if (dtos.getStatusCode().equals("-1")) {
                    handleLoginExpired(dtos);
                } else if (dtos.getStatusCode().equals("-99")) {
                }
            }
        });

    }

    /**
     * Keeps the home adapter and the full-list adapter in step. hasChanges is what blocks back
     * navigation and triggers the submit and the destroy event.
     */
    private void addHomeItem(MenuItem item) {
        editAdapter.addItem(item);
        allAdapter.onAddedToHome(item.getGroup(), item);
        hasChanges = true;
    }

    /**
     * Mirror of addHomeItem, used by both the delete callback and the tap-to-remove path in edit
     * mode.
     */
    private void removeHomeItem(MenuItem item) {
        editAdapter.removeItem(item);
        allAdapter.onRemovedFromHome(item.getGroup(), item);
        hasChanges = true;
    }

    /**
     * Runs the same count as updateHomeMenuState, but closes the editor through finishEditing only
     * when at least four "home_hd" items exist. Otherwise it shows a toast and leaves homeReady
     * false, which stops the submit below.
     */
    private void onEditDone(EditViewHolder section, MenuAdapter homeAdapter) {
        List<MenuItem> items = new ArrayList<>();
        if (homeAdapter != null) {
            if (homeAdapter.getItemCount() > 0) {
                for (MenuItem sections : homeAdapter.getData()) {
                    if (sections.getGroup().equals("home_hd")) {
                        items.add(sections);
                    }
                }
                if (items.size() >= 4) {
                    allAdapter.setAddEnabled("home_hd", false);
                    editAdapter.finishEditing(section);
                    homeReady = true;
                } else {
                    allAdapter.setAddEnabled("home_hd", true);
                    getBaseHelper().showToast("首页需显示9个菜单!");
                    homeReady = false;
                }

            } else {
                allAdapter.setAddEnabled("home_hd", true);
                getBaseHelper().showToast("首页需显示9个菜单!");
                homeReady = false;
            }
        }
        if (!homeReady) return;
        menuIdsRaw = defaultText;
        menuIds = defaultText;
        selectedItems.clear();
        // Home menus are listed first, followed by the remaining group menus, so the server
        // receives the home order ahead of the rest.
        selectedItems.addAll(MenuStore.getHomeMenus());
        selectedItems.addAll(MenuStore.getAllMenus());
        // Example: items with ids 3 and 7 give menuIdsRaw "3,7," and menuIds "3,7". With no items,
        // both keep the defaultText value set just above.
        for (MenuItem item : selectedItems) {
            menuIdsRaw += item.getItemId() + ",";
            menuIds = menuIdsRaw.substring(0, menuIdsRaw.length() - 1);
        }
        // Parsed as (editAdapter non-null and dragged) or hasChanges, so any add or remove
        // triggers a submit even without a drag.
        if (editAdapter != null && editAdapter.isDragged() || hasChanges) {
            showLoading("正在提交，请稍候...");
            // The loading shown just above is dismissed in submitMenuOrder's observer.
            submitMenuOrder();

        }
    }

    /**
     * Dispatches on item id. Most ids act only when menutype is "1". Ids 5, 13 and 14 ignore
     * menutype. Ids 6 and 10 post a bus event only for menutype "1" but close the screen in every
     * case. Any id not listed here shows a toast.
     */
    private void onMenuItemClick(MenuItem section) {
        if (section.getIsshow().equals("0")) {
            getBaseHelper().showToast("此功能不支持在该区域内使用！");
            return;
        }
        if (section.getItemId() == 1L) {
            if (section.getMenutype() != null) {
                if (section.getMenutype().equals("1")) {
                    startTargetActivity(RechargeActivity.class, new Intent());
                }
            }
        } else if (section.getItemId() == 2L) {
            if (section.getMenutype() != null) {
                if (section.getMenutype().equals("1")) {
                    // Opens the parking-ticket screen with the arguments 0, "1" and 0.
                    ParkingTicketActivity.start(
                            this,
                            0,
                            "1",
                            0
                    );
                }
            }
        } else if (section.getItemId() == 3L) {
            if (section.getMenutype() != null) {
                if (section.getMenutype().equals("1")) {
                    startTargetActivity(PayTaxActivity.class, new Intent());
                }
            }
        } else if (section.getItemId() == 4L) {
            if (section.getMenutype() != null) {
                if (section.getMenutype().equals("1")) {
                    onParkingItemClick();
                }

            }
        } else if (section.getItemId() == 5L) {
            startTargetActivity(RoadMonthlyHomeActivity.class, new Intent());
        } else if (section.getItemId() == 6L) {
            if (section.getMenutype() != null) {
                if (section.getMenutype().equals("1")) {
                    // Hands the action to another screen through the bus, then closes this screen
                    // below.
                    BusHolder.getInstance().post(new EventMessage<>(10032));
                }
            }
            finish();
        } else if (section.getItemId() == 7L) {
            if (section.getMenutype() != null) {
                if (section.getMenutype().equals("1")) {
                    startTargetActivity(BillActivity.class, new Intent());
                }
            }
        } else if (section.getItemId() == 8L) {
            // 暂未开放功能
            showToast(3, "此功能暂未开放!");
        } else if (section.getItemId() == 9L) {
            if (section.getMenutype() != null) {
                if (section.getMenutype().equals("1")) {
                    startTargetActivity(CarManagerActivity.class, new Intent());
                }
            }
        } else if (section.getItemId() == 10L) {
            if (section.getMenutype() != null) {
                if (section.getMenutype().equals("1")) {
                    BusHolder.getInstance().post(new EventMessage<>(10010));
                }
            }
            finish();
        } else if (section.getItemId() == 11L) {
            if (section.getMenutype() != null) {
                if (section.getMenutype().equals("1")) {
                    openWeb("使用帮助",
                            AppConfig.DEFAULT_HELP+"?&rtrt=" +
                                    CollectionUtils.getUrlSuffix());
                }
            }
        } else if (section.getItemId() == 12L) {
            if (section.getMenutype() != null) {
                if (section.getMenutype().equals("1")) {
                    String url = AppConfig.DEFAULT_XXJF;
                    openWeb("线下缴费", url);
                }
            }
        } else if (section.getItemId() == 13L) {
            // Dials a fixed number; ids 13 and 14 bypass the menutype check.
            PhoneUtils.call(this,
                    "114");
        } else if (section.getItemId() == 14L) {
            PhoneUtils.call(this,
                    AppConfig.PHONENUM);
        } else {
            Toast.makeText(this, "请更新到最新App体验此功能！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only bus code 266 is handled, by reloading vehicles; other codes are ignored.
     */
    protected void handleEvent(EventMessage event) {
        if (event.getCode() == 266) {
            loadVehicles();
        }
    }

    private void onParkingItemClick() {
        // "BY" 为 0 表示尚未同意包月协议
        if (PreferenceUtils.getInt("BY", 0) == 0) {
            // The agreement dialog stores the flag and goes straight to openMonthlyHome on
            // consent, so the vehicle check still runs after it.
            showAgreementDialog();
        } else {
            if (vehicles == null || vehicles.size() == 0) {
                showAddCarDialog();
            } else {
                openMonthlyHome();
            }

        }
    }

    /**
     * Sends menuIds as "app_menuids". Loading is dismissed before the status is checked, so the
     * indicator clears whatever the result. Status "-1" goes to handleLoginExpired, and "-99" gets
     * no feedback.
     */
    private void submitMenuOrder() {
        Map<String, Object> map = new HashMap<>();
        map.put("app_menuids", menuIds);
        viewModel.updateAppMenus(map).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> dto) {
                dismissLoading();
                if (dto.getStatusCode().equals("0")) {
                    showToast(1, "设置成功!");
                } else if (dto.getStatusCode().equals("-1")) {
                    handleLoginExpired(dto);
                } else if (dto.getStatusCode().equals("-99")) {

                }
            }
        });

    }

    /**
     * Consent writes "BY" = 1, so later taps skip this dialog. Declining does nothing, and the
     * link opens the monthly service agreement page.
     */
    private void showAgreementDialog() {
        AgreementDialog dialog = new AgreementDialog(this);
        dialog.setTitle("包月网签协议");
        dialog.setCancelText("不同意");
        dialog.setConfirmText("同意");
        dialog.setOnButtonClickListener(new AgreementDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                PreferenceUtils.putInt("BY", 1);
                MenuEditActivity.this.openMonthlyHome();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setOnLinkClickListener(new AgreementDialog.OnLinkClickListener() {
            @Override
            public void onLinkClick() {
                openPrivacyPolicy();
            }
        });
        dialog.show();
    }


    public void openPrivacyPolicy() {
        openWeb("包月服务协议",
                AppConfig.DEFAULT_JBBYPRIVACY_JB);
    }


    private void showAddCarDialog() {
        ConfirmDialog dialog = new ConfirmDialog
                (this)
                .setIcon(R.drawable.rz)
                .setCancelText("取消")
                .setConfirmText("立即前往")
                .setMessage(getString(R.string.gt))
                .setListener(new ConfirmDialog.Listener() {
                    @Override
                    public void onConfirm(DialogView dialog) {
                        // Opens the add-car screen with mode 1.
                        AddCarActivity.start(MenuEditActivity.this, 1);
                    }
                });
        dialog.show();
    }

    /**
     * Rechecks vehicles because the agreement dialog can call this directly. The saved district,
     * or the default city if none is saved, is written to AppState. Its index in AreaTable selects
     * the city code passed to the monthly screen.
     */
    public void openMonthlyHome() {
        if (vehicles == null || vehicles.size() == 0) {
            showAddCarDialog();
        } else {
            AppState.mLocDistrict = PreferenceUtils.getString("locDistrict", AppConfig.DEFAULT_CITY);
            int num = AreaTable.findAreaIndex(AppState.mLocDistrict);
            String citycode = AreaTable.AREA_CODES[num];
            MonthlyHomeActivity.start(this, vehicles, citycode);
        }
    }

    @Override
    public void RxViewClick(View view) {
        ActivityHelper.rxViewClick(this, view);
    }

    /**
     * Same gates as onBackPressed. First there must be enough home items, then unsaved changes or
     * drags block leaving until editing is finished once, because skipExitCheck overrides both.
     */
    @Override
    public void onHomeClick() {
        if (!homeReady) {
            getBaseHelper().showToast("首页的菜单少于7个，请您继续编辑!");
        } else {
            if (hasChanges && !skipExitCheck) {
                getBaseHelper().showToast("您的菜单已经编辑，请点击完成后再返回!");
            } else if (editAdapter != null && editAdapter.isDragged() && !skipExitCheck) {
                getBaseHelper().showToast("您的菜单已经拖曳过，请点击完成后再返回!");
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // release runs before isDragged is read below.
        editAdapter.release();
        // Bus code 364 is posted when anything was dragged or changed, or when the home section is
        // ready.
        if (editAdapter.isDragged() || hasChanges || homeReady) {
            BusHolder.getInstance().post(new EventMessage<>(364));
        }
        super.onDestroy();
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    /**
     * false here keeps the toolbar arrow routed to onHomeClick.
     */
    @Override
    public boolean isHomeAsUpEnabled() {
        // The back arrow goes through onHomeClick, which closes the screen only when its exit
        // rules allow.
        return false;
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onItemDelete(View v, MenuItem item, int index) {
        // Reverse of onAllMenuItemClick: the item goes back to its group in MenuStore and the
        // adapters, then the add limit is recounted.
        MenuStore.removeHomeMenu(item);
        MenuStore.addGroupMenu(item.getGroup(), item);
        removeHomeItem(item);
        updateHomeMenuState(editAdapter.getHomeAdapter());
    }

    /**
     * Outside edit mode a tap launches the feature. In edit mode, tapping a "home_hd" item removes
     * it from the home section, as a delete does, and taps on other groups are ignored.
     */
    private class HomeMenuClickListener implements OnMenuItemClickListener<MenuItem> {
        @Override
        public void onItemClick(View v, MenuItem item, int index, int type) {
            if (!isEditing) {
                onMenuItemClick(item);
            } else {
                if (item.getGroup().equals("home_hd")) {
                    MenuStore.removeHomeMenu(item);
                    MenuStore.addGroupMenu(item.getGroup(), item);
                    removeHomeItem(item);
                    updateHomeMenuState(editAdapter.getHomeAdapter());
                }
            }
        }
    }

    /**
     * When the item's group is in edit mode, a tap adds it to the home section. Otherwise it
     * launches the feature, but only while the home section is not being edited.
     */
    private class AllMenuClickListener implements OnMenuItemClickListener<MenuItem> {
        @Override
        public void onItemClick(View v, MenuItem item, int index, int type) {
            if (allAdapter != null) {
                if (allAdapter.isGroupEditing(item.getGroup())) {
                    onAllMenuItemClick(item);
                } else {
                    if (!isEditing) {
                        onMenuItemClick(item);
                    }
                }
            }
        }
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

    /**
     * Registered because isEventBusEnabled returns true and delivered on the main thread; null
     * events are dropped before handleEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        if (event != null) {
            handleEvent(event);
        }
    }

    @Override
    public void onClick(View v) {
        ActivityHelper.onClick(this, v);
    }

    /**
     * Mirrors onHomeClick, but the final step defers to the system back handling instead of
     * calling finish.
     */
    @Override
    public void onBackPressed() {
        if (!homeReady) {
            getBaseHelper().showToast("首页的菜单少于7个，请您继续编辑!");
        } else {
            if (hasChanges && !skipExitCheck) {
                getBaseHelper().showToast("您的菜单已经编辑，请点击完成后再返回!");
            } else if (editAdapter != null && editAdapter.isDragged() && !skipExitCheck) {
                getBaseHelper().showToast("您的菜单已经拖曳过，请点击完成后再返回!");
            } else {
                super.onBackPressed();
            }
        }
    }

}
