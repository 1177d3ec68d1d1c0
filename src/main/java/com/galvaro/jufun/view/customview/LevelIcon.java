package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.util.LevelUtils;

/**
 * Shows the badge image of a user level. The images come from the user grade list: the logoUrl of
 * a grade holds comma-separated URLs, the first is the level badge and the second, when present,
 * the crown shown above the avatar.
 */
public class LevelIcon extends SimpleDraweeView {

    /**
     * Size of a level badge, in dp.
     */
    public static int levelWidth = 32;
    public static int levelHeight = 16;

    public LevelIcon(Context context) {
        super(context);
    }

    public LevelIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LevelIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The image URLs of a level, or null when the level is not in the grade list or has no images.
     */
    public static String[] seekUrl(int level) {
        return LevelUtils.seekLevelTopUrl(level);
    }

    /**
     * Shows the badge of level; a level without images leaves the image unchanged.
     */
    public void setLevel(int level) {
        String[] urls = seekUrl(level);
        if (urls != null && urls.length > 0) {
            setImageURI(Uri.parse(urls[0]));
        }
    }

    /**
     * One icon for a chat row: it shows the level badge when showLevel is set and is hidden
     * otherwise. The vip level has no image of its own here.
     */
    public void setLevel(int level, int vip, boolean showLevel, boolean showVip) {
        if (showLevel) {
            setVisibility(VISIBLE);
            setLevel(level);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Shows the level badge here; vipIcon is shown only for a vip level above 0.
     */
    public void setLevel(LevelIcon vipIcon, int level, int vip) {
        setLevel(level);
        if (vipIcon != null) {
            vipIcon.setVisibility(vip > 0 ? VISIBLE : GONE);
        }
    }

    /**
     * As setLevel(vipIcon, level, vip), and topIcon shows the crown of the level, or is hidden when
     * the level has none.
     */
    public void setLevel(LevelIcon topIcon, LevelIcon vipIcon, int level, int vip) {
        setLevel(vipIcon, level, vip);
        if (topIcon != null) {
            String[] urls = seekUrl(level);
            if (urls != null && urls.length > 1) {
                topIcon.setVisibility(VISIBLE);
                topIcon.setImageURI(Uri.parse(urls[1]));
            } else {
                topIcon.setVisibility(GONE);
            }
        }
    }
}
