/*
 * Runs the log-in screen in two modes that share one form. In sign-in mode the user name and
 * password go to remoteDataSource.login; in reset mode the same user name field holds an e-mail
 * for remoteDataSource.resetPassword. Both paths check their fields with required, toggle the
 * progress view with setLoading, and pass failures to handleOpResult, but only login checks the
 * network first. A successful log-in opens MainActivity in a fresh task and finishes this screen.
 * The language button flips the stored language and recreates the activity.
 */
package sd.nctr.niletakaful

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.view.View
import android.widget.EditText
import org.greenrobot.eventbus.Subscribe
import sd.nctr.niletakaful.binding.LoginBaseBinding
import sd.nctr.niletakaful.data.TakafulDataSource
import sd.nctr.niletakaful.data.local.TakafulPref
import sd.nctr.niletakaful.data.model.User
import sd.nctr.niletakaful.data.remote.MessageEvent
import sd.nctr.niletakaful.data.remote.OpResult

/**
 * Logs the user in, or sends a new password to the e-mail of a forgotten account; links to sign
 * up and switches the app's language.
 */
class LoginActivity : BaseActivity() {

    /**
     * Set by setContentView in onCreate, before any click listener or event handler can read it.
     */
    private lateinit var binding: LoginBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding.login.setOnClickListener { login() }
        binding.resetPassword.setOnClickListener { resetPassword() }
        binding.forgotPassword.setOnClickListener { setResetMode(true) }
        binding.linkSignIn.setOnClickListener { setResetMode(false) }
        binding.linkSignUp.setOnClickListener { startActivity(Intent(this, SignupActivity::class.java)) }
        binding.language.setOnClickListener {
            // Any stored value other than "ar", including an unset one, switches to "ar". So "ar"
            // becomes "en", and "en" becomes "ar".
            TakafulPref.INSTANCE.setLanguage(this, if (TakafulPref.INSTANCE.getLanguage(this) == "ar") "en" else "ar")
            recreate()
        }
        // The screen starts in sign-in mode, so the reset button and the back link are hidden
        // whatever the layout's own defaults are.
        setResetMode(false)
    }

    /**
     * In reset mode the user name field takes the account's e-mail and only the reset button
     * shows.
     */
    private fun setResetMode(reset: Boolean) {
        val login = if (reset) View.GONE else View.VISIBLE
        val resetOnly = if (reset) View.VISIBLE else View.GONE
        binding.passwordLayout.visibility = login
        binding.login.visibility = login
        binding.forgotPassword.visibility = login
        binding.resetPassword.visibility = resetOnly
        binding.linkSignIn.visibility = resetOnly
        // Switching modes does not clear the field. A user name already typed stays there as the
        // e-mail in reset mode.
        binding.usernameInput.setHint(if (reset) R.string.hint_email else R.string.hint_user_name)
    }

    /**
     * The text is trimmed before the emptiness test, so "   " counts as empty. On empty input the
     * field is marked and focused, and null is returned. Callers use ?: return, so the first empty
     * field stops the action.
     */
    private fun required(field: EditText): String? {
        val text = field.text.toString().trim()
        if (text.isEmpty()) {
            field.error = getString(R.string.error_field_required)
            field.requestFocus()
            return null
        }
        return text
    }

    private fun setLoading(loading: Boolean) {
        binding.loginProgress.visibility = if (loading) View.VISIBLE else View.GONE
        binding.loginForm.visibility = if (loading) View.GONE else View.VISIBLE
    }

    private fun login() {
        hideKeyboard()
        val username = required(binding.usernameInput) ?: return
        // Because required trims, a password with leading or trailing spaces is sent without them.
        val password = required(binding.passwordInput) ?: return
        // The network check comes after validation, so field errors appear even when the device is
        // offline.
        if (!isNetworkConnected()) {
            Snackbar.make(binding.root, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
            return
        }
        // The form stays hidden on success, because the activity finishes. Only onError brings the
        // form back.
        setLoading(true)
        remoteDataSource.login(username, password, "", object : TakafulDataSource.OpResultCallback<User> {
            override fun onSuccess(opResult: OpResult, item: User) {
                startActivity(Intent(this@LoginActivity, MainActivity::class.java)
                      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                finish()
            }

            override fun onError(opResult: OpResult) {
                setLoading(false)
                handleOpResult(opResult, binding.root)
            }
        })
    }

    private fun resetPassword() {
        hideKeyboard()
        val email = required(binding.usernameInput) ?: return
        setLoading(true)
        remoteDataSource.resetPassword(email, object : TakafulDataSource.OpResultCallbackNoData {
            override fun onSuccess(opResult: OpResult) {
                setLoading(false)
                // After the mail is sent, the form returns to sign-in mode so the user can log in
                // with the new password.
                setResetMode(false)
                Snackbar.make(binding.root, R.string.reset_password_sent, Snackbar.LENGTH_LONG).show()
            }

            override fun onError(opResult: OpResult) {
                setLoading(false)
                handleOpResult(opResult, binding.root)
            }
        })
    }

    @Subscribe
    fun onEvent(event: MessageEvent) {
        handleMessageEvent(event, binding.root)
    }
}
