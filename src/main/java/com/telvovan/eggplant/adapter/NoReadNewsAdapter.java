/*
 * Shows one row per unread-message group: content, a type label and icon, a month-day date, and a
 * badge with the unread total. Rows are data-bound, and the binding is kept as the row's tag for
 * reuse. A badge view is kept as the tag of the row's left layout, so each row makes it once.
 * Clicking a row reports its position and the shown label to the listener.
 */
package com.telvovan.eggplant.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.binding.ItemNewsBinding;
import com.telvovan.libcore.model.NoReadNewsBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import q.rorbin.badgeview.QBadgeView;

/**
 * 未读消息Adapter
 */
public class NoReadNewsAdapter extends BaseAdapter {

    private List<NoReadNewsBean> noReadNews;
    private Context context;
    /**
     * Month and day only, two digits each, with no year.
     */
    private SimpleDateFormat dateFormat;
    private OnItemClickListener itemClickListener;

    public NoReadNewsAdapter(List<NoReadNewsBean> noReadNews, Context context, OnItemClickListener itemClickListener) {
        this.noReadNews = noReadNews;
        this.context = context;
        this.dateFormat = new SimpleDateFormat("MM-dd");
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // A null list shows no rows, so getView is never asked for one.
        return noReadNews == null ? 0 : noReadNews.size();
    }

    @Override
    public Object getItem(int position) {
        return noReadNews.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ItemNewsBinding binding;
        if (convertView == null){
            // Inflated without a parent; the root is returned and its binding is stored as the tag
            // for reuse.
            binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.item_news ,null ,false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }else {
            binding = (ItemNewsBinding) convertView.getTag();
        }
        NoReadNewsBean noReadNewsBean = noReadNews.get(position);
        binding.notifyContentText.setText(noReadNewsBean.getContent());
        // Types other than 1 to 4 have no label or icon; a recycled row's are cleared.
        switch(noReadNewsBean.getType()){
            case 1:
                binding.notificationText.setText("系统通知");
                binding.iconText.setBackgroundResource(R.mipmap.ic_xitong);
                break;
            case 2:
                binding.notificationText.setText("还款提醒");
                binding.iconText.setBackgroundResource(R.mipmap.ic_huankuan);
                break;
            case 3:
                binding.notificationText.setText("最新活动");
                binding.iconText.setBackgroundResource(R.mipmap.zuixinhuodong);
                break;
            case 4:
                binding.notificationText.setText("个人消息");
                binding.iconText.setBackgroundResource(R.mipmap.wodexiaoxi);
                break;
            default:
                binding.notificationText.setText("");
                binding.iconText.setBackgroundResource(0);
                break;
        }
        binding.dateText.setText(dateFormat.format(new Date(noReadNewsBean.getTime())));
        // The date is hidden when the content is null or empty, even though its text was just set.
        if (TextUtils.isEmpty(noReadNewsBean.getContent())){
            binding.dateText.setVisibility(View.GONE);
        }else {
            binding.dateText.setVisibility(View.VISIBLE);
        }
        // One badge a row: made when the row is first shown and kept on its target when the row is
        // recycled.
        QBadgeView badgeView = (QBadgeView) binding.leftLayout.getTag();
        if (badgeView == null) {
            badgeView = new QBadgeView(context);
            binding.leftLayout.setTag(badgeView);
        }
        // String.valueOf is given either "99+" or the number: a total of 150 gives 99+, and 7
        // gives 7.
        badgeView.bindTarget(binding.leftLayout).setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeTextSize(10,true).setGravityOffset(3,5,true).setShowShadow(false)
                .setBadgeText(String.valueOf(noReadNewsBean.getTotal() > 99 ? "99+" : noReadNewsBean.getTotal()));
        // A total of zero or less hides the badge rather than showing 0.
        badgeView.setVisibility(noReadNewsBean.getTotal() > 0? View.VISIBLE: View.GONE);
        // Divider on every row but the last; with 3 rows, positions 0 and 1 show it.
        binding.viewDivide.setVisibility(position < noReadNews.size() - 1 ? View.VISIBLE : View.GONE);
        // A new listener is set on each bind, so the captured position and binding match the row's
        // current item.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Passes the label currently shown, empty for unknown types.
                    itemClickListener.onItemClick(position, binding.notificationText.getText().toString());
                }
            }
        });
        return convertView;
    }

    /**
     * Callback for row clicks; name is the label text, not the type number.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String name);
    }
}
