package eu.lorvetro.nisgodrive.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import eu.lorvetro.nisgodrive.R;

/**
 * The binding of layout fragment_pib_info: the views company.PibInfoFragment uses. The layout binds no
 * variables, so there is nothing to execute.
 */
public class FragmentPibInfoBinding extends NoVariableBinding {
    @NonNull
    public final TextView companyName;
    @NonNull
    public final TextView companyAddress;
    @NonNull
    public final TextView companyPib;
    @NonNull
    public final TextView askEveryTimeText;

    public FragmentPibInfoBinding(@NonNull View root) {
        super(root);
        this.companyName = root.findViewById(R.id.companyName);
        this.companyAddress = root.findViewById(R.id.companyAddress);
        this.companyPib = root.findViewById(R.id.companyPib);
        this.askEveryTimeText = root.findViewById(R.id.askEveryTimeText);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
