/*
 * Interface with no methods; AppDbHelper implements it.
 */
package eu.lorvetro.nisgodrive.data.db;

public interface DbHelper {
}
