/*
 * Answers the back-arrow question as true for every view passed in.
 */
package ui;

public final class BaseViewHelper {
  private BaseViewHelper() {
  }

  /** By default the toolbar's back arrow closes the screen. */
  public static boolean isHomeAsUpEnabled(BaseView view) {
    return true;
  }
}
