/*
 * Finds a CarouselInfo banner pager and its DrawableIndicator under the first of possibly several
 * root views, so roots must hold at least one element.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.model.CarouselInfo;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.DrawableIndicator;

public abstract class HomeBannerLayoutBinding extends ViewDataBinding {
  public final BannerViewPager<CarouselInfo> bvActivities;
  public final DrawableIndicator indicatorAct;

  protected HomeBannerLayoutBinding(View[] roots) {
    super(roots);
    // Only roots[0] is searched, so views under any later root are never found.
    bvActivities = roots[0].findViewById(R.id.bv_activities);
    indicatorAct = roots[0].findViewById(R.id.indicator_act);
  }
}
