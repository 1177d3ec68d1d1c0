/*
 * Collects the arguments a LiveFragment is started with into one Bundle, then hands that Bundle to
 * a new fragment. The public constructor stores the two required values. Each chained setter adds
 * one optional entry and returns the same builder. build() is meant to be called last so the
 * fragment receives every value set before it.
 */
package com.galvaro.jufun.view.fragment.builder;

import android.os.Bundle;

import com.galvaro.jufun.data.api.response.HisRoomDetailResponse;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.live.UserLiveCharacterType;
import com.galvaro.jufun.view.fragment.LiveFragment;

public class LiveFragmentBuilder {

    /**
     * Only the public constructor creates this Bundle; every setter and build() write into or hand
     * out this same instance.
     */
    private Bundle bundle;

    private LiveFragmentBuilder() {

    }

    public LiveFragmentBuilder(UserLiveCharacterType userLiveCharacterType, int roomOwnerPingTimes) {
        bundle = new Bundle();
        // The enum is stored by its constant name, so the reading side must turn it back using
        // that exact name.
        bundle.putString("user_live_type", userLiveCharacterType.name());
        bundle.putInt("owner_room_ping_times", roomOwnerPingTimes);
    }

    public LiveFragmentBuilder setRoomId(String roomId) {
        bundle.putString("room_id", roomId);
        return this;
    }

    public LiveFragmentBuilder setLiveUser(User liveUser) {
        bundle.putSerializable("live_user", liveUser);
        return this;
    }

    public LiveFragmentBuilder setRoomOwnerId(int roomOwnerId) {
        // The int is boxed to an Integer and stored as a Serializable rather than with putInt.
        bundle.putSerializable("extra_key_room_owner_id", roomOwnerId);
        return this;
    }

    public LiveFragmentBuilder setCommentId(int commentId) {
        bundle.putInt("extra_comment_id", commentId);
        return this;
    }

    public LiveFragmentBuilder setHisRoom(boolean isHisLive) {
        bundle.putBoolean("is_his_room", isHisLive);
        return this;
    }

    public LiveFragmentBuilder setHisRoomResponse(HisRoomDetailResponse hisRoomResponse) {
        bundle.putSerializable("his_room_detail_response", hisRoomResponse);
        return this;
    }

    public LiveFragmentBuilder setBlance(int blance) {
        bundle.putInt("extra_live_user_blance", blance);
        return this;
    }

    public LiveFragmentBuilder setPrivateLive(boolean isPrivateLive) {
        bundle.putBoolean("is_private_live", isPrivateLive);
        return this;
    }

    public LiveFragmentBuilder setPrivateLivePassword(String password) {
        bundle.putString("private_live_password", password);
        return this;
    }

    public LiveFragmentBuilder setPrivateLiveKey(String key) {
        bundle.putString("private_live_key", key);
        return this;
    }

    /**
     * Returns the builder's own Bundle, not a copy.
     */
    public Bundle getBundle() {
        return bundle;
    }

    public LiveFragment build() {
        LiveFragment liveFragment = new LiveFragment();
        liveFragment.setArguments(getBundle());
        return liveFragment;
    }
}
