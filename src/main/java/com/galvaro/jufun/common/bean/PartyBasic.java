package com.galvaro.jufun.common.bean;

import com.galvaro.jufun.common.data.PartyEvaluationResposne.IDNameModel;

/**
 * A party reference (id): the same fields as {@link IDNameModel}.
 */
public class PartyBasic extends IDNameModel {
}
