/*
 * A list row for a locally stored RealmUser that shows the avatar, nickname and description, with
 * a delete action that unfollows the user. initViewData inflates black_item and binds before
 * setUserInfo runs. setUserInfo sets the divider margin, fills the views and installs click
 * handlers that capture the given RealmUser. Delete asks for confirmation, then calls
 * DataClient.toFollowUser with the unfollow code; on success it posts a FollowEvent and updates
 * the stored relation type. Tapping the avatar opens that user's profile.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.event.FollowEvent;
import com.galvaro.jufun.event.RelationTypeChangeEvent;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.toast.Toast;

import org.greenrobot.eventbus.EventBus;

public class BlackItemView extends RelativeLayout {

    @BindView(R.id.black_delete)
    NormalTypeFaceTextView tvDelete;
    @BindView(R.id.avatars_image_view)
    SimpleDraweeView itemIcon;
    @BindView(R.id.name)
    NormalTypeFaceTextView itemTitleHeader;
    @BindView(R.id.last_message)
    NormalTypeFaceTextView itemDetail;
    @BindView(R.id.item_container)
    RelativeLayout itemContainer;
    @BindView(R.id.content_top_spit_line)
    View spitLine;

    public BlackItemView(Context context) {
        super(context);
        initViewData();
    }

    public BlackItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public BlackItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.black_item, this, true);
        ButterKnife.bind(this);

    }


    public void setUserInfo(boolean isSpitLeftMagin, RealmUser data) {
        LayoutParams spitLineParams = (LayoutParams) spitLine.getLayoutParams();
        // true makes the divider span the full width, and false indents it by
        // follows_line_offset_left. The params are written back on every call, so a reused row
        // drops a margin left from earlier data.
        if(isSpitLeftMagin){
            spitLineParams.leftMargin = 0;
        }else{
            spitLineParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.follows_line_offset_left);
        }
        spitLine.setLayoutParams(spitLineParams);

        itemTitleHeader.setText(data.getNickName());
        itemDetail.setText(data.getDescription());
        // The requested image size comes from the view's current width and height, which are 0 if
        // the row has not been laid out yet.
        itemIcon.setImageURI(DataClient.getNetImageUri(data.getAvatar(), itemIcon.getWidth(), itemIcon.getHeight(), -1));
        // The listeners are replaced on each call, so a reused row always acts on the RealmUser
        // passed in most recently.
        tvDelete.setOnClickListener(view -> {
            new AlertDialog.Builder(getContext())
                    .setTitle(R.string.tips_text)
                    .setMessage(R.string.makesure_delete)
                    .setPositiveButton(R.string.sure_text, (dialog, which) -> {
                        // On success, a FollowEvent with 0 and the user id is posted and the
                        // stored relation is set to UNFOLLOW. On failure, a toast appears only
                        // when the error message is non-empty.
                        DataClient.toFollowUser(data.getUserId(), RelationType.UNFOLLOW.getCode(), User.realmValueOf(data), result -> {
                            EventBus.getDefault().post(new FollowEvent(0, data.getUserId()));
                            ChangeRealmUserStateService.updateUserRelationType(new RelationTypeChangeEvent(data.getUserId(), RelationType.UNFOLLOW));
                        }, (code, errorMsg, throwable) -> {
                            if (!TextUtils.isEmpty(errorMsg)) {
                                Toast.showShortToast(errorMsg);
                            }
                        });

                    })
                    .setNegativeButton(R.string.cancel_text, null)
                    .create()
                    .show();
        });

        // The cast needs this view's context to be a BaseActivity; with any other context, the tap
        // throws ClassCastException.
        itemIcon.setOnClickListener(v -> {
            ((BaseActivity) (this.getContext())).getNavigator().navigateToOtherProfileFromUser(getContext(), User.realmValueOf(data));
        });

    }
}
