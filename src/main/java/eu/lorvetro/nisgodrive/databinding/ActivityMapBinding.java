package eu.lorvetro.nisgodrive.databinding;

import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The view binding of layout activity_map. MapActivity looks its views up itself and keeps these:
 * the back image and the three buttons over the map.
 */
public final class ActivityMapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageButton firstButton;
    @NonNull
    public final ImageButton secondButton;
    @NonNull
    public final ImageButton thirdButton;

    public ActivityMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
            @NonNull ImageButton firstButton, @NonNull ImageButton secondButton, @NonNull ImageButton thirdButton) {
        this.rootView = rootView;
        this.image = image;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
