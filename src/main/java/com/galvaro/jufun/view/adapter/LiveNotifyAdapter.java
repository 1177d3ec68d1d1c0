/*
 * Shows a list of live notifications, one inflated row per LiveNotifyData entry in the list given
 * to the constructor. Each row shows a title, a body text and an optional network avatar requested
 * at a fixed 40dp size. Taps on the delete button, the avatar or the content panel go to the one
 * listener set through setMyListener, along with the row's root view and its position. With no
 * listener set, taps do nothing. The list is kept by reference, so whoever changes it must also
 * notify the adapter.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.customview.LiveNotifyView;

import java.util.List;

public class LiveNotifyAdapter extends RecyclerView.Adapter {
    Context context;
    List<LiveNotifyView.LiveNotifyData> dataList;
    LayoutInflater layoutInflater;
    /**
     * Receives the row callbacks. It may stay null, and every click handler below checks for that
     * before calling it.
     */
    LiveNotifyAdapterListener myListener;
    public LiveNotifyAdapter(Context context,List<LiveNotifyView.LiveNotifyData> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.layoutInflater = LayoutInflater.from(context);
    }

    public void setMyListener(LiveNotifyAdapterListener myListener) {
        this.myListener = myListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = layoutInflater.inflate(R.layout.live_notify_item_layout,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            MyViewHolder holder = (MyViewHolder)viewHolder;
            final LiveNotifyView.LiveNotifyData data = dataList.get(position);
            // The room description takes priority. The content text is shown only when roomDesc is
            // null or empty, so roomDesc "" with content "Live now" shows "Live now".
            if(TextUtils.isEmpty(data.roomDesc)){
                holder.contentView.setText(data.content);
            }else{
                holder.contentView.setText(data.roomDesc);
            }

            holder.titleView.setText(data.title);
            // Rows are recycled, so the old picture is cleared first. Without this, a row with no
            // avatar would keep the image of the item last bound to it.
            holder.avatarView.setImageDrawable(null);
            if(!TextUtils.isEmpty(data.avatar)){
                // Asks for a square image of AVATAR_SIZE pixels per side, which is 40dp converted
                // for this screen. The last argument to DataClient is -1.
                Uri uri = DataClient.getNetImageUri(data.avatar, AVATAR_SIZE, AVATAR_SIZE, -1);
                holder.avatarView.setImageURI(uri);
            }

            // The listeners are rebuilt on every bind so that they capture this row's data and the
            // position it had when bound.
            holder.delView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(myListener!=null){
                        // Taps from this adapter always pass false for needMoveNext.
                        myListener.onDelItem(holder.rootView,position,data,false);
                    }
                }
            });
            // The avatar and the content panel both lead to the same onGotoLive callback.
            holder.avatarView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(myListener!=null){
                        myListener.onGotoLive(holder.rootView,position);
                    }
                }
            });
            holder.contentPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(myListener!=null){
                        myListener.onGotoLive(holder.rootView,position);
                    }
                }
            });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private class MyViewHolder extends RecyclerView.ViewHolder{

        View delView;
        TextView titleView;
        TextView contentView;
        SimpleDraweeView avatarView;
        View contentPanel;
        View rootView;
        public MyViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            delView = itemView.findViewById(R.id.del_button);
            contentView = itemView.findViewById(R.id.content);
            titleView = itemView.findViewById(R.id.title);
            avatarView = itemView.findViewById(R.id.avatar_view);
            contentPanel = itemView.findViewById(R.id.content_panel);
        }
    }

    /**
     * In both callbacks, view is the row's root view and index is the adapter position at bind
     * time.
     */
    public interface LiveNotifyAdapterListener{
        void onDelItem(View view,int index, final LiveNotifyView.LiveNotifyData data,boolean needMoveNext);
        void onGotoLive(View view,int index);
    }

    /**
     * Computed once, when the class loads, using the dp-to-pixel conversion in SystemUtils.
     */
    private static final int AVATAR_SIZE = SystemUtils.dpToPx(40);
}
