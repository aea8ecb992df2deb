/*
 * Payment option contract: string identifier, default flag and nullable sort timestamp.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto

import java.sql.Timestamp

interface PaymentOption {
    val identifier: String
    fun isDefault(): Boolean
    fun sortValue(): Timestamp?
}
