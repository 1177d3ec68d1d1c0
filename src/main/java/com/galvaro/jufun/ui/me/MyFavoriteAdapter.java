/*
 * Binds a list of favourites into rows of the item_collection layout and adds a selection mode on
 * top. Type 1 favourites are parties; any other type is treated as a store. onEditAction drives
 * the mode: STATE_EDIT turns the row checkboxes on or off, and map holds the string ids of the
 * selected favourites, shared between bindView, the row click handler and checkAll. A row click
 * either toggles selection and refreshes just that row, or, outside edit mode, opens the party or
 * store detail screen. After each single-row toggle, checkIfAll posts message 2 or 1 to the
 * handler from setmHandler, so setmHandler and setListView should be called before editing starts.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.AppPartyFavorite;
import com.galvaro.jufun.common.model.BizUser;
import com.galvaro.jufun.common.model.EnumPartyType;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.ui.PartyDetailActivityV2;
import com.galvaro.jufun.ui.tandian.TandianDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFavoriteAdapter extends BaseListAdapter<AppPartyFavorite> {

    /**
     * Edit-mode flag: 0 hides the checkboxes and makes row clicks open details; any other value
     * (onEditAction sets 1) shows them and makes clicks toggle selection.
     */
    public int STATE_EDIT = 0;
    /**
     * Selected favourites, keyed by String.valueOf of the favourite id; the value is always "1"
     * and only the presence of a key matters. It is cleared when leaving edit mode and at the
     * start of checkAll.
     */
    public Map<String, String> map = new HashMap<String, String>();
    /**
     * Receives the select-all state messages sent by checkIfAll.
     */
    private Handler mHandler;
    /**
     * Used only to reach the currently visible child rows so their checkboxes can be updated
     * without rebinding the whole list; when null, those updates are skipped.
     */
    private ListView mListView;

    private Activity mContext;

    public MyFavoriteAdapter(Activity context) {
        super(context);
        mContext = context;
        STATE_EDIT = 0;
    }

    public void setListView(ListView mListView) {
        this.mListView = mListView;
    }

    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    /**
     * Reuses the row's ViewHolder when convertView is recycled, otherwise inflates the row and
     * caches its views in the tag. Because rows are recycled, each branch sets the visibility of
     * every part it shows or hides, so a party row reused for a store, or the reverse, shows the
     * right fields.
     */
    @Override
    public View bindView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collection, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.mImgCover = (ImageView) convertView.findViewById(R.id.cover);
            viewHolder.mivCollectionType = (ImageView) convertView.findViewById(R.id.miv_collection_type_ic);
            viewHolder.mtvPartyStatus = (TextView) convertView.findViewById(R.id.party_order_status);
            viewHolder.mTxtTitle = (TextView) convertView.findViewById(R.id.txt_title);
            viewHolder.mTxtStoreTitle = (TextView) convertView.findViewById(R.id.txt_store_title);
            viewHolder.mTxtTimestamp = (TextView) convertView.findViewById(R.id.time_value);
            viewHolder.mTxtAddress = (TextView) convertView.findViewById(R.id.address_value);
            viewHolder.mTxtStoreLabel = (TextView) convertView.findViewById(R.id.txt_store_label);
            viewHolder.mTxtPrice = (TextView) convertView.findViewById(R.id.txt_price);
            viewHolder.mTxtPartyState = (TextView) convertView.findViewById(R.id.party_state);
            viewHolder.mCheckState = (CheckBox) convertView.findViewById(R.id.check_state);
            viewHolder.mLayoutItem = convertView.findViewById(R.id.layout_item);
            viewHolder.mTimeLayout = (RelativeLayout) convertView.findViewById(R.id.time_layout);
            viewHolder.mAddressLayout = (RelativeLayout) convertView.findViewById(R.id.address_layout);

            convertView.setTag(viewHolder);
            // The typeface is applied only on first inflate; recycled rows already carry it.
            TypefaceHelper.typeface(convertView);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Any exception here is printed, and the row's texts, cover and click handler are cleared
        // so nothing from a previous item remains.
        try {

            final AppPartyFavorite partyFavorite = this.getItem(position);

            String mCoverUrl;
            String mTitle;

            final int type = partyFavorite.getType();
            // Type 1 reads getAppPartyInfo; every other type reads getBizUser.
            if (type == 1) {

                viewHolder.mtvPartyStatus.setVisibility(View.VISIBLE);
                viewHolder.mTxtStoreTitle.setVisibility(View.GONE);
                viewHolder.mTxtPrice.setVisibility(View.VISIBLE);
                viewHolder.mTxtStoreLabel.setVisibility(View.GONE);
                viewHolder.mTimeLayout.setVisibility(View.VISIBLE);
                viewHolder.mAddressLayout.setVisibility(View.VISIBLE);

                PartyInfo partyInfo = partyFavorite.getAppPartyInfo();

                mCoverUrl = partyInfo.getPosterUrl();
                viewHolder.mivCollectionType.setImageResource(R.drawable.want_go_party_ic);

                mTitle = partyInfo.getName();

                int statusNo = partyInfo.getStatus();
                String status = getStatusStr(statusNo);
                // Status 2 is drawn in the main red colour and all others in black; an unknown
                // status gets a null label from getStatusStr, which TextView shows as empty text.
                if (statusNo == 2) {
                    viewHolder.mtvPartyStatus.setTextColor(mContext.getResources().getColor(R.color.main_red));
                } else {
                    viewHolder.mtvPartyStatus.setTextColor(mContext.getResources().getColor(R.color.font_black));
                }
                viewHolder.mtvPartyStatus.setText(status);

                String time = partyInfo.getBeginTime();

                // A begin time in the current year is shown without the year, otherwise with it.
                // The year check compares the parsed begin time with the current time formatted as
                // yyyy-MM-dd HH:mm:ss.
                if (!TextUtils.isEmpty(time)) {
                    if (DateUtils.isSameYear(DateUtils.toDate(time), DateUtils.toDate(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")))) {
                        time = DateUtils.getTime(time, "MM月dd日 HH:mm");
                    } else {
                        time = DateUtils.getTimeForYear(time, "yyyy年MM月dd日 HH:mm");
                    }
                }

                if (!TextUtils.isEmpty(time)) {
                    viewHolder.mTxtTimestamp.setText("时间：" + time + " 开始");
                } else {
                    viewHolder.mTxtTimestamp.setText("");
                }

                // The place name is preferred, with the raw address as fallback when it is empty;
                // if both are empty the address line is cleared.
                String addressStr = partyInfo.getPlaceName();
                if(TextUtils.isEmpty(addressStr)) {
                    addressStr = partyInfo.getAddress();
                }
                if(!TextUtils.isEmpty(addressStr)) {
                    viewHolder.mTxtAddress.setText("地址：" + addressStr);
                } else {
                    viewHolder.mTxtAddress.setText("");
                }

                // Price rules: "0" becomes a fixed label, and an empty value or "-1" shows
                // nothing. Any other value loses its 元 character and, unless it already contains
                // ￥, goes through StringUtils.replaceUseHomeLessZero and gets a ￥ prefix. For
                // example, "35元" becomes "35" before that step.
                String mPrice = partyInfo.getDisplayPrice();
                if (!TextUtils.isEmpty(mPrice) && ("0").equals(mPrice)) {
                    mPrice = "免费";
                } else if (!TextUtils.isEmpty(mPrice) && !("-1").equals(mPrice)) {
                    mPrice = mPrice.replace("元", "");
                    if (!mPrice.trim().contains("￥")) {
                        mPrice = StringUtils.replaceUseHomeLessZero(mPrice);
                        mPrice = "￥" + mPrice;
                    }
                } else {
                    mPrice =  "";
                }
                viewHolder.mTxtPrice.setText(mPrice);
            } else {

                viewHolder.mtvPartyStatus.setVisibility(View.GONE);
                viewHolder.mTxtStoreTitle.setVisibility(View.VISIBLE);
                viewHolder.mTxtPrice.setVisibility(View.GONE);
                viewHolder.mTxtStoreLabel.setVisibility(View.VISIBLE);
                viewHolder.mTimeLayout.setVisibility(View.GONE);
                viewHolder.mAddressLayout.setVisibility(View.GONE);

                BizUser bizUser = partyFavorite.getBizUser();

                mCoverUrl = bizUser.getCoverUrl();
                viewHolder.mivCollectionType.setImageResource(R.drawable.want_go_store_ic);

                mTitle = bizUser.getRealName();
                String storeTitle = "";
                String storeLabel = "";
                // Without a physical store both store lines stay empty and no # is shown. With
                // one, the label is always prefixed with #, even when the type id is unknown and
                // the name is empty.
                if (bizUser.getBizPhysicalStore() != null) {
                    storeTitle = bizUser.getBizPhysicalStore().getSellPoint();
                    if (TextUtils.isEmpty(storeTitle)) {
                        storeTitle = "";
                    }
                    storeLabel = getStoreType(bizUser.getBizPhysicalStore().getBizStoreTypeId());
                    if (storeLabel == null) {
                        storeLabel = "";
                    }
                    storeLabel = "#" + storeLabel;
                }

                viewHolder.mTxtStoreTitle.setText(storeTitle);
                viewHolder.mTxtStoreLabel.setText(storeLabel);
            }

            viewHolder.mTxtTitle.setText(mTitle);
            if (!TextUtils.isEmpty(mCoverUrl)) {
                // Cover URLs that QiNiuImageUrlDef does not recognise get the suffix from
                // getQINiuImageUrl for a 207 by 207 image appended.
                if (!QiNiuImageUrlDef.isQiNiuImageUrl(mCoverUrl)) {
                    mCoverUrl += QiNiuImageUrlDef.getQINiuImageUrl(1, new Double(207).intValue(), new Double(207).intValue());
                }
                AppLog.i("orderRow cover url= " + mCoverUrl);
                // default_193 is passed through the display options as the fallback image; the
                // empty-URL branch below sets it directly.
                ImageLoader.getInstance().displayImage(mCoverUrl, viewHolder.mImgCover, getSimpleDisplayImageOptions(R.drawable.default_193, true));
            } else {
                viewHolder.mImgCover.setImageResource(R.drawable.default_193);
            }
            final int pos = position;
            // The favourite id, not the party or store id, is the selection key, and it is what
            // updateSingleRow receives.
            final String strId = String.valueOf(partyFavorite.getId());
            final int partyId = partyFavorite.getId();

            // Checkbox state is rebuilt from map on every bind; otherwise a recycled row's
            // checkbox would keep the previous item's state.
            if (STATE_EDIT == 0) {
                viewHolder.mCheckState.setVisibility(View.GONE);
            } else {
                viewHolder.mCheckState.setVisibility(View.VISIBLE);
                if (map.containsKey(strId)) {
                    viewHolder.mCheckState.setChecked(true);
                } else {
                    viewHolder.mCheckState.setChecked(false);
                }
            }

            // The listener captures this bind's values and is replaced on every bind, so a
            // recycled row never acts on an old item.
            viewHolder.mLayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In edit mode a click toggles the id in map and refreshes only this row,
                    // which in turn reports the select-all state through checkIfAll.
                    if (STATE_EDIT != 0) {
                        if (map.containsKey(strId)) {
                            map.remove(strId);
                        } else {
                            map.put(strId, "1");
                        }
                        updateSingleRow(pos, partyId);
                    } else {
                        if(type == 1) {
                            int partyId = partyFavorite.getAppPartyInfo().getId();
                            // Parties whose base type equals EnumPartyType.USER_PARTY.KEY do not
                            // open the detail screen; a toast is shown instead.
                            if(partyFavorite.getAppPartyInfo().getAppBasePartyTypeId() != EnumPartyType.USER_PARTY.KEY) {
                                PartyDetailActivityV2.goToThisActivity(mContext, partyId);
                            } else {
                                ToastManager.showToast("该活动已下架");
                            }

                        } else {
                            int storeId = partyFavorite.getBizUser().getId();
                            TandianDetailActivity.goToThisActivity(mContext, storeId);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            viewHolder.mLayoutItem.setOnClickListener(null);
            viewHolder.mTxtTitle.setText("");
            viewHolder.mTxtStoreTitle.setText("");
            viewHolder.mTxtStoreLabel.setText("");
            viewHolder.mtvPartyStatus.setText("");
            viewHolder.mTxtTimestamp.setText("");
            viewHolder.mTxtAddress.setText("");
            viewHolder.mTxtPrice.setText("");
            viewHolder.mImgCover.setImageResource(R.drawable.default_193);
        }
        return convertView;
    }

    /**
     * Maps a store type id to its display name. Ids 1 to 14 and 99 are known, and any other id
     * yields an empty string, so this method never returns null.
     */
    private String getStoreType(int bizStoreTypeId) {
        String typeName = "";
        switch (bizStoreTypeId) {
            case 1:
                typeName = "咖啡馆";
                break;
            case 2:
                typeName = "书店";
                break;
            case 3:
                typeName = "餐厅";
                break;
            case 4:
                typeName = "服饰";
                break;
            case 5:
                typeName = "买手店";
                break;
            case 6:
                typeName = "茶室";
                break;
            case 7:
                typeName = "唱片店";
                break;
            case 8:
                typeName = "杂货";
                break;
            case 9:
                typeName = "花店";
                break;
            case 10:
                typeName = "酒吧";
                break;
            case 11:
                typeName = "空间";
                break;
            case 12:
                typeName = "工作坊";
                break;
            case 13:
                typeName = "名宿";
                break;
            case 14:
                typeName = "live house";
                break;
            case 99:
                typeName = "其他";
                break;
        }
        return typeName;
    }

    /**
     * Maps party status codes 1 to 9 to their labels; any other code returns null.
     */
    private String getStatusStr(int status) {
        String name = null;
        switch (status) {
            case 1:
                name = "未开始";
                break;
            case 2:
                name = "进行中";
                break;
            case 3:
                name = "结束";
                break;
            case 4:
                name = "已取消";
                break;
            case 5:
                name = "隐藏";
                break;
            case 6:
                name = "已删除";
                break;
            case 7:
                name = "审核中";
                break;
            case 8:
                name = "审核通过";
                break;
            case 9:
                name = "审核失败";
                break;
        }
        return name;
    }

    /**
     * Converts the adapter position to a ListView child index by adding 1 and subtracting the
     * first visible position; for example, pos 5 with first visible 3 gives child 3. When the
     * index would be negative, neither the row update nor checkIfAll runs.
     */
    private void updateSingleRow(int pos, int partyId) {
        if (mListView != null) {
            int start = mListView.getFirstVisiblePosition();
            AppLog.d("xxx partyId=" + partyId + ",pos" + pos + ",start" + start);
            if (pos + 1 - start >= 0) {
                View view = mListView.getChildAt(pos + 1 - start);
                updateView(view, partyId);
                checkIfAll();
            }
        }
    }

    /**
     * Sends 2 when the number of selected ids equals the item count, and 1 otherwise. With an
     * empty list and an empty selection both counts are 0, so 2 is sent.
     */
    public void checkIfAll() {
        int c = map.size();
        AppLog.d("xxx c:" + c + "," + getCount());
        if (c == getCount()) {
            mHandler.sendEmptyMessage(2);
        } else {
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * Sets each visible row's checkbox directly, walking child indexes from 0 to last minus first
     * visible position. Rows bound later read their state from map instead.
     */
    private void updateAllRow(boolean checkAll) {
        if (mListView != null) {
            final int start = mListView.getFirstVisiblePosition();
            mListView.getLastVisiblePosition();
            int end = mListView.getLastVisiblePosition();
            for (int i = start; i <= end; i++) {
                final View view = mListView.getChildAt(i - start);
                // Children without a ViewHolder tag are left alone.
                ViewHolder viewHolder = (ViewHolder) view.getTag();
                if (viewHolder != null) {
                    if (checkAll) {
                        viewHolder.mCheckState.setChecked(true);
                    } else {
                        viewHolder.mCheckState.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * Applies the same checkbox rules as bindView to a row view that is already bound, reading the
     * holder from its tag.
     */
    private void updateView(View view, int partyId) {
        String strId = String.valueOf(partyId);
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (STATE_EDIT == 0) {
            viewHolder.mCheckState.setVisibility(View.GONE);
        } else {
            viewHolder.mCheckState.setVisibility(View.VISIBLE);
            if (map.containsKey(strId)) {
                viewHolder.mCheckState.setChecked(true);
            } else {
                viewHolder.mCheckState.setChecked(false);
            }
        }
    }

    /**
     * Rebuilds map from scratch: it is cleared, then, when selecting, filled with every item's id
     * from getList, so duplicate ids collapse into one key. Only visible rows are updated here,
     * and unlike a single toggle this does not call checkIfAll.
     */
    public void checkAll(boolean checkAll) {
        map.clear();
        if (checkAll == true) {
            List<AppPartyFavorite> list = this.getList();
            for (AppPartyFavorite row : list) {
                String pid = String.valueOf(row.getId());
                map.put(pid, "1");
            }
        }
        updateAllRow(checkAll);
    }

    // 0: enter edit mode, 1: select all, 2: clear selection, anything else: leave edit mode
    public void onEditAction(int status) {
        AppLog.d("xxxcheck:" + status);
        // Entering or leaving edit mode rebinds all rows through notifyDataSetChanged so each
        // checkbox's visibility changes; leaving also drops the whole selection.
        switch (status) {
            case 0:
                STATE_EDIT = 1;
                notifyDataSetChanged();
                break;
            case 1:
                checkAll(true);
                break;
            case 2:
                checkAll(false);
                break;
            default:
                STATE_EDIT = 0;
                map.clear();
                notifyDataSetChanged();
        }
    }

    /**
     * Caches the row's child views on the row's tag so recycled rows skip the findViewById
     * lookups.
     */
    private static class ViewHolder {

        ImageView mImgCover;
        TextView mTxtTitle;
        TextView mTxtStoreTitle;
        TextView mTxtTimestamp;
        TextView mTxtAddress;
        TextView mTxtStoreLabel;
        TextView mTxtPrice;
        TextView mTxtPartyState;
        CheckBox mCheckState;
        View mLayoutItem;
        ImageView mivCollectionType;
        TextView mtvPartyStatus;
        RelativeLayout mTimeLayout;
        RelativeLayout mAddressLayout;
    }
}
