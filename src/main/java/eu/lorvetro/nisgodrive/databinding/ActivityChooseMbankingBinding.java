package eu.lorvetro.nisgodrive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

/**
 * The binding of layout activity_choose_mbanking: the views ChooseMBankingActivity uses.
 * The layout binds no variables, so there is nothing to execute.
 */
public class ActivityChooseMbankingBinding extends ViewDataBinding {
    @NonNull
    public final LayoutTopBarBinding topBar;
    @NonNull
    public final MaterialCardView container;
    @NonNull
    public final RadioGroup bankList;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;

    public ActivityChooseMbankingBinding(@NonNull View root) {
        super(null, root, 0);
        this.topBar = LayoutTopBarBinding.bind(root.findViewById(R.id.topBar));
        this.container = root.findViewById(R.id.container);
        this.bankList = root.findViewById(R.id.bankList);
        this.primaryButton = root.findViewById(R.id.primaryButton);
        this.secondaryButton = root.findViewById(R.id.secondaryButton);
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
