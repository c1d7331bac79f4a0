/*
 * Shows one news item in a web view and records what the reader does with it. start passes the
 * NewInfo as the "newinfo" extra. initData reads it and builds the page URL from the mobile number
 * and news id. initView binds the layout, sets up and loads the web view, and fetches the like and
 * share counts through loadNewsInfo. Like taps, completed shares and the first finished page load
 * all go through postNewsAction, which sends the event and refreshes the counts when it succeeds.
 * Every callback shares the binding, url and newInfo fields, and setupWebView loads url, so
 * initData has to have run before initView.
 */
package com.zenvetia.xdpark.ui.activity.information;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Observer;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BaseActivity;
import com.zenvetia.lib_common.base.BaseDto;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.lib_common.widget.AdvancedWebView;
import com.zenvetia.xdpark.app.AppActivity;
import com.zenvetia.xdpark.model.NewInfo;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import viewmodel.AppealCancellationViewModel;

import util.PreferenceUtils;

import databinding.ActivityInformationdetailBinding;

import helper.ActivityHelper;
import helper.KeyboardHelper;

public class InformationDetailActivity extends AppActivity implements AdvancedWebView.Listener {
    private ActivityInformationdetailBinding binding;
    private AppealCancellationViewModel viewModel;
    private String url;
    private NewInfo newInfo;
    private String mobileNum;
    /**
     * Written just before each postNewsAction call; the request itself is built only from that
     * method's arguments.
     */
    private String actionKey = "";
    private String actionValue = "";

    /**
     * 加载资讯详情
     */
    private void loadNewsInfo() {
        // Only the news id is sent, so the counts and the like state come back from the server
        // rather than from the launch copy of NewInfo.
        Map parmMap = new HashMap<String, String>();
        parmMap.put("newsid", newInfo.getNewsid() + "");

        viewModel.getNewsInfo(parmMap)
                .observe(this, new Observer<BaseDto<Object>>() {
                    @Override
                    public void onChanged(BaseDto<Object> dto) {
                        if (dto.getStatusCode().equals("0")) {
                            // This local shadows the field, so the field keeps the copy passed in
                            // at launch and only the footer views are updated.
                            NewInfo newInfo = (NewInfo) dto.getData();
                            if (newInfo != null) {
                                binding.tvZanNum.setText("点赞 " + newInfo.getGood_num());
                                binding.tvShareNum.setText("分享 " + newInfo.getShare_num());
                                // For example, is_good "1" shows the like icon as selected, and
                                // any other value clears it.
                                binding.ivZan.setSelected(newInfo.getIs_good().equals("1"));
                            }
                        } else if (dto.getStatusCode().equals("-1")) {
                            // A "-1" status goes to handleLoginExpired, and any other status
                            // leaves the footer as it is.
                            handleLoginExpired(dto);
                        } else if (dto.getStatusCode().equals("-99")) {

                        }
                    }
                });
    }


    private void setupWebView() {
        // Prepares the overlay that onLoadError shows; tapping it hides the overlay and loads url
        // again.
        binding.stateView.setMsg("网络连接失败");
        binding.stateView.setChildMsg("点击重新刷新");
        binding.stateView.setImage(R.drawable.mm);
        binding.stateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.stateView.setVisibility(View.GONE);
                binding.webview.setVisibility(View.VISIBLE);
                binding.webview.loadUrl(url);
            }
        });
        // The page starts visible with the overlay hidden until a load error occurs.
        binding.stateView.setVisibility(View.GONE);
        binding.webview.setVisibility(View.VISIBLE);
        binding.webview.setListener(this, this);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDefaultTextEncodingName("UTF-8");

        // With no cache, every load and retry fetches the page afresh.
        binding.webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        binding.webview.setGeolocationEnabled(false);
        binding.webview.setMixedContentAllowed(true);
        binding.webview.setCookiesEnabled(true);
        binding.webview.setThirdPartyCookiesEnabled(true);

        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        binding.webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // For example, 40 shows the bar at 40 if it was hidden, and 100 hides it.
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    if (binding.progressBar.getVisibility() == View.GONE)
                        binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        // 清空 X-Requested-With 请求头
        binding.webview.addHttpHeader("X-Requested-With", "");
        // Loading starts here, so url must already be set by initData.
        binding.webview.loadUrl(url);

    }

    public static void start(final BaseActivity activity, NewInfo newInfo) {
        // A null item never launches the screen, because initData dereferences the extra without a
        // null check.
        if (newInfo == null) return;
        Intent intent = new Intent(activity, InformationDetailActivity.class);
        intent.putExtra("newinfo", newInfo);
        activity.startActivity(intent);
    }

    /**
     * 记录网页详情发生的事件
     *
     * @param key   事件类型，如 is_good、is_read、is_share
     * @param value 事件取值
     */
    private void postNewsAction(final String key, final String value) {
        // Sends the phone number, the news id and one event pair, for example is_good=0 to remove
        // a like.
        Map parmMap = new HashMap<String, String>();
        parmMap.put("mobilenum", getMobileNum());
        parmMap.put("newsid", newInfo.getNewsid() + "");
        parmMap.put(key, value);

        viewModel.recordNewsAction(parmMap)
                .observe(this, new Observer<BaseDto<Object>>() {
                    @Override
                    public void onChanged(BaseDto<Object> dto) {
                        if (dto.getStatusCode().equals("0")) {
                            // Only is_good and is_share change the UI; a successful is_read has no
                            // visible effect.
                            if (key.equals("is_good")) {
                                if (!value.equals("1")) {
                                    binding.ivZan.setSelected(false);
                                } else {
                                    binding.ivZan.setSelected(true);
                                    showToast(1, "点赞成功");
                                }
                                // Reloads so the like count matches the server after the change.
                                loadNewsInfo();
                            }

                            if (key.equals("is_share")) {//分享成功
                                showToast(1, "分享成功");
                                loadNewsInfo();
                            }
                        } else if (dto.getStatusCode().equals("-1")) {
                            handleLoginExpired(dto);
                        } else if (dto.getStatusCode().equals("-99")) {

                        }
                    }
                });

    }


    @Override
    public void initClickViews() {
        setOnClickViews(binding.llShareInformation, binding.llZanInformation);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onLoadError(int errorCode, String description, String failingUrl) {
        // Swaps the web view for the retry overlay whatever the error code is.
        binding.stateView.setVisibility(View.VISIBLE);
        binding.webview.setVisibility(View.GONE);
    }

    @Override
    public void onSave() {
        // Shares the same page URL as the footer share button.
        showShareDialog(url);
    }

    @Override
    public void RxViewClick(View view) {
        super.RxViewClick(view);
        if (view == binding.llShareInformation) {
            showShareDialog(url);
        } else if (view == binding.llZanInformation) {
            // Sends the opposite of the current icon state: a selected icon sends "0" and an
            // unselected one sends "1". The icon changes only after the server confirms.
            actionValue = binding.ivZan.isSelected() ? "0" : "1";
            actionKey = "is_good";
            postNewsAction("is_good", actionValue);
        }
    }

    @Override
    public void onPageStarted(String url) {
    }

    @Override
    public void onPageLoaded(String url) {
        binding.progressBar.setVisibility(View.GONE);
        binding.webview.setVisibility(View.VISIBLE);
        actionKey = "is_read";
        actionValue = "1";
        // initView sets "isread" to "0", and here it is reset to "-1" after the post. Read is
        // therefore recorded once per initView call, even if the page later reloads through the
        // retry overlay.
        if (PreferenceUtils.getString("isread", "-1").equals("0")) {
            postNewsAction(actionKey, actionValue);
            PreferenceUtils.putString("isread", "-1");
        }
    }

    public void showShareDialog(String url) {
        final OnekeyShare oks = new OnekeyShare();
        oks.setTitle(newInfo.getTitle() + "");
        oks.setTitleUrl(url);

        oks.setText(newInfo.getDesprition() + "");
        oks.setUrl(url);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Every platform's parameters get this share type and an image decoded from a
                // bundled mipmap, in place of the title and text settings above.
                paramsToShare.setShareType(4);
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.a, null);
                paramsToShare.setImageData(bitmap);
            }
        });

        // Each result is posted through runOnUiThread before it touches views or sends an event.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onCancel(Platform arg0, int arg1) {
                Log.i("share", "onCancel");

                runOnUiThread(new Runnable() {
                    public void run() {
                        getBaseHelper().showToast("分享取消");
                    }
                });
            }
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> arg2) {
                // Only a completed share records is_share, which toasts and refreshes the share
                // count; cancel and error just toast.
                runOnUiThread(new Runnable() {
                    public void run() {
                        actionKey = "is_share";
                        actionValue = "1";
                        postNewsAction(actionKey, actionValue);
                    }
                });

                Log.i("share", "onComplete");
            }

            @Override
            public void onError(Platform arg0, int arg1, final Throwable arg2) {
                Log.i("share", "onError");
                runOnUiThread(new Runnable() {

                    public void run() {
                        getBaseHelper().showToast("分享异常" + arg2.getMessage());
                    }
                });
            }
        });
        oks.show(this);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mobileNum = getMobileNum();
        // Hands the application-context WindowManager to the reflective setter; onDestroy clears
        // it with null.
        setWindowManager((WindowManager) this.getApplicationContext().getSystemService(Context.WINDOW_SERVICE));

        newInfo = (NewInfo) getSerializableArg("newinfo");
        // The page receives the mobile number and news id as query parameters.
        url = "https://h5.example/web/#/pages/app/detail?mobilenum=" + mobileNum + "&id=" + newInfo.getNewsid();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_informationdetail;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, long contentLength, String mimeType, String suggestedFilename) {
        // Nothing is downloaded; the request's parameters are only shown in a message.
        getBaseHelper().showMessage("onDownloadRequested(url = \"" + url + "\",  suggestedFilename = " +
                "\"" + suggestedFilename + "\",  mimeType = \"" + mimeType + "\",  contentLength = \"" + contentLength + "\",  " +
                "contentDisposition = \"" + contentDisposition + "\",  userAgent = \"" + userAgent + "\")");
    }

    /**
     * Walks WebView's mWebViewCore field type, then its mBrowserFrame field type, to the static
     * sConfigCallback, and sets that object's mWindowManager. It returns early if the static is
     * null, and any exception, such as a missing field, is ignored, so the call may have no
     * effect.
     */
    public void setWindowManager(WindowManager wm) {
        try {
            Object sConfigCallback;
            Field field = WebView.class.getDeclaredField("mWebViewCore");
            Class<?> mWebViewCoreType = field.getType();
            field = mWebViewCoreType.getDeclaredField("mBrowserFrame");
            Class<?> mBrowserFrameType = field.getType();
            field = mBrowserFrameType.getDeclaredField("sConfigCallback");
            field.setAccessible(true);
            sConfigCallback = field.get(null);
            if (sConfigCallback == null) {
                return;
            }
            field = field.getType().getDeclaredField("mWindowManager");
            field.setAccessible(true);
            field.set(sConfigCallback, wm);
        } catch (Exception e) {
        }
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardHelper.showKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardHelper.toggleSoftInput(this, view);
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
    public void initView() {
        // The binding must exist before setupWebView and the click setup use its views.
        binding = (ActivityInformationdetailBinding) createBinding();
        initToolbar(binding.toolbar, "资讯");
        setMenuItem("", R.drawable.qu, 0);
        //设置状态栏深色浅色切换
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        ImmersionBar.setTitleBar(this, binding.toolbar.toolbar);

        setupWebView();
        // Marks read as not yet recorded, so the next onPageLoaded posts is_read.
        PreferenceUtils.putString("isread", "0");
        loadNewsInfo();
    }

    @Override
    public void onRetry() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.webview != null) {
            binding.webview.setVisibility(View.GONE);
            // Detaches child views before destroying the web view so nothing draws after teardown.
            binding.webview.removeAllViews();
            binding.webview.onDestroy();
        }
        // Drops the WindowManager reference set in initData.
        setWindowManager(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses and resumes the web view together with the activity.
        binding.webview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webview.onResume();
    }

    @Override
    protected BasePresenter createDefaultViewModel() {
        // The assignment stores the model in viewModel, which loadNewsInfo and postNewsAction use
        // for every request.
        return viewModel = createViewModel(
                AppealCancellationViewModel.class,
                new AppealCancellationViewModel(getApplication()));
    }

    @Override
    public void onPageProgressStart(String url, Bitmap favicon) {
        binding.progressBar.setVisibility(View.VISIBLE);
        // Keeps the page hidden but laid out while it loads; onPageLoaded shows it again.
        binding.webview.setVisibility(View.INVISIBLE);
    }

}
