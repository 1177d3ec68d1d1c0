/*
 * Shows one user's avatar pictures in a three-column grid, with a title built from the user name
 * and a picture count. getCallingFragment stores the URL list, user info and name in the
 * arguments, and initViewData reads them back. onCreateView binds the views, registers on
 * EventBus, injects the presenter, and calls the presenter's init with the user info. A
 * DeleteAvatarAlbumEvent replaces the shown list, and tapping a picture opens the big-image
 * screen. onDestroyView undoes the binding, the EventBus registration and the presenter
 * attachment.
 */
package com.galvaro.jufun.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Album;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.di.components.DaggerMoreAvatarFragmentComponent;
import com.galvaro.jufun.di.modules.MoreAvatarFragmentModule;
import com.galvaro.jufun.event.DeleteAvatarAlbumEvent;
import com.galvaro.jufun.event.PopularUserOperationEvent;
import com.galvaro.jufun.presenter.MoreAvatarFragmentPresenter;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.BigImageActivity;
import com.galvaro.jufun.view.adapter.MoreAvatarAdapter;
import com.galvaro.jufun.view.impl.MoreAvatarView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MoreAvatarFragment extends BaseFragment implements MoreAvatarView, MoreAvatarAdapter.OnItemClickListener {

    private Unbinder unbinder;

    /**
     * Grid width used by initAvatarList; for example, 7 avatars lay out as rows of 3, 3 and 1.
     */
    public static final int AVATAR_COLUMNS = 3;

    /**
     * These keys are written by getCallingFragment and read by initViewData, so both sides must
     * use the same constants.
     */
    private static final String EXTRA_KEY_AVATAR_LIST = "extra_key_avatar_list";
    private static final String EXTRA_KEY_USER_INFO = "extra_key_user_info";
    private static final String EXTRA_KEY_USER_NAME = "extra_key_user_name";

    @BindView(R.id.back_icon) View backIcon;
    @Inject MoreAvatarFragmentPresenter moreAvatarFragmentPresenter;
    @BindView(R.id.header_bar_title_text) TextView titleView;
    @BindView(R.id.count_view) TextView countView;
    @BindView(R.id.recycler) RecyclerView avatarView;

    private MoreAvatarAdapter avatarAdapter;

    /**
     * avatarList, userDetailInfo and userName are put into the arguments by getCallingFragment and
     * read back in initViewData, so they survive the system re-creating the fragment.
     */
    ArrayList<String> avatarList;

    UserDetailInfo userDetailInfo;

    String userName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.more_avatar_fragment, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, rootView);

        // Paired with unregister in onDestroyView; without this registration, onEvent never
        // receives DeleteAvatarAlbumEvent.
        EventBus.getDefault().register(this);

        initViewData();
        addListener();
        return rootView;
    }

    private final void initViewData() {
        // Injection must come before the presenter.init call at the end of this method, because
        // moreAvatarFragmentPresenter is null until then.
        DaggerMoreAvatarFragmentComponent.builder()
                .moreAvatarFragmentModule(new MoreAvatarFragmentModule(this))
                .build()
                .inject(this);
        Bundle bundle = getArguments();
        // With no arguments the three fields keep their current values, which are null on a fresh
        // instance, and presenter.init then receives that userDetailInfo.
        if (bundle != null) {
            avatarList = bundle.getStringArrayList(EXTRA_KEY_AVATAR_LIST);
            userDetailInfo = (UserDetailInfo) bundle.getSerializable(EXTRA_KEY_USER_INFO);
            userName = bundle.getString(EXTRA_KEY_USER_NAME);
        }

        String formatStr = getResources().getString(R.string.more_avatar_title);
        titleView.setText(String.format(formatStr, userName));

        if (avatarList != null) {
            formatStr = getResources().getString(R.string.more_avatar_count);
            // The count is the number of URLs; for example, a list of 4 URLs formats the string
            // with 4.
            countView.setText(String.format(formatStr, avatarList.size()));
        }else{
            countView.setText("");
        }

        moreAvatarFragmentPresenter.init(userDetailInfo);
    }

    @Override
    public void initAvatarList() {
        // For a null or empty list, the method returns before a layout manager or adapter is set,
        // so avatarAdapter stays null.
        if (avatarList == null || avatarList.size() <= 0) {
            return;
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), AVATAR_COLUMNS);
        avatarView.setLayoutManager(layoutManager);
        avatarView.setHasFixedSize(true);

        // Passing this fragment as the listener routes taps on grid items to onItemClicked.
        avatarAdapter = new MoreAvatarAdapter(getContext(), avatarList, this);
        avatarView.setAdapter(avatarAdapter);
    }

    /**
     * Writes the new albums into userDetailInfo, so later big-image navigation sees them. It then
     * updates the count and maps each Album to its URL in order for the adapter. The local list
     * shadows the avatarList field, so that field keeps its earlier URLs.
     */
    public void updateThisFragment(@NonNull List<Album> newAlbumList) {
        userDetailInfo.setUserAlbum(newAlbumList);
        String formatStr = getResources().getString(R.string.more_avatar_count);
        countView.setText(String.format(formatStr, newAlbumList.size()));
        ArrayList<String> avatarList = new ArrayList<>();
        for (Album album : newAlbumList) {
            avatarList.add(album.getUrl());
        }
        avatarAdapter.updateData(avatarList);
    }

    @Subscribe
    public void onEvent(DeleteAvatarAlbumEvent deleteAvatarAlbumEvent) {
        updateThisFragment(deleteAvatarAlbumEvent.getAlbumList());
    }

    @Override
    public void changeFollow(PopularUserOperationEvent.OperationStatus operationStatus) {
        // Only Followed maps to true; every other status is stored as the unfollow code.
        changeFollowState(operationStatus == PopularUserOperationEvent.OperationStatus.Followed, true);
    }

    private void changeFollowState(boolean isFollow, boolean isChangeUser) {
        // Nothing changes when userDetailInfo is null or when isChangeUser is false.
        if (userDetailInfo != null && isChangeUser) {
            userDetailInfo.setRelation(isFollow ? RelationType.FOLLOWED.getCode() : RelationType.UNFOLLOW.getCode());
        }
    }

    private final void addListener() {
        backIcon.setOnClickListener(v -> finish());
    }

    /**
     * Factory that puts the values into the arguments Bundle instead of fields, so initViewData
     * can read them back after the fragment is re-created.
     */
    public static MoreAvatarFragment getCallingFragment(ArrayList<String> avatarList, UserDetailInfo userDetailInfo, String userName) {
        MoreAvatarFragment moreAvatarFragment = new MoreAvatarFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(EXTRA_KEY_AVATAR_LIST, avatarList);
        bundle.putSerializable(EXTRA_KEY_USER_INFO, userDetailInfo);
        bundle.putString(EXTRA_KEY_USER_NAME, userName);
        moreAvatarFragment.setArguments(bundle);
        return moreAvatarFragment;
    }

    @Override
    public void finish() {
        // getActivity() is null when the fragment is detached, and then this does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null only if onCreateView never reached the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        moreAvatarFragmentPresenter.detachView();
    }

    @Override
    public Activity getContext() {
        return getActivity();
    }

    @Override
    public void onItemClicked(View view, int position) {
        // If the shown user's id equals the signed-in user's id, the screen opens in MINE mode,
        // otherwise in OTHERS mode. Both paths pass the whole userDetailInfo and the tapped
        // position.
        if (userDetailInfo.getUserBasicInfo().getUserId() == KratosApplication.getUserData().getUserId()) {
            ((BaseActivity)getActivity()).getNavigator()
                    .navigateToBigImage(getActivity(), userDetailInfo, view, position, BigImageActivity.ViewType.MINE);
        }else {
            ((BaseActivity)getActivity()).getNavigator()
                    .navigateToBigImage(getActivity(), userDetailInfo, view, position, BigImageActivity.ViewType.OTHERS);
        }
    }
}
