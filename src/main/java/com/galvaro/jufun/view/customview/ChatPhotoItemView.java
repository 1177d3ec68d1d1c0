/*
 * Renders one photo message in a chat list, either as an outgoing bubble on the right or as an
 * incoming bubble on the left with an avatar and, in group chats, the sender's nick.
 * setRealmComment is the entry point: setPhotoImage sizes the image box from the message's stored
 * pixel size, loads a preview through Fresco, picks a bubble background and corner radii from the
 * BackgroundType, and makes a tap open the large image. For the current user's own messages,
 * setSendState then chooses between a spinner, a resend button and a state text according to the
 * send state code. The size limits come from the screen width, are computed in the constructors
 * and are shared by every later bind.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.ChatMessageSendService;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.socket.request.SendState;
import com.galvaro.jufun.util.BackgroundType;
import com.galvaro.jufun.util.ImageUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UnitUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.ChatImageDetailActivity;
import com.galvaro.jufun.view.adapter.MessageAdapter;

import java.io.File;

public class ChatPhotoItemView extends LinearLayout {

    @BindView(R.id.left_avatar_view)
    SimpleDraweeView leftAvatarView;
    @BindView(R.id.left_layout)
    RelativeLayout leftLayout;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.name_textview)
    TextView sendNameTextView;
    @BindView(R.id.left_imageview_layout)
    RelativeLayout leftImageViewLayout;
    @BindView(R.id.right_imageview_layout)
    RelativeLayout rightImageViewLayout;
    @BindView(R.id.left_photo_view)
    SimpleDraweeView leftPhotoView;
    @BindView(R.id.right_photo_view)
    SimpleDraweeView rightPhotoView;
    @BindView(R.id.send_state_textview)
    TextView sendStateTextView;
    @BindView(R.id.send_message_state_layout)
    RelativeLayout sendMessageStateLayout;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.resend)
    View resend;
    @BindView(R.id.time_textview)
    TextView timeTextView;

    /**
     * Screen width minus 120dp and minus the pixel width of the not_pay_attention string, so the
     * bubble leaves room for that text beside it.
     */
    private int contentMaxWidth;

    /**
     * Equals contentMaxWidth; the box never gets wider than this.
     */
    private int photoItemMaxWidth;
    /**
     * 1.1 times the max width, for example 600px wide gives 660px high.
     */
    private int photoItemMaxHeight;

    /**
     * Three quarters of the max width, divided first: 600/4*3 = 450, and 601/4*3 is also 450
     * because the integer division drops the remainder.
     */
    private int photoItemMinWidth;
    /**
     * Equal to the min width, so the smallest box is a square.
     */
    private int photoItemMinHeight;

    /**
     * True when the message's sender id matches the logged-in user; it picks the right-hand layout
     * and turns on the send state display.
     */
    private boolean isUser;

    /**
     * When false, an incoming row hides the avatar but keeps its space.
     */
    private boolean shownOtherAvatar;

    /**
     * NORMAL uses the avatar of the User passed in and hides the nick; GROUP takes both avatar and
     * nick from each message.
     */
    private MessageAdapter.UserChatType chatType;

    /**
     * All three constructors run the same steps, so a change to the size limits has to be made in
     * each of them.
     */
    public ChatPhotoItemView(Context iContext) {
        super(iContext);

        LayoutParams layout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layout);

        setOrientation(VERTICAL);

        LayoutInflater mLayoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflates with attachToRoot true so the layout's children exist before ButterKnife.bind
        // looks up their ids.
        mLayoutInflater.inflate(R.layout.chat_photo_item, this,
                true);

        ButterKnife.bind(this);

        // Measured with the state text view's own Paint, so the width is in pixels at that view's
        // text size.
        int sendStateViewWidth = (int) sendStateTextView.getPaint().measureText(getResources().getString(R.string.not_pay_attention));

        contentMaxWidth = SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(120) - sendStateViewWidth;

        photoItemMaxWidth = contentMaxWidth;
        photoItemMaxHeight = (int) (photoItemMaxWidth * 1.1);

        photoItemMinWidth = photoItemMaxWidth / 4 * 3;
        photoItemMinHeight = photoItemMinWidth;
    }

    /**
     * Same setup as the single-argument constructor; attrs only reach the superclass.
     */
    public ChatPhotoItemView(Context iContext, AttributeSet attrs) {
        super(iContext, attrs);

        LayoutParams layout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layout);

        setOrientation(VERTICAL);

        LayoutInflater mLayoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mLayoutInflater.inflate(R.layout.chat_photo_item, this,
                true);

        ButterKnife.bind(this);

        int sendStateViewWidth = (int) sendStateTextView.getPaint().measureText(getResources().getString(R.string.not_pay_attention));

        contentMaxWidth = SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(120) - sendStateViewWidth;

        photoItemMaxWidth = contentMaxWidth;
        photoItemMaxHeight = (int) (photoItemMaxWidth * 1.1);

        photoItemMinWidth = photoItemMaxWidth / 4 * 3;
        photoItemMinHeight = photoItemMinWidth;
    }

    /**
     * Same setup as the single-argument constructor; attrs and defStyleAttr only reach the
     * superclass.
     */
    public ChatPhotoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutParams layout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layout);

        setOrientation(VERTICAL);

        LayoutInflater mLayoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mLayoutInflater.inflate(R.layout.chat_photo_item, this,
                true);

        ButterKnife.bind(this);

        int sendStateViewWidth = (int) sendStateTextView.getPaint().measureText(getResources().getString(R.string.not_pay_attention));

        contentMaxWidth = SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(120) - sendStateViewWidth;

        photoItemMaxWidth = contentMaxWidth;
        photoItemMaxHeight = (int) (photoItemMaxWidth * 1.1);

        photoItemMinWidth = photoItemMaxWidth / 4 * 3;
        photoItemMinHeight = photoItemMinWidth;
    }

    /**
     * With a null message only chatType and shownOtherAvatar are stored and the views keep
     * whatever the last bind set. The other arguments are passed on to setPhotoImage for layout,
     * background and time display.
     */
    public void setRealmComment(RealmMessage realmMessage, User mUser, boolean shownOtherAvatar, BackgroundType type, boolean isShowMessageTime, MessageAdapter.UserChatType chatType) {
        this.chatType = chatType;
        this.shownOtherAvatar = shownOtherAvatar;
        if (null != realmMessage) {
            setPhotoImage(realmMessage, mUser, isShowMessageTime, type);
            User currentUser = KratosApplication.getUserData();
            isUser = realmMessage.getUserFromId() == currentUser.getUserId();
            // Only the sender's own messages get send state controls; this method does not touch
            // them for incoming messages.
            if (isUser) {
                setSendState(realmMessage);
            }
        }
    }

    /**
     * Maps the stored send state code to which of spinner, resend button and state text are
     * visible inside the state layout.
     */
    private void setSendState(RealmMessage realmMessage) {
        SendState sendState = SendState.valueOfFromCode(realmMessage.getSendState());
        switch (sendState) {
            // Every in-progress stage, from sending through a finished upload, shows just the
            // spinner.
            case SENDING:
            case RESIZING:
            case UPLOADING:
            case UPLOAD_SUCCEED:
                sendMessageStateLayout.setVisibility(VISIBLE);
                resend.setVisibility(GONE);
                progress.setVisibility(VISIBLE);
                sendStateTextView.setVisibility(GONE);
                break;
            case SUCCEED:
                // A SUCCEED message whose code is 60 is shown like a failed one: resend button, no
                // spinner, no text.
                if (realmMessage.getCode() == 60) {
                    sendMessageStateLayout.setVisibility(VISIBLE);
                    progress.setVisibility(GONE);
                    resend.setVisibility(VISIBLE);
                    sendStateTextView.setVisibility(GONE);
                    // The listener holds the message as it was at bind time, converts it with
                    // Message.realmValueOf and hands it to
                    // ChatMessageSendService.resendMessageOnIo.
                    resend.setOnClickListener((v) -> {
                        ChatMessageSendService.resendMessageOnIo(Message.realmValueOf(realmMessage));
                    });
                } else {
                    sendMessageStateLayout.setVisibility(GONE);
                    resend.setVisibility(GONE);
                }
                break;
            // The only state that shows the state text; its width is the one reserved in the
            // constructors.
            case NO_PERMISSION:
                sendMessageStateLayout.setVisibility(VISIBLE);
                progress.setVisibility(GONE);
                resend.setVisibility(VISIBLE);
                sendStateTextView.setVisibility(VISIBLE);
                resend.setOnClickListener((v) -> {
                    ChatMessageSendService.resendMessageOnIo(Message.realmValueOf(realmMessage));
                });
                break;
            // Covers every state not listed above, including FAIL and UPLOAD_FAIL, and offers
            // resend without text.
            default:
                sendMessageStateLayout.setVisibility(VISIBLE);
                resend.setVisibility(VISIBLE);
                progress.setVisibility(GONE);
                resend.setOnClickListener((v) -> {
                    ChatMessageSendService.resendMessageOnIo(Message.realmValueOf(realmMessage));
                });
                sendStateTextView.setVisibility(GONE);
                break;
        }
    }

    /**
     * Recomputes isUser itself, so it does not depend on the order of the caller's steps.
     */
    private void setPhotoImage(final RealmMessage realmMessage, User mUser, boolean isShowMessageTime, BackgroundType type) {

        User currentUser = KratosApplication.getUserData();
        isUser = (realmMessage.getUserFromId() == currentUser.getUserId());

        // Computed once so the container size, the preview request sizes and the tap handler all
        // use the same box.
        ImageUtils.ImageOptions imageOptions = getPhotoShowImageOptions(realmMessage);

        timeTextView.setText(UnitUtils.timestampToString(realmMessage.getCreateTime()));
        if (isUser) {

            rightLayout.setVisibility(VISIBLE);
            leftLayout.setVisibility(GONE);

            // Changes the container's existing layout params object in place rather than setting a
            // new one.
            setPhotoLayoutParams(rightImageViewLayout, imageOptions);

            setPhoto(rightPhotoView, realmMessage, imageOptions);

            // 0 means no bubble drawable, which happens for own messages that failed or lack
            // permission; the background is then cleared.
            int backgroundId = getBackgroundResource(realmMessage, type, true);
            if (backgroundId != 0) {
                rightImageViewLayout.setBackgroundResource(backgroundId);
            } else {
                rightImageViewLayout.setBackgroundDrawable(null);
            }

            // Corner order is top-left, top-right, bottom-right, bottom-left. On the right side,
            // TOP flattens bottom-right, CENTER flattens both right corners and BOTTOM flattens
            // top-right, so the corner on the sender's side is square wherever the bubble touches
            // a neighbour in the same run.
            float radii = SystemUtils.dpToPx(10);
            switch (type) {
                case TOP:
                    setCornersRadii(rightPhotoView, radii, radii, 0, radii);
                    break;
                case CENTER:
                    setCornersRadii(rightPhotoView, radii, 0, 0, radii);
                    break;
                case BOTTOM:
                    setCornersRadii(rightPhotoView, radii, 0, radii, radii);
                    break;
                case CIRCLE:
                    setCornersRadii(rightPhotoView, radii, radii, radii, radii);
                    break;
            }

            // Opens the detail screen with the best source chosen by getBigImageString; the image
            // view is passed along as well.
            rightPhotoView.setOnClickListener((v) ->
                    ChatImageDetailActivity.startActivity(getContext(), getBigImageString(realmMessage, imageOptions), rightPhotoView)
            );

        } else {
            rightLayout.setVisibility(GONE);
            leftLayout.setVisibility(VISIBLE);

            setPhotoLayoutParams(leftImageViewLayout, imageOptions);

            setPhoto(leftPhotoView, realmMessage, imageOptions);

            int backgroundId = getBackgroundResource(realmMessage, type, false);
            if (backgroundId != 0) {
                leftImageViewLayout.setBackgroundResource(backgroundId);
            } else {
                leftImageViewLayout.setBackgroundDrawable(null);
            }

            if (shownOtherAvatar) {
                leftAvatarView.setVisibility(VISIBLE);
                // NORMAL asks for the avatar at the avatar view's current width and height; before
                // layout these getters return 0.
                if (chatType == MessageAdapter.UserChatType.NORMAL) {
                    sendNameTextView.setVisibility(GONE);
                    leftAvatarView.setImageURI(DataClient.getNetImageUri(mUser.getAvatar(), leftAvatarView.getWidth(), leftAvatarView.getHeight(), -1));
                } else if (chatType == MessageAdapter.UserChatType.GROUP) {
                    sendNameTextView.setVisibility(VISIBLE);
                    sendNameTextView.setText(realmMessage.getFromNick());
                    leftAvatarView.setImageURI(DataClient.getNetImageUri(realmMessage.getAvatar(),leftAvatarView.getWidth(), leftAvatarView.getHeight(), -1));
                }
                // Taps on system messages (getFromSystem() == 1) do nothing. The context is cast
                // to BaseActivity, so the view must live inside one. GROUP opens the message
                // sender's profile; NORMAL opens the profile of the User passed in.
                leftAvatarView.setOnClickListener((v) -> {
                    if (realmMessage.getFromSystem() != 1) {
                        Context context = getContext();
                        ((BaseActivity) context).getNavigator().navigatePlayBackToOtherProfileFromId(context, chatType == MessageAdapter.UserChatType.GROUP ? realmMessage.getUserFromId() : mUser.getUserId(), "");
                    }
                });
            } else {
                sendNameTextView.setVisibility(GONE);
                // INVISIBLE rather than GONE keeps the avatar's space, so the bubble stays at the
                // same indent as rows that show an avatar.
                leftAvatarView.setVisibility(INVISIBLE);
            }

            // Mirror of the right side: the left-hand corners are flattened where bubbles meet.
            float radii = SystemUtils.dpToPx(10);
            switch (type) {
                case TOP:
                    setCornersRadii(leftPhotoView, radii, radii, radii, 0);
                    break;
                case CENTER:
                    setCornersRadii(leftPhotoView, 0, radii, radii, 0);
                    break;
                case BOTTOM:
                    setCornersRadii(leftPhotoView, 0, radii, radii, radii);
                    break;
                case CIRCLE:
                    setCornersRadii(leftPhotoView, radii, radii, radii, radii);
                    break;
            }

            leftPhotoView.setOnClickListener((v) -> {
                ChatImageDetailActivity.startActivity(getContext(), getBigImageString(realmMessage, imageOptions), leftPhotoView);
            });
        }

        // Hidden rows still had their time text set above; only visibility changes here.
        if (isShowMessageTime) {
            this.timeTextView.setText(UnitUtils.timestampToString(realmMessage.getCreateTime()));
            this.timeTextView.setVisibility(View.VISIBLE);
        } else {
            this.timeTextView.setVisibility(View.GONE);
        }

    }

    /**
     * A fresh RoundingParams replaces any rounding left from a previous bind.
     */
    private void setCornersRadii(SimpleDraweeView simpleDraweeView, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        RoundingParams topRoundingParams = new RoundingParams();
        topRoundingParams.setCornersRadii(topLeft, topRight, bottomRight, bottomLeft);
        simpleDraweeView.getHierarchy().setRoundingParams(topRoundingParams);
    }

    /**
     * The cast requires the container's parent to be a RelativeLayout, or it throws
     * ClassCastException.
     */
    private void setPhotoLayoutParams(View view, ImageUtils.ImageOptions imageOptions) {
        RelativeLayout.LayoutParams photoLayoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        photoLayoutParams.width = imageOptions.getWidth();
        photoLayoutParams.height = imageOptions.getHeight();
    }

    /**
     * When no image source is found the request is null and nothing is set, so the view keeps its
     * previous controller and image.
     */
    private void setPhoto(SimpleDraweeView simpleDraweeView, RealmMessage realmMessage, ImageUtils.ImageOptions imageOptions) {
        ImageRequest firstSmallImageRequest = getPhotoImageRequest(realmMessage, imageOptions);
        if (firstSmallImageRequest != null) {
            // Checks the same sources in the same order as the first request, so it is found in
            // the same branch.
            ImageRequest finalSmallImageRequest = getPhotoOldImageRequest(realmMessage, imageOptions);
            PipelineDraweeControllerBuilder pipelineDraweeControllerBuilder = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(firstSmallImageRequest)
                    .setOldController(simpleDraweeView.getController());
            // The URIs differ only in the network case, where the main request asks for half the
            // box and this one for an eighth. For a 450x495 box that is 225x247 against 56x61.
            // Local files give identical URIs, because resize options are not part of the URI, so
            // no low-res step is added.
            if (!finalSmallImageRequest.getSourceUri().toString().equals(firstSmallImageRequest.getSourceUri().toString())) {
                pipelineDraweeControllerBuilder.setLowResImageRequest(finalSmallImageRequest);
            }
            // Set on each bind together with the new controller, which reuses the old one through
            // setOldController.
            simpleDraweeView.getHierarchy().setProgressBarImage(new CustomProgressBar());
            simpleDraweeView.setController(pipelineDraweeControllerBuilder.build());
        }
    }

    /**
     * Source priority is: local thumbnail file, network key at half the box size, local resized
     * file, local original file. The result is null when none applies. Local full images are
     * decoded down to half the box size; the thumbnail is loaded without resize options.
     */
    private ImageRequest getPhotoImageRequest(RealmMessage realmMessage, ImageUtils.ImageOptions imageOptions) {
        ImageRequest firstSmallImageRequest = null;
        Uri newUri;
        if (!TextUtils.isEmpty(realmMessage.getLocalThumbImagePath()) && new File(realmMessage.getLocalThumbImagePath()).isFile()) {
            newUri = Uri.parse("file://" + realmMessage.getLocalThumbImagePath());
            firstSmallImageRequest = ImageRequestBuilder
                    .newBuilderWithSource(newUri)
                    .setProgressiveRenderingEnabled(true)
                    .build();
        } else if (!TextUtils.isEmpty(realmMessage.getContent())) {
            newUri = DataClient.getNetImageUriFromKey(realmMessage.getContent(), imageOptions.getWidth() / 2, imageOptions.getHeight() / 2, -1);
            firstSmallImageRequest = ImageRequestBuilder
                    .newBuilderWithSource(newUri)
                    .setProgressiveRenderingEnabled(true)
                    .build();
        } else if (!TextUtils.isEmpty(realmMessage.getLocalResizeImagePath()) && new File(realmMessage.getLocalResizeImagePath()).isFile()) {
            newUri = Uri.parse("file://" + realmMessage.getLocalResizeImagePath());
            firstSmallImageRequest = ImageRequestBuilder
                    .newBuilderWithSource(newUri)
                    .setProgressiveRenderingEnabled(true)
                    .setResizeOptions(new ResizeOptions(imageOptions.getWidth() / 2, imageOptions.getHeight() / 2))
                    .build();
        } else if (!TextUtils.isEmpty(realmMessage.getLocalImagePath()) && new File(realmMessage.getLocalImagePath()).isFile()) {
            newUri = Uri.parse("file://" + realmMessage.getLocalImagePath());
            firstSmallImageRequest = ImageRequestBuilder
                    .newBuilderWithSource(newUri)
                    .setProgressiveRenderingEnabled(true)
                    .setResizeOptions(new ResizeOptions(imageOptions.getWidth() / 2, imageOptions.getHeight() / 2))
                    .build();
        }
        return firstSmallImageRequest;
    }

    /**
     * Same priority as getPhotoImageRequest; the only difference is the network request, which
     * asks for an eighth of the box size.
     */
    private ImageRequest getPhotoOldImageRequest(RealmMessage realmMessage, ImageUtils.ImageOptions imageOptions) {
        ImageRequest finalSmallImageRequest = null;
        Uri newUri;
        if (!TextUtils.isEmpty(realmMessage.getLocalThumbImagePath()) && new File(realmMessage.getLocalThumbImagePath()).isFile()) {
            newUri = Uri.parse("file://" + realmMessage.getLocalThumbImagePath());
            finalSmallImageRequest = ImageRequestBuilder
                    .newBuilderWithSource(newUri)
                    .setProgressiveRenderingEnabled(true)
                    .build();
        } else if (!TextUtils.isEmpty(realmMessage.getContent())) {
            newUri = DataClient.getNetImageUriFromKey(realmMessage.getContent(), imageOptions.getWidth() / 8, imageOptions.getHeight() / 8, -1);
            finalSmallImageRequest = ImageRequestBuilder
                    .newBuilderWithSource(newUri)
                    .setProgressiveRenderingEnabled(true)
                    .build();
        } else if (!TextUtils.isEmpty(realmMessage.getLocalResizeImagePath()) && new File(realmMessage.getLocalResizeImagePath()).isFile()) {
            newUri = Uri.parse("file://" + realmMessage.getLocalResizeImagePath());
            finalSmallImageRequest = ImageRequestBuilder
                    .newBuilderWithSource(newUri)
                    .setProgressiveRenderingEnabled(true)
                    .setResizeOptions(new ResizeOptions(imageOptions.getWidth() / 2, imageOptions.getHeight() / 2))
                    .build();
        } else if (!TextUtils.isEmpty(realmMessage.getLocalImagePath()) && new File(realmMessage.getLocalImagePath()).isFile()) {
            newUri = Uri.parse("file://" + realmMessage.getLocalImagePath());
            finalSmallImageRequest = ImageRequestBuilder
                    .newBuilderWithSource(newUri)
                    .setProgressiveRenderingEnabled(true)
                    .setResizeOptions(new ResizeOptions(imageOptions.getWidth() / 2, imageOptions.getHeight() / 2))
                    .build();
        }
        return finalSmallImageRequest;
    }

    /**
     * With max 600x660 the view ratio is about 0.909. A 1200x800 image (ratio 1.5) is wider than
     * that, so width is 600 and height 800/2 = 400, raised to the minimum of 450. An 800x1600
     * image gets height 660 and width about 330, raised to 450. Small images are scaled up:
     * 300x300 becomes 600x600. A 0x0 size gives a NaN ratio that fails the comparison, and the
     * width cast from NaN becomes 0 and is raised, so the result is 450x660.
     */
    private ImageUtils.ImageOptions getPhotoShowImageOptions(RealmMessage realmMessage) {
        //根据符合条件缩放图片
        int width;
        int height;

        //Realm图片属性
        float widthScale = (float) realmMessage.getImageWidth() / (float) photoItemMaxWidth;
        float heightScale = (float) realmMessage.getImageHeight() / (float) photoItemMaxHeight;
        float photoScale = (float) realmMessage.getImageWidth() / (float) realmMessage.getImageHeight();

        float viewMaxScale = (float) photoItemMaxWidth / (float) photoItemMaxHeight;

        if (photoScale > viewMaxScale) {
            width = photoItemMaxWidth;
            height = (int) ((float) realmMessage.getImageHeight() / widthScale);
            if (height < photoItemMinHeight){
                height = photoItemMinHeight;
            }
        } else {
            height = photoItemMaxHeight;
            width = (int) ((float) realmMessage.getImageWidth() / heightScale);
            if (width < photoItemMinWidth){
                width = photoItemMinWidth;
            }
        }

        return new ImageUtils.ImageOptions(width, height);
    }

    /**
     * Unlike the preview, the network original at full size (-1) comes first, then the resized,
     * original and thumbnail files. The result is null when none exists.
     */
    private String getBigImageString(RealmMessage realmMessage, ImageUtils.ImageOptions imageOptions) {
        LogUtils.e("realmMessage:" + realmMessage.toString());
        String showImageString = null;
        if (!TextUtils.isEmpty(realmMessage.getContent())) {
            showImageString = DataClient.getNetImageUriStringFromKey(realmMessage.getContent(), -1, -1, -1);
        } else if (!TextUtils.isEmpty(realmMessage.getLocalResizeImagePath()) && new File(realmMessage.getLocalResizeImagePath()).isFile()) {
            showImageString = ("file://" + realmMessage.getLocalResizeImagePath());
        } else if (!TextUtils.isEmpty(realmMessage.getLocalImagePath()) && new File(realmMessage.getLocalImagePath()).isFile()) {
            showImageString = ("file://" + realmMessage.getLocalImagePath());
        } else if (!TextUtils.isEmpty(realmMessage.getLocalThumbImagePath()) && new File(realmMessage.getLocalThumbImagePath()).isFile()) {
            showImageString = ("file://" + realmMessage.getLocalThumbImagePath());
        }
        return showImageString;
    }

    /**
     * Returns 0 for FAIL and UPLOAD_FAIL on either side and for own NO_PERMISSION messages; the
     * caller then clears the background. Otherwise own messages get the blue shape and others the
     * white shape matching the type.
     */
    private int getBackgroundResource(RealmMessage message, BackgroundType type, boolean isUser) {
        int resource = 0;
        boolean hasPermission = true;
        boolean isFailure = message.getSendState() == SendState.FAIL.getCode()
                || message.getSendState() == SendState.UPLOAD_FAIL.getCode();
        boolean isNotPermission = false;
        if(!isFailure) {
            if (isUser) {
                // Only the sender's own messages are checked for NO_PERMISSION; incoming ones
                // always keep a background unless failed.
                if (message.getSendState() == SendState.NO_PERMISSION.getCode()) {
                    isNotPermission = true;
                }
                hasPermission = !isNotPermission;
            }

            switch (type) {
                case TOP:
                    if (isUser) {
                        if (hasPermission) {
                            resource = R.drawable.blue_top_shape;
                        }
                    } else {
                        resource = R.drawable.white_top_shape;
                    }
                    break;
                case CENTER:
                    if (isUser) {
                        if (hasPermission) {
                            resource = R.drawable.blue_center_shape;
                        }
                    } else {
                        resource = R.drawable.white_center_shape;
                    }
                    break;
                case BOTTOM:
                    if (isUser) {
                        if (hasPermission) {
                            resource = R.drawable.blue_bottom_shape;
                        }
                    } else {
                        resource = R.drawable.white_bottom_shape;
                    }
                    break;
                case CIRCLE:
                    if (isUser) {
                        if (hasPermission) {
                            resource = R.drawable.blue_shape;
                        }
                    } else {
                        resource = R.drawable.white_shape;
                    }
                    break;
            }
        }

        return resource;
    }
}
