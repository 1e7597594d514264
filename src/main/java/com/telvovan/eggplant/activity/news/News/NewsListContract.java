package com.telvovan.eggplant.activity.news.News;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.libcore.model.NoReadNewsBean;
import com.telvovan.networklib.base.IBaseView;

import java.util.List;

public interface NewsListContract {

    interface NewsListView extends IBaseView {

        void showNewsList(List<NoReadNewsBean> newsBeans);

    }

    /**
     * Attaches the view at construction, so getView() works as soon as the presenter exists.
     */
    abstract class NewsListBasePresenter extends BasePresenter<NewsListView> {
        public NewsListBasePresenter(NewsListContract.NewsListView view) {
            this.attachView(view);
        }
    }

}
