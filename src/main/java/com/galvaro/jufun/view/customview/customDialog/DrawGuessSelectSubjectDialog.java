/*
 * Shows a centered dialog with a subject name and lets the player either request another subject
 * or start the game. The constructor inflates the layout, binds the views, then attaches a
 * presenter for the room. Names reach the dialog through updateSubjectName, the view-interface
 * method the presenter holds. The start button stays disabled until the first non-empty name. The
 * Builder creates the dialog and wires the cancel and start buttons, and the presenter is detached
 * when the dialog leaves its window.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.event.PlayerStartDrawGuessGameEvent;
import com.galvaro.jufun.presenter.DrawGuessSelectSubjectPresenter;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PopRelativeLayout;
import com.galvaro.jufun.view.customview.StrokeTextView;
import com.galvaro.jufun.view.impl.DrawGuessSelectSubjectView;

import org.greenrobot.eventbus.EventBus;

public class DrawGuessSelectSubjectDialog extends CenterDialog implements DrawGuessSelectSubjectView {
    @BindView(R.id.game_setting_cancel)
    TextView gameSettingCancel;
    @BindView(R.id.subject_name)
    StrokeTextView subjectNameTextView;
    @BindView(R.id.replace_subject)
    PopRelativeLayout replaceSubject;
    @BindView(R.id.start_game)
    NormalTypeFaceTextView startGame;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;

    private String roomId;
    private DrawGuessSelectSubjectPresenter drawGuessSelectSubjectPresenter;

    /**
     * The layout must be set before ButterKnife.bind, which looks the views up in it. roomId must
     * be stored before initDialog, because the presenter's init receives it.
     */
    public DrawGuessSelectSubjectDialog(Context context, String roomId) {
        super(context);
        setContentView(R.layout.game_draw_guess_select_subject_dialog_layout);
        ButterKnife.bind(this);
        this.roomId = roomId;
        initDialog();
    }

    /**
     * The start button begins disabled, so the game cannot start before a subject is shown. Each
     * tap on the replace view asks the presenter for a new name.
     */
    public void initDialog() {
        startGame.setEnabled(false);
        drawGuessSelectSubjectPresenter = new DrawGuessSelectSubjectPresenter();
        drawGuessSelectSubjectPresenter.attachView(this);
        drawGuessSelectSubjectPresenter.init(roomId);
        replaceSubject.setOnClickListener(v->drawGuessSelectSubjectPresenter.updateSubjectName());
    }

    @Override
    public void updateSubjectName(String subjectName) {
       // Null or empty names are ignored, so the previous text and button state stay. If no name
       // has come yet, start stays disabled.
       if (!TextUtils.isEmpty(subjectName)) {
           startGame.setEnabled(true);
           // Text size depends on name length: over 9 characters uses the small size, 7 to 9 the
           // mid size, and up to 6 the big size. For example, an 8-character name gets the mid
           // size. getDimension returns pixels, so the PX unit applies them without scaling them
           // again.
           if (subjectName.length() > 9) {
               subjectNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimension(R.dimen.draw_guess_subject_name_small_size));
           }else if (subjectName.length() > 6) {
               subjectNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimension(R.dimen.draw_guess_subject_name_mid_size));
           }else {
               subjectNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimension(R.dimen.draw_guess_subject_name_big_size));
           }
           subjectNameTextView.setText(subjectName);
       }
    }

    /**
     * The subject is read from the presenter, not from the text view, so the start event carries
     * the presenter's value.
     */
    private String getSubjectName() {
        return drawGuessSelectSubjectPresenter.getSubjectName();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (drawGuessSelectSubjectPresenter != null) {
            drawGuessSelectSubjectPresenter.detachView();
        }
    }

    public static class Builder {

        Context mContext;
        String roomId;
        /**
         * This one flag controls both back-key cancel and cancel on touching outside.
         */
        boolean mCancelable = true;
        DialogInterface.OnClickListener mConfirmButtonListener;
        CharSequence mConfirmButtonText;
        /**
         * gameId is used only by the default start action, in the posted event.
         */
        int gameId;

        public Builder(Context context, int gameId) {
            mContext = context;
            this.gameId = gameId;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        DialogInterface.OnCancelListener mOnCancelListener;

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            mOnCancelListener = listener;
            return this;
        }

        public Builder setConfirmButton(DialogInterface.OnClickListener listener) {
            mConfirmButtonListener = listener;
            return this;
        }

        /**
         * text is a string resource id, resolved right away through the builder's context.
         */
        public Builder setConfirmButton(int text, DialogInterface.OnClickListener listener) {
            mConfirmButtonText = mContext.getString(text);
            mConfirmButtonListener = listener;
            return this;
        }

        public Builder setConfirmButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mConfirmButtonText = text;
            mConfirmButtonListener = listener;
            return this;
        }

        public Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        /**
         * roomId is passed on as given and stays null if setRoomId was never called.
         */
        public DrawGuessSelectSubjectDialog create() {
            final DrawGuessSelectSubjectDialog dialog = new DrawGuessSelectSubjectDialog(mContext, roomId);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            dialog.setOnCancelListener(mOnCancelListener);
            // dismiss does not fire the OnCancelListener, so the cancel button calls the listener
            // itself before dismissing.
            dialog.gameSettingCancel.setOnClickListener(v -> {
                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancel(dialog);
                }
                dialog.dismiss();
            });
            // With no confirm listener, start posts the chosen subject and gameId on the default
            // EventBus, then closes the dialog.
            if (mConfirmButtonListener == null) {
                dialog.startGame.setOnClickListener(v -> {
                    EventBus.getDefault().post(new PlayerStartDrawGuessGameEvent(dialog.getSubjectName(), gameId));
                    dialog.dismiss();
                });
            } else {
                // The button keeps its layout text unless a text was given.
                if (mConfirmButtonText != null) {
                    dialog.startGame.setText(mConfirmButtonText);
                }
                dialog.startGame.setOnClickListener(v -> {
                    // The custom listener receives BUTTON_POSITIVE as the clicked button, like a
                    // standard dialog's confirm button.
                    mConfirmButtonListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    dialog.dismiss();
                });
            }
            return dialog;
        }
    }
}
