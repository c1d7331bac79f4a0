/*
 * Searches places by keyword within one city and returns the chosen place to whoever opened the
 * screen. start stores the callback in a static field and passes the city and tag as extras.
 * initView builds the text adapter and the place search, and registers this screen as the search's
 * listener. The keyboard action starts a search, and onGetPoiResult refills both the place list
 * and the adapter. A tapped row is mapped back to its place by position. releaseResources destroys
 * the search.
 */
package com.zenvetia.xdpark.ui.activity.map;

import android.app.Activity;
import android.content.Intent;
import android.widget.ArrayAdapter;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;
import com.zenvetia.xdpark.model.SearchPoiCustomInfo;

import java.util.ArrayList;
import java.util.List;

import databinding.ActivityParkingSearchBinding;

/**
 * The destination search: the typed place is looked up in the caller's city (map place search);
 * picking a found place hands it to the caller's callback, with the caller's tag, and closes.
 */
public class ParkingSearchActivity extends AppActivity implements OnGetPoiSearchResultListener {
  /** The caller's callback: a screen start can't carry it, so it waits here. */
  private static SearchCallback searchCallback;
  /**
   * Holds the places behind the shown rows in the same order, so a row's position also indexes
   * this list. This list and the adapter are cleared and refilled together on every result.
   */
  private final List<PoiInfo> places = new ArrayList<>();
  private ActivityParkingSearchBinding binding;
  private ArrayAdapter<String> adapter;
  private PoiSearch poiSearch;

  /**
   * Replaces any callback left by an earlier start, so only the latest caller hears the chosen
   * place.
   */
  public static void start(Activity activity, String city, String tag, SearchCallback callback) {
    searchCallback = callback;
    activity.startActivity(new Intent(activity, ParkingSearchActivity.class).putExtra("city", city).putExtra("tag", tag));
  }

  @Override
  protected BasePresenter createDefaultViewModel() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_parking_search;
  }

  @Override
  public void initView() {
    binding = (ActivityParkingSearchBinding) getBinding();
    initToolbar(binding.toolbar, "搜索目的地");
    adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
    binding.lvSearchResult.setAdapter(adapter);
    poiSearch = PoiSearch.newInstance();
    poiSearch.setOnGetPoiSearchResultListener(this);
  }

  @Override
  public void initListener() {
    // Any editor action starts a search with the box's trimmed text; neither the action id nor the
    // event is checked.
    binding.etSearch.setOnEditorActionListener((view, actionId, event) -> {
      poiSearch.searchInCity(new PoiCitySearchOption().city(getStringArg("city"))
          .keyword(binding.etSearch.getText().toString().trim()));
      // Returning true marks the action as handled, so the keyboard's own default action does not
      // also run.
      return true;
    });
    binding.lvSearchResult.setOnItemClickListener((parent, view, position, id) -> {
      PoiInfo place = places.get(position);
      // The callback gets the place name as the keyword and the place's location wrapped in the
      // app's model. It also gets the tag passed to start, so one caller can tell several searches
      // apart.
      searchCallback.onSearchResult(place.name, new SearchPoiCustomInfo(place.location), getStringArg("tag"));
      finish();
    });
  }

  @Override
  public void onGetPoiResult(PoiResult result) {
    places.clear();
    adapter.clear();
    // On any error both lists stay empty and only a toast shows.
    if (result.error == SearchResult.ERRORNO.NO_ERROR) {
      places.addAll(result.getAllPoi());
      for (PoiInfo place : places) {
        // Each row shows the place's name and address, separated by two spaces.
        adapter.add(place.name + "  " + place.address);
      }
    } else {
      getBaseHelper().showToast("未找到结果");
    }
  }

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
  public void releaseResources() {
    poiSearch.destroy();
  }

  public interface SearchCallback {
    void onSearchResult(String keyword, SearchPoiCustomInfo info, String tag);
  }
}
