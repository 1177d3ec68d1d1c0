/*
 * Empty serializable type with no fields beyond its version id.
 */
package com.galvaro.jufun.data.api.response;

import java.io.Serializable;

public class GroupMessage implements Serializable {
    private static final long serialVersionUID = 8284565302511431680L;
}
