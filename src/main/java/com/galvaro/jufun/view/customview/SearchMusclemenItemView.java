/*
 * A list row that shows one user's avatar, name, description and level, with a single action
 * button. initViewData inflates the row layout into this view and binds its children. setUserInfo
 * then sets the divider and card margins from the row's position and fills the views from a
 * RealmUser. The button works in one of two modes fixed at construction: adding or removing the
 * user through DataClient's permassist calls, or setting the user's live story block state.
 * pageCode shapes the first row's layout, so setPageCode has to be called before setUserInfo for
 * it to take effect.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.event.SetLiveStoryBlockResultEvent;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.toast.Toast;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class SearchMusclemenItemView extends RelativeLayout {

    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.vv_top)
    View topView;
    @BindView(R.id.avatars_image_view)
    SimpleDraweeView itemIcon;
    @BindView(R.id.name)
    NormalTypeFaceTextView itemTitleHeader;
    @BindView(R.id.last_message)
    NormalTypeFaceTextView itemDetail;
    @BindView(R.id.content_top_spit_line)
    View spitLine;
    @BindView(R.id.item_container)
    RelativeLayout itemContainer;
    @BindView(R.id.level_icon)
    LevelIcon levelIcon;
    @BindView(R.id.user_vip)
    LevelIcon userVip;
    @BindView(R.id.musclemen_delete)
    NormalTypeFaceTextView deleteView;

    // true: add/remove permassist; false: live story block list
    private boolean isMusclemenType = true;
    /**
     * Starts at 0. In setUserInfo, 1 skips the first-row top margin, and 2 or 3 show topView on
     * the first row.
     */
    private int pageCode;

    public SearchMusclemenItemView(Context context) {
        super(context);
        initViewData();
    }

    public SearchMusclemenItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViewData();
    }

    public SearchMusclemenItemView(Context context, boolean isMusclemen) {
        super(context);
        isMusclemenType = isMusclemen;
        initViewData();
    }

    public SearchMusclemenItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViewData();
    }

    /**
     * inflate with attachToRoot true makes the layout's children direct children of this view.
     * ButterKnife.bind must come after it, because the required lookups would find no views before
     * inflation.
     */
    private void initViewData() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.user_detail_musclemn_item, this, true);
        ButterKnife.bind(this);
    }

    public void setUserInfo(Set<String> musclemanList, boolean isMusclemen, boolean isLastItem, RealmUser user) {
        // Passes false for firstCount and lastCount, so both card margins are reset to 0 and
        // topView's visibility is left as it was.
        setUserInfo(musclemanList, isMusclemen, false, false, isLastItem, user);
    }

    public void setUserInfo(Set<String> musclemanList, final boolean isMusclemen, boolean firstCount, boolean lastCount, boolean isLastItem, final RealmUser user) {
        // The divider sits flush left on the last row and is indented on every other row.
        LayoutParams lp = (LayoutParams) spitLine.getLayoutParams();
        if (isLastItem) {
            lp.leftMargin = 0;
        } else {
            lp.leftMargin = getResources().getDimensionPixelOffset(R.dimen.follows_line_offset_left);
        }
        // The cast requires content's parent in the layout to be a LinearLayout.
        LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
        if (firstCount) {
            // Extra margin with a 1080 px screen: 1080 / 2 = 540 in integer math, 540 * 0.1 / 2 =
            // 27.0, and the cast gives 27 px added to the dimension. On page 1 the top margin
            // keeps its previous value.
            if (pageCode != 1) {
                contentLayoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.first_count_game_card_mt) + (int) (SystemUtils.getScreenWidthPx() / 2 * 0.1 / 2);
            }

            // topView's visibility only changes on the first row; other rows leave it untouched.
            if (pageCode == 2 || pageCode == 3) {
                topView.setVisibility(VISIBLE);
            } else {
                topView.setVisibility(GONE);
            }
        } else {
            contentLayoutParams.topMargin = 0;
        }
        // The last row gets the same bottom margin that a first row gets on top.
        if (lastCount) {
            contentLayoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.first_count_game_card_mt) + (int) (SystemUtils.getScreenWidthPx() / 2 * 0.1 / 2);
        } else {
            contentLayoutParams.bottomMargin = 0;
        }

        levelIcon.setLevel(userVip, user.getGrade(), user.getVip());
        itemTitleHeader.setText(user.getNickName());
        itemDetail.setText(user.getDescription());
        itemIcon.setImageURI(DataClient.getNetImageUri(user.getAvatar(), getResources().getDimensionPixelSize(R.dimen.mid_avatar_size), getResources().getDimensionPixelSize(R.dimen.mid_avatar_size), -1));

        // isMusclemen means the user is already in the list, so the button offers removal;
        // otherwise it offers adding.
        if (isMusclemen) {
            deleteView.setText(R.string.delete);
        } else {
            deleteView.setText(R.string.add);
        }
        // isMusclemen and user are captured as final values, so the click acts on the user bound
        // at the time of this call.
        deleteView.setOnClickListener(v -> {
            if (isMusclemenType) {
                if (isMusclemen) {
                    DataClient.removePermassist(user.getUserId());
                } else {
                    DataClient.addPermassist(user.getUserId());
                }
            } else {
                // In block mode the call passes 1 when the user is already listed and 0 otherwise.
                // On success it posts an event carrying the negated flag. On failure it shows a
                // toast only when a result code is present.
                DataClient.setLiveStoryBlockUser(user.getUserId(), isMusclemen ? 1 : 0, s -> EventBus.getDefault().post(new SetLiveStoryBlockResultEvent(!isMusclemen)), (resultCode, error_msg, s) -> {
                    if (resultCode != null) {
                        Toast.showShortToast(error_msg);
                    }
                });
            }
        });
    }

    /**
     * Read only by setUserInfo, so it must be set before that call.
     */
    public void setPageCode(int pageCode) {
        this.pageCode = pageCode;
    }
}
