/*
 * Holds the views of one editor section, found once when the holder is created.
 */
package viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.chuyunting.R;

/** A section of the menu editor: its title, its edit/done button and its grid of menus. */
public class EditViewHolder extends RecyclerView.ViewHolder {
  public final TextView title;
  public final TextView edit;
  public final RecyclerView list;

  public EditViewHolder(View itemView) {
    super(itemView);
    title = itemView.findViewById(R.id.tv_section_title);
    edit = itemView.findViewById(R.id.tv_section_edit);
    list = itemView.findViewById(R.id.rv_section_menus);
    // Sets four menus per row; the item layout must contain rv_section_menus, or this line throws.
    list.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
  }
}
