/*
 * Binds store records (BizStoreIndexVO) to list rows. bindView either inflates a new row or reuses
 * one, keeps the row's child views in a ViewHolder stored as its tag, and fills in the name,
 * selling point, crowd tags, two icons and a cover image. Each helper method turns one model field
 * into view state: setSpecialLable and setBizStoreType map integer codes to drawables, and
 * setCrowdTags rewrites a comma-separated tag string for display. Cover images load asynchronously
 * through the shared ImageLoader singleton.
 */
package com.galvaro.jufun.ui.tandian;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.BizStoreIndexVO;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.UIHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Items come from the base adapter's list through getItem, and the fragment replaces them with
 * setList.
 */
public class TandianCategoryAdapter extends BaseListAdapter<BizStoreIndexVO> {

    public TandianCategoryAdapter(Context context) {
        super(context);
    }


    @Override
    protected View bindView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A null convertView means no row is available for reuse, so a new row is inflated and its
        // child views are looked up once. A recycled row reuses the holder kept in its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_tandian_category, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.mImgCover = (ImageView) convertView.findViewById(R.id.cover);
            viewHolder.mImgBg = (ImageView) convertView.findViewById(R.id.item_bg);
            viewHolder.mImgTime = (ImageView) convertView.findViewById(R.id.tandian_time);
            viewHolder.mImgCategory = (ImageView) convertView.findViewById(R.id.category);
            viewHolder.mTxtName = (TextView) convertView.findViewById(R.id.tandian_name);
            viewHolder.mTxtDescription = (TextView) convertView.findViewById(R.id.tandian_description);
            viewHolder.mTxtTag = (TextView) convertView.findViewById(R.id.tandian_tag);

            //设置显示高度
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.mImgCover.getLayoutParams();
            // Multiplying by 1 and dividing by 1 makes the cover square at full screen width. For
            // example, a 1080-pixel-wide screen gives a 1080-pixel-tall cover.
            params.height = DisplayUtils.getScreenWidth(context) * 1  / 1;
            viewHolder.mImgCover.setLayoutParams(params);
            // The same LayoutParams object is given to the background image, so both views share
            // one height.
            viewHolder.mImgBg.setLayoutParams(params);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Any exception while filling the row is printed, and the row is still returned. Fields
        // not yet set then keep whatever a recycled row last showed.
        try {
            BizStoreIndexVO model = getItem(position);
            // Empty or null text is replaced by an explicit empty string, so a recycled row never
            // shows the previous store's text. The same applies to the description and tag lines.
            if (!TextUtils.isEmpty(model.getName())){
                viewHolder.mTxtName.setText(model.getName());
            }else {
                viewHolder.mTxtName.setText("");
            }

            if (!TextUtils.isEmpty(model.getSellPoint())){
                viewHolder.mTxtDescription.setText(model.getSellPoint());
            }else {
                viewHolder.mTxtDescription.setText("");
            }

            String mImgUrl = model.getCoverUrl();
            setSpecialLable(model.getSpecialLabel(), viewHolder.mImgTime);
            setBizStoreType(model.getBizStoreTypeId(),viewHolder.mImgCategory);

            if (!TextUtils.isEmpty(model.getCrowdTags())){
                String crowdTags = setCrowdTags(model.getCrowdTags());
                viewHolder.mTxtTag.setText(crowdTags);
            }else {
                viewHolder.mTxtTag.setText("");
            }

            // Both 1080 arguments reduce to the int 1080 through Double.intValue. This log always
            // appends the suffix, even when the URL is later shown unchanged.
            AppLog.i("party detail cover url= " + mImgUrl + QiNiuImageUrlDef.getQINiuImageUrl(0, new Double(1080.0).intValue(), new Double(1080.0).intValue()));
            // Without a cover URL the default drawable is set directly, which also replaces a
            // cover left on a recycled row.
            if (TextUtils.isEmpty(mImgUrl)) {
                viewHolder.mImgCover.setImageResource(R.drawable.default_item_bg_1);
            }else{

                // URLs accepted by isQiNiuImageUrl load unchanged with rounded display options.
                // Any other URL gets the getQINiuImageUrl(0, 1080, 1080) suffix appended and uses
                // the simple display options. Both paths use the same default placeholder.
                if (QiNiuImageUrlDef.isQiNiuImageUrl(mImgUrl)){
                    ImageLoader.getInstance().displayImage(mImgUrl, viewHolder.mImgCover, UIHelper.buildRoundedDisplayImageOptions(R.drawable.default_item_bg_1,true));
                }else{
                    ImageLoader.getInstance().displayImage(mImgUrl + QiNiuImageUrlDef.getQINiuImageUrl(0, new Double(1080.0).intValue(), new Double(1080.0).intValue()), viewHolder.mImgCover, UIHelper.buildDisplaySimpleImageOptions(R.drawable.default_item_bg_1,true));
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Codes 1 and 2 each show their own drawable, and every other value hides the view with GONE.
     * Setting VISIBLE on the two matched branches undoes a GONE left by a recycled row.
     */
    private void setSpecialLable(int specialLabel, ImageView imageView) {
        if (specialLabel == 1){
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.tandian_zero);
        }else if (specialLabel == 2){
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.tandian_new);
        }else{
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the store type id despite the parameter name. Codes 1 to 14 and 99 each select one
     * drawable. Any other value leaves the image untouched, so a recycled row keeps its earlier
     * icon.
     */
    private void setBizStoreType(int specialLabel, ImageView imageView) {
        if (specialLabel == 1){
            imageView.setImageResource(R.drawable.tandian_cafe);
        }else if (specialLabel == 2){
            imageView.setImageResource(R.drawable.tandian_bookstore);
        }else if (specialLabel == 3){
            imageView.setImageResource(R.drawable.tandian_restaurant);
        }else if (specialLabel == 4){
            imageView.setImageResource(R.drawable.tandian_clothing);
        }else if (specialLabel == 5){
            imageView.setImageResource(R.drawable.tandina_select_shop);
        }else if (specialLabel == 6){
            imageView.setImageResource(R.drawable.tandian_teahouse);
        }else if (specialLabel == 7){
            imageView.setImageResource(R.drawable.tandian_music_store);
        }else if (specialLabel == 8){
            imageView.setImageResource(R.drawable.tandina_grocery);
        }else if (specialLabel == 9){
            imageView.setImageResource(R.drawable.tandian_flower);
        }else if (specialLabel == 10){
            imageView.setImageResource(R.drawable.tandian_bar);
        }else if (specialLabel == 11){
            imageView.setImageResource(R.drawable.tandian_space);
        }else if (specialLabel == 12){
            imageView.setImageResource(R.drawable.tandian_workshops);
        }else if (specialLabel == 13){
            imageView.setImageResource(R.drawable.tandina_guest_house);
        }else if (specialLabel == 14){
            imageView.setImageResource(R.drawable.tandina_livehouse);
        }else if (specialLabel == 99){
            imageView.setImageResource(R.drawable.tandian_other);
        }

    }

    /**
     * Splits on commas. With two or more parts, each tag is followed by "  |  ", then the
     * character three from the end (the last bar) is removed. Example: "a,b" builds "a  |  b  |  "
     * (12 chars), and deleting index 9 gives "a  |  b" followed by four spaces. A single tag is
     * returned unchanged, and null or empty input returns an empty string.
     */
    private String setCrowdTags(String tags) {
        String lineStrs = tags;
        StringBuffer stringBuffer = new StringBuffer();

        if (!TextUtils.isEmpty(tags)) {
            String[] split = tags.split(",");

            if (split.length >= 2){
                for (String tag : split) {
                    stringBuffer.append(tag).append("  |  ");
                }

                String substring = stringBuffer.deleteCharAt(stringBuffer.length() - 3).toString();
                lineStrs = substring;
            }
        }else{
            lineStrs = "";
        }

        return  lineStrs;
    }

    /**
     * Holds a row's child views so that findViewById runs only when the row is inflated.
     */
    private static class ViewHolder{

        private ImageView mImgCover;
        private ImageView mImgBg;
        private ImageView mImgTime;
        private ImageView mImgCategory;

        private TextView mTxtName;
        private TextView mTxtDescription;
        private TextView mTxtTag;
    }
}
