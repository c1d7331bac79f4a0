// Stand-in for Skeleton (com.ethanhua:skeleton, not served; support-library based), under the names
// the app calls: bind a list, then show puts count placeholder cells of the loading layout in place of
// the list's adapter. The shimmer (duration, angle, colour) is not drawn.
package loading;

import androidx.recyclerview.widget.RecyclerView;

public class MenuIndicatorBuilder {
  final RecyclerView recyclerView;
  RecyclerView.Adapter<?> adapter;
  int layout;
  int count = 10;

  private MenuIndicatorBuilder(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  public static MenuIndicatorBuilder bind(RecyclerView recyclerView) {
    return new MenuIndicatorBuilder(recyclerView);
  }

  public MenuIndicatorBuilder adapter(RecyclerView.Adapter<?> adapter) {
    this.adapter = adapter;
    return this;
  }

  public MenuIndicatorBuilder load(int layout) {
    this.layout = layout;
    return this;
  }

  public MenuIndicatorBuilder count(int count) {
    this.count = count;
    return this;
  }

  public MenuIndicatorBuilder duration(int duration) {
    return this;
  }

  public MenuIndicatorBuilder angle(int angle) {
    return this;
  }

  public MenuIndicatorBuilder color(int color) {
    return this;
  }

  public MenuIndicator show() {
    MenuIndicator indicator = new MenuIndicator(this);
    indicator.show();
    return indicator;
  }
}
