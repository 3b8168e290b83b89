package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.elsabex.pocketchemistry.R;

/**
 * A calculator in the shape of DilutionFragment: up to three values, each with a unit spinner where
 * it needs one, calculate and clear buttons, a result, and a toast on an empty field.
 */
public abstract class CalculatorFragment extends Fragment implements View.OnClickListener {
    private static final int[] ROWS = {R.id.row1, R.id.row2, R.id.row3};
    private static final int[] LABELS = {R.id.label1, R.id.label2, R.id.label3};
    private static final int[] FIELDS = {R.id.editText1, R.id.editText2, R.id.editText3};
    private static final int[] UNITS = {R.id.unit1, R.id.unit2, R.id.unit3};

    private final EditText[] fields = new EditText[3];
    private final Spinner[] units = new Spinner[3];
    private TextView resultView;

    /**
     * @return the label (a string id) of each value, one to three
     */
    protected abstract int[] labels();

    /**
     * @return the unit array of each value: R.array.concentration_array, R.array.volume_array, or 0
     * for a value with no unit spinner
     */
    protected abstract int[] units();

    /**
     * @param values the values, each multiplied by the factor of its unit (to mol/L or L)
     * @return the result, as HTML
     */
    protected abstract String result(double[] values);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calculator, container, false);
        resultView = view.findViewById(R.id.result);
        for (int i = 0; i < ROWS.length; i++) {
            if (i >= labels().length) {
                view.findViewById(ROWS[i]).setVisibility(View.GONE);
                continue;
            }
            ((TextView) view.findViewById(LABELS[i])).setText(labels()[i]);
            fields[i] = view.findViewById(FIELDS[i]);
            units[i] = view.findViewById(UNITS[i]);
            if (units()[i] == 0) {
                units[i].setVisibility(View.GONE);
            } else {
                ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireActivity(), units()[i], android.R.layout.simple_spinner_item);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                units[i].setAdapter(adapter);
            }
        }
        Button buttonCalculate = view.findViewById(R.id.buttonCalculate);
        Button buttonClear = view.findViewById(R.id.buttonClear);
        buttonCalculate.setOnClickListener(this);
        buttonClear.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.buttonClear) {
            for (int i = 0; i < labels().length; i++)
                fields[i].setText("");
            resultView.setText("");
            return;
        }

        double[] values = new double[labels().length];
        for (int i = 0; i < values.length; i++) {
            String text = fields[i].getText().toString();
            if (text.length() == 0) {
                Toast.makeText(requireActivity(), getString(R.string.diluton_error), Toast.LENGTH_SHORT).show();
                return;
            }
            values[i] = Double.parseDouble(text) * unitFactor(i);
        }
        resultView.setText(Html.fromHtml(result(values)));
    }

    /**
     * @return the factor of the unit chosen for value i, from the factor array beside its unit
     * array; 1 for a value with no unit
     */
    protected double unitFactor(int i) {
        if (units()[i] == 0)
            return 1;
        int factors = units()[i] == R.array.concentration_array ? R.array.concentration_factors : R.array.volume_factors;
        return Double.parseDouble(getResources().getStringArray(factors)[units[i].getSelectedItemPosition()]);
    }
}
