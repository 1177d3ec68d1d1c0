package com.galvaro.jufun.common.model;

import com.galvaro.jufun.common.data.PartyEvaluationResposne.IDNameModel;

/**
 * A party tag (category): the same fields as {@link IDNameModel}.
 */
public class PartyTag extends IDNameModel {
}
