/*
 * Abstract RoomDatabase declaring six DAO getters for loyalty cards, payment cards, stations,
 * bills, offers and banks; a concrete subclass must supply each one.
 */
package eu.lorvetro.nisgodrive.db

import dao.LoyaltyCardDao
import dao.PaymentCardDao
import dao.StationDao
import dao.BillDao
import dao.OfferDao
import dao.BankDao

import androidx.room.RoomDatabase

abstract class AppDatabase() : RoomDatabase() {
    abstract fun getLoyaltyCardDao(): LoyaltyCardDao
    abstract fun getPaymentCardDao(): PaymentCardDao
    abstract fun getStationDao(): StationDao
    abstract fun getBillDao(): BillDao
    abstract fun getOfferDao(): OfferDao
    abstract fun getBankDao(): BankDao
}
