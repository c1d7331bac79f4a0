package listener;

/**
 * A list row was tapped: its position, item, which part (the adapter's TAG_*) and holder.
 */
public interface ItemClickListener<T, VH> {
  void onItemClick(int position, T item, int action, VH holder);
}
