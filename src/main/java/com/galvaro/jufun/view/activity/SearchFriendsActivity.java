/*
 * Hosts one of three friend-search screens inside a single container, picked by an integer code
 * carried in the launch intent. getSearchFriendsCallingIntent writes the enum's code into the
 * extras, onCreate reads it back through codeNumOf and adds the matching fragment, and
 * SearchFriendsType keeps the mapping between the two. Every activity result is also forwarded on
 * the default EventBus so the search fragments can receive it.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.annimon.stream.Stream;
import com.galvaro.jufun.R;
import com.galvaro.jufun.event.WeiboSSOResultEvent;
import com.galvaro.jufun.view.fragment.SearchFriendsByOtherWaysFragment;
import com.galvaro.jufun.view.fragment.SearchFriendsNearbyFragment;

import org.greenrobot.eventbus.EventBus;

public class SearchFriendsActivity extends BaseActivity {
    /**
     * Bundle key for the integer SearchFriendsType code; written by getSearchFriendsCallingIntent
     * and read back in onCreate.
     */
    private static final String EXTRA_KEY_TYPE = "extra_key_type";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_activity);

        final Bundle bundle = getIntent().getExtras();

        // The fragment is added only on first creation, because on recreation the framework
        // restores it into the container and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            // Round trip example: WEIBO is stored as 2, codeNumOf(2) returns WEIBO, and the
            // fragment below receives code 2 again.
            SearchFriendsType pageType = SearchFriendsType.codeNumOf(bundle.getInt(EXTRA_KEY_TYPE));
            switch (pageType) {
                case ADDRESS_BOOK:
                case WEIBO:
                    // Only the address-book and Weibo pages set the MAIN status bar here; the
                    // nearby page leaves it as it is.
                    setStatusBar(StatusBarType.MAIN);
                    getFragmentManager()
                            .beginTransaction()
                            .add(R.id.container, SearchFriendsByOtherWaysFragment.getCallingFragment(pageType.code))
                            .commit();
                    break;
                case NEARBY:
                    getFragmentManager()
                            .beginTransaction()
                            .add(R.id.container,
                                    SearchFriendsNearbyFragment.getCallingFragment())
                            .commit();
                    break;

            }
        }
    }

    public static Intent getSearchFriendsCallingIntent(Context context, SearchFriendsType type) {
        Intent intent = new Intent(context, SearchFriendsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_KEY_TYPE, type.code);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is posted as a WeiboSSOResultEvent, whatever the request code, so
        // subscribers must check requestCode and resultCode themselves.
        EventBus.getDefault().post(new WeiboSSOResultEvent(requestCode, resultCode, data));
    }

    public enum SearchFriendsType {
        ADDRESS_BOOK(1),
        WEIBO(2),
        NEARBY(3);
        public final int code;

        SearchFriendsType(int code) {
            this.code = code;
        }

        public static SearchFriendsType codeNumOf(int codeNum) {
            // Linear search over the three constants; a code with no match leaves the Optional
            // empty and get() throws instead of returning null.
            return Stream.of(values()).filter(p -> p.code == codeNum).findFirst().get();
        }
    }

}
