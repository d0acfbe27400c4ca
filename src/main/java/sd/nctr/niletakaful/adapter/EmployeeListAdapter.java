/*
 * Lists users with a name, a round icon loaded through Glide and a settings button whose popup
 * menu can open ChangePasswordActivity for that user. An empty list is still shown as one row:
 * getItemCount reports 1 and getItemViewType reports 0, which makes onCreateViewHolder inflate a
 * placeholder layout that onBindViewHolder leaves untouched. Every non-empty list uses type 1 and
 * the item layout. setUsers swaps the list and refreshes everything without diffing, and the
 * constructor's list must not be null because the count and type methods read it directly.
 */
package sd.nctr.niletakaful.adapter;

import android.content.Context;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import com.bumptech.glide.request.RequestOptions;

import kotlin.jvm.internal.Intrinsics;
import sd.nctr.niletakaful.ChangePasswordActivity;
import sd.nctr.niletakaful.R;
import sd.nctr.niletakaful.data.model.User;
import sd.nctr.niletakaful.util.GlideImageLoader;

public final class EmployeeListAdapter extends RecyclerView.Adapter<EmployeeListAdapter.EmployeeViewHolder> {
    @Override
    public long getItemId(int position) {
        // The id is the position, so an item that shifts position gets a different id.
        return position;
    }

    private List<User> users;

    /**
     * One holder class serves both the placeholder and the item layout; the views are looked up
     * once here and kept for every later bind.
     */
    public static final class EmployeeViewHolder extends RecyclerView.ViewHolder
    {


        private View itemView;
        private final TextView nameView;
        private final ImageView userIconView;
        private final ImageView settingsView;

        public final View getItemView() {
            return this.itemView;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final ImageView getUserIconView() {
            return this.userIconView;
        }

        public final ImageView getSettingsView() {
            return this.settingsView;
        }

        public final void bindUserId(int userId)
        {
        }

        public EmployeeViewHolder(View mView) {
            super(mView);
            itemView = mView;

            // findViewById returns null when the inflated layout has no view with that id, which
            // is why onBindViewHolder checks the name and settings views before using them.
            View viewById = itemView.findViewById(R.id.co_employee_name);

            this.nameView = (TextView)viewById;
            viewById = itemView.findViewById(R.id.co_employee_userIcon);
            this.userIconView = (ImageView)viewById;
            viewById = itemView.findViewById(R.id.settings);
            this.settingsView = (ImageView)viewById;



        }
    }

    /**
     * Keeps the holder so the popup can be anchored to its settings icon, and the user so the menu
     * action knows whose password to change.
     */
    static final class EmployeeOptionsClickListener implements View.OnClickListener
    {
        final User user;
        final EmployeeViewHolder holder;

        @Override
        public final void onClick(View clicked) {

            PopupMenu popup = new PopupMenu(clicked.getContext(), holder.getSettingsView());
            popup.inflate(R.menu.co_options_menu);
            popup.setOnMenuItemClickListener(
                    (PopupMenu.OnMenuItemClickListener) new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public final boolean onMenuItemClick(MenuItem item) {
                            // Only the change-password item does anything; it starts
                            // ChangePasswordActivity with this user's id and name.
                            if (item.getItemId() == R.id.action_change_password) {
                                View view = clicked;
                                Intrinsics.
                                        checkExpressionValueIsNotNull(view, "it");
                                Context context = view.getContext();
                                ChangePasswordActivity
                                        .ChangePasswordIntentFactory factory = ChangePasswordActivity.Companion;

                                View it = clicked;
                                Intrinsics.
                                        checkExpressionValueIsNotNull(it, "it");

                                context.startActivity(factory.createIntent(it.getContext(),user.getId(),
                                        user.getName())
                                );
                            }

                            // Returns false for every item, so the menu click is not reported as
                            // consumed.
                            return false;
                        }
                    }
            );
            popup.show();
        }

        EmployeeOptionsClickListener(EmployeeViewHolder holder, User user) {
           this.holder= holder;
           this.user= user;
        }
    }

    @Override
    public int getItemViewType(int position) {
        assert users != null;
        // The same answer for every position: 1 whenever at least one user exists, else 0.
        return !users.isEmpty() ? 1 : 0;
    }

    public EmployeeListAdapter(List<User> employeesList)
    {
        users = employeesList;
    }
    public final synchronized void setUsers(List<User> users)
    {
        Intrinsics.checkParameterIsNotNull(users, "users");
        this.users= users;
        // Every row is rebound, since no per-item change information is computed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(EmployeeViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder,"holder");
        // Placeholder rows (type 0) get no data and no click listener.
        if (getItemViewType(position)==1)
        {
            assert users!=null;
            User user = users.get(position);
            holder.bindUserId(user.getId());

            TextView nameView = holder.getNameView();
            if (nameView!=null)
            {
                nameView.setText(user.getName());
            }
            final RequestOptions options = new RequestOptions().circleCrop().placeholder(R.drawable.ic_account_circle_black_24dp);
            GlideImageLoader.with(holder.getItemView().getContext()).load(user.getFullImageUrl()).apply(options).into(holder.getUserIconView());
            ImageView settingsView = holder.getSettingsView();
            if (settingsView!=null)
            {
                // Set on each bind so a recycled row's popup acts on the user it now shows.
                settingsView.setOnClickListener(new EmployeeOptionsClickListener(holder, user));
            }


        }

    }

    @Override
    public EmployeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        Intrinsics.checkParameterIsNotNull(parent,"parent");
        if (viewType == 0)
        {
            view= LayoutInflater.from(parent.getContext()).inflate(R.layout.co_employee_placeholder, parent, false);


        }
        else
        {
            view= LayoutInflater.from(parent.getContext()).inflate(R.layout.co_employee_list_item, parent, false);

        }
        Intrinsics.checkExpressionValueIsNotNull(view,"view");
        return new EmployeeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        assert users!=null;
        // Zero users still give one row, the placeholder; three users give three rows.
        return users.size()!= 0 ? users.size() : 1;
    }
}
