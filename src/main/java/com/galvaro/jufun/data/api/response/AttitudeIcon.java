package com.galvaro.jufun.data.api.response;

import java.io.Serializable;

/**
 * Reaction icon. No caller reads its fields.
 */
public class AttitudeIcon implements Serializable {
    private static final long serialVersionUID = -405433034245247187L;
}
