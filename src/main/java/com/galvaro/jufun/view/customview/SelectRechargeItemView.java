/*
 * A selectable recharge option row: the constructors inflate the item layout and bind its child
 * views, setCurrency fills in the price, total and base counts from a Currency, and a tap selects
 * the row and posts a SelectRechargeEvent on the default EventBus. Each attached instance is
 * registered on that bus, so every item receives every selection event and highlights itself only
 * when the event's currency id matches its own.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Currency;
import com.galvaro.jufun.event.SelectRechargeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 充值页面的Item视图
 */

public class SelectRechargeItemView extends LinearLayout {

    @BindView(R.id.select_state_icon)
    ImageView imgSelectState;

    @BindView(R.id.spend_count_tv)
    StrokeTextView tvSpendCount;

    @BindView(R.id.num)
    TextView tvBuyCount;

    @BindView(R.id.content_view)
    PopRelativeLayout contentView;

    @BindView(R.id.rl_primitive)
    RelativeLayout rlPrimitive;

    @BindView(R.id.primitive_num)
    TextView primitiveNum;


    private Currency currency;

    public SelectRechargeItemView(Context context) {
        super(context);
        // Inflation and binding must run before addListener, because the listener is set on
        // contentView, which is only assigned by binding.
        initViewData();
        addListener();
    }

    public SelectRechargeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
        addListener();
    }

    public SelectRechargeItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViewData();
        addListener();
    }

    private void addListener() {
        // A tap selects this row at once and broadcasts the currency stored by setCurrency, so the
        // other registered items deselect themselves.
        contentView.setOnClickListener(view -> {
            setItemSelected(true);
            EventBus.getDefault().post(new SelectRechargeEvent(currency));
        });
    }

    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true for attachToRoot makes the inflated views children of this LinearLayout, so
        // ButterKnife.bind(this) can find their ids.
        inflater.inflate(R.layout.recharge_item_layout, this, true);
        ButterKnife.bind(this);
    }

    public void setCurrency(Currency cur, boolean selected) {
        this.currency = cur;
        tvSpendCount.setText(String.format(getResources().getString(R.string.currency_yuan), cur.getSpendCount()));
        // The total shown adds the bonus to the purchased amount: with a buyCount of 60 and a
        // handsel of 6 it shows 66, and the base row below shows 60.
        tvBuyCount.setText(String.valueOf(cur.getBuyCount() + cur.getHandsel()));
        // With no bonus, the base-count row would repeat the total, so it is hidden.
        if (cur.getHandsel() == 0) {
            rlPrimitive.setVisibility(GONE);
        } else {
            String count = String.valueOf(cur.getBuyCount());
            primitiveNum.setText(count);
        }
        if (selected) {
            setItemSelected(true);
            // Posting for the preselected item deselects any other items and tells other
            // subscribers which choice is the default.
            EventBus.getDefault().post(new SelectRechargeEvent(cur));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectRechargeEvent selectRechargeEvent) {
        // An event with a null currency clears the selection on every item.
        if (selectRechargeEvent.getCurrency() != null) {
            if (selectRechargeEvent.getCurrency().getId() == currency.getId()) {
                setItemSelected(true);
            } else {
                setItemSelected(false);
            }
        } else {
            setItemSelected(false);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attachment, so detached items stop reacting and the bus drops them
        // in onDetachedFromWindow.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    private void setItemSelected(boolean selected) {
        imgSelectState.setSelected(selected);
        // Selection is shown by the icon's selected state together with yellow rather than white
        // total text.
        int textColor = selected ? R.color.yellow : R.color.white;
        tvBuyCount.setTextColor(getResources().getColor(textColor));
    }
}
