/*
 * Shown by CustomActivityOnCrash after the app crashes. initData takes the stack trace, activity
 * log and full error details from the launching intent and logs them. It saves the trace to a
 * timestamped file when the crash directory exists and keeps the library config. That config, read
 * once in initData, decides what the buttons do: closing uses the library when a config is present
 * and the app's own closeApp otherwise, and the details dialog opens only when a config is
 * present. Restart always goes through XdParkApp.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;
import com.zenvetia.xdpark.app.XdParkApp;

import app.parking.AppConfig;
import databinding.ActivityErrorLayoutBinding;
import helper.ActivityHelper;
import helper.KeyboardHelper;
import util.DateUtils;
import util.PreferenceUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * @desc 异常页面
 */
public class ErrorCustomeActivity extends AppActivity {

    private ActivityErrorLayoutBinding binding;
    /**
     * Stays null if the intent carried no config; onClick checks it before each use.
     */
    private CaocConfig caocConfig;

    @Override
    protected BasePresenter createDefaultViewModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_error_layout;
    }

    @Override
    public void initView() {
        binding = (ActivityErrorLayoutBinding) getBinding();
    }

    @Override
    public void initData(Bundle bundle) {
        Intent intent = getIntent();
        String crashStackTrace = CustomActivityOnCrash.getStackTraceFromIntent(intent);
        Log.d("example_user", "将堆栈跟踪作为字符串获取==>" + crashStackTrace);
        // The trace is written only if the crash directory already exists, because this code does
        // not create it.
        if (new File(AppConfig.CRASH_PATH).exists()) {
            saveCrashLog(crashStackTrace);
        }
        String activityLog = CustomActivityOnCrash.getActivityLogFromIntent(getIntent());
        Log.d("example_user", "获取错误报告的Log信息==>" + activityLog);
        String allErrorDetails = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent());
        Log.d("example_user", "获取所有的信息==>" + allErrorDetails);
        caocConfig = CustomActivityOnCrash.getConfigFromIntent(intent);
    }

    @Override
    public void initListener() {
        setOnClickViews(binding.butErrorApp, binding.butCloseApp, binding.butRestartApp);
    }

    @Override
    public void RxViewClick(View v) {
        ActivityHelper.rxViewClick(this, v);
    }

    @Override
    public void showKeyboard(View v) {
        KeyboardHelper.showKeyboard(this, v);
    }

    @Override
    public void toggleSoftInput(View v) {
        KeyboardHelper.toggleSoftInput(this, v);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.butCloseApp) {
            if (caocConfig != null) {
                CustomActivityOnCrash.closeApplication(this, caocConfig);
            } else {
                XdParkApp.getInstance().closeApp();
            }
        } else if (v == binding.butErrorApp) {
            if (caocConfig != null) {
                // Builds and shows the dialog in one chain, then finds the platform message
                // TextView inside it to shrink the long report to 12sp.
                TextView textView = new AlertDialog.Builder(this)
                    .setTitle("错误详情")
                    .setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent()))
                    .setPositiveButton("关闭", null)
                    .setNeutralButton("复制", (dialog, which) -> onCopyClicked(dialog, which))
                    .show()
                    .findViewById(android.R.id.message);

                // findViewById can return null, and in that case the size change is skipped.
                if (textView != null) {
                    textView.setTextSize(12);
                }
            }
        } else if (v == binding.butRestartApp) {
            XdParkApp.getInstance().restartApp();
        }
    }

    @Override
    public void hideKeyboard(View v) {
        KeyboardHelper.hideKeyboard(this, v);
    }

    @Override
    public void releaseResources() {
    }


    /**
     * Write the error to file.
     *
     * @param info trace
     */
    public void saveCrashLog(String info) {
        try {
            long timestamp = DateUtils.getTimestamp();
            String date = DateUtils.formatNow("yyyy-MM-dd-HH-mm-ss");
            // The name carries both the readable time and the raw timestamp, in the form
            // crash-<yyyy-MM-dd-HH-mm-ss>-<timestamp>.log.
            String fileName = "crash-" + date + "-" + timestamp + ".log";
            FileOutputStream outputStream = new FileOutputStream(AppConfig.CRASH_PATH + File.separator + fileName);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            outputStream.write(info.getBytes());
            outputStream.close();
            // The path is stored under last_crash only after the write and close succeed. Any
            // exception jumps to the catch, which logs it and leaves the earlier stored value in
            // place.
            PreferenceUtils.putString("last_crash", AppConfig.CRASH_PATH + File.separator + fileName);
        } catch (Exception e) {
            Log.e(className, "an error occurred while writing file...", e);
        }
    }

    /**
     * 复制错误信息
     */
    private void copyErrorToClipboard() {
        // Reads the full details from the intent again, the same way the dialog does, so the
        // copied text matches what was shown.
        String errorInformation = CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent());
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // If getSystemService returns null, nothing is copied and no toast is shown.
        if (clipboard != null) {
            ClipData clip = ClipData.newPlainText("错误详情", errorInformation);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(ErrorCustomeActivity.this, "复制错误", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 点击复制错误信息
     */
    private void onCopyClicked(DialogInterface dialog, int which) {
        // The dialog and which arguments come from the neutral button callback and are not used;
        // AlertDialog buttons close the dialog after the click by default.
        copyErrorToClipboard();
    }

    @Override
    public void onSave() {
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
}
