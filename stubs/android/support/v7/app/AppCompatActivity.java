/*
 * Stand-in for the support library's AppCompatActivity (android.support.v7.app), which jzvd 6.4.1
 * was built against. The app's Gradle build ran jzvd through Jetifier (its activities are AndroidX
 * ones); this build does not, so jzvd's references to the support classes must link. Only the
 * members jzvd calls. No activity of this app is one, so jzvd's instanceof checks fail and it falls
 * back to the plain Activity, as its own code does; with the app's NoActionBar theme the action
 * bar it would reach through AndroidX is absent as well.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {

    /** The window's action bar, or null when the theme has none. */
    public ActionBar getSupportActionBar() {
        // Each call wraps the platform bar in a new ActionBar. The support library returns its
        // delegate's own bar, the same each time.
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
