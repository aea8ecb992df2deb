/*
 * Connects TutorialActivity to its layout: the constructor looks up five views, stores them in the
 * activity's fields, and attaches debounced click listeners that call back and nextButtonClicked.
 * unbind reverses this, clearing the fields and detaching both listeners so the views stop holding
 * references to the activity.
 */
package eu.lorvetro.nisgodrive.ui.tutorial;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

import me.relex.circleindicator.CircleIndicator3;

public class TutorialActivity_ViewBinding implements Unbinder {
  private TutorialActivity target;

  private View view7f0900ba;

  private View view7f090409;

  public TutorialActivity_ViewBinding(TutorialActivity target) {
    // With only the activity given, views are searched from its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TutorialActivity_ViewBinding(TutorialActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a renamed layout id fails here rather than later.
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pagerContainer'", RelativeLayout.class);
    target.welcomeContainer = Utils.findRequiredViewAsType(source, R.id.welcome_container, "field 'welcomeContainer'", RelativeLayout.class);
    target.backgroundCardView = Utils.findRequiredViewAsType(source, R.id.agreement_background_card, "field 'backgroundCardView'", MaterialCardView.class);
    target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'circleIndicator'", CircleIndicator3.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tutorial_pager, "field 'viewPager'", ViewPager2.class);
    view = Utils.findRequiredView(source, R.id.backButton, "method 'back'");
    // The clickable views are kept in fields only so unbind can remove their listeners.
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tutorial_next_button, "method 'nextButtonClicked'");
    view7f090409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerContainer = null;
    target.welcomeContainer = null;
    target.backgroundCardView = null;
    target.circleIndicator = null;
    target.viewPager = null;

    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f090409.setOnClickListener(null);
    view7f090409 = null;
  }
}
