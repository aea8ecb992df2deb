package eu.lorvetro.nisgodrive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.ui.custom.CustomToggleButton;

/**
 * The binding of layout holder_card. The mapper maps its views and hands this constructor the
 * ones it keeps. It holds only those the mapper reads: the screen that inflates this layout adds
 * the ones it uses.
 */
public class HolderCardBinding extends NoVariableBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    public final RelativeLayout rootLayout;

    public HolderCardBinding(@NonNull View root, MaterialCardView cardView1,
            CustomToggleButton toggleButton4, ImageView imageView2, TextView textView3,
            TextView textView9, TextView textView7, LinearLayout linearLayout10,
            RelativeLayout relativeLayout0, TextView textView6) {
        super(root);
        this.rootLayout = relativeLayout0;
    }
}
