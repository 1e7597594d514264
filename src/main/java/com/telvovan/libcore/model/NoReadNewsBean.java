package com.telvovan.libcore.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Unread summary of one message type (1 system, 2 repayment, 3 activity, 4 personal): the count,
 * and the time and content of the latest message. Parcelable so a list can travel in an intent.
 */
public class NoReadNewsBean implements Parcelable {
    private int type;
    private int total;
    private long time;
    private String content;

    public int getType() {
        return type;
    }

    public int getTotal() {
        return total;
    }

    public long getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is type, total, time, content. createFromParcel must read the same types
        // in exactly this order.
        dest.writeInt(type);
        dest.writeInt(total);
        dest.writeLong(time);
        dest.writeString(content);
    }

    /**
     * Android looks this up by the exact public static final name CREATOR.
     */
    public static final Creator<NoReadNewsBean> CREATOR = new Creator<NoReadNewsBean>() {
        @Override
        public NoReadNewsBean createFromParcel(Parcel in) {
            NoReadNewsBean bean = new NoReadNewsBean();
            bean.type = in.readInt();
            bean.total = in.readInt();
            bean.time = in.readLong();
            // content may come back null, because writeString accepts a null value.
            bean.content = in.readString();
            return bean;
        }

        @Override
        public NoReadNewsBean[] newArray(int size) {
            return new NoReadNewsBean[size];
        }
    };
}
