/*
 * Callback for a tapped menu, typed by the menu class, with the tapped view, position and section
 * type.
 */
package menu;

import android.view.View;

/** A menu was tapped: its view, the menu, its position and the section's type. */
public interface OnMenuItemClickListener<T> {
  void onItemClick(View view, T item, int position, int type);
}
