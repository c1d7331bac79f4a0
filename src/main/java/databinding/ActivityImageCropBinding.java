/*
 * Binds the crop screen: a toolbar binding built from the toolbar view, and the CropImageView
 * whose shown bitmap is the crop result.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.widget.CropImageView;

public abstract class ActivityImageCropBinding extends ViewDataBinding {
  public final ViewToolbarBinding toolbar;
  public final CropImageView cropimageview;

  protected ActivityImageCropBinding(View root) {
    super(root);
    toolbar = new ViewToolbarBindingImpl(null, new View[]{root.findViewById(R.id.toolbar)});
    cropimageview = root.findViewById(R.id.cropimageview);
  }
}
