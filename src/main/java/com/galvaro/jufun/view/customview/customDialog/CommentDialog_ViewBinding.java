/*
 * Attaches the views of a comment dialog, found by layout id in the given source, to the target
 * dialog's fields, and detaches them on unbind. Construction does every lookup at once, so the
 * dialog's fields are filled before it uses them. unbind sets the same nineteen fields back to
 * null and forgets the target. The binding is single-use: after one unbind, a second call throws.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.KratosEditText;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.SwitchButton;
import com.galvaro.jufun.view.customview.UnderlinePageIndicator;

public class CommentDialog_ViewBinding<T extends CommentDialog> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is what makes a repeated unbind fail.
   */
  protected T target;

  /**
   * Lookups run in field order, and each throws an exception naming the quoted field when the id
   * is missing or the view cannot be cast. A failure partway therefore leaves the earlier fields
   * assigned.
   */
  public CommentDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.sendButton = finder.findRequiredViewAsType(source, R.id.send_button, "field 'sendButton'", KratosTextView.class);
    target.commentEdit = finder.findRequiredViewAsType(source, R.id.comment_edit, "field 'commentEdit'", KratosEditText.class);
    target.backgroundLayout = finder.findRequiredViewAsType(source, R.id.bg_layout, "field 'backgroundLayout'", LinearLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.danmakuSwitch = finder.findRequiredViewAsType(source, R.id.danmaku_switch, "field 'danmakuSwitch'", SwitchButton.class);
    // The three icon fields use the untyped lookup, so only the presence of the id is checked and
    // they receive plain views. The other fields are also checked against the given class.
    target.switchInputTypeIcon = finder.findRequiredView(source, R.id.switch_input_type_icon, "field 'switchInputTypeIcon'");
    target.historyUseIcon = finder.findRequiredView(source, R.id.history_use_icon, "field 'historyUseIcon'");
    target.historyUseText = finder.findRequiredViewAsType(source, R.id.history_use_text, "field 'historyUseText'", NormalTypeFaceTextView.class);
    target.historyUse = finder.findRequiredViewAsType(source, R.id.history_use, "field 'historyUse'", LinearLayout.class);
    target.liveCommentEmojiIcon = finder.findRequiredView(source, R.id.live_comment_emoji_icon, "field 'liveCommentEmojiIcon'");
    target.liveCommentEmojiText = finder.findRequiredViewAsType(source, R.id.live_comment_emoji_text, "field 'liveCommentEmojiText'", NormalTypeFaceTextView.class);
    target.liveCommentEmoji = finder.findRequiredViewAsType(source, R.id.live_comment_emoji, "field 'liveCommentEmoji'", LinearLayout.class);
    target.liveCommentTextIcon = finder.findRequiredView(source, R.id.live_comment_text_icon, "field 'liveCommentTextIcon'");
    target.liveCommentTextText = finder.findRequiredViewAsType(source, R.id.live_comment_text_text, "field 'liveCommentTextText'", NormalTypeFaceTextView.class);
    target.liveCommentText = finder.findRequiredViewAsType(source, R.id.live_comment_text, "field 'liveCommentText'", LinearLayout.class);
    target.otherTypeHeader = finder.findRequiredViewAsType(source, R.id.other_type_header, "field 'otherTypeHeader'", LinearLayout.class);
    target.liveCommentIndicator = finder.findRequiredViewAsType(source, R.id.live_comment_indicator, "field 'liveCommentIndicator'", UnderlinePageIndicator.class);
    target.liveCommentViewpager = finder.findRequiredViewAsType(source, R.id.live_comment_viewpager, "field 'liveCommentViewpager'", ViewPager.class);
    target.otherTypeLayout = finder.findRequiredViewAsType(source, R.id.other_type_layout, "field 'otherTypeLayout'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since the target reference is cleared at the end of the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sendButton = null;
    target.commentEdit = null;
    target.backgroundLayout = null;
    target.contentLayout = null;
    target.danmakuSwitch = null;
    target.switchInputTypeIcon = null;
    target.historyUseIcon = null;
    target.historyUseText = null;
    target.historyUse = null;
    target.liveCommentEmojiIcon = null;
    target.liveCommentEmojiText = null;
    target.liveCommentEmoji = null;
    target.liveCommentTextIcon = null;
    target.liveCommentTextText = null;
    target.liveCommentText = null;
    target.otherTypeHeader = null;
    target.liveCommentIndicator = null;
    target.liveCommentViewpager = null;
    target.otherTypeLayout = null;

    // Dropping the reference means this binding no longer holds the dialog, and it arms the guard
    // above.
    this.target = null;
  }
}
