/*
 * Shows the Zhima failure reason. A generic text is set first and is replaced only when a
 * non-empty "message" extra decodes. The confirm button closes the screen, and the service-number
 * link builds a ServerMobileDialog.
 */
package com.telvovan.libcredit.activity;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcore.view.ServerMobileDialog;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.binding.ZhiMaFailedActivityBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Shows why the Zhima authorisation failed (extra "message", URL-encoded as the page sent it).
 */
public class ZhiMaFailedActivity extends BaseActivity {
    private ZhiMaFailedActivityBinding binding;

    @Override
    protected View getContentView(LinearLayout containerPanel) {
        binding = DataBindingUtil.inflate(mInflater, R.layout.libcredit_activity_zhima_failed, containerPanel, false);
        binding.setActivity(this);
        binding.tvServerMobile.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        setTitleName("芝麻认证");
        showContentView();
        String message = getIntent().getStringExtra("message");
        // This default stays in place when the extra is missing or empty.
        binding.tvReason.setText("芝麻授信失败");
        if (!TextUtils.isEmpty(message)) {
            try {
                // Decoding turns %XX escapes into characters and "+" into a space, so "a%20b+c"
                // becomes "a b c".
                binding.tvReason.setText(URLDecoder.decode(message, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a standard charset in Java, so this checked exception is only caught
                // because the API declares it.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_confirm) {
            finish();
        } else if (id == R.id.tv_server_mobile) {
            new ServerMobileDialog(mContext);
        }
    }
}
