/*
 * Base screen for activities. onCreate locks portrait mode, makes the status bar see-through,
 * registers the activity in ActivityStack and inflates activity_base through data binding with the
 * title and load-state beans bound to it. It then inserts the subclass's view into layoutRight and
 * calls initView, initData and initEvent in that order. After that, subclasses drive the shared
 * title bar through mTitleBean and switch between loading, empty and no-network states through
 * mLoadEmptyBean. It also provides the IBaseView toast and progress-dialog calls, a common click
 * handler, and a logout path that clears stored login data and opens a chosen screen.
 */
package com.telvovan.libcore.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telvovan.commonlib.util.ResourceStrings;
import com.telvovan.commonlib.util.SpUtil;
import com.telvovan.eggplant.R;
import com.telvovan.libcore.binding.ActivityBaseBinding;
import com.telvovan.libcore.config.ActivityStack;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.config.PrefKeys;
import com.telvovan.libcore.model.AuthStatusBean;
import com.telvovan.libcore.model.LoadEmptyBean;
import com.telvovan.libcore.model.TitleBean;
import com.telvovan.libcore.model.UserInfoBean;
import com.telvovan.libcore.model.event.LogoutEvent;
import com.telvovan.libcore.view.MyCustomProgressDialog;
import com.telvovan.networklib.base.IBaseView;

/**
 * @description Activity的基类
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, IBaseView {

    protected Context mContext;
    protected AppCompatActivity mActivity;
    protected LayoutInflater mInflater;
    /**
     * Backs the shared title bar; most title setters change this bean, while a few write to
     * mBaseBinding views directly.
     */
    protected TitleBean mTitleBean;

    /**
     * Bound into the layout in onCreate; its load-empty type is set to 0 while loading, 1 for the
     * empty and no-network panels and 2 when content is shown.
     */
    protected LoadEmptyBean mLoadEmptyBean;
    protected ActivityBaseBinding mBaseBinding;
    /**
     * Keeps the last toast so the next one can cancel it first.
     */
    private Toast mToast;
    /**
     * Created on the first showProgressDialog call and reused after that.
     */
    private Dialog mProgressDialog;

    /**
     * 获取右边的布局
     */
    protected abstract View getContentView(LinearLayout container);

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * Optional hook, called after the subclass view has been added to layoutRight, so that view's
     * children can be looked up here; runs before initData.
     */
    protected void initView(Bundle savedInstanceState) {
    }

    /**
     * Optional hook, the last of the three init calls.
     */
    protected void initEvent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //固定竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //透明状态栏
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // On Lollipop and later the translucent flag is cleared, and the layout is drawn under
            // the status bar instead, which is then painted transparent.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            // 设置状态栏的颜色，和你的app主题或者业务需求的颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // On KitKat only the translucent flag is available; below KitKat nothing changes here
            // and the status-bar placeholder is hidden further down.
            Window window = getWindow();
            // Translucent status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Set before inflation because mInflater, showToast(int) and the progress dialog all use
        // mContext.
        mContext = this;
        mActivity = this;
        //加入栈
        ActivityStack.getInstance().addActivity(this);

        // Both beans must exist before the binding is created, since they are handed to it right
        // after inflation.
        mLoadEmptyBean = new LoadEmptyBean();
        mTitleBean = new TitleBean();
        mInflater = LayoutInflater.from(mContext);
        //1.获取基本布局
        mBaseBinding = DataBindingUtil.setContentView(this, R.layout.activity_base);
        // Below KitKat the status bar is not see-through, so the view that reserves its height is
        // hidden.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            mBaseBinding.viewTranslate.setVisibility(View.GONE);
        }
        //2.初始化绑定
        mBaseBinding.setLoadEmpty(mLoadEmptyBean);
        mBaseBinding.setTitle(mTitleBean);
        mBaseBinding.setActivity(this);
        //3.初始化右边的布局
        mBaseBinding.layoutRight.addView(getContentView(mBaseBinding.layoutRight));
        //4.初始化控件,初始化数据
        initView(savedInstanceState);
        // initData runs after initView so it can rely on views already set up.
        initData();
        initEvent();
       //5.设置状态栏占位视图的高度
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, GlobalData.statusBarHeight);
        // The placeholder gets full width and GlobalData.statusBarHeight as its height, so content
        // below it starts under the status bar drawn over the layout.
        mBaseBinding.viewTranslate.setLayoutParams(lp);
    }


    @Override
    protected void onResume() {
        super.onResume();
       com.b.a.b_2.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
       com.b.a.b_2.a(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the dialog before the window goes away, then removes the activity from
        // ActivityStack and cancels any pending toast.
        dismissProgressDialog();
        ActivityStack.getInstance().removeActivity(this);
        dismissToast();
    }

    /**
     * 显示短Toast提示
     *
     * @param msg 消息内容
     */
    @Override
    public void showToast(String msg) {
        // Null or empty messages are ignored; otherwise the previous toast is cancelled first, so
        // quick calls replace each other instead of queueing, and the application context is used
        // rather than this activity.
        if (!TextUtils.isEmpty(msg)) {
            dismissToast();
            mToast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        }
    }

    public void showToast(int msgId) {
        // Same as showToast(String), but the text comes from ResourceStrings, looked up once for
        // the check and again for the toast.
        if (!TextUtils.isEmpty(ResourceStrings.getString(msgId, mContext))) {
            dismissToast();
            mToast = Toast.makeText(getApplicationContext(), ResourceStrings.getString(msgId, mContext), Toast
                    .LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
            mToast.show();
        }
    }

    @Override
    public void dismissToast() {
        // Only cancels; mToast keeps pointing at the old toast.
        if (mToast != null) {
            mToast.cancel();
        }
    }

    @Override
    public void showProgressDialog() {
        // One dialog per activity, built on first use and shown again on later calls.
        if (mProgressDialog == null) {
            mProgressDialog = new MyCustomProgressDialog(mContext);
        }
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        // Called from onDestroy; dismisses whether or not the dialog is showing.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void hideProgressDialog() {
        // Checks isShowing, so hiding before any show, or hiding twice, does nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    //设置背景的透明度
    public void backAlpha(float f) {
        // f is the window alpha, from 0 fully see-through to 1 opaque; 0.5, for example, makes the
        // whole window half transparent.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = f;
        getWindow().setAttributes(lp);
    }

    //动画隐藏
    @Override
    public void showContentView() {
        ((AnimationDrawable) mBaseBinding.ivLoading.getDrawable()).stop();
        // Type 2 is the content state; the loading animation is stopped first so it does not keep
        // running behind it.
        mLoadEmptyBean.setLoadEmptyType(2);
    }

    //动画显示
    @Override
    public void showLoadingView() {
        ((AnimationDrawable) mBaseBinding.ivLoading.getDrawable()).start();
        // Type 0 is the loading state; ivLoading's drawable must be an AnimationDrawable, or the
        // cast on the line before throws ClassCastException.
        mLoadEmptyBean.setLoadEmptyType(0);
    }

    @Override
    public void showEmptyView(int resId, String msg) {
        ((AnimationDrawable) mBaseBinding.ivLoading.getDrawable()).stop();
        // Type 1 shows the empty panel with the given image and message, and hides the button.
        mLoadEmptyBean.setLoadEmptyType(1);
        mBaseBinding.ivEmpty.setBackgroundResource(resId);
        mBaseBinding.tvEmpty.setText(msg);
        mBaseBinding.button.setVisibility(View.GONE);
    }


    @Override
    public void showEmptyView(String msg) {
        ((AnimationDrawable) mBaseBinding.ivLoading.getDrawable()).stop();
        mLoadEmptyBean.setLoadEmptyType(1);
        // Same empty panel as above, with the default no-data image.
        mBaseBinding.ivEmpty.setBackgroundResource(R.drawable.ic_no_data);
        mBaseBinding.tvEmpty.setText(msg);
        mBaseBinding.button.setVisibility(View.GONE);
    }

    @Override
    public void showNoNetView() {
        ((AnimationDrawable) mBaseBinding.ivLoading.getDrawable()).stop();
        mLoadEmptyBean.setLoadEmptyType(1);
        mBaseBinding.ivEmpty.setBackgroundResource(R.drawable.ic_no_net);
        mBaseBinding.tvEmpty.setText(R.string.empty_no_net);
        // Same type 1 panel with the no-network image and text, but here the button is made
        // visible.
        mBaseBinding.button.setVisibility(View.VISIBLE);
    }

    //=========初始化标题栏======================================================================
    //头部左标题是否可见
    public void setLeftVisible(boolean isVisible) {
        mTitleBean.setLeftVisible(isVisible);
    }

    //头部下方标题是否可见
    public void setLineVisible(boolean isVisible) {
        mTitleBean.setLineVisible(isVisible);
    }

    //头部标题
    public void setTitleName(String name) {
        mTitleBean.setTitleName(name);
        // Restores size 18 because setTitleNameImage sets the text size to 0.
        mBaseBinding.textTitle.setTextSize(18);
    }

    //头部标题
    public String getTitleName() {
        // Reads the TextView rather than mTitleBean, so it returns what the view currently shows.
        return mBaseBinding.textTitle.getText().toString();
    }

    //头部右标题颜色
    public void setRightTitleColor(int color) {
        // color is a color resource id, resolved through getResources().getColor, not a raw ARGB
        // value.
        mBaseBinding.textRight.setTextColor(getResources().getColor(color));
    }

    //头部标题是否可见
    public void setTitleVisible(boolean isVisible) {
        mTitleBean.setTitleVisible(isVisible);
        // Hiding the title also hides the status-bar placeholder, so content then starts at the
        // very top, under the status bar.
        mBaseBinding.viewTranslate.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    //头部右标题是否可见
    public void setRightVisible(boolean isVisible) {
        mTitleBean.setRightVisible(isVisible);
    }

    //头部标题
    public void setTitleNameImage(int name) {
        // Shows an image as the title: the text is emptied, its size set to 0, and the resource
        // passed as name becomes the background.
        mTitleBean.setTitleName("");
        mBaseBinding.textTitle.setTextSize(0);
        mBaseBinding.textTitle.setBackgroundResource(name);
    }

    //头部右标题
    public void setRightName(String name) {
        // Giving a right title also makes it visible.
        mTitleBean.setRightVisible(true);
        mTitleBean.setRightName(name);
    }

    //头部左标题
    public void setLeftName(String name) {
        // Writes straight to the view and removes all compound drawables, so any icon on the left
        // label is dropped.
        mBaseBinding.textLeft.setText(name);
        mBaseBinding.textLeft.setCompoundDrawables(null, null, null, null);
    }


    //=========统一的点击事件  一个方法完成点击事件======================================================================


    @Override
    public void onClick(View v) {
        // Only btn_empty and iv_back are handled; any other id does nothing.
        int i = v.getId();
        if (i == R.id.btn_empty) {
            emptyClick();

        } else if (i == R.id.iv_back) {
            finish();

        }
    }

    /**
     * Hook for a btn_empty click; does nothing by default.
     */
    protected void emptyClick() {
    }

    /**
     * Steps run in this order: toast, stored and global login data cleared, LogoutEvent posted,
     * every stacked activity except exceptClass finished, then startClass started from this
     * activity. With hasAnimation the new screen slides in from the bottom while this one fades
     * out.
     */
    protected void action2LoginActivity(String msg, Class<?> exceptClass, Class<?> startClass, boolean hasAnimation) {
        showToast(msg);
        logoutResetData();
        org.greenrobot.eventbus.EventBus.getDefault().post(new LogoutEvent());
        ActivityStack.getInstance().finishAllExcept(exceptClass);
        if (mContext != null) {
            Intent intent = new Intent(mContext, startClass);
           startActivity(intent);
           if (hasAnimation) {
               overridePendingTransition(R.anim.slide_in_from_bottom, android.R.anim.fade_out);
           }
       }
    }

    protected void logoutResetData() {
        // Stored beans are reset to an empty JSON object and plain keys to empty strings, with
        // isLoginKey false; the matching GlobalData values are reset at the same time so memory
        // and prefs agree.
        SpUtil.getInstance().put(PrefKeys.userInfoBeanResKey, "{}");
        GlobalData.userInfoRes = new UserInfoBean.Res();
        SpUtil.getInstance().put(PrefKeys.authStatusBeanKey, "{}");
        GlobalData.authStatusBean = new AuthStatusBean();
        SpUtil.getInstance().put(PrefKeys.uidKey, "");
        SpUtil.getInstance().put(PrefKeys.identityKey, "");
        SpUtil.getInstance().put(PrefKeys.expiredKey, "");
        SpUtil.getInstance().put(PrefKeys.loginNameKey, "");
        SpUtil.getInstance().put(PrefKeys.authKey, "");
        SpUtil.getInstance().put(PrefKeys.isLoginKey, false);
        GlobalData.token = "";
        GlobalData.mobile = "";
        GlobalData.identity = "";
        GlobalData.auth = "";
        GlobalData.isLoggedIn = false;
        GlobalData.isRegistered = false;
    }

    protected void systemException(String msg) {
        // The dialog cannot be cancelled, so its only button is the way out; that button restarts
        // the app through ActivityStack using the application context.
        new android.support.v7.app.AlertDialog.Builder(mContext)
                .setMessage(msg).setCancelable(false)
                .setPositiveButton("退出应用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityStack.getInstance().restartApp(mContext.getApplicationContext());
                    }
                })
                .show();
    }

    /**
     * Depth first: each visible fragment's child manager gets the first chance, and the loop stops
     * at the first one that pops. Only if none did does this manager pop, and only when it holds
     * more than one entry, so its last entry stays. For example, with 3 entries it pops to 2 and
     * returns true; with 1 it returns false and the caller handles back itself.
     */
    public static boolean recursivePopBackStack(FragmentManager fragmentManager) {
        boolean isConsumed = false;
        if (fragmentManager.getFragments() != null) {
            for (Fragment fragment : fragmentManager.getFragments()) {
                // 如果回退子栈中的fragment处理了返回栈，就不给他处理了
                if (fragment != null && fragment.isVisible()&&recursivePopBackStack(fragment.getChildFragmentManager())) {
                    isConsumed = true;
                    break;
                }
            }
        }

        if (!isConsumed) {
            if (fragmentManager.getBackStackEntryCount() > 1) {
                fragmentManager.popBackStack();
                isConsumed = true;
            }
        }

        return isConsumed;
    }
}
