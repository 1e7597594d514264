package com.telvovan.libcore;

import com.telvovan.eggplant.R;

/**
 * Resource ids the libcore code names, aliased to the app's generated R.
 */
public final class LibcoreResources {
    public static final class ColorId {
        public static final int text_color_2096fe = R.color.text_color_2096fe;
        public static final int text_color_5bbf51 = R.color.text_color_5bbf51;
        public static final int text_color_666666 = R.color.text_color_666666;
        public static final int text_color_aaaaaa = R.color.text_color_aaaaaa;
        public static final int text_color_bebebe = R.color.text_color_bebebe;
        public static final int text_color_f47669 = R.color.text_color_f47669;
        public static final int text_color_ffffff = R.color.text_color_ffffff;
    }

    public static final class StringId {
        public static final int str_repayment_last_day = R.string.str_repayment_last_day;
        public static final int str_repayment_type_time = R.string.str_repayment_type_time;
        public static final int str_unit_yuan = R.string.yuan;
    }

    public static final class LayoutId {
        public static final int activity_feedback = R.layout.activity_feedback;
        public static final int activity_my_bank_confirm = R.layout.activity_my_bank_confirm;
        public static final int activity_verify_idcard = R.layout.activity_verify_idcard;
        public static final int dialog_repayment_pay = R.layout.dialog_repayment_pay;
        public static final int fragment_manager_money = R.layout.fragment_manager_money;
        public static final int item_list_loan_history = R.layout.item_list_loan_history;
        public static final int item_list_loan_schedule = R.layout.item_list_loan_schedule;
        public static final int item_list_repayment_history = R.layout.item_list_repayment_history;
    }

    public static final class IdRes {
        public static final int btn_ok = R.id.btn_ok;
        public static final int btn_submit = R.id.btn_submit;
        public static final int iv_close = R.id.iv_close;
        public static final int tv_borrow_help = R.id.tv_borrow_help;
        public static final int tv_ok = R.id.tv_ok;
    }

    public static final class DrawableRes {
        public static final int bg_round_ffffff = R.drawable.bg_round_ffffff;
        public static final int guanbi = R.drawable.guanbi;
    }

    public static final class Style {
        public static final int AnimDefaultDialog = R.style.AnimDefaultDialog;
        public static final int DialogBottom = R.style.DialogBottom;
    }
}
