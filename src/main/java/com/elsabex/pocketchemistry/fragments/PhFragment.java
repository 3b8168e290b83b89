package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.elsabex.pocketchemistry.R;

/**
 * The pH page: four cards (strong acid, weak acid, strong base, weak base), each holding the
 * PhCalculationFragment of its position, which resizes its card through updateView.
 */
public class PhFragment extends Fragment {
    private static final int[] CARDS = {R.id.ph_card_0, R.id.ph_card_1, R.id.ph_card_2, R.id.ph_card_3};
    private static final int[] CONTAINERS = {R.id.ph_container_0, R.id.ph_container_1, R.id.ph_container_2, R.id.ph_container_3};

    private static PhFragment instance;
    private View view;

    /**
     * @return the pH page shown last
     */
    public static PhFragment getInstance() {
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        instance = this;
        view = inflater.inflate(R.layout.ph, container, false);
        if (savedInstanceState == null) {
            for (int i = 0; i < CONTAINERS.length; i++) {
                getChildFragmentManager().beginTransaction().replace(CONTAINERS[i], PhCalculationFragment.newInstance(i)).commit();
            }
        }
        return view;
    }

    /**
     * @param height the new height of the card, in pixels
     * @param position the card: 0 strong acid, 1 weak acid, 2 strong base, 3 weak base
     */
    public void updateView(int height, int position) {
        View card = view.findViewById(CARDS[position]);
        ViewGroup.LayoutParams params = card.getLayoutParams();
        params.height = height;
        card.setLayoutParams(params);
    }
}
