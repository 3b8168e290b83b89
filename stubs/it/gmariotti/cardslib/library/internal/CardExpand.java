/*
 * Stand-in for cardslib's CardExpand (it.gmariotti.cardslib, served in no version): the layout of
 * a card's expand area.
 */
package it.gmariotti.cardslib.library.internal;

import android.content.Context;

public class CardExpand {
    private final int innerLayout;

    public CardExpand(Context context, int innerLayout) {
        this.innerLayout = innerLayout;
    }

    public int getInnerLayout() {
        return innerLayout;
    }
}
