/*
 * Hosts the four main tabs in a ViewPager kept in step with a RadioGroup, and reacts to app-wide
 * events. On start it asks MainPresenterImpl for an update check, for the user info when logged
 * in, and for the shared text bean; results come back through the MainView methods. EventBus
 * events for login, network change, OCR, personal info and bank binding all refetch user info,
 * while the RxBus LoginAgain and SystemAssert events send the user to login or report a system
 * error. Pressing back twice within two seconds calls ActivityStack.restartApp; a single press
 * only shows a toast.
 */
package com.telvovan.eggplant.activity.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.telvovan.commonlib.model.ApkUpdateBean;
import com.telvovan.commonlib.view.MyUpdateDialog;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.binding.MainBinding;
import com.telvovan.eggplant.activity.login.Login.LoginActivity;
import com.telvovan.eggplant.adapter.ContentPagerAdapter;
import com.telvovan.eggplant.fragment.borrow.BorrowFragment;
import com.telvovan.eggplant.fragment.credit.CreditFragment;
import com.telvovan.eggplant.fragment.my.MyFragment;
import com.telvovan.eggplant.fragment.repayment.RepaymentFragment;
import com.telvovan.eggplant.service.DownloadApkService;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.base.BaseFragment;
import com.telvovan.libcore.config.ActivityStack;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.model.UserInfoBean;
import com.telvovan.libcore.model.event.BindBankOKEvent;
import com.telvovan.libcore.model.event.LoginOKEvent;
import com.telvovan.libcore.model.event.NetworkChangeEvent;
import com.telvovan.libcore.model.event.OCRNameSuccessEvent;
import com.telvovan.libcore.model.event.PersonalSuccessEvent;
import com.telvovan.libcore.model.event.UserInfoOKEvent;
import com.telvovan.networklib.http.RxBus;
import com.telvovan.networklib.module.LoginAgain;
import com.telvovan.networklib.module.SystemAssert;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, MainContract.MainView {

    private MainBinding mBinding;

    private MainPresenterImpl mPresenter;
    private BorrowFragment mBorrowFragment;
    private RepaymentFragment mRepaymentFragment;
    private MyFragment mMyFragment;
    private CreditFragment mCreditFragment;
    private ArrayList<BaseFragment> mFragments;
    private ContentPagerAdapter mPagerAdapter;

    public static final String borrowTag = BorrowFragment.class.getSimpleName();
    public static final String creditTag = CreditFragment.class.getSimpleName();
    public static final String repaymentTag = RepaymentFragment.class.getSimpleName();
    public static final String myTag = MyFragment.class.getSimpleName();

    /**
     * Static and public, so one value is shared by every instance; nothing here changes it after
     * this initializer.
     */
    public static String currentTag = borrowTag;


    @Override
    public View getContentView(LinearLayout contentView) {
        // Paired with the unregister in onDestroy; registering the same instance twice would make
        // EventBus throw.
        EventBus.getDefault().register(this);
        mBinding = DataBindingUtil.inflate(mInflater, R.layout.activity_main, contentView, false);
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
        setTitleVisible(false);
        setLeftVisible(false);
        setLineVisible(false);

        showContentView();
        mPresenter = new MainPresenterImpl(this);
        mPresenter.checkAppUpdate();
        // Fetches only when GlobalData says the user is logged in; see refreshUserInfo.
        refreshUserInfo();
        mFragments = new ArrayList<>();
        mBorrowFragment = new BorrowFragment();
        mRepaymentFragment = new RepaymentFragment();
        mMyFragment = new MyFragment();
        mCreditFragment = new CreditFragment();
        // The order of this list fixes the page indices: 0 borrow, 1 credit, 2 repayment, 3 my.
        // Both switch statements below rely on it, so reordering the list needs matching changes
        // there.
        mFragments.add(mBorrowFragment);
        mFragments.add(mCreditFragment);
        mFragments.add(mRepaymentFragment);
        mFragments.add(mMyFragment);
        mPagerAdapter = new ContentPagerAdapter(getSupportFragmentManager(), mFragments);
        // With four pages, a limit of 4 keeps every fragment alive, since at most three pages are
        // ever off screen.
        mBinding.viewPager.setOffscreenPageLimit(4);//保持所有fragment存活
        mBinding.viewPager.setAdapter(mPagerAdapter);
        mBinding.viewPager.addOnPageChangeListener(this);
        mBinding.radioGroup.setOnCheckedChangeListener(this);
        // The listeners are attached above, so checking borrowRadio already runs onCheckedChanged.
        mBinding.borrowRadio.setChecked(true);

        mPresenter.loadSimpleText();
    }

    private void refreshUserInfo() {
        // Nothing is fetched while logged out; the token is what fetchUserInfo receives as its uid
        // argument.
        if(GlobalData.isLoggedIn){
            mPresenter.fetchUserInfo(GlobalData.token);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginOKEvent event){
        // Each of these subscribers only refetches user info; the reply is broadcast as a
        // UserInfoOKEvent through onUserInfoLoaded.
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOCRNameSuccessEvent(OCRNameSuccessEvent event) {//ocr识别成功的刷新用户信息
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalSuccessEvent(PersonalSuccessEvent event) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindBankOKEvent(BindBankOKEvent event) {
        refreshUserInfo();
    }

    @Override
    protected void initEvent() {
        // Both RxBus subscriptions are handed to the presenter, so they are kept with its network
        // requests instead of by the activity.
        super.initEvent();
        //Token过期
        mPresenter.addSubscription(RxBus.getDefault().toObserverable(LoginAgain.class)
                .subscribe(o -> handleLoginAgain(o)));

        mPresenter.addSubscription(RxBus.getDefault().toObserverable(SystemAssert.class)
                .subscribe(o -> handleSystemAssert(o)));

    }

    /**
     * token过期时跳转登录页
     */
    private void handleLoginAgain(LoginAgain loginAgain) {
        action2LoginActivity("登录已过期，请重新登录", MainActivity.class, LoginActivity.class, true);
    }


    /**
     * 系统异常
     */
    private void handleSystemAssert(SystemAssert systemAssert) {
        systemException(systemAssert.getMsg());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the radio button to a page, and onPageSelected does the reverse. The two do not
        // loop, because RadioGroup.check returns early for the id already checked and ViewPager
        // ignores setCurrentItem for the page already shown.
        switch (checkedId) {
            case R.id.rb_borrow:
                mBinding.viewPager.setCurrentItem(0);
                break;
            case R.id.rb_credit:
                mBinding.viewPager.setCurrentItem(1);
                break;
            case R.id.rb_repayment:
                mBinding.viewPager.setCurrentItem(2);
                break;
            case R.id.rb_my:
                mBinding.viewPager.setCurrentItem(3);
                break;
            default:
                break;
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes update the radio buttons; the positions follow the fragment order set in
        // initData.
        switch (position) {
            case 0:
                mBinding.radioGroup.check(R.id.rb_borrow);
                break;
            case 1:
                mBinding.radioGroup.check(R.id.rb_credit);
                break;
            case 2:
                mBinding.radioGroup.check(R.id.rb_repayment);
                break;
            case 3:
                mBinding.radioGroup.check(R.id.rb_my);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initData has created the presenter.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(mPresenter!=null){
            mPresenter.detachView();
        }
    }

    /**
     * 可选更新时执行
     *
     * @param bean 升级信息实体
     */
    @Override
    public void showOptionalUpdateDialog(final ApkUpdateBean bean) {
        new AlertDialog.Builder(mContext)
                .setTitle(mContext.getResources().getString(R.string.new_update_available))
                .setMessage(bean.getMessage())
                .setPositiveButton(mContext.getResources().getString(R.string.update_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The download runs in DownloadApkService with the link passed as
                        // apk_download_url; the dialog cannot be cancelled, so one of its two
                        // buttons must be pressed to close it.
                        Intent intent = new Intent(mContext, DownloadApkService.class);
                        intent.putExtra("apk_download_url", bean.getLink());
                        mContext.startService(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(
                        mContext.getResources().getString(R.string.update_no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        }).setCancelable(false)
                .show();
    }

    /**
     * 强制更新时执行
     */
    @Override
    public void showForceUpdateDialog(ApkUpdateBean bean) {
        MyUpdateDialog myUpdateDialog = new MyUpdateDialog(mContext, bean);
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean.Res res) {
        // Posts a UserInfoOKEvent with no payload; the presenter has already stored the user info
        // through SpUtil before calling this.
        EventBus.getDefault().post(new UserInfoOKEvent());

    }


    /**
     * mExitPending marks the first back press of a pair; mExitRunnable is set when the two-second
     * window opens and is cleared by itself when the window expires.
     */
    private boolean mExitPending = true;
    private Handler mHandler = new Handler();
    private Runnable mExitRunnable;

    //取消退出定时
    private void cancelExitTimer() {
        if (mHandler != null && mExitRunnable != null) {
            mHandler.removeCallbacks(mExitRunnable);
        }
    }

    //开启退出定时
    private void startExitTimer() {
        // First press: there is no runnable, so one is posted for 2000 ms and mExitPending is
        // true, which gives the toast. Second press before the runnable runs: it still exists, so
        // mExitPending becomes false and onKeyDown exits. If the 2 s pass first, the runnable
        // clears itself, and the next press starts over.
        if (mExitRunnable == null) {
            mExitRunnable = new Runnable() {
                @Override
                public void run() {
                    mExitPending = false;
                    mExitRunnable = null;
                }
            };
            mExitPending = true;
            //定时延迟2s
            mHandler.postDelayed(mExitRunnable, 2000);
        } else {
            mExitPending = false;
        }
    }
    //退出app
    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        boolean handled = true;
        if (keycode == KeyEvent.KEYCODE_BACK) {
            startExitTimer();
            if (mExitPending) {
                showToast("再按一次退出应用");
            } else {
                // The pending runnable is removed before restartApp so that it does not fire
                // afterwards.
                cancelExitTimer();
                ActivityStack.getInstance().restartApp(mContext.getApplicationContext());
            }
        } else {
            // Only back is consumed here; other keys get the default handling.
            handled = super.onKeyDown(keycode, event);
        }
        return handled;
    }
}
