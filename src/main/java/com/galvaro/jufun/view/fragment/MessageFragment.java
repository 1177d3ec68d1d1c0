/*
 * Hosts the message screen: a two-page pager for group and session lists with a tab bar, search,
 * create-group and clear-unread controls. `onCreateView` binds the views, injects the presenter,
 * sets the initial connection label and attaches the presenter, which later calls back into
 * `initViewPager`. Network changes go through `networkChanged`, which moves the session tab label
 * through a small state machine using delayed runnables on a shared handler. `onDestroyView`
 * cancels those runnables before unbinding and detaching the presenter.
 */
package com.galvaro.jufun.view.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.di.components.DaggerMessageFragmentComponent;
import com.galvaro.jufun.di.modules.MessageFragmentModule;
import com.galvaro.jufun.presenter.MessageFragmentPresenter;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.NetworkUtils;
import com.galvaro.jufun.util.view.ToolBarUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.FragmentPagerAdapter;
import com.galvaro.jufun.view.impl.MessageView;

import java.util.List;

import javax.inject.Inject;

public class MessageFragment extends BaseFragment implements MessageView {

    @BindView(R.id.tab_bar)
    RelativeLayout tabBar;
    @BindView(R.id.session_tab)
    TextView sessionTextView;
    @BindView(R.id.group_tab)
    TextView groupTextView;
    @BindView(R.id.create_group_img)
    ImageView createGroupImageView;
    @BindView(R.id.main_search_img)
    ImageView searchImageView;
    @BindView(R.id.message_view_pager)
    ViewPager messageViewPager;
    @BindView(R.id.v_placeholder)
    View vPlaceHolder;
    @BindView(R.id.ignore_unread_textview)
    TextView ignoreUnreadView;

    @Inject
    MessageFragmentPresenter messageFragmentPresenter;
    @BindView(R.id.textview_create_group)
    ImageView textviewCreateGroup;

    private Unbinder unbinder;

    private FragmentPagerAdapter fragmentPagerAdapter;

    /**
     * This handler runs the label transitions on the thread that created the fragment; both
     * runnables are posted here and cancelled together.
     */
    private final Handler handler = new Handler();

    /**
     * This is the last step of a reconnect: it sets the label back to the normal session list. It
     * is skipped once the fragment has no activity.
     */
    private Runnable getMessageRunnable = () -> {
        if (getActivity() != null) {
            setMessageNotificationState(MessageState.CONNECTION);
        }
    };

    /**
     * This is the middle step of a reconnect. It shows the "getting messages" label and then
     * schedules the final step, cancelling any earlier pending one so that only one is queued.
     */
    private Runnable connectingRunnable = () -> {
        if (getActivity() != null) {
            setMessageNotificationState(MessageState.GET_MESSAGE);

            // The delay ranges from 1000 up to 2000 ms. For example, random 0.3 gives 600, which
            // is raised to 1000, while 0.8 gives 1600.
            long delay = Math.max(1000, (long) (2000 * Math.random()));

            handler.removeCallbacks(getMessageRunnable);
            handler.postDelayed(getMessageRunnable, delay);
        }
    };

    /**
     * Records the last label shown, so that `networkChanged` can tell whether it is recovering
     * from DISABLE.
     */
    private MessageState currentMessageState;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.message_fragment, container, false);
        // Returning true consumes every touch on the root, so touches do not fall through to views
        // beneath this fragment.
        rootView.setOnTouchListener((v, event) -> {
            //拦截事件
            return true;
        });
        // Binding must come before `initViewData`, because that method and the listeners use the
        // bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private void initViewData() {
        // Injection fills `messageFragmentPresenter`, so it must run before the presenter is
        // called just below.
        DaggerMessageFragmentComponent.builder()
                .messageFragmentModule(new MessageFragmentModule(this))
                .build().inject(this);

        if (NetworkUtils.isNetworkConnected(getActivity())) {
            setMessageNotificationState(MessageState.CONNECTION);
        } else {
            setMessageNotificationState(MessageState.DISABLE);
        }

        // `init` comes before `attachView`; the presenter calls `initViewPager` on this view.
        messageFragmentPresenter.init();
        messageFragmentPresenter.attachView();

        sessionTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.main_tab_size));
        groupTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.main_tab_size));
        // SESSION is highlighted first, matching the page that `initViewPager` selects.
        setCurrentTabButtonStatus(MessageType.SESSION);
    }

    private void addListener() {
        searchImageView.setOnClickListener(view -> {
            EventUtils.getInstance().setHomepage_search_from_message(getContext());
            ((BaseActivity)getContext()).getNavigator().navigateToSearch(getContext());
        });

        sessionTextView.setOnClickListener(view -> {
            // Setting the page here also fires `onPageSelected` when the page actually changes, so
            // the tab status is set from both paths.
            messageViewPager.setCurrentItem(MessageType.SESSION.getCode());
            setCurrentTabButtonStatus(MessageType.SESSION);
        });

        groupTextView.setOnClickListener(view -> {
            messageViewPager.setCurrentItem(MessageType.GROUP.getCode());
            setCurrentTabButtonStatus(MessageType.GROUP);
        });

        messageViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the session page offers "ignore unread" and only the group page offers
                // create-group. A position matching neither leaves both as they are.
                if (position == MessageType.SESSION.getCode()) {
                    ignoreUnreadView.setVisibility(View.VISIBLE);
                    textviewCreateGroup.setVisibility(View.GONE);
                } else if (position == MessageType.GROUP.getCode()) {
                    EventUtils.getInstance().setEnterMyGroupPage(getActivity());
                    ignoreUnreadView.setVisibility(View.GONE);
                    textviewCreateGroup.setVisibility(View.VISIBLE);
                }
                // An unknown position maps to NONE, which `setCurrentTabButtonStatus` ignores.
                setCurrentTabButtonStatus(MessageType.valueOf(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        textviewCreateGroup.setOnClickListener(view -> {
            EventUtils.getInstance().setClickCreateGroupButton(getActivity());
            messageFragmentPresenter.checkCreateGroup();
        });

        ignoreUnreadView.setOnClickListener(view -> {
            messageFragmentPresenter.clearUnreadMessage();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending runnables are cancelled before unbinding, since they would otherwise set text on
        // a view field that `unbind` has nulled.
        handler.removeCallbacks(connectingRunnable);
        handler.removeCallbacks(getMessageRunnable);
        if (unbinder != null) {
            unbinder.unbind();
        }
        messageFragmentPresenter.detachView();
    }

    public static MessageFragment getCallingFragment() {
        return new MessageFragment();
    }

    /**
     * This returns the host activity, so it is null while the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Each code equals a pager position (GROUP 0, SESSION 1), so codes are passed straight to
     * `setCurrentItem` and compared against `onPageSelected` positions.
     */
    public enum MessageType {
        NONE(-1),
        GROUP(0),
        SESSION(1);

        private int code;

        MessageType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * This overloads the enum's built-in string `valueOf`, and any code other than 0 or 1
         * yields NONE.
         */
        public static MessageType valueOf(int code) {
            switch (code) {
                case 0: {
                    return GROUP;
                }

                case 1: {
                    return SESSION;
                }
                default: {
                    return NONE;
                }
            }
        }
    }

    /**
     * Sets the session tab's text to reflect connection state, and stores the state for
     * `networkChanged`.
     */
    private void setMessageNotificationState(MessageState messageNotificationState) {
        currentMessageState = messageNotificationState;
        switch (messageNotificationState) {
            case CONNECTION: {
                sessionTextView.setText(R.string.session_list);
                break;
            }

            case DISABLE: {
                sessionTextView.setText(R.string.disable_connection);
                break;
            }

            case CONNECTING: {
                sessionTextView.setText(R.string.connecting);
                break;
            }

            case GET_MESSAGE: {
                sessionTextView.setText(R.string.get_unread_message);
                break;
            }
            default: {
                sessionTextView.setText(R.string.session_list);
                break;
            }
        }
    }

    @Override
    public void networkChanged() {
        if (NetworkUtils.isNetworkConnected(getActivity())) {
            if (currentMessageState == MessageState.DISABLE) {
                setMessageNotificationState(MessageState.CONNECTING);
                // Random 0.2 gives 200, raised to 500, while 0.7 gives 700.
                long delay = Math.max(500, (long) (1000 * Math.random()));
                handler.removeCallbacks(connectingRunnable);
                handler.postDelayed(connectingRunnable, delay);
            }
        } else {
            handler.removeCallbacks(connectingRunnable);
            handler.removeCallbacks(getMessageRunnable);
            setMessageNotificationState(MessageState.DISABLE);
        }
    }

    @Override
    public void initViewPager(List<Fragment> list) {
        // The adapter uses the activity's fragment manager rather than a child manager of this
        // fragment.
        fragmentPagerAdapter = new FragmentPagerAdapter(getActivity().getFragmentManager(), list);

        for (Fragment fragment : list) {
            // Pages that implement LinkWithToolbar get this fragment's tab bar and top
            // placeholder, so they can adjust them themselves.
            if (fragment instanceof ToolBarUtils.LinkWithToolbar) {
                ((ToolBarUtils.LinkWithToolbar) fragment).setToolbarBackgroundView(tabBar);
                ((ToolBarUtils.LinkWithToolbar) fragment).setTopPlaceholder(vPlaceHolder);
            }
        }

        messageViewPager.setAdapter(fragmentPagerAdapter);
        messageViewPager.setCurrentItem(MessageType.SESSION.getCode());
    }

    /**
     * Highlights the chosen tab in the theme color and dims the other; NONE changes neither.
     */
    private void setCurrentTabButtonStatus(MessageType messageType) {
        switch (messageType) {
            case GROUP: {
                groupTextView.setTextColor(getResources().getColor(R.color.color_theme_765));
                sessionTextView.setTextColor(getResources().getColor(R.color.opacity_9_black));
                break;
            }
            case SESSION: {
                groupTextView.setTextColor(getResources().getColor(R.color.opacity_9_black));
                sessionTextView.setTextColor(getResources().getColor(R.color.color_theme_765));
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * These are the session tab label states driven by `setMessageNotificationState`.
     */
    private enum MessageState {
        CONNECTION,
        DISABLE,
        CONNECTING,
        GET_MESSAGE
    }
}
