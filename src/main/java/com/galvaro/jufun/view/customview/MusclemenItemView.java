/*
 * One row of a user list showing nickname, description, avatar, a delete control and a divider
 * line. setUserInfo fills the row from a MusclemenFragmentPresenter.Item and sets the divider's
 * left margin. The delete control opens a confirmation dialog whose positive button calls
 * DataClient.removePermassist with the user's id. A click on the avatar opens that user's profile
 * through Navigator.
 */
package com.galvaro.jufun.view.customview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.presenter.MusclemenFragmentPresenter;
import com.galvaro.jufun.view.activity.BaseActivity;

public class MusclemenItemView extends RelativeLayout{

    @BindView(R.id.last_message)                NormalTypeFaceTextView itemDetail;
    @BindView(R.id.black_delete)       NormalTypeFaceTextView tvDelete;
    @BindView(R.id.name)                  NormalTypeFaceTextView itemTitleHeader;
    @BindView(R.id.avatars_image_view)                SimpleDraweeView itemIcon;
    @BindView(R.id.item_container)                 RelativeLayout itemContainer;
    @BindView(R.id.content_top_spit_line)                       View spitLine;

    public MusclemenItemView(Context context) {
        super(context);
        initViewData();
    }

    public MusclemenItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public MusclemenItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.black_item, this, true);
        ButterKnife.bind(this);

    }

    public void setUserInfo(boolean isSpitMargin, final MusclemenFragmentPresenter.Item user) {
        // The cast depends on the divider's parent in the black_item layout being a
        // RelativeLayout; the params are set back afterwards so the margin change triggers a new
        // layout.
        final RelativeLayout.LayoutParams layoutParams = (LayoutParams) spitLine.getLayoutParams();
        if (isSpitMargin) {
            layoutParams.leftMargin = 0;
        } else {
            // getDimensionPixelOffset converts the dimension to pixels for this screen, truncating
            // any fraction.
            layoutParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.follows_line_offset_left);
        }
        spitLine.setLayoutParams(layoutParams);
        itemTitleHeader.setText(user.nick);
        itemDetail.setText(user.desc);
        // getWidth() and getHeight() are 0 until the avatar has been laid out, so the size passed
        // with the first bind can be zero.
        itemIcon.setImageURI(DataClient.getNetImageUri(user.avatar,itemIcon.getWidth(),itemIcon.getHeight(),-1));
        tvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // AlertDialog needs a window token, so the view's context must be an Activity for
                // show() to work.
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.tips_text)
                        .setMessage(R.string.makesure_delete)
                        .setPositiveButton(R.string.sure_text, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The negative button's null listener just dismisses the dialog
                                // without removing anything.
                                DataClient.removePermassist(user.userId);
                            }
                        }).setNegativeButton(R.string.cancel_text, null)
                        .create().show();
            }
        });
        itemIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) getContext()).getNavigator();
                Navigator.navigateToOtherProfileFromId(getContext(),user.userId);
            }
        });
    }
}
