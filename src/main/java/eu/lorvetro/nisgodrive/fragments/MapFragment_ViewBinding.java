/*
 * Wires MapFragment's view fields and click handlers to its inflated layout, and undoes that
 * wiring on unbind. The constructor looks up each view by id and assigns it to a field, to a click
 * handler on the fragment, or to both. Every view that gets a listener is also kept in a private
 * holder field, so that unbind can detach its listener later. unbind must run only once: it clears
 * the target, nulls the fragment's fields and removes all nine listeners.
 */
package eu.lorvetro.nisgodrive.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;

import eu.lorvetro.nisgodrive.R;

public class MapFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it becomes null in unbind, which is how a repeated unbind is detected.
   */
  private MapFragment target;

  /**
   * These holders keep each clickable view only so unbind can reset its listener; the last four
   * views have no matching fragment field.
   */
  private View myLocationButtonView;

  private View goMapButtonView;

  private View findMoreInfoButtonView;

  private View registerLoyaltyButtonView;

  private View backButtonView;

  private View newVersionButtonView;

  private View goMapButtonExpandedView;

  private View coffeeButtonView;

  private View gorivoButtonView;

  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    // Scratch reference, reused for each view that needs both a typed field and a click listener.
    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.homeContainer, "field 'root'", RelativeLayout.class);
    target.homeExpenses = Utils.findRequiredViewAsType(source, R.id.homeExpenses, "field 'homeExpenses'", TextView.class);
    target.homeSNNPStatus = Utils.findRequiredViewAsType(source, R.id.homeSNNPStatus, "field 'homeSNNPStatus'", TextView.class);
    // findRequiredView returns the view untyped, so the same instance can be cast for the field
    // and also given a listener; the description names both the field and the method for the error
    // message if the id is absent.
    view = Utils.findRequiredView(source, R.id.homeMapButton, "field 'myLocationButton' and method 'fullScreen'");
    target.myLocationButton = Utils.castView(view, R.id.homeMapButton, "field 'myLocationButton'", ImageButton.class);
    myLocationButtonView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which ignores
    // its view argument and just forwards to the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fullScreen();
      }
    });
    target.stationLocationTextView = Utils.findRequiredViewAsType(source, R.id.homeLocationText, "field 'stationLocationTextView'", TextView.class);
    target.nearestStationDistanceTextView = Utils.findRequiredViewAsType(source, R.id.homeLocationDistance, "field 'nearestStationDistanceTextView'", TextView.class);
    // Same field-plus-handler pattern as the location button: a click on goMapButton calls
    // directionsButton.
    view = Utils.findRequiredView(source, R.id.goMapButton, "field 'goMapButton' and method 'directionsButton'");
    target.goMapButton = Utils.castView(view, R.id.goMapButton, "field 'goMapButton'", MaterialButton.class);
    goMapButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.directionsButton();
      }
    });
    // Plain typed lookups like this one only set a field and attach no listener, so no holder is
    // kept.
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    target.spinKitExpandedView = Utils.findRequiredViewAsType(source, R.id.spin_kit_expanded, "field 'spinKitExpandedView'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.findMoreInfoButton, "field 'findMoreInfoButton' and method 'openSnnpMoreInfo'");
    target.findMoreInfoButton = Utils.castView(view, R.id.findMoreInfoButton, "field 'findMoreInfoButton'", MaterialButton.class);
    findMoreInfoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSnnpMoreInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerLoyaltyButton, "field 'registerLoyaltyButton' and method 'registerLoyalty'");
    target.registerLoyaltyButton = Utils.castView(view, R.id.registerLoyaltyButton, "field 'registerLoyaltyButton'", MaterialButton.class);
    registerLoyaltyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerLoyalty();
      }
    });
    target.googleMapContainer = Utils.findRequiredViewAsType(source, R.id.google_map_container, "field 'googleMapContainer'", LinearLayout.class);
    target.googleMapOverlayContainer = Utils.findRequiredViewAsType(source, R.id.google_map_overlay_container, "field 'googleMapOverlayContainer'", RelativeLayout.class);
    target.googleMapNotAvailableText = Utils.findRequiredViewAsType(source, R.id.googleMapNotAvailableText, "field 'googleMapNotAvailableText'", ImageView.class);
    target.topCardView = Utils.findRequiredViewAsType(source, R.id.top_card_view, "field 'topCardView'", CardView.class);
    target.extendedCard = Utils.findRequiredViewAsType(source, R.id.extended_card, "field 'extendedCard'", CardView.class);
    target.bottomRelativeView = Utils.findRequiredViewAsType(source, R.id.bottom_relative_view, "field 'bottomRelativeView'", RelativeLayout.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.heroLogo, "field 'logo'", ImageView.class);
    target.updateContainer = Utils.findRequiredViewAsType(source, R.id.update_container, "field 'updateContainer'", LinearLayout.class);
    target.snnpCardContainer = Utils.findRequiredViewAsType(source, R.id.snnpCardContainer, "field 'snnpCardContainer'", ConstraintLayout.class);
    target.snnpNoCardContainer = Utils.findRequiredViewAsType(source, R.id.snnpNoCardContainer, "field 'snnpNoCardContainer'", ConstraintLayout.class);
    // backButton and the four views after it only get a click handler, so each is stored in a
    // holder without being cast or assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'hideMap'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideMap();
      }
    });
    view = Utils.findRequiredView(source, R.id.newVersionButton, "method 'goToStore'");
    newVersionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToStore();
      }
    });
    view = Utils.findRequiredView(source, R.id.goMapButtonExpanded, "method 'directionsButtonExpanded'");
    goMapButtonExpandedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.directionsButtonExpanded();
      }
    });
    view = Utils.findRequiredView(source, R.id.coffee_button, "method 'coffeeButton'");
    coffeeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.coffeeButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.gorivo_button, "method 'gorivoButton'");
    gorivoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gorivoButton();
      }
    });
  }

  @Override
  public void unbind() {
    MapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it keeps no references to this layout after unbind.
    target.root = null;
    target.homeExpenses = null;
    target.homeSNNPStatus = null;
    target.myLocationButton = null;
    target.stationLocationTextView = null;
    target.nearestStationDistanceTextView = null;
    target.goMapButton = null;
    target.spinKitView = null;
    target.spinKitExpandedView = null;
    target.findMoreInfoButton = null;
    target.registerLoyaltyButton = null;
    target.googleMapContainer = null;
    target.googleMapOverlayContainer = null;
    target.googleMapNotAvailableText = null;
    target.topCardView = null;
    target.extendedCard = null;
    target.bottomRelativeView = null;
    target.logo = null;
    target.updateContainer = null;
    target.snnpCardContainer = null;
    target.snnpNoCardContainer = null;

    // Each listener is removed before its holder is nulled, because the holder is the only
    // reference left for detaching it.
    myLocationButtonView.setOnClickListener(null);
    myLocationButtonView = null;
    goMapButtonView.setOnClickListener(null);
    goMapButtonView = null;
    findMoreInfoButtonView.setOnClickListener(null);
    findMoreInfoButtonView = null;
    registerLoyaltyButtonView.setOnClickListener(null);
    registerLoyaltyButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    newVersionButtonView.setOnClickListener(null);
    newVersionButtonView = null;
    goMapButtonExpandedView.setOnClickListener(null);
    goMapButtonExpandedView = null;
    coffeeButtonView.setOnClickListener(null);
    coffeeButtonView = null;
    gorivoButtonView.setOnClickListener(null);
    gorivoButtonView = null;
  }
}
