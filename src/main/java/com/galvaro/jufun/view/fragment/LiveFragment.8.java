package com.galvaro.jufun.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.galvaro.jufun.R;
import com.galvaro.jufun.animation.ShowGiftsQuery;
import com.galvaro.jufun.data.api.socket.response.DanmakuResponse;
import com.galvaro.jufun.data.api.socket.response.PacketListResponse;
import com.galvaro.jufun.data.api.socket.response.RedExpiredResponse;
import com.galvaro.jufun.data.api.socket.response.SendPacketResponse;
import com.galvaro.jufun.data.api.socket.response.SnatchResponse;
import com.galvaro.jufun.data.api.socket.response.TopenTerrResponse;
import com.galvaro.jufun.event.ClickDanmakuEvent;
import com.galvaro.jufun.live.theme.LiveThemeService;
import com.galvaro.jufun.presenter.LiveFragmentPresenter;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.customview.CircleImageView;
import com.galvaro.jufun.view.customview.RankGradeTopNotifyView;
import com.galvaro.jufun.view.customview.RedPacketView;
import com.galvaro.jufun.view.customview.StrokedTextView;
import com.galvaro.jufun.view.customview.liveSettingPopup.LiveSettingPopupItem;
import com.galvaro.jufun.view.customview.periscope.FastPeriscopeView;
import com.galvaro.jufun.view.impl.LiveView;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import javax.inject.Inject;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.Duration;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.model.android.SpannedCacheStuffer;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

import org.greenrobot.eventbus.EventBus;

public class LiveFragment extends LibgdxFragment implements LiveView {

    @BindView(R.id.danmaku)
    DanmakuView mDanmakuView;
    @BindView(R.id.red_packet)
    SimpleDraweeView redPacket;
    @BindView(R.id.left_message_center_icon)
    RelativeLayout leftMessageCenterIcon;
    @BindView(R.id.right_message_center_icon)
    RelativeLayout rightMessageCenterIcon;
    @BindView(R.id.right_unread_view)
    View rightUnreadView;
    @BindView(R.id.left_unread_view)
    View leftUnreadView;
    @BindView(R.id.screen_layout)
    RelativeLayout screenLayout;
    @BindView(R.id.play)
    SimpleDraweeView playIcon;
    @BindView(R.id.play_progressbar)
    SeekBar playProgressbar;
    @BindView(R.id.forward_backward_container)
    LinearLayout forwardBackwardContainer;
    @BindView(R.id.forward_backward)
    ImageView forwardBackward;
    @BindView(R.id.play_time)
    StrokedTextView playTime;
    @BindView(R.id.forward_backward_current_time)
    StrokedTextView forwardBackwardCurrentTime;
    @BindView(R.id.forward_backward_durtion_time)
    StrokedTextView forwardBackwardDurtionTime;
    @BindView(R.id.seek_panel)
    View seekPanel;

    @Inject
    LiveFragmentPresenter liveFragmentPresenter;

    private DanmakuContext mContext;
    private BaseDanmakuParser mParser;
    private Random random = new Random();

    /**
     * Shared across all instances and formatted with the default locale at class load.
     */
    private static StringBuilder mFormatBuilder = new StringBuilder();
    private static Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
    private boolean mDragingSeekBar;
    private MediaPlayerControl mMediaPlayerControl;
    private boolean isHisPlaying;
    private View.OnTouchListener onSeekTouchListener;
    private float mTouchX;
    private DisplayMetrics screen;
    private ShowGiftsQuery giftQuery;
    private Handler handler;
    private RedPacketView redPacketView;
    private FastPeriscopeView periscope;

    private void initDanmaku() {
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5);// 滚动弹幕最大显示5行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        mContext = DanmakuContext.create();
        mContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3).setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f)
                .setCacheStuffer(new SpannedCacheStuffer(), new BaseCacheStuffer.Proxy() {

                    @Override
                    public void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {

                    }

                    @Override
                    public void releaseResource(BaseDanmaku danmaku) {
                        // Dropping the text releases the span and its bitmap when the danmaku
                        // cache frees the item.
                        danmaku.text = null;
                    }

                }).setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);
        // With no bound danmaku view, the context is still created but no parser is set, and no
        // danmaku are ever added.
        if (mDanmakuView != null) {
            mParser = new BaseDanmakuParser() {

                @Override
                protected Danmakus parse() {
                    return new Danmakus();
                }
            };

            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void prepared() {
                    // Playback starts only once preparation has finished.
                    mDanmakuView.start();
                }
            });
            mDanmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
                @Override
                public void onDanmakuClick(IDanmakus danmakus) {
                }

                @Override
                public void onDanmakuClick(BaseDanmaku baseDanmaku) {
                    EventBus.getDefault().post(new ClickDanmakuEvent(baseDanmaku.userHash, baseDanmaku.obj.toString()));
                }
            });
            mDanmakuView.prepare(mParser, mContext);
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }

    @Override
    public void updateDanmaku(DanmakuResponse danmaku) {
        convertViewToBitmap(danmaku.getFromUserAvatar(), danmaku.getFromUserNick(), danmaku.getContent(),String.valueOf(danmaku.getFromUserId()));
    }

    private void addDanmaKuShowTextAndImage(SpannableStringBuilder spannable, String avatarUriString,String userId) {
        if (mDanmakuView != null) {
            BaseDanmaku danmaku = mContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL, mContext);
            if (danmaku != null && mDanmakuView != null) {
                // userHash and obj are read back by the click listener. obj must be non-null
                // because the listener calls toString on it.
                danmaku.userHash = userId;
                danmaku.obj = avatarUriString;
                danmaku.text = spannable;
                danmaku.padding = 5;
                danmaku.priority = 1;
                danmaku.isLive = false;
                // Stamped with the view's current time so the item appears immediately, not at a
                // timeline position.
                danmaku.time = mDanmakuView.getCurrentTime();
                // Duration is drawn from 6000 to just under 8000 ms, so consecutive danmaku scroll
                // at different speeds.
                int time = (int) ((6.0f + random.nextFloat() * 2.0f) * 1000.0f);
                danmaku.duration = new Duration(time);
                danmaku.textColor = Color.RED;
                danmaku.textShadowColor = 0;
                mDanmakuView.addDanmaku(danmaku);
            }
        }
    }

    /**
     * The placeholder text is fully covered by the ImageSpan, so the danmaku draws only the
     * rendered bitmap.
     */
    private SpannableStringBuilder createSpannable(Bitmap bitmap) {
        String text = "bitmap";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        ImageSpan span = new ImageSpan(getContext(), bitmap);
        spannableStringBuilder.setSpan(span, 0, text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    public void convertViewToBitmap(String avatarUriStr, final String nickName, final String content,final String userId) {
        Uri avatarUri = Uri.parse(avatarUriStr);
        ImageRequest imageRequest = ImageRequestBuilder.
                newBuilderWithSource(avatarUri).
                setLocalThumbnailPreviewsEnabled(true).
                setProgressiveRenderingEnabled(true).build();

        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(imageRequest, this);
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                try {
                    if (bitmap != null && mDanmakuView != null) {
                        View tempView = LayoutInflater.from(getContext()).inflate(R.layout.danmaku_item, null);
                        tempView.setLayoutParams(new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        CircleImageView imgDanmakuAvatar = (CircleImageView) tempView.findViewById(R.id.avatars_img);
                        TextView tvDanmakuNick = (TextView) tempView.findViewById(R.id.nick_tv);
                        tvDanmakuNick.setText(nickName);
                        TextView tvDanmakuContent = (TextView) tempView.findViewById(R.id.content_tv);
                        tvDanmakuContent.setText(content);

                        imgDanmakuAvatar.setImageBitmap(bitmap);
                        if (tempView != null) {
                            // The inflated view is never attached. Without this UNSPECIFIED
                            // measure and the explicit layout it would have zero size, and
                            // getDrawingCache would have nothing to draw. UNSPECIFIED lets it take
                            // its natural wrap-content size.
                            tempView.measure(View.MeasureSpec.makeMeasureSpec(0,
                                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                                    View.MeasureSpec.UNSPECIFIED));
                            tempView.layout(0, 0, tempView.getMeasuredWidth(),
                                    tempView.getMeasuredHeight());
                            tempView.buildDrawingCache();
                            addDanmaKuShowTextAndImage(createSpannable(tempView.getDrawingCache()), avatarUriStr,userId);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

            }
        }, ThreadPool.EXECUTOR);
    }

    @Override
    public void setRedPacketVisibility(boolean canSendRedPacket) {
        // This only hides the button. Passing true never shows it again.
        if (!canSendRedPacket) {
            redPacket.setVisibility(View.GONE);
        }
    }

    @Override
    public void sendPacketSuccess(SendPacketResponse sendPacketResponse) {
        redPacketView.sendPacketSuccess(sendPacketResponse);
    }

    @Override
    public void snatchPacketSuccess(SnatchResponse snatchResponse) {
        redPacketView.snatchPacketSuccess(snatchResponse);
    }

    @Override
    public void addPacketList(String redEnvelopId, List<PacketListResponse.ListEntity> listEntities, int page) {
        redPacketView.addPacketList(redEnvelopId, listEntities, page);
    }

    @Override
    public void redExpired(RedExpiredResponse redExpiredResponse) {
        redPacketView.redExpired(redExpiredResponse);
    }

    @Override
    public void showUnreadMessageView(boolean isUnread) {
        // The unread dot follows whichever message icon is visible, preferring the left one. If
        // neither is visible, nothing changes.
        if (leftMessageCenterIcon.getVisibility() == View.VISIBLE) {
            leftUnreadView.setVisibility(isUnread ? View.VISIBLE : View.GONE);
        } else if (rightMessageCenterIcon.getVisibility() == View.VISIBLE) {
            rightUnreadView.setVisibility(isUnread ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showLiveSettingPopup(List<LiveSettingPopupItem> liveSettingPopupItemList) {
    }

    @Override
    public void updateLivePopupItemState(LiveSettingPopupItem liveSettingPopupItem) {
    }

    @Override
    public void closeLiveSettingPopup() {
    }

    /**
     * Applies the current isHisPlaying value to both the player and the icon without changing it.
     */
    private void updatePausePlay() {
        if (isHisPlaying) {
            setThemeIconData(playIcon, LiveThemeService.IconType.HISTORY_PAUSE, R.drawable.live_btn_pause);
            mMediaPlayerControl.start();
        } else {
            setThemeIconData(playIcon, LiveThemeService.IconType.HISTORY_PLAY, R.drawable.live_btn_play);
            mMediaPlayerControl.pause();
        }
    }

    /**
     * Acts on the old state first and flips the flag at the end. Reordering this would invert play
     * and pause.
     */
    private void doPlay() {
        if (isHisPlaying) {
            mMediaPlayerControl.pause();
            setThemeIconData(playIcon, LiveThemeService.IconType.HISTORY_PLAY, R.drawable.live_btn_play);
        } else {
            mMediaPlayerControl.start();
            setThemeIconData(playIcon, LiveThemeService.IconType.HISTORY_PAUSE, R.drawable.live_btn_pause);
        }
        isHisPlaying = !isHisPlaying;
    }

    private void showMediaPlayerControlWidgets(boolean isShow) {
        if (isShow) {
            playIcon.setVisibility(View.VISIBLE);
            playProgressbar.setVisibility(View.VISIBLE);
            forwardBackward.setVisibility(View.VISIBLE);
            playTime.setVisibility(View.VISIBLE);
            forwardBackwardCurrentTime.setVisibility(View.VISIBLE);
        } else {
            playIcon.setVisibility(View.GONE);
            playProgressbar.setVisibility(View.GONE);
            forwardBackward.setVisibility(View.GONE);
            playTime.setVisibility(View.GONE);
            forwardBackwardCurrentTime.setVisibility(View.GONE);
        }
    }

    /**
     * 更新播放进度条
     */
    private void setProgress() {
        // Skipped while dragging so the player's position doesn't overwrite the drag preview on
        // the bar and time labels.
        if (mMediaPlayerControl == null || mDragingSeekBar) {
            return;
        }
        int position = mMediaPlayerControl.getCurrentPosition();
        int duration = mMediaPlayerControl.getDuration();

        if (duration > 0) {
            // Progress runs on a 0–1000 scale. The product is taken in long so a long position
            // times 1000 can't overflow int. For example, 90,000 ms of 360,000 ms gives 250.
            // Results above 1000, when position passes duration, are clamped.
            long pos = 1000L * position / duration;
            if (pos > 1000) {
                pos = 1000;
            }
            playProgressbar.setProgress((int) pos);
        }
        updateTime(position, duration);
    }

    private void updateTime(int position, int duration) {
        playTime.setText(stringForTime(position) + "/" + stringForTime(duration));
        forwardBackwardCurrentTime.setText(stringForTime(position));
        forwardBackwardDurtionTime.setText("/" + stringForTime(duration));
    }

    private String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours   = totalSeconds / 3600;

        // The builder is static and shared by every call. It must be emptied first because the
        // formatter appends and toString returns the whole buffer. For example, 65,000 ms gives
        // "01:05" and 3,725,000 ms gives "1:02:05". Milliseconds are truncated.
        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * The percent is the absolute touch position across the screen width; downX is not used. For
     * example, rawX 540 on a 1080-pixel screen gives 0.5, whatever the start point was.
     */
    private float caculateSeekTouchPercent(float downX, float currentNotMoveX, float width) {
        float targetPer = currentNotMoveX / width;
        return targetPer;
    }

    private int motionMove(float startX, float currnetNotMoveX, float widthPixels) {
        int duration = mMediaPlayerControl.getDuration();
        if (duration < 0) {
            return 0;
        }
        float percent = caculateSeekTouchPercent(startX, currnetNotMoveX, widthPixels);
        playProgressbar.setProgress((int) (percent * 1000.0f));

        // For example, percent 0.5 with duration 600,000 ms gives 300,000 ms. Only a negative
        // duration returns early, so duration 0 yields target 0.
        int targetMs = (int) (duration * percent);
        updateTime(targetMs, duration);
        float gap = currnetNotMoveX - startX;
        // The arrow follows the sign of the drag from the down point. A gap of exactly 0 shows the
        // backward icon.
        if (gap > 0) {
            forwardBackward.setImageResource(R.drawable.live_forward_icon);
        } else {
            forwardBackward.setImageResource(R.drawable.live_backward_icon);
        }

        return targetMs;
    }

    /**
     * Order matters: seek first, then report the position read after the seek to the presenter
     * (stopping running gift animations), then refresh the bar and time labels.
     */
    private void motionUp(float startX, float currnetNotMoveX) {
        int targetMs = motionMove(startX, currnetNotMoveX, screen.widthPixels);
        mMediaPlayerControl.seekTo(targetMs);
        hisLiveSeekTo();
        setProgress();
    }

    private void hisLiveSeekTo() {
        if (giftQuery != null) {
            giftQuery.stopAll();
        }
        liveFragmentPresenter.hisLiveSeekTo(mMediaPlayerControl.getCurrentPosition());
    }

    private void showForwardBackWard(boolean isShow) {
        forwardBackwardContainer.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void addSeekOnTouch() {
        onSeekTouchListener = (v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mTouchX = event.getRawX();
                    showForwardBackWard(true);
                    break;
                case MotionEvent.ACTION_UP:
                    motionUp(mTouchX, event.getRawX());
                    showForwardBackWard(false);
                    // Resets the stored down position once the gesture ends.
                    mTouchX = -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    motionMove(mTouchX, event.getRawX(), screen.widthPixels);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // drop the pending pause-timeout message
                    handler.removeMessages(1002);
                    break;
            }

            // Returning true consumes DOWN, so the panel keeps receiving MOVE and UP for the same
            // gesture.
            return true;
        };
        seekPanel.setOnTouchListener(onSeekTouchListener);
    }

    @Override
    public void mediaPlayerStarted() {
        // Sets the state before syncing, so the pause icon shows and start is called.
        isHisPlaying = true;
        updatePausePlay();
        setProgress();
    }

    /**
     * Adds the offsets to the existing margins, so calling it twice shifts twice. Views without
     * margin params are left unchanged.
     */
    private static void adjustMargin(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(p.leftMargin +l, p.topMargin + t, p.rightMargin + r, p.bottomMargin + b);
            v.requestLayout();
        }
    }

    @Override
    public void showRankTopUp(TopenTerrResponse topenTerrResponse) {
        rankTopUpAnim(topenTerrResponse);
    }

    @Override
    public void showRankTopJoinRoom(TopenTerrResponse topenTerrResponse) {
        rankTopJoinAnim(topenTerrResponse);
    }

    private RankGradeTopNotifyView rankGradeTopNotifyView;
    private boolean shownRankTopUpAnim = false;
    private void rankTopUpAnim(TopenTerrResponse topenTerrResponse) {
        // Only one rank notice runs at a time. A notice that arrives while one is showing is
        // dropped, not queued. The single shared view can't be added twice, because addView throws
        // when the view already has a parent. The flag is cleared on both end and cancel.
        if (!shownRankTopUpAnim) {
            shownRankTopUpAnim = true;

            screenLayout.addView(rankGradeTopNotifyView);
            // Reset alpha because the previous run faded the view to 0. The translation animator
            // restarts from an explicit 0.
            rankGradeTopNotifyView.setAlpha(1);
            rankGradeTopNotifyView.setName(topenTerrResponse.getNick(), new int[]{Color.parseColor("#ff8d00"), Color.parseColor("#ffcc00")});
            rankGradeTopNotifyView.setAvatar(topenTerrResponse.getAvatar());

            ObjectAnimator joinAnimator = ObjectAnimator.ofFloat(rankGradeTopNotifyView, "translationY", 0, -100);
            joinAnimator.setDuration(500);

            ObjectAnimator outAnimator = ObjectAnimator.ofFloat(rankGradeTopNotifyView, "alpha", 1, 0);
            outAnimator.setDuration(500);
            outAnimator.setStartDelay(1500);

            AnimatorSet animatorSet = new AnimatorSet();
            // The fade starts after the 500 ms slide ends, then waits its 1500 ms delay. So the
            // view fades between 2000 and 2500 ms.
            animatorSet.play(joinAnimator).before(outAnimator);
            animatorSet.start();

            animatorSet.addListener(new Animator.AnimatorListener() { //动画监听
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // If detached, removal is skipped, but the flag is still cleared so later
                    // notices can run.
                    if (getActivity() != null) {
                        if (rankGradeTopNotifyView.getParent() != null) {
                            ((ViewGroup)rankGradeTopNotifyView.getParent()).removeView(rankGradeTopNotifyView);
                        }
                    }
                    shownRankTopUpAnim = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (getActivity() != null) {
                        if (rankGradeTopNotifyView.getParent() != null) {
                            ((ViewGroup)rankGradeTopNotifyView.getParent()).removeView(rankGradeTopNotifyView);
                        }
                    }
                    shownRankTopUpAnim = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // The 500 ms delay matches the slide, so the view is laid out and at rest before the
            // bursts are placed. For example, anchor width 100 and left 20 give x 40 and 100.
            // Height 50 and top 200 give y 230 and 200.
            new Handler().postDelayed(() -> {
                if (getActivity() != null) {
                    View anchor = ButterKnife.findById(rankGradeTopNotifyView, R.id.rank_imageView);
                    int anchorWidth = anchor.getWidth();
                    int parentHeight = rankGradeTopNotifyView.getHeight();
                    int parentTop = rankGradeTopNotifyView.getTop();
                    int anchorLeft = anchor.getLeft();
                    periscope.addShortExplosion(anchorWidth / 5 + anchorLeft, parentHeight * 3 / 5 + parentTop);
                    periscope.addShortExplosion(anchorWidth * 4 / 5 + anchorLeft, parentTop);
                }
            }, 500);
        }
    }
}
