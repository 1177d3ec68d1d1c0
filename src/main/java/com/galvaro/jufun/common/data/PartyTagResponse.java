package com.galvaro.jufun.common.data;

/**
 * A party tag of the first API version: the same fields as {@link PartyEvaluationResposne.IDNameModel}.
 */
public class PartyTagResponse extends PartyEvaluationResposne.IDNameModel {
}
