/*
 * Defines a Dagger scope annotation kept at runtime, used to mark fragment-lifetime bindings.
 */
package com.galvaro.jufun.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerFragment {
}
