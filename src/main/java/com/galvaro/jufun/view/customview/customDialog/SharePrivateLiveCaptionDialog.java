/*
 * Shows a centred dialog with a paste action and a cancel action, built either directly or through
 * the nested Builder. The constructor inflates the layout, binds the three view fields and
 * attaches click handlers. Those handlers read the paste listener only when clicked, so it can be
 * set after construction. The Builder collects a cancelable flag and the listener, then creates
 * the dialog and copies both onto it. Every button press dismisses the dialog.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class SharePrivateLiveCaptionDialog extends CenterDialog {
  @BindView(R.id.cancel) NormalTypeFaceTextView cancel;
  @BindView(R.id.go_paste) NormalTypeFaceTextView goPaste;
  @BindView(R.id.content_layout) RelativeLayout contentLayout;

  private OnGoPasteClickListener onGoPasteClickListener;

  public SharePrivateLiveCaptionDialog(Context context) {
    super(context);
    this.setContentView(R.layout.share_private_live_caption_dialog);
    // Binding must follow setContentView, because the bound views exist only once the layout is
    // inflated.
    ButterKnife.bind(this);

    initDialog();
  }

  private void initDialog() {
    // The listener field is read at click time, so it may be null; the dialog still dismisses in
    // that case.
    goPaste.setOnClickListener(v -> {
      if (onGoPasteClickListener != null) {
        onGoPasteClickListener.onClick();
      }
      dismiss();
    });

    cancel.setOnClickListener(v -> {
      dismiss();
    });
  }

  /**
   * Holds settings until create, and applies them after the dialog's constructor has already wired
   * its buttons.
   */
  public static class Builder {
    private Context mContext;
    /**
     * Defaults to true, so without setCancelable the dialog closes on back press and on touches
     * outside it.
     */
    private boolean mCancelable = true;
    private OnGoPasteClickListener onGoPasteClickListener;

    public Builder(Context context) {
      mContext = context;
    }

    public Builder setCancelable(boolean cancelable) {
      mCancelable = cancelable;
      return this;
    }

    public Builder setOnGoPasteClickListener(OnGoPasteClickListener onGoPasteClickListener) {
      this.onGoPasteClickListener = onGoPasteClickListener;
      return this;
    }

    public SharePrivateLiveCaptionDialog create() {
      SharePrivateLiveCaptionDialog f = new SharePrivateLiveCaptionDialog(mContext);
      setUpDialog(f);
      return f;
    }

    /**
     * One flag controls both back-press cancel and cancel on an outside touch; they cannot be set
     * apart here.
     */
    public void setUpDialog(SharePrivateLiveCaptionDialog f) {
      f.setCancelable(mCancelable);
      f.setCanceledOnTouchOutside(mCancelable);

      f.setOnGoPasteClickListener(onGoPasteClickListener);
    }

    /**
     * Each call builds and shows a new dialog instance.
     */
    public SharePrivateLiveCaptionDialog show() {
      SharePrivateLiveCaptionDialog f = create();
      f.show();
      return f;
    }
  }

  public void setOnGoPasteClickListener(OnGoPasteClickListener onGoPasteClickListener) {
    this.onGoPasteClickListener = onGoPasteClickListener;
  }

  public interface OnGoPasteClickListener {
    void onClick();
  }
}
