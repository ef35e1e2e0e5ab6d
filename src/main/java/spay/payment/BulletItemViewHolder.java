/*
 * Keeps the five child views of one list row so an adapter can fill them without searching the
 * view tree again: a bullet with its background, a write-off date, an amount and a bottom divider.
 */
package spay.payment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import ru.cyleno.vaglauncher.R;

public final class BulletItemViewHolder extends RecyclerView.ViewHolder {
  public final AppCompatImageView bulletBackground;
  
  public final AppCompatImageView bullet;
  
  public final AppCompatTextView writeOffDate;
  
  public final AppCompatTextView amount;
  
  public final AppCompatImageView bottomDivider;
  
  public BulletItemViewHolder(View view) {
    super(view);
    // Each lookup runs once per holder. A missing id leaves its field null, and a view of another
    // type makes the cast throw ClassCastException.
    this.bulletBackground = (AppCompatImageView)view.findViewById(R.id.spay_aciv_bullet_background);
    this.bullet = (AppCompatImageView)view.findViewById(R.id.spay_aciv_bullet);
    this.writeOffDate = (AppCompatTextView)view.findViewById(R.id.spay_actv_write_off_date);
    this.amount = (AppCompatTextView)view.findViewById(R.id.spay_actv_amount);
    this.bottomDivider = (AppCompatImageView)view.findViewById(R.id.spay_incl_bottom_divider);
    view.getResources();
  }
}
