/*
 * Shows the summary of a finished fueling (liter price, fuel amount, total, discount and location)
 * with the chosen payment option, then sends the user on to the receipt, failure or
 * new-reservation screen. onCreate takes the fueling data from the intent, or else from a cached
 * copy in preferences, formats the numbers and subscribes to the view model's observable fields.
 * Every change of payment option goes through updatePaymentDisplay, which may replace the prices
 * with those of a matching card discount rule. onResume starts a polling timer and requests fresh
 * fueling data once per resume, and onPause stops the timer and resets that guard.
 */
package eu.lorvetro.nisgodrive.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import databinding.ActivityFuelingEndedBinding;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.dto.startFuelingResponse.DiscountedRules;
import eu.lorvetro.nisgodrive.data.models.FuelingEndedData;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.BankDto;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.PaymentOption;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Timer;

import listeners.PaymentOptionListener;

import logging.DebugLog;

import payments.CardDto;
import payments.PendingPayment;

import polling.PollingState;

import storage.PreferencesManager;

import timers.PollingTimerTask;

import ui.SnackbarUtils;

import utils.DisplayUtils;

import viewmodels.FuelingEndedViewModel;

import y.m_2;

import za.i0_2;

public class FuelingEndedActivity extends BaseActivity implements PaymentOptionListener {

    /**
     * Created anew in each onResume and cancelled in onPause, because a cancelled java.util.Timer
     * cannot schedule further tasks.
     */
    public Timer timer;

    public final Handler handler = new Handler();

    /**
     * Comes from the intent extra, or else from the cache. When it is null the price fields are
     * never filled and the requestingFuelingData observer disables the controls.
     */
    public FuelingEndedData fuelingData = null;
    /**
     * Its runtime type, CardDto or BankDto, decides which of the two layouts updatePaymentDisplay
     * shows.
     */
    public PaymentOption selectedPaymentOption = null;
    public PendingPayment pendingPayment = null;

    public PollingState pollingState = null;

    public FuelingEndedViewModel viewModel;

    public ActivityFuelingEndedBinding binding;
    public PreferencesManager preferences;

    /**
     * Parsed from the "cachedIpsFuelingData" preference in onCreate, and again in onResume while
     * it is still null.
     */
    public FuelingEndedData cachedFuelingData = null;

    /**
     * Holds the formatted total, such as "1.234,50 RSD". A matching card rule in
     * updatePaymentDisplay overwrites it.
     */
    public String totalPrice;
    public Double ruleDiscountPrice;
    public Double ruleTotalPrice;
    /**
     * Set only when a discount rule matches the selected card and reset on every card render. The
     * go-again button forwards it only while it is non-null.
     */
    public Integer ruleId;
    /**
     * The raw discount string read in onCreate. updatePaymentDisplay formats it, turning an empty
     * value into "0".
     */
    public String realizedDiscount;
    /**
     * Derived from the card names of the discount rules and read by showCardNameToast. It stays
     * null until a rule with a card name has been seen.
     */
    public String cardType;

    /**
     * Keeps onResume from sending more than one fueling data request before the next onPause
     * resets it.
     */
    public boolean dataRequested = false;

    public static final int DEFAULT_FLAG = 0;

    public FuelingEndedActivity() {
        super(0);
    }

    /**
     * Called through PaymentOptionListener. It stores the choice and redraws at once, so the
     * prices follow the newly selected option.
     */
    @Override
    public final void onPaymentOptionSelected(PaymentOption paymentOption) {
        selectedPaymentOption = paymentOption;
        updatePaymentDisplay();
    }

    /**
     * Renders the selected option. For a card it recomputes the prices from fuelingData, which may
     * pick up that card's discount rule, and for a bank it shows the name and the legal or
     * personal label.
     */
    public final void updatePaymentDisplay(){

        if (selectedPaymentOption instanceof CardDto) { // card

            binding.cardLayout.setVisibility(View.VISIBLE);
            binding.bankLayout.setVisibility(View.INVISIBLE);

            CardDto cardInfo = (CardDto) selectedPaymentOption;
            String cName = cardInfo.brand;
            String cNumber = cardInfo.number;
            DebugLog.log("formatDebug");
            // Cleared first so that a rule matched for a card shown earlier is not carried into
            // the go-again intent.
            ruleId = null;

            if (fuelingData != null) {
                // A German number format uses a comma for decimals and a dot for grouping, with
                // exactly two decimals, so 1234.5 is shown as "1.234,50".
                NumberFormat df = NumberFormat.getNumberInstance(Locale.GERMAN);
                df.setMinimumFractionDigits(2);
                df.setMaximumFractionDigits(2);
                String lPrice = fuelingData.getLiterPrice();
                // The unit suffix is cut off before parsing: "185.5 RSD/l" becomes "185.5" and
                // then "185,50 RSD/l". If parsing fails, the stripped raw text is shown.
                if (lPrice.contains("RSD/l"))
                    lPrice = lPrice.substring(0, lPrice.indexOf("RSD/l")).trim();
                try {
                    lPrice = df.format(Float.parseFloat(lPrice)) + " RSD/l";
                    binding.literPriceText.setText(lPrice);
                } catch (Exception ignored) {
                    binding.literPriceText.setText(lPrice);
                }

                // Resets the discounted liter price to the base price, so only a rule matched
                // below can change it.
                fuelingData.setNewLiterPrice(fuelingData.getLiterPrice());

                totalPrice = fuelingData.getTotalPrice();
                if (totalPrice.contains("RSD"))
                    totalPrice = totalPrice.substring(0, totalPrice.indexOf("RSD")).trim();
                try {
                    totalPrice = df.format(Float.parseFloat(totalPrice)) + " RSD";
                    binding.totalPriceText.setText(totalPrice);
                } catch (Exception ignored) {
                    binding.totalPriceText.setText(totalPrice);
                }

                // A value that already contains "RSD" is kept as it is. Any other value is parsed
                // and formatted, so "" becomes "0,00 RSD".
                String discountNumbers = realizedDiscount;
                if (realizedDiscount.contains("RSD"))
                    discountNumbers = realizedDiscount;
                else {
                    if(discountNumbers.isEmpty()) {
                        realizedDiscount = "0";
                        discountNumbers = "0";
                    }
                    discountNumbers = df.format(Float.parseFloat(discountNumbers)) + " RSD";
                }

                // Each rule that has a card name sets cardType. After the loop it therefore
                // reflects the matching rule, or else the last named rule. A name that contains
                // none of the four listed fragments maps to "AMEX".
                List<DiscountedRules> discountedRules = fuelingData.getDiscountedRules();
                if (discountedRules != null) {
                    for (DiscountedRules dr : discountedRules) {
                        if (dr.getCardName() == null)
                            continue;
                        if (dr.getCardName().contains("VISA"))
                            cardType = "VISA";
                        else if (dr.getCardName().contains("MAST"))
                            cardType = "MASTERCARD";
                        else if (dr.getCardName().contains("DINA"))
                            cardType = "DINA";
                        else if (dr.getCardName().contains("SNNP"))
                            cardType = "SNNP";
                        else
                            cardType = "AMEX";

                        // A rule matches when its card name, without its first character, contains
                        // the first four characters of the card brand. For example, the rule
                        // "*VISA GOLD" matches the brand "VISA".
                        if (dr.getCardName().substring(1).contains(cName.substring(0, 4))) {
                            // if there is a rule for this card
                            ruleId = dr.getRuleId();
                            ruleDiscountPrice = dr.getRuleDiscountPrice();
                            ruleTotalPrice = dr.getTotalPrice();
                            String newLiterPrice = df.format(ruleDiscountPrice) + " RSD/l";
                            binding.literPriceText.setText(newLiterPrice);
                            fuelingData.setNewLiterPrice(newLiterPrice);

                            // ruleTotalPrice is a Double, so the concatenation gives text like
                            // "1234.5", which is then formatted as "1.234,50 RSD". If formatting
                            // fails, the discount keeps its base value.
                            totalPrice = ruleTotalPrice + "";
                            if (totalPrice.contains("RSD"))
                                totalPrice = totalPrice.substring(0, totalPrice.indexOf("RSD")).trim();
                            try {
                                totalPrice = df.format(Float.parseFloat(totalPrice)) + " RSD";
                                binding.totalPriceText.setText(totalPrice);

                                discountNumbers = df.format(dr.getRealizedDiscount()) + " RSD";
                            } catch (Exception ignored) {
                                binding.totalPriceText.setText(totalPrice);
                            }
                            // The first matching rule wins, and later rules are neither checked
                            // nor used for cardType.
                            break;
                        }
                    }
                }
                // The formatted discount is stored back into fuelingData, so the intents built
                // later carry the same text the screen shows.
                fuelingData.setRealizedDiscount(discountNumbers);
                binding.realizedDiscountText.setText(discountNumbers);
            }

            // The brand selects the card background and the colour of the number. SNNP cards also
            // mask the number down to its last four digits, so "1234567812345678" shows as "****
            // 5678".
            switch (cName) {
                case "VISA":
                    binding.cardLayout.setBackgroundResource(R.drawable.card_background_visa);
                    binding.cardNumberText.setTextColor(D.b_2.a(this, android.R.color.background_light));
                    break;
                case "MASTERCARD":
                    binding.cardLayout.setBackgroundResource(R.drawable.card_background_mastercard);
                    binding.cardNumberText.setTextColor(D.b_2.a(this, android.R.color.background_light));
                    break;
                case "DINA":
                    binding.cardLayout.setBackgroundResource(R.drawable.card_background_dina);
                    binding.cardNumberText.setTextColor(D.b_2.a(this, R.color.card_number_dark));
                    break;
                case "AMEX":
                    binding.cardLayout.setBackgroundResource(R.drawable.card_background_amex);
                    binding.cardNumberText.setTextColor(D.b_2.a(this, android.R.color.background_light));
                    break;
                case "SNNP":
                    binding.cardLayout.setBackgroundResource(R.drawable.card_background_snnp);
                    binding.cardNumberText.setTextColor(D.b_2.a(this, R.color.card_number_dark));
                    cNumber = "**** " + cNumber.substring(cNumber.length() - 4);
                    break;
                default:
                    binding.cardLayout.setBackgroundResource(2131165430);
                    binding.cardNumberText.setTextColor(D.b_2.a(this, R.color.card_number_dark));
                    break;
            }

            binding.cardNumberText.setText(cNumber);

        } else if (selectedPaymentOption instanceof BankDto) { // banking

            // The two layouts swap visibility, so only the layout for the current option type is
            // shown.
            binding.cardLayout.setVisibility(View.INVISIBLE);
            binding.bankLayout.setVisibility(View.VISIBLE);

            BankDto bankInfo = (BankDto) selectedPaymentOption;
            binding.bankNameText.setText(bankInfo.getName());

            // The legal flag selects which of two string resources labels the bank type.
            if (bankInfo.isLegal())
                binding.bankTypeText.setText(2131821042);
            else
                binding.bankTypeText.setText(2131820817);
        }
    }

    /**
     * Opens the failure screen with the message, the transaction flag, this screen's name, the VAT
     * bill choice and the fueling data. finish() then removes this screen from the back stack.
     */
    public final void openUnsuccessfulPayment(String text, boolean socketTransaction) {
        getWindow().clearFlags(16);

        Intent intent = new Intent(FuelingEndedActivity.this, UnsuccessfulPaymentActivity.class);
        intent.putExtra("message", text);
        intent.putExtra("ips_transaction", socketTransaction);
        intent.putExtra("activityFrom", "FuelingEndedActivity");
        intent.putExtra("issueVatBill", viewModel.issueVatBill);
        intent.putExtra("fuelingData", i0_2.b(fuelingData));

        startActivity(intent);
        finish();
    }

    /**
     * Does nothing until updatePaymentDisplay has derived a card type. Otherwise it shows a
     * snackbar with the type between two resource strings.
     */
    public final void showCardNameToast(){
        if(cardType != null)
            SnackbarUtils.show(this, getResources().getString(2131820791) + " " + cardType + " " + getResources().getString(2131820792), binding.contentLayout);
    }

    /**
     * The on-screen back button also calls this method, so it has no effect either.
     */
    @Override
    public final void onBackPressed() {
        // back navigation is disabled on this screen
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(FuelingEndedViewModel.class);

        binding = ActivityFuelingEndedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing or unparsable cache is only logged, and cachedFuelingData then stays null.
        try {
            String cachedIpsFuelingString = (String) preferences.get("", "cachedIpsFuelingData");
            cachedFuelingData = FuelingEndedData.fromString(cachedIpsFuelingString);
        } catch (Exception Ignored) {
            Ignored.printStackTrace();
        }

        FuelingEndedData fuelingEndedData = null;
        try {
            // Any failure here, such as no extras or an unexpected type, leaves the local value
            // null, and the cache is used instead.
            fuelingEndedData = (FuelingEndedData) i0_2.a(getIntent().getExtras().getParcelable("fuelingData"));
        } catch (Exception Ignored) {}

        if (fuelingEndedData != null)
            fuelingData = fuelingEndedData;
        else
            fuelingData = cachedFuelingData;

        if (fuelingData != null) {

            NumberFormat df = NumberFormat.getNumberInstance(Locale.GERMAN);
            df.setMinimumFractionDigits(2);
            df.setMaximumFractionDigits(2);

            Objects.toString(fuelingData);
            DebugLog.log("socketDebug");
            // When the user chose to be asked every time, the choice passed in the intent is used,
            // with false as the default. Otherwise a stored company turns the VAT bill on. With
            // neither, the view model keeps its current value.
            if((Boolean) preferences.get(false, "pibAskMeEveryTime"))
                viewModel.issueVatBill = getIntent()
                        .getBooleanExtra("issueVatBill", false);
            else if (!((String) preferences.get("", "pibCompany")).isEmpty() && !(Boolean) preferences.get(false, "pibAskMeEveryTime"))
                viewModel.issueVatBill = true;

            String lPrice = fuelingData.getLiterPrice();
            if (lPrice.contains("RSD/l"))
                lPrice = lPrice.substring(0, lPrice.indexOf("RSD/l")).trim();
            try {
                lPrice = df.format(Float.parseFloat(lPrice)) + " RSD/l";
                binding.literPriceText.setText(lPrice);
            } catch (Exception ignored) {
                binding.literPriceText.setText(lPrice);
            }
            // Starts from the base price, because updatePaymentDisplay replaces it only when a
            // card rule matches.
            fuelingData.setNewLiterPrice(fuelingData.getLiterPrice());

            String fuelType = fuelingData.getFuelType();
            binding.fuelTypeText.setText(fuelType);

            // The amount is cut at its first "l", so "40.25 l" becomes "40,25 l".
            String fuelQuantity = fuelingData.getFuelAmount();
            if (fuelQuantity.contains("l"))
                fuelQuantity = fuelQuantity.substring(0, fuelQuantity.indexOf("l")).trim();
            try {
                fuelQuantity = df.format(Float.parseFloat(fuelQuantity)) + " l";
                binding.fuelAmountText.setText(fuelQuantity);
            } catch (Exception ignored) {
                binding.fuelAmountText.setText(fuelQuantity);
            }

            // Kept unformatted here because updatePaymentDisplay formats it, which may use a card
            // rule's discount instead.
            realizedDiscount = fuelingData.getRealizedDiscount();

            totalPrice = fuelingData.getTotalPrice();
            if (totalPrice.contains("RSD"))
                totalPrice = totalPrice.substring(0, totalPrice.indexOf("RSD")).trim();
            try {
                totalPrice = df.format(Float.parseFloat(totalPrice)) + " RSD";
                binding.totalPriceText.setText(totalPrice);
            } catch (Exception ignored) {
                binding.totalPriceText.setText(totalPrice);
            }

            // A cached bank is shown at once. Without one, the screen waits for the view model and
            // shows each non-null bank it delivers.
            BankDto cachedMBanking = null;
            try {
                String cachedIpsBankingString = (String) preferences.get("", "cachedIpsMBanking");
                cachedMBanking = BankDto.Companion.fromString(cachedIpsBankingString);
            } catch (Exception Ignored) {
                Ignored.printStackTrace();
            }

            if(cachedMBanking == null)
                viewModel.bankPayment.e(this, bank -> {
                    if(bank != null) {
                        selectedPaymentOption = bank;
                        updatePaymentDisplay();
                    }
                });
            else {
                selectedPaymentOption = cachedMBanking;
                updatePaymentDisplay();
            }

            // The label is captured once, so each count update replaces the suffix instead of
            // stacking it, for example "Go again (3)".
            String goAgainLabel = binding.goAgainButton.getText().toString();
            viewModel.pumpQueue.getCarCount().e(this, numberOfCars -> {
                if(numberOfCars > 0)
                    binding.goAgainButton.setText(goAgainLabel + " (" + numberOfCars + ")");
                else
                    binding.goAgainButton.setText(goAgainLabel);
            });
            String address = fuelingData.getLocation();
            binding.locationText.setText(address);
            viewModel.statusUpdates.e(this, status -> {
            });
        }

        // This runs even without fueling data and works on whatever text the view holds. "Main
        // Street 12, Belgrade" is longer than 16 characters, so it becomes "Main Street 12" and "
        // Belgrade" on two lines.
        String carPark = binding.locationText.getText().toString();
        if(carPark.length() > 16 && carPark.contains(",")){
            // split a long location into two lines at the first comma
            carPark = carPark.substring(0, carPark.indexOf(",")) + "\n" + carPark.substring(carPark.indexOf(",") + 1);
            binding.locationText.setText(carPark);

            m_2 constraintSet = new m_2();
            constraintSet.b(binding.locationLayout.getId(), 3, binding.detailsLayout.getId(), DisplayUtils.dpToPx(20f));
            constraintSet.b(binding.locationLayout.getId(), 4, 0, DisplayUtils.dpToPx(48f));
        }

        getWindow().addFlags(128);

        // Pump information can change the displayed option's prices, so the screen re-renders and
        // then shows the card type message.
        viewModel.pumpInfo.e(this, pumpInfo -> {
            updatePaymentDisplay();
            showCardNameToast();
        });

        // Pipe characters in the message are shown as semicolons. Error and dialog messages below
        // get the same treatment.
        viewModel.cardChangeMessage.e(this, message -> {
            message = message.replace("|",";");

            new AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton("OK", (dialog, which) -> {

                    })
                    .show();
        });

        // Goes straight to the receipt screen with both the fueling data and the transaction and
        // finishes this screen.
        viewModel.successfulTransaction.e(this, transactionInfo -> {
            Intent intent = new Intent(FuelingEndedActivity.this, PrintReceiptActivity.class);
            intent.putExtra("fuelingData", i0_2.b(fuelingData));
            intent.putExtra("transactionInfo", i0_2.b(transactionInfo));
            startActivity(intent);
            finish();
        });

        // Three states: without fueling data everything is disabled and no progress is shown,
        // during a request progress is shown and the controls are disabled, and afterwards they
        // are enabled again. The binding check guards against emissions that arrive before
        // inflation.
        viewModel.requestingFuelingData.e(this, isRequestingFuelingData -> {

            if(binding == null)
                return;
            if (fuelingData == null) {
                binding.progressBar.setVisibility(View.GONE);
                binding.cancelButton.setVisibility(View.VISIBLE);
                binding.cancelButton.setEnabled(false);
                binding.goAgainButton.setEnabled(false);
                binding.bankLayout.setEnabled(false);
                binding.cardLayout.setEnabled(false);
                binding.carParkButton.setEnabled(false);
            } else if (isRequestingFuelingData) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.cancelButton.setVisibility(View.VISIBLE);
                binding.cancelButton.setEnabled(false);
                binding.goAgainButton.setEnabled(false);
                binding.bankLayout.setEnabled(false);
                binding.cardLayout.setEnabled(false);
                binding.carParkButton.setEnabled(false);
            } else {
                binding.progressBar.setVisibility(View.GONE);
                binding.cancelButton.setVisibility(View.INVISIBLE);
                binding.goAgainButton.setEnabled(true);
                binding.bankLayout.setEnabled(true);
                binding.cardLayout.setEnabled(true);
                binding.carParkButton.setEnabled(true);
            }
        });

        // Any error code or print message re-enables the controls first. An error message takes
        // precedence and opens the failure screen. Otherwise the receipt screen opens, with the
        // transaction attached only when a print message is present.
        viewModel.transactionInfo.e(this, transactionInfo -> {

            pollingState = null;

            if(transactionInfo.errorCode != null || transactionInfo.printMessage != null){
                binding.progressBar.setVisibility(View.GONE);
                binding.cancelButton.setVisibility(View.VISIBLE);
                binding.goAgainButton.setEnabled(true);
                binding.carParkButton.setEnabled(true);
            }

            if (transactionInfo.errorMessage != null) {
                openUnsuccessfulPayment(transactionInfo.errorMessage, false);
                return;
            }

            if (transactionInfo.printMessage != null || transactionInfo.errorCode != null) {
                getWindow().clearFlags(DEFAULT_FLAG);

                Intent intent = new Intent(FuelingEndedActivity.this, PrintReceiptActivity.class);
                intent.putExtra("fuelingData", i0_2.b(fuelingData));
                if (transactionInfo.printMessage != null)
                    intent.putExtra("transactionInfo", i0_2.b(transactionInfo));
                startActivity(intent);
                finish();
            }
        });

        // Every payment error leads to the failure screen after the pipes are replaced.
        viewModel.paymentError.e(this, error -> {
            error = error.replace("|",";");

            openUnsuccessfulPayment(error, false);
        });

        viewModel.dialogMessage.e(this, dialogMessage -> {
            dialogMessage = dialogMessage.replace("|",";");

            new AlertDialog.Builder(this)
                    .setMessage(dialogMessage)
                    .setPositiveButton("OK", (dialog, which) -> {
                    })
                    .show();
        });

        // The emitted value is ignored, and every emission enables all the controls.
        viewModel.controlsEnabled.e(this, showStatus -> {
            binding.cancelButton.setEnabled(true);
            binding.goAgainButton.setEnabled(true);
            binding.bankLayout.setEnabled(true);
            binding.cardLayout.setEnabled(true);
            binding.carParkButton.setEnabled(true);

        });

        binding.backButton.setOnClickListener(v -> onBackPressed());

        // Forwards whether the discount is visible, the matched rule id if there is one, and the
        // "papuDynamic" flag from this screen's own intent. This screen then finishes.
        binding.goAgainButton.setOnClickListener(v -> {
            Intent intent = new Intent(FuelingEndedActivity.this, PumpReservationActivity.class);
            intent.putExtra("activityFrom", "FuelingEndedActivity");
            if(binding.realizedDiscountText.getVisibility() == View.VISIBLE)
                intent.putExtra("isRealizedDiscount", true);
            if(ruleId != null)
                intent.putExtra("ruleId", ruleId);
            intent.putExtra("papuDynamic", getIntent()
                    .getBooleanExtra("papuDynamic", false));
            startActivity(intent);
            finish();
        });

        // Opens the payment method screen preset to the brand of the current card. The card layout
        // is only visible while a card is selected.
        binding.cardLayout.setOnClickListener(v -> {
            CardDto cardInfo = (CardDto) selectedPaymentOption;
            Intent intent = new Intent(FuelingEndedActivity.this, AddPaymentMethodActivity.class);
            intent.putExtra("cardType", cardInfo.brand);
            startActivity(intent);
        });

        binding.bankLayout.setOnClickListener(v -> {
            Intent intent = new Intent(FuelingEndedActivity.this, AddPaymentMethodActivity.class);
            startActivity(intent);
        });

        // A null value is ignored. Otherwise the screen passes whether the returned text is empty,
        // not the text itself.
        viewModel.missingInfo.e(this, missingInfo -> {
            if(missingInfo != null){
                Intent intent = new Intent(this, MissingInfo.class);
                intent.putExtra("missingInfo", missingInfo.isEmpty());
                intent.putExtra("sendData", true);
                startActivity(intent);
            }
        });
    }

    /**
     * Stops polling while the screen is not visible and clears dataRequested, so the next onResume
     * requests fresh data again.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
        dataRequested = false;
    }

    @Override
    public final void onResume() {
        super.onResume();

        binding.goAgainButton.setEnabled(true);
        binding.cancelButton.setVisibility(View.GONE);

        // The first poll runs 5 seconds after resume and then every 10 seconds until onPause.
        timer = new Timer();
        PollingTimerTask pollingTimerTask = new PollingTimerTask(2, this);
        timer.schedule(pollingTimerTask, 5000, 10 * 1000);

        if(cachedFuelingData == null)
            try {
                cachedFuelingData = FuelingEndedData.fromString((String) preferences.get("", "cachedIpsFuelingData"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        // A request is sent only when cached data exists and none has been sent since the last
        // pause. The requesting flag is set first, so the observer shows progress and disables the
        // controls before the request starts.
        if(!dataRequested && cachedFuelingData != null){
            viewModel.requestingFuelingData.i(true);
            viewModel.requestFuelingData();
            dataRequested = true;
        }
    }
}
