/*
 * Binds favorited article rows in two modes: normal, where tapping a row opens its detail page,
 * and edit, where a checkbox shows and tapping toggles the row's id in map. onEditAction drives
 * the mode and select-all or select-none. After each single toggle, checkIfAll reports through
 * mHandler: 2 when every item is checked, otherwise 1. Rows are redrawn in place through mListView
 * instead of notifyDataSetChanged, so setListView and setmHandler must be called before rows are
 * toggled in edit mode.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.AppArticlesInfo;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.ui.AuthZoneActivity;
import com.galvaro.jufun.ui.party.chosen.ChosenDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFavChosenListAdapter extends BaseListAdapter<AppArticlesInfo> {

    private static final String TAG = MyFavChosenListAdapter.class.getSimpleName();
    private Activity mContext;
    public int STATE_EDIT = 0;// 0: normal, 1: edit
    /**
     * Keys are String.valueOf(item id) of checked rows. Only key presence matters; the value is
     * always "1".
     */
    public Map<String, String> map = new HashMap();
    private ListView mListView;
    private Handler mHandler;
    public MyFavChosenListAdapter(Activity context) {
        super(context);
        mContext = context;
        STATE_EDIT = 0;

    }

    public void setListView(ListView listView) {
        this.mListView = listView;
    }
    public void setmHandler(Handler h){
        this.mHandler = h;
    }
    @Override
    protected View bindView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        final AppArticlesInfo chosenModel;

        if (convertView == null) {

            // A recycled view keeps its ViewHolder in the tag, so the findViewById lookups happen
            // only once per inflated row.
            convertView = mInflater.inflate(R.layout.my_fav_chosen_item, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.mImgCover = (ImageView) convertView.findViewById(R.id.cover);
            viewHolder.mTxtCategory = (TextView) convertView.findViewById(R.id.category);
            viewHolder.mTxtTitle = (TextView) convertView.findViewById(R.id.title);
            viewHolder.mTxtUsername = (TextView) convertView.findViewById(R.id.username);
            viewHolder.mCheckState = (CheckBox) convertView.findViewById(R.id.check_state);
            viewHolder.mLayoutItem = convertView.findViewById(R.id.layout_item);

            convertView.setTag(viewHolder);

            TypefaceHelper.typeface(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        AppLog.i(TAG, "ChosenListAdapter postion = " + position);

        chosenModel = getItem(position);
        final int choseId = chosenModel.getId();
        final String strId = String.valueOf(choseId);
        viewHolder.mTxtUsername.setText(chosenModel.getCmsAuthorInfo().getName());
        viewHolder.mTxtCategory.setText(chosenModel.getTagName());
        viewHolder.mTxtTitle.setText(chosenModel.getTitle());
        final double imgWidth = 207.0;
        AppLog.i("collection cover url= " + chosenModel.getCoverUrl()
                + QiNiuImageUrlDef.getQINiuImageUrl(1, new Double(imgWidth).intValue(), new Double(imgWidth).intValue()));
        // An empty cover URL shows the default image. A URL that isQiNiuImageUrl accepts is loaded
        // as is; any other URL gets the size suffix for 207 by 207 appended.
        if (!TextUtils.isEmpty(chosenModel.getCoverUrl())) {
            if (QiNiuImageUrlDef.isQiNiuImageUrl(chosenModel.getCoverUrl())) {
                ImageLoader.getInstance().displayImage(chosenModel.getCoverUrl(), viewHolder.mImgCover, UIHelper.buildDisplaySimpleImageOptions(R.drawable.default_232, true));
            } else {
                ImageLoader.getInstance().displayImage(chosenModel.getCoverUrl() + QiNiuImageUrlDef.getQINiuImageUrl(1, new Double(imgWidth).intValue(), new Double(imgWidth).intValue()), viewHolder.mImgCover, UIHelper.buildDisplaySimpleImageOptions(R.drawable.default_232, true));
            }
        } else {
            viewHolder.mImgCover.setImageResource(R.drawable.default_232);
        }

        viewHolder.mTxtUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    AuthZoneActivity.goToThisActivity(MyFavChosenListAdapter.this.context, chosenModel.getCmsAuthorInfoId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The checkbox is set on every bind because views are recycled. Without this, a reused row
        // could keep another item's checked state.
        if (this.STATE_EDIT == 0) {
            viewHolder.mCheckState.setVisibility(View.GONE);


        } else {
            viewHolder.mCheckState.setVisibility(View.VISIBLE);
            if (map.containsKey(strId)) {
                viewHolder.mCheckState.setChecked(true);
            } else {
                viewHolder.mCheckState.setChecked(false);
            }
        }
        final int pos = position;
        // The listener is reattached on each bind so it captures this row's id and position.
        viewHolder.mLayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (STATE_EDIT != 0) {
                    if (map.containsKey(strId)) {
                        map.remove(strId);
                    } else {
                        map.put(strId, "1");
                    }
                    // Only the tapped row is redrawn, and then the all-checked state is reported
                    // to the handler.
                    updateSingleRow(pos, choseId);

                } else {
                    // 跳转到详细内容页
                    ChosenDetailActivity.goToThisActivity(mContext, getChosenUrl(chosenModel.getH5url(), chosenModel.getId()), chosenModel);
                }
            }
        });
        return convertView;
    }

    private String getChosenUrl(String chosenUrl, int chonsenId) {
        // For example, chosenUrl "page" with id 12 gives "page?chosenId=12".
        return String.format("%s?chosenId=%d", chosenUrl, chonsenId);
    }

    private static class ViewHolder {
        ImageView mImgCover;
        TextView mTxtCategory;
        TextView mTxtTitle;
        TextView mTxtUsername;
        CheckBox mCheckState;
        View mLayoutItem;
    }

    private void updateSingleRow(int pos, int partyId) {
        if (mListView != null) {
            int start = mListView.getFirstVisiblePosition();
            AppLog.d("xxx partyId=" + partyId + ",pos" + pos + ",start" + start);
            // The child index is pos + 1 minus the first visible position, matching the one-row
            // offset in the list. For example, with position 3 first visible, item 5 is child 3.
            if (pos + 1 - start >= 0) {
                View view = mListView.getChildAt(pos + 1 - start);
                updateView(view, partyId);
                checkIfAll();
            }
        }
    }

    public void checkIfAll() {
        int c = map.size();
        AppLog.d("xxx c:" + c + "," + (getCount()));
        // The message is 2 when every item is checked, otherwise 1. An empty list with nothing
        // checked gives 0 == 0 and so sends 2.
        if (c == getCount()) {
            mHandler.sendEmptyMessage(2);
        } else {
            mHandler.sendEmptyMessage(1);
        }
    }

    private void updateAllRow(boolean check) {
        if (mListView != null) {
            int start = mListView.getFirstVisiblePosition();
            int end = mListView.getLastVisiblePosition();
            end = mListView.getLastVisiblePosition();
            // Only visible children are updated. Rows scrolled off-screen pick up the state from
            // map when bindView runs for them.
            for (int i = start; i <= end; i++) {
                View view = mListView.getChildAt(i - start);
                ViewHolder viewHolder = (ViewHolder) view.getTag();
                // Children without a ViewHolder tag are skipped.
                if (viewHolder != null) {
                    if (check) {
                        viewHolder.mCheckState.setChecked(true);
                    } else {
                        viewHolder.mCheckState.setChecked(false);
                    }
                }
            }
        }
    }

    private void updateView(View view, int partyId) {
        String strId = String.valueOf(partyId);
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        if (this.STATE_EDIT == 0) {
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

    public void checkAll(boolean check) {
        // The map is rebuilt from scratch: cleared, then filled with every item id when check is
        // true. No handler message is sent from here.
        map.clear();
        if (check) {
            List<AppArticlesInfo> list = this.getList();
            for (AppArticlesInfo row : list) {
                String pid = String.valueOf(row.getId());
                map.put(pid, "1");
            }
        }
        updateAllRow(check);
    }

    public void onEditAction(int status) {
        AppLog.d("xxxcheck:" + status);

        // Status 0 turns on edit mode and rebinds every row so the checkboxes appear. Statuses 1
        // and 2 only change the selection and redraw visible rows. Any other value clears the
        // selection and returns to normal mode.
        switch (status) {
            case 0:
                STATE_EDIT = 1;
                notifyDataSetChanged();
                break;
            case 1:
                this.checkAll(true);
                break;
            case 2:
                this.checkAll(false);
                break;
            default:
                STATE_EDIT = 0;
                map.clear();
                notifyDataSetChanged();
                break;
        }
    }


}
