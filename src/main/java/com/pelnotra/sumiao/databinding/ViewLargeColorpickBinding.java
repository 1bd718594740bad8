/*
 * Gives typed access to the single ColorPicker in the view_large_colorpick layout, whose root must
 * be a LinearLayout. inflate builds the tree and calls bind, which finds the picker by ID or
 * throws.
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

public final class ViewLargeColorpickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorPicker largepicker;

  private ViewLargeColorpickBinding(@NonNull LinearLayout rootView,
      @NonNull ColorPicker largepicker) {
    this.rootView = rootView;
    this.largepicker = largepicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLargeColorpickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLargeColorpickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_large_colorpick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLargeColorpickBinding bind(@NonNull View rootView) {
    // With one required child there is no labeled block: a null lookup throws right away with the
    // resource name of largepicker in the message.
    int id = R.id.largepicker;
    ColorPicker largepicker = rootView.findViewById(id);
    if (largepicker == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is cast, so a root that is not a LinearLayout throws ClassCastException here, after
    // the picker was found.
    return new ViewLargeColorpickBinding((LinearLayout) rootView, largepicker);
  }
}
