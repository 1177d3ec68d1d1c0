package com.galvaro.jufun.data.api.response;

import java.io.Serializable;

/**
 * App market entry. No caller reads its fields.
 */
public class MaketData implements Serializable {
    private static final long serialVersionUID = 3933781827095607105L;
}
