/*
 * An image view whose crop result is simply the bitmap it is currently showing.
 */
package com.zenvetia.xdpark.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The crop screen's picture; its crop box is the whole picture shown. */
public class CropImageView extends AppCompatImageView {
  /**
   * The two-argument constructor is the one layouts use to inflate this view.
   */
  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** The picture inside the crop box, or null when none is shown. */
  public Bitmap getCropImage() {
    // Any drawable that is not a BitmapDrawable, such as a vector or a plain colour, also gives
    // null.
    return getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) getDrawable()).getBitmap() : null;
  }
}
