/*
 * Computes how much of a stock described by percentage is needed to make a target molar solution,
 * using C1V1 = C2V2 with C1 derived from the first three inputs. onCreateView connects five
 * inputs, a concentration spinner, a volume spinner and two buttons to this fragment, which serves
 * as both click listener and selection listener. Picking a concentration unit sets
 * finalUnitFactor, which calculateVolume applies to the target concentration before comparing and
 * dividing. The result is rescaled to a readable unit relative to the final-volume spinner and
 * shown highlighted in resultView. clear resets the text and the background.
 */
package com.elsabex.pocketchemistry.fragments;

import android.graphics.Color;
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.elsabex.pocketchemistry.R;

import java.util.Locale;

public class DilutionPercentageFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private EditText editText1, editText2, editText3, editText4, editText5;
    private Spinner finalVolumeSpinner;
    private TextView resultView;

    /**
     * Converts the target concentration's unit to mol/L. It stays 1.0f until onItemSelected
     * changes it, and the stock inputs use no unit factor.
     */
    private float finalUnitFactor = 1.0f;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dilution_percentage, container, false);

        resultView = view.findViewById(R.id.result);
        editText1 = view.findViewById(R.id.editText1);
        editText2 = view.findViewById(R.id.editText2);
        editText3 = view.findViewById(R.id.editText3);
        editText4 = view.findViewById(R.id.editText4);
        editText5 = view.findViewById(R.id.editText5);

        Button buttonDilution = view.findViewById(R.id.buttonDilution);
        Button buttonClear = view.findViewById(R.id.buttonClear);

        buttonDilution.setOnClickListener(this);
        buttonClear.setOnClickListener(this);

        Spinner finalSolutionSpinner = view.findViewById(R.id.finalsolution_spinner);
        finalVolumeSpinner =view.findViewById(R.id.finalvolume_spinner);

        ArrayAdapter<CharSequence> concentrationAdapter = ArrayAdapter.createFromResource(requireActivity(), R.array.concentration_array, android.R.layout.simple_spinner_item);
        concentrationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Only the target concentration has a unit spinner; the stock is described by plain
        // numbers in the first three fields.
        finalSolutionSpinner.setAdapter(concentrationAdapter);

        ArrayAdapter<CharSequence> volumeAdapter = ArrayAdapter.createFromResource(requireActivity(), R.array.volume_array, android.R.layout.simple_spinner_item);
        volumeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        finalVolumeSpinner.setAdapter(volumeAdapter);

        // Both spinners share onItemSelected, which ignores every spinner except the concentration
        // spinner.
        finalSolutionSpinner.setOnItemSelectedListener(this);
        finalVolumeSpinner.setOnItemSelectedListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // One listener serves both buttons, so the view id picks the action.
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

        // All five fields must be filled; otherwise the error toast is shown and nothing is
        // computed.
        float v, xp, mma, mv, vv, volume;
        String unit = "";

        // control data entry
        if (editText1.getText().toString().length() == 0 | editText2.getText().toString().length() == 0
                | editText3.getText().toString().length() == 0 | editText4.getText().toString().length() == 0
                | editText5.getText().toString().length() == 0)

            Toast.makeText(requireActivity(), getString(R.string.diluton_error), Toast.LENGTH_SHORT).show();

        else {

            // Only the fourth field is scaled to mol/L. The fifth stays in the final-volume
            // spinner's unit and therefore sets the unit of the result.
            try {
                v = Float.parseFloat(editText1.getText().toString());
                xp = Float.parseFloat(editText2.getText().toString());
                mma = Float.parseFloat(editText3.getText().toString());
                mv = Float.parseFloat(editText4.getText().toString()) * finalUnitFactor;
                vv = Float.parseFloat(editText5.getText().toString());
            } catch (NumberFormatException e) {
                // A field holding only "." is not a number.
                Toast.makeText(requireActivity(), getString(R.string.diluton_error), Toast.LENGTH_SHORT).show();
                return;
            }

            // mv, after unit scaling, is compared with the stock's molarity v*xp*10/mma. This
            // reuses the final-concentration error message.
            if (mv > v * xp * 10f / mma)
                Toast.makeText(requireActivity(), getString(R.string.diluton_final_conc_error), Toast.LENGTH_SHORT).show();
            else {
                //C1V1=C2V2
                //C1=v*xp*10/mma
                //C2=mv
                //V1=C2V2/C1 -> vv*mv*mma/(v*xp*10)
                volume =  vv * mv * 100f * mma / (v * xp * 1000f);
                // Example: 1, 50 and 50 in the first three fields give C1 = 1*50*10/50 = 10. With
                // 0.5 mol/L and 200 mL, volume = 200*0.5*100*50/(1*50*1000) = 10, so the result
                // stays 10 mL. The range checks are separate ifs, but each rescaling puts volume
                // in [1, 1000), so at most one block changes it.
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
                // One prefix step down, so 0.25 L becomes 250 mL.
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
                // Two prefix steps down, so 0.0004 mL becomes 400 nL.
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
                // Catches 0 and anything below 1e-6.
                if (volume < 0.000001f) {
                    // Three prefix steps down, so 2e-8 µL becomes 20 fL.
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

                // The volume is shown with three decimals in the device locale. Html.fromHtml
                // treats the \n as whitespace, and the typed final volume with its unit is
                // appended.
                resultView.setText(Html.fromHtml( requireActivity().getResources().getString(R.string.preparation_result1) + " <b>" + String.format(Locale.getDefault(), "%.3f", volume) + "\n" + unit + "</b> " +
                        getString(R.string.preparation_result2) + editText5.getText().toString() + "\n" + finalVolumeSpinner.getSelectedItem()));
                // The highlight marks a computed result, and clear sets the background back to
                // white.
                resultView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.colorPrimaryLight));

            }
        }
    }

    public void clear() {
        // Empties the first three fields and restores the empty-state text and white background.
        // The fourth and fifth fields and finalUnitFactor keep their values.
        editText1.setText("", TextView.BufferType.EDITABLE);
        editText2.setText("", TextView.BufferType.EDITABLE);
        editText3.setText("", TextView.BufferType.EDITABLE);
        resultView.setText(Html.fromHtml( requireActivity().getResources().getString(R.string.preparation_empty)));
        resultView.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The volume spinner also calls this method, so its events are filtered out by id before
        // any label is matched.
        if (parent.getId() == R.id.finalsolution_spinner) {
            switch (parent.getItemAtPosition(position).toString()) {
                // Labels with equal molarity share a case, so mmol/L and µmol/mL both give 0.001.
                // A label that matches no case keeps the previous factor.
                case "mol/L":
                case "mmol/mL":
                    finalUnitFactor = 1.0f;
                    break;
                case "mmol/L":
                case "\u00b5mol/mL":
                    finalUnitFactor = 0.001f;
                    break;
                case "\u00b5mol/L":
                case "nmol/mL":
                    finalUnitFactor = 0.000001f;
                    break;
                case "nmol/L":
                    finalUnitFactor = 0.000000001f;
                    break;
            }
        }
    }

    /**
     * With nothing selected, the last factor stays in effect.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
