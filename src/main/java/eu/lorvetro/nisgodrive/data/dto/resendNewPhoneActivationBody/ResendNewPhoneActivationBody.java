/*
 * A request body that declares no fields; an instance carries no values of its own.
 */
package eu.lorvetro.nisgodrive.data.dto.resendNewPhoneActivationBody;

public class ResendNewPhoneActivationBody {
}
