/*
 * Binds the login screen's views from a given root view into the activity's fields. It also wires
 * the login and register buttons to the activity's login() and register() methods through
 * debouncing click listeners. The constructor must run after the layout is set, because each
 * lookup is required and throws if the id is absent. unbind() clears the same fields and listeners
 * and may be called only once.
 */
package eu.lorvetro.nisgodrive.ui.start.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.login.widget.LoginButton;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

public class LogInActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private LogInActivity target;

  /**
   * Kept so unbind() can remove the click listener set on the login button.
   */
  private View view7f090290;

  /**
   * Kept so unbind() can remove the click listener set on the register button.
   */
  private View view7f090294;

  /**
   * Uses the window's decor view as the search root, so every id below is looked up anywhere in
   * the activity's view hierarchy.
   */
  public LogInActivity_ViewBinding(LogInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogInActivity_ViewBinding(final LogInActivity target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.loginOuther, "field 'root'", RelativeLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.loginEnterText, "field 'editText'", EditText.class);
    // Fetched first as a plain View because the same reference is both cast into the field and
    // kept for its listener; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.loginLoginButton, "field 'loginButton' and method 'login'");
    target.loginButton = Utils.castView(view, R.id.loginLoginButton, "field 'loginButton'", TextView.class);
    view7f090290 = view;
    // A DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so rapid
    // repeated taps do not each call login().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    // Same pattern as the login button: cast into the field, stored for unbinding, and given a
    // debounced listener that calls register().
    view = Utils.findRequiredView(source, R.id.loginRegisterButton, "field 'registerButton' and method 'register'");
    target.registerButton = Utils.castView(view, R.id.loginRegisterButton, "field 'registerButton'", Button.class);
    view7f090294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
    target.backgroundCardView = Utils.findRequiredViewAsType(source, R.id.loginScroll, "field 'backgroundCardView'", MaterialCardView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.facebookLoginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'facebookLoginButton'", LoginButton.class);
  }

  @Override
  public void unbind() {
    LogInActivity target = this.target;
    // A second call throws here because target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view field so the activity holds no view references after unbinding.
    target.root = null;
    target.editText = null;
    target.loginButton = null;
    target.registerButton = null;
    target.backgroundCardView = null;
    target.spinKitView = null;
    target.facebookLoginButton = null;

    // Removes the listeners, which reference target, before dropping the stored views.
    view7f090290.setOnClickListener(null);
    view7f090290 = null;
    view7f090294.setOnClickListener(null);
    view7f090294 = null;
  }
}
