package com.galvaro.jufun.common.model;

import com.galvaro.jufun.common.bean.Ticket;

/**
 * A ticket of a coupon order: the same fields as {@link Ticket}.
 */
public class TicketBasicVO extends Ticket {
}
