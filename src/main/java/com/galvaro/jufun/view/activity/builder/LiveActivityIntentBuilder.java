/*
 * Builds the Intents that open LiveActivity, with one static factory for each way into a live
 * room. Each factory targets LiveActivity and marks the caller under "user_live_type" as either
 * the broadcaster (PLAYER) or a viewer (VIEWER). It then adds the extras for its route. Enums are
 * stored as name() strings and feed or room types as integer codes, so the receiver must read them
 * back in those forms. "is_from_activity" is true on every route except the room-push one, and
 * "extra_key_live_state" is written only when a non-null state is passed.
 */
package com.galvaro.jufun.view.activity.builder;

import android.content.Context;
import android.content.Intent;

import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.data.api.LiveState;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.data.api.response.LiveDetail;
import com.galvaro.jufun.data.api.response.LiveRoomType;
import com.galvaro.jufun.data.api.response.PrivateLiveInfoResponse;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.view.activity.LiveActivity;

public class LiveActivityIntentBuilder {
    /**
     * Creation route: the caller becomes the broadcaster (PLAYER), and no feed, room or state
     * extras are added.
     */
    public static Intent getCreateCallingIntent(Context context) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("user_live_type", UserLiveCharacterType.PLAYER.name());
        intent.putExtra("is_from_activity",true);
        return intent;
    }

    /**
     * Viewer entry that passes the whole Feed object under "extra_key_feed" instead of a feed
     * position.
     */
    public static Intent getJoinCallingIntent(Context context, Feed feed, LiveState liveState) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("user_live_type", UserLiveCharacterType.VIEWER.name());
        intent.putExtra("extra_key_feed", feed);
        // The state is stored by enum name so the receiver can restore it with valueOf; with a
        // null state the key is left absent, not set to null.
        if (liveState != null) {
            intent.putExtra("extra_key_live_state", liveState.name());
        }
        intent.putExtra("is_from_activity",true);
        return intent;
    }

    /**
     * Private-room entry built from a fetched info response: "is_private_live" is set true and no
     * room id is added, so room details come only from the response object.
     */
    public static Intent getJoinPrivateLiveCallingIntentFromInfo(Context context, PrivateLiveInfoResponse infoResponse){
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("user_live_type", UserLiveCharacterType.VIEWER.name());
        intent.putExtra("extra_private_live_info", infoResponse);
        intent.putExtra("is_private_live", true);
        intent.putExtra("is_from_activity",true);
        return intent;
    }

    /**
     * Viewer entry that identifies the room by its slot in a feed list (type code plus position)
     * rather than by the feed itself; feedType must be non-null because getCode() is called on it.
     */
    public static Intent getJoinCallingIntent(Context context, FeedType feedType, int position, LiveState liveState) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("user_live_type", UserLiveCharacterType.VIEWER.name());
        intent.putExtra("feed_type", feedType.getCode());
        intent.putExtra("feed_position", position);
        if (liveState != null) {
            intent.putExtra("extra_key_live_state", liveState.name());
        }
        intent.putExtra("is_from_activity",true);
        return intent;
    }
    /**
     * Same extras as the feed-position join, but the caller is marked PLAYER, so the room is
     * reopened as its broadcaster.
     */
    public static Intent getBackToLiveCallingIntent(Context context, FeedType feedType, int position, LiveState liveState) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("user_live_type", UserLiveCharacterType.PLAYER.name());
        intent.putExtra("feed_type", feedType.getCode());
        intent.putExtra("feed_position", position);
        if (liveState != null) {
            intent.putExtra("extra_key_live_state", liveState.name());
        }
        intent.putExtra("is_from_activity",true);
        return intent;
    }
    /**
     * Feed-position join that also stores gameType under "extra_game_id".
     */
    public static Intent getJoinGameCallingIntent(Context context, FeedType feedType,int gameType, int position, LiveState liveState) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("user_live_type", UserLiveCharacterType.VIEWER.name());
        intent.putExtra("feed_type", feedType.getCode());
        intent.putExtra("extra_game_id", gameType);
        intent.putExtra("feed_position", position);
        if (liveState != null) {
            intent.putExtra("extra_key_live_state", liveState.name());
        }
        intent.putExtra("is_from_activity",true);
        return intent;
    }
    /**
     * Feed-position join that also stores discoverId; the key "extra_dicover_id" must match the
     * receiver's key exactly as written.
     */
    public static Intent getJoinDiscoverCallingIntent(Context context, FeedType feedType,int discoverId, int position, LiveState liveState) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("user_live_type", UserLiveCharacterType.VIEWER.name());
        intent.putExtra("feed_type", feedType.getCode());
        intent.putExtra("extra_dicover_id", discoverId);
        intent.putExtra("feed_position", position);
        if (liveState != null) {
            intent.putExtra("extra_key_live_state", liveState.name());
        }
        intent.putExtra("is_from_activity",true);
        return intent;
    }

    /**
     * Viewer entry by room id and owner id; isOnlyFollow is stored under "extra_key_is_only_open",
     * and roomType must be non-null because its code is read twice.
     */
    public static Intent getJoinCallingIntentFromRoomId(Context context, String roomId, int roomOwnerId, LiveRoomType roomType, boolean isOnlyFollow,String linkUrl) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("user_live_type", UserLiveCharacterType.VIEWER.name());
        intent.putExtra("extra_key_room_id", roomId);
        intent.putExtra("room_type", roomType.getCode());
        intent.putExtra("extra_key_room_owner_id", roomOwnerId);
        intent.putExtra("extra_key_is_only_open", isOnlyFollow);
        intent.putExtra("is_from_activity", true);
        intent.putExtra("linkUrl",linkUrl);
        // The private flag comes from the room type code: NORMAL_PRIVATE or PASSWORD_PRIVATE gives
        // true, and any other type gives false. The flag is always written, so the receiver sees
        // an explicit false; e.g. a PASSWORD_PRIVATE room yields is_private_live=true.
        if (roomType.getCode() == LiveRoomType.NORMAL_PRIVATE.getCode()||roomType.getCode() == LiveRoomType.PASSWORD_PRIVATE.getCode()){
            intent.putExtra("is_private_live",true);
        }else {
            intent.putExtra("is_private_live",false);
        }
        return intent;
    }

    /**
     * Viewer entry that passes a full LiveDetail object under "live_detail".
     */
    public static Intent getJoinCallingIntentFromLiveDetail(Context context, LiveDetail liveDetail, LiveState liveState) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("user_live_type", UserLiveCharacterType.VIEWER.name());
        intent.putExtra("live_detail", liveDetail);
        if (liveState != null) {
            intent.putExtra("extra_key_live_state", liveState.name());
        }
        intent.putExtra("is_from_activity",true);
        return intent;
    }
 /**
  * Viewer entry by room id and owner id that also carries the room's cover, path and owner name
  * strings; no room type, private flag or state is set.
  */
 public static Intent getKingGiftRoomIntent(Context context,String roomId,int roomOwnerId,String roomCover,String roomPath,String roomOwnerName){
     Intent intent = new Intent(context, LiveActivity.class);
     intent.putExtra("user_live_type", UserLiveCharacterType.VIEWER.name());
     intent.putExtra("extra_key_room_id", roomId);
     intent.putExtra("extra_key_room_owner_id", roomOwnerId);
     intent.putExtra("is_from_activity",true);
     intent.putExtra("extra_key_room_cover",roomCover);
     intent.putExtra("extra_key_room_path",roomPath);
     intent.putExtra("extra_key_room_owner_name",roomOwnerName);
     return intent;    }
    /**
     * Only route that sets "is_from_activity" to false; otherwise it carries just the room id and
     * owner id.
     */
    public static Intent getJoinCallingIntentFromRoomPush(Context context, String roomId, int roomOwnerId) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("user_live_type", UserLiveCharacterType.VIEWER.name());
        intent.putExtra("extra_key_room_id", roomId);
        intent.putExtra("extra_key_room_owner_id", roomOwnerId);
        intent.putExtra("is_from_activity",false);
        return intent;
    }

    /**
     * Room-id overload that adds a comment id; unlike the room-type overload it sets no private
     * flag, room type or link.
     */
    public static Intent getJoinCallingIntentFromRoomId(Context context, String roomId, int roomOwnerId,int commentId) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("user_live_type", UserLiveCharacterType.VIEWER.name());
        intent.putExtra("extra_key_room_id", roomId);
        intent.putExtra("extra_key_room_owner_id", roomOwnerId);
        intent.putExtra("extra_comment_id",commentId);
        intent.putExtra("is_from_activity",true);
        return intent;
    }
    /**
     * Replay entry: marks "is_his_live", passes the video path and balance, and sets no owner id.
     */
    public static Intent getJoinHisCallingIntentFromRoomId(Context context,
                                                           String roomId,String ownerVideoUrl,int liveUserBlance,LiveState liveState) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("user_live_type", UserLiveCharacterType.VIEWER.name());

        intent.putExtra("is_his_live", true);
        intent.putExtra("his_live_video_path", ownerVideoUrl);

        intent.putExtra("extra_key_room_id", roomId);

        intent.putExtra("extra_live_user_blance",liveUserBlance);
        if (liveState != null) {
            intent.putExtra("extra_key_live_state", liveState.name());
        }
        intent.putExtra("is_from_activity",true);
        return intent;
    }

}
