/*
 * Binds a user's party records to home-page cards showing a cover image, a participation label, a
 * title, a start date and a place. The isMe flag from the constructor decides whether labels read
 * in the first person or with the "TA" prefix. Each row caches its views in a holder stored in its
 * tag. Binding runs inside a try block, so a bad record is logged and the row is still returned.
 */
package com.galvaro.jufun.ui.me;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.UserPartyItemModel;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.UIHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyHomePagePartyListAdapter extends BaseListAdapter<UserPartyItemModel> {

    /**
     * Chooses the label wording: true for the current user's own page, false for another user's
     * page.
     */
    private boolean isMe = false;

    public MyHomePagePartyListAdapter(Context context, boolean isMe) {
        super(context);
        this.isMe = isMe;
    }

    /**
     * Inflates and caches the views only for a new row. For every row it fills the cover, label,
     * title, date and address from the item at this position.
     */
    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the item layout is not attached here; the list
            // attaches the returned view.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_page_party, null);
            holder = new ViewHolder();
            holder.ivCover = (ImageView) convertView.findViewById(R.id.miv_cover);
            holder.ivLabel = (ImageView) convertView.findViewById(R.id.iv_label);
            holder.tvLabel = (TextView) convertView.findViewById(R.id.tv_label);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            // 时间布局
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_start_time);
            holder.mllStartTime = (LinearLayout) convertView.findViewById(R.id.mll_start_time);
            // 地址布局
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
            holder.mllAddress = (LinearLayout) convertView.findViewById(R.id.mll_address);

            convertView.setTag(holder);
            TypefaceHelper.typeface(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 设置数据
        try {
            // Any exception while binding is printed and skipped. The row is then returned with
            // whatever was set before the failure, which can include values left over from a
            // recycled row.
            UserPartyItemModel partyItem = getItem(position);
            // 封面图片
            String coverUrl = partyItem.getCoverUrl();
            setPicture(holder.ivCover, coverUrl);
            // 想去/已去标签
            String labelStr = "";
            // A party type of 1 shows the want-to-go icon and label. A type of 2 shows the joined
            // icon and label. Any other value, including 0, also uses the joined icon, with a
            // label that ends in a period.
            int label = partyItem.getDoPartyType();
            if (label == 1) {
                // 想去
                holder.ivLabel.setImageResource(R.drawable.me_party_want_go_ic);
                if (isMe) { // 如果是当前用户
                    labelStr = "想去";
                } else {
                    labelStr = "TA想去";
                }
            } else if (label == 2) {
                // 报名
                holder.ivLabel.setImageResource(R.drawable.me_party_already_go_ic);
                if (isMe) { // 如果是当前用户
                    labelStr = "参加";
                } else {
                    labelStr = "TA参加";
                }
            } else {
                // 已参加
                holder.ivLabel.setImageResource(R.drawable.me_party_already_go_ic);
                if (isMe) { // 如果是当前用户
                    labelStr = "参加.";
                } else {
                    labelStr = "TA参加.";
                }
            }
            holder.tvLabel.setText(labelStr);
            // 标题string
            String titleStr =  partyItem.getName();
            // A null title becomes an empty string so the text view is cleared rather than given
            // null.
            if (TextUtils.isEmpty(titleStr)) {
                titleStr = "";
            }
            holder.tvTitle.setText(titleStr);
            // 开始时间
            String startTime = partyItem.getBeginTime();
            String showTimeStr = "";
            // The begin time is parsed and reformatted as "MM-dd". If the reformatted string is
            // empty, the time row stays visible with empty text. Only an empty raw value hides the
            // whole time row.
            if (!TextUtils.isEmpty(startTime)) {
                // 时间格式化
                startTime = DateUtils.toDate(DateUtils.toDate(startTime), "MM-dd");
                if (!TextUtils.isEmpty(startTime)) {
                    showTimeStr = startTime;
                }
                holder.mllStartTime.setVisibility(View.VISIBLE);
                holder.tvTime.setText(showTimeStr);
            } else {
                holder.mllStartTime.setVisibility(View.GONE);
            }
            // 地址
            String placeStr = partyItem.getPlaceName();
            // The address row is shown only when the place name is not empty, so a recycled row
            // never keeps an old address.
            if (!TextUtils.isEmpty(placeStr)) {
                holder.mllAddress.setVisibility(View.VISIBLE);
                holder.tvAddress.setText(placeStr);
            } else {
                holder.mllAddress.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return convertView;
    }

    /**
     * 设置封面
     *
     * @param view
     * @param avatar
     */
    private void setPicture(ImageView view, String avatar) {
        // The QiNiu suffix is built from 0, 390 and 571. Double.intValue truncates 571.5 to 571.
        AppLog.i("me HomePageV2Adapter url= " + avatar + QiNiuImageUrlDef.getQINiuImageUrl(0, new Double(390.0).intValue(), new Double(571.5).intValue()));
        // The same suffixed URL that was logged is loaded here, with default_item_bg_1 as the
        // placeholder. A null cover URL is still concatenated, giving the string "null" followed
        // by the suffix.
        ImageLoader.getInstance().displayImage(avatar + QiNiuImageUrlDef.getQINiuImageUrl(0, new Double(390.0).intValue(), new Double(571.5).intValue()), view, UIHelper.buildDisplaySimpleImageOptions(R.drawable.default_item_bg_1, true));
    }

    private static class ViewHolder {
        private ImageView ivCover;
        private ImageView ivLabel;
        private TextView tvLabel;
        private TextView tvTitle;
        private TextView tvTime;
        private LinearLayout mllStartTime;
        private TextView tvAddress;
        private LinearLayout mllAddress;
    }

}
