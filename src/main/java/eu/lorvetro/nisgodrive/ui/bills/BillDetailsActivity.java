/*
 * Shows the details of one fuel purchase. onCreate inflates the layout, injects dependencies and
 * binds the view fields. It then reads a TransactionDto parcelable from the launching intent under
 * BILL_ARG and calls loadDetails, which formats the transaction's date, numbers, station,
 * discount, payment cards and total into those views. setCardImage picks the payment brand logo
 * from the card name. The views must be bound before loadDetails runs, because it writes straight
 * into the bound fields.
 */
package eu.lorvetro.nisgodrive.ui.bills;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.transactions.TransactionDto;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.utils.CardViewUtil;

import java.text.DecimalFormat;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class BillDetailsActivity extends BaseActivity {

    /**
     * Intent extra key under which the caller must put the TransactionDto; onCreate reads it with
     * getParcelableExtra.
     */
    public static final String BILL_ARG = "billArg";

    @BindView(R.id.background_card_view)
    MaterialCardView backgroundCardView;

    @BindView(R.id.bill_date_text_view)
    TextView dateTextView;

    @BindView(R.id.bill_time_text_view)
    TextView timeTextView;

    @BindView(R.id.bill_number_text)
    TextView numberText;

    @BindView(R.id.bill_slip_number_text)
    TextView slipNumberText;

    @BindView(R.id.bill_object_number_text)
    TextView objectNumberText;

    @BindView(R.id.bill_object_price_text)
    TextView priceText;

    @BindView(R.id.bill_object_fuel_type_text)
    TextView fuelTypeText;

    @BindView(R.id.bill_object_quantity_text)
    TextView quantityText;

    @BindView(R.id.bill_object_location_text)
    TextView locationText;

    @BindView(R.id.bill_points_text)
    TextView pointsText;

    @BindView(R.id.bill_payment_method_image)
    ImageView paymentMethodImage;

    @BindView(R.id.bill_payment_loyalty_image)
    ImageView loyaltyImage;

    @BindView(R.id.bill_payment_method_name)
    TextView paymentMethodName;

    @BindView(R.id.bill_payment_card_number)
    TextView cardNumber;

    @BindView(R.id.bill_loyalty_card_number)
    TextView loyaltyCardNumber;

    @BindView(R.id.bill_loyalty_card_container)
    RelativeLayout loyaltyCardContainer;

    @BindView(R.id.bill_payment_card_container)
    RelativeLayout paymentCardContainer;

    @BindView(R.id.bill_total_text)
    TextView totalText;

    @BindView(R.id.bill_object_discount_text)
    TextView discountText;

    @Inject
    DataManager dataManager;

    /**
     * Null until onCreate reads the extra, and stays null if the extra is absent, in which case
     * loadDetails does nothing and the layout's own texts remain.
     */
    private TransactionDto transaction;

    public BillDetailsActivity() {
    }

    /**
     * The returned intent names this activity but carries no extra; the caller has to add the
     * transaction under BILL_ARG before starting it.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, BillDetailsActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_details);
        // Injection and binding come after setContentView because the binder looks the ids up in
        // the window's decor view; the Unbinder it returns is handed to setUnBinder.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        CardViewUtil.setCornerRadius(this, backgroundCardView);

        if (getIntent() != null) {
            transaction = getIntent().getParcelableExtra(BILL_ARG);
            loadDetails();
        }

    }

    /**
     * Bound to the backButton view; finishing returns to whichever screen started this one.
     */
    @OnClick(R.id.backButton)
    void back() {
        finish();
    }

    /**
     * Most views are written only when their source value is non-null, so a missing value leaves
     * the layout text. Points and discount instead fall back to zero texts, and the two card
     * containers are hidden when their card is absent.
     */
    private void loadDetails() {
        if (transaction == null) return;

        if (transaction.getCompletedDate() != null) {
            // Parses an ISO date-time carrying an offset or zone and moves it to the same instant
            // in the device's zone, e.g. 12:00 at offset +00:00 is shown as 13:00 on a device at
            // +01:00.
            LocalDateTime dateTime = ZonedDateTime.parse(transaction.getCompletedDate(), DateTimeFormatter.ISO_DATE_TIME)
                    .withZoneSameInstant(ZoneId.systemDefault())
                    .toLocalDateTime();

            DateTimeFormatter dateTimeFormatterDate = DateTimeFormatter.ofPattern("dd.MM.yyyy");
            DateTimeFormatter dateTimeFormatterTime = DateTimeFormatter.ofPattern("HH:mm");

            // The trailing comma makes the two views read as one "dd.MM.yyyy, HH:mm" line.
            dateTextView.setText(dateTimeFormatterDate.format(dateTime) + ",");
            timeTextView.setText(dateTimeFormatterTime.format(dateTime));

        }

        numberText.setText(transaction.getFiscalBillNumber());
        slipNumberText.setText(transaction.getBillNumber());

        if (transaction.getLiterPrice() != null) {
            // "%.2f" always prints two decimals in the default locale, e.g. 179.5 becomes
            // "179.50", followed by a space and the per-litre unit string.
            priceText.setText(String.format("%.2f", transaction.getLiterPrice()) + " " + getResources().getString(R.string.bill_rsd_per_l));
        }

        fuelTypeText.setText(transaction.getFuelType());

        if (transaction.getFuelAmount() != null) {
            // Unlike the price, no space is put between the amount and the litre unit string.
            quantityText.setText(String.format("%.2f", transaction.getFuelAmount()) + getResources().getString(R.string.bill_l));
        }

        // The location is written only when the station has both a name and an address, as "name,
        // address".
        if (transaction.getStation() != null && transaction.getStation().getAddress() != null && transaction.getStation().getName() != null) {
            locationText.setText(transaction.getStation().getName() + ", " + transaction.getStation().getAddress());
        }

        if (transaction.getPointsReceived() != null) {
            // Two decimals with a leading plus sign, e.g. 12.5 becomes "+12.50".
            pointsText.setText("+" + String.format("%.2f", transaction.getPointsReceived()) + " " + getResources().getString(R.string.bill_rsd));
        } else {
            pointsText.setText("0  " + getResources().getString(R.string.bill_rsd));
        }

        // When a rule is selected, its realized discount is shown even if the transaction has its
        // own realized discount; a missing value prints "0.00".
        if (transaction.getRuleSelected() != null) {
            if (transaction.getRuleSelected().getRealizedDiscount() != null) {
                discountText.setText(String.format("%.2f", transaction.getRuleSelected().getRealizedDiscount()) + " " +
                        getResources().getString(R.string.bill_rsd));
            } else {
                discountText.setText("0.00 " + getResources().getString(R.string.bill_rsd));
            }
        } else {
            if (transaction.getRealizedDiscount() != null) {
                discountText.setText(String.format("%.2f", transaction.getRealizedDiscount()) + " " + getResources().getString(R.string.bill_rsd));
            } else {
                discountText.setText("0.00 " + getResources().getString(R.string.bill_rsd));
            }
        }

        if (transaction.getStation() != null && transaction.getStation().getSiteId() != null) {
            objectNumberText.setText(transaction.getStation().getSiteId());
        }

        // The card name drives both the logo and the label; the container is visible only when a
        // payment method exists.
        if (transaction.getPaymentMethod() != null) {
            setCardImage(transaction.getPaymentMethod().getCardName());
            paymentMethodName.setText(transaction.getPaymentMethod().getCardName());
            // This shows only the last four characters of the number, e.g. "**** 1234". A null or
            // shorter number keeps the layout text.
            String paymentCardNumber = transaction.getPaymentMethod().getCardNumber();
            if (paymentCardNumber != null && paymentCardNumber.length() >= 4) {
                cardNumber.setText("**** " + paymentCardNumber.substring(paymentCardNumber.length() - 4));
            }
            paymentCardContainer.setVisibility(View.VISIBLE);
        } else {
            paymentCardContainer.setVisibility(View.GONE);

        }

        if (transaction.getLoyaltyCard() != null) {
            loyaltyCardContainer.setVisibility(View.VISIBLE);
            // Shows the last four characters of the loyalty card number behind a "**** " prefix.
            loyaltyCardNumber.setText("**** " + transaction.getLoyaltyCard().getCardNumber().substring(
                    transaction.getLoyaltyCard().getCardNumber().length() - 4));
        } else {
            loyaltyCardContainer.setVisibility(View.GONE);
        }

        if (transaction.getTotalPrice() != null) {
            // "#,###.0" groups thousands and keeps exactly one decimal, e.g. 1234.56 becomes
            // "1,234.6" in a locale that uses a comma for grouping.
            DecimalFormat decimalFormat = new DecimalFormat("#,###.0");
            // The transaction's own total only decides whether any total is shown; when a rule is
            // selected, the rule's total is printed instead.
            if (transaction.getRuleSelected() != null) {
                totalText.setText(decimalFormat.format(transaction.getRuleSelected().getTotalPrice()) + " " + getResources().getString(R.string.bill_rsd));
            } else {
                totalText.setText(decimalFormat.format(transaction.getTotalPrice()) + " " + getResources().getString(R.string.bill_rsd));
            }

        }
    }

    /**
     * Matches the card name exactly and case-sensitively against five brand names; a null or
     * unmatched name leaves the image as the layout set it.
     */
    private void setCardImage(String cardType) {
        if (cardType == null) return;

        switch (cardType) {

            case "VISA":

                paymentMethodImage.setImageResource(R.drawable.card_visa_image);
                break;

            case "MASTERCARD":

                paymentMethodImage.setImageResource(R.drawable.card_mastercard_image);
                break;

            case "DINA":

                paymentMethodImage.setImageResource(R.drawable.card_dina_image);
                break;

            case "AMEX":

                paymentMethodImage.setImageResource(R.drawable.card_american_image);
                break;

            case "SNNP":

                paymentMethodImage.setImageResource(R.drawable.card_nis_image);
                break;

        }
    }
}
