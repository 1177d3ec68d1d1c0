/*
 * Lists invited friends under an optional header view. When a header is set it takes position 0
 * and every data row shifts down by one; getItemCount, getItemViewType and getRealPosition all
 * apply this offset. With a header and three friends, for example, the count is 4 and adapter
 * position 2 maps to dataList index 1. Each row shows the friend's number, name, time, avatar and
 * diamond count, and then, by status, either a claim button that posts a GetDiamondEvent on the
 * EventBus or a user-page area. Row taps go to the OnItemClickListener if one was set before
 * binding.
 */
package com.galvaro.jufun.view.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.InviteFriend;
import com.galvaro.jufun.event.GetDiamondEvent;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InviteFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter owns this list; setData refills it instead of keeping the caller's list.
     */
    private ArrayList<InviteFriend> dataList = new ArrayList<InviteFriend>();

    private View mHeaderView;
    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_NORMAL = 1; //说明是不带有header和footer的

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener li) {
        mListener = li;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Announces a new row at position 0 and then requests a full refresh.
        notifyItemInserted(0);
        notifyDataSetChanged();

    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setData(List<InviteFriend> datas) {
        // Null or empty input is ignored, which leaves the previous rows in place rather than
        // clearing them.
        if (datas == null || datas.isEmpty()) {
            return;
        }
        dataList.clear();
        dataList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (mHeaderView == null) return TYPE_NORMAL;
        if (position == 0) {
            return TYPE_HEADER;
        }

        return TYPE_NORMAL;
    }


    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the supplied view as it is; every other row inflates
        // invite_friend_item.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new Holder(mHeaderView);
        } else {
            View layout = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.invite_friend_item, parent,
                            false);
            return new Holder(layout);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) {
            // need do nothing
        } else {
            // Indexes dataList with the holder's layout position minus the header offset.
            int pos = getRealPosition(viewHolder);
            InviteFriend data = dataList.get(pos);
            Holder holder = (Holder)viewHolder;
            // The number is joined to an empty string to turn it into text.
            holder.numberText.setText(""+data.getNum());
            holder.nameText.setText(data.getWxName());
            holder.timeText.setText(data.getCreateTime());
            holder.headView.setImageURI(Uri.parse(data.getWxAvatar()));
            // Fills the get_diamond_count format string with the friend's praise value.
            holder.diamondCountText.setText(String.format(KratosApplication.getAppContext().getString(R.string.get_diamond_count),data.getPraise()));
            switch (data.getStatus()){
                // Status 1 shows the claim button, whose click posts the row data with its adapter
                // position so a subscriber can act on that entry.
                case 1:
                    holder.getDiamondLayout.setVisibility(View.VISIBLE);
                    holder.userPageLayout.setVisibility(View.GONE);
                    holder.getDiamondLayout.setOnClickListener(v->{
                        EventBus.getDefault().post(new GetDiamondEvent(data,position));
                    });
                    break;
                case 2:
                // Statuses 2 and 3 show the user-page area and drop any claim click handler left
                // over from an earlier bind.
                case 3:
                    holder.getDiamondLayout.setVisibility(View.GONE);
                    holder.userPageLayout.setVisibility(View.VISIBLE);
                    holder.getDiamondLayout.setOnClickListener(null);
                    break;
                // Any other status leaves both layouts as the recycled holder last had them.
                default:
                    break;
            }
            if (viewHolder instanceof Holder) {
                // The click listener is attached only if one was registered before this bind; rows
                // bound earlier get no listener.
                if (mListener != null) {
                    viewHolder.itemView.setOnClickListener(v-> {
                            mListener.onItemClick(pos,data);
                    });
                }
            }

        }
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // With a header present, layout position 1 is data index 0.
        return mHeaderView == null ? position : position - 1;
    }

    @Override
    public int getItemCount() {
        return mHeaderView == null ? dataList.size() : dataList.size() + 1;
    }

    public interface OnItemClickListener {
        void onItemClick(int position,InviteFriend data);
    }

    class Holder extends RecyclerView.ViewHolder {

        NormalTypeFaceTextView numberText;
        NormalTypeFaceTextView nameText;
        NormalTypeFaceTextView timeText;
        NormalTypeFaceTextView diamondCountText;
        SimpleDraweeView headView;
        LinearLayout getDiamondLayout;
        LinearLayout userPageLayout;
        public Holder(View itemView) {
            super(itemView);
            // The header has none of the row subviews, so the lookups are skipped and these fields
            // stay null.
            if (itemView == mHeaderView) {
                return;
            }
            numberText = (NormalTypeFaceTextView) itemView.findViewById(R.id.textview_number);
            nameText = (NormalTypeFaceTextView) itemView.findViewById(R.id.textview_name);
            timeText = (NormalTypeFaceTextView) itemView.findViewById(R.id.textview_time);
            diamondCountText = (NormalTypeFaceTextView) itemView.findViewById(R.id.textview_diamond_count);
            headView = (SimpleDraweeView) itemView.findViewById(R.id.headview);
            getDiamondLayout = (LinearLayout) itemView.findViewById(R.id.layout_get_diamond);
            userPageLayout = (LinearLayout) itemView.findViewById(R.id.layout_user_page);
        }
    }

}
