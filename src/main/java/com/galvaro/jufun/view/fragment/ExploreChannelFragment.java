/*
 * Shows two channel lists inside one fragment, switched by two header text views: a list of all
 * channels with a pinned-header decoration, and a "my channel" list whose rows can be reordered by
 * dragging. The Dagger component injects the presenter in initViewData, and only then does
 * initData run. The updateData and updateMyTab view callbacks each build their list's adapter,
 * layout manager and decoration on the first call, and later calls only replace the items. Drag
 * moves reach itemTouchOnMove, which asks the presenter to swap two entries and tells the adapter
 * how the rows moved. The back icon and the back press both call uploadChannel, and onDestroyView
 * resets the adapters and the decoration flag so the next view is built from scratch.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.di.components.DaggerExploreChannelFragmentComponent;
import com.galvaro.jufun.di.modules.ExploreChannelFragmentModule;
import com.galvaro.jufun.presenter.ExploreChannelPresenter;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.ExploreChannelAdapter;
import com.galvaro.jufun.view.adapter.ExploreMyChannelAdapter;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.decoration.PinnedHeaderItemDecoration;
import com.galvaro.jufun.view.customview.dragRecyclerview.CallbackItemTouch;
import com.galvaro.jufun.view.customview.dragRecyclerview.MyItemTouchHelperCallback;
import com.galvaro.jufun.view.impl.ExploreChannelView;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements ExploreChannelView so the presenter can push lists and finish the screen, and
 * CallbackItemTouch so the drag callback created in updateMyTab can report moves back here.
 */
public class ExploreChannelFragment extends BaseFragment implements ExploreChannelView,CallbackItemTouch {

    private Unbinder unbinder;
    @Inject
    ExploreChannelPresenter presenter;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.setting_recyclerview)
    RecyclerView settingRecyclerview;
    @BindView(R.id.textview_custom_channel)
    NormalTypeFaceTextView textviewCustomChannel;
    @BindView(R.id.textview_my_channel)
    NormalTypeFaceTextView textviewMyChannel;
    @BindView(R.id.my_channel_recyclerview)
    RecyclerView myChannelRecyclerview;

    private ExploreChannelAdapter adapter;
    private ExploreMyChannelAdapter myChanneladapter;
    private Handler handler = new Handler();
    /**
     * Created in updateData and kept in a field so the scroll listener can remove and re-add the
     * same instance.
     */
    private PinnedHeaderItemDecoration allChannelItemDecoration;
    /**
     * Starts true because updateData attaches the decoration as soon as it creates it, and the
     * flag must always match whether that decoration is attached.
     */
    private boolean isAllDecorationAdded = true;//是否添加了分割线,防止重复添加 //for PinnedHeaderItemDecoration

    /**
     * Takes no arguments, so the fragment carries no arguments Bundle.
     */
    public static ExploreChannelFragment getInstance() {
        return new ExploreChannelFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.explore_channel_fragment, container, false);
        // Binding has to come first, because addListener sets listeners on the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private void initViewData() {
        // The injected presenter stays null until this inject call returns, so presenter.initData
        // must come after it.
        DaggerExploreChannelFragmentComponent.builder().exploreChannelFragmentModule(new ExploreChannelFragmentModule(this)).build().inject(this);
        presenter.initData();

    }

    private void addListener() {
        backIcon.setOnClickListener(v -> {
            // Uploads the channel changes before the activity closes, so the edits are sent on
            // this exit path too.
            presenter.uploadChannel();
            getActivity().finish();
        });

        textviewCustomChannel.setOnClickListener(v -> {
            // Switching tabs only flips visibility and the header styling, so both lists keep
            // their adapters and scroll positions.
            settingRecyclerview.setVisibility(View.VISIBLE);
            myChannelRecyclerview.setVisibility(View.GONE);
            textviewMyChannel.setBackgroundResource(R.drawable.titlebar_unselect_bg_right);
            textviewCustomChannel.setBackgroundResource(R.drawable.titlebar_select_bg_left);
            textviewMyChannel.setTextColor(getResources().getColor(R.color.main_pink));
            textviewCustomChannel.setTextColor(getResources().getColor(R.color.white));
        });

        textviewMyChannel.setOnClickListener(v -> {
            settingRecyclerview.setVisibility(View.GONE);
            myChannelRecyclerview.setVisibility(View.VISIBLE);
            textviewCustomChannel.setBackgroundResource(R.drawable.titlebar_unselect_bg_left);
            textviewMyChannel.setBackgroundResource(R.drawable.titlebar_select_bg_right);
            textviewCustomChannel.setTextColor(getResources().getColor(R.color.main_pink));
            textviewMyChannel.setTextColor(getResources().getColor(R.color.white));
        });

        ((BaseActivity)getActivity()).addOnBackPressedListener(()->{
            // Uploads on the hardware back press as well, matching the back icon.
            presenter.uploadChannel();
            return false;
        });

        settingRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scroll callbacks can still arrive after the fragment has left its activity, so
                // this guard keeps getResources-style work off a detached fragment.
                if(getActivity()!=null) {
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    // For example, while row 0 is at the top the decoration is removed, and once
                    // row 1 or a later row reaches the top it is added again.
                    int firstVisibleItemPosition = manager.getPosition(manager.getChildAt(0));
                    if(firstVisibleItemPosition>0) {
                        // The flag keeps the same decoration from being added twice, which would
                        // draw the pinned header twice.
                        if (!isAllDecorationAdded) {
                            settingRecyclerview.addItemDecoration( allChannelItemDecoration );
                            isAllDecorationAdded = true;
                        }
                    }else {
                        if (isAllDecorationAdded) {
                            settingRecyclerview.removeItemDecoration( allChannelItemDecoration );
                            isAllDecorationAdded = false;
                        }
                    }
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The next view gets its own adapters and decoration from updateData and updateMyTab.
        adapter = null;
        myChanneladapter = null;
        // Set back to true because the next updateData call attaches a fresh decoration straight
        // away.
        isAllDecorationAdded = true;
        // Detaching the presenter last means it no longer calls into this view once the bindings
        // are gone.
        presenter.detachView();
    }


    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void updateData(List<ExploreChannelPresenter.Item> items) {
        // A null adapter marks the first call for this view, so the list is configured only once
        // per view.
        if (adapter == null) {
            adapter = new ExploreChannelAdapter(getActivity(), items);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            settingRecyclerview.setLayoutManager(manager);
            settingRecyclerview.setItemAnimator(new DefaultItemAnimator());
            // This is the decoration the scroll listener toggles, so it must be stored before it
            // is added.
            allChannelItemDecoration = new PinnedHeaderItemDecoration( );
            settingRecyclerview.addItemDecoration( allChannelItemDecoration );
            settingRecyclerview.setHasFixedSize(true);
            settingRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            settingRecyclerview.setAdapter(adapter);

        } else {
            // Later calls keep the existing adapter, layout manager and decoration and only swap
            // in the new list.
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateMyTab(List<ExploreChannelPresenter.Item> items) {
        if (myChanneladapter == null) {
            myChanneladapter = new ExploreMyChannelAdapter(getActivity(), items);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            myChannelRecyclerview.setLayoutManager(manager);
            myChannelRecyclerview.setItemAnimator(new DefaultItemAnimator());
            // This decoration is not kept in a field, so it stays attached for the life of this
            // list.
            myChannelRecyclerview.addItemDecoration(new PinnedHeaderItemDecoration());
            myChannelRecyclerview.setHasFixedSize(true);
            myChannelRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            myChannelRecyclerview.setAdapter(myChanneladapter);

            // The callback is given this fragment, so every drag step ends up in itemTouchOnMove.
            ItemTouchHelper.Callback callback = new MyItemTouchHelperCallback(this);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper( callback );
            itemTouchHelper.attachToRecyclerView( myChannelRecyclerview );
            // The adapter keeps the helper that is attached to this list.
            myChanneladapter.setItemTouchHelper(itemTouchHelper);
        } else {
            myChanneladapter.setItems(items);
            myChanneladapter.notifyDataSetChanged();
        }
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void itemTouchOnMove(int oldPosition, int newPosition) {
        // Rows 0 and 1 are fixed: a drag that starts on them is ignored, and a drop onto them is
        // moved to row 2. For example, a move from 5 to 0 becomes a move from 5 to 2.
        if (oldPosition == 0 || oldPosition == 1) {
            return;
        } else if (newPosition == 0 || newPosition == 1) {
            newPosition = 2;
        }
        presenter.swapMyChannel(oldPosition, newPosition);
        myChanneladapter.notifyItemMoved(oldPosition, newPosition);
        if (Math.abs(oldPosition - newPosition) > 1) {
            // The two notifications together describe a swap. With old 5 and new 2, the first call
            // moves row 5 to 2 and shifts rows 2 to 4 down by one. The row that was at 2 is then
            // at 3, and moving 3 to 5 puts it where the dragged row was. When the rows are
            // adjacent, one move is already a swap.
            int displaced = newPosition < oldPosition ? newPosition + 1 : newPosition - 1;
            myChanneladapter.notifyItemMoved(displaced, oldPosition);
        }
    }
}
