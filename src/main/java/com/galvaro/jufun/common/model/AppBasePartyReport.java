package com.galvaro.jufun.common.model;

import com.galvaro.jufun.common.data.PartyEvaluationResposne.IDNameModel;

/**
 * A reason to report a party: the same fields as {@link IDNameModel}.
 */
public class AppBasePartyReport extends IDNameModel {
}
