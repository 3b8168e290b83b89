/*
 * Shows a table of solvents in a ListView and controls which property columns appear. onCreateView
 * parses solvents from JSON, sorts them by name while ignoring any leading lowercase prefix, and
 * attaches a SolventAdapter. On a tablet every column flag is set true. On other devices the eight
 * column headers start hidden, and a shared checkbox listener lets the user show at most three of
 * them. After each change it keeps checkedCount and the public static flags in step and asks the
 * adapter to redraw. Because the flags are static they outlive this instance, and onDestroy resets
 * them to false.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.adapters.SolventAdapter;
import com.elsabex.pocketchemistry.models.Solvent;
import com.elsabex.pocketchemistry.parsers.JsonSolventParser;
import com.elsabex.pocketchemistry.utils.AppUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;

public class SolventFragment extends Fragment {
    private SolventAdapter adapter;
    /**
     * Number of property checkboxes currently counted as checked; reachLimit compares the
     * incremented value with the limit of three.
     */
    private int checkedCount = 0;
    private TextView elutionHeader;
    private TextView viscosityHeader;
    private TextView refractionHeader;
    private TextView uvcutoffHeader;
    private TextView densityHeader;
    private TextView polarityHeader;
    private TextView boilingHeader;
    private TextView solubilityHeader;
    /**
     * Public static column flags, one per property, visible to other classes; set true here on
     * tablets or by the checkboxes on phones, and cleared only in onDestroy.
     */
    public static boolean elutionChecked;
    public static boolean viscosityChecked;
    public static boolean refractionChecked;
    public static boolean uvcutoffChecked;
    public static boolean densityChecked;
    public static boolean polarityChecked;
    public static boolean boilingChecked;
    public static boolean solubilityChecked;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.solvent, container, false);
        // Starts empty so the sort and the adapter below still have a list if the parser throws.
        ArrayList<Solvent> solventList = new ArrayList<>();
        try {
            JsonSolventParser jsonSolventParser = new JsonSolventParser(requireActivity());
            solventList = jsonSolventParser.getSolventList();
        } catch (JSONException e) {
            // If parsing fails the list stays empty and the rest of the method works on no rows.
            e.printStackTrace();
        }

        try {
            // Compares names from their first uppercase letter, so a lowercase prefix is skipped:
            // "n-Hexane" is compared as "Hexane" and lands among the other H names.
            Collections.sort(solventList, (thisSolvent, otherSolvent) -> {
                int index1 = 0, index2 = 0;
                // If a name has no uppercase letter, index1 runs past the end and charAt throws
                // StringIndexOutOfBoundsException, caught below.
                while (!Character.isUpperCase(thisSolvent.name.charAt(index1))) {
                    index1++;
                }
                while (!Character.isUpperCase(otherSolvent.name.charAt(index2))) {
                    index2++;
                }
                return thisSolvent.name.substring(index1).compareToIgnoreCase(otherSolvent.name.substring(index2));
            });
        } catch (StringIndexOutOfBoundsException e) {
            // The exception can arise partway through the first sort; this fallback re-sorts the
            // whole list by full name, ignoring case, so every name is then ordered from its first
            // character.
            Collections.sort(solventList, (thisSolvent, otherSolvent) -> thisSolvent.name.compareToIgnoreCase(otherSolvent.name));
        }
        // The adapter receives the already sorted list, so the ListView shows solvents in that
        // order.
        adapter = new SolventAdapter(requireActivity(), solventList);
        ListView listView = view.findViewById(R.id.list);
        listView.setAdapter(adapter);

        // Tablets skip the header lookups and checkbox wiring entirely; only other devices get the
        // three-column limit below.
        if (AppUtil.isTablet(requireActivity())) {
            // keep all headers in display in tablet device
            elutionChecked = true;
            viscosityChecked = true;
            refractionChecked = true;
            uvcutoffChecked = true;
            densityChecked = true;
            polarityChecked = true;
            boilingChecked = true;
            solubilityChecked = true;
        } else {
            // These header fields are assigned only on this branch, and the listener that uses
            // them is defined only here too, so it never sees them null.
            elutionHeader = view.findViewById(R.id.elutionTitle);
            viscosityHeader = view.findViewById(R.id.viscosityTitle);
            refractionHeader = view.findViewById(R.id.refractionTitle);
            uvcutoffHeader = view.findViewById(R.id.uvcutoffTitle);
            densityHeader = view.findViewById(R.id.densityTitle);
            polarityHeader = view.findViewById(R.id.polarityTitle);
            boilingHeader = view.findViewById(R.id.boilingTitle);
            solubilityHeader = view.findViewById(R.id.solubilityTitle);
            // All eight headers start hidden and reappear only when their checkbox is accepted by
            // reachLimit.
            elutionHeader.setVisibility(View.GONE);
            viscosityHeader.setVisibility(View.GONE);
            refractionHeader.setVisibility(View.GONE);
            uvcutoffHeader.setVisibility(View.GONE);
            densityHeader.setVisibility(View.GONE);
            polarityHeader.setVisibility(View.GONE);
            boilingHeader.setVisibility(View.GONE);
            solubilityHeader.setVisibility(View.GONE);

            // unchecking a button over the limit calls this listener again, which lowers the counter
            CompoundButton.OnCheckedChangeListener onCheckedChangeListener = ((buttonView, isChecked) -> {
                // Every checked case follows one pattern: pre-increment checkedCount and pass it
                // to reachLimit. If accepted, show the header, set its flag and redraw; if
                // refused, uncheck the box again.
                if (isChecked) {
                    switch (buttonView.getId()) {
                        case R.id.elution:
                            // Example: with two boxes counted, ++checkedCount gives 3, which
                            // reachLimit accepts; a fourth box would give 4 and be refused.
                            if (this.reachLimit(++checkedCount)) {
                                elutionHeader.setVisibility(View.VISIBLE);
                                elutionChecked = true;
                                adapter.notifyDataSetChanged();
                            } else {
                                buttonView.setChecked(false);
                            }
                            break;

                        case R.id.viscosity:
                            if (this.reachLimit(++checkedCount)) {
                                viscosityHeader.setVisibility(View.VISIBLE);
                                viscosityChecked = true;
                                adapter.notifyDataSetChanged();
                            } else {
                                buttonView.setChecked(false);
                            }
                            break;

                        case R.id.refraction:
                            if (this.reachLimit(++checkedCount)) {
                                refractionHeader.setVisibility(View.VISIBLE);
                                refractionChecked = true;
                                adapter.notifyDataSetChanged();
                            } else {
                                buttonView.setChecked(false);
                            }
                            break;

                        case R.id.uvcutoff:
                            if (this.reachLimit(++checkedCount)) {
                                uvcutoffHeader.setVisibility(View.VISIBLE);
                                uvcutoffChecked = true;
                                adapter.notifyDataSetChanged();
                            } else {
                                buttonView.setChecked(false);
                            }
                            break;

                        case R.id.density:
                            if (this.reachLimit(++checkedCount)) {
                                densityHeader.setVisibility(View.VISIBLE);
                                densityChecked = true;
                                adapter.notifyDataSetChanged();
                            } else {
                                buttonView.setChecked(false);
                            }
                            break;

                        case R.id.polarity:
                            if (this.reachLimit(++checkedCount)) {
                                polarityHeader.setVisibility(View.VISIBLE);
                                polarityChecked = true;
                                adapter.notifyDataSetChanged();
                            } else {
                                buttonView.setChecked(false);
                            }
                            break;

                        case R.id.boiling:
                            if (this.reachLimit(++checkedCount)) {
                                boilingHeader.setVisibility(View.VISIBLE);
                                boilingChecked = true;
                                adapter.notifyDataSetChanged();
                            } else {
                                buttonView.setChecked(false);
                            }
                            break;

                        case R.id.solubility:
                            if (this.reachLimit(++checkedCount)) {
                                solubilityHeader.setVisibility(View.VISIBLE);
                                solubilityChecked = true;
                                adapter.notifyDataSetChanged();
                            } else {
                                buttonView.setChecked(false);
                            }
                            break;
                    }
                } else {
                    // Unchecking any box lowers the counter, hides that header, clears its flag
                    // and redraws; this branch applies no limit check.
                    switch (buttonView.getId()) {
                        case R.id.elution:
                            checkedCount--;
                            elutionHeader.setVisibility(View.GONE);
                            elutionChecked = false;
                            adapter.notifyDataSetChanged();
                            break;

                        case R.id.viscosity:
                            checkedCount--;
                            viscosityHeader.setVisibility(View.GONE);
                            viscosityChecked = false;
                            adapter.notifyDataSetChanged();
                            break;

                        case R.id.refraction:
                            checkedCount--;
                            refractionHeader.setVisibility(View.GONE);
                            refractionChecked = false;
                            adapter.notifyDataSetChanged();
                            break;

                        case R.id.uvcutoff:
                            checkedCount--;
                            uvcutoffHeader.setVisibility(View.GONE);
                            uvcutoffChecked = false;
                            adapter.notifyDataSetChanged();
                            break;

                        case R.id.density:
                            checkedCount--;
                            densityHeader.setVisibility(View.GONE);
                            densityChecked = false;
                            adapter.notifyDataSetChanged();
                            break;

                        case R.id.polarity:
                            checkedCount--;
                            polarityHeader.setVisibility(View.GONE);
                            polarityChecked = false;
                            adapter.notifyDataSetChanged();
                            break;

                        case R.id.boiling:
                            checkedCount--;
                            boilingHeader.setVisibility(View.GONE);
                            boilingChecked = false;
                            adapter.notifyDataSetChanged();
                            break;

                        case R.id.solubility:
                            checkedCount--;
                            solubilityHeader.setVisibility(View.GONE);
                            solubilityChecked = false;
                            adapter.notifyDataSetChanged();
                            break;
                    }
                }
            });

            // Boxes are looked up by the same view ids the listener's switches use to tell them
            // apart.
            CheckBox elutionButton = view.findViewById(R.id.elution);
            CheckBox viscosityButton = view.findViewById(R.id.viscosity);
            CheckBox refractionButton = view.findViewById(R.id.refraction);
            CheckBox uvcutoffButton = view.findViewById(R.id.uvcutoff);
            CheckBox densityButton = view.findViewById(R.id.density);
            CheckBox polarityButton = view.findViewById(R.id.polarity);
            CheckBox boilingButton = view.findViewById(R.id.boiling);
            CheckBox solubilityButton = view.findViewById(R.id.solubility);

            // One listener serves all eight boxes, so a new property needs a case in both
            // switches, a lookup and a line here.
            elutionButton.setOnCheckedChangeListener(onCheckedChangeListener);
            viscosityButton.setOnCheckedChangeListener(onCheckedChangeListener);
            refractionButton.setOnCheckedChangeListener(onCheckedChangeListener);
            uvcutoffButton.setOnCheckedChangeListener(onCheckedChangeListener);
            densityButton.setOnCheckedChangeListener(onCheckedChangeListener);
            polarityButton.setOnCheckedChangeListener(onCheckedChangeListener);
            boilingButton.setOnCheckedChangeListener(onCheckedChangeListener);
            solubilityButton.setOnCheckedChangeListener(onCheckedChangeListener);
        }
        return view;
    }

    /**
     * Takes the already incremented count. Above 3 it lowers the field back by one, shows the
     * reach_limit toast and returns false; otherwise it returns true, so true means the box may
     * stay checked.
     */
    private boolean reachLimit(int checkedCount) {
        if (checkedCount > 3) {
            // The refused box is unchecked from inside the listener, which does not call it again.
            this.checkedCount--;
            Toast.makeText(requireActivity(), getString(R.string.reach_limit), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // The flags are static, so without this reset a later instance of this fragment would
        // start with the columns chosen here still flagged.
        super.onDestroy();
        elutionChecked = false;
        viscosityChecked = false;
        refractionChecked = false;
        uvcutoffChecked = false;
        densityChecked = false;
        polarityChecked = false;
        boilingChecked = false;
        solubilityChecked = false;
    }
}
