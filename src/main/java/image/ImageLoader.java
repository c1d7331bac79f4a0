/*
 * Shares one eagerly created instance, and hands every load to Glide with the chosen options.
 */
package image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture from its address into a view (with Glide).
 */
public final class ImageLoader {
  /**
   * Created when the class loads, so getInstance never returns null.
   */
  private static final ImageLoader INSTANCE = new ImageLoader();

  private ImageLoader() {
  }

  public static ImageLoader getInstance() {
    return INSTANCE;
  }

  public void load(ImageView view, String url, ImageConfig.Options options) {
    // Glide shows placeholderRes while loading and errorRes if the load fails.
    Glide.with(view).load(url).placeholder(options.placeholderRes).error(options.errorRes).into(view);
  }

  public void load(ImageView view, String url, ImageOptions.Builder options) {
    // The scale type is set on the view before the request starts, and this overload sets no
    // placeholder or error image.
    view.setScaleType(options.scaleType);
    Glide.with(view).load(url).into(view);
  }
}
