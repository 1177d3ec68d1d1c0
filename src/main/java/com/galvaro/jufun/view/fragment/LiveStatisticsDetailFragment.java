/*
 * Shows a live-streaming statistics screen: totals for fans, diamonds and minutes, then one row
 * per day (month mode) or per live session (day mode), with a horizontally scrolling detail list.
 * The injected presenter reads the host activity's intent in init and drives the screen through
 * the view callbacks initView, both updateDetail overloads and finish. The two switch buttons
 * share their selected state with updateDetail, which reads it to choose between the day and other
 * lists. Views are bound before injection and before presenter.init, so every callback can touch
 * the bound fields.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.LiveDayStatistics;
import com.galvaro.jufun.data.api.response.LiveStatisticsDetail;
import com.galvaro.jufun.data.api.response.LiveStatisticsDetailList;
import com.galvaro.jufun.data.api.response.LiveStatisticsInfo;
import com.galvaro.jufun.data.api.response.LiveStatisticsTag;
import com.galvaro.jufun.di.components.DaggerLiveStatisticsDetailFragmentComponent;
import com.galvaro.jufun.di.modules.LiveStatisticsDetailFragmentModule;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.presenter.LiveStatisticsDetailPresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.adapter.LiveStatisticdAdapter;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.NumBoldTextView;
import com.galvaro.jufun.view.customview.TagTextView;
import com.galvaro.jufun.view.impl.LiveStatisticsDetailView;

import java.text.DecimalFormat;
import java.util.List;

import javax.inject.Inject;

/**
 * 直播历史统计详细界面
 *
 */

public class LiveStatisticsDetailFragment extends BaseFragment implements LiveStatisticsDetailView {
    private Unbinder unbinder;
    /**
     * Null until onCreateView runs initViewData, which injects it.
     */
    @Inject
    LiveStatisticsDetailPresenter presenter;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.textview_accompany_live)
    NormalTypeFaceTextView textviewAccompanyLive;
    @BindView(R.id.textview_other_live)
    NormalTypeFaceTextView textviewOtherLive;
    @BindView(R.id.layout_switch_button)
    LinearLayout layoutSwitchButton;
    @BindView(R.id.textview_fans_count)
    NumBoldTextView textviewFansCount;
    @BindView(R.id.textview_meipiao_count)
    NumBoldTextView textviewMeipiaoCount;
    @BindView(R.id.textview_duration_munites)
    NumBoldTextView textviewDurationMunites;
    @BindView(R.id.layout_parent)
    LinearLayout layoutParent;
    @BindView(R.id.recycler_detail)
    RecyclerView recyclerDetail;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.empty_view_img)
    ImageView emptyViewImg;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyViewDes;
    @BindView(R.id.container)
    LinearLayout container;

    /**
     * 适配器
     */
    private LiveStatisticdAdapter adapter;

    /**
     * Takes no arguments; the date and mode reach the presenter through the host activity's intent
     * in initViewData.
     */
    public static LiveStatisticsDetailFragment getInstance() {
        return new LiveStatisticsDetailFragment();
    }

    /**
     * Chooses how addInfoView fills a row: DAY rows show a session's start and end times, while
     * MONTH rows show the day and open that day's detail when tapped.
     */
    private enum Type {
        DAY,
        MONTH
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come first because initViewData, addListener and initRecyclerView all use
        // the bound fields.
        View rootView = inflater.inflate(R.layout.live_statistics_fragment_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        initRecyclerView();
        return rootView;
    }

    /**
     * 初始化数据
     */
    private void initViewData() {
        // Injection has to happen before presenter.init at the end of this method, or presenter
        // would still be null there.
        DaggerLiveStatisticsDetailFragmentComponent.builder().liveStatisticsDetailFragmentModule(new LiveStatisticsDetailFragmentModule(this)).build().inject(this);
        headerBarTitleText.setText("");
        // Sizes the placeholder view to the status bar height so the header starts below it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
        params.height = SystemUtils.getStatusBarHeightPx();
        viewStatusBar.setLayoutParams(params);
        recyclerDetail.setVisibility(View.GONE);
        // Starts with the left switch selected, so updateDetail's day mode reads the getDaySpecs
        // list until the user switches.
        textviewAccompanyLive.setSelected(true);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        presenter.init(getActivity().getIntent());
    }

    @Override
    public void initView(boolean isMonth, String dateStr) {

        // An empty date means the current month, so the title falls back to a fixed string instead
        // of a date.
        if (TextUtils.isEmpty(dateStr)) {
            headerBarTitleText.setText(R.string.this_month_live);
        } else {
            headerBarTitleText.setText(dateStr);
        }
        // The day/other switch only filters day-mode data, so it is hidden in month mode.
        if (isMonth) {
            layoutSwitchButton.setVisibility(View.GONE);
        } else {
            layoutSwitchButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 添加监听
     */
    private void addListener() {
        backIcon.setOnClickListener(v -> getActivity().finish());

        // The isSelected guard makes a tap on the already active side do nothing, so
        // presenter.switchDayDetailType runs only when the selection really changes and the two
        // buttons never end up both selected.
        textviewAccompanyLive.setOnClickListener(v -> {
            if (!textviewAccompanyLive.isSelected()) {
                textviewAccompanyLive.setSelected(true);
                textviewOtherLive.setSelected(false);
                textviewAccompanyLive.setBackgroundResource(R.drawable.titlebar_select_bg_left_white);
                textviewAccompanyLive.setTextColor(getResources().getColor(R.color.main_pink));
                textviewOtherLive.setBackgroundColor(Color.TRANSPARENT);
                textviewOtherLive.setTextColor(Color.WHITE);
                presenter.switchDayDetailType();
            }
        });
        textviewOtherLive.setOnClickListener(v -> {
            if (!textviewOtherLive.isSelected()) {
                textviewAccompanyLive.setSelected(false);
                textviewOtherLive.setSelected(true);
                textviewOtherLive.setBackgroundResource(R.drawable.titlebar_select_bg_right_white);
                textviewOtherLive.setTextColor(getResources().getColor(R.color.main_pink));
                textviewAccompanyLive.setBackgroundColor(Color.TRANSPARENT);
                textviewAccompanyLive.setTextColor(Color.WHITE);
                presenter.switchDayDetailType();
            }
        });
    }

    private void initRecyclerView() {
        recyclerDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll callbacks can arrive after the fragment has left its activity, so the
                // snap is skipped then.
                if (getActivity() != null) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        /*
                            滑动停止后，自动回弹-- 水平滚动
                         */
                        recyclerView.getLayoutManager();
                        //获取可视的第一个view
                        View topView = recyclerView.getChildAt(0);
                        // Snaps the first visible item to the left edge. With a 300 px item at
                        // left -200 and right 100, the sum is -100, so the list scrolls 100 px and
                        // the next item lands at 0. At left -50 and right 250, the sum is 200, so
                        // it scrolls -50 px back and this item returns to 0. A sum of exactly 0
                        // leaves it as it is.
                        if (topView.getLeft() != 0) {
                            if (topView.getLeft() + topView.getRight() < 0) {
                                recyclerDetail.smoothScrollBy(topView.getRight(), 0);
                            } else if (topView.getLeft() + topView.getRight() > 0) {
                                recyclerDetail.smoothScrollBy(topView.getLeft(), 0);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is still null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        presenter.detachView();
        // Dropping the adapter makes the next updateDetail after the view is recreated build a
        // fresh adapter and layout manager for the new RecyclerView.
        adapter = null;
    }

    @Override
    public void finish() {
        // getActivity() is null once the fragment is detached, so finishing is skipped then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void updateDetail(List<LiveDayStatistics> daySpecsOrOtherSpecs) {
        // The first call sets up the adapter and a horizontal layout manager; later calls only
        // replace the adapter's data.
        if (adapter == null) {
            adapter = new LiveStatisticdAdapter();
            adapter.setData(daySpecsOrOtherSpecs);
            recyclerDetail.setAdapter(adapter);
            recyclerDetail.setItemAnimator(new DefaultItemAnimator());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerDetail.setLayoutManager(linearLayoutManager);
            recyclerDetail.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } else {
            adapter.setData(daySpecsOrOtherSpecs);
        }

    }

    @Override
    public void updateDetail(LiveStatisticsDetail data, boolean isMonth, String dayStr) {
        // A null result leaves the whole screen unchanged.
        if (data != null) {
            textviewDurationMunites.setText("" + data.getSeconds() / 60);
            textviewFansCount.setText("" + data.getFansGet());
            // Counts above 10000 are shown in units of ten thousand with a "W" suffix. For example
            // 25000 becomes "2.50W", while exactly 10000 is still shown as "10000".
            if (data.getFansGet() > 10000) {
                textviewFansCount.setText(formatData(data.getFansGet()) + "W");
            } else {
                textviewFansCount.setText("" + data.getFansGet());
            }
            if (data.getDiamondGet() > 10000) {
                textviewMeipiaoCount.setText(formatData(data.getDiamondGet()) + "W");
            } else {
                textviewMeipiaoCount.setText("" + data.getDiamondGet());
            }
            // Clears earlier rows so that repeated calls, such as after a switch, do not stack
            // duplicate rows.
            layoutParent.removeAllViews();
            if (isMonth) {
                List<LiveStatisticsInfo> infos = data.getDayInfos();
                if (infos == null || infos.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    initEmptyView(0);
                } else {
                    emptyView.setVisibility(View.GONE);
                    for (LiveStatisticsInfo info : infos) {
                        addInfoView(info, Type.MONTH, dayStr);
                    }
                }
            } else {
                // If getRoomInfos is null, no rows are added and the empty view keeps whatever
                // visibility it had before.
                LiveStatisticsDetailList statisticsDetailList = data.getRoomInfos();
                List<LiveStatisticsInfo> infos;
                if (statisticsDetailList != null) {
                    // The switch's selection decides which list is shown, so the click handlers
                    // must set it before the presenter calls this method again.
                    if (textviewAccompanyLive.isSelected()) {
                        infos = statisticsDetailList.getDaySpecs();
                    } else {
                        infos = statisticsDetailList.getOtherSpecs();
                    }
                    if (infos == null || infos.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                        initEmptyView(textviewAccompanyLive.isSelected() ? 1 : 2);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        for (LiveStatisticsInfo info : infos) {
                            addInfoView(info, Type.DAY, dayStr);
                        }
                    }
                }
            }
        }
    }

    /**
     * 初始化空视图
     *
     * @param type 0：月统计  1：日完美主播统计  2：日其它统计
     */
    private void initEmptyView(int type) {
        // Values other than 0, 1 and 2 leave the image and text unchanged.
        switch (type) {
            case 0:
                emptyViewImg.setImageResource(R.drawable.icon_analytics_empty);
                emptyViewDes.setText(R.string.live_statistics_month_empty);
                break;
            case 1:
                emptyViewImg.setImageResource(R.drawable.icon_analytics_empty);
                emptyViewDes.setText(R.string.live_statistics_day_perfect_empty);
                break;
            case 2:
                emptyViewImg.setImageResource(R.drawable.icon_analytics_empty);
                emptyViewDes.setText(R.string.live_statistics_day_other_empty);
                break;
        }
    }

    /**
     * 添加每条信息的View
     *
     * @param info 直播间信息或者天信息
     * @param type DAY：天信息  MONTH：月信息
     */
    private void addInfoView(LiveStatisticsInfo info, Type type, String dayStr) {
        // Inflated without a parent and then added to layoutParent, so each call appends one row
        // at the bottom.
        View view = View.inflate(getActivity(), R.layout.live_statistics_detail_item, null);
        layoutParent.addView(view);
        TextView textviewTitle = (TextView) view.findViewById(R.id.textview_title);
        TextView textviewDuration = (TextView) view.findViewById(R.id.textview_live_duration);
        LinearLayout layoutTags = (LinearLayout) view.findViewById(R.id.layout_tag);
        TextView textViewTotalCount = (TextView) view.findViewById(R.id.textview_total_duration);
        TextView textViewFansCount = (TextView) view.findViewById(R.id.textview_fans_count);
        TextView textViewMeipiaoCount = (TextView) view.findViewById(R.id.textview_meipiao_count);

        if (type == Type.DAY) {
            textviewDuration.setVisibility(View.VISIBLE);
            // Session rows in day mode all share the page's day string as their title.
            textviewTitle.setText(dayStr);
            //截取开始时间
            String startTimeStr = info.getStartTime().substring(info.getStartTime().indexOf(" ") + 1, info.getStartTime().length());
            //截取结束时间
            String endTimeStr = info.getEndTime().substring(info.getEndTime().indexOf(" ") + 1, info.getEndTime().length());
            textviewDuration.setText(startTimeStr + " - " + endTimeStr);

        } else if (type == Type.MONTH) {
            textviewDuration.setVisibility(View.GONE);
            textviewTitle.setText(info.getDay());
            // Tapping a month row opens the same screen in day mode (false) for that row's day.
            view.setOnClickListener(v -> Navigator.navigateToLiveStatisticsDetail(getActivity(), false, info.getDay()));
        }
        // Seconds divided by 60 are shown as minutes, the same way as the screen totals.
        textViewTotalCount.setText("" + info.getSeconds() / 60);

        if (info.getFansGet() > 10000) {
            textViewFansCount.setText(formatData(info.getFansGet()) + "W");
        } else {
            textViewFansCount.setText("" + info.getFansGet());
        }

        if (info.getDiamondGet() > 10000) {
            textViewMeipiaoCount.setText(formatData(info.getDiamondGet()) + "W");
        } else {
            textViewMeipiaoCount.setText("" + info.getDiamondGet());
        }

        //添加标签
        if (info.getTags() != null) {
            // Adds one TagTextView per tag in list order and hands it the tag object through
            // setTag.
            for (LiveStatisticsTag tag : info.getTags()) {
                TagTextView textView = new TagTextView(getActivity());
                layoutTags.addView(textView);
                textView.setTag(tag);
            }
        }
    }

    private String formatData(double data) {
        // Divides by ten thousand and keeps exactly two decimals: 123456 gives 12.3456, shown as
        // "12.35". Callers only pass values above 10000, so the result always has at least one
        // whole digit in front of the decimal point.
        DecimalFormat decimalFormat = new DecimalFormat("####.00");
        return decimalFormat.format(data / 10000);
    }

    @Override
    public Context getContext() {
        // Returns the host activity, so it is null while the fragment is detached.
        return getActivity();
    }
}
