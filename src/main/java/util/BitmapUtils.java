/*
 * Loads a file into a bitmap, cuts a centred rectangle from a bitmap and encodes a bitmap as JPEG
 * bytes; the caller chains these as separate steps.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;

/** Loads, cuts and encodes the photos of the crop screen. */
public final class BitmapUtils {
  private BitmapUtils() {
  }

  public static Bitmap loadBitmap(Context context, String path) throws FileNotFoundException {
    Bitmap bitmap = BitmapFactory.decodeFile(path);
    // decodeFile answers null for a missing file and for one it can't decode, so both reach the
    // caller as FileNotFoundException.
    if (bitmap == null) {
      throw new FileNotFoundException(path);
    }
    return bitmap;
  }

  /** A new bitmap of width x height cut from the middle of the source. */
  public static Bitmap cropCenter(Bitmap source, int width, int height) {
    // Example: a 1000x800 source cut to 600x600 starts at (200, 100); a size larger than the
    // source gives a negative start, and createBitmap throws.
    return Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
        width, height);
  }

  public static byte[] toBytes(Bitmap bitmap) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Quality 100 keeps the most detail; JPEG drops any transparency.
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
    return out.toByteArray();
  }
}
