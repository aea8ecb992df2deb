/*
 * Subclasses KotlinNullPointerException, so handlers catching that type also catch it.
 */
package com.fenlato.ksprefs.exceptions

class KeySizeMismatchException : KotlinNullPointerException()
