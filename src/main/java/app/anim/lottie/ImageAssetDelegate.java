package app.anim.lottie;

import android.graphics.Bitmap;

import com.airbnb.lottie.LottieImageAsset;

/**
 * Provides the Bitmap for a given image asset.
 */
public interface ImageAssetDelegate {
  /**
   * Receives the asset to resolve and returns the bitmap drawn for it.
   */
  Bitmap fetchBitmap(LottieImageAsset asset);
}
