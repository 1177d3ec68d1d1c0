/*
 * Shows a header titled from an ExploreTab and, below it, a PopularUsersFragment for that tab.
 * getCallingIntent stores the tab under CONSTELLATION, and onCreate reads it back, fills the
 * header and adds the fragment to the container.
 */
package com.galvaro.jufun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.fragment.PopularUsersFragment;

public class ConstellationAnchorActivity extends BaseActivity {

    @BindView(R.id.header_background_view)
    View headerBackgroundView;
    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.header_bar_title_text)
    TextView headerBarTitleText;
    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarMoreOperation;
    /**
     * Extra key shared by getCallingIntent and onCreate.
     */
    public static final String CONSTELLATION = "constellation";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.constellation_anchor_activity);
        // Binding must follow setContentView so the header views exist, and must come before
        // initViewData, which uses them.
        ButterKnife.bind(this);
        setStatusBar(BaseActivity.StatusBarType.MAIN);
        ExploreTab exploreTab = (ExploreTab) getIntent().getSerializableExtra(CONSTELLATION);
        // Header setup runs on every creation because the views are new each time; a missing extra
        // gives a null tab, and getTitle then throws.
        initViewData(exploreTab);
        // The fragment is added only on first creation because a recreated activity gets the old
        // one restored.
        if (savedInstanceState == null) {
            PopularUsersFragment fragment = PopularUsersFragment.getCallingFragment(true, exploreTab);
            getFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        }
    }

    private void initViewData(ExploreTab exploreTab) {
        headerBarTitleText.setText(exploreTab.getTitle());
        backIcon.setOnClickListener(v -> finish());
    }


    public static Intent getCallingIntent(Context context, ExploreTab exploreTab) {
        Intent intent = new Intent(context, ConstellationAnchorActivity.class);
        intent.putExtra(CONSTELLATION, exploreTab);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
