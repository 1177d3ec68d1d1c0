/*
 * Lists live alert messages held in Realm results under a titled header with a back button.
 * onCreateView binds views, injects the presenter, and hands it the fragment arguments through
 * init. It then sets up the list and its dividers. The presenter delivers the messages through
 * getRealmMessages: the first call attaches a new adapter, and later calls only redraw it.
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
import com.galvaro.jufun.di.components.DaggerLiveAlertComponent;
import com.galvaro.jufun.di.modules.LiveAlertFragmentMoudle;
import com.galvaro.jufun.presenter.LiveAlertPresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.adapter.LiveAlertAdapter;
import com.galvaro.jufun.view.impl.LiveNoticeView;

import io.realm.RealmResults;

import javax.inject.Inject;

public class LiveAlertFragment extends BaseFragment implements LiveNoticeView {

    @Inject
    LiveAlertPresenter liveNoticePresenter;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.back_icon)
    View backView;

    @BindView(R.id.header_bar_title_text)
    TextView titleView;

    private LiveAlertAdapter liveAlertAdapter;

    private Unbinder unbinder;

    /**
     * Divider image drawn under each row in onDrawOver. It is loaded in initViewData, before the
     * list can draw.
     */
    private Drawable drawable;

    public static LiveAlertFragment getInstance(){
        return new LiveAlertFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.live_alert_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        initView();
        addListener();
        return rootView;
    }

    private void initViewData() {
        DaggerLiveAlertComponent.builder()
                .liveAlertFragmentMoudle(new LiveAlertFragmentMoudle(this))
                .build()
                .inject(this);
        drawable = getResources().getDrawable(R.drawable.live_alert_divider);
        // The raw arguments, possibly null, go to the presenter, which decides what to load.
        liveNoticePresenter.init(getArguments());
    }

    private void initView() {
        titleView.setText(R.string.live_alert);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each row gets 1 dp of bottom space, which is where onDrawOver paints the
                // divider.
                outRect.set(0, 0, 0, SystemUtils.dpToPx(1.0F));
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                int childCount = parent.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    int top = child.getBottom();
                    int bottom = top + SystemUtils.dpToPx(1.0F);
                    // The last visible row's divider spans the full screen width, and the others
                    // start 80 dp in. With three children, rows 0 and 1 are inset and row 2 is
                    // full width.
                    if (i == childCount - 1){
                        drawable.setBounds(0, top, SystemUtils.getScreenWidthPx(), bottom);
                    }else {
                        int left = SystemUtils.dpToPx(80.0F);
                        drawable.setBounds(left, top, SystemUtils.getScreenWidthPx(), bottom);
                    }
                    drawable.draw(c);
                }
            }
        });
    }

    private void addListener(){
        backView.setOnClickListener(v -> getActivity().finish());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unlike LiveActivityFragment, this calls unbind without a null check, relying on
        // onCreateView having run.
        unbinder.unbind();
        liveNoticePresenter.detachView();
        // Dropping the adapter means the next getRealmMessages after a new onCreateView builds a
        // fresh adapter and sets it on the new RecyclerView.
        liveAlertAdapter = null;
    }

    @Override
    public void getRealmMessages(RealmResults<RealmMessage> realmMessages) {
        // The first result creates and attaches the adapter. Afterwards, notifyDataSetChanged
        // redraws the list the existing adapter already holds.
        if (liveAlertAdapter == null){
            liveAlertAdapter = new LiveAlertAdapter(getActivity(), realmMessages);
            recyclerView.setAdapter(liveAlertAdapter);
        }else {
            liveAlertAdapter.notifyDataSetChanged();
        }
    }
}
