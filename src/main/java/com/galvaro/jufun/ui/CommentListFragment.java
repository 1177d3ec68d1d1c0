/*
 * Shows the comments of one party with an input box for posting a comment or a reply. newInstance
 * stores the party id and an optional comment to reply to, and onCreate reads them back. ensureUi
 * wires up the list, the submit button, the clicks and the long clicks, and restores a saved draft
 * from DataCachePreference. onActivityCreated starts the first load, which reaches doGetData.
 * Adding and deleting go through RequestApi and update the adapter in place, and they set
 * mIsAddComment so the back button returns RESULT_OK. onDestroy writes the current draft back to
 * the cache.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.base.BaseListFragment;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.iface.ResultCallBack;
import com.galvaro.jufun.common.model.AppPartyComment;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.model.PartyCommentListModel;
import com.galvaro.jufun.common.model.PartyCommentModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.DoubleClickTimeHelper;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.AlertView;
import com.galvaro.jufun.ui.me.HomePageActivityV2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

public class CommentListFragment extends BaseListFragment<AppPartyComment> {

	public static String TAG = CommentListFragment.class.getSimpleName();
	/**
	 * The party id is sent with every request and is also the key under which drafts are stored.
	 */
	private int mPartId;
	/**
	 * The comment to reply to, or null; when present it sets the reply hint and replyId, and the
	 * keyboard opens once the list loads.
	 */
	private AppPartyComment mComment;
	private Button mBtnSubmit;
	private EditText mEditContent;
	/**
	 * The comment id sent as the reply target; it starts at -1 and is set to 0 when the user
	 * returns to a plain comment or after posting.
	 */
	private int replyId = -1;
	/**
	 * Sent with each add request; it starts at 1 and becomes 2 when the user picks another user's
	 * comment in onItemClick.
	 */
	private int mType = 1;
	/**
	 * Set after a successful add or delete so the back button reports RESULT_OK to the caller.
	 */
	private boolean mIsAddComment;

	/**
	 * Both values are read back in onCreate under the same keys; comment may be null, which opens
	 * the screen for a plain comment.
	 */
	public static CommentListFragment newInstance(int id, AppPartyComment comment) {
		CommentListFragment f = new CommentListFragment();
		Bundle args = new Bundle();
		args.putInt("intent_extra_id", id);
		args.putSerializable("intent_extra_object", comment);
		f.setArguments(args);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing id defaults to 0.
		mPartId = getArguments().getInt("intent_extra_id", 0);
		mComment = (AppPartyComment) getArguments().getSerializable(
				"intent_extra_object");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		mContentView = inflater.inflate(R.layout.fragment_comment_list,
				container, false);
		// This must run after mContentView is inflated, because ensureUi looks up its views in it.
		ensureUi();
		TypefaceHelper.typeface(mContentView.findViewById(R.id.content_layout));
		return mContentView;
	}

	@Override
	protected void ensureUi() {
		super.ensureUi();
		setTitleName(R.string.comment);
		setLButtonOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mIsAddComment) {
					mActivity.setResult(Activity.RESULT_OK);
				}
				AppManager.getAppManager().finishActivity(mActivity);
			}
		});
		mBtnSubmit = (Button) mContentView.findViewById(R.id.submit);
		mEditContent = (EditText) mContentView.findViewById(R.id.content);
		mListAdapter = new CommentListAdapter(mContext);
		mListView.setAdapter(mListAdapter);
		mListView.setOnItemClickListener(this);
		mBtnSubmit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				// Posting goes ahead only when ifLogin returns true. Empty or whitespace-only
				// input shows a hint toast, and a tap that DoubleClickTimeHelper judges too fast
				// is dropped, so one comment is not sent twice.
				if (CommentListFragment.this.ifLogin(callBack)) {
					String info = mEditContent.getText().toString().trim();
					if (TextUtils.isEmpty(info)) {
						ToastManager.showToast(R.string.hint_input_comment);
					} else {
						if (!DoubleClickTimeHelper.isFastDoubleClick()) {
							doPartyAddCommentRequest(info);
						}
					}
				}
			}
		});
		
		// 点击他人首页
		mListAdapter.setOnInViewClickListener(R.id.avatar,
				new BaseListAdapter.onInternalClickListenerImpl<AppPartyComment>() {
					@Override
					public void OnClickListener(View parentV, View v, Integer position,
							AppPartyComment values) {
						super.OnClickListener(parentV, v, position, values);
				        // The avatar opens the home page of the comment's author.
				        HomePageActivityV2.goToThisActivity(mActivity, values.getAppUserInfo().getId());
					}
				});

		mListAdapter.setOnInViewClickListener(R.id.username,
				new BaseListAdapter.onInternalClickListenerImpl<AppPartyComment>() {
					@Override
					public void OnClickListener(View parentV, View v, Integer position,
							AppPartyComment values) {
						super.OnClickListener(parentV, v, position, values);
						// The username opens the same author page as the avatar.
						HomePageActivityV2.goToThisActivity(mActivity, values.getAppUserInfo().getId());
					}
				});
		mListAdapter.setOnInViewClickListener(R.id.target_username,
				new BaseListAdapter.onInternalClickListenerImpl<AppPartyComment>() {
					@Override
					public void OnClickListener(View parentV, View v, Integer position,
							AppPartyComment values) {
						super.OnClickListener(parentV, v, position, values);
                        // The target name opens the reply target's page only when a target id is
                        // set.
                        if(values.getAppUserInfoBId()>0){
                        	HomePageActivityV2.goToThisActivity(mActivity, values.getAppUserInfoB().getId());
                        }
					}
				});
		mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The list position is one ahead of the adapter index, so position 1 maps to item
				// 0.
				AppPartyComment comment = mListAdapter.getItem(position - 1);
				// The delete dialog is offered only for the signed-in user's own comments, and
				// only when that user id is positive. Returning true consumes every long click, so
				// no item click follows it.
				if (comment.getAppUserInfo().getId() == UserPreferences
						.getInstance(mContext).getUserId() && UserPreferences
						.getInstance(mContext).getUserId()>0) {
					showDelCommentDialog(comment, comment.getId());
				}
				return true;
			}
		});
		try {
			// The stored drafts are keyed by party id. A non-empty draft for this party is
			// restored with the cursor at its end; if there is no entry, the box is cleared.
			Map<Integer, String> map = DataCachePreference.getInstance(mContext).getComment();
			if(map!=null && map.containsKey(mPartId)){
			String commentContent = map.get(mPartId);
			if (!TextUtils.isEmpty(commentContent)) {
				mEditContent.setText(commentContent);
				mEditContent.setSelection(commentContent.length());
				mEditContent.requestFocus();
			}
			}else{
				mEditContent.setText("");
			}
			// In reply mode the hint names the author being answered and replyId is set to that
			// comment's id.
			if (mComment != null) {
				String hintReply = String.format(getResources().getString(
						R.string.hint_input_comment_reply), mComment
						.getAppUserInfo().getNickName());
				mEditContent.setHint(hintReply);
				replyId = mComment.getId();
				mEditContent.setFocusable(true);
				mEditContent.setFocusableInTouchMode(true);
				mEditContent.requestFocus();

			}
		} catch (Exception e) {
			// Any failure while restoring is printed and ignored, and the box keeps whatever it
			// held.
			e.printStackTrace();
		}

	}

	/**
	 * 用户是否删除评论
	 * 
	 * @param comment
	 * @param comentId
	 */
	private void showDelCommentDialog(final AppPartyComment comment, final int comentId) {
		// Only the positive button sends the delete; cancelling just dismisses the dialog.
		new AlertView.Builder(mActivity).setTitle("")
				.setMessage("确定删除该评论吗?").setCancelable(true)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						doDelUserComment(comment, comentId);
						dialog.dismiss();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).create().show();
	}

	/**
	 * 删除该用户的此评论
	 * 
	 * @param comment
	 * @param comentId
	 */
	private void doDelUserComment(final AppPartyComment comment, final int comentId) {
		// Sends the user id, comment id and party id. The item is removed only if the response
		// code counts as success; a failure changes nothing on screen.
		RequestApi.doDelUserPartyComment(Settings
				.generateRequestUrl("/party/delete_comment.do"), UserPreferences
				.getInstance(mContext).getUserId(), comentId, mPartId,
				new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						BaseModel model = FastJsonUtil.jsonToObject(
								response.toString(), BaseModel.class);
						if (StringUtils.isRepsonseSuccess(model
								.getResponseCode())) {
							mIsAddComment = true;
								if (mListAdapter != null && mListAdapter.getList()!=null) {
									mListAdapter.removeItem(comment);
								}
						}
					}
				});

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (mListAdapter != null) {
			// Tapping another user's comment switches to reply mode: the hint names them, replyId
			// becomes that comment's id and mType becomes 2. Tapping your own comment, matched by
			// nickname against the stored user name, or one with no nickname, goes back to a plain
			// comment with replyId 0.
			AppPartyComment comment = mListAdapter.getItem(position - 1);
			mEditContent.setText("");
			String author = comment.getAppUserInfo().getNickName();
			if (author != null && !author.equals(UserPreferences.getInstance(mContext).getUserName())) {
				String hintReply = String.format(getResources().getString(
						R.string.hint_input_comment_reply), author);
				mEditContent.setHint(hintReply);
				replyId = comment.getId();
				mType = 2;
			} else {
				mEditContent.setHint("发表你的评论");
				replyId = 0;
			}
		}
	}

	/**
	 * This callback ignores its result.
	 */
	private ResultCallBack callBack = new ResultCallBack() {
		@Override
		public void callBackResult(boolean bOk) {

		}
	};

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		startTask(false);
	}

	@Override
	protected void doGetData() {
		try {
			// jsonObject is shared with the base class; partyId is put again on each call and
			// replaces the earlier value.
			jsonObject.put("partyId", mPartId);
			RequestApi.doPartyCommentList(
					Settings.generateRequestUrl("/party/select_comment_list.do"),
					jsonObject, new JsonHttpResponseHandler() {
						@Override
						public void onStart() {
							super.onStart();
							// The loading dialog appears only on the first page of a fresh load,
							// not during pull-to-refresh.
							if (mLastId == -1 && mLoadedPage == 1
									&& !mIsPullToRefreshing) {
								showLoadingDilalog();
								mLayoutFooter.setVisibility(View.GONE);
							}
						}

						@Override
						public void onFailure(int statusCode,
								Header[] headers, Throwable throwable,
								JSONObject errorResponse) {
							super.onFailure(statusCode, headers, throwable,
									errorResponse);
							dismissLoadingDialog();
						}

						@Override
						public void onSuccess(int statusCode,
								Header[] headers, JSONObject response) {
							super.onSuccess(statusCode, headers, response);
							dismissLoadingDialog();
							// Opened as a reply, the screen raises the keyboard once data arrives.
							if(mComment!=null){
								UIHelper.showInputMethod();
							}
							PartyCommentListModel model = FastJsonUtil
									.jsonToObject(response.toString(),
											PartyCommentListModel.class);
							// A null body leaves the list unchanged.
							if (model.getBody() != null) {
								onTaskComplete(model.getBody());
								if (mListAdapter != null
										&& mListAdapter.getList() != null
										&& mListAdapter.getList().size() > 0) {
									// The id of the last loaded item is kept in mLastId; while it
									// stays -1, the onStart check treats a load as the first one.
									mLastId = mListAdapter
											.getList()
											.get(mListAdapter.getList().size() - 1)
											.getId();
								}else{
									// An empty list raises the keyboard and focuses the input to
									// invite a first comment.
									UIHelper.showInputMethod();
									mEditContent.requestFocus();
								}
							}
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 发送评论
	 * 
	 * @param content
	 */
	private void doPartyAddCommentRequest(String content) {
		// Sends the user id, party id, text, replyId and mType, and hides the keyboard on both
		// success and failure. On success the returned comment goes to the top, or becomes the
		// only item when the adapter has no list yet. The input, hint and replyId are then reset,
		// and the list scrolls to the top.
		RequestApi.doAddPartyComment(
				Settings.generateRequestUrl("/party/add_comment.do"),
				UserPreferences.getInstance(mContext).getUserId(), mPartId,
				content, replyId,mType, new JsonHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						UIHelper.hideInputMethod();
					}

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						UIHelper.hideInputMethod();
						PartyCommentModel model = FastJsonUtil.jsonToObject(
								response.toString(), PartyCommentModel.class);
						if (StringUtils.isRepsonseSuccess(model
								.getResponseCode())) {
							mIsAddComment = true;
							if (mListAdapter != null) {
								List<AppPartyComment> lists = mListAdapter
										.getList();
								if (lists == null) {
									List<AppPartyComment> lists1 = new ArrayList<AppPartyComment>();
									lists1.add(model.getBody());
									mListAdapter.setList(lists1);
								} else {
									mListAdapter.addTopItem(model.getBody());
								}
								mEditContent.setText("");
								mEditContent.setHint("");
								replyId = 0;
								mListView.smoothScrollToPosition(0);
							}
							// This party's entry is removed from the in-memory draft map after a
							// post, so the posted text is not kept as a draft.
							if (JuFunApplication.getInstance().getCommentMap().containsKey(mPartId)) {
								JuFunApplication.getInstance().getCommentMap().remove(Integer.valueOf(mPartId));
							}
							mBtnSubmit.setEnabled(true);
						}
					}
				});
	}

	@Override
	protected View getContentView() {
		return mContentView;
	}

	@Override
	protected ViewGroup getEmptyView() {
		// The empty view is set up for comments each time it is requested.
		mEmptyView.setEmptyComment();
		return mEmptyView.getView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// The draft is saved when the screen is destroyed. A non-empty draft serializes the
			// whole comment map to JSON with Gson. An empty draft removes only this party's entry
			// from the stored map.
			String content = mEditContent.getText().toString().trim();
			// The trimmed text is always put in the in-memory map, even when it is empty.
			JuFunApplication.getInstance().putComment(mPartId, content);
			if(!TextUtils.isEmpty(content)){
				Gson gson = new GsonBuilder().create();   
				String jsonContent = gson.toJson(JuFunApplication.getInstance().getCommentMap());
				DataCachePreference.getInstance(mContext).setComment(
						jsonContent);
				// The toast appears only when a non-empty draft was written.
				ToastManager.showToast(R.string.comment_save);
			}else{
				Map<Integer, String> stored = DataCachePreference.getInstance(mContext).getComment();
				if (stored != null) {
					stored.remove(Integer.valueOf(mPartId));
					DataCachePreference.getInstance(mContext).setComment(
							new GsonBuilder().create().toJson(stored));
				} else {
					// When nothing is stored yet, an empty string is written instead of a map.
					DataCachePreference.getInstance(mContext).setComment("");
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
