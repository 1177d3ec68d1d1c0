/*
 * Lets the user write a reply to a party comment and post it. The caller passes the party id and
 * the comment id as extras. The right title button checks that the text is not empty and sends it
 * in a JSON POST. On a success response code the screen returns RESULT_OK with the text under
 * "key_info" and closes.
 */
package com.galvaro.jufun.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.BaseFragment;
import com.galvaro.jufun.common.model.PartyCommentModel;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 聚会评论回复
 */
public class ReplyPartyCommentActivity extends BaseActivity {
    private EditText input;
    private int partyId;
    private int replyId;
    /**
     * Holds the last submitted text so the success callback can return it to the caller.
     */
    private String info;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_ju_info);

        ensureUi();

        TypefaceHelper.typeface(mActivity);
    }

    private void ensureUi(){
        // Missing extras default to 0, and a reply id of 0 leaves commentId out of the request.
        partyId = getIntent().getIntExtra("key_party_id",0);
        replyId = getIntent().getIntExtra("key_reply_id",0);

        setTitleName("回复评论");
        setLButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(mActivity);
            }
        });
        setRTitleText("回复");
        input = (EditText)findViewById(R.id.et_input_info);
        input.setHint("说点什么吧!");
        setRButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                info = input.getText().toString();
                // Empty text only shows a toast, and nothing is sent.
                if(!TextUtils.isEmpty(info)){
                    doPostComment(info);
                }else{
                    ToastManager.showToast("请输入回复消息");
                }
            }
        });
    }

    private void doPostComment(String content) {
        try {
            if (!TextUtils.isEmpty( content)) {
                // The input field is cleared before the request goes out, whatever the outcome.
                input.setText("");
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("partyId", partyId);
                jsonObject.put("userId", UserPreferences.getInstance(mContext).getUserId());
                jsonObject.put("content", content);
                // Every post from this screen uses type 2, and commentId is added only for a
                // positive reply id; for party 12 with reply id 0, the body holds only partyId,
                // userId, content and type.
                jsonObject.put("type",2);
                if(replyId > 0){
                    jsonObject.put("commentId",replyId);
                }

                String url = Settings.generateRequestUrl("/party/add_comment.do");
                HttpHelper.doPost(url, jsonObject, new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        setLoadingView("正在回复中");
                    }
                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        removeLoadingEmptyView();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        removeLoadingEmptyView();
                        PartyCommentModel model = FastJsonUtil.jsonToObject(response.toString(), PartyCommentModel.class);
                        // Only a success response code closes the screen. Any other code, or a
                        // failure, only removes the loading view, and the screen stays open.
                        if(StringUtils.isRepsonseSuccess(model.getResponseCode())){
                            ToastManager.showToast("回复成功!");

                            Intent intent = new Intent();
                            intent.putExtra("key_info",info);
                            setResult(RESULT_OK,intent);
                            AppManager.getAppManager().finishActivity(mActivity);
                        }
                    }
                });
            }
        }
        catch (Exception e){
            // Exceptions while building the body are printed, and no request is sent.
            e.printStackTrace();
        }
    }

    /**
     * Started with startActivityForResult on the fragment, so the result goes to that fragment's
     * onActivityResult with the given requestCode.
     */
    public static void goToThisActivityResult(BaseFragment fragment, int partyId,int replayId,int requestCode){
        Intent intent = new Intent(fragment.getActivity(),ReplyPartyCommentActivity.class);
        intent.putExtra("key_party_id",partyId);
        intent.putExtra("key_reply_id",replayId);
        fragment.startActivityForResult(intent,requestCode);
    }
}
