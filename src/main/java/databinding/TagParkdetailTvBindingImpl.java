/*
 * Concrete form of TagParkdetailTvBinding; it passes the root view up, where the tag's text view
 * is found.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class TagParkdetailTvBindingImpl extends TagParkdetailTvBinding {
  public TagParkdetailTvBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
