/*
 * As a KotlinNullPointerException subtype, it is caught by handlers for that type.
 */
package com.fenlato.ksprefs.exceptions

class NoSuchKeyException : KotlinNullPointerException()
