/*
 * Holds a list of AppPartyChatMember nested as body then memberList, with plain accessors at each
 * level.
 */
package com.galvaro.jufun.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * 聊天室群成员列表Model
 */

public class PartyChatMemberModel extends BaseModel {


    private PartyChatMemberBodyModel body;


    public PartyChatMemberBodyModel getBody() {
        return body;
    }


    public void setBody(PartyChatMemberBodyModel body) {
        this.body = body;
    }


    /**
     * A non-static inner class tied to an enclosing PartyChatMemberModel; memberList is returned
     * as stored and is null until set.
     */
    public class PartyChatMemberBodyModel implements Serializable
    {
        private List<AppPartyChatMember> memberList;


        public List<AppPartyChatMember> getMemberList() {
            return memberList;
        }


        public void setMemberList(List<AppPartyChatMember> memberList) {
            this.memberList = memberList;
        }
    }
}
