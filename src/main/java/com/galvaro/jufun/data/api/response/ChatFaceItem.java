package com.galvaro.jufun.data.api.response;

import java.io.Serializable;

/**
 * Chat face of an emoji package. No caller reads its fields.
 */
public class ChatFaceItem implements Serializable {
    private static final long serialVersionUID = -1977133070741719820L;
}
