package com.galvaro.jufun.common.model;

import com.galvaro.jufun.common.bean.Ticket;

/**
 * A ticket of a party order: the same fields as {@link Ticket}.
 */
public class AppPartyTicketModel extends Ticket {
}
