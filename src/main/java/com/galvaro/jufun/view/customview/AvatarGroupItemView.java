/*
 * Square grid of four avatar images whose side is computed at construction from the screen width
 * and dimension resources. Each constructor inflates the layout, binds the four views through
 * ButterKnife and gives them that size. setData then loads up to four image URLs in order and
 * resets unused slots to a bundled default image.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.util.SystemUtils;

public class AvatarGroupItemView extends RelativeLayout {
	
	@BindView(R.id.avatar_view1)
	SimpleDraweeView avatarView1;
	@BindView(R.id.avatar_view2)
	SimpleDraweeView avatarView2;
	@BindView(R.id.avatar_view3)
	SimpleDraweeView avatarView3;
	@BindView(R.id.avatar_view4)
	SimpleDraweeView avatarView4;

    /**
     * Pixel side of each avatar, used by both the layout params and the image load requests.
     */
    private int avatarSize;

	public AvatarGroupItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.avatar_group_item, this, true);
        // Half the screen width left after three big margins, then half of that card after two
        // normal sizes and one small margin. With a 1080 px screen and 16, 8 and 4 px, this gives
        // (1080 - 48) / 2 = 516 and (516 - 16 - 4) / 2 = 248.
        int cardSize = (SystemUtils.getScreenWidthPx()-getResources().getDimensionPixelSize(R.dimen.big_margin_size)*3)/2;
        avatarSize = (cardSize-getResources().getDimensionPixelSize(R.dimen.normal_size)*2-getResources().getDimensionPixelSize(R.dimen.small_margin_size))/2;
		// Binding must come before setAvatarLayoutParams, which uses the bound fields.
		ButterKnife.bind(this);
		setAvatarLayoutParams(avatarView1);
		setAvatarLayoutParams(avatarView2);
		setAvatarLayoutParams(avatarView3);
		setAvatarLayoutParams(avatarView4);
	}

	public AvatarGroupItemView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.avatar_group_item, this, true);
        int cardSize = (SystemUtils.getScreenWidthPx()-getResources().getDimensionPixelSize(R.dimen.big_margin_size)*3)/2;
        avatarSize = (cardSize-getResources().getDimensionPixelSize(R.dimen.normal_size)*2-getResources().getDimensionPixelSize(R.dimen.small_margin_size))/2;
		ButterKnife.bind(this);
		setAvatarLayoutParams(avatarView1);
		setAvatarLayoutParams(avatarView2);
		setAvatarLayoutParams(avatarView3);
		setAvatarLayoutParams(avatarView4);
	}


	public AvatarGroupItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.avatar_group_item, this, true);
        int cardSize = (SystemUtils.getScreenWidthPx()-getResources().getDimensionPixelSize(R.dimen.big_margin_size)*3)/2;
        avatarSize = (cardSize-getResources().getDimensionPixelSize(R.dimen.normal_size)*2-getResources().getDimensionPixelSize(R.dimen.small_margin_size))/2;
		ButterKnife.bind(this);
		setAvatarLayoutParams(avatarView1);
		setAvatarLayoutParams(avatarView2);
		setAvatarLayoutParams(avatarView3);
		setAvatarLayoutParams(avatarView4);
	}

	/**
	 * url must be non-null, with at least 1 entry; entries past the fourth are ignored. For 0, no
	 * slot changes and earlier images stay.
	 */
	public void setData(String[] url){
		// A null url throws here.
		int size = url.length;
		// empty slots get the default avatar
	    switch(size){
            // Case 1 has no break and falls into case 2, so for one URL slots 2 to 4 all reset.
            // Four or more URLs match default, and nothing resets.
            case 1:
                avatarView2.setImageURI(Uri.parse("res://com.galvaro.jufun/2130837859"));
                avatarView3.setImageURI(Uri.parse("res://com.galvaro.jufun/2130837859"));
                avatarView4.setImageURI(Uri.parse("res://com.galvaro.jufun/2130837859"));
            case 2:
                avatarView3.setImageURI(Uri.parse("res://com.galvaro.jufun/2130837859"));
                avatarView4.setImageURI(Uri.parse("res://com.galvaro.jufun/2130837859"));
                break;
            case 3:
                avatarView4.setImageURI(Uri.parse("res://com.galvaro.jufun/2130837859"));
                break;
            default:
                break;
        }
		// Falls through from the highest filled slot down, so url[i] loads into slot i + 1 for
		// each of the first four entries.
		switch (Math.min(size, 4)) {
		case 4:
			// Each load asks for an image of avatarSize by avatarSize, the size the views were
			// given in the constructor.
			avatarView4.setImageURI(DataClient.getNetImageUri(url[3], avatarSize, avatarSize, -1));
		case 3:
			avatarView3.setImageURI(DataClient.getNetImageUri(url[2], avatarSize, avatarSize, -1));
		case 2:
			avatarView2.setImageURI(DataClient.getNetImageUri(url[1], avatarSize, avatarSize, -1));
		case 1:
			avatarView1.setImageURI(DataClient.getNetImageUri(url[0], avatarSize, avatarSize, -1));
			break;
		default:
			break;
		}
	}

	/**
	 * The cast is to RelativeLayout.LayoutParams, so each avatar must be a direct child of a
	 * RelativeLayout in the inflated layout.
	 */
	private void setAvatarLayoutParams(SimpleDraweeView avatarView) {
        LayoutParams layoutParams = (LayoutParams)avatarView.getLayoutParams();
        layoutParams.width = avatarSize;
        layoutParams.height = avatarSize;
        avatarView.setLayoutParams(layoutParams);
    }

}
