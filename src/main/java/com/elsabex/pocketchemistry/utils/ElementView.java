/*
 * Renders one periodic-table cell as a RelativeLayout filled from the element_view layout. The
 * attribute constructor reads the number, symbol, weight and subcategory from XML and shows them.
 * On extra-large screens it also shows the weight. It then picks a background: a plain colour for
 * the "*" and "**" cells, or otherwise a state list that turns grey when pressed and uses a
 * subcategory colour at rest. The getters return the values read while the view was built.
 */
package com.elsabex.pocketchemistry.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elsabex.pocketchemistry.R;

/**
 * Objet ElementView : objet personnalisé extension de RelativeLayout afin de doter les éléments chimiques
 * de styles et traitements particuliers
 */
@SuppressWarnings("unused")
public class ElementView extends RelativeLayout {
    /**
     * The attribute constructor replaces these empty defaults with whatever the styled attributes
     * return.
     */
    String atomicWeight = "";
    String subcategory = "";
    int height;
    private String atomicNumber = "";

    /**
     * Constructeur
     * @param context Le context de l'activité
     */
    public ElementView(Context context)
    {
        // This constructor only inflates the layout: no text, background or click state is set,
        // and the fields keep their empty defaults.
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.element_view, this);
    }

    /**
     * Constructeur
     * @param context Le context de l'activité
     * @param attrs Récupération de certains attributs, notamment le numero atomique et la sous categorie
     */
    @SuppressLint("NewApi")
    public ElementView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        Resources.Theme theme = context.getTheme();
        // Values are read by their index in the ElementView styleable: 0 is the number, 1 the
        // symbol, 3 the weight and 4 the subcategory; index 2 is not read.
        TypedArray obtainStyledAttributes = theme.obtainStyledAttributes(
                attrs, R.styleable.ElementView,0,0);

        String symbol;
        try
        {
            symbol = obtainStyledAttributes.getString(1);
            atomicNumber = obtainStyledAttributes.getString(0);
            atomicWeight = obtainStyledAttributes.getString(3);
            subcategory = obtainStyledAttributes.getString(4);
        }
        finally
        {
            // Recycling in finally returns the TypedArray even if one of the reads throws.
            obtainStyledAttributes.recycle();
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflation must come before the findViewById calls below, because those child views only
        // exist once the layout is inflated.
        inflater.inflate(R.layout.element_view, this);

        TextView atomicNumberView = findViewById(R.id.atomicNumber);
        atomicNumberView.setText(atomicNumber);

        TextView symbolView = findViewById(R.id.symbol);
        symbolView.setText(symbol);

        if(AppUtil.isBigTablet(context)) {
            TextView atomicWeightView = findViewById(R.id.atomicWeight);
            atomicWeightView.setText(atomicWeight);

            // The two cells whose number holds a range split over two lines get LinearLayout
            // params, with a wrap_content width and the height field as their height.
            if(atomicNumber.equals("57\n71") || atomicNumber.equals("89\n103")){
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
                setLayoutParams(params);
            }
        }

        RelativeLayout layout = findViewById(R.id.layout);

        // modifie la couleur d'affichage de l'élément selon sa sous categorie
        StateListDrawable draw=new StateListDrawable();
        // StateListDrawable uses the first state that matches, and the empty state set matches
        // everything, so the pressed state must be added before it.
        draw.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(ContextCompat.getColor(context, R.color.border_grey)) );
        // A subcategory not listed here adds no resting state, so the cell has no colour unless it
        // is pressed.
        switch(subcategory){
            case "Non metal" : draw.addState(new int[]{} , new ColorDrawable(ContextCompat.getColor(context, R.color.non_metal)));
                break;
            case "Alkali metal" : draw.addState(new int[]{} , new ColorDrawable(ContextCompat.getColor(context, R.color.alkali_metal)));
                break;
            case "Alkaline earth metal": draw.addState(new int[]{} , new ColorDrawable(ContextCompat.getColor(context, R.color.alkaline_earth_metal)));
                break;
            case "Metalloid" : draw.addState(new int[]{} , new ColorDrawable(ContextCompat.getColor(context, R.color.metalloid)));
                break;
            case "Post-transition metal" : draw.addState(new int[]{} , new ColorDrawable(ContextCompat.getColor(context, R.color.post_transition_metal)));
                break;
            case "Transition metal" : draw.addState(new int[]{} , new ColorDrawable(ContextCompat.getColor(context, R.color.transition_metal)));
                break;
            case "Halogen" : draw.addState(new int[]{} , new ColorDrawable(ContextCompat.getColor(context, R.color.halogen)));
                break;
            case "Noble gas" : draw.addState(new int[]{} , new ColorDrawable(ContextCompat.getColor(context, R.color.noble_gas)));
                break;
            case "Unknown" : draw.addState(new int[]{} , new ColorDrawable(ContextCompat.getColor(context, R.color.unknown)));
                break;
            case "Lanthanide" : draw.addState(new int[]{} , new ColorDrawable(ContextCompat.getColor(context, R.color.lanthanide)));
                break;
            case "Actinide" : draw.addState(new int[]{} , new ColorDrawable(ContextCompat.getColor(context, R.color.actinide)));
                break;
        }

        // A null symbol leaves the background unchanged. The "*" and "**" cells get a flat colour
        // with no pressed feedback.
        if(symbol != null) {
            // les cases "*" et "**" représentent les Lanthanides et les Actinides
            switch (symbol) {
                case "*":
                    layout.setBackgroundColor(ContextCompat.getColor(context, R.color.lanthanide));
                    break;
                case "**":
                    layout.setBackgroundColor(ContextCompat.getColor(context, R.color.actinide));
                    break;
                default:
                    layout.setBackground(draw);
                    break;
            }
        }

        // indique que l'élément est cliquable, focusable et directement accessible
        setClickable(true);
        setFocusable(true);
        // Leaving focus off in touch mode makes a single tap fire the click instead of first
        // taking focus.
        setFocusableInTouchMode(false);
    }

    /**
     * Permet de récupérer le numero atomique de l'objet
     * @return String contenant le numero atomique de l'objet
     */
    public String getAtomicNumber() {
        // For the range cells, this returns both numbers separated by a newline, for example
        // "57\n71".
        return atomicNumber;
    }

    /**
     * Permet de récupérer la sous-categorie chimique de l'objet
     * @return String contenant la sous categorie de l'objet
     */
    public String getSubcategory() {
        return subcategory;
    }
}
