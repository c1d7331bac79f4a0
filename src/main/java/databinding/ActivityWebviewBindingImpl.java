/*
 * Concrete web-view binding: it hands the root up, and the parent does the lookups.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityWebviewBindingImpl extends ActivityWebviewBinding {
  public ActivityWebviewBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
