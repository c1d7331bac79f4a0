/*
 * Holds typed references to the views of a detail screen, each looked up once from the root view
 * while the constructor runs. The toolbar gets its own nested ViewToolbarBindingImpl built from
 * the view under R.id.toolbar. Every other field points straight at a view in the root's
 * hierarchy, so callers reach the web view, the progress bar, the state view and the like and
 * share counters through these final fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.widget.AdvancedWebView;
import com.zenvetia.xdpark.widget.StateView;

public abstract class ActivityInformationdetailBinding extends ViewDataBinding {
  public final ViewToolbarBinding toolbar;
  public final ProgressBar progressBar;
  public final AdvancedWebView webview;
  public final StateView stateView;
  public final LinearLayout llZanInformation;
  public final ImageView ivZan;
  public final TextView tvZanNum;
  public final LinearLayout llShareInformation;
  public final TextView tvShareNum;

  protected ActivityInformationdetailBinding(View root) {
    super(root);
    toolbar = new ViewToolbarBindingImpl(null, new View[]{root.findViewById(R.id.toolbar)});
    // findViewById infers each field's view type, so a widget of another class under that id makes
    // the assignment throw ClassCastException. An id absent from the hierarchy leaves the field
    // null.
    progressBar = root.findViewById(R.id.progress_bar);
    webview = root.findViewById(R.id.webview);
    stateView = root.findViewById(R.id.state_view);
    llZanInformation = root.findViewById(R.id.ll_zan_information);
    ivZan = root.findViewById(R.id.iv_zan);
    tvZanNum = root.findViewById(R.id.tv_zan_num);
    llShareInformation = root.findViewById(R.id.ll_share_information);
    tvShareNum = root.findViewById(R.id.tv_share_num);
  }
}
