/*
 * Exercises local registration and login, with no network and no CameraStandIn: RegisterActivity
 * stores a UserBean through LitePal, and LoginActivity checks the typed name and password against
 * it. The first test registers from the login screen's title button, then tries a wrong and a
 * right password on that same login instance. The second checks that the buttons stay disabled
 * while a field is empty and that mismatched passwords store nothing.
 */
package com.jalnenor.blackviewdrive.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.jalnenor.blackviewdrive.Harness;
import com.jalnenor.blackviewdrive.R;
import com.jalnenor.blackviewdrive.entity.UserBean;
import com.jalnenor.blackviewdrive.utils.CacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Register a local account, then log in with it. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void registerThenLogIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The title's right text opens registration; Harness.next builds the RegisterActivity it
        // started.
        login.findViewById(R.id.tv_title_right_msg).performClick();
        RegisterActivity register = Harness.next(login);
        type(register, R.id.edt_user_name, "driver");
        type(register, R.id.edt_user_pwd, "secret1");
        type(register, R.id.edt_user_pwd2, "secret1");
        register.findViewById(R.id.tv_register).performClick();
        // Finishing is the sign that registration was accepted; the refused case in the next test
        // expects the opposite.
        assertTrue(register.isFinishing());

        // Exactly one row for the name, and the stored password differs from the typed text.
        List<UserBean> users = LitePal.where("userName = ?", "driver").find(UserBean.class);
        assertEquals(1, users.size());
        assertNotEquals("secret1", users.get(0).getPassword());

        // The login screen is still alive beneath the register screen, so it is reused without
        // rebuilding.
        type(login, R.id.edt_user_name, "driver");
        type(login, R.id.edt_user_pwd, "wrong");
        login.findViewById(R.id.tv_login).performClick();
        // A wrong password starts nothing and shows the literal error toast below.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("用户名或者密码输入错误", ShadowToast.getTextOfLatestToast());

        type(login, R.id.edt_user_pwd, "secret1");
        login.findViewById(R.id.tv_login).performClick();
        assertTrue(Harness.next(login) instanceof MainActivity);
        // A successful login caches the user name under the key userName.
        assertEquals("driver", CacheUtils.getString("userName"));
    }

    @Test
    public void emptyFieldOrMismatchIsRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_user_name, "driver");
        // The password is still empty, so the login button stays disabled.
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.edt_user_name, "driver");
        type(register, R.id.edt_user_pwd, "secret1");
        // The confirm field is still empty, so register stays disabled until it is typed.
        assertFalse(register.findViewById(R.id.tv_register).isEnabled());
        type(register, R.id.edt_user_pwd2, "secret2");
        register.findViewById(R.id.tv_register).performClick();
        // With mismatched passwords the click is refused: the screen stays open and no row is
        // stored.
        assertFalse(register.isFinishing());
        assertEquals(0, LitePal.where("userName = ?", "driver").find(UserBean.class).size());
    }

    /**
     * Fills a field in one step; the tests read the buttons' enabled state right after, so that
     * state must follow setText.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
