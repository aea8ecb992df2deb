/*
 * Shows the screen for a failed payment. onCreate reads the message, the IPS flag, the origin
 * screen name, the unwrapped fueling data and the VAT-bill flag from the intent extras, then picks
 * which title, hint and buttons to show. Button taps go to PaymentClickListener with indexes 0 to
 * 2. The view model's negative and positive redirect LiveData go to UnsuccessfulPaymentObserver.
 * The component manager is built lazily behind a lock, baseOnCreate runs before any view model is
 * requested, and onDestroy drops the creation extras handed to the saved state holder.
 */
package eu.lorvetro.nisgodrive.activities;

import E.o_2;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import b5.k_2;

import base.BaseActivity;

import bindings.UnsuccessfulPaymentBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.models.FuelingEndedData;

import listeners.ActivityCallback;
import listeners.PaymentClickListener;
import listeners.UnsuccessfulPaymentObserver;

import org.parceler.Parcels;

import s6.b_2;

import viewmodels.UnsuccessfulPaymentViewModel;

public class UnsuccessfulPaymentActivity extends BaseActivity implements b_2 {
    public k_2 savedStateHolder;
    /**
     * Volatile, so a reference written inside the synchronized block in componentManager() is seen
     * fully built by threads that read it without taking the lock.
     */
    public volatile q6.b_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public @Nullable
    FuelingEndedData fuelingData = null;
    public @Nullable String message;
    /**
     * Stays false when the intent carries no extras, so the check in onCreate then takes the
     * non-IPS layout.
     */
    public @Nullable Boolean ipsTransaction = false;
    public @Nullable String activityFrom;
    public boolean issueVatBill = false;

    public UnsuccessfulPaymentBinding binding;
    public UnsuccessfulPaymentViewModel viewModel;

    public UnsuccessfulPaymentActivity() {
        addOnContextAvailableListener(new ActivityCallback(this, 7));
        o_2.a(App.context, 2131230736);
    }

    @Override
    public final Object b() {
        // Delegates to the component manager, which componentManager() creates on first use.
        return componentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory, so the ViewModelProvider(this)
        // call in onCreate is served through it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // lazily creates the component manager under a lock
    public final q6.b_2 componentManager() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner one stops two threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new q6.b_2((Activity) this);
                }
            }
        }
        return componentManager;
    }

    // hands the creation extras to the saved state holder
    public final void baseOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the application does not implement b_2, savedStateHolder stays null, and onDestroy
        // allows for that.
        if (getApplication() instanceof b_2) {
            savedStateHolder = componentManager().c();
            if (savedStateHolder.o()) {
                savedStateHolder.p = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs super.onCreate and sets up the holder before the view model is requested below.
        baseOnCreate(savedInstanceState);

        // init view model
        viewModel =
                new ViewModelProvider(this).get(UnsuccessfulPaymentViewModel.class);

        // inflate the binding
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_unsuccessful_payment, null, false);
        setContentView(binding.getRoot());

        // init extras
        if (getIntent() != null && getIntent().getExtras() != null) {
            message = getIntent().getExtras().getString("message");
            // Defaults to false when the key is absent.
            ipsTransaction = getIntent().getExtras().getBoolean("ips_transaction", false);
            activityFrom = getIntent().getExtras().getString("activityFrom");
            fuelingData = (FuelingEndedData) Parcels.unwrap(getIntent().getExtras().getParcelable("fuelingData"));
            // Read through getBooleanExtra on the intent rather than the extras bundle used above;
            // both look in the same extras.
            issueVatBill = getIntent().getBooleanExtra("issueVatBill", false);
            // Only set when extras exist; otherwise messageView keeps its layout text.
            binding.messageView.setText(message);
        }

        // prevent the screen from turning off
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // set the listeners
        binding.primaryButton.setOnClickListener(new PaymentClickListener(this, 0));
        binding.secondaryButton.setOnClickListener(new PaymentClickListener(this, 1));

        // IPS failures replace both buttons with the tertiary one and use the IPS title.
        if (ipsTransaction) {
            // changes layout for ips transaction
            binding.titleView.setText(R.string.ips_failure);
            binding.primaryButton.setVisibility(View.GONE);
            binding.secondaryButton.setVisibility(View.GONE);
            binding.tertiaryButton.setVisibility(View.VISIBLE);
            binding.tertiaryButton.setOnClickListener(new PaymentClickListener(this, 2));
        } else {
            // The match is case-insensitive here but exact below, so an origin of
            // "prepaidactivity" hides the secondary button yet keeps the default hint and title.
            if (activityFrom != null && (activityFrom.equalsIgnoreCase("PrepaidActivity") || activityFrom.equalsIgnoreCase("StartFuelingActivity"))) {
                binding.secondaryButton.setVisibility(View.GONE);
            }

            if (activityFrom != null && activityFrom.equals("PrepaidActivity")) {
                binding.hintView.setText(getResources().getString(R.string.payment_insufficient_funds));
                String title;
                title = getString(R.string.payment_failure_title_prepaid);

                // Html.fromHtml lets markup in the string resource render as styled text.
                binding.titleView.setText(Html.fromHtml(title));
            }
        }

        // subscribe on the view model
        viewModel.negativeRedirect.observe(this, new UnsuccessfulPaymentObserver(this, 0));
        viewModel.positiveRedirect.observe(this, new UnsuccessfulPaymentObserver(this, 1));
    }

    @Override
    public final void onBackPressed() { }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        k_2 holder = savedStateHolder;
        if (holder != null) {
            // Drops the reference to the creation extras once the activity is gone.
            holder.p = null;
        }
    }
}
