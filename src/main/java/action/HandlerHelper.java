/*
 * Posts work to one main-thread Handler, tagging each runnable with its owner so that release can
 * cancel that owner's pending work alone.
 */
package action;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * One main-looper Handler shared by every owner; each owner's posts carry it as their token.
 */
public final class HandlerHelper {
  private static final Handler HANDLER = new Handler(Looper.getMainLooper());

  private HandlerHelper() {
  }

  /**
   * The owner is ignored; every caller gets the same Handler.
   */
  public static Handler getHandler(HandlerAction owner) {
    return HANDLER;
  }

  public static boolean post(HandlerAction owner, Runnable runnable, long uptimeMillis) {
    return HANDLER.postAtTime(runnable, owner, uptimeMillis);
  }

  public static boolean postDelayed(HandlerAction owner, Runnable runnable, long delayMillis) {
    // Turns a delay into an absolute uptime: at uptime 10000, a delay of 500 posts for 10500.
    return post(owner, runnable, SystemClock.uptimeMillis() + delayMillis);
  }

  /** Removes only this owner's pending callbacks. */
  public static void release(HandlerAction owner) {
    HANDLER.removeCallbacksAndMessages(owner);
  }
}
