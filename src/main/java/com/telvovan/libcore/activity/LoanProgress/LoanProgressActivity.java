/*
 * Shows a paged list of loan progress records for the "pid" passed in the launching intent,
 * filtered by a status picked from a title popup. One shared request object carries pid, status,
 * page number and page size. Pull-to-refresh, load-more, the retry click and the status event all
 * change it and hand it to the presenter, whose callback returns to showLoanProgress. The adapter
 * is built over the same result object, so rows merged into its list appear after
 * notifyDataSetChanged. The activity registers with EventBus when its view is created and
 * unregisters in onDestroy.
 */
package com.telvovan.libcore.activity.LoanProgress;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.telvovan.libcore.R;
import com.telvovan.libcore.adapter.LoanProgressAdapter;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.binding.LoanProgressBinding;
import com.telvovan.libcore.model.LoanProgressBean;
import com.telvovan.libcore.model.event.LoanScheduleTitleEvent;
import com.telvovan.libcore.view.LoanScheduleTitlePopup;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoanProgressActivity extends BaseActivity implements LoanProgressContract.LoanProgressView {

    private LoanProgressBinding binding;
    private LoanProgressPresenter presenter;
    private String pid;
    /**
     * Result whose list the adapter displays; it is created once in initData and then only cleared
     * and refilled, so the adapter keeps seeing the same list.
     */
    private LoanProgressBean.Res res;
    private LoanProgressAdapter adapter;
    /**
     * Single request reused by every load; its page number decides in showLoanProgress whether new
     * rows replace or extend the list.
     */
    private LoanProgressBean.Req req;
    private LoanScheduleTitlePopup titlePopup;

    @Override
    protected View getContentView(LinearLayout parentView) {
        // Registered here so status events from the title popup reach onEventMainThread; paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_loan_progress, parentView, false);
        presenter = new LoanProgressPresenter(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        pid = getIntent().getStringExtra("pid");
        showLoadingView();
        binding.setActivity(this);
        res = new LoanProgressBean.Res();
        req = new LoanProgressBean.Req();
        req.setPid(pid);
        req.setPagenumber("1");
        // Status "-1" is the starting filter and is also given to the popup as its initial
        // selection.
        req.setStatus("-1");
        req.setPagesize("10");
        titlePopup = new LoanScheduleTitlePopup(LoanProgressActivity.this, mInflater, req.getStatus());
        adapter = new LoanProgressAdapter(mContext, res);
        binding.listview.setAdapter(adapter);
        binding.ptrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh starts only when the list itself can be pulled down, that is when it
                // cannot scroll further up.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.listview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Page reset to "1" so showLoanProgress clears the old rows instead of appending a
                // second copy of the first page.
                req.setPagenumber("1");
                presenter.loadProgress(req);
            }
        });
        //加载更多
        binding.loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Advances the shared page number before loading, so the response is treated as a
                // later page and appended.
                req.addPagenumber();
                presenter.loadProgress(req);
            }
        });
        presenter.loadProgress(req);
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
    }

    /**
     * Retry from the empty or error view repeats the last request with its current page and
     * status.
     */
    @Override
    protected void emptyClick() {
        presenter.loadProgress(req);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.iv_back) {
            onBackPressed();
        } else if (i == R.id.tv_title || i == R.id.tv_operation) {
            titlePopup.showAsDropDown(binding.viewDivide);
        }
    }

    @Override
    public void showLoanProgress(LoanProgressBean.Res res) {
        setTitleVisible(false);
        showContentView();
        // Clearing only on page "1" means a refresh or a new status replaces the rows while later
        // pages append to them.
        if ("1".equals(req.getPagenumber())) {
            this.res.getList().clear();
        }
        this.res.getList().addAll(res.getList());
        adapter.notifyDataSetChanged();
        binding.ptrFrame.refreshComplete();
        // A page shorter than the page size ends paging: with page size 10 and 4 returned rows no
        // more pages are offered, and if the merged list is also empty the empty view is attached.
        // Exactly 10 rows keeps load-more enabled, so the next request may return zero rows.
        if (res.getList().size() < Integer.valueOf(req.getPagesize())) {
            if (this.res.getList().size() == 0) {
                binding.loadMoreContainer.loadMoreFinish(true, false);
                binding.listview.setEmptyView(findViewById(R.id.ll_empty));
            } else {
                binding.loadMoreContainer.loadMoreFinish(false, false);
            }
        } else {
            binding.loadMoreContainer.loadMoreFinish(false, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        if (event instanceof LoanScheduleTitleEvent) {
            binding.tvSecondary.setText(((LoanScheduleTitleEvent) event).getTitleName());
            req.setStatus(((LoanScheduleTitleEvent) event).getStatus());
            req.setPagenumber("1");
            showProgressDialog();
            presenter.loadProgress(req);
        }
    }
}
