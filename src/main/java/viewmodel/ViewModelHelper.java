/*
 * Gets a view model from a store owner, using the given factory when it has to create one.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelHelper {
  private ViewModelHelper() {
  }

  public static <T extends ViewModel> T ofActivity(ViewModelStoreOwner activity, Class<T> modelClass,
                                                   ViewModelProvider.Factory factory) {
    // The owner's store returns the model it already has for that class; the factory runs only
    // when none exists yet.
    return new ViewModelProvider(activity, factory).get(modelClass);
  }

  public static <T extends ViewModel> T ofFragment(ViewModelStoreOwner fragment, Class<T> modelClass,
                                                   ViewModelProvider.Factory factory) {
    // Works the same as ofActivity, so the scope is whichever owner is passed.
    return ofActivity(fragment, modelClass, factory);
  }
}
