/*
 * Shows nearby users: a header with a back button, rows of selectable tag views built from the
 * presenter's tag lists, and a horizontal card list with a custom scroll bar whose thumb follows
 * the list. onCreateView binds the views, then initViewData injects the presenter through Dagger,
 * sizes the background and the scroll track, prepares a progress dialog and calls
 * mPresenter.init(). The presenter then drives the screen through setTags, the two update*Selected
 * methods, updateList and the progress methods. Scrolling to the end of the cards asks it for more
 * data, and onDestroyView clears the tags, unbinds the views and detaches the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.annimon.stream.Stream;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.NearbyData;
import com.galvaro.jufun.data.api.response.NearbyItemTag;
import com.galvaro.jufun.di.components.DaggerSearchFriendsNearbyFragmentComponent;
import com.galvaro.jufun.di.modules.SearchFriendsNearbyFragmentModule;
import com.galvaro.jufun.presenter.SearchFriendsNearbyPresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.SearchFriendsNearbyAdapter;
import com.galvaro.jufun.view.customview.NearbySelectItemView;
import com.galvaro.jufun.view.customview.ObservableScrollView;
import com.galvaro.jufun.view.impl.SearchFriendsNearbyView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 按附近搜索好友Fragment
 */

public class SearchFriendsNearbyFragment extends BaseFragment implements SearchFriendsNearbyView {

    /**
     * Set by the Dagger component built in initViewData, so it is null until onCreateView has run.
     */
    @Inject
    SearchFriendsNearbyPresenter mPresenter;
    @BindView(R.id.header_view)
    RelativeLayout headerView;
    @BindView(R.id.header_background_view)
    View headerBackgroundView;
    @BindView(R.id.back_icon)
    ImageView ivBack;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitle;
    @BindView(R.id.bg_view)
    ImageView bgView;
    @BindView(R.id.get_location_permission_title)
    TextView getLocationPermissionTitle;
    @BindView(R.id.get_location_permission_des)
    TextView getLocationPermissionDes;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.tag_layout)
    LinearLayout tagLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_bar)
    RelativeLayout scrollBar;
    @BindView(R.id.thumb)
    View thumb;
    /**
     * Every tag view made by addTags, across all rows; the update*Selected methods walk this list,
     * so setTags must have run before them.
     */
    private List<NearbySelectItemView> nearbySelectItemViews;
    private Unbinder unbinder;
    private SearchFriendsNearbyAdapter mAdapter;
    /**
     * Pixels by which the card strip is wider than the screen, set in updateList; 0 until the
     * first non-empty list and negative when all cards fit.
     */
    private int recyclerSize;
    private int scrollThumbWidth;
    /**
     * Distance the thumb can travel: screen width minus a normal_size margin on each side minus
     * the thumb width, set once in initViewData.
     */
    private int scrollTrackWidth;
    private ProgressDialog mDialog;

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.nearby_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private void addListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Returns unless the last attached child is the adapter's final item, meaning
                    // the list has been scrolled to its end.
                    if (!(layoutManager.getPosition(layoutManager.getChildAt(layoutManager.getChildCount() - 1)) == layoutManager.getItemCount() - 1)) {
                        return;
                    }
                    // 判断是否是最后一个view
                    View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                    // More data is requested only when the last card's right edge sits exactly
                    // bigger_margin_size before the list's right edge, the right offset the
                    // decoration gives the last item, so the end card is fully in view.
                    if (lastChild.getRight() == recyclerView.getRight() - getResources().getDimensionPixelSize(R.dimen.bigger_margin_size)) {
                        mPresenter.onLoadData(false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dx is this step's horizontal change in pixels, so the thumb moves by increments
                // rather than being placed absolutely.
                scrollBarThumb(dx);
            }
        });
        // Back ends the hosting activity through finish(), which also detaches the presenter.
        ivBack.setOnClickListener(v -> finish());
    }

    /**
     * 滑动 scroll_bar
     */
    private void scrollBarThumb(final int scrollX) {
        // X轴滑动的距离百分比。thumb滑动的距离
        float desScrollX = scrollX/((float)recyclerSize/scrollTrackWidth);
        // Converts list pixels to track pixels by the ratio recyclerSize/scrollTrackWidth: with
        // recyclerSize 2000 and a 500 px track, a 40 px scroll gives 40/(2000/500) = 10 px of
        // thumb movement.
        thumb.setX(thumb.getX()+desScrollX);
    }


    private void initViewData() {
        // Injection comes first because mPresenter is used at the end of this method.
        DaggerSearchFriendsNearbyFragmentComponent.builder()
                .searchFriendsNearbyFragmentModule(new SearchFriendsNearbyFragmentModule(this)).build().inject(this);
        scrollThumbWidth = getResources().getDimensionPixelSize(R.dimen.nearby_thumb_bar_size);
        // For example a 1080 px screen, normal_size 30 and a 60 px thumb give 1080 - 60 - 60 = 960
        // px of track.
        scrollTrackWidth = SystemUtils.getScreenWidthPx()-getResources().getDimensionPixelSize(R.dimen.normal_size)*2-scrollThumbWidth;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bgView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height equals 1241*screenWidth/750, a fixed aspect ratio at full width: on a 1080 px
        // screen 750f/1080 is about 0.694 and 1241 divided by that is 1787 px after truncation.
        layoutParams.height = (int) (1241 / (750f / SystemUtils.getScreenWidthPx()));
        bgView.setLayoutParams(layoutParams);
        headerBackgroundView.setBackgroundResource(R.color.translucent);
        ((BaseActivity)getActivity()).setStatusBar(BaseActivity.StatusBarType.GAME_RULE, getResources().getColor(R.color.nearby_bg_color), 1.0f);
        // Made here once; showProgress and dismissProgress check it for null so calls before this
        // point do nothing.
        mDialog = new ProgressDialog(getContext());
        mDialog.setMessage("拼命加载附近用户中...");
        // 设置对话框的进度条是否显示进度
        mDialog.setIndeterminate(true);
        // 设置对话框是否得取消
        mDialog.setCancelable(true);
        headerBarTitle.setText(R.string.people_nearby);
        // Called last, after the views, sizes and dialog above are ready.
        mPresenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tags are cleared before unbinding because unbind sets tagLayout to null.
        if (nearbySelectItemViews != null) {
            nearbySelectItemViews.clear();
        }
        if (tagLayout != null) {
            tagLayout.removeAllViews();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The presenter is detached and a visible dialog closed so neither stays tied to the
        // destroyed view.
        mPresenter.detachView();
        dismissProgress();
    }

    /**
     * Factory that returns a new fragment with no arguments.
     */
    public static SearchFriendsNearbyFragment getCallingFragment() {
        return new SearchFriendsNearbyFragment();
    }

    @Override
    public void setTags(final List<NearbyItemTag> mainTags, final List<List<NearbyItemTag>> otherTags) {
        // Reuses the list and removes old rows so each call rebuilds all tags; a null or empty
        // mainTags adds no main row, and each inner list of otherTags becomes its own row after
        // it.
        if (nearbySelectItemViews == null) {
            nearbySelectItemViews = new ArrayList<>();
        } else {
            nearbySelectItemViews.clear();
        }
        tagLayout.removeAllViews();
        if (mainTags != null && !mainTags.isEmpty()) {
            addTags(mainTags);
        }
        if (otherTags != null) {
            Stream.of(otherTags).forEach(otherTag -> addTags(otherTag));
        }
    }

    /**
     * Adds one horizontal row, indented by normal_size and spaced from the row above by
     * bigger_margin_size, holding one view per tag; every view after the first gets a normal_size
     * left gap. Each view starts in its tag's isDefault state and is recorded in
     * nearbySelectItemViews, which setTags must have created.
     */
    final void addTags(final List<NearbyItemTag> tags) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.normal_size);
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.bigger_margin_size);
        tagLayout.addView(linearLayout, layoutParams);
        Stream.of(tags).forEach(value -> {
            NearbySelectItemView nearbySelectItemView = new NearbySelectItemView(getContext());
            nearbySelectItemView.setNearbyTag(value, value.isDefault());
            if (linearLayout.getChildCount() > 0) {
                LinearLayout.LayoutParams childLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                childLayoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.normal_size);
                linearLayout.addView(nearbySelectItemView, childLayoutParams);
            } else {
                linearLayout.addView(nearbySelectItemView);
            }
            nearbySelectItemViews.add(nearbySelectItemView);
        });
    }

    @Override
    public void updateOtherTagsSelected(final List<Integer> otherIdList) {
        // Only non-main tags change: each ends selected when its id is in otherIdList and
        // unselected otherwise, while main tags keep their state.
        Stream.of(nearbySelectItemViews).forEach(nearbySelectItemView -> {
            if (!nearbySelectItemView.getNearbyTag().isMain()) {
                if (Stream.of(otherIdList).anyMatch(value -> nearbySelectItemView.getNearbyTag().getId() == value)) {
                    nearbySelectItemView.setSelected(true);
                } else
                    nearbySelectItemView.setSelected(false);
            }
        });
    }

    @Override
    public void updateMainTagSelected(final int mainId) {
        // Among main tags only the one whose id equals mainId ends selected; non-main tags are
        // left as they are.
        Stream.of(nearbySelectItemViews).forEach(value -> {
            if (value.getNearbyTag().isMain()) {
                if (value.getNearbyTag().getId() == mainId) {
                    value.setSelected(true);
                } else
                    value.setSelected(false);
            }
        });
    }

    @Override
    public void updateList(final List<NearbyData> items, final boolean isHasNext) {
        // An empty list hides the cards and scroll bar but keeps recyclerSize and the adapter's
        // old data.
        if (items.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            scrollBar.setVisibility(View.GONE);
        } else {
            // Strip width minus screen width, using the same offsets as the decoration below: e.g.
            // 5 cards of 300 px with small, big and bigger margins of 10, 20 and 30 on a 1080 px
            // screen give 1500+10+80+30-1080 = 540.
            int newRecyclerSize = items.size()*getResources().getDimensionPixelSize(R.dimen.nearby_card_width)
                    +getResources().getDimensionPixelSize(R.dimen.small_margin_size)
                    +(items.size()-1)*getResources().getDimensionPixelSize(R.dimen.big_margin_size)
                    +getResources().getDimensionPixelSize(R.dimen.bigger_margin_size)
                    -SystemUtils.getScreenWidthPx();
            // Keeps the thumb at the same fraction of the list when its size changes; both sizes
            // must be positive to avoid dividing by zero. With recyclerSize 540, a new size of
            // 1080 and thumb x at 100, x becomes 100/(1080/540) = 50.
            if (recyclerSize > 0 && newRecyclerSize > 0) {
                // 刷新的时候，按比例缩放下
                thumb.setX(thumb.getX()/((float)newRecyclerSize/recyclerSize));
            }
            recyclerSize = newRecyclerSize;
            recyclerView.setVisibility(View.VISIBLE);
            scrollBar.setVisibility(View.VISIBLE);
            // The first non-empty list creates the adapter, layout manager and decoration once;
            // later lists only replace the adapter's data, so the decoration is never added twice.
            if (mAdapter == null) {
                mAdapter = new SearchFriendsNearbyAdapter(getActivity(), items, isHasNext);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
                        // Small left offset for the first item and big for the rest, with a bigger
                        // right offset only on the last, matching the widths summed into
                        // recyclerSize.
                        int childPosition = parent.getChildAdapterPosition(view);
                        if (mAdapter.isFirstItem(childPosition)) {
                            outRect.left = getResources().getDimensionPixelSize(R.dimen.small_margin_size);
                        } else {
                            outRect.left = getResources().getDimensionPixelSize(R.dimen.big_margin_size);
                        }
                        if (mAdapter.isLastItem(childPosition)) {
                            outRect.right = getResources().getDimensionPixelSize(R.dimen.bigger_margin_size);
                        } else {
                            outRect.right = 0;
                        }
                    }
                });
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.setDataResult(items, isHasNext);
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public Context getContext() {
        // Returns the hosting activity, which is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
        // Detaches the presenter even when no activity is attached.
        mPresenter.detachView();
    }

    @Override
    public void showProgress() {
        // Guarded so repeated calls neither show the dialog twice nor dismiss a hidden one.
        if (mDialog != null && !mDialog.isShowing())
            mDialog.show();
    }

    @Override
    public void dismissProgress() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }
}
