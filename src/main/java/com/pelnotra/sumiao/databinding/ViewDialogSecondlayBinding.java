/*
 * Gives typed access to the views of the view_dialog_secondlay layout: a LinearLayout with ID
 * advancelay2, a ColorPicker, and two ImageButton_define_secondLay views with IDs undo and redo.
 * inflate builds the tree from R.layout.view_dialog_secondlay and passes the root to bind. bind
 * finds the four children in order and builds the instance only if all are present.
 */
package com.pelnotra.sumiao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelnotra.sumiao.R;
import com.pelnotra.sumiao.fillcolor.ColorPicker;
import com.pelnotra.sumiao.fillcolor.ImageButton_define_secondLay;

public final class ViewDialogSecondlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout advancelay2;

  /**
   * undo and redo share the declared type ImageButton_define_secondLay, so the views under both
   * IDs must be of that class for the casts in bind to succeed.
   */
  @NonNull
  public final ImageButton_define_secondLay redo;

  @NonNull
  public final ColorPicker seekcolorpicker;

  @NonNull
  public final ImageButton_define_secondLay undo;

  private ViewDialogSecondlayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout advancelay2, @NonNull ImageButton_define_secondLay redo,
      @NonNull ColorPicker seekcolorpicker, @NonNull ImageButton_define_secondLay undo) {
    this.rootView = rootView;
    this.advancelay2 = advancelay2;
    this.redo = redo;
    this.seekcolorpicker = seekcolorpicker;
    this.undo = undo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogSecondlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogSecondlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next lines so the inflater returns the layout's root; a given
    // parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.view_dialog_secondlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogSecondlayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Example: if advancelay2, redo and seekcolorpicker are found but undo is not, id holds
    // R.id.undo at the break and the exception names undo.
    missingId: {
      id = R.id.advancelay2;
      LinearLayout advancelay2 = rootView.findViewById(id);
      if (advancelay2 == null) {
        break missingId;
      }

      id = R.id.redo;
      ImageButton_define_secondLay redo = rootView.findViewById(id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.seekcolorpicker;
      ColorPicker seekcolorpicker = rootView.findViewById(id);
      if (seekcolorpicker == null) {
        break missingId;
      }

      id = R.id.undo;
      ImageButton_define_secondLay undo = rootView.findViewById(id);
      if (undo == null) {
        break missingId;
      }

      // The root itself is cast, so it must be a LinearLayout; advancelay2 is a separate
      // LinearLayout found by ID.
      return new ViewDialogSecondlayBinding((LinearLayout) rootView, advancelay2, redo,
          seekcolorpicker, undo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
