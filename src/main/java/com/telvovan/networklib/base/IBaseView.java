/*
 * Lists the calls a screen offers so network code can show or hide toasts, a progress dialog, and
 * the content, loading, empty or no-network views. The callers here only hide the progress dialog.
 */
package com.telvovan.networklib.base;

public interface IBaseView {

    /**
     * 显示toast
     */
    void showToast(String msg);

    /**
     * 隐藏toast
     */
    void dismissToast();

    /**
     * 显示载入框
     */
    void showProgressDialog();

    /**
     * 隐藏载入框
     */
    void hideProgressDialog();

    /**
     * 显示内容页面
     */
    void showContentView();

    /**
     * 显示加载页面
     */
    void showLoadingView();

    /**
     * 显示空页面
     */
    void showEmptyView(String msg);

    /**
     * 显示空页面
     */
    void showEmptyView(int type, String msg);

    /**
     * 显示无网络页面
     */
    void showNoNetView();


}
