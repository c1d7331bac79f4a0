/*
 * Lists the news of one theme and opens an item's detail screen when it is tapped. start puts the
 * theme id and title on the intent, and initView reads them back. initView then asks the view
 * model for that theme's list and passes the result to the adapter. The view model is made in
 * createDefaultViewModel, and it must exist before initView observes it.
 */
package com.zenvetia.xdpark.ui.activity.information;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.chuyunting.R;
import com.zenvetia.lib_common.base.BasePresenter;
import com.zenvetia.xdpark.app.AppActivity;
import com.zenvetia.xdpark.model.NewInfo;
import com.zenvetia.xdpark.net.bean.NewListInfoResponse;

import java.util.HashMap;
import java.util.Map;

import databinding.ActivityInformationlistBinding;
import listener.ItemClickListener;
import news.NewsAdapter;
import viewmodel.AppealCancellationViewModel;

/**
 * The news of a theme ("-1" the hot list), under the title it is opened with.
 */
public class InformationThemeListActivity extends AppActivity {
  private AppealCancellationViewModel viewModel;

  public static void start(Activity activity, String themeId, String title) {
    activity.startActivity(new Intent(activity, InformationThemeListActivity.class)
        .putExtra("themeid", themeId).putExtra("title", title));
  }

  @Override
  protected BasePresenter createDefaultViewModel() {
    // Keeps the new view model in the field as well as returning it, so initView can ask it for
    // the news list.
    return viewModel = createViewModel(AppealCancellationViewModel.class,
        new AppealCancellationViewModel(getApplication()));
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_informationlist;
  }

  @Override
  public void initView() {
    ActivityInformationlistBinding binding = (ActivityInformationlistBinding) getBinding();
    initToolbar(binding.toolbar, getStringArg("title"));
    NewsAdapter adapter = new NewsAdapter(this);
    binding.rvInformation.setLayoutManager(new LinearLayoutManager(this));
    binding.rvInformation.setAdapter(adapter);
    adapter.setOnItemClickListener(new ItemClickListener<NewInfo, RecyclerView.ViewHolder>() {
      @Override
      public void onItemClick(int position, NewInfo item, int action, RecyclerView.ViewHolder holder) {
        InformationDetailActivity.start(InformationThemeListActivity.this, item);
      }
    });
    // The request sends only the theme id taken from the intent.
    Map<String, Object> params = new HashMap<>();
    params.put("themeid", getStringArg("themeid"));
    // The observer follows this screen's lifecycle. Any status other than "0" leaves the list
    // empty and shows no message.
    viewModel.getNewsList(params).observe(this, dto -> {
      if (dto.getStatusCode().equals("0")) {
        // The data is cast to the news-list response, and its list goes to the adapter as it is.
        adapter.setData(((NewListInfoResponse) dto.getData()).getList());
      }
    });
  }
}
