/*
 * Holds the Options passed to ImageLoader; the class itself cannot be created.
 */
package image;

/**
 * How ImageLoader shows a picture.
 */
public final class ImageConfig {
  private ImageConfig() {
  }

  /** The drawables shown while the picture loads and when it can't be had. */
  public static class Options {
    /**
     * Both fields are package-private and final, so ImageLoader reads them directly and they
     * cannot change after construction.
     */
    final int placeholderRes;
    final int errorRes;

    public Options(int placeholderRes, int errorRes) {
      this.placeholderRes = placeholderRes;
      this.errorRes = errorRes;
    }
  }
}
