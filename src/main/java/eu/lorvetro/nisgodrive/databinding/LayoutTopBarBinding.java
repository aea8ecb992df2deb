/*
 * Binds the top bar layout. bind requires a child with id imageButton under the root and throws
 * NullPointerException naming that id when it is absent. Otherwise it returns a new instance, the
 * only way to get one because the constructor is private.
 */
package eu.lorvetro.nisgodrive.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.lorvetro.nisgodrive.R;

/** The view binding of layout layout_top_bar, the m-banking screens' bar with the back button. */
public final class LayoutTopBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton imageButton;

    private LayoutTopBarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imageButton) {
        this.rootView = rootView;
        this.imageButton = imageButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTopBarBinding bind(@NonNull View rootView) {
        int id = R.id.imageButton;
        ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
        if (imageButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes the bar's root is a LinearLayout. Any other root type makes bind throw
        // ClassCastException instead of returning.
        return new LayoutTopBarBinding((LinearLayout) rootView, imageButton);
    }
}
