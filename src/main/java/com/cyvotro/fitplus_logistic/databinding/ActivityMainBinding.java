/*
 * Typed view holder for the main screen. It holds the user name, logout, the speed and distance
 * readouts, the 3D and traffic controls, and the resume/pause, selfie and check-in buttons.
 */
package com.cyvotro.fitplus_logistic.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;

import com.cyvotro.fitplus_logistic.R;

public final class ActivityMainBinding extends BaseBinding {
  public final TextView userName;
  public final Button logout;
  public final AppCompatTextView tvSpeed;
  public final AppCompatTextView tvDistance;
  public final Button btn3D;
  public final CheckBox cbTraffic;
  public final ImageView btnResumePause;
  public final Button btnSelfie;
  public final Button btnCheckIn;

  public ActivityMainBinding(DataBindingComponent component, View root) {
    super(component, root);
    // Views are looked up once at construction. The declared types must match the layout's views
    // or the cast fails here, and a missing id leaves the field null.
    userName = root.findViewById(R.id.userName);
    logout = root.findViewById(R.id.logout);
    tvSpeed = root.findViewById(R.id.tvSpeed);
    tvDistance = root.findViewById(R.id.tvDistance);
    btn3D = root.findViewById(R.id.btn3D);
    cbTraffic = root.findViewById(R.id.cbTraffic);
    btnResumePause = root.findViewById(R.id.btnResumePause);
    btnSelfie = root.findViewById(R.id.btnSelfie);
    btnCheckIn = root.findViewById(R.id.btnCheckIn);
  }
}
