/*
 * Looks up each view by id under a root view, stores it in HomeActivity's package-visible fields,
 * and connects the four tab buttons and the floating button to showContactFragment,
 * showProfileFragment, showMapFragment, showBillsFragment and startBuyFuel. A required lookup
 * fails when the view is missing or has the wrong type. DebouncingOnClickListener suppresses rapid
 * repeated clicks. unbind reverses everything, clearing the fields and the listeners, and may run
 * only once.
 */
package eu.lorvetro.nisgodrive.ui.start.home;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import eu.lorvetro.nisgodrive.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * A null target marks the binding as already cleared; unbind checks it to reject a second call.
   */
  private HomeActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners later.
   */
  private View view7f0902e0;

  private View view7f0902e1;

  private View view7f0902df;

  private View view7f0902dd;

  private View view7f09020b;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.homeContainer, "field 'root'", RelativeLayout.class);
    // Each tab button is looked up once, then cast into its field and given its click listener.
    view = Utils.findRequiredView(source, R.id.navigation_notifications, "field 'notificationsButton' and method 'showContactFragment'");
    target.notificationsButton = Utils.castView(view, R.id.navigation_notifications, "field 'notificationsButton'", TextView.class);
    view7f0902e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showContactFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_profile, "field 'profileButton' and method 'showProfileFragment'");
    target.profileButton = Utils.castView(view, R.id.navigation_profile, "field 'profileButton'", TextView.class);
    view7f0902e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showProfileFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_map, "field 'mapButton' and method 'showMapFragment'");
    target.mapButton = Utils.castView(view, R.id.navigation_map, "field 'mapButton'", TextView.class);
    view7f0902df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMapFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_bills, "field 'billsButton' and method 'showBillsFragment'");
    target.billsButton = Utils.castView(view, R.id.navigation_bills, "field 'billsButton'", TextView.class);
    view7f0902dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBillsFragment();
      }
    });
    target.spinKit = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKit'", SpinKitView.class);
    target.badge = Utils.findRequiredViewAsType(source, R.id.badge, "field 'badge'", TextView.class);
    // The floating button gets only a listener and no field in HomeActivity.
    view = Utils.findRequiredView(source, R.id.fab, "method 'startBuyFuel'");
    view7f09020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startBuyFuel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.notificationsButton = null;
    target.profileButton = null;
    target.mapButton = null;
    target.billsButton = null;
    target.spinKit = null;
    target.badge = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
    view7f0902e1.setOnClickListener(null);
    view7f0902e1 = null;
    view7f0902df.setOnClickListener(null);
    view7f0902df = null;
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
    view7f09020b.setOnClickListener(null);
    view7f09020b = null;
  }
}
