// Stand-in for androidx.viewbinding:viewbinding (ViewBinding interface of the generated *Binding classes).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
