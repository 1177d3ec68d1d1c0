package com.galvaro.jufun.data.api.response;

import java.io.Serializable;

/**
 * Continuous-gift configuration entry. No caller reads its fields.
 */
public class PropsContinousConfigItem implements Serializable {
    private static final long serialVersionUID = -2987295721022614439L;
}
