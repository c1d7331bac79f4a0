/*
 * Holds the Builder that ImageLoader reads for its scale type; the outer class cannot be created.
 */
package image;

import android.widget.ImageView;

/** How ImageLoader fits a picture in its view. */
public final class ImageOptions {
  private ImageOptions() {
  }

  public static class Builder {
    /**
     * FIT_CENTER applies unless scaleType() is called; the field is package-private so ImageLoader
     * can read it.
     */
    ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    public static Builder create() {
      return new Builder();
    }

    public Builder scaleType(ImageView.ScaleType scaleType) {
      this.scaleType = scaleType;
      return this;
    }
  }
}
