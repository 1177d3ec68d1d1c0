/*
 * Fragment screen for setting up a private live session: it takes a password, lets the user pick
 * friends and groups from a list with a letter side index and a search box, and can show a help
 * popup. onCreateView inflates and binds the views, has Dagger inject a presenter built around
 * this fragment, starts that presenter and wires the listeners. From then on the presenter pushes
 * the list contents through updateDatas and the selection counts through updateSelectDatas. The
 * header action button sends the adapter's selected items and the typed password back to the
 * presenter. onDestroyView unbinds the views and detaches the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Stream;
import com.galvaro.jufun.R;
import com.galvaro.jufun.di.components.DaggerPrivateLiveSettingFragmentComponent;
import com.galvaro.jufun.di.modules.PrivateLiveSettingFragmentModule;
import com.galvaro.jufun.presenter.PrivateLiveSettingPresenter;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.adapter.PrivateLiveSettingAdapter;
import com.galvaro.jufun.view.customview.KratosEditText;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.NormalTypeFaceEditText;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.NumTextView;
import com.galvaro.jufun.view.customview.SideBar;
import com.galvaro.jufun.view.customview.decoration.PinnedHeaderItemDecoration;
import com.galvaro.jufun.view.impl.PrivateLiveSettingView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the view interface that the presenter calls back into; the list adapter and its pinned
 * header decoration are created lazily, on the first non-empty data.
 */
public class PrivateLiveSettingFragment extends BaseFragment implements PrivateLiveSettingView {

    @BindView(R.id.pw_setting_edit)
    NormalTypeFaceEditText pwSettingEdit;
    @BindView(R.id.invite_num_layout)
    LinearLayout inviteNumLayout;
    @BindView(R.id.invite_person_num)
    NumTextView invitePersonNum;
    @BindView(R.id.invite_person_su)
    NormalTypeFaceTextView invitePersonSu;
    @BindView(R.id.invite_group_num)
    NumTextView inviteGroupNum;
    @BindView(R.id.invite_group_su)
    NormalTypeFaceTextView inviteGroupSu;

    @BindView(R.id.search_parent_layout)
    RelativeLayout searchParentLayout;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.search_textview)
    TextView searchTextview;
    @BindView(R.id.search_friend_input_ed)
    KratosEditText searchFriendInputEd;
    @BindView(R.id.search_friend_cancel)
    KratosTextView searchFriendCancel;

    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.to_search_layout)
    RelativeLayout toSearchLayout;
    @BindView(R.id.add_friend_layout)
    LinearLayout addFriendLayout;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.private_live_setting_recycler_view)
    RecyclerView privateLiveSettingRecyclerView;
    @BindView(R.id.side_bar)
    SideBar sideBar;

    @BindView(R.id.private_live_setting_pw_title)
    NormalTypeFaceTextView privateLiveSettingPwTitle;
    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarMoreOperation;

    @BindView(R.id.private_live_setting_pw_des)
    NormalTypeFaceTextView privateLiveSettingPwDes;
    @BindView(R.id.private_live_setting_invite_des)
    NormalTypeFaceTextView privateLiveSettingInviteDes;

    @BindView(R.id.help_button)
    View helpButton;
    @BindView(R.id.pw_setting_layout)
    LinearLayout pwSettingLayout;

    @BindView(R.id.mask)
    View mask;

    /**
     * Popup and its inflated content are created on the first help tap and reused on later taps.
     */
    private PopupWindow helpWindow;
    private View helpWindowContent;


    /**
     * Filled by Dagger in initViewData; until onCreateView has run it is null, so every listener
     * and callback below depends on that order.
     */
    @Inject
    PrivateLiveSettingPresenter privateLiveSettingPresenter;
    private Unbinder unbinder;

    /**
     * Stays null until updateDatas first receives a non-empty list; until then the create action
     * passes a null selection.
     */
    private PrivateLiveSettingAdapter privateLiveSettingAdapter;
    /**
     * Kept in a field so it can be removed before the list is refreshed.
     */
    private PinnedHeaderItemDecoration pinnedHeaderItemDecoration;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view itself.
        View view = inflater.inflate(R.layout.private_live_setting_layout, container, false);
        // Views are bound before initViewData, so the presenter started there and the listeners
        // added next operate on bound fields.
        unbinder = ButterKnife.bind(this, view);
        initViewData();
        addListener();
        return view;
    }

    private void initViewData() {
        // The module is built with this fragment as its view; inject must finish before init,
        // which is called on the injected field.
        DaggerPrivateLiveSettingFragmentComponent.builder().privateLiveSettingFragmentModule(new PrivateLiveSettingFragmentModule(this)).build().inject(this);
        privateLiveSettingPresenter.init();

        privateLiveSettingPwDes.setVisibility(View.GONE);
        privateLiveSettingInviteDes.setVisibility(View.GONE);
    }

    private void addListener() {
        // Keyboards are hidden from both inputs before the activity finishes, so none stays open.
        backIcon.setOnClickListener((v) -> {
            SystemUtils.hideInputMethod(searchFriendInputEd);
            SystemUtils.hideInputMethod(pwSettingEdit);
            getActivity().finish();
        });

        // Hides the keyboard as soon as the password field loses focus.
        pwSettingEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                SystemUtils.hideInputMethod(v);
            }
        });

        searchFriendInputEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchContent = searchFriendInputEd.getText().toString();
                // Whitespace-only text counts as empty: "  " trims to "", so showAllResult
                // restores the full list, while "ab " is passed untrimmed to searchFriends.
                if (!TextUtils.isEmpty(searchContent) && !TextUtils.isEmpty(searchContent.trim())) {
                    privateLiveSettingPresenter.searchFriends(searchContent);
                } else {
                    privateLiveSettingPresenter.showAllResult();
                }
            }
        });

        // Returning false leaves the editor action unconsumed, so the default handling still runs
        // after the keyboard is hidden.
        searchFriendInputEd.setOnEditorActionListener((v, actionId, event) -> {
            SystemUtils.hideInputMethod(v);
            return false;
        });

        searchFriendCancel.setOnClickListener((v1) -> {
            // Clearing the text fires afterTextChanged with empty content, which triggers
            // showAllResult before the bar collapses back.
            searchFriendInputEd.setText("");
            SystemUtils.hideInputMethod(searchFriendInputEd);
            toSearchLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
        });
        // Expands the search bar and moves focus and the keyboard into it.
        toSearchLayout.setOnClickListener(v -> {
            toSearchLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            searchFriendInputEd.requestFocus();
            SystemUtils.showInputMethod(searchFriendInputEd);
        });

        headerBarMoreOperation.setOnClickListener(v -> {
            // The password is passed as raw text and may be empty; the selection is null if no
            // list has loaded yet.
            privateLiveSettingPresenter.createPrivateLive(privateLiveSettingAdapter!=null?privateLiveSettingAdapter.getSelectItems():null, pwSettingEdit.getText().toString());
            SystemUtils.hideInputMethod(searchFriendInputEd);
            SystemUtils.hideInputMethod(pwSettingEdit);
        });

        helpButton.setOnClickListener(view -> showHelpWindow(view, R.layout.help_dialog_popwindow));
    }

    /**
     * Inflates the content once with a null root and wraps it in a focusable, wrap-content popup
     * with a transparent background.
     */
    private void showHelpWindow(@NonNull View parent, int layoutId) {
        if (helpWindowContent == null) {
            helpWindowContent = LayoutInflater.from(getActivity()).inflate(layoutId, null);
        }
        if (helpWindow == null) {
            if (helpWindowContent != null) {
                helpWindow = new PopupWindow(helpWindowContent, LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, true);
                helpWindow.setTouchable(true);
                Drawable popBackground = new ColorDrawable(Color.TRANSPARENT);
                helpWindow.setBackgroundDrawable(popBackground);
            }
        }

        // The popup is shifted 146 dp, converted to pixels, to the left of the anchor's left edge,
        // below the anchor.
        int px = DisplayUtils.dipToPx(getActivity(), 146);
        helpWindow.showAsDropDown(parent, -px, 0);
        helpWindow.update();
        // The mask stays visible while the popup is open; the dismiss listener, set again on each
        // show, hides it.
        mask.setVisibility(View.VISIBLE);
        helpWindow.setOnDismissListener(() -> mask.setVisibility(View.GONE));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Detaches the presenter after unbinding, so it stops holding this view once the bound
        // fields are released.
        privateLiveSettingPresenter.detachView();
    }

    /**
     * Factory that returns a new fragment with an empty arguments bundle.
     */
    public static PrivateLiveSettingFragment getCallingFragment() {
        PrivateLiveSettingFragment liveSettingFragment = new PrivateLiveSettingFragment();

        Bundle bundle = new Bundle();
        liveSettingFragment.setArguments(bundle);

        return liveSettingFragment;
    }


    @Override
    public void finish() {
        // getActivity is null once the fragment is detached, and the call is then skipped.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setPasswordHint(String hint) {
    }


    /**
     * Non-empty data shows the list: the first call builds the adapter and sets up the
     * RecyclerView, and later calls swap the items in. Search results drop the pinned section
     * headers, while a full list gets a fresh decoration. In both cases the side index is then
     * rebuilt from the same items.
     */
    @Override
    public void updateDatas(List<PrivateLiveSettingPresenter.Item> selectItems, boolean isCallBackSearchData) {

        if (selectItems != null && !selectItems.isEmpty()) {
            addFriendLayout.setVisibility(View.VISIBLE);
            privateLiveSettingRecyclerView.setVisibility(View.VISIBLE);

            if (privateLiveSettingAdapter == null) {
                privateLiveSettingAdapter = new PrivateLiveSettingAdapter(getContext(), selectItems);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                privateLiveSettingRecyclerView.setLayoutManager(linearLayoutManager);
                privateLiveSettingRecyclerView.setHasFixedSize(true);
                privateLiveSettingRecyclerView.setItemAnimator(new DefaultItemAnimator());
                pinnedHeaderItemDecoration = new PinnedHeaderItemDecoration();
                privateLiveSettingRecyclerView.addItemDecoration(pinnedHeaderItemDecoration);
                privateLiveSettingRecyclerView.setItemAnimator(new DefaultItemAnimator());
                privateLiveSettingRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                privateLiveSettingRecyclerView.setAdapter(privateLiveSettingAdapter);
            } else {
                privateLiveSettingAdapter.setItems(selectItems);
                privateLiveSettingAdapter.notifyDataSetChanged();
                if (isCallBackSearchData) {
                    // After a search the field still refers to the removed decoration; the next
                    // full refresh removes it again and then adds a new one.
                    privateLiveSettingRecyclerView.removeItemDecoration(pinnedHeaderItemDecoration);
                } else {
                    privateLiveSettingRecyclerView.removeItemDecoration(pinnedHeaderItemDecoration);
                    pinnedHeaderItemDecoration = new PinnedHeaderItemDecoration();
                    privateLiveSettingRecyclerView.addItemDecoration(pinnedHeaderItemDecoration);
                }
            }
            //初始化侧边栏
            setSlidBarContent(selectItems);

        } else {
            // An empty search result hides only the list; the add-friend area stays visible, so
            // the search bar remains usable.
            if (!isCallBackSearchData) {
                addFriendLayout.setVisibility(View.GONE);
            }
            privateLiveSettingRecyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Counts only ARROW items, split into USER items and all others (groups); a null or empty list
     * hides the whole count row.
     */
    @Override
    public void updateSelectDatas(List<PrivateLiveSettingPresenter.Item> selectItems) {
        if (selectItems != null && !selectItems.isEmpty()) {
            List<PrivateLiveSettingPresenter.Item> selectGroupItem = new ArrayList<>();
            List<PrivateLiveSettingPresenter.Item> selectPersonItem = new ArrayList<>();
            Stream.of(selectItems)
                    .forEach(value -> {
                        if (value.getType() == PrivateLiveSettingPresenter.Item.Type.ARROW) {
                            if (value.getContentType() == PrivateLiveSettingPresenter.Item.ContentType.USER) {
                                selectPersonItem.add(value);
                            } else {
                                selectGroupItem.add(value);
                            }

                        }
                    });
            //设置选中的个人好友
            if (selectPersonItem.isEmpty()) {
                invitePersonNum.setVisibility(View.GONE);
                invitePersonSu.setVisibility(View.GONE);
            } else {
                invitePersonNum.setVisibility(View.VISIBLE);
                invitePersonNum.setText(String.valueOf(selectPersonItem.size()));
                invitePersonSu.setVisibility(View.VISIBLE);
            }

            //设置选中的讨论组数量

            if (selectGroupItem.isEmpty()) {
                inviteGroupNum.setVisibility(View.GONE);
                inviteGroupSu.setVisibility(View.GONE);
            } else {
                inviteGroupNum.setVisibility(View.VISIBLE);
                // The group count gets a comma prefix when a person count is shown: 2 people and 3
                // groups display "2" and ",3".
                inviteGroupNum.setText((selectPersonItem.isEmpty() ? "" : ",") + String.valueOf(selectGroupItem.size()));
                inviteGroupSu.setVisibility(View.VISIBLE);
            }
            inviteNumLayout.setVisibility(View.VISIBLE);
        } else {
            inviteNumLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the letter index from scratch, one entry per named item. Each item adds its first
     * character, except an item named exactly the "selected" string, which adds select_char
     * instead. Items with empty names are skipped.
     */
    private void setSlidBarContent(List<PrivateLiveSettingPresenter.Item> datas) {
        sideBar.setVisibility(View.VISIBLE);
        sideBar.setIsGroup(true);
        sideBar.setTextColor(R.color.gray_ba);
        // The text size is 8 dp converted to pixels.
        sideBar.setTextSize(SystemUtils.dpToPx(8.0F));
        sideBar.clearList();
        for (PrivateLiveSettingPresenter.Item data : datas) {
            if (!TextUtils.isEmpty(data.getName())) {
                String name = data.getName();
                if (name.equals(getString(R.string.selected))) {
                    sideBar.addChar(getString(R.string.select_char));
                } else {
                    sideBar.addChar(name.substring(0, 1));
                }
            }
        }
        // The side bar is laid out and drawn again, so the new character list is measured and
        // shown.
        sideBar.requestLayout();
        sideBar.invalidate();
        // Maps a touched letter to an adapter position, where -1 means no matching section, and
        // scrolls that item to the top; each rebuild replaces this listener.
        sideBar.setOnTouchingLetterChangedListener(s -> {
            if (privateLiveSettingAdapter != null) {
                if (privateLiveSettingRecyclerView != null) {
                    int position = privateLiveSettingAdapter.getPositionForSection(s);
                    if (position != -1) {
                        ((LinearLayoutManager) privateLiveSettingRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                    }
                }
            }
        });
    }

    /**
     * Returns the host activity, so this is null while detached; updateDatas builds the adapter
     * with it.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }
}
