/*
 * Backs a pinned-section list of phone contacts. Each entry is a RepayTypeBean wrapping a
 * PhoneBean, and the entry's type picks a contact row (0) or a section header (1); headers stay
 * pinned while scrolling. setItems swaps the whole list and refreshes it. getView sends each
 * position to the builder for its type, which reuses a recycled row's binding through the view
 * tag.
 */
package com.telvovan.libcredit.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvovan.commonlib.model.PhoneBean;
import com.telvovan.commonlib.model.RepayTypeBean;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.binding.ItemListPhoneBinding;
import com.telvovan.libcredit.binding.ItemListPhoneHeadBinding;

import in.srain.cube.views.ptr.loadmore.PinnedHeaderListView;

import java.util.ArrayList;

public class PhoneListAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedSectionListAdapter {

    /**
     * setItems stores the caller's list itself, not a copy.
     */
    private ArrayList<RepayTypeBean<PhoneBean>> items;

    private LayoutInflater inflater;
    private Context context;
    /**
     * Each holds the binding of the row most recently built or reused. It is overwritten on every
     * call and only read within that call.
     */
    private ItemListPhoneBinding itemBinding;
    private ItemListPhoneHeadBinding headBinding;

    public PhoneListAdapter(Context context){
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        items = new ArrayList<>();
    }

    @Override
    public int getCount(){
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types match the values 0 and 1 that getItemViewType reads from each entry.
        return 2;
    }

    @Override
    public View getView(int position,View convertView,ViewGroup parent){
        // 0: 联系人条目, 1: 分组标题
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                convertView = getPhoneView(convertView, parent, position);
                break;
            case 1:
                convertView = getHeadView(convertView, parent, position);
                break;
        }
        return convertView;
    }

    private View getPhoneView(View convertView, ViewGroup parent, int position) {
        // ListView recycles views by type, so a non-null convertView here was built by this method
        // and its tag casts to ItemListPhoneBinding.
        if (convertView == null) {
            itemBinding = DataBindingUtil.inflate(inflater, R.layout.libcredit_item_list_phone,parent, false);
            convertView = itemBinding.getRoot();
            convertView.setTag(itemBinding);
        } else {
            itemBinding = (ItemListPhoneBinding) convertView.getTag();
        }
        RepayTypeBean bean = (RepayTypeBean) getItem(position);
        itemBinding.setItemHandler(this);
        // The row shows the wrapped PhoneBean's name and number.
        itemBinding.tvTitle.setText(((PhoneBean)bean.getT()).getName());
        itemBinding.tvPhone.setText(((PhoneBean)bean.getT()).getNumber());
        return convertView;
    }

    private View getHeadView(View convertView, ViewGroup parent, int position) {
        if(convertView == null){
            headBinding = DataBindingUtil.inflate(inflater, R.layout.libcredit_item_list_phone_head,parent, false);
            convertView = headBinding.getRoot();
            convertView.setTag(headBinding);
        }else{
            headBinding = (ItemListPhoneHeadBinding) convertView.getTag();
        }
        headBinding.setItemHandler(this);
        RepayTypeBean bean = (RepayTypeBean) getItem(position);
        // Header entries also wrap a PhoneBean, and the header text is that bean's sortLetters.
        headBinding.tvHeader.setText(((PhoneBean)bean.getT()).getSortLetters());
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // The type stored on the entry decides both the layout in getView and whether the row is
        // pinned.
        return items.get(position).getType();
    }

    public void setItems(ArrayList<RepayTypeBean<PhoneBean>> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only section headers (type 1) stay pinned.
        return viewType == 1;
    }
}
