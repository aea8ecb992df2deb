/*
 * Connects ActivationSentActivity's annotated fields and click handlers to the views in its
 * layout, and undoes this on unbind. The constructor looks up each id in the source view, fails if
 * the view is missing or of the wrong type, and assigns the field. It then installs debouncing
 * click listeners that call back, resendCode and goNext. The three listener views are kept so
 * unbind can remove their listeners, and unbind clears the target so it can run only once.
 */
package eu.lorvetro.nisgodrive.ui.common.activationSent;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import eu.lorvetro.nisgodrive.R;

public class ActivationSentActivity_ViewBinding implements Unbinder {
  private ActivationSentActivity target;

  private View backButtonListenerView;
  private View sendAgainListenerView;
  private View nextButtonListenerView;

  @UiThread
  public ActivationSentActivity_ViewBinding(ActivationSentActivity target) {
    // The one-argument form searches the whole window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivationSentActivity_ViewBinding(final ActivationSentActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.activationSentContainer, "field 'root'", ConstraintLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
    backButtonListenerView = view;
    // DebouncingOnClickListener limits rapid repeated taps, so one quick double tap does not
    // finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.stepImage = Utils.findRequiredViewAsType(source, R.id.stepImage, "field 'stepImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activationSentSendAgain, "field 'activationSentSendAgain' and method 'resendCode'");
    target.activationSentSendAgain = Utils.castView(view, R.id.activationSentSendAgain, "field 'activationSentSendAgain'", Button.class);
    sendAgainListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.activationSentNextButton, "field 'activationSentNextButton' and method 'goNext'");
    target.activationSentNextButton = Utils.castView(view, R.id.activationSentNextButton, "field 'activationSentNextButton'", ConstraintLayout.class);
    nextButtonListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext();
      }
    });
    target.activationSentProgressBar = Utils.findRequiredViewAsType(source, R.id.activationSentProgressBar, "field 'activationSentProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivationSentActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.root = null;
    target.backButton = null;
    target.stepImage = null;
    target.activationSentSendAgain = null;
    target.activationSentNextButton = null;
    target.activationSentProgressBar = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    backButtonListenerView.setOnClickListener(null);
    backButtonListenerView = null;
    sendAgainListenerView.setOnClickListener(null);
    sendAgainListenerView = null;
    nextButtonListenerView.setOnClickListener(null);
    nextButtonListenerView = null;
  }
}
