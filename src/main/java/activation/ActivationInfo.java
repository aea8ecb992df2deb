package activation;

/**
 * What EmailActivationActivity activates. The screen declares a field of this type and never
 * sets or reads it, so it carries nothing.
 */
public final class ActivationInfo {
}
