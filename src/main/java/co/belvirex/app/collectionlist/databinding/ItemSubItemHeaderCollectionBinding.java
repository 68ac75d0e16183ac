/*
 * Binds the item_sub_item_header_collection layout to typed fields. inflate builds the layout
 * without attaching it, adds it to the parent if asked, then passes the root to bind. bind looks
 * up the card and image children by id and returns a binding holding them with the root, or throws
 * if either is missing.
 */
package co.belvirex.app.collectionlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.belvirex.app.collectionlist.R;

public final class ItemSubItemHeaderCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView collectionImageCard;

  @NonNull
  public final ImageView collectionImageView;

  private ItemSubItemHeaderCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView collectionImageCard, @NonNull ImageView collectionImageView) {
    this.rootView = rootView;
    this.collectionImageCard = collectionImageCard;
    this.collectionImageView = collectionImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubItemHeaderCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubItemHeaderCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root rather than the parent, so
    // bind receives the right view.
    View root = inflater.inflate(R.layout.item_sub_item_header_collection, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubItemHeaderCollectionBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.collectionImageCard;
      CardView collectionImageCard = ViewBindings.findChildViewById(rootView, id);
      if (collectionImageCard == null) {
        break missingId;
      }

      id = R.id.collectionImageView;
      ImageView collectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (collectionImageView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemSubItemHeaderCollectionBinding((ConstraintLayout) rootView,
          collectionImageCard, collectionImageView);
    }
    // id still holds the last id tried, so the message names the first missing view, for example
    // collectionImageView when only the card was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
