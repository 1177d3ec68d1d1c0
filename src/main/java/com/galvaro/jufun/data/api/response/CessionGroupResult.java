package com.galvaro.jufun.data.api.response;

import java.io.Serializable;

/**
 * Result of handing a group over to another member. No caller reads its fields.
 */
public class CessionGroupResult implements Serializable {
    private static final long serialVersionUID = -3595833046987796720L;
}
