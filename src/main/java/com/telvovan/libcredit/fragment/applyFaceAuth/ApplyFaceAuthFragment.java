/*
 * Drives a liveness-check screen. On load it runs a license check off the main thread and shows
 * either the start panel or a failure panel, depending on the result. A confirm or retry tap
 * requests camera and storage permissions and launches LivenessActivity. onActivityResult then
 * either maps the failure type to an error panel, or saves the captured images, encodes them as
 * Base64 and hands them to the presenter for upload. The presenter calls back startCountdown or
 * showError, and success ends with ApplyFaceAuthSuccessEvent carrying the businessType argument,
 * posted after a three-second countdown or a skip tap. showState keeps at most one panel visible
 * at a time.
 */
package com.telvovan.libcredit.fragment.applyFaceAuth;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.megvii.livenessdetection.Detector;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.LivenessActivity;
import com.megvii.livenesslib.bean.FaceResultBean;
import com.megvii.livenesslib.util.ConUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.telvovan.commonlib.util.AppUtils;
import com.telvovan.commonlib.util.FileUtils;
import com.telvovan.commonlib.util.Logger;
import com.telvovan.libcore.base.BaseFragment;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.model.event.ApplyFaceAuthSuccessEvent;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.binding.ApplyFaceAuthFragmentBinding;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The fragment's arguments must hold "businessType", read at upload and on success, and "pid",
 * read at upload.
 */
public class ApplyFaceAuthFragment extends BaseFragment implements ApplyFaceAuthContract.ContractView {

    /**
     * When true, startCountdown moves on by itself after three one-second ticks; when false, only
     * the skip link is offered.
     */
    private boolean needCountdown = true;

    /**
     * Links the LivenessActivity launch in onClick to its result in onActivityResult; results with
     * any other request code are ignored.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Panel selectors for showState: INIT shows the start panel, RECOGNIZE the loading panel
     * during upload, RECOGNIZE_ERROR the failure panel, AGREEMENT the success panel, and FAIL the
     * top action panel used when the license check does not pass.
     */
    private static final int STATE_INIT = 1000;
    private static final int STATE_RECOGNIZE = 1001;
    private static final int STATE_RECOGNIZE_ERROR = 1002;
    private static final int STATE_AGREEMENT = 1003;
    private static final int STATE_FAIL = 1004;

    private ApplyFaceAuthFragmentBinding binding;

    private ApplyFaceAuthPresenter presenter;

    /**
     * Kept so that the skip tap and the final tick can stop the countdown timer.
     */
    private Subscription countdownSubscription;
    /**
     * Seconds left in the countdown; startCountdown sets it to 3 and each tick lowers it by one.
     */
    private int countdwonSeconds;

    // 将文件转换成Base64
    public static String readFileAsBase64(File file) {

        // Stays null if opening, reading or encoding throws, so callers get null instead of an
        // exception.
        String base64 = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            // The buffer is sized from file.length() cast to int and filled with a single read
            // call.
            byte[] buffer = new byte[(int) file.length()];
            fis.read(buffer);
            fis.close();
            // Base64.DEFAULT puts line breaks into longer output, and the string is passed on
            // unchanged.
            base64 = Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Also closes the stream on the failure path, where an exception skipped the close
            // above.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return base64;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter attaches this fragment as its view in its constructor, which is how its
        // callbacks reach startCountdown and showError here.
        presenter = new ApplyFaceAuthPresenter(this);
    }

    @Override
    protected View getContentView(LayoutInflater inflater, LinearLayout parent) {
        binding = DataBindingUtil.inflate(inflater, R.layout.libcredit_fragment_apply_face_auth, parent, false);
        // Exposes the fragment to the layout's data-binding expressions.
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // Starts with the license check; no panel becomes visible until that check reports back.
        checkLicense();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * face++联网授权
     */
    private void checkLicense() {
        // The loading view stays up until the check's result is handled on the main thread.
        showLoadingView();
        Observable.create(new Observable.OnSubscribe<Long>() {
            @Override
            public void call(final Subscriber<? super Long> subscriber) {
                try {
                    com.megvii.b.b_2 mlicense = new com.megvii.b.b_2(mActiviy);
                    final LivenessLicenseManager manager = new LivenessLicenseManager(mActiviy);
                    mlicense.a(manager);
                    mlicense.c(GlobalData.token + ConUtil.getUUIDString(mActiviy));
                    // Emits the Long returned by manager.a() once the calls above have run; the
                    // observer treats a positive value as a pass.
                    subscriber.onNext(manager.a());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Logger.error(e);
                    // On an exception only completion is signalled, so no value is emitted and the
                    // callback below does not run.
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                showContentView();
                // For example, 1 or any other positive value shows the start panel, while 0 or a
                // negative value shows the failure panel, whose tap calls checkLicense again.
                if (aLong > 0) {
                    showState(STATE_INIT);
                } else {
                    showState(STATE_FAIL);
                }
            }
        });
    }

    @Override
    protected void emptyClick() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            // RxPermissions emits true only when every requested permission is granted; the
            // liveness screen is then started for a result keyed by REQUEST_CODE.
            RxPermissions.getInstance(mActiviy).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                Intent intent = new Intent(mContext, LivenessActivity.class);
                                startActivityForResult(intent, REQUEST_CODE);

                            } else {
                                // On denial only a toast is shown and the current panel stays as
                                // it is.
                                AppUtils.showToast(mContext, "相机");
                            }
                        }
                    });
        } else if (id == R.id.btn_retry) {
            // Retry from the failure panel runs the same permission request and launch as confirm.
            RxPermissions.getInstance(mActiviy).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            if (aBoolean) {
                                Intent intent = new Intent(mContext, LivenessActivity.class);
                                startActivityForResult(intent, REQUEST_CODE);

                            } else {
                                AppUtils.showToast(mContext, "相机");
                            }
                        }
                    });
        } else if (id == R.id.ll_top_action || id == R.id.btn_cancel) {
            // Both the failure panel and cancel rerun the license check, which shows the loading
            // view again and picks the panel afresh.
            checkLicense();
        } else if (id == R.id.tv_skip) {
            // Stops any running countdown first, so that its final tick cannot post the success
            // event a second time.
            if (countdownSubscription != null)
                countdownSubscription.unsubscribe();
            showToast("人脸识别认证成功");
            // Posts the same event as the countdown's final tick, carrying the businessType
            // argument.
            EventBus.getDefault().post(new ApplyFaceAuthSuccessEvent(getArguments().getString("businessType")));
        }
    }

    private void showState(int state) {
        // All five panels are hidden first so that only the selected one shows; an unknown state
        // leaves every panel hidden.
        binding.rlFaceStart.setVisibility(View.GONE);
        binding.llFaceLoading.setVisibility(View.GONE);
        binding.llFaceFail.setVisibility(View.GONE);
        binding.llFaceSuccess.setVisibility(View.GONE);
        binding.llTopAction.setVisibility(View.GONE);
        switch (state) {
            case STATE_INIT:
                binding.rlFaceStart.setVisibility(View.VISIBLE);
                break;
            case STATE_RECOGNIZE:
                binding.llFaceLoading.setVisibility(View.VISIBLE);
                break;
            case STATE_RECOGNIZE_ERROR:
                binding.llFaceFail.setVisibility(View.VISIBLE);
                break;
            case STATE_AGREEMENT:
                binding.llFaceSuccess.setVisibility(View.VISIBLE);
                break;
            case STATE_FAIL:
                binding.llTopAction.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or any other result code, leaves the current panel unchanged.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The liveness screen returns its outcome under the "faceResultBean" extra.
            FaceResultBean bean = (FaceResultBean) data.getSerializableExtra("faceResultBean");
            // A null failure type means detection passed, so the images are uploaded while the
            // loading panel shows.
            if (bean.getType() == null) {
                showState(STATE_RECOGNIZE);
                uploadResultImages(bean);
            } else {
                // ACTIONBLEND, FACENOTCONTINUOUS and TIMEOUT get a specific hint and hide the code
                // line. NOTVIDEO, FACELOSTNOTCONTINUOUS, MASK and TOOMANYFACELOST show a generic
                // hint with codes 0001 to 0004, and any other type shows code 9999.
                if (bean.getType() == Detector.DetectionFailedType.ACTIONBLEND) {
                    binding.tvFaceNoPassWarn.setText("识别未通过，请尽可能按提示操作");
                    binding.tvFaceFailed.setVisibility(View.GONE);
                    showState(STATE_RECOGNIZE_ERROR);
                } else if (bean.getType() == Detector.DetectionFailedType.FACENOTCONTINUOUS) {
                    binding.tvFaceNoPassWarn.setText("由于人脸动作过快导致的非连续");
                    binding.tvFaceFailed.setVisibility(View.GONE);
                    showState(STATE_RECOGNIZE_ERROR);
                } else if (bean.getType() == Detector.DetectionFailedType.TIMEOUT) {
                    binding.tvFaceNoPassWarn.setText("操作超时，请在有效时间内完成操作");
                    binding.tvFaceFailed.setVisibility(View.GONE);
                    showState(STATE_RECOGNIZE_ERROR);
                } else if (bean.getType() == Detector.DetectionFailedType.NOTVIDEO) {
                    binding.tvFaceNoPassWarn.setText("识别未通过，请重试");
                    binding.tvFaceFailed.setText("错误码：0001");
                    binding.tvFaceFailed.setVisibility(View.VISIBLE);
                    showState(STATE_RECOGNIZE_ERROR);
                } else if (bean.getType() == Detector.DetectionFailedType.FACELOSTNOTCONTINUOUS) {
                    binding.tvFaceNoPassWarn.setText("识别未通过，请重试");
                    binding.tvFaceFailed.setText("错误码：0002");
                    binding.tvFaceFailed.setVisibility(View.VISIBLE);
                    showState(STATE_RECOGNIZE_ERROR);
                } else if (bean.getType() == Detector.DetectionFailedType.MASK) {
                    binding.tvFaceNoPassWarn.setText("识别未通过，请重试");
                    binding.tvFaceFailed.setText("错误码：0003");
                    binding.tvFaceFailed.setVisibility(View.VISIBLE);
                    showState(STATE_RECOGNIZE_ERROR);
                } else if (bean.getType() == Detector.DetectionFailedType.TOOMANYFACELOST) {
                    binding.tvFaceNoPassWarn.setText("识别未通过，请重试");
                    binding.tvFaceFailed.setVisibility(View.VISIBLE);
                    binding.tvFaceFailed.setText("错误码：0004");
                    showState(STATE_RECOGNIZE_ERROR);
                } else {
                    binding.tvFaceNoPassWarn.setText("识别未通过，请重试");
                    binding.tvFaceFailed.setVisibility(View.VISIBLE);
                    binding.tvFaceFailed.setText("错误码：9999");
                    showState(STATE_RECOGNIZE_ERROR);
                }
            }

        }
    }

    private void uploadResultImages(FaceResultBean bean) {
        // The five images are handled the same way. When an image's bytes are present, they are
        // written to a fixed-name file in the image directory and read back as Base64; absent
        // bytes or a null file leave that field null.
        String imageBestData = null;
        if (bean.getImageBestData() != null) {
            File imageBestFile = AppUtils.saveBytesToFile(bean.getImageBestData(), FileUtils.getImageDir(mContext).getAbsolutePath(), "imageBest.jpg");
            imageBestData = imageBestFile == null ? null : readFileAsBase64(imageBestFile);
        }
        String imageEnvData = null;
        if (bean.getImageEnvData() != null) {
            File imageEnvFile = AppUtils.saveBytesToFile(bean.getImageEnvData(), FileUtils.getImageDir(mContext).getAbsolutePath(), "imageEnv.jpg");
            imageEnvData = imageEnvFile == null ? null : readFileAsBase64(imageEnvFile);
        }
        String imageAction1Data = null;
        if (bean.getImageAction1() != null) {
            File imageAction1File = AppUtils.saveBytesToFile(bean.getImageAction1(), FileUtils.getImageDir(mContext).getAbsolutePath(), "imageAction1.jpg");
            imageAction1Data = imageAction1File == null ? null : readFileAsBase64(imageAction1File);
        }
        String imageAction2Data = null;
        if (bean.getImageAction2() != null) {
            File imageAction2File = AppUtils.saveBytesToFile(bean.getImageAction2(), FileUtils.getImageDir(mContext).getAbsolutePath(), "imageAction2.jpg");
            imageAction2Data = imageAction2File == null ? null : readFileAsBase64(imageAction2File);
        }
        String imageAction3Data = null;
        if (bean.getImageAction3() != null) {
            File imageAction3File = AppUtils.saveBytesToFile(bean.getImageAction3(), FileUtils.getImageDir(mContext).getAbsolutePath(), "imageAction3.jpg");
            imageAction3Data = imageAction3File == null ? null : readFileAsBase64(imageAction3File);
        }
        // The presenter gets the delta string, then the businessType and pid arguments, then the
        // five Base64 strings in this order.
        presenter.uploadFaceInfo(bean.getDelta(), getArguments().getString("businessType"), getArguments().getString("pid"), imageBestData, imageEnvData, imageAction1Data, imageAction2Data, imageAction3Data);
    }

    @Override
    public void startCountdown() {
        // Switches to the success panel before deciding how the user leaves it.
        showState(STATE_AGREEMENT);
        if (needCountdown) {
            // Trace: ticks at 1, 2 and 3 seconds take the count to 2, 1 and 0. The first two show
            // the seconds left in the label; the third shows the plain success text, stops the
            // timer and posts the success event.
            countdwonSeconds = 3;
            binding.tvSkip.setVisibility(View.VISIBLE);
            binding.tvAutoGo.setVisibility(View.VISIBLE);
            // Ticks arrive on the main thread, so the label can be updated directly.
            countdownSubscription = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    countdwonSeconds--;
                    if (countdwonSeconds == 0) {
                        binding.tvAutoGo.setText("人脸识别成功");
                    } else {
                        binding.tvAutoGo.setText("人脸识别成功(" + countdwonSeconds + "s)");
                    }

                    if (countdwonSeconds <= 0) {
                        if (countdownSubscription != null)
                            countdownSubscription.unsubscribe();
                        showToast("人脸识别认证成功");
                        EventBus.getDefault().post(new ApplyFaceAuthSuccessEvent(getArguments().getString("businessType")));
                    }
                }
            });
        } else {
            // Without a countdown the user leaves this panel only through the skip link.
            binding.tvSkip.setVisibility(View.VISIBLE);
            binding.tvAutoGo.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String code, String message) {
        // Shows the failure panel with the server's message on the code line; the code argument is
        // not displayed.
        binding.tvFaceNoPassWarn.setText("识别未通过，请重试");
        binding.tvFaceFailed.setVisibility(View.VISIBLE);
        binding.tvFaceFailed.setText(message);
        showState(STATE_RECOGNIZE_ERROR);
    }
}
