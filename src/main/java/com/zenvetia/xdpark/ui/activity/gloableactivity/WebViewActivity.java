/*
 * Loads one web page into the layout's WebView and titles the toolbar, both from extras the
 * opening screen puts on the intent.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;

import databinding.ActivityWebviewBinding;

/**
 * A web page: opens the extra "url" in a WebView under the title of the extra "title".
 */
public class WebViewActivity extends AppActivity {

  @Override
  protected BasePresenter createDefaultViewModel() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_webview;
  }

  @Override
  public void initView() {
    ActivityWebviewBinding binding = (ActivityWebviewBinding) getBinding();
    // The opener must put both "title" and "url" on the intent, because both extras are read by
    // key.
    initToolbar(binding.toolbar, getStringArg("title"));
    // Loading starts only after the toolbar is set, so the title is already showing while the page
    // loads.
    binding.webView.loadUrl(getStringArg("url"));
  }
}
