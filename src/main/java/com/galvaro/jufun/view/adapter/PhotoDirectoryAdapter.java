/*
 * Shows each PhotoDirectory as a PhotoDirectoryView built in code, one row per list entry and a
 * single view type. Binding hands the directory at that position to the view's setData. The list
 * is kept by reference and is never replaced in this class.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.data.lcoal.PhotoDirectory;
import com.galvaro.jufun.view.customview.PhotoDirectoryView;

import java.util.List;

public class PhotoDirectoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<PhotoDirectory> photoDirectoryList;

    public PhotoDirectoryAdapter(Context context, List<PhotoDirectory> photoDirectoryList) {
        this.context = context;
        this.photoDirectoryList = photoDirectoryList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        PhotoDirectoryView photoDictionaryView = (PhotoDirectoryView) viewHolder.itemView;
        photoDictionaryView.setData(photoDirectoryList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {

        PhotoDirectoryView photoDictionaryView = new PhotoDirectoryView(context);
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract and no
        // custom holder is defined here.
        return new RecyclerView.ViewHolder(photoDictionaryView) {
        };
    }

    @Override
    public int getItemCount() {
        return photoDirectoryList.size();
    }
}
