/*
 * Lists user privileges beneath one header row that shows the user's grade, grade rate and grade
 * table. Position 0 is always the header and position p shows privilege p - 1. The row count is
 * therefore one more than the number of privileges, and it is 1 when there are none. The setters
 * for privileges and for the grade table replace the data and refresh the list. setGrade and
 * setGradeRate only store values that the header reads on its next bind.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.TaskItem;
import com.galvaro.jufun.data.api.response.UserGrade;
import com.galvaro.jufun.data.api.response.UserPrivilege;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.customview.PrivilegeHeadView;
import com.galvaro.jufun.view.customview.PrivilegeItemView;
import com.galvaro.jufun.view.customview.TaskCenterItemView;

import java.util.ArrayList;
import java.util.List;

public class PrivilegeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;
    private ArrayList<UserPrivilege> dataList;
    private OnItemClickListener mListener;
    private Context mContext;
    private ArrayList<UserGrade> userGradeList;
    private boolean fromServer;
    private int grade;
    private int gradeRate;

    public PrivilegeAdapter(Context context) {
        dataList = new ArrayList<>();
        userGradeList = new ArrayList<>();
        mContext = context;
    }


    public void setOnItemClickListener(OnItemClickListener li) {
        mListener = li;
    }

    /**
     * Null or empty input is ignored, so the previous privileges stay on screen; otherwise the
     * elements are copied into dataList and the list is redrawn.
     */
    public void setUserPrivileges(List<UserPrivilege> datas) {
        if (datas != null && !datas.isEmpty()) {
            dataList.clear();
            dataList.addAll(datas);
            notifyDataSetChanged();
        }
    }

    /**
     * Follows the same rule as setUserPrivileges; fromServer is stored only when the grade list is
     * accepted, and it is passed to the header together with that list.
     */
    public void setUserGrade(List<UserGrade> userGrade, boolean fromServer) {
        if (userGrade != null && !userGrade.isEmpty()) {
            this.userGradeList.clear();
            this.userGradeList.addAll(userGrade);
            this.fromServer = fromServer;
            notifyDataSetChanged();
        }
    }

    public ArrayList<UserPrivilege> getData() {
        return dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, and getItemCount keeps that row even when there are no
        // privileges.
        return position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Both view kinds are built with the application context rather than mContext.
            return new HeadHolder(new PrivilegeHeadView(KratosApplication.getAppContext()));
        } else {
            return new Holder(new PrivilegeItemView(KratosApplication.getAppContext()));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            HeadHolder holder = (HeadHolder) viewHolder;
            holder.itemView.setGrade(grade);
            holder.itemView.setGradeRate(gradeRate);
            holder.itemView.setData(userGradeList, fromServer);
        } else {
            final UserPrivilege data = dataList.get(position - 1);
            final Holder holder = (Holder) viewHolder;

            if (mListener != null) {

            }

            // True only for the last privilege row: with three privileges at positions 1 to 3,
            // position 3 equals dataList.size() of 3.
            if (dataList.size() == position) {
                holder.itemView.setData(data, true);
            } else {
                holder.itemView.setData(data, false);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: two privileges give 3 rows, the header plus positions 1 and 2.
        return dataList.isEmpty() ? 1 : dataList.size() + 1;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setGradeRate(int gradeRate) {
        this.gradeRate = gradeRate;
    }

    class Holder extends RecyclerView.ViewHolder {
        PrivilegeItemView itemView;

        public Holder(PrivilegeItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    class HeadHolder extends RecyclerView.ViewHolder {
        PrivilegeHeadView itemView;

        public HeadHolder(View itemView) {
            super(itemView);
            this.itemView = (PrivilegeHeadView) itemView;

            // Sizes the header's rl_progress block to 80 percent of the screen width, once, when
            // the holder is created; a 1080 px wide screen gives 864 px.
            RelativeLayout relativeLayout = (RelativeLayout) this.itemView.findViewById(R.id.rl_progress);

            ViewGroup.LayoutParams layoutParams = relativeLayout.getLayoutParams();
            layoutParams.width = (int) (SystemUtils.getScreenWidthPx() * 0.8);

            relativeLayout.setLayoutParams(layoutParams);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(TaskItem task, TaskCenterItemView view);
    }

}
