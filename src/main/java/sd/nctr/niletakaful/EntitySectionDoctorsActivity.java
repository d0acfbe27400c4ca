/*
 * Shows one section of one entity as a grid of doctors' schedules, with that section's reviews
 * handled by ReviewsActivity. Companion.createIntent stores the two ids under the keys that
 * onCreate reads. onCreate loads the entity and section from LocalDataSource and gets an
 * ESDViewModel. observeData then rebuilds the GridLayout each time the schedule list changes.
 * Every cell goes through createCell and createLayoutParams: column 0 holds the doctor, column 1
 * the day and column 2 the time, with row 0 as the header row.
 */
package sd.nctr.niletakaful;

import android.app.Application;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.Subscribe;

import sd.nctr.niletakaful.binding.ScheduleBaseBinding;
import sd.nctr.niletakaful.data.local.LocalDataSource;
import sd.nctr.niletakaful.data.model.Entity;
import sd.nctr.niletakaful.data.model.Review;
import sd.nctr.niletakaful.data.model.Section;
import sd.nctr.niletakaful.data.model.view.DoctorSchedule;
import sd.nctr.niletakaful.data.remote.MessageEvent;
import sd.nctr.niletakaful.util.AppLocale;
import sd.nctr.niletakaful.viewmodel.ESDViewModel;

/**
 * An Activity that shows the doctors' schedule of a section in an entity, together with its {@link Review}s
 */
public final class EntitySectionDoctorsActivity extends ReviewsActivity {

  public static final Companion Companion = new Companion();

  /**
   * The tag takes DetailsActivity's simple name, so log lines from this class appear under that
   * name.
   */
  private static final String TAG = DetailsActivity.class.getSimpleName();

  /**
   * Assigned only after onCreate passes the id check, so the grid helpers and onEvent rely on
   * onCreate having got that far.
   */
  private ScheduleBaseBinding binding;
  private Entity entity;
  private Section section;

  /**
   * The white background shows only inside the cell, so the 3-pixel margins from
   * createLayoutParams leave visible gaps between neighbouring cells.
   */
  private final TextView createCell() {
    final TextView cell = new TextView(this);
    cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    cell.setPadding(4, 4, 4, 4);
    cell.setGravity(Gravity.CENTER_VERTICAL);
    cell.setBackgroundColor(cell.getResources().getColor(R.color.white));

    return cell;
  }

  /**
   * Places a cell in column 1 at the given row, one row high, with weight 1.
   */
  private final void addCell(int index, final String text, boolean topPadding) {
    TextView cell = createCell();
    cell.setText(text);
    binding.scheduleGrid.addView(cell);

    GridLayout.LayoutParams layoutParams = createLayoutParams(topPadding);
    layoutParams.columnSpec = GridLayout.spec(1, 1, GridLayout.FILL, 1.0f);
    layoutParams.rowSpec = GridLayout.spec(index, 1, GridLayout.FILL, 1.0f);

    cell.setLayoutParams(layoutParams);
  }

  /**
   * Places a cell in column 2. The extra left margin is added only for Arabic, while addDoctorCell
   * adds it only for English.
   */
  private final void addWideCell(int index, final String text, boolean topPadding) {
    TextView cell = createCell();
    cell.setText(text);
    binding.scheduleGrid.addView(cell);

    GridLayout.LayoutParams layoutParams = createLayoutParams(topPadding);
    if (AppLocale.INSTANCE.isArabic()) layoutParams.leftMargin = 3;
    layoutParams.columnSpec = GridLayout.spec(2, 1, GridLayout.FILL, 1.0f);
    layoutParams.rowSpec = GridLayout.spec(index, 1, GridLayout.FILL, 1.0f);

    cell.setLayoutParams(layoutParams);
  }

  /**
   * Places a cell in column 0 spanning rowSpan rows, so one doctor name lines up beside all of
   * that doctor's day rows. A doctorId of -1, used for the header, leaves the cell without a click
   * listener.
   */
  private final void addDoctorCell(
      int index, int rowSpan, final String text, final int doctorId, boolean topPadding) {
    TextView cell = createCell();
    cell.setText(text);
    if (doctorId != -1) {
      cell.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          startActivity(DoctorActivity.Companion.createIntent(doctorId, EntitySectionDoctorsActivity.this));
        }
      });
    }
    binding.scheduleGrid.addView(cell);

    GridLayout.LayoutParams layoutParams = createLayoutParams(topPadding);
    if (AppLocale.INSTANCE.isEnglish()) layoutParams.leftMargin = 3;
    // A zero width with column weight 100 makes column 0 take most of the spare width, against
    // weight 1 for the other columns.
    layoutParams.width = 0;
    layoutParams.columnSpec = GridLayout.spec(0, 1, GridLayout.FILL, 100.0f);
    layoutParams.rowSpec = GridLayout.spec(index, rowSpan, GridLayout.FILL, 1.0f);

    cell.setLayoutParams(layoutParams);
  }

  private final GridLayout.LayoutParams createLayoutParams(boolean topPadding) {
    GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
    // The right and bottom margins are always 3. The top margin is 3 only for the header row, so
    // body rows take their top gap from the bottom margin of the row above.
    layoutParams.setMargins(0, topPadding ? 3 : 0, 3, 3);
    return layoutParams;
  }

  @Override
  protected void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    // The keys match Companion.createIntent. A missing extra reads as -1 and finishes the activity
    // before any layout is inflated.
    int entityId = getIntent().getIntExtra("1", -1);
    int sectionId = getIntent().getIntExtra("2", -1);
    if (entityId == -1 || sectionId == -1) {
      finish();
      return;
    }

    binding = DataBindingUtil.setContentView(this, R.layout.activity_entity_section_doctors);

    setSupportActionBar(binding.toolbar);

    ActionBar supportActionBar = getSupportActionBar();
    if (supportActionBar != null) supportActionBar.setDisplayHomeAsUpEnabled(true);

    entity = LocalDataSource.INSTANCE.getEntity(entityId);
    section = LocalDataSource.INSTANCE.getSection(sectionId);

    // Either id may match no local record, and the screen cannot be titled or filled without both.
    if (section == null || entity == null) {
      finish();
    } else {
      DetailsActivity.Companion.setLastEntityId(entityId);

      final Application application = getApplication();

      // The factory passes both ids into the ViewModel, which supplies the entity, the schedules
      // and the reviews for this pair.
      final ESDViewModel model = ViewModelProviders.of(this,
                                    new ESDViewModel.Factory(application, entityId, sectionId))
                                .get(ESDViewModel.class);

      setTitle(section.getName() + " - " + entity.getName());

      RecyclerView recyclerView = binding.reviewsCard.recyclerView;
      setupRecyclerView(recyclerView);

      // Reviews are keyed by entity and section, with -1 in the third slot and the ENTITY_SECTION
      // type.
      initReviews(entity.getId(), section.getId(), -1, Review.ReviewType.ENTITY_SECTION, binding.reviewsCard, model.getReviews());

      binding.addReviewFab.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View view) {
          showReviewDialog();
        }
      });
      observeData(model);
    }
  }

  private final void observeData(ESDViewModel model) {
    // Null updates are ignored so the field keeps its last value. The title set in onCreate is not
    // refreshed here.
    model.getEntity().observe(this, new Observer<Entity>() {
      @Override
      public final void onChanged(Entity updatedEntity) {
        if (updatedEntity != null) {
          entity = updatedEntity;
        }
      }
    });

    model.getSchedules().observe(this, new Observer<List<DoctorSchedule>>() {
      @Override
      public final void onChanged(List<DoctorSchedule> items) {
        // Body rows start at 1 because the header cells occupy row 0.
        int row = 1;
        if (items != null && !items.isEmpty()) {
          updateNoScheduleVisibility(false);
          // Clearing first keeps each new emission from stacking cells on top of the previous
          // grid.
          binding.scheduleGrid.removeAllViews();
          addDoctorCell(0, 1, getString(R.string.doctor), -1, true);
          addCell(0, getString(R.string.day), true);
          addWideCell(0, getString(R.string.time), true);

          // Group the schedules by doctor, in the order the doctors first appear
          Collection<Integer> doctorIds = new ArrayList<>(items.size());
          for (DoctorSchedule schedule : items) {
            doctorIds.add(schedule.getDoctorId());
          }
          // distinct keeps the first occurrence of each id. Doctor ids [5, 7, 5] become [5, 7],
          // giving groups [s0, s2] and [s1].
          List<Integer> distinctIds = CollectionsKt.distinct(doctorIds);
          List<List<DoctorSchedule>> groups = new ArrayList<>(distinctIds.size());
          for (int doctorId : distinctIds) {
            List<DoctorSchedule> group = new ArrayList<>();
            for (DoctorSchedule schedule : items) {
              if (schedule.getDoctorId() == doctorId) {
                group.add(schedule);
              }
            }
            groups.add(group);
          }

          // Continuing that example, doctor 5's name goes at row 1 spanning 2 rows, with its day
          // and time cells in rows 1 and 2. Doctor 7 then starts at row 3.
          for (List<DoctorSchedule> group : groups) {
            int index = 0;
            for (DoctorSchedule doctorSchedule : group) {
              // Only the first schedule of a group adds the name cell, so each doctor gets one
              // tall cell.
              if (index == 0) {
                addDoctorCell(row, group.size(),
                    doctorSchedule.getLocalizedName(), doctorSchedule.getDoctorId(), false);
              }

              String day = getString(doctorSchedule.getDayStringRes());
              addCell(row, day, false);
              addWideCell(row,
                  doctorSchedule.getTimeDescription(EntitySectionDoctorsActivity.this), false);
              row++;
              index++;
            }
          }
        } else {
          // A null or empty list shows the "not available" text and leaves the grid empty.
          updateNoScheduleVisibility(true);
          binding.scheduleGrid.removeAllViews();
        }

      }
    });
  }

  private final void updateNoScheduleVisibility(boolean visible) {
    TextView noSchedule = binding.scheduleNotAvailable;
    noSchedule.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Receives MessageEvents through EventBus. The root view goes to both the inherited handler and
   * handleMessageEvent, along with the progress dialog.
   */
  @Subscribe
  public final void onEvent(MessageEvent event) {
    Log.d(TAG, " onEvent code: " + event.getCode());
    View root = binding.getRoot();
    super.onEvent(event, root);
    this.handleMessageEvent(event, root, getProgressDialog());
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    switch (item.getItemId()) {
      // The toolbar's up arrow behaves like the back button.
      case android.R.id.home:
        onBackPressed();
        handled = true;
        break;
      default:
        handled = super.onOptionsItemSelected(item);
    }

    return handled;
  }

  public static final class Companion {
    private Companion() {
    }

    public final Intent createIntent(int entityId, int sectionId, Context context) {
      Intent intent = new Intent(context, EntitySectionDoctorsActivity.class);
      // These keys must stay the same as the ones read in onCreate, or the activity finishes at
      // once.
      intent.putExtra("1", entityId);
      intent.putExtra("2", sectionId);
      return intent;
    }
  }
}
