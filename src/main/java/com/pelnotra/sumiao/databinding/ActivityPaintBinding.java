/*
 * Wraps the paint screen's inflated layout and hands out typed references to its views, so callers
 * avoid repeated lookups. Either inflate overload inflates the layout and passes the root to bind.
 * bind finds each required child by id and wraps three included sub-layouts in their own binding
 * classes. It builds the instance only once every lookup succeeds. All references are final and
 * set once in the constructor, so a binding stays tied to the one view tree it was bound to.
 */
package com.pelnotra.sumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnotra.sumiao.R;

import uk.co.senab.photoview.ColourImageView;

public final class ActivityPaintBinding implements ViewBinding {
  /**
   * Root of the bound tree; it is private and reached only through getRoot, whose override narrows
   * the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomlay;

  @NonNull
  public final TableLayout colortable;

  @NonNull
  public final ImageView currentPen1;

  @NonNull
  public final ImageView currentPen2;

  @NonNull
  public final ImageView currentPen3;

  @NonNull
  public final ImageView currentPen4;

  @NonNull
  public final ColourImageView fillImageview;

  /**
   * A nested binding rather than a raw view, so the included layout's own children are reached
   * through this object's fields.
   */
  @NonNull
  public final ViewLargeColorpickBinding largepickerlay;

  /**
   * Held as a plain View, so a caller needing a subtype's methods must cast it first.
   */
  @NonNull
  public final View title;

  @NonNull
  public final DialogColoradvanceBinding topfirstlay;

  @NonNull
  public final ViewDialogSecondlayBinding topsecondlay;

  private ActivityPaintBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomlay,
      @NonNull TableLayout colortable, @NonNull ImageView currentPen1,
      @NonNull ImageView currentPen2, @NonNull ImageView currentPen3,
      @NonNull ImageView currentPen4, @NonNull ColourImageView fillImageview,
      @NonNull ViewLargeColorpickBinding largepickerlay, @NonNull View title,
      @NonNull DialogColoradvanceBinding topfirstlay,
      @NonNull ViewDialogSecondlayBinding topsecondlay) {
    this.rootView = rootView;
    this.bottomlay = bottomlay;
    this.colortable = colortable;
    this.currentPen1 = currentPen1;
    this.currentPen2 = currentPen2;
    this.currentPen3 = currentPen3;
    this.currentPen4 = currentPen4;
    this.fillImageview = fillImageview;
    this.largepickerlay = largepickerlay;
    this.title = title;
    this.topfirstlay = topfirstlay;
    this.topsecondlay = topsecondlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to derive layout params from, so the root's layout
    // attributes take effect only once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params; the explicit addView
    // below does the attaching, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaintBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Lookups run in a fixed order and the first null one skips the rest; if current_pen3 is
    // absent, the two pens before it were found, id still holds R.id.current_pen3, and the
    // exception names that id.
    missingId: {
      id = R.id.bottomlay;
      LinearLayout bottomlay = rootView.findViewById(id);
      if (bottomlay == null) {
        break missingId;
      }

      id = R.id.colortable;
      TableLayout colortable = rootView.findViewById(id);
      if (colortable == null) {
        break missingId;
      }

      id = R.id.current_pen1;
      ImageView currentPen1 = rootView.findViewById(id);
      if (currentPen1 == null) {
        break missingId;
      }

      id = R.id.current_pen2;
      ImageView currentPen2 = rootView.findViewById(id);
      if (currentPen2 == null) {
        break missingId;
      }

      id = R.id.current_pen3;
      ImageView currentPen3 = rootView.findViewById(id);
      if (currentPen3 == null) {
        break missingId;
      }

      id = R.id.current_pen4;
      ImageView currentPen4 = rootView.findViewById(id);
      if (currentPen4 == null) {
        break missingId;
      }

      id = R.id.fillImageview;
      ColourImageView fillImageview = rootView.findViewById(id);
      if (fillImageview == null) {
        break missingId;
      }

      id = R.id.largepickerlay;
      View largepickerlay = rootView.findViewById(id);
      if (largepickerlay == null) {
        break missingId;
      }
      // Binding the included layout here means a child missing inside it throws from
      // ViewLargeColorpickBinding.bind, before title and the later lookups run.
      ViewLargeColorpickBinding largepickerlayBinding = ViewLargeColorpickBinding.bind(largepickerlay);

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topfirstlay;
      View topfirstlay = rootView.findViewById(id);
      if (topfirstlay == null) {
        break missingId;
      }
      // Same pattern as above: a failure inside the included dialog layout surfaces from
      // DialogColoradvanceBinding.bind, and topsecondlay is then never looked up.
      DialogColoradvanceBinding topfirstlayBinding = DialogColoradvanceBinding.bind(topfirstlay);

      id = R.id.topsecondlay;
      View topsecondlay = rootView.findViewById(id);
      if (topsecondlay == null) {
        break missingId;
      }
      ViewDialogSecondlayBinding topsecondlayBinding = ViewDialogSecondlayBinding.bind(topsecondlay);

      // The root is cast to RelativeLayout only after all lookups pass, so a root of another type
      // fails with ClassCastException rather than the missing-view error.
      return new ActivityPaintBinding((RelativeLayout) rootView, bottomlay, colortable,
          currentPen1, currentPen2, currentPen3, currentPen4, fillImageview, largepickerlayBinding,
          title, topfirstlayBinding, topsecondlayBinding);
    }
    // getResourceName turns the numeric id into a readable name in package:type/entry form, for
    // example ending in id/title, and throws Resources.NotFoundException for an id the resources
    // do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
