/*
 * Runtime exception that logs an error under the KsPref tag whenever it is constructed.
 */
package com.fenlato.ksprefs.exceptions

import android.util.Log

class EngineException : RuntimeException("".trim(), null) {

    init {
        Log.e("KsPref", "KsPrefs Engine Exception")
    }
}
