/*
 * Shows a task list in which each row is a TaskCenterItemView bound to one TaskItem. setData
 * replaces the rows with only the tasks whose type is 2 or 3 and refreshes. Every position reports
 * TYPE_NORMAL, so row positions map one to one onto dataList. A single OnItemClickListener set
 * beforehand is handed to each row view as it is bound.
 */
package com.galvaro.jufun.view.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.response.TaskItem;
import com.galvaro.jufun.view.customview.TaskCenterItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务中心适配器
 */

public class TaskCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes; onCreateViewHolder and onBindViewHolder pick the holder class by comparing
     * against these.
     */
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    /**
     * Filtered rows owned by the adapter; setData clears and refills it in place, so getData
     * callers see later changes.
     */
    private ArrayList<TaskItem> dataList = new ArrayList<>();
    private OnItemClickListener mListener;
    private String imgurl;

    public TaskCenterAdapter() {
    }

    //设置条目点击监听
    public void setOnItemClickListener(OnItemClickListener l) {
        mListener = l;
    }

    //设置数据
    public void setData(String imgurl, List<TaskItem> datas) {
        // The image url is replaced even when datas is null or empty, while such input keeps the
        // earlier rows and triggers no refresh.
        this.imgurl = imgurl;
        //判断数据是否为空
        if (datas != null && !datas.isEmpty()) {
            //一定要clear之前的数据，否则setData一次添加一次
            dataList.clear();
            //判断数据类型，是否加入列表
            for (TaskItem item : datas
                    ) {
                //只保留类型为2和3的任务
                if (item.getTaskType() == 3 || item.getTaskType() == 2) {
                    // Original order is kept; for task types 1, 3, 4, 2 the rows become the type-3
                    // task then the type-2 task.
                    dataList.add(item);
                } else {
                    continue;
                }
            }
            // Runs after any non-empty input, even when the filter leaves zero rows, so the list
            // can still be emptied this way.
            notifyDataSetChanged();
        }
    }

    public ArrayList<TaskItem> getData() {
        return dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed type means each position is a task row with no offset for a header.
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Row views are built with the application context rather than the parent's context.
        return (viewType == TYPE_HEADER) ? new HeadHolder(new SimpleDraweeView(KratosApplication.getAppContext())) :
                new Holder(new TaskCenterItemView(KratosApplication.getAppContext()));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            HeadHolder holder = (HeadHolder) viewHolder;
            holder.itemView.setImageURI(Uri.parse(imgurl));
        } else {
            final TaskItem data = dataList.get(position);
            // Writes the current row index into the item on every bind, so it follows the row
            // after a refresh.
            data.setPosition(position);
            final Holder holder = (Holder) viewHolder;
            //点击事件接入
            if (mListener != null)
                holder.itemView.setClickListener(mListener);
            holder.itemView.setData(data);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.isEmpty() ? 0 : dataList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        TaskCenterItemView itemView;

        public Holder(TaskCenterItemView item) {
            super(item);
            itemView = item;
        }
    }

    class HeadHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView itemView;

        public HeadHolder(View view) {
            super(view);
            itemView = (SimpleDraweeView) view;
            // Full width with content height; the aspect ratio below then sets the height from the
            // width.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            // Ratio is width over height, so a 1080 px wide header is drawn 540 px tall.
            itemView.setAspectRatio(2.0f);
        }
    }

    /**
     * Receives both the tapped task and its row view.
     */
    public interface OnItemClickListener {
        void onItemClick(TaskItem item, TaskCenterItemView view);
    }
}
