/*
 * Supplies a SessionListFragment with a SessionListFragmentPresenter made from a
 * SessionListFragmentModule. Callers get a Builder from builder(), set the module, and call
 * build(), which throws when the module is missing. The constructor's initialize step wraps the
 * module's presenter factory in a cache and creates a members injector around it. inject() and
 * presenter() then share one presenter for the life of the component instance.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.SessionListFragmentModule;
import com.galvaro.jufun.di.modules.SessionListFragmentModule_ProvideSessionListFragmentPresenterFactory;
import com.galvaro.jufun.presenter.SessionListFragmentPresenter;
import com.galvaro.jufun.view.fragment.SessionListFragment;
import com.galvaro.jufun.view.fragment.SessionListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerSessionListFragmentComponent implements SessionListFragmentComponent {
  private MembersInjector<SessionListFragment> sessionListFragmentMembersInjector;

  private Provider<SessionListFragmentPresenter> provideSessionListFragmentPresenterProvider;

  private DaggerSessionListFragmentComponent(Builder builder) {
    // Only checked when assertions are enabled. build() always passes a non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes this provider ask the module for a presenter once, on the first get(), and
    // return that same instance after that. Each component instance keeps its own cached
    // presenter.
    this.provideSessionListFragmentPresenterProvider =
        DoubleCheck.provider(
            SessionListFragmentModule_ProvideSessionListFragmentPresenterFactory.create(
                builder.sessionListFragmentModule));

    // Ordering matters: the injector takes the provider field's current value, so the provider
    // must be assigned first.
    this.sessionListFragmentMembersInjector =
        SessionListFragment_MembersInjector.create(provideSessionListFragmentPresenterProvider);
  }

  @Override
  public SessionListFragment inject(SessionListFragment fragment) {
    sessionListFragmentMembersInjector.injectMembers(fragment);
    // Gives back the fragment passed in, so callers can chain the injection.
    return fragment;
  }

  @Override
  public SessionListFragmentPresenter presenter() {
    return provideSessionListFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private SessionListFragmentModule sessionListFragmentModule;

    private Builder() {}

    public SessionListFragmentComponent build() {
      // A builder without a module fails here, and the exception message names the required module
      // class.
      if (sessionListFragmentModule == null) {
        throw new IllegalStateException(
            SessionListFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSessionListFragmentComponent(this);
    }

    public Builder sessionListFragmentModule(
        SessionListFragmentModule sessionListFragmentModule) {
      // A null module throws at once in checkNotNull, so the null check in build() only catches a
      // module that was never set.
      this.sessionListFragmentModule = Preconditions.checkNotNull(sessionListFragmentModule);
      return this;
    }
  }
}
