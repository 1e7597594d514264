/*
 * Dialog fragment that makes the user type the code shown in a server-supplied image. When it
 * starts, it sizes its window and asks the presenter for an image for the phone and type taken
 * from its arguments. The presenter answers through showCodeImage, or through onVerifySuccess once
 * a submitted code is accepted. A tap on the image fetches a new one, and the send button submits
 * the typed code. An accepted code is posted on the EventBus and the dialog closes.
 */
package com.telvovan.eggplant.fragment.verifyCode;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.telvovan.commonlib.util.AppUtils;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.binding.FragmentVerifyCodeBinding;
import com.telvovan.libcore.base.BaseFragment;
import com.telvovan.libcore.model.CodeImageBean;
import com.telvovan.libcore.model.event.VerifyCodeEvent;

import org.greenrobot.eventbus.EventBus;

public class VerifyCodeFragment extends BaseFragment implements VerifyCodeContract.VerifyCodeView {

    private FragmentVerifyCodeBinding binding;
    private VerifyCodeContract.Presenter presenter;
    private String codeType;
    private String phone;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new VerifyCodePresenter(this);
        // The arguments bundle must be set before creation; "type" and "phone" are read once here
        // and reused for every image request and verify call.
        codeType = getArguments().getString("type");
        phone = getArguments().getString("phone");
    }

    @Override
    protected View getContentView(LayoutInflater inflater, LinearLayout llContentRoot) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_verify_code, llContentRoot, false);
        binding.setFragment(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // Shown as a dialog with no title bar, and touches outside do not dismiss it.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(R.drawable.bg_round_ffffff);
        // Integer arithmetic on the screen width: a 1080 px screen gives 1080 * 4 / 5 = 864 px.
        window.getAttributes().width = AppUtils.getScreenWidth(getActivity()) * 4 / 5;
        refreshCodeImage();
        showContentView();
    }

    @Override
    protected void emptyClick() {

    }

    private void refreshCodeImage() {
        CodeImageBean.Req body = new CodeImageBean.Req(phone, codeType);
        presenter.requestCodeImage(body);
    }

    @Override
    public void showCodeImage(CodeImageBean.Res res) {
        // The image arrives as Base64 text; it is decoded to raw bytes and Glide loads them into
        // ivRefresh without an animation.
        Glide.with(getActivity())
                .load(Base64.decode(res.getImg(), Base64.DEFAULT))
                .dontAnimate()
                .into(binding.ivRefresh);
    }

    @Override
    public void onVerifySuccess() {
        // The event carries the code the user typed, and the dialog closes only after the event is
        // posted.
        VerifyCodeEvent event = new VerifyCodeEvent(1);
        event.setImageCode(binding.etImageCode.getText().toString());
        EventBus.getDefault().post(event);
        dismiss();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.iv_close:
                dismiss();
                break;
            // Tapping the image asks for a fresh one with the same phone and type.
            case R.id.iv_image_code:
                refreshCodeImage();
                break;
            case R.id.tv_sms_send:
                presenter.verifyImageCode(binding.etImageCode.getText().toString(), phone, codeType);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view that was attached in the presenter's constructor.
        if (presenter != null) {
            presenter.detachView();
        }
    }

}
