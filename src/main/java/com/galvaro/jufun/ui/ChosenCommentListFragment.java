/*
 * Shows the comments on one chosen article and lets the logged-in user post, reply to and delete
 * them. newInstance stores the article id in the arguments, onCreate reads it into mChosenId,
 * onCreateView inflates the layout and ensureUi wires the list, the submit button and the click
 * handlers. onActivityCreated starts the base class's loading task, and doGetData fetches a page
 * after the cursor mLastId. onItemClick sets replyId, mBeUserId and mType, and
 * doPartyAddCommentRequest sends them with the next comment. doDelUserComment removes a row once
 * the server confirms the delete.
 */
package com.galvaro.jufun.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.base.BaseListFragment;
import com.galvaro.jufun.common.iface.ResultCallBack;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.model.ChosenArticlesCommentModel;
import com.galvaro.jufun.common.model.ChosenCommentListModel;
import com.galvaro.jufun.common.model.ChosenItemCommentModel;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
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

import org.apache.http.Header;
import org.json.JSONObject;

public class ChosenCommentListFragment extends BaseListFragment<ChosenArticlesCommentModel> {

    public static String TAG = ChosenCommentListFragment.class.getSimpleName();

    private EditText mEditContent;//评论文本框
    private Button mBtnSubmit; //发表评论按钮
    private int mChosenId;
    /**
     * Reply target sent with each new comment: -1 before any row is tapped, the tapped comment's
     * id while replying, and 0 after a reset or a successful post.
     */
    private int replyId = -1;
    /**
     * Author id (getAppUserInfoIdA) of the comment being replied to, or 0 for a plain comment;
     * sent with replyId and mType.
     */
    private int mBeUserId;
    /**
     * This is sent with every new comment. It is 1 until another user's comment is tapped for a
     * reply, which sets it to 2, and returns to 1 after a successful post or a tap that resets
     * the input to a plain comment.
     */
    private int mType = 1;

    /**
     * Its body is empty, so only ifLogin's return value decides whether a submit goes ahead.
     */
    private ResultCallBack callBack = new ResultCallBack() {
        @Override
        public void callBackResult(boolean bOk) {

        }
    };

    /**
     * The id is stored under "intent_extra_id", the key onCreate reads it back from, with 0 as the
     * default.
     */
    public static ChosenCommentListFragment newInstance(int party_id) {

        ChosenCommentListFragment fragment = new ChosenCommentListFragment();

        Bundle args = new Bundle();
        args.putInt("intent_extra_id", party_id);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get arguments
        mChosenId = getArguments().getInt("intent_extra_id", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // mContentView must be assigned before ensureUi, which looks up every view inside it.
        mContentView = inflater.inflate(R.layout.fragment_comment_list, container, false);

        ensureUi();

        return mContentView;
    }

    @Override
    protected void ensureUi() {

        // Base setup runs first because mListView, used below, is an inherited field.
        super.ensureUi();

        setTitleName(R.string.comment);
        setLButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.getAppManager().finishActivity(mActivity);
            }
        });//关闭该页面

        // 发表评论按钮
        mBtnSubmit = (Button) mContentView.findViewById(R.id.submit);
        // 评论文本框
        mEditContent = (EditText) mContentView.findViewById(R.id.content);

        // The adapter must exist before the in-view click listeners below are registered on it.
        mListAdapter = new ChosenCommentListAdapter(mContext);
        mListView.setAdapter(mListAdapter);

        mListView.setOnItemClickListener(this);


        //发表评论
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Three gates apply in order: the user must be logged in, the trimmed text must
                // not be empty, and a fast repeated tap is dropped so that one tap sends one
                // request.
                if (ifLogin(callBack)) {
                    String info = mEditContent.getText().toString().trim();
                    if (TextUtils.isEmpty(info)) {
                        ToastManager.showToast(R.string.hint_input_comment);//输入框不能为空
                        return;
                    }
                    if (!DoubleClickTimeHelper.isFastDoubleClick()) {
                        doPartyAddCommentRequest(info);
                    }
                }
            }
        });

        //点击头像能查看用户信息页
        mListAdapter.setOnInViewClickListener(R.id.avatar, new BaseListAdapter.onInternalClickListenerImpl<ChosenArticlesCommentModel>() {

            @Override
            public void OnClickListener(View parentV, View v, Integer position, ChosenArticlesCommentModel values) {
                super.OnClickListener(parentV, v, position, values);

                // The avatar and the username lead to the same page, the profile of the comment's
                // author.
                HomePageActivityV2.goToThisActivity(mActivity, values.getUserComment().getId());
            }
        });

        //点击用户名能查看用户信息页
        mListAdapter.setOnInViewClickListener(R.id.username, new BaseListAdapter.onInternalClickListenerImpl<ChosenArticlesCommentModel>() {

            @Override
            public void OnClickListener(View parentV, View v, Integer position, ChosenArticlesCommentModel values) {
                super.OnClickListener(parentV, v, position, values);

                HomePageActivityV2.goToThisActivity(mActivity, values.getUserComment().getId());
            }
        });

        //点击@的用户名能查看用户信息页
        mListAdapter.setOnInViewClickListener(R.id.target_username, new BaseListAdapter.onInternalClickListenerImpl<ChosenArticlesCommentModel>() {

            @Override
            public void OnClickListener(View parentV, View v, Integer position, ChosenArticlesCommentModel values) {
                super.OnClickListener(parentV, v, position, values);

                // Only a comment with a positive getAppUserInfoIdB has an @-target, so tapping the
                // target name on a plain comment does nothing.
                if(values.getAppUserInfoIdB() > 0) {
                    HomePageActivityV2.goToThisActivity(mActivity, values.getBeUserComment().getId());
                }
            }
        });

        // 删除当前用户自己的评论
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // Row positions are shifted down by one to get the adapter index; for example, row
                // 3 reads item 2.
                final ChosenArticlesCommentModel partyComment = mListAdapter.getItem(position - 1);
                // The delete dialog opens only for the user's own comments, and the positive-id
                // check stops a logged-out id of 0 from matching. Returning true consumes the long
                // press so that onItemClick does not also fire.
                if (partyComment.getUserComment().getId() == UserPreferences.getInstance(mContext).getUserId()
                        && UserPreferences.getInstance(mContext).getUserId() > 0) {
                    showDelCommentDialog(partyComment, partyComment.getId());
                }
                return true;
            }
        });
    }

    /**
     * @param partyComment
     * @param partyCommentId
     * @description  删除评论弹窗
     */
    private void showDelCommentDialog(final ChosenArticlesCommentModel partyComment, final int partyCommentId) {
        // The positive button starts the delete before dismissing the dialog. The negative button
        // only dismisses it.
        new AlertView.Builder(mActivity)
                .setTitle("")
                .setMessage("确定删除该评论吗?")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        doDelUserComment(partyComment, partyCommentId);

                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).create()
                .show();
    }

    /**
     * @param partyComment
     * @param partyCommentId
     * @description 删除评论数据
     */
    private void doDelUserComment(final ChosenArticlesCommentModel partyComment, int partyCommentId) {

        // No failure handler is overridden, so a failed request leaves the row in place. The row
        // leaves the list only when the response code is a success and the adapter still holds a
        // list.
        RequestApi.doDelUserComment(Settings.generateRequestUrl("/h5/articles/delete_comment.do"),
                UserPreferences.getInstance(mContext).getUserId(), partyCommentId, mChosenId, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);

                        BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
                        if (StringUtils.isRepsonseSuccess(model.getResponseCode())
                                && mListAdapter != null
                                && mListAdapter.getList() != null) {
                            mListAdapter.removeItem(partyComment);
                        }
                    }
                });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (mListAdapter != null) {
            // Clearing the text means a half-typed draft is discarded whenever a row is tapped.
            ChosenArticlesCommentModel comment = mListAdapter.getItem(position - 1);

            mEditContent.setText("");

            String author = comment.getUserComment().getNickName();
            // A comment by someone other than the stored user name switches the input to reply
            // mode. A null nickname or the user's own comment resets it to a plain comment
            // instead.
            if (author != null && !author.equals(UserPreferences.getInstance(mContext).getUserName())) {
                // The author's nickname is formatted into the reply hint string.
                String hintReply = String.format(getResources().getString(R.string.hint_input_comment_reply), author);
                mEditContent.setHint(hintReply);
                replyId = comment.getId();
                mBeUserId = comment.getAppUserInfoIdA();
                mType = 2;
            } else {
                mEditContent.setHint("发表你的评论");
                replyId = 0;
                mBeUserId = 0;
                mType = 1;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        startTask(false);
    }

    @Override
    protected void doGetData() {

        RequestApi.doChosenCommentList(Settings.generateRequestUrl("/h5/articles/more_comment.do"), mChosenId, mLastId, jsonObject, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();

                // Only the very first load, with no cursor, page 1 and no pull-to-refresh, shows
                // the blocking dialog and hides the footer. Later pages and refreshes rely on the
                // list's own indicators.
                if (mLastId == -1 && mLoadedPage == 1 && !mIsPullToRefreshing) {
                    showLoadingDilalog();
                    mLayoutFooter.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissLoadingDialog();
            }


            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissLoadingDialog();
                ChosenCommentListModel model = FastJsonUtil.jsonToObject(response.toString(), ChosenCommentListModel.class);
                if (model.getBody() != null) {
                    // After the base class merges the page, mLastId becomes the id of the last
                    // row, so the next request continues after it. For rows with ids 50, 48 and
                    // 45, mLastId is 45.
                    onTaskComplete(model.getBody());

                    if (mListAdapter != null && mListAdapter.getList() != null && mListAdapter.getList().size() > 0) {
                        mLastId = mListAdapter.getList().get(mListAdapter.getList().size() - 1)
                                .getId();
                    } else {
                        // 没有评论时弹出输入键盘
                        UIHelper.showInputMethod();
                        mEditContent.requestFocus();
                    }
                }
            }
        });
    }

    /**
     * 提交评论
     *
     * @param content
     */
    private void doPartyAddCommentRequest(final String content) {
        // The request carries the reply state set by onItemClick: replyId, mBeUserId and mType.
        RequestApi.doAddChosenComment(Settings.generateRequestUrl("/h5/articles/insert_comment.do"), UserPreferences.getInstance(mContext).getUserId(), mChosenId, content, replyId, mBeUserId, mType, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // The posted comment comes back in the response body and is inserted at the top.
                // If the adapter has no list yet, a one-element list is created for it.
                ChosenItemCommentModel model = FastJsonUtil.jsonToObject(response.toString(), ChosenItemCommentModel.class);
                if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                    if (mListAdapter != null) {
                        List<ChosenArticlesCommentModel> lists = mListAdapter.getList();
                        if (lists == null) {
                            List<ChosenArticlesCommentModel> lists1 = new ArrayList<ChosenArticlesCommentModel>();
                            lists1.add(model.getBody());
                            mListAdapter.setList(lists1);
                        } else {
                            mListAdapter.addTopItem(model.getBody());
                        }

                        mEditContent.setText("");
                        mEditContent.setHint("");
                        // Resetting replyId, mBeUserId and mType makes the next submit a top-level
                        // comment unless another row is tapped.
                        replyId = 0;
                        mBeUserId = 0;
                        mType = 1;


                        // The list scrolls to the top so that the newly inserted comment is
                        // visible.
                        mListView.smoothScrollToPosition(0);
                    }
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
        // The shared empty view is switched to its comment variant before being returned.
        mEmptyView.setEmptyComment();
        return mEmptyView.getView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
