/*
 * Collects a name, user name, e-mail and password, checks them in form order, then sends them to
 * remoteDataSource.signup. The check helper stops at the first failing field, marking it and
 * moving focus there. After a network check, setLoading hides the form while the request runs.
 * Success shows a toast and finishes this screen. An error restores the form and hands the result
 * to handleOpResult. The log-in link also just finishes.
 */
package sd.nctr.niletakaful

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.Toast
import org.greenrobot.eventbus.Subscribe
import sd.nctr.niletakaful.binding.SignUpBaseBinding
import sd.nctr.niletakaful.data.TakafulDataSource
import sd.nctr.niletakaful.data.model.PasswordValidation
import sd.nctr.niletakaful.data.remote.MessageEvent
import sd.nctr.niletakaful.data.remote.OpResult

/**
 * Creates an account from the form, then goes back to the log-in screen.
 */
class SignupActivity : BaseActivity() {

    private lateinit var binding: SignUpBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup)
        binding.signUp.setOnClickListener { signup() }
        binding.loginLink.setOnClickListener { finish() }
    }

    /**
     * Marks the field with the error, if there is one; false then.
     */
    private fun check(field: EditText, error: String?): Boolean {
        // Callers pass null when their condition passes, so a field without an error is left
        // untouched and its old error is not cleared here.
        if (error == null) return true
        field.error = error
        field.requestFocus()
        return false
    }

    private fun signup() {
        hideKeyboard()
        val name = binding.nameInput.text.toString().trim()
        val username = binding.usernameInput.text.toString().trim()
        val email = binding.emailInput.text.toString().trim()
        // Every other field is trimmed, but the password is kept exactly as typed. The
        // confirmation is compared against this untrimmed text.
        val password = binding.passwordInput.text.toString()
        val required = getString(R.string.error_field_required)
        // The password is validated before any field is checked, even when an earlier field fails
        // first.
        val validation = PasswordValidation.Companion.validate(password)
        // The && chain short-circuits, so only the first failing field gets its error. For
        // example, with an empty name and a bad e-mail, only the name is marked.
        if (!(check(binding.nameInput, if (name.isEmpty()) required else null)
                    && check(binding.usernameInput, if (username.isEmpty()) required else null)
                    && check(binding.emailInput, if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) getString(R.string.email_invalid) else null)
                    && check(binding.passwordInput, if (validation != PasswordValidation.OK) validation.toReadableMessage(this) else null)
                    && check(binding.rePasswordInput, if (binding.rePasswordInput.text.toString() != password) getString(R.string.password_invalid_not_matching) else null))) {
            return
        }
        if (!isNetworkConnected()) {
            Snackbar.make(binding.root, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
            return
        }
        setLoading(true)
        remoteDataSource.signup(name, username, email, password, object : TakafulDataSource.OpResultCallbackNoData {
            override fun onSuccess(opResult: OpResult) {
                // Loading is not turned off on success, because the activity finishes right away.
                Toast.makeText(this@SignupActivity, R.string.signup_success, Toast.LENGTH_LONG).show()
                finish()
            }

            override fun onError(opResult: OpResult) {
                setLoading(false)
                handleOpResult(opResult, binding.root)
            }
        })
    }

    private fun setLoading(loading: Boolean) {
        binding.signUpProgress.visibility = if (loading) View.VISIBLE else View.GONE
        binding.signUpForm.visibility = if (loading) View.GONE else View.VISIBLE
    }

    @Subscribe
    fun onEvent(event: MessageEvent) {
        handleMessageEvent(event, binding.root)
    }
}
