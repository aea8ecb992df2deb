package eu.lorvetro.nisgodrive.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import eu.lorvetro.nisgodrive.R;

/**
 * The binding of layout activity_snnp_card: the views SnnpCardActivity uses. The layout binds no
 * variables, so there is nothing to execute.
 */
public class ActivitySnnpCardBinding extends ViewDataBinding {
    @NonNull
    public final View rootLayout;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final Button addButton;
    @NonNull
    public final Button backButton;

    public ActivitySnnpCardBinding(@NonNull View root) {
        super(null, root, 0);
        this.rootLayout = root;
        this.closeButton = root.findViewById(R.id.closeButton);
        this.addButton = root.findViewById(R.id.addButton);
        this.backButton = root.findViewById(R.id.backButton);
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
