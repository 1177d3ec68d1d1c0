package com.galvaro.jufun.data.api.response;

import java.io.Serializable;

/**
 * One system notice. No caller reads its fields.
 */
public class SystemNoticeDetailItem implements Serializable {
    private static final long serialVersionUID = 2737819605060932493L;
}
