/*
 * Retrofit turns each method into a call that runs when its Observable is subscribed and emits one
 * DataResponse wrapping the named result type. Methods with no arguments leave out
 * @FormUrlEncoded, because Retrofit rejects a form-encoded method without any @Field, and they
 * post an empty body. HttpManager wraps most of these calls. getKey, login, updatePassword,
 * register and resetLoginPwd have no wrapper there.
 */
package com.telvovan.libcore.net;

import com.telvovan.commonlib.model.ApkUpdateBean;
import com.telvovan.libcore.model.AuthStatusBean;
import com.telvovan.libcore.model.BankCardBean;
import com.telvovan.libcore.model.BannerBean;
import com.telvovan.libcore.model.CodeImageBean;
import com.telvovan.libcore.model.DepositBean;
import com.telvovan.libcore.model.KeyBean;
import com.telvovan.libcore.model.LoanHistoryBean;
import com.telvovan.libcore.model.LoanProgressBean;
import com.telvovan.libcore.model.LoanpreviewBean;
import com.telvovan.libcore.model.LoginBean;
import com.telvovan.libcore.model.NewsDetailBean;
import com.telvovan.libcore.model.NoReadNewsBean;
import com.telvovan.libcore.model.RepayInfoDetailBean;
import com.telvovan.libcore.model.RepaymentBean;
import com.telvovan.libcore.model.RepaymentHistoryBean;
import com.telvovan.libcore.model.ServicerTimeBean;
import com.telvovan.libcore.model.SimpleTextBean;
import com.telvovan.libcore.model.SmsCodeBean;
import com.telvovan.libcore.model.UploadIdCardBean;
import com.telvovan.libcore.model.UserCardBean;
import com.telvovan.libcore.model.UserInfoBean;
import com.telvovan.networklib.module.DataResponse;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import rx.Observable;

/**
 * The app's backend: each call is a POST to the method's own name, its form fields named as the
 * request beans (or else the callers) name them; uploads are multipart.
 */
public interface ServerApi {
    @FormUrlEncoded
    @POST("doAppUpdate")
    Observable<DataResponse<ApkUpdateBean>> doAppUpdate(@Field("platform") String platform, @Field("version") String version);

    @FormUrlEncoded
    @POST("getUserInfo")
    Observable<DataResponse<UserInfoBean.Res>> getUserInfo(@Field("uid") String uid);

    @POST("getSimpleText")
    Observable<DataResponse<SimpleTextBean>> getSimpleText();

    /**
     * Takes the identity field, as login does, and answers with KeyBean.Res.
     */
    @FormUrlEncoded
    @POST("getKey")
    Observable<DataResponse<KeyBean.Res>> getKey(@Field("identity") String identity);

    /**
     * The field names match LoginBean.Req. When the values come from that class, which starts them
     * at "", all three are sent even if empty, since only null fields are dropped.
     */
    @FormUrlEncoded
    @POST("login")
    Observable<DataResponse<LoginBean.Res>> login(@Field("identity") String identity, @Field("password") String password, @Field("imagecode") String imagecode);

    /**
     * oldPass, newPass and surePass are three independent fields. Nothing here compares newPass
     * with surePass.
     */
    @FormUrlEncoded
    @POST("updatePassword")
    Observable<DataResponse<String>> updatePassword(@Field("token") String token, @Field("oldPass") String oldPass, @Field("newPass") String newPass, @Field("surePass") String surePass);

    /**
     * Answers with the same LoginBean.Res as login. registerfrom is one more string field.
     */
    @FormUrlEncoded
    @POST("register")
    Observable<DataResponse<LoginBean.Res>> register(@Field("mobile") String mobile, @Field("password") String password, @Field("verifycode") String verifycode, @Field("registerfrom") String registerfrom);

    @FormUrlEncoded
    @POST("resetLoginPwd")
    Observable<DataResponse<String>> resetLoginPwd(@Field("mobile") String mobile, @Field("password") String password, @Field("verifycode") String verifycode);

    /**
     * The field names match CodeImageBean.Req.
     */
    @FormUrlEncoded
    @POST("getCodeImage")
    Observable<DataResponse<CodeImageBean.Res>> getCodeImage(@Field("identity") String identity, @Field("type") String type);

    /**
     * Answers with UserInfoBean.Res, as verifySms and uploadFace do.
     */
    @FormUrlEncoded
    @POST("doVerifyImageCode")
    Observable<DataResponse<UserInfoBean.Res>> doVerifyImageCode(@Field("code") String code, @Field("phone") String phone, @Field("codeType") String codeType);

    /**
     * The field names match SmsCodeBean.Req, whose REG constant is one value for type. The answer
     * type SmsCodeBean.Res has no fields.
     */
    @FormUrlEncoded
    @POST("getSmsCodeImage")
    Observable<DataResponse<SmsCodeBean.Res>> getSmsCodeImage(@Field("mobile") String mobile, @Field("type") String type, @Field("imagecode") String imagecode);

    /**
     * The field names match SmsVerifyBean.Req.
     */
    @FormUrlEncoded
    @POST("verifySms")
    Observable<DataResponse<UserInfoBean.Res>> verifySms(@Field("mobile") String mobile, @Field("type") String type, @Field("verifycode") String verifycode);

    @FormUrlEncoded
    @POST("phoneValid")
    Observable<DataResponse<String>> phoneValid(@Field("phone") String phone, @Field("type") String type);

    @POST("logout")
    Observable<DataResponse<String>> logout();

    @FormUrlEncoded
    @POST("requestAuthStatus")
    Observable<DataResponse<AuthStatusBean>> requestAuthStatus(@Field("pid") String pid);

    @POST("getSystemTime")
    Observable<DataResponse<ServicerTimeBean>> getSystemTime();

    @FormUrlEncoded
    @POST("loanPreview")
    Observable<DataResponse<LoanpreviewBean>> loanPreview(@Field("mobile") String mobile, @Field("limit") String limit);

    @FormUrlEncoded
    @POST("requestSeat")
    Observable<DataResponse<String>> requestSeat(@Field("addressProvince") String addressProvince, @Field("addressCity") String addressCity, @Field("addressDistrict") String addressDistrict, @Field("addressBasic") String addressBasic);

    /**
     * Latitude and longitude are sent as two strings, so their format is whatever the caller
     * chooses.
     */
    @FormUrlEncoded
    @POST("logAccess")
    Observable<DataResponse<String>> logAccess(@Field("token") String token, @Field("blackBox") String blackBox, @Field("ip") String ip, @Field("latitude") String latitude, @Field("longitude") String longitude);

    @FormUrlEncoded
    @POST("tongdun")
    Observable<DataResponse<String>> tongdun(@Field("orderNo") String orderNo);

    @FormUrlEncoded
    @POST("loanWithdrawals")
    Observable<DataResponse<String>> loanWithdrawals(@Field("pid") String pid, @Field("money") String money, @Field("term") String term);

    @FormUrlEncoded
    @POST("queryBanner")
    Observable<DataResponse<BannerBean>> queryBanner(@Field("position") String position);

    @FormUrlEncoded
    @POST("requestOnceDetail")
    Observable<DataResponse<RepaymentBean.DetailResponse>> requestOnceDetail(@Field("loanNo") String loanNo);

    @POST("getRepayInfo")
    Observable<DataResponse<RepayInfoDetailBean>> getRepayInfo();

    /**
     * payItems is a single field. Retrofit url-encodes its text but gives it no structure.
     */
    @FormUrlEncoded
    @POST("repayPay")
    Observable<DataResponse<RepaymentBean.DetailResponse>> repayPay(@Field("payItems") String payItems);

    @FormUrlEncoded
    @POST("requestRepayedList")
    Observable<DataResponse<RepaymentHistoryBean.Response>> requestRepayedList(@Field("pageIndex") int pageIndex);

    @FormUrlEncoded
    @POST("requestRepayedDetail")
    Observable<DataResponse<RepaymentHistoryBean.ResponseDetail>> requestRepayedDetail(@Field("id") String id);

    /**
     * The paging values are strings, taken straight from LoanHistoryBean.Req's getters, so no
     * number conversion happens here.
     */
    @FormUrlEncoded
    @POST("loanHistory")
    Observable<DataResponse<LoanHistoryBean.Res>> loanHistory(@Field("status") String status, @Field("pagenumber") String pagenumber, @Field("pagesize") String pagesize);

    /**
     * Uses the same paging fields as loanHistory plus pid, matching LoanProgressBean.Req, which
     * extends LoanHistoryBean.Req.
     */
    @FormUrlEncoded
    @POST("loanProgress")
    Observable<DataResponse<LoanProgressBean.Res>> loanProgress(@Field("pid") String pid, @Field("status") String status, @Field("pagenumber") String pagenumber, @Field("pagesize") String pagesize);

    @FormUrlEncoded
    @POST("getNewsData")
    Observable<DataResponse<NewsDetailBean>> getNewsData(@FieldMap Map<String, String> queryParams);

    /**
     * newsType is an int, sent as its decimal text like pageIndex.
     */
    @FormUrlEncoded
    @POST("sendReadMessage")
    Observable<DataResponse<String>> sendReadMessage(@Field("newsType") int newsType, @Field("id") String id);

    /**
     * The answer is a bare list, so DataResponse wraps List<NoReadNewsBean> directly.
     */
    @POST("queryNotReadNewsTotal")
    Observable<DataResponse<List<NoReadNewsBean>>> queryNotReadNewsTotal();

    @FormUrlEncoded
    @POST("checkBankCard")
    Observable<DataResponse<BankCardBean>> checkBankCard(@Field("type") String type);

    /**
     * Sends no fields. DepositBean brings back the URL and the key and value pairs for a second
     * post.
     */
    @POST("deposit")
    Observable<DataResponse<DepositBean>> deposit();

    @FormUrlEncoded
    @POST("compare")
    Observable<DataResponse<String>> compare(@Field("username") String username, @Field("idCard") String idCard);

    /**
     * pic is one more string field, sent url-encoded rather than as a file part.
     */
    @FormUrlEncoded
    @POST("addFeedbackInfo")
    Observable<DataResponse<String>> addFeedbackInfo(@Field("userToken") String userToken, @Field("message") String message, @Field("pic") String pic, @Field("phone") String phone);

    /**
     * Each PartMap entry becomes one part named by its key. count is one more text part, and with
     * an empty map it is the only part, which matters because OkHttp needs at least one part in a
     * multipart body.
     */
    @Multipart
    @POST("uploadFeedBackPic")
    Observable<DataResponse<String>> uploadFeedBackPic(@PartMap Map<String, RequestBody> files, @Part("count") RequestBody count);

    @Multipart
    @POST("uploadunLoginfbPic")
    Observable<DataResponse<String>> uploadunLoginfbPic(@PartMap Map<String, RequestBody> files, @Part("count") RequestBody count, @Part("phone") RequestBody phone);

    /**
     * The field names here use idCard and userName, while requestZmlink spells its field idcard.
     */
    @FormUrlEncoded
    @POST("addCreditCard")
    Observable<DataResponse<String>> addCreditCard(@Field("phone") String phone, @Field("idCard") String idCard, @Field("cardNo") String cardNo, @Field("userName") String userName);

    @POST("getUserBank")
    Observable<DataResponse<UserCardBean>> getUserBank();

    @POST("carrierLink")
    Observable<DataResponse<String>> carrierLink();

    @FormUrlEncoded
    @POST("uploadCarrierTask")
    Observable<DataResponse<String>> uploadCarrierTask(@Field("taskId") String taskId);

    @FormUrlEncoded
    @POST("requestQuthNotify")
    Observable<DataResponse<String>> requestQuthNotify(@Field("type") String type, @Field("pid") String pid, @Field("extra") String extra);

    /**
     * Shares its path with the overload below. Java picks between them by their arguments, and
     * this one posts no fields.
     */
    @POST("requestZmlink")
    Observable<DataResponse<String>> requestZmlink();

    /**
     * The ID number field here is idcard in lower case, unlike idCard in compare, addCreditCard
     * and realNameAuth.
     */
    @FormUrlEncoded
    @POST("requestZmlink")
    Observable<DataResponse<String>> requestZmlink(@Field("name") String name, @Field("idcard") String idcard);

    /**
     * Eight url-encoded string fields. The images travel as text inside the form rather than as
     * multipart parts, so the body grows with their encoded size.
     */
    @FormUrlEncoded
    @POST("uploadFace")
    Observable<DataResponse<UserInfoBean.Res>> uploadFace(@Field("delta") String delta, @Field("businessType") String businessType, @Field("pid") String pid, @Field("imageBest") String imageBest, @Field("imageEnv") String imageEnv, @Field("imageAction1") String imageAction1, @Field("imageAction2") String imageAction2, @Field("imageAction3") String imageAction3);

    /**
     * productId is a text part placed alongside the file parts from the PartMap.
     */
    @Multipart
    @POST("uploadIdCard")
    Observable<DataResponse<UploadIdCardBean>> uploadIdCard(@Part("productId") RequestBody productId, @PartMap Map<String, RequestBody> files);

    /**
     * productId is a plain form field here, unlike in uploadIdCard.
     */
    @FormUrlEncoded
    @POST("realNameAuth")
    Observable<DataResponse<String>> realNameAuth(@Field("name") String name, @Field("idCard") String idCard, @Field("productId") String productId);

    /**
     * Nine string fields, each dropped from the form when it is null.
     */
    @FormUrlEncoded
    @POST("savePersonalInfo")
    Observable<DataResponse<String>> savePersonalInfo(@Field("education") String education, @Field("hasmarry") String hasmarry, @Field("region") String region, @Field("liveAddress") String liveAddress, @Field("qq") String qq, @Field("payingSocialSecurity") String payingSocialSecurity, @Field("job") String job, @Field("linkman1") String linkman1, @Field("linkman2") String linkman2);
}
