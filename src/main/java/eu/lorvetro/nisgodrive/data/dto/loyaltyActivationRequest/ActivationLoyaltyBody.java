/*
 * A request body that declares no fields, so nothing has to be set before it is used.
 */
package eu.lorvetro.nisgodrive.data.dto.loyaltyActivationRequest;

public class ActivationLoyaltyBody {
}
