/*
 * A RelativeLayout panel where a player draws for a draw-and-guess round, with a canvas, a color
 * picker, undo, clear, replace-subject, fold and one button that first finishes and later replays.
 * Every constructor inflates the layout into itself, binds the views and wires the listeners, in
 * that order. Clicks go either to the canvas or out through the three listener interfaces. The
 * finish click locks the controls and hands over the canvas bitmap. setReplayData turns the same
 * button into replay, and clear or stop unlock everything again. The subject label is updated by
 * setSubjectName, and by subject events while the panel is attached.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.event.GetDrawGuessSelectSubjectEvent;
import com.galvaro.jufun.view.animation.AnimatorUtils;
import com.galvaro.jufun.view.customview.ColorPicker;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.StrokeTextView;
import com.galvaro.jufun.view.customview.canvas.CanvasView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 玩家作画pop
 */
public class PlayerDrawGuessPopup extends RelativeLayout {
    @BindView(R.id.draw_end)
    NormalTypeFaceTextView drawEnd;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.background_layout)
    RelativeLayout backgroundLayout;
    @BindView(R.id.title)
    StrokeTextView title;
    @BindView(R.id.subject_name)
    StrokeTextView subjectNameTextView;
    @BindView(R.id.canvas)
    CanvasView canvas;
    @BindView(R.id.color_picker)
    ColorPicker colorPicker;
    @BindView(R.id.replace_subject)
    NormalTypeFaceTextView replaceSubject;
    @BindView(R.id.undo)
    NormalTypeFaceTextView undo;
    @BindView(R.id.clear)
    NormalTypeFaceTextView clear;
    @BindView(R.id.fold)
    View fold;

    private OnFoldClickListener onFoldClickListener;
    /**
     * Kept here and also handed to the canvas at once, so the canvas gets it as soon as it is set.
     */
    private CanvasView.OnDrawPointLoopCallback onDrawPointLoopCallback;
    private OnDrawFinisListener onDrawFinisListener;
    private OnReplayListener onReplayListener;
    /**
     * False means the bottom button finishes the drawing, and true means it asks for a replay.
     * Only setReplayData sets it, and clear resets it.
     */
    private boolean isEnd;
    /**
     * roomId is sent with each replace-subject request, and subjectName is the last name given to
     * the label.
     */
    private String roomId,subjectName;

    public PlayerDrawGuessPopup(Context context) {
        super(context);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.player_draw_guess_dialog_layout, this, true);
        // Binding has to come after the inflate, because the views are looked up among the
        // children just added. initView then needs the bound fields, so it runs last.
        ButterKnife.bind(this);
        initView();
    }

    public PlayerDrawGuessPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.player_draw_guess_dialog_layout, this, true);
        // Same inflate, bind and wire sequence as the first constructor.
        ButterKnife.bind(this);
        initView();
    }

    public PlayerDrawGuessPopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.player_draw_guess_dialog_layout, this, true);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The four-argument RelativeLayout constructor exists only from Lollipop, API 21, onwards.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PlayerDrawGuessPopup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.player_draw_guess_dialog_layout, this, true);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Every constructor calls this. EventBus registration follows the window: it is made in
     * onAttachedToWindow and undone in onDetachedFromWindow.
     */
    public void initView() {
        addListener();

    }

    private void addListener() {
        undo.setOnClickListener(view -> canvas.undo());
        clear.setOnClickListener(view -> canvas.clear());
        colorPicker.setOnSelectColorChangeListener(selectColor -> {
            canvas.setPaintColor(selectColor);
        });
        // Passes whatever roomId holds at click time, so setRoomId should already have been
        // called. Otherwise null is sent.
        replaceSubject.setOnClickListener(view -> DataClient.getDrawGuessSubject(roomId));
        drawEnd.setOnClickListener(view -> {
            // This branch does not set isEnd. Because drawEnd is disabled here, no second click
            // can arrive until setReplayData or clear enables it again.
            if (!isEnd) {
                drawEnd.setEnabled(false);
                drawEnd.setClickable(false);
                undo.setEnabled(false);
                undo.setClickable(false);
                clear.setEnabled(false);
                clear.setClickable(false);
                replaceSubject.setEnabled(false);
                replaceSubject.setClickable(false);
                drawEnd.setText(R.string.draw_end);
                colorPicker.setCanSelect(false);
                canvas.canDraw(false);
                replaceSubject.setEnabled(false);
                // With no listener set, the controls still lock, but no bitmap is taken from the
                // canvas.
                if (onDrawFinisListener != null) {
                    onDrawFinisListener.onDrawFinish(canvas.getContentBitmap());
                }
            } else {
                // Replay does nothing locally, and with no listener set the click has no effect.
                if(onReplayListener!=null){
                    onReplayListener.onReplay();
                }
                // The flag and the controls stay as they are until clear or stop.
            }
        });
        fold.setOnClickListener(view -> {
            if (onFoldClickListener != null) {
                onFoldClickListener.onFoldClick();
            }
        });
        // Returning true consumes every touch that reaches the content panel itself, so such
        // touches go no further up the view tree.
        contentLayout.setOnTouchListener((view, motionEvent) -> true);
    }



    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Stores the name and shows it on the label; a later subject event replaces it.
     */
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
        updateSubjectName();
    }

    /**
     * Delivered on the main thread, and only between attach and detach, because that is when the
     * panel is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GetDrawGuessSelectSubjectEvent getDrawGuessSelectSubjectEvent) {
        subjectName = getDrawGuessSelectSubjectEvent.getGetDrawGuessSelectSubjectResponse().getSubjectName();
        updateSubjectName();
    }

    /**
     * A null or empty name is ignored, so the label keeps its previous text. A name longer than 7
     * characters gets the title dimension and a shorter one the subject-name size. For example, 8
     * characters uses player_draw_guess_title_size and 7 uses player_draw_guess_subject_name_size.
     */
    private void updateSubjectName() {
        if (!TextUtils.isEmpty(subjectName)) {
            if (subjectName.length() > 7) {
                // getDimension already returns pixels, which is why the unit is COMPLEX_UNIT_PX
                // and not SP.
                subjectNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.player_draw_guess_title_size));
            } else {
                subjectNameTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.player_draw_guess_subject_name_size));
            }
            subjectNameTextView.setText(subjectName);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws if the same subscriber registers twice, so a repeated attach is skipped
        // here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    public void scaleOpen(View transView, Animator.AnimatorListener animatorListener) {
        // The content is made invisible before the popup itself turns visible. The open animation
        // on contentLayout, with transView, a value of 200 and the caller's listener, is then
        // started.
        contentLayout.setVisibility(INVISIBLE);
        setVisibility(View.VISIBLE);
        AnimatorUtils.showDrawGuessPopupOpenAnimation(contentLayout, transView, 200, animatorListener);
    }

    public void scaleClose(View transView, Animator.AnimatorListener animatorListener) {
        // The popup is forced visible so the close animation on contentLayout can run. Nothing in
        // this method hides the popup afterwards.
        setVisibility(View.VISIBLE);
        AnimatorUtils.showDrawGuessPopupCloseAnimation(contentLayout, transView, 200, animatorListener);
    }


    /**
     * Only drawEnd is unlocked, and undo, clear, replace-subject, the picker and the canvas stay
     * locked. The next click then takes the replay branch, because isEnd is now true.
     */
    public void setReplayData() {
        drawEnd.setEnabled(true);
        drawEnd.setClickable(true);
        isEnd=true;
        drawEnd.setText(R.string.replay);
    }

    /**
     * Replacing the callback also replaces it on the canvas right away.
     */
    public void setOnDrawPointLoopCallback(CanvasView.OnDrawPointLoopCallback onDrawPointLoopCallback) {
        this.onDrawPointLoopCallback = onDrawPointLoopCallback;
        canvas.setOnDrawPointLoopCallback(onDrawPointLoopCallback);
    }

    /**
     * Clears the canvas's data first, then runs clear(), which resets the controls and clears the
     * canvas again.
     */
    public void stop() {
        canvas.clearData();
        clear();
    }
    /**
     * Undoes every lock set by the finish click and resets isEnd.
     */
    public void clear(){
        isEnd=false;
        drawEnd.setEnabled(true);
        drawEnd.setClickable(true);
        drawEnd.setText(R.string.draw_end_des);
        undo.setEnabled(true);
        undo.setClickable(true);
        clear.setEnabled(true);
        clear.setClickable(true);
        replaceSubject.setEnabled(true);
        replaceSubject.setClickable(true);
        canvas.clear();
        colorPicker.setCanSelect(true);
        canvas.canDraw(true);
        replaceSubject.setEnabled(true);
    }

    public void setOnFoldClickListener(OnFoldClickListener onFoldClickListener) {
        this.onFoldClickListener = onFoldClickListener;
    }

    public void setOnDrawFinisListener(OnDrawFinisListener onDrawFinisListener) {
        this.onDrawFinisListener = onDrawFinisListener;
    }

    public void setOnReplayListener(OnReplayListener onReplayListener) {
        this.onReplayListener = onReplayListener;
    }

    /**
     * Sent when the fold view is clicked.
     */
    public interface OnFoldClickListener {
        void onFoldClick();
    }

    /**
     * Receives the canvas bitmap once, at the finish click.
     */
    public interface OnDrawFinisListener {
        void onDrawFinish(Bitmap bitmap);
    }
    /**
     * Sent when the button is clicked after setReplayData.
     */
    public interface OnReplayListener{
        void onReplay();
    }
}
