/*
 * Empty interface with no members or Dagger annotations; it declares no injection targets.
 */
package eu.lorvetro.nisgodrive.di.component;

public interface ServiceComponent {
}
