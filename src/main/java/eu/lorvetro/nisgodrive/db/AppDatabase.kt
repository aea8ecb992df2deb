package eu.lorvetro.nisgodrive.db

import dao.FirstDao
import dao.SecondDao
import dao.ThirdDao
import dao.FourthDao
import dao.FifthDao
import dao.SixthDao

import androidx.room.RoomDatabase

/**
 * Room supplies the DAO implementations behind these abstract getters.
 */
abstract class AppDatabase() : RoomDatabase() {
    abstract fun getFirstDao(): FirstDao
    abstract fun getSecondDao(): SecondDao
    abstract fun getThirdDao(): ThirdDao
    abstract fun getFourthDao(): FourthDao
    abstract fun getFifthDao(): FifthDao
    abstract fun getSixthDao(): SixthDao
}
