/*
 * Tests the avatar crop flow. openProfileAndTap() opens the profile screen from the profile tab's
 * avatar and taps a row, returning the request it started for a result. answer() feeds the system
 * app's result back to the profile screen, which then starts the crop screen with request code 3.
 * Album picks use request code 2 and the camera uses 1. With storage granted, a picked picture is
 * cut to its middle and becomes the avatar. With storage denied, the crop screen shows a toast and
 * closes.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.zenvetia.chuyunting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import app.home.ProfileFragment;
import app.parking.AppConfig;
import databinding.FragmentMyLayoutBinding;
import testsupport.MainScreen;
import testsupport.TestServer;
import testsupport.Views;

@RunWith(RobolectricTestRunner.class)
public class ImageCropActivityTest {
  /**
   * The permission the crop screen asks for. It is granted in the album test and left ungranted in
   * the camera test.
   */
  private static final String STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
  /**
   * Set by openProfileAndTap and used by answer and the tests, so answer must only be called after
   * it.
   */
  private UserProfileActivity profile;

  /** The profile tab's avatar opens the profile screen; taps its row with this text. */
  private ShadowActivity.IntentForResult openProfileAndTap(String row) throws Exception {
    MainActivity main = MainScreen.open("13800000001");
    ((FragmentMyLayoutBinding) MainScreen.<ProfileFragment>show(main, 4).getBinding()).ivHeader.performClick();
    profile = Robolectric.buildActivity(UserProfileActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    Views.withText(profile.findViewById(android.R.id.content), row).performClick();
    return shadowOf(profile).getNextStartedActivityForResult();
  }

  /** Hands the system app's answer to the profile screen and opens the crop screen it starts. */
  private ImageCropActivity answer(ShadowActivity.IntentForResult asked, Intent result) {
    // receiveResult delivers the result to the profile screen's onActivityResult, which must start
    // the crop screen for request code 3.
    shadowOf(profile).receiveResult(asked.intent, Activity.RESULT_OK, result);
    ShadowActivity.IntentForResult started = shadowOf(profile).getNextStartedActivityForResult();
    assertEquals(3, started.requestCode);
    return Robolectric.buildActivity(ImageCropActivity.class, started.intent).setup().get();
  }

  @Test
  public void aPickedPictureIsCroppedAndShownAsTheAvatar() throws Exception {
    // Granted up front so the crop screen works at once instead of asking.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    ShadowActivity.IntentForResult pick = openProfileAndTap("从相册选择");
    assertEquals(2, pick.requestCode);
    assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
    assertEquals("image/*", pick.intent.getType());
    assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());

    // A 40x20 picture, blue with a red middle of 20x10: the crop keeps the middle.
    Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
    picture.eraseColor(Color.BLUE);
    // Red fills x 10 to 29 and y 5 to 14, the centred 20x10 half of the 40x20 picture; every pixel
    // outside it stays blue.
    for (int x = 10; x < 30; x++) {
      for (int y = 5; y < 15; y++) {
        picture.setPixel(x, y, Color.RED);
      }
    }
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    // Saved as PNG, which is lossless, so the input colours are exact and only the JPEG output can
    // shift them.
    picture.compress(Bitmap.CompressFormat.PNG, 100, png);
    Uri picked = Uri.parse("content://media/external/images/media/7");
    // Makes the content resolver return these PNG bytes when the picked uri is opened.
    shadowOf(profile.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
    ImageCropActivity crop = answer(pick, new Intent().setData(picked));

    // menu_1 confirms the crop: the screen finishes with a "localpath" extra for a file starting
    // with "cropped" under AppConfig.CROPPHOTO_DIR.
    shadowOf(crop).clickMenuItem(R.id.menu_1);
    assertTrue(crop.isFinishing());
    Intent cropped = shadowOf(crop).getResultIntent();
    assertTrue(cropped.getStringExtra("localpath").startsWith(AppConfig.CROPPHOTO_DIR + "/cropped"));
    // Passes the crop result back to the profile screen as the system would.
    shadowOf(profile).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), cropped);
    ImageView avatar = profile.findViewById(R.id.iv_header);
    // The avatar starts as drawable q3; the wait ends once it shows something other than q3,
    // namely the loaded picture.
    TestServer.until(() -> shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.q3);
    // Its corner is the red middle's (the cut picture is saved as a JPEG, so near red).
    int corner = ((BitmapDrawable) avatar.getDrawable()).getBitmap().getPixel(0, 0);
    // The thresholds (red above 240, blue below 16) allow for JPEG drift but fail on any blue from
    // outside the middle.
    assertTrue(Color.red(corner) > 240 && Color.blue(corner) < 16);
  }

  @Test
  public void aPhotoTakenWithStorageDeniedClosesTheCropWithAWord() throws Exception {
    // Storage is not granted in this test, so the crop screen will have to ask for it.
    ShadowActivity.IntentForResult capture = openProfileAndTap("拍照");
    assertEquals(1, capture.requestCode);
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
    Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    // The camera is told to write to a file provider uri with this authority, not to return the
    // picture itself.
    assertEquals("com.zenvetia.chuyunting.fileProvider", output.getAuthority());
    // The camera returns no data intent because the photo goes to the output uri, so the result is
    // null.
    ImageCropActivity crop = answer(capture, null);

    ShadowActivity.PermissionsRequest asked = shadowOf(crop).getLastRequestedPermission();
    assertEquals(STORAGE, asked.requestedPermissions[0]);
    // The permission request is answered directly with a denial: the screen toasts "没有权限" and
    // finishes.
    crop.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
        new int[]{PackageManager.PERMISSION_DENIED});
    assertEquals("没有权限", ShadowToast.getTextOfLatestToast());
    assertTrue(crop.isFinishing());
  }
}
