/*
 * Hosts the order screen as three pages (on-road fees "路内缴费", parking-lot fees "停车场缴费", parking
 * history "历史停车记录") in a ViewPager tied to a TabLayout whose tabs use custom views. initView reads
 * an optional "type" argument as the starting page, builds the child fragments, registers itself
 * as callback on both fee fragments, then attaches the tabs and their selection listener. The fee
 * fragments report counts back through updateTabBadge, which rewrites the matching tab label and
 * posts an event on BusHolder. Selecting a tab shows its R.id.ro icon and moves the pager;
 * unselecting hides the icon.
 */
package app.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.BaseFragment;
import com.zenvetia.xdpark.app.XdParkApp;
import com.zenvetia.xdpark.model.UserBean;

import adapter.MonthlyPagerAdapter;
import app.bus.BusHolder;
import app.bus.EventMessage;
import databinding.FragmentParkorderLayoutBinding;
import order.InRoadFeeFragment;
import order.ParkingFeeContract;
import order.ParkingFeeFragment;
import order.ParkingHistoryFragment;
import order.RoadFeeContract;
import session.WalletPresenter;
import viewmodel.AppealCancellationViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment
        implements RoadFeeContract.Callback, ParkingFeeContract.Callback {

    private FragmentParkorderLayoutBinding binding;
    MonthlyPagerAdapter pagerAdapter;

    List<Fragment> fragments = new ArrayList<>();
    private InRoadFeeFragment inRoadFeeFragment;
    private ParkingFeeFragment parkingFeeFragment;
    /**
     * Has four slots, but initView fills only indices 0 to 2 before the array is handed to the
     * adapter.
     */
    String[] tabTitles = new String[4];
    private AppealCancellationViewModel parkingPresenter;
    private UserBean user;
    private WalletPresenter userRepository;

    private final int defaultTab = 0;
    private final boolean useCustomTab = true;
    /**
     * Page index taken from the "type" argument; it stays 0 when the fragment has no arguments.
     */
    private int initialTab;

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @Override
    public void onPermissionDenied(List<String> permissions, boolean never) {

    }

    @Override
    public void onPermissionGranted(List<String> permissions, boolean all) {

    }

    @Override
    public void initData() {

    }

    // ==================== Callback implementations ====================

    @Override
    public void onBadgeCountChanged(int totalCount) {
    }

    /**
     * fragmentType "1" selects tab 0 with the on-road title, and any other value selects tab 1
     * with the parking-lot title. The label changes only when the tab has a custom view.
     */
    @Override
    public void updateTabBadge(int count, String fragmentType) {
        String title = "";
        if (fragmentType.equals("1")) {
            title = "路内缴费";
        } else {
            title = "停车场缴费";
        }
        TabLayout.Tab tab = binding.tabLayout.getTabAt(fragmentType.equals("1") ? 0 : 1);
        if (tab.getCustomView() != null) {
            TextView tabTitle = tab.getCustomView().findViewById(R.id.ah_);
            // Negative counts are clamped to 0 and show the bare title. Counts 1 to 99 are
            // appended, e.g. 5 gives "路内缴费(5)", and 100 or more gives "(99+)".
            int badgeCount = count > 0 ? count : 0;
            if (badgeCount > 0) {
                if (badgeCount < 100) {
                    tabTitle.setText(title + "(" + badgeCount + ")");
                } else {
                    tabTitle.setText(title + "(99+)");
                }
            } else {
                tabTitle.setText(title);
            }
        }
        // Posted on every call, including when the label could not be updated.
        BusHolder.getInstance().post(new EventMessage<>(306));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_parkorder_layout;
    }

    @Override
    protected BasePresenter createDefaultViewModel() {
        // The same instance is kept in parkingPresenter and returned as the default view model.
        parkingPresenter = createViewModel(AppealCancellationViewModel.class,
                new AppealCancellationViewModel(getBaseActivity().getApplication()));
        return parkingPresenter;
    }

    @Override
    public void initView() {
        binding = (FragmentParkorderLayoutBinding) getBinding();
        binding.title.setText("订单");

        Bundle bundle = getArguments();
        if (bundle != null) {
            initialTab = bundle.getInt("type", 0);
        }

        userRepository = XdParkApp.getInstance().getWalletPresenter();
        user = userRepository.getUser();

        tabTitles[0] = "路内缴费";
        tabTitles[1] = "停车场缴费";
        tabTitles[2] = "历史停车记录";

        // Cleared first so a repeated initView does not grow the list past three pages.
        fragments.clear();
        inRoadFeeFragment = InRoadFeeFragment.newInstance();
        parkingFeeFragment = ParkingFeeFragment.newInstance();

        fragments.add(inRoadFeeFragment);
        fragments.add(parkingFeeFragment);
        fragments.add(ParkingHistoryFragment.newInstance());

        // Without these callbacks the fee pages could not update the tab counts.
        inRoadFeeFragment.setCallback(this);
        parkingFeeFragment.setCallback(this);

        // The adapter is created only once and keeps a reference to this same fragments list on
        // later calls.
        if (pagerAdapter == null) {
            pagerAdapter = new MonthlyPagerAdapter(getChildFragmentManager(),
                    fragments, tabTitles, getActivity());
        }

        binding.viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every created page alive while the user switches
        // tabs.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setCurrentItem(initialTab);

        // setupWithViewPager rebuilds the tabs from the adapter, so custom views can only be
        // attached afterwards, in the loop below.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        // The bound of 3 matches the number of pages added above.
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            tab.setCustomView(pagerAdapter.getTabView(i));
            TextView tabTitle = tab.getCustomView().findViewById(R.id.ah_);
            // The tab of the first page shown starts with its icon visible.
            if (i == initialTab) {
                tabTitle.setSelected(false);
                ImageView tabIcon = tab.getCustomView().findViewById(R.id.ro);
                tabIcon.setVisibility(View.VISIBLE);
            }
        }

        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView tabTitle = tab.getCustomView().findViewById(R.id.ah_);
                    tabTitle.setSelected(false);
                    ImageView tabIcon = tab.getCustomView().findViewById(R.id.ro);
                    tabIcon.setVisibility(View.VISIBLE);
                }
                // Keeps the pager in step when a tab is tapped.
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabTitle = tab.getCustomView().findViewById(R.id.ah_);
                tabTitle.setSelected(false);
                ImageView tabIcon = tab.getCustomView().findViewById(R.id.ro);
                // INVISIBLE keeps the icon's space in the layout, so the tab does not resize.
                tabIcon.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }
}
