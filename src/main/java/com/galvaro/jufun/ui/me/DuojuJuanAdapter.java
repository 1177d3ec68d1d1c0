/*
 * Builds one list row for a party order, reusing inflated rows through a ViewHolder stored as the
 * view's tag. A type 1 order shows the party name, its start time, and the ticket name with a
 * count. A type 2 order shows the business user name, its use window, and the coupon name with a
 * count. Other types leave whatever text the recycled row already had.
 */
package com.galvaro.jufun.ui.me;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.AppPartyOrder;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.StringUtils;

public class DuojuJuanAdapter extends BaseListAdapter<AppPartyOrder> {

    public DuojuJuanAdapter(Context context) {
        super(context);
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are looked up and the typeface is applied only when a row is first inflated.
        // Recycled rows take their holder from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_duojujujuan, null);
            viewHolder = new ViewHolder();
            viewHolder.mTxtPartyName = (TextView) convertView.findViewById(R.id.party_name);
            viewHolder.mTxtTimestamp = (TextView) convertView.findViewById(R.id.timestamp);
            viewHolder.mTxtPiaojuanName = (TextView) convertView.findViewById(R.id.piaojun_name);
            viewHolder.mTxtPiaojuanCount = (TextView) convertView.findViewById(R.id.piaojun_count);
            convertView.setTag(viewHolder);
            TypefaceHelper.typeface(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        try {

            AppPartyOrder list = this.getItem(position);
            if (list.getType() == 1) {
                viewHolder.mTxtPartyName.setText(list.getPartyName());
                viewHolder.mTxtTimestamp.setText(StringUtils.getPartyBeginTime(list.getPartyBeginTime()));
                // Names of 18 or more characters are cut to their first 18 and given "...", so a
                // name of exactly 18 characters also gets the ellipsis. For example, a
                // 20-character name with count 3 becomes its first 18 characters followed by "...
                // (3张)".
                if (list.getTicketName().length() >= 18) {
                    viewHolder.mTxtPiaojuanName.setText(new StringBuffer(list.getTicketName().substring(0, 18)).append("...").append(" ").append("(").append(list.getTicketCount()).append("张)").toString());
                } else {
                    viewHolder.mTxtPiaojuanName.setText(new StringBuffer().append(list.getTicketName()).append(" ").append("(").append(list.getTicketCount()).append("张").append(")"));
                }

            } else if (list.getType() == 2) {
                viewHolder.mTxtPartyName.setText(new StringBuffer(list.getBizUserName()));
                viewHolder.mTxtTimestamp.setText(StringUtils.getUseTime(list.getUseBeginTime(), list.getUseEndTime()));
                // Applies the same 18-character cut to the coupon name, and still shows the ticket
                // count in parentheses.
                if (list.getCouponName().length() >= 18) {
                    viewHolder.mTxtPiaojuanName.setText(new StringBuffer(list.getCouponName().substring(0, 18)).append("...").append(" ").append("(").append(list.getTicketCount()).append("张)"));
                } else {
                    viewHolder.mTxtPiaojuanName.setText(new StringBuffer(list.getCouponName()).append(" ").append("(").append(list.getTicketCount()).append("张)"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView mTxtPartyName;
        TextView mTxtTimestamp;
        TextView mTxtPiaojuanName;
        TextView mTxtPiaojuanCount;
    }
}
