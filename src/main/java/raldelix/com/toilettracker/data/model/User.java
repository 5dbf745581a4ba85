/*
 * Holds one user's id, name, email, contact number and password. They are set once through the
 * constructor and read through getters.
 */
package raldelix.com.toilettracker.data.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * A user registered on this device, keyed by contact number, which is what login looks up.
 */
@Entity(tableName = "User")
public class User {

    /**
     * The contact number is the primary key and must be non-null, so two users with the same
     * number cannot be two rows.
     */
    @PrimaryKey
    @NonNull
    private String contact_no;

    private String userId;

    private String name;

    private String email;

    private String password;

    /**
     * With no setters, Room builds rows through this constructor, whose parameter names match the
     * fields.
     */
    public User(String userId, String name, String email, @NonNull String contact_no, String password) {
        this.userId = userId;
        this.name = name;
        this.email = email;
        this.contact_no = contact_no;
        this.password = password;
    }

    @NonNull
    public String getContact_no() {
        return contact_no;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }
}
