/*
 * Shows one emoji in a keyboard cell, either as a text emoji or as a downloaded image with its
 * name below. Short taps are reported through EmojiClickListener. init builds two layout param
 * sets once, and setData swaps between them depending on the emoji type.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.EmojiEntity;
import com.galvaro.jufun.data.api.response.EmojiType;
import com.galvaro.jufun.util.SystemUtils;

public class EmojiItemView extends LinearLayout {

    @BindView(R.id.item_content)
    RelativeLayout itemContent;
    @BindView(R.id.tv_emoji)
    TextView tvEmoji;
    @BindView(R.id.sv_emoji)
    SimpleDraweeView svEmoji;
    @BindView(R.id.ll_emoji)
    LinearLayout emojiContent;
    @BindView(R.id.emoji_name)
    KratosTextView emojiName;

    /**
     * Square cell used for text emojis. Built in init and reused by every setData call.
     */
    private LayoutParams stringParams;
    /**
     * Fixed-width cell with wrap-content height, used for downloaded images.
     */
    private LayoutParams iconParams;

    private EmojiClickListener emojiClickListener;

    private EmojiEntity emojiEntity;
    public EmojiItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public EmojiItemView(Context context) {
        this(context, null);
    }

    public EmojiItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.emoji_item_view, this, true);
        ButterKnife.bind(this);
        // The screen width, minus the content padding on both sides, is split into eight columns.
        // For example, 1080 px with 24 px padding gives (1080 − 48) / 8 = 129 px.
        int emojiStringIconSize = (SystemUtils.getScreenWidthPx()- getResources().getDimensionPixelSize(R.dimen.chat_emoji_content_plr)*2)/8;
        int emojiIconSize = getResources().getDimensionPixelSize(R.dimen.chat_emoji_icon_plr);
        stringParams = new LayoutParams(emojiStringIconSize, emojiStringIconSize);
        iconParams = new LayoutParams(emojiIconSize,LayoutParams.WRAP_CONTENT);
        // The view starts with the text-emoji size until setData picks a type.
        itemContent.setLayoutParams(stringParams);
        setGravity(Gravity.CENTER);
    }

    public EmojiEntity getEmojiEntity() {
        return emojiEntity;
    }

    public void setData(EmojiEntity emojiEntity) {
        this.emojiEntity = emojiEntity;
        if (emojiEntity.getType() == EmojiType.DOWN_LOAD.getCode()) {
            emojiContent.setVisibility(VISIBLE);
            tvEmoji.setVisibility(GONE);
            svEmoji.setImageURI(Uri.parse("file://" + emojiEntity.getEmoij()));
            emojiName.setText(emojiEntity.getName());
            itemContent.setLayoutParams(iconParams);

        } else {
            emojiContent.setVisibility(GONE);
            tvEmoji.setVisibility(VISIBLE);
            tvEmoji.setText(emojiEntity.getEmoij());
            itemContent.setLayoutParams(stringParams);
        }
    }


    /**
     * Longest press, in milliseconds, from down to up that still counts as a click.
     */
    private static final long CLICK_TIME = 200;
    /**
     * Time of the last ACTION_DOWN, used to measure the press length on ACTION_UP.
     */
    private long touchTime = 0;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:// a short press counts as a click
                long tempTime = System.currentTimeMillis() - touchTime;
                if(tempTime < CLICK_TIME && emojiClickListener != null) {
                    emojiClickListener.onClick();
                }
                break;
        }

        return true;
    }

    public void setEmojiClickListener(EmojiClickListener emojiClickListener) {
        this.emojiClickListener = emojiClickListener;
    }

    public interface EmojiClickListener{
        void onClick();
    }

}
