/*
 * Shows parking spots around a location on a Baidu map, with markers, a draggable bottom sheet
 * that lists results, and a detail panel for one park. A location fix (from the LocationHelper
 * callback or the LocationBean cached in preferences) sets currentLocation. searchNearby then
 * starts a server request through the view model and, for some filter types, a Baidu nearby POI
 * search. Both count down one shared CountDownLatch; a background thread waits on it and posts
 * message 7 to MapHandler, which runs refreshParkList on the main thread. refreshParkList merges
 * server and POI entries into displayParks, which feed the list adapter and the markers. List mode
 * and detail mode swap panel visibility and save and restore the map centre through lastLocation,
 * so mapHandler, baiduMap and the bound views must exist before any search result arrives.
 */
package app.home;

import listener.ItemClickListener;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.parking.adapter.ParkPotAdapter;
import app.parking.adapter.ParkbzNameAdapter;
import app.parking.adapter.TfsdItemAdapter;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.poi.BaiduMapPoiSearch;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BaseActivity;
import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.lib_common.widget.scrolllayout.ScrollLayout;
import com.zenvetia.lib_common.widget.scrolllayout.ScrollRecyclerView;
import com.zenvetia.xdpark.app.AppActivity;
import com.zenvetia.xdpark.app.BaseFragment;
import com.zenvetia.xdpark.app.XdParkApp;
import com.zenvetia.xdpark.database.model.BaseParkPotInfo;
import com.zenvetia.xdpark.database.model.ParkPotInfo;
import com.zenvetia.xdpark.model.ComparatorSortList;
import com.zenvetia.xdpark.model.LocationBean;
import com.zenvetia.xdpark.model.SearchPoiCustomInfo;
import com.zenvetia.xdpark.model.TfsdItem;
import com.zenvetia.xdpark.net.bean.ParkPotInfoListResponse;
import com.zenvetia.xdpark.ui.activity.map.ParkingSearchActivity;
import com.zenvetia.xdpark.ui.activity.roadmonthly.RoadMonthlyHomeActivity;
import com.zenvetia.xdpark.widget.ZoomControlView;
import com.zhy.autolayout.AutoLinearLayout;

import app.parking.AppState;

import base.WeakRefHandler;

import util.LogUtils;
import tools.MapNavigator;
import tools.ParkListUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.CountDownLatch;

import location.LocationHelper;

import map.MapHelper;
import map.MarkerManager;

import base.ViewHolder;

import task.BaseAsyncTask;

import util.DpUtil;
import util.JsonUtil;
import util.NetworkUtil;
import util.ParkTypeUtil;
import util.ScreenUtil;
import util.PreferenceUtils;
import util.CollectionUtils;

import viewmodel.AppealCancellationViewModel;

import databinding.IncludeMapBinding;
import databinding.IncludeMapBtGroupBinding;
import databinding.IncludeResultListBinding;
import databinding.IncludeResultInfoBinding;
import databinding.FragmentMapLayoutBinding;
import databinding.RelativePositionBinding;
import databinding.ItemGridTfsdBinding;
import databinding.TagParkdetailTvBinding;
import databinding.RelativeInfoBinding;
import databinding.ItemMapPlaygroundListBinding;

import dialog.MessageDialog;

/**
 * Acts as the map screen's controller and as the listener for location fixes, map loading, clicks,
 * touches, status changes and my-location clicks, all of which are registered on baiduMap in
 * setupMap or on LocationHelper in initImmersionBar.
 */
public class ParkMapFragment extends BaseFragment implements LocationHelper.LocationCallback, BaiduMap.OnMapLoadedCallback, BaiduMap.OnMapClickListener,
        BaiduMap.OnMapTouchListener, BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMyLocationClickListener {

    /**
     * Zoom used for detail mode and whenever the result list is hidden; MAP_ZOOM_LIST (17) is used
     * while the list is visible.
     */
    public static final float MAP_ZOOM_DEFAULT = 18.0F;
    /**
     * Static, so each fragment's initData replaces it; the waiting search thread posts message 7
     * to whichever handler is stored here when its latch opens.
     */
    private static MapHandler mapHandler;
    private FragmentMapLayoutBinding binding;
    private AppealCancellationViewModel presenter;
    /**
     * Lets only the first fix re-centre the map and start a search by itself, and only when no
     * search keyword is set; later fixes move the map only through locateRequested.
     */
    private boolean firstLocate = true;
    /**
     * moveMapCenter compares the requested zoom to this value by exact float equality to choose
     * where the scale control sits.
     */
    public float MAP_ZOOM_LIST = 17.0F;
    /**
     * Last zoom set by moveMapCenter or seen in onMapStatusChangeFinish; comparing it to the map's
     * zoom there tells a zoom gesture from a pan.
     */
    public float currentZoom = 17.0F;
    public boolean map_zoom_default_change = false;
    /**
     * Used as both the POI search radius, which the Baidu API takes in metres, and the request's
     * distance parameter.
     */
    private final int searchRadius = 2000;
    private final int fixedHeight = 620;
    private TextureMapView mapView;
    private BaiduMap baiduMap;
    /**
     * currentLocation is the centre for searches, POI distances and map moves; lastLocation keeps
     * the list-mode centre while a detail view moves currentLocation to a park, so showListMode
     * can put it back.
     */
    private LatLng currentLocation, lastLocation;
    private String currentAddress, lastAddress;
    private String city, searchKeyword;
    /**
     * Set by the location button and consumed by the next onLocationUpdated, which clears it after
     * one re-centre and search.
     */
    private boolean locateRequested;
    /**
     * Set by onSearchSelected so showListMode returns before restoring lastLocation and
     * re-centring, because showSearchLocation has already placed the map on the searched point.
     */
    private boolean fromSearch;
    private SearchPoiCustomInfo searchPoiInfo;
    private String lastSearchTag;
    /**
     * Sheet heights in pixels: infoChildHeight is the detail panel's height measured in initView,
     * collapsedChildHeight the fixed height of the collapsed list.
     */
    private int infoChildHeight;
    private int collapsedChildHeight;
    /**
     * 0, 1 and 2 are the normal filters, 3, 4 and 5 their search-mode counterparts (see
     * switchParkType) and 10 the service tab; note the point tab sets 2 and the lot tab sets 1.
     */
    private int parkpotType = 0;
    /**
     * Entries built from the latest Baidu POI answer; each answer clears it first.
     */
    private final List<ParkPotInfo> searchedParks = new ArrayList<>();
    /**
     * Entries from the latest successful park-list response, already filtered by parkpotType.
     */
    private final List<ParkPotInfo> nearbyParks = new ArrayList<>();
    /**
     * Not final, because below API 24 refreshParkList replaces it with the list returned by
     * ParkListUtil.merge.
     */
    private List<ParkPotInfo> mergedParks = new ArrayList<>();
    /**
     * displayParks is what the list adapter and markers show; markerParks holds the same entries
     * so markers can be re-added when returning to list mode.
     */
    private final List<ParkPotInfo> displayParks = new ArrayList<>();
    private final List<ParkPotInfo> markerParks = new ArrayList<>();
    private final List<ParkPotInfo> cachedParks = new ArrayList<>();
    private MarkerManager markerManager;
    private ParkPotAdapter parkAdapter;
    private LinearLayoutManager parkLayoutManager;
    private final int mapMode = 1;
    private boolean refreshing = false;
    /**
     * Id of the first displayed park, passed to MarkerManager.addMarkers as the selected one.
     */
    private String selectedParkId = "";
    /**
     * True only between showDetailMode and showListMode; handleBackPressed consumes Back while it
     * is set.
     */
    private boolean inDetail = false;
    /**
     * markerDetailOpen tells onMapClick and onMapStatusChangeFinish that a detail view is open;
     * trafficEnabled mirrors the map's traffic layer for toggleTraffic.
     */
    private boolean markerDetailOpen, trafficEnabled;
    /**
     * scrollMode picks where a pending scroll is finished: 1 in onScrolled, 2 when scrolling goes
     * idle. scrollToItem always sets 1.
     */
    private int scrollMode = 1;
    /**
     * pendingScroll is set when the target row was below the visible range; targetPosition is the
     * adapter position it should end at.
     */
    private boolean pendingScroll = false;
    private int targetPosition = 0;

    private String mobileNumber;
    private ParkPotInfo selectedPark;
    private String selectedParkName;
    /**
     * Stays -1 if the platform resource for the status bar height is not found.
     */
    private int statusBarHeight = -1;
    private int screenWidth, screenHeight;
    /**
     * Replaced by each searchNearby call; the park-list observer and poiSearchListener count it
     * down, and the waiting thread reads it after the latch opens.
     */
    private CountDownLatch requestLatch;
    private PoiSearch poiSearch;
    private ScrollRecyclerView parkRecyclerView;
    private AutoLinearLayout parkInfoLayout;
    private ScrollLayout scrollLayout;
    private LinearLayout relativePositionLayout;
    private ImageView lookMoreIcon;
    private RelativeLayout resultListLayout;
    private RelativeLayout resultListContent;
    private TextView titleCenterText;
    private RelativeLayout returnLayout;
    private LinearLayout searchLayout;
    private LinearLayout mapTipLayout;
    private LinearLayout rightButtonLayout;
    private ImageView scanIcon;
    private ZoomControlView zoomControlView;
    private FrameLayout resultInfoLayout;
    private ImageView locationIcon;
    private TextView nameText, chargeNumText, shareCountText;
    private ImageView shareStatusIcon;
    private LinearLayout shareLayout;
    private ImageView roadMonthlyIcon;
    private TextView parkTypeText;
    private ImageView sitStatusIcon;
    private TextView freeCountText, roadMonthlyText, descriptionText, statusText, totalCountText, distanceText;
    private AutoLinearLayout navigationLayout;
    private RecyclerView labelRecyclerView, tfsdRecyclerView;
    private TextView tfsdNameText;
    private TextView chargeStandardText;
    private LinearLayout timeLayout;
    private final List<String> labelTexts = new ArrayList<>();
    private ParkbzNameAdapter labelAdapter;
    private final ArrayList<TfsdItem> tfsdItems = new ArrayList<>();
    private TfsdItemAdapter tfsdAdapter;

    /**
     * Reacts to the bottom sheet's status: 1 expands the list with the position bar, 0 is
     * collapsed, and 2 is forced back to 0.
     */
    private final ScrollLayout.OnScrollChangedListener scrollListener = new ScrollLayout.OnScrollChangedListener() {
        @Override
        public void onStatusChanged(int status) {
            // Status 1 shows the position bar on a white background. Status 2 is always snapped
            // back to 0.
            if (status == 1) {
                lookMoreIcon.setVisibility(View.GONE);
                // Row 0 is rebound on each status change so it can redraw for the new sheet state.
                parkAdapter.notifyItemChanged(0);
                showPositionBar();
                resultListContent.setBackgroundColor(Color.WHITE);
            } else if (status == 0) {
                parkAdapter.notifyItemChanged(0);
                // A hidden list means detail mode, where collapsing needs no look-more arrow; in
                // list mode the arrow comes back and the position bar is hidden.
                if (resultListLayout.getVisibility() == View.GONE) {
                    lookMoreIcon.setVisibility(View.GONE);
                    onListCollapsed();
                } else {
                    lookMoreIcon.setVisibility(View.VISIBLE);
                    hidePositionBar();
                }
                // Collapsed or forced-back states get the rounded-top background again after
                // status 1 set plain white.
                resultListContent.setBackground(getResources().getDrawable(R.drawable.bg_round_top));
            } else if (status == 2) {
                resultListContent.setBackground(getResources().getDrawable(R.drawable.bg_round_top));
                scrollLayout.scrollToStatus(0);
            }
        }

        @Override
        public void onScrollProgressChanged(int progress) {
            // Logs each progress value of the sheet drag.
            Log.i("trace=>", "" + progress);
        }
    };

    // Turns Baidu POI results into service-area entries and releases the pending refresh
    private final OnGetPoiSearchResultListener poiSearchListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult result) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult result) {
        }

        @Override
        public void onGetPoiResult(PoiResult result) {
            // Every path through this callback counts the latch down, including an empty list or
            // an error. Without that, a thread waiting on a search that was not found would never
            // post its refresh. Each answer replaces the previous POI entries, also one that
            // finds none.
            searchedParks.clear();
            if (result != null) {
                SearchResult.ERRORNO error = result.error;
                if (error != SearchResult.ERRORNO.RESULT_NOT_FOUND
                        && error != SearchResult.ERRORNO.PERMISSION_UNFINISHED) {
                    // Errors other than the two checked above and NO_ERROR leave the list empty
                    // with no toast; only NO_ERROR with at least one POI adds entries.
                    if (error == SearchResult.ERRORNO.NO_ERROR && result.getAllPoi() != null
                            && result.getAllPoi().size() > 0) {
                        for (PoiInfo poi : result.getAllPoi()) {
                            ParkPotInfo info = new ParkPotInfo();
                            // Each POI becomes a park entry with type "4" and classify "10";
                            // showParkInfo treats classify "10" as a service area without
                            // occupancy data.
                            info.setParkpotid(poi.uid);
                            info.setParkpotname(poi.name);
                            info.setParkpottype("4");
                            info.setParkpotclassify("10");
                            info.setBaidula(String.valueOf(poi.location.latitude));
                            info.setBaidulo(String.valueOf(poi.location.longitude));
                            info.setAddress(poi.address);
                            // Distance is straight-line metres from currentLocation, rounded; for
                            // example 1234.6 m is stored as 1235.
                            info.setDistance(Integer.parseInt(""
                                    + Math.round(DistanceUtil.getDistance(currentLocation, poi.location))));
                            searchedParks.add(info);
                        }
                    }
                    if (requestLatch != null) {
                        requestLatch.countDown();
                    }
                    return;
                }
            }
            // Reached when the result is null or its error is RESULT_NOT_FOUND or
            // PERMISSION_UNFINISHED; the toast text is fixed.
            getBaseHelper().showToast("\u672a\u627e\u5230\u7ed3\u679c");
            if (requestLatch != null) {
                requestLatch.countDown();
            }
        }
    };

    /**
     * Shows the same fixed toast on a null or not-found result and does nothing with a result that
     * has any other error code.
     */
    private final OnGetPoiSearchResultListener poiCheckListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult result) {
        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult result) {
        }

        @Override
        public void onGetPoiResult(PoiResult result) {
            if (result != null) {
                SearchResult.ERRORNO error = result.error;
                if (error != SearchResult.ERRORNO.RESULT_NOT_FOUND
                        && error != SearchResult.ERRORNO.PERMISSION_UNFINISHED) {
                    return;
                }
            }
            getBaseHelper().showToast("\u672a\u627e\u5230\u7ed3\u679c");
        }
    };

    /**
     * Fills the detail panel from one park; a null park leaves every view as the previous park
     * left it.
     */
    private void showParkInfo(ParkPotInfo park) {
        if (park == null) {
            return;
        }
        // Names longer than 13 characters are cut; a 15-character name shows its first 13
        // characters followed by "...".
        if (park.getParkpotname() != null && park.getParkpotname().length() > 13) {
            nameText.setText(park.getParkpotname().substring(0, 13) + "...");
        } else {
            nameText.setText(park.getParkpotname());
        }
        if (CollectionUtils.isEmpty(park.getCharge_totalcount())) {
            chargeNumText.setText("0");
        } else {
            chargeNumText.setText("" + park.getCharge_totalcount());
        }
        // A missing free-share count is shown as "0".
        shareCountText.setText(park.getFreeShareNum() != null ? park.getFreeShareNum() : "0");
        // Only classify "01" attaches a click handler that opens RoadMonthlyHomeActivity for this
        // park.
        if (park.getParkpotclassify().equals("01")) {
            roadMonthlyIcon.setVisibility(View.GONE);
            roadMonthlyIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RoadMonthlyHomeActivity.start(getBaseActivity(), park);
                }
            });
        } else {
            roadMonthlyIcon.setVisibility(View.GONE);
        }
        // Only is_share "1" shows the share row; the icon then switches to the full variant when
        // the free-share count is null or "0".
        if (park.getIs_share() != null && park.getIs_share().equals("1")) {
            shareStatusIcon.setImageResource(R.drawable.ic_share_available);
            shareStatusIcon.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.VISIBLE);
            shareStatusIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            if (park.getFreeShareNum() == null || park.getFreeShareNum().equals("0")) {
                shareStatusIcon.setImageResource(R.drawable.ic_share_full);
            }
        } else {
            shareStatusIcon.setVisibility(View.GONE);
            shareLayout.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(park.getParkpotclassifyname())) {
            parkTypeText.setText(ParkTypeUtil.getTypeName(park.getParkpotclassify()));
        } else {
            parkTypeText.setText(park.getParkpotclassifyname());
        }
        // Service-area entries have no space counts, so the free-count view gets a fixed text and
        // the occupancy bands are skipped.
        if (park.getParkpotclassify().equals("10")) {
            sitStatusIcon.setImageResource(R.drawable.ic_service_area);
            freeCountText.setVisibility(View.VISIBLE);
            freeCountText.setText("\u6682\u65e0");
        } else {
            float occupancy;
            // A park with zero total spaces skips MapHelper.getOccupancyRate and is treated as 100%,
            // which lands in the top band.
            if (park.getTotalparklotcount() == 0) {
                occupancy = 100.0F;
            } else {
                occupancy = MapHelper.getOccupancyRate(park);
            }
            freeCountText.setVisibility(View.VISIBLE);
            freeCountText.setText("" + park.getFreecount());
            descriptionText.setText(park.getAddress() != null && !park.getAddress().equals("") ? park.getAddress()
                    : "\u6682\u65e0\u5730\u5740");
            // Bands are inclusive at the top: a rate of 70 is enough, 85 is few, and 90.5 is
            // tight. A rate below 0 or above 100 matches no band and leaves the icon and text from
            // the previous park.
            if (occupancy >= 0.0F && occupancy <= 70.0F) {
                sitStatusIcon.setImageResource(R.drawable.ic_space_enough);
                statusText.setText("\u8f66\u4f4d\u5145\u8db3");
            } else if (occupancy > 70.0F && occupancy <= 90.0F) {
                sitStatusIcon.setImageResource(R.drawable.ic_space_few);
                statusText.setText("\u8f66\u4f4d\u5c11\u91cf");
            } else if (occupancy > 90.0F && occupancy <= 100.0F) {
                sitStatusIcon.setImageResource(R.drawable.ic_space_tight);
                statusText.setText("\u8f66\u4f4d\u7d27\u5f20");
            }
        }
        // Whatever band text was set above stays hidden here; the icon is the only visible band
        // indicator.
        statusText.setVisibility(View.GONE);
        totalCountText.setText("" + park.getTotalparklotcount());
        distanceText.setText(CollectionUtils.formatDistance(park.getDistance()));
        navigationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation parses baidula and baidulo with Double.parseDouble, so both must be
                // numeric strings or the click throws.
                MapNavigator.navigate(new double[]{Double.parseDouble(park.getBaidula()), Double.parseDouble(park.getBaidulo())},
                        park.getParkpotname(), getBaseActivity());
            }
        });
        // A new adapter and layout manager are built on every call, so nothing from the previous
        // park's labels is reused.
        GridLayoutManager labelLayoutManager = new GridLayoutManager(getContext(), 3);
        labelAdapter = new ParkbzNameAdapter(getContext());
        labelAdapter.setOnItemClickListener(new ItemClickListener<String, ViewHolder<TagParkdetailTvBinding>>() {
            @Override
            public void onItemClick(int position, String item, int action, ViewHolder<TagParkdetailTvBinding> holder) {
                super.onItemClick(position, item, action, holder);
            }
        });
        labelTexts.clear();
        if (!CollectionUtils.isEmpty(park.getLABEL_TEXT())) {
            // Labels are comma-separated; StringTokenizer drops empty tokens, so "A,,B" yields two
            // labels.
            StringTokenizer tokenizer = new StringTokenizer(park.getLABEL_TEXT(), ",");
            while (tokenizer.hasMoreElements()) {
                labelTexts.add(tokenizer.nextToken());
            }
        }
        // With no labels the grid is collapsed to 0 dp so it takes no space; otherwise it gets one
        // 45 dp row height.
        if (labelTexts.size() == 0) {
            setRecyclerHeight(labelRecyclerView, 0);
            labelRecyclerView.setVisibility(View.GONE);
        } else {
            setRecyclerHeight(labelRecyclerView, 45);
            labelRecyclerView.setVisibility(View.VISIBLE);
        }
        labelAdapter.setData(labelTexts);
        labelRecyclerView.setLayoutManager(labelLayoutManager);
        labelRecyclerView.setAdapter(labelAdapter);
        tfsdRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        tfsdAdapter = new TfsdItemAdapter(getContext());
        tfsdAdapter.setOnItemClickListener(new ItemClickListener<TfsdItem, ViewHolder<ItemGridTfsdBinding>>() {
            @Override
            public void onItemClick(int position, TfsdItem item, int action, ViewHolder<ItemGridTfsdBinding> holder) {
                super.onItemClick(position, item, action, holder);
            }
        });
        // One row per non-empty work, weekend and holiday time, in that order, each labelled with
        // a fixed string.
        tfsdItems.clear();
        if (!CollectionUtils.isEmpty(park.getWorkParkTime())) {
            TfsdItem item = new TfsdItem();
            item.setTfsdName("\u5de5\u4f5c\u65e5");
            item.setTfsdValue(park.getWorkParkTime());
            tfsdItems.add(item);
        }
        if (!CollectionUtils.isEmpty(park.getWeekendParkTime())) {
            TfsdItem item = new TfsdItem();
            item.setTfsdName("\u5468\u672b");
            item.setTfsdValue(park.getWeekendParkTime());
            tfsdItems.add(item);
        }
        if (!CollectionUtils.isEmpty(park.getHolidayParkTime())) {
            TfsdItem item = new TfsdItem();
            item.setTfsdName("\u8282\u5047\u65e5");
            item.setTfsdValue(park.getHolidayParkTime());
            tfsdItems.add(item);
        }
        if (tfsdItems.size() == 0) {
            tfsdNameText.setVisibility(View.GONE);
        } else {
            tfsdNameText.setVisibility(View.VISIBLE);
        }
        tfsdAdapter.setData(tfsdItems);
        tfsdRecyclerView.setAdapter(tfsdAdapter);
        // The time grid gets 58 dp when it has rows, otherwise it is collapsed and its whole
        // section hidden.
        if (tfsdItems.size() == 0) {
            setRecyclerHeight(tfsdRecyclerView, 0);
            timeLayout.setVisibility(View.GONE);
        } else {
            setRecyclerHeight(tfsdRecyclerView, 58);
            timeLayout.setVisibility(View.VISIBLE);
        }
        // With a description the sheet's default height is re-measured from the info layout now;
        // without one it falls back to the height measured in initView.
        if (park.getDescription() != null && !park.getDescription().isEmpty()) {
            scrollLayout.setChild_default_height(DpUtil.getViewHeight(parkInfoLayout));
            chargeStandardText.setText(park.getDescription());
        } else {
            scrollLayout.setChild_default_height(infoChildHeight);
            chargeStandardText.setText("\u6682\u65e0\u6536\u8d39\u6807\u51c6");
        }
    }

    /**
     * Runs on the main thread from MapHandler after the latch opens; it combines both sources,
     * shows or hides the sheet, rebinds the list and markers, and stops the loading marker.
     */
    private void refreshParkList() {
        mergedParks.clear();
        // Only the POI entries are sorted with ComparatorSortList; server entries keep their
        // response order, and when one side is empty the other is used as it is.
        if (nearbyParks != null && nearbyParks.size() > 0 && searchedParks != null && searchedParks.size() > 0) {
            Collections.sort(searchedParks, new ComparatorSortList());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // POI entries are appended to nearbyParks itself before ParkListUtil.distinct, so
                // nearbyParks holds both sources until the next successful response clears it.
                nearbyParks.addAll(searchedParks);
                mergedParks.addAll(ParkListUtil.distinct(nearbyParks));
            } else {
                mergedParks = ParkListUtil.merge(nearbyParks, searchedParks);
            }
        } else if (searchedParks != null && searchedParks.size() > 0) {
            Collections.sort(searchedParks, new ComparatorSortList());
            mergedParks.addAll(searchedParks);
        } else if (nearbyParks != null && nearbyParks.size() > 0) {
            mergedParks.addAll(nearbyParks);
        }
        // Copies every merged entry; the location argument does not change the result.
        filterDisplayParks(mergedParks, currentLocation);
        int visibility;
        // An empty result hides the look-more arrow and the whole sheet, and clears the marker
        // list so list mode re-adds nothing.
        if (displayParks != null && displayParks.size() > 0) {
            markerParks.clear();
            markerParks.addAll(displayParks);
            visibility = View.VISIBLE;
        } else {
            markerParks.clear();
            displayParks.clear();
            visibility = View.GONE;
        }
        lookMoreIcon.setVisibility(visibility);
        scrollLayout.setVisibility(visibility);
        updateParkList(displayParks);
        // Stops the loading animation that searchNearby started on the centre marker.
        playMarkerAnimation();
    }

    /**
     * Centres the map on currentLocation at the screen centre and records the zoom.
     */
    private void moveMapCenter(float zoom) {
        currentZoom = zoom;
        MapHelper.moveToPoint(baiduMap, currentLocation, new Point(screenWidth / 2, screenHeight / 2), zoom);
        // The scale control sits 180 px from the left and just above the sheet; with a 2000 px
        // screen and a 550 px collapsed sheet it is placed at y 1450.
        if (currentZoom == MAP_ZOOM_LIST) {
            mapView.setScaleControlPosition(new Point(180, screenHeight - collapsedChildHeight));
        } else {
            mapView.setScaleControlPosition(new Point(180, screenHeight - infoChildHeight));
        }
    }

    private void searchNearby(LatLng location) {
        // Only one nearby search runs at a time. The flag is cleared by MapHandler after
        // refreshParkList has run for message 7, or at once when there is no location, so taps
        // that arrive while a search is running are dropped.
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (location == null) {
            dismissLoading();
            refreshing = false;
            return;
        }
        // The loading animation runs until refreshParkList calls playMarkerAnimation.
        binding.includeMap.spotMarkerView.startLoading();
        // The latch waits for the park-list request and, in the lists that show service areas (all
        // types and the service tab), for the service-area search beside it, whose listener counts
        // it down on every path. The request's observer does so in a finally block, so the waiting
        // thread below is released even when the response fails to parse.
        boolean withServiceAreas = parkpotType == 0 || parkpotType == 3 || parkpotType == 10;
        // For example type 1 waits for one count-down, type 0 for two.
        requestLatch = new CountDownLatch(withServiceAreas ? 2 : 1);
        requestParkList(location, searchRadius, "");
        if (withServiceAreas) {
            poiSearch.searchNearby(new PoiNearbySearchOption().keyword("\u670d\u52a1\u533a").location(location).radius(searchRadius));
        }
        // Waits for the request to finish off the main thread, then refreshes on the handler
        new Thread() {
            @Override
            public void run() {
                try {
                    // Blocks this worker thread, not the UI, until every count-down has happened.
                    requestLatch.await();
                    mapHandler.sendMessage(mapHandler.obtainMessage(7));
                } catch (InterruptedException e) {
                }
            }
        }.start();
    }

    /**
     * Replaces displayParks with a copy of the given list; a null or empty list leaves it empty.
     */
    private void filterDisplayParks(List<ParkPotInfo> list, LatLng location) {
        displayParks.clear();
        if (list != null && list.size() != 0) {
            for (ParkPotInfo info : list) {
                displayParks.add(info);
            }
        }
    }

    /**
     * Builds the park-list request; the city code is sent as a constant, not taken from the
     * located city.
     */
    private void requestParkList(LatLng location, int distance, String keyword) {
        Map params = new HashMap<>();
        params.put("mobilenum", mobileNumber);
        params.put("citycode", "4205");
        params.put("longitude", String.valueOf(location.longitude));
        params.put("latitude", String.valueOf(location.latitude));
        params.put("distance", String.valueOf(distance));
        params.put("search_type", "1");
        // The current filter type is sent so the server and the client-side filter below agree.
        params.put("parkpot_type", "" + parkpotType);
        presenter.getParkPotList(params).observe(this, new Observer<BaseDto<Object>>() {
            @Override
            public void onChanged(BaseDto<Object> dto) {
                try {
                    // Status "0" is success and "-1" is passed to the activity's login-expired
                    // handler; other codes leave nearbyParks as it was.
                    if (dto.getStatusCode().equals("0")) {
                        ParkPotInfoListResponse data = (ParkPotInfoListResponse) dto.getData();
                        nearbyParks.clear();
                        if (data.getList().size() > 0) {
                            for (int i = 0; i < data.getList().size(); i++) {
                                ParkPotInfo info = data.getList().get(i);
                                // Types 0 and 3 keep every park, 1 and 4 keep only classify "01",
                                // 2 and 5 keep everything else, and any other type (such as 10)
                                // keeps none.
                                if (parkpotType == 0 || parkpotType == 3) {
                                    nearbyParks.add(info);
                                } else if (parkpotType == 1 || parkpotType == 4) {
                                    if (info.getParkpotclassify().equals("01")) {
                                        nearbyParks.add(info);
                                    }
                                } else if ((parkpotType == 2 || parkpotType == 5)
                                        && !info.getParkpotclassify().equals("01")) {
                                    nearbyParks.add(info);
                                }
                            }
                        }
                    } else if (dto.getStatusCode().equals("-1")) {
                        if (getActivity() instanceof AppActivity) {
                            ((AppActivity) getActivity()).handleLoginExpired(dto);
                        }
                    }
                } catch (Exception e) {
                } finally {
                    if (requestLatch != null) {
                        requestLatch.countDown();
                    }
                }
            }
        });
    }

    /**
     * Receives the bundle from InitMapTask; a missing or false "result" ends here without the
     * network check.
     */
    private void onMapInitFinished(Bundle bundle) {
        if (!bundle.getBoolean("result", false)) {
            return;
        }
        // Only warns with a dialog; the map and searches go on regardless.
        if (!NetworkUtil.isConnected(getContext())) {
            new MessageDialog(getContext()).setIcon(R.drawable.ic_network_error)
                    .setMessage("\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5").show();
        }
    }

    /**
     * Message 0 comes from onTaskStart and shows a loading dialog; message 1 comes from
     * onTaskFinished and carries the result bundle.
     */
    private void initMap() {
        new InitMapTask(getContext(), new Handler() {
            @Override
            public void handleMessage(Message message) {
                int what = message.what;
                if (what == 0) {
                    showLoading("\u6b63\u5728\u521d\u59cb\u5316\u5730\u56fe\u6570\u636e, \u8bf7\u7a0d\u5019...");
                } else if (what == 1) {
                    dismissLoading();
                    onMapInitFinished((Bundle) message.obj);
                } else {
                    super.handleMessage(message);
                }
            }
        }).execute(new String[0]);
    }

    /**
     * Called from InitMapTask.onTaskStart; it binds baiduMap and the marker manager and registers
     * this fragment for all map events.
     */
    private void setupMap() {
        baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setTrafficEnabled(false);
        baiduMap.setBuildingsEnabled(false);
        markerManager = MarkerManager.create(baiduMap, (BaseActivity) getActivity());
        markerManager.setOnParkClickListener(new MarkerManager.OnParkClickListener() {
            @Override
            public void onNavigate(ParkPotInfo info) {
                MapNavigator.navigate(new double[]{Double.parseDouble(info.getBaidula()), Double.parseDouble(info.getBaidulo())},
                        info.getParkpotname(), getBaseActivity());
            }

            // Opens the detail view only when the sheet is collapsed; if it is expanded the first
            // tap just collapses it and a second tap opens the detail.
            @Override
            public void onParkClick(ParkPotInfo info) {
                markerDetailOpen = true;
                if (scrollLayout.getCurrentStatus() == 0) {
                    selectedPark = info;
                    selectedParkName = info.getParkpotname();
                    showDetailMode(info);
                    markerManager.setDetailShown(true);
                } else {
                    scrollLayout.scrollToStatus(0);
                    markerManager.setDetailShown(false);
                }
            }
        });
        // Marker taps go to MarkerManager, which calls back into the OnParkClickListener set
        // above.
        baiduMap.setOnMarkerClickListener(markerManager);
        baiduMap.setOnMapLoadedCallback(this);
        baiduMap.setOnMyLocationClickListener(this);
        baiduMap.setOnMapClickListener(this);
        baiduMap.setOnMapTouchListener(this);
        baiduMap.setOnMapStatusChangeListener(this);
    }

    /**
     * Out-of-range positions, including any position in an empty list, only show a toast.
     */
    private void scrollToItem(int position) {
        if (position >= 0 && position < parkAdapter.getItemCount()) {
            this.targetPosition = position;
            parkRecyclerView.stopScroll();
            scrollMode = 1;
            moveToPosition(position);
            return;
        }
        getBaseHelper().showToast("\u8d85\u51fa\u8303\u56f4\u4e86");
    }

    /**
     * Searches around the current map centre when it differs from currentLocation by more than 0
     * m.
     */
    private void rescanCurrentCenter() {
        LatLng target = baiduMap.getMapStatus().target;
        double distance = DistanceUtil.getDistance(target, currentLocation);
        LogUtils.d(className, "" + distance);
        if (currentLocation != target && distance > 0.0) {
            binding.includeMap.ivCurrentScan.setVisibility(View.VISIBLE);
            // The scan icon's alpha toggles on every rescan: 0 becomes 0.9, 0.9 becomes 0.
            binding.includeMap.ivCurrentScan.setAlpha(binding.includeMap.ivCurrentScan.getAlpha() != 0.9F ? 0.9F : 0.0F);
            // From here on, distances and map moves use the panned-to centre.
            currentLocation = target;
            searchNearby(target);
        }
    }

    /**
     * For example with rows 3 to 8 visible, position 5 scrolls child 2 to the top, position 2
     * jumps straight there, and position 12 jumps and leaves the alignment to the scroll listener.
     */
    private void moveToPosition(int position) {
        int firstVisible = parkLayoutManager.findFirstVisibleItemPosition();
        int lastVisible = parkLayoutManager.findLastVisibleItemPosition();
        if (position <= firstVisible) {
            parkRecyclerView.scrollToPosition(position);
        } else if (position <= lastVisible) {
            // Scrolling by the row's top offset brings that row to the top of the list.
            int top = parkRecyclerView.getChildAt(position - firstVisible).getTop();
            parkRecyclerView.scrollBy(0, top);
        } else {
            // Target is below the visible range; finish the scroll once it is laid out
            parkRecyclerView.scrollToPosition(position);
            pendingScroll = true;
        }
    }

    public static ParkMapFragment newInstance() {
        return new ParkMapFragment();
    }

    /**
     * Needs both a keyword and a POI from the search screen; a POI without coordinates ends the
     * search with a long toast.
     */
    private void onSearchSelected() {
        if (!TextUtils.isEmpty(searchKeyword) && searchPoiInfo != null) {
            showLoading("\u8bf7\u7a0d\u5019...");
            fromSearch = true;
            if (searchPoiInfo.getLatLng() == null) {
                dismissLoading();
                getBaseHelper().showLong("\u76ee\u7684\u5730\u4e0d\u660e\u786e\uff0c\u8bf7\u91cd\u65b0\u641c\u7d22\uff01");
                return;
            }
            // The filter is moved to its search-mode type before searching, so showPositionBar and
            // the response filter still map it to the same category.
            switchParkType(false);
            showSearchLocation();
        }
    }

    /**
     * Handles the first fix after start and fixes requested by the location button; other fixes
     * only update the map overlay in handleLocation.
     */
    private void onLocationUpdated() {
        if (firstLocate && TextUtils.isEmpty(searchKeyword)) {
            // AppState holds the newest fix, written by handleLocation before this runs.
            currentLocation = AppState.mLocation;
            currentAddress = AppState.mLocAddress;
            lastLocation = currentLocation;
            lastAddress = currentAddress;
            binding.includeMap.spotMarkerView.setVisibility(View.VISIBLE);
            moveMapCenter(MAP_ZOOM_LIST);
            searchNearby(currentLocation);
            firstLocate = false;
        }
        // Set by the location button. It re-centres on the new fix, at list zoom while the result
        // list is visible and at the default zoom otherwise, then runs one search.
        if (locateRequested) {
            currentLocation = AppState.mLocation;
            currentAddress = AppState.mLocAddress;
            lastLocation = currentLocation;
            lastAddress = currentAddress;
            float zoom;
            if (binding.includeResultList.rlResultList.getVisibility() == View.VISIBLE) {
                binding.includeMap.spotMarkerView.setVisibility(View.VISIBLE);
                zoom = MAP_ZOOM_LIST;
            } else {
                binding.includeMap.spotMarkerView.setVisibility(View.GONE);
                zoom = MAP_ZOOM_DEFAULT;
            }
            moveMapCenter(zoom);
            searchNearby(currentLocation);
            locateRequested = false;
        }
    }

    /**
     * Binds the given parks to markers and the list, or removes every marker when there are none,
     * then re-centres the map.
     */
    private void updateParkList(List<ParkPotInfo> list) {
        if (list != null && list.size() > 0) {
            // Only a first entry whose is_baidu is 1 is flagged as recommended.
            if (list.get(0).getIs_baidu() == 1) {
                list.get(0).setIs_tuijian(true);
            }
            addParkMarkers(list);
            if (parkAdapter != null) {
                // The highlighted row is cleared before the new data is bound.
                parkAdapter.setSelectedPosition(RecyclerView.NO_POSITION);
                parkAdapter.setData(list);
                parkAdapter.notifyDataSetChanged();
            }
        } else if (baiduMap != null) {
            if (markerManager != null) {
                if (markerManager.getMarkers() != null && markerManager.getMarkers().size() != 0) {
                    for (Marker marker : markerManager.getMarkers()) {
                        marker.remove();
                    }
                    markerManager.getMarkers().clear();
                }
                markerManager.reset();
            }
        }
        // Re-centring always runs, so after each refresh the map returns to currentLocation at the
        // zoom that fits the visible panel.
        moveMapCenter(resultListLayout.getVisibility() == View.VISIBLE ? MAP_ZOOM_LIST : MAP_ZOOM_DEFAULT);
    }

    /**
     * Moves both the current and the saved centre to the searched POI, so a later return from
     * detail mode comes back to it.
     */
    private void showSearchLocation() {
        binding.includeMap.tvMapSearch.setText(searchKeyword);
        currentLocation = searchPoiInfo.getLatLng();
        currentAddress = searchKeyword;
        lastLocation = searchPoiInfo.getLatLng();
        lastAddress = searchKeyword;
        // fromSearch is still true here, so showListMode skips its own re-centre and marker
        // reload; searchNearby below supplies both.
        showListMode();
        searchNearby(currentLocation);
    }

    private void updateTrafficButton() {
        binding.includeMap.includeRefresh.llTraffic.setSelected(trafficEnabled);
        binding.includeMap.includeRefresh.ivTraffic.setSelected(trafficEnabled);
        binding.includeMap.includeRefresh.tvTraffic.setSelected(trafficEnabled);
    }

    /**
     * Highlights one of four tabs by index 0 to 3; any other index clears all four.
     */
    private void selectFilterTab(int index) {
        binding.includeMap.includeRefresh.llAll.setSelected(index == 0);
        binding.includeMap.includeRefresh.ivAll.setSelected(index == 0);
        binding.includeMap.includeRefresh.tvAll.setSelected(index == 0);
        binding.includeMap.includeRefresh.llParkpoint.setSelected(index == 1);
        binding.includeMap.includeRefresh.ivParkpoint.setSelected(index == 1);
        binding.includeMap.includeRefresh.tvParkpoint.setSelected(index == 1);
        binding.includeMap.includeRefresh.llParkpot.setSelected(index == 2);
        binding.includeMap.includeRefresh.ivParkpot.setSelected(index == 2);
        binding.includeMap.includeRefresh.tvParkpot.setSelected(index == 2);
        binding.includeMap.includeRefresh.llService.setSelected(index == 3);
        binding.includeMap.includeRefresh.ivService.setSelected(index == 3);
        binding.includeMap.includeRefresh.tvService.setSelected(index == 3);
    }

    /**
     * Converts dp to pixels and replaces the view's params with LinearLayout.LayoutParams, so the
     * parent is expected to be a LinearLayout.
     */
    private void setRecyclerHeight(RecyclerView view, int heightDp) {
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DpUtil.dp2px(getContext(), heightDp)));
    }

    private void onListCollapsed() {
    }

    private void hidePositionBar() {
        relativePositionLayout.setVisibility(View.GONE);
    }

    /**
     * Marks the first park as selected and opens its info window; nothing happens without a map, a
     * marker manager or at least one park.
     */
    private void addParkMarkers(List<ParkPotInfo> list) {
        if (list != null && list.size() > 0 && baiduMap != null && markerManager != null) {
            selectedParkId = list.get(0).getParkpotid();
            markerManager.addMarkers(list, selectedParkId);
            markerManager.showInfoWindow(list.get(0), 1);
        }
    }

    /**
     * Restores the map with the list, resets the sheet to collapsed and scrolls the list to its
     * top.
     */
    private void showListMode() {
        selectedPark = null;
        searchLayout.setVisibility(View.VISIBLE);
        mapTipLayout.setVisibility(View.VISIBLE);
        rightButtonLayout.setVisibility(View.VISIBLE);
        binding.includeMap.spotMarkerView.setVisibility(View.VISIBLE);
        returnLayout.setVisibility(View.GONE);
        inDetail = false;
        scanIcon.setAlpha(0.0F);
        zoomControlView.setVisibility(View.VISIBLE);
        resultInfoLayout.setVisibility(View.GONE);
        resultListLayout.setVisibility(View.VISIBLE);
        locationIcon.setVisibility(View.VISIBLE);
        scrollLayout.setChild_default_height(collapsedChildHeight);
        scrollLayout.scrollToStatus(0);
        scrollLayout.setDraggable(true);
        parkRecyclerView.smoothScrollToPosition(0);
        if (fromSearch) {
            fromSearch = false;
            return;
        }
        // The centre saved by showDetailMode is restored before re-centring at list zoom and
        // re-adding the saved markers.
        currentLocation = lastLocation;
        currentAddress = lastAddress;
        moveMapCenter(MAP_ZOOM_LIST);
        if (baiduMap != null && markerManager != null) {
            markerManager.reset();
            addParkMarkers(markerParks);
        }
    }

    /**
     * Hides the map controls, saves the list-mode centre in lastLocation, centres on the park at
     * default zoom and locks the sheet.
     */
    private void showDetailMode(BaseParkPotInfo info) {
        searchLayout.setVisibility(View.GONE);
        mapTipLayout.setVisibility(View.GONE);
        rightButtonLayout.setVisibility(View.GONE);
        binding.includeMap.spotMarkerView.setVisibility(View.GONE);
        returnLayout.setVisibility(View.VISIBLE);
        inDetail = true;
        scanIcon.setAlpha(0.0F);
        relativePositionLayout.setVisibility(View.GONE);
        zoomControlView.setVisibility(View.GONE);
        resultInfoLayout.setVisibility(View.VISIBLE);
        resultListLayout.setVisibility(View.GONE);
        lastLocation = currentLocation;
        lastAddress = currentAddress;
        // Park coordinates must parse as doubles, as for navigation.
        currentLocation = new LatLng(Double.parseDouble(info.getBaidula()), Double.parseDouble(info.getBaidulo()));
        moveMapCenter(MAP_ZOOM_DEFAULT);
        markerDetailOpen = true;
        locationIcon.setVisibility(View.GONE);
        if (baiduMap != null && markerManager != null) {
            markerManager.reset();
            markerManager.focusMarker(info.getParkpotid());
            markerManager.setDetailShown(true);
        }
        scrollLayout.scrollToStatus(0);
        scrollLayout.setDraggable(false);
        // Callers pass ParkPotInfo instances, which the cast depends on.
        showParkInfo((ParkPotInfo) info);
    }

    /**
     * Shows the position bar, hiding the return button first; the title follows the filter type,
     * and type 10 leaves it unchanged.
     */
    private void showPositionBar() {
        if (returnLayout.getVisibility() == View.VISIBLE) {
            returnLayout.setVisibility(View.GONE);
        }
        relativePositionLayout.setVisibility(View.VISIBLE);
        if (resultListLayout.getVisibility() == View.VISIBLE) {
            if (parkpotType == 0 || parkpotType == 3) {
                titleCenterText.setText("\u8def\u5185+\u505c\u8f66\u573a");
            } else if (parkpotType == 1 || parkpotType == 4) {
                titleCenterText.setText("\u8def\u5185\u505c\u8f66\u70b9");
            } else if (parkpotType == 2 || parkpotType == 5) {
                titleCenterText.setText("\u505c\u8f66\u573a");
            }
        }
    }

    /**
     * Stops the loading animation and, when the marker view has an animator, adds a listener that
     * resets the view when the animation ends; each call adds one more listener.
     */
    private void playMarkerAnimation() {
        binding.includeMap.spotMarkerView.stopLoading();
        if (binding.includeMap.spotMarkerView.getAnimator() == null) {
            return;
        }
        binding.includeMap.spotMarkerView.getAnimator().addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                binding.includeMap.spotMarkerView.resetState();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
    }

    /**
     * Seeds currentLocation from AppState, creates mapHandler before any search can post to it,
     * and starts the map task.
     */
    @Override
    public void initData() {
        mobileNumber = getMobileNum();
        currentLocation = AppState.mLocation;
        currentAddress = AppState.mLocAddress;
        mapHandler = new MapHandler(this);
        // The platform's own dimension is looked up by name; an identifier of 0 means it does not
        // exist.
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(identifier);
        }
        screenWidth = ScreenUtil.getScreenWidth(getContext());
        screenHeight = ScreenUtil.getScreenHeight(getContext());
        initMap();
    }

    /**
     * Each of these 11 views is dispatched by identity in RxViewClick.
     */
    @Override
    public void initListener() {
        super.initListener();
        View[] views = new View[11];
        IncludeMapBinding includeMap = binding.includeMap;
        views[0] = includeMap.ivMapLocation;
        views[1] = includeMap.linearMapSearch;
        views[2] = includeMap.ivCurrentScan;
        IncludeMapBtGroupBinding includeRefresh = includeMap.includeRefresh;
        views[3] = includeRefresh.llService;
        views[4] = includeRefresh.llAll;
        views[5] = includeRefresh.llParkpoint;
        views[6] = includeRefresh.llParkpot;
        views[7] = returnLayout;
        views[8] = includeMap.ivLookMore;
        views[9] = binding.relativePosition.ivMapReturnLeftTop;
        views[10] = includeRefresh.llTraffic;
        setOnClickViews(views);
    }

    @Override
    public void onPermissionGranted(List<String> permissions, boolean all) {
    }

    /**
     * Applies the location cached in preferences at once, before a fresh fix arrives;
     * handleLocation ignores a null bean.
     */
    @Override
    public void loadData() {
        requestLocationPermission();
        handleLocation(JsonUtil.fromJson(PreferenceUtils.getString("LocationBean", ""), LocationBean.class));
    }

    @Override
    public void RxViewClick(View view) {
        super.RxViewClick(view);
        IncludeMapBinding includeMap = binding.includeMap;
        IncludeMapBtGroupBinding includeRefresh = includeMap.includeRefresh;
        if (view == includeMap.ivMapLocation) {
            // The fix arrives through onLocationResult, where onLocationUpdated consumes
            // locateRequested.
            locateRequested = true;
            XdParkApp.getInstance().getLocationHelper().startLocation(false);
        } else if (view == includeMap.linearMapSearch) {
            ParkingSearchActivity.start(getBaseActivity(), city, "2", new ParkingSearchActivity.SearchCallback() {
                @Override
                public void onSearchResult(String keyword, SearchPoiCustomInfo info, String tag) {
                    // The search screen's callback stores keyword, POI and tag, then starts the
                    // search through onSearchSelected.
                    searchKeyword = keyword;
                    searchPoiInfo = info;
                    lastSearchTag = tag;
                    onSearchSelected();
                }
            });
        } else if (view == includeMap.ivCurrentScan) {
            rescanCurrentCenter();
        } else if (view == includeRefresh.llAll) {
            selectFilterTab(0);
            parkpotType = 0;
            searchNearby(currentLocation);
        } else if (view == includeRefresh.llParkpoint) {
            selectFilterTab(1);
            parkpotType = 2;
            searchNearby(currentLocation);
        } else if (view == includeRefresh.llParkpot) {
            selectFilterTab(2);
            parkpotType = 1;
            searchNearby(currentLocation);
        } else if (view == includeRefresh.llService) {
            selectFilterTab(3);
            parkpotType = 10;
            nearbyParks.clear();
            mapHandler.sendMessage(mapHandler.obtainMessage(7));
        } else if (view == returnLayout) {
            markerDetailOpen = false;
            showListMode();
        } else if (view == includeMap.ivLookMore) {
            scrollLayout.scrollToStatus(1);
        } else if (view == binding.relativePosition.ivMapReturnLeftTop) {
            // Jumps the list back to row 0 and collapses the sheet.
            scrollToItem(0);
            scrollLayout.scrollToStatus(0);
        } else if (view == includeRefresh.llTraffic) {
            toggleTraffic();
        }
    }

    @Override
    public void onPermissionDenied(List<String> permissions, boolean never) {
    }

    // Maps a filter type to its search-mode counterpart (0/1/2 <-> 3/4/5)
    public void switchParkType(boolean normal) {
        // Type 10 and any type already in the target range pass through unchanged.
        if (!normal) {
            if (parkpotType == 0) {
                parkpotType = 3;
            } else if (parkpotType == 1) {
                parkpotType = 4;
            } else if (parkpotType == 2) {
                parkpotType = 5;
            }
        } else {
            if (parkpotType == 3) {
                parkpotType = 0;
            } else if (parkpotType == 4) {
                parkpotType = 1;
            } else if (parkpotType == 5) {
                parkpotType = 2;
            }
        }
    }

    @Override
    public void onLocationResult(LocationBean bean) {
        handleLocation(bean);
    }

    public void handleLocation(LocationBean bean) {
        // The location overlay is written to baiduMap, which setupMap sets up on the main thread
        // when initData starts the map task, before any fix arrives.
        if (bean != null) {
            // The fix is stored in preferences, AppState and MapHelper before the map overlay is
            // updated, so onLocationUpdated reads the new value.
            PreferenceUtils.putString("city", bean.getCity());
            double longitude = bean.getLongitude();
            double latitude = bean.getLatitude();
            AppState.mLocation = new LatLng(latitude, longitude);
            AppState.mLocAddress = bean.getAddress();
            MapHelper.saveLocation(AppState.mLocAddress, bean.getCity(), bean.getDistrict(), latitude, longitude, bean.getCitycode());
            MyLocationData locData = new MyLocationData.Builder().latitude(AppState.mLocation.latitude)
                    .longitude(AppState.mLocation.longitude).accuracy(0.0F).direction(bean.getDirection()).build();
            if (baiduMap != null) baiduMap.setMyLocationData(locData);
            // The overlay uses normal mode with direction shown and a custom icon loaded from
            // assets.
            MyLocationConfiguration configuration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                    true, BitmapDescriptorFactory.fromAssetWithDpi("ic_map_mylocation.webp"));
            if (baiduMap != null) baiduMap.setMyLocationConfiguration(configuration);
            onLocationUpdated();
            // The first fix records the city and switches to it; a later fix in the same city
            // returns here, and one in another city calls switchCity again.
            if (TextUtils.isEmpty(city)) {
                city = bean.getCity();
            } else if (bean.getCity().equals(city)) {
                return;
            }
            MapHelper.switchCity(bean.getCitycode(), getContext());
        }
    }

    /**
     * Returns true when Back was used to leave detail mode, so the caller should not handle it
     * further.
     */
    public boolean handleBackPressed() {
        boolean handled = inDetail;
        if (handled) {
            markerDetailOpen = false;
            showListMode();
        }
        return handled;
    }

    /**
     * Flips the traffic layer, then updates the flag and the button's selected state to match.
     */
    public void toggleTraffic() {
        boolean enabled = !trafficEnabled;
        baiduMap.setTrafficEnabled(enabled);
        trafficEnabled = enabled;
        updateTrafficButton();
    }

    /**
     * SDK initialization is attempted each time the layout id is requested; a BaiduMapSDKException
     * is ignored and the id is still returned.
     */
    @Override
    public int getLayoutId() {
        try {
            SDKInitializer.initialize(getBaseActivity().getApplicationContext());
        } catch (BaiduMapSDKException e) {
        }
        return R.layout.fragment_map_layout;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Saves the last location as strings, drops any pending refresh message, and releases the map,
     * marker manager, POI search and location helper.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LatLng location = AppState.mLocation;
        if (location != null) {
            PreferenceUtils.putString("lastLatitude", String.valueOf(location.latitude));
            PreferenceUtils.putString("lastLongitude", String.valueOf(AppState.mLocation.longitude));
        }
        if (mapHandler != null) {
            // Removing queued messages stops a refresh from running against views that are being
            // destroyed.
            mapHandler.removeCallbacksAndMessages(null);
        }
        baiduMap.removeMarkerClickListener(markerManager);
        MarkerManager.release();
        if (mapView != null) {
            mapView.onDestroy();
        }
        BaiduMapPoiSearch.finish(getContext());
        if (poiSearch != null) {
            poiSearch.destroy();
            poiSearch = null;
        }
        XdParkApp.getInstance().getLocationHelper().removeCallback(this);
        XdParkApp.getInstance().getLocationHelper().stop();
        LocationHelper.release(getContext());
    }

    /**
     * A tap on the map first closes an open marker detail; otherwise it adjusts marker selection
     * without starting a search.
     */
    @Override
    public void onMapClick(LatLng point) {
        if (markerDetailOpen) {
            markerDetailOpen = false;
            showListMode();
            return;
        }
        if (baiduMap != null && markerManager != null) {
            int state = markerManager.getState();
            // Marker states other than 0 and 3 are reset; with a selected marker, the list visible
            // and a selected park, markers are restored and reloaded; otherwise only the selection
            // is cleared.
            if (state != 0 && state != 3) {
                markerManager.reset();
            } else if (markerManager.getSelectedMarker() != null && resultListLayout.getVisibility() == View.VISIBLE) {
                if (selectedPark != null) {
                    markerManager.restore();
                    markerManager.reset();
                    addParkMarkers(markerParks);
                }
            } else {
                markerManager.clearSelection();
            }
        }
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public void onMapPoiClick(MapPoi poi) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    /**
     * Runs after every map movement once both the current and the device location are known.
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        LogUtils.i(className, "onMapStatusChangeFinish");
        if (currentLocation != null && AppState.mLocation != null) {
            // A hidden list without an open marker detail means the user moved the map in detail
            // mode, which returns to list mode instead of searching.
            if (resultListLayout.getVisibility() == View.GONE && !markerDetailOpen) {
                markerDetailOpen = false;
                showListMode();
                return;
            }
            float zoom = baiduMap.getMapStatus().zoom;
            // A zoom change only updates the stored level; a pan triggers a new search
            if (currentZoom != zoom) {
                currentZoom = zoom;
                return;
            }
            rescanCurrentCenter();
        }
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {
    }

    @Override
    public boolean onMyLocationClick() {
        return false;
    }

    /**
     * The map view follows the fragment's pause and resume so its rendering stops and starts with
     * it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onTouch(MotionEvent event) {
    }

    /**
     * Keeps the created view model in presenter, which requestParkList uses for the park-list
     * call.
     */
    @Override
    protected BasePresenter createDefaultViewModel() {
        return presenter = createViewModel(AppealCancellationViewModel.class,
                new AppealCancellationViewModel(getBaseActivity().getApplication()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    /**
     * Binds every view reference, creates the POI search with its listener, sets up the result
     * list and puts the sheet in its collapsed state.
     */
    @Override
    public void initView() {
        binding = (FragmentMapLayoutBinding) getBinding();
        mapView = binding.includeMap.map;
        mapView.showZoomControls(false);
        binding.includeMap.ZoomControlView.setMapView(mapView);
        // The POI search answers through poiSearchListener, which feeds searchedParks and counts
        // down the latch.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);
        selectFilterTab(0);
        IncludeResultInfoBinding includeResultInfo = binding.includeResultInfo;
        RelativeInfoBinding relativeInfo = includeResultInfo.relativeInfo;
        parkInfoLayout = relativeInfo.llParkinfoParent;
        scrollLayout = binding.scrollLayout;
        RelativePositionBinding relativePosition = binding.relativePosition;
        relativePositionLayout = relativePosition.relativePosition;
        IncludeMapBinding includeMap = binding.includeMap;
        lookMoreIcon = includeMap.ivLookMore;
        IncludeResultListBinding includeResultList = binding.includeResultList;
        resultListLayout = includeResultList.includeResultList;
        resultListContent = includeResultList.rlResultList;
        titleCenterText = relativePosition.ivMapTitleCenterTop;
        returnLayout = binding.linearMapLeftReturnWithe;
        searchLayout = includeMap.linearMapSearch;
        mapTipLayout = includeMap.llMaptip;
        rightButtonLayout = includeMap.includeRefresh.llRightbtn;
        scanIcon = includeMap.ivCurrentScan;
        zoomControlView = includeMap.ZoomControlView;
        resultInfoLayout = includeResultInfo.includeResultInfo;
        locationIcon = includeMap.ivMapLocation;
        nameText = relativeInfo.tvPlaygroundName;
        chargeNumText = relativeInfo.tvChargeNum;
        shareCountText = relativeInfo.tvShareParkpotCount;
        shareStatusIcon = relativeInfo.ivShareStatus;
        shareLayout = relativeInfo.llShare;
        roadMonthlyIcon = relativeInfo.ivRoadMonthly;
        parkTypeText = relativeInfo.tvParkType;
        sitStatusIcon = relativeInfo.ivPlaygroundSitStatus;
        freeCountText = relativeInfo.tvPlaygroundFreecount;
        roadMonthlyText = relativeInfo.tvRoadMonthly;
        descriptionText = relativeInfo.tvPlaygroundDesc;
        statusText = relativeInfo.tvPlaygroundCwzt;
        totalCountText = relativeInfo.tvTotalCount;
        distanceText = relativeInfo.tvLaunchNavi;
        navigationLayout = relativeInfo.llLaunchNavi;
        labelRecyclerView = relativeInfo.rvParkbz;
        tfsdRecyclerView = relativeInfo.rvTfsd;
        tfsdNameText = relativeInfo.tvTfsdname;
        chargeStandardText = relativeInfo.tvParkSfbz;
        timeLayout = relativeInfo.llTimeRc;
        // 183 dp in pixels plus one; at a density where 183 dp is 549 px this gives 550.
        collapsedChildHeight = DpUtil.dp2px(getContext(), 183.0F) + 1;
        infoChildHeight = DpUtil.getViewHeight(parkInfoLayout);
        ((RelativeLayout.LayoutParams) locationIcon.getLayoutParams()).bottomMargin = DpUtil.dp2px(getBaseActivity(), 187.0F);
        parkRecyclerView = binding.includeResultList.recyclerMapPlayground;
        parkRecyclerView.setHasFixedSize(true);
        parkLayoutManager = new LinearLayoutManager(getContext());
        parkLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        parkRecyclerView.setLayoutManager(parkLayoutManager);
        parkRecyclerView.setNestedScrollingEnabled(false);
        parkRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                // Mode 2 finishes a pending scroll only once scrolling goes idle, using
                // a smooth scroll. Mode 1 finishes it in onScrolled with an instant scroll.
                if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE && scrollMode == 2) {
                    pendingScroll = false;
                    int index = targetPosition - parkLayoutManager.findFirstVisibleItemPosition();
                    if (index >= 0 && index < parkRecyclerView.getChildCount()) {
                        int top = parkRecyclerView.getChildAt(index).getTop();
                        parkRecyclerView.smoothScrollBy(0, top);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                if (pendingScroll && scrollMode == 1) {
                    pendingScroll = false;
                    // The child index is relative to the first visible row; with target 12 and
                    // first visible row 10, child 2 is scrolled to the top.
                    int index = targetPosition - parkLayoutManager.findFirstVisibleItemPosition();
                    if (index >= 0 && index < parkRecyclerView.getChildCount()) {
                        int top = parkRecyclerView.getChildAt(index).getTop();
                        parkRecyclerView.scrollBy(0, top);
                    }
                }
            }
        });
        // The adapter is built only once, so the listener and any set data survive a second
        // initView call.
        if (parkAdapter == null) {
            parkAdapter = new ParkPotAdapter(getContext());
            parkAdapter.setOnItemClickListener(new ItemClickListener<ParkPotInfo, ViewHolder<ItemMapPlaygroundListBinding>>() {
                @Override
                public void onItemClick(int position, ParkPotInfo info, int action, ViewHolder<ItemMapPlaygroundListBinding> holder) {
                    super.onItemClick(position, info, action, holder);
                    // TAG_VIEW opens the detail, TAG_NAVI starts navigation to the park, TAG_MORE
                    // expands the sheet.
                    if (action == ParkPotAdapter.TAG_VIEW) {
                        selectedParkName = info.getParkpotname();
                        showDetailMode(info);
                    } else if (action == ParkPotAdapter.TAG_NAVI) {
                        MapNavigator.navigate(new double[]{Double.parseDouble(info.getBaidula()),
                                Double.parseDouble(info.getBaidulo())}, info.getParkpotname(), getBaseActivity());
                    } else if (action == ParkPotAdapter.TAG_MORE) {
                        scrollLayout.scrollToStatus(1);
                    }
                }
            });
        }
        parkRecyclerView.setAdapter(parkAdapter);
        scrollLayout.setChild_default_height(collapsedChildHeight);
        scrollLayout.scrollToStatus(0);
        scrollLayout.setOnScrollChangedListener(scrollListener);
        scrollLayout.setDraggable(true);
    }

    /**
     * Besides the status bar style, this registers the fragment for location callbacks and starts
     * locating, creating the helper first when it does not exist.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(getActivity()).statusBarDarkFont(true).init();
        if (XdParkApp.getInstance().getLocationHelper() == null) {
            XdParkApp.getInstance().initLocationHelper();
        }
        XdParkApp.getInstance().getLocationHelper().addCallback(this);
        XdParkApp.getInstance().getLocationHelper().startLocation(false);
    }

    /**
     * Holds the fragment weakly so a pending message does not keep a destroyed fragment alive; a
     * cleared reference ignores the message.
     */
    private static class MapHandler extends WeakRefHandler<ParkMapFragment> {
        public MapHandler(ParkMapFragment fragment) {
            super(fragment);
        }

        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            ParkMapFragment fragment = weakReference.get();
            if (fragment != null && message.what == 7) {
                // The refresh runs before refreshing is cleared, so a new search cannot start
                // while the old results are being applied.
                fragment.refreshParkList();
                fragment.refreshing = false;
                fragment.dismissLoading();
            }
        }
    }

    /**
     * The start hook runs setupMap and asks for the loading dialog; the finish hook sends the
     * result bundle that onMapInitFinished reads.
     */
    public class InitMapTask extends BaseAsyncTask<String, Integer, Bundle, Handler> {
        public InitMapTask(Context context, Handler handler) {
            super(context, handler);
        }

        @Override
        protected Bundle runInBackground(Handler handler, String... params) {
            return getResultBundle();
        }

        @Override
        protected void onTaskCancelled(Handler handler, Bundle bundle) {
        }

        @Override
        protected void onTaskFinished(Handler handler, Bundle bundle) {
            // Message 1 carries the bundle, which the initMap handler passes to onMapInitFinished.
            handler.obtainMessage(1, bundle).sendToTarget();
        }

        @Override
        protected void onTaskStart(Handler handler) {
            // setupMap runs before message 0 is sent, so baiduMap exists once the loading dialog
            // is requested.
            setupMap();
            handler.obtainMessage(0).sendToTarget();
        }
    }
}
