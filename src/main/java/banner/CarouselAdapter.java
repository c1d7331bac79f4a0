/*
 * Binds carousel entries into banner pages. Each page inflates one fixed layout and loads the
 * entry's image, with carousel_placeholder passed for both image options. Taps on a page go to an
 * optional listener together with the entry, its position and its holder.
 */
package banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.model.CarouselInfo;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import holder.BannerViewHolder;
import image.ImageConfig;
import image.ImageLoader;

/**
 * The carousel's slides: each shows its picture, and a tap on it reaches the listener.
 */
public class CarouselAdapter extends BaseBannerAdapter<CarouselInfo> {
  private OnItemClickListener onItemClickListener;

  /** The corner radius and the slide style are the banner's look; the slides show plainly. */
  public CarouselAdapter(Context context, int radius, int style) {
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    onItemClickListener = listener;
  }

  @Override
  public int getLayoutId(int viewType) {
    return R.layout.item_carouselayout_2;
  }

  @Override
  public BaseViewHolder<CarouselInfo> createViewHolder(ViewGroup parent, View itemView, int viewType) {
    // Every page holder is a BannerViewHolder, which is what makes the cast in bindData hold.
    return new BannerViewHolder<>(itemView);
  }

  @Override
  protected void bindData(BaseViewHolder<CarouselInfo> holder, CarouselInfo data, int position, int pageSize) {
    ImageLoader.getInstance().load(holder.itemView.findViewById(R.id.iv_carousel), data.getImg(),
        new ImageConfig.Options(R.drawable.carousel_placeholder, R.drawable.carousel_placeholder));
    // The listener is read when the tap happens, so a listener set after binding still hears taps;
    // with none set, taps do nothing.
    holder.itemView.setOnClickListener(view -> {
      if (onItemClickListener != null) {
        // The position and data are those captured when this page was bound.
        onItemClickListener.onItemClick(position, data, (BannerViewHolder<CarouselInfo>) holder);
      }
    });
  }

  public interface OnItemClickListener {
    void onItemClick(int position, CarouselInfo info, BannerViewHolder<CarouselInfo> holder);
  }
}
