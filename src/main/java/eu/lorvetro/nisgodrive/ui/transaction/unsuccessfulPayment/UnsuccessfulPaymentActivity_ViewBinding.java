package eu.lorvetro.nisgodrive.ui.transaction.unsuccessfulPayment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import eu.lorvetro.nisgodrive.R;

/**
 * Looks up the message and the two buttons and attaches the click handlers. unbind releases all
 * of them.
 */
public class UnsuccessfulPaymentActivity_ViewBinding implements Unbinder {
  private UnsuccessfulPaymentActivity target;

  private View tryAgainView;

  private View homeView;

  public UnsuccessfulPaymentActivity_ViewBinding(UnsuccessfulPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnsuccessfulPaymentActivity_ViewBinding(final UnsuccessfulPaymentActivity target,
      View source) {
    this.target = target;

    View view;
    target.messageText = Utils.findRequiredViewAsType(source, R.id.unsuccessfulPaymentMessage, "field 'messageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unsuccessfulPaymentTryAgainButton, "field 'tryAgainButton' and method 'tryAgain'");
    target.tryAgainButton = Utils.castView(view, R.id.unsuccessfulPaymentTryAgainButton, "field 'tryAgainButton'", MaterialButton.class);
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tryAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.unsuccessfulPaymentHomeButton, "field 'homeButton' and method 'toHomeActivity'");
    target.homeButton = Utils.castView(view, R.id.unsuccessfulPaymentHomeButton, "field 'homeButton'", MaterialButton.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHomeActivity();
      }
    });
  }

  @Override
  public void unbind() {
    UnsuccessfulPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageText = null;
    target.tryAgainButton = null;
    target.homeButton = null;

    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
