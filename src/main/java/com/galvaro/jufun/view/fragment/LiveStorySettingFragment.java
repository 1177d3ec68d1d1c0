/*
 * Builds a settings screen with a header bar, a swipeable list of blocked users, and a list header
 * holding an add row and two mutually exclusive choice rows. onCreateView inflates the header,
 * binds the layout views, injects the presenter, asks it for data, then installs the list menu and
 * click listeners, in that order. The presenter pushes results back through updateData, which
 * picks one choice marker and fills the adapter. User actions go the other way, to the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.LiveBlacklistUser;
import com.galvaro.jufun.data.api.response.LiveStorySetting;
import com.galvaro.jufun.di.components.DaggerLiveStorySettingComponent;
import com.galvaro.jufun.di.modules.LiveStorySettingFragmentModule;
import com.galvaro.jufun.presenter.LiveStorySettingPresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.adapter.LiveStorySettingAdapter;
import com.galvaro.jufun.view.customview.SwipeListview.SwipeMenu;
import com.galvaro.jufun.view.customview.SwipeListview.SwipeMenuCreator;
import com.galvaro.jufun.view.customview.SwipeListview.SwipeMenuItem;
import com.galvaro.jufun.view.customview.SwipeListview.SwipeMenuListView;
import com.galvaro.jufun.view.impl.LiveStorySettingView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The presenter drives this view through finish, updateData and getContext.
 */
public class LiveStorySettingFragment extends BaseFragment implements
        LiveStorySettingView {

    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;

    @BindView(R.id.header_background_view)
    View headerBackgroundView;

    @BindView(R.id.header_bar_more_operation)
    TextView headerBarMoreOperation;

    @BindView(R.id.back_icon)
    ImageView backIcon;

    @BindView(R.id.swipeMenuListView)
    SwipeMenuListView swipeMenuListView;

    /**
     * Added to the list as its first row, so list position 0 is this header, not a user.
     */
    private View headerView;
    private Unbinder unbinder;
    private View followMeLayout;
    /**
     * followMeImage and bothFollowImage mark the chosen option; the click handlers and updateData
     * keep exactly one of them visible.
     */
    private View followMeImage;
    private View bothFollowLayout;
    private View bothFollowImage;
    private View addLayout;

    @Inject
    LiveStorySettingPresenter presenter;

    private LiveStorySettingAdapter<LiveBlacklistUser> adapter;


    public static LiveStorySettingFragment getInstance() {
        return new LiveStorySettingFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.live_story_setting_fragment,
                container, false);
        // Uses its own inflated layout rather than rootView, and must exist before initViewData
        // adds it to the list.
        initHeaderView();

        // Must precede initViewData and addListener, which use the bound title, back icon and
        // list.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        initSwipeListView();
        addListener();
        return rootView;
    }

    private void initHeaderView() {
        headerView = View.inflate(getActivity(), R.layout.live_story_setting_header, null);
        addLayout = headerView.findViewById(R.id.layout_add_user);
        followMeLayout = headerView.findViewById(R.id.layout_follow_me);
        followMeImage = headerView.findViewById(R.id.imageview_follow_me);
        bothFollowLayout = headerView.findViewById(R.id.layout_both_follow);
        bothFollowImage = headerView.findViewById(R.id.imageview_both_follow);
    }

    private void initViewData() {

        // Injection comes first, since presenter is null until this runs and the presenter call
        // below needs it.
        DaggerLiveStorySettingComponent.builder()
                .liveStorySettingFragmentModule(new LiveStorySettingFragmentModule(this)).build()
                .inject(this);

        headerBarTitleText
                .setText(R.string.live_story_setting);

        presenter.initData();

        // Attached before the adapter is set, so it sits at position 0 ahead of the adapter's
        // rows.
        swipeMenuListView.addHeaderView(headerView);

        // Starts empty; updateData later hands the block list to this adapter through setData.
        adapter = new LiveStorySettingAdapter<>(getActivity(), new ArrayList<LiveBlacklistUser>(), false);
        swipeMenuListView.setAdapter(adapter);
    }


    private void initSwipeListView() {
        // Builds each row's swipe menu: one delete button 50dp wide, with a white size-14 title on
        // the main pink background.
        SwipeMenuCreator creator = menu -> {
            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    getActivity());
            // set item background
            deleteItem.setBackground(R.color.main_pink);
            // set item width
            deleteItem.setWidth(SystemUtils.dpToPx(50.0F));
            // set item title
            deleteItem.setTitle(R.string.delete);
            deleteItem.setTitleSize(14);
            deleteItem.setTitleColor(0xffffffff);

            // add to menu
            menu.addMenuItem(deleteItem);

        };

        // set creator
        swipeMenuListView.setMenuCreator(creator);
        swipeMenuListView
                .setOnMenuItemClickListener((position, menu, index) -> {
                    // delete
                    presenter.deleteUser(position);

                    return false;
                });

        // position 0 is the header view
        swipeMenuListView.setOnItemClickListener((parent, view, position, id) -> {
            // Skips position 0, the header row, which holds no LiveBlacklistUser and would fail
            // the cast below.
            if (position != 0) {
                LiveBlacklistUser user = (LiveBlacklistUser) parent.getItemAtPosition(position);
                presenter.toUserDetail(user);
            }
        });

    }

    private void addListener() {
        backIcon.setOnClickListener(v -> getActivity().finish());

        addLayout.setOnClickListener(v -> presenter.addBlackUser());

        followMeLayout.setOnClickListener(v -> {
            // Acts only when this option is not already marked, so tapping the current choice
            // sends nothing to the presenter.
            if (followMeImage.getVisibility() != View.VISIBLE) {
                followMeImage.setVisibility(View.VISIBLE);
                bothFollowImage.setVisibility(View.GONE);

                // 0 selects follow-me, matching updateData, which shows follow-me for any watch
                // flag other than 1.
                presenter.setVisibility(0);
            }
        });

        bothFollowLayout.setOnClickListener(v -> {
            if (bothFollowImage.getVisibility() != View.VISIBLE) {
                followMeImage.setVisibility(View.GONE);
                bothFollowImage.setVisibility(View.VISIBLE);

                // 1 selects both-follow, the value updateData reads back as watch flag 1.
                presenter.setVisibility(1);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null only if onCreateView never reached the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
    }

    @Override
    public void finish() {
        // getActivity is null while the fragment is detached, so a late call does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void updateData(LiveStorySetting liveStorySetting) {
        // Watch flag 1 shows the both-follow marker; any other value, 0 included, shows follow-me.
        if (liveStorySetting.getWatchFlag() == 1) {
            followMeImage.setVisibility(View.GONE);
            bothFollowImage.setVisibility(View.VISIBLE);

        } else {
            followMeImage.setVisibility(View.VISIBLE);
            bothFollowImage.setVisibility(View.GONE);
        }

        // adapter is null only if this runs before initViewData creates it; otherwise the existing
        // adapter takes the new block list.
        if (adapter == null) {
            adapter = new LiveStorySettingAdapter<>(getActivity(), liveStorySetting.getBlockList(), false);
            swipeMenuListView.setAdapter(adapter);
        } else {
            adapter.setData(liveStorySetting.getBlockList());
        }

    }

    /**
     * Returns the host activity, which is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

}
