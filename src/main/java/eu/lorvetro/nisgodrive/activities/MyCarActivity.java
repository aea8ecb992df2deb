/*
 * Shows and edits the expiry dates of three car documents: vehicle registration, driving licence
 * and insurance policy. onCreate binds the layout and fetches MyCarViewModel. It then fills each
 * section's date text and Reminder from intent parcelables, and wires headers, date buttons, clear
 * buttons and save to listener objects that receive this activity. Each section shows either a
 * date or a "/" placeholder; updateDateStyle colours the date and shows the expired or expiring
 * indicator from getExpiryState and getReminderDays, while toggleSection collapses the other
 * sections whenever one is opened. Date edits go through showDatePicker and confirmDateChange, and
 * an enabled save button doubles as the unsaved-changes flag that onBackPressed checks.
 */
package eu.lorvetro.nisgodrive.activities;

import C6.MyCarBinding;

import H6.CancelListener;
import H6.ConfirmDialog;
import H6.ConfirmListener;
import H6.ReminderDialog;

import Q1.Logger;
import Q1.ViewFinder;

import U6.DateChangeListener;
import U6.MyCarViewModel;

import Z4.IncludedLayoutBinding;

import android.content.Intent;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.SingleDateSelector;

import D.ContextCompat;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.profile.Reminders;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import E6.ViewModelLookup;

import k0.CreationExtras;

import p8.ViewModelProviderFactory;
import p8.Preconditions;

import t.ReminderKind;

import u8.KClassRef;

import w4.DismissAction;

import w6.BaseActivity;
import w6.ReminderClickListener;
import w6.ClickListenerWithAction;
import w6.DateSelectedListener;
import w6.ExistingDateCancelListener;
import w6.ExistingDateNegativeListener;
import w6.EmptyDateCancelListener;
import w6.EmptyDateNegativeListener;
import w6.ObserverCallback;
import w6.ConfirmDefaults;
import w6.ConfirmAction;

import x3.UtcCalendars;

import z4.ViewModelUtils;

/**
 * Activity state is the binding, the view model and one Reminder per document; a section's styling
 * depends on both its date text and its Reminder.
 */
public class MyCarActivity extends BaseActivity {
    /**
     * Returned by getExpiryState when no warning applies: tracking is off, the date is further
     * away than the window, or the text cannot be parsed.
     */
    public static final int INITIAL_STATE = 0;
    /**
     * Null after onDestroy, so any callback that touches the views must run before then.
     */
    public MyCarBinding binding;
    /**
     * Obtained in onCreate from this activity's ViewModelStore; its formState and result are
     * observed there.
     */
    public MyCarViewModel viewModel;
    /**
     * Set in onCreate only when the VEHICLE_REGISTRATION_DOCUMENT extra is present; read by
     * updateDateStyle whenever the registration text is longer than one character, and by
     * showReminderDialog.
     */
    public Reminders.Reminder registrationReminder;
    /**
     * Set only when the DRIVING_LICENCE_DOCUMENT extra is present; read the same way as
     * registrationReminder.
     */
    public Reminders.Reminder licenceReminder;
    /**
     * Set only when the INSURANCE_POLICY_DOCUMENT extra is present; read the same way as
     * registrationReminder.
     */
    public Reminders.Reminder insuranceReminder;

    public MyCarActivity() {
        super(1);
    }

    // Runs the default back handling, skipping the unsaved-changes prompt
    public static void callSuperOnBackPressed(MyCarActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Order matters: the binding must exist before the extras fill its texts, and the Reminder
     * fields must be set before updateDateStyle reads them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the layout's views, failing on the first missing one
        View view = getLayoutInflater().inflate(2131492917, null, false);
        // id always holds the resource last looked up, so the throw after the missingId block can
        // name the view that came back null.
        int id;
        bound:
        {
            // Leaving missingId by break lands on the throw; finishing the block ends with break
            // bound, which skips the throw.
            missingId:
            {
                id = 2131296428;
                // Views that are only checked and not kept are still required: a null one aborts
                // creation just like a kept one.
                if ((ImageView) ViewFinder.findChildViewById(view, id) == null) break missingId;
                id = 2131296593;
                if ((ConstraintLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
                id = 2131296709;
                AppCompatButton licencePickDateButton = (AppCompatButton) ViewFinder.findChildViewById(view, id);
                if (licencePickDateButton == null) break missingId;
                id = 2131296710;
                ConstraintLayout licenceDateLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
                if (licenceDateLayout == null) break missingId;
                id = 2131296711;
                ImageView licenceChevron = (ImageView) ViewFinder.findChildViewById(view, id);
                if (licenceChevron == null) break missingId;
                id = 2131296712;
                if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingId;
                id = 2131296713;
                TextView licenceDate = (TextView) ViewFinder.findChildViewById(view, id);
                if (licenceDate == null) break missingId;
                id = 2131296714;
                AppCompatButton licenceClearDateButton = (AppCompatButton) ViewFinder.findChildViewById(view, id);
                if (licenceClearDateButton == null) break missingId;
                id = 2131296715;
                if ((AppCompatButton) ViewFinder.findChildViewById(view, id) == null) break missingId;
                id = 2131296716;
                AppCompatButton licenceEditDateButton = (AppCompatButton) ViewFinder.findChildViewById(view, id);
                if (licenceEditDateButton == null) break missingId;
                id = 2131296717;
                ConstraintLayout licenceSection = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
                if (licenceSection == null) break missingId;
                id = 2131296718;
                ConstraintLayout licenceNoDateLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
                if (licenceNoDateLayout == null) break missingId;
                id = 2131296719;
                View licenceExpiringIndicator = ViewFinder.findChildViewById(view, id);
                if (licenceExpiringIndicator == null) break missingId;
                id = 2131296720;
                View licenceExpiredIndicator = ViewFinder.findChildViewById(view, id);
                if (licenceExpiredIndicator == null) break missingId;
                id = 2131296721;
                AppCompatButton licenceReminderButton = (AppCompatButton) ViewFinder.findChildViewById(view, id);
                if (licenceReminderButton == null) break missingId;
                id = 2131296722;
                ConstraintLayout licenceHeader = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
                if (licenceHeader == null) break missingId;
                id = 2131296723;
                if (ViewFinder.findChildViewById(view, id) == null) break missingId;
                id = 2131296724;
                if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingId;
                id = 2131296887;
                View toolbarView = ViewFinder.findChildViewById(view, id);
                if (toolbarView == null) break missingId;
                // The toolbar is an included layout, so its own binding is built from the view
                // found under its id.
                IncludedLayoutBinding toolbar = IncludedLayoutBinding.bind(toolbarView);
                id = 2131296892;
                AppCompatButton insurancePickDateButton = (AppCompatButton) ViewFinder.findChildViewById(view, id);
                if (insurancePickDateButton == null) break missingId;
                id = 2131296893;
                ConstraintLayout insuranceDateLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
                if (insuranceDateLayout == null) break missingId;
                id = 2131296894;
                ImageView insuranceChevron = (ImageView) ViewFinder.findChildViewById(view, id);
                if (insuranceChevron == null) break missingId;
                id = 2131296895;
                if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingId;
                id = 2131296896;
                TextView insuranceDate = (TextView) ViewFinder.findChildViewById(view, id);
                if (insuranceDate == null) break missingId;
                id = 2131296897;
                AppCompatButton insuranceClearDateButton = (AppCompatButton) ViewFinder.findChildViewById(view, id);
                if (insuranceClearDateButton == null) break missingId;
                id = 2131296898;
                if ((AppCompatButton) ViewFinder.findChildViewById(view, id) == null) break missingId;
                id = 2131296899;
                AppCompatButton insuranceEditDateButton = (AppCompatButton) ViewFinder.findChildViewById(view, id);
                if (insuranceEditDateButton == null) break missingId;
                id = 2131296900;
                ConstraintLayout insuranceSection = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
                if (insuranceSection == null) break missingId;
                id = 2131296901;
                ConstraintLayout insuranceNoDateLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
                if (insuranceNoDateLayout == null) break missingId;
                id = 2131296902;
                View insuranceExpiringIndicator = ViewFinder.findChildViewById(view, id);
                if (insuranceExpiringIndicator == null) break missingId;
                id = 2131296903;
                View insuranceExpiredIndicator = ViewFinder.findChildViewById(view, id);
                if (insuranceExpiredIndicator == null) break missingId;
                id = 2131296904;
                AppCompatButton insuranceReminderButton = (AppCompatButton) ViewFinder.findChildViewById(view, id);
                if (insuranceReminderButton == null) break missingId;
                id = 2131296905;
                ConstraintLayout insuranceHeader = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
                if (insuranceHeader == null) break missingId;
                id = 2131296906;
                if (ViewFinder.findChildViewById(view, id) == null) break missingId;
                id = 2131296907;
                if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingId;
                id = 2131297195;
                AppCompatButton saveButton = (AppCompatButton) ViewFinder.findChildViewById(view, id);
                if (saveButton == null) break missingId;
                id = R.id.spin_kit;
                SpinKitView loadingView = (SpinKitView) ViewFinder.findChildViewById(view, id);
                if (loadingView == null) break missingId;
                id = 2131297519;
                AppCompatButton registrationPickDateButton = (AppCompatButton) ViewFinder.findChildViewById(view, id);
                if (registrationPickDateButton == null) break missingId;
                id = 2131297520;
                ConstraintLayout registrationDateLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
                if (registrationDateLayout == null) break missingId;
                id = 2131297521;
                ImageView registrationChevron = (ImageView) ViewFinder.findChildViewById(view, id);
                if (registrationChevron == null) break missingId;
                id = 2131297522;
                if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingId;
                id = 2131297523;
                TextView registrationDate = (TextView) ViewFinder.findChildViewById(view, id);
                if (registrationDate == null) break missingId;
                id = 2131297524;
                AppCompatButton registrationClearDateButton = (AppCompatButton) ViewFinder.findChildViewById(view, id);
                if (registrationClearDateButton == null) break missingId;
                id = 2131297525;
                if ((AppCompatButton) ViewFinder.findChildViewById(view, id) == null) break missingId;
                id = 2131297526;
                AppCompatButton registrationEditDateButton = (AppCompatButton) ViewFinder.findChildViewById(view, id);
                if (registrationEditDateButton == null) break missingId;
                id = 2131297527;
                ConstraintLayout registrationSection = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
                if (registrationSection == null) break missingId;
                id = 2131297528;
                ConstraintLayout registrationNoDateLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
                if (registrationNoDateLayout == null) break missingId;
                id = 2131297529;
                View registrationExpiringIndicator = ViewFinder.findChildViewById(view, id);
                if (registrationExpiringIndicator == null) break missingId;
                id = 2131297530;
                View registrationExpiredIndicator = ViewFinder.findChildViewById(view, id);
                if (registrationExpiredIndicator == null) break missingId;
                id = 2131297531;
                AppCompatButton registrationReminderButton = (AppCompatButton) ViewFinder.findChildViewById(view, id);
                if (registrationReminderButton == null) break missingId;
                id = 2131297532;
                ConstraintLayout registrationHeader = (ConstraintLayout) ViewFinder.findChildViewById(view, id);
                if (registrationHeader == null) break missingId;
                id = 2131297533;
                if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingId;

                // Reached only when every lookup above found a view; the inflated root is itself
                // the ConstraintLayout later used as the transition container.
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new MyCarBinding(root, licencePickDateButton, licenceDateLayout, licenceChevron,
                        licenceDate, licenceClearDateButton, licenceEditDateButton, licenceSection,
                        licenceNoDateLayout, licenceExpiringIndicator, licenceExpiredIndicator, licenceReminderButton,
                        licenceHeader, toolbar, insurancePickDateButton, insuranceDateLayout, insuranceChevron,
                        insuranceDate, insuranceClearDateButton, insuranceEditDateButton, insuranceSection,
                        insuranceNoDateLayout, insuranceExpiringIndicator, insuranceExpiredIndicator,
                        insuranceReminderButton, insuranceHeader, saveButton, loadingView,
                        registrationPickDateButton, registrationDateLayout, registrationChevron, registrationDate,
                        registrationClearDateButton, registrationEditDateButton, registrationSection,
                        registrationNoDateLayout, registrationExpiringIndicator, registrationExpiredIndicator,
                        registrationReminderButton, registrationHeader);
                // Content is set only after the binding is complete, so a partly bound layout is
                // never shown.
                setContentView(root);
                break bound;
            }
            // Example: if the lookup for the save button's id returns null, id still holds that id
            // and its resource name appears in the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        // Resolves MyCarViewModel the way ViewModelProvider does, from this activity's store,
        // default factory and default creation extras.
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        Preconditions.checkNotNull(viewModelStore, "store");
        Preconditions.checkNotNull(factory, "factory");
        ViewModelLookup lookup = ViewModelProviderFactory.create(creationExtras, "defaultCreationExtras", viewModelStore, factory, creationExtras);
        KClassRef modelClass = ViewModelUtils.kotlinClass(MyCarViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // The lookup key is built from the qualified name, so a class without one is rejected
        // before any lookup.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix plus the class name, so lookups in the same store
        // return the same instance.
        viewModel = (MyCarViewModel) lookup.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        Intent documentIntent = getIntent();

        // Each document extra is optional; when it is absent, the date text keeps the layout's
        // content and the Reminder field stays null.
        Reminders.Document documentReg = (Reminders.Document) documentIntent.getParcelableExtra("VEHICLE_REGISTRATION_DOCUMENT");
        if(documentReg != null) {
            // A null date shows the one-character "/" placeholder, which every length() > 1 check
            // in this class treats as no date.
            if(documentReg.getDate() != null) {
                binding.registrationDate.setText(documentReg.getDate());
                // With a date, the Reminder is built from the document's duration.
                registrationReminder = new Reminders.Reminder(documentReg.getDuration());
            } else {
                binding.registrationDate.setText("/");
                // Without a date, the Reminder is built from four fixed flags instead of a
                // duration.
                registrationReminder = new Reminders.Reminder(true, false, false, false);
            }
        }

        Reminders.Document documentLi = (Reminders.Document) documentIntent.getParcelableExtra("DRIVING_LICENCE_DOCUMENT");
        if(documentLi != null) {
            if(documentLi.getDate() != null) {
                binding.licenceDate.setText(documentLi.getDate());
                licenceReminder = new Reminders.Reminder(documentLi.getDuration());
            } else {
                binding.licenceDate.setText("/");
                licenceReminder = new Reminders.Reminder(true, false, false, false);
            }
        }

        Reminders.Document documentIns = (Reminders.Document) documentIntent.getParcelableExtra("INSURANCE_POLICY_DOCUMENT");
        if(documentIns != null) {
            if(documentIns.getDate() != null) {
                binding.insuranceDate.setText(documentIns.getDate());
                insuranceReminder = new Reminders.Reminder(documentIns.getDuration());
            } else {
                binding.insuranceDate.setText("/");
                insuranceReminder = new Reminders.Reminder(true, false, false, false);
            }
        }

        // Colours and indicators are applied before first display; each call reads the Reminder
        // field just set, but only for texts longer than one character.
        updateDateStyle(binding.registrationDate);
        updateDateStyle(binding.licenceDate);
        updateDateStyle(binding.insuranceDate);

        ((ImageButton) binding.toolbar.backButton).setOnClickListener(new ReminderClickListener(this, 7));

        binding.registrationHeader.setOnClickListener(new ReminderClickListener(this, 1));
        binding.licenceHeader.setOnClickListener(new ReminderClickListener(this, 2));
        binding.insuranceHeader.setOnClickListener(new ReminderClickListener(this, 3));

        // Save starts disabled; its enabled state is the unsaved-changes flag that onBackPressed
        // reads and that resetDate sets.
        binding.saveButton.setEnabled(false);

        // Each ReminderClickListener gets this activity and its own code, so one class serves
        // headers, date buttons, reminder buttons and save.
        binding.registrationPickDateButton.setOnClickListener(new ReminderClickListener(this, 4));
        binding.registrationEditDateButton.setOnClickListener(new ReminderClickListener(this, 5));
        binding.licencePickDateButton.setOnClickListener(new ReminderClickListener(this, 6));

        // Code 7 already belongs to the toolbar back button, so the licence edit button takes 8.
        binding.licenceEditDateButton.setOnClickListener(new ReminderClickListener(this, 8));
        binding.insurancePickDateButton.setOnClickListener(new ReminderClickListener(this, 9));
        binding.insuranceEditDateButton.setOnClickListener(new ReminderClickListener(this, 10));

        // Codes 11 to 13 are used by the three reminder buttons, one per section.
        binding.registrationReminderButton.setOnClickListener(new ReminderClickListener(this, 11));
        binding.licenceReminderButton.setOnClickListener(new ReminderClickListener(this, 12));
        binding.insuranceReminderButton.setOnClickListener(new ReminderClickListener(this, 13));

        // Each clear button pairs a ConfirmAction with a ClickListenerWithAction; the two codes
        // differ per section, with insurance using 4 and 1.
        ConfirmAction registrationConfirm = new ConfirmAction(this, 2);
        binding.registrationClearDateButton.setOnClickListener(new ClickListenerWithAction(this, 2, registrationConfirm));
        ConfirmAction licenceConfirm = new ConfirmAction(this, 3);
        binding.licenceClearDateButton.setOnClickListener(new ClickListenerWithAction(this, 3, licenceConfirm));
        ConfirmAction insuranceConfirm = new ConfirmAction(this, 4);
        binding.insuranceClearDateButton.setOnClickListener(new ClickListenerWithAction(this, 1, insuranceConfirm));

        // Save uses code 0 of the same listener class, which no other button uses.
        binding.saveButton.setOnClickListener(new ReminderClickListener(this, 0));

        // Observers are attached last, once the binding, the Reminder fields and every click
        // listener exist.
        viewModel.formState.observe(this, new ObserverCallback(this, 0));
        viewModel.result.observe(this, new ObserverCallback(this, 1));
    }

    @Override
    public final void onBackPressed() {
        // An enabled save button means unsaved edits, so leaving is routed through a confirmation
        // instead of finishing at once.
        if(binding.saveButton.isEnabled()) {
            ConfirmAction navHome = new ConfirmAction(this, 0);
            String navHomeWarning = getString(R.string.nav_home_warning);
            String dismiss = getString(R.string.dismiss);
            String stay = getString(R.string.stay);
            // The null negative listener is replaced by ConfirmDefaults in showConfirmDialog; the
            // dismiss and stay strings fill the nsBtnText and psBtnText slots.
            showConfirmDialog(navHomeWarning, dismiss, stay, navHome, null);
        } else {
            // With no unsaved edits, the default back handling runs directly.
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dropping the binding releases the view tree; any later access to binding would throw a
        // NullPointerException.
        binding = null;
    }

    /**
     * The delayed AutoTransition on the root must start before setVisibility so that the change is
     * animated; GONE frees the space for the other sections.
     */
    public final void hideWithTransition(@NonNull View view) {
        ViewGroup transitionsContainer = binding.root;
        Transition transitionHide = new AutoTransition();
        TransitionManager.beginDelayedTransition(transitionsContainer, transitionHide);
        view.setVisibility(View.GONE);
    }

    /**
     * Same ordering as hideWithTransition, ending in VISIBLE.
     */
    public final void showWithTransition(@NonNull View view) {
        ViewGroup transitionsContainer = binding.root;
        Transition transitionShow = new AutoTransition();
        TransitionManager.beginDelayedTransition(transitionsContainer, transitionShow);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Accordion behaviour: opening a section closes any other open section and turns its chevron
     * down, while tapping an open header closes it. Any header other than registration or licence
     * is handled as insurance. Example: with licence open, tapping the registration header hides
     * licence, sets its chevron down, refreshes registration and shows it with its chevron up.
     */
    public final void toggleSection(@NonNull ConstraintLayout toggleReminder) {
        if(toggleReminder == binding.registrationHeader) {
            if(binding.registrationSection.getVisibility() == View.GONE) {
                if(binding.licenceSection.getVisibility() == View.VISIBLE) {
                    hideWithTransition(binding.licenceSection);
                    binding.licenceChevron.setImageResource(R.drawable.chevron_down);
                }
                if(binding.insuranceSection.getVisibility() == View.VISIBLE) {
                    hideWithTransition(binding.insuranceSection);
                    binding.insuranceChevron.setImageResource(R.drawable.chevron_down);
                }

                binding.registrationChevron.setImageResource(R.drawable.chevron_up);
                // The section is refreshed before it is shown, so the animation reveals the
                // current date or the placeholder layout.
                updateDateIndicator(binding.registrationSection);
                showWithTransition(binding.registrationSection);
            } else {
                // Already open: collapse it and point the chevron down.
                binding.registrationChevron.setImageResource(R.drawable.chevron_down);
                hideWithTransition(binding.registrationSection);
            }
        } else if(toggleReminder == binding.licenceHeader){
            if(binding.licenceSection.getVisibility() == View.GONE) {
                if(binding.registrationSection.getVisibility() == View.VISIBLE) {
                    hideWithTransition(binding.registrationSection);
                    binding.registrationChevron.setImageResource(R.drawable.chevron_down);
                }
                if(binding.insuranceSection.getVisibility() == View.VISIBLE) {
                    hideWithTransition(binding.insuranceSection);
                    binding.insuranceChevron.setImageResource(R.drawable.chevron_down);
                }

                binding.licenceChevron.setImageResource(R.drawable.chevron_up);
                updateDateIndicator(binding.licenceSection);
                showWithTransition(binding.licenceSection);
            } else {
                // Already open: collapse it and point the chevron down.
                binding.licenceChevron.setImageResource(R.drawable.chevron_down);
                hideWithTransition(binding.licenceSection);
            }
        } else {
            if(binding.insuranceSection.getVisibility() == View.GONE) {
                if(binding.licenceSection.getVisibility() == View.VISIBLE) {
                    hideWithTransition(binding.licenceSection);
                    binding.licenceChevron.setImageResource(R.drawable.chevron_down);
                }
                if(binding.registrationSection.getVisibility() == View.VISIBLE) {
                    hideWithTransition(binding.registrationSection);
                    binding.registrationChevron.setImageResource(R.drawable.chevron_down);
                }

                binding.insuranceChevron.setImageResource(R.drawable.chevron_up);
                updateDateIndicator(binding.insuranceSection);
                showWithTransition(binding.insuranceSection);
            }
            else {
                // Already open: collapse it and point the chevron down.
                binding.insuranceChevron.setImageResource(R.drawable.chevron_down);
                hideWithTransition(binding.insuranceSection);
            }
        }
    }

    /**
     * Clears a date to the "/" placeholder, refreshes the section passed as dateInd and marks the
     * form as changed by enabling save. updateDateIndicator picks the section by identity, so any
     * view other than the registration or licence section refreshes insurance.
     */
    public final void resetDate(TextView date, View dateInd) {
        date.setText("/");
        updateDateIndicator(dateInd);
        binding.saveButton.setEnabled(true);
    }

    /**
     * Picks the section by reference equality, with any other view meaning insurance. It restyles
     * the date, then shows the date layout when the text is longer than one character and the
     * no-date layout otherwise, so both the "/" placeholder and an empty text count as no date.
     */
    public final void updateDateIndicator(@NonNull View dateIndicator) {
        if (dateIndicator == binding.registrationSection) {
            updateDateStyle(binding.registrationDate);
            if (binding.registrationDate.length() > 1) {
                binding.registrationNoDateLayout.setVisibility(View.GONE);
                binding.registrationDateLayout.setVisibility(View.VISIBLE);
            } else {
                binding.registrationDateLayout.setVisibility(View.GONE);
                binding.registrationNoDateLayout.setVisibility(View.VISIBLE);
            }
        } else if (dateIndicator == binding.licenceSection) {
            updateDateStyle(binding.licenceDate);
            if (binding.licenceDate.length() > 1) {
                binding.licenceNoDateLayout.setVisibility(View.GONE);
                binding.licenceDateLayout.setVisibility(View.VISIBLE);
            } else {
                binding.licenceDateLayout.setVisibility(View.GONE);
                binding.licenceNoDateLayout.setVisibility(View.VISIBLE);
            }
        } else {
            updateDateStyle(binding.insuranceDate);
            if (binding.insuranceDate.length() > 1) {
                binding.insuranceNoDateLayout.setVisibility(View.GONE);
                binding.insuranceDateLayout.setVisibility(View.VISIBLE);
            } else {
                binding.insuranceDateLayout.setVisibility(View.GONE);
                binding.insuranceNoDateLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Each date gets one of four outcomes: expired (red, expired indicator), expiring (orange,
     * expiring indicator), a date with no warning (accent colour) or no date (accent colour); both
     * indicators are hidden in the last two. Any TextView other than the registration and licence
     * dates is styled as insurance.
     */
    public final void updateDateStyle(TextView date) {
        if (date == binding.registrationDate) {
            // The length check comes first, so the Reminder and date parsing are used only when a
            // date is present; getExpiryState may run twice, once for each branch test.
            if (date.length() > 1 && getExpiryState(getReminderDays(registrationReminder), binding.registrationDate.getText().toString()) == 1) {
                binding.registrationExpiredIndicator.setVisibility(View.VISIBLE);
                binding.registrationExpiringIndicator.setVisibility(View.GONE);
                binding.registrationDate.setTextColor(ContextCompat.getColor(this, R.color.reminder_red));
            } else if (date.length() > 1 && getExpiryState(getReminderDays(registrationReminder), binding.registrationDate.getText().toString()) == 2) {
                binding.registrationExpiringIndicator.setVisibility(View.VISIBLE);
                binding.registrationExpiredIndicator.setVisibility(View.GONE);
                binding.registrationDate.setTextColor(ContextCompat.getColor(this, R.color.reminder_orange));
            } else if (date.length() > 1) {
                // A date with no warning: the reminder is off, or the expiry lies further away
                // than the reminder window.
                binding.registrationExpiredIndicator.setVisibility(View.GONE);
                binding.registrationExpiringIndicator.setVisibility(View.GONE);
                binding.registrationDate.setTextColor(ContextCompat.getColor(this, R.color.light_accent));
            } else {
                binding.registrationExpiredIndicator.setVisibility(View.GONE);
                binding.registrationExpiringIndicator.setVisibility(View.GONE);
                binding.registrationDate.setTextColor(ContextCompat.getColor(this, R.color.light_accent));
            }
        } else if (date == binding.licenceDate) {
            if (date.length() > 1 && getExpiryState(getReminderDays(licenceReminder), binding.licenceDate.getText().toString()) == 1) {
                binding.licenceExpiredIndicator.setVisibility(View.VISIBLE);
                binding.licenceExpiringIndicator.setVisibility(View.GONE);
                binding.licenceDate.setTextColor(ContextCompat.getColor(this, R.color.reminder_red));
            } else if (date.length() > 1 && getExpiryState(getReminderDays(licenceReminder), binding.licenceDate.getText().toString()) == 2) {
                binding.licenceExpiringIndicator.setVisibility(View.VISIBLE);
                binding.licenceExpiredIndicator.setVisibility(View.GONE);
                binding.licenceDate.setTextColor(ContextCompat.getColor(this, R.color.reminder_orange));
            } else if (date.length() > 1) {
                binding.licenceExpiredIndicator.setVisibility(View.GONE);
                binding.licenceExpiringIndicator.setVisibility(View.GONE);
                binding.licenceDate.setTextColor(ContextCompat.getColor(this, R.color.light_accent));
            } else {
                binding.licenceExpiredIndicator.setVisibility(View.GONE);
                binding.licenceExpiringIndicator.setVisibility(View.GONE);
                binding.licenceDate.setTextColor(ContextCompat.getColor(this, R.color.light_accent));
            }
        } else {
            if (date.length() > 1 && getExpiryState(getReminderDays(insuranceReminder), binding.insuranceDate.getText().toString()) == 1) {
                binding.insuranceExpiredIndicator.setVisibility(View.VISIBLE);
                binding.insuranceExpiringIndicator.setVisibility(View.GONE);
                binding.insuranceDate.setTextColor(ContextCompat.getColor(this, R.color.reminder_red));
            } else if (date.length() > 1 && getExpiryState(getReminderDays(insuranceReminder), binding.insuranceDate.getText().toString()) == 2) {
                binding.insuranceExpiringIndicator.setVisibility(View.VISIBLE);
                binding.insuranceExpiredIndicator.setVisibility(View.GONE);
                binding.insuranceDate.setTextColor(ContextCompat.getColor(this, R.color.reminder_orange));
            } else if (date.length() > 1) {
                binding.insuranceExpiredIndicator.setVisibility(View.GONE);
                binding.insuranceExpiringIndicator.setVisibility(View.GONE);
                binding.insuranceDate.setTextColor(ContextCompat.getColor(this, R.color.light_accent));
            } else {
                binding.insuranceExpiredIndicator.setVisibility(View.GONE);
                binding.insuranceExpiringIndicator.setVisibility(View.GONE);
                binding.insuranceDate.setTextColor(ContextCompat.getColor(this, R.color.light_accent));
            }
        }
    }

    /**
     * Maps a Reminder to a warning window in days, testing month, then two weeks, then one week,
     * so the first flag set wins: month and one week together give 30. No flag gives 0, which
     * turns warnings off in getExpiryState. product must not be null.
     */
    public static int getReminderDays(Reminders.Reminder product) {
        if (product.isMonth()) {
            return 30;
        } else if (product.isTwoWeeks()) {
            return 14;
        } else if (product.isOneWeek()) {
            return 7;
        } else {
            return 0;
        }
    }

    /**
     * Returns 0 for no warning, 1 for expired and 2 for expiring within trackTime days. Days left
     * are the whole-hour gap to the parsed date divided by 24 and rounded up. Example: a date that
     * starts at local midnight tomorrow, seen at 10:00 today, is 14 hours away; 14/24 ≈ 0.58
     * rounds up to 1, so with trackTime 7 the result is 2. At 10:00 on the expiry day the gap is
     * -10 hours; -0.42 rounds up to 0, which is below 1, so the result is 1.
     */
    public static int getExpiryState(int trackTime, String carProperty) {
        // Same pattern as the dates shown, trailing dot included; parsing in the default zone
        // places the date at local midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy.", Locale.getDefault());
        try {
            Date currDate = new Date();
            Date regDate = sdf.parse(carProperty);
            // Stays -1 if parsing yields null, which counts as expired unless trackTime is 0.
            int timeRemaining = -1;
            if (regDate != null) {
                long timeInMillis = regDate.getTime() - currDate.getTime();
                // toHours drops leftover minutes, so the gap is measured in whole hours before
                // dividing.
                double timesContained = TimeUnit.MILLISECONDS.toHours(timeInMillis) / 24.0;
                // ceil already gives a whole number; the round and casts only turn it into an int.
                timeRemaining = (int) Math.round((double) (int) Math.ceil(timesContained));
            }

            // A trackTime of 0 disables warnings before the remaining days are checked, even for
            // past dates.
            if (trackTime == 0) {
                return 0; //No reminder
            } else if (timeRemaining < 1) {
                return 1; //Expired
            } else if (timeRemaining <= trackTime) {
                return 2; //Expires soon
            }
        } catch (ParseException e) {
            // An unparsable date counts as no reminder
        }
        return INITIAL_STATE; //No reminder
    }

    /**
     * Opens a Material date picker for one section. A parsable currDate becomes the initial
     * selection; otherwise the current time is used. The listeners attached depend on whether
     * currDate parsed, and each of them receives date and dateInd so a result can be tied to the
     * right section.
     */
    public final void showDatePicker(@NonNull String title, String currDate, View dateInd, TextView date) {
        //Default config
        String dateFormat = "dd.MM.yyyy.";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        SingleDateSelector dateSelector = new SingleDateSelector();
        // Today's millis come from UtcCalendars and seed the validator placed in the constraints.
        long today = UtcCalendars.getTodayCalendar().getTimeInMillis();
        com.google.android.material.datepicker.d_2 dateValidator = new com.google.android.material.datepicker.d_2(today);

        //Builds the constraints for the date picker
        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        constraintsBuilder.a = CalendarConstraints.Builder.e;
        constraintsBuilder.b = CalendarConstraints.Builder.f;
        constraintsBuilder.d = dateValidator;
        CalendarConstraints constraints = constraintsBuilder.a();

        //Parses current date
        Long init = Calendar.getInstance().getTimeInMillis();
        // Stays null when currDate is null or unparsable, and that null decides which listener
        // pair is attached below.
        Date userDate = null;

        //Date validation
        if (currDate != null) {
            try {
                userDate = sdf.parse(currDate);
                if (userDate != null) {
                    // The parsed date is local midnight; adding the zone offset turns it into
                    // midnight UTC of the same day. Example: in UTC+2 a day D parses to 22:00 UTC
                    // of the day before, and the 2-hour offset moves it to 00:00 UTC of D.
                    init = userDate.getTime() + TimeZone.getDefault().getOffset(userDate.getTime());
                }
            } catch (ParseException e) {
                // A parse failure is only logged; init keeps the current time and userDate stays
                // null.
                Logger.log("MY_CAR_ACTIVITY");
            }
        }

        //Inits the fragment and calendar
        dateSelector.o = UtcCalendars.canonicalDay(init);
        MaterialDatePicker<Long> datePicker = new MaterialDatePicker<>();
        Bundle arguments = new Bundle();
        // Theme, selector, constraints, title and input mode go into the picker's arguments under
        // string keys; the title is passed both as a resource id and as text.
        arguments.putInt("OVERRIDE_THEME_RES_ID", 2131886764);
        arguments.putParcelable("DATE_SELECTOR_KEY", dateSelector);
        arguments.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
        arguments.putInt("TITLE_TEXT_RES_ID_KEY", 2131820939);
        arguments.putCharSequence("TITLE_TEXT_KEY", title);
        arguments.putInt("INPUT_MODE_KEY", 0);
        datePicker.V(arguments);

        //Listeners
        datePicker.C0.add(new DateSelectedListener(this, sdf, date, dateInd));
        // The date-selected listener added just above gets the same dd.MM.yyyy. formatter used for
        // parsing here; the two collections below take the remaining listeners.
        AbstractCollection postClickListeners = datePicker.D0;
        AbstractCollection postCancelListeners = datePicker.E0;

        // With a parsed date both listeners also receive userDate; otherwise the Empty variants
        // get only the picker and the targets.
        if (userDate != null) {
            //Listeners with current date
            postCancelListeners.add(new ExistingDateCancelListener(this, datePicker, userDate, date, dateInd));
            postClickListeners.add(new ExistingDateNegativeListener(this, datePicker, userDate, date, dateInd));
        } else {
            //Listeners without current date
            postCancelListeners.add(new EmptyDateCancelListener(this, datePicker, date, dateInd));
            postClickListeners.add(new EmptyDateNegativeListener(this, datePicker, date, dateInd));
        }

        //Shows the date picker
        datePicker.c0(getSupportFragmentManager(), datePicker.toString());
    }

    /**
     * Compares the picked day with currDate, or with today when currDate is null, as dd.MM.yyyy.
     * strings. A different day opens a confirmation whose positive listener is a DismissAction on
     * the picker and whose negative listener is a DateChangeListener carrying the new date string;
     * the same day skips the prompt.
     */
    public final void confirmDateChange(MaterialDatePicker<Long> datePicker, Date currDate, TextView date, View dateInd) {
        String dateFormat = "dd.MM.yyyy.";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());

        SimpleDateFormat utcSdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        // The selection is formatted in UTC, the counterpart of the offset added in
        // showDatePicker, so the string names the day held in UTC.
        utcSdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String newDate = utcSdf.format(datePicker.H0.o);
        String dateString;
        if (currDate == null) {
            // Today or currDate is formatted in the default zone, matching how currDate was
            // parsed.
            dateString = sdf.format(Calendar.getInstance().getTimeInMillis());
        } else {
            dateString = sdf.format(currDate);
        }

        // Comparing the formatted strings compares whole days, ignoring time of day.
        if (!Objects.equals(newDate, dateString)) {
            ConfirmListener positive = new DismissAction(5, datePicker);
            CancelListener cancel = new DateChangeListener(this, date, newDate, dateInd);
            String noticeChangeDate = getString(R.string.notice_change_date);
            String dismiss = getString(R.string.dismiss);
            String update = getString(R.string.update);
            showConfirmDialog(noticeChangeDate, dismiss, update, positive, cancel);
        } else {
            datePicker.Y(false, false);
        }
    }

    /**
     * Builds a ConfirmDialog and fills both listener slots before show, putting a ConfirmDefaults
     * bound to the dialog in place of any null listener, so no slot is null once shown. nsBtnText
     * and psBtnText are the button labels; the fifth constructor argument is always null here.
     */
    public final void showConfirmDialog(String message, String nsBtnText, String psBtnText, ConfirmListener positive, CancelListener negative) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this, message, nsBtnText, psBtnText, null);

        if (positive == null) {
            confirmDialog.confirmListener = new ConfirmDefaults(confirmDialog);
        } else {
            confirmDialog.confirmListener = positive;
        }

        if (negative == null) {
            confirmDialog.cancelListener = new ConfirmDefaults(confirmDialog);
        } else {
            confirmDialog.cancelListener = negative;
        }

        confirmDialog.show();
    }

    /**
     * Opens a ReminderDialog with dialogId and a new Reminder built from the stored one for the
     * chosen document. The stored field for that document must be set, since it is passed straight
     * to the Reminder constructor.
     */
    public final void showReminderDialog(int dialogId) {
        Reminders.Reminder product;
        // 0: registration, 1: licence, otherwise insurance
        switch (ReminderKind.ordinal(dialogId)) {
            case 0:
                product = new Reminders.Reminder(registrationReminder);
                break;
            case 1:
                product = new Reminders.Reminder(licenceReminder);
                break;
            default:
                product = new Reminders.Reminder(insuranceReminder);
                break;
        }

        ReminderDialog pickerDialog = new ReminderDialog(this, this, product, dialogId);
        pickerDialog.show();
    }

    /**
     * Bridge for callSuperOnBackPressed: a static method cannot call super, and calling
     * onBackPressed here would run the unsaved-changes check again.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
