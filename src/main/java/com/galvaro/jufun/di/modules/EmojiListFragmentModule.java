/*
 * Provides a fragment-scoped EmojiListPresenter wired to the EmojiListFragment captured by the
 * constructor.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.EmojiListPresenter;
import com.galvaro.jufun.view.fragment.EmojiListFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class EmojiListFragmentModule {
    private EmojiListFragment emojiListFragment;

    public EmojiListFragmentModule(EmojiListFragment emojiListFragment) {
        this.emojiListFragment = emojiListFragment;
    }

    @Provides
    @PerFragment
    EmojiListPresenter emojiListPresenter() {
        EmojiListPresenter emojiListPresenter = new EmojiListPresenter();
        // Attaching here means every presenter this method creates is already bound to the same
        // fragment instance held in the field, which only the constructor assigns.
        emojiListPresenter.attachView(emojiListFragment);
        return emojiListPresenter;
    }
}
