/*
 * Shows one category's news. newInstance stores the category in the arguments, initArguments reads
 * it back, and initData asks the view model for that category's list and fills the adapter.
 * Tapping a row opens the detail screen.
 */
package informationlist;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.BaseFragment;
import com.zenvetia.xdpark.model.NewInfo;
import com.zenvetia.xdpark.net.bean.NewListInfoResponse;
import com.zenvetia.xdpark.ui.activity.information.InformationDetailActivity;

import java.util.HashMap;
import java.util.Map;

import listener.ItemClickListener;
import news.NewsAdapter;
import viewmodel.AppealCancellationViewModel;

/**
 * A page of the news tab: the news of one category, as the server lists them.
 */
public class InformationListFragment extends BaseFragment {
  private static final String KEY_CATID = "catid";
  private AppealCancellationViewModel viewModel;
  private NewsAdapter adapter;
  private int catId;

  /**
   * The category goes into the arguments Bundle, which is kept when the fragment is re-created,
   * rather than into a field set from outside.
   */
  public static InformationListFragment newInstance(int catId) {
    InformationListFragment fragment = new InformationListFragment();
    Bundle args = new Bundle();
    args.putInt(KEY_CATID, catId);
    fragment.setArguments(args);
    return fragment;
  }

  public int getCatId() {
    return catId;
  }

  @Override
  public void initArguments() {
    // A missing key reads as 0, while a fragment created without arguments throws here.
    catId = getArguments().getInt(KEY_CATID);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_base_news_pager;
  }

  @Override
  protected BasePresenter createDefaultViewModel() {
    // Both keeps the view model in the field and returns it, so initData depends on this having
    // run first.
    return viewModel = createViewModel(AppealCancellationViewModel.class,
        new AppealCancellationViewModel(getApp()));
  }

  @Override
  public void initView() {
    // The layout's root must itself be the RecyclerView, or this cast throws ClassCastException.
    RecyclerView list = (RecyclerView) getBinding().getRoot();
    list.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new NewsAdapter(getContext());
    list.setAdapter(adapter);
    adapter.setOnItemClickListener(new ItemClickListener<NewInfo, RecyclerView.ViewHolder>() {
      @Override
      public void onItemClick(int position, NewInfo item, int action, RecyclerView.ViewHolder holder) {
        // Position, part and holder are not used: a tap on any part of a row opens that item's
        // detail.
        InformationDetailActivity.start(getBaseActivity(), item);
      }
    });
  }

  @Override
  public void initData() {
    Map<String, Object> params = new HashMap<>();
    // The request sends the category under "catid", the same name as the argument key.
    params.put("catid", catId);
    viewModel.getNewsList(params).observe(this, dto -> {
      // Only status code "0" replaces the rows; any other code keeps what the adapter already
      // shows.
      if (dto.getStatusCode().equals("0")) {
        adapter.setData(((NewListInfoResponse) dto.getData()).getList());
      }
    });
  }
}
