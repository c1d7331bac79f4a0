/*
 * Shows a list of strings as plain TextView rows of fixed height and forwards row taps, as
 * positions, to one listener that may be set after binding.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import util.DpUtil;

/**
 * The side drawer's rows: one text each; a tap reports its position.
 */
public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Kept by reference, so changes to this list show only after a notify.
   */
  private final ArrayList<String> items;
  private final Context context;
  private OnItemClickListener listener;

  public DrawerAdapter(ArrayList<String> items, Context context) {
    this.items = items;
    this.context = context;
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.listener = listener;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    TextView row = new TextView(context);
    // Full width, with the height given by DpUtil.dp2px(context, 48).
    row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, DpUtil.dp2px(context, 48)));
    return new RecyclerView.ViewHolder(row) {
    };
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    ((TextView) holder.itemView).setText(items.get(position));
    holder.itemView.setOnClickListener(v -> {
      if (listener != null) {
        // The position is read at tap time, so it follows moves; a row no longer in the adapter
        // gives RecyclerView.NO_POSITION.
        listener.onItemClick(holder.getAdapterPosition());
      }
    });
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public interface OnItemClickListener {
    void onItemClick(int position);
  }
}
