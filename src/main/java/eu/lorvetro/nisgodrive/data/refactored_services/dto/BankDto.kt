/*
 * Bank payment option built from JSON by App.jsonConverter; as a PaymentOption, it uses url as its
 * identifier, createdAt for sorting and defaultPayment for the default flag.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.dto

import java.sql.Timestamp

import eu.lorvetro.nisgodrive.App

data class BankDto(val _id: String, val imageUrl: String, val name: String, val url: String, var createdAt: Timestamp?, var defaultPayment: Boolean? = null) : PaymentOption {

    override val identifier: String
        get() = url
    override fun isDefault(): Boolean {
        // A null defaultPayment, which is the constructor default, counts as false.
        return defaultPayment ?: false
    }
    override fun sortValue(): Timestamp? {
        return createdAt
    }

    fun isLegal(): Boolean{
        return url.contains("/pl/")
    }

    companion object {
        fun fromString(json: String?): BankDto {
            return App.jsonConverter.fromJson(json, BankDto::class.java)
        }
    }
}
