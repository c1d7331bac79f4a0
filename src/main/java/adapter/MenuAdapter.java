/*
 * Shows a list of menus that it shares with its caller: the list passed in is kept, not copied, so
 * edits made through getData show after a notify. Each bind sets the name, the badge's word and
 * its visibility, and fresh tap handlers. setEditing and setFixedGroups decide which badges show,
 * and setData refills the list and attaches this adapter to a RecyclerView.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.model.MenuItem;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import menu.OnMenuItemClickListener;

/**
 * A grid of menus. While editing, each menu shows its badge (the word of setBadgeText), whose tap
 * goes to the OnItemDeleteListener; a tap on the menu goes to the OnMenuItemClickListener.
 */
public class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final List<MenuItem> data;
  private boolean editing;
  /**
   * Empty by default, so every menu shows its badge while editing until a set is given.
   */
  private Set<String> fixedGroups = Collections.emptySet();
  private String badgeText = "删除";
  private OnMenuItemClickListener<MenuItem> onMenuItemClickListener;
  private OnItemDeleteListener onItemDeleteListener;

  public MenuAdapter(List<MenuItem> data) {
    this.data = data;
  }

  public List<MenuItem> getData() {
    return data;
  }

  @Override
  public int getItemCount() {
    return data.size();
  }

  public void setBadgeText(String badgeText) {
    this.badgeText = badgeText;
  }

  /** Shows these menus in the list, as its adapter. */
  public void setData(RecyclerView recyclerView, List<MenuItem> menus) {
    // Refills the same list object, so anyone holding it through getData sees the new menus.
    data.clear();
    data.addAll(menus);
    recyclerView.setAdapter(this);
  }

  public void setEditing(boolean editing) {
    this.editing = editing;
    // Rebinds every row so that each badge picks up the new state.
    notifyDataSetChanged();
  }

  /** While editing, the menus of these groups show no badge. */
  public void setFixedGroups(Set<String> groups) {
    // Kept by reference, so later changes to the set show at the next bind.
    fixedGroups = groups;
  }

  public void setOnMenuItemClickListener(OnMenuItemClickListener<MenuItem> listener) {
    onMenuItemClickListener = listener;
  }

  public void setOnItemDeleteListener(OnItemDeleteListener listener) {
    onItemDeleteListener = listener;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_menu, parent, false)) {
    };
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    MenuItem item = data.get(position);
    ((TextView) holder.itemView.findViewById(R.id.tv_menu_name)).setText(item.getName());
    TextView badge = holder.itemView.findViewById(R.id.tv_menu_badge);
    badge.setText(badgeText);
    // Each badge hides by the menu's own group, not by the grid it sits in.
    badge.setVisibility(editing && !fixedGroups.contains(item.getGroup()) ? View.VISIBLE : View.GONE);
    badge.setOnClickListener(v -> {
      if (onItemDeleteListener != null) {
        // The index is read at tap time, so a menu moved since binding reports where it is now.
        onItemDeleteListener.onItemDelete(v, item, holder.getAdapterPosition());
      }
    });
    holder.itemView.setOnClickListener(v -> {
      if (onMenuItemClickListener != null) {
        // The type passed is always 0.
        onMenuItemClickListener.onItemClick(v, item, holder.getAdapterPosition(), 0);
      }
    });
  }

  /** The badge of a menu was tapped. */
  public interface OnItemDeleteListener {
    void onItemDelete(View v, MenuItem item, int index);
  }
}
