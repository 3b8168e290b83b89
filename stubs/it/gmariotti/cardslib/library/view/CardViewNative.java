/*
 * Stand-in for cardslib's CardViewNative (it.gmariotti.cardslib, served in no version): shows a
 * card's inner layout above its expand area, which starts hidden and toggles on a tap of the view
 * the card names (or of the whole card).
 */
package it.gmariotti.cardslib.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardExpand;
import it.gmariotti.cardslib.library.internal.ViewToClickToExpand;

public class CardViewNative extends LinearLayout {

    public CardViewNative(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCard(Card card) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View inner = inflater.inflate(card.getInnerLayout(), this, false);
        addView(inner);
        card.setupInnerViewElements(this, inner);
        if (card.getBackgroundResourceId() != 0)
            setBackgroundResource(card.getBackgroundResourceId());

        CardExpand cardExpand = card.getCardExpand();
        if (cardExpand == null)
            return;
        View expand = inflater.inflate(cardExpand.getInnerLayout(), this, false);
        expand.setVisibility(GONE);
        addView(expand);
        ViewToClickToExpand toClick = card.getViewToClickToExpand();
        View clicked = toClick != null && toClick.getView() != null ? toClick.getView() : this;
        clicked.setOnClickListener(v -> expand.setVisibility(expand.getVisibility() == VISIBLE ? GONE : VISIBLE));
    }
}
