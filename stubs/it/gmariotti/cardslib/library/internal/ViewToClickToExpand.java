/*
 * Stand-in for cardslib's ViewToClickToExpand (it.gmariotti.cardslib, served in no version): which
 * view of a card toggles its expand area, a given view or the whole card.
 */
package it.gmariotti.cardslib.library.internal;

import android.view.View;

public class ViewToClickToExpand {

    public enum CardElementUI {
        CARD
    }

    private View view;

    public static ViewToClickToExpand builder() {
        return new ViewToClickToExpand();
    }

    /**
     * The stand-in draws no highlight.
     */
    public ViewToClickToExpand highlightView(boolean highlight) {
        return this;
    }

    /**
     * The whole card toggles the expand area.
     */
    public ViewToClickToExpand setupCardElement(CardElementUI element) {
        this.view = null;
        return this;
    }

    public ViewToClickToExpand setupView(View view) {
        this.view = view;
        return this;
    }

    /**
     * @return the view that toggles the expand area, or null for the whole card
     */
    public View getView() {
        return view;
    }
}
