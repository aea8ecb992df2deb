/*
 * Connects DialogShowCards to its layout. The constructor looks up the apply button, the cancel
 * button and the card list under the given root view, stores them in the dialog's fields and
 * routes clicks to applyCard and cancelDialog. unbind reverses this once, clearing the fields and
 * detaching both listeners.
 */
package eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.lorvetro.nisgodrive.R;

public class DialogShowCards_ViewBinding implements Unbinder {
    private DialogShowCards target;
    /**
     * Kept only so unbind can remove the click listener from the apply view; the next field does
     * the same for the cancel view.
     */
    private View view7f090373;
    private View view7f090374;

    public DialogShowCards_ViewBinding(DialogShowCards target) {
        // With no root given, the dialog window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DialogShowCards_ViewBinding(final DialogShowCards target, View source) {
        this.target = target;

        View view;
        // A missing id throws here with this description in the message, and castView throws if
        // the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.showCardsApplyButton, "field 'showCardsApplyButton' and method 'applyCard'");
        target.showCardsApplyButton = Utils.castView(view, R.id.showCardsApplyButton, "field 'showCardsApplyButton'", TextView.class);
        view7f090373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.applyCard();
            }
        });
        view = Utils.findRequiredView(source, R.id.showCardsCancelButton, "field 'showCardsCancelButton' and method 'cancelDialog'");
        target.showCardsCancelButton = Utils.castView(view, R.id.showCardsCancelButton, "field 'showCardsCancelButton'", Button.class);
        view7f090374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelDialog();
            }
        });
        target.showCardsList = Utils.findRequiredViewAsType(source, R.id.showCardsList, "field 'showCardsList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DialogShowCards target = this.target;
        // A second unbind call fails instead of dereferencing views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.showCardsApplyButton = null;
        target.showCardsCancelButton = null;
        target.showCardsList = null;

        view7f090373.setOnClickListener(null);
        view7f090373 = null;
        view7f090374.setOnClickListener(null);
        view7f090374 = null;
    }
}
