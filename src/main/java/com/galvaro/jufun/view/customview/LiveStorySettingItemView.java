/*
 * Renders one member row, with avatar, name, note and divider, from a LiveBlacklistUser. Each
 * constructor inflates the member-item layout into this view and binds the annotated children
 * right away, so setData can be called once construction finishes. The row's container is exposed
 * so that code outside this class can work with it directly.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.LiveBlacklistUser;
import com.galvaro.jufun.util.SystemUtils;

public class LiveStorySettingItemView extends RelativeLayout {
    @BindView(R.id.imageview_member_headview)
    SimpleDraweeView imageviewMemberHeadview;
    @BindView(R.id.textview_member_name)
    NormalTypeFaceTextView textviewMemberName;
    @BindView(R.id.textview_note)
    NormalTypeFaceTextView textviewNote;
    @BindView(R.id.arrow_icon)
    ImageView arrowIcon;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.item_container)
    RelativeLayout itemContainer;
    public LiveStorySettingItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chatgroup_set_member_item, this, true);
        ButterKnife.bind(this);
    }

    public LiveStorySettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chatgroup_set_member_item, this, true);
        ButterKnife.bind(this);
    }

    public LiveStorySettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chatgroup_set_member_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Gives callers the bound container of the row; it is null after the bindings are cleared.
     */
    public RelativeLayout getItemContainer() {
        return itemContainer;
    }

    /**
     * Must follow construction because it writes into the bound views; isShowLine decides whether
     * the divider shows.
     */
    public void setData(LiveBlacklistUser userInfo , boolean isShowLine,boolean isPinned){
        // The avatar is requested only for a non-empty URL; when it is empty, the image view is
        // left as it was.
        if(!TextUtils.isEmpty(userInfo.getAvatar())){
            // Asks for an image sized to the 30 dp avatar, converted to pixels, for both width and
            // height.
            imageviewMemberHeadview.setImageURI(DataClient.getNetImageUri(userInfo.getAvatar(), SystemUtils.dpToPx(30.0F), SystemUtils.dpToPx(30.0F),-1));
        }
        textviewMemberName.setText(TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getNickName(): userInfo.getNickName());
        // The note is cleared on every call so no earlier text stays visible.
        textviewNote.setText("");
        if(!isShowLine){
            viewLine.setVisibility(GONE);
        }else{
            viewLine.setVisibility(VISIBLE);
        }

    }
}
