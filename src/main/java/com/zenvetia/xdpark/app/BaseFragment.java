/*
 * Fragment base that forwards loading, tips, web pages and the location permission to its host.
 * The host must be an AppActivity, because every forwarder casts getActivity() to it. onCreateView
 * reads the arguments first, lets lib_common build the view, then runs initData once for each new
 * root it returns; loadData is routed to onFirstShow. The signed-in user and the location helper
 * come from XdParkApp.
 */
package com.zenvetia.xdpark.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.lib_common.base.BaseActivity;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.model.UserBean;

import java.util.List;

import helper.ActivityHelper;

/**
 * Base of the app's tabs: lib_common's fragment base with the host AppActivity's session, dialogs
 * and hooks. lib_common's onCreateView runs initViewModels, initView and initListener once per
 * binding; initData() runs right after them, once per binding too, as a tab's data setup uses its
 * views. lib_common's onResume calls loadData on the first show, which runs onFirstShow.
 */
public abstract class BaseFragment extends com.zenvetia.lib_common.base.BaseFragment<BaseActivity, BasePresenter, ViewDataBinding> {
  /**
   * The root that initData last ran for; a root returned again is skipped, and a new one runs it.
   */
  private View initedRoot;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Runs before super, so the arguments are ready for the view setup that super performs.
    initArguments();
    View root = super.onCreateView(inflater, container, savedInstanceState);
    // A null root never triggers initData.
    if (root != null && root != initedRoot) {
      initedRoot = root;
      initData();
    }
    return root;
  }

  /**
   * Throws if the host is not an AppActivity; getActivity() is null once the fragment is detached.
   */
  public void dismissLoading() {
    ((AppActivity) getActivity()).dismissLoading();
  }

  public Application getApp() {
    // requireActivity throws, rather than returning null, when the fragment is detached.
    return requireActivity().getApplication();
  }

  public Drawable getDrawableRes(int drawableRes) {
    return ContextCompat.getDrawable(requireContext(), drawableRes);
  }

  public String getMobileNum() {
    return ((AppActivity) getActivity()).getMobileNum();
  }

  /** The signed-in user, or null. */
  public UserBean getUser() {
    // Reads the same holder that AppActivity.getUserBean uses.
    return XdParkApp.getInstance().getWalletPresenter().getUser();
  }

  /** Reads the fragment's arguments, before its view is built. */
  public void initArguments() {
  }

  @Override
  public void loadData() {
    onFirstShow();
  }

  /** The tab is shown for the first time. */
  protected void onFirstShow() {
  }

  /** A page of a list the tab asked for has come. */
  public void onListResult(List list, boolean isRefresh) {
  }

  /** The results of a search the tab asked for have come. */
  public void onSearchResult(List list, boolean isRefresh) {
  }

  /** Called when the tab is shown; a tab that has work to do then overrides it. */
  @Override
  public void onVisible() {
  }

  public void openWeb(String title, String url) {
    ((AppActivity) getActivity()).openWeb(title, url);
  }

  public void requestLocationPermission() {
    ((AppActivity) getActivity()).requestLocationPermission();
  }

  public void setOnClickViews(View... views) {
    ActivityHelper.setOnClickViews(this, views);
  }

  public void showLoading(String message) {
    ((AppActivity) getActivity()).showLoading(message);
  }

  public void showToast(int type, String message) {
    ((AppActivity) getActivity()).showToast(type, message);
  }

  protected void startTargetActivity(Class<? extends Activity> targetActivity, Intent intent) {
    // setClass replaces any component the intent already had.
    intent.setClass(getActivity(), targetActivity);
    startActivity(intent);
  }

  /** Stops the app's location service locating. */
  public void stopLocation() {
    // The helper stays null until XdParkApp.initLocationHelper runs; until then this does nothing.
    if (XdParkApp.getInstance().getLocationHelper() != null) {
      XdParkApp.getInstance().getLocationHelper().stop();
    }
  }
}
