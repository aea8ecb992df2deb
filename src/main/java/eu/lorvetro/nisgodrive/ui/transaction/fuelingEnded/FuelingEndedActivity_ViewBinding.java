/*
 * Binds the layout of FuelingEndedActivity to seventeen view fields and wires three click
 * handlers. The first card container opens showAvailableCards, the pay button calls pay, and the
 * cancel container calls cancelTransaction. Lookups run in the constructor in field order, so a
 * missing or mistyped view stops binding at that point with an exception, leaving earlier fields
 * already set. unbind may run only once; it clears all seventeen fields and removes the three
 * listeners, whose views are kept in their own fields for that purpose.
 */
package eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

public class FuelingEndedActivity_ViewBinding implements Unbinder {
    private FuelingEndedActivity target;
    /**
     * Holds the first card container so unbind can detach its listener; the other two view fields
     * do the same for the pay button and the cancel container.
     */
    private View view7f090221;
    private View view7f090230;
    private View view7f09021b;

    public FuelingEndedActivity_ViewBinding(FuelingEndedActivity target) {
        // Uses the activity window's decor view as the root, so it must be called after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public FuelingEndedActivity_ViewBinding(final FuelingEndedActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent or the view is not of the stated
        // class, naming the field in the message.
        target.root = Utils.findRequiredViewAsType(source, R.id.fuelingEndedContainer, "field 'root'", ConstraintLayout.class);
        target.locationViewText = Utils.findRequiredViewAsType(source, R.id.fuelingEndedInfoLocationText, "field 'locationViewText'", TextView.class);
        target.amountViewText = Utils.findRequiredViewAsType(source, R.id.fuelingEndedInfoAmountText, "field 'amountViewText'", TextView.class);
        target.realizedDiscountText = Utils.findRequiredViewAsType(source, R.id.fuelingEndedRealizedDiscount, "field 'realizedDiscountText'", TextView.class);
        target.infoContainer = Utils.findRequiredViewAsType(source, R.id.fuelingEndedInfoContainer, "field 'infoContainer'", MaterialCardView.class);
        // The first card container is both a field and a click source, so the lookup and the cast
        // are split to keep the plain View for the listener.
        view = Utils.findRequiredView(source, R.id.fuelingEndedFirstCardContainer, "field 'fuelingEndedFirstCardContainer' and method 'showAvailableCards'");
        target.fuelingEndedFirstCardContainer = Utils.castView(view, R.id.fuelingEndedFirstCardContainer, "field 'fuelingEndedFirstCardContainer'", ConstraintLayout.class);
        view7f090221 = view;
        // The debouncing listener ignores further taps until the main thread has handled the
        // current one, so a double tap does not enter showAvailableCards twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showAvailableCards();
            }
        });
        target.fuelingEndedFirstCardNumber = Utils.findRequiredViewAsType(source, R.id.fuelingEndedFirstCardNumber, "field 'fuelingEndedFirstCardNumber'", TextView.class);
        // The second card container and its number are bound without a click handler; only the
        // first container opens the card list.
        target.fuelingEndedSecondCardContainer = Utils.findRequiredViewAsType(source, R.id.fuelingEndedSecondCardContainer, "field 'fuelingEndedSecondCardContainer'", ConstraintLayout.class);
        target.fuelingEndedSecondCardNumber = Utils.findRequiredViewAsType(source, R.id.fuelingEndedSecondCardNumber, "field 'fuelingEndedSecondCardNumber'", TextView.class);
        target.fuelingEndedInfoPrice = Utils.findRequiredViewAsType(source, R.id.fuelingEndedInfoPrice, "field 'fuelingEndedInfoPrice'", TextView.class);
        target.fuelingEndedInfoType = Utils.findRequiredViewAsType(source, R.id.fuelingEndedInfoType, "field 'fuelingEndedInfoType'", TextView.class);
        target.fuelingEndedInfoLocation = Utils.findRequiredViewAsType(source, R.id.fuelingEndedInfoLocation, "field 'fuelingEndedInfoLocation'", TextView.class);
        target.fuelingEndedInfoAmount = Utils.findRequiredViewAsType(source, R.id.fuelingEndedInfoAmount, "field 'fuelingEndedInfoAmount'", TextView.class);
        target.fuelingEndedPay = Utils.findRequiredViewAsType(source, R.id.fuelingEndedPay, "field 'fuelingEndedPay'", TextView.class);
        // Pay button clicks go straight to the activity's pay method, the same method that
        // FuelingEndedMvpView declares.
        view = Utils.findRequiredView(source, R.id.fuelingEndedPayButton, "field 'fuelingEndedPayButton' and method 'pay'");
        target.fuelingEndedPayButton = Utils.castView(view, R.id.fuelingEndedPayButton, "field 'fuelingEndedPayButton'", MaterialButton.class);
        view7f090230 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pay();
            }
        });
        target.fuelingEndedProgressBar = Utils.findRequiredViewAsType(source, R.id.fuelingEndedProgressBar, "field 'fuelingEndedProgressBar'", ProgressBar.class);
        // Cancel container clicks call the activity's cancelTransaction.
        view = Utils.findRequiredView(source, R.id.fuelingEndedCancelContainer, "field 'fuelingEndedCancelContainer' and method 'cancelTransaction'");
        target.fuelingEndedCancelContainer = Utils.castView(view, R.id.fuelingEndedCancelContainer, "field 'fuelingEndedCancelContainer'", ConstraintLayout.class);
        view7f09021b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelTransaction();
            }
        });
    }

    @Override
    public void unbind() {
        FuelingEndedActivity target = this.target;
        // A second call fails rather than touching listener fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.locationViewText = null;
        target.amountViewText = null;
        target.realizedDiscountText = null;
        target.infoContainer = null;
        target.fuelingEndedFirstCardContainer = null;
        target.fuelingEndedFirstCardNumber = null;
        target.fuelingEndedSecondCardContainer = null;
        target.fuelingEndedSecondCardNumber = null;
        target.fuelingEndedInfoPrice = null;
        target.fuelingEndedInfoType = null;
        target.fuelingEndedInfoLocation = null;
        target.fuelingEndedInfoAmount = null;
        target.fuelingEndedPay = null;
        target.fuelingEndedPayButton = null;
        target.fuelingEndedProgressBar = null;
        target.fuelingEndedCancelContainer = null;

        // Listeners are detached so the views no longer reach back to the activity through the
        // anonymous listeners.
        view7f090221.setOnClickListener(null);
        view7f090221 = null;
        view7f090230.setOnClickListener(null);
        view7f090230 = null;
        view7f09021b.setOnClickListener(null);
        view7f09021b = null;
    }
}
