package eu.lorvetro.nisgodrive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

/**
 * The binding of layout row_offer. The mapper maps its views and hands this constructor the
 * ones it keeps. It holds only those the mapper reads: the screen that inflates this layout adds
 * the ones it uses.
 */
public class RowOfferBinding extends NoVariableBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public RowOfferBinding(@NonNull View root, RelativeLayout relativeLayout0,
            MaterialCardView cardView1, ImageView imageView2, TextView textView3,
            TextView textView4, TextView textView5) {
        super(root);
        this.rootLayout = relativeLayout0;
    }
}
