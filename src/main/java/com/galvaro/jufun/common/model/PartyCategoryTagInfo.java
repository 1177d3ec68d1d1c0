package com.galvaro.jufun.common.model;

import com.galvaro.jufun.common.data.PartyEvaluationResposne.IDNameModel;

/**
 * A party category tag of the search and hall filters: the same fields as {@link IDNameModel}.
 */
public class PartyCategoryTagInfo extends IDNameModel {
}
