/*
 * Shows a centered prompt for a private live session and lets the user either join it or dismiss
 * it. The constructor inflates the layout, binds its views and wires the two buttons.
 * setPrivateLiveInfoResponse then stores the response and fills the avatar, title and description
 * from its prompt. Clicking join turns the stored response into an intent, starts that activity
 * and dismisses the dialog. The nested Builder gathers cancel behavior and the response, and
 * create applies them to a fresh dialog. Because create always calls setPrivateLiveInfoResponse, a
 * response must be supplied before create.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.PrivateLiveInfoResponse;
import com.galvaro.jufun.view.activity.builder.LiveActivityIntentBuilder;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class PrivateLiveInfoDialog extends CenterDialog {
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.cancel)
    NormalTypeFaceTextView cancel;

    private PrivateLiveInfoResponse privateLiveInfoResponse;
    @BindView(R.id.des)
    NormalTypeFaceTextView des;
    @BindView(R.id.join)
    NormalTypeFaceTextView join;

    @BindView(R.id.user_name)
    NormalTypeFaceTextView userName;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.tag)
    View tag;

    /**
     * Order matters: views must be inflated before ButterKnife.bind can find them, and initDialog
     * needs the bound join and cancel views to attach its listeners.
     */
    public PrivateLiveInfoDialog(Context context) {
        super(context);
        setContentView(R.layout.private_live_info_dialog);
        ButterKnife.bind(this);
        initDialog();
    }

    public void setPrivateLiveInfoResponse(PrivateLiveInfoResponse privateLiveInfoResponse) {
        this.privateLiveInfoResponse = privateLiveInfoResponse;
        // The same avatar dimension is passed as both width and height, so the requested image is
        // square.
        avatar.setImageURI(DataClient.checkNetImageUriFromUri(privateLiveInfoResponse.getPrivateLivePrompt().getIconUrl(), getContext().getResources().getDimensionPixelSize(R.dimen.private_live_info_avatar_size), getContext().getResources().getDimensionPixelSize(R.dimen.private_live_info_avatar_size), -1));
        userName.setText(privateLiveInfoResponse.getPrivateLivePrompt().getTitle());
        des.setText(privateLiveInfoResponse.getPrivateLivePrompt().getDesc());
    }

    private void initDialog() {
        // The listener reads privateLiveInfoResponse at click time, so it uses whichever response
        // was set last rather than one captured when the listener was attached.
        join.setOnClickListener(v -> {
            Intent intentToLaunch = LiveActivityIntentBuilder.getJoinPrivateLiveCallingIntentFromInfo(getContext(), privateLiveInfoResponse);
            getContext().startActivity(intentToLaunch);
            dismiss();
        });

        cancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    public static class Builder {
        /**
         * Defaults to true, so a built dialog can be cancelled by the back key and by an outside
         * touch unless setCancelable(false) is called.
         */
        private boolean mCancelable = true;
        private PrivateLiveInfoResponse privateLiveInfoResponse;
        private Context mContext;
        private DialogInterface.OnCancelListener mOnCancelListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setOncancelListener(DialogInterface.OnCancelListener onCancelListener) {
            mOnCancelListener = onCancelListener;
            return this;
        }

        public Builder setPrivateLiveInfoResponse(PrivateLiveInfoResponse privateLiveInfoResponse) {
            this.privateLiveInfoResponse = privateLiveInfoResponse;
            return this;
        }

        public PrivateLiveInfoDialog create() {
            PrivateLiveInfoDialog customDialog = new PrivateLiveInfoDialog(mContext);
            customDialog.setCancelable(mCancelable);
            // One flag drives both settings, so outside-touch dismissal cannot be configured
            // separately from back-key cancelling.
            customDialog.setCanceledOnTouchOutside(mCancelable);
            customDialog.setOnCancelListener(mOnCancelListener);
            customDialog.setPrivateLiveInfoResponse(privateLiveInfoResponse);
            return customDialog;
        }

        /**
         * Returns the dialog after showing it, so the caller can dismiss it later.
         */
        public PrivateLiveInfoDialog show() {
            PrivateLiveInfoDialog privateLiveInfoDialog = create();
            privateLiveInfoDialog.show();
            return privateLiveInfoDialog;
        }
    }
}
