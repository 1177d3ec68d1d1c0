/*
 * Shows a task list topped by one header image. Row 0 is a SimpleDraweeView that loads imgUrl, and
 * the rows after it show the tasks in dataList. Both kinds of view are built with the application
 * context from KratosApplication rather than the parent's context. While no tasks are held,
 * nothing is shown at all, the header included. The click listener is handed to each task row when
 * that row is bound.
 */
package com.galvaro.jufun.view.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.response.LiveTaskItem;
import com.galvaro.jufun.view.customview.LiveTaskCenterItemView;

import java.util.ArrayList;
import java.util.List;

public class LiveTaskCenterAdapter extends RecyclerView.Adapter {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(LiveTaskItem taskItem, LiveTaskCenterItemView itemView);
    }

    private ArrayList<LiveTaskItem> dataList = new ArrayList<>();
    private String imgUrl;

    public void setData(String imgUrl, List<LiveTaskItem> datas) {
        // The URL is stored even when the list is rejected below. In that case nothing is
        // notified, so the header shows the new image only on its next bind.
        this.imgUrl = imgUrl;
        // A null or empty task list leaves the existing tasks and rows as they were.
        if (datas == null || datas.isEmpty()) {
            return;
        }
        dataList.clear();
        dataList.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, not a copy. Changing it without notifying the adapter puts
     * the rows out of step with the data.
     */
    public ArrayList<LiveTaskItem> getData() {
        return dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // TYPE_HEADER is 0, so only position 0 is treated as the header.
        return position == TYPE_HEADER ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HEADER) {
            SimpleDraweeView draweeView = new SimpleDraweeView(KratosApplication.getAppContext());
            holder = new HeadHolder(draweeView);
        } else {
            LiveTaskCenterItemView layout = new LiveTaskCenterItemView(KratosApplication.getAppContext());
            holder = new Holder(layout);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //RecyclerView的position，在顶部或底部有ViewHolder的情况下，是和数据的Index不同的
        if (getItemViewType(position) == TYPE_HEADER) {
            HeadHolder headHolder = (HeadHolder) holder;
            headHolder.itemView.setImageURI(Uri.parse(imgUrl));
        } else {
            // Subtracts one for the header row, so adapter position 3 shows dataList entry 2.
            int pos = position - 1;
            LiveTaskItem item = dataList.get(pos);
            // Stores the data index, not the adapter position, on the item at every bind.
            item.setPosition(pos);
            Holder myHolder = (Holder) holder;
            // A listener set after a row is bound reaches that row only when it is bound again.
            if (onItemClickListener != null) {
                myHolder.itemView.setClickListener(onItemClickListener);
            }
            myHolder.itemView.setData(item);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so 4 tasks give 5 rows. With no tasks the count is 0, so
        // the header is hidden as well.
        return dataList.isEmpty() ? 0 : dataList.size() + 1;
    }

    class HeadHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView itemView;

        public HeadHolder(View itemView) {
            super(itemView);
            this.itemView = (SimpleDraweeView) itemView;
            // The header is full width, and its height comes from the 2:1 aspect ratio set next. A
            // header 1080px wide is therefore 540px tall.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((SimpleDraweeView) itemView).setAspectRatio(2f);
        }
    }

    class Holder extends RecyclerView.ViewHolder {
        LiveTaskCenterItemView itemView;

        public Holder(LiveTaskCenterItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
