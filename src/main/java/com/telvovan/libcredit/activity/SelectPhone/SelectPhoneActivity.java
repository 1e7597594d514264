/*
 * Lists the device contacts and returns the one the user taps. The list is filled only after the
 * READ_CONTACTS permission is granted. ContactLoader loads the contacts, sorts them and groups
 * them under header rows, and the tap handler accepts contact rows only.
 */
package com.telvovan.libcredit.activity.SelectPhone;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.telvovan.commonlib.model.PhoneBean;
import com.telvovan.commonlib.model.RepayTypeBean;
import com.telvovan.commonlib.util.AppUtils;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.adapter.PhoneListAdapter;
import com.telvovan.libcredit.binding.PhoneChangeActivityBinding;
import com.telvovan.libcredit.sdk.ContactLoader;

/**
 * Picks one of the phone's contacts; the result carries its "name" and "phone".
 */
public class SelectPhoneActivity extends BaseActivity {
    private PhoneChangeActivityBinding binding;

    @Override
    protected View getContentView(LinearLayout containerPanel) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.libcredit_activity_phone_change, containerPanel, false);
        binding.setActivity(this);
        return binding.getRoot();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData() {
        setTitleName("选择联系人");
        showContentView();
        final PhoneListAdapter adapter = new PhoneListAdapter(mContext);
        binding.listview.setAdapter(adapter);
        binding.listview.setOnItemClickListener((parent, view, position, id) -> {
            // The unchecked cast relies on the adapter holding RepayTypeBean<PhoneBean> rows,
            // which is what sortContacts supplies.
            RepayTypeBean<PhoneBean> item = (RepayTypeBean<PhoneBean>) adapter.getItem(position);
            // Type 1 rows are the letter headers
            if (item.getType() == 0) {
                Intent data = new Intent();
                data.putExtra("name", item.getT().getName());
                // Spaces and hyphens are stripped from the number, so "123 4567-890" is returned
                // as "1234567890".
                data.putExtra("phone", item.getT().getNumber().replaceAll("[\\s-]", ""));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // The list is filled inside the permission callback, so it stays empty until the user
        // answers the permission prompt.
        RxPermissions.getInstance(mContext).request(Manifest.permission.READ_CONTACTS).subscribe(granted -> {
            if (granted) {
                ContactLoader loader = new ContactLoader();
                adapter.setItems(loader.sortContacts(loader.loadContacts(mContext)));
            } else {
                AppUtils.showPermissionDenied(mContext, "读取通讯录");
            }
            // The message depends on the reason: when permission is granted the address book is
            // empty, and when it is denied nothing was loaded at all.
            if (adapter.isEmpty()) {
                binding.tvError.setText(granted ? "通讯录中没有联系人" : "未获得读取通讯录的权限");
                binding.tvError.setVisibility(View.VISIBLE);
            }
        });
    }
}
