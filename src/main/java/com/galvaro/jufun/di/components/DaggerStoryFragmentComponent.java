/*
 * Connects a StoryFragment to a StoryPresenter using Dagger. Builder.build() refuses to proceed
 * until a StoryFragmentModule is set, then constructs the component. The constructor's
 * initialize() step turns the module's factory into a single cached provider. The StoryFragment
 * members injector is built on that provider, so injected fragments and presenter() callers of one
 * component get the same presenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.StoryFragmentModule;
import com.galvaro.jufun.di.modules.StoryFragmentModule_ProvideStoryPresenterFactory;
import com.galvaro.jufun.presenter.StoryPresenter;
import com.galvaro.jufun.view.fragment.StoryFragment;
import com.galvaro.jufun.view.fragment.StoryFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStoryFragmentComponent implements StoryFragmentComponent {
  private Provider<StoryPresenter> provideStoryPresenterProvider;

  private MembersInjector<StoryFragment> storyFragmentMembersInjector;

  private DaggerStoryFragmentComponent(Builder builder) {
    // The assert only runs when the JVM has assertions enabled. Null is already ruled out because
    // build() passes this.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Wrapping in DoubleCheck makes the presenter one per component. The factory is asked once, on
    // the first get().
    this.provideStoryPresenterProvider =
        DoubleCheck.provider(
            StoryFragmentModule_ProvideStoryPresenterFactory.create(builder.storyFragmentModule));

    // Created second because it captures the provider assigned just above.
    this.storyFragmentMembersInjector =
        StoryFragment_MembersInjector.create(provideStoryPresenterProvider);
  }

  @Override
  public StoryFragment inject(StoryFragment storyFragment) {
    // Fills the fragment's injectable fields, then returns the same object for call chaining.
    storyFragmentMembersInjector.injectMembers(storyFragment);
    return storyFragment;
  }

  @Override
  public StoryPresenter presenter() {
    return provideStoryPresenterProvider.get();
  }

  public static final class Builder {
    private StoryFragmentModule storyFragmentModule;

    private Builder() {}

    public StoryFragmentComponent build() {
      // Guards against build() without the setter, which would otherwise pass a null module into
      // the factory.
      if (storyFragmentModule == null) {
        throw new IllegalStateException(
            StoryFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerStoryFragmentComponent(this);
    }

    public Builder storyFragmentModule(StoryFragmentModule storyFragmentModule) {
      this.storyFragmentModule = Preconditions.checkNotNull(storyFragmentModule);
      return this;
    }
  }
}
