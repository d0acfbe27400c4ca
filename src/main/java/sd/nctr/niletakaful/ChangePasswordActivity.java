package sd.nctr.niletakaful;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.AppCompatEditText;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import org.greenrobot.eventbus.Subscribe;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import sd.nctr.niletakaful.binding.ChangePasswordBaseBinding;
import sd.nctr.niletakaful.data.TakafulDataSource;
import sd.nctr.niletakaful.data.local.LocalDataSource;
import sd.nctr.niletakaful.data.model.PasswordValidation;
import sd.nctr.niletakaful.data.model.User;
import sd.nctr.niletakaful.data.remote.MessageEvent;
import sd.nctr.niletakaful.data.remote.OpResult;
import sd.nctr.niletakaful.data.remote.Rest;

/**
 * Changes a password in one of two modes. With no CO_ID extra, the user changes their own password
 * and the current one is required. With a CO_ID, the password is set for that id and the
 * current-password row stays hidden.
 */
public final class ChangePasswordActivity extends BaseActivity {

    public static final ChangePasswordIntentFactory Companion = new ChangePasswordIntentFactory(null);
    private ChangePasswordBaseBinding binding;
    /**
     * -1 is the "no company" marker. Any other value switches the screen to CO_EMPLOYEE mode in
     * onCreate.
     */
    private int coId = -1;
    private String coName = "";
    private AccountType userType = AccountType.EMPLOYEE;

    public static final class ChangePasswordIntentFactory {
        private ChangePasswordIntentFactory() {
        }

        // Fills in the default coId (-1) and coName ("") for the arguments flagged in mask
        public static Intent createIntent$default(ChangePasswordIntentFactory factory, Context context, int coId, String coName, int mask, Object marker) {
            return factory.createIntent(context, (mask & 2) != 0 ? -1 : coId, (mask & 4) != 0 ? "" : coName);
        }

        public ChangePasswordIntentFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context, int coId, String coName) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(coName, "coName");
            Intent intent = new Intent(context, ChangePasswordActivity.class);
            // The extra keys must match the ones read back in onCreate.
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
        ViewDataBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        Intrinsics.checkExpressionValueIsNotNull((Object) binding, "DataBindingUtil.setConte…activity_change_password)");
        this.binding = (ChangePasswordBaseBinding) binding;
        ChangePasswordBaseBinding binding2 = this.binding;
        if (binding2 == null) {
            // Fails fast if the binding cast above produced null, before any view is touched.
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        setSupportActionBar(binding2.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.title_activity_change_passwrod));
        coId = getIntent().getIntExtra("CO_ID", -1);
        String stringExtra = getIntent().getStringExtra("CO_NAME");
        // A missing CO_NAME becomes "", so the later setTitle(coName) calls never get null.
        coName = stringExtra != null ? stringExtra : "";
        if (coId != -1) {
            userType = AccountType.CO_EMPLOYEE;
            setTitle(coName);
            LinearLayout linearLayout = binding2.currentPasswordLayout;
            Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "mBinding.currentPasswordLayout");
            // The current-password row is GONE (8) in CO_EMPLOYEE mode. setLoading applies the
            // same rule again after each request finishes.
            linearLayout.setVisibility(8);
            LocalDataSource.INSTANCE.getUsers();
        } else {
            LinearLayout linearLayout2 = binding2.currentPasswordLayout;
            Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout2, "mBinding.currentPasswordLayout");
            linearLayout2.setVisibility(0);
        }
        // The checks run in order and only the first failure is reported, with focus moved to that
        // field. The network check comes last, so input errors show even when offline.
        binding2.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ChangePasswordActivity.this.hideKeyboard();
                AppCompatEditText currentPasswordInput = access$getBinding$p(ChangePasswordActivity.this).currentPassword;
                Intrinsics.checkExpressionValueIsNotNull(currentPasswordInput, "mBinding.currentPassword");
                String currentPassword = String.valueOf(currentPasswordInput.getText());
                AppCompatEditText newPasswordInput = access$getBinding$p(ChangePasswordActivity.this).newPassword;
                Intrinsics.checkExpressionValueIsNotNull(newPasswordInput, "mBinding.newPassword");
                String newPassword = String.valueOf(newPasswordInput.getText());
                AppCompatEditText newPasswordReInput = access$getBinding$p(ChangePasswordActivity.this).newPasswordRe;
                Intrinsics.checkExpressionValueIsNotNull(newPasswordReInput, "mBinding.newPasswordRe");
                String newPasswordRe = String.valueOf(newPasswordReInput.getText());
                // Computed before the other checks, but only used once the blank and match checks
                // pass.
                PasswordValidation validation = PasswordValidation.Companion.validate(newPassword);
                // The current password is required only in EMPLOYEE mode, because its field is
                // hidden otherwise.
                if (access$getUserType$p(ChangePasswordActivity.this) == AccountType.EMPLOYEE
                        && StringsKt.isBlank(currentPassword)) {
                    EditText field = access$getBinding$p(ChangePasswordActivity.this).currentPassword;
                    Intrinsics.checkExpressionValueIsNotNull(field, "mBinding.currentPassword");
                    field.setError(ChangePasswordActivity.this.getString(R.string.error_field_required));
                    access$getBinding$p(ChangePasswordActivity.this).currentPassword.requestFocus();
                } else if (StringsKt.isBlank(newPassword)) {
                    EditText field = access$getBinding$p(ChangePasswordActivity.this).newPassword;
                    Intrinsics.checkExpressionValueIsNotNull(field, "mBinding.newPassword");
                    field.setError(ChangePasswordActivity.this.getString(R.string.error_field_required));
                    access$getBinding$p(ChangePasswordActivity.this).newPassword.requestFocus();
                } else if (StringsKt.isBlank(newPasswordRe)) {
                    EditText field = access$getBinding$p(ChangePasswordActivity.this).newPasswordRe;
                    Intrinsics.checkExpressionValueIsNotNull(field, "mBinding.newPasswordRe");
                    field.setError(ChangePasswordActivity.this.getString(R.string.error_field_required));
                    access$getBinding$p(ChangePasswordActivity.this).newPasswordRe.requestFocus();
                } else if (!Intrinsics.areEqual((Object) newPassword, (Object) newPasswordRe)) {
                    EditText field = access$getBinding$p(ChangePasswordActivity.this).newPasswordRe;
                    Intrinsics.checkExpressionValueIsNotNull(field, "mBinding.newPasswordRe");
                    field.setError(ChangePasswordActivity.this.getString(R.string.password_invalid_not_matching));
                    access$getBinding$p(ChangePasswordActivity.this).newPasswordRe.requestFocus();
                } else if (validation != PasswordValidation.OK) {
                    EditText field = access$getBinding$p(ChangePasswordActivity.this).newPassword;
                    Intrinsics.checkExpressionValueIsNotNull(field, "mBinding.newPassword");
                    field.setError(validation.toReadableMessage(ChangePasswordActivity.this));
                    access$getBinding$p(ChangePasswordActivity.this).newPassword.requestFocus();
                } else if (!ChangePasswordActivity.this.isNetworkConnected()) {
                    Snackbar.make(access$getBinding$p(ChangePasswordActivity.this).getRoot(), R.string.no_internet, -1).show();
                } else {
                    // Hides the form before the request so it cannot be submitted again while one
                    // is in flight.
                    access$setLoading(ChangePasswordActivity.this, true);
                    TakafulDataSource.OpResultCallback<User> callback = new TakafulDataSource.OpResultCallback<User>() {
                        @Override
                        public void onSuccess(OpResult opResult, User item) {
                            Intrinsics.checkParameterIsNotNull(opResult, "opResult");
                            Intrinsics.checkParameterIsNotNull(item, "item");
                            access$setLoading(ChangePasswordActivity.this, false);
                            // Fields are cleared only on success. On error they are kept so the
                            // user can retry.
                            access$clearPasswordFields(ChangePasswordActivity.this);
                            Snackbar.make(access$getBinding$p(ChangePasswordActivity.this).getRoot(),
                                    ChangePasswordActivity.this.getString(R.string.password_changed_success), -1).show();
                        }

                        @Override
                        public void onError(OpResult opResult) {
                            Intrinsics.checkParameterIsNotNull(opResult, "opResult");
                            access$setLoading(ChangePasswordActivity.this, false);
                            ChangePasswordActivity activity = ChangePasswordActivity.this;
                            View root = access$getBinding$p(activity).getRoot();
                            Intrinsics.checkExpressionValueIsNotNull(root, "mBinding.root");
                            activity.handleOpResult(opResult, root);
                        }
                    };
                    // EMPLOYEE sends the current password for verification; CO_EMPLOYEE sends the
                    // company id instead.
                    switch (access$getUserType$p(ChangePasswordActivity.this)) {
                        case EMPLOYEE:
                            ChangePasswordActivity.this.getRemoteDataSource().changePassword(currentPassword, newPassword, callback);
                            break;
                        case CO_EMPLOYEE:
                            ChangePasswordActivity.this.getRemoteDataSource()
                                    .resetCoPassword(access$getCoId$p(ChangePasswordActivity.this), newPassword, callback);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    private final void clearPasswordFields() {
        ChangePasswordBaseBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        binding.currentPassword.setText("");
        binding.newPassword.setText("");
        binding.newPasswordRe.setText("");
    }

    @Subscribe
    public final void onEvent(final MessageEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Only these two event codes affect the loading state. Every event still reaches
        // handleMessageEvent below.
        if (event.getCode() == MessageEvent.CHANGE_PASSWORD_COMPLETED || event.getCode() == MessageEvent.THE_ALL_EVENT) {
            // Event bus subscribers can be called off the main thread, and views may only be
            // touched on it.
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    access$setLoading(ChangePasswordActivity.this, false);
                    // The form leaves the loading state for any status; fields are cleared only on
                    // success.
                    if (event.getResponseCode() == Rest.Companion.getOK()) {
                        Snackbar.make(access$getBinding$p(ChangePasswordActivity.this).getRoot(),
                                ChangePasswordActivity.this.getString(R.string.password_changed_success), -1).show();
                        access$clearPasswordFields(ChangePasswordActivity.this);
                    }
                }
            });
        }
        ChangePasswordBaseBinding changePasswordBaseBinding = this.binding;
        if (changePasswordBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        View root = changePasswordBaseBinding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull((Object) root, "mBinding.root");
        handleMessageEvent(event, root);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        switch (item.getItemId()) {
            case 16908332:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private final void setLoading(boolean isLoading) {
        ChangePasswordBaseBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        LinearLayout linearLayout = binding.currentPasswordLayout;
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "currentPasswordLayout");
        // INVISIBLE (4) while loading keeps the rows' space, so the layout does not jump. The idle
        // state makes every row visible, including the current-password row. The switch below
        // corrects that row per mode.
        linearLayout.setVisibility(isLoading ? 4 : 0);
        linearLayout = binding.newPasswordLayout;
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "newPasswordLayout");
        linearLayout.setVisibility(isLoading ? 4 : 0);
        linearLayout = binding.newPasswordReLayout;
        Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "newPasswordReLayout");
        linearLayout.setVisibility(isLoading ? 4 : 0);
        Button button = binding.submit;
        Intrinsics.checkExpressionValueIsNotNull((Object) button, "submit");
        button.setVisibility(!isLoading ? 0 : 4);
        ProgressBar progressBar = binding.progressBar;
        Intrinsics.checkExpressionValueIsNotNull((Object) progressBar, "progressBar");
        // The progress bar is GONE (8) when idle, so it takes no space next to the visible form.
        progressBar.setVisibility(isLoading ? 0 : 8);
        if (!isLoading) {
            switch (this.userType) {
                case EMPLOYEE:
                    linearLayout = binding.currentPasswordLayout;
                    Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "mBinding.currentPasswordLayout");
                    linearLayout.setVisibility(0);
                    return;
                case CO_EMPLOYEE:
                    setTitle(coName);
                    linearLayout = binding.currentPasswordLayout;
                    Intrinsics.checkExpressionValueIsNotNull((Object) linearLayout, "mBinding.currentPasswordLayout");
                    linearLayout.setVisibility(8);
                    return;
                default:
                    return;
            }
        }
    }

    public static final void access$clearPasswordFields(ChangePasswordActivity $receiver) {
        $receiver.clearPasswordFields();
    }

    public static final int access$getCoId$p(ChangePasswordActivity $receiver) {
        return $receiver.coId;
    }

    /**
     * Static accessors let the anonymous listeners reach private state. This one throws if it is
     * called before onCreate has set the binding.
     */
    public static final ChangePasswordBaseBinding access$getBinding$p(ChangePasswordActivity $receiver) {
        ChangePasswordBaseBinding changePasswordBaseBinding = $receiver.binding;
        if (changePasswordBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        }
        return changePasswordBaseBinding;
    }

    public static final AccountType access$getUserType$p(ChangePasswordActivity $receiver) {
        return $receiver.userType;
    }

    public static final void access$setLoading(ChangePasswordActivity $receiver, boolean isLoading) {
        $receiver.setLoading(isLoading);
    }
}
