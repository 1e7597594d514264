package com.telvovan.eggplant.activity.news.detail;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.news.NewsDispatcher;
import com.telvovan.eggplant.adapter.NewsListAdapter;
import com.telvovan.eggplant.binding.ActivityNewsDetailBinding;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.model.NewsDetailBean;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged list of one news type; type 1 asks only for items with read=1, and items of that type do
 * nothing when clicked.
 */
public class NewsDetailViewActivity extends BaseActivity implements NewsDetailContract.NewsDetailView {

    private ActivityNewsDetailBinding binding;
    //待添加数据的adapter
    private NewsListAdapter adapter;
    private List<NewsDetailBean.ListBean> newsList;
    private Map<String, String> queryParams;
    private NewsDetailPresenter presenter;
    /**
     * pageNumber starts at 1 and goes back to 1 on refresh and on empty-view retry; load more
     * raises it by one, and a failed load more lowers it again.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    private int newsType;
    private Integer readFlag;

    @Override
    protected View getContentView(LinearLayout parent) {
        binding = DataBindingUtil.inflate(mInflater,
                R.layout.activity_news_detail, parent, false);
        return binding.getRoot();
    }


    @Override
    protected void initData() {
        Bundle recBundle = this.getIntent().getExtras();
        newsType = recBundle.getInt("newstype");
        setTitleName(recBundle.getString("title"));
        // readFlag stays null for other types, so no "read" parameter is sent.
        if (newsType == 1) readFlag = 1;
        newsList = new ArrayList<>();
        presenter = new NewsDetailPresenter(this);
        adapter = new NewsListAdapter(mContext, newsList, newsType);
        binding.lvNewsDetail.setAdapter(adapter);
        binding.lvNewsDetail.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 点击消息时，取extra字段判断进哪种页面
                if (newsType != 1) {
                    NewsDetailBean.ListBean bean = newsList.get(position);
                    //点击即标为已读
                    presenter.markAsRead(bean.getId(), newsType);
                    String extra = bean.getExtra();
                    // Type 2 extras are bare bill payloads, so they are wrapped into an
                    // APP/BILL_DETAIL message; their own semicolons become commas so the payload
                    // stays one field.
                    if (newsType == 2) {
                        // extra中的分号换成逗号，避免与消息分隔符冲突
                        extra = "1;APP;BILL_DETAIL;" + extra.replace(";", ",");
                    }
                    // An extra of "0" means there is nothing to open; a null extra for types other
                    // than 2 reaches handle, and the NullPointerException there is caught.
                    if (!String.valueOf(0).equals(extra))
                        new NewsDispatcher(mActivity).handle(extra);
                }
            }
        });
        showLoadingView();
        loadNewsData(1);
    }

    /**
     * type由activity传递过来，在此指定
     *
     * @param loadType 0是加载更多，1是刷新
     */
    private void loadNewsData(int loadType) {
        // One map is reused, so later calls overwrite the same keys; "read" is never removed once
        // set.
        if (queryParams == null) queryParams = new HashMap<>();
        queryParams.put("pageNumber", String.valueOf(pageNumber));
        queryParams.put("pageSize", String.valueOf(pageSize));
        queryParams.put("type", String.valueOf(newsType));
        if (readFlag != null) queryParams.put("read", String.valueOf(readFlag));
        presenter.loadNewsData(queryParams, loadType);
    }

    @Override
    protected void emptyClick() {
        showLoadingView();
        pageNumber = 1;
        loadNewsData(1);
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        binding.listviewPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.lvNewsDetail, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageNumber = 1;
                loadNewsData(1);
            }
        });

        binding.listviewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                pageNumber += 1;
                loadNewsData(0);
            }
        });
    }


    @Override
    public void showNewsData(NewsDetailBean newsDetailBean) {
        binding.listviewPtrFrame.refreshComplete();
        // The first flag means the page is empty; the second means more may follow, true only when
        // a full page of 10 came back.
        binding.listviewContainer.loadMoreFinish(newsDetailBean.getList().size() == 0, newsDetailBean.getList().size() >= pageSize);
        newsList.clear();
        newsList.addAll(newsDetailBean.getList());
        // With an empty first page, pull-to-refresh is disabled and the empty view is shown in
        // place of the list.
        if (newsDetailBean.getList().size() <= 0) {
            binding.listviewPtrFrame.setEnabled(false);
            binding.lvNewsDetail.setEmptyView(binding.rlEmpty);
        }
        // Each page is merged and the whole list re-sorted, so appended items may land above the
        // ones already loaded.
        sortNews();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void appendNewsData(NewsDetailBean newsDetailBean) {
        binding.listviewContainer.loadMoreFinish(newsDetailBean.getList().size() == 0, newsDetailBean.getList().size() >= pageSize);
        newsList.addAll(newsDetailBean.getList());
        sortNews();
        adapter.notifyDataSetChanged();
    }

    private void sortNews() {
        Collections.sort(newsList, new Comparator() {
            public int compare(Object arg0, Object arg1) {
                NewsDetailBean.ListBean first = (NewsDetailBean.ListBean) arg0;
                NewsDetailBean.ListBean second = (NewsDetailBean.ListBean) arg1;
                return compareItems(first, second);
            }

            int compareItems(NewsDetailBean.ListBean first, NewsDetailBean.ListBean second) {
                return Long.valueOf(second.getTime()).compareTo(Long.valueOf(first.getTime()));
            }
        });
    }

    @Override
    public void showLoadMoreError(String errorCode, String errorMsg) {
        // The served load-more has no error state: end the load and keep "more" (the presenter
        // shows the message). The failed page is asked for again by the next load more.
        pageNumber -= 1;
        binding.listviewContainer.loadMoreFinish(false, true);
    }

    @Override
    public void showRefreshError(String errorCode, String errorMsg) {
        binding.listviewPtrFrame.refreshComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) presenter.detachView();
    }
}
