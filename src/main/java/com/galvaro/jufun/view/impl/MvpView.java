package com.galvaro.jufun.view.impl;

/**
 * Base interface for our views.
 */
public interface MvpView {
  // Marker interface for our Views
}
