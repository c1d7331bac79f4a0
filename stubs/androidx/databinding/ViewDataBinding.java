// Stand-in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime, not served):
// a binding holds the root view that its layout was inflated into.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
  private final View root;

  protected ViewDataBinding(View root) {
    this.root = root;
  }

  /** A merge layout's binding holds the views its include put into the parent; the first is its root. */
  protected ViewDataBinding(View[] roots) {
    this(roots[0]);
  }

  public View getRoot() {
    return root;
  }
}
