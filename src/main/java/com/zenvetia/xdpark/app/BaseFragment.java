package com.zenvetia.xdpark.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the app's tabs: lib_common's fragment base with the host AppActivity's session, dialogs
 * and hooks. lib_common's onCreateView runs initViewModels, initView and initListener once per
 * binding; initData() runs right after them, once per binding too, as a tab's data setup uses its
 * views.
 */
public abstract class BaseFragment extends com.zenvetia.lib_common.base.BaseFragment {
  private View initedRoot;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = super.onCreateView(inflater, container, savedInstanceState);
    if (root != null && root != initedRoot) {
      initedRoot = root;
      initData();
    }
    return root;
  }

  public void dismissLoading() {
    ((AppActivity) getActivity()).dismissLoading();
  }

  public String getMobileNum() {
    return ((AppActivity) getActivity()).getMobileNum();
  }

  /** Called when the tab is shown; a tab that has work to do then overrides it. */
  @Override
  public void onVisible() {
  }

  public void requestLocationPermission() {
    ((AppActivity) getActivity()).requestLocationPermission();
  }

  public void showLoading(String message) {
    ((AppActivity) getActivity()).showLoading(message);
  }
}
