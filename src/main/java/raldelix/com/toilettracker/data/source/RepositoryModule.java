/*
 * Configures Dagger bindings for local storage: one Room database file named toiletdb, four DAOs
 * taken from that single database, and the local data source under the @Local qualifier, with
 * NetworkModule's bindings pulled in through includes. When an older database file is opened, Room
 * applies the listed migrations in sequence, version 2 to 3 and then 3 to 4.
 */
package raldelix.com.toilettracker.data.source;

import android.app.Application;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.migration.Migration;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import raldelix.com.toilettracker.data.source.local.db.Local;
import raldelix.com.toilettracker.data.source.local.db.MetadataDao;
import raldelix.com.toilettracker.data.source.local.db.ReviewsDao;
import raldelix.com.toilettracker.data.source.local.db.ToiletDao;
import raldelix.com.toilettracker.data.source.local.db.ToiletDatabase;
import raldelix.com.toilettracker.data.source.local.db.ToiletLocalDataSource;
import raldelix.com.toilettracker.data.source.local.db.UserDao;
import raldelix.com.toilettracker.data.source.remote.NetworkModule;

@Module(includes = NetworkModule.class)
public abstract class RepositoryModule {

    /**
     * Rebuilds ToiletPhoto by copying: a temp table with photoUri as its NOT NULL primary key gets
     * the three columns, the old table is dropped, and temp takes its name, since SQLite's ALTER
     * TABLE cannot redefine columns or keys. Duplicate or null photoUri values in the old rows
     * would make the INSERT fail.
     */
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE temp('photoUri' TEXT NOT NULL, 'toiletId' TEXT, 'isSynced' INTEGER NOT NULL, PRIMARY KEY('photoUri'))");
            database.execSQL("INSERT INTO temp(photoUri, toiletId, isSynced) SELECT photoUri, toiletId, isSynced FROM ToiletPhoto;");
            database.execSQL("DROP TABLE ToiletPhoto;");
            database.execSQL("ALTER TABLE temp RENAME TO ToiletPhoto;");
        }
    };

    static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds the MyPendingReview table keyed by pOIId, so at most one pending review row
            // exists per pOIId.
            database.execSQL("CREATE TABLE MyPendingReview('pOIId' TEXT NOT NULL, 'pOITypeId' INTEGER NOT NULL, 'pOIName' TEXT, 'pOINameBn' TEXT, 'pOIfullAddress' TEXT, 'pOIfullAddressBn' TEXT, 'rankId' INTEGER NOT NULL, 'rankScore' INTEGER NOT NULL, 'comment' TEXT, 'rankDateTime' TEXT, 'rankImages' TEXT, PRIMARY KEY('pOIId'));");
        }
    };

    @Binds
    @Singleton @Local
    abstract ToiletLocalDataSource provideLocalDataSource(ToiletLocalDataSource dataSource);

    @Provides
    @Singleton
    static ToiletDatabase provideDatabase(Application context) {
        return Room.databaseBuilder(context.getApplicationContext(), ToiletDatabase.class, "toiletdb")
                .addMigrations(MIGRATION_2_3, MIGRATION_3_4)
                .build();
    }

    @Provides @Singleton
    static UserDao provideUserDao(ToiletDatabase db) {
        return db.userDao();
    }

    @Provides @Singleton
    static ToiletDao provideToiletDao(ToiletDatabase db) {
        return db.toiletDao();
    }

    @Provides @Singleton
    static MetadataDao provideMetadataDao(ToiletDatabase db) {
        return db.metadataDao();
    }

    @Provides @Singleton
    static ReviewsDao provideReviewsDao(ToiletDatabase db) {
        return db.reviewsDao();
    }
}
