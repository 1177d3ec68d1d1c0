/*
 * Turns WeChat callbacks into app events. onCreate hands the launching intent to a WeChat API
 * handle, which calls back onResp. A sign-in answer is passed on with its error code and auth
 * code. Any other successful answer counts as a share: it is reported only when the static
 * shareInfo names a room, so shareInfo must be set before the share starts.
 */
package com.galvaro.jufun.wxapi;

import android.os.Bundle;
import android.text.TextUtils;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.ShareInfo;
import com.galvaro.jufun.event.ShareLiveRewardEvent;
import com.galvaro.jufun.event.ShareSuccessGetCoinEvent;
import com.galvaro.jufun.event.WechatAuthResponseEvent;
import com.galvaro.jufun.util.Constants;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen WeChat opens with its answer: a sign-in answer is posted as WechatAuthResponseEvent,
 * and a completed share of a room is reported like the QQ share in ShareUtils.
 */
public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

    /**
     * The WeChat or Moments share in progress, set by CustomShareDialog.
     */
    public static ShareInfo shareInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing this activity as the handler routes the parsed answer to onReq or onResp below.
        WXAPIFactory.createWXAPI(this, Constants.APP_ID).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // The auth code is read only after the instanceof check; errCode is forwarded
            // unchanged, so subscribers decide what counts as failure.
            EventBus.getDefault().post(new WechatAuthResponseEvent(resp.errCode, ((SendAuth.Resp) resp).code));
        } else if (resp.errCode == 0 && shareInfo != null && !TextUtils.isEmpty(shareInfo.getRoomId())) {
            // Only errCode 0 (success) gets here; a share with no shareInfo or an empty room id is
            // dropped silently. The two reward events are posted only from the success callback.
            DataClient.shareLive(shareInfo.getRoomId(), shareInfo.getShareFlag(), shareInfo.getShareTarget().getCode(), 1,
                    response -> {
                        EventBus.getDefault().post(new ShareLiveRewardEvent(response));
                        EventBus.getDefault().post(new ShareSuccessGetCoinEvent(200));
                    },
                    (code, errorMsg, response) -> {
                    });
        }
    }
}
