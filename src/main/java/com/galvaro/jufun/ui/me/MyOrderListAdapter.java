/*
 * Binds each PartyOrderRow into a recycled order row showing the party name, a 207x207 cover
 * image, a price and quantity line, a coloured status label and an evaluate button. getStatusStr
 * turns the order status into the label; when the order is rated, getStarStr's star string
 * replaces the label and the party begin time replaces the price line. An order that is used but
 * not yet rated gets a visible evaluate button that opens PartyEvaluateActivity for that row's
 * order.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.model.PartyOrderRow;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.ui.PartyEvaluateActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyOrderListAdapter extends BaseListAdapter<PartyOrderRow> {

    private Activity mContext;
    /**
     * Indexed by DateUtils.getWeekOfDate in getFormatDate, so index 0 is the Sunday label.
     */
    private String[] weeks = new String[]{"周日","周一","周二","周三","周四","周五","周六"};

    public MyOrderListAdapter(Activity context) {
        super(context);
        mContext = context;
    }

    @Override
    protected View bindView(int position, View rowView, ViewGroup parent) {
        ViewHolder holder;
        // The holder and the typeface are set up only when a row is first inflated; recycled rows
        // reuse the holder stored in the view's tag.
        if (rowView == null) {
            holder = new ViewHolder();
            rowView = mInflater.inflate(R.layout.item_my_order, null);
            holder.tvName = (TextView) rowView.findViewById(R.id.tv_name);
            holder.ivCover = (ImageView) rowView.findViewById(R.id.iv_cover);
            holder.tvTotalCount = (TextView) rowView.findViewById(R.id.tv_total_count);
            holder.tvStatus = (TextView) rowView.findViewById(R.id.tv_status);
            holder.tvEvaluate = (TextView) rowView.findViewById(R.id.tv_evaluate);
            rowView.setTag(holder);
            TypefaceHelper.typeface(rowView);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }

        final PartyOrderRow order = getItem(position);

        PartyInfo party = order.getParty();

        if (party != null &&
                !TextUtils.isEmpty(order.getParty().getName())) {
            holder.tvName.setText(order.getParty().getName());
        } else {
            holder.tvName.setText("");
        }

        if (party != null) {
            // The size query is appended even when the cover URL is empty; that URL is only
            // logged, and no load starts for it.
            String picUrl = order.getParty().getCoverUrl() +
                    QiNiuImageUrlDef.getQINiuImageUrl(
                            1,
                            new Double(207).intValue(),
                            new Double(207).intValue());
            AppLog.i("order cover url= " + picUrl);
            if (!TextUtils.isEmpty(order.getParty().getCoverUrl())) {
                ImageLoader.getInstance().displayImage(picUrl,
                        holder.ivCover,
                        getSimpleDisplayImageOptions(R.drawable.default_193, true));
            } else {
                // Cancelling any pending load for this recycled ImageView stops an earlier row's
                // image from replacing the default drawable.
                ImageLoader.getInstance().cancelDisplayTask(holder.ivCover);
                holder.ivCover.setImageResource(R.drawable.default_193);
            }
        } else {
            ImageLoader.getInstance().cancelDisplayTask(holder.ivCover);
            holder.ivCover.setImageResource(R.drawable.default_193);
        }

        // Negative prices are clamped to 0, and the Double prints with a decimal, e.g. price 12
        // and 2 bought gives "总价: 12.0 数量:2".
        Double totalPrice = Math.max(0, Double.valueOf(order.getOrder().getTotalPrice()));
        int num = order.getOrder().getBuyNumber();
        String totalCount = "总价: " + totalPrice + " 数量:" + num;
        holder.tvTotalCount.setText(totalCount);

        int orderStatus = order.getOrder().getStatus();
        String status = getStatusStr(order);
        // Statuses 3, 5 and 9, the three that map to the closed label, are grey; every other
        // status is red.
        if (! (orderStatus == 3 || orderStatus == 5 || orderStatus == 9)) {
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.main_red));
        } else {
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.font_gray));
        }
        // Unmapped statuses get no label, and the status text is cleared.
        if (!TextUtils.isEmpty(status)) {
            // A rated order (isRate 1) shows its score as stars, capped at 5, e.g. score 3 gives
            // "★★★☆☆", and the date check below may overwrite the price line with the party begin
            // time.
            if (order.getOrder().getIsRate() == 1) {
                int star = order.getOrderRate().getScore();
                int starNum = Math.min(star, 5);
                String starStr = getStarStr(starNum);
                holder.tvStatus.setText(starStr);
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.font_yellow));
                if (party != null) {
                    String time = order.getParty().getBeginTime();
                    if (!TextUtils.isEmpty(time)) {
                        // A begin time in the current year is formatted by getTime, and one in
                        // another year by getTimeForYear.
                        if (DateUtils.isSameYear(
                                DateUtils.toDate(time),
                                DateUtils.toDate(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")))) {
                            holder.tvTotalCount.setText(DateUtils.getTime(time));
                        } else {
                            holder.tvTotalCount.setText(DateUtils.getTimeForYear(time));
                        }
                    }
                }
            } else {
                holder.tvStatus.setText(status);
            }
        } else {
            holder.tvStatus.setText("");
        }

        // This runs after the status block, so a used but unrated order always ends with the "待评价"
        // label, whatever label was set above.
        if (order.getOrder().getIsUse() == 1 && order.getOrder().getIsRate() == 2) {
            holder.tvEvaluate.setText("评价");
            holder.tvEvaluate.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("待评价");
        } else {
            holder.tvEvaluate.setVisibility(View.GONE);
        }

        // The listener is reset on every bind so a recycled row always opens the order it
        // currently shows.
        holder.tvEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PartyEvaluateActivity.goToThisActivity(mContext, order);
            }
        });

        return rowView;
    }

    private static class ViewHolder {
        public TextView tvName;
        public ImageView ivCover;
        public TextView tvTotalCount;
        public TextView tvStatus;
        public TextView tvEvaluate;
    }

    /**
     * Returns null for any status not listed, e.g. 4 or 7, which bindView treats as an empty
     * label. Statuses 10 and 11 append a count, e.g. a wait number of 2 gives "退款中 2".
     */
    private String getStatusStr(PartyOrderRow order) {
        String name = null;

        int status = order.getOrder().getStatus();
        int refundNum = order.getOrder().getRefundNumber();
        int refundWaitNum = order.getOrder().getWaitNumber();

        switch (status) {
            case 1:
                name = "待审核";
                break;
            case 2:
                name = "已报名";
                break;
            case 3:
                name = "交易关闭";
                break;
            case 5:
                name = "交易关闭";
                break;
            case 8:
                name = "待付款";
                break;
            case 6:
                name = "已报名";
                break;
            case 9:
                name = "交易关闭";
                break;
            case 10:
                name = "退款中 " + refundWaitNum;
                break;
            case 11:
                name = "已退款 " + refundNum;
                break;
            case 14:
                name = "已评价";
                break;
            default:
                break;
        }

        return name;
    }

    private String getStarStr(int num) {
        StringBuffer sb = new StringBuffer();
        for(int i=1; i<=5; i++) {
            if (i <= num) {
                sb.append("★");
            } else {
                sb.append("☆");
            }
        }
        return sb.toString();
    }

    /**
     * Expects a timestamp of at least 16 characters: characters 0–9 are taken as the date,
     * characters 11–15 as the hour and minute, and the weekday label goes between them.
     */
    private String getFormatDate(String date) {
        String strDate = date.substring(0, 10);
        String strTime = date.substring(11, 16);
        int week = DateUtils.getWeekOfDate(DateUtils.toDate(date));
        String strWeek = weeks[week];
        return strDate+" "+strWeek+" "+strTime;
    }
}
