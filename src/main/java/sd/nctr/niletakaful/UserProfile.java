/*
 * Shows the signed-in user's profile (name, picture, and for employee users their email and
 * co-employee list) and lets the user replace the picture or register co-employees. A new picture
 * comes from the camera or the gallery once storage permission is granted; onActivityResult stores
 * its path in the static imagePath, previews it and reveals the upload menu item. Upload runs
 * encodeAndUploadProfileImage on a ThumbnailUploadTask background thread, which scales, rotates,
 * Base64-encodes and sends the image, then handleUploadResult and the network callbacks close the
 * progress dialog. Employee users get a dialog whose subscriber spinner sets selectedSubscriberId,
 * which the form check and the registration request both read.
 */
package sd.nctr.niletakaful;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.Snackbar;
import android.support.media.ExifInterface;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.text.Regex;

import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;
import sd.nctr.niletakaful.adapter.DividerItemDecoration;
import sd.nctr.niletakaful.adapter.EmployeeListAdapter;
import sd.nctr.niletakaful.binding.EmployeeSignupBinding;
import sd.nctr.niletakaful.binding.ProfileBaseBinding;
import sd.nctr.niletakaful.data.TakafulDataSource;
import sd.nctr.niletakaful.data.local.LocalDataSource;
import sd.nctr.niletakaful.data.local.TakafulPref;
import sd.nctr.niletakaful.data.model.ImageUploadResult;
import sd.nctr.niletakaful.data.model.Subscriber;
import sd.nctr.niletakaful.data.model.User;
import sd.nctr.niletakaful.data.remote.MessageEvent;
import sd.nctr.niletakaful.data.remote.OpResult;
import sd.nctr.niletakaful.data.remote.Rest;
import sd.nctr.niletakaful.util.FileUtils;
import sd.nctr.niletakaful.util.GlideImageLoader;
import sd.nctr.niletakaful.viewmodel.UserViewModel;

public final class UserProfile extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    static private String cacheDirectory;
    static private final String TAG = UserProfile.class.getSimpleName();
    /**
     * Name of the camera output file under the external storage root; the capture intent and the
     * camera branch of onActivityResult each build the same File from it, so both must keep using
     * this one name.
     */
    private static String imageFileName = "Takaful_temp.jpg";
    /**
     * The last picture encoded for upload, as Base64 PNG; the sync's upload operation sends it.
     */
    public static String image;
    /**
     * Absolute path of the last picked image, set by both branches of onActivityResult and read by
     * encodeAndUploadProfileImage; it stays empty until a picture has been chosen, and being
     * static it is shared by every instance of this activity.
     */
    static private String imagePath = "";

    /**
     * Single holder, reached through companion, that exposes the static cache directory and image
     * file name and builds the Intent that starts this activity.
     */
    public static final class Launcher {

        private Launcher(){}

        public final String getCacheDirectory() {
            return UserProfile.getCacheDirectory();
        }

        public final String getImageFileName() {
            return imageFileName;
        }

        public final Intent createIntent(Context context) {
            final Intent intent = new Intent(context, UserProfile.class);
            return intent;
        }
    }

    public static final UserProfile.Launcher companion = new UserProfile.Launcher();

    private EmployeeListAdapter coEmployeeListAdapter;
    private ProgressDialog progressDialog;
    private MenuItem uploadMenuItem;
    private ProfileBaseBinding mBinding;
    private AlertDialog addCoEmployeeDialog;
    private EmployeeSignupBinding addCoBind;
    /**
     * -1 means no subscriber chosen yet; the spinner listener replaces it with a real id and
     * validateCoEmployeeForm refuses the form while it is still -1.
     */
    private int selectedSubscriberId = -1;

    /**
     * Kept in the same order as the names in namesAdapter, so the spinner listener can map a
     * chosen name back to its subscriber by scanning this list.
     */
    private ArrayList<Subscriber> subscribers;
    private ArrayAdapter<String> namesAdapter;

    /**
     * Builds a fresh adapter from the subscribers stored in preferences; a null list gives an
     * empty spinner. addCoBind must already be inflated, so this runs only after
     * initAddCoEmployeeDialog has set it.
     */
    private void populateSubscriberSpinner() {
        subscribers = TakafulPref.INSTANCE.getSubscribers(this);
        List<String> nameList = new ArrayList<>();
        if(subscribers != null) {
            for (Subscriber subscriber : subscribers) {
                nameList.add(subscriber.getName());
            }
        }
        namesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, nameList);
        addCoBind.subscriberSpinner.setAdapter(namesAdapter);
    }
    /**
     * Checks every field instead of stopping at the first failure, so each bad field shows its own
     * error. focusView is overwritten by each later failing check, so focus lands on the last
     * failure in check order: with password "abc" and name "Ali" both bad, the name field gets
     * focus.
     */
    private boolean validateCoEmployeeForm() {
        View focusView = null;
        boolean proceed = true;

        String name =addCoBind.employeeName.getText().toString();
        String userName = addCoBind.userName.getText().toString();
        String password = addCoBind.password.getText().toString();
        String rePassword = addCoBind.rePassword.getText().toString();

        // A missing subscriber only shows a Snackbar and does not set focusView, since the spinner
        // has no error text.
        if(selectedSubscriberId == -1) {
            Snackbar.make(addCoBind.getRoot(), R.string.subscriber_required, Snackbar.LENGTH_SHORT).show();
            proceed = false;
        }
        // The length rule is 4 to 50 characters of any kind, and it must equal the password.
        if (!(new Regex("^.{4,50}$")).matches(rePassword) || !rePassword.equals(password)) {
            addCoBind.rePassword.setError(getString(R.string.password_invalid_not_matching));
            focusView = addCoBind.rePassword;
            proceed = false;
        } else {
            addCoBind.rePassword.setError(null);
        }

        // Kotlin Regex.matches needs the whole text to match; "." excludes line breaks, so "abc"
        // fails and "abcd" passes.
        if (!(new Regex("^.{4,50}$")).matches(password)) {
            addCoBind.password.setError(getString(R.string.field_invalid_length,4,50));
            focusView = addCoBind.password;
            proceed = false;
        } else {
            addCoBind.password.setError(null);
        }
        if (!(new Regex("^.{4,50}$")).matches(userName)) {
            addCoBind.userName.setError(getString(R.string.field_invalid_length,4,50));
            focusView = addCoBind.userName;
            proceed = false;
        } else if (!(new Regex("^[A-Za-z0-9_-]{4,50}$")).matches(userName)) {
            addCoBind.userName.setError(getString(R.string.user_name_invalid_char));
            focusView = addCoBind.userName;
            proceed = false;
        } else {
            addCoBind.userName.setError(null);
        }

        // A full name needs at least two parts
        if (!name.contains(" ")) {
            addCoBind.employeeName.setError(getString(R.string.field_invalid_name_two_min));
            focusView = addCoBind.employeeName;
            proceed = false;
        } else {
            addCoBind.employeeName.setError(null);
        }

        // Focus is requested once, after all checks, so the errors of earlier fields stay visible.
        if (focusView != null) {
            focusView.requestFocus();
        }
        return proceed;
    }

    /**
     * EasyPermissions calls this method again when request code 1 is granted, so the chooser opens
     * right after the grant; the code must match the one given to PermissionRequest.Builder below.
     */
    @AfterPermissionGranted(1)
    private void showImageChooserDialog() {

        String perms[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (EasyPermissions.hasPermissions(this, perms)) {

            final String[] items = new String[]{
                getString(R.string.camera),
                getString(R.string.gallery)
            };

            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.pick_source);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // Item 0 starts the camera with request code 1 and item 1 the gallery with
                    // request code 2; onActivityResult switches on these same codes.
                    switch (item) {
                        case 0:
                            Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // EXTRA_OUTPUT makes the camera write the full image to this file, so
                            // the camera branch of onActivityResult reads the file instead of the
                            // result Intent.
                            File f = new File(android.os.Environment.getExternalStorageDirectory(), companion.getImageFileName());
                            Log.e(TAG, "Pic Uri: " + Uri.fromFile(f));
                            takePicture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
                            startActivityForResult(takePicture, 1);
                            break;
                        case 1:
                            Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(pickPhoto, 2);
                            break;
                    }
                }
            });

            builder.show();
        }
        else {
            // Without permission a request with a rationale is shown; a grant re-enters this
            // method through the annotation and a denial goes to onPermissionsDenied.
            PermissionRequest.Builder permBuilder = new PermissionRequest.Builder(this, 1, perms);
            permBuilder.setRationale(R.string.permission_rationale_read_write_storage);
            permBuilder.setPositiveButtonText(R.string.ok);
            permBuilder.setNegativeButtonText(R.string.cancel);
            EasyPermissions.requestPermissions(permBuilder.build());
        }
    }
    public static String getCacheDirectory() {
        return cacheDirectory;
    }

    public static String getImageFileName() {
        return imageFileName;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Inflates and builds the co-employee dialog once; it needs the activity's layout inflater and
     * must run before the add button can show the dialog.
     */
    @SuppressLint("InflateParams")
    private void initAddCoEmployeeDialog() {

        addCoBind = DataBindingUtil.inflate(getLayoutInflater(), R.layout.add_co_employee, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(addCoBind.getRoot());
        builder.setTitle(R.string.add_co_employee_title);
        addCoEmployeeDialog = builder.create();
        addCoEmployeeDialog.setCanceledOnTouchOutside(true);

        populateSubscriberSpinner();
        addCoBind.subscriberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                 // Maps the chosen name back to an id with a null-aware equality check; with
                 // duplicate names the first matching subscriber wins.
                 Object selectedName = parent.getItemAtPosition(position);
                 for(Subscriber subscriber : subscribers) {
                     if (selectedName == null ? subscriber.getName() == null : selectedName.equals(subscriber.getName())) {
                         selectedSubscriberId = subscriber.getId();
                         return;
                     }
                 }
                 // Reached only when the adapter holds a name absent from subscribers, that is
                 // when the two lists have fallen out of step.
                 throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        addCoBind.signupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked before validation, so offline the form errors are not
                // shown, only the no-internet Snackbar.
                if (isNetworkConnected()) {
                    if (validateCoEmployeeForm()) {
                        // The dialog is dismissed before the request starts, but its binding keeps
                        // the typed text, so the fields below can still be read.
                        addCoEmployeeDialog.dismiss();
                        ProgressDialog pd = getProgressDialog();
                        if(pd != null) pd.setMessage(getString(R.string.register_progress));
                        pd = getProgressDialog();
                        if(pd != null) pd.show();

                        // The subscriber id is sent as its decimal string, e.g. 12 becomes "12".
                        getRemoteDataSource().registerCoEmployee(String.valueOf(selectedSubscriberId), addCoBind.userName.getText().toString(), addCoBind.employeeName.getText().toString(),
                            addCoBind.password.getText().toString(), new TakafulDataSource.OpResultCallbackNoData() {
                                @Override
                                public void onError(OpResult opResult) {
                                    ProgressDialog pd = getProgressDialog();
                                    if(pd != null) pd.dismiss();
                                    // Errors are shown on the profile layout because the dialog
                                    // has already been dismissed.
                                    handleOpResult(opResult, mBinding.getRoot());
                                }

                                @Override
                                public void onSuccess(OpResult opResult) {
                                    ProgressDialog pd = getProgressDialog();
                                    if(pd != null) pd.dismiss();
                                    // After a successful registration, the co-users are fetched into
                                    // the local store, then the list is reloaded from it and the
                                    // spinner names from preferences.
                                    getRemoteDataSource().getCoUsers(new TakafulDataSource.OpResultCallback<List<User>>() {
                                        @Override
                                        public void onError(OpResult opResult) {
                                            handleOpResult(opResult, mBinding.getRoot());
                                        }

                                        @Override
                                        public void onSuccess(OpResult opResult, List<User> item) {
                                            loadCoEmployeesLocally();
                                            updateSubscriberNames();
                                        }
                                    });
                                }
                            });
                    }
                } else {
                    Snackbar.make(addCoBind.getRoot(), R.string.no_internet, Snackbar.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Refreshes the co-employee list from the local store; nothing happens without a stored user
     * or for co-employee users. runOnUiThread lets callers on any thread use it, since setUsers
     * changes a view adapter.
     */
    private void loadCoEmployeesLocally() {
        User user = TakafulPref.INSTANCE.getUser(this);
        if(user != null && user.getType() != User.Companion.getTypeCoEmployee()) {
            final ArrayList<User> users = LocalDataSource.INSTANCE.getUsers();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    coEmployeeListAdapter.setUsers(users);
                }
            });
        }
    }

    /**
     * Refills the existing adapter in place so the spinner keeps the same adapter; subscribers is
     * reassigned first so the spinner listener looks names up in the same new list.
     */
    private void updateSubscriberNames() {
        User user = TakafulPref.INSTANCE.getUser(this);
        if(user != null && user.getType() != User.Companion.getTypeCoEmployee()) {
            LocalDataSource.INSTANCE.getUsers();
            subscribers = TakafulPref.INSTANCE.getSubscribers(this);
            // clear followed by addAll replaces every name, so removed subscribers disappear from
            // the spinner.
            namesAdapter.clear();
            List<String> names = new ArrayList<>();
            for (Subscriber subscriber : subscribers) {
                names.add(subscriber.getName());
            }
            namesAdapter.addAll(names);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {

                    // The camera result Intent is not used; the path is rebuilt from the fixed
                    // file name that the capture intent wrote to.
                    File f = new File(android.os.Environment.getExternalStorageDirectory(), imageFileName);
                    try {
                        // imagePath is set before the size check, so a too-large picture still
                        // becomes the path; encodeAndUploadProfileImage checks the same limit
                        // again.
                        imagePath = f.getAbsolutePath();
                        Log.e(TAG, "imgFile path: " + imagePath);

                        File imgFile = new File(imagePath);

                        double sizeOfImage_MB = FileUtils.getSizeInMb(imgFile);

                        // The limit is 50 MB; a 63.7 MB file shows a Snackbar with 50 and 63, the
                        // cast dropping the fraction, and the preview and upload item are left
                        // unchanged.
                        if (sizeOfImage_MB > 50) {
                            Snackbar.make(mBinding.getRoot(), getString(R.string.error_app_image_size_greater_than_maximum, 50, (int) sizeOfImage_MB), Snackbar.LENGTH_LONG).show();
                        } else {
                            // Caching is off because each capture reuses the same file, whose
                            // cached copy would otherwise be shown instead of the new photo.
                            RequestOptions options = new RequestOptions().circleCrop().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                            GlideImageLoader.with(this)
                                .load(f)
                                .apply(options)
                                .into(mBinding.userProfilePic);
                            // The upload item appears only after a preview; it is null until
                            // onCreateOptionsMenu has run.
                            if(uploadMenuItem != null) uploadMenuItem.setVisible(true);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {

                    // The gallery returns a content Uri, which is turned into a file path by
                    // reading its DATA column.
                    Uri selectedImage = imageReturnedIntent != null ? imageReturnedIntent.getData() : null;
                    String[] filePath = {MediaStore.Images.Media.DATA};
                    if (selectedImage != null) {
                        Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
                        if (c != null) {
                            // Only the first row is read, since the Uri names a single image.
                            // Without a row or a path column there is no file to show.
                            int columnIndex = c.getColumnIndex(filePath[0]);
                            // Only the first row is used; without a row or a path column the
                            // branch ends and no preview or upload item appears.
                            if (!c.moveToFirst() || columnIndex < 0) {
                                c.close();
                                break;
                            }
                            imagePath = c.getString(columnIndex);
                            c.close();

                            Log.e(TAG, "Path of image from gallery: " + imagePath);


                            File imgFile = new File(imagePath);

                            double sizeOfImage_MB = FileUtils.getSizeInMb(imgFile);

                            if (sizeOfImage_MB > 50) {
                                Snackbar.make(mBinding.getRoot(), getString(R.string.error_app_image_size_greater_than_maximum, 50, (int) sizeOfImage_MB), Snackbar.LENGTH_LONG).show();
                            } else {
                                RequestOptions options = new RequestOptions().circleCrop();
                                GlideImageLoader.with(this)
                                    .load(imgFile)
                                    .apply(options)
                                    .into(mBinding.userProfilePic);
                                if(uploadMenuItem != null) uploadMenuItem.setVisible(true);
                            }
                        }
                    }
                }
                break;
            // Arrives after the settings screen that onPermissionsDenied opens; it only reports
            // whether the permission is now granted.
            case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE:
                // User returned from the app settings screen
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(this, perms)) {
                    Snackbar.make(mBinding.getRoot(), R.string.permission_granted, Snackbar.LENGTH_SHORT).show();
                } else {
                    Snackbar.make(mBinding.getRoot(), R.string.permission_not_granted, Snackbar.LENGTH_SHORT).show();
                }
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_profile);
        setSupportActionBar(mBinding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.title_activity_user_profile);

        // The header image comes from a bundled drawable and is loaded with the application
        // context.
        GlideImageLoader.with(getApplicationContext())
                .load(R.drawable.header_3)
                .into(mBinding.headerCoverImage);

        if (mBinding.coEmployeeCard != null) {
            mBinding.coEmployeeCard.setLoading(true);
        }
        // The remote co-user fetch starts before the stored-user check, and on success chains
        // loading the local list, fetching co-subscribers and refreshing the spinner names, in
        // that order.
        getRemoteDataSource().getCoUsers(new TakafulDataSource.OpResultCallback<List<User>>() {
            @Override
            public void onError(OpResult opResult) {
                if (mBinding.coEmployeeCard != null) {
                    mBinding.coEmployeeCard.setLoading(false);
                }
            }

            @Override
            public void onSuccess(OpResult opResult, List<User> item) {
                if (mBinding.coEmployeeCard != null) {
                    mBinding.coEmployeeCard.setLoading(false);
                }
                loadCoEmployeesLocally();
                // Co-subscribers are fetched only after co-users succeed, so the spinner names
                // refresh only when both requests succeed.
                getRemoteDataSource().getCoSubscribers(new TakafulDataSource.OpResultCallback<List<Subscriber>>() {
                    @Override
                    public void onError(OpResult opResult) {
                        handleOpResult(opResult, mBinding.getRoot());
                    }

                    @Override
                    public void onSuccess(OpResult opResult, List<Subscriber> item) {
                        updateSubscriberNames();
                    }
                });
            }
        });


        // Without a stored user there is nothing to show, so the activity closes and no listeners
        // are set.
        final User user = TakafulPref.INSTANCE.getUser(this);
        if(user == null) {
            finish();
            return;
        }

        // The placeholder stays when the user's image URL does not load.
        RequestOptions options = new RequestOptions()
            .circleCrop()
            .placeholder(R.drawable.ic_account_circle_black_48dp);
        GlideImageLoader.with(this)
            .load(user.getFullImageUrl())
            .apply(options)
            .into(mBinding.userProfilePic);

        mBinding.userName.setText(user.getName());

        mBinding.userProfilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageChooserDialog();
            }
        });

        mBinding.userAddProfilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageChooserDialog();
            }
        });

        // Created here, so getProgressDialog returns null before this line, which is why its
        // callers check for null.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        // Only employee users get the co-employee list, the add dialog and the view model; every
        // other type has the card and add button hidden.
        if (user.getType() == User.Companion.getTypeEmployee()) {
            mBinding.userEmail.setText(user.getEmail());

            // The list starts from the local store so it shows before the remote fetch finishes.
            ArrayList<User> list = LocalDataSource.INSTANCE.getUsers();
            coEmployeeListAdapter = new EmployeeListAdapter(list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this,
                    layoutManager.getOrientation());
            if(mBinding.coEmployeeCard != null && mBinding.coEmployeeCard.recyclerView != null) {
                mBinding.coEmployeeCard.recyclerView.setLayoutManager(layoutManager);
            }
            if(mBinding.coEmployeeCard != null && mBinding.coEmployeeCard.recyclerView != null) {
                mBinding.coEmployeeCard.recyclerView.setAdapter(coEmployeeListAdapter);
            }
            if(mBinding.coEmployeeCard != null && mBinding.coEmployeeCard.recyclerView != null) {
                mBinding.coEmployeeCard.recyclerView.addItemDecoration(mDividerItemDecoration);
            }
            initAddCoEmployeeDialog();

            mBinding.addCoEmployeeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addCoEmployeeDialog.show();
                }
            });

            UserViewModel model = new UserViewModel(getApplication());
            // A null or empty list is ignored, leaving the loading state as it is; a non-empty one
            // fills the list and rebuilds the spinner with a new adapter, which later
            // updateSubscriberNames calls then refill.
            model.getUsers().observe(this, new Observer<List<User>>() {
                @Override
                public void onChanged(List<User> users) {
                    if(users != null && !users.isEmpty()) {
                        if (mBinding.coEmployeeCard != null) {
                            mBinding.coEmployeeCard.setLoading(false);
                        }
                        coEmployeeListAdapter.setUsers(users);
                        populateSubscriberSpinner();
                    }
                }
            });
        }
        else {
            if (mBinding.coEmployeeCard != null && mBinding.coEmployeeCard.cardView != null) {
                mBinding.coEmployeeCard.cardView.setVisibility(View.GONE);
            }
            mBinding.addCoEmployeeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        getMenuInflater().inflate(R.menu.menu_user, menu);
        uploadMenuItem = menu.findItem(R.id.action_upload);
        // The upload item starts hidden and onActivityResult reveals it once a new picture is
        // previewed.
        if (uploadMenuItem != null) uploadMenuItem.setVisible(false);

        return true;
    }

    /**
     * Event-bus handler; the switch handles specific codes, then every event, whatever its code,
     * is passed to handleMessageEvent.
     */
    @Subscribe
    public final void onEvent(final MessageEvent event) {
        Log.d(TAG," onEvent code: " + event.getCode());
        switch (event.getCode()) {
            case MessageEvent.UPLOAD_USER_PROFILE_PIC_COMPLETED:
                break;
            case MessageEvent.GET_USER_INFO_COMPLETED:
                // The response code and Rest OK value are read here on the UI thread, but their
                // values are not used.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The response code is read but no action follows
                        event.getResponseCode();
                        Rest.Companion.getOK();
                    }
                });
                break;
        }

        handleMessageEvent(event, mBinding.getRoot());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item returns true, including those passed on to the superclass in the default
        // case.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_change_password:
                startActivity(ChangePasswordActivity.Companion.createIntent(this, -1, ""));
                break;
            case R.id.action_upload:
                if(isNetworkConnected()) {
                    // Encoding and upload run on a background thread; the task shows the progress
                    // dialog first and reports the outcome on the UI thread.
                    new ThumbnailUploadTask().execute();
                }
                else {
                    Snackbar.make(mBinding.userAddProfilePic, R.string.no_internet, Snackbar.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onOptionsItemSelected(item);
                break;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }



    @Override
    protected void onResume() {
        mBinding.scrollView.getParent().requestChildFocus(mBinding.scrollView, mBinding.scrollView);
        super.onResume();
    }

    public final ProgressDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * Called from ThumbnailUploadTask off the UI thread. OK means the upload request was started,
     * not that it finished; the network callbacks below dismiss the progress dialog and report the
     * outcome. Failures before the request return a status for handleUploadResult.
     */
    public final ImageUploadResult encodeAndUploadProfileImage() {
        ImageUploadResult result = ImageUploadResult.OK;
        try {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
            // target size can be worked out first.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            final int actualHeight = options.outHeight;
            final int actualWidth = options.outWidth;
            // Zero width or height ends the method with ERROR before any scaling.
            if(actualWidth==0 || actualHeight==0){
                return ImageUploadResult.ERROR;
            }
            // The target fits a 612 by 816 box of ratio 0.75. A 4000x3000 image (ratio 1.33) gets
            // 612 wide and 612/4000*3000 = 459 high; a 1000x4000 image (0.25) gets 816 high and
            // 204 wide; 3000x4000 gets exactly 612x816. Images already inside the box, like
            // 600x800, keep their size.
            final float aspectRatio = (float) actualWidth / actualHeight;
            final float maxHeight = 816.0f;
            final float maxWidth = 612.0f;
            int reqHeight, reqWidth;
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                if (aspectRatio < 0.75f) {
                    reqWidth = (int) ((maxHeight / actualHeight) * actualWidth);
                    reqHeight = (int) maxHeight;
                } else if (aspectRatio > 0.75f) {
                    reqHeight = (int) ((maxWidth / actualWidth) * actualHeight);
                    reqWidth = (int) maxWidth;
                } else {
                    reqHeight = (int) maxHeight;
                    reqWidth = (int) maxWidth;
                }
            }
            else {
                reqHeight = actualHeight;
                reqWidth = actualWidth;
            }
            // For 4000x3000 to 612x459 this gives 7; the decoder rounds a non-power-of-two sample
            // size down to a power of two, so the bitmap comes out 1000x750.
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            final Bitmap bmp = BitmapFactory.decodeFile(imagePath, options);
            File imgFile = new File(imagePath);

            // The size check runs after the full decode, so a file over 50 MB has already been
            // decoded once before being refused.
            final double sizeOfImage_MB = FileUtils.getSizeInMb(imgFile);

            Log.d(TAG, "Image Size in MB = " + sizeOfImage_MB);

            if (sizeOfImage_MB > 50) {
                // handleUploadResult reports this status with the generic error message.
                return ImageUploadResult.SIZE_GREATER_THAN_5MB;
            }
            else {
                Bitmap scaledBitmap = Bitmap.createBitmap(reqWidth, reqHeight, Bitmap.Config.ARGB_8888);
                // After the full decode outWidth and outHeight hold the decoded bitmap's size, so
                // for 1000x750 into 612x459 both ratios are 0.612.
                final float ratioX = reqWidth / (float) options.outWidth;
                final float ratioY = reqHeight / (float) options.outHeight;
                final float middleX = reqWidth / 2.0f;
                final float middleY = reqHeight / 2.0f;
                final Matrix scaleMatrix = new Matrix();
                scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
                final Canvas canvas = new Canvas(scaledBitmap);
                canvas.setMatrix(scaleMatrix);
                // The bitmap is drawn centered and scaled about the center: its left edge at 306 -
                // 500 = -194 maps to 306 + (-194 - 306) * 0.612 = 0, so it fills the target
                // exactly.
                canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight()/2, new Paint(Paint.FILTER_BITMAP_FLAG));
                ExifInterface exif = new ExifInterface(imagePath);
                final int orientation = exif.getAttributeInt("Orientation", 0);
                Log.d("EXIF", "Exif: " + orientation);
                final Matrix matrix = new Matrix();
                // EXIF orientation 3, 6 and 8 rotate by 180, 90 and 270 degrees; any other value,
                // including the default 0, leaves the image as is. A 612x459 result with
                // orientation 6 becomes 459x612.
                switch (orientation) {
                    case 3:
                        matrix.postRotate(180);
                        break;
                    case 6:
                        matrix.postRotate(90);
                        break;
                    case 8:
                        matrix.postRotate(270);
                        break;
                }
                Log.d("EXIF", "Exif: " + orientation);
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless and ignores the quality value; Base64.DEFAULT inserts line
                // breaks into the encoded text.
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] byteArray = baos.toByteArray();
                long time1 = System.currentTimeMillis();
                String encodedString = Base64.encodeToString(byteArray, Base64.DEFAULT);
                image = encodedString;
                long time2 = System.currentTimeMillis();

                Log.d(TAG, "Thumbnail time to encode:  " + (time2 - time1));
                Log.d(TAG, "Thumbnail Base64 encoded image:  " + encodedString);
                Log.d(TAG, "Thumbnail Base64 encoded size:  " + (encodedString != null ? encodedString.length() : null));
                Log.d(TAG, "Thumbnail Base64 byte size:  " + (byteArray.length / 1024) + " K");

                // Connectivity is checked again, since it may have changed while the image was
                // being processed.
                if(isNetworkConnected()) {
                    result = ImageUploadResult.OK;
                    getRemoteDataSource().uploadProfilePic(encodedString, new TakafulDataSource.OpResultCallbackNoData() {
                        @Override
                        public void onError(OpResult opResult) {
                            ProgressDialog pd = getProgressDialog();
                            if(pd != null) pd.dismiss();
                            handleOpResult(opResult, mBinding.getRoot());
                        }

                        @Override
                        public void onSuccess(OpResult opResult) {
                            // After a successful upload the user info is fetched again, and only
                            // its success hides the upload item and shows the success message.
                            getRemoteDataSource().getUserInfo(new TakafulDataSource.OpResultCallback<User>() {
                                @Override
                                public void onSuccess(OpResult opResult, User item) {
                                    ProgressDialog pd = getProgressDialog();
                                    if(pd != null) pd.dismiss();
                                    if(uploadMenuItem != null) uploadMenuItem.setVisible(false);
                                    Snackbar.make(mBinding.getRoot(), R.string.upload_success, Snackbar.LENGTH_SHORT).show();
                                    TakafulPref.INSTANCE.getUser(UserProfile.this);
                                }

                                @Override
                                public void onError(OpResult opResult) {
                                    ProgressDialog pd = getProgressDialog();
                                    if(pd != null) pd.dismiss();
                                    handleOpResult(opResult, mBinding.getRoot());
                                }
                            });
                        }
                    });
                }
                else {
                    result = ImageUploadResult.INTERNET_NOT_AVAILABLE;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            result = ImageUploadResult.ERROR;
        }
        return result;
    }

    /**
     * Returns the largest whole-number shrink factor that keeps both sides at least the requested
     * size, then raises it while the sampled pixel count exceeds twice the requested count. For
     * 4000x3000 to 612x459: both ratios round to 7 and 12,000,000/49 = 244,898 is below the
     * 561,816 cap, so 7 is kept.
     */
    private int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / reqHeight);
            final int widthRatio = Math.round((float) width / reqWidth);

            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = Math.min(heightRatio, widthRatio);
        }

        // This offers some additional logic in case the image has a strange
        // aspect ratio. For example, a panorama may have a much larger
        // width than height. In these cases the total pixels might still
        // end up being too large to fit into memory. So we need to
        // increase the inSampleSize step by step until we reach an
        // inSampleSize that is large enough.
        float totalPixels = width * height;

        // Anything more than 2x the requested pixels we'll sample down further
        float maxPixelsRatio = 2.0f;
        final float totalReqPixelsCap = reqWidth * reqHeight * maxPixelsRatio;


        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    /**
     * Handles only failures. OK leaves the dialog open, because the upload callbacks in
     * encodeAndUploadProfileImage dismiss it. A null result is treated as ERROR.
     */
    public final void handleUploadResult(ImageUploadResult result) {
        if(result == null) {
            result = ImageUploadResult.ERROR;
        }
        switch (result) {
            case INTERNET_NOT_AVAILABLE:
                if(progressDialog != null) progressDialog.dismiss();
                Snackbar.make(mBinding.getRoot(), R.string.no_internet, Snackbar.LENGTH_SHORT).show();
                break;
            case SIZE_GREATER_THAN_5MB:
                if(progressDialog != null) progressDialog.dismiss();
                // The size failure shows the same generic error message as ERROR.
                Snackbar.make(mBinding.getRoot(), R.string.error, Snackbar.LENGTH_SHORT).show();
                break;
            case ERROR:
                if(progressDialog != null) progressDialog.dismiss();
                Snackbar.make(mBinding.getRoot(), R.string.error, Snackbar.LENGTH_SHORT).show();
                break;
        }

    }

    /**
     * Only a permanent denial opens the settings dialog; its return comes back to onActivityResult
     * as DEFAULT_SETTINGS_REQ_CODE. A plain denial does nothing.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.d(TAG, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
            builder.setTitle(R.string.permissions_required);
            builder.setRationale(R.string.permission_rationale_read_write_storage_settings);
            builder.setPositiveButton(R.string.ok);
            builder.setNegativeButton(R.string.cancel);
            builder.build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * Carries the upload status across threads as the enum constant's string and turns it back
     * into the enum on the UI thread.
     */
    private class ThumbnailUploadTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            // valueOf in onPostExecute needs this string to be exactly the constant's name.
            return encodeAndUploadProfileImage().toString();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ProgressDialog pd = getProgressDialog();
            if(pd != null) pd.setMessage(getString(R.string.uploading));
            pd = getProgressDialog();
            if(pd != null) pd.show();
        }

        @Override
        protected void onPostExecute(String result) {
            // A null result becomes null here, which handleUploadResult treats as ERROR.
            handleUploadResult(result != null ? ImageUploadResult.valueOf(result) : null);
            super.onPostExecute(result);
        }
    }

}
