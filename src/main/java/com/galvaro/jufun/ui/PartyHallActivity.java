/*
 * Shows a paged list of parties with a horizontal strip of category tabs and a popup filter panel
 * for category, time and cost. On startup, initData installs the list adapter and parses the
 * cached filter JSON into four lists. It then builds one tab per category, and selecting the
 * initial tab calls switchItemTab. Every query path (a tab tap, the filter panel's OK button, or a
 * tab index returned from another screen) replaces the shared req, clears the list and calls
 * startTask; the doGetData hook then sends req with the current location and page. Paging state
 * (mLoadedPage, mLastId) and currItemPos are shared between the tab strip and the filter panel, so
 * both must keep them consistent.
 */
package com.galvaro.jufun.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.custom.view.MyTextView;
import com.custom.view.ViewAdaptation;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListActivity;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.bean.PartyDetail;
import com.galvaro.jufun.common.bean.PartyListReq;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.iface.ResultCallBack;
import com.galvaro.jufun.common.model.PartyCategoryTagInfo;
import com.galvaro.jufun.common.model.PartyCategoryTagListModel;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.model.PartyListModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.LocationPerference;
import com.galvaro.jufun.common.preference.ShowCasePreferences;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.ui.find.NearbyPartyActivity;
import com.galvaro.jufun.ui.ju.PartyCreateActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateChangedListener;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Extends BaseListActivity parameterised with PartyInfo; mListView, mListAdapter, mLoadedPage,
 * mLastId, mEmptyView and startTask are not declared here and come from that base class.
 */
public class PartyHallActivity extends  BaseListActivity<PartyInfo>implements OnClickListener{
	private ImageButton mBtnBack;
	private ImageButton mBtnCreate;

	private ImageButton mBtnMap; //地图模式搜索按钮
	
	private ImageButton mBtnSearch;
	
	/**筛选界面相关**/
	private GridView gv_original;
	/**
	 * The grids and panels of the filter popup stay null until toggleFilterWin first inflates the
	 * popup, so code outside the popup must null-check them.
	 */
	private GridView gv_type;
	private GridView gv_time;
	private GridView gv_cost;
	private LinearLayout ll_original;
	private LinearLayout ll_type;
	private LinearLayout ll_time;
	/**日历视图用**/
    private LinearLayout ll_calender;
    /**
     * Calendar used when the time option whose id is 100 is chosen; its picked date is stored as a
     * tag on the time grid's adapter.
     */
    private MaterialCalendarView widget;
	
	private LinearLayout ll_cost;
	private LinearLayout ll_null;
	private TextView tv_ok;
	private TextView tv_reset;
	private TextView tv_cancel;
	/**筛选界面相关**/
	
	private FrameLayout mListParent = null;
	private LinearLayout mll_types = null;   //tab item容器
	private RelativeLayout mrl_typebar = null;
	private HorizontalScrollView msv_types = null;
	private TextView mtv_typeline = null;
	
	private TextView mTypeMore = null;       //筛选图标

	/**筛选用数据**/
	private List<PartyCategoryTagInfo> timeList;
	/**
	 * Each list is filled by initFilterData, and a grid position is used directly as an index into
	 * the matching list when the OK button builds the request.
	 */
	private List<PartyCategoryTagInfo> sourceList;
	private List<PartyCategoryTagInfo> categoryList;
	private List<PartyCategoryTagInfo> costList;
	/**筛选用数据**/	
	
	private List<PartyCategoryTagInfo> labelList;   //tab数据
	
	
	private PartyInfo mPartyInfo;
	private PartyDetail mPartyDetail;
	
	/**
	 * Index of the highlighted tab, or -1 for none; switchItemTab skips the query when asked for
	 * this same index.
	 */
	private int currItemPos = -1;          //当前项
	/**
	 * Counts tab switches that actually ran a query, including the initial selection; from the
	 * third one onward the filter guide overlay is offered.
	 */
	private int tapCount;                  //点击次数计数
	private ArrayList<PartyDetail> partyList = new ArrayList<PartyDetail>();
	/**
	 * Tab index taken from the "intent_extra_index" extra, defaulting to 0, and selected once the
	 * tabs are built.
	 */
	private int mPos;
	private boolean mIsOpen =false;
	
	
	/**
	 * Passed to ifLogin for the create button; if the login result comes back positive, the party
	 * creation screen opens.
	 */
	private ResultCallBack callBack = new ResultCallBack() {
		
		@Override
		public void callBackResult(boolean bOk) {
			if(bOk){
				PartyCreateActivity.goToThisActivity(mActivity);
			}
		}
	};

	/**搜索请求用Request**/
	public PartyListReq req = new PartyListReq();
	
	/**
	 * Built once on the first filter tap and reused afterwards.
	 */
	private PopupWindow mPopupWindow = null;
	private ScrollView sv_typeselector=null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ensureUi, which looks up views in it.
		setContentView(R.layout.activity_partyhall);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
		MobclickAgent.onEvent(mContext, "Hall_Page_View");
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void ensureUi() {
		// initData runs last because it adds tab views into mll_types and triggers the first
		// query, which needs every view bound.
		super.ensureUi();
		mBtnBack = (ImageButton) this.findViewById(R.id.back);
		mBtnCreate = (ImageButton) this.findViewById(R.id.create_btn);
		mBtnSearch = (ImageButton) this.findViewById(R.id.search_btn);
		mBtnMap = (ImageButton) this.findViewById(R.id.map_btn);
		
		mBtnBack.setOnClickListener(this);
		mBtnMap.setOnClickListener(this);
		mBtnSearch.setOnClickListener(this);
		mBtnCreate.setOnClickListener(this);
		
		mListParent = (FrameLayout) this.findViewById(R.id.content);
		mTypeMore = (TextView)this.findViewById(R.id.type_more_btn);
        mrl_typebar = (RelativeLayout)this.findViewById(R.id.rl_typebar);
		mll_types = (LinearLayout)this.findViewById(R.id.ll_types);
		msv_types = (HorizontalScrollView)this.findViewById(R.id.sv_types);
		mtv_typeline = (TextView)this.findViewById(R.id.tv_typeline);

		mTypeMore.setOnClickListener(this);
		initData();
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// Finishes through AppManager rather than calling finish() directly.
			AppManager.getAppManager().finishActivity(this);
			break;
		case R.id.search_btn:
			PartySearchActivity.goToThisActivityForResult(PartyHallActivity.this, 1);
			MobclickAgent.onEvent(mContext, "Hall_01");
			break;
		case R.id.create_btn:
			// When ifLogin returns false, nothing opens here; opening is left to callBack.
			if (ifLogin(callBack)) {
				PartyCreateActivity.goToThisActivity(this);
			}
			MobclickAgent.onEvent(mContext, "Hall_02");
			break;
		case R.id.map_btn:
			// The current tab index is passed as the second argument; it is -1 if no tab is
			// highlighted.
			NearbyPartyActivity.goToThisActivityForResult(PartyHallActivity.this,currItemPos);
			MobclickAgent.onEvent(mContext, "Hall_03");
			break;
		case R.id.type_more_btn:
			toggleFilterWin();
			MobclickAgent.onEvent(mContext, "Hall_04");
			break;
		}
	}
	
	
	private void doPartyListRequest(){
		// Location and city are read fresh from preferences on every request, so later pages use
		// the latest stored position.
		String lat = LocationPerference.getInstance(JuFunApplication.getInstance()).getLatitude();
		String lng = LocationPerference.getInstance(JuFunApplication.getInstance()).getLongitude();
		int cityId = LocationPerference.getInstance(JuFunApplication.getInstance()).getCityId();
		req.longitude = lng;

		req.latitude = lat;
		req.cityId = cityId;
		// The page number comes from the base class's counter; switchItemTab and the OK button
		// reset it to 1 for a new query.
		req.pageNo = mLoadedPage;
		RequestApi.doPartyList(Settings.generateRequestUrl("/party/list.do"), req, new JsonHttpResponseHandler(){
			@Override
			public void onStart() {
				super.onStart();
				mEmptyView.getView().setVisibility(View.GONE);
				// The full-screen loading view appears only for the first page of a fresh load
				// that is not a pull-to-refresh; later pages keep the list visible.
				if (mLastId == -1 && mLoadedPage == 1 && !mIsPullToRefreshing) {
					setLoadingView();
					mLayoutFooter.setVisibility(View.GONE);
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					Throwable throwable, JSONObject errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				// Any failure removes the loading view, but the no-network view is shown only when
				// the device is actually offline.
				removeLoadingEmptyView();
				if (!ConnectityUtils.isNetworkConnected(mContext)) {
					setNoNetworkView();
				}
			}


            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                removeLoadingEmptyView();

                @SuppressWarnings("unchecked")
                PartyListModel model = FastJsonUtil.jsonToObject(response.toString(),PartyListModel.class);
                // Results reach onTaskComplete only for a success code with a non-null body;
                // otherwise the list stays as it was.
                if(StringUtils.isRepsonseSuccess(model.getResponseCode())&& model.getBody() != null){
                    onTaskComplete(model.getBody().getPartyList());
                }
                // Once more than two pages have been loaded, the map-mode guide is offered.
                if(mLoadedPage>2){
                    showPartyMapCase();
                }
            }
        });
	}
	
	/**
	 * Gives each grid its own adapter, which stores the selected position that the OK button and
	 * IsDefaultSelect read back. The flag marks the grid kind (2 category, 3 time, 4 cost); only
	 * flag 3 gets calendar handling.
	 */
	private void initGV(GridView gv,final List<PartyCategoryTagInfo> list,final int flag){
		final PartyFilterListAdapter adapter = new PartyFilterListAdapter(this);
		adapter.setList(list);
		gv.setAdapter(adapter);
		gv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				AppLog.i("pos="+position+",选中项＝"+gv.getSelectedItemPosition());
				
				// Highlighting happens for every grid before the time-specific logic below.
				adapter.setSelectedPos(position);
				adapter.notifyDataSetChanged();
				
				if(flag==3){
					PartyCategoryTagInfo info = list.get(position);
					// The option with id 100 toggles the calendar panel; picking any other time
					// option closes the panel and resets the calendar cell.
					if(info.getId()==100){
					   
					   if(ll_calender.getVisibility()==View.VISIBLE){
						   //日历框关闭
						   ll_calender.setVisibility(View.GONE);
						   adapter.setCalenderTimeBg(2);
						   adapter.setCalenderTimeTextColor(1);
						   adapter.setCalenderTimeArrow(2);
						   // WRAP_CONTENT undoes the fixed height set when the calendar
						   // opened.
						   ll_calender.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
						   sv_typeselector.smoothScrollTo(0, 0); 
					   }else{
						   //日历框打开
						   ll_calender.setVisibility(View.VISIBLE);
						   adapter.setCalenderTimeBg(2);
						   adapter.setCalenderTimeTextColor(1);
						   adapter.setCalenderTimeArrow(1);
						   int titlebottom = mrl_typebar.getBottom();
						   int screentHeight = ViewAdaptation.screenHeight();
						   // Fills the space below the time row. Example: screen 1920, status bar
						   // 60, type bar bottom 200, time row 300 gives 1920-60-200-300 = 1360
						   // px.
						   ll_calender.getLayoutParams().height = screentHeight - getStatusBarHeight(PartyHallActivity.this) - titlebottom - ll_time.getHeight();
						   // Posted so the scroll runs after the new visibility and height are
						   // laid out, letting getTop reflect the current position of the time
						   // row.
						   new Handler().post(new Runnable() {
					            public void run() {
					         		    //将ScrollView滚动到时间筛选项
					                    int top = ll_time.getTop();
					                    sv_typeselector.smoothScrollTo(0, top); 
					            }
				            });
					   }
				   }else{
					   //日历框关闭
					   ll_calender.setVisibility(View.GONE);
					   ll_calender.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
					   
					   adapter.setCalenderTimeBg(1);
					   // Restores the label, clears the date tag so the OK button cannot send a
					   // stale date, and clears the calendar's own selection.
					   adapter.setCalenderTime("日历");
					   adapter.setCalenderTimeTag("");
					   widget.clearSelection();
					   adapter.setCalenderTimeTextColor(2);
					   adapter.setCalenderTimeArrow(4);
					   sv_typeselector.smoothScrollTo(0, 0); 
				   }				   
				}
				
			}
		});
	}
	
	/**
	 * Takes the top of the window's visible display frame as the status bar height; on any
	 * exception it returns 0, which only makes the calendar taller.
	 */
	private int getStatusBarHeight(Activity context)
    {
        int statusBarHeight = 0;
        try{
	        Rect frame = new Rect();
	        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
	        statusBarHeight = frame.top;
	        AppLog.e("statusBarHeight="+statusBarHeight);
        }catch (Exception e) {
        	e.printStackTrace();
        	statusBarHeight = 0;
        }

        return statusBarHeight;
    }
	private void initData(){
		
		mPos = getIntent().getIntExtra("intent_extra_index", 0);
		initPartyList();

		//初始化数据
		String partyfilter = DataCachePreference.getInstance(this).getPartyFilter();
		// An empty cache makes initFilterData return early, so no tabs are built and no first
		// query runs.
		initFilterData(partyfilter);	
		
		//检测是否显示活动创建引导图
		showPartyCreateCase();
		
	}
	
	/**
	 * 大厅Tab项
	 */
	@SuppressLint("ResourceAsColor") 
	private void toShowPartyTypes(){
		try{
		    // Tabs come from categoryList; a null list leaves the strip unchanged and issues no
		    // query.
		    labelList = categoryList;
			if(labelList!=null){
				mll_types.removeAllViews();
				int count = labelList.size();
				for(int i=0;i<count;i++){
					final int pos = i;
					MyTextView childView = new MyTextView(this);
					// Width wraps the content, height fixed at 70 px.
					LayoutParams childParams = new LinearLayoutCompat.LayoutParams(LayoutParams.WRAP_CONTENT,70);
					childView.setText(labelList.get(i).getName());
					childView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_s5));
					childView.setGravity(Gravity.CENTER);
					childView.setLayoutParams(childParams);
					childView.setTextColor(getResources().getColor(R.color.color_tab_txt));
					// The category id is kept as the view tag, while clicks are routed by
					// position.
					childView.setTag(labelList.get(i).getId());
					// Every tab after the first gets 25 px of left padding as spacing.
					if(pos>0){
						childView.setPadding(25, 0, 0, 0);						
				    }
					childView.setOnClickListener(new OnClickListener() {	
						@Override
						public void onClick(View v) {
							switchItemTab(pos);
							MobclickAgent.onEvent(mContext, "Hall_05");
						}
					});
					mll_types.addView(childView);
				}
				//选中初始项
				switchItemTab(mPos);
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
    /**
     * 滚动固定tab项至中间
     * @param pos
     */
	private void smoothScrollTabItem(final int pos){
		// Delayed by one second so the tabs are laid out and their left edges are valid. Example:
		// scroll width 720 and tab left 900 give offset 900-360 = 540, which puts the tab's left
		// edge at the centre. A negative offset for early tabs is clamped by HorizontalScrollView.
		new Handler().postDelayed(new Runnable(){
			public void run() {		
				try{
					int scWidth = msv_types.getWidth();
					// An index with no child makes getChildAt return null, and the exception is
					// caught.
					int xleft = mll_types.getChildAt(pos).getLeft();
					int centerX = scWidth/2;
					int offsetx = xleft-centerX;
					msv_types.smoothScrollTo(offsetx, 0);
				}catch(Exception e){
					e.printStackTrace();;
				} 				
			}			
		}, 1000);	
	}	
	
	/**
	 * 客户点击tab项后，联动高亮效果,并开始查询
	 * @param pos
	 */
	private void switchItemTab(int pos){
		AppLog.i("postion = "+pos);
        
        //滑动固定项目
        smoothScrollTabItem(pos);

		try{
	        // Analytics are logged even when the tab does not change.
	        onRecordClickHall(pos);
			// Skipped when the tab is already current or the index has no tab view. Paging is
			// then left as it is.
			if(currItemPos!=pos&&mll_types.getChildCount()>pos){
				// Resets paging to the first page, so the new category loads from the start.
				mLastId = -1;
				mLoadedPage = 1;
				tapCount++;
				   
				// With the initial selection counted as the first switch, the filter guide is
				// offered from the third switch onward.
				if(tapCount>2){
					showPartyFilterCase();						
				}
				
				//1.已有选中项，重置已有选中项
				if(currItemPos>=0){
					MyTextView oldItemTv =(MyTextView) mll_types.getChildAt(currItemPos);
					oldItemTv.setTextColor(getResources().getColor(R.color.color_tab_txt));
				}
				
				//2.设置新选中项
				MyTextView newItemTv =(MyTextView) mll_types.getChildAt(pos);
				newItemTv.setTextColor(getResources().getColor(R.color.main));
				//3.查询
				refreshTabList(categoryList.get(pos).getId());
				currItemPos = pos;
				
				//设置筛选按钮样式
				if(pos>0){
				   mTypeMore.setBackgroundResource(R.drawable.arrow_down_selected);	
				}else{
				   mTypeMore.setBackgroundResource(R.drawable.arrow_down);
				}	
				
				/**同时设置筛选项对应高亮**/
				try{
					// Keeps the popup in step with a tab change: the category grid follows the
					// tab, and time and cost return to position 0, matching the fresh req that
					// refreshTabList sends with only categoryId set.
					if(gv_type!=null&&gv_type.getAdapter()!=null){
						  PartyFilterListAdapter typeAdapter=(PartyFilterListAdapter) gv_type.getAdapter();
						  typeAdapter.setSelectedPos(currItemPos);
						  typeAdapter.notifyDataSetChanged();
					}
				}catch(Exception e){
					e.printStackTrace();
				}

				try{
					if(gv_time!=null&&gv_time.getAdapter()!=null){
						  PartyFilterListAdapter timeAdapter = (PartyFilterListAdapter) gv_time.getAdapter();
						  timeAdapter.setSelectedPos(0);
						  timeAdapter.notifyDataSetChanged();
					}
				}catch(Exception e){
					e.printStackTrace();
				}


                try{
                    if(gv_cost!=null&&gv_cost.getAdapter()!=null){
                          PartyFilterListAdapter costAdapter = (PartyFilterListAdapter) gv_cost.getAdapter();
                          costAdapter.setSelectedPos(0);
                          costAdapter.notifyDataSetChanged();
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
				/** 同时设置筛选项对应高亮 **/


            }	
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 取消当前选中项，并高亮typeSelectedPos位置项
	 * @param ll_parents
	 * @param typeSelectedPos
	 */
	private void closeItemTab(LinearLayout ll_parents,int typeSelectedPos){
		
		smoothScrollTabItem(typeSelectedPos);
		
		try{
			// Both steps check the index against the child count, so an out-of-range position
			// leaves that step undone, and currItemPos may stay -1.
			if(currItemPos>=0&&ll_parents.getChildCount()>currItemPos){
				MyTextView oldItemTv =(MyTextView) ll_parents.getChildAt(currItemPos);
				oldItemTv.setTextColor(getResources().getColor(R.color.color_tab_txt));
				currItemPos = -1;
			}
			
			if(typeSelectedPos>=0&&ll_parents.getChildCount()>typeSelectedPos){
				MyTextView newItemTv =(MyTextView) ll_parents.getChildAt(typeSelectedPos);
				newItemTv.setTextColor(getResources().getColor(R.color.main_red));
				currItemPos = typeSelectedPos;
			}
		}catch(Exception e){
			e.printStackTrace();
		}

						
	}	
	

	
	/**打点记录点击tab量**/
	private void onRecordClickHall(int position){
		// Positions 1 to 7 each log their own event; position 0 and any higher index log nothing.
		if (position == 1) {
			MobclickAgent.onEvent(mContext, "Hall_Page_Tag_Music_Click");
			
		} else if (position == 2) {
			MobclickAgent.onEvent(mContext, "Hall_Page_Tag_Handwork_Click");
			
		} else if (position == 3) {
			MobclickAgent.onEvent(mContext, "Hall_Page_Tag_Exhibition_Click");
			
		} else if (position == 4) {
			MobclickAgent.onEvent(mContext, "Hall_Page_Tag_Theater_Click");
			
		} else if (position == 5) {
			MobclickAgent.onEvent(mContext, "Hall_Page_Tag_Party_Click");
			
		} else if (position == 6) {
			MobclickAgent.onEvent(mContext, "Hall_Page_Tag_Sport_Click");
			
		} else if (position == 7) {
			MobclickAgent.onEvent(mContext, "Hall_Page_Tag_Else_Click");
			
		}
	}
	
	/**
	 * 切换Tab项
	 * @param labelId
	 */
	private void refreshTabList(final int labelId) {
		// A new request drops every filter field from earlier queries (time, price, calendar
		// date), keeping only the category.
		req = new PartyListReq();
		req.categoryId = labelId;
		// Clearing before startTask keeps the new category's results from being appended to the
		// old list.
		clearListData();
		startTask(false);
	}
	
	private void initPartyList() {
		mListAdapter = new PartyListAdapter(mContext);
		mListView.setAdapter(mListAdapter);
		mListView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				try {
					// The click position is shifted down by one before indexing the adapter; a
					// click outside the adapter's range throws, and the exception is caught so it
					// opens nothing.
					PartyInfo  partyInfo = mListAdapter.getItem(position - 1);
					PartyDetailActivity.goToThisActivityForReulst(mActivity, partyInfo.getId(),ConstantDef.REQUEST_CODE_PARTY_DETAIL);
					MobclickAgent.onEvent(mContext, "Activity_01");
				} catch (Exception e) {
					e.printStackTrace();
				
				}

			}
		});
	}
	
	
	/**初始化筛选数据
	 * @param strJson
	 */
	private void initFilterData(String strJson){

		if (TextUtils.isEmpty(strJson)) {
			return;
		}else{
			PartyCategoryTagListModel res = FastJsonUtil.jsonToObject(strJson, PartyCategoryTagListModel.class);
			// The lists are assigned only on a success code; otherwise they keep their previous
			// values, which are null on first launch.
			if(StringUtils.isRepsonseSuccess(res.getResponseCode())){
				timeList  = res.getBody().getTimeList();
				sourceList = res.getBody().getSourceList();
				categoryList   = res.getBody().getCategoryList();
				costList  = res.getBody().getPriceList();
			}
		}
		
		// Tabs are built only while labelList is still empty, so the strip is created once.
		if (labelList == null || labelList.size() <= 0){
			toShowPartyTypes();
		}

	}
	
	@SuppressLint({ "InflateParams", "ResourceAsColor" })
	@SuppressWarnings("deprecation")
	private void toggleFilterWin(){
		try{
			// The first call inflates the popup and wires every control; later calls only toggle
			// visibility.
			if(mPopupWindow == null){
				/* Init popup window. */
		        View popupView = this.getLayoutInflater().inflate(R.layout.partyhall_typeselector, null);
				mPopupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,true);
				mPopupWindow.setTouchable(true);
				mPopupWindow.setOutsideTouchable(true);
				mPopupWindow.setFocusable(true);
				// The empty background, together with outside-touchable, lets a tap outside the
				// popup dismiss it.
				mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
				// Covers dismissals that bypass openOrCloseFilterWin, such as an outside tap, by
				// restoring the tab strip and choosing the filter icon from the current grid
				// selections.
				mPopupWindow.setOnDismissListener(new  OnDismissListener(){
					@Override
					public void onDismiss() {
						msv_types.setVisibility(View.VISIBLE); 
						mtv_typeline.setVisibility(View.VISIBLE);

						if(!IsDefaultSelect()){						
							mTypeMore.setBackgroundResource(R.drawable.arrow_down_selected);	
						}else{
						    mTypeMore.setBackgroundResource(R.drawable.arrow_down);	
						}						
					}					
				});                				
				
				sv_typeselector = (ScrollView)popupView.findViewById(R.id.sv_typeselector);
				ll_original = (LinearLayout)popupView.findViewById(R.id.ll_original);
				ll_type = (LinearLayout)popupView.findViewById(R.id.ll_type);
				ll_time = (LinearLayout)popupView.findViewById(R.id.ll_time);
				ll_calender = (LinearLayout)popupView.findViewById(R.id.ll_calender);
				ll_cost = (LinearLayout)popupView.findViewById(R.id.ll_cost);
				ll_null = (LinearLayout)popupView.findViewById(R.id.ll_null);	
				gv_original = (GridView)popupView.findViewById(R.id.gv_original);	
				gv_type = (GridView)popupView.findViewById(R.id.gv_type);
				gv_time = (GridView)popupView.findViewById(R.id.gv_time);
				gv_cost = (GridView)popupView.findViewById(R.id.gv_cost);
				tv_ok = (TextView)popupView.findViewById(R.id.tv_ok);
				tv_reset = (TextView)popupView.findViewById(R.id.tv_reset);
				tv_cancel = (TextView)popupView.findViewById(R.id.tv_cancel);
				
				widget = (MaterialCalendarView) popupView.findViewById(R.id.calendarView);
				widget.setOnDateChangedListener(new OnDateChangedListener() {
					@Override
					public void onDateChanged(MaterialCalendarView widget, CalendarDay date) {
						// The calendar closes on any date change; a null date leaves the calendar
						// cell's label and tag unchanged.
						ll_calender.setVisibility(View.GONE);
						if(date!=null){
							DateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd");
							PartyFilterListAdapter adapter = (PartyFilterListAdapter) gv_time.getAdapter();
							// The tag always holds the full yyyy-MM-dd form sent with the request,
							// while the visible label drops the year for dates in the current year
							// and uses a two-digit year otherwise.
							adapter.setCalenderTimeTag(""+FORMATTER.format(date.getDate()));
							Calendar calendar = Calendar.getInstance();
							calendar.setTimeInMillis(System.currentTimeMillis());	
							if(date.getYear()==calendar.get(Calendar.YEAR)){
							   DateFormat FORMATTER1 = new SimpleDateFormat("MM-dd");	
							   adapter.setCalenderTime(""+FORMATTER1.format(date.getDate()));
							}else{
							   DateFormat FORMATTER2 = new SimpleDateFormat("yy-MM-dd");
							   adapter.setCalenderTime(""+FORMATTER2.format(date.getDate()));
							}
							adapter.setCalenderTimeBg(2);
							adapter.setCalenderTimeTextColor(1);
							adapter.setCalenderTimeArrow(2);
						}
						ll_calender.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
						sv_typeselector.smoothScrollTo(0, 0); //滚动到顶部 
					}
				});
				
				
				// Reset only moves all three grids back to position 0 and clears the calendar
				// state; it neither closes the popup nor queries, so the list changes only when OK
				// is pressed.
				tv_reset.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						try{
							((PartyFilterListAdapter)gv_type.getAdapter()).setSelectedPos(0);
							((PartyFilterListAdapter)gv_time.getAdapter()).setSelectedPos(0);
							((PartyFilterListAdapter)gv_cost.getAdapter()).setSelectedPos(0);
							((PartyFilterListAdapter)gv_type.getAdapter()).notifyDataSetChanged();
							((PartyFilterListAdapter)gv_time.getAdapter()).notifyDataSetChanged();
							((PartyFilterListAdapter)gv_cost.getAdapter()).notifyDataSetChanged();
							
							//日历框关闭
						    ll_calender.setVisibility(View.GONE);
						    PartyFilterListAdapter adapter = (PartyFilterListAdapter) gv_time.getAdapter();						   
						    adapter.setCalenderTimeBg(1);
						    adapter.setCalenderTime("日历");
						    adapter.setCalenderTimeTag("");
						    widget.clearSelection();
						    adapter.setCalenderTimeTextColor(2);
						    adapter.setCalenderTimeArrow(4);	
						    ll_calender.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
						    sv_typeselector.smoothScrollTo(0, 0); 
						}catch(Exception e){
							e.printStackTrace();
						}

					}
				});
				
				tv_ok.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						try{
							// OK builds the request from scratch: empty keyword and t, distance
							// and num set to -1, and page 1.
							req = new PartyListReq();
							req.keyword = "";
							mLoadedPage = 1;
							req.t = "";
							req.distance = -1;
							req.num = -1;
							// Each grid's selected position indexes the same list its adapter was
							// built from.
							int typeSelectedPos = ((PartyFilterListAdapter)gv_type.getAdapter()).getSelectedPos();
							req.categoryId = categoryList.get(typeSelectedPos).getId();

							req.timeId = timeList.get(((PartyFilterListAdapter)gv_time.getAdapter()).getSelectedPos()).getId();	
							// Choosing the calendar option without picking a date sends timeId -1
							// instead of 100.
							if(req.timeId==100){
								req.calenderTime = ""+((PartyFilterListAdapter) gv_time.getAdapter()).getCalenderTimeTag();
								if(TextUtils.isEmpty(req.calenderTime)){
									req.timeId=-1;
								}
							}
							
							req.price = costList.get(((PartyFilterListAdapter)gv_cost.getAdapter()).getSelectedPos()).getId();
							clearListData();
							// The popup closes first, then the chosen category's tab is
							// highlighted, and the query starts last.
							closeFilterWin();
							closeItemTab(mll_types,typeSelectedPos);
							startTask(false);
						}catch(Exception e){
							e.printStackTrace();
						}
					}
				});
				
				tv_cancel.setOnClickListener(new OnClickListener(){
					@Override
					public void onClick(View v) {
						openOrCloseFilterWin();
					}
				});
				
				// A grid gets an adapter only when its list is non-empty; otherwise its adapter
				// stays null, which IsDefaultSelect treats as default.
				if(categoryList!=null&&categoryList.size()>0){
					initGV(gv_type,categoryList,2);
					// Opens the category grid on the currently highlighted tab.
					if(currItemPos>=0){
						((PartyFilterListAdapter)gv_type.getAdapter()).setSelectedPos(currItemPos);
					}
				}
				
				if(timeList!=null&&timeList.size()>0){
					initGV(gv_time,timeList,3);
				}
				
				if(costList!=null&&costList.size()>0){
					initGV(gv_cost,costList,4);
				}
			}
			
			openOrCloseFilterWin();
		}catch(Exception e){
		   e.printStackTrace();
		}	
	}
	


	
	/**
	 * While the popup is open, the tab strip and its underline are made INVISIBLE rather than
	 * GONE, so the bar keeps its height. mIsOpen tracks the state.
	 */
	private void openOrCloseFilterWin(){
		if(mPopupWindow!=null){
			if (mPopupWindow.isShowing()) {
				mPopupWindow.dismiss();
				msv_types.setVisibility(View.VISIBLE); 
				mtv_typeline.setVisibility(View.VISIBLE); 
				if(!IsDefaultSelect()){
					mTypeMore.setBackgroundResource(R.drawable.arrow_down_selected);	
				}else{
				   mTypeMore.setBackgroundResource(R.drawable.arrow_down);	
				}
				mIsOpen = false;	
			} else {
				// Anchored directly below the type bar.
				mPopupWindow.showAsDropDown(mrl_typebar);
				msv_types.setVisibility(View.INVISIBLE); 
				mtv_typeline.setVisibility(View.INVISIBLE);
				mTypeMore.setBackgroundResource(R.drawable.arrow_up);
				mIsOpen = true;
			}
		}			
	}

	/**
	 * Unlike openOrCloseFilterWin, this only closes and does nothing when the popup is already
	 * hidden.
	 */
	private void closeFilterWin(){
		if(mPopupWindow!=null&&mPopupWindow.isShowing()){
			mPopupWindow.dismiss();
			msv_types.setVisibility(View.VISIBLE); 
			mtv_typeline.setVisibility(View.VISIBLE);
			if(!IsDefaultSelect()){
				mTypeMore.setBackgroundResource(R.drawable.arrow_down_selected);	
			}else{
			   mTypeMore.setBackgroundResource(R.drawable.arrow_down);	
			}
		}	
	}
	
	/**
	 * 是否所有筛选项均为默认选中
	 */
	private boolean IsDefaultSelect(){
	   boolean IsDefaultSelect = true;
	    
	   if(gv_type.getAdapter()!=null&&((PartyFilterListAdapter)gv_type.getAdapter()).getSelectedPos()>0){
		  return false;
	   }
	    
	   if(gv_time.getAdapter()!=null&&((PartyFilterListAdapter)gv_time.getAdapter()).getSelectedPos()>0){
		  return false;
	   }
	    
	   if(gv_cost.getAdapter()!=null&&((PartyFilterListAdapter)gv_cost.getAdapter()).getSelectedPos()>0){
		  return false;
	   }  
		
	   return IsDefaultSelect;
	}


	
	/**
	 * Left empty; list row clicks go through the listener installed in initPartyList.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}




    @Override
	protected void doGetData() {
		doPartyListRequest();
	}
	
	@Override
	protected ViewGroup getEmptyView() {
		// Sets the empty-state image before handing the view to the base class.
		mEmptyView.setImageResource(R.drawable.party_category_empty);
		return mEmptyView.getView();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		AppLog.e("onActivityResultdata:"+data);
		// Request codes 11 and 12 return a tab index in "intent_extra_index"; the data intent is
		// read without a null check. An index equal to the current tab causes no new query.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 11:
			case 12:
				int pos = data.getIntExtra("intent_extra_index", 0);
				AppLog.e("onActivityResult:"+pos);
				switchItemTab(pos);
				break;
			}
		}
	}
	/**
	 * PartyHallActivity
	 * 
	 * @param activity
	 */
	public static void goToThisActivity(Activity activity) {
		// Opens without an index extra, so the first tab is selected.
		Intent aty = new Intent();
		aty.setClass(activity, PartyHallActivity.class);
		activity.startActivity(aty);
	}
	
	
	public static void goToThisActivity(Activity activty,PartyDetail detail){
		Intent intent=new Intent();
		intent.putExtra("intent_extra_object", detail);
		intent.setClass(activty, PartyHallActivity.class);
		activty.startActivity(intent);
	}
	
	/**
	 * The position becomes mPos and selects the initial tab.
	 */
	public static void goToThisActivity(Activity activty,int position){
		Intent intent=new Intent();
		intent.putExtra("intent_extra_index", position);
		intent.setClass(activty, PartyHallActivity.class);
		activty.startActivity(intent);
	}	

	
	/**
	 * jufun:检测用户第一次使用活动大厅时，提示使用创建活动
	 */
	private void showPartyCreateCase(){
		// Offered once: the overlay is added over the content root, and tapping it removes it and
		// records in preferences that it was seen.
		if(ShowCasePreferences.getInstance(mContext).showPartyCreateCase()){
			ViewGroup root = (ViewGroup) findViewById(android.R.id.content);

			final ImageView image = new ImageView(mContext);

			image.setScaleType(ScaleType.FIT_XY);
			image.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					root.removeView(v);
					ShowCasePreferences.getInstance(mContext).setPartyCreateCase();
				}				
			});
			root.addView(image);
		}
	}	
	
	/**
	 * jufun:检测用户第一次使用筛选时，提示筛选功能操作
	 */
	private void showPartyFilterCase(){
		// Same pattern for the filter guide, which switchItemTab triggers from the third tab
		// switch onward.
		if(ShowCasePreferences.getInstance(mContext).showPartyFilterCase()){
			ViewGroup root = (ViewGroup) findViewById(android.R.id.content);

			final ImageView image = new ImageView(mContext);
			image.setScaleType(ScaleType.FIT_XY);
			image.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					root.removeView(v);
					ShowCasePreferences.getInstance(mContext).setPartyFilterCase();
				}				
			});
			root.addView(image);
		}
	}	
	
	

	
	/**
	 * jufun:检测用户使用过加载分页列表后，提示切换地图模式功能操作
	 */
	private void showPartyMapCase(){
		// Same pattern for the map guide, which the list request triggers once more than two pages
		// have been loaded.
		if(ShowCasePreferences.getInstance(mContext).showPartyMapCase()){
			ViewGroup root = (ViewGroup) findViewById(android.R.id.content);

			final ImageView image = new ImageView(mContext);
			image.setScaleType(ScaleType.FIT_XY);
			image.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					root.removeView(v);
					ShowCasePreferences.getInstance(mContext).setPartyMapCase();
				}				
			});
			root.addView(image);
		}
	}

	@Override
	protected void onDestroy() {
        super.onDestroy();
    }
	
	@Override
	public String getPageName() {
		// Fixed Chinese page title returned as the page name.
		return "活动大厅页";
	}

}
