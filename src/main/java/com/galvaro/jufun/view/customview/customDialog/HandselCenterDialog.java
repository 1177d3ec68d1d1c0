/*
 * Shows a center dialog that loads a paged list of users for one user id. The first three entries
 * fill a header with avatar, nickname, level icons and blue-diamond count, and the rest become
 * RecyclerView rows. Builder.create builds the dialog and calls setUserId, which creates the
 * adapter and presenter and asks the presenter to load. The presenter answers through updateList
 * from HandselListView. Scrolling to the bottom asks for the next page, and detaching from the
 * window detaches the presenter.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.HandselCount;
import com.galvaro.jufun.data.api.response.HandselUser;
import com.galvaro.jufun.presenter.HandselListFragmentPresenter;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.HandselListAdapter;
import com.galvaro.jufun.view.customview.LevelIcon;
import com.galvaro.jufun.view.customview.RecyclerViewHeader;
import com.galvaro.jufun.view.customview.StrokeTextView;
import com.galvaro.jufun.view.impl.HandselListView;

import java.util.ArrayList;
import java.util.List;

public class HandselCenterDialog extends CenterDialog implements HandselListView {
    /**
     * Kept so the header tap handlers can cast it to BaseActivity for navigation, so the dialog's
     * context must be a BaseActivity.
     */
    private Context context;
    @BindView(R.id.recharge_recycler)
    RecyclerView rechargeRecycler;
    @BindView(R.id.recharge_confirm)
    TextView rechargeConfirm;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.empty_layout)
    ViewGroup emptyLayout;
    /**
     * Stays null until setUserId runs initRecyclerView, and updateList skips all rendering while
     * it is null.
     */
    private HandselListAdapter adapter;

    /**
     * Created in initRecyclerView rather than in the constructor, so the scroll listener and
     * onDetachedFromWindow rely on setUserId having run first, as Builder.create ensures.
     */
    private HandselListFragmentPresenter presenter;

    /**
     * These fields hold the header's three top slots, the wrapper around slots two and three, and
     * the divider below them; they are looked up once the header is attached.
     */
    private ViewGroup userTop1, userTop2, userTop3, top23Layout, split;
    private LevelIcon levelIcon1, levelIcon2, levelIcon3;

    private LevelIcon userVip1, userVip2, userVip3;

    /**
     * The same list object is handed to the adapter at construction and in updateList, which
     * clears and refills it in place.
     */
    private List<HandselUser> users = new ArrayList<>();

    /**
     * The constructor is private so dialogs come only from Builder. The layout must be set before
     * ButterKnife.bind because binding looks up views in it, and addListener needs the bound
     * recycler.
     */
    private HandselCenterDialog(Context context) {
        super(context);
        this.context = context;
        setContentView(R.layout.handsel_center_dialog_layout);
        ButterKnife.bind(this);
        addListener();
    }

    private void addListener() {
        rechargeRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Load the next page once scrolling stops at the very bottom of the list
                if (newState == 0) {

                    RecyclerView.LayoutManager layout = recyclerView.getLayoutManager();
                    // Takes the adapter position of the last child currently laid out; if that is
                    // the final item, the end of the data is on screen.
                    int lastChildPosition = layout.getPosition(layout.getChildAt(layout.getChildCount() - 1));
                    if (lastChildPosition == layout.getItemCount() - 1) {
                        View bottomChildView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                        int listBottom = bottomChildView.getBottom();

                        // Also requires the last row's bottom edge to sit at the recycler's
                        // bottom, so a last row that is only partly shown does not trigger
                        // loading.
                        if (listBottom == recyclerView.getBottom()) {
                            presenter.updateList(false);
                        }
                    }
                }
            }
        });

    }

    private void initRecyclerView() {
        // Attaching here is what lets the presenter's callbacks, such as updateList, reach this
        // dialog.
        presenter = new HandselListFragmentPresenter();
        presenter.attachView(this);
        adapter = new HandselListAdapter(context, users, true, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rechargeRecycler.setLayoutManager(layoutManager);
        rechargeRecycler.setHasFixedSize(true);
        rechargeRecycler.setAdapter(adapter);
        rechargeRecycler.setItemAnimator(new DefaultItemAnimator());
        rechargeRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The header layout holds the three top-user slots, and the lookups below keep its
        // sub-layouts for setTopInfo.
        RecyclerViewHeader header = RecyclerViewHeader.fromXml(context, R.layout.handsel_center_dialog_header_layout);
        header.attachTo(rechargeRecycler);
        userTop1 = (ViewGroup) header.findViewById(R.id.first_layout);
        userTop2 = (ViewGroup) header.findViewById(R.id.second_layout);
        userTop3 = (ViewGroup) header.findViewById(R.id.third_layout);
        top23Layout = (ViewGroup) header.findViewById(R.id.second_third_layout);
        split = (ViewGroup) header.findViewById(R.id.recharge_line_one);
        // Starts at the largest height until data arrives, because any value of 4 or more picks
        // the big size.
        setRecyclerViewHeight(4);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops presenter callbacks once the dialog leaves the window; the presenter must already
        // exist, which depends on setUserId having run.
        presenter.detachView();
    }

    /**
     * Order matters here: initRecyclerView creates the presenter and adapter before init starts
     * loading for the given id.
     */
    private void setUserId(int useId) {
        initRecyclerView();
        presenter.init(useId);
        rechargeConfirm.setOnClickListener(v -> dismiss());

    }

    /**
     * Maps an entry count to one of three dimension resources: 0 or 1 gives the small height, 2 or
     * 3 the normal one, and 4 or more the big one, so 5 entries yields the big size.
     */
    private void setRecyclerViewHeight(int size) {
        ViewGroup.LayoutParams params = contentLayout.getLayoutParams();
        if (size <= 1) {
            params.height = getContext().getResources().getDimensionPixelOffset(R.dimen.center_dialog_small_size);
        } else if (size <= 3) {
            params.height = getContext().getResources().getDimensionPixelOffset(R.dimen.center_dialog_normal_size);
        } else {
            params.height = getContext().getResources().getDimensionPixelOffset(R.dimen.center_dialog_big_size);
        }
        contentLayout.setLayoutParams(params);
    }

    /**
     * Fills up to three header slots from the first three entries and hides each slot the list is
     * too short for. For 2 entries, slots one and two show while slot three and the divider are
     * hidden.
     */
    private void setTopInfo(List<HandselUser> target) {
        int size = target.size();
        if (size > 0) {
            userTop1.setVisibility(View.VISIBLE);
            HandselUser user1 = target.get(0);
            // Avatar, nickname, level icons and the profile tap are set only when basic info is
            // present, but the diamond count below is shown either way.
            if (user1.getUserBasicInfo() != null) {
                SimpleDraweeView firstAvatar = (SimpleDraweeView) userTop1.findViewById(R.id.first_avatar);
                SimpleDraweeRequestUtils.showMidUserAvatarImage(getContext(), user1.getUserBasicInfo().getAvatar(), firstAvatar);
                StrokeTextView firstTitle = (StrokeTextView) userTop1.findViewById(R.id.first_title);
                // Casting the context to BaseActivity assumes the dialog was built from one; any
                // other context throws when the slot is tapped.
                userTop1.setOnClickListener(v -> ((BaseActivity) context).getNavigator().navigateToOtherProfileFromUser(context, user1.getUserBasicInfo()));
                firstTitle.setText(user1.getUserBasicInfo().getNickName());
                levelIcon1 = (LevelIcon) userTop1.findViewById(R.id.first_crown_level_icon);
                userVip1 = (LevelIcon) userTop1.findViewById(R.id.first_crown_user_vip);
                levelIcon1.setLevel(userVip1, user1.getUserBasicInfo().getGrade(), user1.getUserBasicInfo().getVip());
            }
            TextView firstNum = (TextView) userTop1.findViewById(R.id.first_num);
            firstNum.setText(String.valueOf(user1.getBlueDiamond()));
        } else {
            userTop1.setVisibility(View.GONE);
        }

        if (size > 1) {
            // Slots two and three share top23Layout, which shows as soon as a second entry exists.
            top23Layout.setVisibility(View.VISIBLE);
            userTop2.setVisibility(View.VISIBLE);
            HandselUser user2 = target.get(1);
            if (user2.getUserBasicInfo() != null) {
                SimpleDraweeView secondAvatar = (SimpleDraweeView) userTop2.findViewById(R.id.second_avatar);
                SimpleDraweeRequestUtils.showMidUserAvatarImage(getContext(), user2.getUserBasicInfo().getAvatar(), secondAvatar);
                StrokeTextView secondTitle = (StrokeTextView) userTop2.findViewById(R.id.second_title);
                userTop2.setOnClickListener(v -> ((BaseActivity) context).getNavigator().navigateToOtherProfileFromUser(context, user2.getUserBasicInfo()));
                secondTitle.setText(user2.getUserBasicInfo().getNickName());
                levelIcon2 = (LevelIcon) userTop2.findViewById(R.id.second_crown_level_icon);
                userVip2 = (LevelIcon) userTop2.findViewById(R.id.second_crown_user_vip);
                levelIcon2.setLevel(userVip2, user2.getUserBasicInfo().getGrade(), user2.getUserBasicInfo().getVip());
            }
            TextView secondNum = (TextView) userTop2.findViewById(R.id.second_num);
            secondNum.setText(String.valueOf(user2.getBlueDiamond()));
        } else {
            top23Layout.setVisibility(View.GONE);
            userTop2.setVisibility(View.GONE);
        }

        if (size > 2) {
            userTop3.setVisibility(View.VISIBLE);
            HandselUser user3 = target.get(2);
            if (user3.getUserBasicInfo() != null) {
                SimpleDraweeView thirdAvatar = (SimpleDraweeView) userTop3.findViewById(R.id.third_avatar);
                SimpleDraweeRequestUtils.showMidUserAvatarImage(getContext(), user3.getUserBasicInfo().getAvatar(), thirdAvatar);
                StrokeTextView thirdTitle = (StrokeTextView) userTop3.findViewById(R.id.third_title);
                userTop3.setOnClickListener(v -> ((BaseActivity) context).getNavigator().navigateToOtherProfileFromUser(context, user3.getUserBasicInfo()));
                thirdTitle.setText(user3.getUserBasicInfo().getNickName());
                levelIcon3 = (LevelIcon) userTop3.findViewById(R.id.third_crown_level_icon);
                userVip3 = (LevelIcon) userTop3.findViewById(R.id.third_crown_user_vip);
                levelIcon3.setLevel(userVip3, user3.getUserBasicInfo().getGrade(), user3.getUserBasicInfo().getVip());
            }
            TextView thirdNum = (TextView) userTop3.findViewById(R.id.third_num);
            thirdNum.setText(String.valueOf(user3.getBlueDiamond()));
        } else {
            userTop3.setVisibility(View.GONE);
        }
        // The divider appears only when a fourth entry exists, that is, when the list under the
        // header has rows.
        if (size > 3) {
            split.setVisibility(View.VISIBLE);
        } else {
            split.setVisibility(View.GONE);
        }
    }

    /**
     * The presenter's finish request is ignored here; the dialog closes through the confirm button
     * or by cancelling.
     */
    @Override
    public void finish() {

    }

    @Override
    public void updateList(List<HandselUser> target, boolean isHasNext) {
        // The first three users go into the header, the rest into the list
        List<HandselUser> studios = null;
        // Null or empty data shows the empty view and leaves the list with no rows.
        if (target == null || target.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            rechargeRecycler.setVisibility(View.GONE);
            users.clear();
        } else {
            // subList(3, size) skips the three header entries, so with 5 entries the items at
            // indices 3 and 4 become list rows, and with 3 or fewer the list stays empty.
            if (target.size() > 3)
                studios = target.subList(3, target.size());
            users.clear();
            if (studios != null)
                users.addAll(studios);

        }
        // Rendering waits for initRecyclerView, and before that only the users list is updated.
        if (adapter != null) {
            adapter.setDataResult(users, isHasNext);
            adapter.notifyDataSetChanged();
            // A null result becomes an empty list so that setTopInfo hides every slot; the height
            // is sized from the full count, header entries included.
            List<HandselUser> topUsers = target != null ? target : new ArrayList<HandselUser>();
            setTopInfo(topUsers);
            setRecyclerViewHeight(topUsers.size());
        }
    }

    /**
     * Count updates from the presenter are not shown by this dialog.
     */
    @Override
    public void updateCount(HandselCount target) {

    }

    /**
     * Collects options and applies them to a new dialog; the user id is 0 if never set.
     */
    public static class Builder {
        private Context mContext;
        /**
         * Governs both back-button cancel and touch-outside cancel, and both are enabled by
         * default.
         */
        private boolean mCancelable = true;

        private DialogInterface.OnCancelListener mOnCancelListener;
        private int userId;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setCancelable(boolean canceable) {
            this.mCancelable = canceable;
            return this;
        }

        public Builder setOncancelListener(DialogInterface.OnCancelListener cancelListener) {
            this.mOnCancelListener = cancelListener;
            return this;
        }

        public Builder setUserId(int userId) {
            this.userId = userId;
            return this;
        }

        public HandselCenterDialog create() {
            HandselCenterDialog dialog = new HandselCenterDialog(mContext);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            dialog.setOnCancelListener(mOnCancelListener);
            // This call creates the presenter and adapter and starts loading, so a dialog that
            // skipped it would have neither.
            dialog.setUserId(userId);
            return dialog;
        }

        /**
         * Creates and shows the dialog, then returns it so the caller can dismiss it later.
         */
        public HandselCenterDialog show() {
            HandselCenterDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
