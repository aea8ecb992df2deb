/*
 * Declares nothing inside its body, so every instance holds no values at all.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.events;

public class ResendLoyaltyActivationCodeEvent {
}
