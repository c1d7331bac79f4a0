/*
 * Has an empty body rather than an abstract method, so subclasses override only onItemClick.
 */
package listener;

/**
 * A list row was tapped: its position, item, which part (the adapter's TAG_*) and holder. The
 * screens override onItemClick and call super first.
 */
public abstract class ItemClickListener<T, VH> {
  /**
   * Does nothing, so a subclass's super call is harmless and an unoverridden listener ignores
   * taps.
   */
  public void onItemClick(int position, T item, int action, VH holder) {
  }
}
