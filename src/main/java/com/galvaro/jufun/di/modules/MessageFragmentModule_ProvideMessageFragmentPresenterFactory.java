/*
 * Adapts MessageFragmentModule to Dagger's Factory interface for MessageFragmentPresenter. Each
 * get() calls provideMessageFragmentPresenter, which yields a new presenter attached to the
 * module's fragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.MessageFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageFragmentModule_ProvideMessageFragmentPresenterFactory implements Factory<MessageFragmentPresenter> {
  private final MessageFragmentModule module;

  public MessageFragmentModule_ProvideMessageFragmentPresenterFactory(MessageFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageFragmentPresenter get() {  
    // Preconditions.checkNotNull throws NullPointerException with this message if the provider
    // returns null, so callers never see a null presenter.
    return Preconditions.checkNotNull(
        module.provideMessageFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageFragmentPresenter> create(MessageFragmentModule module) {  
    return new MessageFragmentModule_ProvideMessageFragmentPresenterFactory(module);
  }
}
