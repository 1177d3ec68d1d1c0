/*
 * Lets the signed-in user set a 多聚号 value: the entry is validated, confirmed in a DuojuHaoDialog,
 * then posted to the server. The right title button runs check(), which stores the trimmed input
 * in duojuhao. After the dialog calls back, doSubmit() sends that stored value together with the
 * user id. On a success response code the value is saved into UserPreferences and returned to the
 * caller as the "duojuNum" extra with RESULT_OK, and then the activity closes.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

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
 * FileName: DuojuhaoActivity.java
 * Description: 设置多聚号
 */
public class DuojuhaoActivity extends BaseActivity {

    private static final String TAG = DuojuhaoActivity.class.getSimpleName();

    private EditText mEditDuoJuNum;
    /**
     * Trimmed input captured by check(); doSubmit() reads this field rather than the EditText, so
     * it holds the value that last passed validation.
     */
    private String duojuhao;
    private DuojuHaoDialog mDuojuHaoDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duojuhao);
        ensureUi();
        TypefaceHelper.typeface(mActivity);
    }

    private void ensureUi() {
        setTitleName(R.string.setting_duoju_num);
        mEditDuoJuNum = (EditText) findViewById(R.id.edt_name);
        // One dialog instance is created here and reused for every save attempt.
        mDuojuHaoDialog = new DuojuHaoDialog(mActivity);


        setLButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(mActivity);
            }
        });


        setRTitleText("保存");
        setRButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check()) {
                    // Validation runs before the double-click guard, so an invalid entry still
                    // shows the format toast even on a rapid second tap.
                    if (!DoubleClickTimeHelper.isFastDoubleClick()) {
                        mDuojuHaoDialog.show();
                        // The dialog receives the untrimmed field text, while the trimmed copy in
                        // duojuhao is what gets submitted.
                        mDuojuHaoDialog.setDuojuNum(mEditDuoJuNum.getText().toString());
                        // Submission happens only from this callback, i.e. after the user confirms
                        // in the dialog.
                        mDuojuHaoDialog.setDialogCallbackListener(new DuojuHaoDialog.DialogCallbackListener() {
                            @Override
                            public void onCallback() {
                                doSubmit();

                            }
                        });


                    }
                }
            }
        });
    }

    /**
     * 检查多聚号是否符合规范
     *
     * @return true表示校验通过，false表示校验失败
     */
    private boolean check() {
        duojuhao = mEditDuoJuNum.getText().toString().trim();
        boolean success = false;
        if (duojuhao.length() >= 6 || duojuhao.length() <= 20) {
            // The length range is enforced by the pattern in checkDuojuNum: "abc12" (5 chars)
            // fails, "abc123" (6 chars) passes.
            if (checkDuojuNum(duojuhao)) {
                success = true;
            }
        }

        // Every rejection shows the same generic format toast, and the field keeps its text.
        if (!success) {
            ToastManager.showToast("请检查您的格式是否正确");

        }
        return success;
    }

    /**
     * 检查是否符合多举号规范，小写字母开头，小写字母，数字，【下划线-】
     *
     * @param sequence
     * @return
     */
    private static boolean checkDuojuNum(String sequence) {
        // One lowercase letter followed by 5 to 19 lowercase letters, digits, underscores or
        // hyphens, so 6 to 20 characters in total. matches() requires the whole string to fit:
        // "1abcdef" fails on its first character, "Abcdef" on case.
        String reg = "[a-z][a-z0-9_\\-]{5,19}";
        return sequence.matches(reg);
    }

    /**
     * 提交到网络服务器
     */
    private void doSubmit() {

        // Settings turns the path into the full request URL; the stored duojuhao and the current
        // user id are the request parameters.
        String url = Settings.generateRequestUrl("/user/update_user_duoju_number.do");
        RequestApi.setDuojuhaoNum(url,
                UserPreferences.getInstance(mContext).getUserId(), duojuhao, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        // The loading dialog opened in onStart is closed before the body is
                        // parsed.
                        dismissLoadingDialog();


                        BaseModel baseModel = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
                        // Only a success response code persists the value and finishes; any other
                        // code leaves the screen open with no message.
                        if (StringUtils.isRepsonseSuccess(baseModel.getResponseCode())) {
                        	ToastManager.showToast("保存成功");
                        	// The accepted value is cached in UserPreferences in addition to being
                        	// sent back in the result intent.
                        	UserPreferences.getInstance(mContext).setUserDuojuNum(duojuhao);
	                        Intent intent = new Intent();
	                        intent.putExtra("duojuNum", duojuhao);

	                        // A caller that started this screen through
	                        // goToThisActivityForActivity receives RESULT_OK plus the "duojuNum"
	                        // extra in onActivityResult.
	                        setResult(RESULT_OK, intent);
                            AppManager.getAppManager().finishActivity(mActivity);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDilalog();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * Starts this screen for a result; the caller's requestCode comes back with the RESULT_OK that
     * is set after a successful save.
     */
    public static void goToThisActivityForActivity(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, DuojuhaoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getPageName() {
        return "设置多聚号";
    }
}
