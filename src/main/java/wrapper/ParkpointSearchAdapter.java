/*
 * Wraps a row adapter so that header views, read live from the XRecyclerView, take the first
 * positions and shift every row position by the header count. Headers get negative view types that
 * encode their index, and each row change triggers a full refresh of the wrapper.
 */
package wrapper;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xrecyclerview.XRecyclerView;

/**
 * Puts the list's header views above the rows of the park-point adapter it wraps, and passes that
 * adapter's changes on.
 */
public class ParkpointSearchAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /** View type of the first header; the next ones count down from it. */
  private static final int TYPE_HEADER = -1000;
  private final RecyclerView.Adapter<VH> rows;
  private final XRecyclerView recyclerView;

  public ParkpointSearchAdapter(RecyclerView.Adapter<VH> rows, XRecyclerView recyclerView) {
    this.rows = rows;
    this.recyclerView = recyclerView;
    // Insertions and whole-set changes both become a full refresh, because every row position is
    // offset by the headers.
    rows.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onChanged() {
        notifyDataSetChanged();
      }

      @Override
      public void onItemRangeInserted(int positionStart, int itemCount) {
        notifyDataSetChanged();
      }
    });
  }

  private int headers() {
    // Read on every call, so headers added later count at once.
    return recyclerView.getHeaderViews().size();
  }

  @Override
  public int getItemCount() {
    return headers() + rows.getItemCount();
  }

  @Override
  public int getItemViewType(int position) {
    // Example: with 2 headers, position 1 has type -1001 and position 5 shows row 3.
    return position < headers() ? TYPE_HEADER - position : rows.getItemViewType(position - headers());
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Reverses the encoding, so -1001 gives header index 1; row view types must stay above -1000.
    if (viewType <= TYPE_HEADER) {
      return new RecyclerView.ViewHolder(recyclerView.getHeaderViews().get(TYPE_HEADER - viewType)) {
      };
    }
    return rows.onCreateViewHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // Header holders wrap views that are already built, so they need no binding.
    if (position >= headers()) {
      rows.onBindViewHolder((VH) holder, position - headers());
    }
  }
}
