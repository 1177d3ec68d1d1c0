/*
 * Hosts four content fragments in one container. It switches by hiding the visible fragment and
 * showing or adding the chosen one. Tab taps, startLoad and the MainTabPageView calls all route
 * through setTabStates, addChild and showChild, which share children and currentChild. onCreate
 * also starts work tied to this screen's life: a Realm query of unread sessions that drives the
 * message dot, a connectivity receiver, the socket, and the grade and config downloads. Subscribed
 * EventBus handlers drive the broadcast bar and the unread count, and onDestroy releases the
 * receiver, the Realm listener, the Realm and the bindings.
 */
package com.galvaro.jufun.view.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.NetworkChangedEvent;
import com.galvaro.jufun.event.RefreshEvent;
import com.galvaro.jufun.event.ShowBroadcastEvent;
import com.galvaro.jufun.event.UnReadNumEvent;
import com.galvaro.jufun.presenter.MessageFragmentPresenter;
import com.galvaro.jufun.receiver.ConnectionReceiver;
import com.galvaro.jufun.receiver.process.ChatPushUriProcessor;
import com.galvaro.jufun.receiver.process.FocusUserProcessor;
import com.galvaro.jufun.util.view.MarqueTextView;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.PopRelativeLayout;
import com.galvaro.jufun.view.customview.UnReadFansView;
import com.galvaro.jufun.view.fragment.AvatarFragment;
import com.galvaro.jufun.view.fragment.ExploreFragment;
import com.galvaro.jufun.view.fragment.HomeFragment;
import com.galvaro.jufun.view.fragment.MessageFragment;
import com.galvaro.jufun.view.impl.MainTabPageView;

import java.util.EnumMap;
import java.util.Map;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: home, discover, message and profile tabs, the start-broadcasting tab and the
 * global broadcast bar.
 */
public class MainTabPageActivity extends BaseActivity implements MainTabPageView {

    @BindView(R.id.home_tab)
    RelativeLayout homeTab;
    @BindView(R.id.discover_tab)
    RelativeLayout discoverTab;
    @BindView(R.id.live_tab)
    RelativeLayout liveTab;
    @BindView(R.id.message_tab)
    RelativeLayout messageTab;
    @BindView(R.id.profile_tab)
    RelativeLayout profileTab;
    @BindView(R.id.discover_tab_icon)
    ImageView discoverTabIcon;
    @BindView(R.id.home_tab_icon)
    ImageView homeTabIcon;
    @BindView(R.id.message_tab_icon)
    ImageView messageTabIcon;
    @BindView(R.id.unread_num)
    UnReadFansView unreadNum;
    @BindView(R.id.profile_tab_icon)
    ImageView profileTabIcon;
    @BindView(R.id.live_tab_icon)
    PopRelativeLayout liveTabIcon;
    @BindView(R.id.unread_view)
    View unreadView;
    @BindView(R.id.home_tab_text)
    KratosTextView homeTabText;
    @BindView(R.id.discover_tab_text)
    KratosTextView discoverTabText;
    @BindView(R.id.message_tab_text)
    KratosTextView messageTabText;
    @BindView(R.id.profile_tab_text)
    KratosTextView profileTabText;
    @BindView(R.id.include_marquee_broadcast)
    View includeMarqueeBroadcast;
    @BindView(R.id.broadcast_content)
    MarqueTextView broadcastContent;

    public enum PagesTabType {
        HOME, DISCOVER, MESSAGE, PROFILE
    }

    /**
     * Tab fragments that have been created, keyed by tab and filled lazily by setTabStates. Once
     * added, a fragment stays here and in the container; later selections only hide or show it.
     */
    private final Map<PagesTabType, Fragment> children = new EnumMap<>(PagesTabType.class);
    /**
     * The fragment now visible. It is null only before the first tab is set, and addChild and
     * showChild hide it before switching.
     */
    private Fragment currentChild;
    private Unbinder unbinder;
    private final ConnectionReceiver connectionReceiver = new ConnectionReceiver();
    /**
     * Opened in onCreate and closed in onDestroy. The unread query results and their listener
     * belong to this instance, so they are removed before it closes.
     */
    private Realm realm;
    private RealmResults<RealmSessionDetail> unreadSessionDetails;
    private RealmChangeListener unreadChangeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_tab_page_activity);
        unbinder = ButterKnife.bind(this);
        // Home and discover reload their page when tapped while already shown (RefreshEvent 1 and
        // 2); the message and profile tabs only switch. Both the live tab and its icon open the
        // create-live screen.
        homeTab.setOnClickListener(v -> onTabClick(PagesTabType.HOME, 1));
        discoverTab.setOnClickListener(v -> onTabClick(PagesTabType.DISCOVER, 2));
        messageTab.setOnClickListener(v -> setTabStates(PagesTabType.MESSAGE));
        profileTab.setOnClickListener(v -> setTabStates(PagesTabType.PROFILE));
        liveTab.setOnClickListener(v -> openLive(false, 0));
        liveTabIcon.setOnClickListener(v -> openLive(false, 0));
        // Shows the home tab, creating HomeFragment on this first call.
        startLoad();
        // The message tab's dot: a session of the message list (those "mark all read" clears) has
        // unread messages.
        realm = Realm.getDefaultInstance();
        unreadSessionDetails = MessageFragmentPresenter.findUnreadSessions(realm);
        // The listener is kept in a field so onDestroy can remove it. It fires only when the
        // results change, so the next line sets the dot's initial state.
        unreadSessionDetails.addChangeListener(unreadChangeListener = changed -> showUnreadMessageView(!unreadSessionDetails.isEmpty()));
        showUnreadMessageView(!unreadSessionDetails.isEmpty());
        // The session's socket (chat, room alerts, force-offline, upgrades) runs from the main tabs on.
        DataClient.initSocket();
        // Network changes reach the message list and the chats (NetworkChangedEvent).
        connectionReceiver.setListener(connect -> EventBus.getDefault().post(new NetworkChangedEvent()));
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(connectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // The user grades (levels and their rights, e.g. gifts in rooms) are cached for the screens that read them.
        DataClient.getGrade(userGrades -> {
            Config.saveUserGradeList(userGrades);
            KratosApplication.setUserGrades(userGrades);
        }, (code, msg, error) -> {
        });
        // The server's settings (withdrawal notes, room likes and kicks...) are cached for the screens that read them.
        DataClient.getConfigs(Config::saveServerConfig, null);
        // Handles the uri this screen was launched with; onNewIntent covers uris that arrive while
        // it already exists.
        openPushUri(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        openPushUri(intent);
    }

    /**
     * A chat or focus-user notification opens this screen with its push uri; the screen it names
     * opens on top.
     */
    private void openPushUri(Intent intent) {
        // Only VIEW intents with data are handled. The chat processor is tried first, and the
        // focus-user processor only when it yields no intent; if neither recognises the uri,
        // nothing opens.
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            Intent target = ChatPushUriProcessor.parserUriToIntent(this, intent.getData());
            if (target == null) {
                target = FocusUserProcessor.parserUriToIntent(this, intent.getData());
            }
            if (target != null) {
                startActivity(target);
            }
        }
    }

    /**
     * A tap on the tab already shown reloads its page (RefreshEvent of the given type).
     */
    private void onTabClick(PagesTabType tag, int refreshType) {
        // Example: with home shown, tapping home finds currentChild equal to children.get(HOME)
        // and posts RefreshEvent(1). With discover shown, the same tap switches to home instead.
        if (currentChild != null && currentChild == children.get(tag)) {
            EventBus.getDefault().post(new RefreshEvent(refreshType));
        } else {
            setTabStates(tag);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void startLoad() {
        setTabStates(PagesTabType.HOME);
    }

    @Override
    public void setTabStates(PagesTabType tag) {
        // Each tab's fragment is created once, through its getCallingFragment, on its first
        // selection; later selections show the cached one. HOME is the switch's default branch.
        Fragment child = children.get(tag);
        if (child == null) {
            switch (tag) {
                case DISCOVER:
                    child = ExploreFragment.getCallingFragment();
                    break;
                case MESSAGE:
                    child = MessageFragment.getCallingFragment();
                    break;
                case PROFILE:
                    child = AvatarFragment.getCallingFragment();
                    break;
                default:
                    child = HomeFragment.getCallingFragment();
                    break;
            }
            addChild(child, tag);
        } else {
            showChild(child);
        }
        // Exactly one of the four icon and text pairs is marked selected. The live tab has no
        // selected state.
        homeTabIcon.setSelected(tag == PagesTabType.HOME);
        homeTabText.setSelected(tag == PagesTabType.HOME);
        discoverTabIcon.setSelected(tag == PagesTabType.DISCOVER);
        discoverTabText.setSelected(tag == PagesTabType.DISCOVER);
        messageTabIcon.setSelected(tag == PagesTabType.MESSAGE);
        messageTabText.setSelected(tag == PagesTabType.MESSAGE);
        profileTabIcon.setSelected(tag == PagesTabType.PROFILE);
        profileTabText.setSelected(tag == PagesTabType.PROFILE);
    }

    @Override
    public void addChild(Fragment child, PagesTabType tag) {
        children.put(tag, child);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (currentChild != null) {
            transaction.hide(currentChild);
        }
        // The fragment tag is the tab's enum name. commitAllowingStateLoss lets a switch happen
        // even after the activity state is saved, though such a change may not be restored.
        transaction.add(R.id.container, child, tag.name()).commitAllowingStateLoss();
        currentChild = child;
    }

    @Override
    public void showChild(Fragment child) {
        // Showing the fragment that is already visible does nothing.
        if (child != currentChild) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            if (currentChild != null) {
                transaction.hide(currentChild);
            }
            transaction.show(child).commitAllowingStateLoss();
            currentChild = child;
        }
    }

    @Override
    public void openLive(boolean forRecord, int keyboardHeight) {
        // The parameters are not used; the call always navigates to the create-live screen.
        getNavigator().navigateCreateToLive(this);
    }

    @Override
    public void changeUnReadNum(int num) {
        // The count badge shows only for a positive number. Zero or a negative number hides it and
        // leaves its shown number unchanged.
        unreadNum.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
        if (num > 0) {
            unreadNum.setNum(num);
        }
    }

    @Override
    public void showUnreadMessageView(boolean isVisible) {
        unreadView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showBroadcast(SpannableString broadcastString) {
        // An empty or null text leaves the bar as it is; only doneBroadcast hides it.
        if (!TextUtils.isEmpty(broadcastString)) {
            includeMarqueeBroadcast.setVisibility(View.VISIBLE);
            broadcastContent.setText(broadcastString);
        }
    }

    @Override
    public void doneBroadcast() {
        includeMarqueeBroadcast.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ShowBroadcastEvent event) {
        // An event with an empty message hides the bar, so the one event type both shows and
        // clears the broadcast.
        if (!TextUtils.isEmpty(event.getBroadcastMessage())) {
            showBroadcast(event.getBroadcastMessage());
        } else {
            doneBroadcast();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UnReadNumEvent event) {
        changeUnReadNum(event.unReadNum);
    }

    @Override
    protected void onDestroy() {
        // Teardown order: the receiver first, then the Realm listener, then the Realm that owns
        // those results, with the views unbound last.
        super.onDestroy();
        unregisterReceiver(connectionReceiver);
        if (unreadSessionDetails != null && unreadChangeListener != null) {
            unreadSessionDetails.removeChangeListener(unreadChangeListener);
        }
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MainTabPageActivity.class);
    }
}
