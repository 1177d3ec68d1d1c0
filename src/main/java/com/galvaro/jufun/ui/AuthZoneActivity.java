/*
 * Shows one chosen author's page: a header panel with the author's details and a second panel with
 * a compact author bar over a paged list of that author's chosen articles. ensureUi wires the
 * views, the list adapter and gesture handling, then sends two requests keyed by the editor id
 * from the intent. One request fills both panels with the author's details; the other passes pages
 * of articles to the base list through onTaskComplete. A vertical drag of more than 50 pixels on
 * either panel animates between the two panels, and isUp and isDown record which way the last
 * switch went. Tapping an article opens its detail page with a chosenId query added to its H5
 * link.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListActivity;
import com.galvaro.jufun.common.model.AppArticlesInfo;
import com.galvaro.jufun.common.model.ChosenAuthorInfoModel;
import com.galvaro.jufun.common.model.ChosenAuthorModel;
import com.galvaro.jufun.common.model.ChosenListModel;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.ui.party.chosen.ChosenDetailActivity;
import com.galvaro.jufun.ui.party.chosen.ChosenListAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.apache.http.Header;
import org.json.JSONObject;

/** 精选作者 */
public class AuthZoneActivity extends BaseListActivity<AppArticlesInfo> {

	private ImageView mImgBack;
	private ImageView mImgAvatar;
	private ImageView mImgAuthorBg;
	private RelativeLayout mAuthLayout;
	private RelativeLayout mAuthListLayout;
	private TextView mTxtName;
	private TextView mUserIntro;
	private ImageView mAuthListBack;
	private ImageView mImgUserAvatar;
	private TextView mTxtUsername;
	private TextView mTxtSay;
	private LinearLayout mUpLayout;
	private TextView mTxtCount;
	/**
	 * Editor id read from the intent extra, 0 when absent; both the author request and the list
	 * request send it.
	 */
	private int mEditId;
	/**
	 * Author from the latest successful author response, the same object both panels were filled
	 * from.
	 */
	private ChosenAuthorModel mChosendEditorResponse;
	/**
	 * isUp is true after a swipe up has shown the list panel, and isDown after a swipe down has
	 * shown the header again. Each switch sets one flag and clears the other, so repeating the
	 * same swipe does nothing. Both start false, so the first swipe in either direction animates.
	 */
	private boolean isUp=false;
	private boolean isDown=false;
	/**
	 * Shared by the touch listeners of both panels, so a drag on either panel reaches the same
	 * onScroll logic.
	 */
	private GestureDetector mGestureDetctor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_authzone);
		ensureUi();
		TypefaceHelper.typeface(mActivity);
	}

	@Override
	public void ensureUi() {
		super.ensureUi();
		
		// Read before anything else because the two requests at the end of this method send it.
		mEditId = getIntent().getIntExtra("intent_extra_id", 0);
		mImgBack = (ImageView) findViewById(R.id.left_button);
		mImgAvatar = (ImageView) findViewById(R.id.avatar);
		mTxtUsername = (TextView) findViewById(R.id.username);
		mTxtSay = (TextView) findViewById(R.id.say);
		mUpLayout=(LinearLayout) findViewById(R.id.up_layout);
		mTxtCount=(TextView) findViewById(R.id.count);
		mImgAuthorBg=(ImageView) findViewById(R.id.auth_cover);
		mAuthLayout=(RelativeLayout) findViewById(R.id.auth_layout);
		mAuthListBack=(ImageView) findViewById(R.id.back);
		mAuthListLayout=(RelativeLayout) findViewById(R.id.auth_list_layout);
		mImgUserAvatar=(ImageView) findViewById(R.id.user_avatar);
		mTxtName=(TextView) findViewById(R.id.user_name);
		mUserIntro=(TextView) findViewById(R.id.user_say);
		
		mListAdapter = new ChosenListAdapter(mActivity);
		mListView.setAdapter(mListAdapter);
		// Item taps come back to onItemClick below.
		mListView.setOnItemClickListener(this);

		/* 退出按钮 */
		mImgBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity();
			}
		});
		mAuthListBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AppManager.getAppManager().finishActivity();
			}
		});
		
		// onScroll compares the raw screen Y of the gesture's down event (e1) with the current
		// event (e2).
		mGestureDetctor = new GestureDetector(mActivity,
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onScroll(MotionEvent e1, MotionEvent e2,
							float distanceX, float distanceY) {
						boolean ret = false;
							// Upward case: a touch down at y=400 and now at y=330 gives 70 > 50,
							// so the header slides out and the list panel slides in, unless isUp
							// already marks that switch. The distance is measured from the start
							// of the gesture, so the switch fires once the total drag passes 50
							// pixels, not for each scroll step.
							if (e1.getRawY() - e2.getRawY() > 50&&!isUp) {
							    //上滑
								isUp=true;
								isDown=false;
								final Animation up_in = AnimationUtils.loadAnimation(
										AuthZoneActivity.this, R.anim.auth_slide_up_out);
								final Animation up_out = AnimationUtils.loadAnimation(
										AuthZoneActivity.this, 
										R.anim.auth_slide_up_in
										);
								up_in.setAnimationListener(new Animation.AnimationListener() {
									
									@Override
									public void onAnimationStart(Animation animation) {
									}
									
									@Override
									public void onAnimationRepeat(Animation animation) {
									}
									
									@Override
									public void onAnimationEnd(Animation animation) {
										// The header is hidden only after its exit animation ends,
										// so it stays drawn while it slides out.
										mAuthLayout.setVisibility(View.GONE);
									}
								});
								// The list panel is made visible before its enter animation
								// starts, so the animation plays on a shown view.
								mAuthListLayout.setVisibility(View.VISIBLE);
								mAuthLayout.startAnimation(up_in);
								mAuthListLayout.startAnimation(up_out);
								ret = true;
							}else if(e2.getRawY() - e1.getRawY() > 50&&!isDown){
								//下滑
								final Animation down_in = AnimationUtils.loadAnimation(
										AuthZoneActivity.this, R.anim.auth_slide_down_out);
								final Animation down_out = AnimationUtils.loadAnimation(
										AuthZoneActivity.this, 
										R.anim.auth_slide_down_in
										);
								down_in.setAnimationListener(new Animation.AnimationListener() {
											
											@Override
											public void onAnimationStart(Animation animation) {
											}
											
											@Override
											public void onAnimationRepeat(Animation animation) {
											}
											
											@Override
											public void onAnimationEnd(Animation animation) {
												mAuthListLayout.setVisibility(View.GONE);
											}
								});
								// Reverse switch: a drag of more than 50 pixels downward shows the
								// header again and hides the list panel once its exit animation
								// ends.
								isDown=true;
								isUp=false;
								mAuthLayout.setVisibility(View.VISIBLE);
								mAuthListLayout.startAnimation(down_in);
								mAuthLayout.startAnimation(down_out);
								ret = true;
							} else {
								// Smaller drags fall through to the default listener's result.
								ret = super.onScroll(e1, e2, distanceX, distanceY);
							}
						return ret;
					}
				});
		// Returning true consumes every event, including the initial down event that the detector
		// needs in order to pass e1 to onScroll. The panel's own touch handling therefore never
		// runs.
		mAuthLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mGestureDetctor.onTouchEvent(event);
				return true;
			}
		});
		mAuthListLayout.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mGestureDetctor.onTouchEvent(event);
				return true;
			}
		});
		
		// Both requests start together and fill separate views, so their responses may arrive in
		// either order.
		doChosenAuthorRequest(mEditId);
		doChosenAuthorListRequest();
	}
	
	@Override
	protected void doGetData() {
		doChosenAuthorListRequest();
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			if (mListAdapter!=null) {
				// The adapter index is one less than the list position, so list row 1 maps to item
				// 0. Any exception from the lookup or the launch is caught and printed.
				AppArticlesInfo model=mListAdapter.getItem(position-1);
				ChosenDetailActivity.goToThisActivity(mActivity, getChosenUrl(model.getH5url(),model.getId()), model);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 拼接精选详情链接
	 */
	private String getChosenUrl(String chosenUrl,int chonsenId) {
		// Example: chosenUrl "detail.html" and id 12 give "detail.html?chosenId=12".
		String url = "%s?chosenId=%d";
		return String.format(url, chosenUrl, chonsenId);
	}
	
	private void doChosenAuthorRequest(int editId) {
		RequestApi.doChosenAuthor(Settings.generateRequestUrl("/chosen/editor.do"),
				editId,
				new JsonHttpResponseHandler() {

					@Override
					public void onStart() {
						super.onStart();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						// On failure only the handler's default runs, and the panels keep their
						// layout defaults.
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						ChosenAuthorInfoModel model = FastJsonUtil
								.jsonToObject(response.toString(),
										ChosenAuthorInfoModel.class);
						// The views are filled only when StringUtils.isRepsonseSuccess accepts the
						// response code; otherwise nothing changes.
						if (StringUtils.isRepsonseSuccess(model
								.getResponseCode())) {
							mChosendEditorResponse=model.getBody().getEditor();
							setAuthorInfo(model.getBody().getEditor());
							setAuthorlistInfo(model.getBody().getEditor());
						}
					}
				});
	}

	private void setAuthorInfo(ChosenAuthorModel response) {
		if (response!=null) {
			try {
				mTxtSay.setText(response.getSignature());
				mTxtUsername.setText(response.getName());
				// Example: 8 released articles shows 共8篇精选.
				mTxtCount.setText("共"+response.getReleaseArticlesNumber()+"篇精选");
				// Each image loads only for a non-empty URL; otherwise the view keeps the image
				// the layout gave it.
				if (!TextUtils.isEmpty(response.getFaceUrl())) {
					ImageLoader.getInstance().displayImage(
							response.getFaceUrl(), mImgAvatar,
							UIHelper.buildDisplaySimpleImageOptions(
									R.drawable.default_193, true));
				}
				
				
				if (!TextUtils.isEmpty(response.getBgUrl())) {
					ImageLoader.getInstance().displayImage(
							response.getBgUrl(), mImgAuthorBg,
							UIHelper.buildDisplayNoEmptyeImageOptions(true));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	private void doChosenAuthorListRequest() {
		// Requests one page of this editor's articles.
		RequestApi.doChosenAuthorList(Settings.generateRequestUrl("/chosen/editorList.do"),
				mEditId,mLoadedPage,new JsonHttpResponseHandler() {

					@Override
					public void onStart() {
						super.onStart();
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						ChosenListModel model=FastJsonUtil.jsonToObject(response.toString(), ChosenListModel.class);
						if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
							// onTaskComplete hands the article list to the base class.
							// setClickUsername(false) is then applied to the adapter after each
							// successful page.
							onTaskComplete(model.getBody().getArticleList());
							((ChosenListAdapter) mListAdapter).setClickUsername(false);
						}
					}

				});
	}

	/**
	 * Fills the compact author bar on the list panel the same way setAuthorInfo fills the header,
	 * without the article count or the background.
	 */
	private void setAuthorlistInfo(ChosenAuthorModel response) {
		if (response!=null) {
			try {
				mUserIntro.setText(response.getSignature());
				mTxtName.setText(response.getName());
				if (!TextUtils.isEmpty(response.getFaceUrl())) {
					ImageLoader.getInstance().displayImage(
							response.getFaceUrl(), mImgUserAvatar,
							UIHelper.buildDisplaySimpleImageOptions(
									R.drawable.default_232, true));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
	/**
	 * When the caller is not an Activity, FLAG_ACTIVITY_NEW_TASK is added, because Android will
	 * not start an activity from such a context without it. The id is sent under the same key that
	 * ensureUi reads.
	 */
	public static void goToThisActivity(Context context,int editId) {
		Intent intent = new Intent();
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		intent.putExtra("intent_extra_id",editId);
		intent.setClass(context, AuthZoneActivity.class);
		context.startActivity(intent);
	}
	
	@Override
	protected String getPageName() {
		// Page name returned to the base class.
		return "精选作者页";
	}

}
