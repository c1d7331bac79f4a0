// Stand-in for Skeleton's RecyclerViewSkeletonScreen (com.ethanhua:skeleton, not served): show puts
// the placeholder cells in the list, hide gives the list its adapter back.
package loading;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class MenuIndicator {
  private final MenuIndicatorBuilder builder;
  private final RecyclerView.Adapter<RecyclerView.ViewHolder> placeholders = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(builder.layout, parent, false)) {
      };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
      return builder.count;
    }
  };

  MenuIndicator(MenuIndicatorBuilder builder) {
    this.builder = builder;
  }

  public void show() {
    builder.recyclerView.setAdapter(placeholders);
  }

  public void hide() {
    builder.recyclerView.setAdapter(builder.adapter);
  }
}
