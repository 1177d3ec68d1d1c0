/*
 * Shows the user's comment messages as a paged list, fetched from the server and bound through
 * MsgJuCommentAdapter. onActivityCreated starts the first load through startTask, and doGetData
 * requests a page after mLastId; each successful page moves mLastId to the last listed item's id
 * so the next request continues from there. A row tap opens the party, a row's reply button opens
 * ReplyPartyCommentActivity for a result, and the right title button offers an action sheet that
 * clears all messages on the server and then empties the adapter.
 */
package com.galvaro.jufun.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.base.BaseListFragment;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.model.CommentMessageInfo;
import com.galvaro.jufun.common.model.CommentMessageListModel;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.view.ActionSheet;
import com.galvaro.jufun.ui.PartyDetailActivityV2;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 消息模块评论列表
 */
public class MsgJuCommentListFragment extends BaseListFragment<CommentMessageInfo>{
    public static final String TAG = MsgJuCommentListFragment.class.getSimpleName();
    public static MsgJuCommentListFragment newInstance(){
        return new MsgJuCommentListFragment();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // ensureUi runs only after mContentView is inflated from this fragment's layout.
        mContentView = inflater.inflate(R.layout.fragment_msg_ju_comment_list, container, false);
        ensureUi();
        TypefaceHelper.typeface(mContentView.findViewById(R.id.content));
        return mContentView;
    }

    @Override
    protected void ensureUi() {
        super.ensureUi();
        setTitleName(R.string.comment);
        setLButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button closes the host activity through the app's activity manager.
                AppManager.getAppManager().finishActivity(mActivity);
            }
        });

        //set list adapter
        mListAdapter = new MsgJuCommentAdapter(getActivity());
        mListView.setAdapter(mListAdapter);
        // Taps on tv_reply inside a row arrive here with that row's item. The party id and the
        // comment id are passed so the reply attaches to this comment, and the result returns to
        // this fragment under REQUEST_CODE_REPLAY_PARTY_COMMENT.
        mListAdapter.setOnInViewClickListener(R.id.tv_reply,new BaseListAdapter.onInternalClickListenerImpl<CommentMessageInfo>(){

            @Override
            public void OnClickListener(View parentV, View v, Integer position,final CommentMessageInfo values) {
                super.OnClickListener(parentV, v, position, values);
                //回复评论
                ReplyPartyCommentActivity.goToThisActivityResult(MsgJuCommentListFragment.this,
                        values.getPartyId(),values.getCommentId(), ConstantDef.REQUEST_CODE_REPLAY_PARTY_COMMENT);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter index is one less than the list position, so position 1 maps to the
                // first item.
                CommentMessageInfo msgPartyComment  = mListAdapter.getItem(position - 1);
                PartyDetailActivityV2.goToThisActivity(mActivity, msgPartyComment.getPartyId());
            }
        });

        setRButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActionSheet();
            }
        });
    }
    /**
     * The host activity's theme is switched to the action-sheet style before the sheet is built;
     * the cast requires the host to be MsgJuCommentListActivity.
     */
    private void showActionSheet() {
        ((MsgJuCommentListActivity)getActivity()).setTheme(R.style.ActionSheetStyleIOS7);
        ActionSheet.createBuilder(mActivity, getChildFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("清空评论消息")
                .setCancelableOnTouchOutside(true).setListener(new ActionSheet.ActionSheetListener() {

            @Override
            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            }
            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                // Index 0 is the single other button, "清空评论消息" (clear comment messages); a cancel
                // or an outside tap does nothing.
                if(index == 0){
                    //清空评论
                    clearAll();
                }
            }
        }).show();
    }

    private void clearAll(){

        // The local list is emptied only after the server returns a success code; a failure just
        // removes the loading view and keeps the list.
        String url = Settings.generateRequestUrl("/msg/partyComment/clearAll.do");
        RequestApi.doMsgPartyCommentClearAll(url,new JsonHttpResponseHandler(){
            @Override
            public void onStart() {
                super.onStart();
                setLoadingView("正在清空消息...");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                removeLoadingEmptyView();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                removeLoadingEmptyView();
                BaseModel res = FastJsonUtil.jsonToObject(response.toString(),BaseModel.class);
                if(StringUtils.isRepsonseSuccess(res.getResponseCode())){
                    //清空当前的消息列表
                    if(mListAdapter!=null){
                        mListAdapter.clearList();
                    }
                }
            }
        });
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first load once the host activity exists.
        startTask(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void doGetData() {
        String url = Settings.generateRequestUrl("/msg/partyComment/list.do");
        // mLastId is the paging cursor, and -1 means nothing has been loaded yet.
        RequestApi.doGetMsgCommentList(url,mLastId,new JsonHttpResponseHandler(){

            @Override
            public void onStart() {
                super.onStart();
                // The blocking dialog appears only for the first page, and only when no
                // pull-to-refresh is in progress.
                if(mLastId == -1 && mLoadedPage==1 && !mIsPullToRefreshing){
                    showLoadingDilalog();
                }
            }
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                dismissLoadingDialog();
                CommentMessageListModel res = new Gson().fromJson(response.toString(), CommentMessageListModel.class);
                if(StringUtils.isRepsonseSuccess(res.getResponseCode())){
                    if(res.getBody()!=null){
                        // The body goes to the base list logic first. The id of the adapter's last
                        // item then becomes the cursor: if the listed ids run 50 down to 31,
                        // mLastId becomes 31. The right title turns into the clean button because
                        // there is now something to clear.
                        onTaskComplete(res.getBody());
                    }
                    if(mListAdapter.getList()!=null && mListAdapter.getList().size()>0){
                        mLastId =mListAdapter.getList().get(mListAdapter.getList().size() - 1).getId();
                        setRTitleText(R.string.clean);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dismissLoadingDialog();
                // The no-network view is shown only when the device is offline; any other failure
                // just drops the dialog.
                if (!ConnectityUtils.isNetworkConnected(mContext)) {
                    setNoNetworkView();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    protected ViewGroup getEmptyView() {
        // When the list is empty the clear button is hidden before the empty image is returned.
        setRButtonVisible(false);
        mEmptyView.setImageResource(R.drawable.msg_comment_empty);
        return mEmptyView.getView();
    }
    @Override
    protected View getContentView() {
        return mContentView;
    }

    @Override
    protected String getPageName() {
        return "评论消息";
    }
}
