/*
 * Lets the user crop a photo and returns the crop to the calling activity. The static helpers
 * start the camera, the album picker and this screen with request codes 1, 2 and 3, so the
 * caller's result handling can tell them apart. On open, initView checks the storage permission;
 * once it is granted, loadPhoto reads the PHOTO_PATH extra and puts a reduced bitmap into the crop
 * view. onSave then saves the crop, puts its path in the result and finishes. A refused permission
 * shows a toast and closes the screen.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.hjq.permissions.XXPermissions;
import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;

import app.parking.AppConfig;
import databinding.ActivityImageCropBinding;
import helper.ActivityHelper;
import helper.KeyboardHelper;
import image.ImageSaver;
import util.BitmapUtils;
import util.DateUtils;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * @desc 裁剪图片
 */
public class ImageCropActivity extends AppActivity {

    private ActivityImageCropBinding binding;


    String resultPath = "";
    private Bundle extras;
    private String photoPath;
    File croppedFile;
    byte[] croppedBytes;
    private Bitmap originalBitmap, thumbnail;
    /**
     * Checked in initView and requested there if missing; the result comes back through
     * onPermissionGranted or onPermissionDenied.
     */
    private final String[] storagePermissions = new String[]{
        "android.permission.MANAGE_EXTERNAL_STORAGE"
    };

    @Override
    protected BasePresenter createDefaultViewModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_crop;
    }

    @Override
    public void initView() {
        binding = (ActivityImageCropBinding) getBinding();
        initToolbar(binding.toolbar, "裁剪图片");
        setMenuTitle("确定", ContextCompat.getColor(this, R.color.c1));
        if (!XXPermissions.isGranted(this, storagePermissions)) {
            requestPermissions(storagePermissions);
        } else {
            loadPhoto();
        }
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void initListener() {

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
        ActivityHelper.onClick(this, v);
    }

    @Override
    public void hideKeyboard(View v) {
        KeyboardHelper.hideKeyboard(this, v);
    }

    @Override
    public void releaseResources() {
    }

    @Override
    public void onSave() {
        showLoading("正在裁剪");
        cropAndReturn();
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    private void loadPhoto() {
        extras = getIntent().getExtras();
        if (extras != null) {
            photoPath = extras.getString("PHOTO_PATH");
        }
        // With no extras or an empty path, nothing is loaded and the crop view stays empty.
        if (!TextUtils.isEmpty(photoPath)) {

            try {
                originalBitmap = BitmapUtils.loadBitmap(this, photoPath);
                int width = originalBitmap.getWidth();
                int height = originalBitmap.getHeight();
                // cropCenter is given half the original width and height; for example, a 4000x3000
                // bitmap gives 2000 and 1500.
                thumbnail = BitmapUtils.cropCenter(originalBitmap, width / 2, height / 2);
                // The original is recycled right after the thumbnail is made, so only the
                // thumbnail may be drawn from this point on.
                originalBitmap.recycle();
                binding.cropimageview.setImageBitmap(thumbnail);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    private void cropAndReturn() {
        Date date = new Date();
        long timestamp = System.currentTimeMillis();
        String dateString = DateUtils.formatDate(date, "yyyy-MM-dd-HH-mm");
        // The name joins the minute-level date with the millisecond time, so crops made within the
        // same minute still get different files.
        String fileName = "/cropped" + dateString + timestamp + ".jpg";
        Bitmap cropImage = binding.cropimageview.getCropImage();

        croppedBytes = BitmapUtils.toBytes(cropImage);


        croppedFile = ImageSaver.save(cropImage, AppConfig.CROPPHOTO_DIR, fileName);

        // The result reuses the launching intent, so PHOTO_PATH travels back along with the new
        // extras.
        Intent intent = getIntent();
        intent.putExtra("path", resultPath);
        // localpath is added only when save returned a file, but RESULT_OK is set either way, so
        // callers see success without that extra.
        if (croppedFile != null) {
            intent.putExtra("localpath", croppedFile.getAbsolutePath());
        }
        setResult(Activity.RESULT_OK, intent);
        // Dismisses the loading shown in onSave before the screen closes.
        dismissLoading();
        finish();
    }

    @Override
    public void onPermissionGranted(List<String> permissions, boolean all) {
        // all is false when only some of the requested permissions were granted, and the screen
        // then closes as it does on a denial.
        if (all){
            loadPhoto();
        }else {
            getBaseHelper().showToast("没有权限");
            finish();
        }
    }

    @Override
    public void onPermissionDenied(List<String> permissions, boolean never) {
        getBaseHelper().showToast("没有权限");
        finish();
    }

    /**
     * 启动
     */
    public static void start(Activity activity, String photoPath) {
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra("PHOTO_PATH", photoPath);
        activity.startActivityForResult(intent, 3);
    }

    /**
     * 通过系统相册选择图片
     */
    public static void pickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, 2);
    }

    /**
     * 通过系统相机拍摄图片
     *
     * @param outFilePath 拍摄图片的保存路径
     */
    public static void captureImage(Activity activity, String outFilePath) {
        Intent captureImageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            captureImageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        File outFile = new File(outFilePath);

        // From API 24, a file Uri passed to another app throws FileUriExposedException, so a
        // content Uri from FileProvider is used instead. Its authority must match the provider
        // declared for the app.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
            FileProvider.getUriForFile(activity, "com.zenvetia.chuyunting.fileProvider", new File(outFilePath))  // 通过FileProvider创建一个content类型的Uri
            : Uri.fromFile(new File(outFilePath));

        // EXTRA_OUTPUT makes the camera write the full-size photo to outFilePath instead of
        // returning a small thumbnail.
        captureImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        activity.startActivityForResult(captureImageIntent, 1);
    }
}
