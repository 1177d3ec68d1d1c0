/*
 * Builds the two lists of an explore-channel editing screen and pushes both to an
 * ExploreChannelView. The first is a catalogue of all tabs grouped under parent headings, and the
 * second is the user's own tab list; each list starts with a HINT row. Once either list arrives,
 * handleSelectItem marks the catalogue entries whose discoverId appears in the user's list,
 * working on a pool thread, and redraws the catalogue on the UI thread. SelectExploreChannelEvent
 * posts add or remove entries in the user's list and swapMyChannel reorders it. uploadChannel
 * sends the list's ids as one comma-joined string, then on success saves the tabs through Config
 * and posts UploadTabEvent.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.data.api.response.ExploreTabs;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.SelectExploreChannelEvent;
import com.galvaro.jufun.event.UploadTabEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.impl.ExploreChannelView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreChannelPresenter extends BasePresenter<ExploreChannelView> {
    /**
     * Catalogue rows: a HINT row, then for each parent group a PINNED heading followed by its ITEM
     * rows; null until handleTabs runs.
     */
    private List<Item> items;
    /**
     * User rows: a HINT row at index 0 followed by ITEM rows; null until handleMyTabs runs, and
     * while it is null, events and uploads do nothing.
     */
    private List<Item> myItems;


    @Override
    public void attachView(ExploreChannelView mvpView) {
        super.attachView(mvpView);
        // Registering here and unregistering in detachView limits event delivery to the time a
        // view is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Appends the event's tab to myItems or removes the row with the same discoverId, then
     * refreshes the user's list on the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectExploreChannelEvent event) {
        ExploreTab exploreTab = event.getExploreTab();
        if (myItems == null) {
            return;
        }
        if (event.isSelect()) {
            // sortNum comes from the list size, which includes the HINT row: with the hint and two
            // tabs the size is 3, so the new tab gets 3; an empty list gives 1.
            if (!myItems.isEmpty()) {
                exploreTab.setSortNum(myItems.size());
            } else {
                exploreTab.setSortNum(1);
            }
            myItems.add(new Item.Builder()
                .setName(exploreTab.getTitle())
                .setGroupType(Item.GroupType.ITEM)
                .setExploreTab(exploreTab)
                .build());
            getMvpView().updateMyTab(myItems);
        } else {
            // Rows without an ExploreTab, such as the HINT row, are skipped before the discoverId
            // comparison.
            Stream<Item> filter = Stream.of(myItems).filter(value -> value.getExploreTab() != null &&
                value.getExploreTab().getDiscoverId() == exploreTab.getDiscoverId());
            Item item = filter.findFirst().get();
            myItems.remove(item);
            getMvpView().updateMyTab(myItems);
        }
    }

    public void initData() {
        // Both requests are issued together and may finish in either order; each handler calls
        // handleSelectItem, which marks rows only once both lists exist.
        DataClient.getExploreTabs(exploreTabs -> handleTabs(exploreTabs),
            (code, error, response) -> {

            });

        DataClient.getUserExploreTabs(exploreTabs -> handleMyTabs(exploreTabs),
            (code, error, response) -> {

            });
    }

    private void handleMyTabs(List<ExploreTab> exploreTabs) {
        // A response that arrives after the view is detached, or after it has lost its context, is
        // dropped.
        if (getMvpView() == null || getMvpView().getContext() == null) {
            return;
        }
        // Replaces the list outright, so any rows added or removed earlier through events are
        // discarded.
        myItems = new ArrayList<>();
        myItems.add(new Item.Builder()
            .setName(KratosApplication.getAppContext().getResources().getString(R.string.explore_my_channel_hint))
            .setGroupType(Item.GroupType.HINT)
            .build());
        Stream.of(exploreTabs).forEach(tab -> myItems.add(new Item.Builder()
            .setName(tab.getTitle())
            .setGroupType(Item.GroupType.ITEM)
            .setExploreTab(tab).build()));
        getMvpView().updateMyTab(myItems);
        handleSelectItem();
    }

    private void handleTabs(List<ExploreTabs> exploreTabs) {
        if (getMvpView() == null || getMvpView().getContext() == null) {
            return;
        }
        items = new ArrayList<>();
        items.add(new Item.Builder()
            .setName(KratosApplication.getAppContext().getResources().getString(R.string.explore_channel_hint))
            .setGroupType(Item.GroupType.HINT)
            .build());
        Stream.of(exploreTabs).forEach(tabs -> {
            // 跳过nearby tab
            if (KratosApplication.getAppContext().getResources().getString(R.string.nearby).equals(tabs.getParent())) {
                return;
            }
            items.add(new Item.Builder()
                .setName(tabs.getParent())
                .setGroupType(Item.GroupType.PINNED)
                .build());
            // Each child of a kept group becomes a selectable ITEM row carrying its ExploreTab.
            Stream.of(tabs.getChild()).forEach(child -> items.add(new Item.Builder()
                .setName(child.getTitle())
                .setGroupType(Item.GroupType.ITEM)
                .setExploreTab(child)
                .build()));
        });
        getMvpView().updateData(items);
        handleSelectItem();
    }

    private void handleSelectItem() {
        // Captures the current catalogue reference and a copy of the user's list, so the
        // background task works on fixed lists even if the fields are reassigned later.
        final List<Item> allItems = items;
        final List<Item> selectedItems = myItems == null ? null : new ArrayList<>(myItems);
        ThreadPool.execute(() -> {
            if (allItems == null || allItems.isEmpty() ||
                selectedItems == null || selectedItems.isEmpty()) {
                return;
            }
            // Nested scan: each catalogue row with a tab is compared against each non-hint user
            // row, and a matching discoverId sets that row selected; rows are set here but never
            // cleared.
            Stream.of(allItems).forEach(item -> {
                // PINNED headings carry no ExploreTab, so the null check skips them as well.
                if (item.getExploreTab() == null
                    || item.groupType == Item.GroupType.HINT) {
                    return;
                }
                Stream.of(selectedItems).forEach(myItem -> {
                    if (myItem.groupType == Item.GroupType.HINT) {
                        return;
                    }
                    if (item.getExploreTab().getDiscoverId() == myItem.getExploreTab().getDiscoverId()) {
                        item.setSelected(true);
                    }
                });
            });
            if (getMvpView() != null) {
                ((BaseActivity) (getMvpView().getContext())).runOnUiThread(() -> {
                    // Checked again inside the posted task because the view may be detached
                    // between posting and running.
                    if (getMvpView() != null) {
                        getMvpView().updateData(allItems);
                    }
                });
            }
        });
    }

    /**
     * Positions index myItems directly, with the HINT row at index 0, and myItems must already be
     * loaded.
     */
    public void swapMyChannel(int oldPosition , int newPosition) {
        Collections.swap(myItems, oldPosition, newPosition);
    }

    public void uploadChannel() {
        if (myItems == null || myItems.isEmpty()) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        List<ExploreTab> list = new ArrayList<>();
        // Ids are appended in list order, so the order set by swapMyChannel is the order uploaded;
        // for example, ids 5 and 9 give "5,9," before the final trim.
        for (Item item : myItems) {
            if (item.groupType == Item.GroupType.HINT) {
                continue;
            }
            builder.append(item.getExploreTab().getDiscoverId() + ",");
            list.add(item.getExploreTab());
        }
        String channel = builder.toString();
        // 去掉末尾的逗号
        if (channel.length() > 0) {
            channel = channel.substring(0, channel.length() - 1);
        }
        DataClient.uploadExploreTabs(channel, aVoid -> {
            // The local save and the UploadTabEvent happen only after the upload call reports
            // success.
            Config.saveExploreTabs(list);
            EventBus.getDefault().post(new UploadTabEvent());
        }, (code, error, response) -> {

        });
    }

    /**
     * One row of either list; the kind and the name are fixed at build time, while the selected
     * flag can change later.
     */
    public static class Item implements Serializable {
        private static final long serialVersionUID = 2643222432584023894L;
        private final GroupType groupType;
        private final String name;
        private boolean isSelected;
        private ExploreTab exploreTab;

        private Item(GroupType groupType, String name, boolean isSelected, ExploreTab exploreTab) {
            this.groupType = groupType;
            this.name = name;
            this.isSelected = isSelected;
            this.exploreTab = exploreTab;
        }

        public GroupType getGroupType() {
            return groupType;
        }
        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return isSelected;
        }
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
        public ExploreTab getExploreTab() {
            return exploreTab;
        }

        public enum GroupType {
            PINNED(0),
            ITEM(1),
            HINT(2);

            /**
             * A fixed int for each row kind, independent of the enum's declaration order.
             */
            public final int code;
            GroupType(int code) {
                this.code = code;
            }
        }

        /**
         * Fields left unset stay null or false; HINT and PINNED rows are built without an
         * ExploreTab.
         */
        public static class Builder {
            private GroupType groupType;
            private String name;
            private boolean isSelected;
            private ExploreTab exploreTab;

            public Builder setGroupType(GroupType groupType) {
                this.groupType = groupType;
                return this;
            }

            public Builder setName(String name) {
                this.name = name;
                return this;
            }

            public Builder setExploreTab(ExploreTab exploreTab) {
                this.exploreTab = exploreTab;
                return this;
            }

            public Builder setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
                return this;
            }

            public Item build() {
                return new Item(groupType, name, isSelected, exploreTab);
            }
        }
    }
}
