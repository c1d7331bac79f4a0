/*
 * Lays out the section rows first, then one last row that hosts the AllMenuAdapter in a
 * RecyclerView built in code. The first addSection creates the home grid, which every section row
 * shows and in which an ItemTouchHelper reorders menus while editing, saving each move through
 * MenuStore. Tapping a section's button starts editing at once in both this adapter and the
 * AllMenuAdapter, but stopping is left to the listener, which must call finishEditing. addSection
 * must come before addItem, removeItem or any bind, since those use the home grid.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.model.EditItem;
import com.zenvetia.xdpark.model.MenuItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import menu.MenuStore;
import menu.OnMenuItemClickListener;
import viewholder.EditViewHolder;

/**
 * The menu editor: the home section (its "编辑" button starts editing, "完成" asks to stop; while
 * editing its menus can be dragged into another order), then the other menus (AllMenuAdapter).
 */
public class MenuEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private static final int TYPE_SECTION = 0;
  private static final int TYPE_ALL = 1;

  private final AllMenuAdapter allAdapter;
  private final List<EditItem> sections = new ArrayList<>();
  private MenuAdapter homeAdapter;
  private boolean editing;
  /**
   * Set by the first move and never cleared, so it reports any reorder during this adapter's life.
   */
  private boolean dragged;
  private OnMenuItemClickListener<MenuItem> onItemClickListener;
  private MenuAdapter.OnItemDeleteListener onItemDeleteListener;
  private OnEditStateChangeListener onEditStateChangeListener;
  /**
   * Allows dragging in all four directions and no swiping.
   */
  private final ItemTouchHelper dragHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
      ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
    @Override
    public boolean isLongPressDragEnabled() {
      // Long presses start a drag only while editing is on.
      return editing;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView list, @NonNull RecyclerView.ViewHolder from,
                          @NonNull RecyclerView.ViewHolder to) {
      // Swaps the two positions in the home list, then tells the grid and stores the new order, so
      // the order is saved on every step of a drag.
      Collections.swap(homeAdapter.getData(), from.getAdapterPosition(), to.getAdapterPosition());
      homeAdapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
      MenuStore.setHomeMenus(homeAdapter.getData());
      dragged = true;
      // Returning true lets the helper treat the move as done.
      return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder holder, int direction) {
    }
  });

  public MenuEditAdapter(AllMenuAdapter allAdapter) {
    this.allAdapter = allAdapter;
  }

  public void setOnItemClickListener(OnMenuItemClickListener<MenuItem> listener) {
    onItemClickListener = listener;
  }

  public void setOnItemDeleteListener(MenuAdapter.OnItemDeleteListener listener) {
    onItemDeleteListener = listener;
  }

  public void setOnEditStateChangeListener(OnEditStateChangeListener listener) {
    onEditStateChangeListener = listener;
  }

  /** Adds the home section (the first section added). */
  public void addSection(EditItem section) {
    sections.add(section);
    if (homeAdapter == null) {
      // The grid wraps this section's own list, so reorders and adds change that list.
      homeAdapter = new MenuAdapter(section.getList());
      homeAdapter.setOnMenuItemClickListener((v, item, index, type) -> {
        if (onItemClickListener != null) {
          onItemClickListener.onItemClick(v, item, index, type);
        }
      });
      homeAdapter.setOnItemDeleteListener((v, item, index) -> {
        if (onItemDeleteListener != null) {
          onItemDeleteListener.onItemDelete(v, item, index);
        }
      });
    }
    notifyDataSetChanged();
  }

  public MenuAdapter getHomeAdapter() {
    return homeAdapter;
  }

  public void addItem(MenuItem item) {
    // Needs addSection first; adds to the shared home list and redraws the grid.
    homeAdapter.getData().add(item);
    homeAdapter.notifyDataSetChanged();
  }

  public void removeItem(MenuItem item) {
    homeAdapter.getData().remove(item);
    homeAdapter.notifyDataSetChanged();
  }

  /** Stops editing. */
  public void finishEditing(EditViewHolder section) {
    editing = false;
    section.edit.setText("编辑");
    // Hides the badges in both grids; the caller passes the section row whose button goes back to
    // 编辑.
    homeAdapter.setEditing(false);
    allAdapter.setEditing(false);
  }

  /** Whether the home menus were dragged into another order. */
  public boolean isDragged() {
    return dragged;
  }

  public void release() {
    // Detaches the drag helper from whichever section list it was last attached to.
    dragHelper.attachToRecyclerView(null);
  }

  @Override
  public int getItemCount() {
    // Adds one row after the sections: with one section, position 0 is the home section and
    // position 1 hosts the other menus.
    return sections.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    return position < sections.size() ? TYPE_SECTION : TYPE_ALL;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    if (viewType == TYPE_SECTION) {
      return new EditViewHolder(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_menu_section, parent, false));
    }
    RecyclerView list = new RecyclerView(parent.getContext());
    list.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    list.setLayoutManager(new LinearLayoutManager(parent.getContext()));
    // The adapter is set once here, which is why binding skips this row.
    list.setAdapter(allAdapter);
    return new RecyclerView.ViewHolder(list) {
    };
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (!(holder instanceof EditViewHolder)) {
      return;
    }
    EditViewHolder section = (EditViewHolder) holder;
    section.title.setText(sections.get(position).getTitle());
    section.edit.setText(editing ? "完成" : "编辑");
    section.list.setAdapter(homeAdapter);
    // Attaching to a new list detaches the helper from the previous one, so only the last bound
    // section can be dragged.
    dragHelper.attachToRecyclerView(section.list);
    section.edit.setOnClickListener(v -> {
      // State 1 is a request to start and 0 a request to stop; only a start is applied here before
      // the listener hears it.
      int state = editing ? 0 : 1;
      if (state == 1) {
        editing = true;
        section.edit.setText("完成");
        homeAdapter.setEditing(true);
        allAdapter.setEditing(true);
      }
      if (onEditStateChangeListener != null) {
        onEditStateChangeListener.onEditStateChange(section, homeAdapter, state);
      }
    });
  }

  /** The home section starts editing (state 1) or asks to stop (0). */
  public interface OnEditStateChangeListener {
    void onEditStateChange(EditViewHolder section, MenuAdapter homeAdapter, int state);
  }
}
