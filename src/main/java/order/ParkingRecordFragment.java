/*
 * Base of the order tab's pages. Subclasses choose type and is_pay; this base builds the list and
 * fetches the records through the view model on the page's first show. A successful load fills the
 * adapter and tells the optional callback how many rows came back, tagged with the subclass's
 * type. Status "-1" is handed to the activity's login-expired handling.
 */
package order;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;
import com.zenvetia.xdpark.app.BaseFragment;
import com.zenvetia.xdpark.model.ParkingRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import viewmodel.AppealCancellationViewModel;

/**
 * A page of the order tab: the user's stays the server lists for it, loaded on the page's first
 * show.
 */
public abstract class ParkingRecordFragment extends BaseFragment {
  private AppealCancellationViewModel viewModel;
  private ParkingRecordAdapter adapter;
  private RoadFeeContract.Callback callback;

  /** The kind of stays listed: "1" roadside, "2" parking lot, null both. */
  protected abstract String getType();

  /** "1" lists the paid stays, "0" the unpaid ones. */
  protected abstract String getIsPay();

  /** Who is told how many stays the page lists. */
  public void setCallback(RoadFeeContract.Callback callback) {
    this.callback = callback;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_base_parkrecord_pager2;
  }

  @Override
  protected BasePresenter createDefaultViewModel() {
    // The view model is stored here as well as returned, because onFirstShow calls it directly.
    return viewModel = createViewModel(AppealCancellationViewModel.class,
        new AppealCancellationViewModel(getApp()));
  }

  @Override
  public void initView() {
    // The layout's root must be the RecyclerView itself; otherwise the cast throws.
    RecyclerView list = (RecyclerView) getBinding().getRoot();
    list.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new ParkingRecordAdapter(getContext());
    list.setAdapter(adapter);
  }

  @Override
  protected void onFirstShow() {
    Map<String, Object> params = new HashMap<>();
    params.put("mobilenum", getMobileNum());
    params.put("is_pay", getIsPay());
    // A null type is left out of the request rather than sent, which lists every kind.
    if (getType() != null) {
      params.put("type", getType());
    }
    viewModel.getParkingRecords(params).observe(this, dto -> {
      // Status "0" is success. Codes other than "0" and "-1" change nothing on the page.
      if (dto.getStatusCode().equals("0")) {
        List<ParkingRecord> records = (List<ParkingRecord>) dto.getData();
        adapter.setData(records);
        if (callback != null) {
          // The count is the number of records received; the history page reports it with a null
          // type.
          callback.updateTabBadge(records.size(), getType());
        }
      } else if (dto.getStatusCode().equals("-1")) {
        ((AppActivity) getActivity()).handleLoginExpired(dto);
      }
    });
  }
}
