/*
 * Runs the party search screen, where a typed keyword, a tapped history entry or a date picked on
 * the calendar opens PartySearchResultActivity. A keyword search passes the keyword with an empty
 * date, and a date search passes an empty keyword with a yyyy-MM-dd date. ensureUi binds the views
 * and listeners and then calls init, which wires the calendar and parses the cached party filter
 * JSON; a successful parse rebuilds the history list from the preference cache. The history list
 * is also rebuilt on resume, when the fragment becomes visible, and whenever the keyword field is
 * empty on touch or after an edit. mSearchHistoryMap holds the last loaded history, and
 * clearSearchHistory empties both it and the stored copy.
 */
package com.galvaro.jufun.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragment;
import com.galvaro.jufun.common.model.PartyCategoryTagListModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.request.RequestClientApi;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.UIHelper;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateChangedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

public class PartySearchFragment extends BaseFragment implements
        View.OnClickListener {
    public static final String TAG = PartySearchFragment.class.getSimpleName();
    private MaterialCalendarView mCalendarView;

    private EditText mInputKeyword;
    private ImageView mImgClear;
    private TextView mTvSearch;
    private ImageView mBack;
    private ScrollView mSvFilterContainer;
    private LinearLayout mFilterContainer;
    private LinearLayout mHistoryContainer;
    private TextView mTvClearHistory; // 清空历史记录
    /**
     * Only the keys are shown as history rows. It stays null until refreshSearchHistoryData first
     * runs, and while it is null clearSearchHistory does nothing.
     */
    private Map<String, String> mSearchHistoryMap;
    private LinearLayout mLlDateSelect;// 选择日期
    private ImageView mivFlag;
    private LinearLayout mllHistory;

    /**
     * Re-shows the filter panel when the field is touched while empty. It returns false so the
     * EditText still gets the touch for focus, cursor placement and the keyboard.
     */
    View.OnTouchListener mKeywordInputOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            String word = mInputKeyword.getText().toString();
            if (TextUtils.isEmpty(word)) {
                showFilterPanel();
            }
            return false;
        }
    };

    /**
     * The tag is stored under "intent_extra_tag", but this class never reads it back.
     */
    public static PartySearchFragment newInstance(int tag) {
        PartySearchFragment fragment = new PartySearchFragment();
        Bundle args = new Bundle();
        args.putInt("intent_extra_tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is inflated with attachToRoot false because the fragment framework attaches the
        // returned view itself. ensureUi must run after mContentView is assigned, since every view
        // lookup goes through it.
        mContentView = inflater.inflate(R.layout.fragment_party_search, container, false);
        ensureUi();
        TypefaceHelper.typeface(mContentView.findViewById(R.id.content));
        return mContentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshSearchHistoryData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the history on every resume so the list matches the preference cache whenever
        // the screen returns to the foreground.
        refreshSearchHistoryData();
        UIHelper.showInputMethod();
    }

    @Override
    protected String getPageName() {
        return "搜索页";
    }

    @Override
    protected View getContentView() {
        return mContentView;
    }

    TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;
            // Handles both the IME search action and an Enter key event. The event is null for
            // plain IME actions, hence the null check. Returning true marks the action as
            // consumed, for empty input as well. The keyword is trimmed, so input of only spaces
            // shows the toast instead of searching.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                String keyword = mInputKeyword.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    PartySearchResultActivity.goToThisActivity(mActivity, keyword, "");
                } else {
                    Toast.makeText(mContext, "请输入活动关键字、用户昵称", Toast.LENGTH_SHORT).show();
                }
                handled = true;
            }
            return handled;
        }
    };

    protected void ensureUi() {
        mInputKeyword = (EditText) mContentView.findViewById(R.id.et_keyword);
        mImgClear = (ImageView) mContentView.findViewById(R.id.img_clear);
        mInputKeyword.setOnTouchListener(mKeywordInputOnTouchListener);
        mInputKeyword.setOnEditorActionListener(mOnEditorActionListener);
        // The clear icon is visible only while the field has text. afterTextChanged re-shows the
        // filter panel whenever the text becomes empty, including when the clear icon empties it.
        mInputKeyword.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                if (TextUtils.isEmpty(s)) {
                    mImgClear.setVisibility(View.GONE);
                } else {
                    mImgClear.setVisibility(View.VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    showFilterPanel();
                }
            }
        });

        mImgClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mInputKeyword.setText("");
                try {
                    UIHelper.showSoftInputMethod();
                } catch (Exception e) {

                }
            }
        });

        mTvSearch = (TextView) mContentView.findViewById(R.id.mtv_search);
        mTvSearch.setOnClickListener(this);
        mBack = (ImageView) mContentView.findViewById(R.id.back);
        mBack.setOnClickListener(this);

        mLlDateSelect = (LinearLayout) mContentView.findViewById(R.id.mll_date_select);
        mLlDateSelect.setOnClickListener(this);
        mCalendarView = (MaterialCalendarView) mContentView.findViewById(R.id.mcv_calendar_view);
        mivFlag = (ImageView) mContentView.findViewById(R.id.miv_date_status);
        mTvClearHistory = (TextView) mContentView.findViewById(R.id.tv_clear_history);
        mTvClearHistory.setOnClickListener(this);
        mSvFilterContainer = (ScrollView) mContentView.findViewById(R.id.sv_filter_container);

        mFilterContainer = (LinearLayout) mContentView.findViewById(R.id.filter_container);
        mFilterContainer.setOnClickListener(this);
        mHistoryContainer = (LinearLayout) mContentView.findViewById(R.id.history_container);
        mllHistory = (LinearLayout) mContentView.findViewById(R.id.mll_history);
        // init runs last because it needs the calendar and history views found above.
        init();
    }

    private void init() {
        mCalendarView.setOnDateChangedListener(new OnDateChangedListener() {
            @Override
            public void onDateChanged(MaterialCalendarView widget, CalendarDay date) {
                if (date != null) {
                    // Formats the picked day with the pattern yyyy-MM-dd, giving a four-digit year
                    // and zero-padded month and day, and sends that string as the date filter.
                    DateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    String dateString = FORMATTER.format(date.getDate());
                    // Clears the selection so the calendar shows no picked day when it is opened
                    // again.
                    mCalendarView.clearSelection();
                    if (!TextUtils.isEmpty(dateString)) {
                        PartySearchResultActivity.goToThisActivity(mActivity, "", dateString);
                        // After starting the result screen, the date is also passed to
                        // RequestClientApi.doButtonClickRequest, and then the calendar collapses.
                        RequestClientApi.doButtonClickRequest(0, dateString, 9);
                        closeCalendarView();
                    } else {
                        Toast.makeText(mContext, "请选择日期", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The cached filter JSON is parsed with origin 1, so a success only refreshes the history
        // and does not write the JSON back to the cache.
        String partySearch = DataCachePreference.getInstance(getActivity()).getPartyFilter();
        initFilterData(partySearch, 1);
    }

    /**
     * 解析过滤条件数据，original 为 2 时缓存为搜索条件
     */
    private void initFilterData(String strJson, int original) {
        // A null or empty string skips parsing entirely. The history is then filled from this path
        // only if the model's response code counts as a success. Origin 2 also stores the JSON as
        // the party search condition.
        if (!TextUtils.isEmpty(strJson)) {
            PartyCategoryTagListModel model = FastJsonUtil.jsonToObject(strJson,
                    PartyCategoryTagListModel.class);
            if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                if (original == 2) {
                    AppLog.e("urlresponse", "活动搜索条件=" + strJson);
                    DataCachePreference.getInstance(getActivity()).setPartySearch(strJson);
                }
                fillFilterDataAll();
            }
        }
    }

    private void fillFilterDataAll() {
        refreshSearchHistoryData();
    }

    /**
     * Re-reads the map on every call. removeAllViews runs before re-adding rows so repeated
     * refreshes don't duplicate them. A null or empty map only hides the section and leaves any
     * old rows in the container.
     */
    private void refreshSearchHistoryData() {
        mSearchHistoryMap = DataCachePreference.getInstance(mContext).getPartySearchHistroy();
        if (null != mSearchHistoryMap && mSearchHistoryMap.size() > 0) {
            mllHistory.setVisibility(View.VISIBLE);
            mHistoryContainer.removeAllViews();
            // Each row is inserted at index 0, so the key iterated last ends up at the top. The
            // order therefore follows the map's own key iteration order.
            for (final String key : mSearchHistoryMap.keySet()) {
                addHistoryItem(key);
            }
        } else {
            mllHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Each row keeps its own text and starts a keyword search with it when clicked.
     */
    private void addHistoryItem(final String text) {
        View view = View.inflate(mContext, R.layout.item_search_history, null);
        TextView tvHistory = (TextView) view.findViewById(R.id.tv_history);
        tvHistory.setText(text);
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PartySearchResultActivity.goToThisActivity(mActivity, text, "");
            }
        });
        mHistoryContainer.addView(view, 0);
    }

    @Override
    public void onClick(View v) {
        // Clicks on the filter container also reach this method, fall to the default case and do
        // nothing.
        switch (v.getId()) {
            case R.id.back:
                UIHelper.hideSoftInputMethod();
                AppManager.getAppManager().finishActivity(getActivity());
                break;
            case R.id.mtv_search:
                // Unlike the keyboard search action, this text is not trimmed before the emptiness
                // check.
                String word = mInputKeyword.getText().toString();
                if (!TextUtils.isEmpty(word)) {
                    PartySearchResultActivity.goToThisActivity(mActivity, word, "");
                } else {
                    Toast.makeText(mContext, "请输入活动关键字、用户昵称", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.mll_date_select:
                // Toggles the calendar. When it is hidden, the arrow flips up and the calendar
                // slides in before being made visible; otherwise it is closed with an animation.
                if (mCalendarView.getVisibility() == View.GONE) {
                    mivFlag.setImageResource(R.drawable.arrow_up);
                    Animation animationIn = AnimationUtils.loadAnimation(mContext,
                            R.anim.push_down_in);
                    mCalendarView.startAnimation(animationIn);
                    mCalendarView.setVisibility(View.VISIBLE);
                } else {
                    closeCalendarView();
                }
                break;
            case R.id.tv_clear_history:
                clearSearchHistory();
                break;
            default:
                break;
        }
    }

    /**
     * The arrow flips down at once, but the visibility is set to GONE only when the slide-out
     * animation ends, so the calendar stays drawn while it animates out.
     */
    private void closeCalendarView() {
        mivFlag.setImageResource(R.drawable.arrow_down);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.push_up_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mCalendarView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mCalendarView.startAnimation(animation);
    }

    /**
     * Shows the scrollable panel that holds the date picker and history, resets the hint and
     * reloads the history rows.
     */
    private void showFilterPanel() {
        mInputKeyword.setHint("输入活动关键字、用户昵称");
        mSvFilterContainer.setVisibility(View.VISIBLE);
        refreshSearchHistoryData();
    }

    /**
     * Clears the in-memory map, the persisted history and the displayed rows together, then hides
     * the history section.
     */
    private void clearSearchHistory() {
        if (mSearchHistoryMap != null) {
            mSearchHistoryMap.clear();
            DataCachePreference.getInstance(mContext).clearPartySearchHistory();
            mHistoryContainer.removeAllViews();
            mllHistory.setVisibility(View.GONE);
        }
    }
}
