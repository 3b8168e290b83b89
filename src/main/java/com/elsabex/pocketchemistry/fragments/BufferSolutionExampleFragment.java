/*
 * Shows one of two fixed buffer tables in a RecyclerView, chosen by the position passed to
 * newInstance. Position 2 lists buffer recipes, each with a pH range, two stock solutions and
 * preparation text. Position 3 lists volatile buffer systems by pH range under a visible header.
 * Both lists are hard-coded here and rebuilt on every onCreateView, whichever position is shown.
 */
package com.elsabex.pocketchemistry.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.adapters.BufferPreparationAdapter;
import com.elsabex.pocketchemistry.adapters.BufferVolatileAdapter;
import com.elsabex.pocketchemistry.models.BufferExample;
import com.elsabex.pocketchemistry.utils.Constants;

import java.util.ArrayList;

public class BufferSolutionExampleFragment extends Fragment {

    /**
     * Read from the arguments in onCreate; only 2 and 3 select a table.
     */
    private int position;
    /**
     * Final lists reused across view recreations; each prepare method clears its own list first.
     */
    private final ArrayList<BufferExample> bufferPreparationList = new ArrayList<>();
    private final ArrayList<BufferExample> bufferVolatileList = new ArrayList<>();

    /**
     * The position goes into the arguments bundle because the framework re-creates fragments
     * through the empty constructor and restores only that bundle.
     */
    public static BufferSolutionExampleFragment newInstance(int position)
    {
        Bundle bundle = new Bundle();
        bundle.putInt(Constants.POSITION, position);

        BufferSolutionExampleFragment fragment = new BufferSolutionExampleFragment();

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Public no-argument constructor needed for framework re-creation.
     */
    public BufferSolutionExampleFragment()
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // States the precondition that the fragment was created through newInstance.
        assert getArguments() != null;

        position = getArguments().getInt(Constants.POSITION);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.buffer_solution_example, container, false);

        // Both lists are filled although only one is displayed. prepareListData reads string
        // resources, so it has to run while the fragment is attached, as it is here.
        prepareListData();

        prepareVolatileList();

        // The header belongs to the volatile table and is hidden for the recipe table.
        LinearLayout linearLayout = view.findViewById(R.id.header);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);

        recyclerView.setHasFixedSize(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        // Any position other than 2 or 3 leaves this null, and setAdapter(null) shows no rows
        // while the header keeps its inflated visibility.
        RecyclerView.Adapter<?> adapter = null;

        switch (position) {
            case 2:
                linearLayout.setVisibility(View.GONE);
                adapter = new BufferPreparationAdapter (bufferPreparationList);
                break;
            case 3:
                linearLayout.setVisibility(View.VISIBLE);
                adapter = new BufferVolatileAdapter(bufferVolatileList);
                break;
        }

        recyclerView.setAdapter(adapter);

        return view;
    }

    /**
     * Twelve recipes in display order, each given as name, pH range, solution A, solution B and
     * preparation text from a string resource. Several entries share one resource:
     * preparation_buffer1 serves every buffer whose solution A is 0.1 M HCl, and
     * preparation_buffer2 serves the citrate, acetate, citrate-phosphate and phosphate buffers.
     * The last two entries each use a resource of their own.
     */
    private void prepareListData()
    {
        // Clearing first keeps a recreated view from showing each recipe twice.
        bufferPreparationList.clear();

    /*1*/bufferPreparationList.add(new BufferExample("HCl-KCl buffer 50mM", "pH: 1.0-2.2",
            "A: 0.1 M HCl", "B: 0.1 M KCl (7.45 g/L)",
            getString(R.string.preparation_buffer1)));

    /*2*/bufferPreparationList.add(new BufferExample("Glycine-HCl buffer 50mM", "pH: 2.2-3.6",
            "A: 0.1 M HCl", "B: 0.1 M Glycine (7.50 g/L)",
            getString(R.string.preparation_buffer1)));

    /*3*/bufferPreparationList.add(new BufferExample("Citrate buffer 50mM", "pH: 3.0-6.2",
            "A: 0.1 M Citric acid: (19.21 g/L of anhydrous, or 21.01 g/L of  monohydrate",
            "B: 0.1 M  Sodium citrate dihydrate (29.41 g/L)",
            getString(R.string.preparation_buffer2)));

    /*4*/bufferPreparationList.add(new BufferExample("Acetate buffer 50mM", "pH: 3.6-5.6",
            "A: 0.1 M Acetic acid (5.8 mL in 1 L volumetric flask of distilled water)",
            "B:  0.1 M Sodium acetate (8.2 g/L of anhydrous or 13.6 g/L of trihydrate)",
            getString(R.string.preparation_buffer2)));

    /*5*/bufferPreparationList.add(new BufferExample("Citrate-Phosphate buffer", "pH: 2.6-7.0",
            "A: 0.1 M Citric acid: (19.21 g/L for anhydrous, or 21.01 g/L for monohydrate",
            "B: 0.2 M Dibasic sodium phosphate (35.60 g/L of dihydrate, or 53.60 g/L of heptahydrate",
            getString(R.string.preparation_buffer2)));

    /*6*/bufferPreparationList.add(new BufferExample("Phosphate buffer 50mM", "pH: 5.8-8.0",
            "A: 0.1 M Sodium phosphate monobasic (13.8 g/L of monohydrate, or 15.60 of dihydrate",
            "B: 0.1 M Dibasic sodium phosphate (17.80 g/L of dihydrate, or 26.80 g/L of heptahydrate",
            getString(R.string.preparation_buffer2)));

    /*7*/bufferPreparationList.add(new BufferExample("Imidazole – HCl buffer 50mM", "pH: 6.2-7.8",
            "A: 0.1 M HCl", "B: 0.1 M Imidazole (6.81 g/L)",
            getString(R.string.preparation_buffer1)));

    /*8*/bufferPreparationList.add(new BufferExample("Tris-HCl buffer 50mM", "pH: 7.2-9.0",
            "A: 0.1 M HCl", "B: 0.1 M Tris(hydroxymethyl)aminomethane (12.10 g/L)",
            getString(R.string.preparation_buffer1)));

    /*9*/bufferPreparationList.add(new BufferExample("AMPD buffer 50mM", "pH: 7.8-9.7",
            "A: 0.1 M HCl", "B: 0.1 M 2-Amino-2-methyl-1,3-propanediol 10.51 g/L)",
            getString(R.string.preparation_buffer1)));

    /*10*/bufferPreparationList.add(new BufferExample("Sodium Tetraborate buffer 50mM", "pH: 8.1-9.2",
            "A: 0.1 M HCl", "B: 0.1 M Sodium tetraborate decahydrate (38.14 g/L)",
            getString(R.string.preparation_buffer1)));

    /*11*/bufferPreparationList.add(new BufferExample("Glycine-Sodium Hydroxide buffer 25mM", "pH: 8.6-10.6",
            "A: 0.1 M Glycine (7.50 g/L)", "B: 0.1 M NaOH (4.0 g/L)",
            getString(R.string.preparation_buffer3)));

    /*12*/bufferPreparationList.add(new BufferExample("Carbonate-Bicarbonate buffer 25mM", "pH: 9.2-10.6",
            "A: 0.1 M Sodium bicarbonate (8.40 g/L)", "B: 0.1 M Sodium carbonate (10.60 g/L of anhydrous, or 28.61 g/L of decahydrate)",
            getString(R.string.preparation_buffer4)));

    }

    /**
     * Each entry pairs a pH range with the buffer system that covers it, ordered by the start of
     * the range. The same system can occur more than once, as Ammonia / Formic acid does at
     * 3.3–4.3 and again at 8.8–9.8.
     */
    private void prepareVolatileList()
    {
        bufferVolatileList.clear();

        // This constructor takes the range first and the system name second.
        bufferVolatileList.add(new BufferExample("3.3–4.3","Formic acid"));
        bufferVolatileList.add(new BufferExample("3.3–4.3","Pyridine / Formic acid"));
        bufferVolatileList.add(new BufferExample("3.3–4.3","Trimethylamine / Formic acid"));
        bufferVolatileList.add(new BufferExample("3.3–4.3","Ammonia / Formic acid"));
        bufferVolatileList.add(new BufferExample("4.3–5.3","Trimethylamine / Acetic acid"));
        bufferVolatileList.add(new BufferExample("4.3–5.3","Ammonia / Acetic acid"));
        bufferVolatileList.add(new BufferExample("4.3–5.3","N-ethylmorpholine / Acetate"));
        bufferVolatileList.add(new BufferExample("4.3–5.8","Pyridine / Acetic acid"));
        bufferVolatileList.add(new BufferExample("4.8–5.8","Pyridine / Formic acid"));
        bufferVolatileList.add(new BufferExample("5.9–6.9","Trimethylamine / Carbonate"));
        bufferVolatileList.add(new BufferExample("5.9–6.9","Ammonium bicarbonate"));
        bufferVolatileList.add(new BufferExample("5.9–6.9","Ammonium carbonate / Ammonia"));
        bufferVolatileList.add(new BufferExample("5.9–6.9","Ammonium carbonate"));
        bufferVolatileList.add(new BufferExample("6.8–8.8","Trimethylamine / Hydrochloric acid"));
        bufferVolatileList.add(new BufferExample("7.0–8.2","N-ethylmorpholine / Acetate"));
        bufferVolatileList.add(new BufferExample("8.8–9.8","Ammonia / Formic acid"));
        bufferVolatileList.add(new BufferExample("8.8–9.8","Ammonia / Acetic acid"));
        bufferVolatileList.add(new BufferExample("8.8–9.8","Ammonium bicarbonate"));
        bufferVolatileList.add(new BufferExample("8.8–9.8","N-ethylmorpholine / Acetate"));
        bufferVolatileList.add(new BufferExample("8.8–9.8","Ammonium carbonate / Ammonia"));
        bufferVolatileList.add(new BufferExample("8.8–9.8","Ammonium carbonate"));
        bufferVolatileList.add(new BufferExample("9.3–10.3","Trimethylamine / Formic acid"));
        bufferVolatileList.add(new BufferExample("9.3–10.3","Trimethylamine / Acetic acid"));
        bufferVolatileList.add(new BufferExample("9.3–10.3","Trimethylamine / Carbonate"));

    }

}
