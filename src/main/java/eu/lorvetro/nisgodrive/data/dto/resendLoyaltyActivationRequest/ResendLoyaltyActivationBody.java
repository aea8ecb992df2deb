/*
 * A request body with no fields, so an instance holds no data to set or read.
 */
package eu.lorvetro.nisgodrive.data.dto.resendLoyaltyActivationRequest;

public class ResendLoyaltyActivationBody {
}
