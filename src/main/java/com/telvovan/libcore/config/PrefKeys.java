/*
 * Key names used to store and read values such as identity, login state, cached JSON and splash
 * image data. Each key is a public non-final static string, so a writer and a reader find the same
 * value only if both use the same field and no one reassigns it.
 */
package com.telvovan.libcore.config;

public class PrefKeys {

    public static String identityKey = "identity";
    public static String expiredKey = "expired";
    public static String mobileKey = "mobile";
    public static String loginNameKey = "loginName";
    public static String uidKey = "uid";//用户ID
    public static String authStatusBeanKey = "authStatusBean";
    public static String isLoginKey = "isLogin";
    public static String isWhiteKey = "isWhite";//白名单
    public static String authKey = "auth";
    public static String userInfoBeanResKey = "userInfoBeanRes";
    public static String simpleTextBeanKey = "SimpleTextBean";
    public static String contractInfoKey = "contract_info";
    public static String hasUploadContractInfoKey = "has_upload_contract_info";
    public static String loginTimeKey = "login_time";//最后登陆时间
    public static String lastDayKey = "last_day";//上次启动是第几天
    public static String lastVersionKey = "last_version";//上次安装版本
    public static String patchMd5Key = "patchmd5";//补丁包MD5
    /**
     * Keep key strings exactly as written, including the josn prefix and the trailing 2 on the
     * splash keys; changing one leaves values saved under the old key unread.
     */
    public static String productListJsonKey = "josn_product_list";//产品列表JSON信息
    public static String bannerPlaceHeadJsonKey = "josn_banner_place_head";
    public static String bannerPlaceMidJsonKey = "josn_banner_place_mid";
    public static String bannerPlaceFindJsonKey = "josn_banner_place_find";
    public static String findModelDetailJsonKey = "josn_find_find_model_detail";
    public static String splashImgNameKey = "spash_img_name2";//开机图片名称
    public static String splashImgFilePathKey = "spash_img_file_path2";//开机图片文件路径

}
