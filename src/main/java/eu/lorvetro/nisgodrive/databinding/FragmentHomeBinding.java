package eu.lorvetro.nisgodrive.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * The binding of layout fragment_home. The mapper maps its views and hands this constructor the
 * ones it keeps. It holds only those the mapper reads: the screen that inflates this layout adds
 * the ones it uses.
 */
public class FragmentHomeBinding extends NoVariableBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    public final FrameLayout rootLayout;

    public FragmentHomeBinding(@NonNull View root, LinearLayout linearLayout6, ImageView imageView1,
            ViewPager2 viewPager3, MaterialButton button13, AppCompatImageView imageView11,
            FrameLayout frameLayout0, AppCompatImageView imageView9, SpinKitView spinKitView5,
            SpinKitView spinKitView10, TabLayout tabLayout4, LinearLayout linearLayout12) {
        super(root);
        this.rootLayout = frameLayout0;
    }
}
