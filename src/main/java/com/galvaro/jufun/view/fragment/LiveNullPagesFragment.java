/*
 * Hosts a view pager for a live room inside a fragment that swallows every touch reaching its root
 * view. Static factories package room and user data into the fragment's argument bundle under
 * different key sets, depending on how the room is entered. onCreateView inflates the layout,
 * binds the pager and sets it up, and onDestroyView releases the binding. An EnterGameEvent
 * received on the main thread turns paging on.
 */
package com.galvaro.jufun.view.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.HisRoomDetailResponse;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.event.EnterGameEvent;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.view.adapter.FragmentPagerAdapter;
import com.galvaro.jufun.view.customview.CanChangeScrollStateViewPager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveNullPagesFragment extends BaseFragment {
    @BindView(R.id.lives_view_pager)
    CanChangeScrollStateViewPager livesViewPager;
    /**
     * dismissAlert forwards to this fragment only when it is non-null.
     */
    private LiveFragment liveFragment;
    private List<Fragment> fragmentList;
    private FragmentPagerAdapter fragmentPagerAdapter;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.live_null_pages_fragment,
                container, false);
        // Consume all touches on the root view
        rootView.setOnTouchListener((v, event) -> true);
        // Binding comes before initViewPager so the pager field is already set when setup runs.
        unbinder = ButterKnife.bind(this, rootView);
        initViewPager();
        return rootView;
    }

    /**
     * Delivered on the main thread because it changes a view; this handler only ever enables
     * scrolling and never disables it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gameStart(EnterGameEvent enterGameEvent) {
        livesViewPager.setCanScroll(true);
    }

    public void initViewPager() {
    }

    public void dismissAlert() {
        if (null != liveFragment) {
            liveFragment.dismissAlert();
        }
    }

    /**
     * The role is stored as the enum's name() string, so readers must convert it back with
     * valueOf; a null role throws here before the fragment is built.
     */
    public static LiveNullPagesFragment getCallingIntent(UserLiveCharacterType userLiveCharacterType,
                                                         String roomId,
                                                         User liveUser) {
        LiveNullPagesFragment liveFragment = new LiveNullPagesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("room_id", roomId);
        bundle.putString("user_live_type", userLiveCharacterType.name());
        bundle.putSerializable("live_user", liveUser);

        liveFragment.setArguments(bundle);
        return liveFragment;
    }

    /**
     * Uses the "extra_key_" keys rather than "room_id" and "live_user", and the int ids are boxed
     * to Integer to fit putSerializable.
     */
    public static LiveNullPagesFragment getCallingJoinIntent(UserLiveCharacterType userLiveCharacterType,
                                                             User liveUser,
                                                             int roomId, int roomOwnerId) {
        LiveNullPagesFragment liveFragment = new LiveNullPagesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_live_type", userLiveCharacterType.name());
        bundle.putSerializable("extra_key_user", liveUser);
        bundle.putSerializable("extra_key_room_id", roomId);
        bundle.putSerializable("extra_key_room_owner_id", roomOwnerId);

        liveFragment.setArguments(bundle);
        return liveFragment;
    }

    /**
     * The role is always VIEWER here, and the whole room detail is passed as one serializable
     * object.
     */
    public static LiveNullPagesFragment getCallingJoinIntent(HisRoomDetailResponse hisRoomDetailResponse) {
        LiveNullPagesFragment liveFragment = new LiveNullPagesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_live_type", UserLiveCharacterType.VIEWER.name());
        bundle.putSerializable("his_room_detail_response", hisRoomDetailResponse);

        liveFragment.setArguments(bundle);
        return liveFragment;
    }

    /**
     * Returns the hosting activity, which is null while the fragment is not attached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder stays null if onCreateView never ran, so the check avoids a crash when the
        // view was never created.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
