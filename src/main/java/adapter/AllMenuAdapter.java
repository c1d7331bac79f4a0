/*
 * Builds one MenuAdapter grid per group at construction, keeps the grids in a map by group name,
 * and binds each section row to its grid. All grids share the addDisabled set by reference, so
 * setAddEnabled changes what every grid shows once it rebinds, which its setEditing call forces.
 * Badge taps and menu taps from any grid go to this adapter's listeners, which are read at tap
 * time, so they may be set after construction. onAddedToHome and onRemovedFromHome take a menu out
 * of its grid's list or put it back.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.model.EditItem;
import com.zenvetia.xdpark.model.MenuItem;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import menu.OnMenuItemClickListener;
import viewholder.EditViewHolder;

/**
 * The menus that are not on the home screen, a section per group; a menu of a group that has no
 * section of its own is offered in the first section. While the editor edits, each menu of a group
 * whose adding is enabled shows "添加", whose tap goes to the OnAddClickListener.
 */
public class AllMenuAdapter extends RecyclerView.Adapter<EditViewHolder> {
  private final List<EditItem> groups;
  /**
   * Keyed by group name; when two groups share a name, only the later grid stays in the map.
   */
  private final Map<String, MenuAdapter> adapters = new HashMap<>();
  /**
   * Groups whose menus show no badge while editing; MenuAdapter checks each menu's own group
   * against this set.
   */
  private final Set<String> addDisabled = new HashSet<>();
  private boolean editing;
  private OnMenuItemClickListener<MenuItem> onItemClickListener;
  private OnAddClickListener onAddClickListener;

  public AllMenuAdapter(List<EditItem> groups) {
    this.groups = groups;
    for (EditItem group : groups) {
      MenuAdapter adapter = new MenuAdapter(group.getList());
      adapter.setBadgeText("添加");
      adapter.setFixedGroups(addDisabled);
      adapter.setOnMenuItemClickListener((v, item, index, type) -> {
        if (onItemClickListener != null) {
          onItemClickListener.onItemClick(v, item, index, type);
        }
      });
      // Here the grid's badge means adding, so its delete callback goes to the add listener, with
      // the index inside that grid.
      adapter.setOnItemDeleteListener((v, item, index) -> {
        if (onAddClickListener != null) {
          onAddClickListener.onAddClick(v, item, index);
        }
      });
      adapters.put(group.getGroup(), adapter);
    }
  }

  public void setOnItemClickListener(OnMenuItemClickListener<MenuItem> listener) {
    onItemClickListener = listener;
  }

  public void setOnAddClickListener(OnAddClickListener listener) {
    onAddClickListener = listener;
  }

  public boolean isGroupEditing(String group) {
    return editing && !addDisabled.contains(group);
  }

  /** The editor starts or stops editing. */
  public void setEditing(boolean editing) {
    this.editing = editing;
    for (MenuAdapter grid : adapters.values()) {
      grid.setEditing(editing);
    }
  }

  public void setAddEnabled(String group, boolean enabled) {
    if (enabled) {
      addDisabled.remove(group);
    } else {
      addDisabled.add(group);
    }
    // Re-applies the current editing state only so that every grid rebinds with the changed set.
    setEditing(editing);
  }

  /** The grid that offers this group's menus. */
  private MenuAdapter grid(String group) {
    return adapters.containsKey(group) ? adapters.get(group) : adapters.get(groups.get(0).getGroup());
  }

  public void onAddedToHome(String group, MenuItem item) {
    MenuAdapter adapter = grid(group);
    if (adapter != null) {
      // Removes by equals, so a menu that is not in the grid leaves the list unchanged apart from
      // the redraw.
      adapter.getData().remove(item);
      adapter.notifyDataSetChanged();
    }
  }

  public void onRemovedFromHome(String group, MenuItem item) {
    MenuAdapter adapter = grid(group);
    if (adapter != null) {
      adapter.getData().add(item);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public int getItemCount() {
    return groups.size();
  }

  @NonNull
  @Override
  public EditViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new EditViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_menu_section, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull EditViewHolder holder, int position) {
    EditItem group = groups.get(position);
    holder.title.setText(group.getTitle());
    holder.edit.setVisibility(View.GONE);
    // Uses the map directly; with duplicate group names, both rows show the later grid.
    holder.list.setAdapter(adapters.get(group.getGroup()));
  }

  /** The "添加" of a menu was tapped. */
  public interface OnAddClickListener {
    void onAddClick(View v, MenuItem item, int index);
  }
}
