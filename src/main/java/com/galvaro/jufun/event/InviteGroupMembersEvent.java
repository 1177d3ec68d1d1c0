/*
 * Bundles a Group with the GroupMember entries chosen for invitation, both set once by the
 * constructor.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.GroupMember;

import java.util.List;

public class InviteGroupMembersEvent {
    private final Group group;
    /**
     * Holds the caller's list reference, not a copy, so later changes to that list show through
     * the getter.
     */
    private final List<GroupMember> inviteGroupMembers;

    public InviteGroupMembersEvent(Group group, List<GroupMember> inviteGroupMembers) {
        this.group = group;
        this.inviteGroupMembers = inviteGroupMembers;
    }

    public Group getGroup() {
        return group;
    }

    public List<GroupMember> getInviteGroupMembers() {
        return inviteGroupMembers;
    }
}
