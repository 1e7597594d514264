/*
 * Defines the two callbacks the feedback presenter drives on its view, and a presenter base that
 * binds its view when constructed.
 */
package com.telvovan.libcore.activity.FeedBack;

import com.telvovan.libcore.base.BasePresenter;
import com.telvovan.networklib.base.IBaseView;

public interface FeedbackContract {
    interface FeedbackView extends IBaseView {
        void onImagesUploaded(String pictureUrls);
        void onFeedbackSubmitted(String result);
    }

    public abstract class FeedbackPresenterBase extends BasePresenter<FeedbackView> {
        public FeedbackPresenterBase(FeedbackView view) {
            super();
            // Attaching here lets getView return the view as soon as the presenter is built.
            attachView(view);
        }
    }
}
