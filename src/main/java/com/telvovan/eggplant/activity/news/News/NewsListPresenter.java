package com.telvovan.eggplant.activity.news.News;

import com.telvovan.libcore.model.NoReadNewsBean;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

import java.util.List;

public class NewsListPresenter extends NewsListContract.NewsListBasePresenter {

    public NewsListPresenter(NewsListContract.NewsListView mview) {
        super(mview);
    }

    public void loadUnreadNews() {
        // getView() is passed to the request as the view for the network call.
        addSubscription(HttpManager.getInstance().queryNotReadNewsTotal(getView(), new IHttpCallBack<List<NoReadNewsBean>>() {
            @Override
            public void onSuccess(List<NoReadNewsBean> result) {
                handleNewsList(result);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                // The error message is shown as a toast and the current list stays as it is.
                getView().showToast(errorMsg);
            }

            //成功取得未读消息数据
            private void handleNewsList(List<NoReadNewsBean> result) {
                getView().showNewsList(result);
            }
        }));
    }

}
