/*
 * Finds the fragment's five views by id in the given source and assigns them to its fields, and
 * unbind later clears those fields along with its own target.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class ExploreChannelFragment_ViewBinding<T extends ExploreChannelFragment> implements Unbinder {
    protected T target;

    public ExploreChannelFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // ButterKnife's findRequiredViewAsType throws if the id is missing or the view has the
        // wrong type, and the quoted field name is used in that error message.
        target.backIcon=finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
        target.settingRecyclerview = finder.findRequiredViewAsType(source, R.id.setting_recyclerview, "field 'settingRecyclerview'", RecyclerView.class);
        target.textviewCustomChannel = finder.findRequiredViewAsType(source, R.id.textview_custom_channel, "field 'textviewCustomChannel'", NormalTypeFaceTextView.class);
        target.textviewMyChannel = finder.findRequiredViewAsType(source, R.id.textview_my_channel, "field 'textviewMyChannel'", NormalTypeFaceTextView.class);
        target.myChannelRecyclerview = finder.findRequiredViewAsType(source, R.id.my_channel_recyclerview, "field 'myChannelRecyclerview'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, so each bind must be matched by exactly one unbind, as
        // onDestroyView does.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.backIcon=null;
        target.settingRecyclerview = null;
        target.textviewCustomChannel = null;
        target.textviewMyChannel = null;
        target.myChannelRecyclerview = null;
        // Clearing the target is what marks this binding as used up for the check above.
        this.target = null;
    }
}
