/*
 * Maps rows keyed icon, name and value onto reference_item through SimpleAdapter, with a binder
 * that takes over only the image view.
 */
package com.elsabex.pocketchemistry.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.elsabex.pocketchemistry.R;

import java.util.List;
import java.util.Map;

/**
 * Rows of a reference list (layout reference_item): the keys "icon" (a drawable name, or none),
 * "name" and "value".
 */
public class ReferenceAdapter extends SimpleAdapter {

    public ReferenceAdapter(Context context, List<? extends Map<String, ?>> rows) {
        super(context, rows, R.layout.reference_item, new String[]{"icon", "name", "value"}, new int[]{R.id.icon, R.id.name, R.id.value});
        // Returning false hands text views back to SimpleAdapter's default binding. For the image,
        // a null icon hides the view, and any other value is resolved as a drawable name.
        // Visibility is set on every bind because rows are reused.
        setViewBinder((view, data, text) -> {
            if (!(view instanceof ImageView))
                return false;
            view.setVisibility(data == null ? View.GONE : View.VISIBLE);
            if (data != null)
                ((ImageView) view).setImageResource(context.getResources().getIdentifier((String) data, "drawable", context.getPackageName()));
            return true;
        });
    }
}
