/*
 * Lets the user choose a live cover from a two-column grid of screenshots and save it.
 * getCallingFragment puts the room id and description into the arguments. onCreateView binds the
 * views, sets up the header, injects the presenter with those arguments, and connects the reload,
 * save and back clicks to the presenter. The presenter updates the screen through updateCovers,
 * setSelectCover, finish and finishFragment. onDestroyView unbinds the views, detaches the
 * presenter and drops the adapter.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.di.components.DaggerLiveSelectCoverFragmentComponent;
import com.galvaro.jufun.di.modules.LiveSelectCoverFragmentModule;
import com.galvaro.jufun.presenter.LiveSelectCoverFragmentPresenter;
import com.galvaro.jufun.view.adapter.LiveSelectCoverAdapter;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.impl.LiveSelectCoverView;

import java.util.List;

import javax.inject.Inject;

public class LiveSelectCoverFragment extends BaseFragment implements LiveSelectCoverView {

    /**
     * getCallingFragment stores the room id and description under these keys, and the presenter
     * receives the whole Bundle in init.
     */
    public static final String EXTRA_ROOM_ID = "roomId";
    public static final String EXTRA_ROOM_DES = "roomDes";

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarMoreOperation;
    @BindView(R.id.cover_recycler_iew)
    RecyclerView coverRecyclerIew;
    @BindView(R.id.save_cover_des)
    NormalTypeFaceTextView saveCoverDes;
    @BindView(R.id.save_cover)
    LinearLayout saveCover;
    @BindView(R.id.reload)
    NormalTypeFaceTextView reload;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.empty_view_img)
    View emptyViewImg;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyViewDes;

    private Unbinder unbinder;
    /**
     * Created by the first updateCovers call and set to null in onDestroyView, so a re-created
     * view gets a new adapter for its new RecyclerView. setSelectCover skips it while it is null.
     */
    private LiveSelectCoverAdapter liveSelectCoverAdapter;

    @Inject
    LiveSelectCoverFragmentPresenter liveSelectCoverFragmentPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.live_select_cover_fragment, container, false);
        // Consume all touches so they do not reach the views underneath
        rootView.setOnTouchListener((v, event) -> {return true;});
        unbinder = ButterKnife.bind(this, rootView);

        // The presenter is injected inside initViewData, so it exists before any click listener
        // can call it.
        initViewData();
        addListener();

        return rootView;
    }

    private void initViewData() {
        headerBarMoreOperation.setVisibility(View.GONE);
        headerBarTitleText.setText(R.string.select_a_cover);

        DaggerLiveSelectCoverFragmentComponent.builder().liveSelectCoverFragmentModule(new LiveSelectCoverFragmentModule(this))
            .build().inject(this);

        // getArguments returns null when the fragment was created without getCallingFragment.
        liveSelectCoverFragmentPresenter.init(getArguments());
    }

    private void addListener() {

        reload.setOnClickListener((v) -> {
            liveSelectCoverFragmentPresenter.loadCovers();
        });

        saveCover.setOnClickListener((v) -> {
            liveSelectCoverFragmentPresenter.saveCover();
        });

        backIcon.setOnClickListener((v) -> {
            liveSelectCoverFragmentPresenter.back();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        liveSelectCoverFragmentPresenter.detachView();
        liveSelectCoverAdapter = null;
    }

    /**
     * Builds the fragment with its arguments. Null strings are stored as they are.
     */
    public static LiveSelectCoverFragment getCallingFragment(String roomId, String roomDes) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ROOM_ID, roomId);
        bundle.putString(EXTRA_ROOM_DES, roomDes);
        LiveSelectCoverFragment fragment = new LiveSelectCoverFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Context getContext() {
        // Returns the host activity, so this is null while the fragment is detached. The adapter
        // is built with this context.
        return getActivity();
    }

    @Override
    public void updateCovers(List<String> screenshotCoverList, String selectCover) {

        // screenshotCoverList must be non-null. An empty list shows the empty view and hides the
        // grid. A list of three URLs shows the grid and hides the empty view.
        if (screenshotCoverList.isEmpty()) {
            coverRecyclerIew.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            coverRecyclerIew.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }

        // The first call for each view creates the adapter and configures the grid. Later calls
        // reuse the adapter and refresh the whole data set.
        if (liveSelectCoverAdapter == null) {
            liveSelectCoverAdapter = new LiveSelectCoverAdapter(getContext(), screenshotCoverList, selectCover);
            coverRecyclerIew.setOverScrollMode(View.OVER_SCROLL_NEVER);
            coverRecyclerIew.setItemAnimator(new DefaultItemAnimator());
            // With two columns, five covers fill three rows, and the last row holds one item.
            coverRecyclerIew.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            coverRecyclerIew.setAdapter(liveSelectCoverAdapter);
        } else {
            liveSelectCoverAdapter.setCovers(screenshotCoverList, selectCover);
            // notifyDataSetChanged redraws every cell, without item-level change animations.
            liveSelectCoverAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setSelectCover(String selectCover) {
        // Before the first updateCovers there is no adapter, but the save button below still
        // reflects the selection.
        if (liveSelectCoverAdapter != null) {
            liveSelectCoverAdapter.setSelectCoverUrl(selectCover);
        }

        // A null or empty selection gives the save_live_and_return_to_home_from_avatar text on
        // opacity_3_black. Any selected cover switches to the plain save text on black.
        if (TextUtils.isEmpty(selectCover)) {
            saveCoverDes.setText(R.string.save_live_and_return_to_home_from_avatar);
            saveCover.setBackgroundResource(R.color.opacity_3_black);
        } else {
            saveCoverDes.setText(R.string.save_live_and_return_to_home);
            saveCover.setBackgroundResource(R.color.black);
        }
    }

    @Override
    public void finish() {
        // The activity is null once the fragment is detached, and then nothing is finished.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void finishFragment() {
        if (getFragmentManager() != null) {
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state. The removal can be lost if that state is later restored.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
