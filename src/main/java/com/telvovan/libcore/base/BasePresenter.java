/*
 * Every presenter gets its view via attachView, reads it via getView, and adds each request's
 * Subscription here. detachView nulls the view and cancels the requests that are still running.
 */
package com.telvovan.libcore.base;

import com.telvovan.networklib.base.IBaseView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view of an MVP screen and the requests made for it; detaching drops both.
 */
public abstract class BasePresenter<V extends IBaseView> {
    private V mView;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
        // clear unsubscribes every request but keeps the composite usable, so requests added later
        // still run.
        mSubscriptions.clear();
    }

    public V getView() {
        return mView;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    public void checkViewAttached() {
        // isViewAttached is false both before attachView and after detachView.
        if (!isViewAttached()) {
            throw new IllegalStateException("attachView must be called before requesting data");
        }
    }

    public void addSubscription(Subscription subscription) {
        mSubscriptions.add(subscription);
    }
}
