/*
 * Runs the full-screen launch screen. It first asks for external-storage write permission. Once
 * granted, it starts a one-second timer that opens MainActivity and closes the splash. It also
 * shows a saved splash image that can open a web page, and unpacks hybrid.zip when the framework
 * directory is empty. If permission is refused, a dialog ends the process. The timer subscription
 * and the presenter are released in onDestroy.
 */
package com.telvovan.eggplant.activity.splash;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.telvovan.commonlib.util.Logger;
import com.telvovan.commonlib.util.SpUtil;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.main.MainActivity;
import com.telvovan.eggplant.binding.ActivitySplashBinding;
import com.telvovan.libcore.activity.WebActivity;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.config.PrefKeys;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.apache.cordova.FileStorageHelper;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class SplashActivity extends BaseActivity implements SplashContract.SplashView {
    private SplashPresenter mPresenter;
    private Subscription mCountdown;

    private ActivitySplashBinding mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏，隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN);
        // Window features must be requested before any content is set, so both calls come before
        // super.onCreate.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View getContentView(LinearLayout llContentContainer) {
        mBinding = DataBindingUtil.inflate(mInflater, R.layout.activity_splash, llContentContainer, false);
        mBinding.setActivity(this);
        setTitleVisible(false);
        showContentView();
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
        final RxPermissions rxPermission = RxPermissions.getInstance(mContext);
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean grant) {
                        // Only a granted permission starts the countdown. On refusal the only
                        // button finishes the activity and calls System.exit(0).
                        if (grant) {
                            startCountdown();//跳转主页
                        } else {
                            new AlertDialog.Builder(SplashActivity.this).setTitle("提示").setMessage("检测到您未打开存储权限，会导致一部分功能无法正常使用，请到设置中打开存储权限").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                    System.exit(0);
                                }
                            }).create().show();
                        }
                    }
                });
    }

    private void startCountdown() {
        mPresenter = new SplashPresenter(this);
        // The timer fires on the main thread, so starting MainActivity and finishing happen on the
        // UI thread. The subscription is kept so a click or onDestroy can cancel it.
        mCountdown = Observable.timer(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        //如果splash活动没有finish，跳转到主页
                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                        finish();
                    }
                });

        //广告
        if (!TextUtils.isEmpty(SpUtil.getInstance().getString(PrefKeys.splashImgNameKey, ""))) {
            // 加载本地图片
            Glide.with(this)
                    .load(SpUtil.getInstance().getString(PrefKeys.splashImgFilePathKey, ""))
                    .into(mBinding.ivWelcome);

            mBinding.ivWelcome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转链接
                    String url = SpUtil.getInstance().getString("spash_img_url", "");
                    // Empty URLs and "#" are ignored, so such clicks leave the countdown running.
                    if (!TextUtils.isEmpty(url) && !"#".equals(url)) {
                        Logger.log("url--" + url);
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("url", url);
                        startActivityForResult(intent, 10001);
                        // Cancelling the timer stops it from opening MainActivity while the web
                        // page is open. Navigation then resumes in onActivityResult.
                        mCountdown.unsubscribe();
                    }
                }
            });

        }

        // Unpacking errors are only logged, so a bad archive does not stop the splash flow.
        try {
            unzipFrameworkIfMissing();
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    /**
     * 解压html到运行目录下
     * 如果存在了hybird静态资源的目录，就不用解压zip包了
     */
    private void unzipFrameworkIfMissing() {
        String framework = FileStorageHelper.getFramework(mContext);
        File[] files = new File(framework).listFiles();
        // listFiles returns null when the path is missing or not a directory. That case and an
        // empty directory both trigger unpacking; any existing file skips it.
        if (null == files || files.length <= 0) {
            String unZipDir = FileStorageHelper.getHybirdDir(mContext);
            FileStorageHelper.unZip2Sdcard(mContext, "hybrid.zip", unZipDir);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Any result for request 10001 opens MainActivity, whatever the result code.
            case 10001:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void emptyClick() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a pending timer from starting MainActivity after this activity is
        // gone.
        if (mCountdown != null) {
            mCountdown.unsubscribe();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
