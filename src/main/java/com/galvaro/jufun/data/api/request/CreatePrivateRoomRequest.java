/*
 * Immutable set of values for creating a private live room: room id, description, cover, vid,
 * private-live and invite types, invited user and group ids, a type string and a password. Callers
 * fill a Builder through chained setters and call build(), which passes every builder field to the
 * public constructor in order. Any setter that is never called leaves its field null. The builder
 * does no validation, so build() can be called at any time.
 */
package com.galvaro.jufun.data.api.request;

import com.galvaro.jufun.live.PrivateLiveInviteType;
import com.galvaro.jufun.live.PrivateLiveType;

/**
 * Holds only final fields set once by the constructor, so an instance cannot change after it is
 * built.
 */
public class CreatePrivateRoomRequest {
    private final String roomId;
    private final String roomDescription;
    private final String roomCover;
    private final String vid;
    private final PrivateLiveType privateLiveType;
    private final PrivateLiveInviteType privateLiveInviteType;
    /**
     * Invited user and group ids are each kept as a single String; this class neither splits nor
     * joins them.
     */
    private final String inviteUserIds;
    private final String inviteGroupIds;
    private final String type;
    private final String password;

    /**
     * Public, so a request can also be made without the Builder. Arguments are stored exactly as
     * given, with no null or format checks.
     */
    public CreatePrivateRoomRequest(String roomId, String roomDescription, String roomCover, String vid, PrivateLiveType privateLiveType,
                                    PrivateLiveInviteType privateLiveInviteType, String inviteUserIds, String inviteGroupIds,
                                    String type, String password) {
        this.roomId = roomId;
        this.roomDescription = roomDescription;
        this.roomCover = roomCover;
        this.vid = vid;
        this.privateLiveType = privateLiveType;
        this.privateLiveInviteType = privateLiveInviteType;
        this.inviteUserIds = inviteUserIds;
        this.inviteGroupIds = inviteGroupIds;
        this.type = type;
        this.password = password;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomDescription() {
        return roomDescription;
    }

    public String getRoomCover() {
        return roomCover;
    }

    public String getVid() {
        return vid;
    }

    public PrivateLiveType getPrivateLiveType() {
        return privateLiveType;
    }

    public PrivateLiveInviteType getPrivateLiveInviteType() {
        return privateLiveInviteType;
    }

    public String getInviteUserIds() {
        return inviteUserIds;
    }

    public String getInviteGroupIds() {
        return inviteGroupIds;
    }

    public String getType() {
        return type;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Mutable collector for the request values. Each setter returns this so calls can be chained,
     * and calling the same setter again overwrites the earlier value.
     */
    public static class Builder {
        /**
         * These mirror the outer fields one for one but are not final, so they can be set in any
         * order before build().
         */
        private String roomId;
        private String roomDescription;
        private String roomCover;
        private String vid;
        private PrivateLiveType privateLiveType;
        private PrivateLiveInviteType privateLiveInviteType;
        private String inviteUserIds;
        private String inviteGroupIds;
        private String type;
        private String password;

        public Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder setRoomDescription(String roomDescription) {
            this.roomDescription = roomDescription;
            return this;
        }

        public Builder setRoomCover(String roomCover) {
            this.roomCover = roomCover;
            return this;
        }

        public Builder setVid(String vid) {
            this.vid = vid;
            return this;
        }

        public Builder setPrivateLiveType(PrivateLiveType privateLiveType) {
            this.privateLiveType = privateLiveType;
            return this;
        }

        public Builder setPrivateLiveInviteType(PrivateLiveInviteType privateLiveInviteType) {
            this.privateLiveInviteType = privateLiveInviteType;
            return this;
        }

        public Builder setInviteUserIds(String inviteUserIds) {
            this.inviteUserIds = inviteUserIds;
            return this;
        }

        public Builder setInviteGroupIds(String inviteGroupIds) {
            this.inviteGroupIds = inviteGroupIds;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        /**
         * The argument order here must match the constructor's parameter order exactly. Several
         * adjacent parameters are Strings, so a swap would still compile and silently put values
         * in the wrong fields. Each call creates a new request from the builder's current values,
         * so one builder can produce several requests.
         */
        public CreatePrivateRoomRequest build() {
            return new CreatePrivateRoomRequest(roomId, roomDescription, roomCover, vid, privateLiveType, privateLiveInviteType, inviteUserIds,
                    inviteGroupIds,
                    type, password);
        }
    }
}
