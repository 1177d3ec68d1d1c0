/*
 * Request for matching contacts by phone number or Weibo id. The constructor and setters accept
 * enums and lists but store plain values: the enum's int code and a comma-joined String built by
 * list2String, so the getters return those converted forms. For example, Type.WEIBO, ["a","b","c"]
 * and AdditionalType.APPEND are stored as 2, "a,b,c" and 2.
 */
package com.galvaro.jufun.data.api.request;

import java.util.List;

public class MatchContactsRequest {

    private int type;       //1 电话号码 2 微博
    private String contacts;         // 电话号码或微博注册id，多个逗号分隔
    private int additional;


    /**
     * Each argument is dereferenced here, so a null Type, list or AdditionalType throws
     * NullPointerException.
     */
    public MatchContactsRequest(Type type, List<String> contacts, AdditionalType additional) {
        this.type = type.code;
        this.contacts = list2String(contacts);
        this.additional = additional.code;
    }

    public int getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type.code;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(List<String> contacts) {
        this.contacts = list2String(contacts);
    }

    public int getAdditional() {
        return additional;
    }

    public void setAdditional(AdditionalType additional) {
        this.additional = additional.code;
    }

    /**
     * 把List 转换为以逗号间隔的String
     */
    private String list2String(List<String> stringList) {
        StringBuilder stringBuilder = new StringBuilder();
        // The first item gets no leading comma, and every later item is prefixed with one. An
        // empty list therefore yields "", and a one-item list yields just that item. Items that
        // already contain commas are not escaped.
        for (int i = 0; i < stringList.size(); i++) {
            if (i == 0) {
                stringBuilder.append(stringList.get(i));
            } else {
                stringBuilder.append(",").append(stringList.get(i));
            }
        }
        return stringBuilder.toString();
    }


    /**
     * 联系人类型的枚举
     */
    public enum Type {
        /**
         * These codes are what the constructor and setType store in the type field.
         */
        PHONE(1),
        WEIBO(2);

        public final int code;

        Type(int code) {
            this.code = code;
        }
    }

    /**
     * 全部或追加的枚举
     */
    public enum AdditionalType {
        /**
         * ALL stores code 1 and APPEND stores code 2 in the additional field.
         */
        ALL(1),
        APPEND(2);

        public final int code;

        AdditionalType(int code) {
            this.code = code;
        }
    }

}
