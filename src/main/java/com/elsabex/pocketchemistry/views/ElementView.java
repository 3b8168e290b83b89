/*
 * A periodic-table cell configured from XML attributes. The attribute constructor reads symbol,
 * number, weight, subcategory and name, inflates the element_view layout into itself, and fills
 * the text fields that the current screen size allows according to AppUtil. Its background is a
 * StateListDrawable with a grey pressed state and a default color chosen by subcategory, while the
 * two placeholder symbols get a flat color instead. The one-argument constructor only inflates the
 * layout and leaves every field at its empty default.
 */
package com.elsabex.pocketchemistry.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elsabex.pocketchemistry.R;
import com.elsabex.pocketchemistry.utils.AppUtil;

public class ElementView extends RelativeLayout {
    /**
     * Defaults to empty text, which is what getAtomicNumber returns for a cell built with the
     * one-argument constructor.
     */
    private String atomicNumber = "";
    /**
     * The atomic weight of this element.
     */
    String atomicWeight = "";
    /**
     * The subcategory of this element.
     */
    String subcategory = "";
    int height;

    public ElementView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.element_view, this);
    }

    public ElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ElementView, 0, 0);

        String atomicSymbol;
        String name;
        try {
            // Values are read by index into the ElementView styleable array; TypedArray.getString
            // returns null for an attribute absent from the XML, so any of these fields can end up
            // null.
            atomicSymbol = a.getString(4);
            atomicNumber = a.getString(0);
            atomicWeight = a.getString(1);
            subcategory = a.getString(3);
            name = a.getString(2);
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws; it must not be
            // read after this point.
            a.recycle();
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as the root attaches the layout's children to this view, which is
        // what lets the findViewById calls below resolve them.
        inflater.inflate(R.layout.element_view, this);

        ((TextView) findViewById(R.id.atomicNumber)).setText(atomicNumber);
        ((TextView) findViewById(R.id.symbol)).setText(atomicSymbol);
        // The name is shown on phones and on big tablets, so only tablets that are not big leave
        // the name view as inflated.
        if (AppUtil.isBigTablet(context) || !AppUtil.isTablet(context))
            ((TextView) findViewById(R.id.name)).setText(name);
        if (AppUtil.isBigTablet(context)) {
            // Atomic number text holding two numbers split by a line break, such as "57\n71",
            // marks the cells that stand for a lanthanide or actinide range; only on big tablets
            // do those receive their own LinearLayout params.
            if (atomicNumber.equals("57\n71") || atomicNumber.equals("89\n103"))
                this.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));

            ((TextView) findViewById(R.id.atomicWeight)).setText(atomicWeight);
        }

        RelativeLayout layout = findViewById(R.id.layout);
        StateListDrawable background = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, so the pressed state has to be
        // added before the empty set, which matches every state and would otherwise hide the
        // pressed color.
        background.addState(
                new int[]{android.R.attr.state_pressed},
                new ColorDrawable(ContextCompat.getColor(context, R.color.border_grey))
        );
        // A subcategory that matches no case, including the empty default, adds no default state,
        // leaving the cell without a color unless it is pressed.
        switch (subcategory) {
            case "Actinide":
                background.addState(
                        new int[]{},
                        new ColorDrawable(ContextCompat.getColor(context, R.color.actinide))
                );
                break;
            case "Alkali metal":
                background.addState(
                        new int[]{},
                        new ColorDrawable(ContextCompat.getColor(context, R.color.alkali_metal))
                );
                break;
            case "Alkaline earth metal":
                background.addState(
                        new int[]{},
                        new ColorDrawable(ContextCompat.getColor(context, R.color.alkaline_earth_metal))
                );
                break;
            case "Halogen":
                background.addState(
                        new int[]{},
                        new ColorDrawable(ContextCompat.getColor(context, R.color.halogen))
                );
                break;
            case "Lanthanide":
                background.addState(
                        new int[]{},
                        new ColorDrawable(ContextCompat.getColor(context, R.color.lanthanide))
                );
                break;
            case "Metalloid":
                background.addState(
                        new int[]{},
                        new ColorDrawable(ContextCompat.getColor(context, R.color.metalloid))
                );
                break;
            case "Noble gas":
                background.addState(
                        new int[]{},
                        new ColorDrawable(ContextCompat.getColor(context, R.color.noble_gas))
                );
                break;
            case "Non metal":
                background.addState(
                        new int[]{},
                        new ColorDrawable(ContextCompat.getColor(context, R.color.non_metal))
                );
                break;
            case "Post-transition metal":
                background.addState(
                        new int[]{},
                        new ColorDrawable(ContextCompat.getColor(context, R.color.post_transition_metal))
                );
                break;
            case "Transition metal":
                background.addState(
                        new int[]{},
                        new ColorDrawable(ContextCompat.getColor(context, R.color.transition_metal))
                );
                break;
            case "Unknown":
                background.addState(
                        new int[]{},
                        new ColorDrawable(ContextCompat.getColor(context, R.color.unknown))
                );
                break;
        }

        // "*" and "**" are the lanthanide and actinide placeholder cells
        if (atomicSymbol != null) {
            switch (atomicSymbol) {
                case "*":
                    // The placeholder cells get a plain color with no pressed state, unlike the
                    // default branch, which uses the state list built above.
                    layout.setBackgroundColor(ContextCompat.getColor(context, R.color.lanthanide));
                    break;
                case "**":
                    layout.setBackgroundColor(ContextCompat.getColor(context, R.color.actinide));
                    break;
                default:
                    layout.setBackground(background);
            }
        }

        // Being clickable lets the pressed state show on touch; with focusable-in-touch-mode off,
        // a tap does not move focus to the cell first.
        this.setClickable(true);
        this.setFocusable(true);
        this.setFocusableInTouchMode(false);
    }

    public String getAtomicNumber() {
        return atomicNumber;
    }

    public String getSubcategory() {
        return subcategory;
    }
}
