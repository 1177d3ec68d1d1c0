/*
 * Shows the top song list in a RecyclerView. The songs come from SongResultCache when it holds
 * valid data; otherwise DataClient.getKtvTop fetches them and stores the result in the cache. The
 * adapter is made once per fragment instance and set on the list again each time the view is
 * created. As in the parent panel, rootView is kept across view recreations and bound again each
 * time.
 */
package com.galvaro.jufun.view.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.cache.SongResultCache;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataResultCallback;
import com.galvaro.jufun.data.api.response.SongResponse;
import com.galvaro.jufun.util.ByteEncrypt;
import com.galvaro.jufun.view.adapter.SongAdapter;

public class KtvlyricsTopFragment extends Fragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private SongAdapter lyricsTopAdapter;
    private Unbinder unbinder;
    private View rootView;

    public static KtvlyricsTopFragment newInstance() {
        KtvlyricsTopFragment fragment = new KtvlyricsTopFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_lyrics_top, container, false);
            unbinder = ButterKnife.bind(this, rootView);
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            // Needed because onDestroyView's unbind set recyclerView to null.
            unbinder = ButterKnife.bind(this, rootView);
        }
        // Runs on every view creation, so the layout manager is set before getLyricsData sets an
        // adapter.
        initRecyclerView();
        getLyricsData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    private void getLyricsData() {
        // When the cache is invalid, the data comes from the network. Otherwise the cached
        // response is used at once, on this thread.
        if(SongResultCache.getInstance().isCacheInvalid()){
            DataClient.getKtvTop(new DataResultCallback<SongResponse>() {
                @Override
                public void success(SongResponse ktvTopResponse) {
                    // Stored before the view checks, so the cache is filled even when the fragment
                    // has gone.
                    SongResultCache.getInstance().put(ktvTopResponse);
                    // getActivity is null once the fragment is detached, and the list is null once
                    // the view is destroyed; then no views are touched.
                    if (getActivity() != null && recyclerView != null) {
                        // The adapter is kept across view recreations, so later responses do not
                        // replace its songs or root.
                        if (lyricsTopAdapter == null) {
                            String rootUrl = ByteEncrypt.decrypt(ktvTopResponse.getRoot());
                            lyricsTopAdapter = new SongAdapter(getActivity(), rootUrl, ktvTopResponse.getList());
                        }
                        recyclerView.setAdapter(lyricsTopAdapter);
                    }
                }

                @Override
                public void failure(DataClient.Code code, String error, SongResponse response) {

                }
            });
        }else{
            SongResponse ktvTopResponse=SongResultCache.getInstance().getTopCache();
            // With no cached response the list stays without an adapter.
            if(ktvTopResponse!=null){
                if (lyricsTopAdapter == null) {
                    String rootUrl = ByteEncrypt.decrypt(ktvTopResponse.getRoot());
                    lyricsTopAdapter = new SongAdapter(getActivity(), rootUrl, ktvTopResponse.getList());
                }
                recyclerView.setAdapter(lyricsTopAdapter);
            }
        }
    }
}
