package eu.lorvetro.nisgodrive.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import eu.lorvetro.nisgodrive.utils.SquareRelativeLayout;

/**
 * The binding of layout grid_row_sections. The mapper maps its views and hands this constructor the
 * ones it keeps. It holds only those the mapper reads: the screen that inflates this layout adds
 * the ones it uses.
 */
public class GridRowSectionsBinding extends NoVariableBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    public final SquareRelativeLayout rootLayout;

    public GridRowSectionsBinding(@NonNull View root, SquareRelativeLayout squareLayout0) {
        super(root);
        this.rootLayout = squareLayout0;
    }
}
