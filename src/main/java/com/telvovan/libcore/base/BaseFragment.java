/*
 * Base dialog fragment that wraps a subclass's content in a shared layout with loading, empty and
 * no-network states, and supplies the toast and progress-dialog helpers of the view interface it
 * implements. onCreateView builds the binding once, inserts the view from getContentView, then
 * calls initView, initData and initEvent in that order. The show*View methods start or stop the
 * loading animation and set a numeric type on the bean bound to the layout. Resume and pause pass
 * mContext to com.b.a.b_2, and onDestroy dismisses any open dialog or toast.
 */
package com.telvovan.libcore.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telvovan.libcore.R;
import com.telvovan.libcore.binding.FragmentBaseBinding;
import com.telvovan.libcore.model.LoadEmptyBean;
import com.telvovan.libcore.view.MyCustomProgressDialog;
import com.telvovan.networklib.base.IBaseView;

public abstract class BaseFragment extends DialogFragment implements View.OnClickListener, IBaseView {

    /**
     * Load state bound to the layout: the show methods set 0 for loading, 1 for empty or no
     * network and 2 for content; it is created once in onCreateView.
     */
    protected LoadEmptyBean mLoadEmptyBean;
    private FragmentBaseBinding mBaseBinding;
    private MyCustomProgressDialog mProgressDialog;
    private Toast mToast;

    protected Context mContext;
    protected FragmentActivity mActiviy;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The null check runs setup only on the first call, so later calls return the same root
        // without adding the content view again or repeating the init hooks.
        if (mBaseBinding == null) {
            // Both fields hold the same host activity and are only set here, so any helper that
            // uses them needs onCreateView to have run first.
            mContext = getActivity();
            mActiviy = getActivity();
            mLoadEmptyBean = new LoadEmptyBean();
            mBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_base, container, false);
            mBaseBinding.setLoadEmpty(mLoadEmptyBean);
            mBaseBinding.setFragment(this);
            // The view returned by getContentView must not already have a parent, because addView
            // rejects a view that has one.
            mBaseBinding.loadingLayout.addView(getContentView(inflater, mBaseBinding.loadingLayout));
            // The hooks run after the binding and content view exist, so subclasses can look up
            // views in initView and start loading in initData.
            initView(savedInstanceState);
            initData();
            initEvent();
        }
        return mBaseBinding.getRoot();
    }

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initEvent() {
    }

    @Override
    public void onResume() {
        super.onResume();
        com.b.a.b_2.b(mContext);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.b.a.b_2.a(mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        dismissToast();
    }

    @Override
    public void showToast(String message) {
        // Null, empty or whitespace-only messages are ignored.
        if (message != null && !"".equals(message.trim())) {
            // The previous toast is cancelled first so only the latest message shows; the
            // application context keeps the toast from holding the activity.
            dismissToast();
            mToast = Toast.makeText(mContext.getApplicationContext(), message, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        }
    }

    @Override
    public void dismissToast() {
        if (mToast != null) {
            mToast.cancel();
        }
    }

    @Override
    public void showProgressDialog() {
        // The dialog is created lazily on first use and reused afterwards.
        if (mProgressDialog == null) {
            mProgressDialog = new MyCustomProgressDialog(mContext);
        }
        mProgressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        // This hides only a showing dialog, while dismissProgressDialog below dismisses whenever
        // one exists; onDestroy uses the latter.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    protected abstract void initData();

    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Sets the host window's alpha; for example 0.5f makes it half transparent and 1f restores it.
     */
    public void backAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActiviy.getWindow()
                .getAttributes();
        lp.alpha = alpha;
        mActiviy.getWindow().setAttributes(lp);
    }

    @Override
    public void showContentView() {
        ((AnimationDrawable) mBaseBinding.loadingImage.getDrawable()).stop();
        // The cast above requires loadingImage's drawable to be an AnimationDrawable; the same
        // cast is used by every show*View method.
        this.mLoadEmptyBean.setLoadEmptyType(2);
    }

    @Override
    public void showLoadingView() {
        ((AnimationDrawable) mBaseBinding.loadingImage.getDrawable()).start();
        // Loading is the only state that starts the animation.
        this.mLoadEmptyBean.setLoadEmptyType(0);
    }

    @Override
    public void showEmptyView(String msg) {
        ((AnimationDrawable) mBaseBinding.loadingImage.getDrawable()).stop();
        // Empty and no-network share type 1 and differ only in image, text and retry button
        // visibility.
        this.mLoadEmptyBean.setLoadEmptyType(1);
        mBaseBinding.emptyImage.setBackgroundResource(R.drawable.ic_no_data);
        mBaseBinding.emptyText.setText(msg);
        mBaseBinding.retryButton.setVisibility(View.GONE);
    }

    @Override
    public void showNoNetView() {
        ((AnimationDrawable) mBaseBinding.loadingImage.getDrawable()).stop();
        this.mLoadEmptyBean.setLoadEmptyType(1);
        mBaseBinding.emptyImage.setBackgroundResource(R.drawable.ic_no_net);
        mBaseBinding.emptyText.setText(R.string.empty_no_net);
        // Only the no-network state shows the retry button.
        mBaseBinding.retryButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyView(int imgId, String msg) {
        ((AnimationDrawable) mBaseBinding.loadingImage.getDrawable()).stop();
        this.mLoadEmptyBean.setLoadEmptyType(1);
        // imgId must be a drawable resource id; it is set as the background, not the image source.
        mBaseBinding.emptyImage.setBackgroundResource(imgId);
        mBaseBinding.emptyText.setText(msg);
        mBaseBinding.retryButton.setVisibility(View.GONE);
    }

    /**
     * Subclasses return their content view here; containerView is the LinearLayout it is added to
     * afterwards.
     */
    protected abstract View getContentView(LayoutInflater inflater, LinearLayout containerView);


    @Override
    public void onClick(View v) {

        // Only a view with id btn_empty triggers emptyClick; other ids are ignored.
        if (v.getId() == R.id.btn_empty) {
            emptyClick();
        }
    }

    /**
     * Empty by default; subclasses override it to react to the btn_empty click.
     */
    protected void emptyClick() {
    }

}
