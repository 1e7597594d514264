/*
 * Feeds loan progress rows from a LoanProgressBean.Res into an AdapterView, built the same way as
 * the loan history adapter but with the item_list_loan_schedule layout. Row views keep their
 * binding as a tag so recycled views reuse it. For each row, getView turns the item's status code
 * into a label and a color resource. These codes have their own meanings: "3" here shows 放款失败 and
 * "4" shows 已放款, unlike the history list.
 */
package com.telvovan.libcore.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvovan.libcore.R;
import com.telvovan.libcore.binding.ItemListLoanScheduleBinding;
import com.telvovan.libcore.model.LoanProgressBean;

public class LoanProgressAdapter extends BaseAdapter {
    private LoanProgressBean.Res data;
    private Context context;
    private LayoutInflater inflater;

    @Override
    public Object getItem(int position) {
        return getListItem(position);
    }

    public LoanProgressAdapter(Context context, LoanProgressBean.Res data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null response yields zero rows, which keeps getListItem from being reached with null
        // data.
        return data == null ? 0 : data.getList().size();
    }

    public LoanProgressBean.Res.ListBean getListItem(int position) {
        // Positions come straight from the AdapterView and must lie within 0..getCount()-1.
        return data.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemListLoanScheduleBinding binding;
        View view = convertView;
        // The first use of a row inflates the layout and stores the binding; recycled rows fetch
        // it back from the tag.
        if (view == null) {
            binding = DataBindingUtil.inflate(inflater,
                    R.layout.item_list_loan_schedule, parent, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (ItemListLoanScheduleBinding) view.getTag();
        }

        binding.setItem(getListItem(position));

        // Recognised codes are "-1" through "6"; for "4" the label is 已放款 in text_color_5bbf51.
        // Any other value, null included, leaves statusText untouched, so a recycled row keeps its
        // earlier label and color.
        if("-1".equals(getListItem(position).getStatus())){//全部
            binding.statusText.setText("全部");
            binding.statusText.setTextColor(context.getResources().getColor(R.color.text_color_666666));
        }else if("0".equals(getListItem(position).getStatus())){//审核中
            binding.statusText.setText("审核中");
            binding.statusText.setTextColor(context.getResources().getColor(R.color.text_color_666666));
        }else if("1".equals(getListItem(position).getStatus())){//审核未通过
            binding.statusText.setText("审核未通过");
            binding.statusText.setTextColor(context.getResources().getColor(R.color.text_color_f47669));
        }else if("2".equals(getListItem(position).getStatus())){//放款中
            binding.statusText.setText("放款中");
            binding.statusText.setTextColor(context.getResources().getColor(R.color.text_color_666666));
        }else if("3".equals(getListItem(position).getStatus())){//放款失败
            binding.statusText.setText("放款失败");
            binding.statusText.setTextColor(context.getResources().getColor(R.color.text_color_f47669));
        }else if("4".equals(getListItem(position).getStatus())){//已放款
            binding.statusText.setText("已放款");
            binding.statusText.setTextColor(context.getResources().getColor(R.color.text_color_5bbf51));
        }else if("5".equals(getListItem(position).getStatus())){//续贷已受理
            binding.statusText.setText("续贷已受理");
            binding.statusText.setTextColor(context.getResources().getColor(R.color.text_color_666666));
        }else if("6".equals(getListItem(position).getStatus())){//已续贷
            binding.statusText.setText("已续贷");
            binding.statusText.setTextColor(context.getResources().getColor(R.color.text_color_666666));
        }



        return view;
    }
}
