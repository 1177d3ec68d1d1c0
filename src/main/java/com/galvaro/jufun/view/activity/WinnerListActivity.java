/*
 * Shows a leaderboard screen with one tab and one pager page for each WinnerType value, built in
 * the enum's order. onCreate binds the views, builds the tab row and the pager pages, and then
 * attaches the listeners. Tapping a tab and swiping a page both end in changeButton, which
 * restyles every tab and highlights the selected one. This keeps the tab row and the pager showing
 * the same index. WinnerType maps each numeric code to a constant and gives each constant a
 * localized label.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.R;
import com.galvaro.jufun.view.adapter.FragmentPagerAdapter;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.fragment.GameWinnerListFragment;

public class WinnerListActivity extends BaseActivity {

    @BindView(R.id.winner_top)
    RadioGroup winnerTop;
    @BindView(R.id.winner_viewpager)
    ViewPager winnerViewpager;

    @BindView(R.id.header_background_view)
    View headerBackgroundView;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.header_bar_title_text)
    NormalTypeFaceTextView headerBarTitleText;
    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarMoreOperation;


    /**
     * Holds one GameWinnerListFragment per WinnerType, in enum order, so page index i matches tab
     * index i.
     */
    private FragmentPagerAdapter fragmentPagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.winner_list_activity_layout);
        // Must follow setContentView, because binding looks up these ids in the inflated layout;
        // every @BindView field stays null until then.
        ButterKnife.bind(this);

        setStatusBar(StatusBarType.MAIN);

        initViewData();
        addListener();
    }

    private void initViewData() {
        // Builds the tab row first, because its last step, changeButton(0), indexes children of
        // winnerTop.
        initTopNames();


        // The pages come from WinnerType.values(), the same source and order as the tabs in
        // initTopNames; reordering one without the other would desync the tabs from the pages.
        fragmentPagerAdapter = new FragmentPagerAdapter(getFragmentManager(), Stream.of(WinnerType.values())
                .map(winnerType -> GameWinnerListFragment.getCallingFragment(winnerType))
                .collect(Collectors.toList()));


        // Keeps up to three pages on each side of the current one alive, so with three pages every
        // fragment stays loaded while switching.
        winnerViewpager.setOffscreenPageLimit(3);
        winnerViewpager.setAdapter(fragmentPagerAdapter);
        // Jumps to the first page without animation, which matches the first tab that initTopNames
        // already highlighted.
        winnerViewpager.setCurrentItem(0, false);


    }

    private void addListener() {
        backIcon.setOnClickListener(view -> {
            finish();
        });

        // Only onPageSelected matters, so a swipe moves the tab highlight to the same index.
        winnerViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeButton(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    private void initTopNames() {
        Stream.of(WinnerType.values())
                .forEach(
                        value -> {
                            // Inflated with no parent, so the layout params set below are the only
                            // ones the item gets.
                            View viewItem = LayoutInflater.from(this).inflate(R.layout.game_winner_top_item, null);
                            RadioButton itemName = (RadioButton) viewItem.findViewById(R.id.item_name);
                            itemName.setText(value.getName(this));
                            // A width of 0 with weight 1 splits the row equally among all tabs.
                            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.FILL_PARENT, 1.0f);
                            winnerTop.addView(viewItem, layoutParams);
                        }
                );

        // These three listeners address children 0, 1 and 2 directly, so they rely on WinnerType
        // having at least three values; with fewer, getChildAt would return null here.
        winnerTop.getChildAt(0).findViewById(R.id.item_name).setOnClickListener(view -> {
            winnerViewpager.setCurrentItem(0, true);
            changeButton(0);
        });
        winnerTop.getChildAt(1).findViewById(R.id.item_name).setOnClickListener(view -> {
            winnerViewpager.setCurrentItem(1, true);
            changeButton(1);
        });
        winnerTop.getChildAt(2).findViewById(R.id.item_name).setOnClickListener(view -> {
            winnerViewpager.setCurrentItem(2, true);
            changeButton(2);
        });
        // Sets the initial highlight on the first tab.
        changeButton(0);

    }


    /**
     * Clears the style on every tab, using setBackgroundResource(0) to remove the background, then
     * styles only the tab at position. Position must be below winnerTop's child count.
     */
    private void changeButton(int position) {
        for (int i = 0; i < winnerTop.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) winnerTop.getChildAt(i).findViewById(R.id.item_name);
            radioButton.setTextColor(getResources().getColor(R.color.opacity_5_white));
            LinearLayout linearLayout = (LinearLayout) winnerTop.getChildAt(i).findViewById(R.id.linear_item);
            linearLayout.setBackgroundResource(0);

        }
        ((RadioButton) winnerTop.getChildAt(position).findViewById(R.id.item_name)).setTextColor(getResources().getColor(R.color.opacity_8_blue));
        ((LinearLayout) winnerTop.getChildAt(position).findViewById(R.id.linear_item)).setBackgroundResource(R.drawable.yellow_opacity_8_rectangle_oval_shape);
    }

    /**
     * Carries no extras; the screen always opens on the first tab.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, WinnerListActivity.class);
    }

    /**
     * Codes run 1 to 3 in declaration order; this order also sets the tab and page order.
     */
    public enum WinnerType {
        BEST_WIN_NUM(1),
        BEST_COIN_NUM(2),
        BEST_HIS_COIN_NUM(3),
        ;
        private final int code;

        WinnerType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Returns the first constant whose code matches and falls back to BEST_WIN_NUM otherwise;
         * for example, 2 gives BEST_COIN_NUM and 7 gives BEST_WIN_NUM.
         */
        public static WinnerType codeNumOf(int code) {
            return Stream.of(WinnerType.values()).filter(type -> type.getCode() == code).findFirst().orElseGet(() -> BEST_WIN_NUM);
        }

        /**
         * Each constant has its own string resource; the default branch returns the BEST_WIN_NUM
         * label.
         */
        public String getName(Context context) {
            switch (this) {
                case BEST_WIN_NUM:
                    return context.getResources().getString(R.string.winner_list_best_win_num);
                case BEST_COIN_NUM:
                    return context.getResources().getString(R.string.winner_list_best_coin_num);
                case BEST_HIS_COIN_NUM:
                    return context.getResources().getString(R.string.winner_list_best_his_coin_num);
                default:
                    return context.getResources().getString(R.string.winner_list_best_win_num);
            }
        }
    }
}
