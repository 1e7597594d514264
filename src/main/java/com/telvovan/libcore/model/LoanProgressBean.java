package com.telvovan.libcore.model;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.TextView;

import com.telvovan.commonlib.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class LoanProgressBean {
    /**
     * Inherits status, pagenumber, pagesize and addPagenumber from the history request. It adds
     * pid, which loanProgress posts first.
     */
    public static class Req extends LoanHistoryBean.Req {
        private String pid;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }

    public static class Res {
        /**
         * Never null: screens keep one Res and clear and refill its list page by page.
         */
        private List<ListBean> list = new ArrayList<>();

        public List<ListBean> getList() {
            return list;
        }

        /**
         * This is the base row type. LoanHistoryBean.Res.ListBean extends it, so a field added
         * here appears in both lists.
         */
        public static class ListBean {
            private String status;
            /**
             * Epoch milliseconds.
             */
            private String loanApplyTime;
            private String loanMoney;

            public String getStatus() {
                return status;
            }

            public String getLoanApplyTime() {
                return loanApplyTime;
            }

            public String getLoanMoney() {
                return loanMoney;
            }

            /**
             * Shows the apply time as a date; rows without one are left as they are.
             */
            @BindingAdapter("applyTime")
            public static void setApplyTime(TextView v, String time) {
                // TextUtils.isEmpty covers both null and "", so neither reaches DateFormatter.
                if (!TextUtils.isEmpty(time)) {
                    // The pattern keeps the date only; the time of day is dropped.
                    v.setText(DateFormatter.format("yyyy-MM-dd", time));
                }
            }
        }
    }
}
