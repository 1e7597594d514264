/*
 * Feeds loan history rows from a LoanHistoryBean.Res into an AdapterView. Each row is a data-bound
 * item_list_loan_history layout whose binding is stored as the view's tag, so recycled views skip
 * inflation. After binding the list item, getView maps the item's status code string to a label
 * and a text color resource. The response is set only in the constructor and is never replaced.
 */
package com.telvovan.libcore.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvovan.libcore.R;
import com.telvovan.libcore.binding.ItemListLoanHistoryBinding;
import com.telvovan.libcore.model.LoanHistoryBean;

public class LoanHistoryAdapter extends BaseAdapter {
    private LoanHistoryBean.Res data;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Returns the same ListBean as getListItem, typed as Object to satisfy BaseAdapter.
     */
    @Override
    public Object getItem(int position) {
        return getListItem(position);
    }

    public LoanHistoryAdapter(Context context, LoanHistoryBean.Res data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null response gives zero rows, so getListItem and getView are not reached with null
        // data through normal adapter use.
        return data == null ? 0 : data.getList().size();
    }

    /**
     * Indexes the response list directly, so the position must lie within 0..getCount()-1 or the
     * list lookup throws.
     */
    public LoanHistoryBean.Res.ListBean getListItem(int position) {
        return data.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemListLoanHistoryBinding binding;
        View view = convertView;
        // A null convertView means there is no view to recycle, so the layout is inflated and its
        // binding kept in the tag; otherwise the tag read back is that same binding.
        if (view == null) {
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.item_list_loan_history, parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (ItemListLoanHistoryBinding) view.getTag();
        }

        binding.setItem(getListItem(position));

        // Codes run from "-1" to "9"; for example "5" sets its label with text_color_5bbf51. A
        // status outside these values, null included, matches no branch and leaves statusText as
        // it was, which on a recycled view is the previous row's label and color.
        if("-1".equals(getListItem(position).getStatus())){//-1 全部
            binding.statusText.setText("全部");
            binding.statusText.setTextColor(context.getResources().getColor(R.color.text_color_666666));
        }else if("0".equals(getListItem(position).getStatus())){//0 审核中
            binding.statusText.setText("审核中");
            binding.statusText.setTextColor(context.getResources().getColor(R.color.text_color_666666));
        }else if("1".equals(getListItem(position).getStatus())){//1 审核未通过
            binding.statusText.setText("审核未通过");
            binding.statusText.setTextColor(context.getResources().getColor(R.color.text_color_f47669));
        }else if("2".equals(getListItem(position).getStatus())){//2 放款中
            binding.statusText.setText("放款中");
            binding.statusText.setTextColor(context.getResources().getColor(R.color.text_color_666666));
        }else if("3".equals(getListItem(position).getStatus())){//3 还款中
            binding.statusText.setText("还款中");
            binding.statusText.setTextColor(context.getResources().getColor(R.color.text_color_666666));
        }else if("4".equals(getListItem(position).getStatus())){//4 已逾期
            binding.statusText.setText("已逾期");
            binding.statusText.setTextColor(context.getResources().getColor(R.color.text_color_f47669));
        }else if("5".equals(getListItem(position).getStatus())){//5 已结清
            binding.statusText.setText("已结清");
            binding.statusText.setTextColor(context.getResources().getColor(R.color.text_color_5bbf51));
        }else if("6".equals(getListItem(position).getStatus())){//6 放款失败
            binding.statusText.setText("放款失败");
            binding.statusText.setTextColor(context.getResources().getColor(R.color.text_color_f47669));
        }else if("7".equals(getListItem(position).getStatus())){//7 续贷处理中
            binding.statusText.setText("续贷处理中");
            binding.statusText.setTextColor(context.getResources().getColor(R.color.text_color_5bbf51));
        }else if("8".equals(getListItem(position).getStatus())){//8 已续贷
            binding.statusText.setText("已续贷");
            binding.statusText.setTextColor(context.getResources().getColor(R.color.text_color_f47669));
        }else if("9".equals(getListItem(position).getStatus())){//9 待审核
            binding.statusText.setText("待审核");
            binding.statusText.setTextColor(context.getResources().getColor(R.color.text_color_666666));
        }



        return view;
    }
}
