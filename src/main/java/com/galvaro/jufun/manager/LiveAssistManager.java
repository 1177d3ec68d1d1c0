/*
 * Tracks which users in a live session are assistants, keyed by user id, and keeps the signed-in
 * user's own live role in step. addAssist and removeAssist update the map. When the id is the
 * signed-in user's and that user is not the PLAYER, they also switch the role to ASSIST or VIEWER
 * and return true, so callers know their own role changed. Lookups fall back to NOT for unknown
 * ids, and clearData empties the map and resets the role to NONE.
 */
package com.galvaro.jufun.manager;

import android.util.SparseArray;

import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.live.UserLiveCharacterType;

public class LiveAssistManager {

    private SparseArray<AssistType> assistList = new SparseArray<>();
    /**
     * Read once when the manager is built; a later change of signed-in user is not seen by this
     * instance.
     */
    private User currentUser = KratosApplication.getUserData();
    private UserLiveCharacterType assistUserLiveCharacterType;

    public LiveAssistManager(UserLiveCharacterType personalLiveCharacterType) {
        this.assistUserLiveCharacterType = personalLiveCharacterType;
    }

    public void resetData(UserLiveCharacterType currentUserLiveCharacterType) {
        this.assistUserLiveCharacterType = currentUserLiveCharacterType;
    }

    public enum AssistType {
        NOT(-1), TEMP(1), FINAL(2);
        private int code;

        AssistType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public static AssistType codeNumOf(int codeNum) {
            // Returns null rather than NOT when no constant has the given code, for example
            // codeNumOf(3).
            return Stream.of(AssistType.values()).filter(type -> type.code == codeNum).findFirst().orElseGet(() -> null);
        }
    }

    public boolean addAssist(int userId, AssistType type) {
        // Replaces any earlier type stored for the same id, for example TEMP followed by FINAL.
        assistList.put(userId, type);
        if (userId == currentUser.getUserId() && assistUserLiveCharacterType != UserLiveCharacterType.PLAYER) {
            assistUserLiveCharacterType = UserLiveCharacterType.ASSIST;
            return true;
        }
        return false;
    }

    public boolean removeAssist(int userId) {
        assistList.remove(userId);
        if (userId == currentUser.getUserId() && assistUserLiveCharacterType != UserLiveCharacterType.PLAYER) {
            assistUserLiveCharacterType = UserLiveCharacterType.VIEWER;
            return true;
        }
        return false;
    }

    public AssistType checkUserAssistState(int userId) {
        // Ids that were never added, or were removed, report NOT.
        return assistList.get(userId, AssistType.NOT);
    }

    public boolean checkCurrentUserAssistState() {
        if (assistUserLiveCharacterType != null && assistUserLiveCharacterType == UserLiveCharacterType.ASSIST)
            return true;
        else return false;
    }

    public void clearData() {
        assistList.clear();
        assistUserLiveCharacterType = UserLiveCharacterType.NONE;
    }

    public static class Assist {
        public Assist(int userId, AssistType type) {
            this.userId = userId;
            this.type = type;
        }

        public int userId;
        public AssistType type;
    }

}
