/*
 * Wires up KickGiftView's views: the constructor looks up all thirteen @BindView fields of the
 * target by id in source and assigns them, and unbind sets them back to null. Each lookup is
 * required and typed, so a missing id or a view of the wrong class fails during binding, and the
 * quoted field name identifies the field in that failure. unbind can run only once; the cleared
 * target reference records that it has.
 */
package com.galvaro.jufun.view.customview;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;

public class KickGiftView_ViewBinding<T extends KickGiftView> implements Unbinder {
    /**
     * Non-null from construction until unbind; null means the bindings are already cleared.
     */
    protected T target;

    /**
     * This must run after the target's layout is inflated, since the lookups search source for ids
     * such as R.id.countdown_textview that come from that layout.
     */
    public KickGiftView_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.countdownTextView = finder.findRequiredViewAsType(
                source, R.id.countdown_textview, "field 'countdownTextView'", TextView.class);
        target.titleTextView = finder.findRequiredViewAsType(
                source, R.id.send_present_open_chat_textview, "field 'titleTextView'", TextView.class);
        target.contentView = finder.findRequiredViewAsType(
                source, R.id.send_present_open_chat_tip_textview, "field 'contentView'", TextView.class);
        target.confirmTextView = finder.findRequiredViewAsType(
                source, R.id.confirm_textview, "field 'confirmTextView'", TextView.class);
        target.rechargeTextView = finder.findRequiredViewAsType(
                source, R.id.recharge_textview, "field 'rechargeTextView'", TextView.class);
        target.diamondTextView = finder.findRequiredViewAsType(
                source, R.id.diamond_count_textview, "field 'diamondTextView'", TextView.class);
        target.countdownLayout = finder.findRequiredViewAsType(
                source, R.id.countdown__layout, "field 'countdownLayout'", RelativeLayout.class);
        target.simpleDraweeView = finder.findRequiredViewAsType(
                source, R.id.present_imageview, "field 'simpleDraweeView'", SimpleDraweeView.class);
        target.countdownTipTextView = finder.findRequiredViewAsType(
                source, R.id.countdounw_tip_textview, "field 'countdownTipTextView'", TextView.class);
        target.resultTextView = finder.findRequiredViewAsType(
                source, R.id.send_result_textview, "field 'resultTextView'", TextView.class);
        target.giveGiftLayout = finder.findRequiredViewAsType(
                source, R.id.give_gift_layout, "field 'giveGiftLayout'", RelativeLayout.class);
        target.sendedTextView = finder.findRequiredViewAsType(
                source, R.id.sended_textview, "field 'sendedTextView'", TextView.class);
        target.diamondLayout = finder.findRequiredViewAsType(
                source, R.id.diamond_layout, "field 'diamondLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws IllegalStateException instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.countdownTextView = null;
        target.titleTextView = null;
        target.contentView = null;
        target.confirmTextView = null;
        target.rechargeTextView = null;
        target.diamondTextView = null;
        target.countdownLayout = null;
        target.simpleDraweeView = null;
        target.countdownTipTextView = null;
        target.resultTextView = null;
        target.giveGiftLayout = null;
        target.sendedTextView = null;
        target.diamondLayout = null;

        // Dropping the target marks this binding as cleared for the check above.
        this.target = null;
    }
}
