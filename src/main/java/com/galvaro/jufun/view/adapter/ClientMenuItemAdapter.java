/*
 * Lists client menu entries in a RecyclerView, one ClientMenuItemView per entry. Each row is told
 * whether it is the last one. When tapped, a row passes its entry's Android controller name, with
 * the adapter's context, to BannerUtil.checkToActivity. The list is held by reference, and
 * setClientMenus swaps it without redrawing.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.response.ClientMenu;
import com.galvaro.jufun.util.view.BannerUtil;
import com.galvaro.jufun.view.customview.ClientMenuItemView;

import java.util.List;

public class ClientMenuItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ClientMenu> clientMenus;

    public ClientMenuItemAdapter(Context context, List<ClientMenu> clientMenus) {
        this.clientMenus = clientMenus;
        this.context = context;
    }

    /**
     * This only replaces the reference. The caller must call a notify method afterwards, or the
     * shown rows and getItemCount disagree until the next refresh.
     */
    public void setClientMenus(List<ClientMenu> clientMenus) {
        this.clientMenus = clientMenus;
    }

    @Override
    public int getItemCount() {
        return clientMenus.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The flag is true only for the final row, for example position 4 when there are 5 items.
        itemViewHolder.clientMenuItemView.setMenuData(position == getItemCount() - 1, clientMenus.get(position));
        itemViewHolder.clientMenuItemView.setOnClickListener(view -> {
            BannerUtil.checkToActivity(context, clientMenus.get(position).getAndroidControllerName());
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ClientMenuItemView clientMenuItemView = new ClientMenuItemView(context);
        return new ItemViewHolder(clientMenuItemView);
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        ClientMenuItemView clientMenuItemView;

        public ItemViewHolder(ClientMenuItemView clientMenuItemView) {
            super(clientMenuItemView);
            this.clientMenuItemView = clientMenuItemView;
        }
    }
}
