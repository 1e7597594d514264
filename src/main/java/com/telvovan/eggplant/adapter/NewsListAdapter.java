/*
 * List adapter for news items, showing title, content, formatted time, an optional thumbnail and
 * an optional detail link. Rows are recycled through a ViewHolder stored as the view's tag. A
 * displayMode of 1 always hides the detail link and its divider; any other mode shows them unless
 * the item's extra is "0". The bottom divider is shown only on the last row.
 */
package com.telvovan.eggplant.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telvovan.eggplant.R;
import com.telvovan.libcore.model.NewsDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 新闻列表
 */

public class NewsListAdapter extends BaseAdapter {

    private List<NewsDetailBean.ListBean> newsList;
    private Context context;
    private int displayMode;
    /**
     * One formatter is reused for every row; the pattern is year-month-day hour:minute:second in
     * the device's default time zone.
     */
    private SimpleDateFormat dateFormat;

    public NewsListAdapter(Context context, List<NewsDetailBean.ListBean> newsList, int displayMode) {
        this.context = context;
        this.newsList = newsList;
        this.displayMode = displayMode;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A holder is built only for a new row; a recycled row reuses the holder from its tag.
        if (convertView == null){
            convertView = View.inflate(context, R.layout.item_newslist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        NewsDetailBean.ListBean listBean = newsList.get(position);
        holder.title.setText(listBean.getTitle());
        holder.content.setText(listBean.getContent());
        // getTime is taken as epoch milliseconds by Date.
        holder.time.setText(dateFormat.format(new Date(listBean.getTime())));

        // Every branch sets visibility explicitly, so a recycled row never keeps the previous
        // item's state.
        if (displayMode == 1) {
            setDetailVisibility(holder, View.GONE);
        }else {
            if ("0".equals(listBean.getExtra())){
                setDetailVisibility(holder, View.GONE);
            } else {
                setDetailVisibility(holder, View.VISIBLE);
            }
        }

        //空值判断
        if (!TextUtils.isEmpty(listBean.getThumbUrl())){
            // Shown again here because a recycled row may have hidden it for an item without a
            // URL.
            holder.thumbnail.setVisibility(View.VISIBLE);
            Glide.with(context).load(listBean.getThumbUrl()).into(holder.thumbnail);
        } else {
            holder.thumbnail.setVisibility(View.GONE);
        }

        // Only the last row shows this divider; with 5 items, only position 4 does.
        holder.divider.setVisibility( position == newsList.size() - 1 ?  View.VISIBLE: View.GONE);
        return convertView;
    }

    /**
     * The detail layout and its divider always share one visibility.
     */
    private void setDetailVisibility(ViewHolder holder, int visibility) {
        holder.detailLayout.setVisibility(visibility);
        holder.divide.setVisibility(visibility);
    }

    /**
     * Views are looked up once per inflated row, so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView title;
        TextView content;
        RelativeLayout detailLayout;
        TextView divide;
        TextView time;
        ImageView thumbnail;
        TextView divider;

        public ViewHolder(View convertView) {
            title = convertView.findViewById(R.id.tv_title);
            content = convertView.findViewById(R.id.tv_content);
            detailLayout =  convertView.findViewById(R.id.rl_look_detail);
            divide = convertView.findViewById(R.id.tv_divide);
            time = convertView.findViewById(R.id.tv_time);
            thumbnail = convertView.findViewById(R.id.iv_activity);
            divider = convertView.findViewById(R.id.tv_divi);
        }
    }
}
