/*
 * Shows a titled list of praise messages held in Realm, with a back button that closes the hosting
 * activity. Creating the view binds the views, injects a presenter through a Dagger component with
 * this fragment as its view, initializes the presenter with the fragment arguments, and then
 * configures the list. The presenter calls getLiveAttitude with the results. The first call
 * installs the adapter, and later calls only refresh it. Destroying the view unbinds the views and
 * detaches the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.di.components.DaggerLivePraiseComponent;
import com.galvaro.jufun.di.modules.LivePraiseFragmentMoudle;
import com.galvaro.jufun.presenter.LivePraisePresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.adapter.LivePraiseAdapter;
import com.galvaro.jufun.view.impl.LivePraiseView;

import io.realm.RealmResults;

import javax.inject.Inject;

public class LivePraiseFragment extends BaseFragment implements LivePraiseView {
    @Inject
    LivePraisePresenter livePraisePresenter;

    private Unbinder unbinder;
    @BindView(R.id.back_icon)
    View backView;
    @BindView(R.id.header_bar_title_text)
    TextView titleView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Divider image, loaded in initViewData and drawn under every visible row by the item
     * decoration.
     */
    private Drawable drawable;

    private LivePraiseAdapter livePraiseAdapter;

    /**
     * Sets no arguments, so presenter.init later receives whatever getArguments returns for an
     * argument-less fragment.
     */
    public static LivePraiseFragment getInstance() {
        return new LivePraiseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.live_praise_fragment,
                container, false);

        // Order matters here: views are bound first, initViewData must run before anything touches
        // livePraisePresenter, and the list is configured afterwards.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        initView();
        addListener();

        return rootView;
    }

    @Override
    public void getLiveAttitude(RealmResults<RealmMessage> liveAttitudeList) {
        // The adapter keeps the RealmResults from the first call, which Realm updates in place.
        // Later calls therefore only notify the adapter and do not hand over the new argument.
        if (livePraiseAdapter == null) {
            livePraiseAdapter = new LivePraiseAdapter(getActivity(), liveAttitudeList);
            recyclerView.setAdapter(livePraiseAdapter);
        } else {
            livePraiseAdapter.notifyDataSetChanged();
        }
    }

    private void initViewData() {
        // The module receives this fragment as the presenter's view, and inject fills
        // livePraisePresenter, which must happen before init below.
        DaggerLivePraiseComponent.builder()
                .livePraiseFragmentMoudle(new LivePraiseFragmentMoudle(this))
                .build()
                .inject(this);
        drawable = getResources().getDrawable(R.drawable.live_alert_divider);

        livePraisePresenter.init(getArguments());
    }

    private void initView() {
        titleView.setText(R.string.praise_story);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // getItemOffsets reserves a gap of dpToPx(1) below each row, and onDrawOver paints the
        // divider into that gap. For example, if dpToPx(1) gives 3, a row whose bottom is at 300
        // gets a divider from y 300 to 303.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, SystemUtils.dpToPx(1));
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent,
                                   RecyclerView.State state) {
                final int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    final View child = parent.getChildAt(i);
                    final int top = child.getBottom();
                    final int bottom = top + SystemUtils.dpToPx(1);
                    // The last attached child spans the full screen width, while the others start
                    // dpToPx(80) from the left. This is the last visible row, not necessarily the
                    // last item in the data.
                    if (i == childCount - 1) {
                        drawable.setBounds(0, top, SystemUtils.getScreenWidthPx(), bottom);
                    } else {
                        int left = SystemUtils.dpToPx(80);
                        drawable.setBounds(left, top, SystemUtils.getScreenWidthPx(), bottom);
                    }
                    drawable.draw(c);
                }
            }
        });
    }

    private void addListener() {
        backView.setOnClickListener(view -> {
            getActivity().finish();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        livePraisePresenter.detachView();
    }
}
