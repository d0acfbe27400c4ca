/*
 * Shows the details screen for one entity. The entity comes from the intent extra "1" or, failing
 * that, from lastEntityId, and the activity closes if neither resolves. The screen wires up a
 * favorite toggle, a complaint dialog, reviews, a sections list and an embedded map. Favorite and
 * complaint results arrive both through remoteDataSource callbacks and as MessageEvent in onEvent,
 * and each path clears favoriteBusy and updates the FAB icon or dismisses progress. The MapView
 * gets every lifecycle call forwarded to it. Everything after the early finish in onCreate assumes
 * entity, mBinding and the contact views are already set.
 */
package sd.nctr.niletakaful

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.MarkerOptions
import org.greenrobot.eventbus.Subscribe
import sd.nctr.niletakaful.adapter.SectionListAdapter
import sd.nctr.niletakaful.binding.ComplaintBinding
import sd.nctr.niletakaful.binding.EntityDetailBaseBinding
import sd.nctr.niletakaful.data.TakafulDataSource
import sd.nctr.niletakaful.data.local.LocalDataSource
import sd.nctr.niletakaful.data.local.TakafulPref
import sd.nctr.niletakaful.data.model.Complaint
import sd.nctr.niletakaful.data.model.Entity
import sd.nctr.niletakaful.data.model.Review
import sd.nctr.niletakaful.data.remote.MessageEvent
import sd.nctr.niletakaful.data.remote.OpResult
import sd.nctr.niletakaful.data.remote.ResponseCode
import sd.nctr.niletakaful.data.remote.Rest
import sd.nctr.niletakaful.util.ValidationResult
import sd.nctr.niletakaful.util.GlideImageLoader
import sd.nctr.niletakaful.viewmodel.EntityViewModel

class DetailsActivity : ReviewsActivity(), OnMapReadyCallback {

    /**
     * Blocks a second favorite or unfavorite request while one is pending. It is set to true
     * before the request and cleared in every callback branch and in onEvent for the favorite,
     * unfavorite and THE_ALL_EVENT codes. If no response ever comes, later FAB taps are silently
     * ignored.
     */
    private var favoriteBusy: Boolean = false
    /**
     * Assigned only in onCreate. When no entity resolves, onCreate finishes and returns before
     * this is set, so no listener that reads it is ever registered.
     */
    private lateinit var entity: Entity

    /**
     * Stays null until setContentView in onCreate, and stays null for good if onCreate finishes
     * early. That is why the lifecycle forwarders use safe calls.
     */
    private var mBinding: EntityDetailBaseBinding? = null
    private lateinit var mComplaintBind: ComplaintBinding

    private lateinit var addressView: TextView
    private lateinit var phoneView: TextView
    private lateinit var websiteView: TextView
    private lateinit var emailView: TextView

    private lateinit var sectionsListAdapter: SectionListAdapter

    private lateinit var addComplaintDialog: AlertDialog

    @SuppressLint("InflateParams")
    private fun setupComplaintDialog() {

        // The parent is null because AlertDialog supplies the container. The same binding and
        // dialog are reused every time the menu shows the dialog, and nothing here clears the
        // fields, so typed text persists between openings.
        mComplaintBind =  DataBindingUtil.inflate(layoutInflater, R.layout.add_complaint, null, false)

         addComplaintDialog = AlertDialog.Builder(this)
                .setView(mComplaintBind.root)
                .setTitle(R.string.add_complaint)
                .create()

        addComplaintDialog.setCanceledOnTouchOutside(true)

        // Each edit to the title removes the last newline, so the title stays one line even if the
        // keyboard inserts a line break.
        mComplaintBind.titleInput.addTextChangedListener(NewlineStripper())

        mComplaintBind.submitButton.setOnClickListener {

            // Order of checks: connectivity first, then validation. The dialog is dismissed only
            // when both pass, so a failed check leaves the user's input on screen.
            if (isNetworkConnected()) {

                val valid = validateComplaintContent()

                if (valid.isSuccess) {

                    addComplaintDialog.dismiss()

                    // progressDialog is an inherited field. It is dismissed in onSuccess, handed
                    // to handleOpResult on error, and also dismissed by onEvent for
                    // ADD_ENTITY_COMPLAINT_COMPLETED.
                    progressDialog = ProgressDialog.show(this, "", resources.getString(R.string.add_complaint_progress), true)


                    val title = mComplaintBind.titleInput.text.toString()
                    val content = mComplaintBind.contentInput.text.toString()
                    // A null user name is sent as an empty string rather than failing.
                    val username = user.userName ?: ""
                    val name = entity.name
                    // Integer division truncates milliseconds to whole seconds, for example
                    // 1234567 ms becomes 1234.
                    val timeInSeconds = System.currentTimeMillis() / 1000
                    val complaint = Complaint(0, title, content, username, name, timeInSeconds, entity.id)
                    remoteDataSource.submitComplaint(complaint,
                            object : TakafulDataSource.OpResultCallbackNoData {
                                override fun onSuccess(opResult: OpResult) {

                                    progressDialog?.dismiss()
                                    Snackbar.make(emailView, R.string.complaint_submitted, Snackbar.LENGTH_SHORT).show()
                                }

                                override fun onError(opResult: OpResult) {
                                    // The error path reports against the root view because the
                                    // dialog, and with it mComplaintBind's views, is already
                                    // dismissed.
                                    handleOpResult(opResult, mBinding!!.root, progressDialog)
                                }
                            })

                } else {
                    // errorStringRes is the message id set by validateComplaintContent. Here it is
                    // always R.string.required_content, because that is the only failure case.
                    Snackbar.make(mComplaintBind.submitButton, valid.errorStringRes, Snackbar.LENGTH_SHORT).show()
                }
            } else {
                Snackbar.make(mComplaintBind.submitButton, R.string.no_internet, Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    private val phoneClickListener: View.OnClickListener = View.OnClickListener {
        // Dials whatever text the phone row currently shows, via the inherited dialNumber helper.
        startActivity(dialNumber(phoneView.text.toString()))
    }

    private val websiteClickListener: View.OnClickListener = View.OnClickListener {

        val data: String = websiteView.text.toString().trim()

        val url: String =  if (!(data.startsWith("http://") || data.startsWith("https://"))) {
            "http://$data"
        } else data

        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    }

    private val emailClickListener: View.OnClickListener = View.OnClickListener {
        startActivity(createEmailIntent(emailView.text.toString().trim()))
    }

    /**
     * Address gets no click listener, while phone, website and email each open the matching
     * external app through their listener.
     */
    private fun bindEntityDetails() {

        showContactRow(addressView, entity.address.localizedAddress)
        showContactRow(phoneView, entity.phone1, phoneClickListener)
        showContactRow(websiteView, entity.website, websiteClickListener)
        showContactRow(emailView, entity.email, emailClickListener)
    }

    private fun setupSections() {

        // Sections come from the local store grouped by the entity id. The adapter also receives
        // the id for its own use.
        val sectionsHead = LocalDataSource.INSTANCE.groupSections(entity.id)

        sectionsListAdapter = SectionListAdapter(this, sectionsHead, entity.id)
        mBinding!!.sectionsRecycler.layoutManager = LinearLayoutManager(this)
        mBinding!!.sectionsRecycler.adapter = sectionsListAdapter
    }

    private fun setupCollapsingToolbar() {
        mBinding?.collapsingToolbar?.setCollapsedTitleTextAppearance(R.style.collapsedappbar)
        mBinding?.collapsingToolbar?.setExpandedTitleTextAppearance(R.style.expandedappbar)
    }

    /**
     * Only the content field is checked, so an empty title passes. Because isEmpty is used,
     * whitespace-only content also passes. On success the message id is 0.
     */
    private fun validateComplaintContent() : ValidationResult {

        var isValid = true
        var messageId = 0

        val contentInput = mComplaintBind.contentInput

        if (contentInput.text.toString().isEmpty()) {
            isValid = false
            messageId = R.string.required_content
        }

        return ValidationResult(messageId, isValid)
    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Key "1" matches what createIntent and the map click write. A value of -1 means the extra
        // is absent.
        val id = intent.getIntExtra("1", -1)

       // lastEntityId is a process-wide companion value shared by all instances. This file only
       // reads it as a fallback.
       val maybeEntity = when {
            id != -1 -> LocalDataSource.INSTANCE.getEntity(id)
            lastEntityId != -1 -> LocalDataSource.INSTANCE.getEntity(lastEntityId)
            else -> null
        }

        if (maybeEntity != null) {
            entity = maybeEntity
        } else {
            finish()
            return
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_details)
        setTheme(R.style.AppTheme)

        setSupportActionBar(mBinding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // These lookups need the layout that setContentView just inflated. The views are lateinit
        // and are used later by listeners and Snackbars.
        addressView = findViewById(R.id.address)
        phoneView = findViewById(R.id.phone)
        websiteView = findViewById(R.id.website)
        emailView = findViewById(R.id.email)


        // The first bind uses the locally loaded entity. observeEntity later rebinds whenever the
        // ViewModel emits a non-null entity.
        mBinding?.setEntity(entity)

        val url = entity.fullImageUrl
        GlideImageLoader.with(this@DetailsActivity).load(url).into(mBinding?.headerImage)


        //setup favorite button
        mBinding?.scrollingFab?.apply {
            // The initial icon reflects the stored favorite preference, not a server query.
            setImageResource(if (TakafulPref.INSTANCE.isFavorite(entity.id, this@DetailsActivity)) R.drawable.ic_favorite else R.drawable.ic_favorite_border)
        }

        mBinding?.scrollingFab?.setOnClickListener {
            if (isNetworkConnected()) {
                if (!favoriteBusy) {
                    favoriteBusy = true

                    // Favorite or unfavorite is chosen from the preference at tap time, not from
                    // the icon currently shown.
                    if (!TakafulPref.INSTANCE.isFavorite(entity.id, this)) {
                        remoteDataSource.favorite(entity.id, object: TakafulDataSource.OpResultCallbackNoData {
                            override fun onSuccess(opResult: OpResult) {
                                favoriteBusy = false
                                mBinding?.scrollingFab?.setImageResource(R.drawable.ic_favorite)
                                Snackbar.make(emailView, R.string.favorite_success, Snackbar.LENGTH_SHORT).show()
                            }

                            override fun onError(opResult: OpResult) {
                                favoriteBusy = false
                                // The server saying the entity is already a favorite is treated as
                                // success, so the icon still shows the filled state.
                                if (opResult.code == ResponseCode.THIS_ENTITY_ALREADY_FAVIROTE.INSTANCE) {
                                    onSuccess(opResult)
                                } else {
                                    handleOpResult(opResult, mBinding!!.root)
                                }
                            }
                        })
                    } else {
                        remoteDataSource.unFavorite(entity.id, object: TakafulDataSource.OpResultCallbackNoData {
                            override fun onSuccess(opResult: OpResult) {
                                favoriteBusy = false
                                mBinding?.scrollingFab?.setImageResource(R.drawable.ic_favorite_border)
                                Snackbar.make(emailView, R.string.un_favorite_success, Snackbar.LENGTH_SHORT).show()
                            }

                            override fun onError(opResult: OpResult) {
                                favoriteBusy = false
                                // The YOU_CAN_NOT_UNFAVIROTE_THIS code is likewise treated as a
                                // successful removal and shows the empty icon.
                                if (opResult.code == ResponseCode.YOU_CAN_NOT_UNFAVIROTE_THIS.INSTANCE) {
                                    onSuccess(opResult)
                                } else {
                                    handleOpResult(opResult, mBinding!!.root)
                                }
                            }
                        })
                    }
                }
            } else
                Snackbar.make(mBinding!!.scrollingFab, R.string.no_internet, Snackbar.LENGTH_SHORT).show()

        }

        bindEntityDetails()

        setupComplaintDialog()

        val application = this.application

        // The factory gets entity.id, which also holds when the entity came from lastEntityId.
        val viewModelFactory = EntityViewModel.Factory(application, entity.id)
        // ViewModelProviders keeps one EntityViewModel per activity across configuration changes.
        // The factory is used only when none exists yet.
        val viewModel = ViewModelProviders.of(this, viewModelFactory).get(EntityViewModel::class.java)

        observeEntity(viewModel)

        // Passes the entity id, the reviews card binding and the ViewModel's reviews LiveData to
        // the inherited reviews setup.
        initReviews(
                entity.id,
                -1,
                -1,
                Review.ReviewType.ENTITY,
                mBinding!!.reviewsCard,
                viewModel.reviews)

        setupRecyclerView(mBinding!!.reviewsCard.recyclerView)

        // The add-review FAB opens the inherited review dialog.
        mBinding!!.addReviewFab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showReviewDialog()
            }
        })

        setupCollapsingToolbar()

        // MapView requires its own onCreate before getMapAsync. A null bundle means no saved map
        // state is restored.
        mBinding!!.mapCard.mapView.onCreate(null)
        mBinding!!.mapCard.mapView.getMapAsync(this)


        setupSections()

        // With nested scrolling off, the sections list scrolls with the outer scroll view instead
        // of separately.
        mBinding!!.sectionsRecycler.isNestedScrollingEnabled = false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_details, menu)
        return true
    }

    override fun onDestroy() {
        // The map is destroyed before the activity's own teardown.
        mBinding?.mapCard?.mapView?.onDestroy()
        super.onDestroy()
    }

    @Subscribe
    fun onEvent(event: MessageEvent) {

        Log.d(TAG, " onEvent code: " + event.code)

        // The base class handles the event first, using the root view for messages.
        super.onEvent(event, mBinding!!.root)

        // runOnUiThread runs immediately on the UI thread and posts otherwise. In the posted case,
        // handleMessageEvent below can run before this block.
        runOnUiThread {
            when (event.code) {
                // favorite added
                MessageEvent.FAVORITE_COMPLETED -> {
                    // OK and "already favorite" both count as success. The busy flag is cleared
                    // whatever the code is.
                    if (event.responseCode == Rest.getOk() || event.responseCode == Rest.getThisEntityAlreadyFavirote()) {
                        mBinding?.scrollingFab?.setImageResource(R.drawable.ic_favorite)
                        Snackbar.make(emailView, R.string.favorite_success, Snackbar.LENGTH_SHORT).show()
                    }
                    favoriteBusy = false
                }
                // favorite removed
                MessageEvent.UN_FAVORITE_COMPLETED -> {
                    if (event.responseCode == Rest.getOk() || event.responseCode == Rest.getYouCanNotUnfaviroteThis()) {
                        mBinding?.scrollingFab?.setImageResource(R.drawable.ic_favorite_border)
                        Snackbar.make(emailView, R.string.un_favorite_success, Snackbar.LENGTH_SHORT).show()
                    }
                    favoriteBusy = false
                }
                // A catch-all reset: it dismisses any progress and unblocks the favorite button.
                MessageEvent.THE_ALL_EVENT -> {
                    progressDialog?.dismiss()
                    favoriteBusy = false
                }

                // complaint sent
                MessageEvent.ADD_ENTITY_COMPLAINT_COMPLETED -> {
                    progressDialog?.dismiss()
                    // Progress is dismissed for every response, but the confirmation appears only
                    // for OK.
                    if (event.responseCode == Rest.getOk()) {
                        Snackbar.make(emailView, R.string.complaint_submitted, Snackbar.LENGTH_SHORT).show()
                    }
                }

            }
        }

        handleMessageEvent(event, emailView, progressDialog)
    }

    override fun onNewIntent(intent: Intent) {
        Log.e(TAG, "onNewIntent ----")
        super.onNewIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            // Shows the dialog built once in setupComplaintDialog. The method returns true for
            // every item, including ones passed to super.
            R.id.action_complaint -> addComplaintDialog.show()
            else -> super.onOptionsItemSelected(item)
        }
        return true
    }


    override fun onPause() {
        super.onPause()
        mBinding?.mapCard?.mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()

        mBinding?.scrollView?.parent?.requestChildFocus(mBinding?.scrollView, mBinding?.scrollView)

        mBinding?.mapCard?.mapView?.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Unlike the other forwarders this uses !!, so it relies on onCreate having set the
        // binding.
        mBinding!!.mapCard.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        mBinding?.mapCard?.mapView?.onStop()
    }

    private fun observeEntity(viewModel: EntityViewModel) {
        // The observer is tied to the activity lifecycle and ignores null. The lambda's entity
        // shadows the field, so the map, favorite and complaint code keep using the entity loaded
        // in onCreate.
        viewModel.entity.observe(this, Observer { entity ->
            if (entity != null) {
                // Update the UI.
                mBinding?.setEntity(entity)
            }
        })
    }

    override fun onMapReady(googleMap: GoogleMap) {
        MapsInitializer.initialize(applicationContext)


        // Centers the camera on the entity's coordinates at a fixed zoom, and a marker is placed
        // at the same point.
        val cameraUpdate =
                CameraUpdateFactory.newLatLngZoom(entity.latLng, 13f)

        googleMap.moveCamera(cameraUpdate)

        val markerOptions = MarkerOptions()
        markerOptions.position(entity.latLng)
        googleMap.addMarker(markerOptions)
        googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL

        // Tapping the map opens MapsActivity for this entity, using the same "1" extra key.
        googleMap.setOnMapClickListener {
            val intent = Intent(this, MapsActivity::class.java)
            intent.putExtra("1", entity.id)
            startActivity(intent)
        }
    }

    companion object {

        /**
         * A default of -1 means no fallback, and onCreate then finishes when no extra is given
         * either.
         */
        var lastEntityId = -1

        /**
         * Use this to launch the screen. It writes the id under the "1" key that onCreate reads.
         */
        fun createIntent(id: Int, context: Context): Intent {
            val intent = Intent(context, DetailsActivity::class.java)
            intent.putExtra("1", id)
            return intent
        }

        private val TAG = DetailsActivity::class.java.simpleName
    }

}
