/*
 * Checks whether a phone, Weibo or WeChat binding first needs verification. onCreate reads the
 * BindType code from the extras. If the phone or Weibo prerequisite is already met it posts a
 * successful PreBindResultEvent on EventBus and finishes; otherwise, and always for WeChat, it
 * shows PreBindFragment. Activity results are re-posted on EventBus as WeiboSSOResultEvent.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.PreBindResultEvent;
import com.galvaro.jufun.event.WeiboSSOResultEvent;
import com.galvaro.jufun.view.fragment.PreBindFragment;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定前验证页
 */

public class PreBindActivity extends BaseActivity {
    private static final String EXTRA_KEY_TYPE = "extra_key_type";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);
        // On recreation the checks are skipped entirely: no event is re-posted and the restored
        // fragment stays as it was.
        if (savedInstanceState != null) {
            return;
        }
        // Codes map to BindType constants: 1 phone, 2 Weibo, 3 WeChat. A code matching none of
        // them adds nothing, leaving the container empty.
        int type = getIntent().getExtras().getInt(EXTRA_KEY_TYPE);//   1 手机 2 微博 3 微信 BindType
        // Dereferenced only in the phone branch, where it must be non-null.
        User currentUser = KratosApplication.getUserData();

        if (type == BindType.PHONE.code){// 手机
            // An empty phone number or the string "0" both count as no phone bound, so
            // verification is shown; e.g. "0" opens the fragment.
            if (TextUtils.isEmpty(currentUser.getPhoneNum())|| "0".equals(currentUser.getPhoneNum())){
                PreBindFragment preBindFragment = PreBindFragment.getCallingFragment(type);
                getFragmentManager()
                        .beginTransaction()
                        .add(R.id.container, preBindFragment)
                        .commit();
            }else {
                EventBus.getDefault().post(new PreBindResultEvent(true, BindType.PHONE.code));
                finish();
            }
        }else if (type == BindType.WEIBO.code){// 微博
            Oauth2AccessToken accessToken = Config.getWeiboToken();
            // A missing token or one whose expiry time is at or before now needs fresh
            // authorization; a token expiring later short-circuits to success.
            if (accessToken == null || accessToken.getExpiresTime() <= System.currentTimeMillis()){// 授权已过期
                PreBindFragment preBindFragment = PreBindFragment.getCallingFragment(type);
                getFragmentManager().beginTransaction().add(R.id.container, preBindFragment).commit();
            }else {
                EventBus.getDefault().post(new PreBindResultEvent(true, BindType.WEIBO.code));
                finish();
            }
        }else if (type == BindType.WECHAT.code){// 微信
            // WeChat has no stored prerequisite to check here, so verification is always shown.
            PreBindFragment preBindFragment = PreBindFragment.getCallingFragment(type);
            getFragmentManager().beginTransaction().add(R.id.container, preBindFragment).commit();
        }
    }

    public static Intent getCallingIntent(Context fromContext, BindType type) {
        Intent intent = new Intent(fromContext, PreBindActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY_TYPE, type.code);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded whatever its requestCode, so subscribers must filter for the
        // ones they handle.
        EventBus.getDefault().post(new WeiboSSOResultEvent(requestCode, resultCode, data));
    }

    public enum BindType{
        PHONE(1),
        WEIBO(2),
        WECHAT(3);

        BindType(int code) {
            this.code = code;
        }

        public final int code;

        /**
         * Returns the constant whose code equals codeNum, e.g. 2 gives WEIBO; an unknown code
         * leaves the stream empty and get() throws.
         */
        public static BindType codeNumOf(final int codeNum) {
            return Stream.of(values()).filter(new Predicate<BindType>() { // 过滤成一个
                @Override
                public boolean test(BindType value) {
                    return value.code == codeNum;
                }
            }).findFirst().get();
        }
    }
}
