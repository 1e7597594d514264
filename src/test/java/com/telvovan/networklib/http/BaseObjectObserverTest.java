/*
 * Unit tests for how BaseObjectObserver routes DataResponse results and errors. An anonymous
 * subclass records onSuccess and onFail into a shared list, and RxBus events are appended to the
 * same list. A single ordered list therefore shows where each result went.
 */
package com.telvovan.networklib.http;

import com.google.gson.Gson;
import com.telvovan.networklib.module.DataResponse;
import com.telvovan.networklib.module.SystemAssert;
import com.telvovan.networklib.module.ex.MsgException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Subscription;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BaseObjectObserverTest {
    /**
     * Success, fail and bus entries, in arrival order.
     */
    private final List<String> calls = new ArrayList<>();
    private final BaseObjectObserver<String> observer = new BaseObjectObserver<String>() {
        @Override
        public void onSuccess(String data) {
            calls.add("success " + data);
        }

        @Override
        public void onFail(String failCode, String msg) {
            calls.add("fail " + failCode + " " + msg);
        }
    };

    @Test
    public void resultCodesGoToTheCallerOrTheBus() {
        // A SystemAssert is logged with its message; any other event is logged by its class name.
        Subscription bus = RxBus.getDefault().toObserverable(Object.class)
                .subscribe(e -> calls.add(e instanceof SystemAssert ? "system " + ((SystemAssert) e).getMsg() : e.getClass().getSimpleName()));
        // Per the assertion, "1" succeeds with the data and "-9999" posts a SystemAssert.
        // "-200002" and "-200004" each post LoginAgain, "-200001" leaves no entry, and "-23" fails
        // with its code and message.
        for (String r : new String[]{"1", "-9999", "-200002", "-200004", "-200001", "-23"}) {
            observer.onNext(new Gson().fromJson("{\"r\":\"" + r + "\",\"msg\":\"m" + r + "\",\"data\":\"d\"}", DataResponse.class));
        }
        // Unsubscribed before asserting, so later posts cannot reach this test's list.
        bus.unsubscribe();
        assertEquals(Arrays.asList("success d", "system m-9999", "LoginAgain", "LoginAgain", "fail -23 m-23"), calls);
    }

    @Test
    public void errorsFailWithTheirMessages() {
        observer.onError(new ConnectException());
        observer.onError(new SocketTimeoutException());
        observer.onError(new UnknownHostException());
        // An HTTP 500 is reported with the same no-connection message as ConnectException and
        // UnknownHostException.
        observer.onError(new HttpException(Response.error(500, ResponseBody.create(null, ""))));
        // MsgException keeps its own message, under code -999997 instead of -999.
        observer.onError(new MsgException("密码错误"));
        String noNet = "fail -999 连接似乎有问题，请检查网络";
        assertEquals(Arrays.asList(noNet, "fail -999 连接服务器超时，请稍后再试", noNet, noNet, "fail -999997 密码错误"), calls);
    }
}
