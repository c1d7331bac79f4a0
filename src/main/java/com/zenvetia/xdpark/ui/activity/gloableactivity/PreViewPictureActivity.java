/*
 * Full-screen picture pager. start puts the URL list and the start index into the Intent, and
 * initData reads them back into fields. initView then builds a ViewPager adapter that makes one
 * ImageView per URL, loads it with Glide and closes the screen on a tap. A page listener keeps the
 * "n/total" counter in step, and the counter is also set once by hand for the opening page.
 * initView relies on urls and index having been read in initData.
 */
package com.zenvetia.xdpark.ui.activity.gloableactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;

import java.util.ArrayList;

import databinding.ActivityPreviewPictureBinding;

/**
 * The pictures it is given, full screen, one page each, opened at the given one; a tap closes it.
 */
public class PreViewPictureActivity extends AppActivity {
  /**
   * Filled in initData and read by every adapter call and counter update.
   */
  private ArrayList<String> urls;
  /**
   * Zero-based page to open, shown to the user as index + 1.
   */
  private int index;

  public static void start(Activity activity, ArrayList<String> urls, int index) {
    Intent intent = new Intent(activity, PreViewPictureActivity.class);
    intent.putStringArrayListExtra("urls", urls);
    intent.putExtra("index", index);
    activity.startActivity(intent);
  }

  @Override
  protected BasePresenter createDefaultViewModel() {
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_preview_picture;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    urls = getListArg("urls");
    // Falls back to 0, the first picture, when no index was passed.
    index = getIntValue("index", 0);
  }

  @Override
  public void initView() {
    ActivityPreviewPictureBinding binding = (ActivityPreviewPictureBinding) getBinding();
    binding.vpPicture.setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        // One page per URL, in list order.
        return urls.size();
      }

      @Override
      public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page's key object is its ImageView, so matching by identity is enough.
        return view == object;
      }

      @NonNull
      @Override
      public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A fresh ImageView is made for each page. ViewPager only keeps pages near the current
        // one, and destroyItem drops the others.
        ImageView picture = new ImageView(container.getContext());
        // A tap anywhere on a picture closes the whole screen.
        picture.setOnClickListener(v -> finish());
        // The view must be attached to the container before it is returned, because ViewPager
        // expects instantiateItem to add its own view.
        container.addView(picture);
        // Glide.with(picture) ties the load to the lifecycle of the screen holding the view.
        Glide.with(picture).load(urls.get(position)).into(picture);
        return picture;
      }

      @Override
      public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same ImageView that instantiateItem returned as the page key.
        container.removeView((View) object);
      }
    });
    binding.vpPicture.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        // The counter is one-based, so page 0 of five reads "1/5".
        binding.tvPictureIndex.setText((position + 1) + "/" + urls.size());
      }
    });
    // Before the first layout this jumps straight to the page instead of scrolling through the
    // earlier ones.
    binding.vpPicture.setCurrentItem(index);
    // Set here because ViewPager reports no page change when it opens on the page it is already
    // at, such as index 0. An index of 2 with four pictures reads "3/4".
    binding.tvPictureIndex.setText((index + 1) + "/" + urls.size());
  }
}
