package com.zenvetia.xdpark.ui.activity.gloableactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.widget.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.parking.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class ImageCropActivityTest {
  private static final String STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

  /** Starts the crop screen from another screen as the app does, for a 40x20 photo. */
  private static ImageCropActivity openCrop() throws Exception {
    File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
    Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.RED);
    try (FileOutputStream out = new FileOutputStream(photo)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    Activity caller = Robolectric.buildActivity(AboutActivity.class).setup().get();
    ImageCropActivity.start(caller, photo.getPath());
    ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
    assertEquals(3, started.requestCode);
    return Robolectric.buildActivity(ImageCropActivity.class, started.intent).setup().get();
  }

  @Test
  public void withStorageGrantedTheCropIsSavedAndReturned() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    ImageCropActivity crop = openCrop();
    Bitmap shown = ((CropImageView) crop.findViewById(R.id.cropimageview)).getCropImage();
    assertEquals(20, shown.getWidth());
    assertEquals(10, shown.getHeight());

    shadowOf(crop).clickMenuItem(R.id.menu_1);
    assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
    String saved = shadowOf(crop).getResultIntent().getStringExtra("localpath");
    assertTrue(saved.startsWith(AppConfig.CROPPHOTO_DIR + "/cropped"));
    assertTrue(new File(saved).length() > 0);
    assertTrue(crop.isFinishing());
  }

  @Test
  public void withStorageDeniedTheScreenSaysSoAndCloses() throws Exception {
    ImageCropActivity crop = openCrop();
    ShadowActivity.PermissionsRequest asked = shadowOf(crop).getLastRequestedPermission();
    assertEquals(STORAGE, asked.requestedPermissions[0]);
    crop.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
        new int[]{PackageManager.PERMISSION_DENIED});
    assertEquals("没有权限", ShadowToast.getTextOfLatestToast());
    assertTrue(crop.isFinishing());
  }

  @Test
  public void pickAndCaptureStartTheGalleryAndTheCamera() {
    Activity caller = Robolectric.buildActivity(AboutActivity.class).setup().get();
    ImageCropActivity.pickImage(caller);
    ShadowActivity.IntentForResult pick = shadowOf(caller).getNextStartedActivityForResult();
    assertEquals(2, pick.requestCode);
    assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
    assertEquals("image/*", pick.intent.getType());
    assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

    ImageCropActivity.captureImage(caller, new File(caller.getFilesDir(), "shot.jpg").getPath());
    ShadowActivity.IntentForResult capture = shadowOf(caller).getNextStartedActivityForResult();
    assertEquals(1, capture.requestCode);
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
    Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    assertEquals("com.zenvetia.chuyunting.fileProvider", output.getAuthority());
  }
}
