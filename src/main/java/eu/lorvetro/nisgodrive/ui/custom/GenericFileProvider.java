/*
 * Subclasses the AndroidX FileProvider unchanged, giving the app its own provider class.
 */
package eu.lorvetro.nisgodrive.ui.custom;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
