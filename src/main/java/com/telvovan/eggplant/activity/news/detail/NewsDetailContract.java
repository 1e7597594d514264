package com.telvovan.eggplant.activity.news.detail;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.libcore.model.NewsDetailBean;
import com.telvovan.networklib.base.IBaseView;

public interface NewsDetailContract {

    /**
     * Load-more results go to appendNewsData or showLoadMoreError; refresh results go to
     * showNewsData or showRefreshError.
     */
    interface NewsDetailView extends IBaseView {

        void showNewsData(NewsDetailBean newsDetailBean);

        void showLoadMoreError(String errorCode, String errorMsg);

        void appendNewsData(NewsDetailBean newsDetailBean);

        void showRefreshError(String errorCode, String errorMsg);

    }

    abstract class NewsDetailBasePresenter extends BasePresenter<NewsDetailView> {
        public NewsDetailBasePresenter(NewsDetailContract.NewsDetailView view) {
            this.attachView(view);
        }
    }

}
