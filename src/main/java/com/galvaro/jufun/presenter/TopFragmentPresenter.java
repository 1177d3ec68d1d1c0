/*
 * Builds the three top-level ranking tabs (gifts received, gifts sent and fans) and hands them to
 * the view's pager. A RefreshEvent of type 3 refreshes only the tab currently selected.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.event.RefreshEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.fragment.TopFansFragment;
import com.galvaro.jufun.view.fragment.TopGiftFragment;
import com.galvaro.jufun.view.fragment.V4BaseRefreshFragment;
import com.galvaro.jufun.view.impl.TopView;

import java.util.ArrayList;
import java.util.List;

public class TopFragmentPresenter extends BasePresenter<TopView> {

    private List<V4BaseRefreshFragment> fragments;

    public void init() {
        fragments = new ArrayList<>();
        fragments.add(TopGiftFragment.getCallingFragment(TopGiftFragment.TopGiftFragmentType.GIFT_TO_ME));
        fragments.add(TopGiftFragment.getCallingFragment(TopGiftFragment.TopGiftFragmentType.GIFT_TO_OTHER));
        fragments.add(TopFansFragment.getCallingFragment(TopFansFragment.TopFragmentType.FANS));
        // Calls the view without a null check, so init needs a view already attached.
        getMvpView().initViewPager(fragments);
    }

    public void onEventMainThread(RefreshEvent event) {
        // Only refreshType 3 acts. The pager's current index is used directly as an index into
        // fragments, so pager order must match the order in which the tabs were added here.
        if (event.refreshType == 3 && null != getMvpView()) {
            int position = getMvpView().getCurrentItem();
            fragments.get(position).refresh();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
    }

}
