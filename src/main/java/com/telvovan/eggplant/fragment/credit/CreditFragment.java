/*
 * Shows the user's credit-authorization checklist, drawn from the auth-status bean cached in
 * GlobalData. A pull-to-refresh, login or network change asks CreditPresenter to load status for
 * pid "11". The presenter answers through onAuthStatusLoaded or onAuthStatusFailed, which end the
 * refresh; a successful load also redraws the rows in updateAuthViews. Success events from the
 * separate auth screens, arriving over EventBus, mark their step as "1" in the cached bean, start
 * the next step and trigger a refresh, but only while MainActivity.currentTag is this tab. The
 * fragment registers with EventBus when its view is inflated and unregisters in onDestroyView.
 */
package com.telvovan.eggplant.fragment.credit;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvovan.commonlib.util.AppUtils;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.activity.main.MainActivity;
import com.telvovan.eggplant.binding.FragmentCreditBinding;
import com.telvovan.libcore.base.BaseFragment;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.model.AuthStatusBean;
import com.telvovan.libcore.model.event.ApplyFaceAuthSuccessEvent;
import com.telvovan.libcore.model.event.BindBankOKEvent;
import com.telvovan.libcore.model.event.LoginOKEvent;
import com.telvovan.libcore.model.event.LogoutEvent;
import com.telvovan.libcore.model.event.NetworkChangeEvent;
import com.telvovan.libcore.model.event.OCRNameSuccessEvent;
import com.telvovan.libcore.model.event.PersonalSuccessEvent;
import com.telvovan.libcore.model.event.YysSuccessEvent;
import com.telvovan.libcore.model.event.ZhimaSuccessEvent;
import com.telvovan.libcredit.activity.ApplyYYSAuthActivity;
import com.telvovan.libcredit.activity.ApplyZhiMaAuth.ApplyZhiMaAuthActivity;
import com.telvovan.libcredit.activity.BankBindActivity;
import com.telvovan.libcredit.activity.FaceActivity;
import com.telvovan.libcredit.activity.OCRNameActivity;
import com.telvovan.libcredit.activity.PersonalInfoActivity;
import com.telvovan.eggplant.utils.Navigator;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreditFragment extends BaseFragment implements CreditContract.CreditView {
    /**
     * Set in getContentView, so it must not be used before the view has been inflated.
     */
    private FragmentCreditBinding binding;
    /**
     * Created in initData; the refresh handler and the login and network events all call it
     * through refreshAuthStatus.
     */
    private CreditPresenter presenter;

    @Override
    protected View getContentView(LayoutInflater inflater, LinearLayout parent) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_credit,parent, false);
        binding.setFragment(this);
        // Registering here pairs with the unregister in onDestroyView, so events are delivered
        // only while a binding exists.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // Header height follows the screen width at a 375:170 ratio
        int height = AppUtils.getScreenWidth(mContext) * 170 / 375;
        // Example: on a screen 1080 px wide, 1080 * 170 / 375 = 489 px; multiplying before
        // dividing keeps the precision that 1080 / 375 * 170 = 340 would lose.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
        binding.llHead.setLayoutParams(layoutParams);

        showContentView();
        // The presenter is attached to this view here, before the pull handler is installed that
        // can call it.
        presenter = new CreditPresenter(this);
        binding.refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests the scroll view rather than the content argument, so a pull starts a
                // refresh only when the scroll view is already at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, binding.scrollView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Also reached through autoRefresh() in the event handlers, because
                // PtrFrameLayout's autoRefresh calls onRefreshBegin.
                refreshAuthStatus();
            }
        });
    }

    /**
     * Loads status only for a logged-in user; otherwise it just ends any refresh in progress.
     */
    private void refreshAuthStatus(){
        if(GlobalData.isLoggedIn){
            presenter.loadAuthStatus("11");
        }else {
            // Without this call, a pull made while logged out would leave the refresh header
            // spinning, because no presenter callback would arrive to end it.
            binding.refreshLayout.refreshComplete();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Setting currentTag is what lets the success-event handlers below act; while another tab
        // is current they do nothing.
        if(isVisibleToUser){
            MainActivity.currentTag = MainActivity.creditTag;
            // Redraws from the cached bean without a network request.
            updateAuthViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOKEvent(LoginOKEvent event) {
        refreshAuthStatus();
    }

    /**
     * A network change reloads status, so the checklist recovers after connectivity returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkChangeEvent(NetworkChangeEvent event) {
        refreshAuthStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // Only redraws from whatever bean GlobalData holds after logout; no request is made.
        updateAuthViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOCRNameSuccessEvent(OCRNameSuccessEvent event) {
        // Marks key "15" as "1" in the cached bean first, so the rows and any click already treat
        // the step as done, then startNextAuthStep runs and autoRefresh reloads status from the
        // server.
        if (MainActivity.currentTag == MainActivity.creditTag) {
            AuthStatusBean.setStatus(GlobalData.authStatusBean, "15", "1");
            Navigator.startNextAuthStep(mActiviy);
            binding.refreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYysSuccessEvent(YysSuccessEvent event) {
        // Acts only when event.isFlag() is true; any other operator event is ignored even on this
        // tab.
        if (MainActivity.currentTag == MainActivity.creditTag && event.isFlag()) {
            AuthStatusBean.setStatus(GlobalData.authStatusBean, "3", "1");
            Navigator.startNextAuthStep(mActiviy);
            binding.refreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZhimaSuccessEvent(ZhimaSuccessEvent event) {
        if (MainActivity.currentTag == MainActivity.creditTag) {
            AuthStatusBean.setStatus(GlobalData.authStatusBean, "2", "1");
            Navigator.startNextAuthStep(mActiviy);
            binding.refreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalSuccessEvent(PersonalSuccessEvent event) {
        if (MainActivity.currentTag == MainActivity.creditTag) {
            AuthStatusBean.setStatus(GlobalData.authStatusBean, "1", "1");
            Navigator.startNextAuthStep(mActiviy);
            binding.refreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyFaceAuthSuccessEvent(ApplyFaceAuthSuccessEvent event) {
        // Only events whose getFrom() is "1" are handled; that is the same value this fragment
        // passes as businessType when it opens FaceActivity.
        if (MainActivity.currentTag == MainActivity.creditTag && "1".equals(event.getFrom())) {
            AuthStatusBean.setStatus(GlobalData.authStatusBean, "14", "1");
            Navigator.startNextAuthStep(mActiviy);
            binding.refreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindBankOKEvent(BindBankOKEvent event) {
        if (MainActivity.currentTag == MainActivity.creditTag) {
            AuthStatusBean.setStatus(GlobalData.authStatusBean, "18", "1");
            Navigator.startNextAuthStep(mActiviy);
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_name:
                if(GlobalData.isLoggedIn){
                    // A status of "2" is not "1", so an expired step can be reopened as well as an
                    // unstarted one.
                    if(!"1".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "15"))){
                        Intent intent = new Intent(mContext, OCRNameActivity.class);
                        intent.putExtra("pid", "11");
                        startActivity(intent);
                    }
                }else {
                    Navigator.startLogin(mActiviy);
                }
                break;
            case R.id.ll_yys:
                if (GlobalData.isLoggedIn) {
                    if(!"1".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "15"))){
                        Intent intent = new Intent(mContext, OCRNameActivity.class);
                        intent.putExtra("pid", "11");
                        startActivity(intent);
                    }else if(!"1".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "3"))){
                        Intent intent = new Intent(mContext, ApplyYYSAuthActivity.class);
                        intent.putExtra("pid", "11");
                        startActivity(intent);
                    }
                } else {
                    Navigator.startLogin(mActiviy);
                }
                break;
            case R.id.ll_zhima:
                if (GlobalData.isLoggedIn) {
                    if(!"1".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "15"))){
                        Intent intent = new Intent(mContext, OCRNameActivity.class);
                        intent.putExtra("pid", "11");
                        startActivity(intent);
                    }else if(!"1".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "2"))){
                        Intent intent = new Intent(mContext, ApplyZhiMaAuthActivity.class);
                        intent.putExtra("pid", "11");
                        startActivity(intent);
                    }
                } else {
                    Navigator.startLogin(mActiviy);
                }
                break;
            case R.id.ll_personal:
                if (GlobalData.isLoggedIn) {
                    // Unlike the other rows, personal info opens directly without checking key
                    // "15".
                    if(!"1".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "1"))){
                        Intent intent = new Intent(mContext, PersonalInfoActivity.class);
                        intent.putExtra("pid", "11");
                        startActivity(intent);
                    }
                } else {
                    Navigator.startLogin(mActiviy);
                }
                break;
            case R.id.ll_face:
                if (GlobalData.isLoggedIn) {
                    if(!"1".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "15"))){
                        Intent intent = new Intent(mContext, OCRNameActivity.class);
                        intent.putExtra("pid", "11");
                        startActivity(intent);
                    }else if(!"1".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "14"))){
                        Intent intent = new Intent(mContext, FaceActivity.class);
                        // The face screen also gets businessType "1", which comes back as
                        // getFrom() in ApplyFaceAuthSuccessEvent and is checked in
                        // onApplyFaceAuthSuccessEvent.
                        intent.putExtra("businessType", "1");
                        intent.putExtra("pid", "11");
                        startActivity(intent);
                    }
                } else {
                    Navigator.startLogin(mActiviy);
                }
                break;
            case R.id.ll_bank:
                if (GlobalData.isLoggedIn) {
                    if(!"1".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "15"))){
                        Intent intent = new Intent(mContext, OCRNameActivity.class);
                        intent.putExtra("pid", "11");
                        startActivity(intent);
                    }else if (!"1".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "18"))) {
                        Intent intent = new Intent(mContext, BankBindActivity.class);
                        intent.putExtra("pid", "11");
                        startActivity(intent);
                    }
                } else {
                    Navigator.startLogin(mActiviy);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events from reaching handlers that use binding after the view
        // is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onAuthStatusLoaded(AuthStatusBean bean) {
        // The refresh is ended before anything else, so the header stops spinning whatever the
        // bean holds.
        binding.refreshLayout.refreshComplete();
        // A null result keeps the previously cached bean, and the rows are still redrawn from it.
        if(bean != null){
            GlobalData.authStatusBean = bean;
        }
        updateAuthViews();
    }

    @Override
    public void onAuthStatusFailed(String message) {
        // On failure the cached bean and the rows stay as they were; only the spinner stops and
        // the message is shown.
        binding.refreshLayout.refreshComplete();

        showToast(message);
    }

    private void updateAuthViews(){
        // The header image depends only on getCreditStatus() being "1"; any other value shows the
        // uncredited background.
        if ("1".equals(GlobalData.authStatusBean.getCreditStatus())) {
            binding.llHead.setBackgroundResource(R.mipmap.ic_credit);
        } else {
            binding.llHead.setBackgroundResource(R.mipmap.ic_uncredit);
        }

        // Each row follows the same three-way rule: "0" shows the action label in orange with the
        // arrow, and "2" shows the expired label in orange with the arrow. Any other value
        // returned, such as "1", shows the done label in gray with the arrow hidden.
        if ("0".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "15"))) {
            binding.tvName.setText("去认证");
            binding.tvName.setTextColor(0xFFFF4F01);
            binding.ivName.setVisibility(View.VISIBLE);
        } else if("2".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "15"))) {
            binding.tvName.setText("已失效");
            binding.tvName.setTextColor(0xFFFF4F01);
            binding.ivName.setVisibility(View.VISIBLE);
        } else {
            binding.tvName.setText("已认证");
            binding.tvName.setTextColor(0xFF999999);
            // INVISIBLE, not GONE, so the label keeps its position whether or not the arrow shows.
            binding.ivName.setVisibility(View.INVISIBLE);
        }

        if ("0".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "3"))) {
            binding.tvYys.setText("去授权");
            binding.tvYys.setTextColor(0xFFFF4F01);
            binding.ivYys.setVisibility(View.VISIBLE);
        } else if("2".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "3"))) {
            binding.tvYys.setText("已失效");
            binding.tvYys.setTextColor(0xFFFF4F01);
            binding.ivYys.setVisibility(View.VISIBLE);
        } else {
            binding.tvYys.setText("已授权");
            binding.tvYys.setTextColor(0xFF999999);
            binding.ivYys.setVisibility(View.INVISIBLE);
        }

        if ("0".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "2"))) {
            binding.tvZhima.setText("去认证");
            binding.tvZhima.setTextColor(0xFFFF4F01);
            binding.ivZhima.setVisibility(View.VISIBLE);
        } else if("2".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "2"))) {
            binding.tvZhima.setText("已失效");
            binding.tvZhima.setTextColor(0xFFFF4F01);
            binding.ivZhima.setVisibility(View.VISIBLE);
        } else {
            binding.tvZhima.setText("已认证");
            binding.tvZhima.setTextColor(0xFF999999);
            binding.ivZhima.setVisibility(View.INVISIBLE);
        }

        if ("0".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "1"))) {
            binding.tvPersonal.setText("去认证");
            binding.tvPersonal.setTextColor(0xFFFF4F01);
            binding.ivPersonal.setVisibility(View.VISIBLE);
        } else if("2".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "1"))) {
            binding.tvPersonal.setText("已失效");
            binding.tvPersonal.setTextColor(0xFFFF4F01);
            binding.ivPersonal.setVisibility(View.VISIBLE);
        } else {
            binding.tvPersonal.setText("已认证");
            binding.tvPersonal.setTextColor(0xFF999999);
            binding.ivPersonal.setVisibility(View.INVISIBLE);
        }

        if ("0".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "14"))) {
            binding.tvFace.setText("去认证");
            binding.tvFace.setTextColor(0xFFFF4F01);
            binding.ivFace.setVisibility(View.VISIBLE);
        } else if("2".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "14"))) {
            binding.tvFace.setText("已失效");
            binding.tvFace.setTextColor(0xFFFF4F01);
            binding.ivFace.setVisibility(View.VISIBLE);
        } else {
            binding.tvFace.setText("已认证");
            binding.tvFace.setTextColor(0xFF999999);
            binding.ivFace.setVisibility(View.INVISIBLE);
        }

        // The bank row uses the same rule with bind-card wording in place of verify wording.
        if ("0".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "18"))) {
            binding.tvBank.setText("去绑卡");
            binding.tvBank.setTextColor(0xFFFF4F01);
            binding.ivBank.setVisibility(View.VISIBLE);
        } else if("2".equals(AuthStatusBean.getStatus(GlobalData.authStatusBean, "18"))) {
            binding.tvBank.setText("已失效");
            binding.tvBank.setTextColor(0xFFFF4F01);
            binding.ivBank.setVisibility(View.VISIBLE);
        } else {
            binding.tvBank.setText("已绑卡");
            binding.tvBank.setTextColor(0xFF999999);
            binding.ivBank.setVisibility(View.INVISIBLE);
        }

    }
}
