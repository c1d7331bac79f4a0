/*
 * Lets the user search parking points by name inside one charge group and hands the picked point
 * back to the screen that opened it. A caller uses start, which puts the group in the intent and
 * registers a result callback. initView builds the list, wires load-more, the error view's retry
 * and the search button to searchParkpoints, and runs a first search. The observer in
 * searchParkpoints replaces the list on page 1 and appends on later pages. Tapping a row returns
 * that item with RESULT_OK, and handleParkpointResult turns the result code into onSelect or
 * onCancel on the listener.
 */
package com.zenvetia.xdpark.ui.activity.roadmonthly;

import listener.ItemClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BaseActivity;
import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;
import com.zenvetia.xdpark.model.GroupBean;
import com.zenvetia.xdpark.model.ParkpointInfo;
import com.zenvetia.xdpark.net.bean.GetParkpointListResponse;
import com.zenvetia.xdpark.widget.StateView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import base.ViewHolder;

import viewmodel.AppealCancellationViewModel;

import wrapper.ParkpointSearchAdapter;

import databinding.ItemParkpotLayoutBinding;
import databinding.ActivityRoadmonthlyparksearchLayoutBinding;

import adapter.ParkpointListAdapter;

import helper.ActivityHelper;
import helper.KeyboardHelper;

/**
 * 包月关联搜索车道名称界面
 */
public class RoadMonthlyParkSearchActivity extends AppActivity {
    private AppealCancellationViewModel viewModel;
    private ActivityRoadmonthlyparksearchLayoutBinding binding;

    private String mobileNum;
    private GroupBean currentGroup;
    /**
     * Wraps listAdapter and is what the recycler view actually shows, while data updates go
     * through listAdapter.
     */
    private ParkpointSearchAdapter searchAdapter;
    private ParkpointListAdapter listAdapter;
    private final ArrayList<ParkpointInfo> parkpoints = new ArrayList<>();
    /**
     * Set to 1 by the search button, refresh and retry, and to the requested page by load-more; it
     * is not sent to the server and only decides in the observer whether results replace or extend
     * the list.
     */
    private int pageNo = 1;

    /**
     * Sends the typed name with the mobile number and group id. currentGroup must be non-null here
     * because its group id is read directly; it comes from the currentGroupBean extra that start
     * puts in.
     */
    private void searchParkpoints() {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("mobilenum", mobileNum);
        requestParams.put("parkpoint_name", binding.etInputParkPot.getText().toString());
        requestParams.put("groupid", currentGroup.getGroupid());
        viewModel.searchParkpoints(requestParams).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> baseDto) {
                // Only "0" updates the list; "-1" goes to the login-expired handling, "-99" and
                // any other code leave the screen as it is.
                if (baseDto.getStatusCode().equals("0")) {
                    // 加载成功
                    if (pageNo == 1) {
                        parkpoints.clear();
                    }
                    GetParkpointListResponse result = (GetParkpointListResponse) baseDto.getData();
                    if (result != null) {
                        // Example: onLoadMore(2) sets pageNo to 2, so the new rows are appended
                        // after the first page; a search from the button resets pageNo to 1 and
                        // setAll replaces everything.
                        if (pageNo > 1) {
                            listAdapter.addAll(result.getList());
                        } else {
                            listAdapter.setAll(result.getList());
                        }
                        // 设置页数
                        binding.rcParkPotSearch.getRecyclerView().setPage(pageNo, 1);
                        // The empty view is shown only when the adapter holds no rows after the
                        // update; a null data object skips this block and leaves the list
                        // untouched.
                        if (listAdapter.getItemCount() < 1) {
                            binding.rcParkPotSearch.showEmpty();
                        }
                    }
                } else if (baseDto.getStatusCode().equals("-1")) {
                    handleLoginExpired(baseDto);
                } else if (baseDto.getStatusCode().equals("-99")) {
                    // 异常情况
                }
            }
        });
    }

    @Override
    public void initClickViews() {
        setOnLongClickViews(binding.tvParkPotSearch, binding.ivParkPotSearch);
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
        // The search text and the search icon both start a fresh search from page 1.
        if (v == binding.tvParkPotSearch || v == binding.ivParkPotSearch) {
            pageNo = 1;
            searchParkpoints();
            Log.i("搜索停车场", "点击中了");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        currentGroup = (GroupBean) getSerializableArg("currentGroupBean");
        mobileNum = getMobileNum();
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardHelper.hideKeyboard(this, view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_roadmonthlyparksearch_layout;
    }

    @Override
    public void onClick(View v) {
        ActivityHelper.onClick(this, v);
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
        binding = (ActivityRoadmonthlyparksearchLayoutBinding) createBinding();
        initToolbar(binding.toolbar, "搜索停车点");
        binding.rcParkPotSearch.getRecyclerView().verticalLayoutManager(this);
        RecyclerView.ItemAnimator itemAnimator = binding.rcParkPotSearch.getRecyclerView().getItemAnimator();
        // Change animations are turned off so rows updated in place are redrawn without a
        // cross-fade; only SimpleItemAnimator exposes this switch, hence the type check.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        binding.rcParkPotSearch.getRecyclerView().getItemAnimator().setChangeDuration(300L);
        binding.rcParkPotSearch.getRecyclerView().getItemAnimator().setMoveDuration(300L);

        listAdapter = new ParkpointListAdapter(this);
        // Tapping a row returns that item under "parkpotinfo" with RESULT_OK and closes the
        // screen; handleParkpointResult reads the same key.
        listAdapter.setOnItemClickListener(new ItemClickListener<ParkpointInfo, ViewHolder<ItemParkpotLayoutBinding>>() {
            @Override
            public void onItemClick(int position, ParkpointInfo item, int clickType, ViewHolder<ItemParkpotLayoutBinding> viewHolder) {
                super.onItemClick(position, item, clickType, viewHolder);
                Intent intent = new Intent();
                intent.putExtra("parkpotinfo", item);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        searchAdapter = new ParkpointSearchAdapter<>(listAdapter, binding.rcParkPotSearch.getRecyclerView());
        binding.rcParkPotSearch.getRecyclerView().setAdapter(searchAdapter);
        // Pull-to-refresh is off, so new pages arrive only through onLoadMore.
        binding.rcParkPotSearch.setPullRefreshEnabled(false);
        binding.rcParkPotSearch.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                searchParkpoints();
            }

            @Override
            public void onLoadMore(int page) {
                pageNo = page;
                searchParkpoints();
            }
        });

        StateView emptyView = createEmptyView("当前没有包月停车点~", R.drawable.s8);
        binding.rcParkPotSearch.setEmptyView(emptyView);
        // Retry from the error view shows the loading state and repeats the search from page 1.
        StateView errorView = createErrorView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.rcParkPotSearch.showLoading();
                pageNo = 1;
                searchParkpoints();
            }
        });
        binding.rcParkPotSearch.setErrorView(errorView);
        binding.rcParkPotSearch.addHeaderView(View.inflate(getContext(), R.layout.header_loading, null));
        binding.rcParkPotSearch.showLoading();
        searchParkpoints();
    }

    @Override
    public void initObserver() {
    }

    /**
     * Callback a caller of start receives once this screen closes: onSelect with the chosen point,
     * or onCancel.
     */
    public interface ParkpointSelectListener {
        void onSelect(ParkpointInfo parkpointInfo);

        void onCancel();
    }

    /**
     * The group must be Serializable-compatible because it travels as an intent extra; listener
     * may be null, in which case the result is ignored.
     */
    public static void start(BaseActivity act, GroupBean currentGroupBean, ParkpointSelectListener listener) {
        Intent intent = new Intent(act, RoadMonthlyParkSearchActivity.class);
        intent.putExtra("currentGroupBean", currentGroupBean);
        act.startActivityForResultCallback(intent, (resultCode, data) -> handleParkpointResult(listener, resultCode, data));
    }

    /**
     * RESULT_OK calls onSelect, and info may be null if no data came back. RESULT_ERROR is dropped. Every
     * other code, including a plain cancel, calls onCancel.
     */
    private static void handleParkpointResult(ParkpointSelectListener listener, int resultCode, Intent data) {
        if (listener == null) {
            return;
        }
        switch (resultCode) {
            case RESULT_OK:
                ParkpointInfo info = null;
                if (data != null) {
                    // The key must match the one used when the row was tapped, otherwise info
                    // stays null and onSelect still gets called.
                    info = (ParkpointInfo) data.getSerializableExtra("parkpotinfo");
                }
                listener.onSelect(info);
                break;
            case RESULT_ERROR:
                break;

            default:
                listener.onCancel();
                break;
        }
    }
}
