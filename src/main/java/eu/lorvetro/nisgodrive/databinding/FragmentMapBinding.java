package eu.lorvetro.nisgodrive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding of layout fragment_map. The mapper maps its views and hands this constructor the
 * ones it keeps. It holds only those the mapper reads: the screen that inflates this layout adds
 * the ones it uses.
 */
public class FragmentMapBinding extends NoVariableBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public FragmentMapBinding(@NonNull View root, RelativeLayout relativeLayout0) {
        super(root);
        this.rootLayout = relativeLayout0;
    }
}
