/*
 * A smoke test that opens many ui activities under Robolectric with the extras they need, then
 * shows dialogs, binds one row of several list adapters and renders PetrolAdapter views. Each step
 * runs inside check, which catches any Throwable, prints it and records a line in failures. A
 * broken screen therefore does not stop the later steps, and the single assertion at the end
 * reports every failure together. Activities that did open are kept in opened and reused as hosts
 * for fragment steps, dialogs and adapters, with a ContactActivity as the fallback host.
 */
package eu.lorvetro.nisgodrive.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.content.pm.*;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.*;
import androidx.recyclerview.widget.*;

import com.squareup.moshi.Moshi;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.Backend;
import eu.lorvetro.nisgodrive.activities.NotificationsActivity;
import eu.lorvetro.nisgodrive.data.models.*;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.*;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.transactions.TransactionDto;
import eu.lorvetro.nisgodrive.notifications.NotificationsAdapter;
import eu.lorvetro.nisgodrive.ui.bills.BillDetailsActivity;
import eu.lorvetro.nisgodrive.ui.common.WorkInProgress.WorkInProgressActivity;
import eu.lorvetro.nisgodrive.ui.common.activation.ActivationActivity;
import eu.lorvetro.nisgodrive.ui.common.activationSent.ActivationSentActivity;
import eu.lorvetro.nisgodrive.ui.common.dialog.*;
import eu.lorvetro.nisgodrive.ui.offers.OffersActivity;
import eu.lorvetro.nisgodrive.ui.profile.ContactActivity;
import eu.lorvetro.nisgodrive.ui.profile.changePin.ChangePinActivity;
import eu.lorvetro.nisgodrive.ui.profile.deleteCardDialog.DeleteCardDialog;
import eu.lorvetro.nisgodrive.ui.profile.modifyPin.ModifyPinActivity;
import eu.lorvetro.nisgodrive.ui.profile.myCar.MyCarActivity;
import eu.lorvetro.nisgodrive.ui.profile.myCars.MyCarsActivity;
import eu.lorvetro.nisgodrive.ui.profile.profileHome.ProfileHomeActivity;
import eu.lorvetro.nisgodrive.ui.profile.userDialog.UserDialog;
import eu.lorvetro.nisgodrive.ui.profile.userProfile.UserProfileActivity;
import eu.lorvetro.nisgodrive.ui.registration.addCard.AddCardActivity;
import eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard.*;
import eu.lorvetro.nisgodrive.ui.registration.agreement.AgreementActivity;
import eu.lorvetro.nisgodrive.ui.registration.createPin.CreatePinActivity;
import eu.lorvetro.nisgodrive.ui.registration.createUser.CreateUserActivity;
import eu.lorvetro.nisgodrive.ui.registration.listCards.*;
import eu.lorvetro.nisgodrive.ui.registration.loyaltyCard.LoyaltyCardActivity;
import eu.lorvetro.nisgodrive.ui.registration.userData.UserDataActivity;
import eu.lorvetro.nisgodrive.ui.registration.validatePhone.ValidatePhoneActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.ui.start.login.LogInActivity;
import eu.lorvetro.nisgodrive.ui.start.splash.SplashActivity;
import eu.lorvetro.nisgodrive.ui.stations.*;
import eu.lorvetro.nisgodrive.ui.transaction.enterPin.EnterPinActivity;
import eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded.*;
import eu.lorvetro.nisgodrive.ui.transaction.identification.IdentificationActivity;
import eu.lorvetro.nisgodrive.ui.transaction.scanCode.*;
import eu.lorvetro.nisgodrive.ui.transaction.startFueling.StartFuelingActivity;
import eu.lorvetro.nisgodrive.ui.transaction.successfulPayment.SuccessfulPaymentActivity;
import eu.lorvetro.nisgodrive.ui.transaction.unsuccessfulPayment.UnsuccessfulPaymentActivity;
import eu.lorvetro.nisgodrive.ui.tutorial.TutorialActivity;

import java.util.*;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every ui/ screen, fragment, dialog and list row inflates and binds under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Context c = RuntimeEnvironment.getApplication();
    /**
     * A plain Moshi with no added adapters parses the sample DTOs.
     */
    private final Moshi moshi = new Moshi.Builder().build();
    /**
     * Each entry is a step description followed by the Throwable it raised.
     */
    private final List<String> failures = new ArrayList<>();
    /**
     * Keyed by class, so for a class listed twice, such as AgreementActivity, the entry from the
     * later intent replaces the earlier one when it opens.
     */
    private final Map<Class<?>, Activity> opened = new HashMap<>();

    private <T> T json(Class<T> type, String json) throws Exception {
        // Single quotes become double quotes so the JSON can be written inside Java strings; an
        // apostrophe inside a value would be turned into a quote as well.
        return moshi.adapter(type).fromJson(json.replace('\'', '"'));
    }

    private void check(String what, Runnable r) {
        try {
            r.run();
            // Idling inside the try means work posted during the step also fails this step rather
            // than a later one.
            shadowOf(Looper.getMainLooper()).idle();
        } catch (Throwable t) {
            t.printStackTrace();
            failures.add(what + ": " + t);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void row(String what, Activity host, Supplier<RecyclerView.Adapter<?>> adapter) {
        check(what, () -> {
            // The RecyclerView with a layout manager gives createViewHolder a real parent to
            // inflate the row against.
            RecyclerView parent = new RecyclerView(host);
            parent.setLayoutManager(new LinearLayoutManager(host));
            RecyclerView.Adapter a = adapter.get();
            a.bindViewHolder(a.createViewHolder(parent, a.getItemViewType(0)), 0);
        });
    }

    /** Runs a step on a host, then requires a view of every fragment the host now holds. */
    private void fragments(String what, Activity host, Runnable step) {
        check(what, () -> {
            step.run();
            shadowOf(Looper.getMainLooper()).idle();
            if (host instanceof FragmentActivity) {
                for (Fragment f : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
                    // Only the app's own fragments are checked; requireView throws if a fragment
                    // has no view, and that exception is recorded as this step's failure.
                    if (f.getClass().getName().startsWith("eu.lorvetro")) f.requireView();
                }
            }
        });
    }

    @Test
    public void everyScreenDialogAndRowInflatesAndBinds() throws Exception {
        // Providers are started before any screen opens.
        Backend.startProviders();
        // These parses run outside check, so malformed sample JSON throws straight out and fails
        // the whole test.
        TransactionDto bill = json(TransactionDto.class, "{'_id':'t1','station':{'name':'Station 1','address':'Main 1','siteId':'1'},"
                + "'loyaltyCard':{'cardNumber':'7000123'},'fuelAmount':20.5,'paymentMethod':{'cardNumber':'4111 **** 1111','cardName':'Visa',"
                + "'cardType':'VISA'},'fuelType':'EURO DIESEL','literPrice':180.5,'totalPrice':3700.25,'fiscalBillNumber':'F1','billNumber':'B1',"
                + "'completedDate':'2021-03-05T12:30:00Z','realizedDiscount':10.0}");
        OfferDto offer = json(OfferDto.class, "{'cardNumber':'7000123','companyCode':'1','barcode':'123','ruleDescription':'Coffee -20%',"
                + "'ruleName':'Coffee','idRule':'5','validityDateFrom':'2021-01-01T00:00:00','validityDateTo':'2031-01-01T00:00:00','isActive':1}");
        CardData card = json(CardData.class, "{'cardType':'VISA','cardNumberMasked':'4111 11** **** 1111','expiryDate':'12/30','cardToken':'tok','cardId':'1','defaultCard':true}");
        ListNotificationDto note = json(ListNotificationDto.class, "{'_id':'n1','title':'Hello','shortMessage':'Short','fullMessage':'Full','campaign_id':'c1'}");
        // Parcels.wrap turns the models into Parcelable values that can go into intent extras.
        android.os.Parcelable fueling = Parcels.wrap(new FuelingEndedData("180.50", "EURO DIESEL", "20.00", "3610.00", "0.00", "t1", "Station 1", null));
        android.os.Parcelable qr = Parcels.wrap(new QrCode("1", "100", "Station 1", "Main 1", "Novi Sad", 45.25, 19.84, 3, "token"));

        // Extras like "type" select the mode a screen opens in, which is why some screens appear
        // more than once with different values.
        List<Intent> screens = Arrays.asList(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(c, SplashActivity.class),
                LogInActivity.getStartIntent(c),
                CreateUserActivity.getStartIntent(c).putExtra("type", "CREATE_USER_REGISTRATION").putExtra("email", "a@b.rs"),
                ActivationActivity.getStartIntent(c).putExtra("type", "activation_login").putExtra("email", "a@b.rs"),
                ActivationSentActivity.getStartIntent(c).putExtra("type", "activation_login").putExtra("email", "a@b.rs"),
                AgreementActivity.getStartIntent(c).putExtra("type", "AGREEMENT_PROFILE").putExtra("step", "agreement_first").putExtra("fromProfile", "AGREEMENT_FROM_PROFILE"),
                AgreementActivity.getStartIntent(c).putExtra("type", "AGREEMENT_PROFILE").putExtra("step", "agreement_second").putExtra("fromProfile", "AGREEMENT_FROM_PROFILE"),
                UserDataActivity.getStartIntent(c).putExtra("type", "USER_DATA_REGISTRATION"),
                ValidatePhoneActivity.getStartIntent(c).putExtra("type", "PHONE_REGISTER"),
                ListCardsActivity.getStartIntent(c).putExtra("type", "cards_profile"),
                AddCardActivity.getStartIntent(c).putExtra("type", "cards_profile"),
                LoyaltyCardActivity.getStartIntent(c).putExtra("type", "loyalty_profile"),
                AddLoyaltyCardActivity.getStartIntent(c).putExtra("type", "loyalty_profile"),
                CreatePinActivity.getStartIntent(c).putExtra("type", "pin_profile"),
                HomeActivity.getStartIntent(c),
                ProfileHomeActivity.getStartIntent(c),
                UserProfileActivity.getStartIntent(c),
                MyCarActivity.getStartIntent(c),
                MyCarsActivity.getStartIntent(c),
                ModifyPinActivity.getStartIntent(c),
                ChangePinActivity.getStartIntent(c).putExtra("type", "change_pin").putExtra("oldPin", "1234"),
                ContactActivity.getStartIntent(c),
                WorkInProgressActivity.getStartIntent(c),
                BillDetailsActivity.getStartIntent(c).putExtra(BillDetailsActivity.BILL_ARG, bill),
                OffersActivity.getStartIntent(c).putExtra("argObject", offer),
                ChoosePetrolActivity.getStartIntent(c).putExtra("type", 0).putStringArrayListExtra("petrolArgs", new ArrayList<>(Arrays.asList("06000"))),
                ChoosePetrolActivity.getStartIntent(c).putExtra("type", 1).putStringArrayListExtra("petrolArgs", new ArrayList<>()),
                StationDetailsActivity.getStartIntent(c).putExtra("lat", 45.25).putExtra("lng", 19.84).putExtra("id", "s1").putExtra("brand", "NIS"),
                EnterPinActivity.getStartIntent(c),
                ScanCodeActivity.getStartIntent(c),
                ScanFailedActivity.getStartIntent(c).putExtra(ScanFailedActivity.SCAN_FAILED_REASON_ARG, 1),
                IdentificationActivity.getStartIntent(c).putExtra("qrCode", qr),
                StartFuelingActivity.getStartIntent(c).putExtra("qrCode", qr),
                FuelingEndedActivity.getStartIntent(c).putExtra("fuelingData", fueling),
                FuelingEndedPrepaidActivity.getStartIntent(c).putExtra("fuelingData", fueling),
                SuccessfulPaymentActivity.getStartIntent(c).putExtra("fuelingData", fueling),
                UnsuccessfulPaymentActivity.getStartIntent(c).putExtra("message", "Payment failed"),
                TutorialActivity.getStartIntent(c),
                new Intent(c, NotificationsActivity.class),
                new Intent(c, NotificationsActivity.class).putExtra("from_notification", true).putExtra("notification_id", "n1"));

        for (Intent i : screens) {
            // The class is read from each intent's component, so every intent has to name its
            // class explicitly, including the launcher intent through setClass.
            Class<? extends Activity> cls = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
            // The description includes the extras, so failures of two intents for the same class
            // can be told apart.
            check(cls.getSimpleName() + " " + i.getExtras(), () -> opened.put(cls, Robolectric.buildActivity(cls, i).setup().get()));
            // An empty step still runs the fragment check on the screens that opened.
            if (opened.containsKey(cls)) fragments(cls.getSimpleName() + " fragments", opened.get(cls), () -> { });
        }

        // The other fragments in their hosts: the home tabs besides the map, the later tutorial pages.
        HomeActivity home = (HomeActivity) opened.get(HomeActivity.class);
        // home is null when HomeActivity failed to open, and its fragment steps are then skipped.
        if (home != null) {
            // Each show method switches the fragment shown, after which every app fragment the
            // host holds must have a view.
            fragments("OfferFragment", home, home::showContactFragment);
            fragments("BillsFragment", home, home::showBillsFragment);
            fragments("ProfileFragment", home, home::showProfileFragment);
        }
        TutorialActivity tutorial = (TutorialActivity) opened.get(TutorialActivity.class);
        for (int p = 0; p < 3 && tutorial != null; p++) {
            // page copies p because the lambda can only capture an effectively final variable.
            int page = p;
            fragments("TutorialSingleFragment " + (p + 1), tutorial, () -> tutorial.nextScreen(page));
        }

        // This host is built outside check, so if it fails to open the whole test stops here.
        Activity host = Robolectric.buildActivity(ContactActivity.class, ContactActivity.getStartIntent(c)).setup().get();
        for (String type : Arrays.asList("loyalty", "phone", "email", "agreement", "loyalty_payment")) {
            // One dialog is shown for each type string, and every one runs as a separate step.
            check("AppDialog " + type, () -> new AppDialog(host, type, App.getDataManager()).show());
        }
        check("SnnpDialog", () -> new SnnpDialog(host).show());
        // getOrDefault falls back to the contact host when the preferred activity did not open.
        check("UserDialog delete", () -> new UserDialog(opened.getOrDefault(UserProfileActivity.class, host), "delete").show());
        check("UserDialog logout", () -> new UserDialog(opened.getOrDefault(UserProfileActivity.class, host), "logout").show());
        check("DeleteCardDialog", () -> new DeleteCardDialog(opened.getOrDefault(LoyaltyCardActivity.class, host), "delete_loyalty").show());
        check("LoyaltyPaymentCardDialog", () -> new LoyaltyPaymentCardDialog(opened.getOrDefault(HomeActivity.class, host), App.getDataManager(), true).show());
        check("DialogShowCards", () -> new DialogShowCards(opened.getOrDefault(FuelingEndedActivity.class, host), new ArrayList<>(Arrays.asList(card)), App.getDataManager()).show());

        // Each adapter gets a single item, which is enough for row to bind position 0.
        row("BillsAdapter", host, () -> new BillsAdapter(host, new ArrayList<>(Arrays.asList(bill))));
        row("OffersAdapter", host, () -> new OffersAdapter(host, new ArrayList<>(Arrays.asList(offer))));
        row("NotificationsAdapter", host, () -> new NotificationsAdapter(new ArrayList<>(Arrays.asList(note)), n -> { }));
        row("ListCardsAdapter cards_buy", host, () -> new ListCardsAdapter(host, "cards_buy", new ArrayList<>(Arrays.asList(card)), App.getDataManager()));
        Activity cards = opened.get(ListCardsActivity.class);
        for (String type : Arrays.asList("cards_register", "cards_profile")) {
            // These types are bound only when ListCardsActivity opened, since it is their host.
            if (cards != null) row("ListCardsAdapter " + type, cards, () -> new ListCardsAdapter(cards, type, new ArrayList<>(Arrays.asList(card)), App.getDataManager()));
        }
        for (int type = 0; type < 4; type++) {
            int t = type;
            // Types 0 to 3 each render position 0 with no view to reuse and a new FrameLayout as
            // parent.
            check("PetrolAdapter " + t, () -> new PetrolAdapter(host, Arrays.asList("06000", "04000"), t).getView(0, null, new FrameLayout(host)));
        }

        // The message gives the number of failures followed by every recorded line.
        assertTrue(failures.size() + " failed:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
