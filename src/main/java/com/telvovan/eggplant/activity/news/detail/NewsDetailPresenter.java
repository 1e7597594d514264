package com.telvovan.eggplant.activity.news.detail;

import com.telvovan.libcore.model.NewsDetailBean;
import com.telvovan.libcore.model.event.RefreshNewsDataEvent;
import com.telvovan.libcore.net.HttpManager;
import com.telvovan.libcore.net.IHttpCallBack;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewsDetailPresenter extends NewsDetailContract.NewsDetailBasePresenter {

    public NewsDetailPresenter(NewsDetailContract.NewsDetailView mview) {
        super(mview);
    }

    /**
     * 根据传入type查询相应数据
     *
     * @param queryParams 网络请求用参数
     * @param loadType    加载方式，0：加载更多   1：刷新
     */
    public void loadNewsData(final Map<String, String> queryParams, final int loadType) {
        addSubscription(HttpManager.getInstance().getNewsData(getView(), queryParams, new IHttpCallBack<NewsDetailBean>() {
            @Override
            public void onSuccess(NewsDetailBean result) {
                onNewsDataLoaded(result);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                // The no-network view is shown for a failed refresh; a failed load more keeps the
                // items already loaded on screen.
                if (loadType == 0) {
                    getView().showLoadMoreError(errorCode, errorMsg);
                } else {
                    getView().showNoNetView();
                    getView().showRefreshError(errorCode, errorMsg);
                }
                getView().showToast(errorMsg);
            }

            private void onNewsDataLoaded(NewsDetailBean result) {
                getView().showContentView();
                // Loading type 1 posts a refresh event so the unread list fetches again.
                if ("1".equals(queryParams.get("type")))
                    EventBus.getDefault().post(new RefreshNewsDataEvent());
                if (loadType == 0) {
                    getView().appendNewsData(result);
                } else {
                    getView().showNewsData(result);
                }
            }
        }));
    }

    /**
     * 发送当前消息已读回执
     *
     * @param id 当前点击的消息ID
     */
    public void markAsRead(long id, int newsType) {
        // Success and failure both post a refresh event, so the unread list fetches again whether
        // or not the mark went through.
        addSubscription(HttpManager.getInstance().sendReadMessage(getView(), newsType, String.valueOf(id), new IHttpCallBack() {
            @Override
            public void onSuccess(Object result) {
                // The cast assumes the result is a String; any other type throws
                // ClassCastException.
                onReadMarked((String) result);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                EventBus.getDefault().post(new RefreshNewsDataEvent());
            }

            private void onReadMarked(String s) {
                EventBus.getDefault().post(new RefreshNewsDataEvent());
            }
        }));
    }

}
