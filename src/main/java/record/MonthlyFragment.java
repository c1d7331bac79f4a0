/*
 * Base of the monthly record pages. Subclasses give the pass state; this base asks the server for
 * passes by user, zone and plate and shows them in a list. The zone and vehicle live on the page:
 * a plain refresh copies them from the host RoadMonthlyRecordActivity, while a forced one reuses
 * what setGroup and setVehicle stored. A tap on any row opens the host's product popup for that
 * pass's product. Status "-1" goes to the host's login-expired handling.
 */
package record;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BaseFragment;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.database.model.VehicleInfo;
import com.zenvetia.xdpark.model.GroupBean;
import com.zenvetia.xdpark.model.RoadMonthlyRecord;
import com.zenvetia.xdpark.ui.activity.roadmonthly.RoadMonthlyRecordActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter.RoadMonthlyRecordAdapter;
import base.ViewHolder;
import databinding.FragmentRoadmonthlyrecordPagerBinding;
import databinding.ItemRoadmonthlyRecordBinding;
import listener.ItemClickListener;
import viewmodel.AppealCancellationViewModel;

/**
 * A page of the monthly records: the user's passes in its charge zone for its vehicle. Each page
 * keeps its own zone and vehicle; a tap on a pass shows its product.
 */
public abstract class MonthlyFragment extends BaseFragment<RoadMonthlyRecordActivity, AppealCancellationViewModel,
    FragmentRoadmonthlyrecordPagerBinding> {
  private AppealCancellationViewModel viewModel;
  private RoadMonthlyRecordAdapter adapter;
  private GroupBean currentGroup;
  private VehicleInfo currentVehicle;

  /** The state the server is asked for: "1" passes still running, "2" ended ones. */
  protected abstract String getState();

  @Override
  public int getLayoutId() {
    return R.layout.fragment_roadmonthlyrecord_pager;
  }

  @Override
  protected BasePresenter createDefaultViewModel() {
    // Stored here as well as returned, because refresh calls it directly.
    viewModel = createViewModel(AppealCancellationViewModel.class,
        new AppealCancellationViewModel(requireActivity().getApplication()));
    return viewModel;
  }

  @Override
  public void initView() {
    adapter = new RoadMonthlyRecordAdapter(getContext());
    adapter.setOnItemClickListener(new ItemClickListener<RoadMonthlyRecord, ViewHolder<ItemRoadmonthlyRecordBinding>>() {
      @Override
      public void onItemClick(int position, RoadMonthlyRecord item, int action, ViewHolder<ItemRoadmonthlyRecordBinding> holder) {
        // The action code is not checked, so any tap the adapter reports opens the product popup.
        getBaseActivity().showProductPopup(item.getProduct());
      }
    });
    getBinding().rvMonthlyRecord.setLayoutManager(new LinearLayoutManager(getContext()));
    getBinding().rvMonthlyRecord.setAdapter(adapter);
  }

  @Override
  public void onVisible() {
  }

  @Override
  public void loadData() {
    // This load runs with force false, so the page takes its zone and vehicle from the host.
    refresh(false);
  }

  public GroupBean getCurrentGroup() {
    return currentGroup;
  }

  public VehicleInfo getCurrentVehicle() {
    return currentVehicle;
  }

  public void setGroup(GroupBean group) {
    currentGroup = group;
  }

  public void setVehicle(VehicleInfo vehicle) {
    currentVehicle = vehicle;
  }

  /**
   * Loads the passes again: with force for this page's own zone and vehicle, without it for the
   * screen's. Before the page has its view there is nothing to load; its first show loads.
   */
  public void refresh(boolean force) {
    // Without a view, the binding and adapter that initView sets up are not ready to fill.
    if (getView() == null) {
      return;
    }
    // Without force, the page's own zone and vehicle are overwritten by the host's. With force,
    // the values set through setGroup and setVehicle are sent.
    if (!force) {
      currentGroup = getBaseActivity().getCurrentGroup();
      currentVehicle = getBaseActivity().getCurrentVehicle();
    }
    Map<String, Object> params = new HashMap<>();
    params.put("mobilenum", getBaseActivity().getMobileNum());
    // A missing zone or vehicle is sent as an empty string rather than left out.
    params.put("groupid", currentGroup == null ? "" : currentGroup.getGroupid());
    params.put("plate_no", currentVehicle == null ? "" : currentVehicle.getPlate_no());
    params.put("state", getState());
    // A successful result replaces the whole list; codes other than "0" and "-1" leave the list
    // unchanged.
    viewModel.getMonthlyRecordList(params).observe(this, dto -> {
      if ("0".equals(dto.getStatusCode())) {
        adapter.setData((List<RoadMonthlyRecord>) dto.getData());
      } else if ("-1".equals(dto.getStatusCode())) {
        getBaseActivity().handleLoginExpired(dto);
      }
    });
  }
}
