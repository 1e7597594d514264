/*
 * Renders repayment records, held by BaseListAdapter, into data-bound item_list_repayment_history
 * rows. For each row it fills in the amount, a line with the repayment type and time, and a status
 * label whose color comes from the record's code string. The binding itself receives the adapter,
 * not the record.
 */
package com.telvovan.libcore.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.telvovan.commonlib.adapter.BaseListAdapter;
import com.telvovan.commonlib.util.DateFormatter;
import com.telvovan.libcore.R;
import com.telvovan.libcore.binding.ItemListRepaymentHistoryBinding;
import com.telvovan.libcore.model.RepaymentHistoryBean;

public class RepaymentHistoryAdapter extends BaseListAdapter<RepaymentHistoryBean.Response.RepayedListBean> {
    public RepaymentHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemListRepaymentHistoryBinding binding;
        View view = convertView;
        if (view == null) {
            binding = DataBindingUtil.inflate(mInflater,
                    R.layout.item_list_repayment_history, parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (ItemListRepaymentHistoryBinding) view.getTag();
        }

        binding.setItem(this);
        RepaymentHistoryBean.Response.RepayedListBean item = getItem(position);
        // The amount is passed to the R.string.yuan format string exactly as getTraceMoney returns
        // it.
        binding.repayedMoneyText.setText(String.format(mContext.getString(R.string.yuan),
                item.getTraceMoney()));

        // autoRepay "0" picks the manual-repayment label and "1" the automatic one, each followed
        // by the repaid time in yyyy-MM-dd HH:mm; any other value leaves the previous text in
        // place.
        if ("0".equals(item.getAutoRepay())) {
            binding.repaymentTypeTimeText.setText(String.format(mContext.getString(R.string.str_repayment_type_time),
                    "主动还款 ", DateFormatter.format("yyyy-MM-dd HH:mm", item.getRepayedTime())));
        } else if ("1".equals(item.getAutoRepay())) {
            binding.repaymentTypeTimeText.setText(String.format(mContext.getString(R.string.str_repayment_type_time),
                    "自动还款 ", DateFormatter.format("yyyy-MM-dd HH:mm", item.getRepayedTime())));
        }


        // Status "0" and "2" share text_color_aaaaaa while "1" uses text_color_f47669; other codes
        // leave statusText as the recycled view had it.
        if ("0".equals(item.getStatus())) {
            binding.statusText.setText("处理中");
            binding.statusText.setTextColor(mContext.getResources().getColor(R.color.text_color_aaaaaa));
        } else if ("1".equals(item.getStatus())) {
            binding.statusText.setText("还款失败");
            binding.statusText.setTextColor(mContext.getResources().getColor(R.color.text_color_f47669));
        } else if ("2".equals(item.getStatus())) {
            binding.statusText.setText("还款成功");
            binding.statusText.setTextColor(mContext.getResources().getColor(R.color.text_color_aaaaaa));
        }



        return view;
    }
}
