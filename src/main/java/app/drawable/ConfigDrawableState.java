/*
 * Drawable constant state that reports a stored changing-configurations mask and creates each new
 * drawable as a zak built from itself.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.base.zak;

public final class ConfigDrawableState extends Drawable.ConstantState {
   public int changingConfigurations;
   public int extraConfig;

   @Override
   public final int getChangingConfigurations() {
      return this.changingConfigurations;
   }

   @Override
   public final Drawable newDrawable() {
      return new zak(this);
   }
}
