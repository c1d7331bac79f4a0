/*
 * Base for list adapters. It keeps the rows in dataList and leaves only the layout id and holder
 * creation to subclasses. Subclasses wire tappable views through reportClicks, so that taps reach
 * the one shared item listener along with an action code telling the views apart.
 */
package base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import listener.ItemClickListener;

/**
 * A list adapter whose rows are inflated from getLayoutId and held by createViewHolder.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
  protected final Context context;
  protected List<T> dataList = new ArrayList<>();
  private ItemClickListener<T, VH> onItemClickListener;

  public BaseRecyclerAdapter(Context context) {
    this.context = context;
  }

  public abstract int getLayoutId();

  public abstract VH createViewHolder(View view);

  /** Shows these items after the current ones. */
  public void addAll(List<T> items) {
    // The old size is the first inserted position. For example, 3 rows plus 2 new ones notifies
    // positions 3 and 4.
    int start = dataList.size();
    dataList.addAll(items);
    notifyItemRangeInserted(start, items.size());
  }

  @NonNull
  @Override
  public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return createViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
  }

  @Override
  public int getItemCount() {
    return dataList.size();
  }

  public void setAll(List<T> items) {
    // Behaves exactly like setData.
    setData(items);
  }

  /** Shows these items in place of the current ones. */
  public void setData(List<T> items) {
    // Copying the list means later changes to the caller's list don't reach the adapter until the
    // list is passed in again.
    dataList = new ArrayList<>(items);
    notifyDataSetChanged();
  }

  public ItemClickListener<T, VH> getOnItemClickListener() {
    return onItemClickListener;
  }

  public void setOnItemClickListener(ItemClickListener<T, VH> listener) {
    onItemClickListener = listener;
  }

  /** A tap on the view reports the row (position, item, this action, holder) to the item listener. */
  protected void reportClicks(View view, int position, T item, int action, VH holder) {
    // The position and item are fixed at bind time, while the listener is looked up at tap time.
    view.setOnClickListener(v -> {
      if (onItemClickListener != null) {
        onItemClickListener.onItemClick(position, item, action, holder);
      }
    });
  }

  /** No row of these lists is drawn highlighted, so the position is not kept. */
  public void setSelectedPosition(int position) {
  }
}
