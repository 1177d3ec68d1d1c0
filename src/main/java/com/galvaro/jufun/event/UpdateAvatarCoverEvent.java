/*
 * Carries a file path string, set once by the constructor and read through getAvatarFilePath.
 */
package com.galvaro.jufun.event;

public class UpdateAvatarCoverEvent {

    public UpdateAvatarCoverEvent(String avatarFilePath) {
        this.avatarFilePath = avatarFilePath;
    }


    private String avatarFilePath;

    public String getAvatarFilePath() {
        return avatarFilePath;
    }
}
