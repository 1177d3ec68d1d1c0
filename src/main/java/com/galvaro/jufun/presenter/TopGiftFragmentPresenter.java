/*
 * Builds the week, month and year ranking tabs for one gift direction and hands them to the view's
 * pager. Each tab is a TopFansFragment whose type selects its own request and cache bucket. A
 * RefreshEvent of type 3 refreshes the tab currently shown.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.event.RefreshEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.fragment.TopFansFragment;
import com.galvaro.jufun.view.fragment.TopGiftFragment;
import com.galvaro.jufun.view.fragment.V4BaseRefreshFragment;
import com.galvaro.jufun.view.impl.TopGiftView;

import java.util.ArrayList;
import java.util.List;

public class TopGiftFragmentPresenter extends BasePresenter<TopGiftView> {

    private List<V4BaseRefreshFragment> fragments;

    public void init(TopGiftFragment.TopGiftFragmentType topGiftFragmentType) {
        fragments = new ArrayList<>();
        // GIFT_TO_ME and GIFT_TO_OTHER each add three tabs in week, month, year order. Any other
        // value, including null, leaves the list empty, so the pager gets no tabs.
        if (topGiftFragmentType == TopGiftFragment.TopGiftFragmentType.GIFT_TO_ME) {
            fragments.add(TopFansFragment.getCallingFragment(TopFansFragment.TopFragmentType.GIFT_TO_ME_WEEK));
            fragments.add(TopFansFragment.getCallingFragment(TopFansFragment.TopFragmentType.GIFT_TO_ME_MONTH));
            fragments.add(TopFansFragment.getCallingFragment(TopFansFragment.TopFragmentType.GIFT_TO_ME_YEAR));
        } else if (topGiftFragmentType == TopGiftFragment.TopGiftFragmentType.GIFT_TO_OTHER) {
            fragments.add(TopFansFragment.getCallingFragment(TopFansFragment.TopFragmentType.GIFT_TO_OTHER_WEEK));
            fragments.add(TopFansFragment.getCallingFragment(TopFansFragment.TopFragmentType.GIFT_TO_OTHER_MONTH));
            fragments.add(TopFansFragment.getCallingFragment(TopFansFragment.TopFragmentType.GIFT_TO_OTHER_YEAR));
        }
        // Calls the view without a null check, so a view must be attached before init.
        getMvpView().initViewPager(fragments);
    }

    public void onEventMainThread(RefreshEvent event) {
        // Only refreshType 3 acts. The selected pager index picks the fragment, which relies on
        // the pager keeping the week, month, year order built in init.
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
