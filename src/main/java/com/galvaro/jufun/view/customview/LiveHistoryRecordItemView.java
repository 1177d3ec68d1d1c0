/*
 * Renders one row of a game-history list: a header line with the record's time and the banker's
 * hand, and a collapsible detail block with bets, hand labels, win amounts and a total for the
 * three positions Tian, Di and Ren. An adapter calls setContent with the shared record list and a
 * row index. The row reads that record and the current user from Config, then fills its views.
 * Whether the detail block shows comes from the record's select flag, not from the view, so the
 * state survives row recycling. Tapping the header rewrites the select flags across the whole
 * list, leaving at most one record selected, and then asks the adapter to rebind every row.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.GameHistoryRecordResponse;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.util.ArithmeticUtil;
import com.galvaro.jufun.util.DateUtils;
import com.galvaro.jufun.view.adapter.HistoryRecordAdapter;

import java.util.List;

public class LiveHistoryRecordItemView extends RelativeLayout {

    private View mContentView;
    /**
     * Tian, Di and Ren form three parallel columns. Value shows the hand label, Action the bet and
     * Balance the WinBet amount, filled from the record's getters with suffix 2, 3 and 4 in that
     * order; mTxtTotal shows getPlayerAccount.
     */
    private TextView mTxtTianValue, mTxtDiValue, mTxtRenValue, mTxtActionTian, mTxtActionDi, mTxtActionRen,
            mTxtBalanceTian, mTxtBalanceDi, mTxtBalanceRen, mTxtTotal;
    private TextView mTimeStamp;
    private LinearLayout mDetailLayout;

    public LiveHistoryRecordItemView(Context context) {
        super(context);
        initViewData();
    }

    public LiveHistoryRecordItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    /**
     * Inflates the row layout with this view as parent and attaches it, so the layout's root
     * becomes a child of this RelativeLayout and each lookup runs on that tree. Both constructors
     * call this, so the views exist before any setContent call.
     */
    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = inflater.inflate(R.layout.live_record_history_item, this, true);
        mTxtActionTian = (TextView) mContentView.findViewById(R.id.txt_action_tian);
        mTxtActionDi = (TextView) mContentView.findViewById(R.id.txt_action_di);
        mTxtActionRen = (TextView) mContentView.findViewById(R.id.txt_action_ren);
        mTxtBalanceTian = (TextView) mContentView.findViewById(R.id.txt_balance_tian);
        mTxtBalanceDi = (TextView) mContentView.findViewById(R.id.txt_banlance_di);
        mTxtBalanceRen = (TextView) mContentView.findViewById(R.id.txt_balance_ren);
        mTimeStamp = (TextView) mContentView.findViewById(R.id.timestamp);
        mTxtTianValue = (TextView) mContentView.findViewById(R.id.txt_tian_value);
        mTxtDiValue = (TextView) mContentView.findViewById(R.id.txt_di_value);
        mTxtRenValue = (TextView) mContentView.findViewById(R.id.txt_ren_value);
        mDetailLayout = (LinearLayout) mContentView.findViewById(R.id.detail_layout);
        mTxtTotal = (TextView) mContentView.findViewById(R.id.txt_total);
    }

    /**
     * Binds the record at position in lists. A null or empty list leaves the row untouched. Any
     * exception inside, such as a position out of range or a null user detail from Config, is
     * printed and swallowed, and the views keep whatever they held when it was thrown.
     */
    public void setContent(final List<GameHistoryRecordResponse> lists, final int position, final HistoryRecordAdapter adapter) {

        if (lists != null) {
            int size = lists.size();

            try {
                if (size > 0) {
                    GameHistoryRecordResponse recordResponse = lists.get(position);
                    UserDetailInfo info = Config.getUserDetail();

                    // 我坐庄了
                    if (recordResponse.getBankerId() == info.getUserBasicInfo().getUserId()) {
                        // The current user is the banker. The header shows the time, the 坐庄 marker
                        // and the banker's hand from getCardInfo1, with the timestamp multiplied
                        // by 1000L before it is formatted with the pattern. The bet columns show
                        // the whole-table bets from getAllTableBet2 to getAllTableBet4.
                        mTimeStamp.setText(DateUtils.longToStr("yyyy.MM.dd HH:mm", recordResponse.getTimeStamp() * 1000L) + " 坐庄 " + getBankerPokerPointValue(recordResponse.getCardInfo1()));

                        // A value of -1 is treated as no value and displayed as 0; any other
                        // amount goes through ArithmeticUtil.convertCoinDown. Every amount below
                        // follows the same pattern.
                        if (recordResponse.getAllTableBet2() == -1) {
                            mTxtActionTian.setText(String.valueOf(0));
                        } else {
                            mTxtActionTian.setText(ArithmeticUtil.convertCoinDown(recordResponse.getAllTableBet2()));
                        }
                        if (recordResponse.getAllTableBet3() == -1) {
                            mTxtActionDi.setText(String.valueOf(0));
                        } else {
                            mTxtActionDi.setText(ArithmeticUtil.convertCoinDown(recordResponse.getAllTableBet3()));
                        }
                        if (recordResponse.getAllTableBet4() == -1) {
                            mTxtActionRen.setText(String.valueOf(0));
                        } else {
                            mTxtActionRen.setText(ArithmeticUtil.convertCoinDown(recordResponse.getAllTableBet4()));
                        }
                    } else {

                        // Another player is the banker. The header uses the shorter 庄 marker, and
                        // the bet columns show this user's own bets from getAllUserTableBet2 to
                        // getAllUserTableBet4 instead of the table totals.
                        mTimeStamp.setText(DateUtils.longToStr("yyyy.MM.dd HH:mm", recordResponse.getTimeStamp() * 1000L) + " 庄 " + getBankerPokerPointValue(recordResponse.getCardInfo1()));
                        if (recordResponse.getAllUserTableBet2() == -1) {
                            mTxtActionTian.setText(String.valueOf(0));
                        } else {
                            mTxtActionTian.setText(ArithmeticUtil.convertCoinDown(recordResponse.getAllUserTableBet2()));
                        }
                        if (recordResponse.getAllUserTableBet3() == -1) {
                            mTxtActionDi.setText(String.valueOf(0));
                        } else {
                            mTxtActionDi.setText(ArithmeticUtil.convertCoinDown(recordResponse.getAllUserTableBet3()));
                        }
                        if (recordResponse.getAllUserTableBet4() == -1) {
                            mTxtActionRen.setText(String.valueOf(0));
                        } else {
                            mTxtActionRen.setText(ArithmeticUtil.convertCoinDown(recordResponse.getAllUserTableBet4()));
                        }
                    }

                    // In both branches the hand labels for the three positions come from cardInfo2
                    // to cardInfo4; a code with no mapping yields an empty label.
                    mTxtTianValue.setText(getBankerPokerPointValue(recordResponse.getCardInfo2()));
                    mTxtDiValue.setText(getBankerPokerPointValue(recordResponse.getCardInfo3()));
                    mTxtRenValue.setText(getBankerPokerPointValue(recordResponse.getCardInfo4()));

                    // The win amounts and the total do not depend on who the banker is: both cases
                    // read the user's WinBet values and getPlayerAccount.
                    if (recordResponse.getAllUserTableWinBet2() == -1) {
                        mTxtBalanceTian.setText(String.valueOf(0));
                    } else {
                        mTxtBalanceTian.setText(ArithmeticUtil.convertCoinDown(recordResponse.getAllUserTableWinBet2()));
                    }
                    if (recordResponse.getAllUserTableWinBet3() == -1) {
                        mTxtBalanceDi.setText(String.valueOf(0));
                    } else {
                        mTxtBalanceDi.setText(ArithmeticUtil.convertCoinDown(recordResponse.getAllUserTableWinBet3()));
                    }
                    if (recordResponse.getAllUserTableWinBet4() == -1) {
                        mTxtBalanceRen.setText(String.valueOf(0));
                    } else {
                        mTxtBalanceRen.setText(ArithmeticUtil.convertCoinDown(recordResponse.getAllUserTableWinBet4()));
                    }
                    if (recordResponse.getPlayerAccount() == -1) {
                        mTxtTotal.setText(String.valueOf(0));
                    } else {
                        mTxtTotal.setText(ArithmeticUtil.convertCoinDown(recordResponse.getPlayerAccount()));
                    }

                    // Expansion is read from the record on every bind, so a recycled view that was
                    // expanded for another record is reset here.
                    if (recordResponse.isSelect()) {
                        mDetailLayout.setVisibility(VISIBLE);
                        mTimeStamp.setBackgroundResource(R.drawable.record_history_shape);
                    } else {
                        mDetailLayout.setVisibility(GONE);
                        mTimeStamp.setBackgroundResource(R.drawable.record_history_shape_unselect);
                    }

                    // A new listener is set on each bind and captures this call's lists and
                    // position, so a recycled row acts on its current record. Example: rows 0 to 2
                    // with row 1 expanded; tapping row 2's header while its detail is GONE selects
                    // row 2 and clears rows 0 and 1, and tapping it again clears all three.
                    mTimeStamp.setOnClickListener(v -> {
                        if (mDetailLayout.getVisibility() == View.VISIBLE) {
                            setHistoryRecordList(lists,position,false);
                        } else {
                            setHistoryRecordList(lists,position,true);
                        }
                        // The listener only changes the data. The visible switch happens when the
                        // adapter rebinds the rows and setContent reapplies the flags.
                        adapter.notifyDataSetChanged();
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Maps a hand code to its label: -1 gives 没牛, 1 to 9 give 牛一 to 牛九, and 10 gives 牛牛. A code of
     * 0, or any other code, falls to the default and returns an empty string.
     */
    private String getBankerPokerPointValue(int type) {
        String strValue = "";
        switch (type) {
            case -1:
                strValue = "没牛";
                break;
            case 1:
                strValue = "牛一";
                break;
            case 2:
                strValue = "牛二";
                break;
            case 3:
                strValue = "牛三";
                break;
            case 4:
                strValue = "牛四";
                break;
            case 5:
                strValue = "牛五";
                break;
            case 6:
                strValue = "牛六";
                break;
            case 7:
                strValue = "牛七";
                break;
            case 8:
                strValue = "牛八";
                break;
            case 9:
                strValue = "牛九";
                break;
            case 10:
                strValue = "牛牛";
                break;
            default:
                break;
        }

        return strValue;
    }

    /**
     * Sets the select flag of the record at position to isExpand and clears the flag on every
     * other record. A position outside the list matches no index, so every record ends up
     * unselected.
     */
    private void setHistoryRecordList(List<GameHistoryRecordResponse> lists, int position, boolean isExpand) {
        if (lists != null && lists.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                if (i == position) {
                    lists.get(position).setSelect(isExpand);
                } else {
                    lists.get(i).setSelect(false);
                }
            }
        }
    }

}
