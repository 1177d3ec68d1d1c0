/*
 * A viewer's popup panel for a draw-and-guess round, shown either as a live canvas fed with draw
 * points or as a finished image loaded from a URL. Each constructor inflates the layout into this
 * view, binds the child views and calls initView. Clicks on buy clue, fold and got it go out
 * through listeners that the host sets. The result of a clue purchase comes back as a BuyClueEvent
 * on the main thread, and the view receives it only while it is attached to a window. Title
 * changes all pass through updateSubjectName. clear and stop put the panel back into canvas mode.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.socket.request.DrawGuessPoint;
import com.galvaro.jufun.data.api.socket.response.ResponseCode;
import com.galvaro.jufun.event.BuyClueEvent;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.view.animation.AnimatorUtils;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.StrokeTextView;
import com.galvaro.jufun.view.customview.canvas.ViewerCanvasView;
import com.galvaro.jufun.view.toast.Toast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ViewerShowDrawGuessImagePopup extends RelativeLayout {

    /**
     * Each of these fields is null until ButterKnife.bind in a constructor fills it from the
     * inflated layout.
     */
    @BindView(R.id.show_image_view)
    SimpleDraweeView showImageView;
    @BindView(R.id.buy_clue)
    NormalTypeFaceTextView buyClue;
    @BindView(R.id.got_it)
    NormalTypeFaceTextView gotIt;
    @BindView(R.id.viewer_fold)
    View fold;
    @BindView(R.id.viewer_subject_name)
    StrokeTextView subjectNameTextView;
    @BindView(R.id.viewer_content_layout)
    RelativeLayout viewerContentLayout;
    @BindView(R.id.canvas)
    ViewerCanvasView canvasView;

    private String roomId;

    private String subjectName;

    /**
     * Set true by scaleOpen and setDrawImageUrl and false by scaleClose and clear; isOpen()
     * returns it.
     */
    private boolean isOpen;

    /**
     * The layout is inflated with attachToRoot true, so its views become children of this view.
     * bind must run before initView, because initView uses buyClue.
     */
    public ViewerShowDrawGuessImagePopup(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.viewer_draw_guess_dialog_layout, this, true);
        ButterKnife.bind(this);
        initView();
    }

    public ViewerShowDrawGuessImagePopup(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.viewer_draw_guess_dialog_layout, this, true);
        ButterKnife.bind(this);
        initView();
    }

    public ViewerShowDrawGuessImagePopup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.viewer_draw_guess_dialog_layout, this, true);
        ButterKnife.bind(this);
        initView();
    }

    @TargetApi(21)
    public ViewerShowDrawGuessImagePopup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.viewer_draw_guess_dialog_layout, this, true);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Formats the clue count 1 into the buy clue label and enables the button. If it is called
     * again, it puts new listeners in place of the old ones.
     */
    public void initView() {
        buyClue.setText(String.format(getResources().getString(R.string.buy_clue_des), 1));
        buyClue.setEnabled(true);
        addListener();
    }

    private void addListener() {
        // The listener fields are read at click time, so setOnBuyClueClickListener and
        // setOnFoldClickListener still take effect when called after construction.
        buyClue.setOnClickListener(v -> {
            if (onBuyClueClickListener != null) {
                onBuyClueClickListener.onBuyClueClick();
            }
        });
        fold.setOnClickListener(v -> {
            if (onFoldClickListener != null) {
                onFoldClickListener.onFoldClick();
            }
        });
        // Got it and fold both lead to the same fold callback.
        gotIt.setOnClickListener(v -> {
            if (onFoldClickListener != null) {
                onFoldClickListener.onFoldClick();
            }
        });
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * INVISIBLE hides buy clue but keeps its layout space. When isEnd is false, the visibility is
     * left as it was.
     */
    public void setSubjectName(String subjectName, boolean isEnd) {
        this.subjectName = subjectName;
        if (isEnd) {
            buyClue.setVisibility(View.INVISIBLE);
        }
        gotIt.setText(R.string.player_public_answer);
        updateSubjectName();
    }

    /**
     * Switches to image mode by removing the canvas (GONE) and showing the image. It also makes
     * buy clue visible and enabled again, and resets the title to the guess_draw string.
     */
    public void setDrawImageUrl(String drawImageUrl) {
        isOpen = true;
        canvasView.setVisibility(GONE);
        showImageView.setVisibility(VISIBLE);
        SimpleDraweeRequestUtils.showDrawGuessImage(getContext(), drawImageUrl, showImageView);
        gotIt.setText(R.string.player_draw_end);
        buyClue.setVisibility(View.VISIBLE);
        buyClue.setText(String.format(getResources().getString(R.string.buy_clue_des), 1));
        buyClue.setEnabled(true);
        subjectName = getResources().getString(R.string.guess_draw);
        updateSubjectName();
    }

    /**
     * The points are passed straight to the canvas; this view keeps no copy.
     */
    public void addDrawPoints(List<DrawGuessPoint> drawGuessPoints) {
        gotIt.setText(R.string.guess_draw);
        canvasView.addDrawPoints(drawGuessPoints);
    }

    /**
     * Only ENTER_GAME_COIN_SHOAT is treated as a failure and shown as a toast. Any other code
     * counts as success: the subject description becomes the title and buy clue is disabled until
     * setDrawImageUrl or initView enables it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BuyClueEvent buyClueEvent) {
        if (buyClueEvent.getBuyClueResponse().getCode() == ResponseCode.ENTER_GAME_COIN_SHOAT) {
            Toast.showShortToast(getResources().getString(R.string.buy_clue_error));
        } else {
            subjectName = buyClueEvent.getBuyClueResponse().getSubjectDes();
            buyClue.setText(getResources().getText(R.string.buy_clue_suss_des));
            buyClue.setEnabled(false);
            updateSubjectName();
        }
    }

    /**
     * A null or empty subjectName leaves the title as it was. Titles over 7 characters use the
     * smaller title dimension: an 8-character name gets player_draw_guess_title_size, while a
     * 7-character name gets the subject name size. getDimension returns pixels, so the unit is
     * COMPLEX_UNIT_PX.
     */
    private void updateSubjectName() {
        if (!TextUtils.isEmpty(subjectName)) {
            if (subjectName.length() > 7) {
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
        // EventBus throws when the same subscriber registers twice, so the isRegistered check lets
        // the view be attached again without a failure.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering on detach means a BuyClueEvent no longer reaches a view that is off
        // screen.
        EventBus.getDefault().unregister(this);
    }

    public void scaleOpen(View pivotView, Animator.AnimatorListener animatorListener) {
        isOpen = true;
        // The content layout starts out INVISIBLE while the popup itself becomes visible. Showing
        // the content is left to the open animation, which receives the pivot view and the
        // duration 200.
        viewerContentLayout.setVisibility(INVISIBLE);
        setVisibility(VISIBLE);
        AnimatorUtils.showDrawGuessPopupOpenAnimation(viewerContentLayout, pivotView, 200, animatorListener);
    }

    public void scaleClose(View pivotView, Animator.AnimatorListener animatorListener) {
        isOpen = false;
        // This method only makes the popup visible and never hides it. Hiding it after the
        // animation is left to AnimatorUtils or the passed listener.
        setVisibility(VISIBLE);
        AnimatorUtils.showDrawGuessPopupCloseAnimation(viewerContentLayout, pivotView, 200, animatorListener);
    }

    /**
     * Wipes the canvas data (clearData) as well as running the reset in clear.
     */
    public void stop() {
        canvasView.clearData();
        clear();
    }

    /**
     * Resets the title and got it to guess_draw and goes back to canvas mode. It leaves the
     * subjectName field and buy clue untouched.
     */
    public void clear() {
        isOpen = false;
        gotIt.setText(R.string.guess_draw);
        subjectNameTextView.setText(R.string.guess_draw);
        canvasView.setVisibility(VISIBLE);
        canvasView.clear();
        showImageView.setVisibility(GONE);
    }

    /**
     * This field uses the listener interface declared in PlayerDrawGuessPopup, not one declared
     * here.
     */
    private PlayerDrawGuessPopup.OnFoldClickListener onFoldClickListener;

    public void setOnFoldClickListener(PlayerDrawGuessPopup.OnFoldClickListener onFoldClickListener) {
        this.onFoldClickListener = onFoldClickListener;
    }

    public interface OnBuyClueClickListener {
        void onBuyClueClick();
    }

    private OnBuyClueClickListener onBuyClueClickListener;

    public void setOnBuyClueClickListener(OnBuyClueClickListener onBuyClueClickListener) {
        this.onBuyClueClickListener = onBuyClueClickListener;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
