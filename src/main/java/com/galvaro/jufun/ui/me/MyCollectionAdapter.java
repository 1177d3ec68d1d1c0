/*
 * Renders each saved party as a list row showing its cover, title, participant count, price and a
 * status worked out from its begin and end times, and records which rows the user has selected.
 * Selection lives in the public `map`, keyed by party id as a string. `STATE_EDIT` decides what a
 * tap does. At 0, a tap opens the party detail screen through the owning fragment. At any other
 * value, a tap toggles the row in `map` and redraws the list. `checkAll` rebuilds `map` from the
 * whole current list in one step.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.response.PartyListRes;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.ui.PartyDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectionAdapter extends BaseListAdapter<PartyListRes.PartyRow> {


    private Activity mContext;

    private MyCollectionFragment fragment;

    /**
     * 0 means browse mode and any other value means select mode; it is read again on every bind
     * and every tap, so a change shows only after the list is redrawn.
     */
    public int STATE_EDIT = 0;

    /**
     * Only whether a key is present matters; this adapter always stores the value "1".
     */
    public Map<String, String> map = new HashMap<String, String>();

    public MyCollectionAdapter(Activity context, MyCollectionFragment fragment) {
        super(context);
        mContext = context;
        STATE_EDIT = 0;
        this.fragment = fragment;
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;

        // A recycled row keeps its `ViewHolder` in the tag, so the lookups and typeface setup run
        // only once per inflated view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collection, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.mImgCover = (ImageView) convertView.findViewById(R.id.cover);
            viewHolder.mTxtTitle = (TextView) convertView.findViewById(R.id.txt_title);
            viewHolder.mTxtPrice = (TextView) convertView.findViewById(R.id.txt_price);
            viewHolder.mTxtUserCount = (TextView) convertView.findViewById(R.id.txt_user_count);
            viewHolder.mTxtPartyState = (TextView) convertView.findViewById(R.id.party_state);
            viewHolder.mCheckState = (CheckBox) convertView.findViewById(R.id.check_state);
            viewHolder.mLayoutItem = convertView.findViewById(R.id.layout_item);

            convertView.setTag(viewHolder);
            TypefaceHelper.typeface(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final PartyListRes.PartyRow partyDetail = getItem(position);
        final int partyId = partyDetail.getParty().getId();
        final String strId = String.valueOf(partyId);

        // The check is on `getCover` but the image loaded is `getMiddleCover`; setting the default
        // drawable when there is no cover keeps a recycled row from showing the previous row's
        // image.
        if (!TextUtils.isEmpty(partyDetail.getParty().getCover())) {
            ImageLoader.getInstance().displayImage(partyDetail.getParty().getMiddleCover(), viewHolder.mImgCover, getDisplayImageOptions(R.drawable.default_193, true));
        } else {
            viewHolder.mImgCover.setImageResource(R.drawable.default_193);
        }

        viewHolder.mTxtTitle.setText(partyDetail.getParty().getName());
        int num = partyDetail.getParty().getApprovalNum();
        viewHolder.mTxtUserCount.setText(num + "人参加");

        String beginTime = partyDetail.getParty().getBeginTime();

        // An empty price string counts as 0, and a non-numeric one makes `Double.valueOf` throw.
        // For example, "20" and "50" print "20.0-50.0", two empty strings print free, and "30"
        // with "30" prints 30.0.
        String lowPriceStr = partyDetail.getParty().getLowestPrice();
        double lowPrice = 0;
        double highPrice = 0;
        if(!TextUtils.isEmpty(lowPriceStr)) {
            lowPrice = Double.valueOf(lowPriceStr);
        }
        String highPriceStr = partyDetail.getParty().getHighestPrice();
        if(!TextUtils.isEmpty(highPriceStr)) {
            highPrice = Double.valueOf(highPriceStr);
        }

        if (highPrice - lowPrice > 0)
            viewHolder.mTxtPrice.setText("费用(￥): " + lowPrice + "-" + highPrice);
        else if (highPrice - lowPrice == 0 && highPrice == 0)
            viewHolder.mTxtPrice.setText("费用: 免费");
        else
            viewHolder.mTxtPrice.setText("费用: " + lowPrice);

        String endTime = partyDetail.getParty().getEndTime();
        // A missing or passing begin time leads to the end-time check. A missing end time, or one
        // for which `compare2Date` is false, shows in progress; otherwise the row shows ended. Any
        // other begin time shows not started.
        if (TextUtils.isEmpty(beginTime) || DateUtils.compare2Date(beginTime)) {
            if(TextUtils.isEmpty(endTime) || !DateUtils.compare2Date(endTime))
                viewHolder.mTxtPartyState.setText("进行中");
            else
                viewHolder.mTxtPartyState.setText("已结束");
        }else {
            viewHolder.mTxtPartyState.setText("未开始");
        }

        // In edit mode the check state is set explicitly for every row, because a recycled view
        // would otherwise keep another party's tick.
        if (STATE_EDIT == 0) {
            viewHolder.mCheckState.setVisibility(View.GONE);
        } else {
            viewHolder.mCheckState.setVisibility(View.VISIBLE);
            if (map.containsKey(strId)) {
                viewHolder.mCheckState.setChecked(true);
            } else {
                viewHolder.mCheckState.setChecked(false);
            }
        }

        // The listener is replaced on every bind so that it captures this row's `partyId` rather
        // than the id of the row the view last showed.
        viewHolder.mLayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (STATE_EDIT == 0) {
                    Intent intent = new Intent(mContext, PartyDetailActivity.class);
                    intent.putExtra("intent_extra_id", partyId);
                    // The activity is started from the fragment, so request code 1 comes back to
                    // the fragment's `onActivityResult`.
                    fragment.startActivityForResult(intent, 1);
                } else {
                    if (map.containsKey(strId)) {
                        map.remove(strId);
                    } else {
                        map.put(strId, "1");
                    }
                    notifyDataSetChanged();
                }
            }
        });

        return convertView;
    }

    /**
     * `map` is cleared first, so `checkAll(false)` leaves nothing selected; `checkAll(true)`
     * selects every row in the current list, and duplicate ids collapse into one key.
     */
    public void checkAll(boolean checked) {
        map.clear();
        if (checked) {
            List<PartyListRes.PartyRow> list = getList();
            for (PartyListRes.PartyRow row : list) {
                String pid = String.valueOf(row.getParty().getId());
                map.put(pid, "1");
            }
        }
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        ImageView mImgCover;
        TextView mTxtTitle;
        TextView mTxtPrice;
        TextView mTxtUserCount;
        TextView mTxtPartyState;
        CheckBox mCheckState;
        View mLayoutItem;
    }


}
