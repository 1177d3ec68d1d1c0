/*
 * Binds twelve view fields of the chat fragment to views found by id in a source, then clears
 * them. The constructor looks up each view through the Butter Knife Finder and stores it on the
 * target. unbind nulls the same twelve fields and the target, so a binding is created once and
 * unbound at most once.
 */
package com.galvaro.jufun.view.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.LevelIcon;

public class LiveChatFragment_ViewBinding<T extends LiveChatFragment> implements Unbinder {
    /**
     * Holds the fragment until unbind. A null value here marks the bindings as cleared.
     */
    protected T target;

    public LiveChatFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup passes text naming the field, which the Finder uses in its error when the
        // view is absent or not of the requested class. userVip and levelIcon share the LevelIcon
        // class but use different ids.
        target.contackTextView = finder.findRequiredViewAsType(source, R.id.contact_textview, "field 'contackTextView'", TextView.class);
        target.ignoreTextView = finder.findRequiredViewAsType(source, R.id.ignore_unread_textview, "field 'ignoreTextView'", TextView.class);
        target.avatarView = finder.findRequiredViewAsType(source, R.id.avatars_image_view, "field 'avatarView'", SimpleDraweeView.class);
        target.userVip = finder.findRequiredViewAsType(source, R.id.user_vip, "field 'userVip'", LevelIcon.class);
        target.levelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", LevelIcon.class);
        // unreadView and mTopSplitLine are fetched without a class argument, so they are stored as
        // plain views.
        target.unreadView = finder.findRequiredView(source, R.id.unread_view, "field 'unreadView'");
        target.nameTextView = finder.findRequiredViewAsType(source, R.id.name, "field 'nameTextView'", TextView.class);
        target.lastMessage = finder.findRequiredViewAsType(source, R.id.last_message, "field 'lastMessage'", TextView.class);
        target.lastMessageTimeTextView = finder.findRequiredViewAsType(source, R.id.last_message_time, "field 'lastMessageTimeTextView'", TextView.class);
        target.startChatTextView = finder.findRequiredViewAsType(source, R.id.start_chat_textview, "field 'startChatTextView'", TextView.class);
        target.ownerLayout = finder.findRequiredViewAsType(source, R.id.owner_layout, "field 'ownerLayout'", RelativeLayout.class);
        target.mTopSplitLine = finder.findRequiredView(source, R.id.content_top_spit_line, "field 'mTopSplitLine'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind nulled the target, so a second call throws here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.contackTextView = null;
        target.ignoreTextView = null;
        target.avatarView = null;
        target.userVip = null;
        target.levelIcon = null;
        target.unreadView = null;
        target.nameTextView = null;
        target.lastMessage = null;
        target.lastMessageTimeTextView = null;
        target.startChatTextView = null;
        target.ownerLayout = null;
        target.mTopSplitLine = null;

        this.target = null;
    }
}
