/*
 * Shows a centered dialog for choosing a number from 0 to 3 with the minNum add/subtract view, and
 * posts it as a ChangeLiveCommentLevelRestrictionEvent on the default EventBus when the user
 * confirms. Callers use Builder: setCurrentNum clamps the starting value, and create builds the
 * dialog and wires its buttons. The Builder's currentNum is the shared state here: the view's
 * change listener writes it, and the confirm handler reads it.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.event.ChangeLiveCommentLevelRestrictionEvent;
import com.galvaro.jufun.view.customview.AddAndSubView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：直播间评论等级的遮掩设置的dialog
 */
public class LiveCommentLevelRestrictionSettingDialog extends CenterDialog {


    @BindView(R.id.level_min_comment_level_title)
    TextView levelMinCommentLevelTitle;
    @BindView(R.id.level_min_comment_level_des)
    TextView levelMinCommentLevelDes;
    @BindView(R.id.min_level_type)
    LinearLayout minLevelType;
    @BindView(R.id.min_level_text)
    TextView minLevelText;
    @BindView(R.id.min_num)
    AddAndSubView minNum;
    @BindView(R.id.select_level_layout)
    LinearLayout selectLevelLayout;
    @BindView(R.id.cancel)
    NormalTypeFaceTextView cancel;
    @BindView(R.id.confirm)
    NormalTypeFaceTextView confirm;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;

    public LiveCommentLevelRestrictionSettingDialog(Context context) {
        super(context);
        // ButterKnife.bind looks up the bound views by id in this layout, so the layout must be
        // set before binding.
        setContentView(R.layout.live_comment_level_restriction_setting_dialog_layout);
        ButterKnife.bind(this);
        initDialog();
    }

    private void initDialog() {

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public static class Builder {
        Context mContext;
        /**
         * Defaults to true, which makes the dialog cancelable by back press and by touching
         * outside it.
         */
        boolean mCancelable = true;
        DialogInterface.OnCancelListener mOnCancelListener;

        private int currentNum;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Clamps the value to 0..3. For example, -2 becomes 0, 5 becomes 3, and 2 stays 2.
         */
        public Builder setCurrentNum(int currentNum) {
            this.currentNum = currentNum;
            if (currentNum < 0) {
                this.currentNum = 0;
            } else if (currentNum > 3) {
                this.currentNum = 3;
            }
            return this;
        }

        public LiveCommentLevelRestrictionSettingDialog create() {
            final LiveCommentLevelRestrictionSettingDialog dialog = new LiveCommentLevelRestrictionSettingDialog(mContext);

            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            dialog.setOnCancelListener(mOnCancelListener);

            //设置当前的数值
            //监听numveiw的变化
            dialog.minNum.setOnNumChangeListener((view, num) -> currentNum = num);
            dialog.minNum.setCurrentNum(currentNum);

            dialog.confirm.setOnClickListener(v -> {
                //确认的话,发送更改事件
                EventBus.getDefault().post(new ChangeLiveCommentLevelRestrictionEvent(currentNum));
                dialog.dismiss();
            });

            dialog.cancel.setOnClickListener(v -> dialog.dismiss());
            return dialog;
        }
    }
}
