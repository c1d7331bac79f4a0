/*
 * Holds one static method that writes a bitmap to disk as a JPEG.
 */
package image;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes a bitmap as a JPEG file. */
public final class ImageSaver {
  private ImageSaver() {
  }

  /** Saves to dir + fileName (the name starts with "/"); null when it can't be written. */
  public static File save(Bitmap bitmap, String dir, String fileName) {
    // The two parts are joined as they are: dir "/sdcard/pics" with fileName "/a.jpg" gives
    // "/sdcard/pics/a.jpg".
    File file = new File(dir + fileName);
    // The result is not checked: if the folders can't be made, opening the stream throws instead,
    // and that returns null.
    new File(dir).mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      // JPEG at quality 90; an existing file of that name is overwritten, since the stream opens
      // without appending.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
      return file;
    } catch (IOException e) {
      return null;
    }
  }
}
