package com.galvaro.jufun.data.api.response;

import java.io.Serializable;

/**
 * Configured API addresses. No caller reads its fields.
 */
public class RequestUrlDefResponse implements Serializable {
    private static final long serialVersionUID = 2813662282940985517L;
}
