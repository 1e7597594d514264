/*
 * Collects the personal-info form and hands it to PersonalInfoPresenter. List rows open a dialog,
 * and the chosen index is stored as the row's tag. The region and the two emergency contacts come
 * back from other screens through onActivityResult. submit checks each field in form order, shows
 * the first missing one as a toast and only then calls the presenter. When the presenter reports
 * success, the fragment posts a PersonalSuccessEvent on EventBus.
 */
package com.telvovan.libcredit.fragment.personalInfo;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvovan.libcore.base.BaseFragment;
import com.telvovan.libcore.model.UserInfoBean;
import com.telvovan.libcore.model.event.PersonalSuccessEvent;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.activity.AddressLocationActivity;
import com.telvovan.libcredit.activity.Relative.RelativeActivity;
import com.telvovan.libcredit.binding.FragmentPersonalInfoBinding;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人信息: education, marriage, social security and job are chosen from lists and sent as the index of
 * the choice (the codes MyPersonalInfoActivity reads back); the region comes from AddressLocationActivity,
 * the two emergency contacts from RelativeActivity, each sent as JSON (name, phone, nexus).
 */
public class PersonalInfoFragment extends BaseFragment implements PersonalInfoContract.PersonalInfoView {
    /**
     * Request codes that tell onActivityResult which screen answered.
     */
    private static final int REQUEST_REGION = 1;
    private static final int REQUEST_RELATIVE = 2;
    // hasmarry "0" / "1"
    private static final String[] MARRIAGES = {"未婚", "已婚"};

    private final Gson gson = new Gson();
    private FragmentPersonalInfoBinding binding;
    private PersonalInfoPresenter presenter;
    /**
     * These start empty so the layout and RelativeActivity have an object before the first edit.
     * Each RelativeActivity result replaces them rather than changing them.
     */
    private UserInfoBean.EmergencyReq emergencyReq1 = new UserInfoBean.EmergencyReq();
    private UserInfoBean.EmergencyReq emergencyReq2 = new UserInfoBean.EmergencyReq();

    @Override
    protected View getContentView(LayoutInflater inflater, LinearLayout content) {
        binding = DataBindingUtil.inflate(inflater, R.layout.libcredit_fragment_personal_info, content, false);
        binding.setFragment(this);
        binding.setEmergencyReq1(emergencyReq1);
        binding.setEmergencyReq2(emergencyReq2);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        showContentView();
        // The presenter attaches this view in its constructor and is detached in onDestroy.
        presenter = new PersonalInfoPresenter(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_item1) {
            choose(getResources().getStringArray(R.array.arr_str_educations), binding.tvSchooling);
        } else if (id == R.id.ll_item2) {
            choose(MARRIAGES, binding.tvMarry);
        } else if (id == R.id.ll_item12) {
            choose(getResources().getStringArray(R.array.arr_payingSocialSecurity), binding.tvPayingSocialSecurity);
        } else if (id == R.id.ll_item13) {
            choose(getResources().getStringArray(R.array.arr_str_job), binding.tvJob);
        } else if (id == R.id.ll_item3) {
            startActivityForResult(new Intent(mContext, AddressLocationActivity.class), REQUEST_REGION);
        } else if (id == R.id.ll_item7 || id == R.id.ll_item5 || id == R.id.ll_item10
                || id == R.id.ll_item6 || id == R.id.ll_item4 || id == R.id.ll_item9) {
            // Every contact row opens the same screen with both contacts as JSON, and
            // onActivityResult reads both back, so either contact can be edited from any row.
            Intent intent = new Intent(mContext, RelativeActivity.class);
            intent.putExtra("emergencyReq1", gson.toJson(emergencyReq1));
            intent.putExtra("emergencyReq2", gson.toJson(emergencyReq2));
            startActivityForResult(intent, REQUEST_RELATIVE);
        } else if (id == R.id.btn_submit) {
            submit();
        }
    }

    /**
     * Shows the choice in the row and keeps its index, the code sent, as the view's tag.
     */
    private void choose(final String[] items, final TextView target) {
        // which is the position of the tapped item. For example, picking 已婚 from MARRIAGES shows
        // 已婚 and stores the tag "1".
        new AlertDialog.Builder(mContext).setItems(items, (dialog, which) -> {
            target.setText(items[which]);
            target.setTag(String.valueOf(which));
        }).show();
    }

    private void submit() {
        String region = binding.tvRegion.getText().toString();
        String liveAddress = binding.etLiveAddress.getText().toString().trim();
        // A null tag means the row was never chosen. The checks run in form order and only the
        // first failure is shown.
        if (binding.tvSchooling.getTag() == null) {
            showToast("请选择学历");
        } else if (binding.tvMarry.getTag() == null) {
            showToast("请选择婚姻状况");
        } else if (TextUtils.isEmpty(region)) {
            showToast("请选择居住地区");
        } else if (TextUtils.isEmpty(liveAddress)) {
            showToast("请输入详细地址");
        } else if (binding.tvPayingSocialSecurity.getTag() == null) {
            showToast("请选择社保缴纳情况");
        } else if (binding.tvJob.getTag() == null) {
            showToast("请选择职业");
        } else if (RelativeActivity.isIncomplete(emergencyReq1) || RelativeActivity.isIncomplete(emergencyReq2)) {
            showToast("请完整填写两位紧急联系人");
        } else {
            showProgressDialog();
            // The tags are Strings set by choose, so these casts hold. getArguments() must be
            // non-null here for pid to be read.
            presenter.savePersonalInfo((String) binding.tvSchooling.getTag(), (String) binding.tvMarry.getTag(), region, liveAddress,
                    binding.etQq.getText().toString().trim(), (String) binding.tvPayingSocialSecurity.getTag(), (String) binding.tvJob.getTag(),
                    gson.toJson(emergencyReq1), gson.toJson(emergencyReq2), getArguments().getString("pid"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the form as it was, and data is read only on RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_REGION) {
            binding.tvRegion.setText(data.getStringExtra("address"));
        } else if (requestCode == REQUEST_RELATIVE) {
            // New objects replace the fields, so the binding is pointed at them again below.
            // Without that, the layout would keep showing the old contacts.
            emergencyReq1 = gson.fromJson(data.getStringExtra("emergencyReq1"), UserInfoBean.EmergencyReq.class);
            emergencyReq2 = gson.fromJson(data.getStringExtra("emergencyReq2"), UserInfoBean.EmergencyReq.class);
            binding.setEmergencyReq1(emergencyReq1);
            binding.setEmergencyReq2(emergencyReq2);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // presenter is still null if the fragment is destroyed before initData has run.
            presenter.detachView();
        }
    }

    @Override
    public void onPersonalInfoSaved() {
        showToast("个人信息认证成功");
        // This is posted only after both the save and the auth notification have succeeded.
        EventBus.getDefault().post(new PersonalSuccessEvent(true));
    }
}
