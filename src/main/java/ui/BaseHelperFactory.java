/*
 * Builds a new BaseHelper on each call; nothing is cached or shared.
 */
package ui;

import android.content.Context;

public final class BaseHelperFactory {
  private BaseHelperFactory() {
  }

  public static BaseHelper create(Context context) {
    return new BaseHelper(context);
  }
}
