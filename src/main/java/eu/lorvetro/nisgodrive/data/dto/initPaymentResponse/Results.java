package eu.lorvetro.nisgodrive.data.dto.initPaymentResponse;

/**
 * No field of these results is read, so none is mapped.
 */
public class Results {
}
