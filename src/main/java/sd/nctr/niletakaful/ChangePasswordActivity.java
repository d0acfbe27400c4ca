/*
 * Screen for changing a password in one of two modes. Without a CO_ID extra the user changes their
 * own password and must enter the current one; with one, the password of that company employee is
 * reset without it. On submit, the fields are validated in a fixed order and network access is
 * checked; then the form enters the loading state and the matching remote call runs. The result
 * arrives either through the callback or as an EventBus MessageEvent, and both paths leave the
 * loading state and clear the fields on success.
 */
package sd.nctr.niletakaful;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;

import org.greenrobot.eventbus.Subscribe;

import kotlin.text.StringsKt;

import sd.nctr.niletakaful.binding.ChangePasswordBaseBinding;
import sd.nctr.niletakaful.data.TakafulDataSource;
import sd.nctr.niletakaful.data.local.LocalDataSource;
import sd.nctr.niletakaful.data.model.PasswordValidation;
import sd.nctr.niletakaful.data.model.User;
import sd.nctr.niletakaful.data.remote.MessageEvent;
import sd.nctr.niletakaful.data.remote.OpResult;
import sd.nctr.niletakaful.data.remote.Rest;

public final class ChangePasswordActivity extends BaseActivity {

    /**
     * Builds the launch Intent; its extra keys must match those read in onCreate.
     */
    public static final ChangePasswordIntentFactory Companion = new ChangePasswordIntentFactory();
    private ChangePasswordBaseBinding binding;
    /**
     * -1 means no company was passed, which selects EMPLOYEE mode.
     */
    private int coId = -1;
    private String coName = "";
    /**
     * Set once in onCreate from coId, then read by the submit handler and by setLoading.
     */
    private AccountType userType = AccountType.EMPLOYEE;

    public static final class ChangePasswordIntentFactory {
        private ChangePasswordIntentFactory() {
        }

        /**
         * For example, createIntent(ctx, 7, "X") opens the screen in CO_EMPLOYEE mode titled "X".
         */
        public final Intent createIntent(Context context, int coId, String coName) {
            Intent intent = new Intent(context, ChangePasswordActivity.class);
            intent.putExtra("CO_ID", coId);
            intent.putExtra("CO_NAME", coName);
            return intent;
        }
    }

    enum AccountType {
        EMPLOYEE, CO_EMPLOYEE
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later method reads binding, so it must be set here before anything else runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Generic title first; CO_EMPLOYEE mode replaces it with the company name just below.
        setTitle(getString(R.string.title_activity_change_passwrod));
        coId = getIntent().getIntExtra("CO_ID", -1);
        String stringExtra = getIntent().getStringExtra("CO_NAME");
        // A missing name becomes "" so setTitle never receives null.
        coName = stringExtra != null ? stringExtra : "";
        if (coId != -1) {
            userType = AccountType.CO_EMPLOYEE;
            setTitle(coName);
            // The current-password row is GONE in CO_EMPLOYEE mode. setLoading applies the
            // same rule again after each request finishes.
            binding.currentPasswordLayout.setVisibility(View.GONE);
            LocalDataSource.INSTANCE.getUsers();
        } else {
            binding.currentPasswordLayout.setVisibility(View.VISIBLE);
        }
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChangePasswordActivity.this.hideKeyboard();
                String currentPassword = String.valueOf(binding.currentPassword.getText());
                String newPassword = String.valueOf(binding.newPassword.getText());
                String newPasswordRe = String.valueOf(binding.newPasswordRe.getText());
                // Computed up front, but reported only after the blank and match checks pass.
                PasswordValidation validation = PasswordValidation.Companion.validate(newPassword);
                // Only the first failing check sets an error and focus. With a blank repeat field
                // that also mismatches, only "required" shows. The current password is required
                // only in EMPLOYEE mode.
                if (userType == AccountType.EMPLOYEE
                        && StringsKt.isBlank(currentPassword)) {
                    binding.currentPassword.setError(ChangePasswordActivity.this.getString(R.string.error_field_required));
                    binding.currentPassword.requestFocus();
                } else if (StringsKt.isBlank(newPassword)) {
                    binding.newPassword.setError(ChangePasswordActivity.this.getString(R.string.error_field_required));
                    binding.newPassword.requestFocus();
                } else if (StringsKt.isBlank(newPasswordRe)) {
                    binding.newPasswordRe.setError(ChangePasswordActivity.this.getString(R.string.error_field_required));
                    binding.newPasswordRe.requestFocus();
                } else if (!newPassword.equals(newPasswordRe)) {
                    binding.newPasswordRe.setError(ChangePasswordActivity.this.getString(R.string.password_invalid_not_matching));
                    binding.newPasswordRe.requestFocus();
                } else if (validation != PasswordValidation.OK) {
                    binding.newPassword.setError(validation.toReadableMessage(ChangePasswordActivity.this));
                    binding.newPassword.requestFocus();
                } else if (!ChangePasswordActivity.this.isNetworkConnected()) {
                    Snackbar.make(binding.getRoot(), R.string.no_internet, Snackbar.LENGTH_SHORT).show();
                } else {
                    // Both callbacks below undo this loading state.
                    setLoading(true);
                    TakafulDataSource.OpResultCallback<User> callback = new TakafulDataSource.OpResultCallback<User>() {
                        @Override
                        public void onSuccess(OpResult opResult, User item) {
                            setLoading(false);
                            clearPasswordFields();
                            Snackbar.make(binding.getRoot(),
                                    ChangePasswordActivity.this.getString(R.string.password_changed_success), Snackbar.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(OpResult opResult) {
                            setLoading(false);
                            ChangePasswordActivity.this.handleOpResult(opResult, binding.getRoot());
                        }
                    };
                    // EMPLOYEE sends the current and new passwords. CO_EMPLOYEE sends coId and the
                    // new password, and the current-password field is ignored.
                    switch (userType) {
                        case EMPLOYEE:
                            ChangePasswordActivity.this.getRemoteDataSource().changePassword(currentPassword, newPassword, callback);
                            break;
                        case CO_EMPLOYEE:
                            ChangePasswordActivity.this.getRemoteDataSource()
                                    .resetCoPassword(coId, newPassword, callback);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Clears all three fields, including the current-password field that is hidden in CO_EMPLOYEE
     * mode.
     */
    private final void clearPasswordFields() {
        binding.currentPassword.setText("");
        binding.newPassword.setText("");
        binding.newPasswordRe.setText("");
    }

    /**
     * The completion code or THE_ALL_EVENT ends loading. A success message appears only when the
     * response code equals Rest's OK value, and other codes just restore the form. The views are
     * touched inside runOnUiThread because EventBus delivers on the posting thread by default.
     */
    @Subscribe
    public final void onEvent(final MessageEvent event) {
        if (event.getCode() == MessageEvent.CHANGE_PASSWORD_COMPLETED || event.getCode() == MessageEvent.THE_ALL_EVENT) {
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    setLoading(false);
                    if (event.getResponseCode() == Rest.Companion.getOK()) {
                        Snackbar.make(binding.getRoot(),
                                ChangePasswordActivity.this.getString(R.string.password_changed_success), Snackbar.LENGTH_SHORT).show();
                        clearPasswordFields();
                    }
                }
            });
        }
        // Every event, whatever its code, also goes to handleMessageEvent, outside the UI-thread
        // runnable.
        handleMessageEvent(event, binding.getRoot());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow acts as the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private final void setLoading(boolean isLoading) {
        // INVISIBLE while loading keeps the rows' space, so the layout does not jump. The idle
        // state makes every row visible, including the current-password row. The switch below
        // corrects that row per mode.
        binding.currentPasswordLayout.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        binding.newPasswordLayout.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        binding.newPasswordReLayout.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
        binding.submit.setVisibility(!isLoading ? View.VISIBLE : View.INVISIBLE);
        // The progress bar is GONE when idle, so it takes no space next to the visible form.
        binding.progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        // After the idle reset, CO_EMPLOYEE mode also reapplies the company title. While loading,
        // its current-password row is INVISIBLE rather than GONE, so it takes space.
        if (!isLoading) {
            switch (this.userType) {
                case EMPLOYEE:
                    binding.currentPasswordLayout.setVisibility(View.VISIBLE);
                    return;
                case CO_EMPLOYEE:
                    setTitle(coName);
                    binding.currentPasswordLayout.setVisibility(View.GONE);
                    return;
                default:
                    return;
            }
        }
    }
}
