package com.galvaro.jufun.common.model;

/**
 * A picture of a party: the same fields as {@link AppUserPhoto}.
 */
public class PartyImage extends AppUserPhoto {
}
