/*
 * Shows a friend list from which the user picks members, either to create a group chat with a name
 * and picture or, in invite mode, to add members to a group. The fragment is the view for
 * ChatGroupCreatePresenter, which drives the screen through callbacks such as initView,
 * updateDatas, setSelectInfo, notifyView, showHeadImage and the progress methods. Text typed in
 * the search box goes to the presenter as either a full-list request or a search. The confirm
 * button sends the group name and the presenter's own selection back to it. A picked picture takes
 * two activity results: the first is sent to cropping, and the second goes to the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.di.components.DaggerChatGroupCreateFragmentComponent;
import com.galvaro.jufun.di.modules.ChatGroupCreateFragmentModule;
import com.galvaro.jufun.presenter.ChatGroupCreatePresenter;
import com.galvaro.jufun.util.ActivityUtils;
import com.galvaro.jufun.util.ImageUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.adapter.ChatGroupCreateFriendsAdapter;
import com.galvaro.jufun.view.customview.KratosEditText;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.SideBar;
import com.galvaro.jufun.view.customview.decoration.PinnedHeaderItemDecoration;
import com.galvaro.jufun.view.impl.ChatGroupCreateView;

import java.util.List;

import javax.inject.Inject;

public class ChatGroupCreateFragment extends BaseFragment implements ChatGroupCreateView {

    @Inject
    ChatGroupCreatePresenter presenter;

    @BindView(R.id.back_icon)
    ImageView backIcon;

    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarMoreOperation;

    @BindView(R.id.setting_recyclerview)
    RecyclerView friendsRecyclerview;

    @BindView(R.id.empty_view_img)
    ImageView emptyViewImg;

    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyViewDes;

    @BindView(R.id.empty_view)
    LinearLayout emptyView;

    @BindView(R.id.side_bar)
    SideBar sideBar;

    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;

    @BindView(R.id.search_friend_input_ed)
    KratosEditText searchEditText;

    @BindView(R.id.search_friend_cancel)
    KratosTextView cancelTextView;

    @BindView(R.id.search_layout)
    LinearLayout searchLayout;

    @BindView(R.id.search_iv)
    ImageView searchIv;

    @BindView(R.id.search_textview)
    TextView searchTextview;

    @BindView(R.id.to_search_layout)
    RelativeLayout toSearchLayout;

    @BindView(R.id.search_parent_layout)
    RelativeLayout searchParentLayout;

    @BindView(R.id.imageview_group)
    SimpleDraweeView imageviewGroup;

    @BindView(R.id.edittext_group_name)
    KratosEditText edittextGroupName;

    @BindView(R.id.layout_group_info)
    View groupInfoView;

    @BindView(R.id.view_line)
    View lineView;

    private Unbinder unbinder;

    private PinnedHeaderItemDecoration pinnedHeaderItemDecoration;

    private ChatGroupCreateFriendsAdapter adapter;

    /**
     * Holds the latest search box text. It is refreshed on every edit, before the presenter is
     * asked to filter.
     */
    private String searchContent = "";

    private ProgressDialog dialog;

    /**
     * Set only by initView, from the mode the presenter reports.
     */
    private boolean isAddMember;

    public static ChatGroupCreateFragment getInstance() {
        return new ChatGroupCreateFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.chatgroup_create_fragment, container, false);
        // Binding must come first, because initViewData and addListener both use the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private void initViewData() {
        // The presenter field is null until this injection runs, so it must come before
        // presenter.initData below. The module receives this fragment as the view.
        DaggerChatGroupCreateFragmentComponent.builder()
                .chatGroupCreateFragmentModule(new ChatGroupCreateFragmentModule(this))
                .build()
                .inject(this);

        presenter.initData(getActivity());
        // Sets the default confirm label. setSelectInfo later swaps it for a count once members
        // are selected.
        headerBarMoreOperation.setText(R.string.confirm_ok);
        headerBarMoreOperation.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView(boolean isAddMember) {
        this.isAddMember = isAddMember;
        if (isAddMember) {
            headerBarTitleText.setText(R.string.invite_member);
            groupInfoView.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
        } else {
            headerBarTitleText.setText(R.string.create_group);
        }
    }

    private void addListener() {
        backIcon.setOnClickListener(view -> {
            // Hides the keyboard of the group name field before the activity closes.
            SystemUtils.hideInputMethod(edittextGroupName);
            getActivity().finish();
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
                // Reads the whole field rather than the Editable passed in. Empty or
                // whitespace-only text, such as "  ", restores the full list instead of searching.
                searchContent = searchEditText.getText().toString();
                if (TextUtils.isEmpty(searchContent) || TextUtils.isEmpty(searchContent.trim())) {
                    presenter.showAllResult();
                } else {
                    presenter.searchFriends(searchContent);
                }
            }
        });

        cancelTextView.setOnClickListener(view -> {
            // Clearing the text fires afterTextChanged, which restores the full list through
            // showAllResult. The placeholder bar is then shown again.
            searchEditText.setText("");
            SystemUtils.hideInputMethod(searchEditText);
            toSearchLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
        });

        toSearchLayout.setOnClickListener(view -> {
            // Tapping the placeholder swaps it for the real input, focuses it and opens the
            // keyboard.
            toSearchLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            searchEditText.requestFocus();
            SystemUtils.showInputMethod(searchEditText);
        });

        imageviewGroup.setOnClickListener(view -> {
            // The fragment is passed so that the picture result comes back to this fragment's
            // onActivityResult.
            ImageUtils.getPicture(this);
        });

        headerBarMoreOperation.setOnClickListener(view -> {
            SystemUtils.hideInputMethod(searchEditText);
            // The name is trimmed, so a blank field reaches the presenter as "". The selected
            // items are read from the presenter itself.
            presenter.initChatGroup(edittextGroupName.getText().toString().trim(), presenter.getSelectItems());
        });

    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before teardown so it does not outlive the fragment's window.
        // The views are unbound, and then the presenter is detached.
        dismissProgress();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
    }

    @Override
    public void finish() {
        // The activity is null once the fragment is detached, so the call is skipped then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void updateDatas(List<ChatGroupCreatePresenter.Item> items, boolean isSearch) {
        if (items.isEmpty()) {
            if (!isSearch) {
                friendsRecyclerview.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyViewImg.setImageResource(R.drawable.empty_fans_male);
                emptyViewDes.setText(R.string.both_follow_empty_hint);
            }
        } else {
            emptyView.setVisibility(View.GONE);
            friendsRecyclerview.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new ChatGroupCreateFriendsAdapter(getActivity(), items);
                // Called only when the adapter is first created.
                presenter.initSelectInfo();
                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                friendsRecyclerview.setLayoutManager(linearLayoutManager);
                friendsRecyclerview.setHasFixedSize(true);
                friendsRecyclerview.setItemAnimator(new DefaultItemAnimator());
                pinnedHeaderItemDecoration = new PinnedHeaderItemDecoration();
                friendsRecyclerview.addItemDecoration(pinnedHeaderItemDecoration);
                friendsRecyclerview.setAdapter(adapter);
                friendsRecyclerview.setItemAnimator(new DefaultItemAnimator());
                friendsRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            } else {
                // Later updates reuse the adapter. Search results drop the pinned section headers,
                // and the full list gets a fresh decoration. It is removed first so that only one
                // decoration is attached at a time.
                adapter.setItems(items, isSearch);
                adapter.notifyDataSetChanged();
                if (isSearch) {
                    friendsRecyclerview.removeItemDecoration(pinnedHeaderItemDecoration);
                } else {
                    friendsRecyclerview.removeItemDecoration(pinnedHeaderItemDecoration);
                    pinnedHeaderItemDecoration = new PinnedHeaderItemDecoration();
                    friendsRecyclerview.addItemDecoration(pinnedHeaderItemDecoration);
                }
            }

            //set sidebar
            sideBar.setVisibility(View.VISIBLE);
            sideBar.setIsGroup(true);
            sideBar.setTextColor(R.color.gray_ba);
            sideBar.setTextSize(SystemUtils.dpToPx(12.0F));
            // The side bar index is rebuilt from scratch each time, with one entry per named item
            // in list order. For example, items "Anna", "Bob" give "A", "B". The selected section
            // uses its own marker character instead of its first letter.
            sideBar.clearList();

            for (ChatGroupCreatePresenter.Item item : items) {
                // TextUtils.isEmpty covers both null and "", so unnamed items add no index entry.
                if (!TextUtils.isEmpty(item.getName())) {
                    String name = item.getName();
                    if (name.equals(getString(R.string.selected))) {
                        sideBar.addChar(getString(R.string.select_char));
                    } else {
                        sideBar.addChar(name.substring(0, 1));
                    }
                }
            }
            sideBar.requestLayout();
            sideBar.invalidate();
            sideBar.setOnTouchingLetterChangedListener(s -> {
                // A touch can arrive after unbind, so both fields are checked. If
                // getPositionForSection returns -1 the letter has no rows and nothing scrolls.
                // Otherwise the section's first row is placed at the top, at offset 0.
                if (adapter != null && friendsRecyclerview != null) {
                    int position = adapter.getPositionForSection(s);
                    if (position != -1) {
                        ((LinearLayoutManager) friendsRecyclerview.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    }
                }
            });
        }
    }

    public void refreshItemDecoration() {
        // Attaches the current pinned-header decoration again, after the search branch of
        // updateDatas removed it.
        friendsRecyclerview.addItemDecoration(pinnedHeaderItemDecoration);
    }

    @Override
    public void showHeadImage(String path) {
        imageviewGroup.setImageURI(Uri.parse("file://" + path));
    }

    @Override
    public void showProgress() {
        // The dialog is indeterminate and not cancelable, so the user cannot close it. It stays
        // until dismissProgress runs.
        dialog = ProgressDialog.show(getActivity(), getString(R.string.tips_text), getString(R.string.please_wait), true, false);
    }

    @Override
    public void dismissProgress() {
        // The null and isShowing checks make a call harmless if no dialog was shown or it was
        // already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void notifyView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setSelectInfo(int selectSize, int totalSize) {
        // With no selection the button shows the plain confirm text. Otherwise the count is
        // formatted in, so 3 selected fills select_count_sure with 3.
        if (selectSize == 0) {
            headerBarMoreOperation.setText(getResources().getString(R.string.confirm_ok));
        } else {
            headerBarMoreOperation.setText(getResources().getString(R.string.select_count_sure, selectSize));
        }
    }

    @Override
    public Context getContext() {
        // Returns the host activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is treated as a picked picture and handed to the crop step, which reports back
        // under request 2. Request 2 goes to the presenter, which can then call showHeadImage.
        // Other codes are ignored.
        switch (requestCode) {
            // picture picked, crop it next
            case 1:
                ActivityUtils.startPhotoZoom(data, this);
                break;
            // cropped picture ready
            case 2:
                presenter.showPhoto(data);
                break;
            default:
                break;
        }

    }
}
