/*
 * Lets the user edit one text and hands it back to the caller as the activity result. The caller
 * may pass the current text under "intent_extra_info". ensureUi puts that text in the field and
 * moves the cursor to its end. The right title button runs checkInput, which returns the text
 * under the same key with RESULT_OK. The left button finishes without setting any result.
 */
package com.galvaro.jufun.ui.ju;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.BaseFragment;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.UIHelper;

public class InputJuInfoActivity extends BaseActivity {
    private EditText mEditJuInfo;
    private String info;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_ju_info);
        ensureUi();
        TypefaceHelper.typeface(mActivity);
    }

    private void ensureUi(){
        setTitleName(R.string.txt_input_juinfo);
        setLButtonOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(mActivity);
            }
        });

        mEditJuInfo = (EditText)findViewById(R.id.et_input_info);
        // The same extra key is used to receive the starting text and to return the edited one, so
        // the caller reads back the key it wrote.
        info = getIntent().getStringExtra("intent_extra_info");
        if(!TextUtils.isEmpty(info)){
            mEditJuInfo.setText(info);
            // 将光标移到最后
            mEditJuInfo.setSelection(info.length());
        }
        setRTitleText("保存");
        setRButtonOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                checkInput();
            }
        });
    }

    /**
     * Input is accepted only when it is non-empty. An empty field does nothing: the screen stays
     * open and no result is set. Valid input hides the keyboard before the activity finishes.
     */
    private void checkInput(){
        try{
            String info = mEditJuInfo.getText().toString();
            if (info != null && !info.equals("")) {
                UIHelper.hideInputMethod();
                Intent intent = new Intent();
                intent.putExtra("intent_extra_info",info); // 聚会介绍
                setResult(RESULT_OK,intent);
                AppManager.getAppManager().finishActivity(this);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Passes the current text so the field opens prefilled. A null or empty info leaves the field
     * blank.
     */
    public static void goToThisActivityResult(Activity activity, int requestCode, String info){
        Intent intent = new Intent(activity,InputJuInfoActivity.class);
        intent.putExtra("intent_extra_info",info);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * This launcher and the one below it put no extra on the intent, so the field always opens
     * empty.
     */
    public static void goToThisActivityResult(BaseFragment activity, int requestCode){
        Intent intent = new Intent(activity.getActivity(),InputJuInfoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void goToThisActivityForResult(BaseFragment activity, int requestCode) {
        Intent intent = new Intent(activity.getActivity(), InputJuInfoActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected String getPageName(){
        return "添加介绍";
    }
}
