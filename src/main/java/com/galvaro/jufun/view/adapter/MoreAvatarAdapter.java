/*
 * Shows a list of avatar image URLs as square tiles laid out as a three-column grid, and reports
 * each tap with its position to an optional listener. The constructor computes the requested image
 * size and the tile size once from the screen width. onCreateViewHolder builds a center-cropped
 * image view with a placeholder, and onBindViewHolder sizes, spaces and loads it. updateData swaps
 * the whole list and refreshes.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.util.SystemUtils;

import java.util.List;

public class MoreAvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<String> avatarList;

    int smallAvatarSize;
    int avatarSize;
    int marginSize;

    public interface OnItemClickListener {
        void onItemClicked(View view, int position);
    }

    OnItemClickListener itemClickListener;


    public MoreAvatarAdapter(Context context, List<String> avatarList, OnItemClickListener itemClickListener) {
        this.context = context;
        this.avatarList = avatarList;
        this.itemClickListener = itemClickListener;
        // Screen width minus two side paddings and four inner gaps, divided by five; used only as
        // the size requested from getNetImageUri, not as the tile size.
        smallAvatarSize = (SystemUtils.getScreenWidthPx() - context.getResources().getDimensionPixelSize(R.dimen.small_avatar_layout_plr) * 2
                - context.getResources().getDimensionPixelSize(
                        R.dimen.small_avatar_layout_plr_padding) * 4) / 5;
        // Tile side length, one third of the screen width.
        avatarSize=SystemUtils.getScreenWidthPx()/3;
        marginSize= SystemUtils.dpToPx(2.0F);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
        GenericDraweeHierarchyBuilder builder =
                new GenericDraweeHierarchyBuilder(context.getResources());
        GenericDraweeHierarchy hierarchy = builder.build();
        hierarchy.setPlaceholderImage(R.color.yellow);
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        simpleDraweeView.setHierarchy(hierarchy);
        return new AvatarViewHolder(simpleDraweeView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AvatarViewHolder viewHolder = (AvatarViewHolder) holder;
        String url = avatarList.get(position);
        Uri uri = DataClient.getNetImageUri(url, smallAvatarSize, smallAvatarSize, -1);
        // Each bind installs new params with a 2dp gap left of columns 1 and 2 and above every row
        // after the first; for example position 4 is row 1, column 1 and gets both gaps, while
        // position 3 gets only the top one.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(avatarSize,avatarSize);
        if(position%3>0) layoutParams.leftMargin=marginSize;
        else layoutParams.leftMargin=0;

        if(position/3>0) layoutParams.topMargin=marginSize;
        else layoutParams.topMargin=0;
        viewHolder.simpleDraweeView.setLayoutParams(layoutParams);
        // Stored on the holder so a later tap reports the position this view was last bound to.
        viewHolder.position=position;
        viewHolder.simpleDraweeView.setImageURI(uri);

    }


    @Override
    public int getItemCount() {
        return avatarList.size();
    }

    /**
     * The holder registers itself as the image's click listener once, when it is created.
     */
    private class AvatarViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView simpleDraweeView;
        int position;

        public AvatarViewHolder(SimpleDraweeView simpleDraweeView) {
            super(simpleDraweeView);
            this.simpleDraweeView=simpleDraweeView;
            this.simpleDraweeView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener, taps are ignored.
            if(itemClickListener!=null){
                itemClickListener.onItemClicked(simpleDraweeView,this.position);
            }
        }
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void updateData(final List<String> avatarList){
        this.avatarList=avatarList;
        notifyDataSetChanged();
    }
}
