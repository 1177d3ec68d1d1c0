/*
 * Supplies the pages of an infinite-scrolling banner, one cover image per PartySimple. setList
 * accepts only a non-empty list and refreshes the pager. getView inflates a new page on every
 * call, loads the cover, shows the party name as a caption except at position 0, and sets a tap
 * handler. At position 0, a party with an H5 URL opens WebViewActivity for a result; every other
 * tap opens the party detail screen. Both branches also report the tap through RequestClientApi,
 * using the widget id given to the constructor.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.bean.ActivityBean;
import com.galvaro.jufun.common.model.PartySimple;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.request.RequestClientApi;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.infiniteviewpager.InfinitePagerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MainPartyItemViewPagerAdapter extends InfinitePagerAdapter
{

    private Context mContext;
    private List<PartySimple> mList;
    /**
     * Widget id sent with every click report; in the H5 branch it is also passed as the last
     * argument, where the other branch passes the party id.
     */
    private int mWidgetId;
    /**
     * Share text copied into the ActivityBean that is handed to the web page.
     */
    private String mShareIntro;

    /**
     * Null or empty lists raise IllegalArgumentException, so after a successful call getItemCount
     * is at least 1.
     */
    public void setList(List<PartySimple> list)
    {
        if (list == null || list.size() == 0)
        {
            throw new IllegalArgumentException("list can not null or has an empty size");
        }
        this.mList = list;
        notifyDataSetChanged();
    }
    
    public List<PartySimple> getList() {
    	return mList;
    }

    public MainPartyItemViewPagerAdapter(Context context, int widgetId, String shareIntro)
    {
        this.mContext = context;
        this.mWidgetId = widgetId;
        this.mShareIntro = shareIntro;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup container)
    {
        View view = View.inflate(mContext, R.layout.item_image, null);
        ImageView mImage = (ImageView) view.findViewById(R.id.image);
        TextView mtvSubjectTitle = (TextView) view.findViewById(R.id.mtv_subject_title);
        // This lookup sits outside the try block, so a position outside mList throws rather than
        // being printed.
        final PartySimple partySimple = mList.get(position);

        // Any exception while binding is printed, and the partly bound page is still returned.
        try
        {
            String coverUrl = partySimple.getCoverUrl();

            if (!TextUtils.isEmpty(coverUrl))
            {
                if (QiNiuImageUrlDef.isQiNiuImageUrl(coverUrl)) {
                    ImageLoader.getInstance().displayImage(coverUrl, mImage,
                            UIHelper.buildDisplayImageOptions(R.drawable.default_item_bg_1, true));
        		} else {
        	        AppLog.i("MainPartyItemViewPagerAdapter coverUrl=" + coverUrl + QiNiuImageUrlDef.getQINiuImageUrl(0, DisplayUtils.getScreenWidth(mContext), new Double(612).intValue()));
        			ImageLoader.getInstance().displayImage(coverUrl
                            + QiNiuImageUrlDef.getQINiuImageUrl(0, DisplayUtils.getScreenWidth(mContext), new Double(612).intValue()),
        					mImage, UIHelper.buildDisplayImageOptions(R.drawable.default_item_bg_1, true));
        		}
                mImage.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        String h5Url = partySimple.getH5Url();
                        // Only the first page can open the H5 web view, and only when it has an H5
                        // URL; every other tap, including position 0 without one, opens the party
                        // detail screen.
                        if (position ==0 && !TextUtils.isEmpty(h5Url))
                        {
                            ActivityBean activityBean = new ActivityBean();
                            activityBean.setCover(partySimple.getCoverUrl());
                            activityBean.setShareIntro(mShareIntro);
                            // The context is cast to MainActivity here and to Activity in the
                            // other branch, so the adapter needs such a context or the tap throws
                            // ClassCastException.
                            WebViewActivity.goToThisActivityForResult((MainActivity) mContext,
                                    h5Url, partySimple.getName(), activityBean,
                                    1000);
                            
                            // The position is reported one-based; for example, the first page
                            // reports 1.
                            RequestClientApi.doWidgetClickRequest(mWidgetId, 
                                    partySimple.getName(), position + 1, 3, mWidgetId);
                        } else {
                            PartyDetailActivityV2.goToThisActivity((Activity) mContext, partySimple.getId());
                            
                            RequestClientApi.doWidgetClickRequest(mWidgetId, 
                                    partySimple.getName(), position + 1, 3, partySimple.getId());
                        }
                    }
                });
            }
            String title = partySimple.getName();
            // The caption is hidden at position 0 and whenever the name is empty.
            if (!TextUtils.isEmpty(title) && position != 0)
            {
                mtvSubjectTitle.setVisibility(View.VISIBLE);
                mtvSubjectTitle.setText(title);
            }
            else
            {
                mtvSubjectTitle.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public int getItemCount()
    {
        return mList == null ? 0 : mList.size();
    }

    /**
     * POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
     * setList rebuilds all visible pages.
     */
    @Override
    public int getItemPosition(Object object)
    {
        return POSITION_NONE;
    }
    
}
