/*
 * Helpers over plain view trees. withText searches depth-first for a TextView whose text equals a
 * string. layout measures and places a tree at a fixed 480 by 800 size. row has a RecyclerView's
 * adapter create and bind a holder for one position without the list itself.
 */
package testsupport;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Finds what a view tree shows, and binds a list's rows as the list would.
 */
public final class Views {
  private Views() {
  }

  /** The first view under root showing this text, or null. */
  public static View withText(View root, String text) {
    // The match is exact and whole: "Pay" does not match "Pay now", and a hint is never compared.
    if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
      return root;
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        // Children are searched in index order, so the first match in depth-first order wins.
        View found = withText(((ViewGroup) root).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Lays the tree out on a 480 x 800 screen, as a frame would. */
  public static void layout(View root) {
    root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 480, 800);
  }

  /** The row view of this list position, bound by the list's adapter. */
  public static View row(RecyclerView list, int position) {
    RecyclerView.Adapter adapter = list.getAdapter();
    // Each call makes a fresh holder of the position's view type that the list never holds or
    // recycles.
    RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
    adapter.bindViewHolder(holder, position);
    return holder.itemView;
  }
}
