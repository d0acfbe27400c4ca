package sd.nctr.niletakaful

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.support.v4.view.AsyncLayoutInflater
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import org.greenrobot.eventbus.Subscribe
import pub.devrel.easypermissions.EasyPermissions
import sd.nctr.niletakaful.adapter.DoctorListAdapter
import sd.nctr.niletakaful.adapter.EntityListAdapter
import sd.nctr.niletakaful.adapter.EntitySectionAdapter
import sd.nctr.niletakaful.binding.ActivityMainBinding
import sd.nctr.niletakaful.data.local.LocalDataSource
import sd.nctr.niletakaful.data.local.TakafulPref
import sd.nctr.niletakaful.data.model.Category
import sd.nctr.niletakaful.data.model.Entity
import sd.nctr.niletakaful.data.model.view.DoctorMin
import sd.nctr.niletakaful.data.model.view.EntitySectionWithData
import sd.nctr.niletakaful.data.remote.MessageEvent
import sd.nctr.niletakaful.data.remote.Rest
import sd.nctr.niletakaful.util.DrawableTarget
import sd.nctr.niletakaful.viewmodel.EntitiesViewModel

/**
 * The home screen: the places of one category (or all, or the favourites), the sections or the
 * doctors, sorted as the sort dialog says, with a drawer to choose between them and to reach the
 * other screens.
 */
class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var viewModel: EntitiesViewModel
    private lateinit var entityAdapter: EntityListAdapter
    private val sectionAdapter = EntitySectionAdapter(EntitySectionAdapter.SectionType.ENTITY)
    private val doctorAdapter = DoctorListAdapter()
    private var sortDialog: AlertDialog? = null
    private var distanceRadioButton: RadioButton? = null
    /**
     * This is true only when updateDistances found a location. The distance sort option is enabled
     * only then.
     */
    private var locationKnown = false

    /**
     * What the home shows: a category id (ALL_CATEGORY_ID and FAVORITE_CATEGORY_ID included), or
     * the sections or doctors menu item.
     */
    private var shown = Category.ALL_CATEGORY_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val header = binding.navView.inflateHeaderView(R.layout.nav_header) as LinearLayout
        // Posting defers the header image load to a later pass of the main thread, after the
        // header is attached.
        header.post(NavHeaderImageLoader(header, this))
        binding.navView.inflateMenu(R.menu.activity_main_drawer)
        // This must come after inflateMenu, because updateDrawerMenu looks up the profile, logout
        // and login items in the inflated menu.
        updateDrawerMenu()
        binding.navView.setNavigationItemSelectedListener { item ->
            binding.drawerLayout.closeDrawer(Gravity.START)
            onDrawerItemSelected(item)
            true
        }

        entityAdapter = EntityListAdapter(this)
        setupList(binding.entitiesRecyclerView, entityAdapter)
        setupList(binding.entitySectionRecyclerView, sectionAdapter)
        setupList(binding.doctorsRecyclerView, doctorAdapter)

        viewModel = EntitiesViewModel(application)
        // One observer serves all three sources, so a change in any of them filters and sorts all
        // three lists again.
        val refresh = Observer<Any> { refreshFilteredLists() }
        viewModel.entities.observe(this, refresh)
        viewModel.entitySections.observe(this, refresh)
        viewModel.doctors.observe(this, refresh)
        // This sets the first list's visibility; shown starts as ALL_CATEGORY_ID.
        show(shown)

        // The sort dialog is built off the main thread. Until it is ready, sortDialog is null and
        // the sort action shows nothing.
        AsyncLayoutInflater(this).inflate(R.layout.sort_options, null, SortDialogInitializer(this))

        binding.swipeRefresh.setOnRefreshListener { remoteDataSource.requestSync() }
        remoteDataSource.scheduleSync(this)
        // An immediate sync runs only for a logged-in user. The indicator is set so the sync's
        // completion events can turn it off.
        if (TakafulPref.INSTANCE.getUser(this) != null) {
            binding.swipeRefresh.isRefreshing = true
            remoteDataSource.requestSync()
        }
    }

    private fun setupList(list: sd.nctr.niletakaful.adapter.EmptyRecyclerView, adapter: android.support.v7.widget.RecyclerView.Adapter<*>) {
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // All three lists share one empty text.
        list.setEmptyView(binding.noItemsText)
    }

    /**
     * The list choices (all places, favourites, each stored category) come first, then the
     * sections, the doctors and the account entries.
     */
    private fun updateDrawerMenu() {
        val menu = binding.navView.menu
        // The group is removed first, so the repeated calls from onResume and sync events never
        // duplicate the category entries.
        menu.removeGroup(GROUP_CATEGORIES)
        menu.add(GROUP_CATEGORIES, Category.ALL_CATEGORY_ID, 0, R.string.nav_all)
        menu.add(GROUP_CATEGORIES, Category.FAVORITE_CATEGORY_ID, 1, R.string.nav_favorites)
        // Order 2 for every category puts them all after the two fixed entries with orders 0 and
        // 1.
        LocalDataSource.INSTANCE.getCategories().forEach { menu.add(GROUP_CATEGORIES, it.id, 2, it.localizedName) }
        val loggedIn = TakafulPref.INSTANCE.getUser(this) != null
        menu.findItem(R.id.nav_profile).isVisible = loggedIn
        menu.findItem(R.id.nav_logout).isVisible = loggedIn
        menu.findItem(R.id.nav_login).isVisible = !loggedIn
    }

    private fun onDrawerItemSelected(item: MenuItem) {
        when (item.itemId) {
            R.id.nav_profile -> startActivity(UserProfile.companion.createIntent(this))
            R.id.nav_settings -> startActivity(Intent(this, SettingsActivity::class.java))
            R.id.nav_login -> startActivity(Intent(this, LoginActivity::class.java))
            R.id.nav_logout -> logout()
            else -> show(item.itemId)
        }
    }

    /**
     * Shows the one list that the choice names; the other two stay hidden until chosen.
     */
    private fun show(choice: Int) {
        shown = choice
        // Any choice other than sections or doctors, including every category id, shows the places
        // list.
        binding.entitySectionRecyclerView.setStickyVisibility(if (choice == R.id.nav_sections) View.VISIBLE else View.GONE)
        binding.doctorsRecyclerView.setStickyVisibility(if (choice == R.id.nav_doctors) View.VISIBLE else View.GONE)
        binding.entitiesRecyclerView.setStickyVisibility(
              if (choice == R.id.nav_sections || choice == R.id.nav_doctors) View.GONE else View.VISIBLE)
        refreshFilteredLists()
    }

    /**
     * Filters the places by the chosen category and sorts all three lists by the saved sort
     * code: its first digit is the field (1 name, 2 rating, 3 distance), its second the direction
     * (1 descending, 2 ascending).
     */
    private fun refreshFilteredLists() {
        val sort = TakafulPref.INSTANCE.getSort(this)
        val favorites = TakafulPref.INSTANCE.getFavorites(this)
        val entities = (viewModel.entities.value ?: emptyList()).filter {
            when (shown) {
                Category.ALL_CATEGORY_ID -> true
                // Favourites are stored as id strings, so the place id is converted before the
                // lookup.
                Category.FAVORITE_CATEGORY_ID -> favorites.contains(it.id.toString())
                else -> it.category.id == shown
            }
        }
        // Only the places are filtered by category. Sections and doctors are only sorted.
        entityAdapter.setEntities(entities.sortedWith(entityComparator(sort)))
        sectionAdapter.submitList((viewModel.entitySections.value ?: emptyList()).sortedWith(sectionComparator(sort)))
        doctorAdapter.setDoctors((viewModel.doctors.value ?: emptyList()).sortedWith(doctorComparator(sort)))
        binding.entitiesRecyclerView.updateEmptyState()
        binding.entitySectionRecyclerView.updateEmptyState()
        binding.doctorsRecyclerView.updateEmptyState()
    }

    /**
     * Code "11" and any unknown or empty code fall back to name descending. For example, "31"
     * gives distance descending.
     */
    private fun entityComparator(sort: String): Comparator<Entity> = when (sort) {
        "12" -> EntityLocalizedNameAscComparator()
        "21" -> EntityRateDescComparator()
        "22" -> EntityRateAscComparator()
        "31" -> EntityDistanceDescComparator()
        "32" -> EntityDistanceAscComparator()
        else -> EntityLocalizedNameDescComparator()
    }

    // Sections and doctors have no distance; they keep to their name for that field.
    private fun sectionComparator(sort: String): Comparator<EntitySectionWithData> = when (sort) {
        "12", "32" -> EntitySectionNameAscComparator()
        "21" -> EntitySectionRateDescComparator()
        "22" -> EntitySectionRateAscComparator()
        else -> EntitySectionNameDescComparator()
    }

    /**
     * As with sections, "32" becomes name ascending, and "31" falls to name descending through
     * else.
     */
    private fun doctorComparator(sort: String): Comparator<DoctorMin> = when (sort) {
        "12", "32" -> DoctorMinLocalizedNameAscComparator()
        "21" -> DoctorMinRateDescComparator()
        "22" -> DoctorMinRateAscComparator()
        else -> DoctorMinLocalizedNameDescComparator()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> binding.drawerLayout.openDrawer(Gravity.START)
            R.id.action_sort -> {
                // This is set on every opening, since onResume may have found or lost the location
                // since the last one.
                distanceRadioButton?.isEnabled = locationKnown
                // If the dialog is not inflated yet, nothing shows, but the item still counts as
                // handled.
                sortDialog?.show()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * The favourites may have changed on a screen opened from here, so the lists are filtered again.
     */
    override fun onResume() {
        super.onResume()
        updateDrawerMenu()
        refreshFilteredLists()
        updateDistances()
    }

    /**
     * Stores each place's distance in metres from the last known location, when the location
     * permission (asked for on the map) is granted. Not run from the entities' observer, which
     * the stored distances would feed again.
     */
    @SuppressLint("MissingPermission")
    private fun updateDistances() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Without the permission the location is null. The GPS fix is tried first, then the
        // network one.
        val location = if (!EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) null
              else locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        locationKnown = location != null
        // This returns before reading the store, so nothing is written and distance sorting stays
        // disabled.
        if (location == null) return
        val entities = LocalDataSource.INSTANCE.getAllEntities()
        // One array is reused for every place; distanceBetween writes the distance in metres into
        // index 0.
        val distance = FloatArray(1)
        entities.forEach {
            Location.distanceBetween(location.latitude, location.longitude, it.lat, it.lng, distance)
            it.distance = distance[0]
        }
        // Writing the distances back changes the stored places, and the entities observer then
        // sorts the lists again.
        LocalDataSource.INSTANCE.insertEntitiesWithDistance(entities)
    }

    /**
     * The lists follow the store by themselves; the sync's events end the refresh indicator,
     * bring in new categories, update the distances of newly stored places and show any error.
     */
    @Subscribe
    fun onEvent(event: MessageEvent) {
        // EventBus may deliver on a background thread, so the view work is moved to the main
        // thread.
        runOnUiThread {
            // && binds tighter than ||. The indicator stops when sections and doctors complete, or
            // when the categories sync fails. A successful categories sync leaves it running.
            if (event.code == MessageEvent.GET_ENTITY_SECTION_DOCTORS_COMPLETED || event.code == MessageEvent.SYNC_COMPLETED_CATEGORIES && event.responseCode != Rest.getOk()) {
                binding.swipeRefresh.isRefreshing = false
            }
            if (event.code == MessageEvent.SYNC_COMPLETED_CATEGORIES || event.code == MessageEvent.GET_USER_FAVORITE_COMPLETED) {
                updateDrawerMenu()
                refreshFilteredLists()
            }
            if (event.code == MessageEvent.SYNC_COMPLETED_ENTITIES) {
                updateDistances()
            }
        }
        // This runs on the delivering thread, not inside runOnUiThread.
        handleMessageEvent(event, binding.root)
    }

    /**
     * Shows the drawer header's image as the header's background.
     */
    inner class NavHeaderTarget(layout: LinearLayout) : DrawableTarget<Drawable>(layout) {
        /**
         * A null resource clears the background.
         */
        override fun setResource(resource: Drawable?) {
            view.background = resource
        }

        override fun getCurrentDrawable(): Drawable? = view.background

        override fun setDrawable(drawable: Drawable?) {
            view.background = drawable
        }
    }

    companion object {
        private const val GROUP_CATEGORIES = 1

        /**
         * These let code outside the class set and read the private sort dialog, the distance
         * button and the list refresh.
         */
        fun setSortDialog(activity: MainActivity, dialog: AlertDialog?) {
            activity.sortDialog = dialog
        }

        fun getSortDialog(activity: MainActivity): AlertDialog? = activity.sortDialog

        fun setDistanceRadioButton(activity: MainActivity, button: RadioButton) {
            activity.distanceRadioButton = button
        }

        fun refreshFilteredLists(activity: MainActivity) = activity.refreshFilteredLists()
    }
}
