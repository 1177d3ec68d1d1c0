/*
 * Lists party categories (AppBasePartyTag) as rows with an icon and a name. The row whose id
 * matches the value set through setCurrentSelected is highlighted. Rows keep their child views in
 * a ViewHolder stored as the view tag.
 */
package com.galvaro.jufun.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.AppBasePartyTag;
import com.galvaro.jufun.common.typeface.TypefaceHelper;

public class MainPartyTypeAdapter extends BaseListAdapter<AppBasePartyTag>  {
    
    /**
     * Starts at -1, the id that the icon switch maps to icon_all_category, so an item with id -1
     * is highlighted before any selection is made.
     */
    private int selectedId = -1;
    
    public MainPartyTypeAdapter(Context context) {
        super(context);
    }
    
    /**
     * Redraws every row, so the old selection loses its colour and the new one gets it.
     */
    public void setCurrentSelected(int _selectedId) {
        selectedId = _selectedId;
        notifyDataSetChanged();
    }

    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_party_type, null);

            viewHolder.mName = (TextView) convertView.findViewById(R.id.name);
            viewHolder.ivTypeBg = (ImageView) convertView.findViewById(R.id.iv_type);
            
            convertView.setTag(viewHolder);

            TypefaceHelper.typeface(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        
        AppBasePartyTag info = getItem(position);
        viewHolder.mName.setText(info.getName());
        // Both colours are set on every bind, because a recycled row keeps the colour of the item
        // it last showed.
        if (info.getId() == selectedId) {
            viewHolder.mName.setTextColor(context.getResources().getColor(R.color.main_red));
        }
        else
        {
            viewHolder.mName.setTextColor(context.getResources().getColor(R.color.color_tab_txt));
        }
        
        int id = info.getId();
        // The icon comes from a fixed table of tag ids. Ids not in the table, such as 6 or 7, fall
        // back to icon_other, the same icon as id 5.
        switch (id) {
        case -1:
            viewHolder.ivTypeBg.setImageResource(R.drawable.icon_all_category);
            break;
        case 1:
            viewHolder.ivTypeBg.setImageResource(R.drawable.icon_exhibition);
            break;
        case 2:
            viewHolder.ivTypeBg.setImageResource(R.drawable.icon_music_scene);
            break;
        case 3:
            viewHolder.ivTypeBg.setImageResource(R.drawable.icon_outdoors);
            break;
        case 4:
            viewHolder.ivTypeBg.setImageResource(R.drawable.icon_meeting);
            break;
        case 5:
            viewHolder.ivTypeBg.setImageResource(R.drawable.icon_other);
            break;
        case 8:
            viewHolder.ivTypeBg.setImageResource(R.drawable.icon_workshop);
            break;
        case 100:
            viewHolder.ivTypeBg.setImageResource(R.drawable.icon_drama);
            break;
        default:
            viewHolder.ivTypeBg.setImageResource(R.drawable.icon_other);
            break;
        }
        

        return convertView;
    }

    private static class ViewHolder {
        ImageView ivTypeBg;
        TextView mName;
    }
    
}
