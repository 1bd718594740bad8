/*
 * Gives typed access to one layout's root and text view. Callers inflate through either overload,
 * both of which delegate to bind, and bind either returns a complete holder or throws before any
 * holder exists.
 */
package com.zaltabex.moduledev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.moduledev.R;

public final class ComsyzwsumiaocomSyzwSumiaoUpiesw22ActivityUsgptb1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  private ComsyzwsumiaocomSyzwSumiaoUpiesw22ActivityUsgptb1Binding(@NonNull LinearLayout rootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComsyzwsumiaocomSyzwSumiaoUpiesw22ActivityUsgptb1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the caller must place the returned
    // root in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComsyzwsumiaocomSyzwSumiaoUpiesw22ActivityUsgptb1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind run on the detached root, and the parent is only used
    // for its layout parameters at this step.
    View root = inflater.inflate(R.layout.comsyzwsumiaocom_syzw_sumiao_upiesw22_activity_usgptb1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComsyzwsumiaocomSyzwSumiaoUpiesw22ActivityUsgptb1Binding bind(@NonNull View rootView) {
    // Leaves the block to the error path below when a required view is missing.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Construction happens only after the text view is found, so the holder's fields are never
      // null; the root must be a LinearLayout.
      return new ComsyzwsumiaocomSyzwSumiaoUpiesw22ActivityUsgptb1Binding((LinearLayout) rootView,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
