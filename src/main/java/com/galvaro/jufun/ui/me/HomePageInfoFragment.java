/*
 * Shows a user's profile details in a footer beneath a list, as one tab whose scrolling is kept in
 * step with a shared header through mScrollTabHolder. The host passes the profile to loadData, and
 * updateUI fills the footer, comparing the profile id with the stored user id to decide whether
 * the viewer is the owner. Only the owner sees the toggle button; tapping it calls doOpenAction,
 * which sends the new visibility to the server and, once the server confirms, updates isOpen, the
 * button's selected state, the tip text and the stored preference. Visibility uses 1 for public
 * and 2 for hidden.
 */
package com.galvaro.jufun.ui.me;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.bean.PartyDetail;
import com.galvaro.jufun.common.model.AppUserInfo;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.view.ScrollTabHolderFragment;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public class HomePageInfoFragment extends
        ScrollTabHolderFragment implements AbsListView.OnScrollListener,View.OnClickListener {
    
    /**
     * Argument key for the tab index, which is passed back to mScrollTabHolder with every scroll
     * event.
     */
    private static final String ARG_POSITION = "position";

    private ListView mListView;
    private PartyListAdapter mAdapter;

    private ArrayList<PartyDetail> mList=new ArrayList<PartyDetail>();
    private int mPosition;
    private AppUserInfo userInfo;
    private TextView tvUsername,tvGender,tvDate,tvWx,tvOpenTip,txtDuojuNum;
    private ImageButton ivIsOpen;
    /**
     * 1 means the contact details are public and 2 hidden; any value other than 1 is displayed and
     * toggled as hidden.
     */
    private int isOpen;
    /**
     * The logged-in user's id, read in onCreate and compared with the profile id to set isMe.
     */
    private int uid;
    private boolean isMe=false;

    public static Fragment newInstance(int position) {
        HomePageInfoFragment f = new HomePageInfoFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must have been created through newInstance, or getArguments is null and
        // this line throws.
        mPosition = getArguments().getInt(ARG_POSITION);
        uid=UserPreferences.getInstance(mContext).getUserId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        
        mContentView = inflater.inflate(R.layout.fragment_home_page_info, null);
        mListView = (ListView) mContentView.findViewById(R.id.listView);
        
        View mPlaceHolderView = inflater.inflate(R.layout.view_header_placeholder, mListView, false);
        // The placeholder header sits at list position 0, which is why adjustScroll selects
        // position 1 and compares the first visible position against 1.
        mListView.addHeaderView(mPlaceHolderView);
        
        // The footer holds every profile field; they stay at their layout defaults until loadData
        // supplies a profile.
        View footer=inflater.inflate(R.layout.tab_info_footer,mListView,false);
        tvUsername=(TextView)footer.findViewById(R.id.tv_username);
        tvGender=(TextView)footer.findViewById(R.id.tv_gender);
        txtDuojuNum=(TextView)footer.findViewById(R.id.txt_duojunum);
        tvDate=(TextView)footer.findViewById(R.id.tv_date);
        tvWx=(TextView)footer.findViewById(R.id.tv_wx);
        ivIsOpen=(ImageButton)footer.findViewById(R.id.btn_toggle_open);
        tvOpenTip=(TextView)footer.findViewById(R.id.tv_open_tip);
        ivIsOpen.setOnClickListener(this);
        mListView.addFooterView(footer);
        return mContentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListView.setOnScrollListener(this);

        // The adapter is attached here, after onCreateView has built mListView.
        mAdapter=new PartyListAdapter(getActivity(),mList);
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void adjustScroll(int scrollHeight) {
        // If the header asks for offset 0 while the list has already scrolled past the
        // placeholder, the position is kept; otherwise position 1 is placed scrollHeight pixels
        // from the top, for example 120 puts the first real row 120 px down, just under the
        // header.
        if (scrollHeight == 0 && mListView.getFirstVisiblePosition() >= 1) {
            return;
        }

        mListView.setSelectionFromTop(1, scrollHeight);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Scroll events are forwarded only once a holder is set, tagged with mPosition so the
        // holder knows which tab scrolled.
        if (mScrollTabHolder != null)
            mScrollTabHolder.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, mPosition);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public void loadData(AppUserInfo user){
        userInfo=user;
        // A null profile is ignored and the previous content stays on screen.
        if(userInfo!=null)
            updateUI();
    }

    private void updateUI(){
        int profId=userInfo.getId();
        isMe=uid==profId;
        tvUsername.setText(userInfo.getNickName());
        // An empty DuojuNo shows a fixed placeholder label instead.
        txtDuojuNum.setText(TextUtils.isEmpty(userInfo.getDuojuNo())?"未设置":userInfo.getDuojuNo());
        tvDate.setText(DateUtils.getBirthday(userInfo.getBirthday()));
        int sex=Integer.valueOf(userInfo.getSex());
        String gender="男";
        // Sex 1 gives the first label and any other value the second.
        if(sex==1){
            gender="男";
        }else
            gender="女";
        tvGender.setText(gender);
        isOpen=userInfo.getIsOpen();
        if(isOpen==1)
            ivIsOpen.setSelected(true);
        else
            ivIsOpen.setSelected(false);
        String wx=userInfo.getWeixinNo();
        // The owner always sees the toggle and a public/hidden tip, and sees the WeChat line only
        // when an id is present; otherwise tvWx keeps its layout visibility. Other viewers get the
        // WeChat id inside the tip only when isOpen is 1 and the id is non-empty, and get a
        // not-visible tip when it is hidden.
        if(isMe){
            if(wx!=null&&!wx.equals(""))
            {
                tvWx.setText("微信号:"+wx);
                tvWx.setVisibility(View.VISIBLE);
            }
            ivIsOpen.setVisibility(View.VISIBLE);
            if(isOpen==1)
                tvOpenTip.setText("公开");
            else
                tvOpenTip.setText("隐藏");
        }else{
            tvWx.setVisibility(View.GONE);
            if(isOpen==1){
                if(wx!=null&&!wx.equals(""))
                {
                    tvOpenTip.setText("微信号:"+wx);
                }
            }else {
                tvWx.setVisibility(View.GONE);
                tvOpenTip.setText("不可见");
            }
            ivIsOpen.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_toggle_open:
                // The tap requests the opposite setting: 1 becomes 2, and any other value becomes
                // 1.
                if(isOpen==1){
                    doOpenAction(2);
                }else
                    doOpenAction(1);
                break;
        }
    }

    /**
     * Mirrors isOpen into the tip text and the stored contact preference, storing 2 for any value
     * other than 1.
     */
    private void updateOpenTip(){
        if(isOpen==1){
            tvOpenTip.setText("公开");
            UserPreferences.getInstance(mContext).setIsOpenContact(1);
        }else{
            tvOpenTip.setText("隐藏");
            UserPreferences.getInstance(mContext).setIsOpenContact(2);
        }

    }

    @Override
    protected View getContentView() {
        return mContentView;
    }

    /**
     *
     * @param open:1公开,2隐藏
     */
    private void doOpenAction(final int open){
        // The button stays unclickable until a response arrives, so repeated taps cannot send
        // overlapping requests; every callback below re-enables it.
        ivIsOpen.setClickable(false);
        String url= Settings.generateRequestUrl("/user/update_user_info.do");
        RequestApi.doOpenContact(url,UserPreferences.getInstance(mContext).getUserId(),open,new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                BaseModel baseModel= FastJsonUtil.jsonToObject(response.toString(),BaseModel.class);
                if(StringUtils.isRepsonseSuccess(baseModel.getResponseCode())){
                    // isOpen changes only when the server confirms; a failed or rejected request
                    // leaves the button and the tip at their old values.
                    isOpen=open;
                    if(open==2){
                        ivIsOpen.setSelected(false);
                    }else
                        ivIsOpen.setSelected(true);
                    updateOpenTip();
                }
                // Re-enabled even when the response code reports a failure, so the user can retry.
                ivIsOpen.setClickable(true);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ivIsOpen.setClickable(true);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                ivIsOpen.setClickable(true);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                ivIsOpen.setClickable(true);
            }
        });
    }

}
