/*
 * Lists the user's past repayments page by page, with pull-to-refresh and load-more. The activity
 * keeps the page number. The presenter fetches a page, merges it into its own list and hands the
 * whole list back through responseRepayedList, which refills the adapter and ends both indicators.
 * Refresh restarts at page 1, and load-more works out the next page from the adapter's row count.
 * Tapping a row opens RepaymentDetailActivity with that record's id.
 */
package com.telvovan.eggplant.activity.repaymentHistory;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.repaymentDetail.RepaymentDetailActivity;
import com.telvovan.eggplant.binding.ActivityRepaymentHistoryBinding;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.model.RepaymentHistoryBean;
import com.telvovan.libcore.adapter.RepaymentHistoryAdapter;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;

import java.util.ArrayList;

public class RepaymentHistoryActivity extends BaseActivity implements AdapterView.OnItemClickListener, RepaymentHistoryContract.RepaymentHistoryView {

    private int pageIndex = 1;
    private RepaymentHistoryPresenter mPresenter;
    private ActivityRepaymentHistoryBinding mBinding;
    private RepaymentHistoryAdapter mAdapter;

    @Override
    protected View getContentView(LinearLayout parent) {

        mBinding = DataBindingUtil.inflate(mInflater, R.layout.activity_repayment_history, parent, false);
        mBinding.setActivity(this);
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {

        showLoadingView();
        mPresenter = new RepaymentHistoryPresenter(this);
        setTitleName("还款记录");

        mAdapter = new RepaymentHistoryAdapter(this);
        mBinding.lvListview.setAdapter(mAdapter);
        mBinding.lvListview.setOnItemClickListener(this);
        setEmptyView();
        mPresenter.requestRepayedList(GlobalData.token, pageIndex);

        // An AdapterView holds only one item click listener, so this replaces the activity set
        // just above, and this handler is the one that runs.
        mBinding.lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mContext, RepaymentDetailActivity.class);
                // The position indexes the adapter directly, and the id goes under the key
                // RepaymentDetailActivity reads.
                RepaymentHistoryBean.Response.RepayedListBean item = mAdapter.getItem(i);
                intent.putExtra("repayRecordId", item.getRepayRecordId());
                startActivity(intent);
            }
        });

        initRefresh();
        initLoadMore();
    }

    private void initRefresh() {
        //refresh
        mBinding.listviewPtrFrame.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

                // Tests the list view instead of the content argument, so a pull starts a refresh
                // only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mBinding.lvListview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // The pull indicator is ended at once; responseRepayedList ends it again when the
                // reply arrives.
                mBinding.listviewPtrFrame.refreshComplete();
                // Page 1 makes the presenter clear its list before adding the reply, so the list
                // is rebuilt rather than appended to.
                pageIndex = 1;
                mPresenter.requestRepayedList(GlobalData.token, pageIndex);
            }
        });
    }

    private void initLoadMore() {
        //load more
        mBinding.listviewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {

                // The next page follows the records shown (10 a page), so a page that failed is
                // asked for again.
                pageIndex = mAdapter.getCount() / 10 + 1;
                // With 20 rows shown this asks for page 3; with 25, integer division gives page 3
                // as well.
                mPresenter.requestRepayedList(GlobalData.token, pageIndex);
            }
        });
    }

    @Override
    protected void emptyClick() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void responseRepayedList(ArrayList<RepaymentHistoryBean.Response.RepayedListBean> list, boolean emptyResult, boolean hasMore) {

        // The list is the presenter's whole collection, not just the latest page.
        mAdapter.setDatas(list);

        mBinding.listviewPtrFrame.refreshComplete();
        // The presenter passes false for emptyResult on every call, so hasMore decides whether
        // load-more stays on.
        mBinding.listviewContainer.loadMoreFinish(emptyResult, hasMore);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /***
     * 设置空视图
     */
    private void setEmptyView() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View empty = inflater.inflate(R.layout.include_empty, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        empty.setLayoutParams(params);
        ((ViewGroup) mBinding.lvListview.getParent()).addView(empty);
        mBinding.lvListview.setEmptyView(empty);
    }
}
