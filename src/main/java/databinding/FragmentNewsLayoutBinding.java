/*
 * Resolves the news screen's views from one root: a banner pager of CarouselInfo items with its
 * indicator, a horizontally scrolling column strip, and a ViewPager for the pages. All lookups run
 * once, in the constructor.
 */
package databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.model.CarouselInfo;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.DrawableIndicator;

public abstract class FragmentNewsLayoutBinding extends ViewDataBinding {
  public final View statusBarView;
  public final TextView title;
  public final BannerViewPager<CarouselInfo> bvInformation;
  public final DrawableIndicator indicatorInformationYc;
  public final LinearLayout llTransInformation;
  public final LinearLayout llHotInformation;
  public final HorizontalScrollView mColumnHorizontalScrollViewYc;
  public final LinearLayout mRadioGroupContentYc;
  public final ViewPager vpInformation;

  protected FragmentNewsLayoutBinding(View root) {
    super(root);
    statusBarView = root.findViewById(R.id.status_bar_view);
    title = root.findViewById(R.id.title);
    // The CarouselInfo type argument is erased at runtime, so this assignment only checks that
    // bv_information is a BannerViewPager.
    bvInformation = root.findViewById(R.id.bv_information);
    indicatorInformationYc = root.findViewById(R.id.indicator_information_yc);
    llTransInformation = root.findViewById(R.id.ll_trans_information);
    llHotInformation = root.findViewById(R.id.ll_hot_information);
    // These two ids are looked up by their exact mixed-case resource names; renaming either one in
    // the layout means changing these references.
    mColumnHorizontalScrollViewYc = root.findViewById(R.id.mColumnHorizontalScrollView_yc);
    mRadioGroupContentYc = root.findViewById(R.id.mRadioGroupContent_yc);
    vpInformation = root.findViewById(R.id.vp_information);
  }
}
