/*
 * Holds the picture-preview pager and its index label, both found once under the root. The screen
 * has no toolbar binding, and a missing id leaves its field null.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenvetia.chuyunting.R;

public abstract class ActivityPreviewPictureBinding extends ViewDataBinding {
  public final ViewPager vpPicture;
  public final TextView tvPictureIndex;

  protected ActivityPreviewPictureBinding(View root) {
    super(root);
    vpPicture = root.findViewById(R.id.vp_picture);
    tvPictureIndex = root.findViewById(R.id.tv_picture_index);
  }
}
