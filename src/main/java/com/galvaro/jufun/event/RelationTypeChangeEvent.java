/*
 * Immutable event telling receivers that the relation to one user id changed, carrying the new
 * RelationType; both values are set once in the constructor.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.RelationType;

public class RelationTypeChangeEvent {
    private final int userId;
    private final RelationType relationType;

    public RelationTypeChangeEvent(int userId, RelationType relationType) {
        this.userId = userId;
        this.relationType = relationType;
    }

    public int getUserId() {
        return userId;
    }

    public RelationType getRelationType() {
        return relationType;
    }
}
