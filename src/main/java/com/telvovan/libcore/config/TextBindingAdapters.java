/*
 * Data binding adapters that write formatted money, computed amounts, HTML text and repayment
 * status onto TextViews. Each adapter returns without touching the view when a required input is
 * empty, so earlier text stays in place. setAppContext must be called before setRepaymentStatus
 * runs, because that adapter reads colors through the stored appContext.
 */
package com.telvovan.libcore.config;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.telvovan.commonlib.util.CalcUtils;
import com.telvovan.commonlib.util.ResourceStrings;
import com.telvovan.libcore.R;

/**
 * textview binding 适配器
 */

public class TextBindingAdapters {

    private static Context appContext;

    public static void setAppContext(Context mAppContext) {
        appContext = mAppContext;
    }

    /**
     * 格式化文本 binding
     */
    @BindingAdapter({"formattedText", "replaceStr"})
    public static void setFormattedText(TextView v, String value, String replaceStr) {
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(replaceStr)) {
            // replaceStr is a format pattern with one slot; for value "1000" and pattern "%s yuan"
            // the money-formatted number fills the slot.
            v.setText(String.format(replaceStr, ResourceStrings.formatMoney(CalcUtils.parse(value))));
        }
    }

    /**
     * 绑定计算出来的金额
     */
    @BindingAdapter({"minVal", "step", "rate", "stepRate", "prePayMoney"})
    public static void setComputedText(TextView v, String minVal, String step, String rate, String stepRate, String prePayMoney) {
        String str = "";
        if (!TextUtils.isEmpty(minVal) && !TextUtils.isEmpty(step) && !TextUtils.isEmpty(rate) && !TextUtils.isEmpty(stepRate)) {
            // CalcUtils.compute is chained: minVal with step, that result with rate, then with
            // stepRate, and with prePayMoney only when it is positive.
            str = String.valueOf(CalcUtils.compute(minVal, step));
            str = String.valueOf(CalcUtils.compute(str, rate));
            str = String.valueOf(CalcUtils.compute(str, stepRate));
            // Double.valueOf throws NumberFormatException if prePayMoney is not numeric.
            if (!TextUtils.isEmpty(prePayMoney) && Double.valueOf(prePayMoney) > 0) {
                str = String.valueOf(CalcUtils.compute(str, prePayMoney));
            }
            v.setText(ResourceStrings.formatMoney(str));
        }
    }

    /**
     * 格式化文本 binding
     */
    @BindingAdapter("periodText")
    public static void setPeriodText(TextView v, String val) {
        if (!TextUtils.isEmpty(val)) {
            v.setText(String.format(ResourceStrings.formatMoney(val)));
        }
    }

    /**
     * 展示html文字
     */
    @BindingAdapter({"htmlText", "color", "period"})
    public static void setHtmlText(TextView v, String val, String color, int period) {
        // color is used as a format pattern filled with period and then val formatted as a
        // decimal, and the result is parsed as HTML; a period of 0 skips the update.
        if (!TextUtils.isEmpty(val) && !TextUtils.isEmpty(color) && period != 0) {
            String resultStr = String.format(color, "" + period, ResourceStrings.formatDecimal(Double.parseDouble(val)));
            v.setText(Html.fromHtml(resultStr));
        }
    }

    /**
     * 绑定还款状态
     */
    @BindingAdapter("repaymentStatus")
    public static void setRepaymentStatus(TextView v, String status) {
        if (!TextUtils.isEmpty(status)) {
            // Status codes 0 to 3 map to fixed labels; only 2 uses text_color_f47669, the others
            // use text_color_aaaaaa, and any other code leaves the view unchanged.
            if ("0".equals(status)) {
                v.setText("待还");
                v.setTextColor(appContext.getResources().getColor(R.color.text_color_aaaaaa));
            } else if ("1".equals(status)) {
                v.setText("已还");
                v.setTextColor(appContext.getResources().getColor(R.color.text_color_aaaaaa));
            } else if ("2".equals(status)) {
                v.setText("已逾期");
                v.setTextColor(appContext.getResources().getColor(R.color.text_color_f47669));
            } else if ("3".equals(status)) {
                v.setText("处理中");
                v.setTextColor(appContext.getResources().getColor(R.color.text_color_aaaaaa));
            }
        }
    }

}
