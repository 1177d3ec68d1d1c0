/*
 * Collects a feedback message and a contact entry and posts them to the server. A TextWatcher
 * keeps a character counter in step with the message field. The submit button, guarded against
 * double taps, calls doFeedbackRequest. An empty message is rejected locally with a toast;
 * otherwise the trimmed texts and the user id are sent, and a success response code shows a
 * thank-you toast and closes the screen.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.DoubleClickTimeHelper;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 意见反馈
 *
 */
public class FeedbackActivity extends BaseActivity {


    private Button mSubmitBtn;
    private EditText mFeedbackContent;
    private EditText mContactNum;
    /**
     * 文字统计
     */
    private TextView mTxtLength;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ensureUi();
        TypefaceHelper.typeface(mActivity);
    }

    private void ensureUi() {
        setTitleName(R.string.feedback);
        setLButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            	AppManager.getAppManager().finishActivity(mActivity);
            }
        });

        mFeedbackContent = (EditText)findViewById(R.id.feedback_content);
        mContactNum = (EditText) findViewById(R.id.contact_num);
        mSubmitBtn = (Button)findViewById(R.id.submit_info);
        mTxtLength = (TextView) findViewById(R.id.length);

        mFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the raw length including spaces, so 37 characters show 37/200.
                // It only displays the count and does not cut the text.
                mTxtLength.setText(s.length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Rapid repeat taps are dropped so the same feedback is not posted twice.
				if (!DoubleClickTimeHelper.isFastDoubleClick()) {
					doFeedbackRequest();
				}
			}
		});
        
    }
    
    /**
     * doFeedbackRequest:提交意见反馈请求. <br/>
     */
    private void doFeedbackRequest() {
    	// Whitespace-only content counts as empty, so "   " is rejected without sending a request.
    	if (TextUtils.isEmpty(mFeedbackContent.getText().toString().trim())) {
			ToastManager.showToast("请填写意见内容");
		} else {
			String url = Settings.generateRequestUrl("/user/insert_user_advice.do");
	    	// The contact text is sent trimmed but otherwise unchecked, so it may be empty.
	    	RequestApi.doFeedback(url, UserPreferences.getInstance(mContext).getUserId(), 
	    			mContactNum.getText().toString().trim(), 
	    			mFeedbackContent.getText().toString().trim(), 
	    			new JsonHttpResponseHandler() {
	    		
	    		@Override
	    		public void onStart() {
	    			super.onStart();
	    		}
	    		
	    		@Override
	    		public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
	    			super.onSuccess(statusCode, headers, response);
	    			BaseModel baseModel = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
	    			// A non-success code, like the failure callback below, leaves the screen open
	    			// with no message, so the user can try again.
	    			if (StringUtils.isRepsonseSuccess(baseModel.getResponseCode())) {
	    				ToastManager.showToast("感谢您的反馈，我们会更加努力！");
	    				AppManager.getAppManager().finishActivity(mActivity);
	    			}
	    		}
	    		
	    		@Override
	    		public void onFailure(int statusCode, Header[] headers,
	    				Throwable throwable, JSONObject errorResponse) {
	    			super.onFailure(statusCode, headers, throwable, errorResponse);
	    		}
			});
		}
    }
    
    
    /**
     * goToThisActivity:跳转到改页面
     */
	public static void goToThisActivity(Context context) {
		Intent intent = new Intent();
		// Starting an activity from a non-Activity context, such as the application context,
		// requires FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.setClass(context, FeedbackActivity.class);
		context.startActivity(intent);
	}

    @Override
    protected String getPageName() {
        return "意见反馈";
    }
}
