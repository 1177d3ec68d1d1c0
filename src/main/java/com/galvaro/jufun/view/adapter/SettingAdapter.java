/*
 * Binds the settings list built by SettingFragmentPresenter to RecyclerView rows, using each
 * item's group type code as the view type so that onCreateViewHolder builds the matching custom
 * view and onBindViewHolder casts the holder back and fills it. Arrow rows send taps by content
 * type to navigation, logout, the feedback email, the share dialog, the version check or phone
 * binding, and the ID row also offers copying to the clipboard. The items list and the context are
 * shared by every callback, and the context is cast to BaseActivity wherever navigation or dialogs
 * are needed, so it must be a BaseActivity. An optional SettingListener is told after each ID
 * copy.
 */
package com.galvaro.jufun.view.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.presenter.SettingFragmentPresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UserHasBind;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.PreBindActivity;
import com.galvaro.jufun.view.animation.Pop;
import com.galvaro.jufun.view.customview.GrayPinnedItemView;
import com.galvaro.jufun.view.customview.GrayTextCenteredPinnedItemView;
import com.galvaro.jufun.view.customview.LogoutItemView;
import com.galvaro.jufun.view.customview.SettingArrowItemView;
import com.galvaro.jufun.view.customview.SettingSwitchItemView;
import com.galvaro.jufun.view.customview.customDialog.CustomShareDialog;
import com.galvaro.jufun.view.customview.decoration.PinnedHeaderItemDecoration;

import java.util.List;

public class SettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PinnedHeaderItemDecoration.PinnedHeaderAdapter {

    /**
     * Used for inflating views, resources, toasts and the clipboard, and cast to BaseActivity for
     * navigation, logout and the update dialog.
     */
    private Context context;
    /**
     * Held by reference, so each binding reads the current contents of the caller's list.
     */
    private List<SettingFragmentPresenter.Item> items;

    public SettingAdapter(Context context, List<SettingFragmentPresenter.Item> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Maps each group code to a new custom view wrapped in its holder; any other code falls
        // through to null, so every code returned by getItemViewType must be one of these five.
        return viewType == SettingFragmentPresenter.Item.GroupType.PINNED.code
                ? new GrayPinnedItemViewHolder(new GrayPinnedItemView(context))
                : viewType == SettingFragmentPresenter.Item.GroupType.ARROW.code
                ? new SettingArrowItemViewHolder(new SettingArrowItemView(context))
                : viewType == SettingFragmentPresenter.Item.GroupType.SWITCH.code
                ? new SettingSwitchItemViewHolder(new SettingSwitchItemView(context))
                : viewType == SettingFragmentPresenter.Item.GroupType.TEXT_CENTERED_PINNED.code
                ? new GrayTextCenteredPinnedItemViewHolder(new GrayTextCenteredPinnedItemView(context))
                : viewType == SettingFragmentPresenter.Item.GroupType.LOGOUT.code
                ? new LogoutItemViewHolder(new LogoutItemView(context))
                : null
                ;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SettingFragmentPresenter.Item item = items.get(position);
        // The cast in each branch is valid only because getItemViewType gave this position the
        // same group code, which made onCreateViewHolder build the matching holder.
        if (item.getGroupType().code == SettingFragmentPresenter.Item.GroupType.PINNED.code) {
            GrayPinnedItemViewHolder grayPinnedItemViewHolder = (GrayPinnedItemViewHolder) holder;
            grayPinnedItemViewHolder.grayPinnedItemView.setName(item.getName());
        } else if (item.getGroupType().code == SettingFragmentPresenter.Item.GroupType.ARROW.code) {
            setArrowItem((SettingArrowItemViewHolder) holder, position, item);
        } else if (item.getGroupType().code == SettingFragmentPresenter.Item.GroupType.SWITCH.code) {
            setSwitchItem((SettingSwitchItemViewHolder) holder, position, item);
        } else if (item.getGroupType().code == SettingFragmentPresenter.Item.GroupType.TEXT_CENTERED_PINNED.code) {
            GrayTextCenteredPinnedItemViewHolder grayTextCenteredPinnedItemViewHolder = (GrayTextCenteredPinnedItemViewHolder) holder;
            grayTextCenteredPinnedItemViewHolder.grayTextCenteredPinnedItemView.setName(item.getName());
        } else if (item.getGroupType().code == SettingFragmentPresenter.Item.GroupType.LOGOUT.code) {
            setLogoutItem((LogoutItemViewHolder) holder,position,item);
        }

        // Fresh params are set on every bind because holders are recycled: only the last row gets
        // the setting_mb bottom margin, and every other row is reset to 0 so a recycled former
        // last row loses its margin.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (position == items.size() - 1) {
            layoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.setting_mb);
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            layoutParams.bottomMargin = 0;
            holder.itemView.setLayoutParams(layoutParams);
        }


    }

    private void setLogoutItem(LogoutItemViewHolder holder, int position, SettingFragmentPresenter.Item item) {
        holder.logoutItemView.setOnClickListener(view -> {
            BaseActivity.logout(context);
        });
    }

    private void setSwitchItem(SettingSwitchItemViewHolder holder, int position, SettingFragmentPresenter.Item item) {
        // The split margin is used only when a following row exists and it is not a PINNED header;
        // for group types [PINNED, SWITCH, SWITCH, PINNED], position 1 gives true, position 2
        // gives false (next is PINNED), and the last position always gives false.
        boolean isSpitMargin = position != items.size() - 1 && items.get(position + 1).getGroupType() !=
                SettingFragmentPresenter.Item.GroupType.PINNED;

        holder.settingSwitchItemView.setInfo(item, isSpitMargin);
    }

    private void setArrowItem(SettingArrowItemViewHolder holder, int position, SettingFragmentPresenter.Item item) {
        // Same rule as for switch rows: true only when the next row exists and is not PINNED.
        boolean isSpitMargin = position != items.size() - 1 && items.get(position + 1).getGroupType() !=
                SettingFragmentPresenter.Item.GroupType.PINNED;

        holder.settingArrowItemView.setInfo(item.getName(), item.getNote(),item.getNoteColorResId(), isSpitMargin);
        // The arrow is hidden for the ID row and for the phone row once a phone is bound, since
        // tapping those does nothing, and is set back to visible otherwise so recycled holders
        // don't keep a hidden arrow.
        if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.AIR_ID) {
            holder.settingArrowItemView.setArrowVisibility(View.INVISIBLE);
        }else if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.BIND_PHONE_NUMBER && UserHasBind.hasBind(PreBindActivity.BindType.PHONE)){
            holder.settingArrowItemView.setArrowVisibility(View.INVISIBLE);
        } else {
            holder.settingArrowItemView.setArrowVisibility(View.VISIBLE);
        }

        // The listener captures this item, so rebinding a recycled holder replaces it with one for
        // the new item.
        holder.settingArrowItemView.setOnClickListener(view -> {
            // The ID row does nothing on a plain tap; its copy actions are attached below.
            if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.AIR_ID) {

            } else if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.EXIT_LOG_IN) {
                BaseActivity.logout(context);
            } else if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.FEED_BACK) {
                feedBack();
            } else if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.SHARE_TO_FRIEND) {
                shareTo();
            } else if(item.getContentType() == SettingFragmentPresenter.Item.ContentType.CLEAN_CACHE) {
                clearCache();
            } else if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.UPGRADE) {
                checkVersion();
            } else if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.BIND_PHONE_NUMBER) {
                bindPhoneNumber(item);
            }  else if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.CONSTELLATION) {
                setConstellation(item);
            }else if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.DESCRIPTION) {
                //编辑签名
                ((BaseActivity) context).getNavigator().navigateToEditDescription(context);
            } else{
                ((BaseActivity) context).getNavigator().navigateToSettingsEdit(context, item);
            }
        });

        //长按复制空气ID
        if (item.getContentType() == SettingFragmentPresenter.Item.ContentType.AIR_ID) {
            // Non-ID rows clear the long-click and copy listeners and hide the copy label, because
            // a recycled holder may still carry them from an ID row.
            ongPressCopyId(item, holder);
        } else {
            holder.settingArrowItemView.setOnLongClickListener(null);
            holder.settingArrowItemView.setCopyVisibility(View.GONE);
            holder.settingArrowItemView.getTextviewCopy().setOnClickListener(null);
        }
    }

    /**
     * When the note equals the literal below, the constellation_Libra string resource is passed
     * instead; any other note is passed unchanged.
     */
    private void setConstellation(SettingFragmentPresenter.Item item) {
        ((BaseActivity) context).getNavigator().navigateToConstellationActivity(context, item.getNote().equals("天枰座") ? context.getResources().getString(R.string.constellation_Libra): item.getNote());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The group type's code doubles as the view type, matching the checks in
        // onCreateViewHolder and isPinnedViewType.
        return items.get(position).getGroupType().code;
    }

    @Override
    public boolean isPinnedViewType(int viewType) {
        // Only PINNED rows are treated as pinned headers by the decoration; TEXT_CENTERED_PINNED
        // rows scroll like normal rows.
        return viewType == SettingFragmentPresenter.Item.GroupType.PINNED.code;
    }

    /**
     * Each holder keeps its typed custom view in a field so binding needs no lookup or cast beyond
     * the holder cast.
     */
    private static class GrayPinnedItemViewHolder extends RecyclerView.ViewHolder {

        GrayPinnedItemView grayPinnedItemView;

        public GrayPinnedItemViewHolder(GrayPinnedItemView grayPinnedItemView) {
            super(grayPinnedItemView);
            this.grayPinnedItemView = grayPinnedItemView;
        }
    }

    private static class GrayTextCenteredPinnedItemViewHolder extends RecyclerView.ViewHolder {

        GrayTextCenteredPinnedItemView grayTextCenteredPinnedItemView;

        public GrayTextCenteredPinnedItemViewHolder(GrayTextCenteredPinnedItemView grayTextCenteredPinnedItemView) {
            super(grayTextCenteredPinnedItemView);
            this.grayTextCenteredPinnedItemView = grayTextCenteredPinnedItemView;
        }
    }

    static class SettingArrowItemViewHolder extends RecyclerView.ViewHolder {
        SettingArrowItemView settingArrowItemView;

        public SettingArrowItemViewHolder(SettingArrowItemView settingArrowItemView) {
            super(settingArrowItemView);
            this.settingArrowItemView = settingArrowItemView;
        }
    }

    private static class SettingSwitchItemViewHolder extends RecyclerView.ViewHolder {
        SettingSwitchItemView settingSwitchItemView;

        public SettingSwitchItemViewHolder(SettingSwitchItemView settingSwitchItemView) {
            super(settingSwitchItemView);
            this.settingSwitchItemView = settingSwitchItemView;
        }
    }

    private static class LogoutItemViewHolder extends RecyclerView.ViewHolder {
        LogoutItemView logoutItemView;

        public LogoutItemViewHolder(LogoutItemView logoutItemView) {
            super(logoutItemView);
            this.logoutItemView = logoutItemView;
        }
    }

    /**
     * Only swaps the list reference; nothing here tells the RecyclerView, so the caller has to
     * refresh it.
     */
    public void setItems(List<SettingFragmentPresenter.Item> items) {
        this.items = items;
    }

    private void checkVersion() {
        // Any difference between the server's version code and the installed one opens the update
        // dialog, whether the server's code is higher or lower; matching codes or null data show
        // the already-latest toast, and a failed request shows upgrade_failed.
        DataClient.checkHappyHouseVersion(versionData -> {
            if (context != null)
                if (versionData != null) {
                    if (versionData.getVersionCode() != SystemUtils.getVersionCode(context)) {
                        if (context != null) {
                            ((BaseActivity) context).showUpdateVersionDialog(versionData.getContent(), versionData.getMarketUrl(),
                                    versionData.getDownloadUrl(), versionData.getType());
                        }
                    } else {
                        Toast.makeText(context, context.getString(R.string.already_latest_version), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.already_latest_version), Toast.LENGTH_SHORT).show();
                }
        }, (code, error, response) -> {
            if (context != null)
                Toast.makeText(context, context.getString(R.string.upgrade_failed), Toast.LENGTH_SHORT).show();
        });
    }

    public void checkClientVersion() {
        // Same flow as checkVersion but driven by the channel's max version; the update dialog
        // gets an empty market URL and the channel's URL as the download address.
        DataClient.checkHappyHouseClientVersion(appChannel -> {
            if (appChannel != null) {
                if (appChannel.getMaxVersion().intValue() != SystemUtils.getVersionCode(context)) {
                    if (context != null) {
                        ((BaseActivity) context).showUpdateVersionDialog(appChannel.getContent(), "", appChannel.getUrl(),
                                appChannel.getType());
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.already_latest_version), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, context.getString(R.string.already_latest_version), Toast.LENGTH_SHORT).show();
            }
        }, (code, error, response) -> {
            if (context != null)
                Toast.makeText(context, context.getString(R.string.upgrade_failed), Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * 分享
     */
    private void shareTo() {
        // Opens the share dialog in SHARE_APP mode with the share_app_to_friends description.
        new CustomShareDialog.Builder(context)
                .setDescription(R.string.share_app_to_friends)
                .setShareData(CustomShareDialog.Type.SHARE_APP)
                .show();
    }

    /**
     * 意见反馈
     */
    private void feedBack() {
        try {
            // ACTION_SENDTO with a mailto URI is answered only by email apps; startActivity throws
            // when none is installed, and the catch turns that into the no_email toast.
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:feedback@support.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, "标题");
            intent.putExtra(Intent.EXTRA_TEXT, "内容");
            context.startActivity(intent);


        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.no_email), Toast.LENGTH_SHORT).show();
        }
    }

    private void ongPressCopyId(final SettingFragmentPresenter.Item item, final SettingArrowItemViewHolder settingArrowItemViewHolder) {
        // Returns false, so the long click is reported as not consumed.
        settingArrowItemViewHolder.settingArrowItemView.setOnLongClickListener(view -> {
            copyId(item);
            return false;
        });

        // The copy label is shown only on the ID row; tapping it plays the pop animation on the
        // label and copies just like a long press.
        settingArrowItemViewHolder.settingArrowItemView.setCopyVisibility(View.VISIBLE);
        settingArrowItemViewHolder.settingArrowItemView.getTextviewCopy().setOnClickListener(view -> {
            Pop.show(settingArrowItemViewHolder.settingArrowItemView.getTextviewCopy());
            copyId(item);
        });
    }

    /**
     * 复制ID
     *
     * @param item item
     */
    private void copyId(final SettingFragmentPresenter.Item item) {
        // Puts the item's note on the clipboard as plain text under the label "a", then calls the
        // listener if one is set.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData textCd = ClipData.newPlainText("a", item.getNote());
        cmb.setPrimaryClip(textCd);
        if (settingListener != null)
            settingListener.onCopyId();
    }

    //清除缓存
    private void clearCache() {
        // Only shows the success toast, and only while the context is non-null.
        if (context != null)
            Toast.makeText(context, context.getString(R.string.clean_cache_success), Toast.LENGTH_SHORT).show();
    }

    //绑定手机号码
    private void bindPhoneNumber(SettingFragmentPresenter.Item item) {
        // Opens the pre-bind screen for a phone only when none is bound yet, matching the hidden
        // arrow on an already-bound phone row.
        if (!UserHasBind.hasBind(PreBindActivity.BindType.PHONE)) {
            new Navigator().navigateToPreBind(context, PreBindActivity.BindType.PHONE);
        }
    }

    /**
     * Optional; while it is null, copying only fills the clipboard.
     */
    private SettingListener settingListener;

    public void setSettingListener(SettingListener l) {
        this.settingListener = l;
    }

    public interface SettingListener {
        /**
         * Called after the ID has been put on the clipboard by a long press or the copy label.
         */
        void onCopyId();
    }
}
