/*
 * Screen listing black items in a RecyclerView with pinned headers, or an empty view when there
 * are none. onCreateView binds the views, injects the presenter through DaggerBlackComponent and
 * calls its init. The list then reaches the screen through init(List), a BlackView method, which
 * chooses between the two views. The back icon and finish both close the host activity.
 * onDestroyView unbinds the views before detaching the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.di.components.DaggerBlackComponent;
import com.galvaro.jufun.di.modules.BlackFragmentMoudle;
import com.galvaro.jufun.presenter.BlackFragmentPresenter;
import com.galvaro.jufun.view.adapter.BlackPageAdapter;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.decoration.PinnedHeaderItemDecoration;
import com.galvaro.jufun.view.impl.BlackView;

import java.util.List;

import javax.inject.Inject;

public class BlackFragment extends BaseFragment implements BlackView {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.header_view)
    RelativeLayout headerView;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitle;

    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.empty_view_img)
    ImageView emptyImg;
    @BindView(R.id.empty_view_des)
    NormalTypeFaceTextView emptyDes;

    @Inject
    BlackFragmentPresenter blackFragmentPresenter;

    @BindView(R.id.back_icon)
    ImageView backIcon;
    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.single_recyclerview_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private void addListener() {
        // Closes the whole host activity rather than popping this fragment.
        backIcon.setOnClickListener((view) -> getActivity().finish());
    }

    private void initViewData() {
        // Injection must come before the presenter call two lines below.
        DaggerBlackComponent.builder().blackFragmentMoudle(new BlackFragmentMoudle(this)).build().inject(this);
        headerBarTitle.setText(R.string.black_manager);
        blackFragmentPresenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Views are unbound before the presenter is detached; unbind throws if called twice on the
        // same binding.
        blackFragmentPresenter.detachView();
    }

    /**
     * Plain factory; unlike BindPhoneFragment it sets no arguments.
     */
    public static BlackFragment getCallingFragment() {
        return new BlackFragment();
    }

    /**
     * The list must not be null, since isEmpty is called on it directly.
     */
    @Override
    public void init(final List<BlackFragmentPresenter.Item> blackItems) {
        // Empty list: the recycler is hidden and the empty view shows its image and text.
        if (blackItems.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyImg.setImageResource(R.drawable.empty_message);
            emptyDes.setText(R.string.black_empty_text);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // Non-empty list: a new adapter, linear layout manager and pinned-header decoration
            // are attached. setHasFixedSize tells RecyclerView that adapter changes do not alter
            // its own size, and over-scroll effects are turned off.
            final BlackPageAdapter mAdapter = new BlackPageAdapter(getActivity(), blackItems);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new PinnedHeaderItemDecoration());
            recyclerView.setAdapter(mAdapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }
    }

    /**
     * Closes the host activity; the getActivity check covers a detached fragment.
     */
    @Override public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
