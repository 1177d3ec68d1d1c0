package com.galvaro.jufun.common.model;

/**
 * A photo of a talent's page: the same fields as {@link AppUserPhoto}.
 */
public class AppUserTalentImage extends AppUserPhoto {
}
