/*
 * Turns an inflated layout's root view into its data binding object for the androidx data binding
 * framework, and maps root tags back to layout ids. getDataBinder looks the R.layout id up in the
 * static layoutIds table to get a dense id and reads the root view's tag. It then sends dense ids
 * 1 to 50 to createBinding and handles 51 to 55 in its own inline switch. Each branch checks that
 * the tag is the exact "layout/<name>_0" string for its layout before building anything, so a view
 * from a different layout ends in IllegalArgumentException instead of a wrong binding. getLayoutId
 * goes the other way through the sKeys map of InnerLayoutIdLookup, and both static tables list the
 * same 55 layout names.
 */
package eu.lorvetro.nisgodrive;

import eu.lorvetro.nisgodrive.databinding.ActivityAddCardBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityAddLoyaltyCardBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityAgreementBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityBillDetailsBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityChangePinBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityCheckPinBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityChooseMbankingBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityChoosePetrolBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityCreatePinBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityCreateUserBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityEmailActivationBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityEmailManagementBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityEnterPinBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityFuelingEndedBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityHomeBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityInfoMbankingBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityListCardsBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityLoginBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityLoyaltyActivationBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityLoyaltyCardBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityOffersBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityPhoneActivationBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityPhoneManagementBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityPrepaidBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityScanCodeBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityScanFailedBinding;
import eu.lorvetro.nisgodrive.databinding.ActivitySnnpCardBinding;
import eu.lorvetro.nisgodrive.databinding.ActivitySplashBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityStartFuelingBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityStationDetailsBinding;
import eu.lorvetro.nisgodrive.databinding.ActivitySuccessfulPaymentBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityTermsAndConditionsBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityTutorialBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityTypeMbankingBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityUnsuccessfulPaymentBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityUserDataBinding;
import eu.lorvetro.nisgodrive.databinding.ActivityUserProfileBinding;
import eu.lorvetro.nisgodrive.databinding.BillsFragmentBinding;
import eu.lorvetro.nisgodrive.databinding.CardCardBinding;
import eu.lorvetro.nisgodrive.databinding.ContactFragmentBinding;
import eu.lorvetro.nisgodrive.databinding.DialogShowCardsBinding;
import eu.lorvetro.nisgodrive.databinding.FragmentChangePibBinding;
import eu.lorvetro.nisgodrive.databinding.FragmentCreatePibBinding;
import eu.lorvetro.nisgodrive.databinding.FragmentDeletePibBinding;
import eu.lorvetro.nisgodrive.databinding.FragmentHomeBinding;
import eu.lorvetro.nisgodrive.databinding.FragmentMapBinding;
import eu.lorvetro.nisgodrive.databinding.FragmentPibConfirmationBinding;
import eu.lorvetro.nisgodrive.databinding.FragmentPibInfoBinding;
import eu.lorvetro.nisgodrive.databinding.GridRowSectionsBinding;
import eu.lorvetro.nisgodrive.databinding.HolderCardBinding;
import eu.lorvetro.nisgodrive.databinding.HolderWorkingDayBinding;
import eu.lorvetro.nisgodrive.databinding.OfferFragmentBinding;
import eu.lorvetro.nisgodrive.databinding.ProfileFragmentBinding;
import eu.lorvetro.nisgodrive.databinding.RowBillBinding;
import eu.lorvetro.nisgodrive.databinding.RowOfferBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.lorvetro.nisgodrive.databinding.ToolbarBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.lorvetro.nisgodrive.ui.custom.CustomToggleButton;
import eu.lorvetro.nisgodrive.utils.SquareRelativeLayout;

import java.util.ArrayList;
import java.util.List;


/**
 * Maps layout resource ids to binding objects for this module. Ids 1 to 50 are built in
 * createBinding and ids 51 to 55 inline in getDataBinder, so a layout added past 55 needs a case in getDataBinder's second
 * group or a new group.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the dense ids 1 to 55 used as case labels below. The
   * initial capacity of 55 matches the number of entries. A layout that is not listed gets 0 from
   * get, which getDataBinder treats as "not handled".
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(55);

  static {
    // The values must stay contiguous from 1 and agree with the case labels in createBinding and
    // getDataBinder. Renumbering one entry without its case would build the wrong binding or none.
    layoutIds.put(R.layout.activity_add_card, 1);
    layoutIds.put(R.layout.activity_add_loyalty_card, 2);
    layoutIds.put(R.layout.activity_agreement, 3);
    layoutIds.put(R.layout.activity_bill_details, 4);
    layoutIds.put(R.layout.activity_change_pin, 5);
    layoutIds.put(R.layout.activity_check_pin, 6);
    layoutIds.put(R.layout.activity_choose_mbanking, 7);
    layoutIds.put(R.layout.activity_choose_petrol, 8);
    layoutIds.put(R.layout.activity_create_pin, 9);
    layoutIds.put(R.layout.activity_create_user, 10);
    layoutIds.put(R.layout.activity_email_activation, 11);
    layoutIds.put(R.layout.activity_email_management, 12);
    layoutIds.put(R.layout.activity_enter_pin, 13);
    layoutIds.put(R.layout.activity_fueling_ended, 14);
    layoutIds.put(R.layout.activity_home, 15);
    layoutIds.put(R.layout.activity_info_mbanking, 16);
    layoutIds.put(R.layout.activity_list_cards, 17);
    layoutIds.put(R.layout.activity_login, 18);
    layoutIds.put(R.layout.activity_loyalty_activation, 19);
    layoutIds.put(R.layout.activity_loyalty_card, 20);
    layoutIds.put(R.layout.activity_offers, 21);
    layoutIds.put(R.layout.activity_phone_activation, 22);
    layoutIds.put(R.layout.activity_phone_management, 23);
    layoutIds.put(R.layout.activity_prepaid, 24);
    layoutIds.put(R.layout.activity_scan_code, 25);
    layoutIds.put(R.layout.activity_scan_failed, 26);
    layoutIds.put(R.layout.activity_snnp_card, 27);
    layoutIds.put(R.layout.activity_splash, 28);
    layoutIds.put(R.layout.activity_start_fueling, 29);
    layoutIds.put(R.layout.activity_station_details, 30);
    layoutIds.put(R.layout.activity_successful_payment, 31);
    layoutIds.put(R.layout.activity_terms_and_conditions, 32);
    layoutIds.put(R.layout.activity_tutorial, 33);
    layoutIds.put(R.layout.activity_type_mbanking, 34);
    layoutIds.put(R.layout.activity_unsuccessful_payment, 35);
    layoutIds.put(R.layout.activity_user_data, 36);
    layoutIds.put(R.layout.activity_user_profile, 37);
    layoutIds.put(R.layout.bills_fragment, 38);
    layoutIds.put(R.layout.card_card, 39);
    layoutIds.put(R.layout.contact_fragment, 40);
    layoutIds.put(R.layout.dialog_show_cards, 41);
    layoutIds.put(R.layout.fragment_change_pib, 42);
    layoutIds.put(R.layout.fragment_create_pib, 43);
    layoutIds.put(R.layout.fragment_delete_pib, 44);
    layoutIds.put(R.layout.fragment_home, 45);
    layoutIds.put(R.layout.fragment_map, 46);
    layoutIds.put(R.layout.fragment_pib_confirmation, 47);
    layoutIds.put(R.layout.fragment_pib_info, 48);
    layoutIds.put(R.layout.grid_row_sections, 49);
    layoutIds.put(R.layout.holder_card, 50);
    // holder_working_day, at dense id 51, is the first entry outside createBinding's range: (51 -
    // 1) / 50 is 1, so getDataBinder builds it in its second group.
    layoutIds.put(R.layout.holder_working_day, 51);
    layoutIds.put(R.layout.offer_fragment, 52);
    layoutIds.put(R.layout.profile_fragment, 53);
    layoutIds.put(R.layout.row_bill, 54);
    // Entry 55 is the highest dense id, and with ids 51 to 54 it is built in getDataBinder rather
    // than createBinding.
    layoutIds.put(R.layout.row_offer, 55);
  }

  /**
   * Builds the binding for a dense id from 1 to 50 after checking the root view's tag. Most cases
   * call a one-argument constructor that takes only the root view, while cases 45, 46, 49 and 50
   * first collect child views with mapBindings and pass them in. A dense id with no case yields
   * null. Because the method is public and static it can be called without getDataBinder's null
   * check, and a null tag then fails the equals test and throws IllegalArgumentException reading
   * "Received: null".
   */
  public static ViewDataBinding createBinding(int localizedLayoutId, View view, Object tag) {
    switch (localizedLayoutId) {
      // Dense id 1 is activity_add_card, as set in the static block; each case label must match
      // the number that block gives its layout.
      case 1: {
        // The literal is the receiver of equals, so a null or non-String tag simply compares false
        // and reaches the throw below instead of causing a NullPointerException.
        if ("layout/activity_add_card_0".equals(tag)) {
          // Only the root view is passed here; unlike cases 45, 46, 49 and 50, this method gathers
          // no child views for this layout.
          return new ActivityAddCardBinding(view);
        }
        // The message names the expected layout and echoes the tag actually found on the view.
        throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_add_loyalty_card_0".equals(tag)) {
          return new ActivityAddLoyaltyCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_add_loyalty_card is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_agreement_0".equals(tag)) {
          return new ActivityAgreementBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_bill_details_0".equals(tag)) {
          return new ActivityBillDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_bill_details is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_change_pin_0".equals(tag)) {
          return new ActivityChangePinBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_change_pin is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_check_pin_0".equals(tag)) {
          return new ActivityCheckPinBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_check_pin is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_choose_mbanking_0".equals(tag)) {
          return new ActivityChooseMbankingBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_mbanking is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_choose_petrol_0".equals(tag)) {
          return new ActivityChoosePetrolBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_petrol is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_create_pin_0".equals(tag)) {
          return new ActivityCreatePinBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_create_pin is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_create_user_0".equals(tag)) {
          return new ActivityCreateUserBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_create_user is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_email_activation_0".equals(tag)) {
          return new ActivityEmailActivationBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_email_activation is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_email_management_0".equals(tag)) {
          return new ActivityEmailManagementBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_email_management is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_enter_pin_0".equals(tag)) {
          return new ActivityEnterPinBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_enter_pin is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_fueling_ended_0".equals(tag)) {
          return new ActivityFuelingEndedBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_fueling_ended is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_info_mbanking_0".equals(tag)) {
          return new ActivityInfoMbankingBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_info_mbanking is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_list_cards_0".equals(tag)) {
          return new ActivityListCardsBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_list_cards is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_loyalty_activation_0".equals(tag)) {
          return new ActivityLoyaltyActivationBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_activation is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_loyalty_card_0".equals(tag)) {
          return new ActivityLoyaltyCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_loyalty_card is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_offers_0".equals(tag)) {
          return new ActivityOffersBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_offers is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_phone_activation_0".equals(tag)) {
          return new ActivityPhoneActivationBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_activation is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_phone_management_0".equals(tag)) {
          return new ActivityPhoneManagementBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_management is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_prepaid_0".equals(tag)) {
          return new ActivityPrepaidBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_prepaid is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_scan_code_0".equals(tag)) {
          return new ActivityScanCodeBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_code is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_scan_failed_0".equals(tag)) {
          return new ActivityScanFailedBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_failed is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_snnp_card_0".equals(tag)) {
          return new ActivitySnnpCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_snnp_card is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_start_fueling_0".equals(tag)) {
          return new ActivityStartFuelingBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_start_fueling is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_station_details_0".equals(tag)) {
          return new ActivityStationDetailsBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_station_details is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_successful_payment_0".equals(tag)) {
          return new ActivitySuccessfulPaymentBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_successful_payment is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_terms_and_conditions_0".equals(tag)) {
          return new ActivityTermsAndConditionsBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_terms_and_conditions is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_tutorial_0".equals(tag)) {
          return new ActivityTutorialBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_type_mbanking_0".equals(tag)) {
          return new ActivityTypeMbankingBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_type_mbanking is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_unsuccessful_payment_0".equals(tag)) {
          return new ActivityUnsuccessfulPaymentBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_unsuccessful_payment is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_user_data_0".equals(tag)) {
          return new ActivityUserDataBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_user_data is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_user_profile_0".equals(tag)) {
          return new ActivityUserProfileBinding(view);
        }
        throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/bills_fragment_0".equals(tag)) {
          return new BillsFragmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for bills_fragment is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/card_card_0".equals(tag)) {
          return new CardCardBinding(view);
        }
        throw new IllegalArgumentException("The tag for card_card is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/contact_fragment_0".equals(tag)) {
          return new ContactFragmentBinding(view);
        }
        throw new IllegalArgumentException("The tag for contact_fragment is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/dialog_show_cards_0".equals(tag)) {
          return new DialogShowCardsBinding(view);
        }
        throw new IllegalArgumentException("The tag for dialog_show_cards is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/fragment_change_pib_0".equals(tag)) {
          return new FragmentChangePibBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_pib is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fragment_create_pib_0".equals(tag)) {
          return new FragmentCreatePibBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_pib is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_delete_pib_0".equals(tag)) {
          return new FragmentDeletePibBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_pib is invalid. Received: " + tag);
      }
      case 45: {
        // From this case on the tag test is negated and the throw comes first, so the rest of the
        // block runs only with a matching tag; the outcome matches the earlier cases.
        if (!"layout/fragment_home_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // mapBindings walks the tree under view and returns an array of 14 slots indexed by each
        // view's binding index, so valid indexes are 0 to 13; sViewsWithIds supplies indexes for
        // views found by id. null is passed for the component and for the included-layout table.
        Object[] bindings = FragmentHomeBinding.mapBindings(null, view, 14, null, FragmentHomeBinding.sViewsWithIds);
        // Each slot is cast to the view type expected at its index; if the layout's view at that
        // index changes type, the cast throws ClassCastException when binding.
        FrameLayout frameLayout8 = (FrameLayout) bindings[8];
        LinearLayout linearLayout6 = (LinearLayout) bindings[6];
        ImageView imageView7 = (ImageView) bindings[7];
        ImageView imageView1 = (ImageView) bindings[1];
        ImageView imageView2 = (ImageView) bindings[2];
        ViewPager2 viewPager3 = (ViewPager2) bindings[3];
        MaterialButton button13 = (MaterialButton) bindings[13];
        AppCompatImageView imageView11 = (AppCompatImageView) bindings[11];
        FrameLayout frameLayout0 = (FrameLayout) bindings[0];
        AppCompatImageView imageView9 = (AppCompatImageView) bindings[9];
        SpinKitView spinKitView5 = (SpinKitView) bindings[5];
        SpinKitView spinKitView10 = (SpinKitView) bindings[10];
        TabLayout tabLayout4 = (TabLayout) bindings[4];
        LinearLayout linearLayout12 = (LinearLayout) bindings[12];
        // The root view is followed by eleven of the fourteen slots, in the constructor's
        // parameter order. Several arguments share a type, so swapping two of them would still
        // compile but attach views to the wrong fields.
        FragmentHomeBinding binding = new FragmentHomeBinding(view, linearLayout6, imageView1, viewPager3, button13,
            imageView11, frameLayout0, imageView9, spinKitView5, spinKitView10, tabLayout4, linearLayout12);
        // -1L has all 64 bits set, marking every flag dirty; it is narrowed to 1L under the
        // binding's lock a few lines below.
        binding.mDirtyFlags = -1L;
        // Removes the tag from the binding's rootLayout view; the tag has already been checked
        // above and this method does not read it again.
        binding.rootLayout.setTag(null);
        // setRootTag records the binding on the root view, so the library can later find this
        // binding from that view.
        binding.setRootTag(view);
        // The write to mDirtyFlags is made while holding the binding's own monitor, so it does not
        // interleave with other code that locks the binding before touching the flags.
        synchronized (binding) {
          // Only the lowest flag bit stays set once this assignment is done.
          binding.mDirtyFlags = 1L;
        }
        // Asks the binding to evaluate its bindings; the evaluation is scheduled rather than done
        // inside this method.
        binding.requestRebind();
        // The caller receives the binding after it has been built and a rebind requested.
        return binding;
      }
      case 46: {
        if (!"layout/fragment_map_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        // 33 slots means indexes 0 to 32, and bindings[32] below reads the last one; a view added
        // to fragment_map with a higher index needs this count raised, or the array read fails.
        Object[] bindings = FragmentMapBinding.mapBindings(null, view, 33, null, FragmentMapBinding.sViewsWithIds);
        // The casts below follow no index order; each reads the slot for its own index, so their
        // order has no effect.
        ImageButton imageButton32 = (ImageButton) bindings[32];
        RelativeLayout relativeLayout14 = (RelativeLayout) bindings[14];
        ImageButton imageButton30 = (ImageButton) bindings[30];
        TextView textView23 = (TextView) bindings[23];
        CardView cardView28 = (CardView) bindings[28];
        MaterialButton button18 = (MaterialButton) bindings[18];
        RelativeLayout relativeLayout13 = (RelativeLayout) bindings[13];
        ImageButton imageButton29 = (ImageButton) bindings[29];
        ImageView imageView16 = (ImageView) bindings[16];
        TextView textView17 = (TextView) bindings[17];
        ImageView imageView2 = (ImageView) bindings[2];
        ImageView imageView9 = (ImageView) bindings[9];
        ImageView imageView21 = (ImageView) bindings[21];
        TextView textView22 = (TextView) bindings[22];
        RelativeLayout relativeLayout1 = (RelativeLayout) bindings[1];
        ImageView imageView7 = (ImageView) bindings[7];
        TextView textView8 = (TextView) bindings[8];
        ImageButton imageButton12 = (ImageButton) bindings[12];
        ImageView imageView25 = (ImageView) bindings[25];
        TextView textView26 = (TextView) bindings[26];
        TextView textView10 = (TextView) bindings[10];
        LinearLayout linearLayout6 = (LinearLayout) bindings[6];
        View view24 = (View) bindings[24];
        MaterialButton button4 = (MaterialButton) bindings[4];
        MaterialButton button19 = (MaterialButton) bindings[19];
        RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
        ConstraintLayout constraintLayout20 = (ConstraintLayout) bindings[20];
        ConstraintLayout constraintLayout15 = (ConstraintLayout) bindings[15];
        SpinKitView spinKitView11 = (SpinKitView) bindings[11];
        SpinKitView spinKitView31 = (SpinKitView) bindings[31];
        TextView textView27 = (TextView) bindings[27];
        CardView cardView5 = (CardView) bindings[5];
        LinearLayout linearLayout3 = (LinearLayout) bindings[3];
        // Of the 33 slots, only the root at slot 0 is handed to this constructor.
        FragmentMapBinding binding = new FragmentMapBinding(view, relativeLayout0);
        // Same start-up order as fragment_home: every flag set, root tag cleared, binding stored
        // on the root, flags narrowed to 1L under the lock, then a rebind requested.
        binding.mDirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        synchronized (binding) {
          binding.mDirtyFlags = 1L;
        }
        binding.requestRebind();
        return binding;
      }
      // fragment_pib_confirmation and fragment_pib_info return to the one-argument constructor and
      // the positive form of the tag test.
      case 47: {
        if ("layout/fragment_pib_confirmation_0".equals(tag)) {
          return new FragmentPibConfirmationBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_pib_confirmation is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_pib_info_0".equals(tag)) {
          return new FragmentPibInfoBinding(view);
        }
        throw new IllegalArgumentException("The tag for fragment_pib_info is invalid. Received: " + tag);
      }
      case 49: {
        if (!"layout/grid_row_sections_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for grid_row_sections is invalid. Received: " + tag);
        }
        // Two slots, indexes 0 and 1: the root SquareRelativeLayout, a class from this app's utils
        // package, and one ImageView.
        Object[] bindings = GridRowSectionsBinding.mapBindings(null, view, 2, null, GridRowSectionsBinding.sViewsWithIds);
        SquareRelativeLayout squareLayout0 = (SquareRelativeLayout) bindings[0];
        ImageView imageView1 = (ImageView) bindings[1];
        // Only the root at slot 0 is passed to the constructor.
        GridRowSectionsBinding binding = new GridRowSectionsBinding(view, squareLayout0);
        // Same start-up order as the cases above; the rootLayout field is cast to
        // SquareRelativeLayout on the next line before its tag is cleared.
        binding.mDirtyFlags = -1L;
        ((SquareRelativeLayout) binding.rootLayout).setTag(null);
        binding.setRootTag(view);
        synchronized (binding) {
          binding.mDirtyFlags = 1L;
        }
        binding.requestRebind();
        return binding;
      }
      case 50: {
        if (!"layout/holder_card_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for holder_card is invalid. Received: " + tag);
        }
        // 12 slots, indexes 0 to 11; bindings[11] is the last one read below.
        Object[] bindings = HolderCardBinding.mapBindings(null, view, 12, null, HolderCardBinding.sViewsWithIds);
        MaterialCardView cardView1 = (MaterialCardView) bindings[1];
        // CustomToggleButton is this app's own view class from its ui.custom package, so that
        // exact type must sit at index 4 of holder_card.
        CustomToggleButton toggleButton4 = (CustomToggleButton) bindings[4];
        ImageView imageView2 = (ImageView) bindings[2];
        TextView textView3 = (TextView) bindings[3];
        TextView textView9 = (TextView) bindings[9];
        TextView textView7 = (TextView) bindings[7];
        LinearLayout linearLayout10 = (LinearLayout) bindings[10];
        TextView textView11 = (TextView) bindings[11];
        RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
        TextView textView6 = (TextView) bindings[6];
        TextView textView5 = (TextView) bindings[5];
        View view8 = (View) bindings[8];
        // Ten of the twelve slots follow the root view, in the constructor's parameter order;
        // several of them are TextViews, so their positions cannot be swapped without binding the
        // wrong fields.
        HolderCardBinding binding = new HolderCardBinding(view, cardView1, toggleButton4, imageView2, textView3,
            textView9, textView7, linearLayout10, relativeLayout0, textView6);
        // Same start-up order as the other mapBindings cases: flags, tag clear, setRootTag, lock,
        // rebind.
        binding.mDirtyFlags = -1L;
        binding.rootLayout.setTag(null);
        binding.setRootTag(view);
        synchronized (binding) {
          binding.mDirtyFlags = 1L;
        }
        binding.requestRebind();
        return binding;
      }
    }
    // Reached for any dense id with no case, such as 0 or 51; getDataBinder sends only ids 1 to 50
    // here, so this null is seen only by direct callers.
    return null;
  }

  /**
   * Returns a one-element list holding the base adapters mapper of the androidx data binding
   * library, so the framework has that library's mapper alongside this one. A new list and a new
   * mapper are built on every call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single dependency added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Entry point for binding one root view by its R.layout id. An unknown layout id gives null; a
   * known id with an untagged view throws RuntimeException, and a tag naming a different layout
   * throws IllegalArgumentException. Example: row_bill maps to dense id 54, the group is (54 - 1)
   * / 50 = 1, and case 54 below builds a RowBillBinding.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    ViewDataBinding result = null;
    // Zero means the layout is not in this module's table; the method then skips reading the tag
    // and returns null at the end.
    if(localizedLayoutId > 0) {
      // The root view's tag is the "layout/<name>_0" string each branch compares against; it is
      // read once here and passed to every case.
      final Object tag = view.getTag();
      // Checked before dispatch, so for a known layout a null tag ends in this RuntimeException
      // and never reaches the per-layout IllegalArgumentException messages.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50.
      int group = (localizedLayoutId - 1) / 50;
      // Group 0 covers dense ids 1 to 50; for 50, (50 - 1) / 50 is 0.
      if (group == 0) {
        return createBinding(localizedLayoutId, view, tag);
      }
      // Group 1 covers dense ids 51 to 100, though the table stops at 55; for 51, (51 - 1) / 50 is
      // 1.
      if (group == 1) {
        // Unlike createBinding, the cases here store their binding in result and break, and the
        // single return after the switch hands it back.
        switch(localizedLayoutId) {
          case 51: {
            if (!"layout/holder_working_day_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for holder_working_day is invalid. Received: " + tag);
            }
            // holder_working_day uses the one-argument constructor, like most layouts in
            // createBinding, and needs no flag set-up here.
            result = new HolderWorkingDayBinding(view);
            break;
          }
          case 52: {
            if (!"layout/offer_fragment_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for offer_fragment is invalid. Received: " + tag);
            }
            // Eight slots, indexes 0 to 7; slot 0, the root RelativeLayout, is not kept in a local
            // but cast directly when its tag is cleared below.
            Object[] bindings = OfferFragmentBinding.mapBindings(null, view, 8, null, OfferFragmentBinding.sViewsWithIds);
            MaterialCardView cardView2 = (MaterialCardView) bindings[2];
            LinearLayout linearLayout1 = (LinearLayout) bindings[1];
            ImageView imageView5 = (ImageView) bindings[5];
            ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
            RecyclerView recyclerView3 = (RecyclerView) bindings[3];
            SpinKitView spinKitView7 = (SpinKitView) bindings[7];
            TextView textView6 = (TextView) bindings[6];
            // Four views follow the root view into this constructor, in its parameter order.
            OfferFragmentBinding binding = new OfferFragmentBinding(view, cardView2, constraintLayout4, recyclerView3,
                spinKitView7);
            // result is assigned before the flags are set up, but it is only returned after break,
            // so the caller still gets it after requestRebind has run.
            result = binding;
            // Same set-up order as the createBinding cases, except that the tag is cleared on slot
            // 0 itself rather than through the rootLayout field.
            binding.mDirtyFlags = -1L;
            ((RelativeLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.requestRebind();
            break;
          }
          case 53: {
            if (!"layout/profile_fragment_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
            }
            // 57 slots, indexes 0 to 56, and guideline56 reads the last one; slot 2 is handled
            // separately below through ToolbarBinding.
            Object[] bindings = ProfileFragmentBinding.mapBindings(null, view, 57, null, ProfileFragmentBinding.sViewsWithIds);
            View view20 = (View) bindings[20];
            View view33 = (View) bindings[33];
            ConstraintLayout constraintLayout46 = (ConstraintLayout) bindings[46];
            View view45 = (View) bindings[45];
            ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[4];
            ImageView imageView5 = (ImageView) bindings[5];
            // Element 2 may be null. ToolbarBinding.bind is called only when it is present.
            Object includedView = bindings[2];
            if (includedView != null) {
              ToolbarBinding.bind((View) includedView);
            }
            View view37 = (View) bindings[37];
            ImageView imageView26 = (ImageView) bindings[26];
            TextView textView27 = (TextView) bindings[27];
            ConstraintLayout constraintLayout25 = (ConstraintLayout) bindings[25];
            View view24 = (View) bindings[24];
            ImageView imageView15 = (ImageView) bindings[15];
            TextView textView16 = (TextView) bindings[16];
            ConstraintLayout constraintLayout14 = (ConstraintLayout) bindings[14];
            View view29 = (View) bindings[29];
            TextView textView28 = (TextView) bindings[28];
            TextView textView48 = (TextView) bindings[48];
            ImageView imageView9 = (ImageView) bindings[9];
            ImageView imageView22 = (ImageView) bindings[22];
            ConstraintLayout constraintLayout21 = (ConstraintLayout) bindings[21];
            TextView textView23 = (TextView) bindings[23];
            ConstraintLayout constraintLayout34 = (ConstraintLayout) bindings[34];
            ImageView imageView47 = (ImageView) bindings[47];
            ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
            TextView textView12 = (TextView) bindings[12];
            ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[7];
            ConstraintLayout constraintLayout1 = (ConstraintLayout) bindings[1];
            CircleImageView circleImageView10 = (CircleImageView) bindings[10];
            ConstraintLayout constraintLayout8 = (ConstraintLayout) bindings[8];
            ImageView imageView54 = (ImageView) bindings[54];
            ConstraintLayout constraintLayout53 = (ConstraintLayout) bindings[53];
            TextView textView55 = (TextView) bindings[55];
            ImageView imageView35 = (ImageView) bindings[35];
            TextView textView36 = (TextView) bindings[36];
            ImageView imageView39 = (ImageView) bindings[39];
            ConstraintLayout constraintLayout38 = (ConstraintLayout) bindings[38];
            TextView textView40 = (TextView) bindings[40];
            TextView textView11 = (TextView) bindings[11];
            TextView textView13 = (TextView) bindings[13];
            ImageView imageView31 = (ImageView) bindings[31];
            ConstraintLayout constraintLayout30 = (ConstraintLayout) bindings[30];
            TextView textView32 = (TextView) bindings[32];
            NestedScrollView scrollView3 = (NestedScrollView) bindings[3];
            TextView textView6 = (TextView) bindings[6];
            Guideline guideline56 = (Guideline) bindings[56];
            ImageView imageView43 = (ImageView) bindings[43];
            ConstraintLayout constraintLayout42 = (ConstraintLayout) bindings[42];
            TextView textView44 = (TextView) bindings[44];
            ImageView imageView51 = (ImageView) bindings[51];
            ConstraintLayout constraintLayout50 = (ConstraintLayout) bindings[50];
            TextView textView52 = (TextView) bindings[52];
            ImageView imageView18 = (ImageView) bindings[18];
            TextView textView19 = (TextView) bindings[19];
            ConstraintLayout constraintLayout17 = (ConstraintLayout) bindings[17];
            View view41 = (View) bindings[41];
            View view49 = (View) bindings[49];
            // Nineteen views follow the root view, most of them ConstraintLayouts, so reordering
            // any two of the same type would compile but attach the wrong views to fields.
            ProfileFragmentBinding binding = new ProfileFragmentBinding(view, constraintLayout46, constraintLayout25,
                constraintLayout14, textView28, constraintLayout21, constraintLayout34, constraintLayout0, textView12,
                constraintLayout1, circleImageView10, constraintLayout8, constraintLayout53, constraintLayout38,
                textView11, textView13, constraintLayout30, constraintLayout42, textView52, constraintLayout17);
            binding.mDirtyFlags = -1L;
            // Clears tags on two views, rootLayout and innerLayout; no other case in this mapper
            // clears more than one.
            binding.rootLayout.setTag(null);
            binding.innerLayout.setTag(null);
            // Stores the binding on the passed view under R.id.dataBinding, the key the data
            // binding library uses to find a view's binding, in place of the setRootTag call the
            // earlier cases make.
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.requestRebind();
            // Here result is set after requestRebind; nothing reads result until after break, so
            // the placement does not change what is returned.
            result = binding;
            break;
          }
          case 54: {
            if (!"layout/row_bill_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for row_bill is invalid. Received: " + tag);
            }
            // Eight slots, indexes 0 to 7; all eight are cast below and seven of them follow the
            // root view into the constructor.
            Object[] bindings = RowBillBinding.mapBindings(null, view, 8, null, RowBillBinding.sViewsWithIds);
            RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
            TextView textView2 = (TextView) bindings[2];
            MaterialButton button7 = (MaterialButton) bindings[7];
            TextView textView4 = (TextView) bindings[4];
            TextView textView5 = (TextView) bindings[5];
            TextView textView6 = (TextView) bindings[6];
            TextView textView3 = (TextView) bindings[3];
            MaterialCardView cardView1 = (MaterialCardView) bindings[1];
            RowBillBinding binding = new RowBillBinding(view, relativeLayout0, textView2, button7, textView4,
                textView5, textView6, textView3);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            // Same direct R.id.dataBinding store as in the profile_fragment case.
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.requestRebind();
            result = binding;
            break;
          }
          case 55: {
            if (!"layout/row_offer_0".equals(tag)) {
              throw new IllegalArgumentException("The tag for row_offer is invalid. Received: " + tag);
            }
            // Six slots, indexes 0 to 5, and every one of them is passed to the constructor below.
            Object[] bindings = RowOfferBinding.mapBindings(null, view, 6, null, RowOfferBinding.sViewsWithIds);
            RelativeLayout relativeLayout0 = (RelativeLayout) bindings[0];
            MaterialCardView cardView1 = (MaterialCardView) bindings[1];
            ImageView imageView2 = (ImageView) bindings[2];
            TextView textView3 = (TextView) bindings[3];
            TextView textView4 = (TextView) bindings[4];
            TextView textView5 = (TextView) bindings[5];
            RowOfferBinding binding = new RowOfferBinding(view, relativeLayout0, cardView1, imageView2, textView3,
                textView4, textView5);
            result = binding;
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(R.id.dataBinding, binding);
            synchronized (binding) {
              binding.mDirtyFlags = 1L;
            }
            binding.requestRebind();
            break;
          }
          // Reached for dense ids 56 to 100, which no layout uses; result stays null.
          default:
            break;
        }
        // Group 1 always returns here, so the final return below is reached only for dense id 0 or
        // a group of 2 or more.
        return result;
      }
    }
    // A dense id above 100 would land here and get null, so such a layout needs a new group branch
    // above.
    return null;
  }

  /**
   * No layout of this module has a merge root, so no binding is built from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Looks a layout up by its root tag ("layout/<name>_0"), as DataBindingUtil.bind does. Returns 0
   * for a tag that names no layout of this module.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag before the map is touched.
    if (tag == null) {
      return 0;
    }
    // The first call here loads InnerLayoutIdLookup and runs its static block, so sKeys is filled
    // only when a tag lookup is first needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag not in the map gives null, which becomes 0; a present value is unboxed to the R.layout
    // id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * No layout of this module declares a variable, so there are no BR ids to name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Keeps the tag-to-layout table for getLayoutId in a nested class, so the map is built on first
   * use rather than when DataBinderMapperImpl is loaded. Its keys are the same 55 strings the tag
   * checks compare against, and its values are R.layout ids, not the dense ids of layoutIds.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys must match exactly; a tag that differs in any character, including the number before
     * the end, is not found and getLayoutId returns 0.
     */
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(55);

    static {
      // Each key maps to the layout it names; a new layout needs an entry here as well as one in
      // layoutIds and a case for its dense id.
      sKeys.put("layout/activity_add_card_0", R.layout.activity_add_card);
      sKeys.put("layout/activity_add_loyalty_card_0", R.layout.activity_add_loyalty_card);
      sKeys.put("layout/activity_agreement_0", R.layout.activity_agreement);
      sKeys.put("layout/activity_bill_details_0", R.layout.activity_bill_details);
      sKeys.put("layout/activity_change_pin_0", R.layout.activity_change_pin);
      sKeys.put("layout/activity_check_pin_0", R.layout.activity_check_pin);
      sKeys.put("layout/activity_choose_mbanking_0", R.layout.activity_choose_mbanking);
      sKeys.put("layout/activity_choose_petrol_0", R.layout.activity_choose_petrol);
      sKeys.put("layout/activity_create_pin_0", R.layout.activity_create_pin);
      sKeys.put("layout/activity_create_user_0", R.layout.activity_create_user);
      sKeys.put("layout/activity_email_activation_0", R.layout.activity_email_activation);
      sKeys.put("layout/activity_email_management_0", R.layout.activity_email_management);
      sKeys.put("layout/activity_enter_pin_0", R.layout.activity_enter_pin);
      sKeys.put("layout/activity_fueling_ended_0", R.layout.activity_fueling_ended);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_info_mbanking_0", R.layout.activity_info_mbanking);
      sKeys.put("layout/activity_list_cards_0", R.layout.activity_list_cards);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_loyalty_activation_0", R.layout.activity_loyalty_activation);
      sKeys.put("layout/activity_loyalty_card_0", R.layout.activity_loyalty_card);
      sKeys.put("layout/activity_offers_0", R.layout.activity_offers);
      sKeys.put("layout/activity_phone_activation_0", R.layout.activity_phone_activation);
      sKeys.put("layout/activity_phone_management_0", R.layout.activity_phone_management);
      sKeys.put("layout/activity_prepaid_0", R.layout.activity_prepaid);
      sKeys.put("layout/activity_scan_code_0", R.layout.activity_scan_code);
      sKeys.put("layout/activity_scan_failed_0", R.layout.activity_scan_failed);
      sKeys.put("layout/activity_snnp_card_0", R.layout.activity_snnp_card);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_start_fueling_0", R.layout.activity_start_fueling);
      sKeys.put("layout/activity_station_details_0", R.layout.activity_station_details);
      sKeys.put("layout/activity_successful_payment_0", R.layout.activity_successful_payment);
      sKeys.put("layout/activity_terms_and_conditions_0", R.layout.activity_terms_and_conditions);
      sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
      sKeys.put("layout/activity_type_mbanking_0", R.layout.activity_type_mbanking);
      sKeys.put("layout/activity_unsuccessful_payment_0", R.layout.activity_unsuccessful_payment);
      sKeys.put("layout/activity_user_data_0", R.layout.activity_user_data);
      sKeys.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
      sKeys.put("layout/bills_fragment_0", R.layout.bills_fragment);
      sKeys.put("layout/card_card_0", R.layout.card_card);
      sKeys.put("layout/contact_fragment_0", R.layout.contact_fragment);
      sKeys.put("layout/dialog_show_cards_0", R.layout.dialog_show_cards);
      sKeys.put("layout/fragment_change_pib_0", R.layout.fragment_change_pib);
      sKeys.put("layout/fragment_create_pib_0", R.layout.fragment_create_pib);
      sKeys.put("layout/fragment_delete_pib_0", R.layout.fragment_delete_pib);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_map_0", R.layout.fragment_map);
      sKeys.put("layout/fragment_pib_confirmation_0", R.layout.fragment_pib_confirmation);
      sKeys.put("layout/fragment_pib_info_0", R.layout.fragment_pib_info);
      sKeys.put("layout/grid_row_sections_0", R.layout.grid_row_sections);
      sKeys.put("layout/holder_card_0", R.layout.holder_card);
      sKeys.put("layout/holder_working_day_0", R.layout.holder_working_day);
      sKeys.put("layout/offer_fragment_0", R.layout.offer_fragment);
      sKeys.put("layout/profile_fragment_0", R.layout.profile_fragment);
      sKeys.put("layout/row_bill_0", R.layout.row_bill);
      sKeys.put("layout/row_offer_0", R.layout.row_offer);
    }
  }
}
