/*
 * Shows a panel with two tabbed pages, a top list and a sing history, and a search mode that
 * replaces the tabs with a query box and a results list. Each new non-empty trimmed query goes to
 * the presenter's search; the presenter answers through searchResult and loadMoreResult, and both
 * drop answers whose query no longer matches the box. Scrolling to the end of the results asks for
 * another page of the query last sent, held in preContent. songPojoList is the same list the
 * result adapter shows, so the fragment changes it and then notifies the adapter. Back press, the
 * close text or a tap on the root view removes the fragment.
 */
package com.galvaro.jufun.view.fragment;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.SongPojo;
import com.galvaro.jufun.data.api.response.SongResponse;
import com.galvaro.jufun.di.components.DaggerKtvLyricsFragmentComponent;
import com.galvaro.jufun.di.modules.KtvLyricsFragmentMoudle;
import com.galvaro.jufun.listener.OnBackPressedListener;
import com.galvaro.jufun.presenter.KtvLyricsFragmentPresenter;
import com.galvaro.jufun.util.ByteEncrypt;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.FragmentPagerAdapter;
import com.galvaro.jufun.view.adapter.SongAdapter;
import com.galvaro.jufun.view.customview.TabMenuLayout;
import com.galvaro.jufun.view.impl.KtyLyricsView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class KtvLyricsFragment extends BaseFragment implements KtyLyricsView {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.close_textview)
    TextView closeTextView;
    @BindView(R.id.tab_menu)
    TabMenuLayout tabMenuLayout;
    @BindView(R.id.edittext)
    EditText editText;
    @BindView(R.id.search_tip_layout)
    RelativeLayout searchTipLayout;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.cancel_textview)
    TextView cancelTextView;
    @BindView(R.id.search_result_recyclerview)
    RecyclerView searchResultRecyclerView;
    /**
     * Kept after onDestroyView, so the view is inflated and its listeners are added only once per
     * fragment instance. Later calls to onCreateView reuse it.
     */
    private View rootView;
    private String[] titles;
    private List<Fragment> fragmentList = new ArrayList<>();
    private Unbinder unbinder;
    /**
     * Handed to SongAdapter by reference, so clearing or adding here and then notifying the
     * adapter is how the results change. It is final so the adapter never holds a stale list.
     */
    private final List<SongPojo> songPojoList = new ArrayList<>();
    private SongAdapter songTopAdapter;
    @Inject
    KtvLyricsFragmentPresenter ktvLyricsFragmentPresenter;
    /**
     * The last trimmed query sent to search. It skips repeated searches and limits loadMore to the
     * query whose results are shown.
     */
    private String preContent = "";
    /**
     * Registered in onCreateView and removed in onDestroyView, so it acts only while this view
     * exists. commitAllowingStateLoss lets the removal go ahead even after the activity's state
     * has been saved.
     */
    OnBackPressedListener onBackPressedListener = () -> {
        getFragmentManager().beginTransaction().remove(KtvLyricsFragment.this).commitAllowingStateLoss();
        return true;
    };

    /**
     * The Bundle is empty and nothing reads it.
     */
    public static KtvLyricsFragment newInstance() {
        KtvLyricsFragment fragment = new KtvLyricsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ktv_lyrics, container, false);
            unbinder = ButterKnife.bind(this, rootView);
            addListener();
        } else {
            // A reused view may still be attached to its old container, and Android throws if a
            // view that has a parent is added to another one.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            // Bound again because onDestroyView's unbind set every bound field to null.
            unbinder = ButterKnife.bind(this, rootView);
        }
        ((BaseActivity) getActivity()).addOnBackPressedListener(onBackPressedListener);
        // Runs on every view creation, so injection and the pager and list setup are redone each
        // time.
        init();
        return rootView;
    }

    private void addListener() {
        // A tap on the root view dismisses the panel and hides the keyboard, the same as the close
        // text.
        rootView.setOnClickListener(view -> {
            getFragmentManager().beginTransaction().remove(KtvLyricsFragment.this).commitAllowingStateLoss();
            SystemUtils.hideInputMethod(editText);
        });
        closeTextView.setOnClickListener(view -> {
            getFragmentManager().beginTransaction().remove(KtvLyricsFragment.this).commitAllowingStateLoss();
            SystemUtils.hideInputMethod(editText);
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = String.valueOf(s).trim();
                // Example: after "ab" has been sent, typing a trailing space gives "ab " → "ab",
                // which equals preContent, so no second search is made. A new query hides the old
                // results until searchResult shows them again.
                if (!preContent.equals(content) && !TextUtils.isEmpty(content)) {
                    preContent = content;
                    searchResultRecyclerView.setVisibility(View.GONE);
                    ktvLyricsFragmentPresenter.search(content);
                }
                // Clearing the box resets preContent to "", so typing the same query again
                // searches again. The shown results are also cleared.
                if (TextUtils.isEmpty(content)) {
                    preContent = content;
                    songPojoList.clear();
                    if (songTopAdapter != null) {
                        songTopAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // Switches to search mode. Focus and the keyboard are posted to run on the main looper
        // after this click has been handled.
        searchTipLayout.setOnClickListener(view -> {
            searchTipLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            tabMenuLayout.setVisibility(View.GONE);
            searchResultRecyclerView.setVisibility(View.VISIBLE);
            new Handler().post(() -> {
                editText.requestFocus();
                SystemUtils.showInputMethod(editText);
            });
        });
        cancelTextView.setOnClickListener(view -> {
            searchTipLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
            SystemUtils.hideInputMethod(editText);
            viewPager.setVisibility(View.VISIBLE);
            // Setting the text to "" runs afterTextChanged with an empty query, which clears the
            // results and preContent.
            editText.setText("");
            tabMenuLayout.setVisibility(View.VISIBLE);
            searchResultRecyclerView.setVisibility(View.GONE);
        });
        searchResultRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Example: with 25 results, a last fully visible position of 24 equals 25 − 1, so
                // the next page is asked for once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This cast relies on the LinearLayoutManager that init sets.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    int totalItemCount = layoutManager.getItemCount();
                    if (lastVisibleItem == (totalItemCount - 1)) {
                        String content = String.valueOf(editText.getText()).trim();
                        // Only loads more for the query whose results are shown. Text typed but
                        // not yet searched does not match preContent.
                        if (content.equals(preContent)) {
                            ktvLyricsFragmentPresenter.loadMore(content);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound view fields. rootView itself is kept for reuse.
        if (unbinder != null) {
            unbinder.unbind();
        }
        ((BaseActivity) getActivity()).removeOnBackPressedListener(onBackPressedListener);
    }

    public void init() {
        // Builds a component around this view and fills ktvLyricsFragmentPresenter, which the text
        // and scroll listeners call.
        DaggerKtvLyricsFragmentComponent.builder().ktvLyricsFragmentMoudle(new KtvLyricsFragmentMoudle(this)).build().inject(this);
        // Index 0 is the top list and index 1 is the history, in the same order as the fragments
        // added below. titles also sets the page count.
        titles = new String[]{getString(R.string.top_hundred), getString(R.string.sing_history)};
        KtvlyricsTopFragment ktvlyricsTopFragment = KtvlyricsTopFragment.newInstance();
        SongHistoryFragment songHistoryFragment = SongHistoryFragment.newInstance();
        fragmentList.add(ktvlyricsTopFragment);
        fragmentList.add(songHistoryFragment);
        LyricsAdapter lyricsAdapter = new LyricsAdapter(getActivity().getFragmentManager(), fragmentList);
        viewPager.setAdapter(lyricsAdapter);
        tabMenuLayout.setViewPager(viewPager);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        searchResultRecyclerView.setLayoutManager(linearLayoutManager);
        searchResultRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void searchResult(String content, SongResponse songResponse) {
        String currentContent = editText.getText().toString().trim();
        // Drops results for a query the user has since changed, and results that arrive while the
        // fragment is being removed.
        if (currentContent.equals(content) && !isRemoving()) {
            songPojoList.clear();
            if (songResponse != null) {
                // The first response creates the adapter using the decrypted root from that
                // response. Later responses reuse the adapter and do not read their root.
                if (songTopAdapter == null) {
                    String rootUrl = ByteEncrypt.decrypt(songResponse.getRoot());
                    songPojoList.addAll(songResponse.getList());
                    songTopAdapter = new SongAdapter(getActivity(), rootUrl, songPojoList);
                    songTopAdapter.setSearchStr(currentContent);
                    searchResultRecyclerView.setAdapter(songTopAdapter);
                } else {
                    songPojoList.addAll(songResponse.getList());
                    songTopAdapter.setSearchStr(currentContent);
                    songTopAdapter.notifyDataSetChanged();
                }
                // If the response is null, the list has already been cleared and the results view
                // is not made visible again.
                searchResultRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void loadMoreResult(String content, SongResponse songResponse) {
        String currentContent = String.valueOf(editText.getText()).trim();
        // Pages for an older query are discarded. For example, with 20 items and a page of 10,
        // size is 30 and the inserted range starts at 20 with count 10.
        if (currentContent.equals(content)) {
            // Appends to the shared list, so the inserted range is the last increaseSize items.
            songPojoList.addAll(songResponse.getList());
            int size = songPojoList.size();
            int increaseSize = songResponse.getList().size();
            songTopAdapter.setSearchStr(currentContent);
            songTopAdapter.notifyItemRangeInserted(size - increaseSize, increaseSize);
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * An inner class that reads the fragment's titles and fragmentList. The page count comes from
     * titles, so titles and fragmentList must have the same length.
     */
    public class LyricsAdapter extends FragmentPagerAdapter {

        public LyricsAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
            super(fm, fragmentList);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
