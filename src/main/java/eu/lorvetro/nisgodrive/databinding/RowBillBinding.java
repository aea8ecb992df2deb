package eu.lorvetro.nisgodrive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

/**
 * The binding of layout row_bill. The mapper maps its views and hands this constructor the
 * ones it keeps. It holds only those the mapper reads: the screen that inflates this layout adds
 * the ones it uses.
 */
public class RowBillBinding extends NoVariableBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public RowBillBinding(@NonNull View root, RelativeLayout relativeLayout0, TextView textView2,
            MaterialButton button7, TextView textView4, TextView textView5, TextView textView6,
            TextView textView3) {
        super(root);
        this.rootLayout = relativeLayout0;
    }
}
