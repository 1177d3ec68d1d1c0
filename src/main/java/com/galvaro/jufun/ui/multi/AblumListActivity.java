/*
 * Lists the device's image albums, grouped by MediaStore bucket display name, and hands the tapped
 * album's photos back to the caller. init sets up the title bar, list and adapter, then starts
 * LoadAblumTask. Its background step calls getAlbums, which scans every external image and calls
 * getAlbum once per new bucket to fetch that bucket's photos. onPostExecute appends the albums to
 * mList, which the adapter reads. A row tap puts that album's photo list in the result Intent
 * under MultiImageSelectorActivity.EXTRA_ABLUM_PHOTO_LIST and finishes.
 */
package com.galvaro.jufun.ui.multi;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AblumListActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	
	/**
	 * Read by getAlbums and getAlbum on the background thread, so it must be assigned before
	 * LoadAblumTask starts.
	 */
	private ContentResolver resolver;
	private ListView mListView;
	private AblumAdapter mAblumAdapter;
	/** 相册列表 */
	private List<AblumModel> mList = new ArrayList<AblumModel>();
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_muti_ablum_list);
		
		init();
	}
	
	private void init() {
		setTitleName("相簿");
		setRTitleText("取消");
		setRButtonOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// No setResult is called here, so the caller receives Android's default
				// RESULT_CANCELED.
				AppManager.getAppManager().finishActivity(mActivity);
			}
		});
		
		// Must come before the task is executed below, because doInBackground queries through this
		// resolver.
		resolver = getContentResolver();
		mListView = (ListView) findViewById(R.id.lv_ablum_list);
		mListView.setOnItemClickListener(this);
		mAblumAdapter = new AblumAdapter(this);
		
		// The adapter starts over the empty mList; rows appear only once the task appends albums
		// and notifies.
		mListView.setAdapter(mAblumAdapter);
		
		new LoadAblumTask().execute();
		
	}
	
	public static void gotoThisActivity(Activity mActivity) {
		Intent intent = new Intent();
		intent.setClass(mActivity, AblumListActivity.class);
		mActivity.startActivity(intent);
	}
	
	/**
	 * 请求相簿中的内容
	 * @param mActivity
	 * @param requestCode
	 */
	public static void gotoThisActivityForResult(Activity mActivity, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(mActivity, AblumListActivity.class);
		// MultiImageSelectorActivity starts this with request code 0x0D and forwards the result to
		// its fragment.
		mActivity.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * 照片以及文件夹
	 *
	 */
	class AblumAdapter extends BaseAdapter{
		
		Context context;
		
		public AblumAdapter(Context context){
			this.context = context;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public AblumModel getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A recycled row already carries its ViewHolder in its tag, so the child views are
			// looked up only once per inflated row.
			if(convertView == null){
				holder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.layout_album, null, false);
				holder.ivAlbum = (ImageView) convertView.findViewById(R.id.iv_album_la);
				holder.tvName = (TextView) convertView.findViewById(R.id.tv_name_la);
				holder.tvCount = (TextView) convertView.findViewById(R.id.tv_count_la);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			
			AblumModel model = getItem(position);
			if(!TextUtils.isEmpty(model.getRecent())){
				ImageLoader.getInstance().displayImage("file://"+model.getRecent(), holder.ivAlbum);
			}
			holder.tvName.setText(model.getName());
			// Concatenating with "" turns the int into a String, so the CharSequence overload of
			// setText is used rather than the resource-id one.
			holder.tvCount.setText(""+model.getCount());
			
			return convertView;
		}
		
		
		class ViewHolder{
			public ImageView ivAlbum;
			public TextView tvName;
			public TextView tvCount;
			
		}
		
	}
	
	/**
	 * 初始化列表
	 */
	class LoadAblumTask extends AsyncTask<Void, Void, List<AblumModel>>{

		@Override
		protected List<AblumModel> doInBackground(Void... params) {
			
			List<AblumModel> list = getAlbums();
			
			return list;
		}

		@Override
		protected void onPostExecute(List<AblumModel> result) {
			super.onPostExecute(result);
			if(result != null) {
				// Runs on the UI thread, so the adapter's backing list only changes there;
				// notifying makes getCount report the new size.
				mList.addAll(result);
				mAblumAdapter.notifyDataSetChanged();
			}
		}
		
		
	}
	
	public List<AblumModel> getAlbums() {
	    List<AblumModel> albums = new ArrayList<AblumModel>();
	    Map<String, AblumModel> map = new HashMap<String, AblumModel>();
	    // Queries every external image with no filter and the provider's default order.
	    Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{ MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.SIZE }, null, null, null);
	    // moveToNext only tests that at least one row exists; the scan then starts from the last
	    // row and walks backwards, so albums are added in reverse cursor order.
	    if(cursor != null && cursor.moveToNext()){
	        cursor.moveToLast();
	        do {
	            String data = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
	            // Takes the file name without its extension and drops spaces; an empty result
	            // skips the row. For "/a.b/c" the start is 5 and the dot is 2, which is before
	            // start, so "c" is used; a file named " .jpg" becomes "" and is skipped.
	            int start = data.lastIndexOf("/")+1;
	            int dot = data.lastIndexOf(".");
	            if(data.substring(start, dot < start ? data.length() : dot).replaceAll(" ", "").length()>0)    {
	                String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
	                // An existing bucket only gains a count. A new bucket gets count 1 and this
	                // row's path as its cover, and getAlbum runs one more query for it.
	                if(map.keySet().contains(name)) {
	                    map.get(name).increaseCount();
	                }else {
	                    AblumModel album = new AblumModel(name, 1, cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)));
	                    map.put(name, album);
	                    album.setPhotos(getAlbum(name));
	                    albums.add(album);
	                }
	            }
	        } while (cursor.moveToPrevious());
	    } else {
	        // A null or empty cursor yields an empty list, so the task never receives null from
	        // here.
	        albums = new ArrayList<AblumModel>();
	    }
	    if (cursor != null) {
	        cursor.close();
	    }
	    return albums;
	}


	public ArrayList<Image> getAlbum(String name) {
	    // Selects one bucket by name, ordered by DATE_ADDED ascending.
	    Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{ MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA,MediaStore.Images.ImageColumns.DATE_ADDED, MediaStore.Images.Media.SIZE }, MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + " = ?", new String[] { name }, MediaStore.Images.ImageColumns.DATE_ADDED);
	    ArrayList<Image> photos;
	    if (cursor != null && cursor.moveToNext()){
	        photos = new ArrayList<Image>();
	        // Walking from the last row gives newest first: dates 100, 200, 300 produce photos in
	        // the order 300, 200, 100.
	        cursor.moveToLast();
	        do {
	            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
	            String albumName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME));
	            long dateTime = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
	            
	            Image image = new Image(path, albumName, dateTime);
	            AppLog.d("xxxx:img="+path);
	            photos.add(image);
	        } while (cursor.moveToPrevious());
	    } else {
	        // Returns an empty list rather than null when nothing matches.
	        photos = new ArrayList<Image>();
	    }
	    if (cursor != null) {
	        cursor.close();
	    }
	    return photos;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The list has no header rows, so the position indexes mList directly.
		AblumModel model = mList.get(position);
		Intent intent  = new Intent();
		// The result is RESULT_OK either way, so the caller may receive an Intent without the
		// photo-list extra.
		if(model.getPhotos() != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable(MultiImageSelectorActivity.EXTRA_ABLUM_PHOTO_LIST, model.getPhotos());
			intent.putExtras(bundle);
		}
		setResult(Activity.RESULT_OK, intent);
		AppManager.getAppManager().finishActivity(mActivity);
		
	}

}
