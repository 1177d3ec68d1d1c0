/*
 * Full-screen pager that shows a user's album images and zooms the first frame up from the
 * thumbnail that launched it. Callers build the intent with getCallingIntent, which keeps the
 * thumbnail in a static weak reference that onCreate reads once, on the container's first
 * pre-draw. An intent extra picks the mode, and the mode decides what the bottom bar shows: the
 * viewed user's info with a follow toggle, the owner's set-avatar and delete actions, or nothing.
 * A long press on a page slides the visible bar away and slides in a save/cancel bar;
 * longClickAnim handles both directions and clears the captured page state when the save bar
 * leaves. The follow button changes its look as soon as the request is sent, and the error
 * callback puts the old look back.
 */
package com.galvaro.jufun.view.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Album;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.FollowEvent;
import com.galvaro.jufun.event.PopularUserOperationEvent;
import com.galvaro.jufun.event.RelationTypeChangeEvent;
import com.galvaro.jufun.event.UpdateAvatarCoverEvent;
import com.galvaro.jufun.presenter.BigImageActivityPresenter;
import com.galvaro.jufun.view.animation.AnimatorUtils;
import com.galvaro.jufun.view.customview.FixedViewPager;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.photoview.KratosPhotoView;
import com.galvaro.jufun.view.impl.BigImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BigImageActivity extends BaseActivity implements BigImageView, View.OnClickListener {
    /**
     * Static so the thumbnail can pass from getCallingIntent to the new activity without going
     * through the intent, and weak so this field alone does not keep that view reachable; it is
     * cleared after the zoom and in onDestroy.
     */
    private static WeakReference<View> thumbViewTemp;
    private static final String INTENT_USER = "userinfo";
    private static final String INTENT_POSITION = "position";
    private static final String INTENT_VIEW_TYPE = "view_type";
    /**
     * Milliseconds for each bar slide in longClickAnim.
     */
    private static final long INTERVAL_200 = 200;

    @BindView(R.id.big_image_index)
    NormalTypeFaceTextView tvIndex;
    @BindView(R.id.btn_category_ll)
    LinearLayout btnCategory;
    @BindView(R.id.mine_operation_set_avatar)
    NormalTypeFaceTextView tvSetAvatar;
    @BindView(R.id.mine_operation_delete_image)
    NormalTypeFaceTextView tvDeleteImage;
    @BindView(R.id.save)
    NormalTypeFaceTextView tvSaveAlbum;
    @BindView(R.id.cancel)
    NormalTypeFaceTextView tvCancelSave;
    @BindView(R.id.big_image_view_pager)
    FixedViewPager vpBigImage;
    private SamplePagerAdapter vpAdapter;

    @BindView(R.id.popular_users_info)
    ViewGroup vgUserInfo;
    @BindView(R.id.mine_operation)
    ViewGroup vgMineOperation;
    @BindView(R.id.popular_users_follow)
    NormalTypeFaceTextView ctvFollow;
    @BindView(R.id.popular_users_avatar)
    SimpleDraweeView sdvAvatar;
    @BindView(R.id.popular_users_username)
    NormalTypeFaceTextView ctvUserName;
    @BindView(R.id.popular_users_des)
    NormalTypeFaceTextView ctvDes;
    @BindView(R.id.big_image_close)
    View ivClose;
    @BindView(R.id.big_image_layout)
    ViewGroup vgLayout;
    @BindView(R.id.save_operation)
    ViewGroup vgSaveOperation;

    @BindView(R.id.big_image_background)
    View vBackGround;
    @BindView(R.id.big_image_container)
    ViewGroup vgContainer;

    private Unbinder unbinder;
    private int viewType;
    private UserDetailInfo userDetailInfo;
    private int userId;
    private BigImageActivityPresenter bigImageActivityPresenter;

    /**
     * Passed into the zoom helper and replaced by the animator it returns.
     */
    private com.nineoldandroids.animation.Animator mCurrentAnimator;
    /**
     * The bar (owner operations or user info) slid away to make room for the save bar;
     * longClickAnim slides it back and then resets this to null.
     */
    private View currentView = null;

    /**
     * This field and currentAlbum hold the page and album from the last long press; Save reads
     * them, and they are nulled when the save bar hides.
     */
    private KratosPhotoView currentPhotoView;

    private Album currentAlbum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.big_image_zoom_layout);
        unbinder = ButterKnife.bind(this);
        initViewData();
        addListener();
        // The zoom-in runs only on a fresh launch, not when the activity is recreated from saved
        // state.
        if (savedInstanceState == null) {
            final ViewTreeObserver observer = vgContainer.getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener first makes the zoom run on a single pre-draw, after
                    // vgContainer has been laid out; returning true lets that frame draw.
                    vgContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                    if (thumbViewTemp != null) {
                        mCurrentAnimator = AnimatorUtils.zoomImageFromThumb(thumbViewTemp.get(), mCurrentAnimator, vgContainer, vgLayout, vBackGround);
                        thumbViewTemp.clear();
                    }
                    return true;
                }
            });
        }
    }

    private void initViewData() {
        bigImageActivityPresenter = new BigImageActivityPresenter();
        bigImageActivityPresenter.attachView(this);
        //触发自己的measure 让这个view 获取自己的高度
        vgSaveOperation.measure(0, 0);
        // A missing extra defaults to 0, the OTHERS code.
        viewType = getIntent().getIntExtra(INTENT_VIEW_TYPE, 0);
        userDetailInfo = (UserDetailInfo) getIntent().getSerializableExtra(INTENT_USER);
        // The intent must carry the user extra, or this dereference fails.
        userId = userDetailInfo.getUserBasicInfo().getUserId();
        tvSaveAlbum.setOnClickListener(this);
        tvCancelSave.setOnClickListener(this);
        if (viewType == ViewType.MINE.code) {
            vgUserInfo.setVisibility(View.GONE);
            vgMineOperation.setVisibility(View.VISIBLE);
            tvSetAvatar.setOnClickListener(this);
            tvDeleteImage.setOnClickListener(this);
            setImageData(userDetailInfo.getUserAlbum());

        } else if (viewType == ViewType.ONLYONE.code) {
            vgUserInfo.setVisibility(View.GONE);
            vgMineOperation.setVisibility(View.GONE);
            String url = userDetailInfo.getUserBasicInfo().getAvatar();
            List<Album> list = userDetailInfo.getUserAlbum();
            if (list.isEmpty()) {
                Album a = new Album();
                a.setUrl(url);
                list.add(a);
            }
            Album a = list.get(0);
            a.setUrl(url);
            // A one-item list gives the pager exactly one page, whatever the album size; for
            // example, a 3-image album still yields a single avatar page.
            List<Album> realmAlba = new ArrayList<>();
            realmAlba.add(a);
            setImageData(realmAlba);

        } else {
            vgUserInfo.setVisibility(View.VISIBLE);
            vgMineOperation.setVisibility(View.GONE);
            sdvAvatar.getHierarchy().setRoundingParams(new RoundingParams().setRoundAsCircle(true));
            sdvAvatar.getHierarchy().setPlaceholderImage(R.color.yellow);
            Uri uri = DataClient.getNetImageUri(userDetailInfo.getUserBasicInfo().getAvatar(), sdvAvatar.getWidth(), sdvAvatar.getHeight(), -1);
            sdvAvatar.setImageURI(uri);
            ctvUserName.setText(userDetailInfo.getUserBasicInfo().getNickName());
            ctvDes.setText(userDetailInfo.getUserBasicInfo().getUserName());

            // FOLLOWED and STARFRIEND both show the filled "followed" style, and any other
            // relation shows the outlined "follow" style; the click listener is set in both cases.
            if (userDetailInfo.getRelation() == RelationType.FOLLOWED.getCode() || userDetailInfo.getRelation() == RelationType.STARFRIEND.getCode()) {
                ctvFollow.setText(R.string.followed);
                ctvFollow.setBackgroundResource(R.drawable.black_15_oval_shape);
                ctvFollow.setTextColor(getContext().getResources().getColor(R.color.white));
                ctvFollow.setOnClickListener(this);
            } else {
                ctvFollow.setText(R.string.follow);
                ctvFollow.setBackgroundResource(R.drawable.black_15_oval_stroke_shape);
                ctvFollow.setTextColor(getContext().getResources().getColor(R.color.mid_black));
                ctvFollow.setOnClickListener(this);
            }
            setImageData(userDetailInfo.getUserAlbum());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ctvFollow) {
            // The action is chosen from the button's current text rather than from userDetailInfo,
            // so each click does the opposite of the last one, even before the server answers.
            if (getString(R.string.followed).equals(ctvFollow.getText())) {
                // On success this posts the unfollow operation and follow events and updates the
                // stored relation. The error callback restores the "followed" look that the lines
                // after this call replaced.
                DataClient.toFollowUser(userId, RelationType.UNFOLLOW.getCode(), userDetailInfo.getUserBasicInfo(), res -> {
                            EventBus.getDefault().post(new PopularUserOperationEvent(userId, PopularUserOperationEvent.OperationStatus.unFollowed));
                            EventBus.getDefault().post(new FollowEvent(0, userId));
                            ChangeRealmUserStateService.updateUserRelationType(new RelationTypeChangeEvent(userId, RelationType.UNFOLLOW));
                        },
                        (errorCode, errorMsg, data) -> {
                            ctvFollow.setText(R.string.followed);
                            ctvFollow.setBackgroundResource(R.drawable.black_15_oval_shape);
                            ctvFollow.setTextColor(getContext().getResources().getColor(R.color.white));
                        });

                // The button switches to "follow" right away, before the response arrives.
                ctvFollow.setText(R.string.follow);
                ctvFollow.setBackgroundResource(R.drawable.black_15_oval_stroke_shape);
                ctvFollow.setTextColor(getContext().getResources().getColor(R.color.mid_black));
            } else {
                // This mirrors the unfollow branch with FOLLOWED; the ID passed here equals
                // userId, which was read from the same object in initViewData.
                DataClient.toFollowUser(userDetailInfo.getUserBasicInfo().getUserId(), RelationType.FOLLOWED.getCode(), userDetailInfo.getUserBasicInfo(),
                        res -> {
                            EventBus.getDefault().post(new PopularUserOperationEvent(userId, PopularUserOperationEvent.OperationStatus.Followed));
                            EventBus.getDefault().post(new FollowEvent(0, userId));
                            ChangeRealmUserStateService.updateUserRelationType(new RelationTypeChangeEvent(userId, RelationType.FOLLOWED));
                        },
                        (errorCode, errorMsg, data) -> {
                            ctvFollow.setText(R.string.follow);
                            ctvFollow.setBackgroundResource(R.drawable.black_15_oval_stroke_shape);
                            ctvFollow.setTextColor(getContext().getResources().getColor(R.color.mid_black));
                        });
                // The button switches to "followed" right away; the error callback above restores
                // "follow".
                ctvFollow.setText(R.string.followed);
                ctvFollow.setBackgroundResource(R.drawable.black_15_oval_shape);
                ctvFollow.setTextColor(getContext().getResources().getColor(R.color.white));
            }
        } else if (v == tvSetAvatar) {
            // tvSetAvatar only gets a listener in MINE mode, where the pager was given this same
            // album list, so the current item index picks the image being shown.
            String url = userDetailInfo.getUserAlbum().get(vpBigImage.getCurrentItem()).getUrl();
            // On success the cached user's avatar is updated, saved to Config, stored back in the
            // application, and announced with an event, and then the activity closes. No error
            // callback is given.
            DataClient.bindUserInfo(new User.Builder().setAvatar(url).build(), false, res -> {
                User user = KratosApplication.getUserData();
                user.setAvatar(url);
                Config.saveUser(user);
                KratosApplication.setUserData(user);
                EventBus.getDefault().post(new UpdateAvatarCoverEvent(url));
                Toast.makeText(this, getString(R.string.set_avatar_success), Toast.LENGTH_SHORT).show();
                finish();
            }, null);

        } else if (v == tvDeleteImage) {
            // With one image or none, deletion is refused with a toast, so the album never loses
            // its last image here.
            if (userDetailInfo.getUserAlbum().size() <= 1) {
                Toast.makeText(this, getString(R.string.delete_image_error_not_enough), Toast.LENGTH_SHORT).show();
            } else {
                bigImageActivityPresenter.deletePhoto(vpBigImage.getCurrentItem(), userDetailInfo.getUserAlbum());
            }
        } else if (v == ivClose) {
            finish();
        } else if (v == sdvAvatar) {
            if (userDetailInfo.getUserBasicInfo().isMine()) {
                getNavigator().navigateToProfile(getContext());
            } else {
                getNavigator().navigateToOtherProfileFromUser(getContext(), userDetailInfo.getUserBasicInfo());
            }
        } else if (v == tvSaveAlbum || v == tvCancelSave) {
            // Save runs only if a long press captured both a page and its album. Both buttons then
            // slide the save bar out and the previous bar back in.
            if (v == tvSaveAlbum) {
                if (currentAlbum != null && currentPhotoView != null)
                    currentPhotoView.savePhoto(currentAlbum.getUrl());
            }
            longClickAnim(vgSaveOperation, currentView, INTERVAL_200);
        }
    }

    @Override
    public void setUserDetail(UserDetailInfo user) {

    }

    @Override
    public void setImageData(List<Album> albums) {
        // The start index comes from the intent and is applied only when the adapter is first
        // created.
        final int position = getIntent().getIntExtra(INTENT_POSITION, 0);

        // The first call builds the adapter and sets the index text; for example, position 2 with
        // 5 albums fills the format with 3 and 5. Later calls swap in the new list and recompute
        // the text from the pager's current item.
        if (vpAdapter == null) {
            final int size = albums.size();
            vpAdapter = new SamplePagerAdapter(albums, getContext());
            vpAdapter.setOnLongClickListener(new SamplePagerAdapter.OnLongClickListener() {
                @Override
                public void playLongClickAnim(KratosPhotoView photoView, Album currentAlbum) {
                    if (photoView != null && currentAlbum != null) {
                        BigImageActivity.this.currentAlbum = currentAlbum;
                        currentPhotoView = photoView;
                        // The visible bar is remembered so it can be restored later. In ONLYONE
                        // mode neither bar is visible, so currentView stays null and no save bar
                        // appears.
                        if (vgMineOperation.getVisibility() == View.VISIBLE) {
                            currentView = vgMineOperation;
                        } else if (vgUserInfo.getVisibility() == View.VISIBLE) {
                            currentView = vgUserInfo;
                        }
                        // The swap starts only while the save bar is hidden, so repeated long
                        // presses do not restart it.
                        if (currentView != null && vgSaveOperation.getVisibility() == View.GONE) {
                            longClickAnim(currentView, vgSaveOperation, INTERVAL_200);
                        }
                    }
                }
            });

            vpBigImage.setAdapter(vpAdapter);
            vpBigImage.setCurrentItem(position);
            if (viewType == ViewType.ONLYONE.code) {
                tvIndex.setVisibility(View.GONE);
            } else {
                tvIndex.setText(String.format(getResources().getString(R.string.big_image_index), position + 1, size));
            }
        } else {
            vpAdapter.setData(albums);
            // Because getItemPosition returns POSITION_NONE, this rebuilds every page from the new
            // list.
            vpAdapter.notifyDataSetChanged();
            if (viewType == ViewType.ONLYONE.code) {
                tvIndex.setVisibility(View.GONE);
            } else {
                tvIndex.setText(String.format(getResources().getString(R.string.big_image_index), vpBigImage.getCurrentItem() + 1, vpAdapter.getCount()));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void addListener() {
        // When the page changes while the save bar is visible, the bar slides away and the
        // previous bar returns. That also clears the captured photo and album, so Save cannot act
        // on a page that is no longer shown.
        vpBigImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                tvIndex.setText(String.format(getResources().getString(R.string.big_image_index), position + 1, vpAdapter.getCount()));
                if (vgSaveOperation.getVisibility() == View.VISIBLE) {
                    longClickAnim(vgSaveOperation, currentView, INTERVAL_200);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        sdvAvatar.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    /**
     * The int codes are what travel in the intent extra and what initViewData compares against.
     */
    public enum ViewType {
        OTHERS(0), MINE(1), ONLYONE(2);
        public final int code;

        ViewType(int code) {
            this.code = code;
        }
    }


    /**
     * The thumbnail is stored in the static field rather than in the intent; launching through
     * this method is what enables the zoom-in in onCreate.
     */
    public static Intent getCallingIntent(Context context, UserDetailInfo userDetailInfo, View thumbView, int position, ViewType viewType) {
        thumbViewTemp = new WeakReference<>(thumbView);
        Intent intent = new Intent(context, BigImageActivity.class);
        intent.putExtra(INTENT_USER, userDetailInfo);
        intent.putExtra(INTENT_POSITION, position);
        intent.putExtra(INTENT_VIEW_TYPE, viewType.code);
        return intent;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Left empty, so transition animations requested for this activity are not applied.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
    }

    /**
     * Builds one KratosPhotoView per page on demand, from the album at that position.
     */
    static class SamplePagerAdapter extends PagerAdapter {

        private List<Album> mAlbums;
        private Context mContext;
        private OnLongClickListener onLongClickListener;

        public SamplePagerAdapter(List<Album> albums, Context context) {
            mAlbums = albums;
            mContext = context;
        }

        @Override
        public int getCount() {
            return mAlbums.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged destroy and recreate all
            // pages, so a replaced list is actually shown.
            return POSITION_NONE;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Tapping a photo runs the exit animation. The cast needs mContext to be a
            // BigImageActivity, which holds because setImageData passes getContext(), which is
            // this.
            final KratosPhotoView photoView = new KratosPhotoView(container.getContext());
            photoView.setImageUri(mAlbums.get(position).getUrl(), null);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            photoView.setOnPhotoTapListener((view, x, y) -> {
                //退出
                ((BigImageActivity) mContext).exitAnimation();
            });
            // The album is looked up by the position captured when the page was built. The
            // listener must already be set; setImageData sets it right after constructing the
            // adapter. Returning false reports the long press as not consumed.
            photoView.setOnLongClickListener( v -> {
                onLongClickListener.playLongClickAnim(photoView, mAlbums.get(position));
                return false;
            });
            return photoView;
        }

        public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
            this.onLongClickListener = onLongClickListener;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Every destroyed page has its view removed, including positions beyond the new count.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the view itself, since instantiateItem returns the photo view.
            return view == object;
        }


        /**
         * This replaces only the list reference; the caller must call notifyDataSetChanged, as
         * setImageData does.
         */
        public void setData(List<Album> mAlbums) {
            this.mAlbums = mAlbums;
        }

        interface OnLongClickListener {
            void playLongClickAnim(KratosPhotoView photoView, Album currentAlbum);
        }

    }

    /**
     * The activity finishes from the animation's end callback. If vgLayout is null, nothing runs
     * and the activity stays open.
     */
    private void exitAnimation() {
        Animation exitAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_exit);
        if (vgLayout != null) {
            // Finishes once the exit animation has ended.
            exitAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    finish();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            vgLayout.startAnimation(exitAnim);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The static reference is cleared so that it does not keep pointing at the launching
        // thumbnail after this activity is gone.
        if (thumbViewTemp != null) {
            thumbViewTemp.clear();
        }
        bigImageActivityPresenter.detachView();
    }

    @Override
    public OverridePendingType currentOverridePendingType() {
        return OverridePendingType.NULL;
    }

    /**
     * Moves translationY from start to end pixels and returns the animator already started, so the
     * caller can attach an end listener.
     */
    private ObjectAnimator playSavePhotoViewAnim(View view, int start, int end, long duration) {
        ObjectAnimator translate = ObjectAnimator.ofFloat(view, "translationY", start, end);
        translate.setDuration(duration);
        translate.start();
        return translate;
    }

    /**
     * 长按执行动画 与 状态变换
     */
    private void longClickAnim(View outView, View inView, long duration) {
        // The outgoing bar slides down by its own measured height, and only when that ends does
        // the incoming bar slide from its height offset back to 0. For example, with a 120 px save
        // bar: 0→120 over 200 ms, then the other bar rises. Neither bar is set GONE by the
        // translation itself; only the save bar's visibility changes.
        playSavePhotoViewAnim(outView, 0, outView.getMeasuredHeight(), duration).addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                playSavePhotoViewAnim(inView, inView.getMeasuredHeight(), 0, duration);
                // When the save bar is the one leaving, it becomes GONE and the captured page,
                // album and bar are cleared. Otherwise it becomes VISIBLE as it starts sliding in.
                if (outView == vgSaveOperation) {
                    vgSaveOperation.setVisibility(View.GONE);
                    currentPhotoView = null;
                    currentAlbum = null;
                    currentView = null;
                } else {
                    vgSaveOperation.setVisibility(View.VISIBLE);
                }
            }
        });
    }


}
