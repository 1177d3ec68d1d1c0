/*
 * Shows a profile's parties as a paged list on one tab of a scrolling profile page, and lets the
 * profile owner switch each party between hidden and public. onCreate reads the tab position and
 * profile id and sets isMe by comparing that id with the stored user id. onActivityCreated binds
 * an adapter over mList and requests the first page; each successful load appends to mList,
 * advances pageNumber, reports a larger total count to the handler from setHandler, and switches
 * to an empty layout when nothing was loaded. A footer tap loads further pages, and the adapter's
 * option callback opens an action sheet whose choice is posted to the server by doShowHide before
 * the local item is updated.
 */
package com.galvaro.jufun.ui.me;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.model.EnumPartyType;
import com.galvaro.jufun.common.model.UserHomePartyListModel;
import com.galvaro.jufun.common.model.UserPartyItemModel;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.view.ActionSheet;
import com.galvaro.jufun.common.view.ScrollTabHolderFragment;
import com.galvaro.jufun.common.view.XListViewFooter;
import com.galvaro.jufun.ui.MainActivity;
import com.galvaro.jufun.ui.PartyDetailActivityV2;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 主页菊列表
 */
public class HomePageJuListFragment extends ScrollTabHolderFragment implements AbsListView.OnScrollListener,
		AdapterView.OnItemClickListener, ProfileJuListAdapter.OnJuOptionClickListener {


	/**
	 * Bundle key for the tab position; newInstance stores the profile id under "prof_id", and
	 * onCreate reads both back.
	 */
	private static final String ARG_POSITION = "position";

	private ListView mListView;
	private LinearLayout mEmptyLayout;
	private ImageView mImgEmpty;
	private ImageButton mBtnCreate;
	private Handler mHandler;

	
	/**
	 * Tab index that onScroll passes to the scroll tab holder.
	 */
	private int mPosition;

	private ArrayList<UserPartyItemModel> mList = new ArrayList<UserPartyItemModel>();	 //列表数据
	private ProfileJuListAdapter mAdapter;

	/*XListViewFooter*/
	private XListViewFooter mFooterView;
	
	/**
	 * Largest total count reported so far; it only grows, so the handler gets a message only when
	 * the total rises, e.g. totals 12 then 12 send one message.
	 */
	private int rows; //活动总个数
	private int profId;
	private int uid;
	
	private boolean isMe = false;	//是否是自己
	/**
	 * Starts at 1 and advances only when a response carries items, so an empty page is
	 * re-requested on the next loadMore.
	 */
	private int pageNumber = 1; //页码
	private int pageSize = 10; //单页数据量
	private int selPartyId = 0; //当前选定的菊花
	/**
	 * Counts successful responses from 1; loadSuccess checks index == 1 so the footer is attached
	 * at most once, on the first response.
	 */
	private int index = 1;
	/**
	 * Set before each list request and cleared on success or failure; loadMore returns while it is
	 * true.
	 */
	private boolean isLoading = false;
	
	public static HomePageJuListFragment newInstance(int position, int profid) {
		HomePageJuListFragment f = new HomePageJuListFragment();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, position);
		b.putInt("prof_id", profid);
		f.setArguments(b);
		return f;
	}
	
	/**
	 * The handler receives what = 0 with arg1 = new total; it is used without a null check, so it
	 * should be set before the first load returns.
	 */
	public void setHandler(Handler handler){
		mHandler=handler;
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() must be non-null here, so the fragment is meant to be built through
		// newInstance.
		mPosition = getArguments().getInt(ARG_POSITION);
		profId=getArguments().getInt("prof_id");
		uid=UserPreferences.getInstance(mContext).getUserId();
		// Decides owner-only behaviour: it is passed to the adapter and picks the empty-state
		// layout.
		isMe=uid==profId;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mContentView = inflater.inflate(R.layout.fragment_home_page_ju, null);
		TypefaceHelper.typeface(mContentView.findViewById(R.id.content));
		mListView = (ListView) mContentView.findViewById(R.id.listView);
		mListView.setOnItemClickListener(this);
		mEmptyLayout = (LinearLayout) mContentView.findViewById(R.id.empty_layout);
		mImgEmpty = (ImageView) mContentView.findViewById(R.id.empty_image);
		mBtnCreate = (ImageButton) mContentView.findViewById(R.id.btn_create);

		// header and footer
		View header = inflater.inflate(R.layout.tab_ju_list_header,mListView, false);
		// The header is not selectable and takes list position 0, which is why onItemClick reads
		// mList at position - 1.
		mListView.addHeaderView(header, null, false);
		// The footer is created here but attached only by loadSuccess; its click requests the next
		// page.
		mFooterView = new XListViewFooter(getActivity());
		mFooterView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMore();
			}
		});
		return mContentView;
	}
	private void loadMore() {
		if (isLoading) {
			return;
		}
		mFooterView.setState(XListViewFooter.STATE_LOADING); // loading
		loadData();
	}
	/**
	 * The footer is added only if the first page came back full, e.g. pageSize 10 with 10 items
	 * adds it, 7 items does not; end = true hides the footer text once no more data exists.
	 */
	private void loadSuccess(boolean end) {
		if (mAdapter != null && mAdapter.getList() != null
				&& mAdapter.getList().size() >= pageSize&&index==1) {
			mListView.addFooterView(mFooterView);
		}
		if (end == true)
			mFooterView.setHideText(true);
		mFooterView.setState(XListViewFooter.STATE_NORMAL); // normal
	}

	private void loadFailed() {
		isLoading = false;
		mFooterView.setState(XListViewFooter.STATE_NORMAL); // normal
		// The toast needs an attached activity, so it is skipped after the fragment is detached.
		if (getActivity() != null) {
			Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
		}
	}
	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mListView.setOnScrollListener(this);
		// The adapter shares mList, so items appended by loadData appear after
		// notifyDataSetChanged.
		mAdapter = new ProfileJuListAdapter(mActivity, mList,this,isMe);
		mListView.setAdapter(mAdapter);
		loadData();
		
	}
	
	@Override
	public void adjustScroll(int scrollHeight) {
		// When the shared header is fully collapsed and the list is already scrolled past its
		// first row, the position is kept; otherwise the list jumps to the top.
		if (scrollHeight == 0 && mListView.getFirstVisiblePosition() >= 1) {
			return;
		}
		mListView.setSelection(0);
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Forwards scrolling with this tab's index so the holder can move the shared header.
		if (mScrollTabHolder != null)
			mScrollTabHolder.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount, mPosition);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	private void loadData() {
		isLoading = true;
		// Requests page pageNumber of pageSize items for profId, not for the signed-in user.
		RequestApi.doUserProfilePartyList(Settings.generateRequestUrl("/user/select_user_party_all.do"), profId, pageNumber, pageSize, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                isLoading = false;
                UserHomePartyListModel model = FastJsonUtil.jsonToObject(response.toString(), UserHomePartyListModel.class);
                // A non-success response code changes nothing except clearing isLoading.
                boolean repsonseSuccess = StringUtils.isRepsonseSuccess(model.getResponseCode());
                
                try {
                	if(repsonseSuccess){
                		int number=model.getBody().getTotalNumber();
                		if(number>rows){
                			rows=number;
                			Message msg=new Message();
                			msg.arg1=rows;
                			msg.what=0;
                			mHandler.sendMessage(msg);
                		}
                		List<UserPartyItemModel> tmpList=model.getBody().getPartyListPojos();
                		// An empty page after page 1 marks the end with a toast; an empty first
                		// page marks the end silently.
                		if(tmpList.size()>0){
                			mList.addAll(tmpList);
                			pageNumber++;
                			loadSuccess(false);
                		}else if(pageNumber>1){
                			Toast.makeText(getActivity(), R.string.toast_no_data0, Toast.LENGTH_SHORT).show();
                			loadSuccess(true);
                		}else{
                			loadSuccess(true);
                		}
                		mAdapter.notifyDataSetChanged();
                		index++;
                        // The empty layout replaces the list only when no items exist after the
                        // load: the owner gets a create button that opens MainActivity, other
                        // viewers get a different image and no button.
                        if (mAdapter.getList() != null && mList.size() == 0)
                            if (isMe){
                                mEmptyLayout.setVisibility(View.VISIBLE);
                                mListView.setVisibility(View.GONE);
                                mBtnCreate.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        MainActivity.goToThisActivity(mActivity);
                                    }
                                });
                            }else{
                                mEmptyLayout.setVisibility(View.VISIBLE);
                                mListView.setVisibility(View.GONE);
                                mImgEmpty.setImageResource(R.drawable.he_home_page_party_empty);
                                mBtnCreate.setVisibility(View.GONE);
                        }
                	}
				} catch (Exception e) {
					// Any exception in the success handling, including from the handler or the
					// views, stops the remaining steps and is only printed.
					e.printStackTrace();
				}  
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                // Both failure overloads end in loadFailed so the flag and footer are reset
                // whichever form the error takes.
                loadFailed();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                loadFailed();
            }

		});
	}
	

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		int size=mList.size();
		// Position 0 is the header and positions past size are the footer, so only 1..size map to
		// items, e.g. position 3 reads mList index 2.
		if(position>0&&position<=size){
			int juId=mList.get(position-1).getId();
			// Parties of the USER_PARTY type are not opened; a toast is shown instead.
			if(mList.get(position-1).getAppBasePartyTypeId()!=EnumPartyType.USER_PARTY.KEY)
				PartyDetailActivityV2.goToThisActivity(mActivity, juId);
			else
                ToastManager.showToast ("该活动已下架");
		}
	}
	
	public void showActionSheet(final int position) {
		// The action sheet style is applied to the activity theme before the sheet is built.
		getActivity().setTheme(R.style.ActionSheetStyleIOS7);
		ActionSheet.createBuilder(getActivity(),
				getActivity().getSupportFragmentManager()).setCancelButtonTitle(
				"取消").setOtherButtonTitles(
				"隐藏","公开").setCancelableOnTouchOutside(true)
				.setListener(new ActionSheet.ActionSheetListener() {

					@Override
					public void onOtherButtonClick(ActionSheet actionSheet,
							int index) {
						// The first button sends show value 2 and the second sends 1; cancel and
						// outside taps send nothing.
						switch (index) {
						case 0:
							doShowHide(position, (short) 2);
							break;
						case 1:
							doShowHide(position, (short) 1);
							break;

						default:
							break;
						}
					}

					@Override
					public void onDismiss(ActionSheet actionSheet,
							boolean isCancel) {
					}
					
				}).show();
	}

	@Override
	public void openOption(int position) {
		showActionSheet(position);
	}
	
	/**
	 * position indexes mList directly, not the list view, so it must be in range for mList.get.
	 */
	private void doShowHide(final int position, final short isShow) {
		UserPartyItemModel info=mList.get(position);
		selPartyId=info.getId();
		// An id of 0 sends no request and leaves the item unchanged.
		if (selPartyId != 0) {
			RequestApi.setUserPfofilePartyShow(Settings.generateRequestUrl("/user/set_party_show.do"), uid,
                    selPartyId, isShow, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
                    if(StringUtils.isRepsonseSuccess(model.getResponseCode())){
                    	// The local flag changes only after the server reports success, so a
                    	// failure leaves the list as it was.
                    	mList.get(position).setIsShow(isShow);
                    	mAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                	super.onFailure(statusCode, headers, responseString, throwable);
                }
            });
		}
	}

	@Override
	protected View getContentView() {
		return mContentView;
	}
	@Override
	protected String getPageName() {
		// Page name string that the base fragment can read through this override.
		return "个人主页_活动";
	}

}
