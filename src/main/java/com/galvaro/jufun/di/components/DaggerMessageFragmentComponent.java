/*
 * Injects a MessageFragment with a MessageFragmentPresenter obtained from a MessageFragmentModule.
 * The caller sets the module on the Builder and calls build(). initialize then wraps the module's
 * presenter factory so it creates one presenter lazily, and builds the fragment's members injector
 * on top of that wrapper. Since inject and presenter share the wrapper, a component never hands
 * out two different presenters.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.MessageFragmentModule;
import com.galvaro.jufun.di.modules.MessageFragmentModule_ProvideMessageFragmentPresenterFactory;
import com.galvaro.jufun.presenter.MessageFragmentPresenter;
import com.galvaro.jufun.view.fragment.MessageFragment;
import com.galvaro.jufun.view.fragment.MessageFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageFragmentComponent implements MessageFragmentComponent{
  private MembersInjector<MessageFragment> messageFragmentMembersInjector;

  private Provider<MessageFragmentPresenter> provideMessageFragmentPresenterProvider;

  private DaggerMessageFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The order matters: the injector assigned next is created from this provider and would
    // capture null if it came first.
    this.provideMessageFragmentPresenterProvider =
        DoubleCheck.provider(
            MessageFragmentModule_ProvideMessageFragmentPresenterFactory.create(
                builder.messageFragmentModule));

    this.messageFragmentMembersInjector =
        MessageFragment_MembersInjector.create(provideMessageFragmentPresenterProvider);
  }

  @Override
  public MessageFragment inject(MessageFragment messageFragment) {
    messageFragmentMembersInjector.injectMembers(messageFragment);
    return messageFragment;
  }

  @Override
  public MessageFragmentPresenter presenter() {
    // Creates the presenter via the module on the first call and returns the cached one
    // afterwards.
    return provideMessageFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private MessageFragmentModule messageFragmentModule;

    private Builder() {}

    public MessageFragmentComponent build() {
      if (messageFragmentModule == null) {
        throw new IllegalStateException(
            MessageFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageFragmentComponent(this);
    }

    public Builder messageFragmentModule(MessageFragmentModule messageFragmentModule) {
      // Stores only non-null modules; null raises NullPointerException before build() is reached.
      this.messageFragmentModule = Preconditions.checkNotNull(messageFragmentModule);
      return this;
    }
  }
}
