package com.zenvetia.lib_common.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import ui.BaseView;

import viewmodel.DialogItem;

/**
 * Base of the screens' view models. The screen that creates one attaches itself to it.
 */
public class BasePresenter extends ViewModel {
  private final MutableLiveData<DialogItem> dialogData = new MutableLiveData<>();
  protected BaseView view;

  public void attach(BaseView view) {
    this.view = view;
  }

  public LiveData<DialogItem> getDialogData() {
    return dialogData;
  }
}
