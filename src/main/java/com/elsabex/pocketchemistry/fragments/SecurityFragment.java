package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.models.SecurityLabel;

import java.util.ArrayList;

/**
 * The hazard labels: each row its pictogram and its name.
 */
public class SecurityFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reference_list, container, false);
        String[] names = getResources().getStringArray(R.array.security_label_names);
        String[] icons = getResources().getStringArray(R.array.security_label_icons);
        ArrayList<SecurityLabel> securityLabels = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            securityLabels.add(new SecurityLabel(names[i], icons[i]));
        }

        ((ListView) view.findViewById(R.id.list)).setAdapter(new ArrayAdapter<SecurityLabel>(requireActivity(), R.layout.reference_item, R.id.name, securityLabels) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                SecurityLabel securityLabel = getItem(position);
                ((TextView) row.findViewById(R.id.name)).setText(securityLabel.name);
                ImageView icon = row.findViewById(R.id.icon);
                icon.setImageResource(getResources().getIdentifier(securityLabel.icon, "drawable", requireActivity().getPackageName()));
                icon.setVisibility(View.VISIBLE);
                return row;
            }
        });
        return view;
    }
}
