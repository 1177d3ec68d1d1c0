/*
 * Connects the live trumpet screen's fragment fields to the views in its layout, and later clears
 * them. The constructor looks up each required view by its resource id in the given source and
 * assigns it, cast to the declared type, into the matching field of the target. `unbind` nulls the
 * same thirteen fields and drops the target reference, so it can run only once per binding.
 */
package com.galvaro.jufun.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class LiveTrumpetFragment_ViewBinding<T extends LiveTrumpetFragment> implements Unbinder {
  /**
   * Held only between construction and `unbind`; a null value marks a binding that has already
   * been released.
   */
  protected T target;

  public LiveTrumpetFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: ButterKnife's finder fails with an exception naming the quoted
    // field when the id is absent from the source or the view has another type.
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", NormalTypeFaceTextView.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarMoreOperation = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarMoreOperation'", NormalTypeFaceTextView.class);
    target.tvTrumpetCount = finder.findRequiredViewAsType(source, R.id.tv_trumpet_count, "field 'tvTrumpetCount'", TextView.class);
    target.tvMessageCount = finder.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    target.llBuyTrumpetLayout = finder.findRequiredViewAsType(source, R.id.ll_buy_trumpet_layout, "field 'llBuyTrumpetLayout'", RelativeLayout.class);
    target.llSendMessageLayout = finder.findRequiredViewAsType(source, R.id.ll_send_message_layout, "field 'llSendMessageLayout'", LinearLayout.class);
    target.etMessageText = finder.findRequiredViewAsType(source, R.id.et_message_text, "field 'etMessageText'", EditText.class);
    target.tvSendMessage = finder.findRequiredViewAsType(source, R.id.tv_send_message, "field 'tvSendMessage'", TextView.class);
    target.tvGoPay = finder.findRequiredViewAsType(source, R.id.tv_go_pay, "field 'tvGoPay'", TextView.class);
    target.rcvTrumpetCount = finder.findRequiredViewAsType(source, R.id.rcv_trumpet_count, "field 'rcvTrumpetCount'", RecyclerView.class);
    target.weixinBuy = finder.findRequiredViewAsType(source, R.id.weixin_buy, "field 'weixinBuy'", LinearLayout.class);
    target.aliBuy = finder.findRequiredViewAsType(source, R.id.ali_buy, "field 'aliBuy'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second `unbind` call lands here, because the first one nulled `this.target` at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field stops the fragment from holding views of a layout that has been torn
    // down.
    target.headerBarTitleText = null;
    target.backIcon = null;
    target.headerBarMoreOperation = null;
    target.tvTrumpetCount = null;
    target.tvMessageCount = null;
    target.llBuyTrumpetLayout = null;
    target.llSendMessageLayout = null;
    target.etMessageText = null;
    target.tvSendMessage = null;
    target.tvGoPay = null;
    target.rcvTrumpetCount = null;
    target.weixinBuy = null;
    target.aliBuy = null;

    this.target = null;
  }
}
