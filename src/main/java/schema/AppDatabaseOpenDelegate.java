package schema;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import eu.lorvetro.nisgodrive.db.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room's open delegate of AppDatabase (schema version 1): makes, drops and checks the six tables.
 * No RoomDatabase.Callback is added to this database, so none is called here.
 */
public final class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /** Each table's columns: name, type, NOT NULL (1) and place in the primary key (0: none). */
    private static final String[][] TABLES = {
            {"loyalty_cards", "id TEXT 1 1"},
            {"payment_cards", "id TEXT 1 1", "number TEXT 0 0", "wspayNumber TEXT 0 0", "expiryDate TEXT 0 0",
                    "token TEXT 0 0", "username TEXT 0 0", "isDefault INTEGER 1 0", "type TEXT 0 0",
                    "createdAt INTEGER 1 0"},
            {"stations", "id TEXT 1 1", "name TEXT 0 0", "latitude REAL 1 0", "longitude REAL 1 0"},
            {"bills", "id TEXT 1 1"},
            {"offers", "id TEXT 1 1", "name TEXT 0 0", "description TEXT 0 0", "images TEXT 0 0"},
            {"banks", "id TEXT 1 1"},
    };

    public final AppDatabase_Impl database;

    public AppDatabaseOpenDelegate(AppDatabase_Impl database) {
        super(1);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `loyalty_cards` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `payment_cards` (`id` TEXT NOT NULL, `number` TEXT, `wspayNumber` TEXT, "
                + "`expiryDate` TEXT, `token` TEXT, `username` TEXT, `isDefault` INTEGER NOT NULL, `type` TEXT, "
                + "`createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `stations` (`id` TEXT NOT NULL, `name` TEXT, `latitude` REAL NOT NULL, "
                + "`longitude` REAL NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bills` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `offers` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, "
                + "`images` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `banks` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f84b09e953ff5c688eef9fa59efca7e1')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String[] table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onOpened(db);
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        for (String[] table : TABLES) {
            HashMap<String, TableInfo.Column> columns = new HashMap<>();
            for (int i = 1; i < table.length; i++) {
                String[] column = table[i].split(" ");
                columns.put(column[0], new TableInfo.Column(column[0], column[1], column[2].equals("1"),
                        Integer.parseInt(column[3]), null, TableInfo.CREATED_FROM_ENTITY));
            }
            TableInfo expected = new TableInfo(table[0], columns, new HashSet<>(), new HashSet<>());
            TableInfo found = TableInfo.read(db, table[0]);
            if (!expected.equals(found)) {
                return new RoomOpenHelper.ValidationResult(false, table[0] + ".\n Expected:\n" + expected + "\n Found:\n" + found);
            }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
