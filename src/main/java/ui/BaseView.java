/*
 * Declares the screen hooks. getLayoutId and initView are required. All other hooks do nothing by
 * default, except isSwipeBackEnabled, which answers true. initData comes in two forms, one with
 * the saved state bundle and one without, and a screen may override either or both.
 */
package ui;

import android.os.Bundle;

import java.util.List;

/**
 * The hooks that BaseActivity and BaseFragment call on every screen.
 */
public interface BaseView {
  int getLayoutId();

  void initView();

  default void initListener() {
  }

  /** Reads the saved state and the launch arguments before initView. */
  default void initData(Bundle savedInstanceState) {
  }

  /** Sets up the screen's data: in an activity right after its arguments are read. */
  default void initData() {
  }

  /** Screens close with a swipe to the right unless they turn it off. */
  default boolean isSwipeBackEnabled() {
    return true;
  }

  /** The toolbar's right-hand item was tapped. */
  default void onSave() {
  }

  /** The toolbar's back arrow was tapped. */
  default void onHomeClick() {
  }

  default void onPermissionGranted(List<String> permissions, boolean all) {
  }

  default void onPermissionDenied(List<String> permissions, boolean never) {
  }

  /** A fragment fills its data on its first show. */
  default void loadData() {
  }
}
