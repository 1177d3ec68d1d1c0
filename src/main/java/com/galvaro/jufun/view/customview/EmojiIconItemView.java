/*
 * Shows one emoji group entry in a selectable cell. Default groups appear as text, and other
 * groups appear as an image loaded from a URL into a SimpleDraweeView. setData chooses which of
 * the two child views is visible and fills it.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.EmojiPacketResponse;
import com.galvaro.jufun.data.api.response.EmojiType;

public class EmojiIconItemView extends RelativeLayout {
    @BindView(R.id.chat_item_icon)
    SimpleDraweeView chatItemIcon;
    @BindView(R.id.default_emoji_group_icon)
    TextView defaultEmoji;

    /**
     * The shorter constructors chain into the three-argument one, so init runs exactly once per
     * instance.
     */
    public EmojiIconItemView(Context context) {
        this(context, null);
    }

    public EmojiIconItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiIconItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * Inflates the item layout into this view and binds the two children. It must run before
     * setData uses them.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.emoji_icon_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * data must be non-null, since its fields are read without a check. The selected state is
     * applied before the content, in both branches.
     */
    public void setData(EmojiPacketResponse data,boolean isSelect) {
        setSelected(isSelect);
        if (data.type == EmojiType.DEFAULT.getCode()) {
            chatItemIcon.setVisibility(GONE);
            defaultEmoji.setVisibility(VISIBLE);
            // For default groups, code is shown directly as text.
            defaultEmoji.setText(data.code);
        } else {
            chatItemIcon.setVisibility(VISIBLE);
            defaultEmoji.setVisibility(GONE);
            // Existing groups use the face URL and others use the keyboard URL. If the chosen URL
            // is empty the image is cleared, so a reused view does not keep its old picture.
            if (data.isExists && !TextUtils.isEmpty(data.getPackageFaceUrl())) {
                chatItemIcon.setImageURI(Uri.parse(data.getPackageFaceUrl()));
            } else if(!data.isExists && !TextUtils.isEmpty(data.getPackageKeyboardUrl())) {
                chatItemIcon.setImageURI(Uri.parse(data.getPackageKeyboardUrl()));
            } else {
                chatItemIcon.setImageURI((Uri) null);
            }
        }
    }


}
