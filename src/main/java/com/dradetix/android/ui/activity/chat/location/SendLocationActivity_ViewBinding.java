/*
 * Connects SendLocationActivity's mMapView field to the R.id.map view in the given source view and
 * clears it again in unbind. The lookup throws if the view is absent or is not a MapView. unbind
 * can run only once, because it clears target first and a second call throws
 * IllegalStateException.
 */
package com.dradetix.android.ui.activity.chat.location;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.tbzj.uping.ocean.R;

public class SendLocationActivity_ViewBinding implements Unbinder {
  private SendLocationActivity target;

  @UiThread
  public SendLocationActivity_ViewBinding(SendLocationActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
