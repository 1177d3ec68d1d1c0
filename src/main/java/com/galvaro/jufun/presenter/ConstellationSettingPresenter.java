/*
 * Builds the constellation picker's data: a fixed list of sixteen rows, four PINNED group headers
 * each followed by three ITEM signs. It hands that list to the view, then preselects the row whose
 * localized text equals the "constellation" intent extra. While a view is attached the presenter
 * is registered with EventBus, and each SelectConstellationEvent shows a success toast.
 */
package com.galvaro.jufun.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.galvaro.jufun.R;
import com.galvaro.jufun.event.SelectConstellationEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.ConstellationView;
import com.galvaro.jufun.view.toast.Toast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConstellationSettingPresenter extends BasePresenter<ConstellationView> {
    /**
     * Rebuilt from scratch on each initData call; it is null until the first call.
     */
    private List<Item> items;

    @Override
    public void attachView(ConstellationView mvpView) {
        super.attachView(mvpView);
        // Registration happens only after the view is attached. It is undone in detachView;
        // without that, EventBus keeps a reference to this presenter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectConstellationEvent event) {
        Toast.showShortToast(R.string.constellation_set_success);
    }

    /**
     * The view must already be attached, since getMvpView() results are called directly.
     */
    public void initData(Activity act) {
        Intent intent = act.getIntent();
        // When the extra is absent this is null, and the selection step below is skipped.
        String constellation = intent.getStringExtra("constellation");

        items = new ArrayList<>();

        // Order matters: indices in this list are the positions the view shows and selects.
        items.add(new Item.Builder().setNameId(R.string.constellation_type_fire).setGroupType(Item.GroupType.PINNED).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Aries).setGroupType(Item.GroupType.ITEM).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Leo).setGroupType(Item.GroupType.ITEM).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Sagittarius).setGroupType(Item.GroupType.ITEM).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_type_soil).setGroupType(Item.GroupType.PINNED).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Capricorn).setGroupType(Item.GroupType.ITEM).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Taurus).setGroupType(Item.GroupType.ITEM).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Virgo).setGroupType(Item.GroupType.ITEM).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_type_wind).setGroupType(Item.GroupType.PINNED).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Libra).setGroupType(Item.GroupType.ITEM).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Aquarius).setGroupType(Item.GroupType.ITEM).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Gemini).setGroupType(Item.GroupType.ITEM).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_type_water).setGroupType(Item.GroupType.PINNED).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Pisces).setGroupType(Item.GroupType.ITEM).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Cancer).setGroupType(Item.GroupType.ITEM).build());
        items.add(new Item.Builder().setNameId(R.string.constellation_Scorpio).setGroupType(Item.GroupType.ITEM).build());

        // The whole list is given to the view before any selection, and setSelectPosition later
        // receives an index into this same list.
        getMvpView().updateData(items);

        if (!TextUtils.isEmpty(constellation)) {
            for (int i = 0; i < items.size(); i++) {
                // Compares against the resolved string, so the extra must equal the localized text
                // exactly; header rows are compared too. Example: an extra equal to the
                // constellation_Leo text stops the loop at i = 2. With no match, no selection is
                // set.
                if (constellation.equals(act.getResources().getString(items.get(i).getNameId()))) {
                    getMvpView().setSelectPosition(i);
                    break;
                }
            }
        }
    }

    /**
     * One row: either a group header or a selectable sign, identified by a string resource id
     * rather than by text.
     */
    public static class Item implements Serializable {

        private static final long serialVersionUID = 2643222432584023894L;

        public enum GroupType {
            PINNED(0),
            ITEM(1);

            /**
             * Numeric form of the row kind: 0 for headers, 1 for signs.
             */
            public final int code;

            GroupType(int code) {
                this.code = code;
            }
        }

        private final GroupType groupType;
        private final int nameId;
        /**
         * Unlike the other fields this one is mutable; initData never sets it, so every row starts
         * out false.
         */
        private boolean isSelected;

        private Item(GroupType groupType, int nameId, boolean isSelected) {
            this.groupType = groupType;
            this.nameId = nameId;
            this.isSelected = isSelected;
        }

        public GroupType getGroupType() {
            return groupType;
        }

        public int getNameId() {
            return nameId;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        /**
         * Fields left unset keep their defaults: a null group type, nameId 0 and false.
         */
        public static class Builder {
            private GroupType groupType;
            private int nameId;
            private boolean isSelected;

            public Builder setGroupType(final GroupType groupType) {
                this.groupType = groupType;
                return this;
            }

            public Builder setNameId(final int nameId) {
                this.nameId = nameId;
                return this;
            }

            public Builder setIsSelected(final boolean isSelected) {
                this.isSelected = isSelected;
                return this;
            }

            /**
             * Nothing is validated, so building without setGroupType gives an Item whose
             * getGroupType returns null.
             */
            public Item build() {
                return new Item(groupType, nameId, isSelected);
            }
        }
    }
}
