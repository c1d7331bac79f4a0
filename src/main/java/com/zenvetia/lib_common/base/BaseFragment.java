/*
 * Provides a Fragment base that inflates its data-binding view lazily, sets up view models the
 * same way BaseActivity does, tracks visibility along two paths and forwards key events to child
 * fragments. onCreateView stores the inflater and container that createBinding needs, runs
 * initViewModels, initView and initListener while no binding exists, and returns the binding root.
 * setUserVisibleHint and onActivityCreated use inInit and isLoad to drive onVisible and
 * onInvisible, while onResume calls loadData on the first resume and onVisibleAgain or
 * onVisibilityChanged after that. BaseActivity.dispatchKeyEvent feeds this fragment's
 * dispatchKeyEvent, which offers events to its own children first.
 */
package com.zenvetia.lib_common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import action.ActivityAction;
import action.BundleAction;
import action.ClickAction;
import helper.ActivityHelper;
import action.FragmentAction;
import action.HandlerAction;
import action.HandlerHelper;
import action.KeyboardAction;

import app.bus.BusHolder;

import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;

import java.util.ArrayList;
import java.util.List;

import ui.BaseHelper;
import ui.BaseHelperFactory;
import ui.BaseView;

import viewmodel.ViewModelHelper;

/**
 * @desc: 基类Fragment, 所有的Fragment都要继承
 */
public abstract class BaseFragment<A extends BaseActivity, T extends BasePresenter,
    Z extends ViewDataBinding>
    extends SimpleImmersionFragment
    implements BaseView, ActivityAction, FragmentAction, HandlerAction, ClickAction,
    BundleAction, KeyboardAction {

  /**
   * inInit is true from onActivityCreated until onDestroyView; isLoad turns true after the first
   * onVisible, so onInvisible only follows a visible state.
   */
  public boolean inInit = false;
  public boolean isLoad = false;

  private BaseHelper baseHelper;

  private LayoutInflater layoutInflater;
  private android.view.ViewGroup container;

  private Z binding;

  public ImmersionBar mImmersionBar;

  protected String className;

  private boolean firstResumeDone;
  private A activity;
  private View rootView;

  public void onInvisible() {

  }

  /**
   * Does nothing before onActivityCreated; when visible it calls onVisible every time, and when
   * hidden after a load it calls onInvisible.
   */
  private void lazyLoadIfVisible(String caller) {
    if (inInit == false) {
      return;
    }

    if (getUserVisibleHint()) {
      onVisible();
      isLoad = true;
    } else if (isLoad) {
      onInvisible();
    }
  }

  public boolean isEventBusEnabled() {
    return false;
  }

  public void unregisterBus() {
    HandlerHelper.release(this);
  }

  @Override public Bundle getBundle() {
    return getArguments();
  }

  @Override
  public void RxViewClick(View view) {
    ActivityHelper.rxViewClick(this, view);
  }

  @Override
  public void initListener() {
  }

  public abstract void onVisible();


  /**
   * Created on first use, from the inflater and container that onCreateView stored.
   */
  public Z getBinding() {
    if (binding == null) {
      createBinding();
    }
    return binding;
  }

  /**
   * Needs the inflater from onCreateView, so it must not run before that; attachToParent is false
   * because the fragment manager adds the returned root.
   */
  public Z createBinding() {
    binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), container, false);
    return binding;
  }

  public void setOnLongClickViews(View... viewArr) {
    ActivityHelper.setOnLongClickViews(this, viewArr);
  }

  /**
   * Default 0 makes onCreateView return null, so the fragment shows no view.
   */
  @Override
  public int getLayoutId() {
    return 0;
  }

  protected BaseHelper getBaseHelper() {
    if (this.baseHelper == null) {
      // Created lazily from getContext(); onDestroy creates it just to release it if it was never
      // used.
      this.baseHelper = BaseHelperFactory.create(getContext());
    }
    return this.baseHelper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Unchecked cast to A; a host that is not of the declared type fails only where A-specific
    // members are used.
    activity = (A) requireActivity();
  }

  protected List<BasePresenter> getViewModels() {
    return null;
  }

  public void initViewModels() {
    List<BasePresenter> viewModelList = getViewModels();
    if (viewModelList != null && viewModelList.size() > 0) {

      onViewModelsReady(viewModelList);
    } else {
      BasePresenter viewModel = createDefaultViewModel();
      if (viewModel != null) {
        List<BasePresenter> list = new ArrayList<>();
        list.add(viewModel);

        onViewModelsReady(list);
      }
    }
  }
  protected void onViewModelsReady(List<BasePresenter> list) {

  }

  public <T extends BasePresenter> T createViewModel(Class<T> modelClass, T viewModel) {
    T model = ViewModelHelper.ofFragment(this, modelClass, new ViewModelProvider.Factory() {
      @NonNull @Override
      public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) viewModel;
      }
    });

    model.attach(this);
    return model;
  }

  protected abstract BasePresenter createDefaultViewModel();

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    lazyLoadIfVisible("setUserVisibleHint");
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    inInit = true;
    lazyLoadIfVisible("onActivityCreated");
  }

  /**
   * The binding must exist by the time its root is read, so on the first call initViewModels,
   * initView or initListener must reach getBinding(). The binding is cleared only in onDestroy, so
   * a recreated view skips those hooks and returns the same root.
   */
  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {

    if (getLayoutId()  <= 0) {
      return null;
    }
    // Resetting this makes the next onResume count as first again, so loadData reruns after the
    // view is recreated.
    firstResumeDone = false;
    layoutInflater = inflater;
    this.container = container;
    className = getClass().getSimpleName();
    if (binding == null || binding.getRoot() == null) {
    initViewModels();
    initView();
    initListener();
    }
    rootView = binding.getRoot();
    return binding.getRoot();
  }
  protected void onVisibilityChanged(boolean visible) {

  }

  protected void onVisibleAgain() {

  }

  @Override public void onResume() {
    super.onResume();
    // 第一次显示
    if (!firstResumeDone) {
      firstResumeDone = true;
      // 填充数据 - 仅加载一次
      loadData();
      onVisibilityChanged(true);
    } else {
      // 界面再次显示
      if (activity != null && activity.getLifecycle()
          .getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
        onVisibleAgain();
      } else {
        // 界面消失
        onVisibilityChanged(false);
      }
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (isEventBusEnabled()) {
      BusHolder.getInstance().register(this);
    }
  }

  @Override
  public <V extends View> V findViewById(int viewId) {
    // Both views come from rootView, which is null before onCreateView and after onDestroyView.
    return rootView.findViewById(viewId);
  }

  @Override
  public View getView() {
    return rootView;
  }

  public A getBaseActivity() {
    return activity;
  }

  /**
   * Resumed BaseFragment children get the event first; otherwise ACTION_DOWN goes to onKeyDown,
   * ACTION_UP to onKeyUp, and any other action returns false.
   */
  public boolean dispatchKeyEvent(final KeyEvent event) {
    for (final Fragment fragment : getChildFragmentManager().getFragments()) {
      if (fragment instanceof BaseFragment
          && fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
        if (((BaseFragment) fragment).dispatchKeyEvent(event)) {
          return true;
        }
      }
    }
    switch (event.getAction()) {
      case KeyEvent.ACTION_DOWN:
        return onKeyDown(event.getKeyCode(), event);
      case KeyEvent.ACTION_UP:
        return onKeyUp(event.getKeyCode(), event);
    }
    return false;
  }

  public boolean onKeyDown(int keyCode, KeyEvent event) {
    return false;
  }

  public boolean onKeyUp(int keyCode, KeyEvent event) {
    return false;
  }

  @Override
  public void initImmersionBar() {
    ImmersionBar.with(this).keyboardEnable(true).init();
  }

  @Override
  public void onClick(View view) {
    ActivityHelper.onClick(this, view);
  }

  @Override
  public boolean post(Runnable runnable, long uptimeMillis) {
    return HandlerHelper.post(this, runnable, uptimeMillis);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    BusHolder.getInstance().unregister(this);
    getBaseHelper().destory();
    firstResumeDone = false;
    unregisterBus();
    if (binding != null) {
      binding = null;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the flags makes lazy visibility wait for the next onActivityCreated after the view
    // is rebuilt.
    inInit = false;
    isLoad = false;
    rootView = null;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    activity = null;
  }
}
