// Stand-in for AppCompatActivity: a plain android.app.Activity with the members the app calls:
// the activity-result API (u), the delegate (z), the action bar (A) and onSupportNavigateUp (D).
package a.b.k;

import a.a.e.b_2;
import a.a.e.c_2;
import a.a.e.h.ActivityResultContract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class j extends Activity {
    private final ArrayList<ResultRegistration<?, ?>> registrations = new ArrayList<>();
    private m delegate;

    /** registerForActivityResult: the launcher starts the contract's intent; onActivityResult hands the parsed result on. */
    public <I, O> c_2<I> u(final ActivityResultContract<I, O> contract, final b_2<O> callback) {
        // Codes count up from 0xA00, with no lifecycle check; AndroidX picks random codes and
        // throws when registering after start.
        final ResultRegistration<I, O> registration = new ResultRegistration<>(contract, callback, 0xA00 + registrations.size());
        registrations.add(registration);
        return new c_2<I>() {
            @Override
            public void a(I input, Bundle options) {
                startActivityForResult(contract.createIntent(j.this, input), registration.requestCode, options);
            }
        };
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ResultRegistration<?, ?> registration : registrations) {
            if (registration.requestCode == requestCode) {
                registration.deliver(resultCode, data);
            }
        }
    }

    /** getDelegate */
    public m z() {
        if (delegate == null) {
            delegate = new m(this);
        }
        return delegate;
    }

    /** getSupportActionBar */
    public a_2 A() {
        // Null unless n is set; AppCompat builds the theme's action bar here.
        return z().n;
    }

    /** onSupportNavigateUp */
    public boolean D() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return D();
    }

    private static final class ResultRegistration<I, O> {
        final ActivityResultContract<I, O> contract;
        final b_2<O> callback;
        final int requestCode;

        ResultRegistration(ActivityResultContract<I, O> contract, b_2<O> callback, int requestCode) {
            this.contract = contract;
            this.callback = callback;
            this.requestCode = requestCode;
        }

        void deliver(int resultCode, Intent data) {
            callback.a(contract.parseResult(resultCode, data));
        }
    }
}
