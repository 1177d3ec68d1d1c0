/*
 * Lets the user edit their personal description. The header's more-operation text acts as a save
 * button: checkDescription validates the typed text, then changeDescription submits it, reloads
 * the user detail, stores it, broadcasts it and closes the screen. The back icon closes the screen
 * without saving.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.ChangeUserDataEvent;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.animation.Pop;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 个性签名编辑
 */
public class EditDescriptionActivity extends BaseActivity {

    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitle;
    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarUpdateTitle;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.description_edit)
    EditText descriptionEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_description);
        setStatusBar(StatusBarType.MAIN);
        // Binding must come after setContentView so the views exist, and before initView and
        // addListener, which use the bound fields.
        ButterKnife.bind(this);
        initView();
        initData();
        addListener();
    }

    private void initView() {
        headerBarUpdateTitle.setVisibility(View.VISIBLE);
        headerBarUpdateTitle.setText(getString(R.string.text_edit_description_operation));
        headerBarUpdateTitle.setTextColor(Color.BLACK);
        headerBarTitle.setText(getString(R.string.text_edit_description_title));
        descriptionEdit.setHintTextColor(getResources().getColor(R.color.hint_gray));
    }

    private void addListener() {
        backIcon.setOnClickListener(view -> finish());
        headerBarUpdateTitle.setOnClickListener(view -> checkDescription());
    }

    private void initData() {
    }

    /**
     * 校验签名是否合法
     */
    private void checkDescription() {
        // Pop.show runs on every tap of the save button, before validation and whether or not the
        // input passes.
        Pop.show(headerBarUpdateTitle);
        String changeData = descriptionEdit.getText().toString();
        // Empty input submits nothing; it only hides the keyboard, and the screen stays open.
        if (!TextUtils.isEmpty(changeData)) {
            if (changeData.contains("\n")) {
                //去除换行符
                changeData = changeData.replaceAll("\n", "");
            }
            // These checks see the text with newlines already removed. A match with the string_101
            // resource shows the string_102 alert, more than 50 characters shows the overlength
            // alert, and anything else is trimmed and submitted. For example, 52 characters that
            // include 3 newlines become 49 and pass.
            if (getString(R.string.string_101).equals(changeData)) {
                showAlert(getString(R.string.string_102));
            } else if (changeData.length() > 50) {
                showAlert(getString(R.string.description_overlength));
            } else {
                SystemUtils.hideInputMethod(descriptionEdit);
                changeDescription(changeData.trim());
            }
        } else {
            SystemUtils.hideInputMethod(descriptionEdit);
        }
    }

    /**
     * 提交到服务器
     */
    public void changeDescription(String changeData) {
        // Maps null or empty to "", so the builder always receives a non-null description. For
        // example, input of three spaces passes checkDescription, trims to "" and is sent as "".
        changeData = TextUtils.isEmpty(changeData) ? "" : changeData;
        User user = new User.Builder().setDescription(changeData).build();

        // The detail request runs only inside the success callback of bindUserInfo. finish happens
        // only after both succeed and the new detail has been saved and posted. null is passed as
        // the last argument of both calls.
        DataClient.bindUserInfo(user, true, strs -> {
            DataClient.getUserDetail(-1, userDetail -> {
                Config.saveUserDetail(userDetail);
                EventBus.getDefault().post(new ChangeUserDataEvent(userDetail.getUserBasicInfo()));
                finish();
            }, null);
        }, null);
    }

    private void showAlert(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setPositiveButton(getString(R.string.sure_text), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, EditDescriptionActivity.class);
    }

}
