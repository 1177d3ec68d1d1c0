/*
 * Shows a share sheet over a live room: a contacts list with search, group and follow sub-panels,
 * and, when the presenter's share type is 1, a screenshot preview with a row of share targets.
 * onCreateView inflates and binds the layout once, then addListener wires the controls and
 * initData injects the presenter, initializes it from the fragment arguments and sets up
 * screenshot mode. The presenter answers through the LiveShareView methods to fill each list.
 * Close, back, save and the external share targets remove this fragment through a FragmentManager
 * transaction, and taps on the screenshot zoom it in and out as the isScaleUp flag directs.
 */
package com.galvaro.jufun.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.AccelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.di.components.DaggerLiveShareFragmentComponent;
import com.galvaro.jufun.di.modules.LiveShareFragmentModule;
import com.galvaro.jufun.listener.OnBackPressedListener;
import com.galvaro.jufun.presenter.LiveShareFragmentPresenter;
import com.galvaro.jufun.util.ImageUtils;
import com.galvaro.jufun.util.ShareUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.LiveSearchAdapter;
import com.galvaro.jufun.view.adapter.SpecialAndLaststAdapter;
import com.galvaro.jufun.view.animation.AnimatorUtils;
import com.galvaro.jufun.view.customview.SpecialAndLaststItemView;
import com.galvaro.jufun.view.customview.decoration.PinnedHeaderItemDecoration;
import com.galvaro.jufun.view.impl.LiveShareView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LiveShareFragment extends BaseFragment implements LiveShareView {

    @BindView(R.id.container)
    View container;
    @BindView(R.id.avatar_view)
    SimpleDraweeView avatarView;
    @BindView(R.id.close_view)
    ImageView closeView;
    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.contact_recycler)
    RecyclerView contactRecyclerView;
    @BindView(R.id.to_search_layout)
    View toSearchView;
    @BindView(R.id.search_friend_cancel)
    TextView cancelTextView;
    @BindView(R.id.search_friend_input_ed)
    EditText searchEditText;
    @BindView(R.id.search_recycler)
    RecyclerView searchRecyclerView;
    @BindView(R.id.group_layout)
    RelativeLayout groupLayout;
    @BindView(R.id.screenshot_viewstub)
    ViewStub screenShotViewStub;
    @BindView(R.id.message_edittext)
    EditText messageEditText;
    @BindView(R.id.search_layout)
    View searchView;
    @BindView(R.id.follow_layout)
    RelativeLayout followLayout;
    @BindView(R.id.follow_container)
    LinearLayout followContianer;
    @BindView(R.id.gourp_container)
    LinearLayout groupContainer;
    @BindView(R.id.group_recycler)
    RecyclerView groupRecyclerView;
    @BindView(R.id.group_title)
    TextView groupTitleView;
    @BindView(R.id.group_back)
    View groupBackView;
    @BindView(R.id.follow_back)
    View followBackView;
    @BindView(R.id.follow_recycler)
    RecyclerView followRecycleView;
    @BindView(R.id.follow_title)
    TextView followTitleView;
    @BindView(R.id.back_view)
    View backView;

    /**
     * Root of the inflated screenshot stub, kept across onCreateView calls so initData inflates
     * the ViewStub only once, since a stub can be inflated a single time.
     */
    private View screenLayout;
    /**
     * Bindings for the screenshot layout; rebuilt by each initData run in share type 1 and left
     * null in other modes.
     */
    private ScreenShotsView screenShotsView;

    /**
     * Holds the screenshot preview, its share-target row and the story-edit entries, bound by
     * ButterKnife to the view passed in.
     */
    public class ScreenShotsView {
        @BindView(R.id.screen_layout)
        ViewGroup screenLayout;
        @BindView(R.id.screen_shot_view)
        SimpleDraweeView screenShotView;

        @BindView(R.id.layout_share)
        ViewGroup shareLayout;
        @BindView(R.id.alert_share_chat)
        View chatView;
        @BindView(R.id.alert_share_wechat)
        View weChatView;
        @BindView(R.id.alert_share_moments)
        View momentsView;
        @BindView(R.id.alert_share_qq)
        View qqView;
        @BindView(R.id.alert_share_qzone)
        View qzoneView;
        @BindView(R.id.alert_share_weibo)
        View weiboView;
        @BindView(R.id.alert_share_message)
        View messageView;
        @BindView(R.id.alert_save_image)
        View saveView;

        @BindView(R.id.layout_share_live_story)
        View shareStory;
        @BindView(R.id.imageview_brush)
        ImageView imageviewBrush;
        @BindView(R.id.imageview_add_text)
        ImageView imageviewAddText;

        public ScreenShotsView(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private View rootView;

    @Inject LiveShareFragmentPresenter liveShareFragmentPresenter;

    private SpecialAndLaststAdapter specialAndLaststAdapter;
    private LiveSearchAdapter liveSearchAdapter;
    private LiveSearchAdapter groupAdapter;
    private SpecialAndLaststAdapter followAdapter;

    /**
     * Added to the hosting BaseActivity in onCreateView and removed in onDestroyView; it removes
     * this fragment with commitAllowingStateLoss, which does not throw once the activity's state
     * is saved, and returns true.
     */
    private final OnBackPressedListener onBackPressedListener =  () -> {
        getFragmentManager().beginTransaction().remove(LiveShareFragment.this).commitAllowingStateLoss();
        return true;
    };
    /**
     * True when the next tap on the screenshot zooms in; playScaleXYAnimator updates it only when
     * a zoom ends, so a tap during the 250 ms animation repeats the same direction.
     */
    private boolean isScaleUp = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and bound once and reused when the view is recreated; a reused
        // view is first detached from its old parent, since a View may only have one parent.
        if(null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_live_share, container, false);
            ButterKnife.bind(this, rootView);
        } else if(rootView.getParent() != null) {
            ((ViewGroup)rootView.getParent()).removeView(rootView);
        }
        ((BaseActivity)getActivity()).addOnBackPressedListener(onBackPressedListener);
        // Listeners, injection and presenter setup run again on every call, including when
        // rootView is reused.
        addListener();
        initData();
        return rootView;
    }

    private void initData() {
        // Injection must come before any presenter use below; the module receives this fragment as
        // the presenter's view.
        DaggerLiveShareFragmentComponent.builder()
                .liveShareFragmentModule(new LiveShareFragmentModule(this))
                .build().inject(this);

        // The presenter reads the fragment arguments here; getLiveUser, getShareType and
        // getScreenshotsPath below depend on this call.
        liveShareFragmentPresenter.init(getArguments());


        titleView.setTextColor(getResources().getColor(R.color.black));
        groupTitleView.setTextColor(getResources().getColor(R.color.black));
        followTitleView.setTextColor(getResources().getColor(R.color.black));

        //set avatar
        if (liveShareFragmentPresenter.getLiveUser() != null) {

            container.setVisibility(View.VISIBLE);

            int size = SystemUtils.dpToPx(66);
            avatarView.setImageURI(DataClient.getNetImageUri(liveShareFragmentPresenter.getLiveUser().getAvatar(),
                    size, size, -1));
        }
        int shareType = liveShareFragmentPresenter.getShareType();
        // Share type 1 is screenshot mode: the contacts container is hidden, the stub's screenshot
        // layout is shown instead, and back_view is made visible to return to it.
        if(shareType == 1) {
            container.setVisibility(View.GONE);

            if (screenLayout == null) {
                screenLayout = screenShotViewStub.inflate();
            }
            // Rebuilt on each run so the bindings point at the current screenLayout.
            screenShotsView = new ScreenShotsView(screenLayout);
            screenShotsView.screenShotView.setImageURI(Uri.parse("file://"+ liveShareFragmentPresenter.getScreenshotsPath()));
            // The story entry, brush icon and add-text icon all open the same story editor.
            screenShotsView.shareStory.setOnClickListener(v -> liveShareFragmentPresenter.toLiveStoryEditActivity(getActivity()));
            screenShotsView.imageviewBrush.setOnClickListener(v -> liveShareFragmentPresenter.toLiveStoryEditActivity(getActivity()));
            screenShotsView.imageviewAddText.setOnClickListener(v -> liveShareFragmentPresenter.toLiveStoryEditActivity(getActivity()));

            // An empty listener makes the share bar clickable, so taps on its blank areas stop
            // there instead of reaching views beneath it.
            screenShotsView.shareLayout.setOnClickListener(v -> {});
            addScreenShotsListener();
            backView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Hides the keyboard for both inputs, detaches the presenter and drops the back listener;
        // clearing liveFragment makes any later decideSendShareCaptionOrNot call do nothing.
        SystemUtils.hideInputMethod(messageEditText);
        SystemUtils.hideInputMethod(searchEditText);

        liveShareFragmentPresenter.detachView();
        ((BaseActivity)getActivity()).removeOnBackPressedListener(onBackPressedListener);
        liveFragment = null;
    }

    /**
     * Called only from initData's share type 1 branch; the repeated check keeps these listeners
     * unset in other modes.
     */
    private void addScreenShotsListener() {
        int shareType = liveShareFragmentPresenter.getShareType();
        if(shareType == 1) {

            // Taps alternate between zooming in and out, because isScaleUp flips at the end of
            // each animation.
            screenShotsView.screenShotView.setOnClickListener(v -> {
                if(isScaleUp) {
                    scaleUpShotLayout();
                } else {
                    scaleDownShotLayout();
                }
            });

            // Read once and captured by every share listener below.
            final String imageFilePath = liveShareFragmentPresenter.getScreenshotsPath();
            // The friends' panel, which back_view leaves for the screenshot again.
            screenShotsView.chatView.setOnClickListener(v -> {
                screenLayout.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
            });
            // Each external share runs its ShareUtils call, then removes this fragment and may
            // post the share caption to the live chat.
            screenShotsView.weChatView.setOnClickListener(v -> {
                ShareUtils.getInstance().shareImageToWeChat(imageFilePath, 0);
                dealTransactionAfterShareImage();
            });
            screenShotsView.momentsView.setOnClickListener(v -> {
                ShareUtils.getInstance().shareImageToWeChat(imageFilePath, 1);
                dealTransactionAfterShareImage();
            });
            screenShotsView.qqView.setOnClickListener(v -> {
                ShareUtils.getInstance().shareImageToQQ(imageFilePath);
                dealTransactionAfterShareImage();
            });
            screenShotsView.qzoneView.setOnClickListener(v -> {
                shareImageToZone(imageFilePath);
                dealTransactionAfterShareImage();
            });
            screenShotsView.weiboView.setOnClickListener(v -> {
                // Weibo receives empty text fields and only the image path.
                ShareUtils.getInstance().shareImageToSinaWeibo("", "", "", imageFilePath);
                dealTransactionAfterShareImage();
            });
            screenShotsView.messageView.setOnClickListener(v -> {
                ShareUtils.getInstance().shareImageToMms(imageFilePath);
                dealTransactionAfterShareImage();
            });
            // Saving copies the screenshot to a JPG file and closes the sheet without the caption
            // step.
            screenShotsView.saveView.setOnClickListener(v -> {
                ImageUtils.CopyImageFileToJPGFile(imageFilePath);
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            });
        }
    }

    /**
     * Builds the QZone post: the live user's nickname from the liveUser argument, or the unknown
     * string when that argument is absent, is formatted into share_to_zone_title, and the link is
     * the app download URL.
     */
    private void shareImageToZone(@NonNull String imagePath) {
        User liveUser = (User) getArguments().get("liveUser");
        String liveUserName = getResources().getString(R.string.unknown);
        if(liveUser != null) {
            liveUserName = liveUser.getNickName();
        }

        String title = String.format(getResources().getString(R.string.share_to_zone_title), liveUserName);
        String linkUrl = getResources().getString(R.string.app_download_url);
        ShareUtils.getInstance().shareToQZone(title, " ", linkUrl, imagePath);
    }

    /**
     * Zooms the screenshot layout to fill the screen while the share bar slides down, the close
     * icon fades out and the story entry moves down, all over the same 250 ms.
     */
    private void scaleUpShotLayout() {
        int duration = 250;

        float imageWidth = screenShotsView.screenShotView.getWidth();
        float imageHeight = screenShotsView.screenShotView.getHeight();
        // Scale factors map the view's size onto the screen; e.g. a 540x960 view on a 1080x1920
        // screen gives 2.0 on both axes.
        float scaleX = SystemUtils.getScreenWidthPx() / imageWidth;
        float scaleY = SystemUtils.getScreenHeightPx() / imageHeight;
        // Passes false so isScaleUp reads false once the zoom ends and the next tap zooms back
        // out.
        playScaleXYAnimator(1.0f, scaleX, 1.0f, scaleY, duration, false);

        // animate sharelayout
        int targetTranslationY = screenShotsView.shareLayout.getHeight() + SystemUtils.dpToPx(9);
        // The share bar moves down by its own height plus 9 dp, e.g. 300 px plus dpToPx(9), so it
        // ends fully below its resting place.
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        AnimatorUtils.getTranslationYAnimation(screenShotsView.shareLayout, 0, targetTranslationY, duration, interpolator).start();

        AnimatorUtils.getAlphaAnimation(closeView, 1.0f, 0.0f, duration, interpolator).start();

        // animate sharestory layout
        int targetTranslationY1 = SystemUtils.getScreenHeightPx() / 2;
        // The story entry moves down to half the screen height less its measured height and a
        // scaled small-margin gap, e.g. 960 - 100 - 20 = 840 px on a 1920 px tall screen.
        int shareStoryHeight = screenShotsView.shareStory.getMeasuredHeight();
        int shareStoryPaddingBottom = SystemUtils.dpToPx(getResources().getDimension(R.dimen.small_margin_size) * scaleY);
        int tranationY = targetTranslationY1 - shareStoryHeight - shareStoryPaddingBottom;
        AnimatorUtils.getTranslationYAnimation(screenShotsView.shareStory, 0, tranationY, duration, interpolator).start();

    }

    /**
     * Runs scaleX and scaleY on screenLayout together; the isScaleUp argument is copied to the
     * field only in onAnimationEnd.
     */
    private void playScaleXYAnimator(float fromX, float toX, float fromY, float toY, int duration, boolean isScaleUp) {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(screenShotsView.screenLayout, "scaleX", fromX, toX);
        scaleXAnimator.setDuration(duration);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(screenShotsView.screenLayout, "scaleY", fromY, toY);
        scaleYAnimator.setDuration(duration);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                LiveShareFragment.this.isScaleUp = isScaleUp;
                // Redraws the screenshot once the scale has settled.
                screenShotsView.screenShotView.invalidate();
            }
        });
    }

    /**
     * Reverses scaleUpShotLayout from the same computed values; getWidth and getHeight ignore
     * scale properties, so the factors match those used when zooming in.
     */
    private void scaleDownShotLayout() {
        int duration = 250;

        float imageWidth = screenShotsView.screenShotView.getWidth();
        float imageHeight = screenShotsView.screenShotView.getHeight();
        float scaleX = SystemUtils.getScreenWidthPx() / imageWidth;
        float scaleY = SystemUtils.getScreenHeightPx() / imageHeight;
        // Passes true so the next tap zooms in again.
        playScaleXYAnimator(scaleX, 1.0f, scaleY, 1.0f, duration, true);

        // animate sharelayout
        int targetTranslationY = screenShotsView.shareLayout.getHeight() + SystemUtils.dpToPx(9);
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        AnimatorUtils.getTranslationYAnimation(screenShotsView.shareLayout, targetTranslationY, 0, duration, interpolator).start();

        AnimatorUtils.getAlphaAnimation(closeView, 0.0f, 1.0f, duration, interpolator).start();

        // animate sharestory layout
        int targetTranslationY1 = SystemUtils.getScreenHeightPx() / 2;
        int shareStoryHeight = screenShotsView.shareStory.getMeasuredHeight();
        int shareStoryPaddingBottom = SystemUtils.dpToPx(getResources().getDimension(R.dimen.small_margin_size) * scaleY);
        int tranationY = targetTranslationY1 - shareStoryHeight - shareStoryPaddingBottom;
        AnimatorUtils.getTranslationYAnimation(screenShotsView.shareStory, tranationY, 0, duration, interpolator).start();
    }

    /**
     * Dismissal is only scheduled by the transaction, so the fragment is still attached when the
     * caption step reads its resources.
     */
    private void dealTransactionAfterShareImage() {
        dismissFragment();
        decideSendShareCaptionOrNot();
    }

    private void decideSendShareCaptionOrNot() {
        // Sends the screenshot caption as a live message at most once per request: the
        // LiveFragment flag is cleared before sending, and nothing happens when no LiveFragment is
        // set.
        if(liveFragment != null && liveFragment.isSendShareCaption()) {
            String caption = new String(getResources().getString(R.string.share_live_shortScreen));
            liveFragment.setSendShareCaption(false);
            DataClient.sendLiveMessage(caption);
        }
    }

    private void dismissFragment() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    /**
     * Set by the host through setLiveFragment and cleared in onDestroyView; read only by the
     * caption step.
     */
    private LiveFragment liveFragment;

    public void setLiveFragment(LiveFragment liveFragment) {
        this.liveFragment = liveFragment;
    }

    private void addListener() {

        // Cancel empties the query, hides the keyboard, restores the search entry and contacts
        // list, resets the presenter's selection and scrolls to the top; the search adapter is
        // emptied so old results don't show on the next search.
        cancelTextView.setOnClickListener(v -> {
            searchEditText.setText("");
            SystemUtils.hideInputMethod(searchEditText);
            toSearchView.setVisibility(View.VISIBLE);
            searchView.setVisibility(View.GONE);
            contactRecyclerView.setVisibility(View.VISIBLE);
            searchRecyclerView.setVisibility(View.GONE);
            liveShareFragmentPresenter.initSelectId();
            if (specialAndLaststAdapter != null) {
                specialAndLaststAdapter.notifyDataSetChanged();
            }
            contactRecyclerView.scrollToPosition(0);
            if (liveSearchAdapter != null) {
                liveSearchAdapter.setItems(new ArrayList<LiveShareFragmentPresenter.Item>());
            }
        });

        // Swaps the search entry for the search bar and opens the keyboard on the input.
        toSearchView.setOnClickListener(v -> {
            toSearchView.setVisibility(View.GONE);
            searchView.setVisibility(View.VISIBLE);
            searchEditText.requestFocus();
            SystemUtils.showInputMethod(searchEditText);
        });

        closeView.setOnClickListener(v -> {
            SystemUtils.hideInputMethod(searchEditText);
            SystemUtils.hideInputMethod(messageEditText);
            getFragmentManager().beginTransaction().remove(LiveShareFragment.this).commitAllowingStateLoss();
        });

        // Returning false lets the RecyclerView still handle the touch, so scrolling keeps working
        // while the keyboard closes.
        contactRecyclerView.setOnTouchListener((v, event) -> {
            // will hide input method
            SystemUtils.hideInputMethod(messageEditText);
            SystemUtils.hideInputMethod(searchEditText);
            return false;
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Queries use the trimmed text: '  ab ' searches for 'ab', while blank input such
                // as '   ' shows the contacts list again. Results come back through
                // updateSearchAdapter.
                String content = searchEditText.getText().toString().trim();

                if (!TextUtils.isEmpty(content)) {
                    liveShareFragmentPresenter.getShareTargetModelList(content);
                } else {
                    contactRecyclerView.setVisibility(View.VISIBLE);
                    searchRecyclerView.setVisibility(View.GONE);
                }

            }
        });

        groupLayout.setOnClickListener(v -> {
            // selectId is static on SpecialAndLaststItemView, so clearing it resets the selection
            // shared by all item views before the group panel loads through updateGroupAdapter.
            SpecialAndLaststItemView.selectId = "" ;
            groupContainer.setVisibility(View.VISIBLE) ;
            container.setVisibility(View.GONE) ;
            liveShareFragmentPresenter.getGroupMessage() ;
        });

        followLayout.setOnClickListener(v -> {
            // The follow list arrives through updateFollowAdapter.
            followContianer.setVisibility(View.VISIBLE) ;
            container.setVisibility(View.GONE) ;
            liveShareFragmentPresenter.getFollowFriend();

        });

        // Leaving the group panel clears the static group selection and the presenter's selection,
        // then refreshes the contacts list and scrolls it to the top.
        groupBackView.setOnClickListener(v -> {
            groupContainer.setVisibility(View.GONE) ;
            container.setVisibility(View.VISIBLE);
            SpecialAndLaststItemView.selectGroupId = "";
            liveShareFragmentPresenter.initSelectId();
            specialAndLaststAdapter.notifyDataSetChanged();
            contactRecyclerView.scrollToPosition(0);
        });

        followBackView.setOnClickListener(v -> {
            followContianer.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
            liveShareFragmentPresenter.initSelectId();
            specialAndLaststAdapter.notifyDataSetChanged();
            contactRecyclerView.scrollToPosition(0);
        });

        // Acts only in screenshot mode, swapping from the contacts panel back to the screenshot
        // layout.
        backView.setOnClickListener(v -> {
            int shareType = liveShareFragmentPresenter.getShareType();
            if(shareType == 1) {
                screenLayout.setVisibility(View.VISIBLE);
                container.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void updateAdapter(List<LiveShareFragmentPresenter.Item> items) {

        // Skips updates that arrive after the fragment is detached.
        if (getActivity() == null) return ;

        // Only the first call builds the adapter and configures the contacts list; later calls
        // change nothing here.
        if(specialAndLaststAdapter == null) {
            specialAndLaststAdapter = new SpecialAndLaststAdapter(getActivity(), items) ;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) ;
            contactRecyclerView.setLayoutManager(linearLayoutManager);
            contactRecyclerView.setHasFixedSize(true);
            contactRecyclerView.setItemAnimator(new DefaultItemAnimator());
            contactRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());
            contactRecyclerView.setAdapter(specialAndLaststAdapter);
            contactRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            contactRecyclerView.setVisibility(View.VISIBLE);
            searchRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getInputContent() {
        // Untrimmed message text, read by the presenter.
        return messageEditText.getText().toString();
    }

    @Override
    public void updateSearchAdapter(List<LiveShareFragmentPresenter.Item> items, String content) {

        // Compared with the query the results were fetched for: results for 'ab' that arrive after
        // the input reads 'abc' are dropped, though the search list still replaces the contacts
        // list.
        String currentContent = searchEditText.getText().toString().trim();

        if (getActivity() == null) return ;

        contactRecyclerView.setVisibility(View.GONE);
        searchRecyclerView.setVisibility(View.VISIBLE);

        if (content.equals(currentContent)) {
            if (liveSearchAdapter == null) {
                liveSearchAdapter = new LiveSearchAdapter(getActivity(), items);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                searchRecyclerView.setLayoutManager(linearLayoutManager);
                searchRecyclerView.setAdapter(liveSearchAdapter);
                searchRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            } else {
                liveSearchAdapter.setItems(items);
            }
        }
    }

    @Override
    public void updateGroupAdapter(List<LiveShareFragmentPresenter.Item> items) {

        if(getActivity() == null) return ;

        // The first call builds the group list; later calls only notify the existing adapter.
        if(groupAdapter == null) {
            groupAdapter = new LiveSearchAdapter(getActivity(), items);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            groupRecyclerView.setLayoutManager(linearLayoutManager);
            groupRecyclerView.setAdapter(groupAdapter);
            groupRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } else {
            groupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateFollowAdapter(List<LiveShareFragmentPresenter.Item> items) {
        if (getActivity() == null) return ;

        // Same pattern for the follow list; the first call also hides the search list.
        if(followAdapter == null) {
            followAdapter = new SpecialAndLaststAdapter(getActivity(), items) ;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) ;
            followRecycleView.setLayoutManager(linearLayoutManager);
            followRecycleView.setHasFixedSize(true);
            followRecycleView.setItemAnimator(new DefaultItemAnimator());
            followRecycleView.addItemDecoration(new PinnedHeaderItemDecoration());
            followRecycleView.setAdapter(followAdapter);
            followRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            followRecycleView.setVisibility(View.VISIBLE);
            searchRecyclerView.setVisibility(View.GONE);
        } else {
            followAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void shareStorySuccess() {
        // Closes the sheet once the presenter reports that the story was shared.
        getFragmentManager().beginTransaction().remove(LiveShareFragment.this).commitAllowingStateLoss();
    }

}
