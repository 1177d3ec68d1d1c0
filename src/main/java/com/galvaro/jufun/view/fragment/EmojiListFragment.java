/*
 * Shows one tab of an emoji picker: either a grid of emojis, or a card for a packet the user has
 * not yet downloaded or bought, with a button that depends on the user's grade. Dagger injects an
 * EmojiListPresenter built around this view, and initData hands it the fragment arguments. The
 * presenter then calls back through updateEmojiList, which picks showAll, showDownLoad or showPay
 * from the emoji type and the show type. The isDownloading flag is shared by the click handlers,
 * showAll and downLoadError, and blocks a second download request until one of those two callbacks
 * clears it. The two getCallingData factories build the arguments the presenter receives.
 */
package com.galvaro.jufun.view.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.EmojiEntity;
import com.galvaro.jufun.data.api.response.EmojiPacketResponse;
import com.galvaro.jufun.data.api.response.EmojiType;
import com.galvaro.jufun.di.components.DaggerEmojiListFragmentComponent;
import com.galvaro.jufun.di.modules.EmojiListFragmentModule;
import com.galvaro.jufun.presenter.EmojiListPresenter;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.view.adapter.ChatEmojiAdapter;
import com.galvaro.jufun.view.customview.KratosTextView;
import com.galvaro.jufun.view.customview.LevelIcon;
import com.galvaro.jufun.view.customview.decoration.GridSpacingItemDecoration;
import com.galvaro.jufun.view.impl.EmojiListView;
import com.galvaro.jufun.view.toast.Toast;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class EmojiListFragment extends V4BaseFragment implements EmojiListView {
    /**
     * Created on the first non-empty list that showAll receives; later lists reuse it, so the
     * layout manager and item decoration are set only on that first call.
     */
    private ChatEmojiAdapter chatEmojiAdapter;

    @Inject
    EmojiListPresenter emojiListPresenter;

    @BindView(R.id.emoji_recyler)
    RecyclerView emotionRecyclerView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.packet_icon)
    SimpleDraweeView packetIcon;
    @BindView(R.id.packet_name)
    KratosTextView packetName;
    @BindView(R.id.button_layout)
    LinearLayout buttonLayout;
    @BindView(R.id.pay_type)
    ImageView payType;
    @BindView(R.id.pay_des)
    KratosTextView payDes;
    @BindView(R.id.emoji_progress)
    ProgressBar emojiProgress;
    @BindView(R.id.level)
    LevelIcon levelIcon;
    @BindView(R.id.button_layout_error)
    LinearLayout buttonLayoutError;
    @BindView(R.id.pay_err)
    TextView payErr;
    /**
     * Set to true when a download is requested, and cleared only by showAll or downLoadError. The
     * click handlers test it so that repeated taps do not start parallel downloads.
     */
    private boolean isDownloading;

    /**
     * Bundle keys written by the getCallingData factories; EMOJI_TYPE holds the enum name as a
     * string.
     */
    public static final String EMOJI_TYPE = "emoji_type";
    public static final String PACEET_ENTITY = "packet_entity";
    public static final String PACEET_INDEX = "packet_index";

    public static final String PACEET_ID = "packet_id";


    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself. Views
        // are bound before initData, so the bound fields are set by the time the presenter gets
        // the arguments.
        View view = inflater.inflate(R.layout.emoji_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        initData();
        return view;
    }

    private void initData() {
        // The module wraps this fragment, so the injected presenter uses it as its view. Injection
        // must happen before emojiListPresenter.init, or that field would still be null.
        DaggerEmojiListFragmentComponent.builder()
                .emojiListFragmentModule(new EmojiListFragmentModule(this))
                .build()
                .inject(this);

        //在此获得传递过来的参数并且传递给presenter
        emojiListPresenter.init(getArguments());
    }

    /**
     * 展示待下载表情包的界面
     */
    private void showDownLoad() {
        // The card replaces the grid: the recycler is hidden and the empty view shows the icon and
        // name of the presenter's entity. The entity is dereferenced without a null check, so the
        // presenter must have set it before this runs.
        emotionRecyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        EmojiPacketResponse entity = emojiListPresenter.entity;
        packetIcon.setImageURI(Uri.parse(entity.getPackageFaceUrl()));
        packetName.setText(entity.getName());

        buttonLayout.setVisibility(View.VISIBLE);

        // A grade of 0 or less means there is no level requirement, so the badge is hidden; for
        // example, grade 3 shows the badge set to level 3.
        if (entity.getGrade() > 0) {
            levelIcon.setVisibility(View.VISIBLE);
            levelIcon.setLevel(entity.getGrade());
        } else {
            levelIcon.setVisibility(View.GONE);
        }

        // With no logged-in user neither branch runs, so buttonLayout stays visible from the line
        // above and buttonLayoutError keeps its previous visibility.
        if (UserService.getInstance().getUser() != null) {
            // Example: with user grade 5 and packet grade 3 the plain download button shows
            // without a currency icon. With user grade 2, the error layout shows download_err
            // formatted with 3.
            if (UserService.getInstance().getUser().getGrade() >= entity.getGrade()) {//等级够的情况下
                buttonLayoutError.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                payType.setVisibility(View.GONE);
                payDes.setText(R.string.download_emoji);
            } else {//等级不够的情况下
                //需要显示不满足条件的文字
                buttonLayout.setVisibility(View.GONE);
                buttonLayoutError.setVisibility(View.VISIBLE);
                payErr.setText(String.format(getResources().getString(R.string.download_err), entity.getGrade()));
                buttonLayoutError.setOnClickListener(v -> Toast.showShortToast(String.format(getResources().getString(R.string.download_err), entity.getGrade())));
            }
        }


        // The listener checks the user and grade again at tap time instead of relying on the
        // visibility set above. It passes the entity, the progress bar and the button layout to
        // the presenter.
        buttonLayout.setOnClickListener(v ->
        {
            if (!isDownloading) {
                if (UserService.getInstance().getUser() != null) {//条件够的情况下
                    if (UserService.getInstance().getUser().getGrade() >= entity.getGrade()) {
                        isDownloading = true;
                        emojiListPresenter.downloadEmoji(entity, emojiProgress, buttonLayout);
                    } else
                        Toast.showShortToast(String.format(getResources().getString(R.string.download_err), entity.getGrade()));
                }


            }
        });
    }

    @Override
    public void showAll(EmojiType type, List<EmojiEntity> emojis, int id) {
        // Clearing the flag here means a download that ends with the presenter showing the grid
        // enables the buttons again.
        isDownloading = false;
        emptyView.setVisibility(View.GONE);
        emotionRecyclerView.setVisibility(View.VISIBLE);
        // A null or empty list leaves the recycler visible but untouched, either empty on a first
        // call or still showing the previous list.
        if (emojis != null && !emojis.isEmpty()) {
            if (chatEmojiAdapter == null) {
                chatEmojiAdapter = new ChatEmojiAdapter(getActivity(), emojis, id);
                // Column choice: downloaded packets get 5 columns when the screen is wider than
                // 400 px (for example 1080 px), otherwise 4, with chat_emoji_content_plr spacing.
                // Default and history lists get 8 columns. Only the type on the first call counts,
                // since later calls skip this block.
                if (type == EmojiType.DOWN_LOAD) {
                    if (SystemUtils.getScreenWidthPx() > 400) {
                        emotionRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                        emotionRecyclerView.addItemDecoration(new GridSpacingItemDecoration(5, getResources().getDimensionPixelOffset(R.dimen.chat_emoji_content_plr), false));
                    } else {
                        emotionRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                        emotionRecyclerView.addItemDecoration(new GridSpacingItemDecoration(4, getResources().getDimensionPixelOffset(R.dimen.chat_emoji_content_plr), false));
                    }
                } else {//默认和经常使用
                    emotionRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 8));
                    emotionRecyclerView.addItemDecoration(new GridSpacingItemDecoration(8, getResources().getDimensionPixelOffset(R.dimen.smallest_margin_size_2), false));
                }
                emotionRecyclerView.setItemAnimator(new DefaultItemAnimator());
                emotionRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                emotionRecyclerView.setAdapter(chatEmojiAdapter);
            } else {
                // Later lists replace the existing adapter's data and redraw every item, rather
                // than creating a new adapter.
                chatEmojiAdapter.setDefaultEmojiList(emojis);
                chatEmojiAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 展示可兑换的界面
     */
    private void showPay() {
        // Same card as showDownLoad, but the button shows a price and a currency icon. Unlike
        // showDownLoad, buttonLayout is not made visible when there is no logged-in user.
        emotionRecyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        EmojiPacketResponse entity = emojiListPresenter.entity;
        packetIcon.setImageURI(Uri.parse(entity.getPackageFaceUrl()));
        packetName.setText(entity.getName());


        if (entity.getGrade() > 0) {
            levelIcon.setVisibility(View.VISIBLE);
            levelIcon.setLevel(entity.getGrade());
        } else {
            levelIcon.setVisibility(View.GONE);
        }
        if (UserService.getInstance().getUser() != null) {//条件符合的情况下
            if (UserService.getInstance().getUser().getGrade() >= entity.getGrade()) {//等级够的情况下
                buttonLayoutError.setVisibility(View.GONE);
                buttonLayout.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);
                buttonLayout.setBackgroundResource(R.drawable.emoji_list_btn_yellow);
                //钻石和金币显示不同的图标
                payType.setImageResource(entity.getFacePackageType() == 1 ? R.drawable.icon_diamond_mid : R.drawable.coin_mid);
                // Formats the price with Locale.CHINA in front of a fixed label; for example,
                // price 30 gives "30 " followed by the label.
                payDes.setText(String.format(Locale.CHINA, "%d 兑换", entity.getPrice()));
            } else {//等级不够的情况下
                //需要显示不满足条件的文字
                buttonLayoutError.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.GONE);
                payErr.setText(String.format(getResources().getString(R.string.download_err), entity.getGrade()));
                buttonLayoutError.setOnClickListener(v -> Toast.showShortToast(String.format(getResources().getString(R.string.download_err), entity.getGrade())));
            }
        }

        // A tap opens a confirmation dialog first. isDownloading is checked only in the positive
        // button, so the dialog can open more than once but only one download starts. The
        // getContext null check covers a fragment that is no longer attached.
        buttonLayout.setOnClickListener(v ->
        {
            if (getContext() != null && UserService.getInstance().getUser() != null) {//条件够的情况下
                if (UserService.getInstance().getUser().getGrade() >= entity.getGrade()) {//等级够的情况下
                    //弹出对话框
                    new AlertDialog.Builder(getContext()).setMessage(getString(R.string.pay_message))
                            .setPositiveButton(getString(R.string.sure_text), (dialog, which) -> {
                                if (!isDownloading) {
                                    isDownloading = true;
                                    emojiListPresenter.downloadEmoji(entity, emojiProgress, buttonLayout);
                                }
                            })
                            .setNeutralButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                            .show();
                } else {//等级不够的情况下
                    Toast.showShortToast(String.format(getResources().getString(R.string.download_err), entity.getGrade()));
                }
            }
        });
    }

    @Override
    public void downLoadError(DataClient.Code code) {
        // A null code is treated as no network connection, and GAME_LACK and BLUE_DIM_SHOAT each
        // get their own shortage message. Any other code shows nothing. The flag is cleared in
        // every case so the user can tap again.
        if (code == null) {
            Toast.showLongToast(R.string.chat_net_unconnected);
        } else if (code == DataClient.Code.GAME_LACK) {
            Toast.showLongToast(R.string.coin_shoat_des);
        } else if (code == DataClient.Code.BLUE_DIM_SHOAT) {
            Toast.showLongToast(R.string.viewer_diamond_coin_shoat);
        }
        isDownloading = false;
    }

    @Override
    public void onDestroyView() {
        // unbind sets every bound view field to null (see EmojiListFragment_ViewBinding), and the
        // presenter is detached in the same step.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        emojiListPresenter.detachView();
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void updateEmojiList(EmojiType type, List<EmojiEntity> emojiEntities, EmojiListPresenter.EmojiShowType showType, int id) {
        // HISTORY and DEFAULT always show the grid. DOWN_LOAD defers to showType: SHOW_DOWNLOAD
        // gives the download card, SHOW_PAY the purchase card, and SHOW_ALL the grid.
        switch (type) {
            case HISTORY:
            case DEFAULT:
                showAll(type, emojiEntities, id);
                break;
            case DOWN_LOAD:
                switch (showType) {
                    case SHOW_DOWNLOAD:
                        showDownLoad();
                        break;
                    case SHOW_ALL:
                        showAll(type, emojiEntities, id);
                        break;
                    case SHOW_PAY:

                        showPay();
                        break;
                }
                break;
        }
    }

    /**
     * 实例化本类的方式
     *
     * @param emojiType  传递表情的类型
     * @param packetId   表情包的Id
     */
    public static EmojiListFragment getCallingData(EmojiType emojiType,  int packetId) {
        // Stores the type as its enum name string (for example DEFAULT becomes "DEFAULT") together
        // with the packet id.
        EmojiListFragment emojiListFragment = new EmojiListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EMOJI_TYPE, emojiType.name());
        bundle.putInt(PACEET_ID,packetId);
        emojiListFragment.setArguments(bundle);
        return emojiListFragment;
    }

    /**
     * 特殊传递参数的方式,
     *
     * @param emojiType     传递表情的类型
     * @param emojiEntities 表情包实体
     * @param packetId      表情包的Id
     */
    public static EmojiListFragment getCallingData(EmojiType emojiType, EmojiPacketResponse emojiEntities, int index,int packetId) {
        // Also stores the packet entity as a Parcelable under PACEET_ENTITY, so the arguments
        // already carry the packet data the cards display.
        EmojiListFragment emojiListFragment = new EmojiListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EMOJI_TYPE, emojiType.name());
        bundle.putParcelable(PACEET_ENTITY, emojiEntities);
        bundle.putInt(PACEET_ID,packetId);
        emojiListFragment.setArguments(bundle);
        return emojiListFragment;
    }
}
