/*
 * Mutable static state shared across the app: session fields, cached beans, flow type strings and
 * key names. Every field is public and non-final, nothing synchronizes access, and any class can
 * reassign a value that all readers then see.
 */
package com.telvovan.libcore.config;

import com.telvovan.libcore.model.AuthStatusBean;
import com.telvovan.libcore.model.BankCardBean;
import com.telvovan.libcore.model.ProductShowBean;
import com.telvovan.libcore.model.SimpleTextBean;
import com.telvovan.libcore.model.UserInfoBean;

public class GlobalData {

    /**
     * Empty until assigned elsewhere; EventReporter puts it into every reported event string.
     */
    public static String token = "";//令牌


    public static String auth = "0";
    public static String versionName = "";
    public static String identity = "";
    public static String mobile = "";
    public static boolean isLoggedIn = false;
    public static boolean isRegistered = false;

    /**
     * The beans start as empty instances rather than null, so readers can call their methods
     * before any data is stored.
     */
    public static UserInfoBean.Res userInfoRes = new UserInfoBean.Res();//用户信息Res
    public static AuthStatusBean authStatusBean = new AuthStatusBean();
    public static SimpleTextBean simpleTextBean = new SimpleTextBean();
    public static BankCardBean bankCardBean = new BankCardBean();
    public static ProductShowBean productShowBean = new ProductShowBean();

    public static boolean wasInBackground = false;

    /**
     * Fixed type strings, one per account flow, covering registration, login, password resets,
     * card binding and mobile changes.
     */
    public static String regType = "reg";
    public static String loginType = "login";
    public static String forgetLoginPwdType = "forgetLoginPwd";
    public static String resetPayType = "resetPay";
    public static String resetLoginPwdType = "resetLoginPwd";
    public static String bindBankCardType = "bindBankCard";
    public static String updateMobileType = "updateMobile";
    public static String setMobileType = "setMobile";


    public static String xydCode = "xyd";
    public static String idCardKey = "id_card";
    public static String phoneKey = "phone";
    public static String linkManKey = "link_man";

    /**
     * Stays 0 until some caller stores a measured height.
     */
    public static int statusBarHeight = 0;

}
