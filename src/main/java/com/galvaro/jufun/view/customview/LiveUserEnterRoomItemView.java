/*
 * Shows one row for a user entering a live room: level icon and nickname, with a click on the row
 * posting a ClickLiveUserAvatarEvent carrying the user's id to the default EventBus. setData also
 * picks how the nickname is colored from blinkLevel. A positive level makes the text color blink
 * using one ValueAnimator, built by setMutable on first use and afterwards given new colors by
 * setBinkLevel and restarted. A level of zero or less cancels the blink and shows the text in
 * blue, and each blink also ends in blue through the animator's end listener.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.LiveUserEnterRoomData;
import com.galvaro.jufun.event.ClickLiveUserAvatarEvent;
import com.galvaro.jufun.view.adapter.LiveViewerListAdapter;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import org.greenrobot.eventbus.EventBus;

public class LiveUserEnterRoomItemView extends LinearLayout {

    @BindView(R.id.level_icon) LevelIcon levelIcon;
    @BindView(R.id.nick_name)  TextView tvContent;
    @BindView(R.id.container)  LinearLayout container;
    /**
     * Null until the first positive blink level; after that the same animator and its single end
     * listener are kept for the life of the view.
     */
    private ValueAnimator colorAnim;

    /**
     * Last positive blink level applied, compared in setBinkLevel to skip resetting colors when
     * the level has not changed.
     */
    private int oldBlinkLevel;

    public LiveUserEnterRoomItemView(Context context) {
        super(context);
        initViewData();
    }

    public LiveUserEnterRoomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public LiveUserEnterRoomItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.live_user_enter_room_item, this, true);
        ButterKnife.bind(this);
    }

    public void setData(final LiveUserEnterRoomData liveCommentData, int blinkLevel) {
        setLevelIcon(liveCommentData.getGrade(),liveCommentData.getVip());
        tvContent.setText(liveCommentData.getUserNick());
        // The listener is replaced on each setData call so a click always uses the user id of the
        // most recent data.
        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ClickLiveUserAvatarEvent(
                        new LiveViewerListAdapter.ViewerData(liveCommentData.getUserId(), null)));
            }
        });

        if (blinkLevel > 0) {
            if (colorAnim != null) {
                // Existing animator: its colors change only when the level differs from the last
                // one, then it restarts from the first color.
                setBinkLevel(blinkLevel);
                colorAnim.start();
            } else {
                setMutable(blinkLevel);
            }
            oldBlinkLevel = blinkLevel;
        } else {
            if (colorAnim != null) {
                colorAnim.cancel();
            }
            tvContent.setTextColor(getResources().getColor(R.color.blue));
        }
    }

    private void setLevelIcon(int level, int vipLevel) {
        levelIcon.setLevel(level,vipLevel,true,false);
    }

    /**
     * Does nothing until setMutable has created the animator, or when blinkLevel equals
     * oldBlinkLevel; levels other than 1 and 2 keep the previous colors.
     */
    public void setBinkLevel(int blinkLevel) {
        if (colorAnim != null && blinkLevel != oldBlinkLevel) {
            if (blinkLevel == 1) {
                colorAnim.setIntValues(getResources().getColor(R.color.status_main_pink)
                        ,getResources().getColor(R.color.yellow));
            } else if (blinkLevel == 2) {
                colorAnim.setIntValues(getResources().getColor(R.color.start_enter_room),
                        getResources().getColor(R.color.first_enter_room),
                        getResources().getColor(R.color.second_enter_room),
                        getResources().getColor(R.color.end_enter_room));
            }
        }
    }

    /**
     * The "textColor" property makes the animator call setTextColor(int) on tvContent each frame.
     * Only levels 1 and 2 choose colors; level 1 blinks between two colors and level 2 steps
     * through four.
     */
    private void setMutable(int blinkLevel) {
        if (blinkLevel == 1) {
            colorAnim = ObjectAnimator.ofInt(tvContent, "textColor",
                    getResources().getColor(R.color.status_main_pink)
                    ,getResources().getColor(R.color.yellow));
        } else if (blinkLevel == 2) {
            colorAnim = ObjectAnimator.ofInt(tvContent, "textColor", getResources().getColor(R.color.start_enter_room),
                    getResources().getColor(R.color.first_enter_room),
                    getResources().getColor(R.color.second_enter_room),
                    getResources().getColor(R.color.end_enter_room));
        }
        colorAnim.setDuration(200);
        // ArgbEvaluator blends each color channel separately; without it the packed ints would be
        // interpolated as plain numbers and give unrelated colors.
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.setRepeatMode(ValueAnimator.REVERSE);
        // Repeat count 6 gives 7 passes of 200 ms, 1400 ms in all, alternating forward and back;
        // the seventh pass runs forward, ending on the last color before the listener sets blue.
        colorAnim.setRepeatCount(6);
        colorAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tvContent.setTextColor(getResources().getColor(R.color.blue));
            }
        });
        colorAnim.start();
    }
}
