/*
 * Narrows BaseActivity's view-model setup to the default view model alone, and when that model is
 * a DialogOwner this activity observes its dialog data and applies each non-null DialogItem it
 * receives.
 */
package com.zenvetia.lib_common.base;

import android.view.View;

import androidx.lifecycle.Observer;

import helper.ActivityHelper;
import helper.KeyboardHelper;

import ui.DialogOwner;

import viewmodel.DialogItem;

public abstract class BaseViewModelActivity<T extends BasePresenter> extends BaseActivity {

  @Override
  public void RxViewClick(View view) {
    ActivityHelper.rxViewClick(this, view);
  }

  @Override
  public void hideKeyboard(View view) {
    KeyboardHelper.hideKeyboard(this, view);
  }

  @Override
  public void onClick(View view) {
    ActivityHelper.onClick(this, view);
  }

  @Override
  public void showKeyboard(View view) {
    KeyboardHelper.showKeyboard(this, view);
  }

  @Override
  public void toggleSoftInput(View view) {
    KeyboardHelper.toggleSoftInput(this, view);
  }

  private void observeDialogState(BasePresenter vm) {
    if (vm instanceof DialogOwner) {
      vm.getDialogData().observe(this, new Observer<DialogItem>() {
        @Override
        public void onChanged(DialogItem dialogItem) {
          if (dialogItem != null) {
            dialogItem.apply();
          }
        }
      });
    }
  }

  @Override
  protected abstract BasePresenter createDefaultViewModel();

  /**
   * Replaces the base logic: getViewModels() and onViewModelsReady are never consulted here.
   */
  @Override
  public void initViewModels() {
    BasePresenter vm = createDefaultViewModel();
    if (vm != null) {
      observeDialogState(vm);
    }
  }
}
