/*
 * Shows the signed-in user's personal details on a data-bound screen. initData loads three string
 * arrays from resources, then fills the views from GlobalData.userInfoRes through showUserInfo,
 * which turns numeric codes into array entries. The activity is on the default EventBus from the
 * time its view is built until onDestroy. While registered, an AllNameAuthSuccessEvent refreshes
 * two fields from GlobalData and disables them.
 */
package com.telvovan.eggplant.activity.personalInfo;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.commonlib.util.Logger;
import com.telvovan.eggplant.R;
import com.telvovan.eggplant.binding.MyPersonalInfoBinding;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.config.GlobalData;
import com.telvovan.libcore.model.UserInfoBean;
import com.telvovan.libcore.model.event.AllNameAuthSuccessEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyPersonalInfoActivity extends BaseActivity implements PersonalInfoContract.PersonalInfoView {

    private MyPersonalInfoBinding binding;
    private PersonalInfoPresenter presenter;
    /**
     * Lookup tables indexed by the numeric codes in the user record; initData loads them before it
     * calls showUserInfo, which reads them.
     */
    private String[] educations;
    private String[] jobs;
    private String[] payingSocialSecurityOptions;
    /**
     * Created empty in initData; only the event handler writes into it, copying the name and id
     * card.
     */
    private UserInfoBean.Res userInfo;

    @Override
    protected View getContentView(LinearLayout parent) {

        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to the
        // destroyed activity and keeps delivering to it.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.inflate(mInflater, R.layout.activity_my_personal_info, parent, false);
        binding.setActivity(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {

        setTitleName("个人信息");
        educations = getResources().getStringArray(R.array.arr_str_educations);
        jobs = getResources().getStringArray(R.array.arr_str_job);
        payingSocialSecurityOptions = getResources().getStringArray(R.array.arr_payingSocialSecurity);

        userInfo = new UserInfoBean.Res();
        presenter = new PersonalInfoPresenter(this);

        showUserInfo(GlobalData.userInfoRes);
    }

    @Override
    protected void emptyClick() {

    }

    public void showUserInfo(UserInfoBean.Res userInfoBean) {

        binding.liveAddressText.setText(userInfoBean.getLiveAddress());

        // Only the codes "0" and "1" are handled; any other value, null included, leaves the
        // marital text and the layout's visibility unchanged.
        if ("0".equals(userInfoBean.getHasmarry())) {
            binding.marryText.setText("未婚");
            binding.genderLayout.setVisibility(View.VISIBLE);
        } else if ("1".equals(userInfoBean.getHasmarry())) {
            binding.marryText.setText("已婚");
            binding.genderLayout.setVisibility(View.VISIBLE);
        }

        // Each code has its own try, so one bad value does not stop the rest. A code of "2" shows
        // jobs[2]. A code of "abc" throws NumberFormatException, and a code past the end of the
        // array throws ArrayIndexOutOfBoundsException; both are logged and the view is left as it
        // was.
        try {
            if (!TextUtils.isEmpty(userInfoBean.getJob())) {
                binding.jobText.setText(jobs[Integer.valueOf(userInfoBean.getJob())]);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        try {
            if (!TextUtils.isEmpty(userInfoBean.getEducation())) {
                binding.schoolingText.setText(educations[Integer.valueOf(userInfoBean.getEducation())]);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        try {
            if (!TextUtils.isEmpty(userInfoBean.getPayingSocialSecurity())) {
                binding.socialSecurityText.setText(payingSocialSecurityOptions[Integer.valueOf(userInfoBean.getPayingSocialSecurity())]);
            }
        } catch (Exception e) {
            Logger.logException(e);
        }

        binding.addressText.setText(userInfoBean.getRegion());
        binding.genderText.setText(userInfoBean.getUname());
        binding.birthdayText.setText(userInfoBean.getIdcard());
        binding.hometownText.setText(userInfoBean.getQq());
        showContentView();
    }

    /**
     * Delivered on the main thread, so the views can be changed here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllNameAuthSuccessEvent(AllNameAuthSuccessEvent event) {

        binding.genderText.setText(GlobalData.userInfoRes.getUname());
        binding.birthdayText.setText(GlobalData.userInfoRes.getIdcard());

        userInfo.setUname(GlobalData.userInfoRes.getUname());
        userInfo.setIdcard(GlobalData.userInfoRes.getIdcard());

        // A disabled view stops responding to clicks, and removing the drawables clears any icon
        // drawn beside the text.
        binding.genderText.setEnabled(false);
        binding.genderText.setCompoundDrawables(null, null, null, null);

        binding.birthdayText.setEnabled(false);
        binding.birthdayText.setCompoundDrawables(null, null, null, null);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
