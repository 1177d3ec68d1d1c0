/*
 * Shows a bottom-anchored, full-width dialog from one layout in one of two modes chosen through
 * the Builder. The constructor inflates the layout, binds its views and fixes the window
 * placement. Builder.show then sets visibility, text and click handlers for the chosen Type before
 * showing. In ALERT mode the first button logs a per-Tag event through EventUtils, then either
 * calls the caller's pay listener or posts a per-Tag event on the default EventBus, and dismisses.
 * In USER_OPERATION mode it only swaps button groups; no handlers are attached in this file.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.event.PreGoPayCoinEvent;
import com.galvaro.jufun.event.PreGoPayDimEvent;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

import org.greenrobot.eventbus.EventBus;

public class ShoatAlertDialog extends Dialog {
  @BindView(R.id.alert_avatar_dv) SimpleDraweeView dvAvatar;
  @BindView(R.id.alert_title_tv) NormalTypeFaceTextView tvTitle;
  @BindView(R.id.alert_des_tv) NormalTypeFaceTextView tvDes;
  @BindView(R.id.alert_button_group_2) ViewGroup buttonGroup2;
  @BindView(R.id.alert_button_group_3) ViewGroup buttonGroup3;
  @BindView(R.id.alert_gender_level_ll) ViewGroup genderLevel;
  @BindView(R.id.alert_gender_iv) ImageView alertGenderIv;
  @BindView(R.id.alert_level_tv) NormalTypeFaceTextView alertLevelTv;
  @BindView(R.id.alert_content_ll) LinearLayout alertContentLl;
  @BindView(R.id.second_button) NormalTypeFaceTextView alertFollowTv;
  @BindView(R.id.third_button) NormalTypeFaceTextView alertProfileTv;
  @BindView(R.id.fourth_button) NormalTypeFaceTextView alertChatTv;
  @BindView(R.id.alert_button1_tv) NormalTypeFaceTextView alertButton1Tv;
  @BindView(R.id.alert_button2_tv) NormalTypeFaceTextView alertButton2Tv;
  @BindView(R.id.res_icon_dv) ImageView resIconDv;

  public ShoatAlertDialog(Context context) {
    // Both constructors use the bottom theme unless a caller passes another style.
    this(context, R.style.custom_dialog_in_bottom_theme);
  }

  public ShoatAlertDialog(Context context, int theme) {
    super(context, theme);

    this.setContentView(R.layout.alert_fragment);

    // Binding must come after setContentView, so that the ids resolve in the inflated layout.
    ButterKnife.bind(this);

    initDialog();
  }

  /**
   * Clears the decor padding so the width of MATCH_PARENT reaches the screen edges, then pins the
   * window to the bottom with its height wrapping the content.
   */
  private void initDialog() {
    Window window = getWindow();
    window.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
    layoutParams.gravity = Gravity.BOTTOM;
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    // Pushes the edited attributes to the window so the new gravity and size take effect.
    onWindowAttributesChanged(layoutParams);
  }

  /**
   * Chooses which button group is visible. USER_OPERATION shows group 3; ALERT shows group 2 and
   * fills title, description and icon.
   */
  public enum Type {
    USER_OPERATION, ALERT
  }

  /**
   * Selects which logging call and which EventBus event the ALERT pay button uses.
   */
  public enum Tag {
    DIM_SHOAT, COIN_SHOAT
  }

  /**
   * All fields are optional except tag, which the ALERT pay button needs. When type is null,
   * neither branch in show runs and the layout keeps its own visibility defaults.
   */
  public static class Builder {
    private Context mContext;
    private boolean cancelable = true;
    private DialogInterface.OnCancelListener onCancelListener;
    private Type type;
    private Tag tag;
    private String title;
    private String des;
    /**
     * Left at 0 when not set; setBackgroundResource(0) removes the icon's background instead of
     * loading one.
     */
    private int iconResId;
    private User user;
    private View.OnClickListener payClickListener;

    public Builder(Context context) {

      mContext = context;
    }

    public Builder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
      this.onCancelListener = onCancelListener;
      return this;
    }

    public Builder setType(Type type) {
      this.type = type;
      return this;
    }

    public Builder setTag(Tag tag) {
      this.tag = tag;
      return this;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setDes(String des) {
      this.des = des;
      return this;
    }

    public Builder setIconResId(int iconResId) {
      this.iconResId = iconResId;
      return this;
    }

    public Builder setUser(User user) {
      this.user = user;
      return this;
    }

    public Builder setOnPayClickListener(View.OnClickListener payClickListener) {
      this.payClickListener = payClickListener;
      return this;
    }

    /**
     * Every call constructs and shows a new dialog; the builder itself is not tied to any
     * instance.
     */
    public ShoatAlertDialog show() {
      ShoatAlertDialog alert = new ShoatAlertDialog(mContext, R.style.custom_dialog_in_bottom_theme);
      alert.setCancelable(cancelable);
      alert.setCanceledOnTouchOutside(cancelable);
      alert.setOnCancelListener(onCancelListener);
      if (type == Type.USER_OPERATION) {
        alert.buttonGroup2.setVisibility(View.GONE);
        alert.buttonGroup3.setVisibility(View.VISIBLE);
      } else if (type == Type.ALERT) {
        alert.dvAvatar.setVisibility(View.GONE);
        alert.buttonGroup2.setVisibility(View.VISIBLE);
        alert.buttonGroup3.setVisibility(View.GONE);
        alert.genderLevel.setVisibility(View.GONE);
        alert.resIconDv.setBackgroundResource(iconResId);
        alert.tvTitle.setText(title);
        alert.tvDes.setText(des);
        alert.alertButton1Tv.setText(R.string.go_pay);
        alert.alertButton2Tv.setText(R.string.close);
        // The pay click always logs first, then picks its action. tag must be non-null by the time
        // of the click, because switching on a null enum throws a NullPointerException.
        alert.alertButton1Tv.setOnClickListener((v) -> {
          switch (tag) {
            case DIM_SHOAT:
              EventUtils.getInstance().setAudience_steaming_give_gift_outof_diamond_and_pay(mContext);
              break;
            case COIN_SHOAT:
              EventUtils.getInstance().setAudience_steaming_game_outof_coin_and_pay(mContext);
              break;
          }
          // A caller's listener takes over from the EventBus post. With no listener, a DIM_SHOAT
          // tag posts PreGoPayDimEvent and a COIN_SHOAT tag posts PreGoPayCoinEvent.
          if (payClickListener == null) {
            switch (tag) {
              case DIM_SHOAT:
                EventBus.getDefault().post(new PreGoPayDimEvent());
                break;
              case COIN_SHOAT:
                EventBus.getDefault().post(new PreGoPayCoinEvent());
                break;
            }
          } else {
            payClickListener.onClick(alert.alertButton1Tv);
          }
          // The dialog dismisses after either path, so the listener or subscriber cannot keep it
          // open.
          alert.dismiss();
        });
        alert.alertButton2Tv.setOnClickListener((v) -> {
          alert.dismiss();
        });
      }
      alert.show();
      return alert;
    }
  }
}
