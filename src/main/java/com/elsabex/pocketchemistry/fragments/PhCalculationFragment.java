/*
 * A single pH calculator page whose behaviour is set by a position argument. Pages 0 (strong acid)
 * and 2 (strong base) offer two radio buttons to choose between entering pH and entering
 * concentration. Pages 1 (weak acid) and 3 (weak base) offer three checkboxes for pKa, pH and
 * concentration. Each toggle shows or hides its input row, sets a flag, clears the result WebView
 * where needed, and sends a new card height to PhFragment's static instance. The calculate button
 * reads the fields as strings and, based on the flags, passes them to PhCalculator together with
 * the spinner's unit factor and, on weak pages, the checkbox counter.
 */
package com.elsabex.pocketchemistry.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.calculator.PhCalculator;
import com.elsabex.pocketchemistry.utils.AppUtil;
import com.elsabex.pocketchemistry.utils.Constants;

public class PhCalculationFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener,
        CompoundButton.OnCheckedChangeListener{

    /**
     * Page index from the arguments, from 0 to 3. It selects the labels in initLayout, the
     * calculation branch in onClick and which counter the checkboxes change.
     */
    private int position;
    /**
     * These flags track which input rows are visible, and onClick chooses the calculations from
     * their combination.
     */
    private boolean isPh, isConc, isPka;
    /**
     * Count of checked checkboxes, counterAcid for page 1 and counterBase for any other page. Each
     * checked box adds 50 dp to the card height, and the count is also passed to the weak
     * calculations.
     */
    private int counterAcid, counterBase;

    private static final String POSITION = "POSITION";

    private LinearLayout pka_layout, ph_layout, conc_layout;
    private EditText editTextPh, editTextConc, editTextPka;
    private Spinner concentrationSpinner;
    private TextView equation, phInfo, pkaTitle;
    private RadioButton radioPh, radioConcentration;
    private CheckBox checkBoxPka, checkBoxPh, checkBoxConc;
    private WebView webView;

    /**
     * Created in onCreate from both the activity and this fragment.
     */
    private PhCalculator phCalculator;

    /**
     * Display density, read in onCreateView and used to turn the base card height constant into
     * pixels.
     */
    private float density;
    /**
     * Factor from the selected concentration unit to mol/L. It stays 1 until the spinner reports a
     * selection.
     */
    private float unitRatio = 1f;


    public PhCalculationFragment() {
        //The default constructor
    }

    /**
     * Stores the page index in the arguments, where onCreate reads it back.
     */
    public static PhCalculationFragment newInstance(int position) {

        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        PhCalculationFragment f = new PhCalculationFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * Uses the focused view's window token, and does nothing when no view in the activity has
     * focus.
     */
    public static void hideSoftKeyboard(Activity activity){
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if(activity.getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        position = getArguments().getInt(POSITION);

        phCalculator = new PhCalculator(requireActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ph_calculation, container, false);

        density = requireActivity().getResources().getDisplayMetrics().density;

        equation = rootView.findViewById(R.id.equation);
        phInfo = rootView.findViewById(R.id.ph_info);
        pkaTitle = rootView.findViewById(R.id.pka_title);

        pka_layout = rootView.findViewById(R.id.pka_layout);
        ph_layout = rootView.findViewById(R.id.ph_layout);
        conc_layout = rootView.findViewById(R.id.conc_layout);

        editTextPka = rootView.findViewById(R.id.editTextPka);
        editTextPh = rootView.findViewById(R.id.editTextPh);
        editTextConc = rootView.findViewById(R.id.editTextConc);
        concentrationSpinner = rootView.findViewById(R.id.conc_spinner);

        radioPh = rootView.findViewById(R.id.radiobutton_ph);
        radioConcentration = rootView.findViewById(R.id.radiobutton_concentration);

        checkBoxPka = rootView.findViewById(R.id.checkBox_pka);
        checkBoxPh = rootView.findViewById(R.id.checkBox_ph);
        checkBoxConc = rootView.findViewById(R.id.checkBox_concentration);

        Button buttonCalculate = rootView.findViewById(R.id.buttonCalculate);
        Button buttonClear = rootView.findViewById(R.id.buttonClear);

        webView = rootView.findViewById(R.id.webView);

        // All three input rows start hidden; a radio button or a checkbox reveals them.
        pka_layout.setVisibility(View.GONE);
        ph_layout.setVisibility(View.GONE);
        conc_layout.setVisibility(View.GONE);

        // Every checkbox listener runs the same steps: show or hide its row, set its flag, raise
        // or lower the page's counter, clear the result when unchecking, then rebuild the height
        // as the base constant times density plus counter times dpToPx(50). Example: at density 2
        // with two boxes checked on page 1, the height is base*2 + 2*dpToPx(50).
        checkBoxPka.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int cardViewHeight = (int)(Constants.PH_INITIALE_CARD_VIEW_HEIGHT * density);

            if(isChecked) {
                pka_layout.setVisibility(View.VISIBLE);
                isPka = true;

                // Page 1 is the weak acid page. Any other page uses counterBase, and since
                // initLayout hides these checkboxes on pages 0 and 2, that means page 3.
                if (position == 1) {
                    counterAcid++;
                } else {
                    counterBase++;
                }

            } else {
                pka_layout.setVisibility(View.GONE);
                isPka = false;

                webView.loadData("", "text/html", "utf-8");

                if (position == 1) {
                    counterAcid--;
                } else {
                    counterBase--;
                }
            }

            if (position == 1){
                cardViewHeight += counterAcid * AppUtil.dpToPx(requireActivity(), 50);
            } else {
                cardViewHeight += counterBase * AppUtil.dpToPx(requireActivity(), 50);
            }

            // The new height goes to PhFragment's static instance together with this page's
            // position.
            PhFragment.getInstance().updateView(cardViewHeight, position);
        });

        // Same steps as the pKa box, applied to the pH row.
        checkBoxPh.setOnCheckedChangeListener((buttonView, isChecked) -> {
            int cardViewHeight = (int)(Constants.PH_INITIALE_CARD_VIEW_HEIGHT * density);
            if(isChecked) {
                ph_layout.setVisibility(View.VISIBLE);
                isPh = true;

                if (position == 1) {
                    counterAcid++;
                } else {
                    counterBase++;
                }

            } else {
                ph_layout.setVisibility(View.GONE);
                isPh = false;

                webView.loadData("", "text/html", "utf-8");

                if (position == 1) {
                    counterAcid--;
                } else {
                    counterBase--;
                }

            }

            if (position == 1){
                cardViewHeight += counterAcid * AppUtil.dpToPx(requireActivity(), 50);
            } else {
                cardViewHeight += counterBase * AppUtil.dpToPx(requireActivity(), 50);
            }

            PhFragment.getInstance().updateView(cardViewHeight, position);
        });

        // Same steps as the pKa box, applied to the concentration row.
        checkBoxConc.setOnCheckedChangeListener((buttonView, isChecked) -> {

            int cardViewHeight = (int)(Constants.PH_INITIALE_CARD_VIEW_HEIGHT * density);
            if(isChecked) {
                conc_layout.setVisibility(View.VISIBLE);
                isConc = true;

                if (position == 1) {
                    counterAcid++;
                } else {
                    counterBase++;
                }

            } else {
                conc_layout.setVisibility(View.GONE);
                isConc = false;

                webView.loadData("", "text/html", "utf-8");

                if (position == 1) {
                    counterAcid--;
                } else {
                    counterBase--;
                }
            }

            if (position == 1){
                cardViewHeight += counterAcid * AppUtil.dpToPx(requireActivity(), 50);
            } else {
                cardViewHeight += counterBase * AppUtil.dpToPx(requireActivity(), 50);
            }

            PhFragment.getInstance().updateView(cardViewHeight, position);
        });

        // initLayout only changes text and visibility, and neither fires the checked-change
        // listeners attached above.
        initSpinner();
        initLayout();

        radioPh.setOnCheckedChangeListener(this);
        radioConcentration.setOnCheckedChangeListener(this);

        buttonCalculate.setOnClickListener(this);
        buttonClear.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Unlike the checkboxes, a checked radio button adds a fixed 50 dp and an unchecked one
        // keeps the base height, because only one row shows at a time.
        int cardViewHeight = (int)(Constants.PH_INITIALE_CARD_VIEW_HEIGHT * density);

        switch (compoundButton.getId()){
            case R.id.radiobutton_ph:

                if(isChecked){
                    // Unchecking the other button by hand re-enters this method with isChecked
                    // false. That nested call hides the other row, clears its flag and posts the
                    // base height, and then this call posts the taller height.
                    radioConcentration.setChecked(false);
                    ph_layout.setVisibility(View.VISIBLE);
                    isPh = true;
                    cardViewHeight += AppUtil.dpToPx(requireActivity(), 50);

                    // The concentration field is emptied whenever the pH row takes its place.
                    editTextConc.setText("");

                    webView.loadData("", "text/html", "utf-8");

                } else {
                    ph_layout.setVisibility(View.GONE);
                    isPh = false;
                }

                break;
            case R.id.radiobutton_concentration:
                if(isChecked){
                    radioPh.setChecked(false);
                    conc_layout.setVisibility(View.VISIBLE);
                    isConc = true;
                    cardViewHeight += AppUtil.dpToPx(requireActivity(), 50);

                    editTextPh.setText("");

                    webView.loadData("", "text/html", "utf-8");

                } else {
                    conc_layout.setVisibility(View.GONE);
                    isConc = false;
                }
                break;
        }

        PhFragment.getInstance().updateView(cardViewHeight,position);
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden for both buttons before any work is done.
        hideSoftKeyboard(requireActivity());
        switch (view.getId()){
            case R.id.buttonCalculate:
                // Strong pages take one input: pH when isPh is set, otherwise concentration
                // together with unitRatio. Before any radio button is checked isPh is false, so
                // the concentration branch runs on whatever the field holds.
                switch (position){
                    case 0:
                        if(isPh) {
                            phCalculator.calculateConcentrationStrongAcid(editTextPh.getText().toString());
                        } else {
                            phCalculator.calculatePhStrongAcid(editTextConc.getText().toString(), unitRatio);
                        }
                        break;
                    case 1:
                        // The four tests are not exclusive, so every calculation whose inputs are
                        // all checked runs. With all three boxes checked, all four calls run in
                        // order, each receiving the counter, which is 3.
                        if(isPka && isPh)
                            phCalculator.calculateConcentrationWeakAcid(editTextPka.getText().toString(), editTextPh.getText().toString(), counterAcid);

                        if(isPka && isConc)
                            phCalculator.calculatePhWeakAcid(editTextPka.getText().toString(), editTextConc.getText().toString(), unitRatio, counterAcid);

                        if(isPh && isConc)
                            phCalculator.calculatePkaWeakAcid(editTextPh.getText().toString(), editTextConc.getText().toString(), unitRatio, counterAcid);

                        if(isPka && isPh && isConc)
                            phCalculator.calculateDataWeakAcid(editTextPka.getText().toString(), editTextPh.getText().toString(), editTextConc.getText().toString(), unitRatio, counterAcid);
                        break;
                    case 2:
                        if(isPh) {
                            phCalculator.calculateConcentrationStrongBase(editTextPh.getText().toString());
                        } else {
                            phCalculator.calculatePhStrongBase(editTextConc.getText().toString(), unitRatio);
                        }
                        break;
                    // Same dispatch as page 1, using the weak base calculations and counterBase.
                    case 3:
                        if(isPka && isPh)
                            phCalculator.calculateConcentrationWeakBase(editTextPka.getText().toString(), editTextPh.getText().toString(), counterBase);

                        if(isPka && isConc)
                            phCalculator.calculatePhWeakBase(editTextPka.getText().toString(), editTextConc.getText().toString(), unitRatio, counterBase);

                        if(isPh && isConc)
                            phCalculator.calculatePkaWeakBase(editTextPh.getText().toString(), editTextConc.getText().toString(), unitRatio, counterBase);

                        if(isPka && isPh && isConc)
                            phCalculator.calculateDataWeakBase(editTextPka.getText().toString(), editTextPh.getText().toString(), editTextConc.getText().toString(), unitRatio, counterBase);
                        break;
                }
                break;
            case R.id.buttonClear:
                clear();
                break;
        }

    }

    /**
     * Strong pages hide the checkboxes and the pKa title and keep the radio buttons, while weak
     * pages hide the radio buttons instead. The equation resources are rendered as HTML.
     */
    private void initLayout(){
        switch (position){
            case 0:
                equation.setText(Html.fromHtml(getString(R.string.strong_acid_equation)));
                phInfo.setText(getString(R.string.ph_info_strong));

                checkBoxPka.setVisibility(View.GONE);
                checkBoxPh.setVisibility(View.GONE);
                checkBoxConc.setVisibility(View.GONE);

                pkaTitle.setVisibility(View.GONE);
                break;
            case 1:
                equation.setText(Html.fromHtml(getString(R.string.weak_acid_equation)));
                phInfo.setText(getString(R.string.ph_info_weak));

                radioPh.setVisibility(View.GONE);
                radioConcentration.setVisibility(View.GONE);

                break;
            case 2:
                equation.setText(Html.fromHtml(getString(R.string.strong_base_equation)));
                phInfo.setText(getString(R.string.ph_info_strong));

                checkBoxPka.setVisibility(View.GONE);
                checkBoxPh.setVisibility(View.GONE);
                checkBoxConc.setVisibility(View.GONE);

                pkaTitle.setVisibility(View.GONE);

                break;
            case 3:
                equation.setText(Html.fromHtml(getString(R.string.weak_base_equation)));
                phInfo.setText(getString(R.string.ph_info_weak));

                radioPh.setVisibility(View.GONE);
                radioConcentration.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * Entries come from a string array resource, and onItemSelected maps each entry's text to
     * unitRatio.
     */
    private void initSpinner(){
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireActivity(),
                R.array.concentration_array, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        concentrationSpinner.setAdapter(adapter);
        concentrationSpinner.setOnItemSelectedListener(this);
    }

    public void showToast(String message){
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The result string is rendered as HTML in the WebView; an empty string is used the same way
     * to clear it.
     */
    public void showResult(String result){
        webView.loadData(result, "text/html", "utf-8");
    }

    /**
     * Empties all three fields whether or not they are visible, and clears the result; flags,
     * counters and toggle states are left unchanged.
     */
    private void clear(){
        editTextPka.setText("", TextView.BufferType.EDITABLE);
        editTextPh.setText("", TextView.BufferType.EDITABLE);
        editTextConc.setText("", TextView.BufferType.EDITABLE);

        webView.loadData("", "text/html", "utf-8");
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Matches on the displayed text, so an entry that equals none of these strings leaves
        // unitRatio unchanged. Example: choosing mmol/L sets 0.001, so a typed 5 reaches the
        // calculator with factor 0.001, matching 0.005 mol/L.
        switch (adapterView.getItemAtPosition(i).toString()){
            case "mol/L":
            case "mmol/mL":
                unitRatio = 1;
                break;
            case "mmol/L":
            // A per-millilitre unit is 1000 times its per-litre counterpart, so µmol/mL shares the
            // factor of mmol/L.
            case "\u00b5mol/mL":
                unitRatio = 0.001f;
                break;
            case "nmol/L":
                unitRatio = 0.000000001f;
                break;
            // nmol/mL and µmol/L both equal 10^-6 mol/L, while nmol/L above is 10^-9.
            case "nmol/mL":
            case "\u00b5mol/L":
                unitRatio = 0.000001f;
                break;
        }

    }

    /**
     * With no selection the current unitRatio is kept.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
