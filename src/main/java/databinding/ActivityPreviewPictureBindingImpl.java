/*
 * Concrete picture-preview binding: it hands the root up, and the parent performs both lookups.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityPreviewPictureBindingImpl extends ActivityPreviewPictureBinding {
  public ActivityPreviewPictureBindingImpl(DataBindingComponent bindingComponent, View root) {
    super(root);
  }
}
