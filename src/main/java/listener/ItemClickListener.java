package listener;

/**
 * A list row was tapped: its position, item, which part (the adapter's TAG_*) and holder. A class,
 * as the screens' listeners call super.onItemClick.
 */
public class ItemClickListener<T, VH> {
  public void onItemClick(int position, T item, int action, VH holder) {
  }
}
