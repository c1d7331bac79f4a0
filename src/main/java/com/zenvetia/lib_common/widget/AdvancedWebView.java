/*
 * Wraps WebView so that its own client always runs first and then forwards to any client the
 * screen sets; setWebViewClient is overridden to store the screen's client rather than replace the
 * internal one. Page start, finish and error and download requests are reported to a single
 * Listener. Headers added with addHttpHeader go out with every loadUrl(String) call.
 */
package com.zenvetia.lib_common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView that tells its Listener when a page starts, loads or fails and when a download is
 * asked for, and sends its extra headers with each load. A client the screen sets is still called.
 */
public class AdvancedWebView extends WebView {
  private final Map<String, String> headers = new HashMap<>();
  private Listener listener;
  private WebViewClient client;

  public AdvancedWebView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // super is called because the override below would only store the client.
    super.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (listener != null) {
          listener.onPageStarted(url);
          // Each page start calls both listener methods, the second one with the favicon as well.
          listener.onPageProgressStart(url, favicon);
        }
        if (client != null) {
          client.onPageStarted(view, url, favicon);
        }
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        if (listener != null) {
          listener.onPageLoaded(url);
        }
        if (client != null) {
          client.onPageFinished(view, url);
        }
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Errors reach only the listener; the screen's client isn't told of them.
        if (listener != null) {
          listener.onLoadError(errorCode, description, failingUrl);
        }
      }
    });
    setDownloadListener((url, userAgent, disposition, mimeType, length) -> {
      if (listener != null) {
        listener.onDownloadStart(url, userAgent, disposition, length, mimeType,
            URLUtil.guessFileName(url, disposition, mimeType));
      }
    });
  }

  public void setListener(Activity activity, Listener listener) {
    // The activity is not kept; only the listener is.
    this.listener = listener;
  }

  @Override
  public void setWebViewClient(WebViewClient client) {
    this.client = client;
  }

  public void setGeolocationEnabled(boolean enabled) {
    getSettings().setGeolocationEnabled(enabled);
  }

  public void setMixedContentAllowed(boolean allowed) {
    // Without allowed, the mode is never-allow rather than the platform's default.
    getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
  }

  public void setCookiesEnabled(boolean enabled) {
    CookieManager.getInstance().setAcceptCookie(enabled);
  }

  public void setThirdPartyCookiesEnabled(boolean enabled) {
    CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
  }

  public void addHttpHeader(String name, String value) {
    headers.put(name, value);
  }

  @Override
  public void loadUrl(String url) {
    // The headers go only with loads made through this method; links followed inside the page
    // don't carry them.
    super.loadUrl(url, headers);
  }

  public void onDestroy() {
    // After destroy the view must not be used again.
    destroy();
  }

  /** What happens to the page. */
  public interface Listener {
    void onPageStarted(String url);

    void onPageProgressStart(String url, Bitmap favicon);

    void onPageLoaded(String url);

    void onLoadError(int errorCode, String description, String failingUrl);

    void onDownloadStart(String url, String userAgent, String contentDisposition, long contentLength,
                         String mimeType, String suggestedFilename);
  }
}
