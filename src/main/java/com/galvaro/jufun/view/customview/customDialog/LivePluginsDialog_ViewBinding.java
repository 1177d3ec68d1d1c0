/*
 * Binds the plugin dialog's view fields by resource id when constructed and clears them again in
 * unbind. Each lookup goes through the Finder against the given source, which must already hold
 * the inflated layout. The binding keeps the target until unbind, and unbind can succeed only once
 * per instance.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class LivePluginsDialog_ViewBinding<T extends LivePluginsDialog> implements Unbinder {
  protected T target;

  /**
   * Each required lookup throws if its id is absent or of the wrong type, naming the field in the
   * given description. Binding therefore fails at the first missing view rather than leaving a
   * null field.
   */
  public LivePluginsDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.gamesGridview = finder.findRequiredViewAsType(source, R.id.gd_games, "field 'gamesGridview'", GridView.class);
    target.imageviewShare = finder.findRequiredViewAsType(source, R.id.imageview_share, "field 'imageviewShare'", ImageView.class);
    target.layoutShare = finder.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    target.imageviewSendRedPocket = finder.findRequiredViewAsType(source, R.id.imageview_send_redPocket, "field 'imageviewSendRedPocket'", ImageView.class);
    target.layoutSendRedPocket = finder.findRequiredViewAsType(source, R.id.layout_send_redPocket, "field 'layoutSendRedPocket'", LinearLayout.class);
    target.imageviewSwitchCamera = finder.findRequiredViewAsType(source, R.id.imageview_switch_camera, "field 'imageviewSwitchCamera'", ImageView.class);
    target.layoutSwitchCamera = finder.findRequiredViewAsType(source, R.id.layout_switch_camera, "field 'layoutSwitchCamera'", LinearLayout.class);
    target.imageviewSoundEffect = finder.findRequiredViewAsType(source, R.id.imageview_sound_effect, "field 'imageviewSoundEffect'", ImageView.class);
    target.layoutSoundEffect = finder.findRequiredViewAsType(source, R.id.layout_sound_effect, "field 'layoutSoundEffect'", LinearLayout.class);
    target.imageviewMic = finder.findRequiredViewAsType(source, R.id.imageview_mic, "field 'imageviewMic'", ImageView.class);
    target.layoutMic = finder.findRequiredViewAsType(source, R.id.layout_mic, "field 'layoutMic'", LinearLayout.class);
    target.layoutBaseTools = finder.findRequiredViewAsType(source, R.id.layout_base_tools, "field 'layoutBaseTools'", LinearLayout.class);
    // Plain required lookup with no class argument, so only presence is checked, not view type.
    target.viewFlag = finder.findRequiredView(source, R.id.view_flag, "field 'viewFlag'");
    target.imageviewSwitchMirror = finder.findRequiredViewAsType(source, R.id.imageview_switch_mirror, "field 'imageviewSwitchMirror'", ImageView.class);
    target.layoutSwitchMirror = finder.findRequiredViewAsType(source, R.id.layout_switch_mirror, "field 'layoutSwitchMirror'", LinearLayout.class);
    target.liveCommentLevelRestriction = finder.findRequiredViewAsType(source, R.id.live_comment_level_restriction, "field 'liveCommentLevelRestriction'", ImageView.class);
    target.layoutLiveCommentLevelRestriction = finder.findRequiredViewAsType(source, R.id.layout_live_comment_level_restriction, "field 'layoutLiveCommentLevelRestriction'", LinearLayout.class);
    target.layoutGameVoice = finder.findRequiredViewAsType(source, R.id.layout_game_voice, "field 'layoutGameVoice'", LinearLayout.class);
    target.iconGameVoice = finder.findRequiredViewAsType(source, R.id.icon_game_voice, "field 'iconGameVoice'", ImageView.class);
    // The text view is cast to the app's own typeface text view class, so the layout must declare
    // that exact type.
    target.descGameVoice = finder.findRequiredViewAsType(source, R.id.desc_game_voice, "field 'descGameVoice'", NormalTypeFaceTextView.class);
  }

  /**
   * Nulls every bound field so the dialog stops holding its views, then drops the target.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gamesGridview = null;
    target.imageviewShare = null;
    target.layoutShare = null;
    target.imageviewSendRedPocket = null;
    target.layoutSendRedPocket = null;
    target.imageviewSwitchCamera = null;
    target.layoutSwitchCamera = null;
    target.imageviewSoundEffect = null;
    target.layoutSoundEffect = null;
    target.imageviewMic = null;
    target.layoutMic = null;
    target.layoutBaseTools = null;
    target.viewFlag = null;
    target.imageviewSwitchMirror = null;
    target.layoutSwitchMirror = null;
    target.liveCommentLevelRestriction = null;
    target.layoutLiveCommentLevelRestriction = null;
    target.layoutGameVoice = null;
    target.iconGameVoice = null;
    target.descGameVoice = null;

    // Clearing the reference marks this binding as spent, which is what the guard above checks.
    this.target = null;
  }
}
