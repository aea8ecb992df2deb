package eu.lorvetro.nisgodrive.data.dto.startFuelingResponse;

/**
 * No field of the survey is read, so none is mapped.
 */
public class Survey {
}
