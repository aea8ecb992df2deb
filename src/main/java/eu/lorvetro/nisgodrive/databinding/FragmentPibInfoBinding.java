package eu.lorvetro.nisgodrive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import eu.lorvetro.nisgodrive.R;

/**
 * The binding of layout fragment_pib_info: the views company.PibInfoFragment uses. The layout binds no
 * variables, so there is nothing to execute.
 */
public class FragmentPibInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView companyName;
    @NonNull
    public final TextView companyAddress;
    @NonNull
    public final TextView companyPib;
    @NonNull
    public final TextView askEveryTimeText;

    public FragmentPibInfoBinding(@NonNull View root) {
        super(null, root, 0);
        this.companyName = root.findViewById(R.id.companyName);
        this.companyAddress = root.findViewById(R.id.companyAddress);
        this.companyPib = root.findViewById(R.id.companyPib);
        this.askEveryTimeText = root.findViewById(R.id.askEveryTimeText);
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
