/*
 * Wires ExploreChannelFragment to an ExploreChannelPresenter obtained from an
 * ExploreChannelFragmentModule. A component can only be made through Builder, whose build()
 * requires the module; initialize() then creates the memoized presenter provider and the members
 * injector that reads from it. inject() and presenter() both draw on that one provider, so each
 * component instance yields a single presenter, while a second component built from the same
 * builder gets its own.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.ExploreChannelFragmentModule;
import com.galvaro.jufun.di.modules.ExploreChannelFragmentModule_ProvideExploreChannelPresenterFactory;
import com.galvaro.jufun.presenter.ExploreChannelPresenter;
import com.galvaro.jufun.view.fragment.ExploreChannelFragment;
import com.galvaro.jufun.view.fragment.ExploreChannelFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerExploreChannelFragmentComponent implements ExploreChannelFragmentComponent {
  private Provider<ExploreChannelPresenter> provideExploreChannelPresenterProvider;

  private MembersInjector<ExploreChannelFragment> exploreChannelFragmentMembersInjector;

  private DaggerExploreChannelFragmentComponent(Builder builder) {
    // The assert runs only when the JVM has assertions enabled; the private constructor is reached
    // only from Builder.build(), which always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideExploreChannelPresenterProvider =
        DoubleCheck.provider(
            ExploreChannelFragmentModule_ProvideExploreChannelPresenterFactory.create(
                builder.exploreChannelFragmentModule));

    this.exploreChannelFragmentMembersInjector =
        ExploreChannelFragment_MembersInjector.create(provideExploreChannelPresenterProvider);
  }

  @Override
  public ExploreChannelFragment inject(ExploreChannelFragment exploreChannelFragment) {
    // The argument itself is returned after its injection points are filled, not a new fragment.
    exploreChannelFragmentMembersInjector.injectMembers(exploreChannelFragment);
    return exploreChannelFragment;
  }

  @Override
  public ExploreChannelPresenter presenter() {
    return provideExploreChannelPresenterProvider.get();
  }

  public static final class Builder {
    private ExploreChannelFragmentModule exploreChannelFragmentModule;

    private Builder() {}

    public ExploreChannelFragmentComponent build() {
      if (exploreChannelFragmentModule == null) {
        throw new IllegalStateException(
            ExploreChannelFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerExploreChannelFragmentComponent(this);
    }

    public Builder exploreChannelFragmentModule(
        ExploreChannelFragmentModule exploreChannelFragmentModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so build() can only fail
      // when this setter was skipped.
      this.exploreChannelFragmentModule = Preconditions.checkNotNull(exploreChannelFragmentModule);
      return this;
    }
  }
}
