/*
 * Shows the device's current province, city and district from a single AMap location fix, after
 * asking for coarse and fine location permission, and hands them back to the caller as one
 * "province-city-district" string. Both initData and the refresh button go through
 * requestLocation, which builds a new client once permission is granted. The client reports to
 * onLocationChanged, which fills the three shared fields and the address text. The OK button reads
 * those fields: if all are empty it just closes, otherwise it sets RESULT_OK with the joined
 * string under the "address" extra.
 */
package com.telvovan.libcredit.activity;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.telvovan.commonlib.util.AppUtils;
import com.telvovan.commonlib.util.Logger;
import com.telvovan.libcore.base.BaseActivity;
import com.telvovan.libcredit.R;
import com.telvovan.libcredit.binding.AddressLocationBinding;

import rx.functions.Action1;

public class AddressLocationActivity extends BaseActivity implements AMapLocationListener {

    private AddressLocationBinding binding;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;
    //声明mLocationClient对象
    private AMapLocationClient locationClient;

    /**
     * The three parts start empty and are cleared again before each refresh; onClick reads "all
     * three empty" as "no location yet".
     */
    private String province = "";
    private String city = "";
    private String district = "";

    @Override
    protected View getContentView(LinearLayout containerPanel){
        binding = DataBindingUtil.inflate(mInflater, R.layout.libcredit_activity_address_location, containerPanel, false);
        binding.setHandler(this);
        return binding.getRoot();
    }

    @Override
    protected void emptyClick() {

    }

    @Override
    protected void initData() {
        showContentView();
        setTitleName("定位地区");
        binding.tvAddress.setText("定位中…");
        requestLocation();
    }

    @Override
    public void onClick(View v){
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_ok) {
            // Only the all-empty case skips the result. A partial fix with province "A" and empty
            // city and district still returns "A--".
            if ("".equals(province) && "".equals(city) && "".equals(district)) {
                finish();
            } else {
                Intent i = new Intent();
                i.putExtra("address", province + "-" + city + "-" + district);
                setResult(RESULT_OK, i);
                finish();
            }
        } else if (id == R.id.tv_refresh) {
            // Clearing before the new request means OK cannot return the previous fix while the
            // new request is pending or after it fails.
            province = "";
            city = "";
            district = "";
            binding.tvAddress.setText("定位中…");
            requestLocation();
        }
    }

    private void requestLocation() {
        // The raw Action1 receives the emitted value as Object, so it is cast to Boolean.
        // RxPermissions emits true here only when both permissions are granted.
        RxPermissions.getInstance(this).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1() {
                    @Override
                    public void call(Object aBoolean) {
                        handlePermissionResult((Boolean) aBoolean);
                    }

                    public void handlePermissionResult(Boolean result) {
                        if (result) {
                            // A client left over from an earlier refresh is destroyed before it is
                            // replaced, so repeated refreshes don't leave old clients running.
                            if (locationClient != null) {
                                locationClient.onDestroy();
                            }
                            //初始化定位
                            locationClient = new AMapLocationClient(mContext);
                            //初始化AMapLocationClientOption对象
                            locationOption = new AMapLocationClientOption();
                            //设置定位回调监听
                            locationClient.setLocationListener(AddressLocationActivity.this);
                            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                            //设置是否只定位一次
                            locationOption.setOnceLocation(true);
                            // With once-only mode on, each request yields a single callback to
                            // onLocationChanged.
                            locationOption.setOnceLocationLatest(true);
                            //给定位客户端对象设置定位参数
                            locationClient.setLocationOption(locationOption);
                            //启动定位
                            locationClient.startLocation();
                        } else {
                            // The fields stay empty on denial, so OK then closes without a result.
                            binding.tvAddress.setText("定位失败");
                            AppUtils.showPermissionToast(mContext, "定位");
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // locationClient is still null if permission was never granted, which is why it is
        // checked.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result is ignored and leaves the in-progress text showing.
        if (amapLocation != null) {
            // Error code 0 is success. Null parts become "", so the text never contains "null":
            // province "A", city "B" and district null show "A-B-".
            if (amapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                province = amapLocation.getProvince() == null ? "" : amapLocation.getProvince();
                city = amapLocation.getCity() == null ? "" : amapLocation.getCity();
                district = amapLocation.getDistrict() == null ? "" : amapLocation.getDistrict();
                binding.tvAddress.setText(province + "-" + city + "-" + district);
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                Logger.error("AmapErrorlocation Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                // Only the permission error code adds the toast; every other error code just logs
                // and shows the failure text.
                if(amapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION){
                    AppUtils.showPermissionToast(mContext,"定位");
                }
                binding.tvAddress.setText("定位失败");
            }
        }
    }
}
