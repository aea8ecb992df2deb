package eu.lorvetro.nisgodrive.data.refactored_services.dto;

/**
 * No field of these results is read, so none is mapped.
 */
public class SignUpCompleteDto {
}
