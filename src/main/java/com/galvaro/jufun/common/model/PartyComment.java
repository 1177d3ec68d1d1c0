/*
 * Declares the fields of a party comment: a type code, an id, the text, two user ids, a party id,
 * the creation time as text and one AppUserInfo.
 */
package com.galvaro.jufun.common.model;

public class PartyComment extends BaseModel {

    private Integer type;


    private Integer id;


    private String content;


    private Integer appUserInfoAId;


    private Integer appUserInfoBId;


    private Integer appPartyInfoId;


    private String creatTime;
    private AppUserInfo appUserInfo;
}
