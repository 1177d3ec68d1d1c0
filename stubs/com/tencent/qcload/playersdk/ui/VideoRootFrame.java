// Stand-in for the Tencent video cloud player SDK (com.tencent.qcload.playersdk; not served by any
// registry): only the members this app calls.
// The player view plays nothing (a video player would outgrow all its callers): play() shows no
// picture and reports no state, so the callers' loading indicator is never started; pause() and
// release() do nothing; the player is never full screen.
package com.tencent.qcload.playersdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qcload.playersdk.util.PlayerListener;
import com.tencent.qcload.playersdk.util.VideoInfo;

import java.util.List;

public class VideoRootFrame extends FrameLayout {

    public VideoRootFrame(Context context) {
        super(context);
    }

    public VideoRootFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenu(List<TitleMenu> menus) {
    }

    public void setListener(PlayerListener listener) {
    }

    public void setToggleFullScreenHandler(UiChangeInterface handler) {
    }

    public boolean isFullScreen() {
        return false;
    }

    public void play(List<VideoInfo> videos) {
    }

    public void pause() {
    }

    public void release() {
    }
}
