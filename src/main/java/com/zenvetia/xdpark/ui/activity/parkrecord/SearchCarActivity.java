/*
 * Lets the user pick or type a licence plate and a plate type, then returns both to the calling
 * screen as an activity result. start launches the screen and turns the result code into
 * PlateSelectListener callbacks. A plate comes either from a dropdown filled from the vehicle
 * cache or from a plate keyboard popup, and the radio group sets plateType; both paths write
 * plateNumber and feed updateSearchButton. On the search click the plate is checked and, unless
 * CollectionUtils.isPlateValid already accepts it, it must match a cached vehicle before RESULT_OK
 * is set. An EventBus message reloads the vehicle list from the server and rewrites the cache.
 */
package com.zenvetia.xdpark.ui.activity.parkrecord;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.lifecycle.Observer;

import app.parking.AppConfig;
import app.parking.AppState;
import app.bus.EventMessage;
import app.keyboard.OnKeyActionListener;

import com.wrbug.editspinner.BaseEditSpinnerAdapter;
import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BaseActivity;
import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.lib_common.widget.MultiLineRadioGroup;
import com.zenvetia.xdpark.app.AppActivity;
import com.zenvetia.xdpark.database.model.VehicleInfo;
import com.zenvetia.xdpark.net.bean.VehicleListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import viewmodel.AppealCancellationViewModel;
import util.CollectionUtils;
import popup.PlateKeyboardPopup;
import cache.VehicleCache;
import databinding.ActivitySearchCarBinding;
import helper.ActivityHelper;
import helper.KeyboardHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @function 查询车辆
 */
public class SearchCarActivity extends AppActivity {
    private ActivitySearchCarBinding binding;
    private AppealCancellationViewModel viewModel;
    /**
     * Starts as "02", so a plate typed before any radio button or dropdown item is chosen is
     * checked against the 7-character rule. The radio group, the dropdown click, the keyboard
     * popup and the search check all read or write this value.
     */
    private String plateType = "02";
    /**
     * Read once in initData and sent as the "mobilenum" parameter by queryVehicles.
     */
    private String mobileNumber;// 手机号码
    //车牌输入
    private EditText plateEditText;//车牌输入框
    private PlateKeyboardPopup plateKeyboard;
    /**
     * Holds the plate the search button acts on. The keyboard callbacks, the dropdown click and
     * updateSearchButton all overwrite it, so it follows whichever path wrote last.
     */
    private String plateNumber = "";//车牌号
    /**
     * Loaded from the cache in initView and replaced by queryVehicles. The dropdown click and the
     * search click look up plates and plate types in this list.
     */
    private List<VehicleInfo> vehicleList = new ArrayList<>();
    private VehicleInfo selectedVehicle; // 当前选中的车辆

    /**
     * Callback for callers of start: onConfirm gets the returned plate and type, and onCancel
     * covers the codes listed in start.
     */
    public interface PlateSelectListener {
        void onConfirm(String plateNumber, String plateType);
        void onCancel();
    }

    /**
     * 启动车辆查询页（回调方式）
     * @param from     发起页 Activity
     * @param listener 结果回调
     */
    public static void start(BaseActivity from, PlateSelectListener listener) {
        Intent intent = new Intent(from, SearchCarActivity.class);
        // Only RESULT_OK passes the plate and type back, and a null Intent gives two empty
        // strings. RESULT_ERROR is dropped with no callback, and every other code, RESULT_CANCELED
        // included, calls onCancel. With a null listener nothing is reported.
        from.startActivityForResultCallback(intent, (resultCode, data) -> {
            if (listener == null) return;
            switch (resultCode) {
                case Activity.RESULT_OK: {
                    String plateNumber = data != null ? data.getStringExtra("hphm") : "";
                    String type = data != null ? data.getStringExtra("mCarType") : "";
                    listener.onConfirm(plateNumber, type);
                    break;
                }
                case RESULT_ERROR:
                    // 该结果码不回调
                    break;
                case Activity.RESULT_CANCELED:
                default:
                    listener.onCancel();
                    break;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_car;
    }

    @Override
    public void initView() {
        binding = (ActivitySearchCarBinding) createBinding();

        initToolbar(binding.toolbar, "筛选车辆");
        binding.btnCheckInputSearch.setEnabled(false);
        // The load result may be null, so the plate list is only filled when a list exists and
        // otherwise stays empty.
        vehicleList = VehicleCache.VehicleCacheStore.load(this);
        List<String> plateNumbers = new ArrayList<>();
        if (vehicleList != null) {
            for (int i = 0; i < vehicleList.size(); i++) {
                plateNumbers.add(vehicleList.get(i).getPlate_no());
            }
        }
        // Item data and the default text are set in a posted Runnable, so they are applied on a
        // later pass of the UI thread rather than during initView.
        binding.editSpinner1.post(new Runnable() {
            @Override
            public void run() {
                binding.editSpinner1.setItemData(plateNumbers);
                binding.editSpinner1.setText(AppConfig.START_CARNUM);
            }
        });
        // 设置下拉框最多显示三行
        binding.editSpinner1.setMaxLine(3);
        //item 点击事件
        binding.editSpinner1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i("EditSpinner", "item " + position + " click");
                // The clicked position indexes the adapter, so the plate string is read back from
                // it and looked up in vehicleList to get that vehicle's plate type.
                BaseEditSpinnerAdapter adapter = (BaseEditSpinnerAdapter) parent.getAdapter();
                String plateStr = adapter.getItemString(position);
                int index = -1;
                for (int i = 0; i < vehicleList.size(); i++) {
                    if (vehicleList.get(i).getPlate_no().equals(plateStr)) {
                        index = i;
                        break;
                    }
                }
                // If the dropdown shows a plate that is missing from vehicleList, a toast is shown
                // and plateType and plateNumber keep their old values.
                if (index == -1) {
                    getBaseHelper().showToast("车牌选择异常");
                    return;
                }
                plateType = vehicleList.get(index).getPlate_type();
                plateNumber = vehicleList.get(index).getPlate_no();
                // Checks exactly one radio button per known type: "01" is rbBig, "02" rbSmall,
                // "51" rbBignew and "52" rbSmallnew. For any other type the radio buttons keep
                // their state.
                if (plateType.equals("01")) {
                    binding.rbSmallnew.setChecked(false);
                    binding.rbBignew.setChecked(false);
                    binding.rbSmall.setChecked(false);
                    binding.rbBig.setChecked(true);
                } else if (plateType.equals("02")) {
                    binding.rbSmallnew.setChecked(false);
                    binding.rbBignew.setChecked(false);
                    binding.rbSmall.setChecked(true);
                    binding.rbBig.setChecked(false);
                } else if (plateType.equals("51")) {
                    binding.rbSmallnew.setChecked(false);
                    binding.rbBignew.setChecked(true);
                    binding.rbSmall.setChecked(false);
                    binding.rbBig.setChecked(false);
                } else if (plateType.equals("52")) {
                    binding.rbSmallnew.setChecked(true);
                    binding.rbBignew.setChecked(false);
                    binding.rbSmall.setChecked(false);
                    binding.rbBig.setChecked(false);
                }
                // Closes an open plate keyboard so that it cannot overwrite the plate just chosen
                // from the dropdown.
                if (plateKeyboard != null && plateKeyboard.getPopupWindow() != null && plateKeyboard.getPopupWindow().isShowing()) {
                    plateKeyboard.dismiss();
                }
                // Re-reads the plate from the edit text, not from the chosen item, and sets the
                // button for the new type.
                updateSearchButton();// 更新查询按钮状态
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mobileNumber = getMobileNum();
    }

    @Override
    public void initListener() {
        // The listeners below need the spinner's inner EditText; if there is none, only the radio
        // group listener is added.
        plateEditText = binding.editSpinner1.getEditText();
        if (plateEditText != null) {
            plateEditText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int x = (int) event.getX();
                    int width = plateEditText.getWidth();
                    // True when the touch lies inside the right-hand compound drawable, between
                    // the total right padding and the plain padding. Example: with width 400,
                    // total right padding 60 and padding 10, only x from 341 to 389 counts as the
                    // icon.
                    boolean isImage = x > width - plateEditText.getTotalPaddingRight() && x < width - plateEditText.getPaddingRight();
                    if (isImage) {//该点击可点击范围为图标大小
                        // On ACTION_UP over the icon the text is cleared and the plate keyboard
                        // opens on an empty plate. The event is then turned into ACTION_CANCEL
                        // before it is consumed.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            binding.editSpinner1.setText("");
                            hideKeyboard(plateEditText);
                            // 弹出车牌号键盘
                            showKeyboardPopup();
                            event.setAction(MotionEvent.ACTION_CANCEL);
                        }
                        // Both branches return true, so the EditText never handles the touch
                        // itself. Input only arrives through the plate keyboard popup.
                        return true;
                    } else {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            hideKeyboard(plateEditText);
                            // 弹出车牌号键盘
                            showKeyboardPopup();
                        }
                        return true;
                    }
                }
            });
            plateEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String plateno = s.toString().trim();
                    // Can only enable the button. Disabling is done by onKeyRemove and
                    // updateSearchButton.
                    if (CollectionUtils.isPlateValid(plateno)) {
                        binding.btnCheckInputSearch.setEnabled(true);
                    }
                }
            });
        }
        binding.mRadioGroup.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup multiLineRadioGroup, int i) {
                RadioButton rbtn = findViewById(i);
                // The checked button's tag is used directly as the plate type, so every button in
                // the group needs a String tag.
                plateType = (String) rbtn.getTag();
                updateSearchButton();
            }
        });
        // Registers the search button with the base class's click handling; the press arrives in
        // RxViewClick.
        setOnLongClickViews(binding.btnCheckInputSearch);
    }


    /**
     * 车牌输入键盘
     */
    private void showKeyboardPopup() {
        // A new popup is built on every call using the current plateType. That popup reports keys
        // through onKeyInput and onKeyRemove.
        plateKeyboard = new PlateKeyboardPopup(SearchCarActivity.this, plateType, new OnKeyActionListener() {
            @Override
            public void onKeyInput(String result) {
                binding.editSpinner1.setText(result);
                binding.editSpinner1.getEditText().setSelection(binding.editSpinner1.getEditText().getText().length());
                plateNumber = result;
                // Enables the button once the length fits the type: 8 characters for "51" and
                // "52", 7 for "01" and "02". This callback never disables it.
                if (plateType.equals("51") || plateType.equals("52")) {
                    if (plateNumber.length() == 8) {
                        binding.btnCheckInputSearch.setEnabled(true);
                    }
                }
                if (plateType.equals("01") || plateType.equals("02")) {
                    if (plateNumber.length() == 7) {
                        binding.btnCheckInputSearch.setEnabled(true);
                    }
                }
            }

            @Override
            public void onKeyRemove(String result) {
                // After a deletion the "-" placeholders and spaces are removed before the text is
                // shown. The button is then enabled only if the shorter plate is still valid.
                String afterStr = result.replace("-", "");
                afterStr = afterStr.trim();//去除空格
                binding.editSpinner1.setText(afterStr);
                binding.editSpinner1.getEditText().setSelection(binding.editSpinner1.getEditText().getText().length());
                plateNumber = afterStr;
                if (CollectionUtils.isPlateValid(plateNumber)) {
                    binding.btnCheckInputSearch.setEnabled(true);
                } else {
                    binding.btnCheckInputSearch.setEnabled(false);
                }
            }
        });
        plateKeyboard.setup();
        String plateNo = binding.editSpinner1.getText().trim().toUpperCase();
        // With an empty field the popup starts from a template chosen by plateType. Otherwise it
        // starts from the current text, trimmed and in upper case.
        if (TextUtils.isEmpty(plateNo)) {
            if (plateType.equals("51") || plateType.equals("52")) {
                plateKeyboard.setPlateText(AppConfig.START_CARNUM + "------");
            } else if (plateType.equals("14")) {
                plateKeyboard.setPlateText("浙01-----");
            } else if (plateType.equals("32")) {
                plateKeyboard.setPlateText("NB-----");
            } else {
                plateKeyboard.setPlateText(AppConfig.START_CARNUM + "------");
            }
        } else {
            plateKeyboard.setPlateText(plateNo);
        }
        // The popup is anchored to the window's root view.
        plateKeyboard.show(getWindow().getDecorView().getRootView());
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void RxViewClick(View v) {
        super.RxViewClick(v);
        if (v == binding.btnCheckInputSearch) {
            // A plate that passes isPlateValid is returned at once with RESULT_OK, with no length
            // check and no lookup in vehicleList.
            if (CollectionUtils.isPlateValid(plateNumber)) {
                Intent intent = new Intent();
                intent.putExtra("hphm", plateNumber);
                intent.putExtra("mCarType", plateType);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
            // The length rule only applies to the four known types. Any other type goes straight
            // on to the letters check and the vehicle lookup.
            if (plateType.equals("51") || plateType.equals("52")) {
                if (plateNumber.length() < 8) {
                    getBaseHelper().showToast("请输入完整车牌");
                    return;
                }
            }
            if (plateType.equals("01") || plateType.equals("02")) {
                if (plateNumber.length() < 7) {
                    getBaseHelper().showToast("请输入完整车牌");
                    return;
                }
            }

            boolean isAllZiMu = CollectionUtils.PLATE_ALLZM.matcher(plateNumber).find();//判断车牌是否全为字母
            if (isAllZiMu) {
                showToast(3, "您的车牌输入有误,请检查后重新输入！");
                return;
            }
            // Becomes true whenever a cached vehicle matches both the plate and the plate type.
            // Only then is the plate returned; otherwise the user is asked to bind it first.
            boolean bindcarstate = false;
            for (int i = 0; i < vehicleList.size(); i++) {
                VehicleInfo info = vehicleList.get(i);
                if (plateNumber.equals(info.getPlate_no()) && plateType.equals(info.getPlate_type())) {
                    selectedVehicle = vehicleList.get(i);
                    bindcarstate = selectedVehicle.getAuthenticated_state().equals("1");
                    bindcarstate = true;
                }
            }
            Log.i("当前车牌:" + plateNumber, "当前车类型:" + plateType);
            if (bindcarstate) {
                Intent intent = new Intent();
                intent.putExtra("hphm", plateNumber);
                intent.putExtra("mCarType", plateType);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                showToast(3, "您还未绑定该车牌，请绑定后再查询");
            }
        }
    }

    /**
     * 更新搜索按钮状态
     */
    public void updateSearchButton() {
        // Overwrites plateNumber with the trimmed field text. For types other than the four known
        // ones the button is left as it was unless the plate is valid.
        plateNumber = binding.editSpinner1.getEditText().getText().toString().trim();//去除空格
        if (CollectionUtils.isPlateValid(plateNumber)) {
            binding.btnCheckInputSearch.setEnabled(true);
            return;
        }
        if (plateType.equals("51") || plateType.equals("52")) {
            // Example: type "52" with "ABCDEFGH" (8 chars) enables the button, and removing one
            // character disables it again.
            binding.btnCheckInputSearch.setEnabled(binding.editSpinner1.getEditText().getText().toString().length()
                    == 8);
        }
        if (plateType.equals("01") || plateType.equals("02")) {
            binding.btnCheckInputSearch.setEnabled(binding.editSpinner1.getEditText().getText().toString().length() == 7);
        }
    }

    @Override
    public void initObserver() {

    }

    @Override
    public void initData() {
    }

    // --- 工具方法 ---
    // 支持传入具体的EditText或View
    @Override
    public void hideKeyboard(View view) {
        KeyboardHelper.hideKeyboard(this, view);
    }


    protected void handleRefresh(EventMessage event) {
        // Only code 266 triggers a reload; other event codes are ignored.
        switch (event.getCode()) {
            case 266://车辆更新
                queryVehicles();
                break;
        }
    }

    /**
     * 获取车辆列表
     */
    private void queryVehicles() {
        // Sends the mobile number from initData and the client id held in AppState. The observer
        // is bound to this activity's lifecycle.
        Map<String, Object> map = new HashMap<>();
        map.put("mobilenum", mobileNumber);
        map.put("clientid", AppState.clientId);
        viewModel.getVehicleList(map).observe(SearchCarActivity.this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> result) {
                if (result.getStatusCode().equals("0")) {
                    VehicleListResponse response = (VehicleListResponse) result.getData();
                    if (response != null) {
                        // With status "0" and a response, the old cache is cleared before writing.
                        // A total above zero replaces both vehicleList and the cache; zero empties
                        // the list and the cache.
                        if (VehicleCache.VehicleCacheStore.getCount(SearchCarActivity.this) > 0) {
                            VehicleCache.clear(SearchCarActivity.this);
                        }
                        if (response.getTotal() > 0) {
                            vehicleList = response.getList();
                            VehicleCache.VehicleCacheStore.saveAll(SearchCarActivity.this, response.getList());
                        } else {
                            if (vehicleList != null) {
                                vehicleList.clear();
                            }
                            VehicleCache.clear(SearchCarActivity.this);
                        }
                    }
                } else if (result.getStatusCode().equals("-1")) {
                    // Status "-1" is passed to handleLoginExpired. Status "-99" and other codes
                    // change nothing.
                    handleLoginExpired(result);
                } else if (result.getStatusCode().equals("-99")) {

                }
            }
        });
    }


    //立即点击事件
    @Override
    public void onClick(View v) {
        ActivityHelper.onClick(this, v);
    }

    // EventBus 消息处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        // Null events are skipped before dispatch; isEventBusEnabled returning true is what lets
        // this subscriber receive messages.
        if (event != null) {
            handleRefresh(event);
        }
    }

    @Override
    protected BasePresenter createDefaultViewModel() {
        // Stores the view model in a field as well as returning it, because queryVehicles calls it
        // directly.
        viewModel = createViewModel(
                AppealCancellationViewModel.class,
                new AppealCancellationViewModel(getApplication()));
        return viewModel;
    }

    // 支持传入具体的EditText或View
    @Override
    public void showKeyboard(View view) {
        KeyboardHelper.showKeyboard(this, view);
    }

    // 切换软键盘显示
    @Override
    public void toggleSoftInput(View view) {
        KeyboardHelper.toggleSoftInput(this, view);
    }

}
