/*
 * Adds a dismissal Listener type to PopupWindow, to be handed the popup itself. Nothing here
 * registers or calls it.
 */
package com.zenvetia.lib_common.widget;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * A popup that a screen shows over its window and hears about when it closes.
 */
public class PopupView extends PopupWindow {
  public PopupView(Context context) {
    super(context);
  }

  public interface Listener {
    void onDismiss(PopupView popupView);
  }
}
