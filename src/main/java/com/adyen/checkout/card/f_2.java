/*
 * Casts the target to FavoritesFragment for kind 6 and any other kind, and ignores the event's
 * content: only the shared favoritesChanged flag decides whether anything happens.
 */
package com.adyen.checkout.card;

import app.discover.item.FavoritesFragment;
import io.reactivex.rxjava3.functions.Consumer;
import usersettings.AppSettingsModule;

/**
 * The app's merged event consumer (kept under its obfuscated name); kind selects the screen.
 * kind 6: FavoritesFragment on the main screen's event stream: when the favourites changed
 * elsewhere (AppSettingsModule.favoritesChanged), the list reloads from its first page.
 */
public final class f_2 implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public f_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        switch (kind) {
            case 6:
            default: {
                FavoritesFragment fragment = (FavoritesFragment) target;
                if (AppSettingsModule.favoritesChanged()) {
                    // The flag is cleared before reloading, so later events see false and do
                    // nothing until the flag is set again.
                    AppSettingsModule.setFavoritesChanged(false);
                    fragment.reloadFromStart();
                }
                break;
            }
        }
    }
}
