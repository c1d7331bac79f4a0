/*
 * Holds a nested toolbar binding and the WebView under web_view, both found once from the root
 * during construction.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.zenvetia.chuyunting.R;

public abstract class ActivityWebviewBinding extends ViewDataBinding {
  public final ViewToolbarBinding toolbar;
  public final WebView webView;

  protected ActivityWebviewBinding(View root) {
    super(root);
    toolbar = new ViewToolbarBindingImpl(null, new View[]{root.findViewById(R.id.toolbar)});
    webView = root.findViewById(R.id.web_view);
  }
}
