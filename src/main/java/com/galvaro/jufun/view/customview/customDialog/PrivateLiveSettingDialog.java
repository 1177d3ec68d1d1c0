/*
 * A full-screen fragment, shown as a dialog, for editing a private live room's password and
 * picking the users and other entries to invite. onCreateView binds the views, registers a
 * back-press listener, injects a presenter and hands it the argument bundle, then wires the input
 * listeners. The presenter reports back through updateDatas, updateSelectDatas, setPasswordHint
 * and finish, which refresh the list, side index, selection counts and password field. The confirm
 * button passes the adapter's selection and the typed password to the presenter. onDestroyView
 * detaches the presenter and unregisters the back listener.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Stream;
import com.galvaro.jufun.R;
import com.galvaro.jufun.di.components.DaggerPrivateLiveSettingDialogComponent;
import com.galvaro.jufun.di.modules.PrivateLiveSettingDialogModule;
import com.galvaro.jufun.listener.OnBackPressedListener;
import com.galvaro.jufun.presenter.PrivateLiveSettingPresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.PrivateLiveSettingAdapter;
import com.galvaro.jufun.view.customview.KratosEditText;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.NormalTypeFaceEditText;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.NumTextView;
import com.galvaro.jufun.view.customview.SideBar;
import com.galvaro.jufun.view.customview.decoration.PinnedHeaderItemDecoration;
import com.galvaro.jufun.view.fragment.BaseFragment;
import com.galvaro.jufun.view.impl.PrivateLiveSettingView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PrivateLiveSettingDialog extends BaseFragment
        implements
        PrivateLiveSettingView {

    /**
     * Bundle key for the room id that getCallingFragment stores; the bundle reaches the presenter
     * through init(getArguments()).
     */
    public static final String EXTRA_KEY_ROOM_ID = "room_id";

    /**
     * Bundle key for the current password, stored next to the room id by getCallingFragment.
     */
    public static final String EXTRA_KEY_PASSWORD = "password";

    /**
     * Kept in a final field so the instance added in onCreateView is the same one removed in
     * onDestroyView. commitAllowingStateLoss lets the removal run even after the activity has
     * saved its state.
     */
    private final OnBackPressedListener onBackPressedListener = () -> {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        return true;
    };

    /**
     * Set by ButterKnife.bind in onCreateView; the null check in onDestroyView covers the case
     * where binding never happened.
     */
    private Unbinder unbinder;

    @Inject
    PrivateLiveSettingPresenter privateLiveSettingPresenter;

    @BindView(R.id.back_icon)
    ImageView backIcon;

    @BindView(R.id.help_button)
    View helpButton;

    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;

    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarMoreOperation;

    @BindView(R.id.private_live_setting_pw_title)
    NormalTypeFaceTextView privateLiveSettingPwTitle;

    @BindView(R.id.pw_setting_edit)
    NormalTypeFaceEditText pwSettingEdit;

    @BindView(R.id.private_live_setting_pw_des)
    NormalTypeFaceTextView privateLiveSettingPwDes;

    @BindView(R.id.private_live_setting_invite_des)
    NormalTypeFaceTextView privateLiveSettingInviteDes;

    @BindView(R.id.private_live_setting_recycler_view)
    RecyclerView privateLiveSettingRecyclerView;

    @BindView(R.id.search_textview)
    TextView searchTextview;

    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.search_friend_cancel)
    KratosTextView searchFriendCancel;
    @BindView(R.id.search_friend_input_ed)
    KratosEditText searchFriendInputEd;
    @BindView(R.id.search_parent_layout)
    RelativeLayout searchParentLayout;
    @BindView(R.id.mask)
    View mask;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.header_background_view)
    View headerBackgroundView;
    @BindView(R.id.pw_setting_layout)
    LinearLayout pwSettingLayout;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    @BindView(R.id.list_layout)
    RelativeLayout listLayout;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.to_search_layout)
    RelativeLayout toSearchLayout;
    @BindView(R.id.invite_person_num)
    NumTextView invitePersonNum;
    @BindView(R.id.invite_person_su)
    NormalTypeFaceTextView invitePersonSu;
    @BindView(R.id.invite_group_num)
    NumTextView inviteGroupNum;
    @BindView(R.id.invite_group_su)
    NormalTypeFaceTextView inviteGroupSu;
    @BindView(R.id.invite_num_layout)
    LinearLayout inviteNumLayout;
    @BindView(R.id.add_friend_layout)
    LinearLayout addFriendLayout;

    /**
     * Created lazily by the first non-empty updateDatas call. Until then it stays null, so the
     * confirm button sends a null selection.
     */
    private PrivateLiveSettingAdapter privateLiveSettingAdapter;

    /**
     * Pinned section-header decoration. updateDatas removes it for search results and replaces it
     * with a fresh instance for full lists.
     */
    private PinnedHeaderItemDecoration pinnedHeaderItemDecoration;

    private View rootView;

    public PrivateLiveSettingDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.private_live_setting_dialog, container, false);
        // Binding must come before initViewData and addListener, since both touch the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        ((BaseActivity) getActivity()).addOnBackPressedListener(onBackPressedListener);
        initViewData();
        addListener();
        return rootView;
    }


    private void initViewData() {
        // Injection must finish before the presenter is used on the next line; the module is built
        // with this fragment as the view.
        DaggerPrivateLiveSettingDialogComponent.builder()
                .privateLiveSettingDialogModule(new PrivateLiveSettingDialogModule(this))
                .build().inject(this);
        // Passes the bundle from getCallingFragment, holding the room id and password keys, to the
        // presenter.
        privateLiveSettingPresenter.init(getArguments());
        backIcon.setVisibility(View.GONE);
        helpButton.setVisibility(View.GONE);
        privateLiveSettingPwDes.setVisibility(View.GONE);
        privateLiveSettingInviteDes.setVisibility(View.GONE);
        headerBackgroundView.setBackgroundResource(R.color.translucent);
        headerBarMoreOperation.setText(R.string.sure_text);
        headerBarTitleText.setText(R.string.private_setting_live_setting);
        privateLiveSettingPwTitle.setText(R.string.change_private_live_setting_pw_title);
        headerBarTitleText.setTextColor(getResources().getColor(R.color.black));
    }

    private void addListener() {
        // Hides the soft keyboard once the password field loses focus.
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
                // The text is read from the field rather than from s. Null, empty or
                // whitespace-only input (e.g. "   ") restores the full list; anything else,
                // untrimmed, goes to searchFriends.
                String searchContent = searchFriendInputEd.getText().toString();
                if (TextUtils.isEmpty(searchContent)
                        || TextUtils.isEmpty(searchContent.trim())) {
                    privateLiveSettingPresenter.showAllResult();
                } else {
                    privateLiveSettingPresenter.searchFriends(searchContent);
                }
            }
        });

        searchFriendInputEd.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                SystemUtils.hideInputMethod(v);
            }
        });
        // Clearing the text fires afterTextChanged with empty input, so the presenter also
        // restores the full list before the search bar is swapped back for the search entry row.
        searchFriendCancel.setOnClickListener(v -> {
            searchFriendInputEd.setText("");
            SystemUtils.hideInputMethod(searchFriendInputEd);
            toSearchLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
        });

        // Switches into search mode: it hides the entry row, shows the input bar, then focuses the
        // field and opens the keyboard.
        toSearchLayout.setOnClickListener(v -> {
            toSearchLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            searchFriendInputEd.requestFocus();
            SystemUtils.showInputMethod(searchFriendInputEd);
        });

        headerBarMoreOperation.setOnClickListener(v -> {
            // Sends the adapter's current selection, or null if no list was ever shown, along with
            // the raw password text.
            privateLiveSettingPresenter.updatePrivateLive(privateLiveSettingAdapter != null ?
                    privateLiveSettingAdapter.getSelectItems() : null, pwSettingEdit.getText().toString());
        });

        // The root fills the screen behind the content. Any ACTION_DOWN that reaches it closes the
        // keyboard and removes the fragment, and returning true consumes every event so nothing
        // falls through to views underneath.
        rootView.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    SystemUtils.hideInputMethod(searchFriendInputEd);
                    getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                    break;
                }
            }
            return true;
        });

        // Consuming all touches here stops taps inside the content from reaching the root
        // listener, which would otherwise dismiss the dialog.
        contentLayout.setOnTouchListener((v, event) -> {
            return true;
        });
    }

    /**
     * Removes the fragment the same way as the back-press and outside-tap paths.
     */
    @Override
    public void finish() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public void updateDatas(List<PrivateLiveSettingPresenter.Item> items, boolean isCallBackSearchData) {
        // A null or empty list hides the RecyclerView and leaves the side bar as it was, because
        // setSlidBarContent runs only for non-empty data.
        if (items == null || items.isEmpty()) {
            privateLiveSettingRecyclerView.setVisibility(View.GONE);
        } else {
            privateLiveSettingRecyclerView.setVisibility(View.VISIBLE);
            if (privateLiveSettingAdapter == null) {
                // One-time RecyclerView setup on the first non-empty data. Later calls reuse the
                // adapter and only swap its items.
                privateLiveSettingAdapter = new PrivateLiveSettingAdapter(getContext(), items);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                privateLiveSettingRecyclerView.setLayoutManager(linearLayoutManager);
                privateLiveSettingRecyclerView.setHasFixedSize(true);
                privateLiveSettingRecyclerView.setItemAnimator(new DefaultItemAnimator());

                pinnedHeaderItemDecoration = new PinnedHeaderItemDecoration();
                privateLiveSettingRecyclerView.addItemDecoration(pinnedHeaderItemDecoration);
                privateLiveSettingRecyclerView.setItemAnimator(new DefaultItemAnimator());
                privateLiveSettingRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                privateLiveSettingRecyclerView.setAdapter(privateLiveSettingAdapter);
            } else {
                // isCallBackSearchData chooses the header mode. Search results drop the
                // pinned-header decoration, while a full list gets a fresh one added.
                privateLiveSettingAdapter.setItems(items);
                privateLiveSettingAdapter.notifyDataSetChanged();
                if (isCallBackSearchData) {
                    privateLiveSettingRecyclerView.removeItemDecoration(pinnedHeaderItemDecoration);
                } else {
                    privateLiveSettingRecyclerView.removeItemDecoration(pinnedHeaderItemDecoration);
                    pinnedHeaderItemDecoration = new PinnedHeaderItemDecoration();
                    privateLiveSettingRecyclerView.addItemDecoration(pinnedHeaderItemDecoration);
                }
            }
            // The side index is rebuilt from the same items that are now shown.
            setSlidBarContent(items);
        }
    }


    @Override
    public void updateSelectDatas(List<PrivateLiveSettingPresenter.Item> selectItems) {
        // Only items of type ARROW are counted. Items with content type USER are counted as
        // persons, and every other content type is counted as a group.
        if (selectItems == null || selectItems.isEmpty()) {
            inviteNumLayout.setVisibility(View.GONE);
        } else {
            List<PrivateLiveSettingPresenter.Item> selectGroupItem = new ArrayList<>();
            List<PrivateLiveSettingPresenter.Item> selectPersonItem = new ArrayList<>();
            Stream.of(selectItems).forEach(value -> {
                if (value.getType() == PrivateLiveSettingPresenter.Item.Type.ARROW) {
                    if (value.getContentType() == PrivateLiveSettingPresenter.Item.ContentType.USER) {
                        selectPersonItem.add(value);
                    } else {
                        selectGroupItem.add(value);
                    }
                }
            });
            if (selectPersonItem.isEmpty()) {
                invitePersonNum.setVisibility(View.GONE);
                invitePersonSu.setVisibility(View.GONE);
            } else {
                invitePersonNum.setVisibility(View.VISIBLE);
                invitePersonNum.setText(String.valueOf(selectPersonItem.size()));
                invitePersonSu.setVisibility(View.VISIBLE);
            }


            if (selectGroupItem.isEmpty()) {
                inviteGroupNum.setVisibility(View.GONE);
                inviteGroupSu.setVisibility(View.GONE);
            } else {
                inviteGroupNum.setVisibility(View.VISIBLE);
                // With 2 persons and 3 groups the texts read "2" and ",3". With no persons the
                // group text is just "3", so no leading comma appears.
                inviteGroupNum.setText((selectPersonItem.isEmpty() ? "" : ",")
                        + String.valueOf(selectGroupItem.size()));
                inviteGroupSu.setVisibility(View.VISIBLE);
            }
            inviteNumLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the host activity, which the adapter and the side-bar string lookups use as their
     * context.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void setPasswordHint(String password) {
        // A null or empty password leaves the field unchanged. Otherwise the cursor is placed
        // after the last character.
        if (!TextUtils.isEmpty(password)) {
            pwSettingEdit.setText(password);
            pwSettingEdit.setSelection(password.length());
        }
    }

    /**
     * Fills the side index from each named item's first character, e.g. "Alice", "Bob" give "A",
     * "B". An item whose name equals the "selected" string gets the select_char marker instead,
     * and items without a name add nothing.
     */
    private void setSlidBarContent(List<PrivateLiveSettingPresenter.Item> items) {
        sideBar.setVisibility(View.VISIBLE);
        sideBar.setIsGroup(true);
        sideBar.setTextColor(R.color.gray_ba);
        sideBar.setTextSize(SystemUtils.dpToPx(6.0F));
        sideBar.clearList();

        for (PrivateLiveSettingPresenter.Item item : items) {
            if (!TextUtils.isEmpty(item.getName())) {
                String name = item.getName();
                if (name.equals(getContext().getString(R.string.selected))) {
                    sideBar.addChar(getContext().getString(R.string.select_char));
                    continue;
                }
                sideBar.addChar(name.substring(0, 1));
            }
        }
        // requestLayout and invalidate make the side bar measure and draw the rebuilt character
        // list again.
        sideBar.requestLayout();
        sideBar.invalidate();
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(s -> {
            //该字母首次出现的位置

            if (privateLiveSettingAdapter != null && privateLiveSettingRecyclerView != null) {
                // A result of -1 means no list position matches the letter, so no scroll happens.
                // Otherwise that position is scrolled to the top with zero offset.
                int position = privateLiveSettingAdapter.getPositionForSection(s);
                if (position != -1) {
                    ((LinearLayoutManager) privateLiveSettingRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }
            }
        });
    }

    /**
     * Detaches the presenter, unregisters the back listener and unbinds the views, so nothing
     * keeps acting on this fragment's views once they are destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        privateLiveSettingPresenter.detachView();
        ((BaseActivity) getActivity()).removeOnBackPressedListener(onBackPressedListener);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Factory that creates the fragment and stores the room id and password in its arguments for
     * the presenter's init to receive.
     */
    public static PrivateLiveSettingDialog getCallingFragment(String roomId, String password) {
        PrivateLiveSettingDialog privateLiveSettingDialog = new PrivateLiveSettingDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_KEY_ROOM_ID, roomId);
        bundle.putString(EXTRA_KEY_PASSWORD, password);
        privateLiveSettingDialog.setArguments(bundle);
        return privateLiveSettingDialog;
    }
}
