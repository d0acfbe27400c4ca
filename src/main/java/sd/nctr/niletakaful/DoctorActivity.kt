/*
 * Shows one doctor, whose id comes from the intent extra keyed "1": createIntent writes it and
 * onCreate reads it back. The id builds a DoctorViewModel through its Factory, and three of the
 * model's streams drive the screen. The doctor fills the header and contact rows, the sections
 * fill their own list, and the reviews go to the review handling inherited from ReviewsActivity,
 * next to the add-review button. Each bus event is passed first to the parent's two-argument
 * onEvent, then to handleMessageEvent, both against the root view.
 */
package sd.nctr.niletakaful

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.MenuItem
import android.view.View
import com.bumptech.glide.request.RequestOptions
import org.greenrobot.eventbus.Subscribe
import sd.nctr.niletakaful.adapter.EntitySectionAdapter
import sd.nctr.niletakaful.binding.DoctorProfileBaseBinding
import sd.nctr.niletakaful.data.model.Review
import sd.nctr.niletakaful.data.remote.MessageEvent
import sd.nctr.niletakaful.util.GlideImageLoader
import sd.nctr.niletakaful.viewmodel.DoctorViewModel

/**
 * A doctor's profile: name, field, picture, rating and contacts, the sections of the places where
 * the doctor works, and the doctor's reviews.
 */
class DoctorActivity : ReviewsActivity() {

    /**
     * Set by setContentView in onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DoctorProfileBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives -1. That value is passed on unchanged to the view model factory
        // and to initReviews.
        val doctorId = intent.getIntExtra("1", -1)
        // This must run before setSupportActionBar, because the toolbar only exists once the
        // layout has been bound.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_doctor)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // ViewModelProviders keeps the same model for this activity across configuration changes.
        // The factory, and with it doctorId, is only used when no model exists yet.
        val model = ViewModelProviders.of(this, DoctorViewModel.Factory(application, doctorId)).get(DoctorViewModel::class.java)
        // A null doctor is skipped, so the views keep whatever they showed before.
        model.doctor.observe(this, Observer { doctor ->
            if (doctor != null) {
                title = doctor.localizedName
                binding.doctorName.text = doctor.localizedName
                binding.fieldView.text = doctor.localizedField
                binding.ratingBar.rating = doctor.rate
                binding.numOfReviews.text = doctor.usersRatedNo.toString()
                // Until the picture arrives the placeholder icon shows. The loaded image is
                // cropped to a circle.
                GlideImageLoader.with(this).load(doctor.fullImageUrl)
                      .apply(RequestOptions().circleCrop().placeholder(R.drawable.ic_account_circle_black_48dp))
                      .into(binding.userProfilePic)
                // A doctor has a phone and an e-mail; the address and website rows are hidden.
                val contact = binding.contactInfo.root
                showContactRow(contact.findViewById(R.id.address), null)
                showContactRow(contact.findViewById(R.id.phone), doctor.phone1, View.OnClickListener { startActivity(dialNumber(doctor.phone1)) })
                showContactRow(contact.findViewById(R.id.website), null)
                // Only the e-mail address handed to the mail intent is trimmed; the text shown in
                // the row keeps its spaces.
                showContactRow(contact.findViewById(R.id.email), doctor.email, View.OnClickListener { startActivity(createEmailIntent(doctor.email.trim())) })
            }
        })

        val sectionsAdapter = EntitySectionAdapter(EntitySectionAdapter.SectionType.DOCTOR)
        binding.entitiesSections.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.entitiesSections.recyclerView.adapter = sectionsAdapter
        // A null sections value leaves the adapter's current list in place.
        model.entitySections.observe(this, Observer { sections -> if (sections != null) sectionsAdapter.submitList(sections) })

        setupRecyclerView(binding.reviewsCard.recyclerView)
        initReviews(-1, -1, doctorId, Review.ReviewType.DOCTOR, binding.reviewsCard, model.reviews)
        binding.addReviewFab.setOnClickListener { showReviewDialog() }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the up arrow enabled in onCreate. It goes back, and returning true
        // consumes the selection.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    @Subscribe
    fun onEvent(event: MessageEvent) {
        // The bus calls this one-argument subscriber, which forwards to the parent's two-argument
        // onEvent before the shared message handling.
        super.onEvent(event, binding.root)
        handleMessageEvent(event, binding.root)
    }

    companion object {
        /**
         * The extra key "1" must match the key onCreate reads with getIntExtra, or the doctor id
         * arrives as -1.
         */
        fun createIntent(id: Int, context: Context): Intent {
            val intent = Intent(context, DoctorActivity::class.java)
            intent.putExtra("1", id)
            return intent
        }
    }
}
