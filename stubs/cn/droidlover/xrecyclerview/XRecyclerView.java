// Stand-in for XRecyclerView of the XRecyclerView library (cn.droidlover, not served): a RecyclerView
// with header views, pages and a refresh/load-more listener.
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {
  private final List<View> headerViews = new ArrayList<>();
  private OnRefreshAndLoadMoreListener listener;
  private int currentPage = 1;
  private int totalPage = 1;
  private boolean loadingMore;
  XRecyclerContentLayout stateLayout;

  /** Refresh and load-more callbacks: onLoadMore(page) asks for the next page. */
  public interface OnRefreshAndLoadMoreListener {
    void onRefresh();

    void onLoadMore(int page);
  }

  public XRecyclerView(Context context) {
    super(context);
    addOnScrollListener(new OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView view, int dx, int dy) {
        // At the bottom with pages left, the next page is asked for once.
        if (listener != null && !loadingMore && currentPage < totalPage && !canScrollVertically(1)) {
          loadingMore = true;
          listener.onLoadMore(currentPage + 1);
        }
      }
    });
  }

  /** Lays the rows out vertically. */
  public XRecyclerView verticalLayoutManager(Context context) {
    setLayoutManager(new LinearLayoutManager(context));
    return this;
  }

  public XRecyclerView setOnRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
    this.listener = listener;
    return this;
  }

  public void setPage(int current, int total) {
    currentPage = current;
    totalPage = total;
    loadingMore = false;
  }

  public void addHeaderView(View view) {
    headerViews.add(view);
    if (getAdapter() != null) {
      getAdapter().notifyDataSetChanged();
    }
  }

  public List<View> getHeaderViews() {
    return headerViews;
  }

  /** Rows beyond the headers turn the surrounding content layout to its content. */
  @Override
  public void setAdapter(Adapter adapter) {
    super.setAdapter(adapter);
    adapter.registerAdapterDataObserver(new AdapterDataObserver() {
      @Override
      public void onChanged() {
        if (stateLayout != null && adapter.getItemCount() > headerViews.size()) {
          stateLayout.showContent();
        }
      }
    });
  }
}
