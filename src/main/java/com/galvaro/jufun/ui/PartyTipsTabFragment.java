/*
 * Shows a party's notice text above a fixed HTML tips text in a tab. newInstance packs the party
 * id and notice into the arguments, and onCreate reads them back. onCreateView then inflates the
 * layout, finds both TextViews and calls loadData to fill them.
 */
package com.galvaro.jufun.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragment;
import com.galvaro.jufun.common.typeface.TypefaceHelper;

public class PartyTipsTabFragment extends BaseFragment {
    private TextView mTvContent;
    private TextView mTvContentMain;

    private int mPartyId;
    private String mPartyNotice;
    public static PartyTipsTabFragment newInstance(int partyId, String notice) {
        PartyTipsTabFragment fragment = new PartyTipsTabFragment();
        final Bundle bundle = new Bundle();
        bundle.putInt("party_id", partyId);
        bundle.putString("intent_extra_content", notice);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPartyId = getArguments().getInt("party_id");
        mPartyNotice = getArguments().getString("intent_extra_content");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_party_tips_tab, null);
        TypefaceHelper.typeface(mContentView);
        mTvContent = (TextView) mContentView.findViewById(R.id.tv_content);
        mTvContentMain = (TextView) mContentView.findViewById(R.id.tv_content_main);
        loadData();
        return mContentView;
    }

    private void initData() {
    }

    /**
     * Fills the views only while the fragment is added, because it reads resources through
     * mContext. An empty or null notice hides the main text view instead of showing blank space.
     * The tips string resource goes through Html.fromHtml so any markup in it is rendered as
     * styled text.
     */
    public void loadData() {
        if (isAdded()) {
            if(!TextUtils.isEmpty(mPartyNotice)){
                mTvContentMain.setText(mPartyNotice);
            }else{
                mTvContentMain.setVisibility(View.GONE);
            }

            String tips = mContext.getResources().getString(R.string.txt_party_tips);
            mTvContent.setText(Html.fromHtml(tips));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected View getContentView() {
        return mContentView;
    }
}
