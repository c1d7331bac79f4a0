/*
 * Binds a user-profile screen: a header ImageView plus album and camera TextViews, found once
 * under the root, next to a nested toolbar binding.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

public abstract class ActivityUserProfileBinding extends ViewDataBinding {
  public final ViewToolbarBinding toolbar;
  public final ImageView ivHeader;
  public final TextView tvAlbum;
  public final TextView tvCamera;

  /**
   * Each field is set exactly once here. Swapping a view in the hierarchy later does not update
   * these references.
   */
  protected ActivityUserProfileBinding(View root) {
    super(root);
    toolbar = new ViewToolbarBindingImpl(null, new View[]{root.findViewById(R.id.toolbar)});
    ivHeader = root.findViewById(R.id.iv_header);
    tvAlbum = root.findViewById(R.id.tv_album);
    tvCamera = root.findViewById(R.id.tv_camera);
  }
}
