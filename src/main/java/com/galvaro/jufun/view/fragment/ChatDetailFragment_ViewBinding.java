/*
 * Looks up each view of the chat detail screen by resource id through Butterknife's Finder and
 * stores it in the matching field of a ChatDetailFragment, then nulls those same fields on unbind.
 * The constructor does all lookups in one pass. Most of them ask the Finder for a specific class,
 * while previewLayout and audioRecordStateIcon take plain views. The held target reference is what
 * unbind clears, so one binding can be unbound only once. Any field added to the fragment's bound
 * views must be assigned in the constructor and nulled in unbind, or unbind will leave a stale
 * view reference behind.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.ChatTipsItemView;
import com.galvaro.jufun.view.customview.EmojiLayout;
import com.galvaro.jufun.view.customview.KratosEditText;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.NumBoldTextView;
import com.galvaro.jufun.view.customview.ResetRelativeLayout;
import com.galvaro.jufun.view.customview.SpringTextView;

public class ChatDetailFragment_ViewBinding<T extends ChatDetailFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind. The null value is the marker that the bindings were
     * already cleared.
     */
    protected T target;

    /**
     * The source is passed unchanged to every Finder lookup, so the Finder, not this class,
     * decides how a view is found for an id. A required view that is missing, or of the wrong
     * class, makes the lookup fail, which stops binding at construction.
     */
    public ChatDetailFragment_ViewBinding(T target, Finder finder, Object source) {
        // Stored before any lookup, so the object refers to its fragment even if a later lookup
        // fails partway through.
        this.target = target;
        // The quoted text names the field in the Finder's error message, so a missing
        // comment_recycler_view is reported as field 'commentRecyclerView'.
        target.commentRecyclerView = finder.findRequiredViewAsType(source, R.id.comment_recycler_view, "field 'commentRecyclerView'", RecyclerView.class);
        target.titleBar = finder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
        target.sendButton = finder.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", SpringTextView.class);
        target.commentEdit = finder.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", KratosEditText.class);
        target.commentContent = finder.findRequiredViewAsType(source, R.id.comment_content, "field 'commentContent'", RelativeLayout.class);
        target.commentContentLayout = finder.findRequiredViewAsType(source, R.id.comment_content_layout, "field 'commentContentLayout'", RelativeLayout.class);
        target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
        target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
        target.editLayout = finder.findRequiredViewAsType(source, R.id.edit_layout, "field 'editLayout'", RelativeLayout.class);
        target.textItemIcon = finder.findRequiredViewAsType(source, R.id.text_item_icon, "field 'textItemIcon'", RelativeLayout.class);
        target.micItemIcon = finder.findRequiredViewAsType(source, R.id.mic_item_icon, "field 'micItemIcon'", RelativeLayout.class);
        target.emotionItemIcon = finder.findRequiredViewAsType(source, R.id.emotion_item_icon, "field 'emotionItemIcon'", RelativeLayout.class);
        target.photoItemIcon = finder.findRequiredViewAsType(source, R.id.photo_item_icon, "field 'photoItemIcon'", RelativeLayout.class);
        target.giftItemIcon = finder.findRequiredViewAsType(source, R.id.gift_item_icon, "field 'giftItemIcon'", RelativeLayout.class);
        target.editCommentBar = finder.findRequiredViewAsType(source, R.id.edit_comment_bar, "field 'editCommentBar'", LinearLayout.class);
        target.photoRecyclerView = finder.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
        target.photoContent = finder.findRequiredViewAsType(source, R.id.photo_content, "field 'photoContent'", RelativeLayout.class);
        target.emotionContent = finder.findRequiredViewAsType(source, R.id.emotion_content, "field 'emotionContent'", RelativeLayout.class);
        target.recordState = finder.findRequiredViewAsType(source, R.id.record_state, "field 'recordState'", KratosTextView.class);
        target.micContent = finder.findRequiredViewAsType(source, R.id.mic_content, "field 'micContent'", RelativeLayout.class);
        target.giftRecyclerview = finder.findRequiredViewAsType(source, R.id.gift_recyclerview, "field 'giftRecyclerview'", RecyclerView.class);
        target.diamondNum = finder.findRequiredViewAsType(source, R.id.diamond_num, "field 'diamondNum'", TextView.class);
        target.diamondRecharge = finder.findRequiredViewAsType(source, R.id.diamond_recharge, "field 'diamondRecharge'", TextView.class);
        target.giftArrow = finder.findRequiredViewAsType(source, R.id.gift_arrow, "field 'giftArrow'", ImageView.class);
        target.giftBottomBar = finder.findRequiredViewAsType(source, R.id.gift_bottom_bar, "field 'giftBottomBar'", LinearLayout.class);
        target.giftContent = finder.findRequiredViewAsType(source, R.id.gift_content, "field 'giftContent'", RelativeLayout.class);
        // No class is requested here, so the field receives whatever view carries this id without
        // a cast.
        target.audioRecordStateIcon = finder.findRequiredView(source, R.id.audio_record_state_icon, "field 'audioRecordStateIcon'");
        target.audioRecordButton = finder.findRequiredViewAsType(source, R.id.audio_record_button, "field 'audioRecordButton'", RelativeLayout.class);
        target.recordTime = finder.findRequiredViewAsType(source, R.id.record_time, "field 'recordTime'", NumBoldTextView.class);
        target.emojiViewpager = finder.findRequiredViewAsType(source, R.id.emoji_viewpager, "field 'emojiViewpager'", ViewPager.class);
        target.settingButton = finder.findRequiredViewAsType(source, R.id.setting_button, "field 'settingButton'", ImageView.class);
        target.focusTextView = finder.findRequiredViewAsType(source, R.id.focus_textView, "field 'focusTextView'", TextView.class);
        target.commentTextView = finder.findRequiredViewAsType(source, R.id.comment_textview, "field 'commentTextView'", TextView.class);
        // The id header_divider differs from the field name dividerView. Renaming either needs
        // this line updated by hand.
        target.dividerView = finder.findRequiredViewAsType(source, R.id.header_divider, "field 'dividerView'", ImageView.class);
        target.albumImageView = finder.findRequiredViewAsType(source, R.id.album_imageview, "field 'albumImageView'", ImageView.class);
        // The id emoji_bottom_bar is bound to the field emojiListRecyler and must be a
        // RecyclerView, so a layout change to that id breaks this lookup.
        target.emojiListRecyler = finder.findRequiredViewAsType(source, R.id.emoji_bottom_bar, "field 'emojiListRecyler'", RecyclerView.class);
        // The root is a ResetRelativeLayout, the type whose OnResizeListener
        // ChatDetailFragment$$Lambda$7 implements.
        target.rootView = finder.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", ResetRelativeLayout.class);
        target.messageTipTextView = finder.findRequiredViewAsType(source, R.id.message_tip_textview, "field 'messageTipTextView'", TextView.class);
        target.previewEmojiView = finder.findRequiredViewAsType(source, R.id.preview_emoji_view, "field 'previewEmojiView'", SimpleDraweeView.class);
        // Bound as a plain view like audioRecordStateIcon, so any view type with this id is
        // accepted.
        target.previewLayout = finder.findRequiredView(source, R.id.preview_layout, "field 'previewLayout'");
        target.emojiLayout = finder.findRequiredViewAsType(source, R.id.emoji_layout, "field 'emojiLayout'", EmojiLayout.class);
        // The id chat_tips_item_view feeds the field mTipsTiemView and must resolve to a
        // ChatTipsItemView.
        target.mTipsTiemView = finder.findRequiredViewAsType(source, R.id.chat_tips_item_view, "field 'mTipsTiemView'", ChatTipsItemView.class);
        target.mScrollView = finder.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        // Reads the field into a local once, so the null check and all clearing act on the same
        // fragment.
        T target = this.target;
        if (target == null) {
            // A second unbind on the same binding ends here, because the first one set target to
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The fields are cleared in the same order they were bound, so the fragment no longer
        // holds these views once the bindings are released.
        target.commentRecyclerView = null;
        target.titleBar = null;
        target.sendButton = null;
        target.commentEdit = null;
        target.commentContent = null;
        target.commentContentLayout = null;
        target.headerBarTitleText = null;
        target.backIcon = null;
        target.editLayout = null;
        target.textItemIcon = null;
        target.micItemIcon = null;
        target.emotionItemIcon = null;
        target.photoItemIcon = null;
        target.giftItemIcon = null;
        target.editCommentBar = null;
        target.photoRecyclerView = null;
        target.photoContent = null;
        target.emotionContent = null;
        target.recordState = null;
        target.micContent = null;
        target.giftRecyclerview = null;
        target.diamondNum = null;
        target.diamondRecharge = null;
        target.giftArrow = null;
        target.giftBottomBar = null;
        target.giftContent = null;
        target.audioRecordStateIcon = null;
        target.audioRecordButton = null;
        target.recordTime = null;
        target.emojiViewpager = null;
        target.settingButton = null;
        target.focusTextView = null;
        target.commentTextView = null;
        target.dividerView = null;
        target.albumImageView = null;
        target.emojiListRecyler = null;
        target.rootView = null;
        target.messageTipTextView = null;
        target.previewEmojiView = null;
        target.previewLayout = null;
        target.emojiLayout = null;
        target.mTipsTiemView = null;
        // This is the last of the bound fields; any field bound in the constructor but left out of
        // this list would keep its view after unbind.
        target.mScrollView = null;
        // Dropping the target releases this binding's hold on the fragment and arms the
        // already-cleared check above.
        this.target = null;
    }
}
