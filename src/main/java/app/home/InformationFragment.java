/*
 * Builds a news screen with a carousel of slides at the top and a row of category tabs that drive
 * a ViewPager of per-category list fragments. initView builds the carousel over an empty list.
 * initData reads the saved theme and starts two view-model requests, and their LiveData observers
 * later fill the tabs and pager and replace the slides. A tab click restyles every tab and moves
 * the pager; a page change clicks the matching tab, records the category id and scrolls the tab
 * strip. A status code of "-1" goes to the host's login-expired handling when the host is an
 * AppActivity.
 */
package app.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;
import com.zenvetia.xdpark.app.BaseFragment;
import com.zenvetia.xdpark.model.CarouselInfo;
import com.zenvetia.xdpark.model.CategoryItem;
import com.zenvetia.xdpark.model.ThemeItem;
import com.zenvetia.xdpark.net.bean.CategoryItemResponse;
import com.zenvetia.xdpark.net.bean.IndexListResponse;
import com.zenvetia.xdpark.ui.activity.information.InformationThemeListActivity;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.parking.AppConfig;
import app.parking.AppState;
import app.parking.AreaTable;

import banner.CarouselAdapter;
import databinding.FragmentNewsLayoutBinding;
import holder.BannerViewHolder;
import informationlist.InformationListFragment;
import pager.InformationPagerAdapter;
import util.AppInstallUtil;
import util.DpUtil;
import util.JsonUtil;
import util.PreferenceUtils;
import util.ScreenUtil;
import viewmodel.AppealCancellationViewModel;

/**
 * 资讯视图
 */
public class InformationFragment extends BaseFragment {

    /**
     * Assigned in initView; the listener, data and callback methods all dereference it, so they
     * throw if they run before initView.
     */
    private FragmentNewsLayoutBinding binding;
    /**
     * Set in createDefaultViewModel; both network loads go through it.
     */
    private AppealCancellationViewModel viewModel;
    /**
     * Raw theme JSON from preferences under "THEMEJSON", parsed into themeItem in initData.
     */
    private String themeJson;
    /**
     * May be null when nothing is saved or parsing yields nothing; loadCarousel then sends no
     * theme id.
     */
    private ThemeItem themeItem;
    /**
     * Becomes true in initData, so visibility hints that arrive earlier leave the status bar
     * alone.
     */
    private boolean hasLoaded;
    /**
     * Created once by setupCarousel and reused if that method runs again.
     */
    private CarouselAdapter carouselAdapter;
    private final int initialIndex = 0;
    /**
     * Number of tabs built by the last category load.
     */
    private int categoryCount;
    /**
     * Empty until the first category load, then the first category's id as text; onPageSelected
     * keeps it in step with the visible page.
     */
    private String currentCatId = "";

    /**
     * One list fragment per category, in tab order, so tab j and page j always match;
     * onPageSelected casts entries back to InformationListFragment.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The same list instance is handed to the banner at setup and later refilled in place; it
     * starts empty.
     */
    private final List<CarouselInfo> carouselList = new ArrayList<>();

    public InformationFragment() {
    }

    /**
     * Takes no arguments, which matches the empty initArguments.
     */
    public static InformationFragment newInstance() {
        return new InformationFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news_layout;
    }

    @Override
    protected BasePresenter createDefaultViewModel() {
        // Keeps the created view model in the field as well as returning it, because the load
        // methods use the field.
        viewModel = createViewModel(AppealCancellationViewModel.class, new AppealCancellationViewModel(getBaseActivity()
                .getApplication()));
        return viewModel;
    }

    @Override
    public void initArguments() {
    }

    @Override
    public void initListener() {
        super.initListener();
        // Registers both header views; their clicks arrive in RxViewClick below.
        setOnClickViews(binding.llTransInformation, binding.llHotInformation);
    }

    @Override
    public void RxViewClick(View view) {
        super.RxViewClick(view);
        // Views are compared by identity. The first header opens a fixed web page, and the second
        // opens the theme list activity with id "-1".
        if (view == binding.llTransInformation) {
            openWeb("路况提醒", "http://traffic-info.example/trafficpolice-wechar/mp/lkfb/index");
        } else if (view == binding.llHotInformation) {
            InformationThemeListActivity.start(getBaseActivity(), "-1", "资讯热榜");
        }
    }

    @Override
    public void onPermissionGranted(List<String> list, boolean all) {
    }

    @Override
    public void onPermissionDenied(List<String> list, boolean never) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Applies dark status-bar text only when the page becomes visible after initData has run.
        if (isVisibleToUser && hasLoaded) {
            ImmersionBar.with(getActivity()).statusBarDarkFont(true).init();
        }
    }

    @Override
    public void initView() {
        binding = (FragmentNewsLayoutBinding) getBinding();
        binding.title.setText("资讯");
        // The carousel is built here with an empty list, so the banner exists before any slide
        // data arrives.
        setupCarousel();
    }

    @Override
    public void initData() {
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
        hasLoaded = true;
        themeJson = PreferenceUtils.getString("THEMEJSON");
        // The theme must be parsed before loadCarousel runs, because that request reads themeItem.
        themeItem = JsonUtil.fromJson(themeJson, ThemeItem.class);
        loadCategories();
        loadCarousel();
    }

    public String getCurrentCatId() {
        return currentCatId;
    }

    // 轮播图点击处理
    private void handleCarouselClick(CarouselInfo carouselInfo) {
        // Null, empty and "defined-activityid" URLs are ignored. The checks below run in order and
        // the first substring that matches wins: a URL containing both "feesRule" and
        // "referralCode" opens the fee page.
        if (carouselInfo.getRedirect_url() == null
                || carouselInfo.getRedirect_url().isEmpty()
                || carouselInfo.getRedirect_url().contains("defined-activityid"))
            return;
        if (carouselInfo.getRedirect_url().contains("feesRule")) {
            openWeb("收费明细", carouselInfo.getRedirect_url());
        } else if (carouselInfo.getRedirect_url().contains("defined-referral")) {
            // The stored mobile number, or an empty string when none is saved, is appended to the
            // configured referral URL.
            String phoneNum = PreferenceUtils
                    .getString("MOBILE", "");
            openWeb("推荐有礼", AppConfig.REFERRAL_URL + phoneNum);
        } else if (carouselInfo.getRedirect_url().contains("referralCode")) {
            String phoneNum = PreferenceUtils
                    .getString("MOBILE", "");
            openWeb("推荐有礼", carouselInfo.getRedirect_url() + "?phonenum=" + phoneNum);

        } else if (carouselInfo.getRedirect_url().startsWith("alipays")) {
            // 检测支付宝是否安装
            boolean isAliPayInstall = AppInstallUtil.isAlipayInstalled(getContext());
            // A URL starting with "alipays" is opened only when the app check passes; otherwise
            // the user only sees a toast.
            if (!isAliPayInstall) {
                getBaseHelper().showToast("请先安装支付宝APP，再点击!");
            } else {
                // An ACTION_VIEW intent carrying the URL lets the system pick the app that handles
                // the scheme.
                Intent intent = new Intent(
                        Intent.ACTION_VIEW);
                intent.setData(Uri.parse(carouselInfo.getRedirect_url()));
                startActivity(intent);
            }
        } else {
            // Any other URL opens in the generic web page.
            openWeb("活动", carouselInfo.getRedirect_url());
        }
    }

    // 加载资讯类别列表
    private void loadCategories() {
        // The category request is sent with no parameters.
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The observer is bound to the fragment's lifecycle, so it receives results only while the
        // fragment is active.
        viewModel.getCategoryList(paramsMap)
                .observe(this, categoryDto -> {
                    // The loading indicator is dismissed for every status, before the code is
                    // checked.
                    dismissLoading();
                    // On "0" the data is cast to the category response; a null body or list leaves
                    // the existing tabs untouched. Codes "1", "-99" and all others do nothing.
                    if (categoryDto.getStatusCode()
                            .equals("0")) {
                        CategoryItemResponse bean = (CategoryItemResponse)
                                categoryDto.getData();
                        if (bean != null && bean.getList() != null) {
                            buildCategoryTabs(bean.getList());
                        }
                    } else if (categoryDto
                            .getStatusCode().equals("-1")) {
                        // Login expiry is handled only when the host activity is an AppActivity.
                        if (getActivity() instanceof AppActivity) {
                            ((AppActivity) getActivity()).handleLoginExpired(categoryDto);
                        }
                    } else if (categoryDto.getStatusCode().equals("1")) {

                    } else if (categoryDto.getStatusCode().equals("-99")) {
                    } else {
                    }
                });
    }

    // 加载轮播图
    private void loadCarousel() {
        // Writes the saved district, or the default city, into shared static state before using it
        // to look up the area code.
        AppState.mLocDistrict = PreferenceUtils.getString("locDistrict", AppConfig.DEFAULT_CITY);
        // The index returned for the district selects the matching entry in the area-code table.
        String areaCode = AreaTable.AREA_CODES[AreaTable.findAreaIndex(AppState.mLocDistrict)];
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("mobilenum", getMobileNum());
        paramsMap.put("carousel_mmodule", "app");
        paramsMap.put("area_code", areaCode);
        // A theme id of 0 counts as no theme and is left out of the request.
        if (themeItem != null && themeItem.getThemeid() != 0) {
            paramsMap.put("themeid", themeItem.getThemeid());
        }
        viewModel.getIndexList(paramsMap)
                .observe(this, indexListResponseBaseDto -> {
                    if (indexListResponseBaseDto.getStatusCode().equals("0")) {
                        IndexListResponse bean = (IndexListResponse)
                                indexListResponseBaseDto.getData();
                        // An empty or missing list keeps the slides already shown.
                        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                            // The list is cleared and refilled rather than replaced, so it stays
                            // the same instance that was given to the banner.
                            carouselList.clear();
                            carouselList.addAll(bean.getList());
                            // Rebuilds the banner pages from the new slides.
                            binding.bvInformation.create(
                                    bean.getList());
                        }
                    } else if (indexListResponseBaseDto.getStatusCode().equals("-1")) {
                        if (getActivity() instanceof AppActivity) {
                            ((AppActivity) getActivity()).handleLoginExpired(indexListResponseBaseDto);
                        }
                    } else if (indexListResponseBaseDto.getStatusCode().equals("1")) {
                    } else if (indexListResponseBaseDto.getStatusCode().equals("-99")) {
                    } else {
                    }
                });
    }

    // 设置轮播组件
    private void setupCarousel() {
        // The click listener sends each tapped slide to handleCarouselClick.
        if (carouselAdapter == null) {
            carouselAdapter = new CarouselAdapter(
                    getContext(),
                    10,
                    2);
            carouselAdapter.setOnItemClickListener(
                    new CarouselAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(
                                int position,
                                CarouselInfo carouselInfo,
                                BannerViewHolder<CarouselInfo>
                                        holder) {
                            handleCarouselClick(carouselInfo);
                        }
                    });
        }
        // Sets the normal and checked drawables for the page indicator, with a gap of 10 between
        // them.
        binding.indicatorInformationYc.setSliderDrawable(
                R.drawable.indicator_normal,
                R.drawable.indicator_checked);
        binding.indicatorInformationYc.setSliderGap(
                10);
        // Example: 1080 px screen at 3x density, 30 dp = 90 px, so bannerWidth = 990 and
        // height = 990 * 90 / 345 = 258. Multiplying before dividing matters: 90 / 345 alone
        // is 0 in integer math.
        int bannerWidth = ScreenUtil.getScreenWidth(getBaseActivity())
                - DpUtil.dp2px(getBaseActivity(), 30.0F);
        // 轮播图高度按 345:90 的宽高比计算
        ((RelativeLayout.LayoutParams) binding.bvInformation.getLayoutParams()).height =
                bannerWidth * 90 / 345;
        // Binds the banner to the fragment lifecycle, turns on autoplay with an interval of 2000
        // and attaches the indicator, then builds it from the list, which may still be empty.
        binding.bvInformation.setLifecycleRegistry(getLifecycle())
                .setAdapter(carouselAdapter)
                .setAutoPlay(true)
                .setInterval(2000)
                .setPageStyle(
                        8)
                .setIndicatorView(
                        binding.indicatorInformationYc)
                .create(carouselList);
    }

    // 设置类别数据
    private void setupPager(ArrayList<CategoryItem> categoryList) {
        // Clearing first stops a second category load from adding pages on top of the old ones.
        fragments.clear();
        for (int i = 0; i < categoryList.size(); ++i) {
            fragments.add(InformationListFragment.newInstance(
                            categoryList.get(i).getCatid()));
            if (i == 0) {
                // Concatenating with an empty string turns the id into text; only the first
                // category sets it here.
                currentCatId = categoryList.get(i).getCatid() + "";
            }
        }
        binding.vpInformation.setAdapter(
                new InformationPagerAdapter(
                        getChildFragmentManager(), fragments));
        binding.vpInformation.addOnPageChangeListener(pageListener);
        // Keeps up to three pages on each side of the current one alive in the ViewPager.
        binding.vpInformation.setOffscreenPageLimit(3);
    }

    // 构建类别Tab
    @SuppressLint("ResourceType")
    private void buildCategoryTabs(ArrayList<CategoryItem> categoryList) {
        // The old tabs are removed so that a reload replaces them rather than adding to them.
        binding.mRadioGroupContentYc.removeAllViews();
        categoryCount = categoryList.size();
        for (int i = 0; i < categoryCount; i++) {
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not dp.
            params.leftMargin = 25;
            params.rightMargin = 25;
            View layout =
                    LayoutInflater.from(getContext()).inflate(R.layout.item_information_tab, null, false);
            LinearLayout tabIndicator = layout.findViewById(R.id.tab_indicator);
            TextView tvTabTitle = layout.findViewById(R.id.tab_title);
            tvTabTitle.setGravity(Gravity.CENTER);
            tvTabTitle.setPadding(5, 8, 5, 5);
            tvTabTitle.setText(categoryList.get(i).getCatname());
            tvTabTitle.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.text_default));
            tvTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // The first tab starts selected, matching page 0 of the pager.
            if (i == 0) {
                layout.setSelected(true);
                tabIndicator.setVisibility(View.VISIBLE);
                tvTabTitle.setTextSize(16);
                tvTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            // Final copy of the loop index for the anonymous listener; it is also the index at
            // which the tab is inserted.
            final int position = i;
            layout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Walks every tab: the clicked one gets the visible indicator, the
                            // selected style and size 16, and the rest get a hidden indicator,
                            // size 14 and the normal style.
                            for (int j = 0; j < binding.mRadioGroupContentYc
                                    .getChildCount(); j++) {
                                View v = binding.mRadioGroupContentYc
                                        .getChildAt(j);
                                if (v == view) {
                                    view.setSelected(true);
                                    view.findViewById(R.id.tab_indicator)
                                            .setVisibility(View.VISIBLE);
                                    ((TextView) view.findViewById(R.id.tab_title))
                                            .setTextAppearance(getContext(),
                                                    R.style.TabTextSelected);
                                    ((TextView) view.findViewById(R.id.tab_title)).setTextSize(16);
                                    // Jumps without animation. ViewPager reports onPageSelected
                                    // only when the page really changes, so the performClick made
                                    // from that callback sets the same page again and the loop
                                    // stops.
                                    binding.vpInformation.setCurrentItem(j, false);
                                } else {
                                    v.setSelected(false);
                                    v.findViewById(R.id.tab_indicator)
                                            .setVisibility(View.INVISIBLE);
                                    ((TextView) v.findViewById(R.id.tab_title)).setTextSize(14);
                                    ((TextView) v.findViewById(R.id.tab_title))
                                            .setTextAppearance(getContext(),
                                                    R.style.TabTextNormal);
                                }
                            }
                        }
                    });
            binding.mRadioGroupContentYc.addView(layout, position, params);
        }
        // The pager is built after the tabs so that page indexes match tab indexes.
        setupPager(categoryList);
    }

    // Tab切换监听器
    public ViewPager.OnPageChangeListener pageListener =
            new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int arg0) {
                    Log.i("onPageScrollStateChanged", arg0 + "");
                }

                @Override
                public void onPageScrolled(
                        int arg0, float arg1, int arg2) {
                        }

                @Override
                public void onPageSelected(int position) {
                    // Reuses the tab click to restyle the tabs after a swipe; the click then
                    // targets the current page, so it does not fire this callback again.
                    binding.mRadioGroupContentYc.getChildAt(position).performClick();
                    currentCatId = ((InformationListFragment) fragments.get(position)).getCatId() + "";
                    // Example at 1080 px width and 3x density (40 dp = 120 px): a tab at x=600
                    // scrolls to 600-540+120=180, and a tab at x=1500 scrolls to 1500-540-120=840.
                    int screenWidth = ScreenUtil.getScreenWidth(getContext());
                    if (screenWidth > binding.mRadioGroupContentYc
                            .getChildAt(position).getX()) {
                        binding.mColumnHorizontalScrollViewYc.smoothScrollTo(
                                (int)
                                        (binding.mRadioGroupContentYc.getChildAt(position).getX()
                                                - screenWidth / 2
                                                + DpUtil.dp2px(
                                                        getContext(),
                                                        40.0F)),
                                0);
                    } else {
                        binding.mColumnHorizontalScrollViewYc.smoothScrollTo(
                                (int)
                                        (binding.mRadioGroupContentYc.getChildAt(position).getX()
                                                - screenWidth / 2
                                                - DpUtil.dp2px(
                                                        getContext(),
                                                        40.0F)),
                                0);
                    }
                }
            };
}
