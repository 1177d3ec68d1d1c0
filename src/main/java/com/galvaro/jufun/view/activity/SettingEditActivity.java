/*
 * Routes to one of many settings-edit screens, all shown in one container, from what the launch
 * intent carries. A Group extra takes priority, then the registration gender flag, then the
 * content type of a settings Item; anything unmatched falls back to the generic edit fragment. The
 * three factory methods each build one of these intent shapes, and the routing runs only on first
 * creation so a restored fragment is not duplicated.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.presenter.SettingFragmentPresenter.Item;
import com.galvaro.jufun.view.fragment.AboutUsFragment;
import com.galvaro.jufun.view.fragment.BlackFragment;
import com.galvaro.jufun.view.fragment.CityEditFragment;
import com.galvaro.jufun.view.fragment.EditNickNameFragment;
import com.galvaro.jufun.view.fragment.GainAndGiftFragment;
import com.galvaro.jufun.view.fragment.LiveStorySettingFragment;
import com.galvaro.jufun.view.fragment.MusclemenFragment;
import com.galvaro.jufun.view.fragment.PrivacyFragment;
import com.galvaro.jufun.view.fragment.SettingEditFragment;
import com.galvaro.jufun.view.fragment.SexEditFragment;

public class SettingEditActivity extends BaseActivity {

    /**
     * Set only by getCallingIntentEditGender; when true, the gender editor opens in its
     * registration variant.
     */
    public static final String EXTRA_IS_REGISTER = "is_edit_register";
    public static final String EXTRA_KEY_SETTING_ITEM = "extra_key_setting_item";
    /**
     * Serialized group read first in onCreate; its presence alone selects SettingEditFragment.
     */
    public static final String EXTRA_GROUP_INFO = "group_info";
    /**
     * Written alongside the group; not read in this class, so the fragment side must use the same
     * key.
     */
    public static final String EXTRA_GROUP_IS_NAME = "group_info_is_name";
    /**
     * Value passed to GainAndGiftFragment under "requestPageCode" when the GIFT_CASH item opens
     * it.
     */
    private static final int REDEEM = 4;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);
        setStatusBar(StatusBarType.MAIN);

        if (savedInstanceState == null) {
            Group group = (Group) getIntent().getSerializableExtra(SettingEditActivity.EXTRA_GROUP_INFO);
            // Group check runs before anything else, so an intent carrying both a group and an
            // item opens the group editor.
            if (group != null) {
                getFragmentManager().beginTransaction().add(R.id.container, new SettingEditFragment()).commit();
            } else {
                boolean isEditGender = getIntent().getBooleanExtra(EXTRA_IS_REGISTER, false);
                // Gender editing from registration passes true; the settings-item path below
                // passes false for the same fragment.
                if (isEditGender) {
                    SexEditFragment sexEditFragment = SexEditFragment.getInstance(true);
                    getFragmentManager().beginTransaction().add(R.id.container, sexEditFragment).commit();
                } else {
                    // getExtras() is dereferenced here, so this path relies on the intent carrying
                    // at least one extra.
                    Item item = (Item) getIntent().getExtras().get(EXTRA_KEY_SETTING_ITEM);
                    // Each branch repeats the null check, so a missing item skips every branch and
                    // reaches the final fallback.
                    if (item != null && item.getContentType().equals(Item.ContentType.GENDER)) {
                        SexEditFragment sexEditFragment = SexEditFragment.getInstance(false);
                        getFragmentManager().beginTransaction().add(R.id.container, sexEditFragment).commit();
                    } else if (item != null && item.getContentType().equals(Item.ContentType.BLACK_MANAGE)) {
                        getFragmentManager().beginTransaction().add(R.id.container, BlackFragment.getCallingFragment()).commit();
                    } else if (item != null && item.getContentType().equals(Item.ContentType.MUSCLEMEN_MANAGE)) {
                        getFragmentManager().beginTransaction().add(R.id.container, MusclemenFragment.getCallingFragment()).commit();
                    } else if (item != null && item.getContentType().equals(Item.ContentType.CITY)) {
                        getFragmentManager().beginTransaction().add(R.id.container, new CityEditFragment()).commit();
                    } else if (item != null && item.getContentType().equals(Item.ContentType.PRIVACY_PERMISSION_NEGOTIATE)){
                        getFragmentManager().beginTransaction().add(R.id.container, new PrivacyFragment()).commit();
                    } else if (item !=null && item.getContentType().equals(Item.ContentType.ABOUT)){
                        getFragmentManager().beginTransaction().add(R.id.container, new AboutUsFragment()).commit();
                    }else if(item !=null && item.getContentType().equals(Item.ContentType.NICK_NAME)){
                        getFragmentManager().beginTransaction().add(R.id.container, new EditNickNameFragment()).commit();
                    }else if(item !=null && item.getContentType().equals(Item.ContentType.GIFT_CASH)){
                        Bundle bundle = new Bundle();
                        String REQUEST_PAGE_CODE = "requestPageCode";
                        // The key string here must match the one GainAndGiftFragment reads from
                        // its arguments.
                        bundle.putInt(REQUEST_PAGE_CODE,REDEEM);
                        GainAndGiftFragment gainAndGiftFragment = new GainAndGiftFragment();
                        gainAndGiftFragment.setArguments(bundle);
                        getFragmentManager().beginTransaction().add(R.id.container, gainAndGiftFragment).commit();
                    }else if (item !=null && item.getContentType().equals(Item.ContentType.LIVE_STORY_SETTING)){
                        getFragmentManager().beginTransaction().add(R.id.container,new LiveStorySettingFragment()).commit();
                    }else {
                        // Reached for a null item or any content type not listed above, for
                        // example a settings row with no dedicated screen.
                        getFragmentManager().beginTransaction().add(R.id.container, new SettingEditFragment()).commit();
                    }
                }
            }
        }
    }


    /**
     * Intent for the Item-driven branches; the group and gender extras are left unset, so both
     * earlier checks fail.
     */
    public static Intent getCallingIntent(Context context, Item item) {
        Intent intent = new Intent(context, SettingEditActivity.class);
        intent.putExtra(EXTRA_KEY_SETTING_ITEM, item);
        return intent;
    }

    /**
     * Group intent; because the group is checked first, isName travels only as data for the
     * fragment.
     */
    public static Intent getCallingIntent(Context context, Group group, boolean isName) {
        Intent intent = new Intent(context, SettingEditActivity.class);
        intent.putExtra(EXTRA_GROUP_IS_NAME, isName);
        intent.putExtra(EXTRA_GROUP_INFO, group);
        return intent;
    }

    public static Intent getCallingIntentEditGender(Context context) {
        Intent intent = new Intent(context, SettingEditActivity.class);
        intent.putExtra(EXTRA_IS_REGISTER, true);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
