/*
 * Shows a swipeable set of photo URLs and lets the user return one of them as a cover. initData
 * fills mList from a PartyImage list or a string list and opens at the requested index.
 * onPageSelected keeps index matched to the visible page. The ok button returns mList.get(index)
 * as "intent_extra_url"; cancel finishes without a result. PhotoPagerAdapter inflates one page per
 * URL when the pager asks for it.
 */
package com.galvaro.jufun.ui.ju;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.model.PartyImage;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PhotoViewActivity extends BaseActivity{
    private ViewPager mPagerV = null;
    private PhotoPagerAdapter mAdapter = null;
    private List<String> mList = new ArrayList<String>();
    /**
     * Index of the shown photo. It starts from the intent extra, each swipe updates it, and the ok
     * button reads it.
     */
    private int index = 0;
    private Button btnCancel,btnOk;
    private String curPhotoUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_view);

        TypefaceHelper.typeface(mActivity);

        mPagerV = (ViewPager) findViewById(R.id.pager);
        mAdapter = new PhotoPagerAdapter();
        mPagerV.setAdapter(mAdapter);

        initData();
    }
    /**
     * Dispatches by view id. Cancel finishes with no result, so the caller gets its default result
     * code.
     */
    public void onClick(View v){
        switch(v.getId()){
            case R.id.btn_cancel:
                AppManager.getAppManager().finishActivity(mActivity);
                break;
            case R.id.btn_ok:
                String coverUrl = mList.get(index);

                Intent intent = new Intent();
                intent.putExtra("intent_extra_url",coverUrl);
                setResult(RESULT_OK,intent);
                AppManager.getAppManager().finishActivity(mActivity);
                break;
        }
    }

    private void initData(){
        // A PartyImage list takes precedence: the string list is read only when the object extra
        // is absent. Each PartyImage adds its getImgUrl, in order.
        ArrayList<PartyImage> photos = (ArrayList<PartyImage>) getIntent().getSerializableExtra("intent_extra_object");
        if(photos != null){
            for(PartyImage photo : photos){
                mList.add(photo.getImgUrl());
            }
        }else{
            ArrayList<String> photoArr = (ArrayList<String>)getIntent().getSerializableExtra("intent_extra_list");
            if(photoArr != null && photoArr.size() > 0){
                mList.clear();
                mList.addAll(photoArr);
            }
        }
        // Defaults to 0, the first photo, when the extra is missing.
        index = getIntent().getIntExtra("intent_extra_index",0);
        mAdapter.notifyDataSetChanged();
        // The pager already starts at page 0, so it is moved only for a later index. Moving it
        // after notifyDataSetChanged ensures the count includes that page.
        if(index > 0){
            mPagerV.setCurrentItem(index);
        }
        // The listener is attached after the initial jump, so that jump does not go through
        // onPageSelected; index was already set from the intent.
        mPagerV.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {
                PhotoViewActivity.this.index = index;
                PhotoViewActivity.this.curPhotoUrl = mList.get(index);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    class PhotoItemHolder {
        public ImageView photoView;
    }
    class PhotoPagerAdapter extends PagerAdapter {

        public PhotoPagerAdapter() {
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the inflated view that instantiateItem returns, so an identity
            // comparison matches a page to its view.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoItemHolder holder = new PhotoItemHolder();
            // The page is inflated without a parent and then added to the container explicitly, as
            // the pager expects from instantiateItem.
            View view = LayoutInflater.from(PhotoViewActivity.this).inflate(R.layout.photo_item, null);
            holder.photoView = (ImageView) view.findViewById(R.id.iv_photo);
            view.setTag(holder);
            // An empty URL leaves the image view showing its layout default.
            if(!TextUtils.isEmpty(mList.get(position))){
                ImageLoader.getInstance().displayImage(mList.get(position),holder.photoView,UIHelper.buildDisplayImageOptions(R.drawable.pic_load_error, true));
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof View) {
                PhotoItemHolder tag = (PhotoItemHolder) ((View) object).getTag();
                container.removeView((View) object);
            }
        }
    }
    /**
     * Plain start: choosing ok still sets a result, but no caller receives it.
     */
    public static void goToThisActivity(Activity act,ArrayList<PartyImage> photos,int index){
        Intent intent = new Intent(act, PhotoViewActivity.class);
        intent.putExtra("intent_extra_object",photos);
        intent.putExtra("intent_extra_index",index);
        act.startActivity(intent);
    }

    public static void goToThisActivityForResult(Activity activity,int requsetCode,ArrayList<PartyImage> photos,int index){
        Intent intent = new Intent(activity, PhotoViewActivity.class);
        intent.putExtra("intent_extra_object",photos);
        intent.putExtra("intent_extra_index",index);
        activity.startActivityForResult(intent,requsetCode);
    }
    /**
     * Passes plain URL strings, which initData reads only because this launcher sets no PartyImage
     * extra.
     */
    public static void goToThisActivityForResultWithPhotos(Activity activity,int requsetCode,ArrayList<String> photos,int index){
        Intent intent = new Intent(activity, PhotoViewActivity.class);
        intent.putExtra("intent_extra_list",photos);
        intent.putExtra("intent_extra_index",index);
        activity.startActivityForResult(intent,requsetCode);
    }

    @Override
    public String getPageName() {
        return "创建活动预览";
    }
}
