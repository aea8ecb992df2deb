package callbacks;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.PaymentOption;

/** A screen that is told which payment option the user chose. */
public interface PaymentOptionListener {
    void onPaymentOptionSelected(PaymentOption option);
}
