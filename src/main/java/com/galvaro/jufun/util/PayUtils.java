/*
 * Starts a purchase of a virtual currency type through either the WeChat or the Alipay SDK. The
 * WeChat path checks that the app is installed and supports payment, fetches signed prepay fields
 * from DataClient and hands them to the SDK in a PayReq; the payment outcome is not returned here.
 * The Alipay path fetches an order string, runs the blocking PayTask on an io thread, parses its
 * result into a map and posts the resultStatus as a WechatPayEvent on the main thread.
 */
package com.galvaro.jufun.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.ResultEntity;
import com.galvaro.jufun.data.api.response.PayInfoResponse;
import com.galvaro.jufun.event.WechatPayEvent;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayUtils {

    /**
     * 微信支付购买魔钻
     */
    public static void wechatPayForDiamond(Context context, int virtualCurrencyTypeId) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        boolean bIsWXAppInstalled = api.isWXAppInstalled();
        if (bIsWXAppInstalled) {
            int wxSdkVersion = api.getWXAppSupportAPI();
            // Payment needs a minimum supported API level; below it a toast is shown and no order
            // is requested.
            boolean bIsPaySupported = wxSdkVersion >= 570425345;
            if (bIsPaySupported) {
                // The server call takes the client IP from SystemUtils; its error callback is
                // empty, so a failed order request leaves the user with no message.
                DataClient.getWeChatPay(virtualCurrencyTypeId, SystemUtils.getPhoneIp(), object -> {
                    PayInfoResponse payInfoResponse = object;
                    PayReq request = new PayReq();
                    request.appId = payInfoResponse.getAppId();
                    request.partnerId = payInfoResponse.getMchId();
                    request.prepayId = payInfoResponse.getPrepayId();
                    request.nonceStr = payInfoResponse.getNonceStr();
                    // PayReq wants the time stamp as a string, so the server's current time is
                    // converted as is.
                    request.timeStamp = String.valueOf(payInfoResponse.getCurrentTime());
                    request.packageValue = "Sign=WXPay";
                    request.sign = payInfoResponse.getSign();
                    // sendReq only reports whether the request was handed to WeChat; the result is
                    // logged and nothing else acts on it.
                    boolean isSuccess = api.sendReq(request);
                    Log.d("request wechat", context.getString(R.string.request_wechat) + isSuccess);
                }, (code, message, data) -> {
                });
            } else {
                Toast.makeText(context, R.string.wechat_version_not_support, Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, R.string.uninstall_wechat, Toast.LENGTH_SHORT).show();
        }
    }

    public static void aliPayForDiamod(Activity context, int virtualCurrencyTypeId) {
        DataClient.alipay(virtualCurrencyTypeId, object -> {
            String orderInfo = object;
            // PayTask.pay blocks until the user finishes, so it runs inside an Observable
            // subscribed on the io scheduler.
            Observable.create(
                    (Observable.OnSubscribe<String>) subscriber -> {
                        PayTask alipay = new PayTask(context);
                        String resultStr = alipay.pay(orderInfo, true);
                        Log.i("TAG", "code=" + resultStr);
                        ResultEntity result = new ResultEntity(resultStr);
                        Map<String, String> map = new HashMap<>();
                        try {
                            // Parses text such as resultStatus={9000};memo={}: each part split on
                            // ';' gives the text before '=' as key and the text between '{' and
                            // the last character as value, so that part yields key resultStatus
                            // and value 9000. A malformed part stops parsing, keeping keys read
                            // before it.
                            String[] strs = resultStr.split(";");
                            for (String str : strs) {
                                String key = str.substring(0, str.indexOf("="));
                                String value = str.substring(str.indexOf("{") + 1, str.length() - 1);
                                map.put(key, value);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // The 9000 check only picks the log message; the status is emitted
                            // either way.
                            if (map.get("resultStatus").endsWith("9000")) {
                                Log.i("TAG", "支付成功" + result.getResult());
                            } else {
                                Log.i("TAG", "支付失败" + result.getResult());
                            }
                            // Only resultStatus is emitted; if the key is missing the call throws,
                            // the exception is logged and no event is posted.
                            subscriber.onNext(map.get("resultStatus"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(String status) {
                    Log.i("TAG", "支付成功" + status);
                    EventBus.getDefault().post(new WechatPayEvent(Integer.valueOf(status), 1));
                }
            });
        }, (code, message, object) -> {
            // A failure fetching the order only shows a toast; no PayTask is started.
            Toast.makeText(context, R.string.ali_pay_error, Toast.LENGTH_SHORT).show();
        });
    }
}
