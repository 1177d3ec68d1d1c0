/*
 * Fetches a list of users with their image sets from the server and shows one user per ViewPager
 * page, with avatar, name, signature and a grid of images. A counter such as "2 / 5" in the right
 * button follows the selected page. Tapping a grid image opens PhotoViewActivity for a result with
 * all of that page's image URLs and the tapped index. When that screen returns OK with a URL, this
 * activity passes the URL back to its own caller and finishes.
 */
package com.galvaro.jufun.ui.ju;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.AppUserTalent;
import com.galvaro.jufun.common.model.AppUserTalentImage;
import com.galvaro.jufun.common.model.UserTalentListModel;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.DarenPageTransformer;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class DarenPhotosActivity extends BaseActivity {
    private TextView txtRightButton;
    /**
     * Number of loaded users; it stays 0 until a successful response.
     */
    private int pageCount;
    private int curPage;
    ViewPager mViewPager;
    private ArrayList<AppUserTalent> mList = new ArrayList<AppUserTalent>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daren_photos);
        ensureUi();
        TypefaceHelper.typeface(mActivity);
    }

    private void ensureUi() {
        txtRightButton = (TextView) findViewById(R.id.right_button);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setPageTransformer(true, new DarenPageTransformer());
        // The adapter reads mList, which is still empty here; it is filled when the request
        // succeeds.
        mPagerAdpter = new MyViewPagerAdapter();
        this.findViewById(R.id.left_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManager.getAppManager().finishActivity(mActivity);
            }
        });
        mViewPager.setAdapter(mPagerAdpter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index is zero-based, so index 2 of 5 shows "3 / 5".
                txtRightButton.setText((i + 1) + " / " + pageCount);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        loadDataTask();
    }

    private void loadDataTask() {
        String url = Settings.generateRequestUrl("/user/get_daren_cover_list.do");
        // The request carries an empty JSON body.
        final JSONObject mParams = new JSONObject();
        HttpHelper.doPost(url, mParams, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                showLoadingDilalog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissLoadingDialog();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                dismissLoadingDialog();
                UserTalentListModel model = FastJsonUtil.jsonToObject(response.toString(), UserTalentListModel.class);
                // The list is replaced only for a success code and a non-empty body; otherwise the
                // current pages stay.
                if (StringUtils.isRepsonseSuccess(model.getResponseCode())
                        && model.getBody() != null && model.getBody().size() > 0) {
                    mList.clear();
                    mList.addAll(model.getBody());
                    pageCount = mList.size();
                    // The counter is reset to the first page, since the pager shows from the start
                    // after the data change.
                    txtRightButton.setText("1 / " + pageCount);
                    mPagerAdpter.notifyDataSetChanged();
                }
            }
        });
    }

    MyViewPagerAdapter mPagerAdpter;


    /**
     * The caller receives the chosen image URL under "intent_extra_url" in the result.
     */
    public static void goToThisActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, DarenPhotosActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the photo viewer with a non-null URL passes the URL on; anything
        // else leaves this screen open.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ConstantDef.REQUEST_CODE_CHOOSE_DAREN_COVER_PHOTO:
                    String coverUrl = data.getStringExtra("intent_extra_url");
                    if (coverUrl != null) {
                        Intent intent = new Intent();
                        intent.putExtra("intent_extra_url", coverUrl);
                        setResult(RESULT_OK, intent);
                        AppManager.getAppManager().finishActivity(this);
                    }
                    break;
            }
        }
    }

    @Override
    public String getPageName() {
        return "达人作品";
    }

    class MyViewPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view =
                    View.inflate(mContext, R.layout.layout_daren_photos, null);
            ImageView avatar = (ImageView) view.findViewById(R.id.daren_avatar);
            TextView name = (TextView) view.findViewById(R.id.daren_name);
            TextView desc = (TextView) view.findViewById(R.id.daren_desc);
            ImageView showNextPage = (ImageView) view.findViewById(R.id.iv_show_next_page);
            // The next-page hint is shown on the first page only.
            if (position == 0) {
                showNextPage.setVisibility(View.VISIBLE);
            } else {
                showNextPage.setVisibility(View.GONE);
            }
            final GridView gridView = (GridView) view.findViewById(R.id.gridview);
            // Any exception while binding is printed, and the page is still added, showing
            // whatever was set before the failure.
            try {
                final AppUserTalent user = mList.get(position);
                name.setText(mList.get(position).getUserName());
                String avatarUrl = user.getFaceUrl();
                if (!TextUtils.isEmpty(avatarUrl)) {
                    ImageLoader.getInstance().displayImage(avatarUrl, avatar,
                            UIHelper.buildDisplayImageOptions(R.drawable.default_193, true));
                }
                String intro = user.getSignature();
                if (!TextUtils.isEmpty(intro)) {
                    desc.setText(intro);
                }
                DarenPhotoAdapter darenPhotoAdapter = new DarenPhotoAdapter(mList.get(position).getAppUserTalentImageList());
                gridView.setAdapter(darenPhotoAdapter);
                final List<AppUserTalentImage> darenPhotos = mList.get(position).getAppUserTalentImageList();
                // The raw image URLs of this page, in grid order, so a tapped grid index maps
                // straight to the same URL in the viewer.
                final ArrayList<String> photoList = new ArrayList<>();
                for (AppUserTalentImage darenPhoto : darenPhotos) {
                    String url = darenPhoto.getImgUrl();
                    photoList.add(url);
                }
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        PhotoViewActivity.goToThisActivityForResultWithPhotos(mActivity, ConstantDef.REQUEST_CODE_CHOOSE_DAREN_COVER_PHOTO, photoList, i);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }


        /**
         * Grid adapter over one user's images; a View Holder keeps the ImageView lookup to the
         * time a cell is inflated.
         */
        class DarenPhotoAdapter extends BaseAdapter {
            private List<AppUserTalentImage> darenPhotosList;


            public DarenPhotoAdapter(List<AppUserTalentImage> photoList) {
                darenPhotosList = photoList;
            }


            @Override
            public int getCount() {
                return darenPhotosList.size();
            }

            @Override
            public AppUserTalentImage getItem(int position) {
                return darenPhotosList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int postion, View convertView, ViewGroup parent) {
                Holder holder;
                if (convertView == null) {
                    holder = new Holder();
                    convertView = View.inflate(mContext, R.layout.item_daren_image, null);
                    holder.image = (ImageView) convertView.findViewById(R.id.iv_img);
                    convertView.setTag(holder);
                } else {
                    holder = (Holder) convertView.getTag();
                }
                final AppUserTalentImage darenPhotoResponse = getItem(postion);
                String cover = darenPhotoResponse.getImgUrl();
                if (!TextUtils.isEmpty(cover)) {
                    // The grid displays the URL after StringUtils.getDarenUrl, while the viewer
                    // receives the unconverted URLs collected above.
                    ImageLoader.getInstance().displayImage(StringUtils.getDarenUrl(cover), holder.image,
                            UIHelper.buildDisplayImageOptions(R.drawable.default_193, true));
                } else {
                    // An empty URL shows the default image, so a recycled cell does not keep an
                    // earlier picture.
                    holder.image.setImageResource(R.drawable.default_193);
                }
                return convertView;
            }

            class Holder {
                public ImageView image;
            }
        }
    }
}
