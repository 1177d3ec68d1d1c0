/*
 * Adapts MessageFragmentModule to Dagger's Factory interface, returning the module's stored
 * MessageFragment from each get() call.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.MessageFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageFragmentModule_ProvideMessageFragmentFactory implements Factory<MessageFragment> {
  private final MessageFragmentModule module;

  public MessageFragmentModule_ProvideMessageFragmentFactory(MessageFragmentModule module) {
    // Only enforced with assertions enabled. The field is final, so the module chosen here is used
    // for the factory's whole lifetime.
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageFragment get() {  
    return Preconditions.checkNotNull(
        module.provideMessageFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageFragment> create(MessageFragmentModule module) {  
    return new MessageFragmentModule_ProvideMessageFragmentFactory(module);
  }
}
