/*
 * Shows a paged list of the user's loan records filtered by a status code, with pull-to-refresh,
 * load-more and a drop-down status filter. The status comes from the "loanstatus" extra, defaults
 * to "-1", and is copied into one shared request object that every reload reuses. The presenter
 * fetches a page and calls back showLoanHistory. That method clears the adapter's list or appends
 * to it, depending on whether page "1" was asked for. Filter choices from the popup arrive as
 * EventBus events, which reset the page and reload; tapping a row opens the detail screen for that
 * record.
 */
package com.telvovan.eggplant.activity.LoanHistory;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.binding.LoanHistoryBinding;
import com.telvovan.eggplant.activity.borrowDetail.BorrowDetailActivity;
import com.telvovan.libcore.adapter.LoanHistoryAdapter;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.model.LoanHistoryBean;
import com.telvovan.libcore.model.event.LoanHistoryTitleEvent;
import com.telvovan.libcore.view.LoanHistoryTitlePopup;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoanHistoryActivity extends BaseActivity implements LoanHistoryContract.LoanHistoryView {

    private LoanHistoryBinding binding;
    private LoanHistoryPresenter presenter;

    private LoanHistoryTitlePopup titlePopup;

    /**
     * Status code sent with each request; "-1" is used when no extra is passed, and setStatusText
     * labels it as all records.
     */
    private String loanStatus = "-1";

    private LoanHistoryAdapter adapter;

    //历史记录
    private LoanHistoryBean.Res response;
    /**
     * One request is reused by refresh, load-more, retry and filter changes, so its page number
     * and status carry over between calls. The response object above is the list the adapter draws
     * from; it is only cleared and refilled, never replaced.
     */
    private LoanHistoryBean.Req request;

    @Override
    protected View getContentView(LinearLayout container) {
        // Registers for EventBus here and unregisters in onDestroy. The presenter created below is
        // used by initData, which relies on this method running first.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_loan_history, container, false);
        presenter = new LoanHistoryPresenter(this);
        if (getIntent().getStringExtra("loanstatus") == null) {
            loanStatus = "-1";
        } else {
            loanStatus = getIntent().getStringExtra("loanstatus");
        }
        setStatusText(loanStatus);
        return binding.getRoot();
    }

    /**
     * Maps a status code to the label in the right-hand title; a code outside "-1" to "8" leaves
     * the label unchanged.
     */
    private void setStatusText(String string) {

        switch (string) {
            case "-1":
                binding.rightTitleText.setText("全部");
                break;
            case "0":
                binding.rightTitleText.setText("审核中");
                break;
            case "1":
                binding.rightTitleText.setText("审核未通过");
                break;
            case "2":
                binding.rightTitleText.setText("放款中");
                break;
            case "3":
                binding.rightTitleText.setText("还款中");
                break;
            case "4":
                binding.rightTitleText.setText("已逾期");
                break;
            case "5":
                binding.rightTitleText.setText("已结清");
                break;
            case "6":
                binding.rightTitleText.setText("放款失败");
                break;
            case "7":
                binding.rightTitleText.setText("续贷已受理");
                break;
            case "8":
                binding.rightTitleText.setText("已续贷");
                break;

        }
    }

    @Override
    protected void initData() {
        showLoadingView();
        setTitleName("借款记录");
        setTitleVisible(false);
        binding.setActivity(this);

        // The adapter is given this response object, so later changes to its list show up after
        // notifyDataSetChanged without setting a new adapter.
        response = new LoanHistoryBean.Res();
        request = new LoanHistoryBean.Req();
        // Paging starts at page "1" with ten rows per page; showLoanHistory also uses the page
        // size to decide whether more pages exist.
        request.setPagenumber("1");
        request.setStatus(loanStatus);
        request.setPagesize("10");

        adapter = new LoanHistoryAdapter(mContext, response);
        binding.listView.setAdapter(adapter);

        titlePopup = new LoanHistoryTitlePopup(this, mInflater);

        binding.refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is only allowed when the list itself is scrolled to the top, not merely
                // the frame's content view.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.listView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to page "1" makes showLoanHistory clear the old rows instead of
                // appending.
                request.setPagenumber("1");
                presenter.loadHistory(request);
            }
        });

        binding.loadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // The page number is advanced in the shared request before loading, so the
                // response is appended to the rows already shown.
                request.addPagenumber();
                presenter.loadHistory(request);
            }
        });

        presenter.loadHistory(request);

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(mContext,BorrowDetailActivity.class);
                // The position indexes the same list the adapter shows, so the extras belong to
                // the tapped record.
                intent.putExtra("loanpid",response.getList().get(position).getPid());
                intent.putExtra("loanNo",response.getList().get(position).getLoanNo());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_title:
            case R.id.tv_operation:
                // Both the title and the operation view open the status filter below filterView;
                // the choice comes back through onEventMainThread.
                titlePopup.showAsDropDown(binding.filterView);
                break;
            case R.id.btn_empty:
                // Retry from the empty view reloads with the current request, including whatever
                // page number it last held.
                showLoadingView();
                presenter.loadHistory(request);
            default:
                break;
        }
    }

    @Override
    public void showLoanHistory(LoanHistoryBean.Res response) {
        setTitleVisible(false);
        showContentView();
        // This is decided by the request's page rather than by the response, so a refresh or
        // filter change replaces the list and a load-more adds to it.
        if ("1".equals(request.getPagenumber())) {
            this.response.getList().clear();
        }
        this.response.getList().addAll(response.getList());
        adapter.notifyDataSetChanged();
        binding.refreshLayout.refreshComplete();
        //                判断是否还有下一页
        if (response.getList().size() < Integer.valueOf(request.getPagesize())) {
            // Reached when this page is shorter than the page size, meaning there are no further
            // pages. Example: page 1 returns 10 rows, so load-more stays on; page 2 returns 3, the
            // list grows to 13 and load-more is finished with no more data. If the combined list
            // is empty, the empty view is attached instead.
            if (this.response.getList().size() == 0) {
                binding.loadMoreContainer.loadMoreFinish(true, false);
                binding.listView.setEmptyView(LoanHistoryActivity.this.findViewById(R.id.ll_empty));
            } else {
                binding.loadMoreContainer.loadMoreFinish(false, false);
            }

        } else {
            binding.loadMoreContainer.loadMoreFinish(false, true);
        }
    }

    @Override
    public void showTitle() {
        setTitleVisible(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaches this view from the presenter and drops the EventBus registration made in
            // getContentView.
            presenter.detachView();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {

        if (object instanceof LoanHistoryTitleEvent) {
            binding.rightTitleText.setText(((LoanHistoryTitleEvent) object).getTitleName());
            request.setStatus(((LoanHistoryTitleEvent) object).getStatus());
            request.setPagenumber("1");
            showProgressDialog();
            presenter.loadHistory(request);

        }
    }

}
