/*
 * Provides a LiveStoryEditFragment with its LiveStoryEditPresenter through a component built from
 * a LiveStoryEditFragmentModule. initialize turns the module's presenter factory into a provider
 * that builds the presenter once and reuses it. It then creates the fragment's members injector
 * from that provider. inject and presenter therefore share one presenter per component instance.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveStoryEditFragmentModule;
import com.galvaro.jufun.di.modules.LiveStoryEditFragmentModule_ProvideInvitePresenterFactory;
import com.galvaro.jufun.presenter.LiveStoryEditPresenter;
import com.galvaro.jufun.view.fragment.LiveStoryEditFragment;
import com.galvaro.jufun.view.fragment.LiveStoryEditFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveStoryEditComponent implements LiveStoryEditComponent{
  private MembersInjector<LiveStoryEditFragment> liveStoryEditFragmentMembersInjector;

  private Provider<LiveStoryEditPresenter> provideInvitePresenterProvider;

  private DaggerLiveStoryEditComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideInvitePresenterProvider =
        DoubleCheck.provider(
            LiveStoryEditFragmentModule_ProvideInvitePresenterFactory.create(
                builder.liveStoryEditFragmentModule));

    // Receives the already-wrapped provider, so injected fragments share the cached presenter
    // instead of getting fresh ones.
    this.liveStoryEditFragmentMembersInjector =
    LiveStoryEditFragment_MembersInjector.create(provideInvitePresenterProvider);
  }

  @Override
  public LiveStoryEditFragment inject(LiveStoryEditFragment inviteFragment) {
    // Injection happens in place; the return value is the argument itself.
    liveStoryEditFragmentMembersInjector.injectMembers(inviteFragment);
    return inviteFragment;
  }

  @Override
  public LiveStoryEditPresenter presenter() {
    return provideInvitePresenterProvider.get();
  }

  public static final class Builder {
    private LiveStoryEditFragmentModule liveStoryEditFragmentModule;

    private Builder() {}

    public LiveStoryEditComponent build() {
      // A missing module stops the build with an IllegalStateException naming its canonical class.
      if (liveStoryEditFragmentModule == null) {
        throw new IllegalStateException(
            LiveStoryEditFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveStoryEditComponent(this);
    }

    public Builder liveStoryEditFragmentModule(
        LiveStoryEditFragmentModule liveStoryEditFragmentModule) {
      // Calling the setter again replaces the earlier module; null is refused with
      // NullPointerException.
      this.liveStoryEditFragmentModule = Preconditions.checkNotNull(liveStoryEditFragmentModule);
      return this;
    }
  }
}
