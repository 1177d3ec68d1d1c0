/*
 * Binds each city to a list row showing its cover image, two counts and its name. A ViewHolder
 * stored in the row's tag lets recycled rows skip the view lookups.
 */
package com.galvaro.jufun.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.AppBasePartyCity;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CityListAdapter extends BaseListAdapter<AppBasePartyCity> {

    public CityListAdapter(Context context) {
        super(context);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // Only a newly inflated row builds a holder and gets the typeface. A recycled row reuses
        // both from its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_city_list, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.mImgCityCover = (ImageView) convertView.findViewById(R.id.img_pic);
            viewHolder.mTxtChosenNum = (TextView) convertView.findViewById(R.id.txt_chosennum);
            viewHolder.mTxtPartyNum = (TextView) convertView.findViewById(R.id.txt_junum);
            viewHolder.mTxtCityName = (TextView) convertView.findViewById(R.id.txt_city);

            convertView.setTag(viewHolder);
            TypefaceHelper.typeface(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AppBasePartyCity item = getItem(position);

        AppLog.i("city cover url= " + item.getCoverUrl() + QiNiuImageUrlDef.getQINiuImageUrl(0, new Double(600).intValue(), new Double(240).intValue()));

        // A cover URL that isQiNiuImageUrl already recognises is used as is. Any other URL gets
        // the helper's 600 by 240 suffix appended.
        if (!TextUtils.isEmpty(item.getCoverUrl())) {
            String coverUrl = QiNiuImageUrlDef.isQiNiuImageUrl(item.getCoverUrl())
                    ? item.getCoverUrl() : item.getCoverUrl() + QiNiuImageUrlDef.getQINiuImageUrl(0, new Double(600).intValue(), new Double(240).intValue());

            ImageLoader.getInstance().displayImage(coverUrl,
                    viewHolder.mImgCityCover, getDisplayImageOptions(R.drawable.pic_load_error, true));
        }else {
            // An empty URL sets the error drawable explicitly, so a recycled row does not keep the
            // previous city's cover.
            viewHolder.mImgCityCover.setImageResource(R.drawable.pic_load_error);
        }

        viewHolder.mTxtChosenNum.setText(String.valueOf(item.getPnumber()));// 甄选
        viewHolder.mTxtPartyNum.setText(String.valueOf(item.getPnumber())); // 活动
        // A null name is shown as an empty string.
        viewHolder.mTxtCityName.setText(item.getName() == null ? "" : item.getName());

        return convertView;
    }

    /**
     * Caches the four child views of a row so that they are looked up only once per inflated view.
     */
    private static class ViewHolder {
        ImageView mImgCityCover;
        TextView mTxtChosenNum;
        TextView mTxtPartyNum;
        TextView mTxtCityName;
    }
}
