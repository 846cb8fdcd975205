package app.ui;

import com.google.gson.annotations.SerializedName;

// One user of the referral screen. The serialized names are the database keys the code writes and
// queries, so the screen, the preferences JSON and the database all use the same keys.
public class UserData {
    public String email;
    @SerializedName("referral_code")
    public String refer_code;
    public String reffered_by;
    @SerializedName("points")
    public int points_balance;
    @SerializedName("redeem_points")
    public int free_days_awarded;
    @SerializedName("redeem_time")
    public long redeem_date;

    public UserData() {
    }
}
