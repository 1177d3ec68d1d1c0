/*
 * A refreshable explore page with three text tabs above a container that holds one child
 * BaseRefreshLayout at a time. The constructor stores the ExploreTab in the view tag, inflates and
 * binds the views, injects and initialises the presenter, then forces tab 0. A tab click goes
 * through changeTab, which recolours the tabs and asks the presenter to change content; the
 * presenter hands back the layout to show through switchContent. Calls to refresh, refreshTimer
 * and changeTab are passed on to the current child. A pull-to-refresh hint, shown when location is
 * missing, asks the presenter for location.
 */
package com.galvaro.jufun.view.customview.explore;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.request.LatLong;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.di.components.DaggerExploreItemFragmentComponent;
import com.galvaro.jufun.di.modules.ExploreItemFragmentModule;
import com.galvaro.jufun.presenter.ExploreItemFragmentPresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshBase;
import com.galvaro.jufun.view.customview.pullRefresh.PullToRefreshScrollView;
import com.galvaro.jufun.view.fragment.manager.ExploreLayoutManager;
import com.galvaro.jufun.view.impl.ExploreItemView;

import javax.inject.Inject;

public class ExploreItemLayout extends BaseRefreshLayout implements ExploreItemView {
    @BindView(R.id.hot_live_tab)
    TextView hotLiveTab;
    @BindView(R.id.recommend_user_tab)
    TextView recommendUserTab;
    @BindView(R.id.new_live_tab)
    TextView newLiveTab;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.layout_location_hint)
    PullToRefreshScrollView layoutLocationHint;

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;


    @Inject
    ExploreItemFragmentPresenter presenter;
    private View rootView;
    private Unbinder unbinder;
    private ObjectAnimator redAnim;
    private ObjectAnimator grayAnim;
    private ObjectAnimator redAnim1;
    private ObjectAnimator grayAnim1;
    /**
     * Index of the selected tab: 0 for hotLiveTab, 1 for newLiveTab, 2 for recommendUserTab.
     */
    private int currentPosition = 0;//当前页面
    public static final String EXPLORE_TAB = "explore_tab";

    /**
     * Child layout now in fragmentContainer. It is null until switchContent first runs, and again
     * after destroyView.
     */
    private BaseRefreshLayout currentLayout;


    public ExploreItemLayout(Context context, ExploreTab exploreTab) {
        super(context);
        // The tag is set before createView, so the tab is in place when presenter.initData(this)
        // runs during construction.
        setTag(exploreTab);
        createView();

    }

    public void createView() {

        rootView = inflate(getContext(), R.layout.explore_tab_item_fragment, this);
        // Returning true consumes every touch that reaches the root view itself.
        rootView.setOnTouchListener((v, event) -> {
            return true;
        });

        // Binding must come before initViewData, because initViewData reads the bound views.
        unbinder = ButterKnife.bind(this);
        initViewData();
        addListener();
    }

    private void initViewData() {

        // Injection fills presenter, so it must come before presenter.initData.
        DaggerExploreItemFragmentComponent.builder().exploreItemFragmentModule(new ExploreItemFragmentModule(this))
                .build()
                .inject(this);
        presenter.initData(this);

        // ArgbEvaluator interpolates each colour channel separately; plain int interpolation
        // between two packed colours would pass through unrelated colours.
        redAnim = ObjectAnimator.ofInt(hotLiveTab, "textColor", new int[]{getResources().getColor(R.color.main_pink), getResources().getColor(R.color.gray)});
        redAnim.setEvaluator(new ArgbEvaluator());
        redAnim.setDuration(1000);
        grayAnim = ObjectAnimator.ofInt(newLiveTab, "textColor", new int[]{getResources().getColor(R.color.gray), getResources().getColor(R.color.main_pink)});
        grayAnim.setEvaluator(new ArgbEvaluator());
        grayAnim.setDuration(1000);

        redAnim1 = ObjectAnimator.ofInt(newLiveTab, "textColor", new int[]{getResources().getColor(R.color.main_pink), getResources().getColor(R.color.gray)});
        redAnim1.setEvaluator(new ArgbEvaluator());
        redAnim1.setDuration(1000);
        grayAnim1 = ObjectAnimator.ofInt(recommendUserTab, "textColor", new int[]{getResources().getColor(R.color.gray), getResources().getColor(R.color.main_pink)});
        grayAnim1.setEvaluator(new ArgbEvaluator());
        grayAnim1.setDuration(1000);

        // The hint starts hidden; only checkLocationEnable shows it.
        layoutLocationHint.setVisibility(View.GONE);

        setRefreshHeaderView(layoutLocationHint);
        // isInit is true, which forces the first selection even though currentPosition already
        // equals 0.
        changeTab(true, currentPosition);
    }

    @Override
    public boolean checkLocationEnable(ExploreTab tab) {

        if (null != tab && (tab.getDiscoverId() == 1 || tab.getDiscoverId() == 9)) {
            LatLong currentLatLong = KratosApplication.getCurrentLatLong();

            if (null == currentLatLong ||
                    currentLatLong.getLongitude() == 0 || currentLatLong.getLatitude() == 0) {
                layoutLocationHint.setVisibility(View.VISIBLE);
                return false;
            } else {
                layoutLocationHint.setVisibility(View.GONE);
                return true;
            }
        }
        return true;
    }

    @Override
    public void switchContent(BaseRefreshLayout to) {
        if (currentLayout != null) {
            fragmentContainer.removeView(currentLayout);
            fragmentContainer.addView(to);
            currentLayout = to;
        } else {
            fragmentContainer.addView(to);
            currentLayout = to;
        }
    }

    private void addListener() {
        // changeTab ignores a click on the tab that is already selected.
        hotLiveTab.setOnClickListener(view -> changeTab(false, 0));
        newLiveTab.setOnClickListener(view -> changeTab(false, 1));

        recommendUserTab.setOnClickListener(view -> {
            // Only the recommend tab logs a click event before switching.
            EventUtils.getInstance().setClick_recommend_streamer(getContext());
            changeTab(false, 2);
        });
        // An empty listener still makes the hint clickable, so taps on it are consumed there.
        layoutLocationHint.setOnClickListener(view -> {
        });
        // Pulling the hint asks the presenter for location. onExploreSelect and locationFailed
        // both call onRefreshComplete, which ends the pull.
        layoutLocationHint.setOnRefreshListener(
                (PullToRefreshBase.OnRefreshListener) refreshView -> presenter.startLocation());
    }

    /**
     * Example: with currentPosition 1, tapping newLiveTab does nothing, while tapping hotLiveTab
     * recolours the tabs and calls presenter.changeTabFragment(0).
     */
    private void changeTab(boolean isInit, int item) {
        if (item != currentPosition || isInit) {
            setCurrentTabButtonStatus(item);
            presenter.changeTabFragment(item);
        }
    }

    /**
     * The selected tab turns main_pink and the others turn gray. A position outside 0 to 2 changes
     * no colours but is still stored in currentPosition.
     */
    private void setCurrentTabButtonStatus(int position) {
        switch (position) {
            case 0:
                hotLiveTab.setTextColor(getResources().getColor(R.color.main_pink));
                newLiveTab.setTextColor(getResources().getColor(R.color.gray));
                recommendUserTab.setTextColor(getResources().getColor(R.color.gray));
                break;
            case 1:
                hotLiveTab.setTextColor(getResources().getColor(R.color.gray));
                newLiveTab.setTextColor(getResources().getColor(R.color.main_pink));
                recommendUserTab.setTextColor(getResources().getColor(R.color.gray));
                break;
            case 2:
                hotLiveTab.setTextColor(getResources().getColor(R.color.gray));
                newLiveTab.setTextColor(getResources().getColor(R.color.gray));
                recommendUserTab.setTextColor(getResources().getColor(R.color.main_pink));
                break;

        }
        currentPosition = position;
    }

    /**
     * The child is destroyed before it is removed, and it is dropped from ExploreLayoutManager
     * only while it still has a parent. Unbinding nulls the bound view fields, so methods that
     * touch views must not run afterwards. A second call throws from unbind.
     */
    public void destroyView() {
        setTag(null);
        if (currentLayout != null) {
            currentLayout.destoryView();

            if (currentLayout.getParent() != null) {
                fragmentContainer.removeView(currentLayout);
                ExploreLayoutManager.getInstance().removeLayout(currentLayout);
            }
        }
        currentLayout = null;

        if (unbinder != null) {
            unbinder.unbind();
        }

        presenter.detachView();
    }

    /**
     * Returns a new instance on each call.
     */
    public static ExploreItemLayout getLayout(Context context, ExploreTab exploreTab) {

        return new ExploreItemLayout(context, exploreTab);

    }

    @Override
    public void finish() {
        if (getContext() != null)
            ((BaseActivity) getContext()).finish();
    }

    @Override
    public int getCurrentItem() {
        return currentPosition;
    }

    @Override
    public void onExploreSelect(ExploreTab tab) {
        layoutLocationHint.onRefreshComplete();
        if (layoutLocationHint.getVisibility() == View.VISIBLE && checkLocationEnable(tab)
                && currentLayout != null) {
            currentLayout.refresh();
        }

    }


    @Override
    public void locationFailed() {
        layoutLocationHint.onRefreshComplete();
    }

    private void setRefreshHeaderView(PullToRefreshBase refreshBase) {
        // Builds an auto-playing animated header from a resource URI. The header is a square of
        // loading_header_gif_width with a 5-pixel bottom margin. PULL_FROM_START allows refresh
        // only by pulling from the top.
        final SimpleDraweeView simpleDraweeView = new SimpleDraweeView(getContext());
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse("res://com.galvaro.jufun/2130838411"))
                .setAutoPlayAnimations(true)
                .build();
        simpleDraweeView.setController(controller);
        LinearLayout.LayoutParams AnimLayoutParams =
                new LinearLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width),
                        getResources().getDimensionPixelSize(R.dimen.loading_header_gif_width));
        AnimLayoutParams.setMargins(0, 0, 0, 5);
        simpleDraweeView.setLayoutParams(AnimLayoutParams);
        refreshBase.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshBase.setHeaderView(simpleDraweeView);
    }

    @Override
    public void refresh() {
        if(currentLayout != null){
            currentLayout.refresh();
        }
    }

    @Override
    public void refreshTimer() {
        if(currentLayout != null){
            currentLayout.refreshTimer();
        }
    }

    @Override
    public void changeTab(ExploreTab exploreTab) {
        setTag(exploreTab);
        boolean isChange = presenter.initData(this);
        if (isChange) {
            currentPosition = 0;
            changeTab(true, currentPosition);
            if(currentLayout != null){
              currentLayout.changeTab(exploreTab);
            }
        }else{
            if(currentLayout != null){
                currentLayout.refreshTimer();
            }
        }
    }

}
