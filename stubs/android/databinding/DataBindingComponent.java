// Stand-in for android.databinding.DataBindingComponent (data binding runtime), which no registry
// serves: the app declares no binding adapters of its own, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}
