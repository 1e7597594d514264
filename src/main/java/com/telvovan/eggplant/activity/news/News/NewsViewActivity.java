package com.telvovan.eggplant.activity.news.News;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.news.detail.NewsDetailViewActivity;
import com.telvovan.eggplant.adapter.NoReadNewsAdapter;
import com.telvovan.eggplant.binding.NewsBinding;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.model.NoReadNewsBean;
import com.telvovan.libcore.model.event.RefreshNewsDataEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists unread news newest first; the list refreshes whenever a RefreshNewsDataEvent arrives.
 */
public class NewsViewActivity extends BaseActivity implements NewsListContract.NewsListView {

    private List<NoReadNewsBean> newsList;
    private NoReadNewsAdapter adapter;
    private NewsListPresenter presenter;
    private NewsBinding binding;


    @Override
    protected View getContentView(LinearLayout parent) {
        binding = DataBindingUtil.inflate(mInflater,
                R.layout.activity_news, parent, false);
        // Registered while the view is created and unregistered in onDestroy, so events stop
        // reaching this activity once it is finished.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }


    @Override
    protected void initData() {
        presenter = new NewsListPresenter(this);

        Bundle bundle = this.getIntent().getExtras();
        newsList = new ArrayList<>();
        // Replaces the empty list above; a missing "newsbean" extra leaves newsList null and
        // sortNews then throws.
        newsList = bundle.getParcelableArrayList("newsbean");
        sortNews();
        adapter = new NoReadNewsAdapter(newsList, this.mContext, new NoReadNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String title) {
                Bundle detailBundle = new Bundle();
                detailBundle.putString("title", title);
                // Reads the type from newsList at click time, so the position must match the list
                // that is currently sorted and bound.
                detailBundle.putInt("newstype", newsList.get(position).getType());
                startActivity(new Intent(mContext, NewsDetailViewActivity.class)
                        .putExtras(detailBundle));
            }
        });
        binding.newsListView.setAdapter(adapter);
    }

    private void sortNews() {
        Collections.sort(newsList, new Comparator() {
            public int compare(Object arg0, Object arg1) {
                NoReadNewsBean first = (NoReadNewsBean) arg0;
                NoReadNewsBean second = (NoReadNewsBean) arg1;
                return compareNews(first, second);
            }

            int compareNews(NoReadNewsBean first, NoReadNewsBean second) {
                // Arguments are swapped to sort by time descending, e.g. times 5 and 9 order as 9
                // then 5.
                return Long.valueOf(second.getTime()).compareTo(Long.valueOf(first.getTime()));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshNewsDataEvent(RefreshNewsDataEvent event) {
        // Runs on the main thread, so showNewsList can change the list and adapter directly.
        presenter.loadUnreadNews();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleName("消息");
        showContentView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null) presenter.detachView();
    }

    @Override
    public void showNewsList(List<NoReadNewsBean> newsBeans) {
        // The list is changed in place, so the new adapter and the click handler share the same
        // list object.
        newsList.clear();
        newsList.addAll(newsBeans);
        sortNews();
        adapter = new NoReadNewsAdapter(newsList, this.mContext, new NoReadNewsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String title) {
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putInt("newstype", newsList.get(position).getType());
                startActivity(new Intent(mContext, NewsDetailViewActivity.class)
                        .putExtras(bundle));
            }
        });
        binding.newsListView.setAdapter(adapter);
    }

}
