/*
 * Declares a subclass of i that adds no members of its own.
 */
package eu.lorvetro.nisgodrive.oldui.custom;

import D.i;

public class GenericFileProvider extends i {
}
