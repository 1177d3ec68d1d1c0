/*
 * Message-center screen that sets its layout, binds header views, titles the header and hosts the
 * session list fragment in its container. The back icon closes the activity.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.fragment.SessionListFragment;

/**
 * 消息列表
 *
 */
public class MessageActivity extends BaseActivity {

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.back_icon)
    ImageView backIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_container_activity);
        // Binding must follow setContentView, since the bound views come from that layout.
        ButterKnife.bind(this);
        setStatusBar(StatusBarType.MAIN);
        headerBarTitleText.setText(R.string.message_center);
        // On recreation the fragment manager restores the earlier fragment, so a new one is added
        // only on a fresh start to avoid stacking two in the container.
        if (savedInstanceState == null) {
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, SessionListFragment.getCallingFragment())
                    .commit();
        }
        // Runs after binding; backIcon is null before ButterKnife.bind.
        addListener();
    }

    private void addListener() {
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Needs no extras; the screen takes no input from its caller.
     */
    public static Intent getCallingIntent(Context fromContext) {
        return new Intent(fromContext, MessageActivity.class);
    }
}
