/*
 * Shows one praise message as a row with an avatar, an attitude icon, a name, a description and a
 * time. Each constructor inflates the same layout into itself, binds the five child views and sets
 * a click listener. The listener opens that message's story with the ATTITUDE type. setData must
 * run before any click, because the listener reads the stored message.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.UnitUtils;
import com.galvaro.jufun.view.activity.StoryActivity;

import java.io.File;

public class LivePraiseItemView extends RelativeLayout {

    @BindView(R.id.praise_avatar) SimpleDraweeView praiseAvatar;

    @BindView(R.id.praise_icon) SimpleDraweeView praiseIcon;

    @BindView(R.id.praise_name) TextView praiseName;

    @BindView(R.id.praise_desc) TextView praiseDesc;

    @BindView(R.id.praise_time) TextView praiseTime;

    private RealmMessage realmMessage;

    /**
     * Constructor for use from code. It does the same setup as the other two constructors.
     */
    public LivePraiseItemView(Context context) {
        super(context);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.live_praise_item, this, true);
        ButterKnife.bind(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StoryActivity.Type type = StoryActivity.Type.ATTITUDE;
                Navigator.navigateToStory(getContext(), type, realmMessage.getStoryId());
            }
        });
    }

    /**
     * Constructor used when the view is inflated from XML. It sets up the view the same way.
     */
    public LivePraiseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.live_praise_item, this, true);
        ButterKnife.bind(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StoryActivity.Type type = StoryActivity.Type.ATTITUDE;
                Navigator.navigateToStory(getContext(), type, realmMessage.getStoryId());
            }
        });
    }

    /**
     * Constructor for XML inflation with a style attribute. It sets up the view the same way.
     */
    public LivePraiseItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.live_praise_item, this, true);
        ButterKnife.bind(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                StoryActivity.Type type = StoryActivity.Type.ATTITUDE;
                Navigator.navigateToStory(getContext(), type, realmMessage.getStoryId());
            }
        });
    }

    /**
     * Keeps the message for the click handler and fills every field from it. The icon comes from a
     * local file named after the attitude value, for example attitude 3 reads "3.png" in the
     * attitude icon folder. If that file is missing, the icon is left as it was, so a reused row
     * can keep an earlier icon. The avatar URL is the image host joined to the message's pic path.
     */
    public void setData(RealmMessage realmMessage) {
        this.realmMessage = realmMessage;
        praiseName.setText(realmMessage.getTitle());
        File file = new File(FileUtils.getAttitudeIconPath() + "/" + realmMessage.getAttitude() + ".png");
        if (file.exists()) {
            Uri uri = Uri.fromFile(file);
            praiseIcon.setImageURI(uri);
        }
        praiseDesc.setText(realmMessage.getContentMessage());
        praiseAvatar.setImageURI(Uri.parse(DataClient.IMAGE_HOST + realmMessage.getPic()));
        praiseTime.setText(UnitUtils.parseTimestamp(realmMessage.getCreateTime()));
    }
}
