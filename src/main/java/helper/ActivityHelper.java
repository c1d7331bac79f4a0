/*
 * Static click helpers for ClickAction owners. The throttle state is static, so it is shared by
 * every screen in the process.
 */
package helper;

import android.os.SystemClock;
import android.view.View;

import action.ClickAction;

/**
 * Click dispatch for ClickAction owners: every registered view reaches the owner's RxViewClick,
 * and a second tap on the same view within THROTTLE_MS is dropped.
 */
public final class ActivityHelper {
  /**
   * lastView and lastClickTime describe the last tap that was accepted, not the last tap that
   * arrived.
   */
  private static final long THROTTLE_MS = 500;
  private static View lastView;
  private static long lastClickTime;

  private ActivityHelper() {
  }

  /** Default body of RxViewClick: a screen that handles no clicks does nothing. */
  public static void rxViewClick(ClickAction action, View view) {
  }

  public static void onClick(ClickAction action, View view) {
    long now = SystemClock.uptimeMillis();
    // Only a repeat on the same view is throttled. A at 1000 ms, then A at 1300 ms (300 < 500), is
    // dropped; A at 1600 ms passes because the time is measured from the accepted tap at 1000. A,
    // then B, then A all pass, since B replaced lastView.
    if (view == lastView && now - lastClickTime < THROTTLE_MS) {
      return;
    }
    // Updated only for accepted taps, so a run of dropped taps does not push the window forward.
    lastView = view;
    lastClickTime = now;
    action.RxViewClick(view);
  }

  /**
   * Each id is looked up through the action's own findViewById; an id with no view is skipped in
   * setOnClickViews.
   */
  public static void setOnClickIds(ClickAction action, int... ids) {
    for (int id : ids) {
      setOnClickViews(action, action.findViewById(id));
    }
  }

  public static void setOnClickViews(ClickAction action, View... views) {
    for (View view : views) {
      if (view != null) {
        // The action itself is the click listener, so every registered view ends in the same
        // onClick.
        view.setOnClickListener(action);
      }
    }
  }

  public static void setOnLongClickIds(ClickAction action, int... ids) {
    for (int id : ids) {
      setOnLongClickViews(action, action.findViewById(id));
    }
  }

  /** The views answer a tap as setOnClickViews does, and a long press the same way. */
  public static void setOnLongClickViews(ClickAction action, View... views) {
    // The tap listener is set first, so the views also answer normal taps.
    setOnClickViews(action, views);
    for (View view : views) {
      if (view != null) {
        view.setOnLongClickListener(v -> {
          action.onClick(v);
          // Returning true consumes the long press, so the same gesture does not also deliver a
          // normal click.
          return true;
        });
      }
    }
  }
}
