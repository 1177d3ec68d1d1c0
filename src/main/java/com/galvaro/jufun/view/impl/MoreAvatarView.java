/*
 * Avatar-list screen contract: it builds its list, reflects follow changes from a
 * PopularUserOperationEvent status and exposes its Activity.
 */
package com.galvaro.jufun.view.impl;

import android.app.Activity;

import com.galvaro.jufun.event.PopularUserOperationEvent;

public interface MoreAvatarView extends MvpView {
  void changeFollow(PopularUserOperationEvent.OperationStatus operationStatus);

  Activity getContext();

  void initAvatarList();

  void finish();
}
