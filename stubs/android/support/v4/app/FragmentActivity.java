// Stand-in for android.support.v4.app.FragmentActivity (support-fragment), which no registry
// serves: an Activity with support fragments (also from <fragment> tags), a Lifecycle and ViewModels.
package android.support.v4.app;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.ViewModelStore;
import android.arch.lifecycle.ViewModelStoreOwner;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentActivity extends Activity implements LifecycleOwner, ViewModelStoreOwner,
        ActivityCompat.OnRequestPermissionsResultCallback {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final FragmentManager fragments = new FragmentManager(this, null);
    private ViewModelStore viewModelStore;

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        if (viewModelStore == null) viewModelStore = new ViewModelStore();
        return viewModelStore;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return viewModelStore;
    }

    // Makes a support Fragment for each <fragment> tag whose class is one, as the view of the tag.
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        if (!"fragment".equals(name)) return super.onCreateView(parent, name, context, attrs);
        String className = attrs.getAttributeValue(null, "class");
        if (className == null) className = attrs.getAttributeValue(ANDROID, "name");
        Fragment fragment;
        try {
            Class<?> type = Class.forName(className, false, getClassLoader());
            if (!Fragment.class.isAssignableFrom(type)) return super.onCreateView(parent, name, context, attrs);
            fragment = (Fragment) type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new InflateException("Unable to instantiate fragment " + className, e);
        }
        int id = attrs.getAttributeResourceValue(ANDROID, "id", View.NO_ID);
        // There is no check that the tag has an id, a tag or a parent with an id, which the
        // library requires and otherwise throws on.
        fragments.add(fragment, id, attrs.getAttributeValue(ANDROID, "tag"));
        View view = fragment.createView(LayoutInflater.from(context), (ViewGroup) parent);
        if (view == null) throw new IllegalStateException("Fragment " + className + " did not create a view.");
        if (id != View.NO_ID) view.setId(id);
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object kept = getLastNonConfigurationInstance();
        if (kept instanceof ViewModelStore) viewModelStore = (ViewModelStore) kept;
        // Fragments are neither saved nor restored when the activity is recreated; only the
        // ViewModelStore is carried over, whereas the library's FragmentActivity saves and
        // restores its fragments.
        fragments.moveTo(Fragment.CREATED);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.moveTo(Fragment.STARTED);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        fragments.moveTo(Fragment.CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        fragments.moveTo(Fragment.INITIALIZING);
        if (viewModelStore != null && !isChangingConfigurations()) viewModelStore.clear();
        super.onDestroy();
    }
}
