/*
 * Wraps a map from string keys to LaststUnReadMessage entries, with only a getter and no setter.
 */
package com.galvaro.jufun.data.api.response;

import java.io.Serializable;
import java.util.Map;

public class GroupUnReadMessageResponse implements Serializable {
    private static final long serialVersionUID = -6234503194159156666L;
    private Map<String, LaststUnReadMessage> map;

    public Map<String, LaststUnReadMessage> getMap() {
        return map;
    }
}
