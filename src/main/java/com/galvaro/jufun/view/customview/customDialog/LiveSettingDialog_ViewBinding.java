/*
 * Fills the view fields of a LiveSettingDialog from views found by id in a source object, and
 * clears them again later. The constructor asks the Finder for each required view, checked against
 * the field's type, and assigns it straight into the target's package-visible field. unbind sets
 * the same ten fields to null and then drops its own reference to the target. A binding therefore
 * serves one bind and one unbind: a second unbind throws.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

/**
 * Holds the dialog whose fields are filled. It stays set until unbind, which is the only place
 * that clears it.
 */
public class LiveSettingDialog_ViewBinding<T extends LiveSettingDialog> implements Unbinder {
  protected T target;

  public LiveSettingDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name only feeds the error raised when an id is missing from the source or
    // its view has another type. In that case the constructor stops part way, with the earlier
    // fields already assigned.
    target.llCloseGameMusic = finder.findRequiredViewAsType(source, R.id.ll_close_game_music, "field 'llCloseGameMusic'", LinearLayout.class);
    target.ivGameSoundEffect = finder.findRequiredViewAsType(source, R.id.iv_game_sound_effect, "field 'ivGameSoundEffect'", ImageView.class);
    target.tvGameSoundEffect = finder.findRequiredViewAsType(source, R.id.tv_game_sound_effect, "field 'tvGameSoundEffect'", TextView.class);
    target.closeLiveLayout = finder.findRequiredViewAsType(source, R.id.layout_close_live, "field 'closeLiveLayout'", LinearLayout.class);
    target.closeLiveIcon = finder.findRequiredViewAsType(source, R.id.icon_close_live, "field 'closeLiveIcon'", ImageView.class);
    target.closeLiveDesc = finder.findRequiredViewAsType(source, R.id.desc_close_live, "field 'closeLiveDesc'", NormalTypeFaceTextView.class);
    target.foldGameLayout = finder.findRequiredViewAsType(source, R.id.layout_fold_game, "field 'foldGameLayout'", LinearLayout.class);
    target.foldGameIcon = finder.findRequiredViewAsType(source, R.id.icon_fold_game, "field 'foldGameIcon'", ImageView.class);
    target.foldGameDesc = finder.findRequiredViewAsType(source, R.id.desc_fold_game, "field 'foldGameDesc'", NormalTypeFaceTextView.class);
    target.mHistoryRecrodLayout = finder.findRequiredViewAsType(source, R.id.layout_live_history, "field 'mHistoryRecrodLayout'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // The target is null here only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCloseGameMusic = null;
    target.ivGameSoundEffect = null;
    target.tvGameSoundEffect = null;
    target.closeLiveLayout = null;
    target.closeLiveIcon = null;
    target.closeLiveDesc = null;
    target.foldGameLayout = null;
    target.foldGameIcon = null;
    target.foldGameDesc = null;
    target.mHistoryRecrodLayout = null;

    // Dropping the target is what makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
