/*
 * Loads blacklisted users grouped by key through DataClient, flattens them into one list of header
 * and user rows, and passes that list to the attached view. While a view is attached, the
 * presenter is registered on the default EventBus, and each FollowEvent reloads the whole list on
 * the main thread.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.Stream;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.event.FollowEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.BlackView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlackFragmentPresenter extends BasePresenter<BlackView> {

    /**
     * 分组标题与黑名单用户列表
     */
    private List<Item> items;

    public void init() {
        // A fresh list is made on each call, and the callback clears it again before filling it.
        items = new ArrayList<>();
        DataClient.getBlacks((blacks) -> {
            // A null result or a detached view ends the callback early, so the view keeps its
            // previous rows.
            if (blacks == null || getMvpView() == null) {
                return;
            }
            items.clear();
            // Each map entry adds one PINNED row named by its key, followed by one ARROW row per
            // user. For example, {"A": [u1, u2]} becomes A, u1, u2.
            Stream.of(blacks)
                    .forEach(entry -> {
                        items.add(new Item.Builder().setName(entry.getKey()).setType(Item.Type.PINNED).build());
                        Stream.of(entry.getValue()).forEach(user -> {
                            items.add(new Item.Builder().setUserInfo(user.getRealmData()).setType(Item.Type.ARROW).build());
                        });
                    });
            // The view receives the presenter's own list object rather than a copy.
            getMvpView().init(items);
        }, (code, error, request) -> {

        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FollowEvent followEvent) {
        // Any follow change triggers a full refetch instead of a partial update.
        init();
    }

    @Override
    public void attachView(BlackView mvpView) {
        super.attachView(mvpView);
        // Registration comes after super.attachView, so the view is already attached when events
        // arrive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    public static class Item {

        private final Type type;
        private final String name;

        private RealmUser user;

        private Item(Type type, RealmUser user, String name) {
            this.type = type;
            this.user = user;
            this.name = name;
        }

        public static class Builder {

            private Type type;
            private RealmUser user;
            private String name;

            public Builder setType(Type type) {
                this.type = type;
                return this;
            }

            public Builder setUserInfo(RealmUser user) {
                this.user = user;
                return this;
            }

            public Builder setName(String name) {
                this.name = name;
                return this;
            }

            /**
             * Fields that were never set stay null: header rows have no user, and user rows have
             * no name.
             */
            public Item build() {
                return new Item(type, user, name);
            }
        }

        public Type getType() {
            return type;
        }

        public RealmUser getUserInfo() {
            return user;
        }

        public String getName() {
            return name;
        }

        public enum Type {
            //标题
            PINNED(0),
            // 箭头
            ARROW(1);

            /**
             * The numeric code identifies the row kind, 0 for a header and 1 for a user row.
             */
            Type(int code) {
                this.code = code;
            }

            public final int code;
        }

    }

}
