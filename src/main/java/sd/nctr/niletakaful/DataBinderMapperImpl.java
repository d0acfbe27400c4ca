// The app's generated data-binding table (DataBinderMapperImpl): which binding class binds which
// layout; DataBindingUtil loads it by name.
package sd.nctr.niletakaful;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import sd.nctr.niletakaful.binding.*;

/**
 * Every layout id listed in the switch gets its own binding class. That binding is built on the
 * root view only after checked has confirmed the view's tag. Any id not listed returns null
 * instead of throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The same two steps repeat for each layout. First checked validates the view against the
        // layout id, then the binding is made for it. For example, R.layout.activity_login yields
        // a LoginBinding, and R.layout.sort_options yields a SortOptionsBindingImpl.
        switch (layoutId) {
            case R.layout.activity_login: return new LoginBinding(component, checked(view, layoutId));
            case R.layout.activity_signup: return new SignUpBinding(component, checked(view, layoutId));
            case R.layout.activity_main: return new DrawerHomeBinding(component, checked(view, layoutId));
            case R.layout.activity_change_password: return new ChangePasswordBinding(component, checked(view, layoutId));
            case R.layout.activity_user_profile: return new ProfileBinding(component, checked(view, layoutId));
            case R.layout.activity_details: return new EntityDetailBinding(component, checked(view, layoutId));
            case R.layout.activity_entity_section_doctors: return new ScheduleBinding(component, checked(view, layoutId));
            case R.layout.activity_doctor: return new DoctorProfileBinding(component, checked(view, layoutId));
            case R.layout.add_complaint: return new ComplaintBindingImpl(component, checked(view, layoutId));
            case R.layout.add_review: return new ReviewBindingImpl(component, checked(view, layoutId));
            case R.layout.add_co_employee: return new EmployeeSignupBindingImpl(component, checked(view, layoutId));
            case R.layout.card_layout_co_empolyees: return new LoadingCardRecyclerBindingImpl(component, checked(view, layoutId));
            case R.layout.card_layout_reviews: return new RecyclerCardBinding(component, checked(view, layoutId));
            case R.layout.card_layout_entities_sections: return new EntitySectionListBinding(component, checked(view, layoutId));
            case R.layout.card_layout_info: return new ContactInfoBinding(component, checked(view, layoutId));
            case R.layout.card_layout_map: return new MapCardBinding(component, checked(view, layoutId));
            case R.layout.doctor_list_item: return new DoctorItemBinding(component, checked(view, layoutId));
            case R.layout.entity_section_list_item: return new SectionItemBinding(component, checked(view, layoutId));
            case R.layout.entity_section_list_item_mini: return new SectionRatingItemBinding(component, checked(view, layoutId));
            case R.layout.co_employee_list_item: return new CoEmployeeItemBinding(component, checked(view, layoutId));
            case R.layout.sort_options: return new SortOptionsBindingImpl(component, checked(view, layoutId));
            default: return null;
        }
    }

    /**
     * The root view must carry the tag "layout/<resource entry name>_0" for the layout it is bound
     * as. For R.layout.activity_login the entry name is activity_login, so the tag must read
     * exactly "layout/activity_login_0". Any other tag makes this method throw instead of
     * returning the view.
     */
    private static View checked(View view, int layoutId) {
        String tag = "layout/" + view.getResources().getResourceEntryName(layoutId) + "_0";
        // String.valueOf turns a missing tag into the text "null", which never equals the expected
        // tag. An untagged view therefore fails here too, instead of causing a
        // NullPointerException.
        if (!tag.equals(String.valueOf(view.getTag()))) {
            // The message names both the expected tag and the one actually found, so a view
            // inflated from the wrong layout can be told apart from one with no tag.
            throw new IllegalArgumentException("The tag for " + tag + " is invalid. Received: " + view.getTag());
        }
        return view;
    }
}
