/*
 * Describes one user found by a friend search, filled either by Gson from the annotated keys or in
 * code through the nested Builder, since the only constructor is private. The Builder sets eight
 * of the constructor's fields plus headerImageUrl; vip, grade, contactName and name keep their
 * defaults of 0 or null unless set afterwards through setters. FollowType and UserStatusType name
 * integer codes but are plain constants with no lookup method. toString covers only the
 * constructor fields plus vip and grade.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SearchFriendResponse implements Serializable {

    private static final long serialVersionUID = 1258513686534601529L;

    @SerializedName("userId")
    private int userId;
    
    @SerializedName("userContact")
    private String userContact;
    
    @SerializedName("nickName")
    private String nickName;
    
    /**
     * The JSON key "description" is stored in a field and accessors named note, so search for
     * either name when tracing this value.
     */
    @SerializedName("description")
    private String note;
    
    @SerializedName("avatar")
    private String avatarUri;
    
    @SerializedName("relation")
    private int relation;
    
    @SerializedName("userStatus")
    private int userStatus;
    
    @SerializedName("id")
    private String id;

    @SerializedName("vip")
    private int vip;

    @SerializedName("grade")
    private int grade;

    /**
     * Has no serialization annotation and is never set by the Builder; it is filled only through
     * setContactName.
     */
    private String contactName;

    @SerializedName("headerImageUrl")
    private String headerImageUrl;

    @SerializedName("name")
    private String name;

    /**
     * Private, so code outside this class must go through Builder; the parameter order decides
     * which builder value lands in which field.
     */
    private SearchFriendResponse(int userId, String userContact, String nickName,
                                 String note, String avatarUri, int relation, int userStatus, String id) {
        this.userId = userId;
        this.userContact = userContact;
        this.nickName = nickName;
        this.note = note;
        this.avatarUri = avatarUri;
        this.relation = relation;
        this.userStatus = userStatus;
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserContact() {
        return userContact;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNote() {
        return note;
    }

    public String getAvatarUri() {
        return avatarUri;
    }

    public int getRelation() {
        return relation;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public String getId() {
        return id;
    }

    public int getVip() {
        return vip;
    }

    public int getGrade() {
        return grade;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserContact(String userContact) {
        this.userContact = userContact;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setAvatarUri(String avatarUri) {
        this.avatarUri = avatarUri;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setHeaderImageUrl(String headerImageUrl) {
        this.headerImageUrl = headerImageUrl;
    }

    public String getHeaderImageUrl() {
        return headerImageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Collects values with chained setters and creates the response only in build, so setters
     * called after build do not affect that response.
     */
    public static class Builder{
        private int userId;
        private String contactId;
        private String name;
        private String note;
        private String avatarUri;
        private String headerImageUrl;
        private int relation;
        private int userStatus;
        private String id;

        public Builder setUserId(int userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Passed to the constructor as userContact, so it ends up behind getUserContact and not
         * under any contact-id name.
         */
        public Builder setContactId(String contactId) {
            this.contactId = contactId;
            return this;
        }

        /**
         * Becomes nickName in the response, not the separate name field, which the Builder never
         * sets.
         */
        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setNote(String note) {
            this.note = note;
            return this;
        }

        public Builder setAvatarUri(String avatarUri) {
            this.avatarUri = avatarUri;
            return this;
        }

        public Builder setRelation(int relation) {
            this.relation = relation;
            return this;
        }

        public Builder setUserStatus(int userStatus) {
            this.userStatus = userStatus;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setHeaderImageUrl(String headerImageUrl) {
            this.headerImageUrl = headerImageUrl;
            return this;
        }

        /**
         * Passes the eight constructor values in order, then sets headerImageUrl separately
         * because the constructor has no parameter for it.
         */
        public SearchFriendResponse build(){
            SearchFriendResponse response = new SearchFriendResponse(userId,contactId,name,note,avatarUri,relation,userStatus,id);
            response.setHeaderImageUrl(headerImageUrl);
            return response;
        }
    }

    /**
     * Codes are -1, 0 and 1; no method here converts an int back to a constant.
     */
    public enum FollowType {
        UNKNOWN(-1),
        UNFOLLOW(0),
        FOLLOW(1);

        public final int code;

        FollowType(int code) {
            this.code = code;
        }
    }

    /**
     * Codes are 0 and 1; like FollowType, only the forward mapping from constant to code exists.
     */
    public enum UserStatusType {
        Invalid(0),
        NORMAL(1);

        public final int code;

        UserStatusType(int code) {
            this.code = code;
        }
    }

    /**
     * Leaves out contactName, headerImageUrl and name, so log output does not show them even when
     * they are set.
     */
    @Override
    public String toString() {
        return "SearchFriendResponse{" +
                "userId=" + userId +
                ", userContact='" + userContact + '\'' +
                ", nickName='" + nickName + '\'' +
                ", note='" + note + '\'' +
                ", avatarUri='" + avatarUri + '\'' +
                ", relation=" + relation +
                ", userStatus=" + userStatus +
                ", id='" + id + '\'' +
                ", vip=" + vip +
                ", grade=" + grade +
                '}';
    }
}
