/*
 * Shows the signed-in user's referral link, reward points and remaining ad-free days, and runs the
 * sign-in and account setup behind them. onCreate first loads a cached UserData from the "User"
 * JSON preference and wires the buttons. With no Firebase user it prepares Google sign-in;
 * otherwise it reads the user's database node. The static helpers take the activity as a parameter
 * so code outside the class can drive the flow: handleSignIn, checkUser, generateReferralCode,
 * newUserLogin, existingUserLogin and addPoints. They share userData, refLink and the two listener
 * registrations, which onDestroy removes.
 */
package com.melvalin.splitpdf;

import a.b.k.j;

import android.accounts.Account;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.CopyLinkClickListener;
import app.ui.InviteFriendsClickListener;
import app.ui.RedeemClickListener;
import app.ui.ReferralCodeCheckListener;
import app.ui.ReferralCodeListener;
import app.ui.ReferralLoadCallback;
import app.ui.ReferralSuccessCallback;
import app.ui.ReferrerRewardListener;
import app.ui.RewardPointsCallback;
import app.ui.SignInClickListener;
import app.ui.SignInResultCallback;
import app.ui.UserData;

import b.b.b.c.j.f;
import b.b.b.c.j.h;
import b.b.b.c.j.y;
import b.b.c.m.d;
import b.b.c.m.g0.j0;
import b.b.c.m.t;
import b.b.c.o.o;
import b.b.c.o.p;
import b.b.c.o.u;
import b.b.c.o.y.s0;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import java.io.IOException;
import java.io.StringWriter;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;

public class ReferralActivity extends j {
    /**
     * Comes from the cached preference copy or a fresh object, and is later replaced by database
     * reads or newUserLogin; updateUI reads its fields, so it must be set before updateUI runs.
     */
    public UserData userData;
    public FirebaseAuth firebaseAuth;
    public SharedPreferences prefs;
    /**
     * Rebuilt from userData.refer_code in readUserFromDb, updateUI and newUserLogin, so it follows
     * whichever userData is current.
     */
    public String refLink;
    public TextView tv_ref_link, tv_points_balance, tv_days_left;
    /**
     * Whole days of ad-free time left, recomputed and clamped at zero by each updateUI call.
     */
    public int days_left=0;
    /**
     * Registrations for the user-node listener and the email lookup listener; each stays null
     * until its listener is added, which stopListening relies on.
     */
    public s0 userRegistration, emailRegistration;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.v("trace--", "on create--");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);
        prefs=getSharedPreferences("MyPreference", MODE_PRIVATE);
        firebaseAuth = FirebaseAuth.getInstance();
        String json;
        Gson gson = new Gson();
        // An empty default stands for "no cached user", which the length check below tests.
        json = prefs.getString("User", "");
        Log.v("trace--","json length : "+json.length());
        if(json.length()<1){
            Log.v("trace--", "user from new ");
            userData = new UserData();
        } else {
            Log.v("trace--", "user from pref ");
            // The cached copy lets the screen fill in at once, before any database answer arrives.
            userData = gson.fromJson(json, UserData.class);
            Log.v("trace--","user : "+userData);
            Log.v("trace--","json : "+json);

            Log.v("trace--",userData.email+","+userData.refer_code+","+userData.reffered_by+","+userData.points_balance+","+userData.free_days_awarded+","+userData.redeem_date);

        }
        tv_ref_link = findViewById(R.id.tv_ref_link);
        tv_points_balance = findViewById(R.id.tv_points);
        tv_days_left = findViewById(R.id.tv_disable_ads);

        findViewById(R.id.btn_invite_friends).setOnClickListener(new InviteFriendsClickListener(this));

        findViewById(R.id.btn_copy_link).setOnClickListener(new CopyLinkClickListener(this));

        findViewById(R.id.btn_redeem).setOnClickListener(new RedeemClickListener(this));

        // check user login
        Log.v("trace--", "login check");
        // A null current user means nobody is signed in to Firebase, so this branch prepares the
        // Google sign-in path.
        b.b.c.m.q currentUser = firebaseAuth.f_3;
        if (currentUser == null) {
            Log.v("trace--", "update UI fb current user ==null :"+currentUser);

            Log.v("trace--", "init login ");

            // Configure sign-in to request an ID token and the user's email address,
            // starting from the default sign-in options.
            GoogleSignInOptions defaultOptions = GoogleSignInOptions.q;
            a.b.k.m.i.q(defaultOptions);
            HashSet scopes = new HashSet<>(defaultOptions.h);
            String serverClientId = defaultOptions.m_2;
            Account signInAccount = defaultOptions.i_2;
            Map<Integer, b.b.b.c.b.a.e.c.a_2> extensionMap = GoogleSignInOptions.j(defaultOptions.o);
            String webClientId = getString(R.string.default_web_client_id);
            a.b.k.m.i.l(webClientId);
            // The condition holds when the default options carry no server client id or one equal
            // to the web client id from resources.
            a.b.k.m.i.h(serverClientId == null || serverClientId.equals(webClientId), "two different server client ids provided");
            scopes.add(GoogleSignInOptions.s);
            if (scopes.contains(GoogleSignInOptions.v) && scopes.contains(GoogleSignInOptions.u)) {
                scopes.remove(GoogleSignInOptions.u);
            }
            if (signInAccount == null || !scopes.isEmpty()) {
                scopes.add(GoogleSignInOptions.t);
            }
            ArrayList scopeList = new ArrayList<>(scopes);
            GoogleSignInOptions gso = new GoogleSignInOptions(3, scopeList, signInAccount, true,
                    defaultOptions.k, defaultOptions.l, webClientId, defaultOptions.n, extensionMap, defaultOptions.p);
            a.b.k.m.i.q(gso);

// Build a GoogleSignInClient with the options specified by gso.
            b.b.b.c.b.a.e.a_2 mGoogleSignInClient = new b.b.b.c.b.a.e.a_2(this, gso);

// Check for existing Google Sign In account, if the user is already signed in
// the GoogleSignInAccount will be non-null.
            b.b.b.c.b.a.e.c.n signInStorage = b.b.b.c.b.a.e.c.n.a(this);
            GoogleSignInAccount account;
            // The stored account is read while holding the storage object's lock.
            synchronized (signInStorage) {
                account = signInStorage.b_4;
            }
            if (account != null) {
                Log.v("trace--", "gsia " + account.j);
                mGoogleSignInClient.c();
            }

        Log.v("trace--","gsia "+(account!=null? account.j:account));
        a.a.e.c_2 signInResultLauncher = u(
                new a.a.e.h.d(),
                new SignInResultCallback(this));
        // The sign-in button's listener receives the client and the launcher built above, so both
        // must exist before this line.
        findViewById(R.id.btn_get_referral_code).setOnClickListener(new SignInClickListener(this,mGoogleSignInClient,signInResultLauncher));
            // With no Firebase user, updateUI shows only the get-referral-code button.
            updateUI();
        }else{

            Log.v("trace--", "update UI fb current user != null : "+((j0) firebaseAuth.f_3).h.k);
            // read from db
            readUserFromDb();
            updateUI();
        }

    }

    @Override
    public void onDestroy() {
        // stop the database listeners this screen added
        stopListening(userRegistration);
        // Removing both listeners keeps their callbacks, which call updateUI and findViewById,
        // from running on a destroyed activity.
        stopListening(emailRegistration);
        super.onDestroy();
    }

    /** Removes a database listener this screen added; null means none was added. */
    static void stopListening(s0 registration) {
        if (registration != null) {
            registration.repo.remove(registration.listener);
        }
    }

    public final void readUserFromDb(){
        Log.v("trace--", "read db:"+((j0) firebaseAuth.f_3).h.k);
        // Points at the signed-in user's own node under "users"; this needs a Firebase user, so
        // call it only after sign-in.
        o dbRef = b.b.c.o.h.b().d("users/" + ((j0) firebaseAuth.f_3).h.g);
        u userListener = new u() {
            @Override
            public void b(b.b.c.o.b_2 dataSnapshot) {
                // Each time the listener fires, the snapshot value becomes the new userData, then
                // the link is rebuilt, the data is cached to preferences and the screen redrawn.
                userData = b.b.c.o.y.z0.n.a_2.b(dataSnapshot.a.g.getValue(), UserData.class);

                refLink = "https://play.google.com/store/apps/details?id=com.melvalin.splitpdf&referrer=" + userData.refer_code;
                Log.v("trace--", "read db user ref_link:" + refLink);
                saveUserDataToPref(userData);
                updateUI();
            }

            @Override
            public void a(b.b.c.o.c_2 databaseError) {
                Toast.makeText(ReferralActivity.this, "Could not read your referral data", Toast.LENGTH_SHORT).show();
            }
        };
        // listen for the user's node, in place of this screen's earlier listener
        stopListening(userRegistration);
        // Removing the old registration first keeps at most one user listener, so repeated calls
        // do not leave duplicates that each redraw.
        userRegistration = new s0(dbRef.a_5, userListener, dbRef.c());
        dbRef.a(userRegistration);
    }
    private void saveUserDataToPref(UserData user){
        Log.v("trace--", "save user data to pref");
        SharedPreferences.Editor prefsEditor = prefs.edit();
        Gson gson = new Gson();
        String json;
        // A null user is stored as the JSON null literal; otherwise the object is written using
        // UserData as its declared type.
        if (user == null) {
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer));
            } catch (IOException e) {
                // Writing to a StringWriter declares IOException, which is rethrown unchecked as
                // JsonIOException.
                throw new JsonIOException(e);
            }
            json = writer.toString();
        } else {
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(user, UserData.class, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = writer.toString();
        }
        prefsEditor.putString("User", json);
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefsEditor.apply();
    }
    public final void updateUI() {
        Log.v("trace--", "=================updateUI=========================");
        b.b.c.m.q currentUser = firebaseAuth.f_3;
        // Signed out shows only the get-code button; signed in hides it and shows invite, copy and
        // the link text.
        if (currentUser == null) {
            Log.v("trace--", "update UI fb current user ==null :"+firebaseAuth.f_3);
            findViewById(R.id.btn_get_referral_code).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_invite_friends).setVisibility(View.GONE);
            findViewById(R.id.btn_copy_link).setVisibility(View.GONE);
            findViewById(R.id.tv_ref_link).setVisibility(View.GONE);
        } else {

            Log.v("trace--", "update UI fb current user != null : "+((j0) firebaseAuth.f_3).h.k);
            findViewById(R.id.btn_get_referral_code).setVisibility(View.GONE);
            findViewById(R.id.btn_invite_friends).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_copy_link).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_ref_link).setVisibility(View.VISIBLE);
        }
        Log.v("trace--","==========================================");

        Log.v("trace--", "calculate days left");
        // calculate days left
        long days_left_ms = ((userData.free_days_awarded+1)*24L*60*60*1000)+userData.redeem_date - new Date().getTime();
        // Integer division drops the partial day, so 66 h becomes 2 days and anything under one
        // day becomes 0.
        days_left = (int)(days_left_ms/86400000);
        days_left = days_left>=0?days_left:0;// to ignore negative result
        tv_points_balance.setText("Reward Points : "+userData.points_balance);
        tv_days_left.setText("Disable ads : "+(days_left) + " days left");

        // redeem data
        String date = new SimpleDateFormat("dd/MMM/yyyy hh:mm").format(new Date(userData.redeem_date));
        Log.v("trace--","redeem time : "+date);
        ((TextView)findViewById(R.id.tv_redeem_info)).setText(userData.redeem_date==0?"no redeem record":date + " : redeem " + userData.free_days_awarded + " points.");

        refLink="https://play.google.com/store/apps/details?id=com.melvalin.splitpdf&referrer="+userData.refer_code;
        Log.v("trace--","read db user ref_link:"+refLink);
        tv_ref_link.setText(refLink);

    }

    public static void handleSignIn(ReferralActivity refAct, b.b.b.c.j.f<GoogleSignInAccount> completedTask) {
        Log.v("trace--","handle sign in");
        try {
            // If getting the account throws the caught exception, it is only logged and the screen
            // stays as it was.
            GoogleSignInAccount account = completedTask.e(b.b.b.c.d.m.b_2.class);

            t credential = new t(account.i_2, null);
            // The Firebase sign-in result is handed to ReferralLoadCallback together with this
            // activity.
            b.b.b.c.j.f<d> task = refAct.firebaseAuth.c(credential);
            ((b.b.b.c.j.y<d>) task).b(b.b.b.c.j.h.a, new ReferralLoadCallback(refAct));

        } catch (b.b.b.c.d.m.b_2 e) {
            e.printStackTrace();
            Log.v("trace--","error : "+e.getMessage()+" "+e.toString());
        }
    }
    public static void checkUser(ReferralActivity refAct) {
        Log.v("trace--","check user");
        // Reads the current Firebase user's fields, so this must run only after Firebase sign-in
        // has succeeded.
        String user_email=((j0) refAct.firebaseAuth.f_3).h.k;

        // The query under "users" uses the "email" child and this user's email.
        o dbRef = b.b.c.o.h.b().c().g("users").d("email").b(user_email);
        ReferralCodeListener userListener = new ReferralCodeListener(refAct);
        // listen for users with this email
        refAct.emailRegistration = new s0(dbRef.a_5, userListener, dbRef.c());
        dbRef.a(refAct.emailRegistration);


    }


    /**
     * Picks count characters from 36 letters and digits with SecureRandom and then uppercases
     * them; for example, count 6 allows 36^6 = 2,176,782,336 codes, and count 0 gives an empty
     * code.
     */
    public void generateReferralCode(int count) {
        Log.v("trace--","--------------------------create random code 2");
        char[] chars = "abcdefghijklmnopqrstuvwxyz1234567890".toCharArray();
        StringBuilder sb = new StringBuilder();
        Random random = new SecureRandom();
        for (int i = 0; i < count; i++) {
            char c = chars[random.nextInt(chars.length)];
            sb.append(c);
        }
        String reff_code = sb.toString().toUpperCase();
        Log.v("trace--","--------------------------check reff_code :"+reff_code);
        // check if referral code is not taken
        o dbRef = b.b.c.o.h.b().c().g("users").d("referral_code").b(reff_code);
        // The listener receives the candidate code so it can act on the lookup result.
        ReferralCodeCheckListener codeCheckListener = new ReferralCodeCheckListener(this, reff_code);
        // listen once for users with this code
        dbRef.a(new s0(dbRef.a_5, new b.b.c.o.m(dbRef, codeCheckListener), dbRef.c()));


    }

    public static void newUserLogin(ReferralActivity refAct,String ref_code) {
        Log.v("trace--","new user login");
        refAct.userData = new UserData();
        refAct.userData.email = ((j0) refAct.firebaseAuth.f_3).h.k;
        refAct.userData.refer_code = ref_code;
        // The referrer comes from the "referrer" preference, or "Blank Name" when none is stored.
        refAct.userData.reffered_by = refAct.prefs.getString("referrer","Blank Name");
        refAct.refLink = "https://play.google.com/store/apps/details?id=com.melvalin.splitpdf&referrer=" + refAct.userData.refer_code;

        // save to preference
        SharedPreferences.Editor prefsEditor = refAct.prefs.edit();
        // The link is cached under its own "ref_link" key, apart from the "User" JSON.
        prefsEditor.putString("ref_link",refAct.refLink);
        prefsEditor.apply();


        // create user in db
        j0 user = (j0) refAct.firebaseAuth.f_3;
        // Writes the whole filled-in userData to the user's node, so every field above must be set
        // first.
        f<Void> task = b.b.c.o.h.b().d("users/" + user.h.g).i(refAct.userData);
        ((y<Void>) task).b(h.a, new ReferralSuccessCallback(refAct));

        //check referral code and add points to the referrer
        String referrer = refAct.userData.reffered_by;
        Log.v("trace--", "reward referer>>>");
        // The lookup uses reffered_by as a referral code, including the "Blank Name" default when
        // no referrer was stored.
        o dbRef = b.b.c.o.h.b().c().g("users").d("referral_code").b(referrer);
        ReferrerRewardListener rewardListener = new ReferrerRewardListener(refAct);
        // listen once for the referrer's user
        dbRef.a(new s0(dbRef.a_5, new b.b.c.o.m(dbRef, rewardListener), dbRef.c()));

    }

    public static void existingUserLogin(ReferralActivity refAct) {
        Log.v("trace--", "existing user login");
        // Reloads from the database, which registers the user listener and redraws when data
        // arrives.
        refAct.readUserFromDb();
    }

    public static void addPoints(ReferralActivity refAct,String referrer) {
        // add points
        f<Void> task = b.b.c.o.h.b().c().g("users").g(referrer).g("points").i(p.a(15));
        ((y<Void>) task).b(h.a, new RewardPointsCallback(refAct));
    }

    public static void refreshUI(ReferralActivity refAct) {
        // A static wrapper so code holding only the activity can trigger a redraw.
        refAct.updateUI();
    }
}
