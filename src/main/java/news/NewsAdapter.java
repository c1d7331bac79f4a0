/*
 * Binds each news item's title into the platform's single-line list row and reports taps on the
 * row to the base adapter's listener as action 0. The two video setters accept a helper and a
 * builder but store neither.
 */
package news;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.utils.GSYVideoHelper;
import com.zenvetia.xdpark.model.NewInfo;

import base.BaseRecyclerAdapter;

/**
 * A list of news, a row per article with its title; a tap on a row reaches the item listener
 * (action 0).
 */
public class NewsAdapter extends BaseRecyclerAdapter<NewInfo, RecyclerView.ViewHolder> {

  public NewsAdapter(Context context) {
    super(context);
  }

  @Override
  public int getLayoutId() {
    // The root of the platform's simple_list_item_1 is itself a TextView, which the cast in
    // onBindViewHolder relies on.
    return android.R.layout.simple_list_item_1;
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(View view) {
    // An empty anonymous holder: the row is a single view, so there is nothing to cache.
    return new RecyclerView.ViewHolder(view) {
    };
  }

  /** The player and its options for the rows' videos: the rows show none, so they are not kept. */
  public void setVideoHelper(GSYVideoHelper videoHelper) {
  }

  public void setVideoOptionBuilder(GSYVideoHelper.GSYVideoHelperBuilder videoOptionBuilder) {
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    NewInfo info = dataList.get(position);
    ((TextView) holder.itemView).setText(info.getTitle());
    // Click reporting is set up on every bind, so a recycled row reports its current position and
    // item.
    reportClicks(holder.itemView, position, info, 0, holder);
  }
}
