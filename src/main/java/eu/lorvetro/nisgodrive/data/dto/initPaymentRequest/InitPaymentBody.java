/*
 * A request body with no fields; an instance of it carries no values to fill in.
 */
package eu.lorvetro.nisgodrive.data.dto.initPaymentRequest;

public class InitPaymentBody {
}
