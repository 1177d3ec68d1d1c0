/*
 * Gives a LivePreviewFragment and presenter() callers one shared LivePreviewFragmentPresenter,
 * produced by a LivePreviewFragmentModule. A caller gets a Builder, supplies the module, and calls
 * build(); the constructor then runs initialize(). It creates a DoubleCheck provider around the
 * module's factory first, then a members injector that uses that provider, which ties both access
 * paths to a single cached presenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LivePreviewFragmentModule;
import com.galvaro.jufun.di.modules.LivePreviewFragmentModule_LivePreviewFragmentPresenterFactory;
import com.galvaro.jufun.presenter.LivePreviewFragmentPresenter;
import com.galvaro.jufun.view.fragment.LivePreviewFragment;
import com.galvaro.jufun.view.fragment.LivePreviewFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLivePreviewFragmentComponent implements LivePreviewFragmentComponent {
  /**
   * This is the one cache for the presenter, read by both inject() and presenter().
   */
  private Provider<LivePreviewFragmentPresenter>
      livePreviewFragmentPresenterProvider;

  private MembersInjector<LivePreviewFragment> livePreviewFragmentMembersInjector;

  private DaggerLivePreviewFragmentComponent(Builder builder) {
    assert builder != null;
    // initialize() runs in the constructor, so both fields are set before the component is
    // returned from build().
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The presenter is made lazily, on the first get(), and kept for every later request to this
    // component.
    this.livePreviewFragmentPresenterProvider =
        DoubleCheck.provider(
            LivePreviewFragmentModule_LivePreviewFragmentPresenterFactory.create(
                builder.livePreviewFragmentModule));

    this.livePreviewFragmentMembersInjector =
        LivePreviewFragment_MembersInjector.create(livePreviewFragmentPresenterProvider);
  }

  @Override
  public LivePreviewFragment inject(LivePreviewFragment livePreviewFragment) {
    // The fragment receives the cached presenter; injecting a second fragment gives it that same
    // instance.
    livePreviewFragmentMembersInjector.injectMembers(livePreviewFragment);
    return livePreviewFragment;
  }

  @Override
  public LivePreviewFragmentPresenter presenter() {
    return livePreviewFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private LivePreviewFragmentModule livePreviewFragmentModule;

    private Builder() {}

    public LivePreviewFragmentComponent build() {
      // A missing module throws IllegalStateException naming the module class, so no half-built
      // component escapes.
      if (livePreviewFragmentModule == null) {
        throw new IllegalStateException(
            LivePreviewFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLivePreviewFragmentComponent(this);
    }

    public Builder livePreviewFragmentModule(
        LivePreviewFragmentModule livePreviewFragmentModule) {
      // NullPointerException is thrown here for null, and a later call simply replaces the earlier
      // module.
      this.livePreviewFragmentModule = Preconditions.checkNotNull(livePreviewFragmentModule);
      return this;
    }
  }
}
