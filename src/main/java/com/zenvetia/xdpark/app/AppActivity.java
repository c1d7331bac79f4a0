package com.zenvetia.xdpark.app;

import android.os.Bundle;

import com.zenvetia.lib_common.base.BaseActivity;

import databinding.ViewToolbarBinding;

/**
 * Base of the app's screens: the title bar and the hooks the screens share.
 */
public abstract class AppActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initClickViews();
  }

  /** Sets the title bar with its title and a back arrow that closes the screen. */
  protected void initToolbar(ViewToolbarBinding toolbar, String title) {
    toolbar.toolbar.setTitle(title);
    setSupportActionBar(toolbar.toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  /** Registers the screen's clickable views, after its views and listeners are set up. */
  public void initClickViews() {
  }

  /** The screen's error page asks to load again. */
  public void onRetry() {
  }

  /** Frees what the screen holds, when it is destroyed. */
  public void releaseResources() {
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    releaseResources();
  }
}
