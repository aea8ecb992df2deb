/*
 * Binds the user profile layout's views to UserProfileActivity's fields and routes clicks and
 * keyboard editor actions to its methods. The constructor looks up each view in the source
 * hierarchy and stores it on the activity. Views that trigger a method are also kept in a field of
 * this class. unbind may run once; afterwards the activity's view fields are null and every
 * listener set here is removed.
 */
package eu.lorvetro.nisgodrive.ui.profile.userProfile;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.lorvetro.nisgodrive.R;

public class UserProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect a second call.
   */
  private UserProfileActivity target;

  /**
   * This and the following view fields hold only the views that were given a listener, so unbind
   * can detach them. Views bound without a method have no field here.
   */
  private View view7f0900ba;

  private View view7f090454;

  private View view7f090436;

  private View view7f090446;

  private View view7f090440;

  private View view7f0901f0;

  private View view7f090444;

  private View view7f09044f;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * or the required lookups fail.
   */
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is missing from the layout, so a layout that drops
    // one of these views fails here rather than later with a null field.
    target.root = Utils.findRequiredViewAsType(source, R.id.userProfileContainer, "field 'root'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageButton.class);
    view7f0900ba = view;
    // The debouncing listener drops further clicks until the previous one has been processed, so a
    // double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.userProfileText, "field 'userProfileText' and method 'onDoneAction'");
    target.userProfileText = Utils.castView(view, R.id.userProfileText, "field 'userProfileText'", EditText.class);
    view7f090454 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Every editor action id is passed unfiltered to onDoneAction, together with the field
        // cast to EditText.
        target.onDoneAction(Utils.castParam(p0, "onEditorAction", 0, "onDoneAction", 0, EditText.class), p1);
        // Returning true marks the action as consumed, so the platform's default handling for that
        // action does not run.
        return true;
      }
    });
    target.userProfileEmail = Utils.findRequiredViewAsType(source, R.id.userProfileEmail, "field 'userProfileEmail'", TextView.class);
    target.userProfilePhone = Utils.findRequiredViewAsType(source, R.id.userProfilePhone, "field 'userProfilePhone'", TextView.class);
    // The city field uses the same onDoneAction handler as the profile text field, so the EditText
    // argument is what tells the two sources apart.
    view = Utils.findRequiredView(source, R.id.userProfileCity, "field 'userProfileCity' and method 'onDoneAction'");
    target.userProfileCity = Utils.castView(view, R.id.userProfileCity, "field 'userProfileCity'", EditText.class);
    view7f090436 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        target.onDoneAction(Utils.castParam(p0, "onEditorAction", 0, "onDoneAction", 0, EditText.class), p1);
        return true;
      }
    });
    // The date field is only referenced; it gets no listener here.
    target.userProfileDate = Utils.findRequiredViewAsType(source, R.id.userProfileDate, "field 'userProfileDate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.userProfileImage, "field 'userProfileImage' and method 'chooseAndSetImage'");
    target.userProfileImage = Utils.castView(view, R.id.userProfileImage, "field 'userProfileImage'", CircleImageView.class);
    view7f090446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseAndSetImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.userProfileDeleteMeContainer, "field 'userProfileDeleteMeContainer' and method 'deleteUserDialog'");
    target.userProfileDeleteMeContainer = Utils.castView(view, R.id.userProfileDeleteMeContainer, "field 'userProfileDeleteMeContainer'", ConstraintLayout.class);
    view7f090440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteUserDialog();
      }
    });
    target.userProfileProgressBar = Utils.findRequiredViewAsType(source, R.id.userProfileProgressBar, "field 'userProfileProgressBar'", ProgressBar.class);
    // The email, number and date edit icons are only referenced. Taps for email and phone go
    // through the separate buttons bound below.
    target.editEmailButton = Utils.findRequiredViewAsType(source, R.id.editEmailButton, "field 'editEmailButton'", ImageView.class);
    target.editNumberButton = Utils.findRequiredViewAsType(source, R.id.editNumberButton, "field 'editNumberButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.editCityButton, "field 'editCityButton' and method 'editCity'");
    target.editCityButton = Utils.castView(view, R.id.editCityButton, "field 'editCityButton'", ImageView.class);
    view7f0901f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editCity();
      }
    });
    target.editDateButton = Utils.findRequiredViewAsType(source, R.id.editDateButton, "field 'editDateButton'", ImageView.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit, "field 'spinKitView'", SpinKitView.class);
    // The email and phone buttons are bound only for their click methods and are not stored on the
    // activity. unbind therefore clears only their listeners.
    view = Utils.findRequiredView(source, R.id.userProfileEmailButton, "method 'editUserEmail'");
    view7f090444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editUserEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.userProfilePhoneButton, "method 'editUserPhone'");
    view7f09044f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editUserPhone();
      }
    });
  }

  @Override
  public void unbind() {
    UserProfileActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code that touches these activity fields after unbind will see null.
    target.root = null;
    target.backButton = null;
    target.userProfileText = null;
    target.userProfileEmail = null;
    target.userProfilePhone = null;
    target.userProfileCity = null;
    target.userProfileDate = null;
    target.userProfileImage = null;
    target.userProfileDeleteMeContainer = null;
    target.userProfileProgressBar = null;
    target.editEmailButton = null;
    target.editNumberButton = null;
    target.editCityButton = null;
    target.editDateButton = null;
    target.spinKitView = null;

    // Each listener captures the activity, so leaving them set would keep the activity reachable
    // from the views.
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    ((TextView) view7f090454).setOnEditorActionListener(null);
    view7f090454 = null;
    ((TextView) view7f090436).setOnEditorActionListener(null);
    view7f090436 = null;
    view7f090446.setOnClickListener(null);
    view7f090446 = null;
    view7f090440.setOnClickListener(null);
    view7f090440 = null;
    view7f0901f0.setOnClickListener(null);
    view7f0901f0 = null;
    view7f090444.setOnClickListener(null);
    view7f090444 = null;
    view7f09044f.setOnClickListener(null);
    view7f09044f = null;
  }
}
