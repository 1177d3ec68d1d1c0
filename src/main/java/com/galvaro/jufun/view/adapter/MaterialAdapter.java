/*
 * Shows either a list of MaterialListResponse entries or a list of MaterialDetailResponse entries,
 * depending on the type field. The type applies to the whole list, not to single positions. Type 0
 * draws FieldCenterItemView rows, which are given selectField; type 1 draws FieldContentItemView
 * rows. Each new view receives the listener held when its holder is created. The setters change
 * only the stored state and do not notify the adapter.
 */
package com.galvaro.jufun.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.response.MaterialDetailResponse;
import com.galvaro.jufun.data.api.response.MaterialListResponse;
import com.galvaro.jufun.listener.FieldItemClickListener;
import com.galvaro.jufun.view.customview.FieldCenterItemView;
import com.galvaro.jufun.view.customview.FieldContentItemView;

import java.util.List;

public class MaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MaterialListResponse> materialListResponses;
    private List<MaterialDetailResponse> materialDetailResponses;
    /**
     * Applies to every position at once: 0 means the center list and 1 means the detail list.
     */
    private int type;
    private FieldItemClickListener listener;
    /**
     * Passed to each center row on bind, together with its entry.
     */
    private int selectField;

    public MaterialAdapter(List<MaterialListResponse> materialListResponses, int type) {
        this.materialListResponses = materialListResponses;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is attached once, when the holder is created. Holders that already exist
        // keep the old listener after setListener is called. Views are built with the application
        // context instead of the parent's context.
        return viewType == 1 ? new FieldContentViewHolder(new FieldContentItemView(KratosApplication.getAppContext()), listener) : new FieldCenterViewHolder(new FieldCenterItemView(KratosApplication.getAppContext()), listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row kind comes from getItemViewType, which is the same type value for every
        // position.
        if (getItemViewType(position) == 1) {
            FieldContentViewHolder itemViewHolder = (FieldContentViewHolder) holder;
            itemViewHolder.contentItemView.setData(materialDetailResponses.get(position));
        } else {
            FieldCenterViewHolder itemViewHolder = (FieldCenterViewHolder) holder;
            itemViewHolder.centerItemView.setData(materialListResponses.get(position), selectField);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Because every position returns the same value, changing the type makes all existing
        // holders the wrong kind; the list needs a full notify to rebuild them.
        return type;
    }

    @Override
    public int getItemCount() {
        // Type 1 reads materialDetailResponses, which starts out unset. setContentData must
        // therefore be called before that type is shown.
        return type == 0 ? materialListResponses.size() : materialDetailResponses.size();
    }

    public void setCenterData(List<MaterialListResponse> data) {
        materialListResponses = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContentData(List<MaterialDetailResponse> materialDetailResponses) {
        this.materialDetailResponses = materialDetailResponses;
    }

    public void setSelectField(int selectField) {
        this.selectField = selectField;
    }

    /**
     * Set this before any holders are created, because they take the listener only at creation.
     */
    public void setListener(FieldItemClickListener listener) {
        this.listener = listener;
    }

    public static class FieldContentViewHolder extends RecyclerView.ViewHolder {
        FieldContentItemView contentItemView;

        public FieldContentViewHolder(FieldContentItemView contentItemView, FieldItemClickListener listener) {
            super(contentItemView);
            this.contentItemView = contentItemView;
            contentItemView.setListener(listener);
        }
    }

    public static class FieldCenterViewHolder extends RecyclerView.ViewHolder {
        FieldCenterItemView centerItemView;

        public FieldCenterViewHolder(FieldCenterItemView centerItemView, FieldItemClickListener listener) {
            super(centerItemView);
            this.centerItemView = centerItemView;
            centerItemView.setListener(listener);
        }
    }
}
