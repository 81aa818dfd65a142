/*
 * Exercises the sign-in screens one activity at a time against the server that AppStart starts. It
 * reads results from each fragment's view model and from the texts the screens show. open builds
 * an activity from an intent, passing a mailed token as the content_id extra when given, and
 * screen fetches the fragment from the shared container. Network answers arrive on other threads,
 * so waitFor polls a view-model value while settle runs the main looper. Validation tests show
 * that no request was sent by finding the result values still null.
 */
package com.fennelia.pam.ui.auth

import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.fennelia.pam.AppStart
import com.fennelia.pam.R
import com.fennelia.pam.ui.auth.forgotpassword.ForgotPasswordActivity
import com.fennelia.pam.ui.auth.forgotpassword.ForgotPasswordFragment
import com.fennelia.pam.ui.auth.forgotpassword.reset.ResetPasswordActivity
import com.fennelia.pam.ui.auth.forgotpassword.reset.ResetPasswordFragment
import com.fennelia.pam.ui.auth.login.LoginActivity
import com.fennelia.pam.ui.auth.login.LoginFragment
import com.fennelia.pam.ui.auth.register.RegisterActivity
import com.fennelia.pam.ui.auth.register.RegisterFragment
import com.fennelia.pam.ui.auth.register.verifyemail.VerifyEmailActivity
import com.fennelia.pam.ui.auth.register.verifyemail.VerifyEmailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.UUID

/** The sign-in screens, each opened by its intent, against the stand-in server's accounts. */
@RunWith(RobolectricTestRunner::class)
class AuthScreensTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            // Runs once before any activity is built, so the API address property is already set
            // when the screens make their first call.
            AppStart.startServer()
        }
    }

    /**
     * Builds each screen directly rather than through the launcher. The verify and reset screens
     * get their mailed token through content_id.
     */
    private fun open(type: Class<out FragmentActivity>, token: String? = null): FragmentActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), type)
        if (token != null) intent.putExtra("content_id", token)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Every sign-in activity hosts its fragment in the same container, so one lookup serves all
     * screens; a wrong T fails with a ClassCastException.
     */
    private inline fun <reified T : Fragment> FragmentActivity.screen(): T =
        supportFragmentManager.findFragmentById(R.id.activity_generic_fragment_container) as T

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Polls in 100 ms settle steps, which also run the main looper, and fails after 10 s, naming
     * the step that was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            AppStart.settle(100)
        }
    }

    /**
     * Eight characters of a random UUID give each test an address no earlier registration used.
     */
    private fun newEmail() = "cook-${UUID.randomUUID().toString().take(8)}@example.com"

    /** Registers through the register screen; the account is unverified until its mail's link is opened. */
    private fun register(email: String, password: String) {
        val activity = open(RegisterActivity::class.java)
        activity.type(R.id.register_name, "Ana")
        activity.type(R.id.register_email, email)
        activity.type(R.id.register_password, password)
        activity.type(R.id.register_confirm_password, password)
        // All fields are filled with valid values and the terms box is ticked, so the form passes
        // validation and the request is sent.
        activity.findViewById<CheckBox>(R.id.register_terms).performClick()
        activity.findViewById<TextView>(R.id.register_button).performClick()
        val model = activity.screen<RegisterFragment>().model
        // registerSucceeded stays null until the answer arrives, so a non-null value marks
        // success; the status text is checked after that.
        waitFor("registration") { model.registerSucceeded.value != null }
        assertEquals(activity.getString(R.string.register_succeeded), activity.text(R.id.register_status))
    }

    private fun login(email: String, password: String): LoginActivity {
        val activity = open(LoginActivity::class.java) as LoginActivity
        activity.type(R.id.login_email, email)
        activity.type(R.id.login_password, password)
        activity.findViewById<TextView>(R.id.login_button).performClick()
        return activity
    }

    @Test
    fun loginRefusesAnInvalidEmailWithoutARequest() {
        // An address without @ fails validation before any request, so after half a second loading
        // is off and both result values are still null.
        val activity = login("not-an-email", "secret")
        val model = activity.screen<LoginFragment>().model
        AppStart.settle(500)
        assertEquals(activity.getString(R.string.invalid_email), activity.text(R.id.login_email_error))
        assertFalse(model.emailFlash.value!!)
        assertFalse(model.isLoading.value!!)
        assertNull(model.loginFailed.value)
        assertNull(model.loginSucceeded.value)
    }

    @Test
    fun registerThenLoginIsUnverifiedUntilTheEmailIsConfirmed() {
        val email = newEmail()
        register(email, "tomato-42")

        // A wrong password produces the literal message checked below in the status text.
        val wrong = login(email, "potato")
        val wrongModel = wrong.screen<LoginFragment>().model
        waitFor("login failed") { wrongModel.loginFailed.value != null }
        assertEquals("The email address or the password is wrong.", wrong.text(R.id.login_status))

        // The right password for an unconfirmed account sets userUnverified instead of success,
        // and the login screen stays open.
        val unverified = login(email, "tomato-42")
        val unverifiedModel = unverified.screen<LoginFragment>().model
        waitFor("unverified") { unverifiedModel.userUnverified.value != null }
        assertEquals(unverified.getString(R.string.login_unverified), unverified.text(R.id.login_status))
        assertFalse(unverified.isFinishing)

        // The token mailed at registration opens the verify screen, which confirms the account.
        val verify = open(VerifyEmailActivity::class.java, AppStart.lastMailTo(email))
        val verifyModel = verify.screen<VerifyEmailFragment>().model
        waitFor("verification") { verifyModel.verificationResult.value != null }
        assertEquals(verify.getString(R.string.verify_email_done), verify.text(R.id.verify_email_message))

        val verified = login(email, "tomato-42")
        val verifiedModel = verified.screen<LoginFragment>().model
        waitFor("login") { verifiedModel.loginSucceeded.value != null }
        // Only a successful login finishes the login activity.
        assertTrue(verified.isFinishing)
    }

    @Test
    fun registerFlashesTheInvalidFieldsAndSendsNothing() {
        // The name is left empty, the address is malformed and the passwords differ, so each field
        // gets its own error text.
        val activity = open(RegisterActivity::class.java)
        activity.type(R.id.register_email, "ana@")
        activity.type(R.id.register_password, "one")
        activity.type(R.id.register_confirm_password, "two")
        activity.findViewById<TextView>(R.id.register_button).performClick()
        val model = activity.screen<RegisterFragment>().model
        AppStart.settle(500)
        assertEquals(activity.getString(R.string.auth_invalid_name), activity.text(R.id.register_name_error))
        assertEquals(activity.getString(R.string.invalid_email), activity.text(R.id.register_email_error))
        assertEquals(activity.getString(R.string.auth_passwords_differ), activity.text(R.id.register_password_error))
        assertFalse(model.termsFlash.value!!)
        assertFalse(model.confirmPasswordFlash.value!!)
        assertNull(model.registerSucceeded.value)
        assertNull(model.registerError.value)
    }

    @Test
    fun verifyWithAnUnknownLinkShowsTheServersRefusal() {
        // The server rejects a token it does not know. The refusal reaches model.message, and
        // verificationResult stays null.
        val activity = open(VerifyEmailActivity::class.java, "no-such-token")
        val model = activity.screen<VerifyEmailFragment>().model
        waitFor("refusal") { model.message.value == "This confirmation link is not valid." }
        assertNull(model.verificationResult.value)
        assertEquals("This confirmation link is not valid.", activity.text(R.id.verify_email_message))
    }

    @Test
    fun aRecreatedSignInScreenKeepsOneFragmentAndFinishesItsCheck() {
        // After recreate the restored fragment must be the only one; a second fragment added on
        // recreation would make the count 2.
        for (type in listOf(LoginActivity::class.java, RegisterActivity::class.java, ResetPasswordActivity::class.java)) {
            val controller = Robolectric.buildActivity(type, Intent(ApplicationProvider.getApplicationContext(), type)).setup().recreate()
            assertEquals(type.simpleName, 1, controller.get().supportFragmentManager.fragments.size)
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), VerifyEmailActivity::class.java).putExtra("content_id", "no-such-token")
        // The recreated verify screen must still finish its token check and show the refusal.
        val verify = Robolectric.buildActivity(VerifyEmailActivity::class.java, intent).setup().recreate().get()
        assertEquals(1, verify.supportFragmentManager.fragments.size)
        val model = verify.screen<VerifyEmailFragment>().model
        waitFor("refusal") { model.message.value == "This confirmation link is not valid." }
    }

    @Test
    fun forgotAndResetPasswordLetTheNewPasswordLogIn() {
        val email = newEmail()
        register(email, "old-pass")
        val verify = open(VerifyEmailActivity::class.java, AppStart.lastMailTo(email))
        waitFor("verification") { verify.screen<VerifyEmailFragment>().model.verificationResult.value != null }

        val forgot = open(ForgotPasswordActivity::class.java)
        val forgotModel = forgot.screen<ForgotPasswordFragment>().model
        // A malformed address is refused at once without waiting: the error text shows and state
        // stays null.
        forgot.type(R.id.forgot_password_email, "ana.example.com")
        forgot.findViewById<TextView>(R.id.forgot_password_button).performClick()
        assertEquals(forgot.getString(R.string.invalid_email), forgot.text(R.id.forgot_password_error))
        assertNull(forgotModel.state.value)
        // The address is registered and verified, so a reset link is sent; buttonEnabled is true
        // again after sending.
        forgot.type(R.id.forgot_password_email, email)
        forgot.findViewById<TextView>(R.id.forgot_password_button).performClick()
        waitFor("reset link") { forgotModel.state.value != null }
        assertEquals(forgot.getString(R.string.forgot_password_sent), forgot.text(R.id.forgot_password_status))
        assertTrue(forgotModel.buttonEnabled.value!!)

        // The last mail to this address now holds the reset token, which has replaced the
        // verification token read earlier.
        val reset = open(ResetPasswordActivity::class.java, AppStart.lastMailTo(email))
        val resetModel = reset.screen<ResetPasswordFragment>().model
        reset.type(R.id.reset_password_new, "new-pass")
        // The confirmation is one letter short of the new password, so the form stops with the
        // mismatch error.
        reset.type(R.id.reset_password_confirm, "new-pas")
        reset.findViewById<TextView>(R.id.reset_password_button).performClick()
        assertEquals(reset.getString(R.string.auth_passwords_differ), reset.text(R.id.reset_password_error))
        reset.type(R.id.reset_password_confirm, "new-pass")
        reset.findViewById<TextView>(R.id.reset_password_button).performClick()
        waitFor("reset") { resetModel.resetResult.value != null }
        assertEquals(reset.getString(R.string.reset_password_done), reset.text(R.id.reset_password_status))

        // A login with the new password shows that the reset was stored by the server.
        val loggedIn = login(email, "new-pass")
        val model = loggedIn.screen<LoginFragment>().model
        waitFor("login") { model.loginSucceeded.value != null }
        assertNotNull(model.loginSucceeded.value)
    }
}
