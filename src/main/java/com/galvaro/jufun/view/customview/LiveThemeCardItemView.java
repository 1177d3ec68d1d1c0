/*
 * Shows one live theme as a card with a cover image, a name and an action button, sized so that
 * three cards fit across the screen. Each constructor inflates the card layout, binds the child
 * views and resizes them from the size fields. setLiveTheme must then be called to fill the views
 * and choose the button's state. Tapping the card opens the theme detail screen. Tapping the use
 * button calls the server, and on success updateUseTheme records the new in-use state in memory,
 * in the theme service and, on a background thread, in the Realm store.
 */
package com.galvaro.jufun.view.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.LiveThemeUseStatus;
import com.galvaro.jufun.data.api.response.UseThemeResponse;
import com.galvaro.jufun.data.api.response.realm.RealmLiveTheme;
import com.galvaro.jufun.event.UseThemeEvent;
import com.galvaro.jufun.live.theme.LiveThemeService;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.view.activity.LiveThemeDetailActivity;
import com.galvaro.jufun.view.fragment.LiveThemeFragment;
import com.galvaro.jufun.view.toast.Toast;

import io.realm.Realm;
import io.realm.RealmResults;

public class LiveThemeCardItemView extends RelativeLayout {

    @BindView(R.id.button)
    NormalTypeFaceTextView button;
    @BindView(R.id.name)
    NormalTypeFaceTextView name;
    @BindView(R.id.live_cover)
    SimpleDraweeView liveCover;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;

    /**
     * Pixel gap used between the columns and as the content block's top and left margin.
     */
    private final int margin = getResources().getDimensionPixelOffset(R.dimen.small_margin_size);
    /**
     * Splits the screen width, less four margins, into three columns; for example, a 1080 px
     * screen with a 16 px margin gives (1080 - 64) / 3 = 338 px.
     */
    private final int coverWidth = (int) ((SystemUtils.getScreenWidthPx() - margin * 4) / 3.0f);
    /**
     * Derives the height from the width at a 0.5625 ratio, so a width of 338 px gives 338 / 0.5625
     * = 600.9, truncated to 600 px.
     */
    private final int coverHeight = (int) (coverWidth / 0.5625F);
    /**
     * The button is narrower than the cover by the smallest margin on each side.
     */
    private final int buttonWidth = coverWidth - 2 * getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size);

    /**
     * Holds the theme from the last setLiveTheme call; useTheme and updateUseTheme read it, so
     * they depend on that call having happened first.
     */
    private LiveTheme liveTheme;

    /**
     * The field initializers above run after super() returns and before this body, so the sizes
     * are ready when the layout params are set.
     */
    public LiveThemeCardItemView(Context context) {
        super(context);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout
                .live_theme_card_item, this, true);
        // Binding must follow inflation, because the child views have to exist before they can be
        // looked up.
        ButterKnife.bind(this);
        // The casts require live_cover and button to sit inside a LinearLayout and content_layout
        // to be a direct child of this RelativeLayout; any other parent throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) liveCover.getLayoutParams();
        params.height = coverHeight;
        params.width = coverWidth;
        liveCover.setLayoutParams(params);
        LayoutParams contentParams = (LayoutParams) contentLayout.getLayoutParams();
        contentParams.width = coverWidth;
        contentParams.height = LayoutParams.WRAP_CONTENT;
        contentParams.topMargin = margin;
        contentParams.leftMargin = margin;
        contentLayout.setLayoutParams(contentParams);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) button.getLayoutParams();
        linearParams.width = buttonWidth;
        button.setLayoutParams(linearParams);
        // Installs a custom progress bar image that is shown while the cover loads.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        GenericDraweeHierarchy imageHolder = builder.setProgressBarImage(new CustomProgressBar())
                .build();
        liveCover.setHierarchy(imageHolder);
    }

    /**
     * Same setup as the one-argument constructor; this is the form used for inflation from XML.
     */
    public LiveThemeCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout
                .live_theme_card_item, this, true);
        ButterKnife.bind(this);
        LinearLayout.LayoutParams args = (LinearLayout.LayoutParams) liveCover.getLayoutParams();
        args.height = coverHeight;
        args.width = coverWidth;
        liveCover.setLayoutParams(args);
        LayoutParams contentArgs = (LayoutParams) contentLayout.getLayoutParams();
        contentArgs.width = coverWidth;
        contentArgs.height = LayoutParams.WRAP_CONTENT;
        contentArgs.topMargin = margin;
        contentArgs.leftMargin = margin;
        contentLayout.setLayoutParams(contentArgs);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) button.getLayoutParams();
        linearParams.width = buttonWidth;
        button.setLayoutParams(linearParams);
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        GenericDraweeHierarchy imageHolder = builder.setProgressBarImage(new CustomProgressBar())
                .build();
        liveCover.setHierarchy(imageHolder);
    }

    /**
     * Same setup as the one-argument constructor, with a default style attribute.
     */
    public LiveThemeCardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout
                .live_theme_card_item, this, true);
        ButterKnife.bind(this);
        LinearLayout.LayoutParams args = (LinearLayout.LayoutParams) liveCover.getLayoutParams();
        args.height = coverHeight;
        args.width = coverWidth;
        liveCover.setLayoutParams(args);
        LayoutParams contentArgs = (LayoutParams) contentLayout.getLayoutParams();
        contentArgs.width = coverWidth;
        contentArgs.height = LayoutParams.WRAP_CONTENT;
        contentArgs.topMargin = margin;
        contentArgs.leftMargin = margin;
        contentLayout.setLayoutParams(contentArgs);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) button.getLayoutParams();
        linearParams.width = buttonWidth;
        button.setLayoutParams(linearParams);
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        GenericDraweeHierarchy imageHolder = builder.setProgressBarImage(new CustomProgressBar())
                .build();
        liveCover.setHierarchy(imageHolder);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21, which is why the
     * annotation is here.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LiveThemeCardItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout
                .live_theme_card_item, this, true);
        ButterKnife.bind(this);
        LinearLayout.LayoutParams args = (LinearLayout.LayoutParams) liveCover.getLayoutParams();
        args.height = coverHeight;
        args.width = coverWidth;
        liveCover.setLayoutParams(args);
        LayoutParams contentArgs = (LayoutParams) contentLayout.getLayoutParams();
        contentArgs.width = coverWidth;
        contentArgs.height = LayoutParams.WRAP_CONTENT;
        contentArgs.topMargin = margin;
        contentArgs.leftMargin = margin;
        contentLayout.setLayoutParams(contentArgs);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) button.getLayoutParams();
        linearParams.width = buttonWidth;
        button.setLayoutParams(linearParams);
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
        GenericDraweeHierarchy imageHolder = builder.setProgressBarImage(new CustomProgressBar())
                .build();
        liveCover.setHierarchy(imageHolder);
    }

    /**
     * Stores the theme, loads its cover, sets its name and chooses the button's look, text,
     * enabled state and click action from the tab type and the buy and use flags.
     */
    public void setLiveTheme(LiveTheme liveTheme, LiveThemeFragment.ThemeTabType themeTabType) {
        this.liveTheme = liveTheme;
        // A null or empty small preview URL skips the load and leaves the image as it was.
        if (!TextUtils.isEmpty(liveTheme.getPreviewImgSmallUrl())) {
            // Requests the image at half the cover size in each dimension.
            liveCover.setImageURI(DataClient.checkNetImageUriFromUri(liveTheme.getPreviewImgSmallUrl(), coverWidth / 2,
                    coverHeight / 2, -1));
        }
        name.setText(liveTheme.getName());
        // In the CENTER tab a theme that has not been bought gets a preview button. In any other
        // tab the buy flag is not checked, and the button reflects only whether the theme is in
        // use.
        if (themeTabType == LiveThemeFragment.ThemeTabType.CENTER) {
            if (liveTheme.isBuy()) {
                if (liveTheme.isUsing()) {
                    button.setBackgroundResource(R.drawable.live_theme_card_green_shape);
                    button.setText(R.string.theme_using);
                    // While the theme is in use the button is disabled, so it ignores clicks even
                    // if an earlier call left a listener on it.
                    button.setEnabled(false);
                } else {
                    // Re-enabling is needed because an earlier call on this view may have disabled
                    // the button.
                    button.setEnabled(true);
                    button.setBackgroundResource(R.drawable.live_theme_card_yellow_shape);
                    button.setText(R.string.theme_now_use);
                    button.setOnClickListener(view -> useTheme());
                }
            } else {
                // 预览
                button.setEnabled(true);
                button.setBackgroundResource(R.drawable.live_theme_card_white_shape);
                button.setText(R.string.theme_preview);
                button.setOnClickListener(v -> getContext().startActivity(LiveThemeDetailActivity
                                .getCallingIntent(getContext(), liveTheme, themeTabType)));
            }
        } else {
            if (liveTheme.isUsing()) {
                button.setBackgroundResource(R.drawable.live_theme_card_green_shape);
                button.setText(R.string.theme_using);
                button.setEnabled(false);
            } else {
                button.setEnabled(true);
                button.setBackgroundResource(R.drawable.live_theme_card_yellow_shape);
                button.setText(R.string.theme_now_use);
                button.setOnClickListener(view -> useTheme());
            }
        }
        // The whole card opens the detail screen whatever the tab or state, separately from the
        // button's own action.
        setOnClickListener(v -> getContext().startActivity(LiveThemeDetailActivity.getCallingIntent(getContext(),
                liveTheme, themeTabType)));
    }

    /**
     * Sends a use request for the stored theme's id; success goes to updateUseTheme, and failure
     * is reported by toast.
     */
    private void useTheme() {
        DataClient.useTheme(liveTheme.getId(), response -> updateUseTheme(response),
                (status, msg, response) -> {
                    // A null status shows nothing.
                    if (status != null) {
                        switch (status) {
                            // A server failure always shows a toast, falling back to the generic
                            // error string when the message is empty. Other statuses show a toast
                            // only when there is a message.
                            case SERVER_FAILED:
                                if (TextUtils.isEmpty(msg)) {
                                    Toast.showShortToast(R.string.use_theme_error);
                                } else {
                                    Toast.showShortToast(msg);
                                }
                                break;
                            default:
                                if (!TextUtils.isEmpty(msg)) {
                                    Toast.showShortToast(msg);
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Handles a successful use request in a fixed order: toast, the in-memory flag, the theme
     * service update, then the database.
     */
    final void updateUseTheme(UseThemeResponse response) {
        Toast.showShortToast(R.string.use_theme_suss_toast);
        if (liveTheme != null) {
            liveTheme.setUserStatus(LiveThemeUseStatus.USING.getCode());
        }
        // A null response makes the service apply its default update; otherwise the response is
        // wrapped in an event and passed on.
        if (response == null) {
            LiveThemeService.getInstance().updateThemeUseDefault();
        } else {
            LiveThemeService.getInstance().updateThemeUse(new UseThemeEvent(response));
        }
        // Database work runs on a pool thread with its own Realm instance, opened here and closed
        // at the end.
        ThreadPool.execute(() -> {
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            // Clears the in-use mark on every stored theme before marking the current one, so the
            // chosen theme is the only one left in use if it is stored.
            RealmResults<RealmLiveTheme> useResults = realm.where(RealmLiveTheme.class).equalTo("userStatus",
                    LiveThemeUseStatus.USING.getCode()).findAll();
            Stream.of(useResults).forEach(realmLiveTheme -> {
                realmLiveTheme.setUserStatus(LiveThemeUseStatus.NONE.getCode());
            });
            // liveTheme is read on the background thread; if no stored record matches its id,
            // nothing is marked in use.
            RealmLiveTheme current = realm.where(RealmLiveTheme.class).equalTo("id", liveTheme.getId()).findFirst();
            if (current != null) {
                current.setUserStatus(LiveThemeUseStatus.USING.getCode());
            }
            // The commit must come before close so that the changes are saved.
            realm.commitTransaction();
            realm.close();
        });
    }
}
