/*
 * Immutable event carrying the subject name and the game id for a draw-and-guess game start, both
 * fixed in the constructor.
 */
package com.galvaro.jufun.event;

public class PlayerStartDrawGuessGameEvent {
    private final String subjectName;
    private final int gameId;

    public PlayerStartDrawGuessGameEvent(String subjectName, int gameId) {
        this.subjectName = subjectName;
        this.gameId = gameId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getGameId() {
        return gameId;
    }
}
