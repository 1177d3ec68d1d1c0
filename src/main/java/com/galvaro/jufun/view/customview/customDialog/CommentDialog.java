/*
 * Shows a full-width, bottom-anchored dialog for typing a live-room comment or danmaku, with an
 * optional panel of history phrases, emoji and preset texts laid out as three ViewPager pages. The
 * constructor inflates and binds the layout, builds the three page RecyclerViews and the presenter
 * in initDialog, then wires all listeners in addListener. A global-layout listener on the edit
 * field infers keyboard visibility from the window's visible frame, reports heights through
 * OnInputStateChangeListener, and dismisses the dialog when the keyboard closes outside panel
 * mode. On dismiss, the unsent text is posted as a SaveCommentEvent. Builder collects the
 * settings, and its show() creates, configures and shows the dialog.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.EmojiEntity;
import com.galvaro.jufun.data.api.response.ShortCutWord;
import com.galvaro.jufun.event.ChangeQosStateEvent;
import com.galvaro.jufun.event.SaveCommentEvent;
import com.galvaro.jufun.presenter.LiveCommentDialogPresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.adapter.CommentTextAdapter;
import com.galvaro.jufun.view.adapter.LiveChatEmojiAdapter;
import com.galvaro.jufun.view.adapter.LiveCommentOtherTypeAdapter;
import com.galvaro.jufun.view.customview.KratosEditText;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.SwitchButton;
import com.galvaro.jufun.view.customview.decoration.GridSpacingItemDecoration;
import com.galvaro.jufun.view.impl.LiveCommentDialogView;
import com.galvaro.jufun.view.toast.Toast;
import com.galvaro.jufun.view.customview.UnderlinePageIndicator;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentDialog extends Dialog implements LiveCommentDialogView {

    /**
     * Typed text that matches one of these commands, after trimming and lowercasing, posts a
     * ChangeQosStateEvent instead of being sent as a comment.
     */
    private static final String OPEN_QOS_CMD = "openqos";
    private static final String CLOSE_QOS_CMD = "closeqos";

    /**
     * Maximum danmaku length in characters: 22. It is enforced by a LengthFilter while the switch
     * is on, and checked again at send time.
     */
    private final int DANMAKU_LIMIT = 22; //弹幕长度限制
    /**
     * Its height is added to the keyboard height when the dialog reports how much space it takes.
     */
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;

    /**
     * A touch-down on this layout dismisses the dialog (see addListener).
     */
    @BindView(R.id.bg_layout)
    LinearLayout backgroundLayout;

    @BindView(R.id.comment_edit)
    KratosEditText commentEdit;

    @BindView(R.id.send_button)
    KratosTextView sendButton;

    @BindView(R.id.danmaku_switch)
    SwitchButton danmakuSwitch;

    @BindView(R.id.live_comment_emoji)
    LinearLayout liveCommentEmoji;

    @BindView(R.id.live_comment_text)
    LinearLayout liveCommentText;

    @BindView(R.id.live_comment_viewpager)
    ViewPager liveCommentViewpager;

    @BindView(R.id.live_comment_indicator)
    UnderlinePageIndicator liveCommentIndicator;

    /**
     * Toggles between the soft keyboard and the emoji/text panel; its background shows which mode
     * a tap switches to.
     */
    @BindView(R.id.switch_input_type_icon)
    View switchInputTypeIcon;

    @BindView(R.id.other_type_layout)
    LinearLayout otherTypeLayout;

    @BindView(R.id.other_type_header)
    LinearLayout otherTypeHeader;

    @BindView(R.id.live_comment_emoji_icon)
    View liveCommentEmojiIcon;

    @BindView(R.id.live_comment_text_icon)
    View liveCommentTextIcon;

    @BindView(R.id.live_comment_emoji_text)
    NormalTypeFaceTextView liveCommentEmojiText;

    @BindView(R.id.live_comment_text_text)
    NormalTypeFaceTextView liveCommentTextText;

    @BindView(R.id.history_use)
    LinearLayout historyUse;

    @BindView(R.id.history_use_icon)
    View historyUseIcon;

    @BindView(R.id.history_use_text)
    NormalTypeFaceTextView historyUseText;

    //各种列表
    RecyclerView hisRecyclerView;
    /**
     * Created in code rather than the layout. The list order of history, emoji and text matches
     * ViewPager pages 0, 1 and 2, which the tab clicks and setTabButtonState rely on.
     */
    RecyclerView emotionRecyclerView;
    RecyclerView textRecyclerView;

    /**
     * True while the user has chosen the panel instead of the keyboard; the layout listener reads
     * it to decide whether a closing keyboard means dismiss or show the panel.
     */
    private boolean isOtherType;
    /**
     * Smallest height reported while in panel mode: the sum of four dimensions, computed once in
     * initDialog.
     */
    private int otherTypeContentHeight;


    private LiveCommentDialogPresenter liveCommentDialogPresenter;
    private LiveCommentOtherTypeAdapter liveCommentOtherTypeAdapter;
    private LiveChatEmojiAdapter chatEmojiAdapter;
    private CommentTextAdapter hisAdapter;
    private CommentTextAdapter textAdapter;

    private boolean isOnDanmu;

    /**
     * Last keyboard state seen by the layout listener, so that state-driven actions run only when
     * visibility actually changes.
     */
    private boolean isKeybordVisible = false;


    public CommentDialog(Context context) {
        this(context, R.style.custom_comment_dialog_theme);
    }

    /**
     * The order matters: views must be bound before addListener touches them, and initDialog
     * creates the page RecyclerViews and the presenter before any listener can reach them.
     */
    public CommentDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.comment_dialog);
        ButterKnife.bind(this);
        initDialog();

        addListener();
    }

    /**
     * Detaches the presenter and unregisters the layout listener, so keyboard checks stop once the
     * window is gone.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (liveCommentDialogPresenter != null) {
            liveCommentDialogPresenter.detachView();
        }
        if (onGlobalLayoutListener != null) {
            commentEdit.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
        }
    }

    /**
     * Registers every listener. It runs once from the constructor, after ButterKnife has bound the
     * views.
     */
    private void addListener() {

        liveCommentViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes between pages rather than
                // tapping a tab.
                setTabButtonState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Only ACTION_DOWN is consumed: it dismisses the dialog and reports the input as hidden
        // with height 0. Other actions return false.
        backgroundLayout.setOnTouchListener((v, event) -> {
            boolean isReturn = false;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dismiss();
                    if (onInputStateChangeListener != null) {
                        onInputStateChangeListener.onInputStateChange(false, 0);
                    }
                    isReturn = true;
                    break;
            }
            return isReturn;
        });

        setOnDismissListener((dialog) -> {
            if (onInputStateChangeListener != null) {
                onInputStateChangeListener.onInputStateChange(false, 0);
            }
        });

        // Requests the keyboard 100 ms after the dialog is shown; onAttachedToWindow also requests
        // it after 500 ms.
        setOnShowListener(di -> {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // do some stuff after 100 ms
                SystemUtils.showInputMethod(commentEdit);
            }, 100);

        });

        // 监听布局变化以判断软键盘的显示状态
        commentEdit.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        // Send flow: an empty field shows a toast; a QoS command is consumed and cleared;
        // otherwise the trimmed text goes to the send listener. Example: "  OpenQOS " trims and
        // lowercases to "openqos", which posts ChangeQosStateEvent(true), clears the field and
        // sends nothing.
        sendButton.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(commentEdit.getText())) {
                String text = commentEdit.getText().toString().trim();

                if (text.toLowerCase().equals(OPEN_QOS_CMD) || text.toLowerCase().equals(CLOSE_QOS_CMD)) {
                    EventBus.getDefault().post(new ChangeQosStateEvent(text.toLowerCase().equals(OPEN_QOS_CMD)));

                    commentEdit.setText("");

                    return;
                }

                // Whitespace-only input such as "   " trims to empty, so nothing is sent and the
                // field is left as is; the field is also left untouched when no send listener is
                // set.
                if (!TextUtils.isEmpty(text) && onTextSendListener != null) {
                    if (danmakuSwitch.isChecked()) {
                        // The length filter does not shorten text already in the field, for
                        // example a restored draft. So 23 or more characters can still reach here;
                        // they are rejected with a toast and kept for editing.
                        if (text.length() > DANMAKU_LIMIT) {
                            Toast.showLongToast(R.string.danmaku_limit_22);
                            return;
                        }
                        onTextSendListener.onDanmakuSend(text);
                    } else {
                        onTextSendListener.onTextSend(text);
                    }
                    commentEdit.setText("");
                }
            } else {
                Toast.showLongToast(R.string.send_content_null);
            }
        });

        // The external listener hears the change first. Then the hint and filter are swapped:
        // danmaku mode caps input at DANMAKU_LIMIT, and an empty filter array removes the cap.
        danmakuSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onDanmuStateChangelistener != null) {
                onDanmuStateChangelistener.onCheckedChanged(buttonView, isChecked);
            }
            if (isChecked) {
                commentEdit.setHint(R.string.chat_detail_game_coin_hint);
                commentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(DANMAKU_LIMIT)});
            } else {
                commentEdit.setHint(R.string.chat_detail_hint);
                commentEdit.setFilters(new InputFilter[]{});
            }
        });
        // Sets the initial disabled state; from then on the TextWatcher below keeps the button
        // enabled exactly while the field is non-empty.
        if (TextUtils.isEmpty(commentEdit.getText())) {
            sendButton.setEnabled(false);
        }
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sendButton.setEnabled(!(s.length() == 0));
            }
        });

        // Dialog keeps one dismiss listener, and this is the one left in place. It posts the raw
        // unsent text so it can be restored later; blank text posts null so no stale draft
        // survives. It then reports the input as hidden.
        setOnDismissListener(dialog -> {
            //保存未发送的文字信息
            String comment = commentEdit.getText().toString();
            if (!TextUtils.isEmpty(comment.trim())) {
                EventBus.getDefault().post(new SaveCommentEvent(comment));
            } else {
                EventBus.getDefault().post(new SaveCommentEvent(null));
            }
            if (onInputStateChangeListener != null) {
                onInputStateChangeListener.onInputStateChange(false, 0);
            }
        });

        // Entering panel mode only hides the keyboard; the panel itself is made visible by the
        // layout listener once it sees the keyboard has closed, so both never take space at once.
        switchInputTypeIcon.setOnClickListener(v -> {
            if (isOtherType) {
                switchInputTypeIcon.setBackgroundResource(R.drawable.comment_btn_emoji);
                otherTypeLayout.setVisibility(View.GONE);
                SystemUtils.showInputMethod(commentEdit);
                isOtherType = false;
            } else {
                switchInputTypeIcon.setBackgroundResource(R.drawable.comment_btn_keyboard);
                isOtherType = true;
                SystemUtils.hideInputMethod(commentEdit);
            }
        });

        // Tab-to-page mapping: history 0, emoji 1, text 2, matching the RecyclerView order in
        // initOtherTypeData.
        historyUse.setOnClickListener(v -> liveCommentViewpager.setCurrentItem(0));
        liveCommentEmoji.setOnClickListener(v -> liveCommentViewpager.setCurrentItem(1));
        liveCommentText.setOnClickListener(v -> liveCommentViewpager.setCurrentItem(2));

        // Touching the field while the panel is shown switches back to the keyboard. It returns
        // false so the EditText still handles the touch, for example to place the cursor.
        commentEdit.setOnTouchListener((v, event) -> {
            if (isOtherType) {
                switchInputTypeIcon.setBackgroundResource(R.drawable.comment_btn_emoji);
                otherTypeLayout.setVisibility(View.GONE);
                SystemUtils.showInputMethod(commentEdit);
                isOtherType = false;
            }
            return false;
        });
    }

    private OnTextSendListener onTextSendListener;
    private OnInputStateChangeListener onInputStateChangeListener;
    private CompoundButton.OnCheckedChangeListener onDanmuStateChangelistener;

    public void setOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.onTextSendListener = onTextSendListener;
    }

    public void setOnDanmuStateCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        onDanmuStateChangelistener = listener;
    }

    public void setOnDanmu(boolean onDanmu){
        isOnDanmu = onDanmu;
        if (danmakuSwitch != null) {
            danmakuSwitch.setChecked(onDanmu);
        }
    }

    /**
     * Restores a draft only if it has non-whitespace content, and puts the cursor at its end;
     * setting the text also fires the TextWatcher, which enables the send button.
     */
    public void setSavedUnSendComment(String savedUnSendComment) {
        if (!TextUtils.isEmpty(savedUnSendComment) && !TextUtils.isEmpty(savedUnSendComment.trim())) {
            commentEdit.setText(savedUnSendComment);
            commentEdit.setSelection(commentEdit.getText().toString().length());
        }
    }

    /**
     * 隐藏输入法
     */
    private void hideInput() {
        // Does nothing when no view has focus. Otherwise it moves focus to the edit field and
        // hides the keyboard using the focused view's window token.
        if (getCurrentFocus() != null) {
            if (!commentEdit.isFocused()) {
                commentEdit.requestFocus();
            }
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Returns the bound switch, or null if it is unset.
     */
    public SwitchButton getDanmakuSwitch() {
        if (danmakuSwitch != null) {
            return danmakuSwitch;
        }
        return null;
    }

    /**
     * Requests focus and the keyboard again 500 ms after attachment, later than the 100 ms request
     * in the show listener.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        new Handler().postDelayed(() -> {
            commentEdit.requestFocus();
            SystemUtils.showInputMethod(commentEdit);
        }, 500);
    }

    /**
     * Hides the keyboard before the window goes away; this also runs when the layout listener
     * dismisses the dialog.
     */
    @Override
    public void dismiss() {
        hideInput();
        super.dismiss();
    }

    /**
     * Creates the page views and their top padding, attaches and initialises the presenter,
     * computes the panel minimum height, and makes the window fill the screen anchored at the
     * bottom.
     */
    private void initDialog() {
        hisRecyclerView = new RecyclerView(getContext());
        emotionRecyclerView = new RecyclerView(getContext());
        textRecyclerView = new RecyclerView(getContext());

        textRecyclerView.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.bigger_margin_size), 0, 0);
        hisRecyclerView.setPadding(0, getContext().getResources().getDimensionPixelSize(R.dimen.bigger_margin_size), 0, 0);

        liveCommentDialogPresenter = new LiveCommentDialogPresenter();
        liveCommentDialogPresenter.attachView(this);
        liveCommentDialogPresenter.init();

        otherTypeContentHeight = getContext().getResources().getDimensionPixelSize(R.dimen.live_comment_other_content_height)
                + getContext().getResources().getDimensionPixelSize(R.dimen.live_comment_edit_height)
                + getContext().getResources().getDimensionPixelSize(R.dimen.biggest_margin_size)
                + getContext().getResources().getDimensionPixelSize(R.dimen.tiny_margin_size);

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        // The attributes object was changed in place; this call pushes the new gravity and size to
        // the window.
        onWindowAttributesChanged(layoutParams);
    }

    /**
     * Builds the paging panel: the tab state comes first, then the pager adapter over the three
     * RecyclerViews, the indicator (which needs the adapter already set), and each page's layout,
     * decoration and adapter.
     */
    @Override
    public void initOtherTypeData(List<ShortCutWord> hisCommentData, List<EmojiEntity> emojiEntities, List<ShortCutWord> textCommentList, int currentItemPosition) {

        //viewpager 要更新tab状态 适配器等等
        setTabButtonState(currentItemPosition);

        //viewpager设置
        liveCommentOtherTypeAdapter = new LiveCommentOtherTypeAdapter(Arrays.asList(hisRecyclerView, emotionRecyclerView, textRecyclerView));
        // A limit of 3 covers more than the two pages beside the current one, so all three pages
        // stay alive instead of being rebuilt on swipes.
        liveCommentViewpager.setOffscreenPageLimit(3);
        liveCommentViewpager.setAdapter(liveCommentOtherTypeAdapter);
        liveCommentViewpager.setCurrentItem(currentItemPosition);

        //tab顶部指示器
        liveCommentIndicator.setViewPager(liveCommentViewpager);

        //表情
        chatEmojiAdapter = new LiveChatEmojiAdapter(emojiEntities);
        // With HORIZONTAL orientation, span count 4 means four rows that scroll sideways.
        emotionRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4, LinearLayoutManager.HORIZONTAL, false));
        emotionRecyclerView.addItemDecoration(new GridSpacingItemDecoration(8, getContext().getResources().
                getDimensionPixelOffset(R.dimen.smallest_margin_size_2), false));
        emotionRecyclerView.setItemAnimator(new DefaultItemAnimator());
        emotionRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        emotionRecyclerView.setAdapter(chatEmojiAdapter);

        //历史使用
        hisAdapter = new CommentTextAdapter(getContext(), hisCommentData);
        // Four horizontal rows of variable-width phrase items; the text page uses the same setup.
        hisRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.HORIZONTAL));
        hisRecyclerView.setItemAnimator(new DefaultItemAnimator());
        hisRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Gives every item the same left gap, so phrases in a row do not touch.
                outRect.left = getContext().getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_2);
            }
        });
        hisRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        hisRecyclerView.setAdapter(hisAdapter);

        //文字评论
        textAdapter = new CommentTextAdapter(getContext(), textCommentList);
        textRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.HORIZONTAL));
        textRecyclerView.setItemAnimator(new DefaultItemAnimator());
        textRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = getContext().getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_2);
            }
        });
        textRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        textRecyclerView.setAdapter(textAdapter);
    }

    @Override
    public void updateTextList(List<ShortCutWord> textList) {
        if (textAdapter != null) {
            textAdapter.setCommentTextList(textList);
            textAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateHisTextList(List<ShortCutWord> textList) {
        if (hisAdapter != null) {
            hisAdapter.setCommentTextList(textList);
            hisAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addEmoji(EmojiEntity emoji) {
        if (commentEdit != null) {
            commentEdit.setText(commentEdit.getText().append(emoji.getEmoij()));
            Selection.setSelection(commentEdit.getText(), commentEdit.getText().length());
        }
    }

    @Override
    public void addText(String commentText) {
        if (commentEdit != null) {
            commentEdit.setText(commentEdit.getText().append(commentText));
            Selection.setSelection(commentEdit.getText(), commentEdit.getText().length());
        }
    }

    public void setOnInputStateChangeListener(OnInputStateChangeListener onInputStateChangeListener) {
        this.onInputStateChangeListener = onInputStateChangeListener;
    }

    /**
     * The selected tab gets full opacity and the other two get half. Positions other than 0, 1 or
     * 2 leave the tabs unchanged.
     */
    public void setTabButtonState(int position) {
        switch (position) {
            case 0:
                historyUse.setAlpha(1);
                liveCommentEmoji.setAlpha(0.5f);
                liveCommentText.setAlpha(0.5f);
                break;
            case 1:
                historyUse.setAlpha(0.5f);
                liveCommentEmoji.setAlpha(1);
                liveCommentText.setAlpha(0.5f);
                break;
            case 2:
                historyUse.setAlpha(0.5f);
                liveCommentEmoji.setAlpha(0.5f);
                liveCommentText.setAlpha(1);
                break;
        }
    }

    /**
     * Collects settings before the dialog exists; each setter returns the builder for chaining,
     * and show() applies them all.
     */
    public static class Builder {
        private boolean mCancelable = true;
        private String savedUnSendComment;
        private boolean isOnDanmu;


        private DialogInterface.OnCancelListener mOnCancelListener;
        private CommentDialog.OnTextSendListener onTextSendListener;
        private CommentDialog.OnInputStateChangeListener onInputStateChangeListener;

        private CompoundButton.OnCheckedChangeListener onDanmuStateChangelistener;

        private Context mContext;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return this;
        }

        public Builder setSavedUnSendComment(String savedUnSendComment) {
            this.savedUnSendComment = savedUnSendComment;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            mOnCancelListener = onCancelListener;
            return this;
        }

        public Builder setOnInputStateChangeListener(CommentDialog.OnInputStateChangeListener onInputStateChangeListener) {
            this.onInputStateChangeListener = onInputStateChangeListener;
            return this;
        }

        public Builder setOnTextSendListener(CommentDialog.OnTextSendListener onTextSendListener) {
            this.onTextSendListener = onTextSendListener;
            return this;
        }

        public Builder setOnDanmu(boolean onDanmu) {
            isOnDanmu = onDanmu;
            return this;
        }

        public Builder setOnDanmuStateCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
            onDanmuStateChangelistener = listener;
            return this;
        }

        /**
         * Listeners are applied before the draft and danmaku state. The external danmaku listener
         * is set after setOnDanmu, so it is still null when the initial state is applied.
         */
        public CommentDialog show() {
            final CommentDialog commentDialog = new CommentDialog(mContext, R.style.custom_comment_dialog_theme);
            commentDialog.setCancelable(mCancelable);
            // Outside touches never cancel; the background layout's own touch listener dismisses
            // instead.
            commentDialog.setCanceledOnTouchOutside(false);

            commentDialog.setOnInputStateChangeListener(onInputStateChangeListener);
            commentDialog.setOnTextSendListener(onTextSendListener);
            commentDialog.setSavedUnSendComment(savedUnSendComment);
            commentDialog.setOnDanmu(isOnDanmu);
            commentDialog.setOnDanmuStateCheckedChangeListener(onDanmuStateChangelistener);

            // A cancel, for example from the back key, forwards to the caller's cancel listener
            // and then reports the input as hidden.
            commentDialog.setOnCancelListener(dialog -> {
                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancel(dialog);
                }

                if (onInputStateChangeListener != null) {
                    onInputStateChangeListener.onInputStateChange(false, 0);
                }
            });

            commentDialog.show();
            return commentDialog;
        }
    }

    /**
     * Created in a field initializer, which runs before the constructor body, so it already exists
     * when addListener registers it. It runs on every layout pass of the edit field's tree.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (commentEdit != null) {
                final int screenHeight = commentEdit.getRootView().getHeight();
                Rect r = new Rect();
                commentEdit.getWindowVisibleDisplayFrame(r);

                // The gap between the root view height and the visible frame's bottom is taken as
                // the keyboard height. Example: root 1920 and frame bottom 1100 give 820, which
                // counts as visible; any positive gap does.
                int heightDiff = screenHeight - r.bottom;
                final boolean isVisible = heightDiff > 0 ? true : false;
                if (isOtherType) {
                    if (isVisible != isKeybordVisible) {
                        isKeybordVisible = isVisible;
                        // In panel mode the panel is shown only after the keyboard is seen going
                        // away.
                        if (!isKeybordVisible && otherTypeLayout != null) {
                            otherTypeLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    if (onInputStateChangeListener != null) {
                        // Panel mode reports on every pass, not only on changes, with at least
                        // otherTypeContentHeight. Example: keyboard gone (0) plus content 150
                        // against a minimum of 600 reports 600; keyboard 820 plus 150 reports 970.
                        int marginSize = heightDiff + contentLayout.getHeight();
                        onInputStateChangeListener.onInputStateChange(true, (marginSize < otherTypeContentHeight) ? otherTypeContentHeight : marginSize);
                    }
                } else {
                    // Keyboard mode acts only on a change: the keyboard closing dismisses the
                    // dialog, and the new state is reported, with height content plus keyboard
                    // when shown and 0 when hidden.
                    if (isVisible != isKeybordVisible) {
                        isKeybordVisible = isVisible;
                        if (!isKeybordVisible) {
                            dismiss();
                        }

                        if (onInputStateChangeListener != null) {
                            if (isVisible) {
                                onInputStateChangeListener.onInputStateChange(true, contentLayout.getHeight() + heightDiff);
                            } else {
                                onInputStateChangeListener.onInputStateChange(false, 0);
                            }
                        }
                    }
                }
            }

        }
    };

    /**
     * Receives the trimmed, non-empty text: onDanmakuSend while the danmaku switch is on (at most
     * DANMAKU_LIMIT characters), otherwise onTextSend.
     */
    public interface OnTextSendListener {
        void onTextSend(@NonNull String text);

        void onDanmakuSend(@NonNull String text);
    }

    /**
     * The height is the space the dialog occupies at the bottom, as computed by the layout
     * listener; hidden states always pass 0.
     */
    public interface OnInputStateChangeListener {
        /**
         * 输入状态监听
         *
         * @param shown  true为输入框展示状态，false为隐藏状态。
         * @param height 输入框的高度。
         */
        void onInputStateChange(boolean shown, int height);
    }


}
