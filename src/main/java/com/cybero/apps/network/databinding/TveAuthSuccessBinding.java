/*
 * Binds the tve_auth_success layout: a LinearLayout root with two ImageViews and a UIButton.
 * inflate creates the tree and delegates to bind, which resolves the three children by ID. Only
 * after every lookup succeeds does bind call the private constructor. A returned binding therefore
 * never carries a null field, and an incomplete tree yields a NullPointerException naming the
 * first missing child.
 */
package com.cybero.apps.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cybero.apps.network.R;
import com.jalsator.widget.UIButton;

public final class TveAuthSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView home;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final UIButton watchBtn;

  private TveAuthSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView home,
      @NonNull ImageView imageView2, @NonNull UIButton watchBtn) {
    this.rootView = rootView;
    this.home = home;
    this.imageView2 = imageView2;
    this.watchBtn = watchBtn;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TveAuthSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TveAuthSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root for bind rather than the parent. addView then
    // attaches it only on request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tve_auth_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TveAuthSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one is reported by its resource name.
    int id;
    // Order is home, imageView2, watchBtn, and only the first missing child is reported. For
    // example, a tree without imageView2 exits with id set to R.id.imageView2, so watchBtn is
    // never searched even if it too is absent.
    missingId: {
      id = R.id.home;
      ImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.watchBtn;
      UIButton watchBtn = ViewBindings.findChildViewById(rootView, id);
      if (watchBtn == null) {
        break missingId;
      }

      // Reached only with all three children present; the unchecked cast requires the root to be a
      // LinearLayout.
      return new TveAuthSuccessBinding((LinearLayout) rootView, home, imageView2, watchBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
