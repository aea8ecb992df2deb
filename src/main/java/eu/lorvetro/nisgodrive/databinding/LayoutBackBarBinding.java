/*
 * Binds the back bar layout. bind checks that the root has a child with id backButton and wraps
 * both in an instance, which is the only way to get one because the constructor is private.
 */
package eu.lorvetro.nisgodrive.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.lorvetro.nisgodrive.R;

/** The view binding of layout layout_back_bar, the bar with a screen's back button. */
public final class LayoutBackBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton backButton;

    private LayoutBackBarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton) {
        this.rootView = rootView;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBackBarBinding bind(@NonNull View rootView) {
        int id = R.id.backButton;
        // Searches only rootView's descendants. A null result means the layout lacks the button,
        // and bind reports that by throwing with the id's resource name instead of returning a
        // binding with a null field.
        ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LayoutBackBarBinding((LinearLayout) rootView, backButton);
    }
}
