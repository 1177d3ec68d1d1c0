/*
 * Runs the group settings screen: the group's header details, a swipeable member list and a footer
 * with member count and exit actions. onCreateView binds the views, injects the presenter,
 * inflates the header and footer layouts and caches their child views, then calls
 * presenter.initData. The ChatGroupSetView callbacks (setGroupData, updateData, updateGroupInfo,
 * showAllMember and others) then fill the cached header and footer views and the list. Picking a
 * group picture is a two-step round trip through onActivityResult. onDestroyView unbinds the views
 * and detaches the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Stream;
import com.facebook.drawee.view.SimpleDraweeView;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.GroupMember;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.di.components.DaggerChatGroupSetFragmentComponent;
import com.galvaro.jufun.di.modules.ChatGroupSetFragmentModule;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.presenter.ChatGroupSetPresenter;
import com.galvaro.jufun.util.ActivityUtils;
import com.galvaro.jufun.util.ImageUtils;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.view.adapter.ChatGroupSetAdapter;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.ToggleButton;
import com.galvaro.jufun.view.impl.ChatGroupSetView;
import com.galvaro.jufun.view.toast.Toast;

import java.util.List;

import javax.inject.Inject;

public class ChatGroupSetFragment extends BaseFragment implements ChatGroupSetView {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarMoreOperation;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Set in onCreateView and released in onDestroyView; bound views must not be used after that.
     */
    private Unbinder unbinder;
    /**
     * Null until initViewData runs the Dagger component, so nothing may call the presenter before
     * onCreateView.
     */
    @Inject
    ChatGroupSetPresenter presenter;


    /**
     * The swipe manager wraps the adapter, and the RecyclerView is given wrappedAdapter, not
     * adapter itself.
     */
    private RecyclerViewSwipeManager recyclerViewSwipeManager;
    private ItemTouchHelper mItemTouchHelper;
    private RecyclerView.Adapter wrappedAdapter;

    /**
     * Stays null until the first non-null updateData call builds it; later calls reuse it and only
     * swap its data.
     */
    private ChatGroupSetAdapter adapter;

    /**
     * Inflated without a parent in initRecyclerView and handed to the adapter as the list's header
     * and footer rows.
     */
    private View headerView;
    private View footerView;

    //headview
    private View headviewLayout;
    private SimpleDraweeView groupHeadImageview;
    private NormalTypeFaceTextView groupNameText;
    private NormalTypeFaceTextView groupNickNameText;
    private ToggleButton messageToggleButton;
    private View addMemberView;

    /**
     * Holds the dialog from the latest showProgress call; each call replaces the reference.
     */
    private ProgressDialog dialog;

    //footerview
    private View showAllMemberLayout;
    private View exitGroupLayout;
    private NormalTypeFaceTextView memberCountText;
    private NormalTypeFaceTextView exitGroupText;

    public static ChatGroupSetFragment getInstance() {
        return new ChatGroupSetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.chatgroup_set_fragment, container, false);
        // Binding must come before initViewData, because initRecyclerView already writes to
        // headerBarTitleText.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private void initViewData() {
        // The module receives this fragment, and injection must precede presenter.initData at the
        // end of this method.
        DaggerChatGroupSetFragmentComponent.builder().chatGroupSetFragmentModule(new ChatGroupSetFragmentModule(this)).build().inject(this);
        initRecyclerView();
        initHeaderView();
        initFooterView();
        // Called last so that any view callback it leads to finds the header and footer fields
        // already set.
        presenter.initData();
    }

    private void initRecyclerView() {
        headerBarTitleText.setText(R.string.group_setting);
        headerView = View.inflate(getActivity(), R.layout.chatgroup_set_fragment_header, null);
        footerView = View.inflate(getActivity(), R.layout.chatgroup_set_fragment_footer, null);
    }

    private void initHeaderView() {
        headviewLayout = headerView.findViewById(R.id.layout_headview);
        groupHeadImageview = (SimpleDraweeView) headerView.findViewById(R.id.imageview_group);
        groupNameText = (NormalTypeFaceTextView) headerView.findViewById(R.id.textview_group_name);
        groupNickNameText = (NormalTypeFaceTextView) headerView.findViewById(R.id.textview_nickname);
        messageToggleButton = (ToggleButton) headerView.findViewById(R.id.toggle_button);
        addMemberView = headerView.findViewById(R.id.layout_add_member);
    }

    @Override
    public void setGroupData(Group groupData) {
        //匹配群昵称
        groupNickNameText.setText(TextUtils.isEmpty(groupData.getNickname()) ? KratosApplication.getUserData().getNickName() : groupData.getNickname());

        //判断免打扰标志
        if (groupData.getRemind() == 1)
            messageToggleButton.toggleOff();
        else
            messageToggleButton.toggleOn();

        // 判断群的级别
        if (groupData.getLevel() == 0) {
            // 普通成员没有权限编辑 群名称、群头像
            if (groupData.getUseAvatar() == 0)
                headviewLayout.setVisibility(View.GONE);
            else {
                //setImageTintList 仅在 5.0 及以上可用
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    groupHeadImageview.setImageTintList(getResources().getColorStateList(R.color.translucent));
                // An empty avatar string leaves the image unset instead of parsing an empty URI.
                if (!TextUtils.isEmpty(groupData.getAvatar()))
                    groupHeadImageview.setImageURI(Uri.parse(groupData.getAvatar()));
            }
            groupNameText.setOnClickListener(v -> Toast.showShortToast(R.string.edit_group_name_hint));
        } else {
            // With useAvatar 0 the layout stays visible and no image loads, but tapping still
            // starts picture picking below.
            if (groupData.getUseAvatar() == 1) {
                //setImageTintList 仅在 5.0 及以上可用
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    groupHeadImageview.setImageTintList(getResources().getColorStateList(R.color.translucent));
                if (!TextUtils.isEmpty(groupData.getAvatar()))
                    groupHeadImageview.setImageURI(Uri.parse(groupData.getAvatar()));
            }
            // The picked image returns through onActivityResult with request code 1.
            groupHeadImageview.setOnClickListener(v -> ImageUtils.getPicture(this));
            // The true flag opens the editor for the group name; the nickname editor below passes
            // false, matching updateGroupInfo's flag.
            groupNameText.setOnClickListener(v -> Navigator.toGroupSettingEditActivity(getActivity(), groupData,true));
        }

        // With useName 0 only a hint is shown, so the text field stays empty.
        if (groupData.getUseName() == 0)
            groupNameText.setHint(R.string.unnamed);
        else
            groupNameText.setText(groupData.getName());
        groupNickNameText.setOnClickListener(v -> Navigator.toGroupSettingEditActivity(getActivity(), groupData,false));
        addMemberView.setOnClickListener(v -> Navigator.toChatGroupCreateActivity(getActivity(), groupData));

    }

    private void initFooterView() {
        showAllMemberLayout = footerView.findViewById(R.id.layout_show_all_member);
        exitGroupLayout = footerView.findViewById(R.id.layout_exit_group);
        memberCountText = (NormalTypeFaceTextView) footerView.findViewById(R.id.textview_member_count);
        exitGroupText = (NormalTypeFaceTextView) footerView.findViewById(R.id.textview_exit_group);
        // This listener is set once, while the exit listener is reset on every updateData through
        // initExitButton.
        showAllMemberLayout.setOnClickListener(v -> presenter.showAllMember());
    }

    private void addListener() {
        backIcon.setOnClickListener(v -> getActivity().finish());
        headerBarMoreOperation.setOnClickListener(v -> {
        });
        // The toggle's new state goes straight to the presenter; setGroupData changes the toggle
        // through toggleOn and toggleOff.
        messageToggleButton.setOnToggleChanged(on -> presenter.messageRemind(on));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void finish() {
        // getActivity is null once the fragment is detached, so the call is skipped then.
        if (getActivity() != null)
            getActivity().finish();
    }

    @Override
    public void showHeadImage(String path) {
        groupHeadImageview.setImageURI(Uri.parse("file://" + path));
    }

    @Override
    public void showProgress() {
        // Indeterminate and not cancelable, so the user cannot close it with back; only
        // dismissProgress closes it.
        dialog = ProgressDialog.show(getActivity(), getString(R.string.tips_text), getString(R.string.please_wait), true, false);
    }

    @Override
    public void dismissProgress() {
        // Guarded so calling this before any showProgress, or twice, does nothing.
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public void updateData(int groupId, List<GroupMember> groupMembers, boolean isShowAll) {
        // A null list leaves the whole screen unchanged.
        if (groupMembers != null) {
            User user = UserService.getInstance().getUser();

            // 判断对象是否有移除成员的权限
            GroupMember groupMember = Stream.of(groupMembers).filter(value -> value.getLevel() == 1).findFirst().orElseGet(() -> null);
            boolean isHasRemoveMemberPermission = false;
            if (groupMember != null) {
                if (groupMember.getUserInfo().getUserId() == user.getUserId()) {
                    isHasRemoveMemberPermission = true;
                }
            }
            memberCountText.setText(getResources().getString(R.string.show_all_group_member, groupMembers.size()));

            initExitButton(groupMembers, isHasRemoveMemberPermission);
            // When not already showing all, 6 or more members show the "show all" row; 5 or fewer
            // hide it and mark the presenter as showing all.
            if (!isShowAll) {
                if (groupMembers.size() > 5)
                    showAllMemberLayout.setVisibility(View.VISIBLE);
                else {
                    presenter.setShowAll(true);
                    showAllMemberLayout.setVisibility(View.GONE);
                }
            }

            // The first call builds the adapter, wraps it for swiping and wires the RecyclerView;
            // later calls only refresh data and permission.
            if (adapter == null) {
                adapter = new ChatGroupSetAdapter(this, getActivity(), groupMembers, isHasRemoveMemberPermission, groupId);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                recyclerViewSwipeManager = new RecyclerViewSwipeManager();
                wrappedAdapter = recyclerViewSwipeManager.createWrappedAdapter(adapter);

                // Header and footer are set on the inner adapter; the wrapper handed to the
                // RecyclerView passes through to it.
                adapter.setHeaderAndFooter(headerView, footerView);
                final GeneralItemAnimator animator = new SwipeDismissItemAnimator();
                // Change animations are turned off, so data refreshes redraw rows without a change
                // animation.
                animator.setSupportsChangeAnimations(false);
                recyclerview.setLayoutManager(linearLayoutManager);
                recyclerview.setAdapter(wrappedAdapter);
                recyclerview.setItemAnimator(animator);
                recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
                // Attached only after the layout manager, wrapped adapter and animator are in
                // place.
                recyclerViewSwipeManager.attachRecyclerView(recyclerview);
            } else {
                // Permission is updated before the data, and both come before the full refresh.
                adapter.setHasRemoveMemberPermission(isHasRemoveMemberPermission);
                adapter.setData(groupId, groupMembers);
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * A holder with other members gets the hand-over-and-exit action; a holder alone, or any
     * non-holder, gets the plain exit dialog. With 3 members and the user as holder, the text is
     * exit_group_turn_holder.
     */
    private void initExitButton(List<GroupMember> groupMembers, boolean isHasRemoveMemberPermission) {
        if (isHasRemoveMemberPermission) {
            if (groupMembers.size() > 1) {
                exitGroupText.setText(R.string.exit_group_turn_holder);
                exitGroupLayout.setOnClickListener(v -> presenter.eixtGroupCessionHolder());

            } else {
                exitGroupText.setText(R.string.exit_group);
                exitGroupLayout.setOnClickListener(v -> presenter.showExitGroupDialog());
            }

        } else {
            exitGroupText.setText(R.string.exit_group);
            exitGroupLayout.setOnClickListener(v -> presenter.showExitGroupDialog());
        }
    }

    @Override
    public void updateGroupInfo(String changeData, boolean groupName) {
        // True updates the group name, false the user's group nickname.
        if (groupName)
            groupNameText.setText(changeData);
        else
            groupNickNameText.setText(changeData);
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 1 carries the picked image, which is sent to cropping; code 2 carries the
            // cropped result, which goes to the presenter.
            case 1:
                // 选取图片后进行裁剪
                ActivityUtils.startPhotoZoom(data, this);
                break;
            case 2:
                presenter.showPhoto(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void showAllMember() {
        // Needs the adapter that updateData creates; the row is hidden first, then the adapter
        // expands to every member.
        showAllMemberLayout.setVisibility(View.GONE);
        adapter.showAllData();
    }
}
