/*
 * Base screen for the app's activities. It applies the stored language when the context is
 * attached and again in onCreate. It checks the stored user on create and resume and opens a
 * logout prompt when a protected screen has none. While started, it is registered with EventBus.
 * Results from remote calls, as MessageEvent or OpResult, become snackbars or the logout prompt on
 * the UI thread. remoteDataSource is assigned in onCreate, so logout works only after onCreate has
 * run.
 */
package sd.nctr.niletakaful

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.google.android.gms.common.GoogleApiAvailability
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import sd.nctr.niletakaful.data.local.LocalDataSource
import sd.nctr.niletakaful.data.local.TakafulPref
import sd.nctr.niletakaful.data.model.User
import sd.nctr.niletakaful.data.remote.MessageEvent
import sd.nctr.niletakaful.data.remote.OpResult
import sd.nctr.niletakaful.data.remote.RemoteDataSource
import sd.nctr.niletakaful.data.remote.ResponseCode
import sd.nctr.niletakaful.data.remote.Rest
import sd.nctr.niletakaful.util.AppLocale
import sd.nctr.niletakaful.util.LocaleUtils

@SuppressLint("Registered")
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Set only when a stored user exists; on login, signup and main screens it may stay
     * uninitialized, and reading it then throws.
     */
    lateinit var user: User
    lateinit var remoteDataSource: RemoteDataSource
    /**
     * Kept so showLogoutDialog can tell whether its prompt is already on screen.
     */
    private var logoutDialog: AlertDialog? = null

    /**
     * With no stored user, only the login, signup and main screens may stay open; any other screen
     * asks the user to log out, because it assumes user is set.
     */
    private fun verifyUserSession() {
        val user = TakafulPref.INSTANCE.getUser(this)
        if (user != null)
            this.user = user
        else if (!(this is LoginActivity || this is SignupActivity || this is MainActivity))
            showLogoutDialog()
    }

    /**
     * The dialog cannot be cancelled, so the only way out is logging out and closing this screen.
     * onCreate and onResume both ask; a dialog already showing is not shown twice.
     */
    private fun showLogoutDialog() {
        if (logoutDialog?.isShowing == true) return
        logoutDialog = AlertDialog.Builder(this).setTitle(R.string.logout)
                .setCancelable(false).setMessage(resources.getString(R.string.error_logout_msg)).setNeutralButton(R.string.yes) { _, _ ->
            logout(); finish()
        }.create().apply { show() }
    }

    override fun attachBaseContext(newBase: Context) {
        // Runs before onCreate, so resources used during creation already resolve in the stored
        // language, and AppLocale holds that language from the start.
        AppLocale.language = TakafulPref.INSTANCE.getLanguage(newBase)
        super.attachBaseContext(LocaleUtils.Companion.wrap(newBase, AppLocale.language))
    }

    protected fun dialNumber(number: String): Intent {
        return Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
    }

    protected fun createEmailIntent(address: String): Intent {
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null))
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
        val i = Intent.createChooser(emailIntent, getString(R.string.send_email))
        return i
    }

    /**
     * Shows a contact row with its value and click listener, or hides it when the value is null
     * or empty.
     */
    protected fun showContactRow(view: TextView, value: String?, listener: View.OnClickListener? = null) {
        if (value.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.text = value
            if (listener != null) view.setOnClickListener(listener)
            view.visibility = View.VISIBLE
        }
    }

    fun checkPlayServices() {
        val resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        // The dialog comes back nullable and is shown only when present; cancelling it closes this
        // screen.
        val errorDialog: Dialog? = GoogleApiAvailability.getInstance().getErrorDialog(this, resultCode, 98989,
                DialogInterface.OnCancelListener { finish() })
        errorDialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // apply records the language in AppLocale as a side effect and passes the same string on
        // to Locale.
        val locale = Locale(TakafulPref.INSTANCE.getLanguage(this).apply { AppLocale.language = this })
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        // Updates the base context's configuration and the JVM default Locale as well, so text
        // formatted outside resources follows the same language.
        baseContext.resources.updateConfiguration(config, baseContext.resources.displayMetrics)

        // A logout prompt shown here is answered later, after remoteDataSource below has been
        // assigned.
        verifyUserSession()
        remoteDataSource = RemoteDataSource()
    }

    override fun onPause() {
        // AppLocale.enabled is true only between onResume and onPause of the screen in front.
        AppLocale.enabled = false
        super.onPause()
    }

    override fun onResume() {
        // Checked again on resume, because logout elsewhere clears the stored user while this
        // screen sits in the back stack.
        verifyUserSession()
        AppLocale.enabled = true
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // EventBus throws on register when the class has no subscriber method, so every subclass
        // needs one; unregistering in onStop keeps the pairing balanced.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    fun hideKeyboard() {
        val view = this.currentFocus
        // With no focused view there is no window token, so nothing is hidden.
        if (view != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    protected fun isNetworkConnected(): Boolean {
        // Get Connectivity Manager
        val connManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (connManager != null) {
            // True only when a connectivity manager exists, an active network exists and it
            // reports connected; every other case falls through to false.
            val networkInfo = connManager.activeNetworkInfo
            if (networkInfo != null)
                // Check for network connections
                return if (networkInfo.isConnected) {
                    true
                } else {
                    false
                }
        }

        return false
    }

    fun logout() {
        // The user is read before the stored data is cleared, so the server logout still gets the
        // name and session; with no user, empty strings are sent.
        val user = TakafulPref.INSTANCE.getUser(this)
        val userName = user?.userName ?: ""
        val sessionId = user?.sessionId ?: ""
        remoteDataSource.logout(userName, sessionId)
        TakafulPref.INSTANCE.saveFavorites(null, this)
        TakafulPref.INSTANCE.saveSubscribers(null, this)
        LocalDataSource.INSTANCE.deleteAllUsers()
        TakafulPref.INSTANCE.saveUser(null, this)
        // This screen is not finished here; the logout prompt calls finish itself.
        startActivity(Intent(this, LoginActivity::class.java))
    }

    @JvmOverloads
    fun handleMessageEvent(event: MessageEvent, snackBarView: View, dialog: ProgressDialog? = null) {
        // Runs on the UI thread, so the handler can be called from any thread; the progress dialog
        // is dismissed whatever the outcome.
        runOnUiThread {
            dialog?.dismiss()

            when (event.code) {
                MessageEvent.GOOGLE_PLAY_SERVICE_ERROR -> checkPlayServices()
                // Reloads user from preferences once fresh user info has been stored.
                MessageEvent.GET_USER_INFO_COMPLETED -> verifyUserSession()

                else -> {
                }
            }

            val responseCode = event.responseCode
            // Both OK codes count as success and show nothing; the event-code branch above runs
            // either way.
            if (responseCode != Rest.getOk() && responseCode != Rest.getOk2()) {
                when (responseCode) {
                    Rest.getRequestTimeout() -> Snackbar.make(snackBarView, R.string.connection_timeout, Snackbar.LENGTH_SHORT).show()
                    Rest.getSystemError() -> Snackbar.make(snackBarView, R.string.error, Snackbar.LENGTH_SHORT).show()

                    // Credential and session failures lead to the logout prompt instead of a
                    // message.
                    Rest.getInvalidUsernameOrPassword(), Rest.getInvalidSessionId(), Rest.getUserNotExist(), Rest.getRevokedUserOrNotActivated() -> showLogoutDialog()

                    Rest.getTryAgain() -> Snackbar.make(snackBarView, R.string.try_again, Snackbar.LENGTH_SHORT).show()
                    else -> {
                        // Any other failure code falls back to its localized text.
                        val msg = Rest.Companion.getLocalizedErrorMessage(this, event.responseCode)
                        Snackbar.make(snackBarView, msg, Snackbar.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    @JvmOverloads
    fun handleOpResult(opResult: OpResult, snackBarView: View, dialog: ProgressDialog? = null
                    , actions: List<Pair<ResponseCode, Int>>? = null, actionCall: (ResponseCode) -> Unit = { _ -> }
                    , snackbarCall: (Snackbar) -> Unit = { _ -> }) {
        runOnUiThread {
            dialog?.dismiss()

            when (opResult.code) {
                ResponseCode.OK.INSTANCE -> {
                }

                // With a stored user, these codes mean the session is no longer usable and the
                // logout prompt opens; with none, as on the login screen, only the message is
                // shown.
                ResponseCode.INVALID_JSON_REQUEST_DATA.INSTANCE, ResponseCode.INVALID_SESSION_ID.INSTANCE, ResponseCode.REVOKED_USER_OR_NOT_ACTIVATED.INSTANCE -> {
                    if (TakafulPref.INSTANCE.getUser(this) != null)
                        showLogoutDialog()
                    else
                        Snackbar.make(snackBarView, opResult.code.localize(snackBarView.context), Snackbar.LENGTH_SHORT).show()
                }

                else -> {
                    val snackbar = Snackbar.make(snackBarView, opResult.code.localize(snackBarView.context), Snackbar.LENGTH_SHORT)

                    // Example: actions = [(code X, R.string.retry)] and opResult.code is X gives a
                    // snackbar with a retry button that stays until pressed or dismissed, and
                    // pressing it calls actionCall(X). Only the first matching pair is used. With
                    // no match, a short snackbar without a button is shown.
                    actions?.firstOrNull { it.first == opResult.code }?.let {
                        snackbar.setAction(it.second) { actionCall(opResult.code) }.setDuration(Snackbar.LENGTH_INDEFINITE)
                    }

                    snackbar.show()
                    // Called after show whether or not an action was attached, but never for OK or
                    // the logout branch.
                    snackbarCall(snackbar)
                }
            }
        }
    }
}
