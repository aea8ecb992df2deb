package eu.lorvetro.nisgodrive.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import eu.lorvetro.nisgodrive.R;

/**
 * The binding of layout activity_offers: the views OfferDetailsActivity uses. The layout binds no
 * variables, so there is nothing to execute.
 */
public class ActivityOffersBinding extends ViewDataBinding {
    @NonNull
    public final LayoutBackBarBinding header;
    @NonNull
    public final ImageView offerImage;
    @NonNull
    public final TextView offerLabel;
    @NonNull
    public final TextView offersDescriptionLabel;
    @NonNull
    public final ImageView imageBarcode;

    public ActivityOffersBinding(@NonNull View root) {
        super(null, root, 0);
        this.header = LayoutBackBarBinding.bind(root.findViewById(R.id.header));
        this.offerImage = root.findViewById(R.id.offer_image);
        this.offerLabel = root.findViewById(R.id.offerLabel);
        this.offersDescriptionLabel = root.findViewById(R.id.offersDescriptionLabel);
        this.imageBarcode = root.findViewById(R.id.imageBarcode);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
