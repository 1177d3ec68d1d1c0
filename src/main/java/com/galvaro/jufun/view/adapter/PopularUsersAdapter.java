/*
 * Shows a list of users with a header row at position 0 and a footer row at the last position.
 * getItemViewType maps each position to header, user item or footer, and onCreateViewHolder builds
 * the matching view. onBindViewHolder fills it, shifting user positions by one to skip the header.
 * The header takes the picture URL from pictureDict, user rows take the VIP list and display
 * flags, and the footer shows a loading view or collapses to zero height depending on isHasNext.
 * setUsers replaces all of this state without notifying the RecyclerView.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.PictureDictResponse;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.VipResponse;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.customview.PopularUsersHeaderView;
import com.galvaro.jufun.view.customview.PopularUsersItemView;

import java.util.List;

/**
 * @详述 查看更多用户的Adapter
 */

public class PopularUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private static final int TYPE_ITEM = 0;  // Item View viewType
    private static final int TYPE_ITEM_HEADER = 1;  // HeaderView viewType
    private static final int TYPE_ITEM_FOOTER = 2;  // FooterView viewType

    private Context context;
    private PictureDictResponse pictureDict;           // 图片地址
    private List<UserDetailInfo> results;              // 展示的用户
    private boolean isHasNext;                         // 是否还有数据
    private List<VipResponse> vipList;                 // VIP 信息
    private boolean isShowGameName;                    // 是否显示游戏名称
    private boolean isShowConstellation;               // 是否显示星座

    public PopularUsersAdapter( Context context, PictureDictResponse pictureDict, List<UserDetailInfo> results, boolean isHasNext, List<VipResponse> vipList, boolean isShowGameName, boolean isShowConstellation){
        this.context = context;
        this.pictureDict = pictureDict;
        this.results = results;
        this.isHasNext  = isHasNext;
        this.vipList = vipList;
        this.isShowGameName = isShowGameName;
        this.isShowConstellation = isShowConstellation;
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the header and footer, so an empty user list still gives 2 rows.
        return (results.size() + 2);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder.getItemViewType() == TYPE_ITEM){

            // Subtracting one skips the header: position 1 maps to results[0], position 2 to
            // results[1].
            final UserDetailInfo userDetailInfo = results.get(position-1);
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            // The adapter position passed here counts the header, so it is one more than the list
            // index.
            itemViewHolder.itemView.setData(userDetailInfo,position,vipList,isShowGameName,isShowConstellation);
            // A tap opens the tapped user's profile; context must be a BaseActivity for the cast
            // to succeed.
            itemViewHolder.itemView.setOnClickListener(v->{

                ((BaseActivity)context).getNavigator().navigateToOtherProfileFromUser(context,userDetailInfo.getUserBasicInfo());
            });

        }else if (viewHolder.getItemViewType() == TYPE_ITEM_HEADER){

            PopularUsersHeaderViewHolder itemViewHolder = (PopularUsersHeaderViewHolder) viewHolder;
            // A null pictureDict hands the header a null URL instead of throwing.
            itemViewHolder.itemView.setData( pictureDict != null ? pictureDict.getPictureUrl() : null);

        }else {

            LinearLayout linearLayout = (LinearLayout) viewHolder.itemView;
            // Footer holders are recycled, so children left by earlier binds are removed before
            // another loading view is added.
            linearLayout.removeAllViews();
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            Log.e("isHasNext","isHasNext："+isHasNext);
            if (isHasNext){

                // The full height is set again because an earlier bind with no next page may have
                // shrunk this recycled footer to zero.
                int footerHeight = context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height);
                linearLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight));
                View view = LayoutInflater.from(context).inflate(R.layout.loading_footer_view,null);
                linearLayout.addView(view);
            }else {//没有数据时，影藏footerView
                // A zero height keeps the footer row counted but invisible.
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                linearLayout.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ITEM){

            final PopularUsersItemView popularUsersItemView = new PopularUsersItemView(context);
            holder = new ItemViewHolder(popularUsersItemView);

        }else if (viewType == TYPE_ITEM_HEADER){

            final PopularUsersHeaderView headerView = new PopularUsersHeaderView(context);
            holder = new PopularUsersHeaderViewHolder(headerView);

        }else {

            LinearLayout linearLayout = new LinearLayout(context);
            // This starting height is replaced on every bind, where it is chosen from isHasNext.
            int footerHeight = context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, footerHeight);
            linearLayout.setLayoutParams(layoutParams);

            holder = new RecyclerView.ViewHolder(linearLayout) {
            };
        }
        return holder;
    }

    /**
     * 根据position判断Item的类型
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // The footer check comes first, so with an empty list position 1 is the footer. For
        // example, with 3 users, 0 is the header, 1 to 3 are items and 4 is the footer.
        return position == (results.size()+1) ? TYPE_ITEM_FOOTER :
                (position == 0 ? TYPE_ITEM_HEADER : TYPE_ITEM);
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder{

        /**
         * Hides the inherited itemView field with a typed reference to the same view, so binding
         * can call setData without a cast.
         */
        PopularUsersItemView itemView;

        public ItemViewHolder( PopularUsersItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    private static class PopularUsersHeaderViewHolder extends RecyclerView.ViewHolder{
        PopularUsersHeaderView itemView;

        public PopularUsersHeaderViewHolder( PopularUsersHeaderView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    /**
     * 传递新的用户给Adapter
     * @param pictureDict
     * @param results
     * @param isHasNext
     * @param vipList
     * @param isShowGameName
     * @param isShowConstellation
     */
    public void setUsers( PictureDictResponse pictureDict, List<UserDetailInfo> results, boolean isHasNext,List<VipResponse> vipList, boolean isShowGameName, boolean isShowConstellation) {
        // No notify call is made, so the caller must refresh the list after replacing this state.
        this.pictureDict = pictureDict;
        this.results = results;
        this.isHasNext = isHasNext;
        this.vipList = vipList;
        this.isShowGameName = isShowGameName;
        this.isShowConstellation = isShowConstellation;
    }
}
