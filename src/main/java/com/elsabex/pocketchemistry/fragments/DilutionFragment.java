/*
 * Computes the stock-solution volume needed for a dilution with C1V1 = C2V2. onCreateView connects
 * two concentration spinners, a volume spinner, three input fields and two buttons to this
 * fragment, which serves as both click listener and selection listener. Picking a concentration
 * unit stores a factor in stockUnitFactor or finalUnitFactor. calculateVolume later multiplies the
 * typed concentrations by those factors, so both are in the same unit before the division. The
 * result is rescaled to a readable unit relative to the chosen final-volume unit and written to
 * resultView as HTML, and clear empties the inputs and restores the placeholder text.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.elsabex.pocketchemistry.R;

import java.util.Locale;

public class DilutionFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private EditText editText1, editText2, editText3;
    private Spinner finalVolumeSpinner;
    private TextView resultView;

    /**
     * Multipliers that convert the chosen concentration unit to mol/L, with mmol/mL counted as
     * equal to mol/L. Both start at 1.0f and are overwritten by onItemSelected, so calculateVolume
     * uses whatever unit was selected last.
     */
    private float stockUnitFactor = 1.0f;
    private float finalUnitFactor = 1.0f;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dilution, container, false);

        resultView = view.findViewById(R.id.result);
        editText1 = view.findViewById(R.id.editText1);
        editText2 = view.findViewById(R.id.editText2);
        editText3 = view.findViewById(R.id.editText3);
        Button buttonDilution = view.findViewById(R.id.buttonDilution);
        Button buttonClear = view.findViewById(R.id.buttonClear);

        buttonDilution.setOnClickListener(this);
        buttonClear.setOnClickListener(this);

        Spinner stockSolutionSpinner = view.findViewById(R.id.stocksolution_spinner);
        Spinner finalSolutionSpinner = view.findViewById(R.id.finalsolution_spinner);
        finalVolumeSpinner =view.findViewById(R.id.finalvolume_spinner);

        // One adapter backs both concentration spinners, so they offer the same labels, which
        // onItemSelected matches by text.
        ArrayAdapter<CharSequence> concentrationAdapter = ArrayAdapter.createFromResource(requireActivity(), R.array.concentration_array, android.R.layout.simple_spinner_item);
        concentrationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        stockSolutionSpinner.setAdapter(concentrationAdapter);
        finalSolutionSpinner.setAdapter(concentrationAdapter);

        ArrayAdapter<CharSequence> volumeAdapter = ArrayAdapter.createFromResource(requireActivity(), R.array.volume_array, android.R.layout.simple_spinner_item);
        volumeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        finalVolumeSpinner.setAdapter(volumeAdapter);

        // All three spinners report to the same onItemSelected, which tells them apart by the
        // parent's id.
        stockSolutionSpinner.setOnItemSelectedListener(this);
        finalSolutionSpinner.setOnItemSelectedListener(this);
        finalVolumeSpinner.setOnItemSelectedListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons, so the clicked view's id picks the action.
        switch (v.getId()) {
            case R.id.buttonDilution:
                calculateVolume();
                break;
            case R.id.buttonClear:
                clear();
                break;
        }
    }

    public void calculateVolume() {

        // If any field is empty, the error toast is shown and nothing is computed. The single |
        // operators evaluate all three checks, which gives the same result as || here.
        float stockConcentration, finalConcentration, finalVolume, volume;
        String unit = "";

        // control data entry
        if (editText1.getText().toString().length() == 0 | editText2.getText().toString().length() == 0
                | editText3.getText().toString().length() == 0)

            Toast.makeText(requireActivity(), getString(R.string.diluton_error), Toast.LENGTH_SHORT).show();

        else {

            try {
                // Converting both concentrations to mol/L first makes the units cancel in the
                // ratio. For example, 2 with mol/L gives 2.0, and 20 with mmol/L gives 0.02. The
                // final volume keeps the volume spinner's unit, so the computed volume is in that
                // unit too.
                stockConcentration = Float.parseFloat(editText1.getText().toString()) * stockUnitFactor;
                finalConcentration = Float.parseFloat(editText2.getText().toString()) * finalUnitFactor;

                finalVolume = Float.parseFloat(editText3.getText().toString());
            } catch (NumberFormatException e) {
                // A field holding only "." is not a number.
                Toast.makeText(requireActivity(), getString(R.string.diluton_error), Toast.LENGTH_SHORT).show();
                return;
            }

            // A final concentration above the stock cannot be reached by dilution, so only an
            // error is shown and resultView keeps its previous text.
            if (finalConcentration > stockConcentration)
                Toast.makeText(requireActivity(), getString(R.string.diluton_final_conc_error), Toast.LENGTH_SHORT).show();
            else { // C1V1=C2V2
                // Example: stock 1 mol/L, final 10 mmol/L (0.01), final volume 50 mL gives 0.01 *
                // 50 / 1 = 0.5, in mL.
                volume = (finalConcentration * finalVolume) / stockConcentration;
                // The four range checks are separate ifs, not else-ifs. Each rescaling puts volume
                // in [1, 1000), so at most one block changes it and later checks cannot fire
                // again. A volume at or above 1 keeps the final-volume unit unchanged.
                if (1f <= volume) {
                    switch (String.valueOf(finalVolumeSpinner.getSelectedItem())) {
                        case "L":
                            unit = "L";
                            break;
                        case "mL":
                            unit = "mL";
                            break;
                        case "\u00b5L":
                            unit = "\u00b5L";
                            break;
                    }
                }
                // From 0.001 up to 1, the value is multiplied by 1000 and the unit steps down one
                // prefix, so the example's 0.5 mL becomes 500 µL.
                if (0.001f <= volume && volume < 1f) {
                    volume = volume * 1000f;
                    switch (String.valueOf(finalVolumeSpinner.getSelectedItem())) {
                        case "L":
                            unit = "mL";
                            break;
                        case "mL":
                            unit = "\u00b5L";
                            break;
                        case "\u00b5L":
                            unit = "nL";
                            break;
                    }
                }
                // Two prefix steps down, so 0.0002 L becomes 200 µL.
                if (0.000001f <= volume && volume < 0.001f) {
                    volume = volume * 1000f * 1000f;
                    switch (String.valueOf(finalVolumeSpinner.getSelectedItem())) {
                        case "L":
                            unit = "\u00b5L";
                            break;
                        case "mL":
                            unit = "nL";
                            break;
                        case "\u00b5L":
                            unit = "pL";
                            break;
                    }
                }
                // This block also catches 0, which happens when the final concentration is 0.
                if (volume < 0.000001f) {
                    // Three prefix steps down, so 5e-7 mL becomes 500 pL.
                    volume = volume * 1000f * 1000f * 1000f;
                    switch (String.valueOf(finalVolumeSpinner.getSelectedItem())) {
                        case "L":
                            unit = "nL";
                            break;
                        case "mL":
                            unit = "pL";
                            break;
                        case "\u00b5L":
                            unit = "fL";
                            break;
                    }
                }

                // The volume is formatted with two decimals in the device locale. Html.fromHtml
                // treats the \n as whitespace, so the number and unit appear as one bold run
                // separated by a space, followed by the typed final volume and its unit.
                resultView.setText(Html.fromHtml( requireActivity().getResources().getString(R.string.preparation_result1) + " <b>" + String.format(Locale.getDefault(), "%.2f", volume) + "\n" + unit +
                        "</b> " + getString(R.string.preparation_result2) + editText3.getText().toString() + "\n" + finalVolumeSpinner.getSelectedItem()));

            }
        }
    }

    public void clear() {
        // Only the fields and the result text are reset. The unit factors follow the spinners,
        // which keep their selections.
        editText1.setText("", TextView.BufferType.EDITABLE);
        editText2.setText("", TextView.BufferType.EDITABLE);
        editText3.setText("", TextView.BufferType.EDITABLE);
        resultView.setText(Html.fromHtml(requireActivity().getResources().getString(R.string.preparation)));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The selected label picks a factor to mol/L, and the parent's id decides whether it
        // becomes the stock factor or the final factor. Labels with equal molarity share a case,
        // so mmol/L and µmol/mL both give 0.001. A label that matches no case leaves both factors
        // as they were.
        switch (parent.getItemAtPosition(position).toString()) {
            case "mol/L":
            case "mmol/mL":
                if (parent.getId() == R.id.stocksolution_spinner)
                    stockUnitFactor = 1.0f;
                if (parent.getId() == R.id.finalsolution_spinner)
                    finalUnitFactor = 1.0f;
                break;
            case "mmol/L":
            case "\u00b5mol/mL":
                if (parent.getId() == R.id.stocksolution_spinner)
                    stockUnitFactor = 0.001f;
                if (parent.getId() == R.id.finalsolution_spinner)
                    finalUnitFactor = 0.001f;
                break;
            case "\u00b5mol/L":
            case "nmol/mL":
                if (parent.getId() == R.id.stocksolution_spinner)
                    stockUnitFactor = 0.000001f;
                if (parent.getId() == R.id.finalsolution_spinner)
                    finalUnitFactor = 0.000001f;
                break;
            case "nmol/L":
                if (parent.getId() == R.id.stocksolution_spinner)
                    stockUnitFactor = 0.000000001f;
                if (parent.getId() == R.id.finalsolution_spinner)
                    finalUnitFactor = 0.000000001f;
                break;
        }
    }

    /**
     * With nothing selected, the last stored factors stay in effect.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
