/*
 * Shows up to two follow-history entries as rows in an inflated item_play_back layout, with an
 * optional title above them. init inflates the layout, binds groupView and titleView through
 * ButterKnife and appends two HistoryFollowItemView rows. setFollowHistory then fills the rows
 * from a list and hides the second row when there is only one entry. Tapping a row logs analytics
 * events, choosing between two enter events by the isUnHaveLive flag, and asks the hosting
 * BaseActivity's navigator to open the profile of that row's user.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.FollowHistory;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.view.activity.BaseActivity;

import java.util.List;

/**
 * PlayBack页面的itemview
 */

public class PlayBackItemView extends FrameLayout {
    @BindView(R.id.ll_content)
    LinearLayout groupView;
    @BindView(R.id.title_view)
    LinearLayout titleView;

    private HistoryFollowItemView itemViewOne;
    private HistoryFollowItemView itemViewTwo;
    private List<FollowHistory> historyList;
    /**
     * Kept so the click listeners can cast it to BaseActivity for navigation; a view built with
     * any other kind of context fails with a ClassCastException on tap.
     */
    private Context context;

    /**
     * Set by setFollowHistory and read by both click listeners to choose between the single-stream
     * and the plain enter event.
     */
    private boolean isUnHaveLive;

    public PlayBackItemView(Context context) {
        this(context, null);
        this.context = context;
    }

    public PlayBackItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayBackItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_play_back, this, true);
        // Binding has to come after inflation so groupView exists before the two rows are added to
        // it.
        ButterKnife.bind(this);
        // Each row gets its own params object, full width and as tall as its content.
        LinearLayout.LayoutParams layoutParamsOne = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layoutParamsTwo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemViewOne = new HistoryFollowItemView(getContext());
        groupView.addView(itemViewOne, layoutParamsOne);
        itemViewTwo = new HistoryFollowItemView(getContext());
        groupView.addView(itemViewTwo, layoutParamsTwo);

        // Relies on setFollowHistory having run, since this row reads index 0; with an empty list
        // a click does nothing. Events are logged before navigating.
        itemViewOne.setOnClickListener(view -> {
            if (historyList.isEmpty()) {
                return;
            }
            if(isUnHaveLive){
                EventUtils.getInstance().setAudience_enter_single_his_stream_from_follows(getContext());
            }else {
                EventUtils.getInstance().setAudience_enter_his_stream_from_follows(getContext());
            }
            EventUtils.getInstance().setClickReplayCoverInFollowingList(getContext());
            ((BaseActivity) context).getNavigator().navigatePlayBackToOtherProfileFromId(getContext(), historyList.get(0).getUserId(),"PLAY_BACK");
        });
        // Same event-then-navigate flow as the first row, using list index 1; this row is visible
        // only when the list holds two or more entries.
        itemViewTwo.setOnClickListener(view -> {
            if(isUnHaveLive){
                EventUtils.getInstance().setAudience_enter_single_his_stream_from_follows(getContext());
            }else {
                EventUtils.getInstance().setAudience_enter_his_stream_from_follows(getContext());
            }
            EventUtils.getInstance().setClickReplayCoverInFollowingList(getContext());
            ((BaseActivity) context).getNavigator().navigatePlayBackToOtherProfileFromId(getContext(),  historyList.get(1).getUserId(),"PLAY_BACK");
        });
    }

    /**
     * type is handed unchanged to each row. The title uses GONE, not INVISIBLE, so it takes no
     * space when hidden. With an empty list, only the title and the stored fields change, and both
     * rows keep whatever they showed before.
     */
    public void setFollowHistory(List<FollowHistory> historyList, int type, boolean  hasTitle,boolean isUnHaveLive){
        this.historyList = historyList;
        this.isUnHaveLive = isUnHaveLive;
        titleView.setVisibility(hasTitle?VISIBLE:GONE);
        if(!this.historyList.isEmpty()){
            itemViewOne.setHistoryFollow(historyList.get(0),type);
            // For example, a list of three entries fills rows with entries 0 and 1 and ignores
            // entry 2, while a list of one hides the second row.
            if(this.historyList.size()>1){
                itemViewTwo.setVisibility(VISIBLE);
                itemViewTwo.setHistoryFollow(historyList.get(1),type);
            }else {
                itemViewTwo.setVisibility(GONE);
            }

        }
    }

}
