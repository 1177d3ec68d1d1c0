/*
 * Shows live statistics: three income figures and up to three summary rows for today, this month
 * and all time, filled from a LiveStatistics object passed to updateData. onCreateView binds the
 * views first. initViewData then injects the presenter through Dagger, sizes the status bar spacer
 * and calls presenter.initData, and addListener wires the navigation clicks. The bound views and
 * the presenter are shared fields that later methods expect to be set. Any figure above 10000 is
 * shown scaled by formatData with a W suffix, and onDestroyView releases the bindings and detaches
 * the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.LiveStatistics;
import com.galvaro.jufun.data.api.response.LiveStatisticsInfo;
import com.galvaro.jufun.data.api.response.LiveStatisticsTag;
import com.galvaro.jufun.di.components.DaggerLiveStatisticsFragmentComponent;
import com.galvaro.jufun.di.modules.LiveStatisticsFragmentModule;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.presenter.LiveStatisticsPresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.customview.NumBoldTextView;
import com.galvaro.jufun.view.customview.TagTextView;
import com.galvaro.jufun.view.impl.LiveStatisticsView;

import java.text.DecimalFormat;
import java.util.Calendar;

import javax.inject.Inject;

public class LiveStatisticsFragment extends BaseFragment implements LiveStatisticsView {


    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.textview_right_title)
    TextView textviewRightTitle;
    @BindView(R.id.textview_today_income)
    NumBoldTextView textviewTodayIncome;
    @BindView(R.id.textview_month_income)
    NumBoldTextView textviewMonthIncome;
    @BindView(R.id.textview_all_income)
    NumBoldTextView textviewAllIncome;
    @BindView(R.id.layout_task)
    LinearLayout layoutTask;
    @BindView(R.id.layout_parent)
    LinearLayout layoutParent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.container)
    LinearLayout container;

    /**
     * Null until initViewData runs the Dagger component's inject; initData and detachView are
     * called on it after that point.
     */
    @Inject
    LiveStatisticsPresenter presenter;

    /**
     * Holds the handle returned by ButterKnife.bind; onDestroyView uses it to null the bound view
     * fields.
     */
    private Unbinder unbinder;

    public static LiveStatisticsFragment getInstance() {
        return new LiveStatisticsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.live_statistics_fragment, container, false);
        // Binding must come before initViewData and addListener, since both use the bound fields
        // straight away.
        unbinder = ButterKnife.bind(this, view);
        initViewData();
        addListener();
        return view;
    }

    private void initViewData() {
        // Injection has to happen before presenter.initData at the end of this method. The module
        // receives this fragment as its constructor argument.
        DaggerLiveStatisticsFragmentComponent.builder()
                .liveStatisticsFragmentModule(new LiveStatisticsFragmentModule(this))
                .build()
                .inject(this);

        headerBarTitleText.setText(R.string.my_live_statistics);

        // The cast requires the spacer's parent to be a LinearLayout. Setting the height and
        // reapplying the params makes the spacer exactly as tall as the system status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewStatusBar.getLayoutParams();
        layoutParams.height = SystemUtils.getStatusBarHeightPx();
        viewStatusBar.setLayoutParams(layoutParams);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        presenter.initData();
    }

    private void addListener() {
        backIcon.setOnClickListener(view -> {
            getActivity().finish();
        });

        // Opens the detail screen with true and an empty string, the same arguments the month
        // row's click passes.
        textviewRightTitle.setOnClickListener(view -> {
            Navigator.navigateToLiveStatisticsDetail(getActivity(), true, "");
        });

        layoutTask.setOnClickListener(view -> {
            Navigator.navigateToLiveTaskCenter(getActivity());
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a destroy without a completed bind. Unbinding releases the view
        // fields before the presenter is detached.
        if (unbinder != null) unbinder.unbind();
        presenter.detachView();
    }

    @Override
    public void finish() {
        // getActivity returns null once the fragment is detached, so this guard turns a late call
        // into a no-op.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void updateData(LiveStatistics liveStatistics) {
        // A null argument leaves every view unchanged.
        if (liveStatistics != null) {
            // The comparison is strictly greater than. 10000 prints as is, while 25000 goes
            // through formatData and shows 2.50W.
            if (liveStatistics.getDayGet() > 10000) {
                textviewTodayIncome.setText(formatData(liveStatistics.getDayGet()) + "W");
            } else {
                textviewTodayIncome.setText(liveStatistics.getDayGet() + "");
            }

            if (liveStatistics.getMonthGet() > 10000) {
                textviewMonthIncome.setText(formatData(liveStatistics.getMonthGet()) + "W");
            } else {
                textviewMonthIncome.setText(liveStatistics.getMonthGet() + "");
            }

            if (liveStatistics.getAllGet() > 10000) {
                textviewAllIncome.setText(formatData(liveStatistics.getAllGet()) + "W");
            } else {
                textviewAllIncome.setText(liveStatistics.getAllGet() + "");
            }

            // Each info that is present appends one row to layoutParent, in day, month, all order;
            // a null info leaves its row out.
            LiveStatisticsInfo dayInfo = liveStatistics.getDayInfo();
            LiveStatisticsInfo monthInfo = liveStatistics.getMonthInfo();
            LiveStatisticsInfo allInfo = liveStatistics.getAllInfo();
            if (dayInfo != null) {
                addInfoView(dayInfo, Type.DAY);
            }

            if (monthInfo != null) {
                addInfoView(monthInfo, Type.MONTH);
            }

            if (allInfo != null) {
                addInfoView(allInfo, Type.ALL);
            }
        }
    }

    /**
     * Divides by 10000 and always keeps two decimals, so 25000 gives 2.50 and 123456 gives 12.35.
     * Callers pass only values above 10000, so the quotient is at least 1 and the integer part is
     * never empty.
     */
    private String formatData(double count) {
        DecimalFormat df = new DecimalFormat("####.00");
        return df.format(count / 10000);
    }

    private void  addInfoView(LiveStatisticsInfo detailInfo, Type type) {
        // Each call inflates a fresh row and appends it to layoutParent; the findViewById calls
        // below search only this row.
        View itemView = View.inflate(getActivity(), R.layout.live_statistics_item, null);
        layoutParent.addView(itemView);

        TextView textviewTitle = (TextView) itemView.findViewById(R.id.textview_title);
        TextView textviewDuration = (TextView) itemView.findViewById(R.id.textview_live_duration);
        TextView textviewDurationTitle = (TextView) itemView.findViewById(R.id.textview_duration_text);
        RelativeLayout layoutProgressBar = (RelativeLayout) itemView.findViewById(R.id.layout_progressbar);
        ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.progress);
        LinearLayout layoutTags = (LinearLayout) itemView.findViewById(R.id.layout_tag);
        TextView textViewLiveCount = (TextView) itemView.findViewById(R.id.textview_live_count);
        TextView textViewTotalCount = (TextView) itemView.findViewById(R.id.textview_total_duration);
        TextView textViewFansCount = (TextView) itemView.findViewById(R.id.textview_fans_count);
        TextView textViewMeipiaoCount = (TextView) itemView.findViewById(R.id.textview_meipiao_count);

        // The three branches differ in title, in what the total field means and in the click
        // target. The live count, fans, second counter and tags further down are shared by all
        // rows.
        if (type == Type.DAY) {
            textviewDuration.setVisibility(View.VISIBLE);
            textviewTitle.setText(R.string.today);
            // Seconds are shown as minutes, so 5400 seconds shows 90.
            textViewTotalCount.setText(detailInfo.getSeconds() / 60 + "");

            // The progress bar appears only on the day row, and only when it has no tags. For
            // example, a longest live of 3600 seconds is 60 minutes, half of 120, so progress is
            // 50.
            if (detailInfo.getTags() == null || detailInfo.getTags().isEmpty()) {
                layoutProgressBar.setVisibility(View.VISIBLE);
                // longest live in minutes, as a percentage of 120 minutes
                progressBar.setProgress((int) (detailInfo.getLongest() / 60.0F / 120.0F * 100.0F));
            } else {
                layoutProgressBar.setVisibility(View.GONE);
            }
            // The date is read when the row is clicked, not when it is built. It is formatted
            // year-month-day with Calendar's zero-based month shifted by one and no zero padding,
            // so the fifth day of the third month ends in -3-5. It is passed with false, unlike
            // the month row's true and empty string.
            itemView.setOnClickListener(view -> {
                Calendar calendar = Calendar.getInstance();
                Navigator.navigateToLiveStatisticsDetail(getActivity(), false, calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
            });
        } else if (type == Type.MONTH) {
            layoutProgressBar.setVisibility(View.GONE);
            textviewDuration.setVisibility(View.GONE);
            textviewTitle.setText(R.string.this_month);
            // On the month row the total field holds the perfect day count, and its label is
            // changed to match.
            textViewTotalCount.setText(detailInfo.getPerfectDays() + "");
            textviewDurationTitle.setText(R.string.perfect_day_count);
            itemView.setOnClickListener(view -> {
                Navigator.navigateToLiveStatisticsDetail(getActivity(), true, "");
            });
        } else if (type == Type.ALL) {
            layoutProgressBar.setVisibility(View.GONE);
            textviewDuration.setVisibility(View.GONE);
            textviewTitle.setText(R.string.all_text);
            // Seconds are shown as hours, so 7200 seconds shows 2.
            textViewTotalCount.setText(detailInfo.getSeconds() / 3600 + "");
            textviewDurationTitle.setText(R.string.live_total_duration_hour);
            itemView.setOnClickListener(view -> {
                Navigator.navigateToLiveStatisticsAll(getActivity());
            });
        }

        textViewLiveCount.setText(detailInfo.getTimes() + "");

        // Uses the same 10000 cutoff and W scaling as the income figures.
        if (detailInfo.getFansGet() > 10000) {
            textViewFansCount.setText(formatData(detailInfo.getFansGet()) + "W");
        } else {
            textViewFansCount.setText(detailInfo.getFansGet() + "");
        }

        if (detailInfo.getDiamondGet() > 10000) {
            textViewMeipiaoCount.setText(formatData(detailInfo.getDiamondGet()) + "W");
        } else {
            textViewMeipiaoCount.setText(detailInfo.getDiamondGet() + "");
        }

        // A null tag list adds nothing. Each tag gets its own TagTextView, which is added to the
        // row before the tag is handed to it.
        if (detailInfo.getTags() != null) {
            for (LiveStatisticsTag tag : detailInfo.getTags()) {
                TagTextView tagTextView = new TagTextView(getActivity());
                layoutTags.addView(tagTextView);
                tagTextView.setTag(tag);
            }
        }
    }

    /**
     * Selects which of the three row variants addInfoView fills in.
     */
    private enum Type {
        DAY, MONTH, ALL
    }

    /**
     * Returns the hosting activity, which is null once the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }
}
