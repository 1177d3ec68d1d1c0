/*
 * Lists star signs grouped under pinned gray headers and lets the user pick one, which is saved to
 * the server and then locally. Rows come from ConstellationSettingPresenter.Item, and its
 * GroupType code doubles as the view type. PINNED rows become GrayPinnedItemView headers that
 * PinnedHeaderItemDecoration can pin, and ITEM rows become selectable SettingArrowItemViews. A tap
 * goes through bindConstellation, which blocks overlapping requests with isRequest and moves
 * selectPosition only after the server accepts the choice.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.SelectConstellationEvent;
import com.galvaro.jufun.presenter.ConstellationSettingPresenter;
import com.galvaro.jufun.view.customview.GrayPinnedItemView;
import com.galvaro.jufun.view.customview.SettingArrowItemView;
import com.galvaro.jufun.view.customview.decoration.PinnedHeaderItemDecoration;
import com.galvaro.jufun.view.toast.Toast;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConstellationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PinnedHeaderItemDecoration.PinnedHeaderAdapter {
    private List<ConstellationSettingPresenter.Item> items;
    /**
     * Index of the chosen row in items, where -1 means nothing is chosen.
     */
    private int selectPosition = -1;
    /**
     * True while a bind request is in flight; taps during that time are ignored.
     */
    private boolean isRequest = false;
    private Context context;

    public ConstellationAdapter(Context context, List<ConstellationSettingPresenter.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than PINNED or ITEM yields no holder.
        return viewType == ConstellationSettingPresenter.Item.GroupType.PINNED.code ?
                new GrayPinnedItemViewHolder(new GrayPinnedItemView(context)) :
                (viewType == ConstellationSettingPresenter.Item.GroupType.ITEM.code ?
                        new SettingArrowItemViewHolder(new SettingArrowItemView(context)) :
                        null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConstellationSettingPresenter.Item item = items.get(position);
        if (item.getGroupType().code == ConstellationSettingPresenter.Item.GroupType.PINNED.code) {
            GrayPinnedItemViewHolder grayPinnedItemViewHolder = (GrayPinnedItemViewHolder) holder;
            grayPinnedItemViewHolder.grayPinnedItemView.setNameId(item.getNameId());
        } else if (item.getGroupType().code == ConstellationSettingPresenter.Item.GroupType.ITEM.code) {
            setArrowItem((SettingArrowItemViewHolder) holder,position,item);
        }
        // A fresh LayoutParams on every bind resets margins left on a recycled view. This keeps
        // the last row's bottom margin from staying on whichever row reuses that view.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        //如果是最后一项，底部留出间距
        if(position == (items.size()-1)){
            layoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.setting_mb);
            holder.itemView.setLayoutParams(layoutParams);
        }else {
            layoutParams.bottomMargin = 0;
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    private void setArrowItem(final SettingArrowItemViewHolder holder, final int position, final ConstellationSettingPresenter.Item item){
        boolean isSpitMargin;
        // Divider spacing applies only when another sign follows in the same group. For [PINNED,
        // A, B, PINNED, C], A gets true, while B gets false because a header follows and C gets
        // false because it is the last row.
        if(position != items.size() -1 && items.get(position +1).getGroupType() != ConstellationSettingPresenter.Item.GroupType.PINNED){
            isSpitMargin = true;
        }else{
            isSpitMargin = false;
        }

        holder.settingArrowItemView.setInfo(item.getNameId(),isSpitMargin);
        holder.settingArrowItemView.setArrowVisibility(View.GONE);

        // The position is captured when the row binds. Tapping the sign that is already chosen
        // does nothing.
        holder.settingArrowItemView.setOnClickListener(v -> {
            if (selectPosition == position) {
                return;
            }
            bindConstellation(position,item);
        });
        // This runs on every bind because the view may be reused from a row with a different
        // selection state.
        if(selectPosition == position){
            holder.settingArrowItemView.setSelectVisibility(View.VISIBLE);
        }else {
            holder.settingArrowItemView.setSelectVisibility(View.GONE);
        }
    }

    private void bindConstellation(int position, ConstellationSettingPresenter.Item item) {
        if (isRequest) {
            return;
        }
        isRequest = true;
        // The server receives the sign's display string from resources, not an id. Local state is
        // updated only in the success callback.
        DataClient.bindUserInfo(new User.Builder().setStarSign(context.getResources().getString(item.getNameId())).build(), false, aVoid -> {
            isRequest = false;
            User user = Config.getUser();
            user.setStarSign(KratosApplication.getAppContext().getResources().getString(item.getNameId()));
            Config.saveUser(user);
            KratosApplication.setUserData(user);
            // Listeners learn of the new sign before the list is redrawn. notifyDataSetChanged
            // then rebinds every row, so the old check mark clears and the new one shows.
            EventBus.getDefault().post(new SelectConstellationEvent(item));
            selectPosition = position;
            notifyDataSetChanged();
        }, (code, error, response) -> {
            isRequest = false;
            // A null code gets no toast; any other failure shows the returned error text.
            if (code == null) {
                return;
            }
            Toast.showShortToast(error);
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getGroupType().code;
    }

    @Override
    public boolean isPinnedViewType(int viewType) {
        return viewType == ConstellationSettingPresenter.Item.GroupType.PINNED.code;
    }

    public void setItems(List<ConstellationSettingPresenter.Item> items) {
        this.items = items;
    }

    public ConstellationSettingPresenter.Item getSelectItem(){
        // Returns null when nothing is chosen or the list is null or empty, and otherwise the row
        // at selectPosition.
        return selectPosition == -1 || items == null || items.size() == 0 ? null: items.get(selectPosition);
    }

    /**
     * Sets the checked row without a server call, and it takes effect on the next bind.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    private static class GrayPinnedItemViewHolder extends RecyclerView.ViewHolder {
        GrayPinnedItemView grayPinnedItemView;

        public GrayPinnedItemViewHolder(GrayPinnedItemView grayPinnedItemView) {
            super(grayPinnedItemView);
            this.grayPinnedItemView = grayPinnedItemView;
        }
    }

    private static class SettingArrowItemViewHolder extends RecyclerView.ViewHolder {
        SettingArrowItemView settingArrowItemView;

        public SettingArrowItemViewHolder(SettingArrowItemView settingArrowItemView) {
            super(settingArrowItemView);
            this.settingArrowItemView = settingArrowItemView;
        }
    }
}
