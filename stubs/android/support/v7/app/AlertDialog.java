// Stand-in for android.support.v7.app.AlertDialog (appcompat-v7): a platform AlertDialog, built
// with a title and either a view or a list of items (a click on an item reports it and closes).
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Extends the platform AlertDialog, where the support one extends AppCompatDialog, and the Builder
 * offers only these setters.
 */
public class AlertDialog extends android.app.AlertDialog {
    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private View view;
        private CharSequence[] items;
        private DialogInterface.OnClickListener itemListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleId) {
            title = context.getText(titleId);
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            itemListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            if (title != null) dialog.setTitle(title);
            if (items != null) {
                ListView list = new ListView(context);
                // Rows use simple_list_item_1, not the dialog theme's own item layout.
                list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
                list.setOnItemClickListener((parent, row, position, id) -> {
                    if (itemListener != null) itemListener.onClick(dialog, position);
                    dialog.dismiss();
                });
                dialog.setView(list);
            } else if (view != null) {
                dialog.setView(view);
            }
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
