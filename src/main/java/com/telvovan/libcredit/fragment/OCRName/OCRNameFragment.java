/*
 * Drives the ID card step: it first runs the card-scan SDK setup off the main thread, then lets
 * the user scan each side of the card with the camera, saves each scan as a JPEG in the cache
 * directory and uploads both sides once both are held. The presenter's OCR reply fills the name
 * and ID fields, and the next button sends those fields for real-name verification, whose success
 * posts OCRNameSuccessEvent. A retry prompt clears both scans, so upload and the next step wait
 * for two new ones.
 */
package com.telvovan.libcredit.fragment.OCRName;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.idcardlib.util.Util;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.telvovan.commonlib.util.AppUtils;
import com.telvovan.commonlib.util.RoundCornerTransform;
import com.telvovan.commonlib.util.Logger;
import com.telvovan.commonlib.util.StorageUtils;
import com.telvovan.libcore.base.BaseFragment;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.model.UploadIdCardBean;
import com.telvovan.libcore.model.event.OCRNameSuccessEvent;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.binding.FragmentOcrNameBinding;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OCRNameFragment extends BaseFragment implements OCRNameContract.OCRNameView {

    /**
     * Upload bodies for the last saved front and back scans; both must be non-null before the
     * upload runs, and showRetryDialog sets both back to null.
     */
    private RequestBody frontImage;
    private RequestBody backImage;
    private FragmentOcrNameBinding binding;
    private OCRNamePresenter presenter;
    /**
     * Sent with both the card upload and the verification request.
     */
    private String productId;

    @Override
    protected View getContentView(LayoutInflater inflater, LinearLayout parent) {
        binding = DataBindingUtil.inflate(inflater, R.layout.libcredit_fragment_ocr_name, parent, false);
        binding.setFragment(this);
        productId = getArguments().getString("pid");
        // Falls back to "11" when no product id is passed.
        if (TextUtils.isEmpty(productId))
            productId = "11";
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        initOcrSdk();
        presenter = new OCRNamePresenter(this);
    }

    @Override
    protected void emptyClick() {
        // Reruns only the SDK setup when the user taps the empty view after a failed setup; the
        // presenter created in initData is kept.
        initOcrSdk();
    }

    private void initOcrSdk() {
        showLoadingView();
        Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(Subscriber<? super Long> subscriber) {
                try {
                    com.megvii.b.b_2 idCardDetect = new com.megvii.b.b_2(mActiviy);
                    com.megvii.a.b_2 config = new com.megvii.a.b_2(mActiviy);
                    idCardDetect.a(config);
                    //初始化授权
                    idCardDetect.c(GlobalData.token + Util.getUUIDString(mActiviy));
                    subscriber.onNext(config.a());
                    subscriber.onCompleted();
                } catch (Exception exception) {
                    Logger.printError(exception);
                    // No network
                    mActiviy.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showNoNetView();
                        }
                    });
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long expiredTime) {
                // A value above zero shows the content; zero or less, e.g. 0, shows the no-network
                // view.
                if (expiredTime > 0) { // OCR检测成功
                    showContentView();
                } else { // 权能过期
                    showNoNetView();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        // Both card tiles request camera and storage permissions, then open the scanner with side
        // 0 for the front or 1 for the back; both use request code 1001, and onActivityResult
        // tells the sides apart by the returned side extra.
        if (viewId == R.id.rl_font) {
            //正面照
            adjustSoftInput();
            RxPermissions.getInstance(mActiviy)
                    .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted)  //用户允许使用相机，跳转卡片识别界面, side : 0 正面 1 反面
                            {
                                Intent idcardIntent = new Intent(mActiviy, IDCardScanActivity.class);
                                idcardIntent.putExtra("side", 0);
                                idcardIntent.putExtra("isvertical", false);
                                startActivityForResult(idcardIntent, 1001);
                            } else // 用户不允许使用相机
                                AppUtils.showPermissionDenied(mContext, "相机");
                        }
                    });
        } else if (viewId == R.id.rl_back) {
            //反面照
            adjustSoftInput();
            RxPermissions.getInstance(mActiviy)
                    .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {//用户允许使用相机，跳转卡片识别界面, side : 0 正面 1 反面
                                Intent idcardIntent = new Intent(mActiviy, IDCardScanActivity.class);
                                idcardIntent.putExtra("side", 1);
                                idcardIntent.putExtra("isvertical", false);
                                startActivityForResult(idcardIntent, 1001);
                            } else //用户不允许使用相机
                                AppUtils.showPermissionDenied(mContext, "相机");
                        }
                    });
        } else if (viewId == R.id.btn_next) {
            // Name and ID number must be filled and both scans shown before verification; the
            // number's format checks happen in the presenter.
            if (TextUtils.isEmpty(binding.unameEdit.getText().toString())) {
                showToast("请先输入姓名");
                return;
            }
            if (TextUtils.isEmpty(binding.idCardEdit.getText().toString())) {
                showToast("请先输入身份证号");
                return;
            }
            // An image becomes visible only after its scan was saved, so a GONE image means that
            // side has no saved scan.
            if (binding.frontImage.getVisibility() == View.GONE || binding.backImage.getVisibility() == View.GONE) {
                showToast("请先扫描身份证");
                return;
            }
            presenter.verifyRealName(binding.unameEdit.getText().toString(), binding.idCardEdit.getText().toString(), productId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            byte[] idcardImg = data.getByteArrayExtra("idcardImg");
            //side : 0 正 1 反
            int side = data.getIntExtra("side", 0);
            if (side == 0) {
                File file = AppUtils.saveBytesToFile(idcardImg, StorageUtils.getCacheDirectory(mContext).getAbsolutePath(), "front.jpg");
                // If saving fails this scan is neither shown nor stored, so a side never saved
                // keeps upload and the next step waiting for a rescan.
                if (file == null) {
                    Logger.debug("文件存储失败");
                    return;
                }
                binding.frontExampleImage.setVisibility(View.GONE);
                binding.frontImage.setVisibility(View.VISIBLE);
                // The body reads from front.jpg in the cache directory; a later front scan
                // overwrites that file and replaces this body.
                frontImage = RequestBody.create(MediaType.parse("image/jpeg"), file);
                Glide.with(this).load(idcardImg).transform(new BitmapTransformation[]{new RoundCornerTransform(mContext, 8)}).into(binding.frontImage);
                // Upload starts only when both sides are held: scanning the front first uploads
                // nothing, then scanning the back sends both. Rescanning either side afterwards
                // uploads both again.
                if (frontImage != null && backImage != null) {
                    showProgressDialog();
                    presenter.uploadIdCardImages(productId, frontImage, backImage);
                }
            } else {
                File file = AppUtils.saveBytesToFile(idcardImg, StorageUtils.getCacheDirectory(mContext).getAbsolutePath(), "back.jpg");
                if (file == null) {
                    Logger.debug("文件存储失败");
                    return;
                }
                binding.backExampleImage.setVisibility(View.GONE);
                binding.backImage.setVisibility(View.VISIBLE);
                backImage = RequestBody.create(MediaType.parse("image/jpeg"), file);
                Glide.with(this).load(idcardImg).transform(new BitmapTransformation[]{new RoundCornerTransform(mContext, 8)}).into(binding.backImage);
                if (frontImage != null && backImage != null) {
                    showProgressDialog();
                    presenter.uploadIdCardImages(productId, frontImage, backImage);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();
    }

    @Override
    public void onOcrResult(UploadIdCardBean result) {
        // OCR values are filled in only when both fields are empty, so text typed in either field
        // keeps both fields untouched.
        if (TextUtils.isEmpty(binding.unameEdit.getText().toString()) && TextUtils.isEmpty(binding.idCardEdit.getText().toString())) {
            binding.unameEdit.setText(result.getName());
            binding.idCardEdit.setText(result.getIdcardNum());
        }
    }

    @Override
    public void showRetryDialog(String message) {
        // The dialog cannot be cancelled; its only button restores the example images and drops
        // both upload bodies, so two new scans are needed before the next upload or the next step.
        new AlertDialog.Builder(mContext)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("重新识别", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        binding.frontExampleImage.setVisibility(View.VISIBLE);
                        binding.frontImage.setVisibility(View.GONE);
                        binding.backExampleImage.setVisibility(View.VISIBLE);
                        binding.backImage.setVisibility(View.GONE);
                        frontImage = null;
                        backImage = null;
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void showFailure(String code, String message) {
        showToast(message);
    }

    @Override
    public void onVerifySuccess() {
        showToast("身份认证成功");
        EventBus.getDefault().post(new OCRNameSuccessEvent());
    }

    // 隐藏软键盘
    private void adjustSoftInput() {
        // Called before opening the scanner so the soft keyboard stays hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
