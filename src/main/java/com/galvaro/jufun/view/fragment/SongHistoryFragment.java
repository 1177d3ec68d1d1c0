/*
 * Lists earlier song requests from Realm, newest first, in a vertical list. onCreateView opens a
 * Realm instance, queries every RealmSongHistory sorted by timestamp descending and hands those
 * results to SongHistoryAdapter. onDestroyView unbinds and closes that Realm, so the instance
 * lives exactly as long as the view. Unlike most fragments here it extends the platform Fragment
 * directly, not BaseFragment.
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
import com.galvaro.jufun.data.api.RealmSongHistory;
import com.galvaro.jufun.view.adapter.SongHistoryAdapter;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Second pager page of the KTV screen: the songs requested before, newest first, from Realm.
 */
public class SongHistoryFragment extends Fragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    private Unbinder unbinder;
    private Realm realm;

    /**
     * The arguments bundle is empty; nothing is read from it.
     */
    public static SongHistoryFragment newInstance() {
        SongHistoryFragment fragment = new SongHistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Same single-list page as the top list.
        View rootView = inflater.inflate(R.layout.fragment_lyrics_top, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The list shows no overscroll glow at its ends.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Each getDefaultInstance has to be matched by a close, done in onDestroyView.
        realm = Realm.getDefaultInstance();
        // Sorting on timestamp descending shows entries stamped 100, 300 and 200 in the order 300,
        // 200, 100.
        RealmResults<RealmSongHistory> songHistories = realm.where(RealmSongHistory.class)
                .findAllSorted("timestamp", Sort.DESCENDING);
        recyclerView.setAdapter(new SongHistoryAdapter(getActivity(), songHistories));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (realm != null) {
            // Closing happens after the view is torn down, since the adapter's results stop being
            // usable once the Realm closes; clearing the field prevents a second close.
            realm.close();
            realm = null;
        }
    }
}
