/*
 * Binds the row's view to its generated binding class once, when the holder is created, so that
 * adapters reuse the binding on each rebind.
 */
package base;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder with the binding of its layout.
 */
public class ViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
  private final B binding;

  public ViewHolder(View itemView) {
    super(itemView);
    binding = DataBindingUtil.bind(itemView);
  }

  public B getBinding() {
    return binding;
  }
}
