/*
 * Dagger Factory that builds ChatGroupCreatePresenter objects by calling
 * ChatGroupCreateFragmentModule.provideChatGroupCreatePresenter each time get() runs, so repeated
 * calls give separate presenters, each attached to the module's one fragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.ChatGroupCreatePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatGroupCreateFragmentModule_ProvideChatGroupCreatePresenterFactory implements Factory<ChatGroupCreatePresenter> {
  private final ChatGroupCreateFragmentModule module;

  public ChatGroupCreateFragmentModule_ProvideChatGroupCreatePresenterFactory(ChatGroupCreateFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ChatGroupCreatePresenter get() {
    return Preconditions.checkNotNull(
        module.provideChatGroupCreatePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator matching the public constructor; it only stores the module and does no
   * presenter work until get() is called.
   */
  public static Factory<ChatGroupCreatePresenter> create(ChatGroupCreateFragmentModule module) {
    return new ChatGroupCreateFragmentModule_ProvideChatGroupCreatePresenterFactory(module);
  }
}
