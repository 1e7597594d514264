/*
 * Collects the two emergency contacts and returns them to the caller. Each contact is kept in one
 * EmergencyReq object. The same object is bound to the layout, edited in place by the relation
 * dialog and by the contact picker's result, and turned back into JSON on submit. Both contacts
 * must be complete before RESULT_OK is set.
 */
package com.telvovan.libcredit.activity.Relative;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.model.UserInfoBean;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.activity.SelectPhone.SelectPhoneActivity;
import com.telvovan.libcredit.binding.RelativeActivityBinding;

/**
 * 紧急联系人: relation, name and phone of two contacts. Extras and result "emergencyReq1"/"emergencyReq2"
 * hold each contact as JSON; the phone (with the name) is picked from the phone's contacts.
 */
public class RelativeActivity extends BaseActivity {
    /**
     * The request code records which contact the picked phone belongs to.
     */
    private static final int REQUEST_PHONE_FIRST = 1;
    private static final int REQUEST_PHONE_SECOND = 2;
    private final Gson gson = new Gson();
    private RelativeActivityBinding binding;
    /**
     * These objects are never replaced after initData, so the binding, the dialog lambdas and the
     * result all refer to the same two objects.
     */
    private UserInfoBean.EmergencyReq first;
    private UserInfoBean.EmergencyReq second;

    @Override
    protected View getContentView(LinearLayout containerPanel) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.libcredit_activity_relative, containerPanel, false);
        binding.setActivity(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        setTitleName("紧急联系人");
        showContentView();
        first = read("emergencyReq1");
        second = read("emergencyReq2");
        binding.setEmergencyReqFirst(first);
        binding.setEmergencyReqSecond(second);
    }

    private UserInfoBean.EmergencyReq read(String key) {
        // For a missing extra, Gson returns null, so the screen starts with a blank contact rather
        // than a null one.
        UserInfoBean.EmergencyReq req = gson.fromJson(getIntent().getStringExtra(key), UserInfoBean.EmergencyReq.class);
        return req == null ? new UserInfoBean.EmergencyReq() : req;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_nexus_first) {
            chooseNexus(first);
        } else if (id == R.id.tv_nexus_second) {
            chooseNexus(second);
        } else if (id == R.id.tv_phone_first) {
            startActivityForResult(new Intent(mContext, SelectPhoneActivity.class), REQUEST_PHONE_FIRST);
        } else if (id == R.id.tv_phone_second) {
            startActivityForResult(new Intent(mContext, SelectPhoneActivity.class), REQUEST_PHONE_SECOND);
        } else if (id == R.id.btn_submit) {
            // Example: first is complete but second has no phone, so the toast shows and the
            // screen stays open with nothing returned.
            if (isIncomplete(first) || isIncomplete(second)) {
                showToast("请完整填写两位紧急联系人");
            } else {
                Intent data = new Intent();
                data.putExtra("emergencyReq1", gson.toJson(first));
                data.putExtra("emergencyReq2", gson.toJson(second));
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    /**
     * A field that is null or "" counts as missing; the relation, the name and the phone are all
     * required.
     */
    public static boolean isIncomplete(UserInfoBean.EmergencyReq req) {
        return TextUtils.isEmpty(req.getNexus()) || TextUtils.isEmpty(req.getName()) || TextUtils.isEmpty(req.getPhone());
    }

    private void chooseNexus(final UserInfoBean.EmergencyReq req) {
        final String[] items = getResources().getStringArray(R.array.libcredit_arr_nexus);
        // The lambda captures the chosen req, so the selected label is written to that contact
        // only.
        new AlertDialog.Builder(mContext).setItems(items, (dialog, which) -> req.setNexus(items[which])).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only two requests are started in this class, so any code other than
            // REQUEST_PHONE_FIRST is treated as the second contact.
            UserInfoBean.EmergencyReq req = requestCode == REQUEST_PHONE_FIRST ? first : second;
            // A cancelled picker skips this branch. A picked contact overwrites both the name and
            // the phone.
            req.setName(data.getStringExtra("name"));
            req.setPhone(data.getStringExtra("phone"));
        }
    }
}
