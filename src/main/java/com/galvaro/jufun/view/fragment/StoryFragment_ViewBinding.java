/*
 * Binds StoryFragment's views from their ids in source, and clears them again. The constructor
 * assigns each field, throwing if an id is missing or its view is not of the requested class.
 * unbind nulls the same fields and then the target, so a second unbind throws
 * IllegalStateException. Adding a field means adding it to both methods.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.BottomTipLayout;
import com.galvaro.jufun.view.customview.PraiseView;
import com.galvaro.jufun.view.customview.StoryCardView;
import com.galvaro.jufun.view.customview.StoryPraiseView;

public class StoryFragment_ViewBinding<T extends StoryFragment> implements Unbinder {
  protected T target;

  public StoryFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // nextLayout and backView are fetched without a type check, so any View under these ids fits.
    target.nextLayout = finder.findRequiredView(source, R.id.next_layout, "field 'nextLayout'");
    target.backView = finder.findRequiredView(source, R.id.story_back_view, "field 'backView'");
    target.storyCardView = finder.findRequiredViewAsType(source, R.id.story_card_view, "field 'storyCardView'", StoryCardView.class);
    target.loadingView = finder.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    // The empty view is bound as a ViewStub, so this id must name a ViewStub in the layout.
    target.emptyViewStub = finder.findRequiredViewAsType(source, R.id.empty_view_stub, "field 'emptyViewStub'", ViewStub.class);
    target.avatarView = finder.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", SimpleDraweeView.class);
    target.countTextView = finder.findRequiredViewAsType(source, R.id.unread_story_count_view, "field 'countTextView'", TextView.class);
    target.nickView = finder.findRequiredViewAsType(source, R.id.nick_view, "field 'nickView'", TextView.class);
    target.createTimeView = finder.findRequiredViewAsType(source, R.id.createtime_view, "field 'createTimeView'", TextView.class);
    // storyMoreView takes the view with id story_move_view.
    target.storyMoreView = finder.findRequiredViewAsType(source, R.id.story_move_view, "field 'storyMoreView'", ImageView.class);
    target.reloadView = finder.findRequiredViewAsType(source, R.id.reload_view, "field 'reloadView'", ImageView.class);
    // currentUserLayout and otherUserLayout are both BottomTipLayout, each from its own id.
    target.currentUserLayout = finder.findRequiredViewAsType(source, R.id.current_user_layout, "field 'currentUserLayout'", BottomTipLayout.class);
    target.otherUserLayout = finder.findRequiredViewAsType(source, R.id.other_user_layout, "field 'otherUserLayout'", BottomTipLayout.class);
    target.messageView = finder.findRequiredViewAsType(source, R.id.message_tip_textview, "field 'messageView'", TextView.class);
    target.praiseView = finder.findRequiredViewAsType(source, R.id.praise_view, "field 'praiseView'", TextView.class);
    target.iconRecyclerView = finder.findRequiredViewAsType(source, R.id.icon_recyclerview, "field 'iconRecyclerView'", RecyclerView.class);
    // praiseView above is a plain TextView, separate from the PraiseView bound here and the
    // StoryPraiseView below.
    target.praiseDisplayView = finder.findRequiredViewAsType(source, R.id.praise_display_view, "field 'praiseDisplayView'", PraiseView.class);
    target.storyPraiseView = finder.findRequiredViewAsType(source, R.id.story_praise_view, "field 'storyPraiseView'", StoryPraiseView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the views be released while the fragment lives on.
    target.nextLayout = null;
    target.backView = null;
    target.storyCardView = null;
    target.loadingView = null;
    target.emptyViewStub = null;
    target.avatarView = null;
    target.countTextView = null;
    target.nickView = null;
    target.createTimeView = null;
    target.storyMoreView = null;
    target.reloadView = null;
    target.currentUserLayout = null;
    target.otherUserLayout = null;
    target.messageView = null;
    target.praiseView = null;
    target.iconRecyclerView = null;
    target.praiseDisplayView = null;
    target.storyPraiseView = null;

    // Cleared last; a null target is what the check above uses to refuse a second unbind.
    this.target = null;
  }
}
