/*
 * Shows a ranking of users by blue diamonds for the user id passed in the arguments. The top three
 * appear in a list header with avatar, name, level icons and count, and everyone else appears in a
 * linear list. `onCreateView` binds the views, injects the presenter and calls `init` on it with
 * the id. The presenter then calls `updateCount` and `updateList`. The first non-empty
 * `updateList` creates the adapter and header and looks up the header views, and later calls only
 * refresh them. Scrolling to the very end asks the presenter for more, and the back button or
 * `finish` closes the host activity and detaches the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.HandselCount;
import com.galvaro.jufun.data.api.response.HandselUser;
import com.galvaro.jufun.di.components.DaggerHandselListFragmentComponent;
import com.galvaro.jufun.di.modules.HandselListFragmentModule;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.presenter.HandselListFragmentPresenter;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.HandselListAdapter;
import com.galvaro.jufun.view.customview.LevelIcon;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.RecyclerViewHeader;
import com.galvaro.jufun.view.customview.StrokedNumTextView;
import com.galvaro.jufun.view.impl.HandselListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HandselListFragment extends BaseFragment implements HandselListView, View.OnClickListener {

    /**
     * Key shared by `getCallingFragment`, which writes the user id, and `initViewData`, which
     * reads it.
     */
    private static final String EXTRA_KEY_USER_ID = "extra_key_user_id";

    @BindView(R.id.header_bar_title_text)
    TextView headerTitle;
    @BindView(R.id.handsel_list)
    RecyclerView handselList;
    private Unbinder unbinder;
    @Inject
    HandselListFragmentPresenter presenter;
    private HandselListAdapter mAdapter;

    @BindView(R.id.empty_view)
    ViewGroup emptyView;
    @BindView(R.id.empty_view_img)
    ImageView emptyImg;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyDes;
    @BindView(R.id.header_background_view)
    View headerBackgroundView;
    @BindView(R.id.back_icon)
    ImageView back;

    /**
     * The header slot and text fields below stay null until the first non-empty list arrives and
     * `bindTopHeaderView` fills them.
     */
    private ViewGroup userTop1;
    private ViewGroup userTop2;
    private ViewGroup userTop3;
    private View vPlaceholder;
    private LevelIcon levelIcon1;
    private LevelIcon levelIcon2;
    private LevelIcon levelIcon3;
    private LevelIcon userVip1;
    private LevelIcon userVip2;
    private LevelIcon userVip3;
    private TextView introDes;
    private TextView introDesEnd;
    private StrokedNumTextView introTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.handsel_list_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private void initViewData() {
        DaggerHandselListFragmentComponent.builder()
                .handselListFragmentModule(new HandselListFragmentModule(this))
                .build().inject(this);
        Bundle bundle = getArguments();
        // A missing bundle or a missing key both pass 0 to the presenter.
        presenter.init(bundle != null ? bundle.getInt(EXTRA_KEY_USER_ID, 0) : 0);
        headerTitle.setText(R.string.contribute_title);
        // Making the header background clickable lets it consume touches that land on it instead
        // of passing them to the view beneath.
        headerBackgroundView.setClickable(true);
    }

    private void addListener() {
        back.setOnClickListener(this);

        handselList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The end-of-list check only runs once scrolling has stopped, not on every scroll
                // frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Adapter position of the last child the layout manager currently has laid
                    // out.
                    int lastVisibleItem = layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1));
                    int totalItemCount = layoutManager.getItemCount();
                    // 判断是否滚动到底部
                    if (lastVisibleItem == (totalItemCount - 1)) {
                        View lastChildView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                        // Requires the last child's bottom to equal the list's bottom, not just
                        // that the last item is partly showing. Only then does it call
                        // `updateList(false)` on the presenter.
                        if (lastChildView.getBottom() == recyclerView.getBottom()) {
                            presenter.updateList(false);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Compares the header placeholder's Y with its own height. For example, with
                // height 120 and Y 40 the bar uses `opacity_9_white`, and once Y reaches 120 or
                // more it switches to plain white.
                int currentY = (int) vPlaceholder.getY();
                if (currentY < vPlaceholder.getHeight()) {
                    headerBackgroundView.setBackgroundColor(getResources().getColor(R.color.opacity_9_white));

                } else {
                    headerBackgroundView.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
        });
    }

    @Override
    public void updateCount(HandselCount count) {
        // The header views do not exist until the first non-empty list has built the header, so
        // counts that arrive earlier are not shown.
        if (introTitle != null) {
            introTitle.setText(String.valueOf(count.getBlueDiamond()));
        }
        if(introDes!=null && introDesEnd!=null) {
            introDes.setText(String.valueOf(count.getRoomCount()));
            introDesEnd.setText(String.valueOf(count.getUserCount()));
        }
    }

    @Override
    public void updateList(List<HandselUser> users, boolean isHasNext) {
        // A null or empty list shows the empty state instead of the list.
        if (users != null && !users.isEmpty()) {
            handselList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            if (mAdapter == null) {
                // The first three users go to the header and the rest go to the adapter. With 10
                // users, the adapter gets indices 3 to 9 (seven users) as a `subList` view of the
                // caller's list.
                mAdapter = new HandselListAdapter(getActivity(), users.size() > 3 ? users.subList(3, users.size()) : new ArrayList<>(), isHasNext,false);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                handselList.setLayoutManager(linearLayoutManager);
                handselList.setHasFixedSize(true);
                handselList.setAdapter(mAdapter);
                handselList.setItemAnimator(new DefaultItemAnimator());
                handselList.setOverScrollMode(View.OVER_SCROLL_NEVER);
                // The header is inflated and attached only once, on the first non-empty list, and
                // is reused afterwards.
                RecyclerViewHeader header = RecyclerViewHeader.fromXml(getActivity(), R.layout.handsel_header_layout);
                header.attachTo(handselList);
                // Must run before `setTopInfo`, which reads the slot fields this fills.
                bindTopHeaderView(header);
                setTopInfo(users);
            } else {
                // With three or fewer users the adapter gets an empty list.
                mAdapter.setDataResult(users.size() > 3 ? users.subList(3, users.size()) : new ArrayList<>(), isHasNext);
                mAdapter.notifyDataSetChanged();
                setTopInfo(users);
            }
        } else {
            // The adapter is left holding its previous data; only its visibility changes.
            handselList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyImg.setImageResource(R.drawable.empty_message);
            emptyDes.setText(R.string.empty_handsel_des);
        }
    }

    private void bindTopHeaderView(RecyclerViewHeader header) {
        // The header is searched once, and the slots and text views are kept in fields for
        // `setTopInfo` and `updateCount`.
        userTop1 = (ViewGroup) header.findViewById(R.id.first_layout);
        userTop2 = (ViewGroup) header.findViewById(R.id.second_layout);
        userTop3 = (ViewGroup) header.findViewById(R.id.third_layout);
        introTitle = (StrokedNumTextView) header.findViewById(R.id.handsel_intro_title);
        introDes = (TextView) header.findViewById(R.id.handsel_intro_des);
        introDesEnd = (TextView) header.findViewById(R.id.handsel_intro_des_end);
        vPlaceholder = header.findViewById(R.id.v_placeholder);
    }

    /**
     * Fills header slots by rank: index 0 goes to slot 1, index 1 to slot 2, index 2 to slot 3.
     * With two users, slots 1 and 2 are filled and slot 3 is cleared with the default crown. With
     * one user, slots 2 and 3 are both cleared. `updateList` only calls this with a non-empty
     * list, so from there the `size` 0 branch is not reached.
     */
    private void setTopInfo(List<HandselUser> realmUsers) {
        int size = realmUsers.size();
        if (size > 0) {
            userTop1.setVisibility(View.VISIBLE);
            HandselUser user = realmUsers.get(0);
            // Without basic info, only the diamond count is updated, and the avatar, name and
            // icons keep whatever they showed before.
            if (user.getUserBasicInfo() != null) {
                SimpleDraweeView firstAvatar = (SimpleDraweeView) userTop1.findViewById(R.id.first_avatar);
                SimpleDraweeRequestUtils.showMidUserAvatarImage(getContext(), user.getUserBasicInfo().getAvatar(), firstAvatar);
                // The lambda captures this user, so tapping the slot opens that user's profile
                // even after later updates, until the listener is replaced or cleared.
                userTop1.setOnClickListener((v)->{
                    ((BaseActivity) getActivity()).getNavigator();
                    Navigator.navigateToOtherProfileFromUser(getActivity(), user.getUserBasicInfo());});
                TextView firstText = (TextView) userTop1.findViewById(R.id.first_title);
                firstText.setVisibility(View.VISIBLE);
                firstText.setText(user.getUserBasicInfo().getNickName());
                levelIcon1 = (LevelIcon) userTop1.findViewById(R.id.first_crown_level_icon);
                userVip1 = (LevelIcon) userTop1.findViewById(R.id.first_crown_user_vip);
                levelIcon1.setLevel(userVip1, user.getUserBasicInfo().getGrade(), user.getUserBasicInfo().getVip());
            }
            TextView firstNum = (TextView) userTop1.findViewById(R.id.first_num);
            firstNum.setVisibility(View.VISIBLE);
            // The count is shown whether or not basic info exists.
            firstNum.setText(String.valueOf(user.getBlueDiamond()));
        } else {
            // The first slot is removed from the layout, while slots 2 and 3 stay in place and are
            // only emptied.
            userTop1.setVisibility(View.GONE);

        }
        if (size > 1) {
            userTop2.setVisibility(View.VISIBLE);
            HandselUser user = realmUsers.get(1);

            if (user.getUserBasicInfo() != null) {
                SimpleDraweeView secondAvatar = (SimpleDraweeView) userTop2.findViewById(R.id.second_avatar);
                SimpleDraweeRequestUtils.showMidUserAvatarImage(getContext(), user.getUserBasicInfo().getAvatar(), secondAvatar);
                userTop2.setOnClickListener((v)->{
                    ((BaseActivity) getActivity()).getNavigator();
                    Navigator.navigateToOtherProfileFromUser(getActivity(), user.getUserBasicInfo());});
                TextView secondTitle = (TextView) userTop2.findViewById(R.id.second_title);
                secondTitle.setVisibility(View.VISIBLE);
                secondTitle.setText(user.getUserBasicInfo().getNickName());
                levelIcon2 = (LevelIcon) userTop2.findViewById(R.id.second_crown_level_icon);
                userVip2 = (LevelIcon) userTop2.findViewById(R.id.second_crown_user_vip);
                levelIcon2.setLevel(userVip2, user.getUserBasicInfo().getGrade(), user.getUserBasicInfo().getVip());
            }
            TextView secondNUm = (TextView) userTop2.findViewById(R.id.second_num);
            secondNUm.setVisibility(View.VISIBLE);
            secondNUm.setText(String.valueOf(user.getBlueDiamond()));

            // Nested in the second-place branch because a third user implies a second one.
            if (size > 2) {
                userTop3.setVisibility(View.VISIBLE);
                HandselUser top3User = realmUsers.get(2);

                if (top3User.getUserBasicInfo() != null) {
                    SimpleDraweeView thirdAvatar = (SimpleDraweeView) userTop3.findViewById(R.id.third_avatar);
                    SimpleDraweeRequestUtils.showMidUserAvatarImage(getContext(), top3User.getUserBasicInfo().getAvatar(), thirdAvatar);
                    userTop3.setOnClickListener((v)->{
                        ((BaseActivity) getActivity()).getNavigator();
                        Navigator.navigateToOtherProfileFromUser(getActivity(), top3User.getUserBasicInfo());});
                    TextView thirdTitle = (TextView) userTop3.findViewById(R.id.third_title);
                    thirdTitle.setVisibility(View.VISIBLE);
                    thirdTitle.setText(top3User.getUserBasicInfo().getNickName());
                    levelIcon3 = (LevelIcon) userTop3.findViewById(R.id.third_crown_level_icon);
                    userVip3 = (LevelIcon) userTop3.findViewById(R.id.third_crown_user_vip);
                    levelIcon3.setLevel(userVip3, top3User.getUserBasicInfo().getGrade(), top3User.getUserBasicInfo().getVip());
                }
                TextView thirdNum = (TextView) userTop3.findViewById(R.id.third_num);
                thirdNum.setVisibility(View.VISIBLE);
                thirdNum.setText(String.valueOf(top3User.getBlueDiamond()));
            } else {
                // No third user: the slot keeps its space but is emptied, and its crown is reset
                // to the default image.
                clearTopSlot(userTop3, R.id.third_avatar, R.id.third_title, R.id.third_num);
                ImageView third_crown = (ImageView) userTop3.findViewById(R.id.third_crown);
                third_crown.setImageResource(R.drawable.default_crown);
            }
        } else {
            clearTopSlot(userTop2, R.id.second_avatar, R.id.second_title, R.id.second_num);
            clearTopSlot(userTop3, R.id.third_avatar, R.id.third_title, R.id.third_num);
            ImageView second_crown = (ImageView) userTop2.findViewById(R.id.second_crown);
            second_crown.setImageResource(R.drawable.default_crown);
            ImageView third_crown = (ImageView) userTop3.findViewById(R.id.third_crown);
            third_crown.setImageResource(R.drawable.default_crown);
        }
    }

    private void clearTopSlot(ViewGroup slot, int avatarId, int titleId, int numId) {
        ((SimpleDraweeView) slot.findViewById(avatarId)).setImageURI((Uri) null);
        slot.findViewById(titleId).setVisibility(View.INVISIBLE);
        slot.findViewById(numId).setVisibility(View.INVISIBLE);
        slot.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        // `back` is the only view this listener is registered on.
        if (v == back) {
            finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Detaches the presenter along with the view, so later presenter results have no view to
        // update.
        presenter.detachView();
    }

    /**
     * Stores the other user's id under the key that `initViewData` reads back.
     */
    public static HandselListFragment getCallingFragment(int otherUserId) {
        HandselListFragment handselListFragment = new HandselListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY_USER_ID, otherUserId);
        handselListFragment.setArguments(bundle);
        return handselListFragment;
    }


    @Override
    public Context getContext() {
        // Returns the host activity as the context, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void finish() {
        // Closes the host activity only if the fragment is still attached, but detaches the
        // presenter in every case.
        if(getActivity()!=null) {
            getActivity().finish();
        }
        presenter.detachView();
    }
}
