package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.AsyncSubject;

/**
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions, the getInstance(Context) form): checks the
 * permissions and asks the user for those not granted through {@link RequestActivity}; emits once, true
 * when all are granted.
 */
public class RxPermissions {

    private static final Map<Integer, AsyncSubject<Boolean>> PENDING = new HashMap<>();
    private static int lastRequest;

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context.getApplicationContext();
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    /**
     * This stub starts asking as soon as request is called, whether or not anyone subscribes;
     * RxPermissions asks only on subscription.
     */
    public Observable<Boolean> request(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        if (missing.isEmpty())
            return Observable.just(true);
        AsyncSubject<Boolean> result = AsyncSubject.create();
        synchronized (PENDING) {
            PENDING.put(++lastRequest, result);
            context.startActivity(new Intent(context, RequestActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("request", lastRequest).putExtra("permissions", missing.toArray(new String[0])));
        }
        return result;
    }

    /** Transparent activity that asks for the permissions and hands the answer back to its request. */
    public static class RequestActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null)
                ActivityCompat.requestPermissions(this, getIntent().getStringArrayExtra("permissions"), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults)
                granted &= result == PackageManager.PERMISSION_GRANTED;
            AsyncSubject<Boolean> request;
            synchronized (PENDING) {
                request = PENDING.remove(getIntent().getIntExtra("request", 0));
            }
            if (request != null) {
                request.onNext(granted);
                request.onCompleted();
            }
            finish();
        }
    }
}
