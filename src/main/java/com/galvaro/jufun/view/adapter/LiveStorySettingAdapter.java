/*
 * Builds the rows of a list of blacklisted users for a ListView-style adapter, reusing convertView
 * with a holder stored in its tag. Each row receives its user, a flag that is true for every row
 * except the last, and a constant false.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.response.LiveBlacklistUser;
import com.galvaro.jufun.view.customview.LiveStorySettingItemView;

import java.util.List;

public class LiveStorySettingAdapter<T> extends BaseListViewAdapter<LiveBlacklistUser>{

    public LiveStorySettingAdapter(Context ctx, List<LiveBlacklistUser> list, boolean isAutoLoad) {
        super(ctx, list, isAutoLoad);
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets a LiveStorySettingItemView with a holder stored as its tag. A recycled
        // row reads that holder back, which works only if every convertView came from this method.
        if(convertView==null){
            convertView = new LiveStorySettingItemView(context);
            holder = new ViewHolder();
            holder.itemView = (LiveStorySettingItemView)convertView;
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        final LiveBlacklistUser item = list.get(pos);
        // For 3 users, rows 0 and 1 get true and row 2 gets false.
        holder.itemView.setData(item,pos<list.size()-1,false);
        return convertView;
    }
    static class ViewHolder{
        LiveStorySettingItemView itemView;
    }
}
