/*
 * Turns a layout resource id into its generated ViewDataBinding, the hook DataBindingUtil goes
 * through when it binds a layout. getDataBinder, given a single root view, is a plain switch from
 * layout id to the matching binding class's static factory. The View[] overload covers layouts
 * whose root spans several views; there are none here, so it returns null. getLayoutId and
 * convertBrIdToString work in the other direction by reflection, reading field names and values
 * off R.layout and BR at run time, so they rely on those classes holding public static int fields.
 * No method keeps state between calls.
 */
package android.databinding;

import android.view.View;

import com.telvovan.eggplant.R;
import com.telvovan.eggplant.binding.*;
import com.telvovan.libcore.BR;
import com.telvovan.libcore.binding.*;
import com.telvovan.libcredit.binding.*;

/**
 * The layout-to-binding table the data binding compiler would generate and DataBindingUtil calls:
 * each binding layout's id maps to its binding class.
 */
public class DataBinderMapper {
    /**
     * Lowest API level the bindings are built for; nothing in this class reads it.
     */
    public final static int TARGET_MIN_SDK = 19;

    /**
     * Takes the root view inflated or found for layoutId. Each case hands the view and component
     * to that binding's static factory, which walks the view tree and returns a new binding. A
     * layoutId with no case, such as 0 from getLayoutId or a layout without a <layout> root, falls
     * through to the final return and the caller gets null.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be distinct compile-time constants, so each layout id here maps to
        // exactly one binding class. A binding layout with no case of its own binds to null.
        switch (layoutId) {
            case R.layout.activity_borrow_confirm:
                return ActivityBorrowConfirmBinding.bind(view, bindingComponent);
            case R.layout.activity_borrow_detail:
                return ActivityBorrowDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_forget_login_pwd_phone:
                return ActivityForgetLoginPwdPhoneBinding.bind(view, bindingComponent);
            case R.layout.activity_forget_login_pwd_setting:
                return ActivityForgetLoginPwdSettingBinding.bind(view, bindingComponent);
            case R.layout.activity_news_detail:
                return ActivityNewsDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_register_flow:
                return ActivityRegisterFlowBinding.bind(view, bindingComponent);
            case R.layout.activity_register_phone:
                return ActivityRegisterPhoneBinding.bind(view, bindingComponent);
            case R.layout.activity_register_pwd_setting:
                return ActivityRegisterPwdSettingBinding.bind(view, bindingComponent);
            case R.layout.activity_register_verify_code:
                return ActivityRegisterVerifyCodeBinding.bind(view, bindingComponent);
            case R.layout.activity_repayment_detail:
                return ActivityRepaymentDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_repayment_history:
                return ActivityRepaymentHistoryBinding.bind(view, bindingComponent);
            case R.layout.activity_setting:
                return ActivitySettingBinding.bind(view, bindingComponent);
            case R.layout.activity_splash:
                return ActivitySplashBinding.bind(view, bindingComponent);
            case R.layout.activity_forget_login_pwd_verify:
                return ForgetLoginPwdVerifyBinding.bind(view, bindingComponent);
            case R.layout.fragment_borrow:
                return FragmentBorrowBinding.bind(view, bindingComponent);
            case R.layout.fragment_credit:
                return FragmentCreditBinding.bind(view, bindingComponent);
            case R.layout.fragment_my:
                return FragmentMyBinding.bind(view, bindingComponent);
            case R.layout.fragment_repayment:
                return FragmentRepaymentBinding.bind(view, bindingComponent);
            case R.layout.fragment_verify_code:
                return FragmentVerifyCodeBinding.bind(view, bindingComponent);
            case R.layout.item_news:
                return ItemNewsBinding.bind(view, bindingComponent);
            case R.layout.activity_loan_history:
                return LoanHistoryBinding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return LoginBinding.bind(view, bindingComponent);
            case R.layout.activity_main:
                return MainBinding.bind(view, bindingComponent);
            case R.layout.activity_my_personal_info:
                return MyPersonalInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_news:
                return NewsBinding.bind(view, bindingComponent);
            case R.layout.activity_update_password:
                return UpdatePasswordBinding.bind(view, bindingComponent);
            case R.layout.activity_add_bank:
                return ActivityAddBankBinding.bind(view, bindingComponent);
            case R.layout.activity_bank_call_service:
                return ActivityBankCallServiceBinding.bind(view, bindingComponent);
            case R.layout.activity_base:
                return ActivityBaseBinding.bind(view, bindingComponent);
            case R.layout.activity_deposit_failed:
                return ActivityDepositFailedBinding.bind(view, bindingComponent);
            case R.layout.activity_deposit_handle:
                return ActivityDepositHandleBinding.bind(view, bindingComponent);
            case R.layout.activity_deposit_ok:
                return ActivityDepositOkBinding.bind(view, bindingComponent);
            case R.layout.activity_deposit_web:
                return ActivityDepositWebBinding.bind(view, bindingComponent);
            case R.layout.activity_feedback:
                return ActivityFeedbackBinding.bind(view, bindingComponent);
            case R.layout.activity_help_web:
                return ActivityHelpWebBinding.bind(view, bindingComponent);
            case R.layout.activity_my_bank_confirm:
                return BankConfirmBinding.bind(view, bindingComponent);
            case R.layout.fragment_base:
                return FragmentBaseBinding.bind(view, bindingComponent);
            case R.layout.fragment_manager_money:
                return FragmentManagerMoneyBinding.bind(view, bindingComponent);
            case R.layout.item_list_loan_history:
                return ItemListLoanHistoryBinding.bind(view, bindingComponent);
            case R.layout.item_list_loan_schedule:
                return ItemListLoanScheduleBinding.bind(view, bindingComponent);
            case R.layout.item_list_repayment_history:
                return ItemListRepaymentHistoryBinding.bind(view, bindingComponent);
            case R.layout.item_list_repayment_history_detail_list:
                return ItemListRepaymentHistoryDetailListBinding.bind(view, bindingComponent);
            case R.layout.item_list_repayment_stay:
                return ItemListRepaymentStayBinding.bind(view, bindingComponent);
            case R.layout.activity_loan_progress:
                return LoanProgressBinding.bind(view, bindingComponent);
            case R.layout.pop_loan_history_title:
                return PopLoanHistoryTitleBinding.bind(view, bindingComponent);
            case R.layout.pop_loan_schedule_title:
                return PopLoanScheduleTitleBinding.bind(view, bindingComponent);
            case R.layout.item_repayment_detail_time:
                return RepaymentDetailTimeBinding.bind(view, bindingComponent);
            case R.layout.dialog_repayment_pay:
                return RepaymentPayDialogBinding.bind(view, bindingComponent);
            case R.layout.item_repayment_plan:
                return RepaymentPlanItemBinding.bind(view, bindingComponent);
            case R.layout.activity_repayment_success:
                return RepaymentSuccessBinding.bind(view, bindingComponent);
            case R.layout.activity_verify_idcard:
                return VerifyIdCardBinding.bind(view, bindingComponent);
            case R.layout.view_preview_detail:
                return ViewPreviewDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_web:
                return WebBinding.bind(view, bindingComponent);
            case R.layout.libcredit_fragment_apply_face_auth:
                return ApplyFaceAuthFragmentBinding.bind(view, bindingComponent);
            case R.layout.libcredit_fragment_credit_card:
                return FragmentCreditCardBinding.bind(view, bindingComponent);
            case R.layout.libcredit_fragment_fast_apply_yunyingshang_auth:
                return FragmentFastApplyYunyingshangAuthBinding.bind(view, bindingComponent);
            case R.layout.libcredit_fragment_fast_apply_zhima_auth:
                return FragmentFastApplyZhimaAuthBinding.bind(view, bindingComponent);
            case R.layout.libcredit_fragment_ocr_name:
                return FragmentOcrNameBinding.bind(view, bindingComponent);
            // These four libcredit bindings are created through bindFromView rather than bind;
            // both take the same view and component.
            case R.layout.libcredit_fragment_personal_info:
                return FragmentPersonalInfoBinding.bindFromView(view, bindingComponent);
            case R.layout.libcredit_fragment_zhima_result:
                return FragmentZhimaResultBinding.bindFromView(view, bindingComponent);
            case R.layout.libcredit_item_list_phone:
                return ItemListPhoneBinding.bindFromView(view, bindingComponent);
            case R.layout.libcredit_item_list_phone_head:
                return ItemListPhoneHeadBinding.bindFromView(view, bindingComponent);
            case R.layout.libcredit_activity_ocr_name:
                return OcrNameActivityBinding.bind(view, bindingComponent);
            case R.layout.libcredit_activity_personal_info:
                return PersonalInfoActivityBinding.bind(view, bindingComponent);
            case R.layout.libcredit_activity_phone_change:
                return PhoneChangeActivityBinding.bind(view, bindingComponent);
            case R.layout.libcredit_activity_relative:
                return RelativeActivityBinding.bind(view, bindingComponent);
            case R.layout.libcredit_activity_zhima_failed:
                return ZhiMaFailedActivityBinding.bind(view, bindingComponent);
            case R.layout.libcredit_activity_credit_web:
                return WebCreditBinding.bind(view, bindingComponent);
            case R.layout.libcredit_activity_face:
                return FaceBinding.bind(view, bindingComponent);
            case R.layout.libcredit_activity_bank_bind:
                return BankBindBinding.bind(view, bindingComponent);
            case R.layout.libcredit_activity_fast_apply_yys_auth:
                return ApplyYysAuthBinding.bind(view, bindingComponent);
            case R.layout.libcredit_activity_address_location:
                return AddressLocationBinding.bind(view, bindingComponent);
            case R.layout.activity_borrow_complete:
                return BorrowCompleteBinding.bind(view, bindingComponent);
        }
        return null;
    }

    // no binding layout has a <merge> root
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returning null for every id means any multi-root layout binds to null, whatever its
        // layout id.
        return null;
    }

    /** Reads "layout/NAME_0" as R.layout.NAME, or 0. */
    public int getLayoutId(String tag) {
        // Tags look like "layout/activity_main_0". substring(7, ...) drops the seven-character
        // "layout/" prefix and cuts at the last underscore, removing "_0" and leaving
        // "activity_main", whose R.layout field value is then read.
        try {
            return R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Maps a BR property id back to its field name by scanning BR's public fields for the first
     * whose value equals id.
     */
    public String convertBrIdToString(int id) {
        for (java.lang.reflect.Field field : BR.class.getFields()) {
            try {
                // getInt(null) reads the static value. If several fields share a value, the one
                // returned is whichever getFields lists first, and that order is not specified.
                if (field.getInt(null) == id) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                // An inaccessible field ends the whole scan, so the result is null even if a later
                // field would match.
                break;
            }
        }
        // Reached when no field matched or the scan stopped early.
        return null;
    }
}
