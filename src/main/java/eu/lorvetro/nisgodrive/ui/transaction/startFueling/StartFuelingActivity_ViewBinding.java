/*
 * Binds the start-fueling activity's views to its fields and wires the cancel container's click to
 * cancelTransaction. The constructor looks up each view by id in the given root, failing if a
 * required view is missing or has the wrong type. unbind later nulls those fields and removes the
 * click listener, and may be called only once.
 */
package eu.lorvetro.nisgodrive.ui.transaction.startFueling;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import eu.lorvetro.nisgodrive.R;

import pl.droidsonroids.gif.GifImageView;

public class StartFuelingActivity_ViewBinding implements Unbinder {
  private StartFuelingActivity target;

  /**
   * Keeps the clicked view so unbind can detach its listener after the target's field is nulled.
   */
  private View view7f090398;

  public StartFuelingActivity_ViewBinding(StartFuelingActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public StartFuelingActivity_ViewBinding(final StartFuelingActivity target, View source) {
    this.target = target;

    View view;
    target.startFuelingTitle = Utils.findRequiredViewAsType(source, R.id.startFuelingTitle, "field 'startFuelingTitle'", TextView.class);
    target.startFuelingStation = Utils.findRequiredViewAsType(source, R.id.startFuelingStation, "field 'startFuelingStation'", TextView.class);
    target.startFuelingStand = Utils.findRequiredViewAsType(source, R.id.startFuelingStand, "field 'startFuelingStand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startFuelingCancelContainer, "field 'startFuelingCancelContainer' and method 'cancelTransaction'");
    target.startFuelingCancelContainer = Utils.castView(view, R.id.startFuelingCancelContainer, "field 'startFuelingCancelContainer'", ConstraintLayout.class);
    view7f090398 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap sends one cancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelTransaction();
      }
    });
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.animFueling, "field 'gifImageView'", GifImageView.class);
    target.spinKit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
  }

  @Override
  public void unbind() {
    StartFuelingActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startFuelingTitle = null;
    target.startFuelingStation = null;
    target.startFuelingStand = null;
    target.startFuelingCancelContainer = null;
    target.gifImageView = null;
    target.spinKit = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    view7f090398.setOnClickListener(null);
    view7f090398 = null;
  }
}
