package eu.lorvetro.nisgodrive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The binding of layout profile_fragment. The mapper maps its views and hands this constructor the
 * ones it keeps. It holds only those the mapper reads: the screen that inflates this layout adds
 * the ones it uses.
 */
public class ProfileFragmentBinding extends NoVariableBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout innerLayout;

    public ProfileFragmentBinding(@NonNull View root, ConstraintLayout constraintLayout46,
            ConstraintLayout constraintLayout25, ConstraintLayout constraintLayout14,
            TextView textView28, ConstraintLayout constraintLayout21,
            ConstraintLayout constraintLayout34, ConstraintLayout constraintLayout0,
            TextView textView12, ConstraintLayout constraintLayout1,
            CircleImageView circleImageView10, ConstraintLayout constraintLayout8,
            ConstraintLayout constraintLayout53, ConstraintLayout constraintLayout38,
            TextView textView11, TextView textView13, ConstraintLayout constraintLayout30,
            ConstraintLayout constraintLayout42, TextView textView52,
            ConstraintLayout constraintLayout17) {
        super(root);
        this.rootLayout = constraintLayout0;
        this.innerLayout = constraintLayout1;
    }
}
