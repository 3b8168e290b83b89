/*
 * Stand-in for cardslib's Card (it.gmariotti.cardslib, served in no version): only the members the
 * app calls. A card shows its inner layout and may hold an expand area.
 */
package it.gmariotti.cardslib.library.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class Card {
    protected final Context mContext;
    private final int innerLayout;
    private int backgroundResourceId;
    private CardExpand cardExpand;
    private ViewToClickToExpand viewToClickToExpand;

    public Card(Context context, int innerLayout) {
        this.mContext = context;
        this.innerLayout = innerLayout;
    }

    /**
     * Called once the inner layout is inflated, to fill its views.
     */
    public void setupInnerViewElements(ViewGroup parent, View view) {
    }

    public void setBackgroundResourceId(int backgroundResourceId) {
        this.backgroundResourceId = backgroundResourceId;
    }

    public void addCardExpand(CardExpand cardExpand) {
        this.cardExpand = cardExpand;
    }

    public void setViewToClickToExpand(ViewToClickToExpand viewToClickToExpand) {
        this.viewToClickToExpand = viewToClickToExpand;
    }

    public int getInnerLayout() {
        return innerLayout;
    }

    public int getBackgroundResourceId() {
        return backgroundResourceId;
    }

    public CardExpand getCardExpand() {
        return cardExpand;
    }

    public ViewToClickToExpand getViewToClickToExpand() {
        return viewToClickToExpand;
    }
}
