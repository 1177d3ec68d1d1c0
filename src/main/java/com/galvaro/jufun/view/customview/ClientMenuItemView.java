/*
 * Displays one entry of a menu list: an icon loaded from a URL, a label cut to five characters,
 * and a split line. Every constructor inflates the same layout into this RelativeLayout and binds
 * the annotated fields. setMenuData relies on those fields, so it works only after construction
 * has finished.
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
import com.galvaro.jufun.data.api.response.ClientMenu;

public class ClientMenuItemView extends RelativeLayout{
    @BindView(R.id.menu_icon)
    SimpleDraweeView imgAvatar;
    @BindView(R.id.menu_name)
    KratosTextView name;
    @BindView(R.id.linear_split_line)
    LinearLayout splitLine;

    public ClientMenuItemView(Context context) {
        super(context);
        initViewData();
    }

    public ClientMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public ClientMenuItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }


    private void initViewData(){
        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.home_page_more_item, this, true);
        // Binding must follow inflation, because the annotated ids exist only once the layout is
        // attached.
        ButterKnife.bind(this);
    }

    public void setMenuData(boolean last, ClientMenu clientMenu){
        // Labels longer than five characters keep their first five and gain an ellipsis, so
        // "Settings" (8 characters) becomes "Setti...". A label of five characters or fewer is
        // shown unchanged.
        name.setText(clientMenu.getLabel().length() > 5? clientMenu.getLabel().substring(0, 5) +"...":clientMenu.getLabel());
         // The split line is only ever hidden here and never made visible again, so a reused view
         // keeps whatever visibility an earlier call left.
         if(last){
             splitLine.setVisibility(View.GONE);
         }
        imgAvatar.setImageURI(clientMenu.getPhotoUrl());
    }
}
