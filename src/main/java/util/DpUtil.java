/*
 * Converts dp to pixels and measures the natural height of a view.
 */
package util;

import android.content.Context;
import android.view.View;

public final class DpUtil {
  private DpUtil() {
  }

  public static int dp2px(Context context, float dp) {
    // Adding 0.5 rounds the result: 10 dp at density 2.75 is 27.5 px, which gives 28.
    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
  }

  /** The height the view takes at its content's size. */
  public static int getViewHeight(View view) {
    // UNSPECIFIED leaves the view free to take the size it wants.
    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
    return view.getMeasuredHeight();
  }
}
