/*
 * Binds a VehicleInfo banner pager and its indicator found beneath roots[0]. An empty array throws
 * ArrayIndexOutOfBoundsException, and later roots are never searched.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.database.model.VehicleInfo;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.DrawableIndicator;

public abstract class HomeBindcarLayoutBinding extends ViewDataBinding {
  public final BannerViewPager<VehicleInfo> bannerView;
  public final DrawableIndicator indicatorViewHome;

  protected HomeBindcarLayoutBinding(View[] roots) {
    super(roots);
    // The VehicleInfo type argument is erased, so only the BannerViewPager class is checked on
    // assignment.
    bannerView = roots[0].findViewById(R.id.banner_view);
    indicatorViewHome = roots[0].findViewById(R.id.indicator_view_home);
  }
}
