// Stand-in for XRecyclerContentLayout of the XRecyclerView library (cn.droidlover, not served): an
// XRecyclerView that gives way to a loading, empty or error view; member names as the app calls them.
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class XRecyclerContentLayout extends FrameLayout {
  private final XRecyclerView recyclerView;
  private final View loadingView;
  private View emptyView;
  private View errorView;

  public XRecyclerContentLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    recyclerView = new XRecyclerView(context);
    recyclerView.stateLayout = this;
    addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    loadingView = new ProgressBar(context);
    addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    showContent();
  }

  public XRecyclerView getRecyclerView() {
    return recyclerView;
  }

  /** The stand-in has no pull gesture, so there is nothing to turn on or off. */
  public void setPullRefreshEnabled(boolean enabled) {
  }

  public void addHeaderView(View view) {
    recyclerView.addHeaderView(view);
  }

  public void setEmptyView(View view) {
    emptyView = replace(emptyView, view);
  }

  public void setErrorView(View view) {
    errorView = replace(errorView, view);
  }

  public void showContent() {
    show(recyclerView);
  }

  public void showEmpty() {
    show(emptyView);
  }

  public void showLoading() {
    show(loadingView);
  }

  private View replace(View old, View view) {
    removeView(old);
    addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    view.setVisibility(GONE);
    return view;
  }

  /** Shows this one of the state views and hides the others. */
  private void show(View shown) {
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).setVisibility(getChildAt(i) == shown ? VISIBLE : GONE);
    }
  }
}
