/*
 * Shows the invite-friends screen: a list whose adapter header holds the invite count, total
 * profit, rule link and two share buttons. onCreateView binds the layout, injects the presenter,
 * wires the listeners and the list, then asks the presenter for invite info and rules. The
 * presenter answers through updateInviteInfo, updateInviteList and notityItem. Scrolling to the
 * bottom asks for more friends until the presenter reports no more. onDestroyView unbinds the
 * views, closes any progress dialog and detaches the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.InviteFriend;
import com.galvaro.jufun.data.api.response.InviteInfo;
import com.galvaro.jufun.data.api.response.InviteRule;
import com.galvaro.jufun.di.components.DaggerInviteFragmentComponent;
import com.galvaro.jufun.di.modules.InviteFragmentModule;
import com.galvaro.jufun.presenter.InvitePresenter;
import com.galvaro.jufun.util.ImageUtils;
import com.galvaro.jufun.util.ShareUtils;
import com.galvaro.jufun.util.view.ToolBarUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.InviteFriendAdapter;
import com.galvaro.jufun.view.customview.FixedRecyclerView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.PullToRefreshFixedRecyclerView;
import com.galvaro.jufun.view.customview.RecyclerViewHeader;
import com.galvaro.jufun.view.customview.customDialog.InviteRuleDialog;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshBase;
import com.galvaro.jufun.view.impl.InviteView;

import java.util.List;

import javax.inject.Inject;

/**
 * Description:邀请好友界面
 */
public class InviteFragment extends BaseFragment implements InviteView {

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.imageview_share)
    ImageView imageviewShare;
    @BindView(R.id.recyclerview_friend)
    PullToRefreshFixedRecyclerView recyclerviewFriend;
    @BindView(R.id.header_root_view)
    ViewGroup headerRootView;
    @BindView(R.id.header_divider)
    View headerDivider;
    @BindView(R.id.v_placeholder)
    View vPlaceHolder;

    private InviteFriendAdapter inviteFriendAdapter;
    private FixedRecyclerView recyclerview;
    private View headerView;
    private View emptyView;
    private Unbinder unbinder;

    // 邀请信息相关view
    NormalTypeFaceTextView textviewInviteCount;
    NormalTypeFaceTextView textviewTotalProfit;
    NormalTypeFaceTextView textviewRules;
    LinearLayout layoutWechatInvite;
    LinearLayout layoutMomentInvite;

    @Inject
    InvitePresenter invitePresenter;

    private ProgressDialog dialog;

    public static InviteFragment getInstance() {
        return new InviteFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters here. initViewData injects the presenter and creates the header views,
        // adapter and recycler that addListener and initRecyclerview use, and the two presenter
        // requests need the injected presenter.
        View rootView = inflater.inflate(R.layout.invite_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        initRecyclerview();
        invitePresenter.getInviteInfo();
        invitePresenter.getInviteRules();
        return rootView;
    }

    private void initViewData() {
        //Dagger注入
        DaggerInviteFragmentComponent.builder()
                .inviteFragmentModule(new InviteFragmentModule(this))
                .build()
                .inject(this);
        headerBarTitleText.setText(R.string.invite_to);
        // Redraws the share icon from its drawable through ImageUtils.ChangeBmpColor with the
        // opaque-black ARGB value 0xff000000, then sets the resulting bitmap back.
        Bitmap bitmap = ImageUtils.drawableToBitmap(imageviewShare.getDrawable());
        imageviewShare.setImageBitmap(ImageUtils.ChangeBmpColor(bitmap, 0xff000000));

        // Must run before setHeaderView and the emptyView call below, since both use views it
        // creates.
        initHeadView();//用添加adapter的headview方式做
        // Pull gestures are off; paging relies on the scroll listener set up in initRecyclerview.
        recyclerviewFriend.setMode(PullToRefreshBase.Mode.DISABLED);
        recyclerview = recyclerviewFriend.getRefreshableView();
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        inviteFriendAdapter = new InviteFriendAdapter();
        inviteFriendAdapter.setHeaderView(headerView);
        recyclerview.setAdapter(inviteFriendAdapter);
        // The empty hint starts hidden; only updateInviteList shows it.
        emptyView.setVisibility(View.GONE);
    }

    //模拟一个placeholder，隐藏到了recycleview头部之下
    private void initRecyclerview() {
        ((RecyclerViewHeader) vPlaceHolder).attachTo(recyclerview, true);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once the presenter reports no more pages, stopping a scroll loads nothing.
                if (invitePresenter.isNoMore()) {
                    return;
                }
                //停止滚动且最后一项贴底时加载更多
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Loads only when the last laid-out child is the adapter's last item and its
                    // bottom edge sits exactly at the recycler's bottom. With 11 items that child
                    // must be at position 10, and if item 10 is cut off nothing loads.
                    int lastVisibleItemPosition = layoutManager.getPosition(
                            layoutManager.getChildAt(layoutManager.getChildCount() - 1));
                    if (lastVisibleItemPosition == layoutManager.getItemCount() - 1) {
                        View lastVisibleView = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                        if (lastVisibleView.getBottom() == recyclerView.getBottom()) {
                            invitePresenter.getInviteFriends(false);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                ToolBarUtils.changeToolbarBackgroundBlurOrWhiteBaseToRV(recyclerView, headerRootView);
            }
        });
        inviteFriendAdapter.setOnItemClickListener((position, data) -> {
            // Items with status 1 ignore taps. Any other status opens that user's profile by id,
            // with an empty string as the third argument.
            if (data.getStatus() != 1) {
                ((BaseActivity) getActivity()).getNavigator()
                        .navigatePlayBackToOtherProfileFromId(getActivity(), data.getUserId(), "");
            }
        });
    }

    private void initHeadView() {
        headerView = View.inflate(getActivity(), R.layout.invite_fragment_header, null);
        emptyView = ButterKnife.findById(headerView, R.id.layout_empty);
        textviewInviteCount = ButterKnife.findById(headerView, R.id.textview_invite_count);
        textviewTotalProfit = ButterKnife.findById(headerView, R.id.textview_total_profit);
        textviewRules = ButterKnife.findById(headerView, R.id.textview_rules);
        layoutWechatInvite = ButterKnife.findById(headerView, R.id.layout_wechat_invite);
        layoutMomentInvite = ButterKnife.findById(headerView, R.id.layout_moment_invite);
    }

    @Override
    public void updateInviteInfo(InviteInfo inviteInfo) {
        // Concatenating with an empty string turns the number into text. An int passed straight to
        // setText would be read as a string resource id.
        textviewInviteCount.setText("" + inviteInfo.getInviteNum());
        textviewTotalProfit.setText("" + inviteInfo.getDiamondNum());
    }

    @Override
    public void updateInviteList(List<InviteFriend> inviteFriends) {
        // An empty list shows the empty hint inside the header and leaves the adapter's data as it
        // was. A non-empty list hides the hint and hands the list to the adapter.
        if (inviteFriends.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            inviteFriendAdapter.setData(inviteFriends);
        }
    }

    @Override
    public void notityItem(InviteFriend inviteFriend, int position) {
        // Redraws just the row at position from the adapter's current data.
        inviteFriendAdapter.notifyItemChanged(position);
    }

    private void addListener() {
        backIcon.setOnClickListener(v -> getActivity().finish());
        imageviewShare.setOnClickListener(v -> invitePresenter.showShareInviteDialog());
        // textviewRules and the two share layouts live in the header, so initHeadView must have
        // run first.
        textviewRules.setOnClickListener(v -> showRuleDialog());
        layoutWechatInvite.setOnClickListener(v -> invitePresenter.shareInvite(ShareUtils.ShareTarget.WECHAT));
        layoutMomentInvite.setOnClickListener(v -> invitePresenter.shareInvite(ShareUtils.ShareTarget.MOMENTS));
    }

    private void showRuleDialog() {
        // When the presenter holds no rules, tapping the rule text does nothing.
        InviteRule rules = invitePresenter.getRules();
        if (rules != null) {
            InviteRuleDialog ruleDialog = new InviteRuleDialog(getActivity());
            ruleDialog.setRules(rules);
            ruleDialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the @BindView fields. The dialog is closed and the presenter detached
        // so neither outlives this view.
        if (unbinder != null) {
            unbinder.unbind();
        }
        dismissProgress();
        invitePresenter.detachView();
    }

    @Override
    public void finish() {
        // getActivity is null once the fragment is detached, so the call is skipped then.
        if (getActivity() != null)
            getActivity().finish();
    }

    @Override
    public void showProgress() {
        // Closes any earlier dialog before the field is overwritten. The new dialog is
        // indeterminate and cannot be cancelled.
        dismissProgress();
        dialog = ProgressDialog.show(getActivity(), getString(R.string.tips_text),
                getString(R.string.setting_image), true, false);
    }

    @Override
    public void dismissProgress() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public Context getContext() {
        // Gives the presenter the host activity, which is null while the fragment is not attached.
        return getActivity();
    }

}
