/*
 * Drives a recommended-users screen where every suggested user starts selected and the confirmed
 * selection is followed in one batch request. init fills two collections: items, the rows shown
 * with their checked flag, and users, the ids currently selected. Select-all, cancel-all and
 * RecommendOperationEvent messages change users, and toConfirm joins it into a comma-separated id
 * string before leaving the screen.
 */
package com.galvaro.jufun.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.event.RecommendOperationEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.fragment.RecommendFragment;
import com.galvaro.jufun.view.impl.RecommendView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendFragmentPresenter extends BasePresenter<RecommendView> {

    private List<RecommendFragment.Item> items;
    /**
     * Selected ids in selection order; this list, not the items' flags, decides who is followed on
     * confirm.
     */
    private List<Integer> users;

    public void init() {
        items = new ArrayList<>();
        users = new ArrayList<>();
        DataClient.getRecommend(data -> {
            Stream.of(data).forEach(u -> {
                // Every recommendation arrives checked, so its id also goes into users and
                // confirming without changes follows them all.
                items.add(new RecommendFragment.Item(u.getUserId(), u, true));
                users.add(u.getUserId());
            });

            if (getMvpView() != null) {
              getMvpView().updateList(items);
            }
        }, (code, error, response) -> {
            if (getMvpView() != null) {
              getMvpView().updateList(null);
            }
        });
    }

    public void toConfirm() {
        String ids = userToIds();
        // With nothing selected no follow request is sent, but the navigation below still runs.
        if (!TextUtils.isEmpty(ids)) {
            //一键关注
            DataClient.toFollowBatch(ids, data -> {
                // The request can complete after the activity has finished and the view detached,
                // so the application context is the fallback for the toast.
                Context context = getMvpView() != null ? getMvpView().getContext() : KratosApplication.getAppContext();
                if (context != null)
                  Toast.makeText(context, context.getString(R.string.followed), Toast.LENGTH_SHORT).show();
            }, (code, error, response) -> {
                Context context = getMvpView() != null ? getMvpView().getContext() : KratosApplication.getAppContext();
                if (context != null && error != null)
                  Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            });
        }
        ((BaseActivity) getMvpView().getContext()).getNavigator().navigateToMainTabPages(getMvpView().getContext());
        ((BaseActivity) getMvpView().getContext()).finish();
    }

    /**
     * Assumes the view is attached, as getMvpView() is used without a null check.
     */
    public void toCancelAll() {
        if (users != null) {
            users.clear();
        }
        Stream.of(items).forEach(i -> {
            i.isChecked = false;
        });
        getMvpView().updateList(items);
    }

    public void toSelectAll() {
        if (users != null) {
            users.clear();
        }
        Stream.of(items).forEach(i -> {
            i.isChecked = true;
            // users was cleared first, so each id appears once after select-all even if it was
            // already selected.
            users.add(i.userId);
        });
        getMvpView().updateList(items);
    }

    @Override
    public void attachView(RecommendView mvpView) {
        super.attachView(mvpView);
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    /**
     * Joins ids with commas, e.g. [3, 7, 9] gives "3,7,9"; a null or empty list returns null so
     * toConfirm skips the request.
     */
    private String userToIds() {
        if (users == null || users.isEmpty())
         return null;

        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < users.size(); i++) {
            if (i == 0) {
                ids.append(users.get(i));
            } else {
                ids.append(",").append(users.get(i));
            }
        }

        return ids.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RecommendOperationEvent event) {
        if (users != null) {
            int userId = event.getUserId();
            switch (event.getEventType()) {
                case ADD: {
                    users.add(userId);
                    break;
                }
                case DELETE: {
                    // Boxing makes remove delete the matching id; remove(int) would treat userId
                    // as a list index.
                    users.remove(Integer.valueOf(userId));
                    break;
                }
            }
        }
    }
}
