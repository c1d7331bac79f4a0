/*
 * Avatar editor. initView shows the current avatar and wires two rows: one starts a gallery pick
 * and the other a camera capture into a fixed file. onActivityResult brings both sources into that
 * same file, hands its path to the crop screen, and shows the cropped picture when the crop
 * returns. The photo field is the shared hand-off between these steps, so initView must run before
 * any click or result arrives.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import android.content.Intent;
import android.view.View;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;
import com.zenvetia.xdpark.model.UserBean;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import databinding.ActivityUserProfileBinding;
import image.ImageConfig;
import image.ImageLoader;
import util.CollectionUtils;

/**
 * The user's profile, opened from the profile tab's avatar: the avatar, changed with a photo from
 * the gallery or the camera, cut on the crop screen.
 */
public class UserProfileActivity extends AppActivity {
  private ActivityUserProfileBinding binding;
  /**
   * One fixed file under the app's files directory, reused for every photo, so each new capture or
   * pick overwrites the last one.
   */
  private File photo;

  @Override
  protected BasePresenter createDefaultViewModel() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_user_profile;
  }

  @Override
  public void initView() {
    binding = (ActivityUserProfileBinding) getBinding();
    initToolbar(binding.toolbar, "个人信息");
    // Set before any click can happen, because both the camera request and the copy of a picked
    // picture write to this path.
    photo = new File(getFilesDir(), "photo.jpg");
    UserBean user = getUserBean();
    // With no stored user, the layout's own avatar picture stays in place.
    if (user != null) {
      showAvatar(user.getHead_mimg_path());
    }
    setOnClickViews(binding.tvAlbum, binding.tvCamera);
  }

  @Override
  public void RxViewClick(View v) {
    if (v == binding.tvAlbum) {
      ImageCropActivity.pickImage(this);
    } else if (v == binding.tvCamera) {
      // The camera is given the photo file's path to write into, and result 1 then crops that same
      // file.
      ImageCropActivity.captureImage(this, photo.getPath());
    }
  }

  /** 1 a photo taken, 2 a picture picked (copied to the photo's file), 3 the cropped picture. */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results stop here, for every request code, before data is touched.
    if (resultCode != RESULT_OK) {
      return;
    }
    if (requestCode == 2) {
      // The picked content is copied into the photo file, so both sources reach the crop screen as
      // one local path. REPLACE_EXISTING overwrites any earlier photo.
      try (InputStream in = getContentResolver().openInputStream(data.getData())) {
        Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
      } catch (IOException e) {
        // When the copy fails, the crop screen is not opened and the avatar is left as it was.
        return;
      }
    }
    // A taken photo (1) and a copied pick (2) both go on to cropping, and the cropped result
    // returns as request 3.
    if (requestCode == 1 || requestCode == 2) {
      ImageCropActivity.start(this, photo.getPath());
    } else if (requestCode == 3) {
      // The cropped file's path comes back in the extra "localpath".
      showAvatar(data.getStringExtra("localpath"));
    }
  }

  /** Shows the picture as the profile tab does, when there is one. */
  private void showAvatar(String path) {
    // Nothing is loaded when CollectionUtils reports the path as empty, so the current picture
    // stays.
    if (!CollectionUtils.isEmpty(path)) {
      ImageLoader.getInstance().load(binding.ivHeader, path, new ImageConfig.Options(R.drawable.q3, R.drawable.q3));
    }
  }
}
