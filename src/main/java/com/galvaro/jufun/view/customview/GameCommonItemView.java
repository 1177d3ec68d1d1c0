/*
 * Shows one game as a list row with an icon, a name and a description, and a click on the whole
 * row opens the game's rules. Construction inflates the row layout and binds its three views.
 * setGame fills them and replaces the row's click listener on every call.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Game;
import com.galvaro.jufun.view.activity.BaseActivity;

public class GameCommonItemView extends RelativeLayout {

    @BindView(R.id.game_icon)
    SimpleDraweeView imgGameIcon;
    @BindView(R.id.game_des)
    NormalTypeFaceTextView tvGameDes;
    @BindView(R.id.game_name)
    NormalTypeFaceTextView tvGameName;

    public GameCommonItemView(Context context) {
        super(context);
        initViewData();
    }

    public GameCommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public GameCommonItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.game_list_common_item, this, true);

        // Must follow inflate so that the bound ids can be found inside this view.
        ButterKnife.bind(this);
    }

    public void setGame(Game game) {
        // Requests the cover at the icon dimension for both width and height. The final -1 goes to
        // DataClient unchanged.
        imgGameIcon.setImageURI(DataClient.getNetImageUri(game.getGameCover(), getResources().getDimensionPixelSize(R.dimen.game_common_icon_size),
                getResources().getDimensionPixelSize(R.dimen.game_common_icon_size), -1));
        tvGameName.setText(game.getName());
        tvGameDes.setText(game.getDescription());

        // The listener captures this game, so a reused row shows the new game only after another
        // setGame call. An empty or null link shows a toast; otherwise the context must be a
        // BaseActivity.
        setOnClickListener(v -> {
            if (TextUtils.isEmpty(game.getDescriptionUrl())) {
                Toast.makeText(getContext(), "敬请关注～", Toast.LENGTH_SHORT).show();
            } else {
                ((BaseActivity)getContext()).getNavigator().navigateToGameRules(getContext(), game);
            }
        });
    }

}
