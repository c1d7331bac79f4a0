package util;

import android.content.Context;

public final class DpUtil {
  private DpUtil() {
  }

  public static int dp2px(Context context, float dp) {
    return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
  }
}
