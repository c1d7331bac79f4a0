/*
 * Holds static conversions from the server's untyped lists into typed app lists.
 */
package helper;

import com.zenvetia.xdpark.model.MenuItem;

import java.util.ArrayList;
import java.util.List;

/** Turns the server's lists into the app's. */
public final class ListMerger {
  private ListMerger() {
  }

  /** The home menus of the icon list, in its order (the user's). */
  public static List<MenuItem> toMenuItems(List<?> icons) {
    List<MenuItem> menus = new ArrayList<>();
    for (Object icon : icons) {
      // Each element is cast to MenuItem: any other type throws ClassCastException, a null element
      // is added as null, and a null list throws before the loop.
      menus.add((MenuItem) icon);
    }
    return menus;
  }
}
