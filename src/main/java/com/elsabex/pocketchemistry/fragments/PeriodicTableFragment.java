/*
 * Shows the periodic table, puts a search field on the activity's toolbar, and opens an element's
 * detail screen from either a tapped cell or a search suggestion. onCreateView inflates the table,
 * attaches the search container to the toolbar, loads the element list from the JSON parser into
 * chemicalElements and wires a listener onto every ElementView cell. onResume binds the
 * autocomplete adapter to that same list, and onPause takes the container off the toolbar again.
 * Both click paths end in showDetailFragment: a table tap gets a shared-element transition, while
 * a search pick uses plain directed navigation.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;
import android.transition.Slide;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.adapters.ChemicalElementAdapter;
import com.elsabex.pocketchemistry.models.ChemicalElement;
import com.elsabex.pocketchemistry.parsers.JsonChemicalElementParser;
import com.elsabex.pocketchemistry.utils.AppUtil;
import com.elsabex.pocketchemistry.utils.PeriodicTableUtils;
import com.elsabex.pocketchemistry.views.ElementView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;

/**
 * Also serves as the item-click listener of the toolbar's autocomplete field, registered in
 * initAutoCompleteTextView.
 */
public class PeriodicTableFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Starts empty from the constructor and stays that way if parsing throws; otherwise
     * onCreateView replaces it with the parsed list, which both the cell listeners and the search
     * adapter read.
     */
    private ArrayList<ChemicalElement> chemicalElements;
    private ViewStub viewStub;
    /**
     * The search field layout is inflated once per onCreateView and then moved on and off the
     * activity's toolbar by onResume and onPause.
     */
    private View autoCompleteTextViewContainer;
    /**
     * This toolbar belongs to the host activity, not to this fragment's view, so it outlives this
     * screen and is shared with the next one.
     */
    private Toolbar toolbar;

    public PeriodicTableFragment() {
        chemicalElements = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Millisecond timestamps bracket the inflate and parse steps in the verbose log.
        Log.v("Periodic begin inflate", String.valueOf(new Date().getTime()));

        View view = inflater.inflate(R.layout.periodic_table, container, false);

        Log.v("Periodic end inflate", String.valueOf(new Date().getTime()));

        // The toolbar is found through requireActivity() because it is not part of the inflated
        // table view.
        toolbar = requireActivity().findViewById(R.id.toolbar);
        // The container is passed only for layout params (attachToRoot false); the next line adds
        // the result to the toolbar by hand.
        autoCompleteTextViewContainer = inflater.inflate(R.layout.toolbar_searchview, container, false);

        // Because the view is attached here, onResume's parent check finds it already on the
        // toolbar on first display and skips adding it a second time.
        toolbar.addView(autoCompleteTextViewContainer);

        Log.v("Periodic begin", String.valueOf(new Date().getTime()));

        try {
            // On JSONException or IOException the stack trace is printed and the previous list is
            // kept, which on a first view is the empty one, so taps and searches then find no
            // match.
            chemicalElements = new JsonChemicalElementParser(requireActivity()).getChemicalElementList();
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }

        Log.v("Periodic end parsing", String.valueOf(new Date().getTime()));

        // Listeners only read chemicalElements when clicked, so they always see whatever list the
        // field holds at that moment.
        setChemicalElementsClickable(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPause took the search field off the toolbar; a screen that comes back gets it again.
        if (autoCompleteTextViewContainer.getParent() == null)
            toolbar.addView(autoCompleteTextViewContainer);

        // The adapter is rebuilt on every resume, wrapping the list currently held by the field.
        initAutoCompleteTextView();
    }

    /**
     * Walks two levels only: direct children of tableLayout that are LinearLayouts count as rows,
     * and only ElementView children of those rows get a listener; other views, such as spacers,
     * are skipped.
     */
    private void setChemicalElementsClickable(final View view){

        final LinearLayout tableLayout = view.findViewById(R.id.tableLayout);

        for (int i = 0; i < tableLayout.getChildCount(); i++) {
            View tableRowView = tableLayout.getChildAt(i);
            if(tableRowView instanceof LinearLayout){
                //tableRowView is a row of the table
                LinearLayout tableRow = (LinearLayout) tableRowView;
                //Set the click listener for each case of the row
                for (int j = 0; j < tableRow.getChildCount(); j++) {
                    // The listener captures this cell and hands it to showDetailFragment as the
                    // root of the shared-element transition.
                    final View caseView = tableRow.getChildAt(j);
                    if(caseView instanceof ElementView) {
                        //Set OnClickListener for the ElementView
                        caseView.setOnClickListener(new View.OnClickListener() {
                            // Linear search by atomic number. Each element whose atomicNumber
                            // equals the cell's triggers its own showDetailFragment call, so
                            // unique atomic numbers give exactly one navigation.
                            @Override
                            public void onClick(View view) {
                                //When it is clicked, loop into the previously loaded chemical element list
                                for (int i = 0; i < chemicalElements.size(); i++) {
                                    //To find the chemical element that matches the clicked ElementView
                                    if (((ElementView) view).getAtomicNumber().equals(chemicalElements.get(i).atomicNumber)) {
                                        //Then show details for this element
                                        showDetailFragment(caseView, chemicalElements.get(i));
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * The field is looked up inside the toolbar container rather than the fragment view, because
     * that is where it is attached.
     */
    private void initAutoCompleteTextView(){
        AutoCompleteTextView autoCompleteTextView = autoCompleteTextViewContainer.findViewById(R.id.toolbar_autocompletetextView);
        // The adapter receives the fragment's list reference, and selections are routed to
        // onItemClick below.
        autoCompleteTextView.setAdapter(new ChemicalElementAdapter(requireActivity(), R.layout.autocompletextview_layout, chemicalElements));

        autoCompleteTextView.setOnItemClickListener(this);
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the container added in onCreateView or onResume so the search field does not
        // stay on the toolbar of the next screen.
        toolbar.removeView(autoCompleteTextViewContainer);
        AppUtil.hideKeyboard(getView(), requireActivity());
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Adapter items are ChemicalElement objects, so the chosen item is cast straight back.
        ChemicalElement clickedChemicalElement = (ChemicalElement) adapterView.getItemAtPosition(position);
        for (int i = 0; i < chemicalElements.size(); i++) {
            // An element matches on exact name, or when the suggestion's symbol, lowercased and
            // stripped of every digit, equals the stored symbol; for example "Na2" becomes "na".
            // Every element that matches navigates and hides the keyboard.
            if(clickedChemicalElement.name.equals(chemicalElements.get(i).name)
                    || clickedChemicalElement.symbol.toLowerCase().replaceAll("\\d", "").equals(chemicalElements.get(i).symbol)){
                // Passing null selects the branch without shared elements, since no table cell is
                // involved.
                showDetailFragment(null, chemicalElements.get(i));
                AppUtil.hideKeyboard(getView(), requireActivity());
            }
        }
    }

    /**
     * With a cell view, it names the cell, its name text and its symbol text for the transition
     * and registers all three as shared elements. It then navigates to the destination id with a
     * Bundle holding the element and a color taken from the cell. With null, the generated
     * directions carry the element and 0, and the extras are empty.
     */
    private void showDetailFragment(View elementView, ChemicalElement chemicalElement){
        Slide slideTransition = new Slide(Gravity.BOTTOM);
        slideTransition.setDuration(350);

        FragmentNavigator.Extras extras;

        if(elementView != null){
            // Shared-element transitions pair views by transition name, so these three names are
            // what link the cell's views to the views on the detail screen.
            ViewCompat.setTransitionName(elementView, "element_background");
            TextView name = elementView.findViewById(R.id.name);
            ViewCompat.setTransitionName(name, "element_name");
            TextView symbol = elementView.findViewById(R.id.symbol);
            ViewCompat.setTransitionName(symbol, "element_symbol");

            extras = new FragmentNavigator.Extras.Builder()
                    .addSharedElement(elementView, "element_background")
                    .addSharedElement(name, "element_name")
                    .addSharedElement(symbol, "element_symbol")
                    .build();

            Bundle args = new Bundle();
            args.putSerializable("element", chemicalElement);
            // The color is derived from the clicked cell's subcategory, so this branch needs
            // elementView to be an ElementView.
            args.putSerializable("elementColor", PeriodicTableUtils.getElementColor(requireActivity(), ((ElementView)elementView).getSubcategory()));

            Navigation.findNavController(getView()).navigate(R.id.chemicalElementFragment,
                    args,
                    null,
                    extras);
        } else{
            NavDirections actionChemicalElement = PeriodicTableFragmentDirections
                    .actionPeriodicTableFragmentToChemicalElementFragment(chemicalElement, 0);

            extras = new FragmentNavigator.Extras.Builder().build();
            Navigation.findNavController(getView()).navigate(actionChemicalElement, extras);

        }

    }
}
