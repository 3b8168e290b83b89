/*
 * Shows six calculator sub-fragments, each inside the expandable part of its own card.
 * onActivityCreated fills two parallel arrays, one of titles and one of fragment instances, then
 * initCard calls getCard once for each index. getCard builds a titled card and an expand area from
 * that index's container layout. It commits a child transaction that puts the fragment into the
 * container, then attaches the card to a card view found through the activity. The card views are
 * looked up with getActivity().findViewById, so this setup needs the fragment's layout already in
 * the activity's view tree.
 */
package com.elsabex.pocketchemistry.fragments;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elsabex.pocketchemistry.R;

import it.gmariotti.cardslib.library.internal.Card;
import it.gmariotti.cardslib.library.internal.CardExpand;
import it.gmariotti.cardslib.library.internal.ViewToClickToExpand;
import it.gmariotti.cardslib.library.view.CardViewNative;

public class CalculationFragment extends Fragment {

    /**
     * Parallel arrays: titleList[i] is the title of the card whose expand area hosts
     * fragmentList[i].
     */
    private String[] titleList;
    private Fragment[] fragmentList;

    public static CalculationFragment newInstance() {

        return new CalculationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.calculation, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // The setup runs here, not in onCreateView, because getCard searches the activity's views.
        // The layout returned by onCreateView is not yet attached there during that call.
        super.onActivityCreated(savedInstanceState);

        titleList = new String[6];

        titleList[0] = getString(R.string.preparation);
        titleList[1] = getString(R.string.diluton);
        titleList[2] = getString(R.string.diluton_percentage);
        titleList[3] = getString(R.string.concentration);
        titleList[4] = getString(R.string.molar_mass);
        titleList[5] = getString(R.string.density);

        // New instances on every call; each replace() below swaps out whatever fragment its
        // container held before.
        fragmentList = new Fragment[6];

        fragmentList[0] = new PreparationFragment();
        fragmentList[1] = new DilutionFragment();
        fragmentList[2] = new DilutionPercentageFragment();
        fragmentList[3] = new ConcentrationFragment();
        fragmentList[4] = new MolarityFragment();
        fragmentList[5] = new DensityFragment();

        initCard();
    }

    /**
     * Each call matches one title and fragment with its expand layout, container id and card view
     * id, so the arguments at one index belong together.
     */
    private void initCard() {

        getCard(titleList[0], R.layout.card_container_0, R.id.container_0, fragmentList[0], R.id.card_preparation);
        getCard(titleList[1], R.layout.card_container_1, R.id.container_1, fragmentList[1], R.id.card_dilution);
        getCard(titleList[2], R.layout.card_container_2, R.id.container_2, fragmentList[2], R.id.card_dilution_percentage);
        getCard(titleList[3], R.layout.card_container_3, R.id.container_3, fragmentList[3], R.id.card_concentration);
        getCard(titleList[4], R.layout.card_container_4, R.id.container_4, fragmentList[4], R.id.card_density);
        getCard(titleList[5], R.layout.card_container_5, R.id.container_5, fragmentList[5], R.id.card_molarmass);

    }

    private void getCard(String title, int layoutContainer, int containerId, Fragment fragment, int cardviewId) {

        // The card's inner layout is card_layout; setupInnerViewElements below fills in the title.
        CustomCard customCard = new CustomCard(getActivity(), title);
        customCard.setBackgroundResourceId(R.drawable.card_shape);
        CustomExpandCard customExpandCard = new CustomExpandCard(getActivity(), layoutContainer);
        // commit() only schedules the transaction. The fragment is added later on the main thread
        // into the view with containerId.
        getChildFragmentManager().beginTransaction().replace(containerId, fragment).commit();
        customCard.addCardExpand(customExpandCard);
        // This sets the whole card as the tap target for expanding, with no highlight.
        // setupInnerViewElements later narrows the target to the title text when it finds that
        // view.
        customCard.setViewToClickToExpand(ViewToClickToExpand.builder().highlightView(false).setupCardElement(ViewToClickToExpand.CardElementUI.CARD));
        // If cardviewId is not in the activity's views, this returns null and setCard throws.
        CardViewNative cardViewNative = getActivity().findViewById(cardviewId);
        cardViewNative.setCard(customCard);
    }

    /**
     * As an inner class, each card holds a reference to the enclosing fragment; the title is fixed
     * at construction.
     */
    public class CustomCard extends Card {

        final String title;

        public CustomCard(Context context, String title) {

            super(context, R.layout.card_layout);
            this.title = title;
        }

        @Override
        public void setupInnerViewElements(ViewGroup parent, View view) {

            // If the view or its title TextView is missing, nothing happens here, and the
            // whole-card tap target set in getCard stays in place.
            if (view != null) {

                TextView textView = view.findViewById(R.id.card_main_inner_simple_title);

                if (textView != null) {

                    textView.setText(title);
                    // This replaces the whole-card tap target, so only a tap on the title text
                    // expands the card.
                    setViewToClickToExpand(ViewToClickToExpand.builder().setupView(textView));
                }
            }
        }
    }

    /**
     * Passes the container layout to CardExpand as the inner layout of the expand area.
     */
    public static class CustomExpandCard extends CardExpand {

        public CustomExpandCard(Context context, int layoutContainer) {

            super(context, layoutContainer);
        }
    }
}
