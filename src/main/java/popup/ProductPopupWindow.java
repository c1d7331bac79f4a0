/*
 * Lists a charge zone's monthly products in a popup at the bottom of the screen. show builds the
 * popup with an empty list; showAt opens it and asks the view model for the zone's products. On
 * success it fills one bound row per product with name, price and picture, and marks the row whose
 * productid matches the given item. Row and picture taps go straight to the listener. show must
 * precede showAt, which uses popupWindow.
 */
package popup;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.bumptech.glide.Glide;
import com.zenvetia.chuyunting.R;
import com.zenvetia.xdpark.app.AppActivity;
import com.zenvetia.xdpark.model.GroupBean;
import com.zenvetia.xdpark.model.ProductListItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import databinding.ItemRoadmonthlyProductBinding;
import util.CollectionUtils;
import viewmodel.AppealCancellationViewModel;

/**
 * The monthly products of a charge zone at the bottom of the screen, the given one marked; a tap
 * on a product or on its picture goes to the listener.
 */
public class ProductPopupWindow {
  private final AppActivity activity;
  private final LifecycleOwner owner;
  private final AppealCancellationViewModel viewModel;
  private PopupWindow popupWindow;
  private ViewGroup products;
  private ProductSelectListener listener;

  public interface ProductSelectListener {
    void onItemSelected(ProductListItem item);

    void onPictureClick(String imageUrl);
  }

  /** mode tells where the list is opened from (2: the records); the list is the same. */
  public ProductPopupWindow(AppActivity activity, LifecycleOwner owner, int mode) {
    this.activity = activity;
    this.owner = owner;
    // A view model of its own, not obtained from the activity; its results are observed under the
    // owner's lifecycle.
    viewModel = new AppealCancellationViewModel(activity.getApplication());
  }

  public void setProductSelectListener(ProductSelectListener listener) {
    this.listener = listener;
  }

  /** Prepares the window; showAt opens it. */
  public void show() {
    View content = LayoutInflater.from(activity).inflate(R.layout.popup_product, null);
    products = content.findViewById(R.id.ll_products);
    // Focusable, so the popup takes key events such as back while it is open.
    popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
  }

  public boolean isShowing() {
    return popupWindow != null && popupWindow.isShowing();
  }

  /** Opens at the bottom of the anchor's window and lists the zone's products, the item marked. */
  public void showAt(View anchor, ProductListItem item, GroupBean group) {
    popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    Map<String, Object> params = new HashMap<>();
    params.put("mobilenum", activity.getMobileNum());
    // A missing group is sent as an empty groupid rather than left out.
    params.put("groupid", group == null ? "" : group.getGroupid());
    // The list arrives after the window is already open, so the window first shows whatever rows
    // were filled before.
    viewModel.getProductList(params).observe(owner, dto -> {
      if ("0".equals(dto.getStatusCode())) {
        fill((List<ProductListItem>) dto.getData(), item);
      } else if ("-1".equals(dto.getStatusCode())) {
        activity.handleLoginExpired(dto);
      }
    });
  }

  private void fill(List<ProductListItem> list, ProductListItem marked) {
    // Old rows are removed first, so a second load replaces the list instead of adding to it.
    products.removeAllViews();
    for (ProductListItem product : list) {
      ItemRoadmonthlyProductBinding row = DataBindingUtil.inflate(LayoutInflater.from(activity),
          R.layout.item_roadmonthly_product, products, true);
      row.tvProductName.setText(product.getProduct_name());
      row.tvProductPrice.setText("￥" + CollectionUtils.formatAmount(product.getPrice()));
      // A row is marked only when its productid equals the marked item's; a null marked item marks
      // none.
      row.getRoot().setSelected(marked != null && product.getProductid().equals(marked.getProductid()));
      Glide.with(activity).load(product.getImg_url()).into(row.ivProductPicture);
      row.ivProductPicture.setOnClickListener(v -> listener.onPictureClick(product.getImg_url()));
      row.getRoot().setOnClickListener(v -> listener.onItemSelected(product));
    }
  }
}
