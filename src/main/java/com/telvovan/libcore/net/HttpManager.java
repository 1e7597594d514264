/*
 * Wraps each ServerApi call in one shared step: the Observable that Retrofit builds is subscribed
 * on RxJava's io scheduler and observed on the Android main thread, and its result goes to an
 * IHttpCallBack. One lazily built instance owns the single ServerApi proxy. Each request method
 * passes its arguments to the ServerApi method of the same name, turning counts and nullable
 * strings into multipart text parts where files are uploaded. It returns the Subscription so the
 * caller can unsubscribe.
 */
package com.telvovan.libcore.net;

import com.telvovan.commonlib.model.ApkUpdateBean;
import com.telvovan.commonlib.util.ApiClient;
import com.telvovan.libcore.model.AuthStatusBean;
import com.telvovan.libcore.model.BankCardBean;
import com.telvovan.libcore.model.BannerBean;
import com.telvovan.libcore.model.CodeImageBean;
import com.telvovan.libcore.model.DepositBean;
import com.telvovan.libcore.model.LoanHistoryBean;
import com.telvovan.libcore.model.LoanProgressBean;
import com.telvovan.libcore.model.LoanpreviewBean;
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
import com.telvovan.networklib.base.IBaseView;
import com.telvovan.networklib.http.BaseObjectObserver;
import com.telvovan.networklib.module.DataResponse;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every request of the app: runs the server call on the io thread and hands its result to the
 * caller's callback on the main thread.
 */
public class HttpManager {
    /**
     * Set once by getInstance and never reset in this class.
     */
    private static HttpManager sInstance;
    /**
     * Built once in the constructor, so the context and base URL read at that moment stay for the
     * life of the instance, and a later change in ApiClient does not reach it.
     */
    private final ServerApi mServerApi;

    private HttpManager() {
        // ApiClient must already hold its context and base URL when getInstance is first called,
        // because they are read only here.
        mServerApi = RetrofitUtils.newInstance(ServerApi.class, ApiClient.getContext(), ApiClient.getBaseUrl());
    }

    /**
     * Synchronized so that two threads calling at once cannot each build an instance. Every call
     * after the first returns the same one.
     */
    public static synchronized HttpManager getInstance() {
        if (sInstance == null) {
            sInstance = new HttpManager();
        }
        return sInstance;
    }

    /**
     * Hands out the raw proxy. ServerApi declares getKey, login, updatePassword, register and
     * resetLoginPwd with no method in this class, so from here they are reached through this
     * getter. Their Observables get no thread switch or callback from request.
     */
    public ServerApi getmServerApi() {
        return mServerApi;
    }

    /**
     * Generic over T, the type DataResponse wraps, so one body serves every call: an
     * Observable<DataResponse<T>> ends in onSuccess(T) or onFail(code, message) on callBack. The
     * view is handed to BaseObjectObserver, which invokes the two overrides below.
     */
    private static <T> Subscription request(IBaseView view, Observable<DataResponse<T>> call, final IHttpCallBack<T> callBack) {
        // subscribeOn moves the network call onto the io scheduler and observeOn brings results
        // back to the main thread, so callbacks may touch views. Dropping observeOn would deliver
        // results on an io thread.
        return call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObjectObserver<T>(view) {
                    @Override
                    public void onSuccess(T data) {
                        // callBack must be non-null, because it is invoked here without a check.
                        callBack.onSuccess(data);
                    }

                    @Override
                    public void onFail(String failCode, String msg) {
                        callBack.onFail(failCode, msg);
                    }
                });
    }

    /** A text part; null (e.g. a phone without a number) leaves the part out, as Retrofit skips null parts. */
    private static RequestBody text(String value) {
        // RequestBody.create with a null media type gives a part with no Content-Type header. For
        // example, a count of 3 becomes a part whose body is the text 3.
        return value == null ? null : RequestBody.create(null, value);
    }

    public Subscription doAppUpdate(IBaseView view, String platform, String version, IHttpCallBack<ApkUpdateBean> callBack) {
        return request(view, mServerApi.doAppUpdate(platform, version), callBack);
    }

    public Subscription getUserInfo(IBaseView view, String uid, IHttpCallBack<UserInfoBean.Res> callBack) {
        return request(view, mServerApi.getUserInfo(uid), callBack);
    }

    public Subscription getSimpleText(IBaseView view, IHttpCallBack<SimpleTextBean> callBack) {
        return request(view, mServerApi.getSimpleText(), callBack);
    }

    /**
     * Takes the same identity and type that CodeImageBean.Req holds. The answer's img field is the
     * picture as Base64 text.
     */
    public Subscription getCodeImage(IBaseView view, String identity, String type, IHttpCallBack<CodeImageBean.Res> callBack) {
        return request(view, mServerApi.getCodeImage(identity, type), callBack);
    }

    public Subscription doVerifyImageCode(IBaseView view, String code, String phone, String codeType, IHttpCallBack<UserInfoBean.Res> callBack) {
        return request(view, mServerApi.doVerifyImageCode(code, phone, codeType), callBack);
    }

    /**
     * The parameter order here is mobile, type, imagecode, not the imagecode, mobile, type of
     * SmsCodeBean.Req's constructor. The form names each field, so only the Java argument order
     * needs care.
     */
    public Subscription getSmsCodeImage(IBaseView view, String mobile, String type, String imagecode, IHttpCallBack<SmsCodeBean.Res> callBack) {
        return request(view, mServerApi.getSmsCodeImage(mobile, type, imagecode), callBack);
    }

    public Subscription verifySms(IBaseView view, String mobile, String type, String verifycode, IHttpCallBack<UserInfoBean.Res> callBack) {
        return request(view, mServerApi.verifySms(mobile, type, verifycode), callBack);
    }

    public Subscription phoneValid(IBaseView view, String phone, String type, IHttpCallBack<String> callBack) {
        return request(view, mServerApi.phoneValid(phone, type), callBack);
    }

    public Subscription logout(IBaseView view, IHttpCallBack<String> callBack) {
        return request(view, mServerApi.logout(), callBack);
    }

    public Subscription requestAuthStatus(IBaseView view, String pid, IHttpCallBack<AuthStatusBean> callBack) {
        return request(view, mServerApi.requestAuthStatus(pid), callBack);
    }

    /**
     * ServicerTimeBean.time is epoch milliseconds held as a String, so callers must parse it.
     */
    public Subscription getSystemTime(IBaseView view, IHttpCallBack<ServicerTimeBean> callBack) {
        return request(view, mServerApi.getSystemTime(), callBack);
    }

    public Subscription loanPreview(IBaseView view, String mobile, String limit, IHttpCallBack<LoanpreviewBean> callBack) {
        return request(view, mServerApi.loanPreview(mobile, limit), callBack);
    }

    public Subscription requestSeat(IBaseView view, String addressProvince, String addressCity, String addressDistrict, String addressBasic, IHttpCallBack<String> callBack) {
        return request(view, mServerApi.requestSeat(addressProvince, addressCity, addressDistrict, addressBasic), callBack);
    }

    public Subscription logAccess(IBaseView view, String token, String blackBox, String ip, String latitude, String longitude, IHttpCallBack<String> callBack) {
        return request(view, mServerApi.logAccess(token, blackBox, ip, latitude, longitude), callBack);
    }

    public Subscription tongdun(IBaseView view, String orderNo, IHttpCallBack<String> callBack) {
        return request(view, mServerApi.tongdun(orderNo), callBack);
    }

    public Subscription loanWithdrawals(IBaseView view, String pid, String money, String term, IHttpCallBack<String> callBack) {
        return request(view, mServerApi.loanWithdrawals(pid, money, term), callBack);
    }

    public Subscription queryBanner(IBaseView view, String position, IHttpCallBack<BannerBean> callBack) {
        return request(view, mServerApi.queryBanner(position), callBack);
    }

    public Subscription requestOnceDetail(IBaseView view, String loanNo, IHttpCallBack<RepaymentBean.DetailResponse> callBack) {
        return request(view, mServerApi.requestOnceDetail(loanNo), callBack);
    }

    public Subscription getRepayInfo(IBaseView view, IHttpCallBack<RepayInfoDetailBean> callBack) {
        return request(view, mServerApi.getRepayInfo(), callBack);
    }

    /**
     * payItems is sent as one string field, so any list it stands for must already be encoded by
     * the caller.
     */
    public Subscription repayPay(IBaseView view, String payItems, IHttpCallBack<RepaymentBean.DetailResponse> callBack) {
        return request(view, mServerApi.repayPay(payItems), callBack);
    }

    /**
     * The page index is an int that Retrofit turns into decimal text, unlike the string paging
     * that loanHistory uses.
     */
    public Subscription requestRepayedList(IBaseView view, int pageIndex, IHttpCallBack<RepaymentHistoryBean.Response> callBack) {
        return request(view, mServerApi.requestRepayedList(pageIndex), callBack);
    }

    public Subscription requestRepayedDetail(IBaseView view, String id, IHttpCallBack<RepaymentHistoryBean.ResponseDetail> callBack) {
        return request(view, mServerApi.requestRepayedDetail(id), callBack);
    }

    /**
     * The three strings line up with LoanHistoryBean.Req's getters. After a page loads,
     * addPagenumber there turns "1" into "2" for the next call.
     */
    public Subscription loanHistory(IBaseView view, String status, String pagenumber, String pagesize, IHttpCallBack<LoanHistoryBean.Res> callBack) {
        return request(view, mServerApi.loanHistory(status, pagenumber, pagesize), callBack);
    }

    /**
     * Takes LoanHistoryBean.Req's fields plus pid, the one field that LoanProgressBean.Req adds.
     */
    public Subscription loanProgress(IBaseView view, String pid, String status, String pagenumber, String pagesize, IHttpCallBack<LoanProgressBean.Res> callBack) {
        return request(view, mServerApi.loanProgress(pid, status, pagenumber, pagesize), callBack);
    }

    /**
     * Retrofit rejects a null map, or a null key or value inside it, with an
     * IllegalArgumentException. By contrast, a null single field elsewhere is simply dropped.
     */
    public Subscription getNewsData(IBaseView view, Map<String, String> queryParams, IHttpCallBack<NewsDetailBean> callBack) {
        return request(view, mServerApi.getNewsData(queryParams), callBack);
    }

    /**
     * newsType is an int form field, of the same kind as NoReadNewsBean.type.
     */
    public Subscription sendReadMessage(IBaseView view, int newsType, String id, IHttpCallBack<String> callBack) {
        return request(view, mServerApi.sendReadMessage(newsType, id), callBack);
    }

    /**
     * NoReadNewsBean is Parcelable, so callers can hand the list on in an intent or bundle.
     */
    public Subscription queryNotReadNewsTotal(IBaseView view, IHttpCallBack<List<NoReadNewsBean>> callBack) {
        return request(view, mServerApi.queryNotReadNewsTotal(), callBack);
    }

    public Subscription checkBankCard(IBaseView view, String type, IHttpCallBack<BankCardBean> callBack) {
        return request(view, mServerApi.checkBankCard(type), callBack);
    }

    public Subscription deposit(IBaseView view, IHttpCallBack<DepositBean> callBack) {
        return request(view, mServerApi.deposit(), callBack);
    }

    public Subscription compare(IBaseView view, String username, String idCard, IHttpCallBack<String> callBack) {
        return request(view, mServerApi.compare(username, idCard), callBack);
    }

    public Subscription addFeedbackInfo(IBaseView view, String userToken, String message, String pic, String phone, IHttpCallBack<String> callBack) {
        return request(view, mServerApi.addFeedbackInfo(userToken, message, pic, phone), callBack);
    }

    /**
     * count goes as its decimal text. String.valueOf never yields null, so text() always returns a
     * part here.
     */
    public Subscription uploadFeedBackPic(IBaseView view, Map<String, RequestBody> files, int count, IHttpCallBack<String> callBack) {
        return request(view, mServerApi.uploadFeedBackPic(files, text(String.valueOf(count))), callBack);
    }

    public Subscription uploadunLoginfbPic(IBaseView view, Map<String, RequestBody> files, int count, String phone, IHttpCallBack<String> callBack) {
        // The same as uploadFeedBackPic plus phone. A null phone drops that part, while count is
        // always sent.
        return request(view, mServerApi.uploadunLoginfbPic(files, text(String.valueOf(count)), text(phone)), callBack);
    }

    public Subscription addCreditCard(IBaseView view, String phone, String idCard, String cardNo, String userName, IHttpCallBack<String> callBack) {
        return request(view, mServerApi.addCreditCard(phone, idCard, cardNo, userName), callBack);
    }

    public Subscription getUserBank(IBaseView view, IHttpCallBack<UserCardBean> callBack) {
        return request(view, mServerApi.getUserBank(), callBack);
    }

    public Subscription carrierLink(IBaseView view, IHttpCallBack<String> callBack) {
        return request(view, mServerApi.carrierLink(), callBack);
    }

    public Subscription uploadCarrierTask(IBaseView view, String taskId, IHttpCallBack<String> callBack) {
        return request(view, mServerApi.uploadCarrierTask(taskId), callBack);
    }

    public Subscription requestQuthNotify(IBaseView view, String type, String pid, String extra, IHttpCallBack<String> callBack) {
        return request(view, mServerApi.requestQuthNotify(type, pid, extra), callBack);
    }

    /**
     * Both requestZmlink overloads post to the same path: this one with an empty body, and the
     * next with name and idcard as form fields.
     */
    public Subscription requestZmlink(IBaseView view, IHttpCallBack<String> callBack) {
        return request(view, mServerApi.requestZmlink(), callBack);
    }

    public Subscription requestZmlink(IBaseView view, String name, String idcard, IHttpCallBack<String> callBack) {
        return request(view, mServerApi.requestZmlink(name, idcard), callBack);
    }

    /**
     * All eight values, images included, go as strings in one url-encoded form rather than as
     * multipart parts. The answer is a UserInfoBean.Res.
     */
    public Subscription uploadFace(IBaseView view, String delta, String businessType, String pid, String imageBest, String imageEnv, String imageAction1, String imageAction2, String imageAction3, IHttpCallBack<UserInfoBean.Res> callBack) {
        return request(view, mServerApi.uploadFace(delta, businessType, pid, imageBest, imageEnv, imageAction1, imageAction2, imageAction3), callBack);
    }

    public Subscription uploadIdCard(IBaseView view, String productId, Map<String, RequestBody> files, IHttpCallBack<UploadIdCardBean> callBack) {
        // productId becomes a text part next to the file parts. A null productId drops that part,
        // so only the files go.
        return request(view, mServerApi.uploadIdCard(text(productId), files), callBack);
    }

    public Subscription realNameAuth(IBaseView view, String name, String idCard, String productId, IHttpCallBack<String> callBack) {
        return request(view, mServerApi.realNameAuth(name, idCard, productId), callBack);
    }

    public Subscription savePersonalInfo(IBaseView view, String education, String hasmarry, String region, String liveAddress, String qq, String payingSocialSecurity, String job, String linkman1, String linkman2, IHttpCallBack<String> callBack) {
        // Passes nine string arguments in the order ServerApi.savePersonalInfo lists them.
        // Swapping two of them would still compile and would send the values under the wrong
        // names.
        return request(view, mServerApi.savePersonalInfo(education, hasmarry, region, liveAddress, qq, payingSocialSecurity, job, linkman1, linkman2), callBack);
    }
}
