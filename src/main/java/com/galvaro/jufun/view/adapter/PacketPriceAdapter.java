/*
 * Binds packet list entries to item_packet_list rows. Each row shows the entry's avatar, nickname
 * and value, a currency icon chosen by the adapter-wide type, and a marker that appears only for
 * lucky entries. The avatar size and the name margin are read from dimension resources once in the
 * constructor and reused on every bind.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.socket.response.PacketListResponse;
import com.galvaro.jufun.util.LogUtils;

import java.util.List;

public class PacketPriceAdapter extends RecyclerView.Adapter<PacketPriceAdapter.PacketPriceHolder> {


    private Context context;
    private List<PacketListResponse.ListEntity> list;
    /**
     * A value of 1 selects the diamond icon; any other value selects the coin icon.
     */
    private int type;
    /**
     * px is the avatar request size in pixels, used for both width and height; dx is the name's
     * left margin when an avatar is shown.
     */
    private final int px,dx;

    public PacketPriceAdapter(Context context, List<PacketListResponse.ListEntity> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
        px = context.getResources().getDimensionPixelOffset(R.dimen.live_chat_item_avatar_size);
        dx = context.getResources().getDimensionPixelOffset(R.dimen.small_margin_size);
    }

    public static class PacketPriceHolder extends RecyclerView.ViewHolder {
        private final SimpleDraweeView userIcon;
        private final TextView name;
        private final TextView price;
        private final ImageView type;
        private final TextView des;

        public PacketPriceHolder(View itemView) {
            super(itemView);
            userIcon = (SimpleDraweeView) itemView.findViewById(R.id.user_icon);
            name = (TextView) itemView.findViewById(R.id.name);
            price = (TextView) itemView.findViewById(R.id.price);
            type = (ImageView) itemView.findViewById(R.id.type);
            des = (TextView) itemView.findViewById(R.id.des);
        }
    }

    @Override
    public PacketPriceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).
                inflate(R.layout.item_packet_list, parent, false);
        return new PacketPriceHolder(convertView);
    }

    @Override
    public void onBindViewHolder(PacketPriceHolder holder, int position) {
        PacketListResponse.ListEntity bean = list.get(position);
        // The params object is changed in place and set back, and both branches assign leftMargin
        // so a recycled row never keeps the margin from its previous entry.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.name.getLayoutParams();
        if(!TextUtils.isEmpty(bean.avatar)) {
            // The image is requested at px by px; the last argument is passed through as given.
            Uri fetchUri = DataClient.getNetImageUri(bean.avatar, px, px, -1);
            holder.userIcon.setImageURI(fetchUri);
            holder.userIcon.setVisibility(View.VISIBLE);
            params.leftMargin = dx;
        }else{
            holder.userIcon.setVisibility(View.GONE);
            params.leftMargin = 0;
        }
        holder.name.setLayoutParams(params);
        holder.name.setText(bean.from_nick);
        holder.price.setText(bean.value);
        holder.type.setImageResource(type == 1 ? R.drawable.icon_diamond_mid : R.drawable.coin_mid);
        // des is shown only when luck equals 1; any other value hides it.
        holder.des.setVisibility(bean.luck == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows instead of throwing.
        if(list != null && !list.isEmpty()){
            LogUtils.i("count="+list.size());
            return list.size();
        }
        return 0;
    }

    /**
     * Replaces the list reference without notifying, so the caller must refresh the RecyclerView.
     */
    public void setData(List<PacketListResponse.ListEntity> list) {
        this.list = list;
    }
}
