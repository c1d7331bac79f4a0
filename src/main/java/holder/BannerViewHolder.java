/*
 * Passes the slide's view to the banner library's BaseViewHolder and adds nothing else.
 */
package holder;

import android.view.View;

import com.zhpan.bannerview.BaseViewHolder;

/**
 * The holder of one banner slide.
 */
public class BannerViewHolder<T> extends BaseViewHolder<T> {
  public BannerViewHolder(View itemView) {
    super(itemView);
  }
}
