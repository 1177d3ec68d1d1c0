/*
 * Immutable request holding the room id, description, cover and vid used to create a room. The
 * constructor is private, so instances come only from the nested Builder: chain its setters, then
 * call builde(), which copies the four current values. Any value that was never set stays null.
 */
package com.galvaro.jufun.data.api.request;

public class CreateRoomRequest {
    private final String roomId;
    private final String roomDescription;
    private final String roomCover;
    private final String vid;
    /**
     * Private, so Builder.builde() is the only way to make an instance.
     */
    private CreateRoomRequest(String roomId, String roomDescription, String roomCover, String vid) {
        this.roomId = roomId;
        this.roomDescription = roomDescription;
        this.roomCover = roomCover;
        this.vid = vid;
    }

    public String getRoomCover() {
        return roomCover;
    }

    public String getRoomDescription() {
        return roomDescription;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getVid() {
        return vid;
    }

    public static class Builder {
        private String roomId;
        private String roomDescription;
        private String roomCover;
        private String vid;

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

        /**
         * Can be called repeatedly; each call returns a new request built from the builder's
         * values at that moment.
         */
        public CreateRoomRequest builde() {
            return new CreateRoomRequest(roomId, roomDescription, roomCover, vid);
        }
    }
}
