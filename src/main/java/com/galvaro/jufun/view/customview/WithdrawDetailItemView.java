/*
 * Shows one RealmWithdrawDetail as a row with a separator line, an amount, a blue diamond count
 * and a date. initViewData inflates withdraw_detail_item into the view and binds the four fields
 * with ButterKnife, so setResult can be called once construction finishes. setResult sets the
 * separator's indent and fills the three texts.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.realm.RealmWithdrawDetail;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WithdrawDetailItemView extends RelativeLayout {

    @BindView(R.id.content_top_spit_line)
    View spitLine;
    @BindView(R.id.withdraw_item_money)
    NormalTypeFaceTextView tvMoney;
    @BindView(R.id.withdraw_item_time)
    NormalTypeFaceTextView tvTime;
    @BindView(R.id.withdraw_item_blueDiamond)
    NormalTypeFaceTextView tvBlueDiamond;

    private SimpleDateFormat simpleDateFormat;

    public WithdrawDetailItemView(Context context) {
        super(context);
        initViewData();
    }

    public WithdrawDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public WithdrawDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater li = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        li.inflate(R.layout.withdraw_detail_item, this, true);
        ButterKnife.bind(this);

    }

    public void setResult(boolean isSpitMargin, RealmWithdrawDetail realmWithdrawDetail) {
        // The existing params are changed in place and then set again, which requests a new
        // layout. true gives an unindented separator, while false indents it by
        // follows_line_offset_left.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) spitLine.getLayoutParams();
        if (isSpitMargin) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.follows_line_offset_left);
        }
        spitLine.setLayoutParams(layoutParams);
        // The amount always gets a leading minus sign, e.g. money 50 shows as -50.
        tvMoney.setText("-" + realmWithdrawDetail.getMoney());
        tvBlueDiamond.setText(String.valueOf(realmWithdrawDetail.getBlueDiamond()));
        // The formatter is created on first use and reused for every later record bound to this
        // view.
        if (simpleDateFormat == null) {
            simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        }
        // createTime is read as epoch milliseconds and printed in the default time zone, e.g. 0
        // shows as 1970/01/01 in UTC.
        tvTime.setText(simpleDateFormat.format(new Date(realmWithdrawDetail.getCreateTime())));
    }
}
